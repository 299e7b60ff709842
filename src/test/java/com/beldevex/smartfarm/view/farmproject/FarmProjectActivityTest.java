/*
 * Exercises the farm screen as a signed-in owner reaches it from the main screen: a test opens the
 * main screen, taps a farm or the add button and follows the screen that starts. Rows and dialogs
 * are found by their visible text. Results are checked both on screen and in the fake backend's
 * stored farm and board records and its request log. mainScreen sets the main field that follow
 * needs, so every test that opens a farm through the lists calls it first.
 */
package com.beldevex.smartfarm.view.farmproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.AppTest;
import com.beldevex.smartfarm.adapter.FarmAdapter;
import com.beldevex.smartfarm.scanbarcode.ScanBarcodeActivity;
import com.beldevex.smartfarm.view.mainpage.MainActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.sfie451.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.List;

/**
 * The farm screen (job 9), opened as a user does from the main screen's farm lists. The screen is
 * tall enough for a farm's header and its boards.
 */
@Config(qualifiers = "h1000dp")
public class FarmProjectActivityTest extends AppTest {

    /**
     * Set only by mainScreen; follow(main) picks up the screen that the main activity started.
     */
    private Activity main;

    /** The main screen of a signed-in owner (0811111111), on the given tab. */
    private Activity mainScreen(int tab) {
        signIn("0811111111");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The tab extra picks which list the main screen shows, either my farms or farm roles in
        // these tests.
        main = start(MainActivity.class, intent.putExtra(MainActivity.TAB_INDEX, tab));
        return main;
    }

    /** My farms on the main screen, then a tap on the farm of that name. */
    private FarmProjectActivity openFarm(String name) {
        // rowWithText returns null when no laid-out row shows the name.
        click(rowWithText(mainScreen(MainActivity.TAB_MY_FARM).findViewById(R.id.recyclerView_farm_main), name));
        return (FarmProjectActivity) follow(main);
    }

    private static View rowWithText(RecyclerView list, String text) {
        // Only rows currently laid out are searched, and the first row holding the text is
        // returned; null lets tests check that a row is gone.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        // contentEquals needs the whole text to match, so "Rice field" would not find "Rice field
        // XS"; styled text compares by its characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            // Descends through nested layouts and stops at the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static RecyclerView boards(Activity farm) {
        return farm.findViewById(R.id.rcv_farm_project);
    }

    private static String title(Activity farm) {
        return ((TextView) farm.findViewById(R.id.tv_title_farm)).getText().toString();
    }

    private static void type(View editText, String text) {
        ((TextView) editText).setText(text);
    }

    private static JsonObject stored(List<JsonObject> records, String key, String value) {
        for (JsonObject record : records) {
            // Records whose field is JSON null are passed over, so a detached board is never
            // matched on farm. The first match is returned, and null means there is none.
            if (!record.get(key).isJsonNull() && value.equals(record.get(key).getAsString())) return record;
        }
        return null;
    }

    /** The add-board button, then the typed-serial choice and the serial dialog. */
    private void addBySerial(Activity farm, String serial) {
        // The add button opens a menu dialog, and the serial choice then opens the serial dialog.
        // That dialog is captured once and used for both typing and confirming.
        click(farm.findViewById(R.id.buttonAddDevice));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.menuSensorDialogSerialBt));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.addSerialEdSerial), serial);
        click(dialog.findViewById(R.id.addSerialConfirmBt));
        idle(); // the board list is loaded again after the add
    }

    /** The text of the message dialog shown, which is then dismissed. */
    private String message(FarmProjectActivity farm) {
        // The message dialog is looked up by its fragment tag "message".
        DialogFragment shown = (DialogFragment) farm.getSupportFragmentManager().findFragmentByTag("message");
        String text = ((TextView) shown.getDialog().findViewById(R.id.errorMessageTitle)).getText().toString();
        // Dismissing it clears the way for the next add, as the duplicate-serial test does twice.
        click(shown.getDialog().findViewById(R.id.errorMessageDismissBt));
        return text;
    }

    @Test
    public void openingAFarmShowsItsBoards() {
        FarmProjectActivity farm = openFarm("Somchai Rice Farm");

        assertEquals("Somchai Rice Farm", title(farm));
        // Farm 1 has three boards, two of which are matched by their names.
        assertEquals(3, boards(farm).getAdapter().getItemCount());
        assertNotNull(rowWithText(boards(farm), "Rice field S/W"));
        assertNotNull(rowWithText(boards(farm), "Rice field XS"));
        // The owner sees the add-board button.
        assertEquals(View.VISIBLE, farm.findViewById(R.id.buttonAddDevice).getVisibility());
    }

    @Test
    public void editingSavesTheFarmsName() {
        FarmProjectActivity farm = openFarm("Somchai Rice Farm");
        // The first fab tap switches the screen to edit mode, shown by the edit_farm title; the
        // second tap saves the typed name.
        click(farm.findViewById(R.id.fab));
        assertEquals(farm.getString(R.string.edit_farm), title(farm));
        type(farm.findViewById(R.id.edittext_farm_name), "Somchai Jasmine Farm");
        click(farm.findViewById(R.id.fab));

        assertEquals("Somchai Jasmine Farm", title(farm));
        // The stored id is read as a string, so "1" also matches a numeric id.
        assertEquals("Somchai Jasmine Farm", stored(backend.farms(), "id", "1").get("name").getAsString());
    }

    @Test
    public void theAddFarmButtonCreatesAFarm() {
        // The add button on the my-farms list opens the farm screen titled add_myfram.
        click(mainScreen(MainActivity.TAB_MY_FARM).findViewById(R.id.buttonAddDevice));
        FarmProjectActivity farm = (FarmProjectActivity) follow(main);
        assertEquals(farm.getString(R.string.add_myfram), title(farm));
        type(farm.findViewById(R.id.edittext_farm_name), "Somchai Mango Farm");
        click(farm.findViewById(R.id.fab));

        assertEquals("Somchai Mango Farm", title(farm));
        // The farm is created with a POST to the projects path, and the saved name then becomes
        // the title.
        assertTrue(backend.requests().contains("POST /api/core/v2/projects"));
        // The new farm's stored owner is 1.
        assertEquals(1, stored(backend.farms(), "name", "Somchai Mango Farm").get("owner").getAsInt());
    }

    @Test
    public void aBoardIsAddedByItsSerialOrByAScannedCode() {
        FarmProjectActivity farm = openFarm("Somchai Rice Farm");
        addBySerial(farm, "4010000106");
        // The row shows 40100001, the first eight characters of the serial.
        assertNotNull(rowWithText(boards(farm), "40100001"));

        click(farm.findViewById(R.id.buttonAddDevice));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.menuSensorDialogScannerQrBt));
        ScanBarcodeActivity scanner = (ScanBarcodeActivity) follow(farm);
        // The camera's decoder hands its text to the scanner screen's result handler.
        scanner.handleResult(new Result("2023000107", null, null, BarcodeFormat.QR_CODE));
        // Handling one result finishes the scanner straight away.
        assertTrue(scanner.isFinishing());
        // Robolectric does not return the result by itself, so the scanner's result code and
        // intent are handed to the farm screen here.
        shadowOf(farm).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(),
                shadowOf(scanner).getResultIntent());
        // Idling twice lets work queued during the first pass run as well.
        idle();
        idle();

        // Three boards plus the two added make five.
        assertEquals(5, boards(farm).getAdapter().getItemCount());
        assertNotNull(rowWithText(boards(farm), "20230001"));
        // Both new boards are stored on farm 1.
        assertEquals(1, stored(backend.boards(), "serial", "4010000106").get("farm").getAsInt());
        assertEquals(1, stored(backend.boards(), "serial", "2023000107").get("farm").getAsInt());
    }

    @Test
    public void theScannerAsksForTheCameraOnceAndNotAgainAfterADenial() {
        // setup runs the scanner through create, start and resume; asked records the permission
        // request made by then.
        ActivityController<ScanBarcodeActivity> scanner = Robolectric.buildActivity(ScanBarcodeActivity.class).setup();
        Object asked = shadowOf(scanner.get()).getLastRequestedPermission();
        // Request code 1001 with a denial, as the system would deliver it after the user declines.
        scanner.get().onRequestPermissionsResult(1001, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // Pausing and resuming gives the scanner another chance to ask.
        scanner.pause().resume();
        // assertSame shows the recorded request is still the first one, so no new request was
        // made.
        assertSame(asked, shadowOf(scanner.get()).getLastRequestedPermission());
    }

    @Test
    public void inEditModeABoardIsRenamedAndAnotherDeleted() {
        FarmProjectActivity farm = openFarm("Somchai Rice Farm");
        click(farm.findViewById(R.id.fab));
        // In edit mode, a tap on a board opens the rename dialog.
        click(rowWithText(boards(farm), "Rice field XS"));
        Dialog rename = ShadowDialog.getLatestDialog();
        type(rename.findViewById(R.id.addSerialTitleEd), "North paddy");
        click(rename.findViewById(R.id.addSerialConfirmBt));

        assertNotNull(rowWithText(boards(farm), "North paddy"));
        // The new name is kept in preferences under the board's serial as well as on the server.
        assertEquals("North paddy", preferences().getUserValue("1013000102"));
        assertEquals("North paddy", stored(backend.boards(), "serial", "1013000102").get("name").getAsString());

        // The delete icon on another row removes that board.
        click(rowWithText(boards(farm), "Rice field S/W").findViewById(R.id.imv_delete_board));
        idle();
        assertEquals(2, boards(farm).getAdapter().getItemCount());
        assertNull(rowWithText(boards(farm), "Rice field S/W"));
        // The deleted board stays stored, with its farm set to null.
        assertTrue(stored(backend.boards(), "serial", "2053000101").get("farm").isJsonNull());
    }

    @Test
    public void aBoardRowBoundAgainAfterEditModeHidesItsDeleteIcon() {
        FarmProjectActivity farm = openFarm("Somchai Rice Farm");
        click(farm.findViewById(R.id.fab));
        FarmAdapter adapter = (FarmAdapter) boards(farm).getAdapter();
        int position = boards(farm).getChildAdapterPosition(rowWithText(boards(farm), "Rice field XS"));
        // A holder created and bound by hand stands in the place of a recycled row, so the check
        // sees only what binding sets.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(boards(farm), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.imv_delete_board).getVisibility());
        // Rebinding the same holder after edit mode ends must hide the icon again.
        adapter.setEditMode(false);
        adapter.bindViewHolder(holder, position);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.imv_delete_board).getVisibility());
    }

    @Test
    public void theDeleteButtonDeletesTheFarm() {
        FarmProjectActivity farm = openFarm("Somchai Greenhouse");
        click(farm.findViewById(R.id.fab));
        // In edit mode, one tap on the delete button deletes the farm and closes the screen.
        click(farm.findViewById(R.id.button_delete_farm));

        assertTrue(farm.isFinishing());
        assertNull(stored(backend.farms(), "id", "2"));
        // Farm 2's board is kept, with its farm cleared.
        assertTrue(stored(backend.boards(), "serial", "3010000103").get("farm").isJsonNull());
    }

    @Test
    public void aPickedPhotoIsUploadedForTheFarm() {
        FarmProjectActivity farm = openFarm("Somchai Rice Farm");
        click(farm.findViewById(R.id.imv_picture_farm));
        // The photo tap asks for content with GET_CONTENT.
        Intent pick = shadowOf(farm).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Three registered bytes give the content resolver something to read for the picked uri.
        shadowOf(farm.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(farm).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // Idle lets the upload and the farm update finish.
        idle();

        assertTrue(backend.requests().contains("POST /api/core/v2/images"));
        // The farm record now has an image.
        assertFalse(stored(backend.farms(), "id", "1").get("image").isJsonNull());
    }

    @Test
    public void aFarmOpenedAsAdminOrGuestOffersNoAddBoardButton() {
        // The roles tab reuses the rcv_farm_project id for its organisation list.
        RecyclerView roles = mainScreen(MainActivity.TAB_FARM_ROLES).findViewById(R.id.rcv_farm_project);
        String[][] organisationAndFarm = {{"Chiang Mai Growers", "Malee Orchard"}, {"Mushroom Co-op", "Malee Mushroom House"}};
        for (String[] pair : organisationAndFarm) {
            click(rowWithText(roles, pair[0]));
            // An opened organisation holds two rows in the list.
            assertEquals(2, roles.getAdapter().getItemCount());
            click(rowWithText(roles, pair[1]));
            FarmProjectActivity farm = (FarmProjectActivity) follow(main);
            assertEquals(pair[1], title(farm));
            // Admin and guest farms hide the button but keep its space: INVISIBLE, not GONE.
            assertEquals(View.INVISIBLE, farm.findViewById(R.id.buttonAddDevice).getVisibility());
            // The header tap closes the organisation before the next one is opened.
            click(roles.findViewById(R.id.memberHeaderParent));
        }
    }

    @Test
    public void aDuplicateOrUnknownSerialIsRefusedWithTheServersMessage() {
        FarmProjectActivity farm = openFarm("Somchai Rice Farm");
        addBySerial(farm, "2053000101");
        // The server's message is shown with its status code in brackets.
        assertEquals("The board is already on this farm (400)", message(farm));
        addBySerial(farm, "9999999999");
        assertEquals("Board serial 9999999999 not found (404)", message(farm));
        // Neither refused serial adds a row.
        assertEquals(3, boards(farm).getAdapter().getItemCount());
    }
}
