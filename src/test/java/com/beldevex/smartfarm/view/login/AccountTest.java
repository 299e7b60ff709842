/*
 * Drives the account flows of the welcome activity and the main screen through simulated taps,
 * typed text and picks from list dialogs. After each action it waits with until() for the
 * backend's answers, then checks what a user would see: the fragment in the login container, the
 * "message" dialog, field errors and toasts. It also checks the tokens kept in preferences and the
 * activity that follows. Social sign-in is simulated in two ways: the Facebook result goes
 * straight into the callback the welcome screen registered, and the Google account comes back as
 * the result of the sign-in activity. Profile and log-out tests sign in first, then wait for the
 * main screen's header to show the user's full name before they open drawer entries by position.
 */
package com.beldevex.smartfarm.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.AppTest;
import com.beldevex.smartfarm.account.LoginListener;
import com.beldevex.smartfarm.account.LoginService;
import com.beldevex.smartfarm.auth.RefreshTokenResponse;
import com.beldevex.smartfarm.model.dataObject.Login;
import com.beldevex.smartfarm.service.MyFirebaseMessagingService;
import com.beldevex.smartfarm.view.mainpage.MainActivity;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.sfie451.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.concurrent.TimeUnit;

/** Jobs 2 to 7: sign in, social sign in, register, OTP and password reset, profile, log out. */
public class AccountTest extends AppTest {

    /**
     * Starts a new welcome activity each time, so a test that needs a second attempt after the
     * first one finished calls it again.
     */
    private OnBoardingActivity welcome() {
        return start(OnBoardingActivity.class, new Intent());
    }

    /**
     * Tests compare this fragment's class to tell which step of a flow is on screen, such as
     * OtpFragment after the password step.
     */
    private Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.login_main_container);
    }

    private void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Sets the text directly, without key events; text watchers on the field still see the change.
     */
    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The error that setError put on the field, which the forms use to mark the input that failed,
     * or null when none is set.
     */
    private CharSequence error(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    /** The text of the message dialog the fragment shows, or null. */
    private String message(Fragment fragment) {
        // The lookup uses the tag in this fragment's child manager, so a dialog shown by the
        // activity or by another fragment is not found here.
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("message");
        // The text is read from the dialog's arguments under the key "message".
        return dialog == null ? null : dialog.getArguments().getString("message");
    }

    /** Repeats idle() until the condition holds: on a busy machine a request may need longer. */
    private boolean until(BooleanSupplier condition) {
        // Runs at most 60 rounds and stops as soon as the condition holds, so a request that never
        // answers fails the assertion instead of hanging the test.
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            idle();
        }
        // The condition is checked once more after the loop, so a condition that becomes true in
        // the 60th round still passes; callers wrap the result in assertTrue.
        return condition.getAsBoolean();
    }

    /** The list dialog, once it shows. */
    private AlertDialog listDialog() {
        // Both checks are needed: the latest dialog may be of another kind, such as the message
        // dialog, or one an earlier pick already dismissed.
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void pick(int position) {
        // The click goes through the list view, so the dialog's item listener gets this position
        // as both position and id, as it would from a real tap.
        listDialog().getListView().performItemClick(null, position, position);
        // Idling lets the dialog's item handler, and anything it posts, run before the caller goes
        // on.
        idle();
    }

    /** The main screen of a signed-in user, once its farm list header shows the user's name. */
    private MainActivity mainScreen(String username, String fullName) {
        // Sign-in comes before the activity starts, because the header shows the name of the
        // signed-in user.
        signIn(username);
        MainActivity main = start(MainActivity.class, new Intent());
        // The header fills in only once the user's data has loaded; endsWith lets text stand
        // before the name.
        assertTrue(until(() -> text(main, R.id.tv_sub_title_header).endsWith(fullName)));
        return main;
    }

    /** Opens the main screen's drawer entry at this position (the profile loads after 300 ms). */
    private void menu(MainActivity main, int position) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        // Idling lets the drawer open and the menu lay out; otherwise the view holder looked up
        // next may not exist yet.
        idle();
        RecyclerView entries = main.findViewById(R.id.rcv_menu);
        // Across these tests, position 0 opens the profile and position 5 logs out.
        click(entries.findViewHolderForAdapterPosition(position).itemView);
        // Moves the main looper clock 300 ms so work posted with that delay runs, and the idle()
        // that follows runs whatever that work starts.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        idle();
    }

    /** Facebook's login hands its result to the callback the welcome screen registered. */
    @SuppressWarnings("unchecked")
    private void facebookAnswers(OnBoardingActivity welcome, String token) throws Exception {
        // CallbackManagerImpl keeps its callbacks in a private map keyed by request code, so the
        // map is read by reflection.
        Field callbacks = CallbackManagerImpl.class.getDeclaredField("callbacks");
        callbacks.setAccessible(true);
        // The entry under the login request code is the one the welcome screen's registration left
        // behind.
        Object registered = ((Map<Integer, ?>) callbacks.get(welcome.getFacebookCallbackManager()))
                .get(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
        // The entry's fields are matched by type rather than by name, and each field of a
        // FacebookCallback type gets the same success result.
        for (Field field : registered.getClass().getDeclaredFields()) {
            if (FacebookCallback.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                // The token carries the app's own Facebook app id and a fixed user id; the
                // remaining constructor arguments stay null.
                AccessToken accessToken = new AccessToken(token, welcome.getString(R.string.facebook_app_id), "fb-user",
                        null, null, null, null, null, null, null);
                ((FacebookCallback<LoginResult>) field.get(registered))
                        .onSuccess(new LoginResult(accessToken, new HashSet<>(), new HashSet<>()));
            }
        }
        // Idling lets the sign-in request that the callback starts reach the backend and the
        // screen react to it.
        idle();
    }

    /** Google's sign-in screen, opened by its button, answers with the account of this token. */
    private void googleAnswers(OnBoardingActivity welcome, String idToken) throws Exception {
        // The button's face is its child, which hands the tap on to the button's listener.
        click(((ViewGroup) welcome.findViewById(R.id.sign_in_button)).getChildAt(0));
        // The tap starts Google's sign-in activity for a result; the shadow records that request
        // so the answer can go back to it.
        ShadowActivity.IntentForResult signIn = Shadows.shadowOf(welcome).getNextStartedActivityForResult();
        // zaa builds the account from a JSON string that holds the given id token and an empty
        // list of granted scopes.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"tokenId\":\"" + idToken
                + "\",\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"g\",\"grantedScopes\":[]}");
        // The account goes back under "googleSignInAccount" with RESULT_OK as the result of the
        // recorded request, just as the real sign-in activity would return it.
        Shadows.shadowOf(welcome).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
        idle();
    }

    @Test
    public void signInWithPasswordAndTheServersMessageForAWrongOne() {
        OnBoardingActivity welcome = welcome();
        // The first tap on this id opens the sign-in form, and the later tap, after typing,
        // submits it.
        tap(welcome, R.id.bt_login);
        type(welcome, R.id.et_username, "0811111111");
        type(welcome, R.id.et_password, "wrong");
        tap(welcome, R.id.bt_login);
        assertTrue(until(() -> message(screen(welcome)) != null));
        // The dialog shows the server's own message with the HTTP status in brackets, here 400.
        assertEquals("Invalid username or password (400)", message(screen(welcome)));
        assertEquals("", preferences().getUserToken());

        type(welcome, R.id.et_password, "farm1234");
        tap(welcome, R.id.bt_login);
        // A successful sign-in finishes the welcome activity and hands over to the main screen.
        assertTrue(until(welcome::isFinishing));
        assertFalse(preferences().getUserToken().isEmpty());
        assertEquals(MainActivity.class, follow(welcome).getClass());
    }

    @Test
    public void bothSignInsStoreTheTokensBeforeTellingTheirListener() {
        // Each success adds one entry: true when the access token handed to the listener already
        // equals the stored token at that moment.
        List<Boolean> storedFirst = new ArrayList<>();
        LoginService service = new LoginService(RuntimeEnvironment.getApplication(), new LoginListener() {
            @Override
            public void onLoginSuccess(RefreshTokenResponse tokens) {
                storedFirst.add(tokens.getAccessToken().equals(preferences().getUserToken()));
            }

            @Override
            public void onLoginError(String err, int code) {
                // Any error fails the test at once, because both sign-ins here use valid
                // credentials.
                throw new AssertionError(err);
            }
        });
        service.login(new Login("0811111111", "farm1234"));
        assertTrue(until(() -> storedFirst.size() == 1));
        // The social sign-in starts only after the first success is recorded, so the two entries
        // arrive in order.
        service.loginSocial("fb-token-somchai", "facebook");
        assertTrue(until(() -> storedFirst.size() == 2));
        assertEquals(Arrays.asList(true, true), storedFirst);
    }

    @Test
    public void registerThroughFormPasswordAndOtp() {
        OnBoardingActivity welcome = welcome();
        // The form takes a name, a surname and a mobile number, then a province picked from the
        // list dialog.
        tap(welcome, R.id.bt_register);
        type(welcome, R.id.et_name, "Pim");
        type(welcome, R.id.et_surname, "Kaew");
        type(welcome, R.id.et_mobile, "0844444444");
        tap(welcome, R.id.et_province);
        pick(0);
        tap(welcome, R.id.bt_confirm_register);
        // The password step uses the et_mobile id to show the account it will create; with a
        // mobile number, that is the number typed before.
        assertEquals("0844444444", text(welcome, R.id.et_mobile));
        type(welcome, R.id.et_password, "pim12345");
        type(welcome, R.id.et_confirm, "pim12345");
        tap(welcome, R.id.bt_confirm_password);

        // Waiting for the reference code ensures the OTP has been issued, so lastOtpCode() returns
        // this registration's code.
        assertTrue(until(() -> screen(welcome) instanceof OtpFragment && !text(welcome, R.id.textView_ref_code).isEmpty()));
        type(welcome, R.id.editText_OTP, backend.lastOtpCode());
        tap(welcome, R.id.bt_confirm_otp);
        // Once the OTP is confirmed, registration ends on the sign-in form, where the new password
        // must then work.
        assertTrue(until(() -> screen(welcome) instanceof LoginFragment));
        type(welcome, R.id.et_username, "0844444444");
        type(welcome, R.id.et_password, "pim12345");
        tap(welcome, R.id.bt_login);
        assertTrue(until(welcome::isFinishing));
    }

    @Test
    public void resetPasswordWithOtp() {
        OnBoardingActivity welcome = welcome();
        tap(welcome, R.id.bt_login);
        type(welcome, R.id.et_username, "0833333333");
        // The link resets the account whose username is already typed, and the OTP screen for a
        // reset also holds the new password fields.
        tap(welcome, R.id.tv_forgot_password);
        assertTrue(until(() -> !text(welcome, R.id.textView_ref_code).isEmpty()));
        type(welcome, R.id.editText_OTP, backend.lastOtpCode());
        type(welcome, R.id.editText_newpassword, "newpass99");
        type(welcome, R.id.editText_confirm, "newpass99");
        tap(welcome, R.id.bt_confirm_otp);

        assertTrue(until(() -> screen(welcome) instanceof LoginFragment));
        type(welcome, R.id.et_username, "0833333333");
        type(welcome, R.id.et_password, "newpass99");
        tap(welcome, R.id.bt_login);
        assertTrue(until(welcome::isFinishing));
    }

    @Test
    public void socialSignInOfKnownUsers() throws Exception {
        OnBoardingActivity welcome = welcome();
        // The token belongs to an existing user, so sign-in finishes without a registration step.
        facebookAnswers(welcome, "fb-token-somchai");
        assertTrue(until(welcome::isFinishing));
        assertEquals(MainActivity.class, follow(welcome).getClass());

        // Clearing the stored token undoes the first sign-in, so the Google sign-in is checked on
        // its own.
        preferences().setUserToken("");
        OnBoardingActivity again = welcome();
        googleAnswers(again, "google-token-malee");
        assertTrue(until(again::isFinishing));
        assertFalse(preferences().getUserToken().isEmpty());
    }

    @Test
    public void newSocialUserRegistersAndTheAccountIsLinked() throws Exception {
        OnBoardingActivity welcome = welcome();
        // An unknown Google token leads to the register form instead of signing in.
        googleAnswers(welcome, "google-token-new");
        assertTrue(until(() -> screen(welcome) instanceof RegisterFormFragment));
        type(welcome, R.id.et_name, "Dao");
        type(welcome, R.id.et_surname, "Ruang");
        type(welcome, R.id.et_mobile, "0855555555");
        tap(welcome, R.id.et_province);
        pick(1);
        tap(welcome, R.id.bt_confirm_register);
        type(welcome, R.id.et_password, "dao12345");
        type(welcome, R.id.et_confirm, "dao12345");
        tap(welcome, R.id.bt_confirm_password);
        // This registration has no OTP step; the password step leads straight to the sign-in form.
        assertTrue(until(() -> screen(welcome) instanceof LoginFragment));

        // After going back, the same Google token signs in directly, which shows the new account
        // is now tied to it.
        welcome.onBackPressed(); // the welcome screen again
        idle();
        googleAnswers(welcome, "google-token-new");
        assertTrue(until(welcome::isFinishing));
    }

    @Test
    public void profileIsEditedSavedAndShownAgain() {
        MainActivity main = mainScreen("0833333333", "Anan Boonmee");
        menu(main, 0);
        assertTrue(until(() -> !text(main, R.id.et_name).isEmpty()));
        assertEquals("Anan", text(main, R.id.et_name));
        // The profile opens read-only; the floating button switches it to editing, and a second
        // press saves.
        assertFalse(main.findViewById(R.id.et_name).isEnabled());

        click(main.getFab());
        type(main, R.id.et_name, "Ananda");
        click(main.getFab());
        // The fields become read-only again once the save is answered, and the stored owner name
        // is rebuilt as name plus surname.
        assertTrue(until(() -> !main.findViewById(R.id.et_name).isEnabled()));
        assertEquals("Ananda Boonmee", preferences().getOwnerFarmName());

        // Leaving for another entry and coming back reloads the profile, so the values shown come
        // from the saved data and not from the fields left over from editing.
        menu(main, 4);
        menu(main, 0);
        assertTrue(until(() -> !text(main, R.id.et_name).isEmpty()));
        assertEquals("Ananda", text(main, R.id.et_name));
        assertEquals("Boonmee", text(main, R.id.et_surname));
    }

    @Test
    public void logOutUnsubscribesThePushTokenAndOpensTheWelcomeScreen() {
        MainActivity main = mainScreen("0811111111", "Somchai Jaidee");
        // Subscribing a push token first gives log-out a subscription to remove; getFcmTokenId()
        // rises above -1 once the backend has returned an id.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("push-token-1");
        assertTrue(until(() -> preferences().getFcmTokenId() > -1));
        assertEquals(1, backend.pushTokens().size());

        menu(main, 5);
        assertTrue(until(main::isFinishing));
        // By the time the main screen finishes, the subscription is gone and both stored tokens
        // are empty.
        assertTrue(backend.pushTokens().isEmpty());
        assertEquals("", preferences().getUserToken());
        assertEquals("", preferences().getRefreshToken());
        Activity next = follow(main);
        assertEquals(OnBoardingActivity.class, next.getClass());
        // With nothing signed in, the welcome screen that follows stays open.
        assertFalse(next.isFinishing());
    }

    @Test
    public void registerFormNeedsNameSurnameProvinceThenMatchingPasswords() {
        OnBoardingActivity welcome = welcome();
        tap(welcome, R.id.bt_register);
        // Fields are checked in order: after each one is filled, the next confirm flags the next
        // missing one, first the name, then the surname, then the province.
        tap(welcome, R.id.bt_confirm_register);
        assertEquals(welcome.getString(R.string.error_no_name), error(welcome, R.id.et_name));
        // The first failed confirm also shows a general input-error dialog.
        assertEquals(welcome.getString(R.string.error_user_input), message(screen(welcome)));
        type(welcome, R.id.et_name, "Pim");
        tap(welcome, R.id.bt_confirm_register);
        assertEquals(welcome.getString(R.string.error_no_surname), error(welcome, R.id.et_surname));
        type(welcome, R.id.et_surname, "Kaew");
        tap(welcome, R.id.bt_confirm_register);
        assertEquals(welcome.getString(R.string.error_no_province), error(welcome, R.id.et_province));
        // While a field is missing, the form stays on screen.
        assertTrue(screen(welcome) instanceof RegisterFormFragment);

        // Without a mobile number the e-mail is the account, confirmed by e-mail instead of an OTP.
        type(welcome, R.id.et_email, "pim@farm.example");
        tap(welcome, R.id.et_province);
        pick(0);
        tap(welcome, R.id.bt_confirm_register);
        // The password step shows the e-mail where the mobile number would otherwise be.
        assertEquals("pim@farm.example", text(welcome, R.id.et_mobile));
        tap(welcome, R.id.bt_confirm_password);
        // An empty password is reported on the password field as error_confirm_password.
        assertEquals(welcome.getString(R.string.error_confirm_password), error(welcome, R.id.et_password));
        type(welcome, R.id.et_password, "pim12345");
        type(welcome, R.id.et_confirm, "pim54321");
        tap(welcome, R.id.bt_confirm_password);
        // Passwords that differ flag the password field, clear the confirmation field and send no
        // register request.
        assertEquals(welcome.getString(R.string.error_confirm_unmatch), error(welcome, R.id.et_password));
        assertEquals("", text(welcome, R.id.et_confirm));
        assertFalse(backend.requests().contains("POST /api/auth/register"));

        type(welcome, R.id.et_confirm, "pim12345");
        tap(welcome, R.id.bt_confirm_password);
        assertTrue(until(() -> screen(welcome) instanceof LoginFragment));
        // An e-mail account ends on the sign-in form with a toast to check the mailbox, and has no
        // OTP step.
        assertEquals(welcome.getString(R.string.check_email), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutANetworkTheOtpScreenSaysSoInsteadOfClosing() {
        OnBoardingActivity welcome = welcome();
        tap(welcome, R.id.bt_login);
        type(welcome, R.id.et_username, "0833333333");
        Shadows.shadowOf(welcome.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(welcome, R.id.tv_forgot_password);
        // Both hold straight after the tap with no waiting: the OTP screen opens even though no
        // network is active.
        assertTrue(screen(welcome) instanceof OtpFragment);
        assertTrue(message(screen(welcome)).startsWith(welcome.getString(R.string.error_internet_not_found)));
    }

    @Test
    public void otpHasSixDigitsIsResentAfterAMinuteAndTheNewPasswordNeedsItsConfirmation() {
        OnBoardingActivity welcome = welcome();
        tap(welcome, R.id.bt_login);
        type(welcome, R.id.et_username, "0833333333");
        tap(welcome, R.id.tv_forgot_password);
        Fragment otp = screen(welcome);
        assertTrue(until(() -> !text(welcome, R.id.textView_ref_code).isEmpty()));
        // The first reference is kept so the resent OTP can be told apart by its new reference.
        String firstRef = backend.lastOtpRef();
        tap(welcome, R.id.textView_request_otp);
        assertTrue(until(() -> !text(welcome, R.id.textView_ref_code).endsWith(firstRef)));
        assertTrue(text(welcome, R.id.textView_ref_code).endsWith(backend.lastOtpRef()));
        // After a resend, the link stays unclickable until a minute has passed on the looper
        // clock; 60 s of idling makes it clickable again.
        assertFalse(welcome.findViewById(R.id.textView_request_otp).isClickable());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(welcome.findViewById(R.id.textView_request_otp).isClickable());

        // Dropping the first digit leaves a code one digit short, which the screen rejects with
        // error_otp_input and no verify request.
        type(welcome, R.id.editText_OTP, backend.lastOtpCode().substring(1));
        tap(welcome, R.id.bt_confirm_otp);
        assertEquals(welcome.getString(R.string.error_otp_input), message(otp));
        assertFalse(backend.requests().contains("POST /api/auth/otp/verify"));

        ((DialogFragment) otp.getChildFragmentManager().findFragmentByTag("message")).dismiss();
        type(welcome, R.id.editText_OTP, backend.lastOtpCode());
        type(welcome, R.id.editText_newpassword, "newpass99");
        type(welcome, R.id.editText_confirm, "newpass98");
        tap(welcome, R.id.bt_confirm_otp);
        assertTrue(until(() -> message(otp) != null));
        assertEquals(welcome.getString(R.string.error_confirm_unmatch), message(otp));
        // With a valid code but two different passwords, the mismatch is also caught before any
        // reset request is sent.
        assertFalse(backend.requests().contains("PUT /api/auth/reset-password"));
    }

    @Test
    public void districtAndSubDistrictListsFollowTheChoiceBefore() {
        MainActivity main = mainScreen("0833333333", "Anan Boonmee");
        menu(main, 0);
        // Waiting for et_city means the saved sub-district has loaded, so the edits below start
        // from a filled profile.
        assertTrue(until(() -> !text(main, R.id.et_city).isEmpty()));
        click(main.getFab());
        tap(main, R.id.et_province);
        pick(1);
        tap(main, R.id.et_district);
        // The district list holds what the backend returns for the chosen province: one district
        // here, and two sub-districts for it below.
        assertEquals(1, listDialog().getListView().getCount());
        pick(0);
        tap(main, R.id.et_city);
        assertEquals(2, listDialog().getListView().getCount());
        pick(1);
        // Each list is fetched for the choice made before it, using the ids in the path: province
        // 2, then district 21 within it.
        assertTrue(backend.requests().containsAll(Arrays.asList("GET /api/provinces",
                "GET /api/provinces/2/districts", "GET /api/provinces/2/districts/21/sub-districts")));

        click(main.getFab());
        assertTrue(until(() -> !main.findViewById(R.id.et_name).isEnabled()));
        menu(main, 0);
        assertTrue(until(() -> !text(main, R.id.et_city).isEmpty()));
        // After saving and reopening, the profile shows the sub-district that was picked.
        assertEquals("\u0e27\u0e31\u0e07\u0e1a\u0e39\u0e23\u0e1e\u0e32\u0e20\u0e34\u0e23\u0e21\u0e22\u0e4c", text(main, R.id.et_city));

        // A district without sub-districts still answers, with an empty list.
        click(main.getFab());
        tap(main, R.id.et_province);
        pick(2);
        // A new province clears the district and sub-district of the old one
        assertEquals("", text(main, R.id.et_district));
        assertEquals("", text(main, R.id.et_city));
        tap(main, R.id.et_district);
        pick(1);
        tap(main, R.id.et_city);
        // The empty list still opens as a dialog, with no rows.
        assertEquals(0, listDialog().getListView().getCount());
    }
}
