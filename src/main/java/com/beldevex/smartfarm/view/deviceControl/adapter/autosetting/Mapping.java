package com.beldevex.smartfarm.view.deviceControl.adapter.autosetting;

import com.beldevex.smartfarm.device.AutoDeviceData;
import com.beldevex.smartfarm.http.RoleController;

/**
 * Builds list items of type N from auto-device data, adding them to a list of type M.
 */
public interface Mapping<M,N> {
    N buildListItems(AutoDeviceData baseDeviceSettingResponse, M listItem, RoleController rolesControlManager);
}
