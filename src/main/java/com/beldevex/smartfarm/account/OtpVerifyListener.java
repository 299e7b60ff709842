/*
 * Receives OtpService verification results: success with no data, or a message and code.
 */
package com.beldevex.smartfarm.account;

public interface OtpVerifyListener {

    public void onVerifySuccess();
    public void onVerifyError(String err, int code);
}
