/*
 * Retrofit declarations for project lists, board sensor reports and wireless access point calls
 * against the core v2 endpoints. Each method only builds a Call. Nothing is sent until the caller
 * executes or enqueues it, and the body is converted into the named DTO by the converter the
 * Retrofit instance was built with.
 */
package com.beldevex.smartfarm.data.remote.core;

import com.beldevex.smartfarm.model.project.OrganizeProjectResponse;
import com.beldevex.smartfarm.model.project.OwnerProjectResponse;
import com.beldevex.smartfarm.sensor.dto.BoardReportResponse;
import com.beldevex.smartfarm.sensor.dto.BoardReportSensorDetailResponse;
import com.beldevex.smartfarm.sensor.dto.CreateSensorWirelessGroupRequest;
import com.beldevex.smartfarm.sensor.dto.CreateWirelessSensorGroupResponse;

import kotlin.Unit;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Call;

public interface CoreApi {
    /**
     * The limit=all query is fixed in the path string, so every call asks for the same unpaged
     * list and no caller value can change it.
     */
    @GET("core/v2/projects?limit=all")
    Call<OwnerProjectResponse> getProjects();

    @GET("core/v2/projects-organization")
    Call<OrganizeProjectResponse> getOrganizationProjects(@Query("user_id") Integer userId);

    @GET("core/v2/boards/{board_serial}/sensor")
    Call<BoardReportResponse> getBoardSensors(@Path("board_serial") String boardSerial);

    /**
     * The filter value is spliced into the same path segment after "report-", so a value X
     * produces .../report-X.
     */
    @GET("core/v2/boards/{board_serial}/sensor/{sensor_id}/report-{filter_per_day}")
    Call<BoardReportSensorDetailResponse> getBoardSensorReport(@Path("board_serial") String boardSerial, @Path("sensor_id") int sensorId, @Path("filter_per_day") String filterPerDay);

    /**
     * Parameter order differs from the order in the path. Retrofit matches by name and URL-encodes
     * each value, so a "/" inside a serial stays within one segment.
     */
    @GET("core/v2/report/ap-wireless/{filter_per_day}/board/{board_serial}/ap/{board_wireless_serial}/sensor/{sensor_id}")
    Call<BoardReportSensorDetailResponse> getApWirelessReport(@Path("filter_per_day") String filterPerDay, @Path("board_serial") String boardSerial, @Path("board_wireless_serial") String boardWirelessSerial, @Path("sensor_id") int sensorId);

    @POST("core/v2/ap-wireless/add-ap")
    Call<CreateWirelessSensorGroupResponse> addApWireless(@retrofit2.http.Body CreateSensorWirelessGroupRequest request);

    @DELETE("core/v2/ap-wireless/delete/{ap_wireless_serial}")
    Call<Unit> deleteApWireless(@Path("ap_wireless_serial") String wirelessSerial);
}
