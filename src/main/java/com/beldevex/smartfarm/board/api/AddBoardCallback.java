/*
 * Listener that the board-to-project presenter reports to: a saved project or farm, a farm's board
 * list, or an error message with its code.
 */
package com.beldevex.smartfarm.board.api;

import com.beldevex.smartfarm.model.dataObject.BoardByProject;
import com.beldevex.smartfarm.model.dataObject.NewFarmDataResponse;

public interface AddBoardCallback {

    void onProjectAdded(NewFarmDataResponse farmData);

    void onProjectError(String msg, int errorCode);

    /**
     * Gets the farm's boards.
     */
    void onBoardsLoaded(BoardByProject boards);
}
