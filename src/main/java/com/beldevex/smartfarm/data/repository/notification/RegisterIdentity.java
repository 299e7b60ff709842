package com.beldevex.smartfarm.data.repository.notification;

import com.beldevex.smartfarm.model.notification.SubscribeNotificationResponse;

import i.a0.c.b;
import i.a0.d.j_2;
import i.a0.d.k_2;

/**
 * Pass-through mapper for the register-token response. The body comes back unchanged.
 */
final class RegisterIdentity extends k_2<SubscribeNotificationResponse> implements b<SubscribeNotificationResponse, SubscribeNotificationResponse> {
    /**
     * Kept as a single shared instance because the mapper holds no state.
     */
    public static final RegisterIdentity INSTANCE = new RegisterIdentity();

    RegisterIdentity() {
        super(1);
    }

    @Override
    public final SubscribeNotificationResponse a(SubscribeNotificationResponse it) {
        // A null body is rejected here before it is handed on.
        j_2.b(it, "it");
        return it;
    }
}
