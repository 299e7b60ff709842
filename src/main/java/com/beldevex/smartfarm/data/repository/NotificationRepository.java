/*
 * Forwards notification traffic to NotificationRemote: paging through the notification list and
 * registering or deleting a token. Every method hands its Continuation on unchanged, so results,
 * suspension and thrown failures all come straight from the remote.
 */
package com.beldevex.smartfarm.data.repository;

import com.beldevex.smartfarm.network.Either;
import com.beldevex.smartfarm.data.remote.notification.NotificationRemote;
import com.beldevex.smartfarm.j.i.marker.InviteMarker;
import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.model.notification.NotificationListResponse;
import com.beldevex.smartfarm.model.notification.SubscribeRequest;
import com.beldevex.smartfarm.model.notification.UnSubScribeRequest;
import com.beldevex.smartfarm.notification.type.NotificationResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class NotificationRepository implements InviteMarker{
    private final NotificationRemote notificationRemote;

    /**
     * Fetches one page of notifications; the list comes back in a NotificationListResponse.
     */
    public Object getNotifications(int page, Continuation<? super Either<? extends ApiError, NotificationListResponse>> continuation) {
        // The page value goes to fetchNotifications unchecked, so a zero or negative page is left
        // for the remote to handle.
        return notificationRemote.fetchNotifications(page, continuation);
    }

    public Object subscribe(SubscribeRequest subscribeRequest, Continuation<? super Either<? extends ApiError, ? extends NotificationResponse>> continuation) {
        // subscribe maps to registerToken and unsubscribe to deleteToken; both resolve to some
        // subtype of NotificationResponse.
        return notificationRemote.registerToken(subscribeRequest, continuation);
    }

    public Object unsubscribe(UnSubScribeRequest unsubscribeRequest, Continuation<? super Either<? extends ApiError, ? extends NotificationResponse>> continuation) {
        return notificationRemote.deleteToken(unsubscribeRequest, continuation);
    }

    public NotificationRepository(NotificationRemote notificationRemote) {
        Intrinsics.checkParameterIsNotNull(notificationRemote, "notificationRemote");
        this.notificationRemote = notificationRemote;
    }
}
