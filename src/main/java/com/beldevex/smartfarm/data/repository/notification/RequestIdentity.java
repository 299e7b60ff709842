package com.beldevex.smartfarm.data.repository.notification;

import com.beldevex.smartfarm.model.notification.NotificationListResponse;

import i.a0.c.b;
import i.a0.d.j_2;
import i.a0.d.k_2;

/**
 * Pass-through mapper for the notification list. safeApiCall gets the parsed body back unchanged.
 */
final class RequestIdentity extends k_2<NotificationListResponse> implements b<NotificationListResponse, NotificationListResponse> {
    /**
     * Kept as a single shared instance because the mapper holds no state.
     */
    public static final RequestIdentity INSTANCE = new RequestIdentity();

    RequestIdentity() {
        super(1);
    }

    @Override
    public final NotificationListResponse a(NotificationListResponse it) {
        // A null body is rejected here before it is handed on.
        j_2.b(it, "it");
        return it;
    }
}
