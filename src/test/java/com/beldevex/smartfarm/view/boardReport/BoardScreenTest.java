/*
 * Signs in, opens the main screen, taps a farm row and then a board item, and checks the board
 * screen built from the backend's data. The tests cover the sensor and access-point lists,
 * expanding groups, edit mode's delete and add dialogs, a sensor's chart per period and the
 * monthly report form. Helpers search view trees by id and keep only VISIBLE matches. Backend
 * effects are read from its request log and recorded monthly reports, and refusals from the latest
 * message dialog's title.
 */
package com.beldevex.smartfarm.view.boardReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.AppTest;
import com.beldevex.smartfarm.view.mainpage.MainActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.sfie451.app.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Jobs 11 to 13: a board's screen from its tap on the farm screen, a sensor's chart, the monthly report. */
public class BoardScreenTest extends AppTest {

    /** Somchai's first farm, then its first board ("Rice field S/W", two access points on its two slots). */
    private Activity openBoard() {
        return openBoard(0);
    }

    /**
     * farmRow is a child index of the farm list as laid out. The board list is scrolled to
     * position 1 and idled so a board row is bound before findViewById returns the first
     * layout_board match in the tree.
     */
    private Activity openBoard(int farmRow) {
        signIn("0811111111");
        Activity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(((RecyclerView) main.findViewById(R.id.recyclerView_farm_main)).getChildAt(farmRow));
        Activity farm = follow(main);
        RecyclerView boards = farm.findViewById(R.id.rcv_farm_project);
        boards.scrollToPosition(1);
        idle();
        click(farm.findViewById(R.id.layout_board));
        return follow(farm);
    }

    /** The shown views of this id under root, in screen order. */
    private static List<View> shown(View root, int id) {
        List<View> found = new ArrayList<>();
        // Only the view's own visibility is checked, and its children are still visited. A VISIBLE
        // child under a GONE parent is therefore still collected.
        if (root.getId() == id && root.getVisibility() == View.VISIBLE) found.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(shown(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    private static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        // Every match must be a TextView, or the cast throws.
        for (View view : shown(root, id)) found.add(((TextView) view).getText().toString());
        return found;
    }

    private static View row(Activity board, String accessPoint) {
        RecyclerView list = board.findViewById(R.id.boardReportListWireless);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches each on-screen child by the visible name views it contains. An absent name
            // fails with the names that are shown.
            if (texts(list.getChildAt(i), R.id.boardSensorName).contains(accessPoint)) return list.getChildAt(i);
        }
        throw new AssertionError(accessPoint + " not in " + texts(list, R.id.boardSensorName));
    }

    private static EditText editText(View root) {
        // Depth-first, so the first EditText found wins; null when the tree has none.
        if (root instanceof EditText) return (EditText) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** OK on the dialog; the change and the reload of the board's report are two requests. */
    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Each idle is 15 rounds of a 40 ms sleep plus a main-looper drain, so each request gets
        // about 0.6 s.
        idle();
        idle();
    }

    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Expects the latest dialog to hold an errorMessageTitle view; any other dialog gives null
        // and the call throws.
        return ((TextView) dialog.findViewById(R.id.errorMessageTitle)).getText().toString();
    }

    @Test
    public void theBoardScreenListsSensorsAndAccessPointsAndAGroupExpands() {
        Activity board = openBoard();

        assertEquals("Rice field S/W", ((TextView) board.findViewById(R.id.boardReportTitleNameDevice)).getText().toString());
        assertEquals(List.of("28.4 °C", "71.0 %"), texts(board.findViewById(R.id.boardReportListSensors), R.id.tv_value_device));
        RecyclerView accessPoints = board.findViewById(R.id.boardReportListWireless);
        assertEquals(List.of("North plot", "South plot"), texts(accessPoints, R.id.boardSensorName));

        click(row(board, "North plot"));
        // The first tap expands North plot into its two sensors, and the second tap collapses it,
        // leaving no visible child names.
        assertEquals(List.of("ความชื้นดิน", "ความเข้มแสง"), texts(accessPoints, R.id.tv_name_device));
        assertEquals(List.of("52 %", "820 lux"), texts(accessPoints, R.id.tv_value_device));
        click(row(board, "North plot"));
        assertEquals(List.of(), texts(accessPoints, R.id.tv_name_device));
    }

    @Test
    public void onlyTheLastSensorRowOffersTheReportWhenItsHolderIsReused() {
        RecyclerView sensors = openBoard().findViewById(R.id.boardReportListSensors);
        // One fresh holder is bound to position 1 and then to 0, which checks that binding resets
        // visibility. With two sensors only position 1 is last, so only it shows the report
        // button.
        RecyclerView.ViewHolder holder = sensors.getAdapter().createViewHolder(sensors, 0);
        sensors.getAdapter().bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.buttonSendReport).getVisibility());
        sensors.getAdapter().bindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.buttonSendReport).getVisibility());
    }

    @Test
    public void tapsOnRowsBeingUpdatedAreIgnored() {
        Activity board = openBoard();
        click(row(board, "North plot"));
        RecyclerView accessPoints = board.findViewById(R.id.boardReportListWireless);
        View group = row(board, "North plot").findViewById(R.id.boardSensorParent);
        View sensor = accessPoints.findViewById(R.id.childBoardSensorParent);
        // Until the next layout pass the holders have no adapter position, and taps in that window
        // must start no activity.
        accessPoints.getAdapter().notifyDataSetChanged();
        group.performClick();
        sensor.performClick();
        assertNull(shadowOf(board).getNextStartedActivity());
    }

    @Test
    public void addingAndRemovingAnAccessPointChangesTheList() {
        Activity board = openBoard();
        click(board.findViewById(R.id.boardReportModeEditBt));

        // In delete mode the tap on North plot frees its slot, which then lists as Slot 1. In add
        // mode the tap on that slot asks for a serial, and AP00000003 fills it as Pond edge.
        click(board.findViewById(R.id.boardListReportDeleteSensor));
        click(row(board, "North plot"));
        confirm();
        assertEquals(List.of("Slot 1", "South plot"), texts(board.findViewById(R.id.boardReportListWireless), R.id.boardSensorName));

        click(board.findViewById(R.id.boardListReportAddSensor));
        click(row(board, "Slot 1"));
        editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("AP00000003");
        confirm();
        assertEquals(List.of("Pond edge", "South plot"), texts(board.findViewById(R.id.boardReportListWireless), R.id.boardSensorName));
        assertTrue(backend.requests().containsAll(List.of("DELETE /api/core/v2/ap-wireless/delete/AP00000001",
                "POST /api/core/v2/ap-wireless/add-ap")));
    }

    @Test
    public void aSensorsChartLoadsEachPeriodAndShowsTheAverage() {
        Activity board = openBoard();
        click(row(board, "North plot"));
        // The first childBoardSensorParent in the tree is North plot's first sensor.
        click(board.findViewById(R.id.boardReportListWireless).findViewById(R.id.childBoardSensorParent));
        Activity chartScreen = follow(board);

        TextView average = chartScreen.findViewById(R.id.tv_avg_report);
        assertEquals("ความชื้นดิน", ((TextView) chartScreen.findViewById(R.id.tv_nav_subtitle)).getText().toString());
        // Tab 0 is checked against 52.3333 formatted to four decimals in the default locale, the
        // same format the screen uses.
        assertTrue(average.getText().toString(), average.getText().toString().endsWith(String.format(Locale.getDefault(), "%.4f %%", 52.3333)));
        TabLayout tabs = chartScreen.findViewById(R.id.tabLayout_sensor);
        LineChart chart = chartScreen.findViewById(R.id.chart);
        // Tabs 1 to 3 each load another period, and the shown average must equal the mean of the
        // plotted points. For example, points 50 and 54 give "52.0000 %".
        for (int tab = 1; tab < 4; tab++) {
            tabs.getTabAt(tab).select();
            idle();
            List<Entry> points = chart.getData().getDataSets().get(0).getValues();
            double sum = 0;
            for (Entry point : points) sum += point.getY();
            assertTrue(points.size() > 1);
            assertTrue(average.getText().toString().endsWith(String.format(Locale.getDefault(), "%.4f %%", sum / points.size())));
        }
        // Each of the four period endpoints must have been requested for this board, access point
        // and sensor.
        for (String period : List.of("hour", "day", "month", "year")) {
            assertTrue(backend.requests().contains("GET /api/core/v2/report/ap-wireless/" + period + "/board/2053000101/ap/AP00000001/sensor/10"));
        }
    }

    @Test
    public void aMonthlyReportIsSent() {
        Activity board = openBoard();
        // Only the last sensor row shows the report button, so the first visible one is that row.
        click(shown(board.findViewById(R.id.boardReportListSensors), R.id.buttonSendReport).get(0));
        Activity report = follow(board);

        ((EditText) report.findViewById(R.id.editTextInputEmail)).setText("somchai@example.com");
        click(report.findViewById(R.id.buttonConfirmEmail));
        Calendar now = Calendar.getInstance();
        JsonObject sent = backend.monthlyReports().get(0);
        // Calendar months start at zero, so +1 gives the 1–12 month the request carries; for
        // example, March gives 3.
        assertEquals("2053000101 somchai@example.com " + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR),
                sent.get("serial").getAsString() + " " + sent.get("email").getAsString() + " "
                        + sent.get("month").getAsInt() + "/" + sent.get("year").getAsInt());
        // A report for the whole board sends ap_serial as JSON null.
        assertTrue(sent.get("ap_serial").isJsonNull());
        assertEquals("The report will be sent to somchai@example.com", shownMessage());
    }

    /** On Greenhouse M (four free slots): an access point that is on another board, a report to a broken address. */
    @Test
    public void refusalsOfTheStandInAreShownAsErrors() {
        // Row 1 opens the second farm, whose board starts with four free slots.
        Activity board = openBoard(1);
        click(board.findViewById(R.id.boardReportModeEditBt));
        click(board.findViewById(R.id.boardListReportAddSensor));
        click(row(board, "Slot 2"));
        editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("AP00000001");
        confirm();
        // AP00000001 already sits on the first farm's board, so the add is refused and all four
        // slots stay listed.
        assertTrue(shownMessage(), shownMessage().startsWith("The access point is already on a board (400)"));
        assertEquals(List.of("Slot 1", "Slot 2", "Slot 3", "Slot 4"), texts(board.findViewById(R.id.boardReportListWireless), R.id.boardSensorName));

        click(shown(board.findViewById(R.id.boardReportListSensors), R.id.buttonSendReport).get(0));
        Activity report = follow(board);
        ((EditText) report.findViewById(R.id.editTextInputEmail)).setText("somchai@");
        click(report.findViewById(R.id.buttonConfirmEmail));
        // An address with no domain is refused with a 400 message, and no monthly report is
        // recorded.
        assertEquals("A valid e-mail address is required (400)", shownMessage());
        assertEquals(List.of(), backend.monthlyReports());
    }
}
