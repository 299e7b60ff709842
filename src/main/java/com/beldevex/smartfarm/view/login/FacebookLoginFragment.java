/*
 * Shows the registration landing screen and passes its register, login and Google sign-in button
 * clicks to the hosting OnBoardingActivity. When the view is created, it logs out of any current
 * Facebook session and registers a callback on the activity's Facebook callback manager. A
 * successful Facebook login hands the access token to the activity's registerSocial with the
 * provider name "facebook". Cancel does nothing, and an error is only logged.
 */
package com.beldevex.smartfarm.view.login;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.beldevex.smartfarm.BaseFragment;
import com.sfie451.app.R;

import java.util.Objects;

/**
 * handle UI and EVENT of register screen
 */
public class FacebookLoginFragment extends BaseFragment implements View.OnClickListener
{

    private void loginWithFacebook()
    {
        // The cast assumes the host is OnBoardingActivity, and requireNonNull throws if the
        // fragment is not attached; the callback manager comes from the activity, so results must
        // reach it there.
        OnBoardingActivity activity = ((OnBoardingActivity) Objects.requireNonNull(getActivity()));
        CallbackManager callbackManager = activity.getFacebookCallbackManager();
        // The callback is registered on the process-wide LoginManager singleton, and this runs
        // again each time onViewCreated runs.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess(LoginResult loginResult)
            {
                // The activity is looked up again when the callback fires, so this throws if the
                // fragment has been detached by then.
                Log.d("FacebookCallback","onSuccess");
                ((OnBoardingActivity)Objects.requireNonNull(getActivity()))
                        .registerSocial(loginResult.getAccessToken().getToken(),"facebook");
            }

            // A cancelled login is ignored, so the screen stays as it is with no message.
            @Override
            public void onCancel()
            {
            }

            @Override
            public void onError(FacebookException facebookException)
            {
                // An error is only logged; the user sees nothing.
                Log.d("FacebookCallback","onError");
            }
        });
    }

    /**
     * handle widget click
     * @param view clicked view
     */
    @Override
    public void onClick(View view)
    {
        // Any view id not listed below is ignored.
        switch (view.getId())
        {
            // The register form is opened with an empty string argument, and every branch checks
            // the activity first so a click after detaching does nothing.
            case R.id.bt_register: if(getActivity() != null)
                ((OnBoardingActivity)getActivity()).showRegisterFormFragment("");
                break; // just tell who listen
            case R.id.bt_login: // just tell who listen
                if(getActivity() != null)
                    ((OnBoardingActivity)getActivity()).showLoginFragment();
                break;
            case R.id.sign_in_button: // google
                if(getActivity() != null)
                    ((OnBoardingActivity)getActivity()).startGoogleSignIn();
                break;
        }
    }

    /**
     * inflate dependencies
     * @param inflater inflater object
     * @param container container view
     * @param savedInstanceState save state view
     * @return view inflated
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
       return inflater.inflate(R.layout.fragment_register, container, false);
    }

    /**
     * method set on click listener
     * @param view view created
     * @param savedInstanceState for instance state
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.bt_register).setOnClickListener(this);
        view.findViewById(R.id.bt_login).setOnClickListener(this);
        view.findViewById(R.id.sign_in_button).setOnClickListener(this);
        // Clears any current Facebook login state before the callback is attached.
        LoginManager.getInstance().logOut();
        loginWithFacebook();
    }
}
