/*
 * Adapts NotificationApi to the NotificationRemote contract. Each method builds a Retrofit Call
 * and hands it to NetworkCallKt.safeApiCall, together with a pass-through mapper and a response
 * object built from null arguments. It then returns whatever safeApiCall returns. The only state
 * is the api given to the constructor.
 */
package com.beldevex.smartfarm.data.repository.notification;

import com.beldevex.smartfarm.network.Either;
import com.beldevex.smartfarm.data.remote.notification.NotificationApi;
import com.beldevex.smartfarm.data.remote.notification.NotificationRemote;
import com.beldevex.smartfarm.data.repository.ReportParams;
import com.beldevex.smartfarm.data.NetworkCallKt;
import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.model.notification.NotificationListResponse;
import com.beldevex.smartfarm.model.notification.SubscribeNotificationResponse;
import com.beldevex.smartfarm.model.notification.SubscribeRequest;
import com.beldevex.smartfarm.model.notification.UnSubScribeRequest;
import com.beldevex.smartfarm.notification.type.NotificationResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class NotificationRemoteImpl implements ReportParams, NotificationRemote {
    private final NotificationApi api;

    public NotificationRemoteImpl(NotificationApi service) {
        // A null service fails here, so api is never null afterwards.
        Intrinsics.checkParameterIsNotNull(service, "service");
        this.api = service;
    }

    public Object fetchNotifications(int page, Continuation<? super Either<? extends ApiError, NotificationListResponse>> continuation) {
        // The mapper returns its input as is, so any success value is the parsed
        // NotificationListResponse itself.
        return NetworkCallKt.safeApiCall(api.getNotifications(page), RequestIdentity.INSTANCE, new NotificationListResponse(null, null, null, null, null, null, null, null, 255, null));
    }

    public Object registerToken(SubscribeRequest params, Continuation<? super Either<? extends ApiError, ? extends NotificationResponse>> continuation) {
        return NetworkCallKt.safeApiCall(api.registerNotificationToken(params), RegisterIdentity.INSTANCE, new SubscribeNotificationResponse(null, null));
    }

    public Object deleteToken(UnSubScribeRequest params, Continuation<? super Either<? extends ApiError, ? extends NotificationResponse>> continuation) {
        // Only the fcm token id from the request is used; it becomes the path segment of the
        // DELETE call.
        return NetworkCallKt.safeApiCall(api.deleteNotificationToken(params.getFcmTokenId()), DeleteIdentity.INSTANCE, new SubscribeNotificationResponse(null, null));
    }
}
