package com.beldevex.smartfarm.view.boardReport.adapter

import com.beldevex.smartfarm.sensor.dto.BoardReportWireless

/**
 * An access point slot of the board. groupId is the slot's number; boardStatus is the slot's
 * group: 1 holds an access point (it expands and can be removed), 2 is free (one can be added).
 */
data class BoardSensorListItem(
    val boardId: Long,
    val boardName: String?,
    val boardSerial: String?,
    val groupId: Int?,
    val boardDetail: Any?,
    val boardItem: BoardReportWireless,
    val sensorType: String?,
    val boardStatus: Int?,
    var isSelected: Boolean,
    override var editable: Int
) : EditableItem
