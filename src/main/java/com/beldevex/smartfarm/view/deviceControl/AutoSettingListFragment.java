/*
 * Shows the auto-mode rows of one device slot in a RecyclerView, with the adapter and
 * DeviceControlViewModel injected lazily through Koin. onViewCreated wires the adapter's group,
 * sensor, value and switch callbacks into the view model, observes its rows, saved event and
 * error, and then loads. Each load re-reads the parent's arguments and asks the view model again
 * only when the slot's ConfigAuto differs from the last one. A successful save hides loading,
 * shows a snackbar and tells the parent through DeviceSettingCallback.
 */
package com.beldevex.smartfarm.view.deviceControl;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.BaseFragment;
import com.beldevex.smartfarm.ViewIds;
import com.beldevex.smartfarm.data.NetworkCallKt;
import com.beldevex.smartfarm.view.deviceControl.adapter.autosetting.AutoSettingAdapter;
import com.beldevex.smartfarm.view.deviceControl.viewmodel.DeviceControlViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.sfie451.app.R;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * The automatic mode of one slot: the access point group or board sensor it follows, the value at
 * which it switches, and its on/off switch, which saves the setting.
 */
public class AutoSettingListFragment extends BaseFragment {

    /**
     * getValue resolves the instance on first use, so the adapter and view model come from Koin
     * only when the view is set up.
     */
    private Lazy<AutoSettingAdapter> settingAdapter = org.koin.java.KoinJavaComponent.inject(AutoSettingAdapter.class);
    private Lazy<DeviceControlViewModel> controlViewModel = org.koin.java.KoinJavaComponent.inject(DeviceControlViewModel.class);

    private RecyclerView settingList;
    private DeviceSettingCallback callback;
    private String serialNumber = "";
    private Long farmId = 0L;
    private int deviceId = 0;
    private int slot = 1;
    /**
     * The slot's auto config that the rows were last loaded for; the parent puts a new one in the
     * arguments after each profile load.
     */
    private Parcelable configAuto;
    /**
     * Stays false until the first request, so the first load goes out even when ConfigAuto is
     * absent and compares equal to the null field.
     */
    private boolean loaded = false;

    public static AutoSettingListFragment newInstance() {
        return new AutoSettingListFragment();
    }

    /**
     * Reads the arguments the parent shares with its children and loads the rows again when the
     * slot's auto config changed since the last load.
     */
    private void loadSetting() {
        if (getArguments() == null) {
            return;
        }
        // Missing arguments fall back to farm 0, device 0 and slot 1.
        farmId = getArguments().getLong("farmID", 0);
        serialNumber = getArguments().getString("serialNumber");
        // device_id is stored as a long and narrowed to int here.
        deviceId = (int) getArguments().getLong("device_id", 0);
        slot = getArguments().getInt("slot", 1);
        Parcelable config = getArguments().getParcelable("ConfigAuto");
        // No serial means no request, and a repeat with an equal config is skipped, for example
        // when the tab is shown again after a hide with nothing saved.
        if (serialNumber == null || (loaded && Objects.equals(config, configAuto))) {
            return;
        }
        // The config is recorded before the answer arrives, so a failed load is sent again only
        // once the config changes.
        configAuto = config;
        loaded = true;
        controlViewModel.getValue().loadSetting(farmId, serialNumber, slot);
    }

    private void setupList() {
        settingList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        settingList.setAdapter(settingAdapter.getValue());

        settingAdapter.getValue().setGroupCallback(group -> {
            controlViewModel.getValue().selectGroup(group);
            // Kotlin function types called from Java must return Unit, hence Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        settingAdapter.getValue().setSensorCallback(sensor -> {
            controlViewModel.getValue().selectSensor(sensor);
            return Unit.INSTANCE;
        });
        // The row position is not used; only the typed value goes to the view model.
        settingAdapter.getValue().setValueCallback((position, value) -> {
            controlViewModel.getValue().setValue(value);
            return Unit.INSTANCE;
        });
        settingAdapter.getValue().setSwitchCallback(isChecked -> {
            // saveSetting answers false when no request was sent, and then no loading is shown
            // that nothing would hide.
            if (controlViewModel.getValue().saveSetting(farmId, serialNumber, slot, deviceId, isChecked)) {
                showLoading(getContext());
            }
            return Unit.INSTANCE;
        });
    }

    private void observeSetting() {
        controlViewModel.getValue().getSettingItems().observe(getViewLifecycleOwner(), items -> settingAdapter.getValue().submitItems(items));
        controlViewModel.getValue().getSettingSaved().observe(getViewLifecycleOwner(), data -> {
            hideLoading();
            // The list itself anchors the snackbar.
            Snackbar.make(settingList, getText(R.string.setting_successful), Snackbar.LENGTH_LONG).show();
            // The parent reloads the profile, so the tab lock follows the new state.
            if (callback != null) {
                callback.onSettingChanged();
            }
        });
        controlViewModel.getValue().getSettingError().observe(getViewLifecycleOwner(), error -> {
            hideLoading();
            if (getContext() != null) {
                showMessage(getContext(), NetworkCallKt.getError(error, getContext()).getMessage());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A parent that does not implement DeviceSettingCallback leaves callback null, and the
            // save then skips the parent notice. No parent at all gives null too.
            callback = (DeviceSettingCallback) getParentFragment();
        } catch (ClassCastException e) {
            Log.d("AutoSettingListFragment", "Please Check deviceSettingCallBack");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_auto_setting_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        settingList = view.findViewById(ViewIds.autoSettingListSensor);
        // The callbacks and observers are in place before loadSetting sends the first request.
        setupList();
        observeSetting();
        loadSetting();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again re-reads the arguments, where the parent may have put a new
        // ConfigAuto.
        if (!hidden) {
            loadSetting();
        }
    }
}
