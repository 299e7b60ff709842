/*
 * Drives the board screen into the device-control screen and checks what each control mode shows,
 * saves and reads back. A test signs in, starts the board list with its extras, taps a channel row
 * and follows the screen that opens. texts then flattens the device container into strings, so a
 * whole layout compares as one list. Saves are counted by matching the backend's request log
 * against the one PUT path for channel 1, so a reopen that only reads adds nothing. Two tests skip
 * the screens and call the settings list mapper and the device-type presenter directly.
 */
package com.beldevex.smartfarm.view.deviceControl;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.AppTest;
import com.beldevex.smartfarm.device.AutoDeviceSettingData;
import com.beldevex.smartfarm.device.DeviceControlResponse;
import com.beldevex.smartfarm.device.settings.DeviceTypePresenter;
import com.beldevex.smartfarm.device.settings.DeviceTypeView;
import com.beldevex.smartfarm.dialogs.GuestRoles;
import com.beldevex.smartfarm.http.RoleController;
import com.beldevex.smartfarm.model.dataObject.DeviceType;
import com.beldevex.smartfarm.view.boardReport.BoardReportListActivity;
import com.beldevex.smartfarm.view.deviceControl.adapter.autosetting.AutoDeviceSetting;
import com.beldevex.smartfarm.view.deviceControl.adapter.autosetting.DeviceSettingListMapper;
import com.google.android.material.tabs.TabLayout;
import com.sfie451.app.R;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Device control from the board screen: Somchai's board 2053000101 (farm 1) has channel 1, a pump
 * on manual and off, and channel 2, a fan on a schedule (Mon, Wed, Fri 06:00-07:30, off), and the
 * access points North plot (soil moisture, light) and South plot (soil temperature).
 */
public class DeviceControlTest extends AppTest {
    private static final String BOARD = "2053000101";
    /**
     * puts counts exact matches of this string, so only saves of device 1 on board 2053000101 in
     * farm 1 are counted.
     */
    private static final String PUT = "PUT /api/core/v2/projects/1/boards/" + BOARD + "/devices/1";

    private Activity board(String serial) {
        return board(1L, serial);
    }

    private Activity board(long farm, String serial) {
        // Signs in on every call, so each board screen a test opens belongs to user 0811111111.
        signIn("0811111111");
        // The extras that the farm screen's board tap sends (BoardReportListActivity.start)
        return start(BoardReportListActivity.class, new Intent(RuntimeEnvironment.getApplication(), BoardReportListActivity.class)
                .putExtra("farmID", farm).putExtra("serialNumber", serial).putExtra("boardName", "Rice field").putExtra("boardId", 1));
    }

    private Activity channel(Activity board, int index) {
        // getChildAt counts rows laid out on screen: index 0 is the pump on channel 1 and index 1
        // the fan on channel 2, as the first test lists them.
        click(((RecyclerView) board.findViewById(R.id.rcv_borad_profile)).getChildAt(index));
        // Each call returns a newly started device screen, which the tests use to see saved values
        // read back.
        Activity device = follow(board);
        idle(); // the automatic tab reads the channel and then the board's sensors
        return device;
    }

    /** A save is answered, then the screen reads the channel back. */
    private void save(View button) {
        click(button);
        idle();
    }

    private void selectTab(Activity device, int index) {
        ((TabLayout) device.findViewById(R.id.tabLayout_device)).getTabAt(index).select();
        // Idles so the newly selected tab has finished loading before its rows are read.
        idle();
    }

    private static int selectedTab(Activity device) {
        return ((TabLayout) device.findViewById(R.id.tabLayout_device)).getSelectedTabPosition();
    }

    private static View row(Activity device, int list, int index) {
        return ((RecyclerView) device.findViewById(list)).getChildAt(index);
    }

    private void pickTime(View button, int hour, int minute) {
        click(button);
        // The click on a time button opens the picker, so the latest dialog is that picker; the
        // cast fails if the button opens anything else.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // The time is set before the positive button, which hands the chosen hour and minute back
        // to the row.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Fills one schedule row and turns it on. For example, window(device, 1, 18, 19, 30) gives row
     * 1 the window 18:00 to 19:30; start minutes are always 00.
     */
    private void window(Activity device, int index, int startHour, int endHour, int endMinute) {
        pickTime(row(device, R.id.timeScheduleList, index).findViewById(R.id.scheduleStartTimeBt), startHour, 0);
        pickTime(row(device, R.id.timeScheduleList, index).findViewById(R.id.scheduleEndTimeBt), endHour, endMinute);
        click(row(device, R.id.timeScheduleList, index).findViewById(R.id.scheduleActiveBt));
    }

    /** The texts shown under the view, with a checked button marked [x], a selected view [s], a disabled one [-]. */
    private static List<String> texts(View v) {
        List<String> texts = new ArrayList<>();
        collect(v, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        // isShown is false when this view or any parent is hidden, so hidden covers and layouts
        // add nothing, and neither do their children.
        if (!v.isShown()) return;
        // The added 1 keeps compound buttons with empty text: an unchecked, enabled switch with no
        // label becomes "" and a checked one "[x]". An empty plain text field is left out.
        if (v instanceof TextView && ((TextView) v).getText().length() + (v instanceof CompoundButton ? 1 : 0) > 0) {
            texts.add(((TextView) v).getText() + (v instanceof CompoundButton && ((CompoundButton) v).isChecked() ? "[x]" : "")
                    + (v.isSelected() ? "[s]" : "") + (v.isEnabled() ? "" : "[-]"));
        }
        // Children are visited depth first in child order, so entries follow the view tree from
        // top to bottom.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    private static List<String> screen(Activity activity) {
        // Only the device container is read, so the title header and the tab bar stay out of the
        // compared lists.
        return texts(activity.findViewById(R.id.container_device));
    }

    private static String string(int id) {
        // Messages are compared by resource, so the checks hold for whichever translation the test
        // runs with.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private int puts() {
        return (int) backend.requests().stream().filter(PUT::equals).count();
    }

    @Test
    public void channelListOpensChannelOnItsSavedMode() {
        Activity board = board(BOARD);
        // Each row shows the device name followed by its channel, in channel order.
        assertEquals(asList("ปั๊มน้ำ(Channel 1)", "พัดลม(Channel 2)"), texts(board.findViewById(R.id.rcv_borad_profile)));

        Activity device = channel(board, 1);
        assertEquals("พัดลม", ((TextView) device.findViewById(R.id.tv_title_header)).getText().toString());
        // The fan was saved on a schedule, so the screen opens on tab 1 instead of tab 0.
        assertEquals(1, selectedTab(device));
        // Four schedule rows of start, end and switch come first: twelve entries, with only row 0
        // filled and on. Then come the seven day toggles at indexes 12 to 18, Every day, Cancel
        // and Save.
        assertEquals(asList("06:00", "07:30", "[x]", "-", "-", "", "-", "-", "", "-", "-", "",
                "Mon[x]", "Tue", "Wed[x]", "Thu", "Fri[x]", "Sat", "Sun", "Every day", "Cancel", "Save"), screen(device));
    }

    @Test
    public void manualOnAndOffAreSavedAndReadBackAndLockTheTabs() {
        Activity board = board(BOARD);
        Activity device = channel(board, 0);
        // The pump starts on manual and off, so only the Close switch shows.
        assertEquals(asList("Close"), screen(device));
        // Clicking the switch turns the pump on and saves it, the first PUT.
        save(device.findViewById(R.id.switch_control_custom));

        device = channel(board, 0);
        // Reopened, the screen follows the saved manual mode to tab 0 and shows the switch on.
        assertEquals(0, selectedTab(device));
        assertEquals(asList("On[x]"), screen(device));
        // While a mode is on, the other tabs are covered and tell which mode holds them
        assertTrue(device.findViewById(R.id.tabLayoutHandleSelectionTimeScheduler).isShown());
        assertTrue(device.findViewById(R.id.tabLayoutHandleSelectionAuto).isShown());
        click(device.findViewById(R.id.tabLayoutHandleSelectionTimeScheduler));
        // The tap brings up a dialog holding the error_message_custom text; it is dismissed before
        // the switch is clicked again.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(string(R.string.error_message_custom)));
        ShadowDialog.getLatestDialog().dismiss();
        save(device.findViewById(R.id.switch_control_custom));

        device = channel(board, 0);
        assertEquals(asList("Close"), screen(device));
        assertFalse(device.findViewById(R.id.tabLayoutHandleSelectionTimeScheduler).isShown());
        // One PUT for on and one for off; tapping the cover saved nothing.
        assertEquals(2, puts());
    }

    @Test
    public void scheduleWithTwoWindowsAndThreeDaysIsSavedAndReadBackThenCancelled() {
        Activity board = board(BOARD);
        Activity device = channel(board, 0);
        selectTab(device, 1);
        // Row 0 becomes 06:00 to 07:00 and row 1 becomes 18:00 to 19:30, both switched on.
        window(device, 0, 6, 7, 0);
        window(device, 1, 18, 19, 30);
        click(device.findViewById(R.id.toggleButton_monday));
        click(device.findViewById(R.id.toggleButton_wednesday));
        // Three days are picked: Mon, Wed and Sat.
        click(device.findViewById(R.id.toggleButton_saturday));
        save(device.findViewById(R.id.button_save_schedule));
        // The success text is looked up in the whole window, outside the device container that
        // screen reads.
        assertTrue(texts(device.getWindow().getDecorView()).contains(string(R.string.setting_successful)));

        device = channel(board, 0);
        // The saved schedule makes the screen reopen on tab 1.
        assertEquals(1, selectedTab(device));
        List<String> saved = asList("06:00", "07:00", "[x]", "18:00", "19:30", "[x]", "-", "-", "", "-", "-", "",
                "Mon[x]", "Tue", "Wed[x]", "Thu", "Fri", "Sat[x]", "Sun", "Every day", "Cancel", "Save");
        assertEquals(saved, screen(device));
        assertTrue(device.findViewById(R.id.tabLayoutHandleSelectionCustom).isShown());

        // Cancel turns the schedule off and clears its days, which frees the tabs
        save(device.findViewById(R.id.button_cancel_schedule));
        device = channel(board, 0);
        // Indexes 12 to 18 are the seven day toggles that follow four rows of three entries; none
        // stays checked.
        assertEquals(asList("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"), screen(device).subList(12, 19));
        assertFalse(device.findViewById(R.id.tabLayoutHandleSelectionCustom).isShown());
        // One PUT for the schedule and one for the cancel.
        assertEquals(2, puts());
    }

    @Test
    public void automaticSettingWithGroupSensorAndThresholdIsSavedAndReadBack() {
        Activity board = board(BOARD);
        Activity device = channel(board, 0);
        selectTab(device, 2);
        // The first access point and its first sensor start selected; the value field shows 0 and
        // the switch is off and unlabelled.
        assertEquals(asList("North plot[s]", "South plot", "ความชื้นดิน[s]", "ความเข้มแสง", "0", ""), screen(device));
        // Row 1 is South plot, whose only sensor is then picked at row 0.
        click(row(device, R.id.autoSettingListWirelessGroup, 1));
        click(row(device, R.id.autoSettingSensorListItem, 0));
        // A value typed from its sign on is not a number yet
        ((EditText) device.findViewById(R.id.autoSettingBottomValueSensor)).setText("-");
        ((EditText) device.findViewById(R.id.autoSettingBottomValueSensor)).setText("28.5");
        // The switch saves the setting, the only PUT in this test.
        save(device.findViewById(R.id.autoSettingSwitchBt));

        device = channel(board, 0);
        assertEquals(2, selectedTab(device));
        // Read back, the value shows with two decimals, 28.50, and disabled, with the switch
        // checked.
        assertEquals(asList("North plot", "South plot[s]", "อุณหภูมิดิน[s]", "28.50[-]", "[x]"), screen(device));
        // An automatic setting that is on covers the manual tab as well.
        assertTrue(device.findViewById(R.id.tabLayoutHandleSelectionCustom).isShown());
        assertEquals(1, puts());
    }

    @Test
    public void boardWithoutAccessPointOffersItsOwnSensorsForAutomaticMode() {
        // Opens channel row 1 of the board on farm 2.
        Activity device = channel(board(2L, "3010000103"), 1);
        // Greenhouse M's Mister is saved on automatic with the board's own temperature sensor
        assertEquals(2, selectedTab(device));
        // With no access point, the list starts with the board's own sensor, selected, followed by
        // its saved value 32.
        assertEquals(asList("อุณหภูมิ[s]", "32[-]"), screen(device).subList(0, 2));
    }

    @Test
    public void aBoardWithoutSensorsOrAutomaticSettingIsListed() {
        AutoDeviceSettingData board = new AutoDeviceSettingData(
                new DeviceControlResponse.DeviceControlBoard(7, 1, 7, "2023000107", "Nursery", 1), new ArrayList<>(), null);
        // The list is built with the role controller taken from the Koin container.
        List<AutoDeviceSetting> items = new DeviceSettingListMapper().buildListItems(board, new CopyOnWriteArrayList<>(),
                KoinJavaComponent.get(RoleController.class));
        // A sensor row without a sensor to pick, and the value row
        assertEquals(2, items.size());
    }

    @Test
    public void scheduleWithoutActiveWindowOrDayIsRefused() {
        Activity device = channel(board(BOARD), 0);
        selectTab(device, 1);
        // With nothing filled in, the first refusal is for the missing time window.
        save(device.findViewById(R.id.button_save_schedule));
        assertTrue(texts(device.getWindow().getDecorView()).contains(string(R.string.error_no_time_input)));

        window(device, 0, 6, 7, 0);
        // With a window on but no day picked, the refusal changes to the missing days.
        save(device.findViewById(R.id.button_save_schedule));
        assertTrue(texts(device.getWindow().getDecorView()).contains(string(R.string.error_no_day_input)));
        // Both refusals happen before any request is sent.
        assertEquals(0, puts());
    }

    @Test
    public void guestSeesTheControlsDisabled() {
        // As the roles tab sets it when a farm is opened as a guest
        KoinJavaComponent.get(RoleController.class).setRole(new GuestRoles());
        Activity device = channel(board(BOARD), 1);
        // Every entry carries [-], while the saved window and days still show as checked.
        assertEquals(asList("06:00[-]", "07:30[-]", "[x][-]", "-[-]", "-[-]", "[-]", "-[-]", "-[-]", "[-]", "-[-]", "-[-]", "[-]",
                "Mon[x][-]", "Tue[-]", "Wed[x][-]", "Thu[-]", "Fri[x][-]", "Sat[-]", "Sun[-]", "Every day[-]", "Cancel[-]", "Save[-]"),
                screen(device));
        selectTab(device, 0);
        assertEquals(asList("Close[-]"), screen(device));
        selectTab(device, 2);
        // Selections stay marked on the automatic tab, while the value field and the switch are
        // disabled.
        assertEquals(asList("North plot[s]", "South plot", "ความชื้นดิน[s]", "ความเข้มแสง", "0[-]", "[-]"), screen(device));
    }

    @Test
    public void boardWhoseSerialStartsWith1HasNoAutomaticTab() {
        Activity device = channel(board("1013000102"), 0);
        // This board's device screen has two tabs instead of three, and channel 1 opens on manual,
        // off.
        assertEquals(2, ((TabLayout) device.findViewById(R.id.tabLayout_device)).getTabCount());
        assertEquals(asList("Close"), screen(device));
    }

    @Test
    public void boardTypesAreLoaded() {
        signIn("0811111111");
        List<String> types = new ArrayList<>();
        // Error messages go into the same list, so a failed load shows up as a mismatch in the
        // final check.
        new DeviceTypePresenter(RuntimeEnvironment.getApplication(), new DeviceTypeView() {
            @Override
            public void onDeviceTypeError(String message, int code) {
                types.add(message);
            }

            @Override
            public void onTypeLoaded(DeviceType deviceType) {
                // Each type is recorded as prefixSn:slot.
                for (DeviceType.TypeBean type : deviceType.getData()) types.add(type.getPrefixSn() + ":" + type.getSlot());
            }
        }).loadDeviceTypes();
        // idle runs the queued reply, so a callback has fired before the check.
        idle();
        // Four types: prefixes 1 to 4, with 1, 2, 4 and 8 slots.
        assertEquals(asList("1:1", "2:2", "3:4", "4:8"), types);
    }
}
