/*
 * Drives the notifications tab against the backend: the list shows every notification across
 * pages, and a pull-to-refresh built from touch events reloads them. The invitation buttons in a
 * row post to the backend, then restart the main screen or reload the list. Push handling calls
 * the messaging service's onMessageReceived and onNewToken directly, then checks the posted
 * notification, the screen its tap opens, and the token subscription in the backend and in
 * preferences. A shadow of FirebaseInstanceId hands the main screen a chosen token at start-up, so
 * the tests can check when it subscribes again.
 */
package com.beldevex.smartfarm.view.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldevex.smartfarm.AppTest;
import com.beldevex.smartfarm.ViewIds;
import com.beldevex.smartfarm.service.MyFirebaseMessagingService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Jobs 19 and 20: the notifications tab page after page with its invitations, push messages and
 * the push token. Firebase's servers can't be had: the service gets its message and its token as
 * Firebase hands them on (onMessageReceived, onNewToken).
 */
public class NotificationsTest extends AppTest {

    private static final String SOMCHAI = "0811111111";

    /**
     * Adds a sign-in in front of the AppTest start helper and names MainActivity in the intent.
     */
    private MainActivity start(String user) {
        signIn(user);
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private MainActivity openNotifications(String user) {
        MainActivity main = start(user);
        // Idling after the tab switch lets the first page load.
        click(main.findViewById(ViewIds.navigation_notifications));
        idle();
        return main;
    }

    private RecyclerView list(Activity screen) {
        return screen.findViewById(ViewIds.notificationListRv);
    }

    private View row(Activity screen, int position) {
        list(screen).scrollToPosition(position);
        // Scrolling first and letting 100 ms pass on the main looper lays the row out;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows' messages, read from the screen row after row. */
    private List<String> messages(Activity screen) {
        List<String> messages = new ArrayList<>();
        // Counts adapter items rather than child views, and scrolls to each one, so rows off
        // screen are read too.
        for (int i = 0; i < list(screen).getAdapter().getItemCount(); i++) {
            messages.add(((TextView) row(screen, i).findViewById(ViewIds.notificationListItemMessage)).getText().toString());
        }
        return messages;
    }

    /**
     * Drags the list down from its top and lets go, as a finger does. Robolectric plays the
     * spinner's animation but not the view's callback at its end, through which the layout calls
     * its refresh listener: that callback is made here.
     */
    private void pullToRefresh(Activity screen) throws Exception {
        // Scrolling to row 0 puts the list at its top, where a downward drag refreshes instead of
        // scrolling.
        row(screen, 0);
        SwipeRefreshLayout swipe = screen.findViewById(ViewIds.notificationListSwipeRefresh);
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // The finger moves down from y=10 in 30 steps of 40 px to y=1200, each event 40 ms after
        // the one before, then lifts at the same place.
        for (int y = 40; y <= 1200; y += 40) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x, 1200, 0));
        // Refreshing starts on release, before the refresh listener has been called.
        assertTrue(swipe.isRefreshing());
        View spinner = swipe.getChildAt(1);
        // One second of looper time plays the spinner's animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // onAnimationEnd is looked up by name on the spinner's own class and called reflectively.
        java.lang.reflect.Method animationEnd = spinner.getClass().getMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(spinner);
        idle();
        idle();
    }

    private int count(String request) {
        // The number of times the backend recorded exactly this request line.
        return Collections.frequency(backend.requests(), request);
    }

    @Test
    public void theListShowsTheNotificationsPageAfterPageAndRefreshes() throws Exception {
        MainActivity main = openNotifications(SOMCHAI);

        // 12 notifications, 5 a page on the stand-in: three pages, newest first.
        List<String> shown = messages(main);
        assertEquals(12, shown.size());
        assertEquals("Rice field XS stopped reporting", shown.get(0));
        assertEquals("Greenhouse M is reporting again", shown.get(11));

        int loads = count("GET /api/noti");
        pullToRefresh(main);

        // At least three new page requests show that the refresh reloads every page, not just the
        // first one.
        assertTrue(count("GET /api/noti") >= loads + 3);
        assertFalse(((SwipeRefreshLayout) main.findViewById(ViewIds.notificationListSwipeRefresh)).isRefreshing());
        assertEquals(shown, messages(main));
    }

    private void answerTheInvitation(MainActivity main, int button) {
        // The invitation is found by its message text, so its place in the list does not matter.
        int position = messages(main).indexOf("Pond Friends invites you to join");
        // Clearing earlier started activities means the check below sees only what the answer
        // starts.
        shadowOf(main).clearNextStartedActivities();
        click(row(main, position).findViewById(button));
        idle();
    }

    @Test
    public void acceptingAnInvitationRestartsTheMainScreen() {
        MainActivity main = openNotifications(SOMCHAI);

        answerTheInvitation(main, ViewIds.notificationListAcceptBt);

        assertTrue(backend.requests().contains("POST /api/organizations/3/invite/3/accept"));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // CLEAR_TASK is masked out of the flags, so other flags on the intent don't affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void decliningAnInvitationReloadsTheList() {
        MainActivity main = openNotifications(SOMCHAI);
        int loads = count("GET /api/noti");

        answerTheInvitation(main, ViewIds.notificationListDeclineBt);

        assertTrue(backend.requests().contains("POST /api/organizations/3/invite/3/denine"));
        assertTrue(count("GET /api/noti") > loads);
        // Declining starts no activity, and the reload still brings back all twelve rows.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(12, messages(main).size());
    }

    @Test
    public void aPushMessageIsShownAndItsTapOpensTheNotificationsTab() {
        signIn(SOMCHAI);
        Bundle message = new Bundle();
        // The bundle holds the keys RemoteMessage reads: the sender, the message id, and the
        // notification's title and body under gcm.n.
        message.putString("from", "0");
        message.putString("google.message_id", "0:1");
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Board offline");
        message.putString("gcm.n.body", "Greenhouse M stopped reporting");

        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification is posted, with the message body as its text.
        assertEquals(1, shown.size());
        assertEquals("Greenhouse M stopped reporting", shadowOf(shown.get(0)).getContentText().toString());

        // Starting MainActivity with the notification's saved intent does what a tap on it would.
        MainActivity main = start(MainActivity.class, shadowOf(shown.get(0).contentIntent).getSavedIntent());
        // That intent selects the notifications tab, whose list loads all twelve rows.
        assertEquals(ViewIds.navigation_notifications, ((BottomNavigationView) main.findViewById(ViewIds.bottomNavigationView)).getSelectedItemId());
        assertEquals(12, list(main).getAdapter().getItemCount());
    }

    @Test
    public void aNewTokenIsSubscribedAndItsIdStored() {
        signIn(SOMCHAI);
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("push-token-1");
        idle();

        // The backend holds just this token, the id it returned is stored in place of -1, and the
        // token itself is kept in preferences.
        assertEquals(Collections.singletonList("push-token-1"), backend.pushTokens());
        assertNotEquals(-1, (int) preferences().getFcmTokenId());
        assertEquals("push-token-1", preferences().getFireBaseToken());
    }

    @Test
    public void aFailedPageShowsItsError() throws Exception {
        MainActivity main = openNotifications(SOMCHAI);
        // Once access tokens have expired and the refresh token is revoked, the reload cannot be
        // authorised.
        backend.expireAccessTokens();
        backend.revokeRefreshTokens();

        pullToRefresh(main);

        TextView message = ShadowDialog.getLatestDialog().findViewById(ViewIds.errorMessageTitle);
        // The dialog text doubles as the assertion message, so a failure shows what the dialog
        // said.
        assertTrue(message.getText().toString(), message.getText().toString().contains("Token expired"));
        assertFalse(((SwipeRefreshLayout) main.findViewById(ViewIds.notificationListSwipeRefresh)).isRefreshing());
    }

    /** Firebase holding a token: getInstanceId answers with it, as after Firebase got it from its servers. */
    @Implements(FirebaseInstanceId.class)
    public static class FirebaseHoldingToken {
        /**
         * Static, so a test can set it before the activity starts; each getInstanceId call reads
         * the current value.
         */
        static String token;

        @Implementation
        protected Task<InstanceIdResult> getInstanceId() {
            // Tasks.forResult gives an already completed task, so its listeners run without
            // waiting on a server.
            return Tasks.forResult(new InstanceIdResult() {
                @Override
                public String getId() {
                    return "instance-1";
                }

                @Override
                public String getToken() {
                    return token;
                }
            });
        }

        /**
         * Robolectric calls this between tests, so one test's token does not carry into the next.
         */
        @Resetter
        public static void reset() {
            token = null;
        }
    }

    @Test
    @Config(shadows = FirebaseHoldingToken.class, instrumentedPackages = "com.google.firebase.iid")
    public void theMainScreenSubscribesAChangedTokenButNotOneAlreadySubscribed() {
        signIn(SOMCHAI);
        FirebaseHoldingToken.token = "push-token-1";
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("push-token-1");
        idle();

        start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        idle();
        // The token already subscribed through onNewToken matches what getInstanceId returns, so
        // start-up sends no second register request.
        assertEquals(1, count("POST /api/noti/register"));

        FirebaseHoldingToken.token = "push-token-2";
        start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        idle();
        // A different token at start-up is subscribed and takes the stored one's place.
        assertTrue(backend.pushTokens().contains("push-token-2"));
        assertEquals("push-token-2", preferences().getFireBaseToken());

        // A token whose subscription fails is subscribed at the next start
        backend.expireAccessTokens();
        backend.revokeRefreshTokens();
        FirebaseHoldingToken.token = "push-token-3";
        start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        idle();
        // Signing in again restores valid tokens, so the next start subscribes the token that
        // failed before.
        signIn(SOMCHAI);
        start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        idle();
        assertTrue(backend.pushTokens().contains("push-token-3"));
    }
}
