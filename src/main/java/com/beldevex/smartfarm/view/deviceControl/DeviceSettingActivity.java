/*
 * Opens the device setting screen. start packs the farm id, serial, device id, board name and slot
 * into intent extras. onCreate reads them back and hands them to the DeviceSettingFragment
 * declared in the layout, which then loads the settings.
 */
package com.beldevex.smartfarm.view.deviceControl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.beldevex.smartfarm.BaseActivity;
import com.sfie451.app.R;

public class DeviceSettingActivity extends BaseActivity {

    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    public static void start(Context context, Long farmId, String serialNumber, long deviceId, String deviceName,int slot) {
        Intent intent = new Intent(context, DeviceSettingActivity.class);
        intent.putExtra("farmID", farmId);
        intent.putExtra("serialNumber", serialNumber);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("boardName", deviceName);
        intent.putExtra("slot", slot);
        context.startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this activity instead of navigating to a parent screen.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setting);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // setDeviceInfo uses the fragment's presenter and argument bundle, which the fragment
        // creates in its onCreate and onViewCreated.
        DeviceSettingFragment deviceSettingFragment = ((DeviceSettingFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_device_setting));
        if (getIntent() != null && deviceSettingFragment != null) {
            String seiral = getIntent().getStringExtra("serialNumber");
            // Missing extras fall back to 0 for the ids and to slot 1.
            Long farmID = getIntent().getLongExtra("farmID", 0L);
            long deviceID = getIntent().getLongExtra("deviceId", 0L);
            String title = getIntent().getStringExtra("boardName");
            int slot = getIntent().getIntExtra("slot", 1);
            deviceSettingFragment.setTitle(title);
            deviceSettingFragment.setDeviceInfo(farmID, seiral, deviceID,slot);
        }

    }

}
