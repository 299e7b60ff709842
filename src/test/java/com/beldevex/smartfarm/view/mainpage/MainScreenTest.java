package com.beldevex.smartfarm.view.mainpage;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.AppTest;
import com.beldevex.smartfarm.ViewIds;
import com.beldevex.smartfarm.http.RoleController;
import com.beldevex.smartfarm.view.farmproject.FarmProjectActivity;
import com.sfie451.app.R;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The main screen of a signed-in user: my farms, farms by role with invitations, contact us, Wi-Fi set-up. */
@Config(qualifiers = "w360dp-h1000dp")
public class MainScreenTest extends AppTest {

    private MainActivity main(String user) {
        signIn(user);
        return start(MainActivity.class, new Intent());
    }

    private MainActivity rolesTab(String user) {
        MainActivity main = main(user);
        // The roles tab is the dashboard item of the bottom navigation.
        click(main.findViewById(ViewIds.navigation_dashboard));
        return main;
    }

    private RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The visible texts of each row, joined by "|". */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Reads child views rather than adapter items, so a row that is not laid out is not
        // counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder texts = new StringBuilder();
            collect(list.getChildAt(i), texts);
            rows.add(texts.toString());
        }
        return rows;
    }

    private static void collect(View v, StringBuilder texts) {
        // A text view counts only when it is visible and holds text, so rows differ only in what a
        // user sees.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).length() > 0) {
            // The separator goes only between texts, so a single-text row such as "Somchai Rice
            // Farm" has none.
            texts.append(texts.length() > 0 ? "|" : "").append(((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            // Other views are walked in child order, depth first, so the texts come out in layout
            // order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    private void clickMenu(MainActivity main, int position) {
        // Drawer entries by position; these tests use 3 for Wi-Fi set-up and 4 for contact us.
        click(list(main, R.id.rcv_menu).getChildAt(position));
    }

    @Test
    public void myFarmsListsTheOwnFarmsAndOpensOneOrANewOne() {
        MainActivity main = main("0811111111");
        RecyclerView farms = list(main, R.id.recyclerView_farm_main);
        assertEquals(asList("Somchai Rice Farm", "Somchai Greenhouse"), rows(farms));

        // The second row opens farm id 2, and the farm screen shows that farm's name.
        click(farms.getChildAt(1));
        Activity farm = follow(main);
        assertEquals(FarmProjectActivity.class, farm.getClass());
        assertEquals(2, farm.getIntent().getIntExtra("farmId", 0));
        assertEquals("Somchai Greenhouse", ((TextView) farm.findViewById(R.id.edittext_farm_name)).getText().toString());

        click(main.findViewById(R.id.buttonAddDevice));
        Intent add = Shadows.shadowOf(main).getNextStartedActivity();
        // The add button starts an activity marked as a new farm.
        assertTrue(add.getBooleanExtra("newFarm", false));
    }

    /**
     * The first user's roles list: two own farms, then one heading row per role group with its
     * farm.
     */
    private static final List<String> LISTED = asList("Somchai Rice Farm", "Somchai Greenhouse",
            "Farms I manage|Chiang Mai Growers", "Farms I visit|Mushroom Co-op");
    private static final String INVITE = "Pond Friends|invites you to visit the farm|Decline|Accept";

    /**
     * Returns a copy with the row added, so LISTED stays unchanged for the other tests.
     */
    private static List<String> plus(List<String> rows, String row) {
        List<String> all = new ArrayList<>(rows);
        all.add(row);
        return all;
    }

    @Test
    public void rolesListShowsOwnFarmsOrganisationsAndAnInvitationThatAcceptJoins() {
        MainActivity main = rolesTab("0811111111");
        RecyclerView roles = list(main, ViewIds.rcv_farm_project);
        // The invitation is the last row, at index 4.
        assertEquals(plus(LISTED, INVITE), rows(roles));

        click(roles.getChildAt(4).findViewById(ViewIds.farmProjectOrganizeInviteAcceptBt));
        idle();
        // Accepting posts to the invitation's endpoint, and the invitation row turns into the
        // organisation under the heading for farms the user visits.
        assertTrue(backend.requests().contains("POST /api/organizations/3/invite/3/accept"));
        assertEquals(plus(LISTED, "Farms I visit|Pond Friends"), rows(roles));
    }

    @Test
    public void declineRemovesTheInvitation() {
        MainActivity main = rolesTab("0811111111");
        RecyclerView roles = list(main, ViewIds.rcv_farm_project);

        click(roles.getChildAt(4).findViewById(ViewIds.farmProjectOrganizeInviteDeclineBt));
        idle();
        // Declining posts to its endpoint, and the list goes back to LISTED without the
        // invitation.
        assertTrue(backend.requests().contains("POST /api/organizations/3/invite/3/denine"));
        assertEquals(LISTED, rows(roles));
    }

    @Test
    public void aFarmOpensWithTheRoleItWasListedUnder() {
        MainActivity main = rolesTab("0811111111");
        RecyclerView roles = list(main, ViewIds.rcv_farm_project);
        // The role controller comes from Koin so the test can read the role a farm was opened
        // with.
        RoleController roleController = KoinJavaComponent.get(RoleController.class);

        // Clicking the group row at index 2 replaces the list with that group's rows.
        click(roles.getChildAt(2));
        assertEquals(asList("Chiang Mai Growers", "Malee Orchard"), rows(roles));
        click(roles.getChildAt(1));
        Activity farm = follow(main);
        assertEquals(3, farm.getIntent().getIntExtra("farmId", 0));
        // Opened from the managed group, farm 3 opens with the admin role and hides the add-device
        // button.
        assertTrue(roleController.isAdmin());
        assertEquals(View.INVISIBLE, farm.findViewById(R.id.buttonAddDevice).getVisibility());

        click(roles.getChildAt(0));
        // Two clicks on the first row lead, as the checks show, to farm 1 opened with the owner
        // role and its add-device button.
        click(roles.getChildAt(0));
        farm = follow(main);
        assertEquals(1, farm.getIntent().getIntExtra("farmId", 0));
        assertTrue(roleController.isOwner());
        assertEquals(View.VISIBLE, farm.findViewById(R.id.buttonAddDevice).getVisibility());
    }

    @Test
    public void theRoleFilterKeepsOneRoleOrSaysThereIsNone() {
        MainActivity main = rolesTab("0833333333");
        RecyclerView roles = list(main, ViewIds.rcv_farm_project);

        click(main.findViewById(R.id.farmProjectListRoleOwner));
        idle();
        // Each role button filters the list to that role; the admin filter, for a user who manages
        // no farms, shows one placeholder row.
        assertEquals(asList("Anan Fish Pond"), rows(roles));
        click(main.findViewById(R.id.farmProjectListRoleGuest));
        idle();
        assertEquals(asList("Farms I visit|Chiang Mai Growers"), rows(roles));
        click(main.findViewById(R.id.farmProjectListRoleAdmin));
        idle();
        assertEquals(asList("You manage no farms yet"), rows(roles));
    }

    @Test
    public void contactUsListsSevenWaysAndATapStartsTheMatchingIntent() {
        MainActivity main = main("0811111111");
        clickMenu(main, 4);
        RecyclerView contacts = list(main, ViewIds.contactUsListContact);
        assertEquals(asList("E-mail", "Website", "Facebook", "YouTube", "LINE", "Office", "Phone"), rows(contacts));

        List<String> opened = new ArrayList<>();
        for (int i = 0; i < contacts.getChildCount(); i++) {
            click(contacts.getChildAt(i));
            // Reading the started intent right after each tap pairs it with that row; the action
            // loses its standard prefix before it is compared.
            Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
            opened.add(intent.getAction().replace("android.intent.action.", "") + " " + intent.getData());
        }
        // E-mail goes through SENDTO and both numbers through DIAL, so the mail and phone apps
        // open with the address filled in.
        assertEquals(asList("SENDTO mailto:contact@vendor.example", "VIEW https://www.vendor.example/",
                "VIEW https://www.facebook.com/vendor.example", "VIEW https://www.youtube.com/@vendor.example",
                "VIEW https://line.me/R/ti/p/@vendor.example", "DIAL tel:+6620000000", "DIAL tel:+66800000000"), opened);
    }

    @Test
    public void wifiSetUpSendsTheNetworkAndPasswordToTheBoard() {
        MainActivity main = main("0811111111");
        clickMenu(main, 3);
        ((EditText) main.findViewById(R.id.et_ssid)).setText("Farm Net");
        ((EditText) main.findViewById(R.id.et_password)).setText("rice&fish#1");
        // On this form, bt_confirm_password is the send button.
        click(main.findViewById(R.id.bt_confirm_password));

        // The network name and the password, including & and #, reach the board unchanged, with no
        // idle() needed before the checks.
        assertEquals("Farm Net", backend.lastWifi());
        assertEquals("rice&fish#1", backend.lastWifiPassword());
        assertEquals("Wi-Fi settings sent to the board", ShadowToast.getTextOfLatestToast());
    }
}
