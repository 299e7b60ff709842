/*
 * Fetches detail readings for one sensor of a wireless board and exposes the result or an error
 * through two LiveData fields. requestSensorData checks connectivity, builds a detail request from
 * its five arguments and passes it to the use case. The use case's callback then posts into those
 * fields.
 */
package com.beldevex.smartfarm.view.boardReport.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.beldevex.smartfarm.network.Either;
import com.beldevex.smartfarm.data.usecase.BoardReportUseCase;
import com.beldevex.smartfarm.data.NetworkUtils;
import com.beldevex.smartfarm.sensor.dto.BoardReportDetailRequest;
import com.beldevex.smartfarm.sensor.dto.BoardReportSensorDetailResponse;
import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.error.NetworkDisConnection;
import com.sfie451.app.R;

import kotlin.Unit;

public final class SensorDataViewModel extends ViewModel {
    /**
     * Used only for the connectivity check.
     */
    private final Context context;
    private final BoardReportUseCase boardReportUseCase;
    private final MutableLiveData<BoardReportSensorDetailResponse> sensorDataLiveData;
    private final MutableLiveData<ApiError> uiStateLiveData;

    public SensorDataViewModel(Context context, BoardReportUseCase boardReportUseCase) {
        super();
        this.context = context;
        this.boardReportUseCase = boardReportUseCase;
        sensorDataLiveData = new MutableLiveData<>();
        uiStateLiveData = new MutableLiveData<>();
    }

    /**
     * When offline, posts a NetworkDisConnection with the missing-internet string and code -102
     * and sends nothing. filterPerDay is passed through unchanged.
     */
    public final void requestSensorData(String serialBoard, String serialBoardWireless, int sensorId,
            String sensorType, String filterPerDay) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            uiStateLiveData.postValue(
                    new NetworkDisConnection(
                            R.string.error_internet_not_found, -102
                    )
            );
        } else {
            BoardReportDetailRequest request = new BoardReportDetailRequest(
                    serialBoard, serialBoardWireless,
                    sensorId, sensorType, filterPerDay
            );
            // A Right holding a BoardReportSensorDetailResponse reaches sensorDataLiveData and a
            // Left reaches uiStateLiveData; a Right of another type posts nothing. postValue works
            // from any thread the callback runs on.
            boardReportUseCase.execute(
                    request, it -> {
                        if (it instanceof Either.Right) {
                            Either.Right right = (Either.Right) it;
                            if (right.getValue() instanceof BoardReportSensorDetailResponse) {
                                sensorDataLiveData.postValue((BoardReportSensorDetailResponse) right.getValue());
                                return Unit.INSTANCE;
                            }
                        }
                        if (it instanceof Either.Left) {
                            uiStateLiveData.postValue((ApiError) ((Either.Left) it).getValue());
                        }
                        return Unit.INSTANCE;
                    }
            );
        }

    }

    /**
     * Returned as the mutable type, so callers can also post into it.
     */
    public final MutableLiveData<ApiError> getUiStateLiveData() {
        return uiStateLiveData;
    }

    public final MutableLiveData<BoardReportSensorDetailResponse> getSensorDataLiveData() {
        return sensorDataLiveData;
    }

}
