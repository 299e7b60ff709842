/*
 * Holds one immutable notification record as read from JSON, with each of its sixteen fields bound
 * to a JSON key through Gson's SerializedName. The no-argument and masked constructors both funnel
 * into the sixteen-argument one, passing null for every field whose mask bit is set. Both ids here
 * are strings and user is an untyped Object, unlike the integer ids of NotificationDataItem.
 * equals, hashCode and toString cover all sixteen fields in one fixed order.
 */
package com.beldevex.smartfarm.model.notification;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationListData {
    /**
     * Stores every argument as given, with no checks, so any field may be null.
     */
    public NotificationListData(Integer userId, String type, String title, String message, String status, String date, String boardName, String boardStatus, String typeStatus, String notificationBoardStatus, String createdAt, String updatedAt, String deleteAt, Object user, String inviteId, String organizationId) {
        this.userId = userId;
        this.type = type;
        this.title = title;
        this.message = message;
        this.status = status;
        this.date = date;
        this.boardName = boardName;
        this.boardStatus = boardStatus;
        this.typeStatus = typeStatus;
        this.notificationBoardStatus = notificationBoardStatus;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deleteAt = deleteAt;
        this.user = user;
        this.inviteId = inviteId;
        this.organizationId = organizationId;
    }

    // Kotlin default-arguments constructor: each set bit in defaultsMask replaces that argument with null.
    public NotificationListData(Integer userId, String type, String title, String message, String status, String date, String boardName, String boardStatus, String typeStatus, String notificationBoardStatus, String createdAt, String updatedAt, String deleteAt, Object user, String inviteId, String organizationId,
            int defaultsMask, DefaultConstructorMarker marker) {
        // Bits run from 0x1 for userId up to 0x8000 for organizationId, one per argument in
        // declaration order; for example, mask 0x6 nulls type and title and keeps the rest as
        // passed.
        this((defaultsMask & 1) != 0 ? null : userId, (defaultsMask & 2) != 0 ? null : type, (defaultsMask & 4) != 0 ? null : title,
                (defaultsMask & 8) != 0 ? null : message, (defaultsMask & 0x10) != 0 ? null : status, (defaultsMask & 0x20) != 0 ? null : date,
                (defaultsMask & 0x40) != 0 ? null : boardName, (defaultsMask & 0x80) != 0 ? null : boardStatus, (defaultsMask & 0x100) != 0 ? null : typeStatus,
                (defaultsMask & 0x200) != 0 ? null : notificationBoardStatus, (defaultsMask & 0x400) != 0 ? null : createdAt, (defaultsMask & 0x800) != 0 ? null : updatedAt,
                (defaultsMask & 0x1000) != 0 ? null : deleteAt, (defaultsMask & 0x2000) != 0 ? null : user, (defaultsMask & 0x4000) != 0 ? null : inviteId,
                (defaultsMask & 0x8000) != 0 ? null : organizationId);
    }

    public NotificationListData() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, '\uffff', null);
    }

    @SerializedName("user_id")
    private final Integer userId;

    @SerializedName("type")
    private final String type;

    @SerializedName("title")
    private final String title;

    @SerializedName("message")
    private final String message;

    @SerializedName("status")
    private final String status;

    @SerializedName("date")
    private final String date;

    @SerializedName("board_name")
    private final String boardName;

    @SerializedName("board_status")
    private final String boardStatus;

    @SerializedName("type_status")
    private final String typeStatus;

    @SerializedName("notification_board_status")
    private final String notificationBoardStatus;

    /**
     * These three keys are matched as the exact camelCase strings shown, not in the snake_case
     * form the other keys use.
     */
    @SerializedName("createdAt")
    private final String createdAt;

    @SerializedName("updatedAt")
    private final String updatedAt;

    @SerializedName("deleteAt")
    private final String deleteAt;

    /**
     * Declared as Object, so its runtime type depends on what fills it; equality and hashing rely
     * on that object's own equals and hashCode.
     */
    @SerializedName("user")
    private final Object user;

    /**
     * Getters expose eight of the sixteen fields; userId, type, title, typeStatus, createdAt,
     * updatedAt, deleteAt and user have none.
     */
    public final String getDate() {
        return date;
    }

    public final String getMessage() {
        return message;
    }

    public final String getBoardStatus() {
        return boardStatus;
    }

    public final String getBoardName() {
        return boardName;
    }

    public final String getInviteId() {
        return inviteId;
    }

    public final String getNotificationBoardStatus() {
        return notificationBoardStatus;
    }

    public final String getOrganizationId() {
        return organizationId;
    }

    /**
     * Both ids are kept as strings, so a caller that needs numbers, such as the Integer ids
     * NotificationDataItem takes, has to parse them and cope with null or non-numeric text.
     */
    @SerializedName("invite_id")
    private final String inviteId;

    @SerializedName("organization_id")
    private final String organizationId;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NotificationListData) {
                NotificationListData that = (NotificationListData) other;
                // All sixteen fields must match pairwise, with nulls matching nulls; user is
                // compared with its own equals, so two records whose user values lack value
                // equality compare unequal.
                if (Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.message, that.message) && Intrinsics.areEqual(this.status, that.status) && Intrinsics.areEqual(this.date, that.date) && Intrinsics.areEqual(this.boardName, that.boardName) && Intrinsics.areEqual(this.boardStatus, that.boardStatus) && Intrinsics.areEqual(this.typeStatus, that.typeStatus) && Intrinsics.areEqual(this.notificationBoardStatus, that.notificationBoardStatus) && Intrinsics.areEqual(this.createdAt, that.createdAt) && Intrinsics.areEqual(this.updatedAt, that.updatedAt) && Intrinsics.areEqual(this.deleteAt, that.deleteAt) && Intrinsics.areEqual(this.user, that.user) && Intrinsics.areEqual(this.inviteId, that.inviteId) && Intrinsics.areEqual(this.organizationId, that.organizationId)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }

    }


    public final String getStatus() {
        return status;
    }


    @Override
    public int hashCode() {
        Integer intValue = this.userId;
        // Uses the same 31-multiplier fold over all sixteen fields, with nulls as 0; if only
        // organizationId is set, the result is exactly organizationId.hashCode(), since every
        // earlier term is 0 and 0*31 stays 0.
        int result = (intValue != null ? intValue.hashCode() : 0) * 31;
        String stringValue = this.type;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.title;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.message;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.status;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.date;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.boardName;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.boardStatus;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.typeStatus;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.notificationBoardStatus;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.createdAt;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.updatedAt;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.deleteAt;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        // user is hashed through its own hashCode, which matches how equals compares it.
        Object objectValue = this.user;
        result = (result + (objectValue != null ? objectValue.hashCode() : 0)) * 31;
        stringValue = this.inviteId;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.organizationId;
        return result + (stringValue != null ? stringValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so null fields appear as the text null and user
        // shows its own toString.
        return "NotificationListData(userId=" + this.userId + ", type=" + this.type + ", title=" + this.title + ", message=" + this.message + ", status=" + this.status + ", date=" + this.date + ", boardName=" + this.boardName + ", boardStatus=" + this.boardStatus + ", typeStatus=" + this.typeStatus + ", notificationBoardStatus=" + this.notificationBoardStatus + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", deleteAt=" + this.deleteAt + ", user=" + this.user + ", inviteId=" + this.inviteId + ", organizationId=" + this.organizationId + ")";
    }


}
