/*
 * Sends an invitation request to the repository by its concrete type.
 */
package com.beldevex.smartfarm.j.i.invite

import com.beldevex.smartfarm.error.ApiError
import com.beldevex.smartfarm.model.invite.InviteAcceptOrDeclineMemberRequest
import com.beldevex.smartfarm.model.invite.InviteMemberRequest
import com.beldevex.smartfarm.model.invite.InviteRequest
import com.beldevex.smartfarm.model.invite.InviteResponse
import com.beldevex.smartfarm.data.repository.sensor.FarmAndInviteRepository
import com.beldevex.smartfarm.network.BaseUseCase
import com.beldevex.smartfarm.network.Either

/**
 * Built anew for each injection, as a factory in the data module; it holds only the repository.
 */
class InviteUseCase(private val repository: FarmAndInviteRepository) : BaseUseCase<InviteRequest, InviteResponse>() {
    /**
     * An accept or decline goes to answerInvite, which sends organizeId, inviteId and typeAccept;
     * a new invitation goes to inviteMember. The repository's ApiError or InviteResponse comes
     * back unchanged.
     */
    override suspend fun run(params: InviteRequest): Either<ApiError, InviteResponse> {

        // As in FarmProjectUseCase, an unlisted InviteRequest subtype throws IllegalStateException
        // instead of returning Either.Left.
        return when (params) {
            is InviteAcceptOrDeclineMemberRequest -> repository.answerInvite(params) as Either<ApiError, InviteResponse>
            is InviteMemberRequest -> repository.inviteMember(params) as Either<ApiError, InviteResponse>
            else -> throw IllegalStateException("Invite Request Not Found Please Check ${InviteUseCase::class.java}")
        }
    }
}
