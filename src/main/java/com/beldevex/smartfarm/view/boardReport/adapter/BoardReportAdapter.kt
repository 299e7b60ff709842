/*
 * Shows a RecyclerView list that mixes board rows with the sensor rows under each board. The
 * caller's list is copied and diffed through a ListAdapter. Each item's subclass picks view type 0
 * or 1, which then picks the layout and the holder, and binding casts the item back to that
 * subclass. Taps on board rows, taps on sensor rows and the send-report button are passed out
 * through three nullable callback fields, so nothing happens until the owner sets them. The
 * RoleController is read only to decide whether the send-report button is visible.
 */
package com.beldevex.smartfarm.view.boardReport.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.beldevex.smartfarm.ViewIds
import com.beldevex.smartfarm.http.FloatFormatter
import com.beldevex.smartfarm.http.RoleController
import com.sfie451.app.R
import java.util.concurrent.CopyOnWriteArrayList

class BoardReportAdapter(private val rolesControlManager: RoleController) : ListAdapter<EditableItem,RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Called only when a board-row tap passes the checks in BoardSensorViewHolder.onClick; while
     * it is null those taps are ignored.
     */
    var sensorClickListener: ((BoardSensorListItem) -> Unit)? = null
    var childClickListener: ((ChildBoardSensorItem) -> Unit)? = null
    /**
     * Fired from the send-report button, which is visible only on rows whose item is the last of
     * its group and only for an owner or admin.
     */
    var sendReportListener: ((ChildBoardSensorItem) -> Unit)? = null

    fun submitBoardReportData(boardReportData: CopyOnWriteArrayList<com.beldevex.smartfarm.view.boardReport.adapter.EditableItem>) {
        // The contents are copied into a new ArrayList so that later changes to the caller's list
        // cannot alter the list the adapter holds, and a new instance makes submitList run a diff.
        val items = ArrayList<com.beldevex.smartfarm.view.boardReport.adapter.EditableItem>()

        items.addAll(boardReportData)
        submitList(items)
        // Rebinds every row whatever the diff finds, so icons and button visibility are recomputed
        // for all rows.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The view type numbers here must match the branches in onCreateViewHolder: 0 for board
        // rows, 1 for child sensor rows. Any other EditableItem subtype throws.
        return when (getItem(position)) {
            is BoardSensorListItem -> 0
            is ChildBoardSensorItem -> 1
            else -> throw IllegalStateException("Item View Type Not Found in this::${this}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        when (viewType) {
            0 -> {
                // attachToRoot is false because RecyclerView attaches the row itself.
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_board_sensor_list_adapter,
                    parent,
                    false
                )
                holder = BoardSensorViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_adapter_board_devices,
                    parent,
                    false
                )
                holder = ChildSensorViewHolder(view)
            }
            else -> {
                throw IllegalStateException("View Holder Not Found in this :${this}")
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The as? casts give null for an item of the wrong class, and bind then returns without
        // touching the row.
        when (holder) {
            is BoardSensorViewHolder -> {
                holder.bind(getItem(position) as? BoardSensorListItem
                )
            }
            is ChildSensorViewHolder -> {
                holder.bind(getItem(position) as? ChildBoardSensorItem)
            }

        }
    }

    class DiffCallback : DiffUtil.ItemCallback<EditableItem>() {
        override fun areItemsTheSame(
            oldItem: EditableItem,
            newItem: EditableItem,
        ): Boolean {
            if (oldItem is BoardSensorListItem && newItem is BoardSensorListItem) {
                // Because isSelected and editable are part of identity, toggling either makes
                // DiffUtil treat the row as removed and inserted, not changed in place.
                return oldItem.boardId == newItem.boardId && oldItem.isSelected == newItem.isSelected && oldItem.editable == newItem.editable
            }
            if (oldItem is ChildBoardSensorItem && newItem is ChildBoardSensorItem) {
                // Child rows are the same item when they show the same sensor of the same group.
                return oldItem.isShow == newItem.isShow && oldItem.parentSerial == newItem.parentSerial && oldItem.sensorId == newItem.sensorId
            }
            // Rows of different types are never the same item.
            return false
        }

        override fun areContentsTheSame(
            oldItem: EditableItem,
            newItem: EditableItem,
        ): Boolean {
            // Relies on the items' equals, so a content change is detected only as far as those
            // classes define equality.
            return oldItem == newItem
        }

    }

    inner class BoardSensorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        fun bind(boardItem: BoardSensorListItem?) {
            // With a null item the recycled row keeps whatever it showed before.
            if (boardItem == null) return

            itemView.findViewById<AppCompatTextView>(ViewIds.boardSensorName).text =
                boardItem.boardName
            // The holder itself is the listener, and onClick tells the sources apart by view id.
            itemView.findViewById<ConstraintLayout>(ViewIds.boardSensorParent).setOnClickListener(this)

            itemView.findViewById<AppCompatImageView>(ViewIds.boardSensorExpandedBt).setImageResource(

                getExpandIconRes(boardItem)


            )
            // Only boardStatus 1 sets the row activated; any other status clears it, so a recycled
            // row does not keep the previous state.
            itemView.findViewById<ConstraintLayout>(ViewIds.boardSensorParent).isActivated=boardItem.boardStatus==1

        }

        // Icon depends on the board's editable state and status value.
        private fun getExpandIconRes(item: BoardSensorListItem): Int {
            return when {
                // The branches are checked top to bottom. For example, isSelected true, editable 2
                // and status 1 gives the collapse icon, while the same item with isSelected false
                // falls through to ic_expanded.
                item.isSelected && item.editable == 2 && item.boardStatus == 1 -> R.drawable.ic_collapsing
                item.editable == 0 && item.boardStatus == 2 -> R.drawable.ic_add_senser
                item.editable == 1 && item.boardStatus == 1 -> R.drawable.ic_delete_sensor
                else -> R.drawable.ic_expanded
            }
        }


        override fun onClick(v: View?) {
            if (v == null) return
            when (v.id) {
                R.id.boardSensorParent -> {
                    // A tap that arrives while the row has no adapter position, or holds another
                    // item type, is dropped.
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    val boardItem = getItem(adapterPosition) as? BoardSensorListItem ?: return
                    // A row with status 2 and editable 2 ignores taps: the listener is not called
                    // and the row is not redrawn.
                    if (boardItem.boardStatus == 2 && boardItem.editable == 2) return
                    sensorClickListener?.invoke(boardItem)
                    // Rebinds the tapped row so its icon is recomputed from the item after the
                    // listener has run.
                    notifyItemChanged(adapterPosition)
                }
            }
        }

    }

    /**
     * Pairs a tint colour with the drawable resource used for one sensor type's icon.
     */
    data class SensorStatusData(
        val tint: Int,
        val drawable: Int
    )
    inner class ChildSensorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        fun bind(boardItem: ChildBoardSensorItem?) {
            if (boardItem == null) return

            val styleData = getSensorStyle(boardItem)

            val sensorData = boardItem.boardSensor
            val name = sensorData?.name?.th
            // A missing sensor or reading is formatted from 0f, and a missing star value later
            // shows as a rating of 0.
            val value = FloatFormatter.format2(sensorData?.resultSensor ?: 0f)
            val unit = sensorData?.unit?.th
            val rating = sensorData?.star
            val groupNumber = boardItem.groupId.toString()

            itemView.findViewById<AppCompatTextView>(ViewIds.boardSensorGroupNumber).visibility = VISIBLE
            // Both lines here reset state that a recycled holder may carry over from an earlier
            // item.
            itemView.findViewById<Button>(ViewIds.buttonSendReport).visibility = GONE
            itemView.findViewById<ImageView>(ViewIds.imv_icon_device).setImageResource(styleData.drawable)
            itemView.findViewById<ImageView>(ViewIds.imv_bg_icon_device).background.setTint(styleData.tint)
            itemView.findViewById<TextView>(ViewIds.tv_name_device).text = name
            itemView.findViewById<TextView>(ViewIds.tv_value_device).text = String.format("%s %s", value, unit)
            itemView.findViewById<RatingBar>(ViewIds.ratingBar).rating = rating ?: 0f
            itemView.findViewById<AppCompatTextView>(ViewIds.boardSensorGroupNumber).text = groupNumber
            itemView.findViewById<ConstraintLayout>(ViewIds.childBoardSensorParent).setOnClickListener(this)

            // The listener is set whether or not the button is visible, and a GONE button receives
            // no taps.
            itemView.findViewById<Button>(ViewIds.buttonSendReport).setOnClickListener(this)

            // && binds tighter than ||, so both halves require isLastItem. For example, a last
            // item seen by an admin shows the button, and a non-last item stays hidden for every
            // role.
            if (boardItem.isLastItem && rolesControlManager.isOwner() || boardItem.isLastItem && rolesControlManager.isAdmin()) {
                itemView.findViewById<Button>(ViewIds.buttonSendReport).visibility = VISIBLE
            } else {
                itemView.findViewById<Button>(ViewIds.buttonSendReport).visibility = GONE
            }

        }

        // Tints are ARGB colour ints.
        private fun getSensorStyle(item: ChildBoardSensorItem): SensorStatusData {
            // Matched against the companion constants; any sensorId outside 1 to 12 falls back to
            // the delete drawable.
            return when (item.sensorId) {
                TEMPERATURE -> SensorStatusData(-2077617,R.drawable.ic_temperature_new )
                HUMIDITY -> SensorStatusData(-9778702,R.drawable.ic_hydro_snesor_new )
                EARTH_HYDRO_MOISTURE -> SensorStatusData(-14318262,R.drawable.ic_earth_hydro_sensor_new )
                EARTH_PH -> SensorStatusData(-9155544,R.drawable.ic_ph_earth_sensor_new )
                WATER_PH -> SensorStatusData(-7553832,R.drawable.ic_ph_water_sensor_new )
                WATER_LEVEL -> SensorStatusData(-14912069,R.drawable.ic_water_level_sensor_new )
                BATTERY_LEVEL -> SensorStatusData(-7551425,R.drawable.ic_battery_level_sensor_new )
                LIGHT_INTENSITY -> SensorStatusData(-348353,R.drawable.ic_light_intensity_sensor_new )
                SOUND_LEVEL -> SensorStatusData(-4113272,R.drawable.ic_sound_level_sensor_new )
                PM_25 -> SensorStatusData(-10987429,R.drawable.ic_pm25_new )
                MOTION_SENSOR -> SensorStatusData(-4317651,R.drawable.ic_motion_sensor_new )
                SOIL_TEMPERATURE -> SensorStatusData(Color.parseColor("#8e3219"),R.drawable.ic_temp_earth )
                else -> SensorStatusData(-16777216,R.drawable.ic_delete )
            }
        }

        override fun onClick(v: View?) {

            if (v == null) return
            // A tap while the row has no adapter position, as during an update, is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) return

            when (v.id) {
                R.id.childBoardSensorParent -> {

                    val boardItem =
                        getItem(adapterPosition) as ChildBoardSensorItem
                    // Reads the item at the current adapter position, not the one captured at bind
                    // time, so the callback gets the item from the latest list.
                    childClickListener?.invoke(boardItem)

                }

                R.id.buttonSendReport -> {

                    val boardItem =
                        getItem(adapterPosition) as ChildBoardSensorItem
                    sendReportListener?.invoke(boardItem)
                }
            }

        }

    }

    /**
     * These constants are private and are read only by getSensorStyle.
     */
    companion object {
        // Sensor type ids
        private const val TEMPERATURE = 1
        private const val HUMIDITY = 2
        private const val EARTH_HYDRO_MOISTURE = 3
        private const val EARTH_PH = 4
        private const val WATER_PH = 5
        private const val WATER_LEVEL = 6
        private const val BATTERY_LEVEL = 7
        private const val LIGHT_INTENSITY = 8
        private const val SOUND_LEVEL = 9
        private const val PM_25 = 10
        private const val MOTION_SENSOR = 11
        private const val SOIL_TEMPERATURE = 12
    }
}
