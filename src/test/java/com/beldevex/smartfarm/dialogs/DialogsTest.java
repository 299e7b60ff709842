/*
 * Shows each dialog fragment over an onboarding activity that is started as a user would start it,
 * then checks the dialog's texts and what its buttons do. show() calls idle() so the fragment
 * transaction commits and the dialog's views exist before findViewById runs. It returns the host
 * so a test can read the intents the host started.
 */
package com.beldevex.smartfarm.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.beldevex.smartfarm.AppTest;
import com.beldevex.smartfarm.view.login.OnBoardingActivity;
import com.sfie451.app.R;

import org.junit.Test;
import org.robolectric.Shadows;

public class DialogsTest extends AppTest {

    private OnBoardingActivity show(DialogFragment dialog) {
        OnBoardingActivity host = start(OnBoardingActivity.class, new Intent());
        dialog.show(host.getSupportFragmentManager(), "dialog");
        idle();
        return host;
    }

    @Test
    public void theMessageDialogShowsItsMessageAndCloses() {
        ErrorMessageDialogFragment dialog = ErrorMessageDialogFragment.factory.newInstance("Serial already used (409)");
        show(dialog);

        assertEquals("Serial already used (409)",
                ((TextView) dialog.getDialog().findViewById(R.id.errorMessageTitle)).getText().toString());
        // Dismissing removes the fragment from its manager, which is what isAdded reports once the
        // looper has run.
        dialog.getDialog().findViewById(R.id.errorMessageDismissBt).performClick();
        idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theForceUpdateDialogOpensTheUpdateLink() {
        ForceUpdateDialogFragment dialog = ForceUpdateDialogFragment.newInstance(
                new ForceUpdateData("New version", "Please update the app", "https://updates.example/smartfarm"));
        OnBoardingActivity host = show(dialog);

        assertEquals("New version", ((TextView) dialog.getDialog().findViewById(R.id.forceUpdateDialogTitle)).getText().toString());
        assertEquals("Please update the app", ((TextView) dialog.getDialog().findViewById(R.id.forceUpdateDialogMessage)).getText().toString());
        dialog.getDialog().findViewById(R.id.forceUpdateDialogAcceptBt).performClick();

        // The accept button starts an ACTION_VIEW intent for the link. Robolectric records that
        // intent instead of resolving an app for it.
        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://updates.example/smartfarm", opened.getDataString());
        // After the accept tap the dialog is still showing, so it does not dismiss itself.
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void withoutALinkTheForceUpdateButtonOpensNothing() {
        ForceUpdateDialogFragment dialog = ForceUpdateDialogFragment.newInstance(
                new ForceUpdateData("New version", "Please update the app", null));
        OnBoardingActivity host = show(dialog);
        dialog.getDialog().findViewById(R.id.forceUpdateDialogAcceptBt).performClick();

        // With a null link no intent is recorded at all, and the dialog again stays up.
        assertNull(Shadows.shadowOf(host).getNextStartedActivity());
        assertTrue(dialog.getDialog().isShowing());
    }
}
