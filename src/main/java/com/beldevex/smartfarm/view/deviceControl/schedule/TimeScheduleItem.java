/*
 * Holds one time schedule entry: an optional id, an active flag, optional start and end times in
 * epoch milliseconds, a position, and whether its settings may be edited. The list adapter reads
 * these values to draw a row and to diff lists. The equals and hashCode methods cover all six
 * fields. isEditable and isRemovable derive row rules from the two times.
 */
package com.beldevex.smartfarm.view.deviceControl.schedule;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class TimeScheduleItem implements ScheduleItem {
    private final Long id;
    private boolean active;
    private Long startTime;
    private Long endTime;
    private final int position;
    private final boolean settingEnable;

    /**
     * True only when both the start time and the end time are set.
     */
    @Override public boolean isEditable() {
        if (this.startTime != null) {
            if (this.endTime != null) {

                return true;
            }
        }

        return false;
    }

    /**
     * Missing times count as 0 ms, and the result is true when the start is not earlier than the
     * end. For example, start 3000 and end 1000 gives true, start 1000 and end 2000 gives false,
     * and two missing times give 0 and 0, which is true.
     */
    @Override public boolean isRemovable() {
        Calendar startedTime = Calendar.getInstance();
        Calendar endedTime = Calendar.getInstance();

        Long start = this.startTime;
        startedTime.setTimeInMillis(start != null ? start : 0L);
        Long end = this.endTime;
        endedTime.setTimeInMillis(end != null ? end : 0L);
        Log.d("itemLong", startedTime.getTimeInMillis() + " || " + endedTime.getTimeInMillis());
        return !startedTime.before(endedTime) && !endedTime.after(startedTime)
                || Intrinsics.areEqual(startedTime, endedTime);
    }

    public TimeScheduleItem() {
        // Mask 63 sets all six bits, so this yields id null, active false, no times, position -1
        // and settingEnable true; the arguments passed alongside it are ignored.
        this(null, false, null, null, 0, false, 63, null);
    }

    @Override public Long getId() {
        return this.id;
    }

    public TimeScheduleItem(Long id, boolean active, Long startTime, Long endTime, int position, boolean settingEnable) {
        this.id = id;
        this.active = active;
        this.startTime = startTime;
        this.endTime = endTime;
        this.position = position;
        this.settingEnable = settingEnable;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public TimeScheduleItem(Long id, boolean active, Long startTime, Long endTime, int position, boolean settingEnable, int mask, DefaultConstructorMarker marker) {
        // For example, mask 16 keeps every given value except position, which becomes -1, and mask
        // 32 forces settingEnable to true.
        this(
            (mask & 1) != 0 ? null : id,
            (mask & 2) != 0 ? false : active,
            (mask & 4) != 0 ? null : startTime,
            (mask & 8) != 0 ? null : endTime,
            (mask & 16) != 0 ? -1 : position,
            (mask & 32) != 0 ? true : settingEnable);
    }


    /**
     * Returns the same id as getId; the adapter and its diff callback read the id through this
     * accessor.
     */
    public final Long component1() {
        return this.id;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final Long getStartTime() {
        return this.startTime;
    }

    public final Long getEndTime() {
        return this.endTime;
    }

    public final boolean getSettingEnable() {
        return this.settingEnable;
    }


    @Override public boolean equals(Object other) {
        // Identical references are equal at once; otherwise every field must match, with the id
        // and the times compared null-safely.
        if (this != other) {
            if (other instanceof TimeScheduleItem) {
                TimeScheduleItem timeScheduleItem = (TimeScheduleItem) other;
                if (Intrinsics.areEqual(this.id, timeScheduleItem.id)) {
                    if (this.active == timeScheduleItem.active) {
                        if (Intrinsics.areEqual(this.startTime, timeScheduleItem.startTime)) {
                            if (Intrinsics.areEqual(this.endTime, timeScheduleItem.endTime)) {
                                if (this.position == timeScheduleItem.position) {
                                    if (this.settingEnable == timeScheduleItem.settingEnable) {

                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return false;
        }

        return true;
    }

    @Override public int hashCode() {
        Long idValue = this.id;
        // Folds the fields in the same order as equals with multiplier 31, counting a null id or
        // time as 0 and a boolean as 1 or 0, so items that are equal get equal hashes.
        int hashCode = (idValue != null ? idValue.hashCode() : 0) * 31;
        int activeHash = this.active ? 1 : 0;
        int hashCode1 = (hashCode + activeHash) * 31;
        Long startValue = this.startTime;
        int hashCode2 = (hashCode1 + (startValue != null ? startValue.hashCode() : 0)) * 31;
        Long endValue = this.endTime;
        int hashCode3 = (((hashCode2 + (endValue != null ? endValue.hashCode() : 0)) * 31) + this.position) * 31;
        int settingEnableHash = this.settingEnable ? 1 : 0;
        return hashCode3 + settingEnableHash;
    }

    /**
     * Lists every field, and missing values print as null.
     */
    @Override public String toString() {
        return "TimeScheduleItem(id=" + this.id + ", active=" + this.active + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", position=" + this.position + ", settingEnable=" + this.settingEnable + ")";
    }
}
