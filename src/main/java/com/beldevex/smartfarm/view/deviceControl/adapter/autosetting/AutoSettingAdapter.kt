/*
 * Shows a vertical list of auto-setting rows of four kinds: a header of wireless groups, sensor
 * rows, a bottom row with a value field and a switch, and an empty-sensor placeholder. It passes
 * user actions out through four optional callbacks. getItemViewType maps each item's class to a
 * number, and onCreateViewHolder inflates the layout for that number. onBindViewHolder casts the
 * item back to its class and hands it to the holder. Header and sensor rows build a new
 * DeviceAdapter on each bind and forward its clicks. Callers set the callbacks and then push data
 * through submitItems, which copies the list before ListAdapter diffs it.
 */
package com.beldevex.smartfarm.view.deviceControl.adapter.autosetting

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.beldevex.smartfarm.ViewIds
import com.sfie451.app.R
import java.util.concurrent.CopyOnWriteArrayList

class AutoSettingAdapter: ListAdapter<AutoDeviceSetting, RecyclerView.ViewHolder>(DiffCallback()) {


    /**
     * The only call here comes from afterTextChanged, which always passes 1 together with the
     * parsed field value.
     */
    var valueCallback: ((Int,Double) -> Unit)? = null
    var groupCallback: ((AutoDeviceSettingWirelessGroupData) -> Unit)? = null
    var sensorCallback: ((AutoDeviceSettingWirelessSensor) -> Unit)? = null
    /**
     * Fires only when the user moves the switch to a state that differs from the bound item's
     * isActiveSetting.
     */
    var switchCallback: ((Boolean) -> Unit)? = null

    /**
     * The horizontal layout manager and animator are set once per holder in init, while the inner
     * adapter is replaced on every bind.
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.findViewById<RecyclerView>(ViewIds.autoSettingListWirelessGroup).apply {
                layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            }
            itemView.findViewById<RecyclerView>(ViewIds.autoSettingListWirelessGroup).itemAnimator = DefaultItemAnimator()
        }

        fun bind(item: AutoDeviceSettingHeader) {
            bindGroups(item)
        }

        private fun bindGroups(item: AutoDeviceSettingHeader) {
            // A new adapter on each bind means a recycled row keeps no selection or list from the
            // item it showed before. The click listener is wired after the data is submitted and
            // relays the clicked group to groupCallback.
            val wirelessAdapter = DeviceAdapter()
            itemView.findViewById<RecyclerView>(ViewIds.autoSettingListWirelessGroup).adapter = wirelessAdapter
            wirelessAdapter.submitGroupList(item.getWirelessGroupList(),item.getConfigAuto(),item.getApSerialSelect(),item.isActiveSetting())
            wirelessAdapter.setOnGroupClickListener {
                groupCallback?.invoke(it)
            }
        }
    }

    inner class SensorGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.findViewById<RecyclerView>(ViewIds.autoSettingSensorListItem).apply {
                layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            }
            itemView.findViewById<RecyclerView>(ViewIds.autoSettingSensorListItem).itemAnimator = DefaultItemAnimator()
        }

        /**
         * bindSensorGroup and bindSensorItem run the same steps for two item classes. A null item
         * leaves whatever adapter the recycled row already had.
         */
        fun bindSensorGroup(item: AutoDeviceSettingSensor?) {
            item?.let {
                val sensorAdapter = DeviceAdapter()
                itemView.findViewById<RecyclerView>(ViewIds.autoSettingSensorListItem).adapter = sensorAdapter
                sensorAdapter.submitSensorList(it.getSensorItem(),it.getConfigAuto(),it.getSensorIdSelect(),it.isActiveSetting())
                sensorAdapter.setOnDeviceClickListener { model ->
                    sensorCallback?.invoke(model)
                }
            }
        }

        fun bindSensorItem(item: AutoDeviceSettingSensorGroup?) {
            item?.let {
                val sensorAdapter = DeviceAdapter()
                itemView.findViewById<RecyclerView>(ViewIds.autoSettingSensorListItem).adapter = sensorAdapter
                sensorAdapter.submitSensorList(it.getSensorItem(),it.getConfigAuto(),it.getSensorIdSelect(),it.isActiveSetting())
                sensorAdapter.setOnDeviceClickListener { model ->
                    sensorCallback?.invoke(model)
                }
            }
        }

    }

    /**
     * The holder registers itself as the field's TextWatcher once, in init, so the same watcher
     * stays attached across every rebind of this row.
     */
    inner class BottomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), TextWatcher {

        init {
            itemView.findViewById<AppCompatEditText>(ViewIds.autoSettingBottomValueSensor).addTextChangedListener(this)
        }

        fun bind(item: AutoDeviceSettingBottom?) {
            item?.let {

                // The field can be edited only while the setting is enabled and not active,
                // whereas the switch needs only the enabled flag.
                itemView.findViewById<AppCompatEditText>(ViewIds.autoSettingBottomValueSensor).isEnabled = (!it.isActiveSetting()) && it.isEnableSetting()
                itemView.findViewById<SwitchCompat>(ViewIds.autoSettingSwitchBt).isEnabled = it.isEnableSetting()

                val text = itemView.findViewById<AppCompatEditText>(ViewIds.autoSettingBottomValueSensor).text.toString()

                // setText would fire afterTextChanged and thus valueCallback. Comparing first
                // skips that call, and the reset of the field, when the shown text already matches
                // the item.
                if(text!=it.getSensorValueSetting()){
                    itemView.findViewById<AppCompatEditText>(ViewIds.autoSettingBottomValueSensor).setText(it.getSensorValueSetting())
                }

                // The listener is replaced on each bind so that it captures the current item. That
                // item's isActiveSetting is the baseline against which a user toggle is judged.
                itemView.findViewById<SwitchCompat>(ViewIds.autoSettingSwitchBt).setOnCheckedChangeListener { _, isChecked ->
                    // only report a change that differs from the bound state
                    if(isChecked==it.isActiveSetting()){
                        return@setOnCheckedChangeListener
                    }
                    switchCallback?.invoke(isChecked)
                }
                // Set after this item's listener, so a recycled row's earlier listener does not report it.
                itemView.findViewById<SwitchCompat>(ViewIds.autoSettingSwitchBt).isChecked = it.isActiveSetting()

            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {

            val text = itemView.findViewById<AppCompatEditText>(ViewIds.autoSettingBottomValueSensor).text.toString()
            // An empty field, or one not yet a number such as a lone "-" or ".", is reported as
            // 0.0, so clearing the text still sends a value.
            val value = if(text.isEmpty()){
                0.0
            }else{
                text.toDoubleOrNull() ?: 0.0
            }
            valueCallback?.invoke(1,value)

        }

    }

    inner class EmptySensorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind() {
            //none
        }

    }

    /**
     * A new ArrayList is needed because ListAdapter ignores a submit of the same list instance it
     * already holds. Passing the caller's mutated list directly could then skip the diff.
     */
    fun submitItems(baseAutoListItem: CopyOnWriteArrayList<AutoDeviceSetting>) {

        val list = arrayListOf<AutoDeviceSetting>()

        list.addAll(baseAutoListItem)


        this.submitList(list)
    }

    /**
     * Both sensor classes share type 2 and so the same layout and holder. Any other
     * AutoDeviceSetting subclass throws here instead of being shown.
     */
    override fun getItemViewType(position: Int): Int {

        val item = getItem(position)

        return when(item) {
            is AutoDeviceSettingHeader -> 1
            is AutoDeviceSettingSensorGroup -> 2
            is AutoDeviceSettingSensor -> 2
            is AutoDeviceSettingBottom -> 3
            is AutoDeviceSettingEmptySensor -> 4
            else -> throw IllegalStateException("Please Check View Type in ${AutoSettingAdapter::class.java}")
        }

    }

    /**
     * The numbers here must match those returned by getItemViewType. An unmatched number throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_auto_setting_header_list, parent, false)
                HeaderViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_auto_setting_sensor_group, parent, false)
                SensorGroupViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_auto_setting_bottom, parent, false)
                BottomViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_auto_empty_sensor, parent, false)
                EmptySensorViewHolder(view)
            }
            else -> throw IllegalStateException("Can't find viewHolder Please Check in ${AutoSettingAdapter::class.java}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(getItem(position) as AutoDeviceSettingHeader)
            }
            is SensorGroupViewHolder -> {

                // Both casts are tried because type 2 covers two classes. The group class is
                // checked first, and if both casts fail, bindSensorGroup receives null and does
                // nothing.
                val sensorGroupItem = getItem(position) as? AutoDeviceSettingSensorGroup
                val sensorNormalItem = getItem(position) as? AutoDeviceSettingSensor

                if(sensorGroupItem!=null){
                    holder.bindSensorItem(sensorGroupItem)
                }else{
                    holder.bindSensorGroup(sensorNormalItem)
                }

            }
            is BottomViewHolder -> {
                // The safe cast lets a wrong item reach bind as null, which bind ignores, instead
                // of throwing.
                holder.bind(getItem(position) as? AutoDeviceSettingBottom)
            }
            is EmptySensorViewHolder -> {
                holder.bind()
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<AutoDeviceSetting>() {
        override fun areItemsTheSame(
            oldItem: AutoDeviceSetting,
            newItem: AutoDeviceSetting
        ): Boolean {
            // Returning false makes DiffUtil treat every old item as removed and every new item as
            // inserted. Each submit therefore rebinds all rows and rebuilds their inner adapters.
            return false
        }

        override fun areContentsTheSame(
            oldItem: AutoDeviceSetting,
            newItem: AutoDeviceSetting
        ): Boolean {
            // DiffUtil consults this only for pairs that areItemsTheSame has matched, so with the
            // check above it is not reached.
            return oldItem==newItem
        }



    }

    companion object

}
