/*
 * Holds one immutable page of notifications read from JSON: the list under key "data" plus the
 * paging numbers total_record, total_page, offset, limit, page, prev_page and next_page, all
 * nullable. The no-argument constructor passes mask 255 to the masked one, which nulls all eight
 * fields before the eight-argument constructor stores them. Only the item list, the total page
 * count and the limit have getters; equals, hashCode and toString cover all eight fields.
 */
package com.beldevex.smartfarm.model.notification;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NotificationListResponse {

    public NotificationListResponse() {
        // 255 is 0xFF, the eight bits 0x1 through 0x80, one per argument, so every field becomes
        // null, including the list itself, which is null rather than empty.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    public NotificationListResponse(ArrayList<NotificationListData> items, Integer totalRecord, Integer totalPage, Integer offset, Integer limit, Integer page, Integer prevPage, Integer nextPage) {
        this.items = items;
        this.totalRecord = totalRecord;
        this.totalPage = totalPage;
        this.offset = offset;
        this.limit = limit;
        this.page = page;
        this.prevPage = prevPage;
        this.nextPage = nextPage;
    }

    // Kotlin default-arguments constructor: each set bit in defaultsMask replaces that argument with null.
    public NotificationListResponse(ArrayList<NotificationListData> items, Integer totalRecord, Integer totalPage, Integer offset, Integer limit, Integer page, Integer prevPage, Integer nextPage,
            int defaultsMask, DefaultConstructorMarker marker) {
        // The final test reads == 0 with its branches swapped; nextPage still becomes null exactly
        // when bit 0x80 is set.
        this((defaultsMask & 1) != 0 ? null : items, (defaultsMask & 2) != 0 ? null : totalRecord, (defaultsMask & 4) != 0 ? null : totalPage,
                (defaultsMask & 8) != 0 ? null : offset, (defaultsMask & 0x10) != 0 ? null : limit, (defaultsMask & 0x20) != 0 ? null : page,
                (defaultsMask & 0x40) != 0 ? null : prevPage, (defaultsMask & 0x80) == 0 ? nextPage : null);
    }

    /**
     * The JSON key is "data" though the field is items, and toString prints it under the label
     * data.
     */
    @SerializedName("data")
    private final ArrayList<NotificationListData> items;

    /**
     * Returns the stored list itself, which may be null; adding to or removing from it changes
     * what equals and hashCode give for this response.
     */
    public final ArrayList<NotificationListData> getItems() {
        return items;
    }

    @SerializedName("total_record")
    private final Integer totalRecord;

    @SerializedName("total_page")
    private final Integer totalPage;

    public final Integer getTotalPage() {
        return this.totalPage;
    }

    @SerializedName("offset")
    private final Integer offset;

    @SerializedName("limit")
    private final Integer limit;

    public final Integer getLimit() {
        return this.limit;
    }

    @SerializedName("page")
    private final Integer page;

    @SerializedName("prev_page")
    private final Integer prevPage;

    @SerializedName("next_page")
    private final Integer nextPage;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NotificationListResponse) {
                NotificationListResponse that = (NotificationListResponse) other;
                // The item lists are compared with ArrayList.equals, element by element through
                // NotificationListData.equals, so order matters: the same items in a different
                // order make two responses unequal.
                if (Intrinsics.areEqual(this.items, that.items) && Intrinsics.areEqual(this.totalRecord, that.totalRecord) && Intrinsics.areEqual(this.totalPage, that.totalPage) && Intrinsics.areEqual(this.offset, that.offset) && Intrinsics.areEqual(this.limit, that.limit) && Intrinsics.areEqual(this.page, that.page) && Intrinsics.areEqual(this.prevPage, that.prevPage) && Intrinsics.areEqual(this.nextPage, that.nextPage)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        ArrayList<NotificationListData> listValue = this.items;
        // A list's hash combines its elements' hashes in order; a null list adds 0, whereas an
        // empty list hashes to 1 under the List contract, so null and empty data give different
        // hashes.
        int result = (listValue != null ? listValue.hashCode() : 0) * 31;
        Integer intValue = this.totalRecord;
        result = (result + (intValue != null ? intValue.hashCode() : 0)) * 31;

        intValue = this.totalPage;
        result = (result + (intValue != null ? intValue.hashCode() : 0)) * 31;

        intValue = this.offset;
        result =  (result + (intValue != null ? intValue.hashCode() : 0)) * 31;

        intValue = this.limit;
        result = (result + (intValue != null ? intValue.hashCode() : 0)) * 31;

        intValue = this.page;
        result = (result + (intValue != null ? intValue.hashCode() : 0)) * 31;

        intValue = this.prevPage;
        result = (result + (intValue != null ? intValue.hashCode() : 0)) * 31;

        intValue = this.nextPage;
        return result + (intValue != null ? intValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NotificationListResponse(data=" + this.items + ", totalRecord=" + this.totalRecord + ", totalPage=" + this.totalPage + ", offset=" + this.offset + ", limit=" + this.limit + ", page=" + this.page + ", prevPage=" + this.prevPage + ", nextPage=" + this.nextPage + ")";
    }


}
