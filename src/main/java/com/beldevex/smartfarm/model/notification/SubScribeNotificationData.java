/*
 * Immutable record of one notification subscription as Gson reads it from JSON: two ids, a client
 * uuid, a messaging token, a status and two timestamp strings. Only the id has a getter, while
 * equals, hashCode and toString span all seven fields. Two records are therefore equal only when
 * every field matches, nulls included.
 */
package com.beldevex.smartfarm.model.notification;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class SubScribeNotificationData {
    @SerializedName("id")
    private final Integer id;
    @SerializedName("user_id")
    private final Integer userId;
    @SerializedName("client_uuid")
    private final String clientUUID;
    @SerializedName("firebase_token")
    private final String fireBaseToken;
    @SerializedName("status")
    private final String status;
    @SerializedName("createdAt")
    private final String createdAt;
    @SerializedName("updatedAt")
    private final String updatedAt;

    /**
     * No-arg constructor for Gson: all seven fields start null, and any key missing from the JSON
     * leaves its field null, so getId may return null.
     */
    public SubScribeNotificationData() {
        this(null, null, null, null, null, null, null);
    }

    public SubScribeNotificationData(Integer id, Integer userId, String clientUUID, String fireBaseToken,
            String status, String createdAt, String updatedAt) {
        this.id = id;
        this.userId = userId;
        this.clientUUID = clientUUID;
        this.fireBaseToken = fireBaseToken;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public final Integer getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubScribeNotificationData)) {
            return false;
        }
        SubScribeNotificationData other = (SubScribeNotificationData) o;
        // Objects.equals treats two nulls as equal, so two records with all fields empty compare
        // equal.
        return Objects.equals(id, other.id) && Objects.equals(userId, other.userId)
                && Objects.equals(clientUUID, other.clientUUID) && Objects.equals(fireBaseToken, other.fireBaseToken)
                && Objects.equals(status, other.status) && Objects.equals(createdAt, other.createdAt)
                && Objects.equals(updatedAt, other.updatedAt);
    }

    @Override
    public int hashCode() {
        // Folds the seven fields in order as result*31 + next, with null counting as 0. An
        // all-null record hashes to 0, and large values simply wrap on int overflow.
        int result = Objects.hashCode(id);
        result = result * 31 + Objects.hashCode(userId);
        result = result * 31 + Objects.hashCode(clientUUID);
        result = result * 31 + Objects.hashCode(fireBaseToken);
        result = result * 31 + Objects.hashCode(status);
        result = result * 31 + Objects.hashCode(createdAt);
        result = result * 31 + Objects.hashCode(updatedAt);
        return result;
    }

    @Override
    public String toString() {
        return "SubScribeNotificationData(id=" + id + ", userId=" + userId + ", clientUUID=" + clientUUID
                + ", fireBaseToken=" + fireBaseToken + ", status=" + status + ", createdAt=" + createdAt
                + ", updatedAt=" + updatedAt + ")";
    }
}
