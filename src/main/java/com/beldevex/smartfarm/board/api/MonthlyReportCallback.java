/*
 * Receives either plain success or an error message with its code.
 */
package com.beldevex.smartfarm.board.api;

public interface MonthlyReportCallback {

    void onError(String msg, int errorCode);

    void onSuccess();
}
