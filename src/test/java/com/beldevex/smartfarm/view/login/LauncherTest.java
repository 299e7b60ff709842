/*
 * Starts the welcome activity with the launch intent the package manager gives for this app and
 * checks where it leads. With nothing stored it stays open with its sign-in and register buttons;
 * after signIn it finishes at once and the main screen follows with its farm list.
 */
package com.beldevex.smartfarm.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.beldevex.smartfarm.AppTest;
import com.beldevex.smartfarm.view.mainpage.MainActivity;
import com.sfie451.app.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LauncherTest extends AppTest {

    /**
     * This is the intent the system uses to launch the app, so the test enters through the same
     * path the user does.
     */
    private Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void withNoTokenTheWelcomeScreenOpens() {
        Activity launcher = start(OnBoardingActivity.class, launcherIntent());

        assertFalse(launcher.isFinishing());
        assertNotNull(launcher.findViewById(R.id.bt_login));
        assertNotNull(launcher.findViewById(R.id.bt_register));
    }

    @Test
    public void withATokenTheMainScreenOpensOnTheFarmList() {
        signIn("0811111111");

        Activity launcher = start(OnBoardingActivity.class, launcherIntent());
        assertTrue(launcher.isFinishing());
        Activity main = follow(launcher);

        assertEquals(MainActivity.class, main.getClass());
        assertNotNull(main.findViewById(R.id.recyclerView_farm_main));
    }
}
