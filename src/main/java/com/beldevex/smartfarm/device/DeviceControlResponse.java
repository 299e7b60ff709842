/*
 * Models the JSON answer of a device-control request for Gson: a top-level "data" list whose
 * entries each pair a project, a board and the board's control settings, and each setting carries
 * nested auto, custom and schedule configuration objects. Every class follows one pattern: a full
 * constructor stores each argument, a mask constructor nulls chosen arguments and delegates to it,
 * and the no-arg constructor passes a mask with every bit set so that all fields start null. Gson
 * can then fill the annotated fields reflectively, and any key missing from the JSON stays null.
 * equals, hashCode and toString cover every field of each class, and DeviceControlConfigAuto can
 * also be written to and read back from an Android Parcel.
 */
package com.beldevex.smartfarm.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.beldevex.smartfarm.model.dataObject.DeviceCustomSetting;
import com.beldevex.smartfarm.model.dataObject.DeviceScheduleSetting;
import com.beldevex.smartfarm.sensor.dto.UnitBean;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Root object of the response; its single field is what callers reach through getData, and value
 * equality goes down through every nested class below.
 */
public final class DeviceControlResponse {

    /**
     * Holds the array under the JSON key "data"; it is null when the key is absent or null, and an
     * empty JSON array gives an empty list, so callers must check for null before iterating.
     */
    @SerializedName("data")
    private final ArrayList<DeviceControlData> data;


    public DeviceControlResponse() {
        // Mask 1 sets the only bit there is, so the delegated call discards the null data argument
        // anyway and the field starts null until Gson overwrites it.
        this(null, 1, null);
    }

    public DeviceControlResponse(ArrayList<DeviceControlData> data) {
        this.data = data;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null
    public DeviceControlResponse(ArrayList<DeviceControlData> data, int mask, DefaultConstructorMarker marker) {
        // Worked case: with mask 1 a non-null list passed here is still dropped and the field is
        // null; with mask 0 the list is stored as given. The marker argument is never read.
        this((mask & 1) != 0 ? null : data);
    }

    public final ArrayList<DeviceControlData> getData() {
        // Returns the stored list reference itself, so a caller that adds or removes entries
        // changes what this response holds.
        return data;
    }

    @Override
    public boolean equals(Object o) {
        // Checks identity first, then rejects null and other types through instanceof;
        // Intrinsics.areEqual treats two null lists as equal and otherwise calls ArrayList.equals,
        // which compares elements in order using DeviceControlData.equals.
        if (this != o) {
            if (o instanceof DeviceControlResponse) {
                DeviceControlResponse other = (DeviceControlResponse) o;
                if (Intrinsics.areEqual(data, other.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ArrayList<DeviceControlData> data = this.data;
        // A null list hashes to 0; otherwise the list's own hash combines its elements' hashes in
        // order, which matches the element-wise equality above.
        return data != null ? data.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Concatenation calls the list's toString, which in turn calls every nested toString down
        // to the schedule configs, so the output grows with the number of settings.
        return "DeviceControlResponse(data=" + data + ")";
    }

    /**
     * One entry of the response list: project metadata, the board the project uses, and the
     * control settings for that board's slots.
     */
    public static final class DeviceControlData {
        @SerializedName("project")

        private final DeviceControlProject project;

        @SerializedName("board")

        private final DeviceControlBoard board;

        @SerializedName("settings")

        private final ArrayList<DeviceControlSetting> settings;

        public DeviceControlData() {
            // Mask 7 is binary 111, one bit for each of the three parameters, so project, board
            // and settings all start null.
            this(null, null, null, 7, null);
        }

        public DeviceControlData(DeviceControlProject project, DeviceControlBoard board, ArrayList<DeviceControlSetting> settings) {
            this.project = project;
            this.board = board;
            this.settings = settings;
        }

        public DeviceControlData(DeviceControlProject project, DeviceControlBoard board, ArrayList<DeviceControlSetting> settings, int mask, DefaultConstructorMarker marker) {
            // Bit 1 maps to project, bit 2 to board, bit 4 to settings; for example, mask 2 with
            // arguments p, b, s stores p, null, s.
            this((mask & 1) != 0 ? null : project, (mask & 2) != 0 ? null : board, (mask & 4) != 0 ? null : settings);
        }

        public final DeviceControlBoard getBoard() {
            return board;
        }

        public final ArrayList<DeviceControlSetting> getSettings() {
            // Returns the stored list or null when the "settings" key was missing, so iterating it
            // needs a null check first.
            return settings;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DeviceControlData) {
                    DeviceControlData other = (DeviceControlData) o;
                    // The three comparisons run in declaration order and stop at the first
                    // mismatch; each one is null-safe and uses the nested class's field-by-field
                    // equals.
                    if (Intrinsics.areEqual(project, other.project) && Intrinsics.areEqual(board, other.board)
                            && Intrinsics.areEqual(settings, other.settings)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            DeviceControlProject project = this.project;
            // Folds the fields as ((h(project) * 31) + h(board)) * 31 + h(settings), with 0 for
            // null; for example, project and board null with an empty settings list gives 0 * 31 +
            // 0, times 31, plus 1 (an empty list hashes to 1), which is 1.
            int result = (project != null ? project.hashCode() : 0) * 31;
            DeviceControlBoard board = this.board;
            result = (result + (board != null ? board.hashCode() : 0)) * 31;
            ArrayList<DeviceControlSetting> settings = this.settings;
            return result + (settings != null ? settings.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Lists all three fields in declaration order; nested values print through their own
            // toString.
            return "DeviceControlData(project=" + project + ", board=" + board + ", settings=" + settings + ")";
        }
    }

    /**
     * Project metadata as the server sends it; ids are boxed Integers so a missing key reads as
     * null rather than being confused with 0.
     */
    public static final class DeviceControlProject {

        @SerializedName("id")
        private final Integer id;

        @SerializedName("name")
        private final String name;

        @SerializedName("organization_id")

        private final Integer organizationId;

        @SerializedName("project_type_id")

        private final Integer projectTypeId;

        @SerializedName("user_id")

        private final Integer userId;

        @SerializedName("created_by")

        private final String createdBy;

        /**
         * Dates are kept as the raw JSON strings; nothing in this class parses or checks their
         * format.
         */
        @SerializedName("created_date")

        private final String createdDate;

        @SerializedName("last_modified_by")

        private final String lastModifiedBy;

        @SerializedName("last_modified_date")

        private final String lastModifiedDate;

        public DeviceControlProject() {
            // 511 is 0x1FF, the nine low bits set, one per parameter, so all nine fields start
            // null.
            this(null, null, null, null, null, null, null, null, null, 511, null);
        }

        public DeviceControlProject(Integer id, String name, Integer organizationId, Integer projectTypeId, Integer userId, String createdBy, String createdDate, String lastModifiedBy, String lastModifiedDate) {
            this.id = id;
            this.name = name;
            this.organizationId = organizationId;
            this.projectTypeId = projectTypeId;
            this.userId = userId;
            this.createdBy = createdBy;
            this.createdDate = createdDate;
            this.lastModifiedBy = lastModifiedBy;
            this.lastModifiedDate = lastModifiedDate;
        }

        public DeviceControlProject(Integer id, String name, Integer organizationId, Integer projectTypeId, Integer userId, String createdBy, String createdDate, String lastModifiedBy, String lastModifiedDate, int mask, DefaultConstructorMarker marker) {
            // The last operand tests (mask & 0x100) == 0 with its branches swapped, which has the
            // same effect as the other eight; for example, mask 0x100 nulls only lastModifiedDate
            // and mask 0x11 nulls id and userId.
            this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : organizationId,
                    (mask & 8) != 0 ? null : projectTypeId, (mask & 0x10) != 0 ? null : userId, (mask & 0x20) != 0 ? null : createdBy,
                    (mask & 0x40) != 0 ? null : createdDate, (mask & 0x80) != 0 ? null : lastModifiedBy, (mask & 0x100) == 0 ? lastModifiedDate : null);
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DeviceControlProject) {
                    DeviceControlProject other = (DeviceControlProject) o;
                    // Integer and String fields are compared through equals, not by reference, so
                    // boxed ids above the small-value cache still compare by value.
                    if (Intrinsics.areEqual(id, other.id) && Intrinsics.areEqual(name, other.name)
                            && Intrinsics.areEqual(organizationId, other.organizationId)
                            && Intrinsics.areEqual(projectTypeId, other.projectTypeId)
                            && Intrinsics.areEqual(userId, other.userId) && Intrinsics.areEqual(createdBy, other.createdBy)
                            && Intrinsics.areEqual(createdDate, other.createdDate)
                            && Intrinsics.areEqual(lastModifiedBy, other.lastModifiedBy)
                            && Intrinsics.areEqual(lastModifiedDate, other.lastModifiedDate)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Integer id = this.id;
            // Each step multiplies the running total by 31 before adding the next field, so field
            // order matters; for example, with only lastModifiedBy set to a string s, the hash is
            // s.hashCode() * 31, while with only lastModifiedDate set to s it is s.hashCode().
            int result = (id != null ? id.hashCode() : 0) * 31;
            String name = this.name;
            result = (result + (name != null ? name.hashCode() : 0)) * 31;
            Integer organizationId = this.organizationId;
            result = (result + (organizationId != null ? organizationId.hashCode() : 0)) * 31;
            Integer projectTypeId = this.projectTypeId;
            result = (result + (projectTypeId != null ? projectTypeId.hashCode() : 0)) * 31;
            Integer userId = this.userId;
            result = (result + (userId != null ? userId.hashCode() : 0)) * 31;
            String createdBy = this.createdBy;
            result = (result + (createdBy != null ? createdBy.hashCode() : 0)) * 31;
            String createdDate = this.createdDate;
            result = (result + (createdDate != null ? createdDate.hashCode() : 0)) * 31;
            String lastModifiedBy = this.lastModifiedBy;
            result = (result + (lastModifiedBy != null ? lastModifiedBy.hashCode() : 0)) * 31;
            String lastModifiedDate = this.lastModifiedDate;
            return result + (lastModifiedDate != null ? lastModifiedDate.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Prints all nine fields in declaration order, null values as "null".
            return "DeviceControlProject(id=" + id + ", name=" + name + ", organizationId=" + organizationId + ", projectTypeId=" + projectTypeId
                    + ", userId=" + userId + ", createdBy=" + createdBy + ", createdDate=" + createdDate + ", lastModifiedBy=" + lastModifiedBy
                    + ", lastModifiedDate=" + lastModifiedDate + ")";
        }
    }

    /**
     * The board entry of a DeviceControlData; only its serial has a getter here, and the other
     * fields take part in equality and printing alone.
     */
    public static final class DeviceControlBoard {

        @SerializedName("id")
        private final Integer id;

        @SerializedName("project_id")
        private final Integer projectId;

        @SerializedName("board_id")
        private final Integer boardId;

        @SerializedName("serial")
        private final String serial;

        @SerializedName("name")
        private final String name;

        @SerializedName("slot")
        private final Integer slot;

        public DeviceControlBoard() {
            // 63 is binary 111111, one bit for each of the six parameters, so every field starts
            // null.
            this(null, null, null, null, null, null, 63, null);
        }

        public DeviceControlBoard(Integer id, Integer projectId, Integer boardId, String serial, String name, Integer slot) {
            this.id = id;
            this.projectId = projectId;
            this.boardId = boardId;
            this.serial = serial;
            this.name = name;
            this.slot = slot;
        }

        public DeviceControlBoard(Integer id, Integer projectId, Integer boardId, String serial, String name, Integer slot, int mask, DefaultConstructorMarker marker) {
            // For example, mask 0x08 nulls only serial and mask 0x30 nulls name and slot while the
            // first four arguments pass through.
            this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : projectId, (mask & 4) != 0 ? null : boardId,
                    (mask & 8) != 0 ? null : serial, (mask & 0x10) != 0 ? null : name, (mask & 0x20) != 0 ? null : slot);
        }

        public final String getSerial() {
            // Returns null when the "serial" key was absent from the board object.
            return serial;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DeviceControlBoard) {
                    DeviceControlBoard other = (DeviceControlBoard) o;
                    // Compares the six fields in declaration order and stops at the first
                    // difference; null equals only null.
                    if (Intrinsics.areEqual(id, other.id) && Intrinsics.areEqual(projectId, other.projectId)
                            && Intrinsics.areEqual(boardId, other.boardId) && Intrinsics.areEqual(serial, other.serial)
                            && Intrinsics.areEqual(name, other.name) && Intrinsics.areEqual(slot, other.slot)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Integer id = this.id;
            // Worked case: with every field null except slot = 2, each step adds 0 and multiplies
            // by 31, leaving 0, and the last step adds Integer.hashCode(2), which is 2, so the
            // result is 2.
            int result = (id != null ? id.hashCode() : 0) * 31;
            Integer projectId = this.projectId;
            result = (result + (projectId != null ? projectId.hashCode() : 0)) * 31;
            Integer boardId = this.boardId;
            result = (result + (boardId != null ? boardId.hashCode() : 0)) * 31;
            String serial = this.serial;
            result = (result + (serial != null ? serial.hashCode() : 0)) * 31;
            String name = this.name;
            result = (result + (name != null ? name.hashCode() : 0)) * 31;
            Integer slot = this.slot;
            return result + (slot != null ? slot.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "DeviceControlBoard(id=" + id + ", projectId=" + projectId + ", boardId=" + boardId + ", serial=" + serial + ", name="
                    + name + ", slot=" + slot + ")";
        }
    }

    /**
     * Settings of one control slot on a board; it holds the auto, custom and schedule
     * configurations side by side, and nothing in this class checks which of them is filled or
     * ties one to the type string.
     */
    public static final class DeviceControlSetting {

        @SerializedName("device_control_id")
        private final Integer deviceControlId;

        @SerializedName("project_board_id")
        private final Integer projectBoardId;

        @SerializedName("slot")
        private final Integer slot;

        @SerializedName("type")
        private final String type;

        /**
         * Nested JSON object under "config_auto"; Gson builds it as a DeviceControlConfigAuto, and
         * it stays null when the key is absent.
         */
        @SerializedName("config_auto")
        private final DeviceControlConfigAuto configAuto;

        @SerializedName("config_sensor_id")
        private final Integer configSensorId;

        /**
         * The custom and schedule configs use bean classes from the model package, so their JSON
         * shape follows those classes' own annotations.
         */
        @SerializedName("config_custom")
        private final DeviceCustomSetting.ConfigCustomBean configCustom;

        @SerializedName("config_schedule")
        private final DeviceScheduleSetting.ConfigScheduleBean configSchedule;

        @SerializedName("created_by")
        private final String createdBy;

        @SerializedName("created_date")
        private final String createdDate;

        @SerializedName("last_modified_by")
        private final String lastModifiedBy;

        @SerializedName("last_modified_date")
        private final String lastModifiedDate;

        @SerializedName("id")
        private final Integer id;

        @SerializedName("device_id")
        private final Integer deviceId;

        @SerializedName("board_id")
        private final Integer boardId;

        /**
         * The name is a UnitBean, deserialized by Gson as a nested object. Its equality and hash
         * come from its own class.
         */
        @SerializedName("name")
        private final UnitBean name;

        @SerializedName("status")
        private final String status;

        @SerializedName("kafka_topic")
        private final String kafkaTopic;

        /**
         * Boxed so that a missing key can be told apart from an explicit 0; getScheduleMax maps
         * the null case to -1.
         */
        @SerializedName("config_schedule_max")
        private final Integer configScheduleMax;

        public DeviceControlSetting() {
            // 524287 is 2^19 - 1 (0x7FFFF), nineteen set bits, one for each field, so every field
            // starts null.
            this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 524287, null);
        }

        public DeviceControlSetting(Integer deviceControlId, Integer projectBoardId, Integer slot, String type, DeviceControlConfigAuto configAuto, Integer configSensorId, DeviceCustomSetting.ConfigCustomBean configCustom, DeviceScheduleSetting.ConfigScheduleBean configSchedule, String createdBy, String createdDate, String lastModifiedBy, String lastModifiedDate, Integer id, Integer deviceId, Integer boardId, UnitBean name, String status, String kafkaTopic, Integer configScheduleMax) {
            this.deviceControlId = deviceControlId;
            this.projectBoardId = projectBoardId;
            this.slot = slot;
            this.type = type;
            this.configAuto = configAuto;
            this.configSensorId = configSensorId;
            this.configCustom = configCustom;
            this.configSchedule = configSchedule;
            this.createdBy = createdBy;
            this.createdDate = createdDate;
            this.lastModifiedBy = lastModifiedBy;
            this.lastModifiedDate = lastModifiedDate;
            this.id = id;
            this.deviceId = deviceId;
            this.boardId = boardId;
            this.name = name;
            this.status = status;
            this.kafkaTopic = kafkaTopic;
            this.configScheduleMax = configScheduleMax;
        }

        public DeviceControlSetting(Integer deviceControlId, Integer projectBoardId, Integer slot, String type, DeviceControlConfigAuto configAuto, Integer configSensorId, DeviceCustomSetting.ConfigCustomBean configCustom, DeviceScheduleSetting.ConfigScheduleBean configSchedule, String createdBy, String createdDate, String lastModifiedBy, String lastModifiedDate, Integer id, Integer deviceId, Integer boardId, UnitBean name, String status, String kafkaTopic, Integer configScheduleMax, int mask, DefaultConstructorMarker marker) {
            // Bit k nulls the parameter at zero-based position k; for example, 0x1000 is bit 12
            // and nulls id, the thirteenth parameter, and 0x40000 is bit 18 and nulls
            // configScheduleMax, the last.
            this((mask & 1) != 0 ? null : deviceControlId, (mask & 2) != 0 ? null : projectBoardId, (mask & 4) != 0 ? null : slot,
                    (mask & 8) != 0 ? null : type, (mask & 0x10) != 0 ? null : configAuto, (mask & 0x20) != 0 ? null : configSensorId,
                    (mask & 0x40) != 0 ? null : configCustom, (mask & 0x80) != 0 ? null : configSchedule, (mask & 0x100) != 0 ? null : createdBy,
                    (mask & 0x200) != 0 ? null : createdDate, (mask & 0x400) != 0 ? null : lastModifiedBy, (mask & 0x800) != 0 ? null : lastModifiedDate,
                    (mask & 0x1000) != 0 ? null : id, (mask & 0x2000) != 0 ? null : deviceId,
                    (mask & 0x4000) != 0 ? null : boardId, (mask & 0x8000) != 0 ? null : name,
                    (mask & 0x10000) != 0 ? null : status, (mask & 0x20000) != 0 ? null : kafkaTopic,
                    (mask & 0x40000) != 0 ? null : configScheduleMax);
        }

        public final DeviceControlConfigAuto getConfigAuto() {
            return configAuto;
        }

        public final DeviceCustomSetting.ConfigCustomBean getConfigCustom() {
            return configCustom;
        }

        public final DeviceScheduleSetting.ConfigScheduleBean getConfigSchedule() {
            return configSchedule;
        }

        public final String getType() {
            // Returns the raw "type" string without checking it against any fixed set of values.
            return type;
        }

        /**
         * The most time windows the channel's schedule takes; -1 when the key is absent.
         */
        public final int getScheduleMax() {
            // The null check runs before unboxing, so a missing value returns -1 instead of
            // throwing NullPointerException; a stored 4 returns 4.
            return configScheduleMax != null ? configScheduleMax : -1;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DeviceControlSetting) {
                    DeviceControlSetting other = (DeviceControlSetting) o;
                    // All 19 fields take part. configAuto is compared through its own equals, the
                    // custom and schedule configs by identity.
                    if (Intrinsics.areEqual(deviceControlId, other.deviceControlId)
                            && Intrinsics.areEqual(projectBoardId, other.projectBoardId)
                            && Intrinsics.areEqual(slot, other.slot) && Intrinsics.areEqual(type, other.type)
                            && Intrinsics.areEqual(configAuto, other.configAuto)
                            && Intrinsics.areEqual(configSensorId, other.configSensorId)
                            && Intrinsics.areEqual(configCustom, other.configCustom)
                            && Intrinsics.areEqual(configSchedule, other.configSchedule)
                            && Intrinsics.areEqual(createdBy, other.createdBy)
                            && Intrinsics.areEqual(createdDate, other.createdDate)
                            && Intrinsics.areEqual(lastModifiedBy, other.lastModifiedBy)
                            && Intrinsics.areEqual(lastModifiedDate, other.lastModifiedDate)
                            && Intrinsics.areEqual(id, other.id) && Intrinsics.areEqual(deviceId, other.deviceId)
                            && Intrinsics.areEqual(boardId, other.boardId) && Intrinsics.areEqual(name, other.name)
                            && Intrinsics.areEqual(status, other.status) && Intrinsics.areEqual(kafkaTopic, other.kafkaTopic)
                            && Intrinsics.areEqual(configScheduleMax, other.configScheduleMax)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Integer deviceControlId = this.deviceControlId;
            // Hashes the same nineteen fields in the same order as the constructor and equals;
            // adding or removing a field means updating the full constructor, the mask constructor
            // and its bit values, equals, hashCode and toString together.
            int result = (deviceControlId != null ? deviceControlId.hashCode() : 0) * 31;
            Integer projectBoardId = this.projectBoardId;
            result = (result + (projectBoardId != null ? projectBoardId.hashCode() : 0)) * 31;
            Integer slot = this.slot;
            result = (result + (slot != null ? slot.hashCode() : 0)) * 31;
            String type = this.type;
            result = (result + (type != null ? type.hashCode() : 0)) * 31;
            DeviceControlConfigAuto configAuto = this.configAuto;
            result = (result + (configAuto != null ? configAuto.hashCode() : 0)) * 31;
            Integer configSensorId = this.configSensorId;
            result = (result + (configSensorId != null ? configSensorId.hashCode() : 0)) * 31;
            DeviceCustomSetting.ConfigCustomBean configCustom = this.configCustom;
            result = (result + (configCustom != null ? configCustom.hashCode() : 0)) * 31;
            DeviceScheduleSetting.ConfigScheduleBean configSchedule = this.configSchedule;
            result = (result + (configSchedule != null ? configSchedule.hashCode() : 0)) * 31;
            String createdBy = this.createdBy;
            result = (result + (createdBy != null ? createdBy.hashCode() : 0)) * 31;
            String createdDate = this.createdDate;
            result = (result + (createdDate != null ? createdDate.hashCode() : 0)) * 31;
            String lastModifiedBy = this.lastModifiedBy;
            result = (result + (lastModifiedBy != null ? lastModifiedBy.hashCode() : 0)) * 31;
            String lastModifiedDate = this.lastModifiedDate;
            result = (result + (lastModifiedDate != null ? lastModifiedDate.hashCode() : 0)) * 31;
            Integer id = this.id;
            result = (result + (id != null ? id.hashCode() : 0)) * 31;
            Integer deviceId = this.deviceId;
            result = (result + (deviceId != null ? deviceId.hashCode() : 0)) * 31;
            Integer boardId = this.boardId;
            result = (result + (boardId != null ? boardId.hashCode() : 0)) * 31;
            UnitBean name = this.name;
            result = (result + (name != null ? name.hashCode() : 0)) * 31;
            String status = this.status;
            result = (result + (status != null ? status.hashCode() : 0)) * 31;
            String kafkaTopic = this.kafkaTopic;
            result = (result + (kafkaTopic != null ? kafkaTopic.hashCode() : 0)) * 31;
            Integer configScheduleMax = this.configScheduleMax;
            return result + (configScheduleMax != null ? configScheduleMax.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Prints every field, nested configs and the name through their own toString.
            return "DeviceControlSetting(deviceControlId=" + deviceControlId + ", projectBoardId=" + projectBoardId + ", slot=" + slot + ", type=" + type
                    + ", configAuto=" + configAuto + ", configSensorId=" + configSensorId + ", configCustom=" + configCustom + ", configSchedule=" + configSchedule
                    + ", createdBy=" + createdBy + ", createdDate=" + createdDate + ", lastModifiedBy=" + lastModifiedBy + ", lastModifiedDate=" + lastModifiedDate
                    + ", id=" + id + ", deviceId=" + deviceId + ", boardId=" + boardId + ", name=" + name + ", status=" + status
                    + ", kafkaTopic=" + kafkaTopic + ", configScheduleMax=" + configScheduleMax + ")";
        }
    }

    /**
     * Threshold-style automatic configuration: a sensor id, start and finish strings, a float
     * value, a status and a serial; it implements Parcelable so that it can be written to an
     * Android Parcel and rebuilt from one.
     */
    public static final class DeviceControlConfigAuto implements Parcelable {

        @SerializedName("sensor_id")
        private final Integer sensorId;

        @SerializedName("start")
        private final String start;

        @SerializedName("finish")
        private final String finish;

        /**
         * Read from the JSON key "val"; a Float box so that an absent value stays null.
         */
        @SerializedName("val")
        private final Float value;

        @SerializedName("status")
        private final String status;

        @SerializedName("ap_serial")
        private final String apSerial;

        public DeviceControlConfigAuto() {
            // Mask 63 sets six bits, one per parameter, so all six fields start null.
            this(null, null, null, null, null, null, 63, null);
        }

        public DeviceControlConfigAuto(Integer sensorId, String start, String finish, Float value, String status, String apSerial) {
            this.sensorId = sensorId;
            this.start = start;
            this.finish = finish;
            this.value = value;
            this.status = status;
            this.apSerial = apSerial;
        }

        public DeviceControlConfigAuto(Integer sensorId, String start, String finish, Float value, String status, String apSerial, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : sensorId, (mask & 2) != 0 ? null : start, (mask & 4) != 0 ? null : finish,
                    (mask & 8) != 0 ? null : value, (mask & 0x10) != 0 ? null : status, (mask & 0x20) != 0 ? null : apSerial);
        }

        private DeviceControlConfigAuto(Parcel in) {
            // Reads fields in exactly the order writeToParcel writes them; readValue is used for
            // the boxed Integer and Float because it restores null through the type tag writeValue
            // stores, and readString also returns null for a null string. Changing either order
            // alone breaks unmarshalling.
            this((Integer) in.readValue(Integer.class.getClassLoader()), in.readString(), in.readString(),
                    (Float) in.readValue(Float.class.getClassLoader()), in.readString(), in.readString());
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must stay sensorId, start, finish, value, status, apSerial to match the
            // Parcel constructor.
            dest.writeValue(sensorId);
            dest.writeString(start);
            dest.writeString(finish);
            dest.writeValue(value);
            dest.writeString(status);
            dest.writeString(apSerial);
        }

        /**
         * Android looks up a public static CREATOR field to unmarshal a Parcelable;
         * createFromParcel delegates to the private Parcel constructor.
         */
        public static final Parcelable.Creator<DeviceControlConfigAuto> CREATOR = new Parcelable.Creator<DeviceControlConfigAuto>() {
            public DeviceControlConfigAuto createFromParcel(Parcel in) {
                return new DeviceControlConfigAuto(in);
            }

            public DeviceControlConfigAuto[] newArray(int size) {
                // Returns an array of the requested size filled with nulls, which the platform
                // fills when reading typed arrays.
                return new DeviceControlConfigAuto[size];
            }
        };

        public final String getApSerial() {
            return apSerial;
        }

        public final Integer getSensorId() {
            return sensorId;
        }

        public final String getStatus() {
            return status;
        }

        public final Float getValue() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DeviceControlConfigAuto) {
                    DeviceControlConfigAuto other = (DeviceControlConfigAuto) o;
                    // value is compared with Float.equals, so two NaN values count as equal and
                    // 0.0f differs from -0.0f, unlike the primitive == comparison.
                    if (Intrinsics.areEqual(sensorId, other.sensorId) && Intrinsics.areEqual(start, other.start)
                            && Intrinsics.areEqual(finish, other.finish) && Intrinsics.areEqual(value, other.value)
                            && Intrinsics.areEqual(status, other.status) && Intrinsics.areEqual(apSerial, other.apSerial)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Integer sensorId = this.sensorId;
            int result = (sensorId != null ? sensorId.hashCode() : 0) * 31;
            String start = this.start;
            result = (result + (start != null ? start.hashCode() : 0)) * 31;
            String finish = this.finish;
            result = (result + (finish != null ? finish.hashCode() : 0)) * 31;
            Float value = this.value;
            // Float.hashCode is based on the float's bit pattern, so 0.0f and -0.0f hash
            // differently, which stays consistent with Float.equals above.
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            String status = this.status;
            result = (result + (status != null ? status.hashCode() : 0)) * 31;
            String apSerial = this.apSerial;
            return result + (apSerial != null ? apSerial.hashCode() : 0);
        }

        @Override
        public String toString() {
            // The label "value" is printed for the field whose JSON key is "val".
            return "DeviceControlConfigAuto(sensorId=" + sensorId + ", start=" + start + ", finish=" + finish + ", value=" + value
                    + ", status=" + status + ", apSerial=" + apSerial + ")";
        }
    }

    /**
     * Wraps a single status string in a value type with equality on that string.
     */
    public static final class DeviceControlConfigCustom {

        @SerializedName("status")
        private final String status;

        public DeviceControlConfigCustom() {
            // Mask 1 nulls the only parameter, so status starts null.
            this(null, 1, null);
        }

        public DeviceControlConfigCustom(String status) {
            this.status = status;
        }

        public DeviceControlConfigCustom(String status, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : status);
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DeviceControlConfigCustom) {
                    DeviceControlConfigCustom other = (DeviceControlConfigCustom) o;
                    if (Intrinsics.areEqual(status, other.status)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String status = this.status;
            // With one field, the hash is the status string's hash, or 0 when status is null.
            return status != null ? status.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "DeviceControlConfigCustom(status=" + status + ")";
        }
    }

    /**
     * Schedule shape with day flags, a status and a list of time entries.
     */
    public static final class DeviceControlConfigSchedule {

        @SerializedName("day")
        private final DeviceControlConfigScheduleDay day;

        @SerializedName("status")
        private final String status;

        /**
         * The element type is Object, so Gson chooses each element's class from the JSON itself:
         * numbers become Double, strings String, objects maps and arrays lists, and callers must
         * check types before casting.
         */
        @SerializedName("time")
        private final ArrayList<Object> time;

        public DeviceControlConfigSchedule() {
            // Mask 7 covers day, status and the time list, so all three start null.
            this(null, null, null, 7, null);
        }

        public DeviceControlConfigSchedule(DeviceControlConfigScheduleDay day, String status, ArrayList<Object> listTime) {
            this.day = day;
            this.status = status;
            this.time = listTime;
        }

        public DeviceControlConfigSchedule(DeviceControlConfigScheduleDay day, String status, ArrayList<Object> listTime, int mask, DefaultConstructorMarker marker) {
            // The third parameter is called listTime but is stored in time; bit 4 nulls it, so
            // mask 4 keeps day and status and drops the list.
            this((mask & 1) != 0 ? null : day, (mask & 2) != 0 ? null : status, (mask & 4) != 0 ? null : listTime);
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DeviceControlConfigSchedule) {
                    DeviceControlConfigSchedule other = (DeviceControlConfigSchedule) o;
                    if (Intrinsics.areEqual(day, other.day) && Intrinsics.areEqual(status, other.status)
                            && Intrinsics.areEqual(time, other.time)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            DeviceControlConfigScheduleDay day = this.day;
            int result = (day != null ? day.hashCode() : 0) * 31;
            String status = this.status;
            result = (result + (status != null ? status.hashCode() : 0)) * 31;
            ArrayList<Object> time = this.time;
            return result + (time != null ? time.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Prints the time list under the label "listTime", not under the field name or the
            // JSON key "time".
            return "DeviceControlConfigSchedule(day=" + day + ", status=" + status + ", listTime=" + time + ")";
        }
    }

    /**
     * Seven nullable Boolean flags for the days; null, true and false are three distinct states,
     * and a missing key reads as null rather than false.
     */
    public static final class DeviceControlConfigScheduleDay {

        @SerializedName("mon")
        private final Boolean mon;

        @SerializedName("tue")
        private final Boolean tue;

        /**
         * Gson matches keys literally, so this annotation must keep the exact spelling the JSON
         * uses for the field to be filled.
         */
        @SerializedName("wen")
        private final Boolean wen;

        @SerializedName("thu")
        private final Boolean thu;

        @SerializedName("fri")
        private final Boolean fri;

        @SerializedName("sat")
        private final Boolean sat;

        @SerializedName("sun")
        private Boolean sun;

        public DeviceControlConfigScheduleDay() {
            // 127 is binary 1111111, one bit per day, so all seven flags start null.
            this(null, null, null, null, null, null, null, 127, null);
        }

        public DeviceControlConfigScheduleDay(Boolean mon, Boolean tue, Boolean wen, Boolean thu, Boolean fri, Boolean sat, Boolean sun) {
            this.mon = mon;
            this.tue = tue;
            this.wen = wen;
            this.thu = thu;
            this.fri = fri;
            this.sat = sat;
            this.sun = sun;
        }

        public DeviceControlConfigScheduleDay(Boolean mon, Boolean tue, Boolean wen, Boolean thu, Boolean fri, Boolean sat, Boolean sun, int mask, DefaultConstructorMarker marker) {
            // Bits run mon = 1 through sun = 0x40 in parameter order; for example, mask 0x40 nulls
            // only sun and mask 0x60 nulls sat and sun.
            this((mask & 1) != 0 ? null : mon, (mask & 2) != 0 ? null : tue, (mask & 4) != 0 ? null : wen,
                    (mask & 8) != 0 ? null : thu, (mask & 0x10) != 0 ? null : fri, (mask & 0x20) != 0 ? null : sat,
                    (mask & 0x40) != 0 ? null : sun);
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DeviceControlConfigScheduleDay) {
                    DeviceControlConfigScheduleDay other = (DeviceControlConfigScheduleDay) o;
                    // Boolean.equals means a null flag never equals an explicit false, so two
                    // schedules that differ only by a missing versus false day are unequal.
                    if (Intrinsics.areEqual(mon, other.mon) && Intrinsics.areEqual(tue, other.tue)
                            && Intrinsics.areEqual(wen, other.wen) && Intrinsics.areEqual(thu, other.thu)
                            && Intrinsics.areEqual(fri, other.fri) && Intrinsics.areEqual(sat, other.sat)
                            && Intrinsics.areEqual(sun, other.sun)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Boolean mon = this.mon;
            // Boolean hashes to 1231 for true and 1237 for false, and null gives 0; for example,
            // only sun = true gives 1231, and only sun = false gives 1237.
            int result = (mon != null ? mon.hashCode() : 0) * 31;
            Boolean tue = this.tue;
            result = (result + (tue != null ? tue.hashCode() : 0)) * 31;
            Boolean wen = this.wen;
            result = (result + (wen != null ? wen.hashCode() : 0)) * 31;
            Boolean thu = this.thu;
            result = (result + (thu != null ? thu.hashCode() : 0)) * 31;
            Boolean fri = this.fri;
            result = (result + (fri != null ? fri.hashCode() : 0)) * 31;
            Boolean sat = this.sat;
            result = (result + (sat != null ? sat.hashCode() : 0)) * 31;
            Boolean sun = this.sun;
            return result + (sun != null ? sun.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Prints all seven flags in declaration order, with null shown as "null".
            return "DeviceControlConfigScheduleDay(mon=" + mon + ", tue=" + tue + ", wen=" + wen + ", thu=" + thu + ", fri=" + fri
                    + ", sat=" + sat + ", sun=" + sun + ")";
        }
    }
}
