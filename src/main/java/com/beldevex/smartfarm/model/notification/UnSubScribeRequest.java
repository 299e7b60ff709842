/*
 * Immutable unsubscribe body carrying only the numeric token id, which Gson writes under
 * fcmTokenId. It is typed as a NotificationRequest.
 */
package com.beldevex.smartfarm.model.notification;

import com.beldevex.smartfarm.notification.type.NotificationRequest;
import com.google.gson.annotations.SerializedName;

public final class UnSubScribeRequest implements NotificationRequest {
    @SerializedName("fcmTokenId")
    private final int fcmTokenId;

    public UnSubScribeRequest(int fcmTokenId) {
        this.fcmTokenId = fcmTokenId;
    }

    public final int getFcmTokenId() {
        return fcmTokenId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnSubScribeRequest)) {
            return false;
        }
        UnSubScribeRequest other = (UnSubScribeRequest) o;
        return fcmTokenId == other.fcmTokenId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, so a request for id 7 hashes to 7 and equal ids always hash
        // alike.
        return fcmTokenId;
    }

    @Override
    public String toString() {
        return "UnSubScribeRequest(fcmTokenId=" + fcmTokenId + ")";
    }
}
