/*
 * Edits one device schedule slot: a set of weekday toggles plus a list of time ranges, which it
 * sends to the device through a DeviceSettingPresenter. onViewCreated binds the views, wires the
 * list to the injected adapter and view model, and builds the outgoing DeviceScheduleSetting from
 * the fragment arguments. bindConfig, called from outside once the views exist, loads a stored
 * schedule into the view model and the toggles. Toggle changes are written straight into the
 * shared configSchedule bean, while time ranges stay in the view model until Save or Cancel posts
 * the request. The presenter answers through onSettingSaved or onError, which hide the progress
 * and report the result.
 */
package com.beldevex.smartfarm.view.deviceControl;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.BaseFragment;
import com.beldevex.smartfarm.device.settings.DeviceSettingPresenter;
import com.beldevex.smartfarm.device.settings.DeviceSettingView;
import com.beldevex.smartfarm.device.DeviceControlResponse;
import com.beldevex.smartfarm.model.dataObject.DeviceScheduleSetting;
import com.beldevex.smartfarm.view.deviceControl.schedule.ScheduleListAdapter;
import com.beldevex.smartfarm.view.deviceControl.viewmodel.DeviceScheduleViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.sfie451.app.R;

import kotlin.Lazy;
import kotlin.Unit;

public class ScheduleFragment extends BaseFragment implements DeviceSettingView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private RecyclerView timeScheduleList;
    private ToggleButton mondayToggle;
    private ToggleButton tuesdayToggle;
    private ToggleButton wednesdayToggle;
    private ToggleButton thursdayToggle;
    private ToggleButton fridayToggle;
    private ToggleButton saturdayToggle;
    private ToggleButton sundayToggle;
    private ToggleButton allDaysToggle;
    private Button saveButton;
    private Button cancelButton;

    /**
     * Both are resolved by Koin on the first getValue call, and each Lazy then keeps returning
     * that same instance.
     */
    private Lazy<ScheduleListAdapter> scheduleAdapter  = org.koin.java.KoinJavaComponent.inject(ScheduleListAdapter.class);
    private Lazy<DeviceScheduleViewModel> scheduleViewModel = org.koin.java.KoinJavaComponent.inject(DeviceScheduleViewModel.class);

    /**
     * Request body posted on Save or Cancel; it is created in onViewCreated with the slot and the
     * type "schedule", and its schedule bean is set again just before each post.
     */
    private DeviceScheduleSetting deviceSetting;
    /**
     * Bean whose day flags the weekday toggles write into; it is set in onViewCreated and replaced
     * by bindConfig or by Cancel.
     */
    private DeviceScheduleSetting.ConfigScheduleBean configSchedule;
    private DeviceSettingPresenter presenter;
    private DeviceSettingCallback callback;
    private String serialNumber = "";
    private Long farmId = 0L;
    private int deviceId = 0;
    /**
     * Slot number sent with the request; stays 1 unless the "slot" argument says otherwise.
     */
    private int slot = 1;
    /**
     * Persisted under "isOpening" across recreation; bindConfig and onError clear it.
     */
    private boolean opening = true;


    public ScheduleFragment(){
    }

    /**
     * Must run before setupList and bindConfig, which use these views; every toggle and both
     * buttons report to this fragment's listeners.
     */
    private void bindViews(View view){
        timeScheduleList = view.findViewById(R.id.timeScheduleList);
        mondayToggle = view.findViewById(R.id.toggleButton_monday);
        tuesdayToggle = view.findViewById(R.id.toggleButton_tuesday);
        wednesdayToggle = view.findViewById(R.id.toggleButton_wednesday);
        thursdayToggle = view.findViewById(R.id.toggleButton_thursday);
        fridayToggle = view.findViewById(R.id.toggleButton_friday);
        saturdayToggle = view.findViewById(R.id.toggleButton_saturday);
        sundayToggle = view.findViewById(R.id.toggleButton_sunday);
        allDaysToggle = view.findViewById(R.id.toggleButtonAll);
        saveButton = view.findViewById(R.id.button_save_schedule);
        cancelButton = view.findViewById(R.id.button_cancel_schedule);

        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        mondayToggle.setOnCheckedChangeListener(this);
        tuesdayToggle.setOnCheckedChangeListener(this);
        wednesdayToggle.setOnCheckedChangeListener(this);
        thursdayToggle.setOnCheckedChangeListener(this);
        fridayToggle.setOnCheckedChangeListener(this);
        saturdayToggle.setOnCheckedChangeListener(this);
        sundayToggle.setOnCheckedChangeListener(this);
        allDaysToggle.setOnCheckedChangeListener(this);
    }

    /**
     * Runs three checks in order and stops at the first failure, showing its message in a Snackbar
     * anchored to the Save button: the view model must report an active item, must not report one
     * that is active and enabled, and at least one day must be selected.
     */
    private boolean validateSchedule(DeviceScheduleSetting.ConfigScheduleBean schedule) {
        Button currentView = saveButton;

        // Clears the status of configSchedule before checking, so a schedule that passes is posted
        // with an empty status.
        configSchedule.setStatus("");
        if(!scheduleViewModel.getValue().hasActiveItem()){
            Snackbar.make(currentView, getText(R.string.error_no_time_input), Snackbar.LENGTH_LONG).show();
            return false;
        }

        if(scheduleViewModel.getValue().hasActiveAndEnabledItem()){
            Snackbar.make(currentView, getText(R.string.error_set_new_time), Snackbar.LENGTH_LONG).show();
            return false;
        }

        if(!schedule.getDay().isSelectAnyDay()){
            Snackbar.make(currentView, getText(R.string.error_no_day_input), Snackbar.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    private void observeScheduleItems(){
        // LiveData stops delivering once the view lifecycle is destroyed; each emission replaces
        // the adapter's items.
        scheduleViewModel.getValue().getScheduleLiveData().observe(getViewLifecycleOwner(), items -> {
            scheduleAdapter.getValue().submitItems(items);
        });
    }

    private void setupList() {
        // Vertical scrolling is turned off for the list, and removing the animator makes item
        // replacements appear without animation.
        timeScheduleList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        timeScheduleList.setItemAnimator(null);
        timeScheduleList.setAdapter(scheduleAdapter.getValue());

        // Adapter edits are forwarded to the view model, which owns the item list; the lambdas
        // return Unit.INSTANCE because the listeners are Kotlin function types.
        scheduleAdapter.getValue().setTimeChangedListener((id, isStartTime, newTime) -> {
            scheduleViewModel.getValue().updateTimeRange(id, newTime, isStartTime);
            return Unit.INSTANCE;
        });

        scheduleAdapter.getValue().setActiveChangedListener((id, newActive) -> {
            scheduleViewModel.getValue().updateItemState(id, newActive);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onProfileLoaded(DeviceControlResponse deviceProfile) {

    }

    /**
     * Package-private entry point for loading a stored schedule; it touches the toggles, so it
     * must only be called after onViewCreated. A null config or a timeLimit below zero skips the
     * toggle update and re-sends the current configSchedule to the view model with the given
     * limit.
     */
    void bindConfig(DeviceScheduleSetting.ConfigScheduleBean configSchedule, int timeLimit){
        opening = false;
        if(configSchedule != null && timeLimit > -1){
            scheduleViewModel.getValue().setConfigSchedule(configSchedule, timeLimit);
            DeviceScheduleSetting.ConfigScheduleBean.DayBean day = configSchedule.getDay();
            // Assigned before the toggles change so that the day listeners write into this bean
            // rather than the previous one.
            this.configSchedule = configSchedule;
            // The all-days listener is left out here, so binding it does not change the bound days.
            allDaysToggle.setOnCheckedChangeListener(null);
            // Example: Monday to Friday set and Saturday, Sunday clear gives an unchecked all-days
            // toggle.
            allDaysToggle.setChecked(day.isMon() && day.isTue() && day.isWen() && day.isThu() && day.isFri() && day.isSat() && day.isSun());
            allDaysToggle.setOnCheckedChangeListener(this);
            // A day toggle only calls onCheckedChanged when its state actually changes, and then
            // writes the same value back into the day bean.
            mondayToggle.setChecked(day.isMon());
            tuesdayToggle.setChecked(day.isTue());
            wednesdayToggle.setChecked(day.isWen());
            thursdayToggle.setChecked(day.isThu());
            fridayToggle.setChecked(day.isFri());
            saturdayToggle.setChecked(day.isSat());
            sundayToggle.setChecked(day.isSun());
        }
        else {
            scheduleViewModel.getValue().setConfigSchedule(this.configSchedule, timeLimit);
        }
    }

    /**
     * Enables or disables every toggle and both buttons together; the time list is not touched.
     */
    void setControlsEnabled(boolean enable){
        mondayToggle.setEnabled(enable);
        tuesdayToggle.setEnabled(enable);
        wednesdayToggle.setEnabled(enable);
        thursdayToggle.setEnabled(enable);
        fridayToggle.setEnabled(enable);
        saturdayToggle.setEnabled(enable);
        sundayToggle.setEnabled(enable);
        allDaysToggle.setEnabled(enable);
        saveButton.setEnabled(enable);
        cancelButton.setEnabled(enable);
    }

    @Override
    public void onSettingSaved() {
        hideProgress();
        // Skipped when the views were never bound.
        if(saveButton != null)
            Snackbar.make(saveButton, getText(R.string.setting_successful), Snackbar.LENGTH_LONG).show();

        if(getParentFragment() != null)
            ((DeviceSettingFragment)getParentFragment()).reloadSettings();

        if(callback != null)
            callback.onSettingChanged();

    }

    @Override
    public void onError(String errorMessage, int responseCode) {
        hideProgress();
        if(cancelButton != null)
            Snackbar.make(cancelButton, getText(R.string.error_json_ex), Snackbar.LENGTH_LONG).show();

        opening = false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.toggleButton_monday:
                configSchedule.getDay().setMon(isChecked);
                break;
            case R.id.toggleButton_tuesday:
                configSchedule.getDay().setTue(isChecked);
                break;
            case R.id.toggleButton_wednesday:
                configSchedule.getDay().setWen(isChecked);
                break;
            case R.id.toggleButton_thursday:
                configSchedule.getDay().setThu(isChecked);
                break;
            case R.id.toggleButton_friday:
                configSchedule.getDay().setFri(isChecked);
                break;
            case R.id.toggleButton_saturday:
                configSchedule.getDay().setSat(isChecked);
                break;
            case R.id.toggleButton_sunday:
                configSchedule.getDay().setSun(isChecked);
                break;

            case R.id.toggleButtonAll:
                // Setting a day toggle fires its own listener only if its state changes, so the
                // explicit setters below cover the days that already matched.
                mondayToggle.setChecked(isChecked);
                tuesdayToggle.setChecked(isChecked);
                wednesdayToggle.setChecked(isChecked);
                thursdayToggle.setChecked(isChecked);
                fridayToggle.setChecked(isChecked);
                saturdayToggle.setChecked(isChecked);
                sundayToggle.setChecked(isChecked);

                configSchedule.getDay().setMon(isChecked);
                configSchedule.getDay().setTue(isChecked);
                configSchedule.getDay().setWen(isChecked);
                configSchedule.getDay().setThu(isChecked);
                configSchedule.getDay().setFri(isChecked);
                configSchedule.getDay().setSat(isChecked);
                configSchedule.getDay().setSun(isChecked);

                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_save_schedule:
                if (!validateSchedule(configSchedule)) {
                    return;
                }
                break;
            case R.id.button_cancel_schedule:
                // Cancelling sends an empty schedule
                configSchedule = new DeviceScheduleSetting.ConfigScheduleBean();
                break;
            default:
                return;
        }

        // Time ranges are copied from the view model only here, so list edits reach the bean just
        // before the post.
        configSchedule.setTime(scheduleViewModel.getValue().getTimeBeans());
        deviceSetting.setConfigSchedule(configSchedule);
        showProgress(getContext());
        presenter.postScheduleSetting(deviceSetting, farmId, serialNumber, deviceId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            callback = (DeviceSettingCallback) getParentFragment();
        } catch (ClassCastException e) {
            Log.d("CustomSettingFragment", "Please Check deviceSettingCallBack");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up later in onViewCreated rather than here.
        View view = inflater.inflate(R.layout.fragment_schedule_device, container, false);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outBundle) {
        super.onSaveInstanceState(outBundle);
        // Read back in onViewCreated when a saved state exists.
        outBundle.putBoolean("isOpening", opening);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must come first, because setupList and observeScheduleItems use the bound
        // list.
        bindViews(view);
        setupList();
        observeScheduleItems();

        presenter = new DeviceSettingPresenter(getContext(), this);
        // Without a saved state, opening keeps its current field value.
        if(savedInstanceState != null){
            opening = savedInstanceState.getBoolean("isOpening");
        }
        if(getArguments() != null){
            // Missing arguments fall back to farm 0, device 0 and slot 1; the device id is read as
            // a long and narrowed to int, and a missing serial number leaves serialNumber null.
            farmId = getArguments().getLong("farmID", 0);
            serialNumber = getArguments().getString("serialNumber");
            deviceId = (int) getArguments().getLong("device_id", 0);
            configSchedule = getArguments().getParcelable("ConfigSchedule");
            slot = getArguments().getInt("slot", 1);
            // A missing ConfigSchedule parcel, or no arguments at all, gives an empty bean so the
            // toggle listeners have a target.
            if(configSchedule == null){
                configSchedule = new DeviceScheduleSetting.ConfigScheduleBean();
            }
        } else {
            configSchedule = new DeviceScheduleSetting.ConfigScheduleBean();
        }
        // The request holds the same configSchedule instance, so toggle changes show up in it
        // until Save or Cancel sets the bean again.
        deviceSetting = new DeviceScheduleSetting();
        deviceSetting.setSlot(slot);
        deviceSetting.setType("schedule");
        deviceSetting.setConfigSchedule(configSchedule);
    }
}
