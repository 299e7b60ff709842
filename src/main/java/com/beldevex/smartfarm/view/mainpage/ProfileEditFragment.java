/*
 * Shows and edits the user's profile in the registration form it inherits. The form starts
 * read-only; onStart fetches the profile through ProfilePresenter and fills the form. Saving
 * validates and sends the input, and on success switches back to read-only with a snackbar that
 * offers to edit again. Entering edit mode also switches the host MainActivity's floating button
 * icon to save.
 */
package com.beldevex.smartfarm.view.mainpage;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.beldevex.smartfarm.profile.presenter.ProfilePresenter;
import com.beldevex.smartfarm.profile.presenter.ProfileView;
import com.beldevex.smartfarm.model.dataObject.UserProfile;
import com.beldevex.smartfarm.view.login.RegisterFormFragment;
import com.google.android.material.snackbar.Snackbar;
import com.sfie451.app.R;

import java.util.Objects;

public class ProfileEditFragment extends RegisterFormFragment implements ProfileView {
    private ProfilePresenter profileLoader;
    private boolean isEditing;

    public ProfileEditFragment(){
        this.isEditing = false;
    }

    @Override
    public void onSaveSuccess() {
        hideLoading();
        Snackbar snackbar = Snackbar.make(getConfirmButton(),
                getText(R.string.edit_successful),
                Snackbar.LENGTH_LONG);
        snackbar.setAction(getText(R.string.edit_again), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snackbar action reopens editing.
                setEditMode(true);
            }
        });
        snackbar.show();
        // Runs right after the snackbar is shown, so the form is locked again even if the action
        // is never tapped.
        setEditMode(false);
    }

    @Override
    public void onProfileLoaded(UserProfile profile) {
        populateForm(profile);
        hideLoading();
    }

    @Override
    public void onSaveError(String errorMessage, int statusCode) {
        hideLoading();
        showMessageDialog(getContext(), errorMessage + "(" + statusCode + ")");
    }

    public void setEditMode(boolean value) {
        getConfirmButton().setEnabled(value);
        setFormEnabled(value);
        isEditing = value;

        // Only entering edit mode changes the icon; leaving it does not reset it here. The cast
        // requires the host to be MainActivity, and requireNonNull throws when detached.
        if(isEditing){
            ((MainActivity) Objects.requireNonNull(getActivity()))
                    .getFab()
                    .setImageResource(R.drawable.ic_baseline_save_24px);
        }
    }

    public boolean saveProfile() {
        // validateAndFill checks the input and fills the register data that is then sent; on
        // failure a message is shown and editing stays on, so the return value tells whether a
        // save was started.
        if (validateAndFill(getRegisterData())) {
            showLoading(getContext());
            profileLoader.updateProfile(getRegisterData());
            return true;
        }
        showMessageDialog(getContext(), getString(R.string.error_user_input));
        setEditMode(true);
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        showLoading(getContext());
        // The fetch runs 300 ms after start on the current thread's looper, with loading shown
        // meanwhile; profileLoader already exists because onViewCreated runs before onStart.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                profileLoader.fetchProfile();
            }
        }, 300);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        profileLoader = new ProfilePresenter(getContext(), this);
        setTitles(getString(R.string.nav_myprofile), getString(R.string.your_data));
        getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProfile();
            }
        });
        setEditMode(false);
        showAddressFields(view);
    }

    @Override
    public void onLoadError(String errorMessage, int statusCode) {
        hideLoading();
        // A 401 goes to checkLoginState; other codes show the message followed by the code in
        // parentheses.
        if (statusCode == 401)
            checkLoginState();
        else {
            showMessageDialog(getContext(), errorMessage + "(" + statusCode + ")");
        }
    }

    /**
     * Reports the edit state last set by setEditMode.
     */
    public boolean getEditing() {
        return isEditing;
    }
}
