/*
 * Lets a child settings fragment tell its parent that a setting changed.
 */
package com.beldevex.smartfarm.view.deviceControl;

public interface DeviceSettingCallback {
    void onSettingChanged();
}
