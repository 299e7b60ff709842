/*
 * Two-method callback: showMessage passes one string; dismiss takes no arguments.
 */
package com.beldevex.smartfarm.view.boardReport;

public interface BoardReportCallback {
    void showMessage(String seleted) ;
    void dismiss();
}
