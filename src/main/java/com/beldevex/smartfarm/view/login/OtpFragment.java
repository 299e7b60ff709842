package com.beldevex.smartfarm.view.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.beldevex.smartfarm.BaseFragment;
import com.beldevex.smartfarm.account.OtpListener;
import com.beldevex.smartfarm.account.OtpService;
import com.beldevex.smartfarm.account.OtpVerifyListener;
import com.beldevex.smartfarm.account.PasswordListener;
import com.beldevex.smartfarm.account.PasswordService;
import com.beldevex.smartfarm.model.dataObject.RequestOTP;
import com.google.android.material.textfield.TextInputEditText;
import com.sfie451.app.R;

import java.util.Objects;

/**
 * handle event on otp layout
 */
public class OtpFragment extends BaseFragment implements View.OnClickListener,
        OtpListener,OtpVerifyListener,PasswordListener
{

    private OtpService otpPresenter; // otp service for validate
    private PasswordService passwordResetPresenter; // password service for reset password
    private TextInputEditText otpInput,newPasswordInput,confirmPasswordInput; // editText for user input
    private TextView requestOtpButton,refCodeView; // press to request new otp
    private Handler handler;
    private Runnable resendEnableTask;

    private String mobileNumber = ""; // user mobile for request otp
    private String refCode = ""; // for verify and reset
    private boolean isPasswordUpdate = false; // reset password flag true if from forgot password

    /**
     * Show success message and go back to login screen
     */
    private void showSuccessAndExit()
    {
        // Shown for both the sign-up and the password-reset flows before returning to the login
        // screen.
        Toast.makeText(getContext(), R.string.otp_success_login,Toast.LENGTH_LONG).show();
        ((OnBoardingActivity) Objects.requireNonNull(getActivity())).showLoginFragment();
    }

    /**
     * Get ref code
     * @param otpResponse otp request response
     */
    @Override
    public void onOtpRequested(RequestOTP otpResponse)
    {
        hideLoading(); // hide loading
        // Verify and reset both send this ref code. A resend replaces it, so the code the user
        // types must belong to the newest request.
        refCode = otpResponse.getData().getRef();
        refCodeView.setText(String.format("%s %s",getString(R.string.ref_otp),refCode));
    }

    /**
     * otp success activate account
     */
    @Override
    public void onVerifySuccess()
    {
        hideLoading(); // hide loading
        String otpCode = Objects.requireNonNull(otpInput.getText()).toString(); // user otp input
        if(isPasswordUpdate) // reset flow
        {
            String newPassword = Objects.requireNonNull(newPasswordInput.getText()).toString();
            String confirmPassword = Objects.requireNonNull(confirmPasswordInput.getText()).toString();
            // Runs only after the OTP has been verified. The new password needs at least 6
            // characters and must equal the confirm field, e.g. "abc12" (5 chars) is rejected.
            if(newPassword.length() >= 6 && newPassword.equals(confirmPassword)) // validate user input
                passwordResetPresenter.resetPassword(mobileNumber,refCode,otpCode,newPassword); // send request
            else showError(getContext(),getString(R.string.error_confirm_unmatch)); // show error
        }
        else showSuccessAndExit(); // success exit to login screen
    }

    /**
     * validate password error show error
     * @param errorMessage error message
     * @param code error code
     */
    @Override
    public void onPasswordError(String errorMessage, int code)
    {
        hideLoading(); // hide loading
        showError(getContext(),errorMessage+"("+code+")"); // show error
    }

    /**
     * validate otp code error
     * @param errorMessage error message
     * @param code error code
     */
    @Override
    public void onVerifyError(String errorMessage, int code)
    {
        hideLoading(); // hide loading
        showError(getContext(),errorMessage+"("+code+")"); // show error
    }

    /**
     * otp request error
     * @param errorMessage error message
     * @param code error code
     */
    @Override
    public void onOtpError(String errorMessage, int code)
    {
        hideLoading(); // hide loading
        showError(getContext(),errorMessage+"("+code+")"); // show error
    }

    /**
     * reset password success exit to login
     */
    @Override
    public void onPasswordSuccess() { hideLoading(); showSuccessAndExit(); }

    /**
     * event handle when user click this
     * @param view view tag click
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.bt_confirm_otp: // press send validate
                String otpCode = Objects.requireNonNull(otpInput.getText()).toString(); // user input otp code
                // The OTP must be exactly 6 characters. An empty refCode means no request has
                // answered yet, so there is nothing to verify against.
                if (otpCode.length() != 6 || refCode.isEmpty()) // check user input
                    showError(getContext(),getString(R.string.error_otp_input)); // show error
                else
                {
                    otpPresenter.verifyOtp(mobileNumber, refCode, otpCode); // send validate
                    showLoading(getContext()); // show loading
                }
                break;
            case R.id.textView_request_otp: // press to request otp
                otpPresenter.requestOtp(mobileNumber); // send request otp
                showLoading(getContext()); // show loading
                // The resend button stays disabled until resendEnableTask runs.
                requestOtpButton.setClickable(false); // disable button
                // 60000 ms = 60 s before another code can be requested.
                handler.postDelayed(resendEnableTask,60000);
                Toast.makeText(getContext(), R.string.otp_resend_delay,Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * inflate dependency of this view
     * @param inflater inflater object
     * @param container container view
     * @param savedInstanceState for instance state
     * @return view inflated
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {   return inflater.inflate(R.layout.fragment_otp, container, false); }

    /**
     * set click listener
     * @param view view created
     * @param savedInstanceState for instance state
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getArguments() != null) // get user mobile from arguments
        {
            // The key "OTPAccountFragment" carries the mobile number that every request and verify
            // uses.
            mobileNumber = getArguments().getString("OTPAccountFragment");
            otpPresenter = new OtpService(this,this,getContext()); // otp service for verify
            passwordResetPresenter = new PasswordService(this,getContext()); // service for reset
            // The first code is requested as soon as the view exists. onOtpRequested or onOtpError
            // hides the loading shown below.
            otpPresenter.requestOtp(mobileNumber); // first time request otp code
            // When the key is absent, the flag defaults to false, which is the sign-up flow.
            isPasswordUpdate = getArguments().getBoolean("OTP_update_password",false); // check flag
        }
        else {
            Toast.makeText(getContext(), "mobile not found", Toast.LENGTH_SHORT).show();
        }
        view.findViewById(R.id.bt_confirm_otp).setOnClickListener(this);
        requestOtpButton = view.findViewById(R.id.textView_request_otp);
        newPasswordInput = view.findViewById(R.id.editText_newpassword);
        confirmPasswordInput = view.findViewById(R.id.editText_confirm);
        refCodeView = view.findViewById(R.id.textView_ref_code);
            requestOtpButton.setOnClickListener(this);
            otpInput = (TextInputEditText) view.findViewById(R.id.editText_OTP);
            showLoading(getContext()); // show loading for first request
        if(isPasswordUpdate) // update password show new password field
        {
            ((TextView)view.findViewById(R.id.tv_nav_subtitle)).setText(R.string.otp_forgot_password);
        }
        else
        {
            // The sign-up flow needs only the OTP field, so the password fields are removed from
            // the layout.
            view.findViewById(R.id.textInputLayout_newpassword).setVisibility(View.GONE);
            view.findViewById(R.id.textInputLayout_confirm).setVisibility(View.GONE);
        }
        // Created here, before any click can arrive, because onClick posts the re-enable task to
        // it.
        handler = new Handler();
        // Only makes the button clickable again; it does not request a new code by itself.
        resendEnableTask = new Runnable() {@Override public void run() { requestOtpButton.setClickable(true); }};
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A waiting re-enable task goes with the view whose button it enables.
        handler.removeCallbacks(resendEnableTask);
    }


}
