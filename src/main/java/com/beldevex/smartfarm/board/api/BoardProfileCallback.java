/*
 * Receives a loaded board profile or, on failure, a message with its error code.
 */
package com.beldevex.smartfarm.board.api;

import com.beldevex.smartfarm.model.dataObject.BoardProfile;

public interface BoardProfileCallback {

    void onProfileLoaded(BoardProfile boardProfile);

    void onBoardProfileError(String msg, int errorCode);
}
