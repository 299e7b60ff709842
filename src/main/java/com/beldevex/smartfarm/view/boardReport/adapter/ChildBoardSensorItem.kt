package com.beldevex.smartfarm.view.boardReport.adapter

import com.beldevex.smartfarm.sensor.dto.BoardReportWirelessSensors

/**
 * A sensor of an expanded access point, shown below it; parentSerial is the access point's
 * serial.
 */
data class ChildBoardSensorItem(
    val parentSerial: String?,
    val sensorId: Int?,
    val groupId: Int?,
    val boardSensor: BoardReportWirelessSensors?,
    val sensorType: String?,
    val isShow: Boolean,
    val isLastItem: Boolean
) : EditableItem {
    /**
     * A child sensor row is never in add or delete mode, so it starts at 2.
     */
    override var editable: Int = 2
}
