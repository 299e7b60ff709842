/*
 * Callbacks through which DeviceSettingPresenter reports a saved setting, a loaded profile or an
 * error.
 */
package com.beldevex.smartfarm.device.settings;

import com.beldevex.smartfarm.device.DeviceControlResponse;

public interface DeviceSettingView {
    void onSettingSaved();

    void onProfileLoaded(DeviceControlResponse profile);

    void onError(String message, int code);
}
