/*
 * Shows an on/off switch for the custom mode of one device slot, and posts each user toggle to the
 * server through DeviceSettingPresenter. The parent DeviceSettingFragment supplies the confirmed
 * config through the arguments and bindConfig. After a successful post, this fragment asks the
 * parent to reload, so the next profile rebinds the switch. The isOpening flag separates
 * programmatic switch changes, which must not post, from user toggles. isChecked keeps the last
 * confirmed state so that a failed post can be reverted.
 */
package com.beldevex.smartfarm.view.deviceControl;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import com.beldevex.smartfarm.BaseFragment;
import com.beldevex.smartfarm.device.settings.DeviceSettingPresenter;
import com.beldevex.smartfarm.device.settings.DeviceSettingView;
import com.beldevex.smartfarm.model.dataObject.DeviceCustomSetting;
import com.beldevex.smartfarm.device.DeviceControlResponse;
import com.google.android.material.snackbar.Snackbar;
import com.sfie451.app.R;

public class CustomSettingFragment extends BaseFragment implements DeviceSettingView {

    /**
     * Last config received from the arguments or from bindConfig; binding null leaves it
     * unchanged.
     */
    private DeviceCustomSetting.ConfigCustomBean config;
    private Switch switchControl;
    private ImageView iconView;
    private DeviceSettingPresenter presenter;
    private DeviceSettingCallback parentCallback;
    private String serialNumber = "";
    private Long farmId = 0L;
    private int deviceId = 0;
    /**
     * Last confirmed switch state, used to put the switch back after a failed post.
     */
    private boolean isChecked = false;
    /**
     * While true, the checked-change listener ignores changes, so setChecked calls made in code do
     * not post. It starts true, so toggles are ignored until the first bindConfig clears it,
     * unless a restored state says otherwise.
     */
    private boolean isOpening = true;
    /**
     * One-based slot index sent with every post; it stays 1 when the arguments carry none.
     */
    private int slot = 1;

    /**
     * Shows the on icon on a green circle for true and the off icon on a gray circle for false;
     * only the icon view changes.
     */
    private void setInformation(boolean status) {
        if (status) {
            iconView.setImageResource(R.drawable.ic_turnon);
            iconView.setBackgroundResource(R.drawable.circle_solid_green);
        } else {
            iconView.setImageResource(R.drawable.ic_turnoff);
            iconView.setBackgroundResource(R.drawable.circle_solid_gray);
        }
    }

    @Override
    public void onProfileLoaded(DeviceControlResponse profile) {
    }

    void setSwitchEnabled(boolean enable) {
        switchControl.setEnabled(enable);
    }


    /**
     * Only a status exactly equal to "on" counts as on; any other string, such as "off", shows the
     * switch off. A null config also shows off.
     */
    void bindConfig(DeviceCustomSetting.ConfigCustomBean config) {
        if (config != null) {
            isChecked = config.getStatus().equals("on");
            // Setting the switch from a bound config must not trigger a post.
            isOpening = true;
            switchControl.setChecked(isChecked);
            switchControl.setText(getText(isChecked ? R.string.common_on : R.string.common_close));
            this.config = config;
        } else {
            isOpening = true;
            isChecked = false;
            switchControl.setChecked(false);
            switchControl.setText(getText(R.string.common_close));
        }
        // Cleared only after either branch has set the switch, so user toggles post again from
        // here on.
        isOpening = false;
        setInformation(isChecked);
    }

    /**
     * After a successful post, hides loading and makes the parent fetch the settings again, and
     * the fresh profile returns through bindConfig. When the parent is a DeviceSettingFragment,
     * both reloadSettings and the callback reach its presenter's getDeviceSetting.
     */
    @Override
    public void onSettingSaved() {
        if (switchControl != null) {
            // A duration of 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(switchControl, getText(R.string.setting_successful), 0).show();
        }
        hideLoading();
        isOpening = false;
        DeviceSettingFragment deviceSettingFragment = ((DeviceSettingFragment) getParentFragment());
        if (deviceSettingFragment != null) {
            deviceSettingFragment.reloadSettings();
        }
        if (parentCallback != null) {
            parentCallback.onSettingChanged();
        }
    }

    @Override
    public void onError(String message, int code) {
        if (switchControl != null) {

            Snackbar.make(switchControl, getText(R.string.error_json_ex), 0).show();
        }
        hideLoading();

        // The switch is reverted to the last confirmed state; isChecked is only updated from a
        // bound config or restored state, never by the toggle. The revert itself is not posted.
        isOpening = true;
        switchControl.setChecked(isChecked);
        switchControl.setText(getText(isChecked ? R.string.common_on : R.string.common_close));
        setInformation(isChecked);
        isOpening = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A parent that does not implement DeviceSettingCallback is only logged, which leaves
            // parentCallback null so onSettingSaved skips the callback.
            parentCallback = ((DeviceSettingCallback) getParentFragment());
        } catch (ClassCastException e) {
            Log.d("CustomSettingFragment", "Please Check deviceSettingCallBack");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_device, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Keeps the confirmed state and the suppress flag across recreation; onViewCreated reads
        // them back.
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean("isChecked", isChecked);
        savedInstanceState.putBoolean("isOpening", isOpening);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        switchControl = view.findViewById(R.id.switch_control_custom);
        iconView = view.findViewById(R.id.imageView_custom);
        // Restored values are read before the arguments, so a config in the arguments overrides
        // the restored isChecked.
        if (savedInstanceState != null) {
            this.isChecked = savedInstanceState.getBoolean("isChecked");
            this.isOpening = savedInstanceState.getBoolean("isOpening");
        }
        this.presenter = new DeviceSettingPresenter(getContext(), this);

        if (getArguments() != null) {
            this.farmId = getArguments().getLong("farmID", 0);
            this.serialNumber = getArguments().getString("serialNumber");
            // The id is stored as a long under "device_id" and narrowed to int here.
            this.deviceId = (int) getArguments().getLong("device_id", 0);
            this.config = getArguments().getParcelable("ConfigCustom");
            this.slot = getArguments().getInt("slot", 1);
            if (this.config != null) {
                bindConfig(this.config);
            }
        }


        // Attached after bindConfig, so the initial binding never reaches it. The lambda's
        // isChecked is the new switch state and hides the field, which keeps the last confirmed
        // value.
        switchControl.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isOpening) {
                showLoading(getContext());
                switchControl.setText(getText(isChecked ? R.string.common_on : R.string.common_close));
                // The posted setting carries only the new status, type "custom" and the slot;
                // farm, serial and device id go to the presenter as separate arguments.
                DeviceCustomSetting.ConfigCustomBean customConfig = new DeviceCustomSetting.ConfigCustomBean();
                customConfig.setStatus(isChecked ? "on" : "off");
                DeviceCustomSetting customSetting = new DeviceCustomSetting();
                customSetting.setConfigCustom(customConfig);
                customSetting.setType("custom");
                customSetting.setSlot(this.slot);
                presenter.postCustomSetting(customSetting, this.farmId, serialNumber, deviceId);
                // The icon changes before the server answers; onError puts it back if the post
                // fails.
                setInformation(isChecked);
            }
        });

    }
}
