/*
 * Builds the signed-in main screen: onCreate wires the toolbar and its drawer toggle, the side
 * menu, the floating button and the bottom tabs, then picks the first tab from the launching
 * intent. Every screen change, from a tab or a menu entry, goes through showScreen, which swaps
 * the fragment in the main container, sets the title and shows the button only for the profile
 * editor. Log out has two steps: logOut asks the notification view model to drop the push token,
 * and either of its two results, or having no stored token id, leads to finishLogOut, which clears
 * the stored session and restarts onboarding.
 */
package com.beldevex.smartfarm.view.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.BaseActivity;
import com.beldevex.smartfarm.ViewIds;
import com.beldevex.smartfarm.adapter.MenuAdapter;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.dialogs.UiHelpersKt;
import com.beldevex.smartfarm.view.login.OnBoardingActivity;
import com.beldevex.smartfarm.view.mainpage.contactus.ContactUsFragment;
import com.beldevex.smartfarm.view.mainpage.farmproject.FarmProjectListFragment;
import com.beldevex.smartfarm.view.mainpage.notification.NotificationViewModel;
import com.beldevex.smartfarm.view.mainpage.notification.chart.MainPageChartPresenter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sfie451.app.R;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

/**
 * The main screen: a toolbar, the side menu (profile, board Wi-Fi set-up, contact us, log out) and
 * three tabs: the user's farms, the farms by role with the invitations, and the notifications.
 * The int extra TAB_INDEX picks the tab it opens on.
 */
public class MainActivity extends BaseActivity implements MenuAdapter.MenuClickListener {

    /**
     * Read in onCreate through tabItemId; a value with no case there, such as 2, opens the farms
     * tab.
     */
    public static final String TAB_INDEX = "TAB_INDEX";
    // The TAB_INDEX values; a push notification's tap opens the notifications tab with 3.
    public static final int TAB_MY_FARM = 0;
    public static final int TAB_FARM_ROLES = 1;
    public static final int TAB_NOTIFICATIONS = 3;

    /**
     * Koin lazy injection: the view model is created on the first getValue(), which is the
     * observer setup in onCreate; logOut later reuses the same instance.
     */
    private Lazy<NotificationViewModel> notificationViewModel = KoinJavaComponent.inject(NotificationViewModel.class);
    private Lazy<MainPageChartPresenter> mainPageChartPresenter = KoinJavaComponent.inject(MainPageChartPresenter.class);

    /**
     * Kept as a field because onMenuClick and onBackPressed close the drawer.
     */
    private DrawerLayout drawerLayout;
    /**
     * Kept because showScreen shows or hides it on each screen change and getFab hands it out.
     */
    private FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(ViewIds.drawer_layout);
        // The toggle puts the drawer icon on the toolbar; syncState after addDrawerListener makes
        // that icon match whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        RecyclerView menuList = findViewById(R.id.rcv_menu);
        menuList.setLayoutManager(new LinearLayoutManager(this));
        menuList.setAdapter(new MenuAdapter(this));

        fab = findViewById(ViewIds.fab);
        fab.setOnClickListener(v -> onFabClick());

        BottomNavigationView bottomNavigationView = findViewById(ViewIds.bottomNavigationView);
        // Returning true marks the tapped item as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });

        // Log out goes on once the push token is unsubscribed, or could not be.
        notificationViewModel.getValue().getSubscribeSuccess().observe(this, response -> finishLogOut());
        notificationViewModel.getValue().getSubscribeError().observe(this, error -> finishLogOut());

        // A new push token is subscribed with the profile fetch.
        mainPageChartPresenter.getValue().fetchProfile();

        // Only on a fresh start: after recreation the fragment manager brings back the shown
        // fragment, and selecting an item here would replace it. Selecting the item runs the
        // listener above, so the fragment is shown through showTab.
        if (savedInstanceState == null) {
            bottomNavigationView.setSelectedItemId(tabItemId(getIntent().getIntExtra(TAB_INDEX, TAB_MY_FARM)));
        }
    }

    /**
     * Maps a TAB_INDEX value to a bottom item id, e.g. TAB_NOTIFICATIONS (3) gives
     * navigation_notifications; TAB_MY_FARM and any unknown value give navigation_home.
     */
    private int tabItemId(int tabIndex) {
        switch (tabIndex) {
            case TAB_FARM_ROLES:
                return ViewIds.navigation_dashboard;
            case TAB_NOTIFICATIONS:
                return ViewIds.navigation_notifications;
            default:
                return ViewIds.navigation_home;
        }
    }

    /**
     * The home item and any id not matched here show the user's own farms.
     */
    private void showTab(int itemId) {
        if (itemId == ViewIds.navigation_dashboard) {
            showScreen(new FarmProjectListFragment(), R.string.nav_farm_roles);
        } else if (itemId == ViewIds.navigation_notifications) {
            showScreen(NotificationListFragment.newInstance(), R.string.nav_notifications);
        } else {
            showScreen(new MyFarmFragment(), R.string.farmRolesOwnerTitle);
        }
    }

    /**
     * The fragment is placed in the main container tagged with its simple class name. No tab
     * passes a ProfileEditFragment, so only the profile menu entry shows the button.
     */
    private void showScreen(Fragment fragment, int titleRes) {
        UiHelpersKt.replaceFragment(this, fragment, ViewIds.container_mainactivity, fragment.getClass().getSimpleName());
        setTitle(titleRes);
        // The button saves or edits the profile, and shows only with it.
        if (fragment instanceof ProfileEditFragment) {
            fab.setImageResource(R.drawable.ic_baseline_edit_24px_black);
            fab.setVisibility(View.VISIBLE);
        } else {
            fab.setVisibility(View.GONE);
        }
    }

    /**
     * The current fragment is looked up in the container, so the button acts on whatever screen is
     * shown. On the profile editor the first tap turns on edit mode and a tap while editing saves;
     * on any other screen it does nothing.
     */
    private void onFabClick() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(ViewIds.container_mainactivity);
        if (fragment instanceof ProfileEditFragment) {
            ProfileEditFragment profileEditFragment = (ProfileEditFragment) fragment;
            if (profileEditFragment.getEditing()) {
                profileEditFragment.saveProfile();
            } else {
                profileEditFragment.setEditMode(true);
            }
        }
    }

    public FloatingActionButton getFab() {
        return fab;
    }

    @Override
    public void onMenuClick(int position) {
        // The drawer closes for every position, including those that open nothing.
        drawerLayout.closeDrawer(GravityCompat.START);
        // Entries 1 (videos) and 2 (news) name no screen and no address: they open nothing.
        switch (position) {
            case 0:
                showScreen(new ProfileEditFragment(), R.string.nav_myprofile);
                break;
            case 3:
                showScreen(new WifiSetupFragment(), R.string.menu_wifi);
                break;
            case 4:
                showScreen(ContactUsFragment.Companion.newInstance(), R.string.nav_contact_us);
                break;
            case 5:
                logOut();
                break;
        }
    }

    // The push token is unsubscribed while the session still holds the tokens the request needs.
    private void logOut() {
        // The stored push token id decides whether the server must be told first.
        PreferenceStore preferenceStore = new PreferenceStore(this);
        // A stored id of -1, the value finishLogOut writes, means no registered token, so the
        // session is cleared at once; otherwise the request's success or error observers set up in
        // onCreate call finishLogOut.
        if (preferenceStore.getFcmTokenId() > -1) {
            notificationViewModel.getValue().fetchNotification(preferenceStore.getFcmTokenId());
        } else {
            finishLogOut();
        }
    }

    private void finishLogOut() {
        PreferenceStore preferenceStore = new PreferenceStore(this);
        // Clearing the user token matters: OnBoardingActivity opens the main screen again whenever
        // that token is not empty.
        preferenceStore.setUserToken("");
        preferenceStore.setRefreshToken("");
        preferenceStore.setFireBaseToken("");
        // Resetting to -1 makes a later logOut skip the unsubscribe request.
        preferenceStore.setFcmTokenId(-1);
        preferenceStore.setOwnerFarmName("");
        preferenceStore.setUserEmail("");
        Intent intent = new Intent(this, OnBoardingActivity.class);
        // NEW_TASK with CLEAR_TASK drops this and every other activity of the task, so Back from
        // the welcome screen cannot return to a signed-out main screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is shut.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
