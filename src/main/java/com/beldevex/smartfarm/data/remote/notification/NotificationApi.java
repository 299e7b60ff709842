package com.beldevex.smartfarm.data.remote.notification;

import com.beldevex.smartfarm.model.notification.NotificationListResponse;
import com.beldevex.smartfarm.model.notification.SubscribeNotificationResponse;
import com.beldevex.smartfarm.model.notification.SubscribeRequest;

import n.a0.b;
import n.a0.e_2;
import n.a0.l_2;
import n.a0.p;
import n.a0.q;
import n.d_2;

/**
 * Notification list and push token register and delete, all under api/noti.
 */
public interface NotificationApi {
    /**
     * The page number is sent as the page query parameter.
     */
    @e_2("api/noti")
    d_2<NotificationListResponse> getNotifications(@q("page") int page);

    @l_2("api/noti/register")
    d_2<SubscribeNotificationResponse> registerNotificationToken(@n.a0.a SubscribeRequest body);

    /**
     * The token id goes into the path, so no request body is sent.
     */
    @b("api/noti/{fcm_token_id}")
    d_2<SubscribeNotificationResponse> deleteNotificationToken(@p("fcm_token_id") int fcm_token_id);
}
