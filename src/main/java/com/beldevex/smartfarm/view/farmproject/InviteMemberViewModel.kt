/*
 * Sends a member's answer to a project invitation through the use case and reports the outcome as
 * one-shot events. acceptOrDecline records the chosen answer, wraps the possibly null ids and the
 * answer in one request, and the use case's callback posts either the response to acceptSuccess or
 * the ApiError to acceptError.
 */
package com.beldevex.smartfarm.view.farmproject

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beldevex.smartfarm.error.ApiError
import com.beldevex.smartfarm.model.invite.InviteAcceptOrDeclineMemberRequest
import com.beldevex.smartfarm.model.invite.InviteAcceptOrDeclineMemberResponse
import com.beldevex.smartfarm.network.Either
import com.beldevex.smartfarm.data.SingleLiveEvent
import com.beldevex.smartfarm.j.i.invite.InviteUseCase

class InviteMemberViewModel(private val useCase: InviteUseCase) : ViewModel() {

    var acceptMemberType: String? = null
        private set

    init {
        // Instance is created but never kept
        MutableLiveData<Any>()
    }

    val acceptSuccess = SingleLiveEvent<InviteAcceptOrDeclineMemberResponse>()
    val acceptError = SingleLiveEvent<ApiError>()

    fun acceptOrDecline(projectId: Int?, invitedId: Int?, typeAcceptMember: String) {
        // Set before the request is sent, so the field already holds this answer by the time
        // either event is posted.
        acceptMemberType = typeAcceptMember
        useCase.execute(
            InviteAcceptOrDeclineMemberRequest(
                projectId,
                invitedId,
                typeAcceptMember
            )
        ) {
            when {
                // A Right whose value is not an InviteAcceptOrDeclineMemberResponse matches
                // neither branch, so no event is posted at all.
                it is Either.Right && it.value is InviteAcceptOrDeclineMemberResponse -> {
                    // postValue lets the callback run off the main thread; observers receive the
                    // value on the main thread.
                    acceptSuccess.postValue(it.value as InviteAcceptOrDeclineMemberResponse)
                }

                it is Either.Left -> acceptError.postValue(it.value)
            }
        }
    }


}
