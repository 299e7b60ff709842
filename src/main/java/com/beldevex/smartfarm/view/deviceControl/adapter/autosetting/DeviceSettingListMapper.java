/*
 * Turns device auto-setting data into list items for the settings screen, lets later user picks
 * edit those items in place, and reads them back to build a device setting request. buildListItems
 * appends a header, sensor group and bottom item for wireless data, or a sensor item and bottom
 * item for board data, or only an empty-sensor item when there is nothing to pick. The apply
 * methods then change the selected access point, sensor and value on the items already in the
 * list. buildSensorItem runs last: it finds the item whose selection is valid and copies its
 * access point serial, sensor ID and value into the request.
 */
package com.beldevex.smartfarm.view.deviceControl.adapter.autosetting;

import com.beldevex.smartfarm.http.FloatFormatter;
import com.beldevex.smartfarm.http.RoleController;
import com.beldevex.smartfarm.device.AutoDeviceData;
import com.beldevex.smartfarm.device.AutoDeviceSettingData;
import com.beldevex.smartfarm.device.AutoDeviceWirelessSettingData;
import com.beldevex.smartfarm.device.DeviceSettingRequest;
import com.beldevex.smartfarm.device.DeviceSettingRequestActive;
import com.beldevex.smartfarm.device.DeviceSettingRequestActiveAutoConfig;
import com.beldevex.smartfarm.sensor.dto.BoardReportWireless;
import com.beldevex.smartfarm.sensor.dto.BoardReportWirelessSensors;
import com.beldevex.smartfarm.sensor.dto.BoardSensor;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Builds and updates the auto setting list items and builds the setting request from them.
 */
public final class DeviceSettingListMapper implements Mapping<CopyOnWriteArrayList<AutoDeviceSetting>, CopyOnWriteArrayList<AutoDeviceSetting>> {
    /**
     * Items are appended to the given listItem, which is then returned, so calling this twice on
     * one list adds a second set of items. The response type picks the branch: wireless data
     * builds header, sensor group and bottom items, while board data builds a sensor item and
     * bottom item.
     */
    @Override
    public CopyOnWriteArrayList<AutoDeviceSetting> buildListItems(AutoDeviceData baseDeviceSettingResponse, CopyOnWriteArrayList<AutoDeviceSetting> listItem, RoleController rolesControlManager) {
        // Stays false on any path that has no auto-config status to read.
        boolean isWarning = false;

        // instanceof is false for null, so a null response matches neither type and reaches the
        // final else, which returns the list unchanged.
        boolean isDataFromSetting = baseDeviceSettingResponse instanceof AutoDeviceSettingData;
        boolean isDataFromWireless = baseDeviceSettingResponse instanceof AutoDeviceWirelessSettingData;

        if (isDataFromWireless) {
            boolean isEmpty = true;

            AutoDeviceWirelessSettingData data = (AutoDeviceWirelessSettingData) baseDeviceSettingResponse;

            // keep only access points that have sensors
            List<BoardReportWireless> filterSensorNotEmpty = new ArrayList<BoardReportWireless>();
            // A null access point list is treated like an empty one and leads to the empty-sensor
            // item.
            if (data.getApWireless() != null) {
                for (BoardReportWireless lItem : data.getApWireless()) {
                    ArrayList<BoardReportWirelessSensors> sensor = lItem.getSensors();
                    // An access point whose sensor list is null or empty is dropped. Every entry
                    // kept therefore has at least one sensor, which makes the later get(0) calls
                    // on the first entry's sensors succeed.
                    if (!(sensor == null || sensor.isEmpty())) {
                        filterSensorNotEmpty.add(lItem);
                    }
                }
            }

            if (!filterSensorNotEmpty.isEmpty()) {
                isEmpty = false;
            }

            // With no usable access point, only the empty-sensor item is added and no header,
            // group or bottom item is built.
            if (isEmpty) {
                listItem.add(new AutoDeviceSettingEmptySensor(DeviceSettingListMapper.GROUP_EMPTY_SENSOR));
            } else {
                if (data.getSetting() != null && data.getSetting().getConfigAuto() != null && data.getSetting().getConfigAuto().getStatus() != null) {
                    isWarning = data.getSetting().getConfigAuto().getStatus().contains("");
                }

                // The setting's access point serial wins when the setting and its auto config
                // exist. Otherwise the serial of the first access point that has sensors is used.
                // A null result is turned into an empty string so the equals call in the selection
                // loop below never runs on null.
                String sensorApSerial = data.getSetting() != null && data.getSetting().getConfigAuto() != null && data.getSetting().getConfigAuto().getApSerial() != null ? data.getSetting().getConfigAuto().getApSerial() : filterSensorNotEmpty.get(0).getApSerial();
                if (sensorApSerial == null) {
                    sensorApSerial = "";
                }

                // set sensor ID by setting data, if it is null use the first sensor of the first access point
                Integer selectedSensorId = (data.getSetting() != null && data.getSetting().getConfigAuto() != null) ? (data.getSetting() != null && data.getSetting().getConfigAuto() != null ? data.getSetting().getConfigAuto().getSensorId() : null) : (filterSensorNotEmpty.get(0).getSensors() != null ? (filterSensorNotEmpty.get(0).getSensors().get(0) != null ? filterSensorNotEmpty.get(0).getSensors().get(0).getId() : null) : null);
                // set value data to using in bottom cell even empty
                float tempDataDouble = data.getSetting() != null && data.getSetting().getConfigAuto() != null && data.getSetting().getConfigAuto().getValue() != null ? data.getSetting().getConfigAuto().getValue() : 0.0f;

                // Editing is allowed for owners and admins only. The same flag goes into every
                // item built here.
                boolean isRoleCanEdit;
                // check can or not edit
                isRoleCanEdit = rolesControlManager.isOwner() || rolesControlManager.isAdmin();

                // Setup list items
                listItem.add(new AutoDeviceSettingHeader(DeviceSettingListMapper.GROUP_HEADER_ID, null, new ArrayList<BoardReportWireless>(filterSensorNotEmpty), data.getSetting(), sensorApSerial, isWarning, isRoleCanEdit));
                // the sensors shown are those of the access point the setting names
                BoardReportWireless selectedAp = filterSensorNotEmpty.get(0);
                // Falls back to the first access point and moves to any entry whose serial
                // matches; if several match, the last one wins. Example: serial "B" with entries
                // A, B gives B, while serial "" matches nothing and leaves A.
                for (BoardReportWireless ap : filterSensorNotEmpty) if (sensorApSerial.equals(ap.getApSerial())) selectedAp = ap;
                listItem.add(new AutoDeviceSettingSensorGroup(DeviceSettingListMapper.SENSOR_ITEM_ID, sensorApSerial,
                        selectedAp, data.getSetting(),
                        selectedSensorId, isWarning, isRoleCanEdit));

                // The bottom item carries the stored value, or 0.0 when none is stored, as a
                // formatted string. buildSensorItem later parses that string back with
                // Float.parseFloat.
                listItem.add(new AutoDeviceSettingBottom(DeviceSettingListMapper.GROUP_BOTTOM_ID, FloatFormatter.format2(tempDataDouble), isDataFromSetting, isWarning, isRoleCanEdit));
            }
        } else if (isDataFromSetting) {
            AutoDeviceSettingData data = (AutoDeviceSettingData) baseDeviceSettingResponse;

            // Serial here is board serial number
            String serial = data.getBoardProject() != null ? data.getBoardProject().getSerial() : null;
            // With no board project or a null serial, the character used is Character.MIN_VALUE,
            // which is never "1", so a sensor item is built.
            char serialForCheck = serial != null ? serial.charAt(0) : Character.MIN_VALUE;

            // A board serial starting with the character 1 is treated as having no sensors to
            // choose from, and only the empty-sensor item is shown.
            boolean isEmptyData = String.valueOf(serialForCheck).equals("1");

            if (isEmptyData) {
                listItem.add(new AutoDeviceSettingEmptySensor(DeviceSettingListMapper.GROUP_EMPTY_SENSOR));
            } else {
                // Same fallback as the wireless branch. When an auto config exists, its sensor ID
                // is used even if it is null; only when there is no config is the first board
                // sensor's ID taken, and null is used if the sensor list is empty.
                Integer sensorId = data.getSetting() != null && data.getSetting().getConfigAuto() != null ? data.getSetting() != null && data.getSetting().getConfigAuto() != null ? data.getSetting().getConfigAuto().getSensorId() : null : data.getSensor() != null && !data.getSensor().isEmpty() ? data.getSensor().get(0) != null ? data.getSensor().get(0).getId() : null : null;
                isWarning = data.getSetting() != null && data.getSetting().getConfigAuto() != null && data.getSetting().getConfigAuto().getStatus() != null && data.getSetting().getConfigAuto().getStatus().contains("");
                // set value data to using in bottom cell even empty
                float tempDataDouble = data.getSetting() != null && data.getSetting().getConfigAuto() != null && data.getSetting().getConfigAuto().getValue() != null ? data.getSetting().getConfigAuto().getValue() : 0.0f;

                boolean isRoleCanEdit;
                // check can or not edit
                isRoleCanEdit = rolesControlManager.isOwner() || rolesControlManager.isAdmin();

                // Setup list items
                listItem.add(new AutoDeviceSettingSensor(DeviceSettingListMapper.SENSOR_ITEM_ID,
                        data.getSensor(),
                        data.getSetting(),
                        sensorId, isWarning, isRoleCanEdit));
                // The bottom item gets isDataFromSetting as true here. That is the only difference
                // from the wireless branch's bottom item apart from the value.
                listItem.add(new AutoDeviceSettingBottom(GROUP_BOTTOM_ID, FloatFormatter.format2(tempDataDouble), isDataFromSetting, isWarning, isRoleCanEdit));
            }
        } else {
            return listItem;
        }
        return listItem;
    }

    /**
     * Applies a newly chosen access point to the items already in the list and returns the same
     * list. Passing null clears the sensor group's sensors, selected sensor and serial, and the
     * header's serial.
     */
    public CopyOnWriteArrayList<AutoDeviceSetting> applySettingPayload(
            AutoDeviceSettingWirelessGroupData apDataSelected,
            CopyOnWriteArrayList<AutoDeviceSetting> listItem
    ) {
        // update sensor data
        for (AutoDeviceSetting listItemItem : kotlin.collections.CollectionsKt.toList(listItem)) {
            // Iterates over a copy of the list, so items are changed in place while the list's
            // membership is only read.
            if (listItemItem instanceof AutoDeviceSettingSensorGroup) {
                // Case sensor wireless data

                ((AutoDeviceSettingSensorGroup) listItemItem).setSensorItem(apDataSelected != null ? apDataSelected.getSensor() : null);
                // Choosing a new access point resets the sensor choice to that access point's
                // first sensor, or to null when it has none. An earlier pick does not carry over
                // to another access point.
                Integer firstSensorId = apDataSelected != null && apDataSelected.getSensor() != null && apDataSelected.getSensor().getSensors() != null && !apDataSelected.getSensor().getSensors().isEmpty() && apDataSelected.getSensor().getSensors().get(0) != null ? apDataSelected.getSensor().getSensors().get(0).getId() : null;
                ((AutoDeviceSettingSensorGroup) listItemItem).setSensorIdSelect(firstSensorId);
                ((AutoDeviceSettingSensorGroup) listItemItem).setApSerialSelect(apDataSelected != null ? apDataSelected.getApSerial() : null);

            } else if (listItemItem instanceof AutoDeviceSettingHeader) {
                ((AutoDeviceSettingHeader) listItemItem).setApSerialSelect(apDataSelected != null ? apDataSelected.getApSerial() : null);
            }
        }
        return listItem;
    }

    /**
     * Sets the chosen sensor ID on wireless group items and board sensor items alike, so one call
     * serves either branch of buildListItems. A null argument clears the choice.
     */
    public CopyOnWriteArrayList<AutoDeviceSetting> applyIntegerValue(
            AutoDeviceSettingWirelessSensor integerSensorID,
            CopyOnWriteArrayList<AutoDeviceSetting> listItem
    ) {
        // update select value

        for (AutoDeviceSetting listItemItem : kotlin.collections.CollectionsKt.toList(listItem)) {
            if (listItemItem instanceof AutoDeviceSettingSensorGroup) {
                // Case sensor wireless data

                ((AutoDeviceSettingSensorGroup) listItemItem).setSensorIdSelect(integerSensorID != null ? integerSensorID.getSensorId() : null);

            } else if (listItemItem instanceof AutoDeviceSettingSensor) {
                ((AutoDeviceSettingSensor) listItemItem).setSensorIdSelect(integerSensorID != null ? integerSensorID.getSensorId() : null);
            }
        }
        return listItem;
    }

    /**
     * The double is narrowed to float before formatting, so precision beyond float is lost. Only
     * bottom items change, and nothing is returned because the list is edited in place.
     */
    public void applyDoubleValue(
            double sensorValueSetting,
            CopyOnWriteArrayList<AutoDeviceSetting> listItem
    ) {
        for (AutoDeviceSetting listItemItem : kotlin.collections.CollectionsKt.toList(listItem)) {
            if (listItemItem instanceof AutoDeviceSettingBottom) {

                ((AutoDeviceSettingBottom) listItemItem).setSensorValueSetting(FloatFormatter.format2((float) sensorValueSetting));
            }
        }
    }

    /**
     * Returns null when the bottom item's LAN flag is null. Otherwise, false builds a wireless
     * request with access point serial and sensor ID, and true builds a board request with sensor
     * ID only; both use mode "auto" and the given slot.
     */
    public DeviceSettingRequest buildSensorItem(long farmId, String serialNumber, int slot, int deviceId, boolean shouldTurnOn, AutoDeviceSettingBottom sensorItem, CopyOnWriteArrayList<AutoDeviceSetting> listItem) {
        DeviceSettingRequest result = null;

        Boolean isLanType = sensorItem.getIsLanType();
        if (isLanType != null) {
            if (!sensorItem.getIsLanType()) {
                // wireless sensor group: find the item whose selected sensor exists in its sensor list
                AutoDeviceSetting sensorSelected = null;
                for (AutoDeviceSetting autoDeviceSetting : listItem) {
                    if (autoDeviceSetting instanceof AutoDeviceSettingSensorGroup) {
                        AutoDeviceSettingSensorGroup group = (AutoDeviceSettingSensorGroup) autoDeviceSetting;
                        Integer selectedSensorId = group.getSensorIdSelect();
                        Integer foundSensorId = null;
                        BoardReportWireless sensorGroupItem = group.getSensorItem();
                        if (sensorGroupItem != null) {
                            Iterable<BoardReportWirelessSensors> sensors = sensorGroupItem.getSensors();
                            if (sensors != null) {
                                for (BoardReportWirelessSensors boardReportWirelessSensors : sensors) {
                                    // Compares with Objects.equals so that null IDs on either side
                                    // do not throw.
                                    if (Objects.equals(boardReportWirelessSensors.getId(), group.getSensorIdSelect())) {
                                        foundSensorId = boardReportWirelessSensors.getId();
                                        break;
                                    }
                                }
                            }
                        }
                        // check the selected ID and the found ID are equal
                        if (Objects.equals(selectedSensorId, foundSensorId)) {
                            sensorSelected = autoDeviceSetting;
                            break;
                        }
                    }
                }
                // When no group matched, sensorSelected is null and the request carries null
                // access point serial and null sensor ID.
                AutoDeviceSettingSensorGroup settingData = sensorSelected instanceof AutoDeviceSettingSensorGroup ? (AutoDeviceSettingSensorGroup) sensorSelected : null;
                String apSerial = settingData != null ? settingData.getApSerialSelect() : null;
                Integer sId = settingData != null ? settingData.getSensorIdSelect() : null;

                // generate on or off
                String setStatus = shouldTurnOn ? "" : "off";

                String sensorValueSetting = sensorItem.getSensorValueSetting();
                // A value string that Float.parseFloat cannot read throws NumberFormatException
                // out of this method. A null string gives a null value.
                Float floatval = sensorValueSetting != null ? Float.valueOf(Float.parseFloat(sensorValueSetting)) : null;

                DeviceSettingRequestActiveAutoConfig autoConfig = new DeviceSettingRequestActiveAutoConfig(apSerial, sId, null, null, setStatus, floatval);

                DeviceSettingRequestActive activeRequest = new DeviceSettingRequestActive(autoConfig, "auto", slot, null);

                DeviceSettingRequest deviceSettingRequest = new DeviceSettingRequest(farmId, serialNumber, slot, deviceId, activeRequest);

                result = deviceSettingRequest;

            } else {
                // LAN board sensor: find the item whose selected sensor exists in its sensor list
                AutoDeviceSetting sensorSelected = null;
                // Same matching rule as the wireless loop, applied to board sensor items and their
                // BoardSensor list.
                for (AutoDeviceSetting autoDeviceSetting : listItem) {
                    if (autoDeviceSetting instanceof AutoDeviceSettingSensor) {
                        AutoDeviceSettingSensor sensorSetting = (AutoDeviceSettingSensor) autoDeviceSetting;
                        Integer selectedSensorId = sensorSetting.getSensorIdSelect();
                        Integer foundSensorId = null;
                        Iterable<BoardSensor> sensors = sensorSetting.getSensorItem();
                        if (sensors != null) {
                            for (BoardSensor boardSensor : sensors) {
                                if (Objects.equals(boardSensor.getId(), sensorSetting.getSensorIdSelect())) {
                                    foundSensorId = boardSensor.getId();
                                    break;
                                }
                            }
                        }
                        if (Objects.equals(selectedSensorId, foundSensorId)) {
                            sensorSelected = autoDeviceSetting;
                            break;
                        }
                    }
                }
                AutoDeviceSettingSensor settingData = sensorSelected instanceof AutoDeviceSettingSensor ? (AutoDeviceSettingSensor) sensorSelected : null;
                Integer sId = settingData != null ? settingData.getSensorIdSelect() : null;
                // generate on or off
                String setStatus = shouldTurnOn ? "" : "off";

                String sensorValueSetting = sensorItem.getSensorValueSetting();
                Float floatval = sensorValueSetting != null ? Float.valueOf(Float.parseFloat(sensorValueSetting)) : null;

                // The board request has no access point serial; only the sensor ID and value
                // identify the source.
                DeviceSettingRequestActiveAutoConfig autoConfig = new DeviceSettingRequestActiveAutoConfig(null, sId, null, null, setStatus, floatval);

                DeviceSettingRequestActive activeRequest = new DeviceSettingRequestActive(autoConfig, "auto", slot, null);

                DeviceSettingRequest deviceSettingRequest = new DeviceSettingRequest(farmId, serialNumber, slot, deviceId, activeRequest);

                result = deviceSettingRequest;

            }
        }
        return result;
    }

    /**
     * Fixed negative IDs passed as the first constructor argument of each item kind. They are
     * distinct per kind, so each kind built by buildListItems carries its own ID.
     */
    private static final long SENSOR_ITEM_ID = -2;
    private static final long GROUP_HEADER_ID = -1;
    private static final long GROUP_BOTTOM_ID = -3;
    private static final long GROUP_EMPTY_SENSOR = -4;


}
