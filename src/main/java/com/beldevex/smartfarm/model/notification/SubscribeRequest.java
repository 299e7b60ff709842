/*
 * Immutable subscribe body that Gson writes under firebase_token and status. It is typed as a
 * NotificationRequest and compares by both values.
 */
package com.beldevex.smartfarm.model.notification;

import com.beldevex.smartfarm.notification.type.NotificationRequest;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class SubscribeRequest implements NotificationRequest {
    @SerializedName("firebase_token")
    private final String fireBaseToken;
    @SerializedName("status")
    private final String status;

    /**
     * Stores the values as given; under Gson's default settings a null field is left out of the
     * written JSON.
     */
    public SubscribeRequest(String fireBaseToken, String status) {
        this.fireBaseToken = fireBaseToken;
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubscribeRequest)) {
            return false;
        }
        SubscribeRequest other = (SubscribeRequest) o;
        return Objects.equals(fireBaseToken, other.fireBaseToken) && Objects.equals(status, other.status);
    }

    @Override
    public int hashCode() {
        // Hashes the token, then the status, with each null giving 0: two null fields hash to
        // 0*31+0 = 0.
        int result = Objects.hashCode(fireBaseToken);
        result = result * 31 + Objects.hashCode(status);
        return result;
    }

    @Override
    public String toString() {
        return "SubscribeRequest(fireBaseToken=" + fireBaseToken + ", status=" + status + ")";
    }
}
