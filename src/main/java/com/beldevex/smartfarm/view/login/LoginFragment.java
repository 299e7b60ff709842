package com.beldevex.smartfarm.view.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldevex.smartfarm.BaseFragment;
import com.beldevex.smartfarm.account.LoginListener;
import com.beldevex.smartfarm.account.LoginService;
import com.beldevex.smartfarm.auth.RefreshTokenResponse;
import com.beldevex.smartfarm.model.dataObject.Login;
import com.google.android.material.textfield.TextInputEditText;
import com.sfie451.app.R;

import java.util.Objects;

/**
 * handle UI and EVENT of sign in with username and password
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener, LoginListener
{
    private TextInputEditText usernameInput,passwordInput; // input field
    private LoginService loginPresenter; // login request service

    /**
     * login success, go to main screen
     * @param tokenRespond the server's tokens
     */
    @Override
    public void onLoginSuccess(RefreshTokenResponse tokenRespond)
    {
        hideLoading(); // hide loading
        ((OnBoardingActivity) Objects.requireNonNull(getActivity())).showMainScreen();
    }

    /**
     * login error show the server's message
     * @param errorMessage error message
     * @param code error code
     */
    @Override
    public void onLoginError(String errorMessage, int code)
    {
        hideLoading(); // hide loading
        showError(getContext(),errorMessage); // show error
    }

    /**
     * handle widget click
     * @param view clicked view
     */
    @Override
    public void onClick(View view)
    {
        String username = Objects.requireNonNull(usernameInput.getText()).toString();
        switch (view.getId())
        {
            case R.id.bt_login: // send login
                String password = Objects.requireNonNull(passwordInput.getText()).toString();
                if(username.isEmpty() || password.isEmpty())
                    showError(getContext(),getString(R.string.error_user_input));
                else
                {
                    showLoading(getContext()); // show loading
                    loginPresenter.login(new Login(username,password));
                }
                break;
            case R.id.tv_forgot_password: // reset the password with an OTP sent to the mobile
                if(username.isEmpty())
                    usernameInput.setError(getString(R.string.error_no_mobile));
                else
                    ((OnBoardingActivity) Objects.requireNonNull(getActivity())).showOtpFragment(username,true);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_login, container, false);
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
        usernameInput = view.findViewById(R.id.et_username);
        passwordInput = view.findViewById(R.id.et_password);
        view.findViewById(R.id.bt_login).setOnClickListener(this);
        view.findViewById(R.id.tv_forgot_password).setOnClickListener(this);
        loginPresenter = new LoginService(getContext(), this);
    }
}
