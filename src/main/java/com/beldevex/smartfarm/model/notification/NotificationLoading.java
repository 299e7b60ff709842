/*
 * Immutable list placeholder of the NotificationBase kind, identified by a primitive long itemId
 * that serves as both its equality key and its hash source.
 */
package com.beldevex.smartfarm.model.notification;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotificationLoading implements NotificationBase {
    public NotificationLoading() {
        // Mask 1 discards the 0 passed here, so a no-argument instance gets itemId -1, not 0.
        this(0, 1, null);
    }

    public NotificationLoading(long itemId) {
        this.itemId = itemId;
    }

    // Kotlin default-arguments constructor: bit 1 of defaultsMask makes itemId default to -1.
    public NotificationLoading(long itemId, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? -1L : itemId);
    }

    private final long itemId;


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NotificationLoading) {
                NotificationLoading that = (NotificationLoading) other;
                if (this.itemId == that.itemId) {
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

        long longValue = this.itemId;
        // The >>> operator binds tighter than ^, so the upper 32 bits are folded into the lower;
        // for -1 the two halves cancel and the hash is 0, and for 5 it is 5.
        return (int) (longValue ^ longValue >>> 32);
    }

    @Override
    public String toString() {
        return "NotificationLoading(itemId=" + this.itemId + ")";
    }

}
