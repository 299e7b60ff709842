/*
 * Reads and changes notification subscription state through one use case and publishes results to
 * two LiveData fields. fetchNotification sends an UnSubScribeRequest built from the project id;
 * updateSubscription sends the token and status and reports to both the caller's lambdas and the
 * shared fields. Since both methods post to the same fields, an observer cannot tell which call
 * produced a value, and being plain LiveData the last value is redelivered to each new observer.
 */
package com.beldevex.smartfarm.view.mainpage.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beldevex.smartfarm.error.ApiError
import com.beldevex.smartfarm.model.notification.SubscribeNotificationResponse
import com.beldevex.smartfarm.model.notification.SubscribeRequest
import com.beldevex.smartfarm.model.notification.UnSubScribeRequest
import com.beldevex.smartfarm.network.Either
import com.beldevex.smartfarm.j.i.marker.NotificationUseCase

class NotificationViewModel(private val notificationUseCase: NotificationUseCase) : ViewModel() {
    val subscribeSuccess = MutableLiveData<SubscribeNotificationResponse>()
    val subscribeError = MutableLiveData<ApiError>()

    fun fetchNotification(projectId: Int) {
        val params = UnSubScribeRequest(projectId)
        notificationUseCase.execute(params) {
            // A Right holding any other value type falls through both branches and nothing is
            // posted.
            when {
                it is Either.Right && it.value is SubscribeNotificationResponse -> {
                    subscribeSuccess.postValue(it.value)
                }

                it is Either.Left -> subscribeError.postValue(it.value)
            }
        }
    }

    fun updateSubscription(
        fireBaseToken: String,
        status: String,
        onSuccess: (SubscribeNotificationResponse) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        val params = SubscribeRequest(fireBaseToken, status)
        notificationUseCase.execute(params) {
            when {
                it is Either.Right && it.value is SubscribeNotificationResponse -> {
                    // The lambda runs directly on the callback's thread before the LiveData post
                    // is delivered, so the caller hears of the result first.
                    onSuccess(it.value)
                    subscribeSuccess.postValue(it.value)
                }

                it is Either.Left -> {
                    onError(it.value)
                    subscribeError.postValue(it.value)
                }
            }
        }
    }
}
