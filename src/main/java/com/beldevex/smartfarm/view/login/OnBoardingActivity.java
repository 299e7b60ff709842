package com.beldevex.smartfarm.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.beldevex.smartfarm.BaseActivity;
import com.beldevex.smartfarm.account.LoginListener;
import com.beldevex.smartfarm.account.LoginService;
import com.beldevex.smartfarm.auth.RefreshTokenResponse;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.dialogs.ErrorMessageDialogFragment;
import com.beldevex.smartfarm.model.dataObject.UserRegisterData;
import com.beldevex.smartfarm.view.mainpage.MainActivity;
import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.sfie451.app.R;

/**
 * The app's start: the main screen for a signed-in user, otherwise the welcome screen, which
 * hosts sign in, social sign in, registration and the OTP steps one after another in its container.
 */
public class OnBoardingActivity extends BaseActivity implements LoginListener
{
    private static final int RC_GOOGLE_SIGN_IN = 9001; // request code of the Google sign-in screen

    private CallbackManager facebookCallbackManager; // gets the Facebook login results
    private LoginService loginService; // social login request service
    private String socialToken = ""; // token of the social login in progress

    /**
     * the callback manager that FacebookLoginFragment registers its login callback on
     * @return facebook callback manager
     */
    public CallbackManager getFacebookCallbackManager() { return facebookCallbackManager; }

    /**
     * sign in with the token of a social account; a social account the server doesn't know yet
     * goes on to the register form carrying the token
     * @param token social account token
     * @param provider "facebook" or "google"
     */
    public void registerSocial(String token, String provider)
    {
        socialToken = token;
        loginService.loginSocial(token, provider);
    }

    /**
     * open the Google sign-in screen; its answer comes back in onActivityResult
     */
    public void startGoogleSignIn()
    {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), RC_GOOGLE_SIGN_IN);
    }

    /**
     * open the main screen and close the welcome screen
     */
    public void showMainScreen()
    {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * show the sign in screen; the steps of a finished registration or password reset are taken
     * off the back stack, so Back goes to the welcome screen
     */
    public void showLoginFragment()
    {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(new LoginFragment());
    }

    /**
     * show the register form
     * @param socialToken token of the social account to link, or "" for a plain registration
     */
    public void showRegisterFormFragment(String socialToken)
    {
        Bundle args = new Bundle();
        args.putString("socialToken", socialToken);
        Fragment fragment = new RegisterFormFragment();
        fragment.setArguments(args);
        showFragment(fragment);
    }

    /**
     * show the password step of a registration
     * @param registerData filled register form
     * @param socialToken token of the social account to link, or ""
     */
    public void showPasswordFragment(UserRegisterData registerData, String socialToken)
    {
        Bundle args = new Bundle();
        args.putParcelable(UserRegisterData.TAG, registerData);
        args.putString("socialToken", socialToken);
        Fragment fragment = new RegisterPasswordFragment();
        fragment.setArguments(args);
        showFragment(fragment);
    }

    /**
     * show the OTP screen
     * @param mobile mobile number the code is sent to
     * @param isPasswordUpdate true to set a new password (forgot password), false to activate a
     *                         new account
     */
    public void showOtpFragment(String mobile, boolean isPasswordUpdate)
    {
        Bundle args = new Bundle();
        args.putString("OTPAccountFragment", mobile);
        args.putBoolean("OTP_update_password", isPasswordUpdate);
        Fragment fragment = new OtpFragment();
        fragment.setArguments(args);
        showFragment(fragment);
    }

    /**
     * replace the screen in the container; Back returns to the one before
     * @param fragment screen to show
     */
    private void showFragment(Fragment fragment)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.login_main_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * social login success, go to main screen
     * @param tokenRespond the server's tokens
     */
    @Override
    public void onLoginSuccess(RefreshTokenResponse tokenRespond) { showMainScreen(); }

    /**
     * social login error; the server answers 404 for a social account that is not linked to a user
     * @param errorMessage error message
     * @param code error code
     */
    @Override
    public void onLoginError(String errorMessage, int code)
    {
        if(code == 404) showRegisterFormFragment(socialToken);
        else ErrorMessageDialogFragment.factory.newInstance(errorMessage).show(getSupportFragmentManager(), "message");
    }

    /**
     * hand the sign-in results to the Facebook callback manager and the Google sign-in client
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        if(requestCode == RC_GOOGLE_SIGN_IN)
        {
            try
            {
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                if(account != null) registerSocial(account.getIdToken(), "google");
            }
            catch (ApiException e)
            {
                Log.d("GoogleSignIn", "failed " + e.getStatusCode());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(!new PreferenceStore(this).getUserToken().isEmpty()) // signed in already
        {
            showMainScreen();
            return;
        }
        setContentView(R.layout.activity_on_boarding);
        facebookCallbackManager = CallbackManager.Factory.create();
        loginService = new LoginService(this, this);
        if(savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.login_main_container, new FacebookLoginFragment())
                    .commit();
    }
}
