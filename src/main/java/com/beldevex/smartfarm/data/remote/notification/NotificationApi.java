/*
 * Retrofit calls for paging through notifications and for registering and removing a push-token
 * record.
 */
package com.beldevex.smartfarm.data.remote.notification;

import com.beldevex.smartfarm.model.notification.NotificationListResponse;
import com.beldevex.smartfarm.model.notification.SubscribeNotificationResponse;
import com.beldevex.smartfarm.model.notification.SubscribeRequest;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Call;

public interface NotificationApi {
    @GET("api/noti")
    Call<NotificationListResponse> getNotifications(@Query("page") int page);

    @POST("api/noti/register")
    Call<SubscribeNotificationResponse> registerNotificationToken(@retrofit2.http.Body SubscribeRequest body);

    /**
     * Deletion addresses the record by an integer id in the path, and the response uses the same
     * type as registration.
     */
    @DELETE("api/noti/{fcm_token_id}")
    Call<SubscribeNotificationResponse> deleteNotificationToken(@Path("fcm_token_id") int fcm_token_id);
}
