/*
 * Singleton Kotlin function object that returns a NotificationListResponse unchanged, used by
 * NotificationRemoteImpl as the mapper for the notification-list call.
 */
package com.beldevex.smartfarm.data.repository.notification;

import com.beldevex.smartfarm.model.notification.NotificationListResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RequestIdentity extends Lambda<NotificationListResponse> implements Function1<NotificationListResponse, NotificationListResponse> {
    public static final RequestIdentity INSTANCE = new RequestIdentity();

    /**
     * The arity 1 passed to Lambda matches the single parameter of invoke.
     */
    RequestIdentity() {
        super(1);
    }

    @Override
    public final NotificationListResponse invoke(NotificationListResponse it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it;
    }
}
