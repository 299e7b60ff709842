/*
 * Holds one list of AutoDeviceSetting items, either access point groups or sensors. Each submit
 * replaces the whole list and redraws it. Groups get view type 1 and the group layout, everything
 * else the sensor layout. Each holder binds a name and the selected state, and forwards taps to
 * the listener set through setOnGroupClickListener or setOnDeviceClickListener.
 */
package com.beldevex.smartfarm.view.deviceControl.adapter.autosetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldevex.smartfarm.ViewIds
import com.beldevex.smartfarm.device.DeviceControlResponse.DeviceControlSetting
import com.beldevex.smartfarm.sensor.dto.BoardReportWireless
import com.beldevex.smartfarm.sensor.dto.BoardSensor
import com.sfie451.app.R

/**
 * The horizontal choosers of the auto setting: the access point groups of a board, or the sensors
 * of the board or of one access point. The chosen one is marked; while automatic mode is on
 * (isActiveSetting) the choice is locked and taps are ignored.
 */
class DeviceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the private submitItems fills this list, and only with group or sensor items, which
     * keeps the casts in onBindViewHolder valid.
     */
    private val items = arrayListOf<AutoDeviceSetting>()
    private var groupClickListener: ((AutoDeviceSettingWirelessGroupData) -> Unit)? = null
    private var deviceClickListener: ((AutoDeviceSettingWirelessSensor) -> Unit)? = null

    fun setOnGroupClickListener(listener: (AutoDeviceSettingWirelessGroupData) -> Unit) {
        groupClickListener = listener
    }

    fun setOnDeviceClickListener(listener: (AutoDeviceSettingWirelessSensor) -> Unit) {
        deviceClickListener = listener
    }

    fun submitGroupList(groupList: ArrayList<BoardReportWireless>?, configAuto: DeviceControlSetting?, apSerialSelect: String?, isActiveSetting: Boolean) {
        // A null list gives no rows, and each item's id is its index. A group counts as chosen
        // when its apSerial equals apSerialSelect, and with ==, a null serial matches a null
        // selection. The last two flags are isActiveSetting and its negation.
        val groups = groupList.orEmpty().mapIndexed { index, group ->
            AutoDeviceSettingWirelessGroupData(index.toLong(), group.apSerial, group.group, group, configAuto,
                group.apSerial == apSerialSelect, isActiveSetting, !isActiveSetting)
        }
        submitItems(groups)
    }

    /**
     * This overload lists the board's own sensors; a sensor is chosen when its id equals
     * sensorIdSelect.
     */
    fun submitSensorList(sensorList: ArrayList<BoardSensor>?, configAuto: DeviceControlSetting?, sensorIdSelect: Int?, isActiveSetting: Boolean) {
        val sensors = sensorList.orEmpty().mapIndexed { index, sensor ->
            AutoDeviceSettingWirelessSensor(index.toLong(), sensor.id, sensor.name?.th, configAuto,
                sensor.id == sensorIdSelect, isActiveSetting, !isActiveSetting)
        }
        submitItems(sensors)
    }

    /**
     * This overload lists the sensors of one access point; a null access point or sensor list
     * gives no rows.
     */
    fun submitSensorList(accessPoint: BoardReportWireless?, configAuto: DeviceControlSetting?, sensorIdSelect: Int?, isActiveSetting: Boolean) {
        val sensors = accessPoint?.sensors.orEmpty().mapIndexed { index, sensor ->
            AutoDeviceSettingWirelessSensor(index.toLong(), sensor.id, sensor.name?.th, configAuto,
                sensor.id == sensorIdSelect, isActiveSetting, !isActiveSetting)
        }
        submitItems(sensors)
    }

    private fun submitItems(list: List<AutoDeviceSetting>) {
        items.clear()
        items.addAll(list)
        // The whole list is swapped, so everything is redrawn rather than diffed.
        notifyDataSetChanged()
    }

    inner class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: AutoDeviceSettingWirelessGroupData) {
            // The title falls back to the access point serial when there is no sensor or no sensor
            // name.
            itemView.findViewById<TextView>(ViewIds.wirelessGroupTitle).text = item.getSensor()?.name ?: item.getApSerial()
            itemView.isSelected = item.isActive()
            itemView.setOnClickListener {
                // The listener is set on every bind but does nothing while automatic mode is on,
                // which keeps the choice locked.
                if (!item.isActiveSetting()) {
                    groupClickListener?.invoke(item)
                }
            }
        }
    }

    inner class SensorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: AutoDeviceSettingWirelessSensor) {
            itemView.findViewById<TextView>(ViewIds.autoSettingDeviceName).text = item.getSensorName()
            itemView.findViewById<View>(ViewIds.autoSettingIconDeviceBg)
                .setBackgroundResource(if (item.isActive()) R.drawable.circle_solid_green else R.drawable.circle_solid_gray)
            itemView.findViewById<View>(ViewIds.autoSettingDeviceParent).apply {
                isSelected = item.isActive()
                setOnClickListener {
                    if (!item.isActiveSetting()) {
                        deviceClickListener?.invoke(item)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a group is treated as a sensor.
        return when (items[position]) {
            is AutoDeviceSettingWirelessGroupData -> 1
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            GroupViewHolder(inflater.inflate(R.layout.layout_auto_setting_wireless_group, parent, false))
        } else {
            SensorViewHolder(inflater.inflate(R.layout.layout_auto_setting_device, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupViewHolder -> holder.bind(items[position] as AutoDeviceSettingWirelessGroupData)
            is SensorViewHolder -> holder.bind(items[position] as AutoDeviceSettingWirelessSensor)
        }
    }
}
