/*
 * Converts between the device's stored time ranges and the editable schedule items shown in the
 * list, and rebuilds single items when the user edits them. createScheduleItems turns a
 * ConfigScheduleBean into exactly timeLimit items, filling missing or incomplete slots with blank
 * inactive ones, and toTimeBeans turns the items back into TimeBeans for posting. updateItemTimes
 * and updateItemEnabled replace the item with a matching id by a new TimeScheduleItem and write it
 * into the same list, which they also return.
 */
package com.beldevex.smartfarm.view.deviceControl.schedule;

import com.beldevex.smartfarm.http.DateUtils;
import com.beldevex.smartfarm.http.RoleController;
import com.beldevex.smartfarm.model.dataObject.DeviceScheduleSetting;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ScheduleConverter implements Converter<DeviceScheduleSetting.ConfigScheduleBean, CopyOnWriteArrayList<ScheduleItem>, ArrayList<DeviceScheduleSetting.ConfigScheduleBean.TimeBean>> {

    /**
     * Items that are not TimeScheduleItem are skipped, so the result can be shorter than the
     * input; order is preserved.
     */
    public ArrayList<DeviceScheduleSetting.ConfigScheduleBean.TimeBean> toTimeBeans(CopyOnWriteArrayList<ScheduleItem> scheduleItemList) {
        ArrayList<DeviceScheduleSetting.ConfigScheduleBean.TimeBean> timeBeans = new ArrayList<>();

        for (ScheduleItem scheduleItem : scheduleItemList) {
            if (!(scheduleItem instanceof TimeScheduleItem)) {
                continue;
            }

            DeviceScheduleSetting.ConfigScheduleBean.TimeBean newTimeBean = new DeviceScheduleSetting.ConfigScheduleBean.TimeBean();
            // Status is "off" only for an inactive item whose start and end are both set; every
            // other case gives an empty status. Example: inactive, start set, end null: the first
            // test fails, the second is true through the null end, so the status is empty.
            newTimeBean.setStatus(
                    ((((TimeScheduleItem) scheduleItem).isActive() && ((TimeScheduleItem) scheduleItem).getStartTime() != null) && ((TimeScheduleItem) scheduleItem).getEndTime() != null) ? "" :
                            ((((TimeScheduleItem) scheduleItem).isActive() || ((TimeScheduleItem) scheduleItem).getStartTime() == null) || ((TimeScheduleItem) scheduleItem).getEndTime() == null) ? "" : "off"
                    );
            // Start and end are formatted only when both are present; a half-filled item is sent
            // with both strings empty.
            newTimeBean.setStart(((TimeScheduleItem) scheduleItem).getStartTime() != null && ((TimeScheduleItem) scheduleItem).getEndTime() != null ?
                    DateUtils.INSTANCE.formatTime(((TimeScheduleItem) scheduleItem).getStartTime()) : "");
            newTimeBean.setEnd(((TimeScheduleItem) scheduleItem).getEndTime() != null && ((TimeScheduleItem) scheduleItem).getStartTime() != null ?
                    DateUtils.INSTANCE.formatTime(((TimeScheduleItem) scheduleItem).getEndTime()) : "");

            timeBeans.add(newTimeBean);
        }

        return timeBeans;
    }

    /**
     * Produces one item per slot up to timeLimit, reading the i-th TimeBean where it exists; a
     * timeLimit of zero or less gives an empty list, and TimeBeans beyond timeLimit are dropped.
     * Items are editable only for an admin or owner role.
     */
    public CopyOnWriteArrayList<ScheduleItem> createScheduleItems(DeviceScheduleSetting.ConfigScheduleBean itemMapper, int timeLimit, RoleController rolesControlManager) {
        CopyOnWriteArrayList<ScheduleItem> newScheduleItems = new CopyOnWriteArrayList<>();

        for (int i = 0 ; i < timeLimit; i ++) {
            TimeScheduleItem scheduleItem;
            // getOrNull returns null for an index past the end, which sends that slot down the
            // blank branch. Example: timeLimit 3 with one complete TimeBean gives one filled item
            // and two blank ones.
            DeviceScheduleSetting.ConfigScheduleBean.TimeBean configScheduleItem = CollectionsKt.getOrNull(itemMapper.getTime(), i);
            if (
                (configScheduleItem == null)
                || configScheduleItem.getStart() == null || configScheduleItem.getStart().isEmpty()
                || configScheduleItem.getEnd() == null || configScheduleItem.getEnd().isEmpty()
            ) {

                // Offsetting by the index keeps the ids of one batch distinct
                Long tempId = Calendar.getInstance().getTimeInMillis() + i;
                boolean editable = (rolesControlManager.isAdmin() || rolesControlManager.isOwner());
                // Blank slots start inactive with no start or end time.
                scheduleItem = new TimeScheduleItem(tempId, false, null, null, 0, editable, 30, null);

            } else {

                String status = configScheduleItem.getStatus();

                // Only the exact status "off" makes an item inactive; a null or any other status
                // leaves it active.
                boolean isActive = !"off".equals(status);
                Long startTime = DateUtils.INSTANCE.timeToMillis(configScheduleItem.getStart());

                String end = configScheduleItem.getEnd();

                Long endTime = DateUtils.INSTANCE.timeToMillis(end);

                Calendar calendar = Calendar.getInstance();

                Long tempId = calendar.getTimeInMillis() + i;
                boolean editable = (rolesControlManager.isAdmin() || rolesControlManager.isOwner());
                scheduleItem = new TimeScheduleItem(tempId, isActive, startTime, endTime, 0, editable, 16, null);
            }

            newScheduleItems.add(scheduleItem);
        }

        return newScheduleItems;
    }

    /**
     * Rebuilds the item whose id equals changeItemId with the new start time when isStart is true,
     * or the new end time otherwise, keeping its active flag and settingEnable; other items stay
     * as they are. The list is changed in place through set, which a CopyOnWriteArrayList allows
     * during iteration because the loop reads a snapshot.
     */
    public CopyOnWriteArrayList<ScheduleItem> updateItemTimes(CopyOnWriteArrayList<ScheduleItem> scheduleItemList, long changeItemId, long milli, boolean isStart) {
        int index = 0;
        for (Object item : scheduleItemList) {
            // index tracks the position of the current item so that set replaces the same slot.
            int i = index + 1;
            ScheduleItem scheduleItem =  (ScheduleItem) item;

           ScheduleItem newScheduleItem = null;
           // The null check comes first because comparing the Long id with changeItemId unboxes
           // it.
           if (scheduleItem.getId() != null && scheduleItem.getId() == changeItemId && scheduleItem instanceof TimeScheduleItem && isStart) {
               newScheduleItem = new TimeScheduleItem(changeItemId, ((TimeScheduleItem) scheduleItem).isActive(), milli, ((TimeScheduleItem) scheduleItem).getEndTime(), 0, ((TimeScheduleItem) scheduleItem).getSettingEnable(), 16, null);
           } else if (scheduleItem.getId() != null && scheduleItem.getId() == changeItemId && scheduleItem instanceof TimeScheduleItem && !isStart){
               newScheduleItem = new TimeScheduleItem(changeItemId, ((TimeScheduleItem) scheduleItem).isActive(), ((TimeScheduleItem) scheduleItem).getStartTime(), milli, 0, ((TimeScheduleItem) scheduleItem).getSettingEnable(), 16, null);
           } else {
               newScheduleItem = scheduleItem;
           }
            scheduleItemList.set(index, newScheduleItem);
            index = i;
        }

        return scheduleItemList;
    }

    /**
     * Same in-place replacement as updateItemTimes, but sets the active flag to enable and keeps
     * both times; an id that matches nothing leaves the list unchanged.
     */
    public CopyOnWriteArrayList<ScheduleItem> updateItemEnabled(CopyOnWriteArrayList<ScheduleItem> scheduleItemList, long changeItemId, boolean enable) {
        int index = 0;
        for (Object item : scheduleItemList) {
            int i = index + 1;
            ScheduleItem scheduleItem =  (ScheduleItem) item;

            ScheduleItem newScheduleItem = null;
            if (scheduleItem.getId() != null && scheduleItem.getId() == changeItemId && scheduleItem instanceof TimeScheduleItem) {
                newScheduleItem = new TimeScheduleItem(changeItemId, enable, ((TimeScheduleItem) scheduleItem).getStartTime(), ((TimeScheduleItem) scheduleItem).getEndTime(), 0, ((TimeScheduleItem) scheduleItem).getSettingEnable(), 16, null);
            } else {
                newScheduleItem = scheduleItem;
            }
            scheduleItemList.set(index, newScheduleItem);
            index = i;
        }
        return scheduleItemList;
    }
}
