/*
 * Singleton Kotlin function object that returns a SubscribeNotificationResponse unchanged.
 * NotificationRemoteImpl passes it to safeApiCall as the mapper for the token-registration call.
 */
package com.beldevex.smartfarm.data.repository.notification;

import com.beldevex.smartfarm.model.notification.SubscribeNotificationResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RegisterIdentity extends Lambda<SubscribeNotificationResponse> implements Function1<SubscribeNotificationResponse, SubscribeNotificationResponse> {
    public static final RegisterIdentity INSTANCE = new RegisterIdentity();

    RegisterIdentity() {
        super(1);
    }

    @Override
    public final SubscribeNotificationResponse invoke(SubscribeNotificationResponse it) {
        // Null input is rejected here with an exception rather than returned.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it;
    }
}
