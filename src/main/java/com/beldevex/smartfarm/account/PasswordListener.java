/*
 * Receives PasswordService results for both reset steps: success, or a message and code.
 */
package com.beldevex.smartfarm.account;

public interface PasswordListener {

    public void onPasswordSuccess();
    public void onPasswordError(String err, int code);
}
