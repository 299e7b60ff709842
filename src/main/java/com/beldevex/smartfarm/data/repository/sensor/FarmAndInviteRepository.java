/*
 * A Java-side repository for farms and invitations that hands each call straight to the injected
 * ProjectOrganizeRepository. Each method has the shape of a Kotlin suspend function seen from
 * Java. It passes the caller's Continuation through and returns whatever the delegate returns, a
 * result or the suspension marker, so no work of its own happens here.
 */
package com.beldevex.smartfarm.data.repository.sensor;

import com.beldevex.smartfarm.network.Either;
import com.beldevex.smartfarm.j.j.organize.ProjectOrganizeRepository;
import com.beldevex.smartfarm.j.i.result.ResultMarker;
import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.model.invite.InviteAcceptOrDeclineMemberRequest;
import com.beldevex.smartfarm.model.invite.InviteMemberRequest;
import com.beldevex.smartfarm.model.invite.InviteResponse;
import com.beldevex.smartfarm.model.project.ProjectModel;
import com.beldevex.smartfarm.model.project.ProjectOrganizeDetailRequest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;

/**
 * The signed-in user's farms and organisations, and invitations, through ProjectOrganizeRepository.
 */
public final class FarmAndInviteRepository implements ResultMarker{

    /**
     * Gives the farms of the one organisation that the request's userId names.
     */
    public Object getFarmProjects(ProjectOrganizeDetailRequest projectOrganizeDetailRequest, Continuation<? super Either<? extends ApiError, ? extends ArrayList<ProjectModel>>> continuation) {
        return remote.loadFarmProjects(projectOrganizeDetailRequest, continuation);
    }

    /**
     * Gives the user's own farms first, then the organisation groups; if the first call fails, its
     * Left comes back without the second call being made.
     */
    public Object getOrganizeList(Continuation<? super Either<? extends ApiError, ? extends ArrayList<ProjectModel>>> continuation) {
        return remote.loadOrganizeList(continuation);
    }

    /**
     * Sends an accept or decline request through answerInvite and returns an InviteResponse.
     */
    public Object answerInvite(InviteAcceptOrDeclineMemberRequest inviteAcceptOrDeclineMemberRequest, Continuation<? super Either<? extends ApiError, ? extends InviteResponse>> continuation) {
        return remote.answerInvite(inviteAcceptOrDeclineMemberRequest, continuation);
    }

    /**
     * Sends an invite request through inviteMember and returns an InviteResponse.
     */
    public Object inviteMember(InviteMemberRequest inviteMemberRequest, Continuation<? super Either<? extends ApiError, ? extends InviteResponse>> continuation) {
        return remote.inviteMember(inviteMemberRequest, continuation);
    }

    /**
     * Set once in the constructor; every method delegates to it.
     */
    private final ProjectOrganizeRepository remote;

    public FarmAndInviteRepository(ProjectOrganizeRepository projectOrganizeRepository) {
        // A null argument fails here, reported under the name "remote", instead of at the first
        // call.
        Intrinsics.checkParameterIsNotNull(projectOrganizeRepository, "remote");
        this.remote = projectOrganizeRepository;
    }
}
