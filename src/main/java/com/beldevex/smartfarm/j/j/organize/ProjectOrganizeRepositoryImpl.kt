/*
 * Loads a user's farms and organisations and answers invitations over two Retrofit services:
 * CoreApi for farms, and OrganizationApi for organisations and invitations. Each method turns the
 * response into its result inside the mapping lambda it gives to safeApiCall.
 */
package com.beldevex.smartfarm.j.j.organize

import com.beldevex.smartfarm.data.NetworkCallKt
import com.beldevex.smartfarm.data.remote.core.CoreApi
import com.beldevex.smartfarm.data.remote.organization.OrganizationApi
import com.beldevex.smartfarm.error.ApiError
import com.beldevex.smartfarm.model.invite.InviteAcceptOrDeclineMemberRequest
import com.beldevex.smartfarm.model.invite.InviteAcceptOrDeclineMemberResponse
import com.beldevex.smartfarm.model.invite.InviteMemberRequest
import com.beldevex.smartfarm.model.invite.InviteResponse
import com.beldevex.smartfarm.model.project.OrganizeProjectResponse
import com.beldevex.smartfarm.model.project.OwnerProjectResponse
import com.beldevex.smartfarm.model.project.ProjectModel
import com.beldevex.smartfarm.model.project.ProjectOrganizeDetailRequest
import com.beldevex.smartfarm.model.project.ProjectOrganizeResponse
import com.beldevex.smartfarm.network.Either

/**
 * Runs the calls on the caller's thread (the use case's background coroutine) through
 * NetworkCallKt.safeApiCall, so every failure comes back as a Left.
 */
class ProjectOrganizeRepositoryImpl(
    private val coreApi: CoreApi,
    private val organizationApi: OrganizationApi
) : ProjectOrganizeRepository {

    /**
     * A response with null data gives an empty list, not a failure.
     */
    override suspend fun loadFarmProjects(request: ProjectOrganizeDetailRequest): Either<ApiError, ArrayList<ProjectModel>> =
        NetworkCallKt.safeApiCall(coreApi.getOrganizationProjects(request.userId), { response: OrganizeProjectResponse ->
            ArrayList<ProjectModel>(response.data ?: arrayListOf())
        }, OrganizeProjectResponse())

    override suspend fun loadOrganizeList(): Either<ApiError, ArrayList<ProjectModel>> {
        // The user's own farms are loaded first, and theirs is the list that the organisations are
        // added to.
        val ownFarms = NetworkCallKt.safeApiCall(coreApi.getProjects(), { response: OwnerProjectResponse ->
            ArrayList<ProjectModel>(response.data ?: arrayListOf())
        }, OwnerProjectResponse())
        // A failed first call returns as it is, and the organisation request is skipped. Below
        // this line ownFarms is smart-cast to Right, so the lambda can read its value.
        if (ownFarms !is Either.Right) return ownFarms
        // Appends to the own-farms list in place: 2 own farms and 3 groups give 5 entries, with
        // the own farms at 0 and 1. If this call fails, its Left is returned and the own farms are
        // dropped.
        return NetworkCallKt.safeApiCall(organizationApi.getOrganizations(), { response: ProjectOrganizeResponse ->
            ownFarms.value.apply { addAll(response.data ?: arrayListOf()) }
        }, ProjectOrganizeResponse())
    }

    override suspend fun answerInvite(request: InviteAcceptOrDeclineMemberRequest): Either<ApiError, InviteResponse> =
        NetworkCallKt.safeApiCall(organizationApi.acceptInvite(request.organizeId, request.inviteId, request.typeAccept),
            { response: InviteAcceptOrDeclineMemberResponse -> response }, InviteAcceptOrDeclineMemberResponse())

    override suspend fun inviteMember(request: InviteMemberRequest): Either<ApiError, InviteResponse> =
        NetworkCallKt.safeApiCall(organizationApi.inviteMembers(request.organizeId), { response: InviteResponse -> response }, null)
}
