package com.beldevex.smartfarm.device.settings;

import com.beldevex.smartfarm.model.dataObject.DeviceType;

/**
 * Callbacks from DeviceTypePresenter. Its error callback is onDeviceTypeError.
 */
public interface DeviceTypeView {
    void onDeviceTypeError(String message, int code);

    void onTypeLoaded(DeviceType deviceType);
}
