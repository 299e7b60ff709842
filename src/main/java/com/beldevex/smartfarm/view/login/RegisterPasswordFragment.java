package com.beldevex.smartfarm.view.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.beldevex.smartfarm.BaseFragment;
import com.beldevex.smartfarm.account.RegisterListener;
import com.beldevex.smartfarm.account.RegisterService;
import com.beldevex.smartfarm.model.dataObject.UserRegisterData;
import com.google.android.material.textfield.TextInputEditText;
import com.sfie451.app.R;

import java.util.Objects;

/**
 * handle UI and EVENT of input user password
 */
public class RegisterPasswordFragment extends BaseFragment implements View.OnClickListener,
        RegisterListener
{
    private UserRegisterData registerData; // user register object
    private TextInputEditText passwordInput,confirmInput; // input field
    private RegisterService registerPresenter; // register request service
    private String socialToken = ""; // social token for social register
    private boolean isSocialLogin = false; // flag if it social register

    /**
     * validate for confirm password
     * @return check true
     */
    private boolean validatePasswords()
    {
        String password = Objects.requireNonNull(passwordInput.getText()).toString();
        if(password.isEmpty())
        {
            // An empty password stops validation before the confirm field is checked.
            passwordInput.setError(getString(R.string.error_confirm_password));
            return false;
        }
        String confirmPassword = Objects.requireNonNull(confirmInput.getText()).toString();
        if(confirmInput.getText().toString().isEmpty())
        {
            confirmInput.setError(getString(R.string.error_confirm_password));
            return false;
        }
        // On a mismatch the confirm field is cleared, so the user must type it again.
        if(!password.equals(confirmPassword))
        {
            passwordInput.setError(getString(R.string.error_confirm_unmatch));
            confirmInput.setText("");
            return false;
        }
        // The password is copied into the model only after every check passes.
        registerData.setPassword(password);
        return true;
    }

    /**
     * register success in this method will handle next layout
     */
    @Override
    public void onRegisterSuccess()
    {
        hideLoading(); // hide loading if any

        // A non-empty token here means the account was just created from a social login and still
        // needs linking.
        if(socialToken.isEmpty()) // no social link pending
        {
            // This is reached on the second success, after linking cleared the token.
            // isSocialLogin is still true because it was fixed when the view was created.
            if(isSocialLogin) // social register already linked, go to login
                ((OnBoardingActivity)Objects.requireNonNull(getActivity())).showLoginFragment();
            else // normal register
            {
                // Registration by email only (no login, email present) shows a check-your-email
                // message instead of the OTP step.
                if(registerData.getLogin().isEmpty() && !registerData.getEmail().isEmpty())
                {
                    Toast.makeText(getContext(),getString(R.string.check_email),Toast.LENGTH_LONG).show();
                    ((OnBoardingActivity)Objects.requireNonNull(getActivity())).showLoginFragment();
                }
                else // goto otp
                    ((OnBoardingActivity)
                            Objects.requireNonNull(getActivity())).showOtpFragment(registerData.getLogin(),false);
            }
        }
        else // social register
        {
            registerPresenter.registerSocialLink(socialToken,registerData.getLogin()); // link social login
            // Cleared so that the success that follows the link request takes the branch above
            // instead of linking again.
            socialToken = ""; // reset social token code to prevent duplicate
        }
    }

    /**
     * any error in register
     * @param errorMessage error message
     * @param code error code
     */
    @Override
    public void onRegisterError(String errorMessage,int code)
    {
        hideLoading(); // hide loading
        showError(getContext(),errorMessage+"("+code+")"); // show error
    }

    /**
     * handle register send button
     * @param view view clicked
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.bt_confirm_password:
                if(validatePasswords()) // validate user
                {
                    showLoading(getContext()); // show loading
                    registerPresenter.register(registerData); // send register request
                }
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
       return inflater.inflate(R.layout.fragment_password, container, false);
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
        TextInputEditText textMobile = view.findViewById(R.id.et_mobile);
        passwordInput = view.findViewById(R.id.et_password);
        confirmInput = view.findViewById(R.id.et_confirm);
        if(getArguments() != null) // get argument
        {
            // The model comes from the form screen under the key "Register_object".
            registerData = getArguments().getParcelable("Register_object");
            socialToken = getArguments().getString("socialToken","");
            // Set once from the token and not changed when the token is later cleared.
            isSocialLogin = !socialToken.isEmpty();
            if(registerData != null) { // set mobile to field
                // Shows the login (mobile) when present, otherwise the email.
                textMobile.setText(registerData.getLogin().isEmpty() ?
                        registerData.getEmail() : registerData.getLogin());
            }
        }
        else Toast.makeText(getContext(),getText(R.string.error_404),Toast.LENGTH_SHORT).show();
        view.findViewById(R.id.bt_confirm_password).setOnClickListener(this);
        // Created after the listener is set, but before any click can be delivered.
        registerPresenter = new RegisterService(getContext(), this);
    }

}
