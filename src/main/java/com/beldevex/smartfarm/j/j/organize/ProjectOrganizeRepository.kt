package com.beldevex.smartfarm.j.j.organize

import com.beldevex.smartfarm.error.ApiError
import com.beldevex.smartfarm.model.invite.InviteAcceptOrDeclineMemberRequest
import com.beldevex.smartfarm.model.invite.InviteMemberRequest
import com.beldevex.smartfarm.model.invite.InviteResponse
import com.beldevex.smartfarm.model.project.ProjectModel
import com.beldevex.smartfarm.model.project.ProjectOrganizeDetailRequest
import com.beldevex.smartfarm.network.Either

/**
 * Farms and organisations of the signed-in user, and the answers to invitations.
 */
interface ProjectOrganizeRepository {
    /** The farms of one organisation, named by the request's user id. */
    suspend fun loadFarmProjects(request: ProjectOrganizeDetailRequest): Either<ApiError, ArrayList<ProjectModel>>

    /** The user's own farms followed by the user groups of the organisations the user belongs to. */
    suspend fun loadOrganizeList(): Either<ApiError, ArrayList<ProjectModel>>

    /** Accepts or declines an invitation. */
    suspend fun answerInvite(request: InviteAcceptOrDeclineMemberRequest): Either<ApiError, InviteResponse>

    /** Invites a member to an organisation. */
    suspend fun inviteMember(request: InviteMemberRequest): Either<ApiError, InviteResponse>
}
