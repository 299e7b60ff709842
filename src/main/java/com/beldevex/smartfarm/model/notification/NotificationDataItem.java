/*
 * Holds one immutable notification entry, one of the NotificationBase kinds alongside
 * NotificationLoading, with nine nullable fields: a Long itemId, organization and invite ids, and
 * strings for board name, message, status, created date, board status and notification type. Every
 * constructor ends in the nine-argument one. The no-argument form passes mask 511, so all fields
 * start null. Getters exist for seven fields; itemId and status have none but still take part in
 * equals, hashCode and toString, which all walk the nine fields in declaration order.
 */
package com.beldevex.smartfarm.model.notification;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationDataItem implements NotificationBase {

    public NotificationDataItem() {
        // 511 is 0x1FF, the nine low bits 0x1 through 0x100, one per argument, so each of the nine
        // fields is set to null.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    public NotificationDataItem(Long itemId, Integer organizeId, Integer inviteId, String boardName, String message, String status, String createdDate, String boardStatus, String typeNotification) {
        this.itemId = itemId;
        this.organizeId = organizeId;
        this.inviteId = inviteId;
        this.boardName = boardName;
        this.message = message;
        this.status = status;
        this.createdDate = createdDate;
        this.boardStatus = boardStatus;
        this.typeNotification = typeNotification;
    }

    // Kotlin default-arguments constructor: each set bit in defaultsMask replaces that argument with null.
    public NotificationDataItem(Long itemId, Integer organizeId, Integer inviteId, String boardName, String message, String status, String createdDate, String boardStatus, String typeNotification,
            int defaultsMask, DefaultConstructorMarker marker) {
        // The last test is written with == 0 and its branches swapped, with the same effect as the
        // others: when bit 0x100 is set, typeNotification becomes null.
        this((defaultsMask & 1) != 0 ? null : itemId, (defaultsMask & 2) != 0 ? null : organizeId, (defaultsMask & 4) != 0 ? null : inviteId,
                (defaultsMask & 8) != 0 ? null : boardName, (defaultsMask & 0x10) != 0 ? null : message, (defaultsMask & 0x20) != 0 ? null : status,
                (defaultsMask & 0x40) != 0 ? null : createdDate, (defaultsMask & 0x80) != 0 ? null : boardStatus, (defaultsMask & 0x100) == 0 ? typeNotification : null);
    }


    /**
     * Boxed Long so an absent id can be null; its hash folds its upper and lower 32 bits together.
     */
    private final Long itemId;
    private final Integer organizeId;
    private final Integer inviteId;
    private final String boardName;

    public final String getBoardName() {
        return this.boardName;
    }

    private final String message;

    public final String getMessage() {
        return this.message;
    }


    private final String status;
    private final String createdDate;

    public final String getCreatedDate() {
        return this.createdDate;
    }

    private final String boardStatus;

    public final String getBoardStatus() {
        return this.boardStatus;
    }


    public final Integer getInviteId() {
        return this.inviteId;
    }

    private final String typeNotification;


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NotificationDataItem) {
                NotificationDataItem that = (NotificationDataItem) other;
                // Two items are equal only when all nine fields match pairwise, nulls matching
                // nulls; itemId alone does not decide it, so two entries with the same itemId but
                // a different status are unequal.
                if (Intrinsics.areEqual(this.itemId, that.itemId) && Intrinsics.areEqual(this.organizeId, that.organizeId) && Intrinsics.areEqual(this.inviteId, that.inviteId) && Intrinsics.areEqual(this.boardName, that.boardName) && Intrinsics.areEqual(this.message, that.message) && Intrinsics.areEqual(this.status, that.status) && Intrinsics.areEqual(this.createdDate, that.createdDate) && Intrinsics.areEqual(this.boardStatus, that.boardStatus) && Intrinsics.areEqual(this.typeNotification, that.typeNotification)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    public final Integer getOrganizeId() {
        return organizeId;
    }

    public final String getTypeNotification() {
        return this.typeNotification;
    }

    @Override
    public int hashCode() {
        Long longValue = this.itemId;
        // Each step multiplies the running total by 31 before adding the next field's hash, with
        // nulls adding 0; int overflow wraps around, which changes only the value and not the
        // agreement with equals.
        int result = (longValue != null ? longValue.hashCode() : 0) * 31;
        Integer intValue = this.organizeId;
        result = (result + (intValue != null ? intValue.hashCode() : 0)) * 31;

        intValue = this.inviteId;
        result = (result + (intValue != null ? intValue.hashCode() : 0)) * 31;

        String stringValue = this.boardName;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;

        stringValue = this.message;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;

        stringValue = this.status;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;

        stringValue = this.createdDate;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;

        stringValue = this.boardStatus;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;

        stringValue = this.typeNotification;
        return result + (stringValue != null ? stringValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NotificationDataItem(itemId=" + this.itemId + ", organizeId=" + this.organizeId + ", inviteId=" + this.inviteId + ", boardName=" + this.boardName + ", message=" + this.message + ", status=" + this.status + ", createdDate=" + this.createdDate + ", boardStatus=" + this.boardStatus + ", typeNotification=" + this.typeNotification + ")";
    }
}
