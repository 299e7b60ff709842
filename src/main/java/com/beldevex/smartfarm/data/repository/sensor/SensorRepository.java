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
 * The method names here do not match the remote calls they make; the parameter and return types
 * show what each call actually does.
 */
public final class SensorRepository implements ResultMarker{

    /**
     * Loads the farm's project list through loadFarmProjects; the result is an ApiError or an
     * ArrayList of ProjectModel.
     */
    public Object getSensorsByFarm(ProjectOrganizeDetailRequest projectOrganizeDetailRequest, Continuation<? super Either<? extends ApiError, ? extends ArrayList<ProjectModel>>> continuation) {
        return sensorRemote.loadFarmProjects(projectOrganizeDetailRequest, continuation);
    }

    /**
     * Takes no request and loads the full list through loadOrganizeList.
     */
    public Object getAllSensors(Continuation<? super Either<? extends ApiError, ? extends ArrayList<ProjectModel>>> continuation) {
        return sensorRemote.loadOrganizeList(continuation);
    }

    /**
     * Sends an accept or decline request through updateOrganize and returns an InviteResponse.
     */
    public Object getSensorDetail(InviteAcceptOrDeclineMemberRequest inviteAcceptOrDeclineMemberRequest, Continuation<? super Either<? extends ApiError, ? extends InviteResponse>> continuation) {
        return sensorRemote.updateOrganize(inviteAcceptOrDeclineMemberRequest, continuation);
    }

    /**
     * Sends an invite request through removeOrganize and returns an InviteResponse.
     */
    public Object getSensorHistory(InviteMemberRequest inviteMemberRequest, Continuation<? super Either<? extends ApiError, ? extends InviteResponse>> continuation) {
        return sensorRemote.removeOrganize(inviteMemberRequest, continuation);
    }

    private final ProjectOrganizeRepository sensorRemote;

    public SensorRepository(ProjectOrganizeRepository projectOrganizeRepository) {
        // The field is assigned only after the null check passes.
        Intrinsics.checkParameterIsNotNull(projectOrganizeRepository, "remote");
        this.sensorRemote = projectOrganizeRepository;
    }
}
