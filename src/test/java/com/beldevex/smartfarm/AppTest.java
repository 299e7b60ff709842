package com.beldevex.smartfarm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.stub.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the tests that run the app as a user does: the backend stand-in on this machine, the
 * app's own Application (Koin stopped after each test, since Robolectric keeps the JVM), and
 * waiting for the app's background requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendStub backend;

    @Before
    public void startBackend() {
        backend = BackendStub.startAndPoint();
    }

    @After
    public void stopAppAndBackend() {
        // Robolectric keeps the JVM, so without this the next test's startKoin would fail because
        // Koin is already started.
        GlobalContextKt.stopKoin();
        backend.stop();
    }

    protected PreferenceStore preferences() {
        return new PreferenceStore(RuntimeEnvironment.getApplication());
    }

    /** Stores the tokens that the stand-in issues for this user, as a sign-in does. */
    protected void signIn(String username) {
        String[] tokens = backend.issueTokens(username);
        // tokens[0] is the user token and tokens[1] the refresh token.
        preferences().setUserToken(tokens[0]);
        preferences().setRefreshToken(tokens[1]);
    }

    /** Lets the app's requests (AsyncTask, coroutines) answer and their callbacks run. */
    protected void idle() {
        // Fifteen rounds of 40 ms give about 600 ms. Each round runs the main-looper tasks posted
        // meanwhile, so a background-to-main-to-background chain gets several turns. A slower
        // request leaves its callback unrun.
        for (int i = 0; i < 15; i++) {
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup() runs the activity through create, start and resume. visible() attaches its
        // window so layout and clicks work.
        T activity = Robolectric.buildActivity(activityClass, intent).setup().visible().get();
        idle();
        return activity;
    }

    /** The activity that the given one started last, opened as the system would. */
    protected Activity follow(Activity from) {
        // getNextStartedActivity takes the intent off the queue, so the next follow sees the one
        // started after it. With none, it returns null and the next line throws.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return start(cls, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }
}
