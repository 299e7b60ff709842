package com.beldevex.smartfarm.data.repository.notification;

import com.beldevex.smartfarm.model.notification.SubscribeNotificationResponse;

import i.a0.c.b;
import i.a0.d.j_2;
import i.a0.d.k_2;

/**
 * Pass-through mapper for the delete-token response. The body comes back unchanged.
 */
final class DeleteIdentity extends k_2<SubscribeNotificationResponse> implements b<SubscribeNotificationResponse, SubscribeNotificationResponse> {
    /**
     * Kept as a single shared instance because the mapper holds no state.
     */
    public static final DeleteIdentity INSTANCE = new DeleteIdentity();

    DeleteIdentity() {
        super(1);
    }

    @Override
    public final SubscribeNotificationResponse a(SubscribeNotificationResponse it) {
        // A null body is rejected here before it is handed on.
        j_2.b(it, "it");
        return it;
    }
}
