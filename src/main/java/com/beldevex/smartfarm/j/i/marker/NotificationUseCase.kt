/*
 * Sends a push-token request to the notification repository by its concrete type.
 */
package com.beldevex.smartfarm.j.i.marker

import com.beldevex.smartfarm.error.ApiError
import com.beldevex.smartfarm.error.ErrorTypeRequestNotFound
import com.beldevex.smartfarm.model.notification.SubscribeNotificationResponse
import com.beldevex.smartfarm.model.notification.SubscribeRequest
import com.beldevex.smartfarm.model.notification.UnSubScribeRequest
import com.beldevex.smartfarm.notification.type.NotificationRequest
import com.beldevex.smartfarm.data.repository.NotificationRepository
import com.beldevex.smartfarm.network.BaseUseCase
import com.beldevex.smartfarm.network.Either

/**
 * A single in the data module, so one instance serves every caller.
 */
class NotificationUseCase(val repository: NotificationRepository) : BaseUseCase<NotificationRequest, SubscribeNotificationResponse>() {
    /**
     * Unlike InviteUseCase, an unlisted request type does not throw. It comes back as a Left
     * holding ErrorTypeRequestNotFound, whose message includes this use case's toString, so
     * callers handle a wrong type on the same path as a server error.
     */
    override suspend fun run(params: NotificationRequest): Either<ApiError, SubscribeNotificationResponse> {

        // A subscribe registers the push token, an unsubscribe deletes it by its server id; both
        // answer with the token's record.
        return when (params) {
            is SubscribeRequest -> repository.subscribe(params) as Either<ApiError, SubscribeNotificationResponse>
            is UnSubScribeRequest -> repository.unsubscribe(params) as Either<ApiError, SubscribeNotificationResponse>
            else -> Either.Left(ErrorTypeRequestNotFound("Not Found Type Request In This $this"))
        }
    }
}
