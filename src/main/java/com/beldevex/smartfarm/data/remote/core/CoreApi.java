package com.beldevex.smartfarm.data.remote.core;

import com.beldevex.smartfarm.model.project.OrganizeProjectResponse;
import com.beldevex.smartfarm.model.project.OwnerProjectResponse;
import com.beldevex.smartfarm.sensor.dto.BoardReportResponse;
import com.beldevex.smartfarm.sensor.dto.BoardReportSensorDetailResponse;
import com.beldevex.smartfarm.sensor.dto.CreateSensorWirelessGroupRequest;
import com.beldevex.smartfarm.sensor.dto.CreateWirelessSensorGroupResponse;

import i.t;

import n.a0.b;
import n.a0.e_2;
import n.a0.l_2;
import n.a0.p;
import n.a0.q;
import n.d_2;

/**
 * Endpoints for projects, board sensors, sensor reports and wireless access points under core/v2.
 */
public interface CoreApi {
    /**
     * The query string is fixed in the path, so every call asks for all projects at once.
     */
    @e_2("core/v2/projects?limit=all")
    d_2<OwnerProjectResponse> getProjects();

    /**
     * The user id is sent as the user_id query parameter.
     */
    @e_2("core/v2/projects-organization")
    d_2<OrganizeProjectResponse> getOrganizationProjects(@q("user_id") Integer userId);

    @e_2("core/v2/boards/{board_serial}/sensor")
    d_2<BoardReportResponse> getBoardSensors(@p("board_serial") String boardSerial);

    /**
     * The filter is joined straight onto "report-" in one path segment. For example, a filter of
     * "day" gives "report-day".
     */
    @e_2("core/v2/boards/{board_serial}/sensor/{sensor_id}/report-{filter_per_day}")
    d_2<BoardReportSensorDetailResponse> getBoardSensorReport(@p("board_serial") String boardSerial, @p("sensor_id") int sensorId, @p("filter_per_day") String filterPerDay);

    /**
     * This path takes its parameters in a different order from the board report. Keep the argument
     * order in step with the placeholders.
     */
    @e_2("core/v2/report/ap-wireless/{filter_per_day}/board/{board_serial}/ap/{board_wireless_serial}/sensor/{sensor_id}")
    d_2<BoardReportSensorDetailResponse> getApWirelessReport(@p("filter_per_day") String filterPerDay, @p("board_serial") String boardSerial, @p("board_wireless_serial") String boardWirelessSerial, @p("sensor_id") int sensorId);

    @l_2("core/v2/ap-wireless/add-ap")
    d_2<CreateWirelessSensorGroupResponse> addApWireless(@n.a0.a CreateSensorWirelessGroupRequest request);

    /**
     * The response body is returned raw and is not parsed into a model.
     */
    @b("core/v2/ap-wireless/delete/{ap_wireless_serial}")
    d_2<t> deleteApWireless(@p("ap_wireless_serial") String wirelessSerial);
}
