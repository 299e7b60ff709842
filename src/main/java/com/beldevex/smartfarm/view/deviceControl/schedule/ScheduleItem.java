/*
 * Common contract for list rows: an id plus removable and editable flags.
 */
package com.beldevex.smartfarm.view.deviceControl.schedule;

public interface ScheduleItem {
    Long getId();
    boolean isRemovable();
    boolean isEditable();
}
