/*
 * Pair of hooks an implementer gets when a load starts and finishes.
 */
package com.beldevex.smartfarm.view.boardReport;

public interface BoardReportLoadListener {
    void onLoadStart();
    void onLoadFinish();
}
