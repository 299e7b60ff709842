package com.beldevex.smartfarm.view.deviceControl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beldevex.smartfarm.http.RoleController
import com.beldevex.smartfarm.model.dataObject.DeviceScheduleSetting
import com.beldevex.smartfarm.view.deviceControl.schedule.ScheduleConverter
import com.beldevex.smartfarm.view.deviceControl.schedule.ScheduleItem
import com.beldevex.smartfarm.view.deviceControl.schedule.TimeScheduleItem
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the time windows of a schedule as list rows: built from the channel's schedule, changed by
 * the time picker and the active box of each row, and turned back into time beans to save.
 */
class DeviceScheduleViewModel(
    private val converter: ScheduleConverter,
    private val roleController: RoleController
) : ViewModel() {

    private val scheduleItems = MutableLiveData<CopyOnWriteArrayList<ScheduleItem>>()

    val scheduleLiveData: LiveData<CopyOnWriteArrayList<ScheduleItem>>
        get() = scheduleItems

    /**
     * One row per window the channel takes (timeLimit); no schedule gives blank rows.
     */
    fun setConfigSchedule(configSchedule: DeviceScheduleSetting.ConfigScheduleBean?, timeLimit: Int) {
        scheduleItems.value = converter.createScheduleItems(configSchedule ?: DeviceScheduleSetting.ConfigScheduleBean(), timeLimit, roleController)
    }

    fun updateTimeRange(id: Long, millis: Long, isStart: Boolean) {
        scheduleItems.value = converter.updateItemTimes(currentItems(), id, millis, isStart)
    }

    fun updateItemState(id: Long, active: Boolean) {
        scheduleItems.value = converter.updateItemEnabled(currentItems(), id, active)
    }

    fun hasActiveItem(): Boolean = currentItems().any { it is TimeScheduleItem && it.isActive }

    /**
     * An active window whose start is not before its end, or whose times are not set yet: it needs
     * a new time before the schedule can be saved.
     */
    fun hasActiveAndEnabledItem(): Boolean = currentItems().any { it is TimeScheduleItem && it.isActive && it.isRemovable }

    fun getTimeBeans(): ArrayList<DeviceScheduleSetting.ConfigScheduleBean.TimeBean> = converter.toTimeBeans(currentItems())

    private fun currentItems(): CopyOnWriteArrayList<ScheduleItem> = scheduleItems.value ?: CopyOnWriteArrayList()
}
