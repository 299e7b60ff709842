package com.beldevex.smartfarm.j.profile

import com.beldevex.smartfarm.data.NetworkCallKt
import com.beldevex.smartfarm.data.PreferenceStore
import com.beldevex.smartfarm.data.remote.auth.AuthApi
import com.beldevex.smartfarm.data.repository.NotificationRepository
import com.beldevex.smartfarm.error.ApiError
import com.beldevex.smartfarm.model.dataObject.UserProfile
import com.beldevex.smartfarm.model.notification.SubscribeNotificationResponse
import com.beldevex.smartfarm.model.notification.SubscribeRequest
import com.beldevex.smartfarm.network.Either
import com.beldevex.smartfarm.userprofile.ProfileResponse

/**
 * The signed-in user's profile from the auth server, and the push subscription of the stored
 * Firebase token that comes before it when the token is new.
 */
class UserProfileUseCase(
    private val authApi: AuthApi,
    private val notificationRepository: NotificationRepository,
    private val preferenceStore: PreferenceStore
) {

    suspend fun loadUserProfile(): Either<ApiError, ProfileResponse> {
        // Wraps the profile's data in a ProfileResponse, the type the account path hands on.
        return NetworkCallKt.safeApiCall(authApi.profile, { ProfileResponse(it.data) }, UserProfile())
    }

    /**
     * Registers the stored Firebase token and keeps the server's id of it, then loads the profile.
     * A failed registration unsets the id, so the next start registers the token again.
     */
    suspend fun subscribeNotification(): Either<ApiError, ProfileResponse> {
        // A failed registration never stops the profile load; its outcome shows only in the stored
        // token id.
        val subscription = notificationRepository.subscribe(
            SubscribeRequest(preferenceStore.fireBaseToken, "subscribe")
        )
        if (subscription is Either.Right) {
            (subscription.value as? SubscribeNotificationResponse)?.data?.id?.let {
                preferenceStore.setFcmTokenId(it)
            }
        } else {
            preferenceStore.setFcmTokenId(-1)
        }
        return loadUserProfile()
    }
}
