/*
 * Receives OtpService request results: the parsed RequestOTP reply, or a message and code.
 */
package com.beldevex.smartfarm.account;

import com.beldevex.smartfarm.model.dataObject.RequestOTP;

public interface OtpListener {

    public void onOtpRequested(RequestOTP data);
    public void onOtpError(String err, int code);
}
