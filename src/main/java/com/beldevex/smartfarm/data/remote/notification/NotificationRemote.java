/*
 * Declares the server calls for the notification list and the push token; the data module binds
 * NotificationRemoteImpl to it.
 */
package com.beldevex.smartfarm.data.remote.notification;

import com.beldevex.smartfarm.network.Either;
import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.model.notification.NotificationListResponse;
import com.beldevex.smartfarm.model.notification.SubscribeRequest;
import com.beldevex.smartfarm.model.notification.UnSubScribeRequest;
import com.beldevex.smartfarm.notification.type.NotificationResponse;

import kotlin.coroutines.Continuation;

/**
 * The notification calls on the server: a page of the list, and registering and deleting the
 * push token.
 */
public interface NotificationRemote {
    /**
     * These are Kotlin suspend functions as Java sees them: each takes the caller's Continuation
     * and returns either the result or the suspension marker.
     */
    Object fetchNotifications(int page, Continuation<? super Either<? extends ApiError, NotificationListResponse>> continuation);

    Object registerToken(SubscribeRequest params, Continuation<? super Either<? extends ApiError, ? extends NotificationResponse>> continuation);

    Object deleteToken(UnSubScribeRequest params, Continuation<? super Either<? extends ApiError, ? extends NotificationResponse>> continuation);
}
