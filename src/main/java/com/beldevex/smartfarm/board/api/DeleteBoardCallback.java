/*
 * Reports a failed delete with its code, or which of the two delete routes succeeded.
 */
package com.beldevex.smartfarm.board.api;

public interface DeleteBoardCallback {

    void onError(String msg, int errorCode);

    void onDeleteSucceeded();

    void onDeleteSucceededById();
}
