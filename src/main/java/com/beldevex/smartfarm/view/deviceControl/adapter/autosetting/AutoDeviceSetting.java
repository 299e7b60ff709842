/*
 * Method-less marker interface that gives the auto-setting item classes one common type.
 */
package com.beldevex.smartfarm.view.deviceControl.adapter.autosetting;

public interface AutoDeviceSetting {
}
