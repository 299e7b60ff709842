package com.beldevex.smartfarm.device.settings;

import com.beldevex.smartfarm.model.dataObject.DeviceType;

/**
 * Callbacks from DeviceTypePresenter. Its error callback is onError2.
 */
public interface DeviceTypeView {
    void onError2(String message, int code);

    void onTypeLoaded(DeviceType deviceType);
}
