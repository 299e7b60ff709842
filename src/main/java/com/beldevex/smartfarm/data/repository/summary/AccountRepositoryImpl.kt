package com.beldevex.smartfarm.data.repository.summary

import com.beldevex.smartfarm.error.ApiError
import com.beldevex.smartfarm.userprofile.ProfileResponse
import com.beldevex.smartfarm.network.Either
import com.beldevex.smartfarm.data.usecase.summary.AccountRepository
import com.beldevex.smartfarm.data.PreferenceStore
import com.beldevex.smartfarm.j.profile.UserProfileUseCase
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout

class AccountRepositoryImpl(
    private val remote: UserProfileUseCase,
    private val allSharePreference: PreferenceStore
) : AccountRepository {

    /**
     * Returns the user profile. It subscribes for notifications first when the Firebase token
     * differs from the stored one, or when no usable token or FCM token id is stored.
     */
    override suspend fun subscribeNotificationWithFetchProfile(): Either<ApiError, ProfileResponse> {
        val oldToken = allSharePreference.getFireBaseToken()
        val profile = try {
            val instanceIdTask = FirebaseInstanceId.getInstance().instanceId
            withTimeout(TOKEN_WAIT_MILLIS) { instanceIdTask.await() }.let { tokenResult ->
                // An unchanged, stored token only needs the profile; otherwise store it and subscribe again
                if (tokenResult.token == oldToken &&
                    !oldToken.isNullOrEmpty()
                    && allSharePreference.getFcmTokenId()!! > -1
                )
                    return@let try {
                        remote.loadUserProfile()
                    } catch (ex: Exception) {
                        null
                    }
                else {
                    // The new token is saved before subscribing, so it stays saved even if the
                    // subscribe call throws.
                    allSharePreference.setFireBaseToken(tokenResult.token)
                    return@let try {
                        remote.subscribeNotification()
                    } catch (ex: Exception) {
                        null
                    }

                }
            }
        } catch (e: Exception) {
            // Covers a failed or timed-out token fetch and a null FCM token id hitting the !!.
            // Either way the profile is loaded below.
            null
        }

        // This fallback runs after any failure above. It is not wrapped, so its exception reaches
        // the caller.
        return profile ?: remote.loadUserProfile()
    }

    companion object {
        // Without Firebase's servers no token may ever come; the profile is then loaded anyway.
        private const val TOKEN_WAIT_MILLIS = 10_000L
    }

}
