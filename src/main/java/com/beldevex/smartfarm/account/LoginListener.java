/*
 * Receives LoginService results: the parsed token reply on success, or a message and code.
 */
package com.beldevex.smartfarm.account;

import com.beldevex.smartfarm.auth.RefreshTokenResponse;

public interface LoginListener {

    public void onLoginSuccess(RefreshTokenResponse tokenRespond);
    public void onLoginError(String err, int code);
}
