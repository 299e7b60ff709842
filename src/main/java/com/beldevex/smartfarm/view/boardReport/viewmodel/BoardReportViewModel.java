/*
 * Holds the board report screen's state: one row list that BoardReportMapper edits in place, plus
 * LiveData for rows, server responses and errors. loadBoardReport fills the rows and setFilterType
 * reassigns editable modes. onSensorItemSelected opens a dialog or expands a board depending on
 * the row's mode, and records the tapped row's group and serial, which later calls read. Each
 * network method checks connectivity first, then hands a request to the use case and routes its
 * Either result to the detail or error LiveData.
 */
package com.beldevex.smartfarm.view.boardReport.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.beldevex.smartfarm.network.Either;
import com.beldevex.smartfarm.data.usecase.BoardReportUseCase;
import com.beldevex.smartfarm.data.NetworkUtils;
import com.beldevex.smartfarm.sensor.dto.BoardReportData;
import com.beldevex.smartfarm.sensor.dto.BoardReportListRequest;
import com.beldevex.smartfarm.sensor.dto.BoardReportResponse;
import com.beldevex.smartfarm.sensor.dto.CreateSensorWirelessGroupRequest;
import com.beldevex.smartfarm.sensor.dto.DeleteSensorWirelessGroup;
import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.error.NetworkDisConnection;
import com.beldevex.smartfarm.view.boardReport.adapter.BoardSensorListItem;
import com.beldevex.smartfarm.view.boardReport.adapter.EditableItem;
import com.sfie451.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BoardReportViewModel extends AndroidViewModel {
    private String selectedSerial;
    private final Application application;
    private final BoardReportUseCase boardReportUseCase;
    private final BoardReportMapper reportMapper;
    /**
     * Every mapper call edits and returns this same instance, so boardItemsLiveData is always set
     * to this reference.
     */
    private CopyOnWriteArrayList<EditableItem> boardItems;
    private final MutableLiveData<CopyOnWriteArrayList<EditableItem>> boardItemsLiveData;
    private final MutableLiveData<BoardReportResponse> boardDetailLiveData;
    private final MutableLiveData<ApiError> uiStateLiveData;
    /**
     * Group id of the last tapped row, or -1 when nothing was tapped or the row had no group.
     */
    private int selectedItemId;
    /**
     * -1 matches neither pairing, so boards mapped before any filter is set start in mode 2.
     */
    private int filterType;

    public BoardReportViewModel(Application application, BoardReportUseCase boardReportUseCase,
            BoardReportMapper reportMapper) {
        super(application);
        this.application = application;
        this.boardReportUseCase = boardReportUseCase;
        this.reportMapper = reportMapper;
        boardItems = new CopyOnWriteArrayList<>();
        boardItemsLiveData = new MutableLiveData<>();
        boardDetailLiveData = new MutableLiveData<>();
        uiStateLiveData = new MutableLiveData<>();
        selectedItemId = -1;
        filterType = -1;
    }

    /**
     * A null report is ignored and the current rows stay. The list is cleared first because
     * mapReportToItems only appends. setValue must run on the main thread.
     */
    public final void loadBoardReport(BoardReportData boardReportData) {
        if (boardReportData != null) {
            if (!boardItems.isEmpty()) {
                boardItems.clear();
            }
            boardItemsLiveData.setValue(
                    reportMapper.mapReportToItems(
                            boardItems, boardReportData, filterType
                    )
            );
        }

    }

    public final void onSensorItemSelected(
            BoardSensorListItem boardSensorSelectionItem, Function0<Unit> showAddDialog,
            Function0<Unit> showDeleteDialog
    ) {
        // Group and serial are stored before branching so the dialogs and renameSelectedBoard can
        // read them after this returns.
        Integer groupId = boardSensorSelectionItem.getGroupId();
        selectedItemId = groupId != null ? groupId : -1;
        selectedSerial = boardSensorSelectionItem.getBoardSerial();
        // Mode 0 opens the add dialog and mode 1 the delete dialog. Any other mode, such as 2,
        // toggles the board's sensor rows instead.
        switch (boardSensorSelectionItem.getEditable()) {
            case 0:
                showAddDialog.invoke();
                break;
            case 1:
                showDeleteDialog.invoke();
                break;
            default:
                boardItemsLiveData.setValue(
                        reportMapper.applySensorSelection(
                                boardItems, boardSensorSelectionItem
                        )
                );
                break;
        }

    }

    /**
     * When offline, posts a NetworkDisConnection with the missing-internet string and code -102,
     * and sends nothing.
     */
    public final void addBoardSensor(String serialBoard, String wirelessSerial, int slot) {
        if (!NetworkUtils.isNetworkAvailable(application)) {
            uiStateLiveData.postValue(
                    new NetworkDisConnection(
                            R.string.error_internet_not_found, -102
                    )
            );
        } else {
            CreateSensorWirelessGroupRequest request = new CreateSensorWirelessGroupRequest(
                    serialBoard,
                    wirelessSerial, slot
            );
            // postValue works from any thread the callback runs on. A Right holding a
            // BoardReportResponse goes to the detail LiveData and a Left to the error LiveData; a
            // Right of another type posts nothing.
            boardReportUseCase.execute(request, it -> {
                if (it instanceof Either.Right) {
                    Either.Right right = (Either.Right) it;
                    if (right.getValue() instanceof BoardReportResponse) {
                        boardDetailLiveData.postValue((BoardReportResponse) right.getValue());
                        return Unit.INSTANCE;
                    }
                }
                if (it instanceof Either.Left) {
                    uiStateLiveData.postValue((ApiError) ((Either.Left) it).getValue());
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * State 0 asks about status 2 boards and anything else about status 1 boards.
     */
    public final boolean hasItemsOfType(int state) {
        return reportMapper.containsItemsOfType(boardItems, state);
    }

    /**
     * Drops rows and selection when the ViewModel is destroyed; filterType ends at 2, not the
     * constructor's -1.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        boardItems.clear();
        selectedItemId = -1;
        selectedSerial = null;
        filterType = 2;
    }

    /**
     * Stores the filter so later loads use it, then re-applies modes to the current rows, which
     * also collapses every expanded board.
     */
    public final void setFilterType(int state) {
        filterType = state;
        boardItemsLiveData.setValue(
                reportMapper.updateItemStates(
                        boardItems, state
                )
        );
    }

    /**
     * Needs non-empty text and a serial stored by onSensorItemSelected; otherwise it returns
     * without posting anything. The request carries the text and that serial, and results route as
     * in addBoardSensor.
     */
    public final void renameSelectedBoard(String text) {
        if (!NetworkUtils.isNetworkAvailable(application)) {
            uiStateLiveData.postValue(
                    new NetworkDisConnection(
                            R.string.error_internet_not_found, -102
                    )
            );
        } else {
            if (text != null && text.length() != 0 && selectedSerial != null && selectedSerial.length() != 0) {
                String serial = selectedSerial;
                if (serial != null) {
                    DeleteSensorWirelessGroup request = new DeleteSensorWirelessGroup(
                            text, serial
                    );
                    boardReportUseCase.execute(request, it -> {
                        if (it instanceof Either.Right) {
                            Either.Right right = (Either.Right) it;
                            if (right.getValue() instanceof BoardReportResponse) {
                                boardDetailLiveData.postValue((BoardReportResponse) right.getValue());
                                return Unit.INSTANCE;
                            }
                        }
                        if (it instanceof Either.Left) {
                            uiStateLiveData.postValue((ApiError) ((Either.Left) it).getValue());
                        }
                        return Unit.INSTANCE;
                    });
                }

            }
        }
    }

    public final int getFilterType() {
        return filterType;
    }

    /**
     * The request is built from the farm id alone; offline handling and result routing match
     * addBoardSensor.
     */
    public final void deleteBoard(String farmId) {
        if (!NetworkUtils.isNetworkAvailable(application)) {
            uiStateLiveData.postValue(
                    new NetworkDisConnection(
                            R.string.error_internet_not_found, -102
                    )
            );
        } else {
            BoardReportListRequest request = new BoardReportListRequest(farmId);
            boardReportUseCase.execute(request, it -> {
                if (it instanceof Either.Right) {
                    Either.Right right = (Either.Right) it;
                    if (right.getValue() instanceof BoardReportResponse) {
                        boardDetailLiveData.postValue((BoardReportResponse) right.getValue());
                        return Unit.INSTANCE;
                    }
                }
                if (it instanceof Either.Left) {
                    uiStateLiveData.postValue((ApiError) ((Either.Left) it).getValue());
                }
                return Unit.INSTANCE;
            });
        }

    }

    public final int getSelectedItemId() {
        return selectedItemId;
    }

    public final MutableLiveData<ApiError> getUiStateLiveData() {
        return uiStateLiveData;
    }

    public final MutableLiveData<CopyOnWriteArrayList<EditableItem>> getBoardItemsLiveData() {
        return boardItemsLiveData;
    }

    public final MutableLiveData<BoardReportResponse> getBoardDetailLiveData() {
        return boardDetailLiveData;
    }
}
