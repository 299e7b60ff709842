/*
 * Gson-read reply to a subscribe call: a message string and the nested subscription record, typed
 * as a NotificationResponse so it can be handled through that interface.
 */
package com.beldevex.smartfarm.model.notification;

import com.beldevex.smartfarm.notification.type.NotificationResponse;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class SubscribeNotificationResponse implements NotificationResponse {
    @SerializedName("message")
    private final String message;
    @SerializedName("data")
    private final SubScribeNotificationData data;

    /**
     * Lets Gson build it with both fields null; a reply without a data key leaves getData
     * returning null.
     */
    public SubscribeNotificationResponse() {
        this(null, null);
    }

    public SubscribeNotificationResponse(String message, SubScribeNotificationData data) {
        this.message = message;
        this.data = data;
    }

    public final SubScribeNotificationData getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubscribeNotificationResponse)) {
            return false;
        }
        SubscribeNotificationResponse other = (SubscribeNotificationResponse) o;
        // Equality delegates to the nested record's equals, so all of that record's fields are
        // compared too.
        return Objects.equals(message, other.message) && Objects.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(message);
        result = result * 31 + Objects.hashCode(data);
        return result;
    }

    @Override
    public String toString() {
        return "SubscribeNotificationResponse(message=" + message + ", data=" + data + ")";
    }
}
