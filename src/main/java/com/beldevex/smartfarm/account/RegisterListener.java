/*
 * Receives RegisterService results for registration and social linking: success, or a message and
 * code.
 */
package com.beldevex.smartfarm.account;

public interface RegisterListener {

    public void onRegisterSuccess();
    public void onRegisterError(String err, int statusCode);
}
