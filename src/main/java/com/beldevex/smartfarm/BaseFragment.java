package com.beldevex.smartfarm;

import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.dialogs.BlockingDialog;
import com.beldevex.smartfarm.dialogs.ErrorMessageDialogFragment;
import com.beldevex.smartfarm.view.login.OnBoardingActivity;

/**
 * Base of the app's fragments: a loading dialog that blocks the screen while a request runs, the
 * message dialog, and the way back to the welcome screen when the session has ended.
 */
public class BaseFragment extends Fragment {
    private BlockingDialog loadingDialog;

    public void showLoading(Context context) {
        // Any earlier dialog is dismissed first, so a second call never leaves an unreachable
        // dialog on screen.
        hideLoading();
        loadingDialog = new BlockingDialog(context, context);
        loadingDialog.setContentView(new ProgressBar(context));
        // Back cannot close it; only hideLoading removes it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so that a repeated hideLoading does nothing.
            loadingDialog = null;
        }
    }

    public void showProgress(Context context) {
        showLoading(context);
    }

    public void hideProgress() {
        hideLoading();
    }

    public void showMessageDialog(Context context, String message) {
        // The context argument is not used. The dialog goes to the child fragment manager under
        // the tag "message", so it belongs to this fragment.
        ErrorMessageDialogFragment.factory.newInstance(message).show(getChildFragmentManager(), "message");
    }

    public void showMessage(Context context, String message) {
        showMessageDialog(context, message);
    }

    public void showError(Context context, String message) {
        showMessageDialog(context, message);
    }

    /**
     * The server refused the session (401): the tokens are gone and the welcome screen opens.
     */
    public void checkLoginState() {
        PreferenceStore store = new PreferenceStore(requireContext());
        // Both tokens are overwritten before leaving, so the next screen starts without the old
        // session.
        store.setUserToken("");
        store.setRefreshToken("");
        Intent intent = new Intent(requireContext(), OnBoardingActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so Back cannot return to a
        // signed-in page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
