/*
 * Hosts the custom, schedule and auto settings of one device slot as three child fragments stacked
 * in one container, with the tabs choosing which one is shown. setDeviceInfo stores the ids in a
 * shared argument bundle and asks the presenter for the device profile. onProfileLoaded copies the
 * slot's configs into that bundle, selects the tab of the active mode and binds the custom and
 * schedule children. It also locks tab switching with overlay handles while any mode is on and
 * applies the owner or admin rule. Children report saves through reloadSettings or
 * DeviceSettingCallback, which fetch the profile again and repeat that path.
 */
package com.beldevex.smartfarm.view.deviceControl;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.beldevex.smartfarm.BaseFragment;
import com.beldevex.smartfarm.device.settings.DeviceSettingPresenter;
import com.beldevex.smartfarm.device.settings.DeviceSettingView;
import com.beldevex.smartfarm.http.RoleController;
import com.beldevex.smartfarm.device.DeviceControlResponse;
import com.beldevex.smartfarm.model.dataObject.DeviceScheduleSetting;
import com.google.android.material.tabs.TabLayout;
import com.sfie451.app.R;

import java.util.ArrayList;
import java.util.Objects;

import org.koin.java.KoinJavaComponent;

public class DeviceSettingFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, DeviceSettingView, DeviceSettingCallback {

    private ScheduleFragment scheduleFragment;

    private AutoSettingListFragment autoFragment;
    /**
     * Role lookup resolved through Koin on the first getValue; used to enable controls only for
     * owners and admins.
     */
    private kotlin.Lazy<RoleController> deviceLazy = KoinJavaComponent.inject(RoleController.class);
    private DeviceSettingPresenter presenter;
    private CustomSettingFragment customFragment;
    private TabLayout tabLayout;
    private TextView titleText;
    private View customHandle;
    private View scheduleHandle;
    private View autoHandle;
    /**
     * Argument bundle given to all three children: setDeviceInfo fills the ids and slot, and
     * onProfileLoaded adds the slot's configs.
     */
    private Bundle arguments;
    private String serialNumber = "";
    /**
     * Tab views captured in changeTabsFont; replaceTabs enables them again when it unlocks the
     * tabs.
     */
    private ArrayList<View> checkClick = new ArrayList<>();
    private Long farmId = 0L;
    /**
     * One-based slot set by setDeviceInfo. It is 0 until then, and settings are read at index slot
     * - 1, so no profile may be handled before that call.
     */
    private int slot = 0;
    /**
     * Value passed to setEnabled on the tab views: false while a mode is on, true otherwise.
     */
    private boolean controlLock = false;

    /**
     * Walks the TabLayout's first child, the row of tab views, and sets the asset font on every
     * TextView inside each tab. Without a context the font is skipped, but the touchables are
     * still recorded.
     */
    private void changeTabsFont(TabLayout tabsFont) {

        ViewGroup vg = (ViewGroup) tabsFont.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    if (getContext() != null) {
                        ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/kanit_regular.ttf"));
                    }
                }
            }
        }
        checkClick.addAll(tabLayout.getTouchables());

    }

    // While any mode of the slot is on, the handle overlays cover the tabs and block switching.
    private void replaceTabs(DeviceControlResponse profile) {
        // Because && binds tighter than ||, a mode counts as on only when its config is present
        // and its status contains "on". For example, custom "off" with schedule "on" locks the
        // tabs, while all "off" or missing configs unlock them.
        if (profile.getData().get(0).getSettings().get(this.slot - 1).getConfigCustom() != null && profile.getData().get(0).getSettings().get(this.slot - 1).getConfigCustom().getStatus().contains("on") || profile.getData().get(0).getSettings().get(this.slot - 1).getConfigSchedule() != null && profile.getData().get(0).getSettings().get(this.slot - 1).getConfigSchedule().getStatus().contains("on") || profile.getData().get(0).getSettings().get(this.slot - 1).getConfigAuto() != null && profile.getData().get(0).getSettings().get(this.slot - 1).getConfigAuto().getStatus().contains("on")) {
            this.controlLock = false;
            // Locking disables the current tab touchables and brings the overlays to the front, so
            // taps land on the handles.
            for (View v : tabLayout.getTouchables()) {
                v.setEnabled(this.controlLock);
            }
            scheduleHandle.setVisibility(View.VISIBLE);
            customHandle.setVisibility(View.VISIBLE);
            customHandle.bringToFront();
            scheduleHandle.bringToFront();
            // Boards whose serial starts with '1' get no auto overlay, which matches the auto tab
            // removed in onProfileLoaded.
            if (profile.getData().get(0).getBoard().getSerial().charAt(0) != '1') {
                autoHandle.setVisibility(View.VISIBLE);
                autoHandle.bringToFront();
            }
        } else {
            this.controlLock = true;
            // Unlocking enables the views captured in checkClick, not the current touchables.
            for (View v : checkClick) {
                v.setEnabled(this.controlLock);
            }
            scheduleHandle.setVisibility(View.GONE);
            customHandle.setVisibility(View.GONE);
            if (profile.getData().get(0).getBoard().getSerial().charAt(0) != '1') {
                autoHandle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only owners and admins may use the custom switch and the schedule controls; the auto child
     * is not changed here.
     */
    private void setEnableAll() {
        customFragment.setSwitchEnabled(deviceLazy.getValue().isOwner() || deviceLazy.getValue().isAdmin());
        scheduleFragment.setControlsEnabled(deviceLazy.getValue().isOwner() || deviceLazy.getValue().isAdmin());
    }

    /**
     * Picks the message by the selected tab: the custom text for tab 0, the scheduler text for tab
     * 1, otherwise the auto text. Tabs 0 and 1 must exist, or requireNonNull throws.
     */
    private void showError() {
    
        boolean defaultTab=Objects.requireNonNull(tabLayout.getTabAt(0)).isSelected();
        boolean onScheduleTab=Objects.requireNonNull(tabLayout.getTabAt(1)).isSelected();
        
        if(defaultTab) {
            showMessage(getContext(), getString(R.string.error_message_custom));
        }else if(onScheduleTab){
            showMessage(getContext(), getString(R.string.error_message_scheduler));
        }else{
            showMessage(getContext(), getString(R.string.error_message_auto));
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        switch (tab.getPosition()) {
            case 0:
                customFragment.setArguments(arguments);
                ft.show(customFragment);
                ft.hide(scheduleFragment);
                ft.hide(autoFragment);
                break;
            case 1:
                scheduleFragment.setArguments(arguments);
                ft.show(scheduleFragment);
                ft.hide(customFragment);
                ft.hide(autoFragment);
                break;
            case 2:
                autoFragment.setArguments(arguments);
                ft.show(autoFragment);
                ft.hide(customFragment);
                ft.hide(scheduleFragment);
                break;
            default:
                return;
        }
        ft.commit();
    }

    void setDeviceInfo(Long farmID,
                       String serialNumber,
                       long deviceId, int slot) {
        // Stores the ids and slot under the keys the children read, such as "device_id", then
        // starts the first settings fetch, whose result arrives in onProfileLoaded or onError.
        arguments.putLong("farmID", farmID);
        arguments.putString("serialNumber", serialNumber);
        arguments.putLong("device_id", deviceId);
        arguments.putInt("slot", slot);
        this.farmId = farmID;
        this.serialNumber = serialNumber;
        this.slot = slot;
        presenter.getDeviceSetting(farmID, serialNumber);
    }

    @Override
    public void onSettingChanged() {
        // Fetches again with the farm and serial from setDeviceInfo; skipped while no presenter
        // exists.
        if (presenter != null) {
            presenter.getDeviceSetting(farmId, serialNumber);
        }
    }

    @Override
    public void onProfileLoaded(DeviceControlResponse profile) {

        // Uses only the first device in the response and this slot's entry, where slot 1 is index
        // 0. Configs are copied only when present, so a config stored by an earlier load stays in
        // the bundle when the new profile lacks it.
        if (profile.getData().get(0).getSettings().get(this.slot - 1).getConfigCustom() != null) {
            arguments.putParcelable("ConfigCustom", profile.getData().get(0).getSettings().get(this.slot - 1).getConfigCustom());
        }
        if (profile.getData().get(0).getSettings().get(this.slot - 1).getConfigSchedule() != null) {
            arguments.putParcelable("ConfigSchedule", profile.getData().get(0).getSettings().get(this.slot - 1).getConfigSchedule());
        }
        if (profile.getData().get(0).getSettings().get(this.slot - 1).getConfigAuto() != null) {
            arguments.putParcelable("ConfigAuto", profile.getData().get(0).getSettings().get(this.slot - 1).getConfigAuto());
        }
        // Tabs are looked up before tab 2 may be removed; tabAuto is selected only for boards that
        // keep it.
        TabLayout.Tab tabAuto = tabLayout.getTabAt(2);
        TabLayout.Tab tabDefault = tabLayout.getTabAt(0);
        TabLayout.Tab tabScheduleTime = tabLayout.getTabAt(1);

        // Boards whose serial starts with '1' lose the auto tab and select the first tab.
        if (profile.getData().get(0).getBoard().getSerial().charAt(0) == '1') {
            if (tabLayout.getTabAt(2) != null) {
                autoHandle.setVisibility(View.GONE);
                tabLayout.removeTabAt(2);
            }
            if (tabDefault != null) {
                tabDefault.select();
            }
        }
        if (profile.getData().get(0).getSettings() != null) {
            // The chosen tab needs both the type and its config: type "schedule" with no schedule
            // config selects the first tab.
            if (profile.getData().get(0).getSettings().get(this.slot - 1).getType().equals("auto") && profile.getData().get(0).getSettings().get(this.slot - 1).getConfigAuto() != null ) {
                if (profile.getData().get(0).getBoard().getSerial().charAt(0) != '1') {
                    if (tabAuto != null) {
                        tabAuto.select();
                    }
                }else{
                    if (tabDefault != null) {
                        tabDefault.select();
                    }
                }
            }else if(profile.getData().get(0).getSettings().get(this.slot - 1).getType().equals("schedule") && profile.getData().get(0).getSettings().get(this.slot - 1).getConfigSchedule() != null){
                if (tabScheduleTime != null) {
                    tabScheduleTime.select();
                }
            }else{
                if (tabDefault != null) {
                    tabDefault.select();
                }
            }
        }

        if (profile.getData().get(0).getSettings() != null) {
            // Slot's maximum schedule count, handed to the schedule child together with its
            // config.
            int maxSchedule = profile.getData().get(0).getSettings().get(this.slot - 1).getScheduleMax();
            if (profile.getData().get(0).getSettings().get(this.slot - 1).getConfigCustom() != null) {
                customFragment.bindConfig(profile.getData().get(0).getSettings().get(this.slot - 1).getConfigCustom());
            } else {
                // Binding null shows the custom switch off.
                customFragment.bindConfig(null);
            }
            if (profile.getData().get(0).getSettings().get(this.slot - 1).getConfigSchedule() != null) {
                DeviceScheduleSetting.ConfigScheduleBean profileSchedule = profile.getData().get(0).getSettings().get(this.slot - 1).getConfigSchedule();
                scheduleFragment.bindConfig(profileSchedule, maxSchedule);
            } else {
                scheduleFragment.bindConfig(null, maxSchedule);
            }
        }
        // Loading ends here; then the lock state and the role rule are applied after the children
        // hold the new configs.
        hideLoading();
        replaceTabs(profile);
        setEnableAll();

    }

    @Override
    public void onSettingSaved() {

    }

    @Override
    public void onError(String message, int code) {
        hideLoading();
        if (code != 404) {
            showMessage(getContext(), message + "(" + code + ")");
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // The first tab is selected before the listener is added, so selecting it from
        // onProfileLoaded arrives here and must still hide the other two children.
        onTabSelected(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Needs the view, since titleText is bound in onViewCreated.
     */
    void setTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DeviceSettingPresenter(getContext(), this);
        // The loading indicator starts here and is hidden when a profile or an error arrives.
        showLoading(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_setting, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Creates new children for each view and adds them through setupFragments before the tab
        // listener is attached.
        super.onViewCreated(view, savedInstanceState);

        titleText = view.findViewById(R.id.tv_title_header);
        tabLayout = view.findViewById(R.id.tabLayout_device);
        customHandle = view.findViewById(R.id.tabLayoutHandleSelectionCustom);
        scheduleHandle = view.findViewById(R.id.tabLayoutHandleSelectionTimeScheduler);
        autoHandle = view.findViewById(R.id.tabLayoutHandleSelectionAuto);
        customFragment = new CustomSettingFragment();
        autoFragment = AutoSettingListFragment.newInstance();
        scheduleFragment = new ScheduleFragment();
        arguments = new Bundle();
        setupFragments();
        // Must run after the tabs are inflated, so their touchables can be captured for unlocking.
        changeTabsFont(tabLayout);
        tabLayout.addOnTabSelectedListener(this);

        // A tap on the overlay above the selected tab does nothing; on any other tab it explains
        // why switching is blocked.
        customHandle.setOnClickListener(v -> {
            try {
                if (!Objects.requireNonNull(tabLayout.getTabAt(0)).isSelected()) {
                    showError();
                }
            } catch (NullPointerException e) {
                // When a tab index is missing, requireNonNull throws, and this catch picks the
                // message the same way showError does.
                boolean defaultTab=Objects.requireNonNull(tabLayout.getTabAt(0)).isSelected();
                boolean onScheduleTab=Objects.requireNonNull(tabLayout.getTabAt(1)).isSelected();
                if(defaultTab){
                    showMessage(getContext(), getString(R.string.error_message_custom));
                }else if(onScheduleTab){
                    showMessage(getContext(), getString(R.string.error_message_scheduler));
                }else{
                    showMessage(getContext(), getString(R.string.error_message_auto));
                }

            }
        });
        scheduleHandle.setOnClickListener(v -> {
            try {
                if (!Objects.requireNonNull(tabLayout.getTabAt(1)).isSelected()) {
                    showError();
                }
            } catch (NullPointerException e) {
                boolean defaultTab=Objects.requireNonNull(tabLayout.getTabAt(0)).isSelected();
                boolean onScheduleTab=Objects.requireNonNull(tabLayout.getTabAt(1)).isSelected();
                if(defaultTab){
                    showMessage(getContext(), getString(R.string.error_message_custom));
                }else if(onScheduleTab){
                    showMessage(getContext(), getString(R.string.error_message_scheduler));
                }else{
                    showMessage(getContext(), getString(R.string.error_message_auto));
                }
            }


        });
        // If tab 2 has been removed, the lookup throws and the catch path picks the message.
        autoHandle.setOnClickListener(v -> {
            try {
                if (!Objects.requireNonNull(tabLayout.getTabAt(2)).isSelected()) {
                    showError();
                }
            } catch (NullPointerException e) {
                boolean defaultTab=Objects.requireNonNull(tabLayout.getTabAt(0)).isSelected();
                boolean onScheduleTab=Objects.requireNonNull(tabLayout.getTabAt(1)).isSelected();
                if(defaultTab){
                    showMessage(getContext(), getString(R.string.error_message_custom));
                }else if(onScheduleTab){
                    showMessage(getContext(), getString(R.string.error_message_scheduler));
                }else{
                    showMessage(getContext(), getString(R.string.error_message_auto));
                }
            }
        });

    }

    /**
     * Adds all three children to one container in a single transaction; onTabSelected later shows
     * one and hides the others.
     */
    private void setupFragments() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        scheduleFragment.setArguments(arguments);
        ft.add(R.id.container_device, scheduleFragment, "ScheduleFragment");

        autoFragment.setArguments(arguments);
        ft.add(R.id.container_device, autoFragment, "autoSettingListFragment");

        customFragment.setArguments(arguments);
        ft.add(R.id.container_device, customFragment, "CustomSettingFragment");

        ft.commit();
    }

    /**
     * Called by the custom child after a save to fetch the profile again; does nothing while no
     * presenter exists.
     */
    void reloadSettings() {
        if (presenter != null) {
            presenter.getDeviceSetting(this.farmId, this.serialNumber);
        }
    }
}
