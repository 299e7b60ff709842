/*
 * Shows one board's report in two lists: the board's own sensors in a BoardDeviceAdapter, and its
 * access point slots in the injected BoardReportAdapter. A caller sets the name with setBoardName
 * and starts a load with loadBoardReport, which needs the view to exist. The board detail reply
 * then hides the loading, keeps the board type, fills the own-sensor list and hands the data to
 * the view model, whose item list refills the slot list.
 */
package com.beldevex.smartfarm.view.boardReport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.BaseFragment;
import com.beldevex.smartfarm.adapter.BoardDeviceAdapter;
import com.beldevex.smartfarm.data.NetworkCallKt;
import com.beldevex.smartfarm.http.RoleController;
import com.beldevex.smartfarm.sensor.dto.BoardReportData;
import com.beldevex.smartfarm.sensor.dto.BoardReportWirelessSensors;
import com.beldevex.smartfarm.sensor.dto.BoardSensor;
import com.beldevex.smartfarm.view.boardReport.adapter.BoardReportAdapter;
import com.beldevex.smartfarm.view.boardReport.adapter.BoardSensorListItem;
import com.beldevex.smartfarm.view.boardReport.adapter.ChildBoardSensorItem;
import com.beldevex.smartfarm.view.boardReport.viewmodel.BoardReportViewModel;
import com.beldevex.smartfarm.view.deviceControl.DeviceChannelList;
import com.sfie451.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * One board's report: its own sensors, and its access point slots with their sensors. An owner
 * adds an access point to a free slot (add mode) or removes one (delete mode). A sensor opens its
 * chart; the report button the monthly report.
 */
public class BoardReportListFragment extends BaseFragment {
    /**
     * One shared Factory; newInstance builds a fragment with no arguments bundle, so the board's
     * data arrives through setBoardName and loadBoardReport.
     */
    public static final Factory factory = new Factory();

    /**
     * Koin resolves each of these on the first getValue call, not when the fragment is built.
     */
    private final Lazy<BoardReportViewModel> viewModel = KoinJavaComponent.inject(BoardReportViewModel.class);
    private final Lazy<BoardReportAdapter> reportAdapter = KoinJavaComponent.inject(BoardReportAdapter.class);
    private final Lazy<RoleController> roleController = KoinJavaComponent.inject(RoleController.class);

    private String serialNumber;
    private long farmId;
    private int boardId;
    private String boardName;
    // The board's type, which the sensor chart is given as the sensor's type.
    private String sensorType;

    private TextView titleText;
    private View editGroup;
    private BoardDeviceAdapter boardDeviceAdapter;

    /**
     * Can be called before the view exists; the name is kept, and onViewCreated puts it in the
     * title then.
     */
    public void setBoardName(String boardName) {
        this.boardName = boardName;
        if (titleText != null) titleText.setText(boardName);
    }

    /**
     * Calls requireView, so it must come after onViewCreated or it throws IllegalStateException.
     * The board detail observer or the error observer hides the loading shown here.
     */
    public void loadBoardReport(String serialNumber, long farmId, int boardId) {
        this.serialNumber = serialNumber;
        this.farmId = farmId;
        this.boardId = boardId;
        showLoading(getContext());
        // The request names a farm id; what the board's report needs is the board's serial.
        viewModel.getValue().deleteBoard(serialNumber);
        DeviceChannelList.show(requireView().findViewById(R.id.rcv_borad_profile), farmId, serialNumber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_board_report_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText = view.findViewById(R.id.boardReportTitleNameDevice);
        titleText.setText(boardName);

        RecyclerView sensorList = view.findViewById(R.id.boardReportListSensors);
        sensorList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The lambdas bind a sensor click to its chart and the report button to the monthly report
        // of the board's own sensors; the role controller is passed on to the adapter.
        boardDeviceAdapter = new BoardDeviceAdapter(new ArrayList<>(),
                (position, device) -> openSensorChart(device),
                () -> openMonthlyReport(null),
                roleController.getValue());
        sensorList.setAdapter(boardDeviceAdapter);

        RecyclerView wirelessList = view.findViewById(R.id.boardReportListWireless);
        wirelessList.setLayoutManager(new LinearLayoutManager(getContext()));
        BoardReportAdapter adapter = reportAdapter.getValue();
        // The view model is handed both dialogs as callbacks. They return Unit.INSTANCE because
        // they are Kotlin function types called from Java.
        adapter.setSensorClickListener(item -> {
            viewModel.getValue().onSensorItemSelected(item,
                    () -> { showAddDialog(); return Unit.INSTANCE; },
                    () -> { showDeleteDialog(item); return Unit.INSTANCE; });
            return Unit.INSTANCE;
        });
        adapter.setChildClickListener(item -> { openSensorChart(item); return Unit.INSTANCE; });
        // A report asked for from a slot carries that access point's serial, taken as the item's
        // parent serial.
        adapter.setSendReportListener(item -> { openMonthlyReport(item.getParentSerial()); return Unit.INSTANCE; });
        wirelessList.setAdapter(adapter);

        setupEditMode(view);
        observeViewModel();
    }

    /**
     * Only an owner sees the edit button; it shows the add, delete and cancel buttons.
     */
    private void setupEditMode(View view) {
        Button editButton = view.findViewById(R.id.boardReportModeEditBt);
        editGroup = view.findViewById(R.id.boardReportListGroupEditMode);
        // The role controller is given the edit button to set its visibility; the edit group stays
        // hidden until that button is pressed.
        roleController.getValue().setViewsVisibility(new ArrayList<>(Collections.singletonList(editButton)));
        editButton.setOnClickListener(v -> editGroup.setVisibility(View.VISIBLE));
        view.findViewById(R.id.boardListReportAddSensor).setOnClickListener(v -> {
            // Add mode is entered only when the view model holds items of type 0; otherwise a
            // message says there is no free slot and the filter stays as it was.
            if (viewModel.getValue().hasItemsOfType(0)) {
                viewModel.getValue().setFilterType(0);
            } else {
                showMessage(getContext(), getString(R.string.board_report_no_free_slot));
            }
        });
        view.findViewById(R.id.boardListReportDeleteSensor).setOnClickListener(v -> {
            if (viewModel.getValue().hasItemsOfType(1)) {
                viewModel.getValue().setFilterType(1);
            } else {
                showMessage(getContext(), getString(R.string.board_report_no_access_point));
            }
        });
        view.findViewById(R.id.boardListReportCancelBt).setOnClickListener(v -> {
            // Cancel sets the filter to type 2 and hides the add, delete and cancel buttons until
            // edit is pressed again.
            viewModel.getValue().setFilterType(2);
            editGroup.setVisibility(View.GONE);
        });
    }

    private void observeViewModel() {
        viewModel.getValue().getBoardDetailLiveData().observe(getViewLifecycleOwner(), response -> {
            hideLoading();
            BoardReportData data = response.getData();
            // Loading is hidden before this check, so an empty reply stops the spinner without
            // changing either list.
            if (data == null) return;
            sensorType = data.getType();
            viewModel.getValue().loadBoardReport(data);
            // A null sensor list becomes an empty one, so the adapter always receives a list.
            boardDeviceAdapter.setDevices(data.getSensors() != null ? data.getSensors() : new ArrayList<>());
        });
        viewModel.getValue().getBoardItemsLiveData().observe(getViewLifecycleOwner(),
                items -> reportAdapter.getValue().submitBoardReportData(items));
        viewModel.getValue().getUiStateLiveData().observe(getViewLifecycleOwner(), e -> {
            hideLoading();
            // Any error from the view model hides the loading and shows the message NetworkCallKt
            // builds for it.
            showError(getContext(), NetworkCallKt.getError(e, requireContext()).getMessage());
        });
    }

    /**
     * The free slot's number is the selected item id, which the access point is added to.
     */
    private void showAddDialog() {
        EditText serialInput = new EditText(requireContext());
        serialInput.setHint(R.string.board_report_ap_serial_hint);
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.board_report_add_ap)
                .setView(serialInput)
                .setPositiveButton(R.string.common_ok, (dialog, which) -> {
                    showLoading(getContext());
                    // The serial is trimmed of surrounding spaces; the slot id is read when OK is
                    // pressed, not when the dialog opens.
                    viewModel.getValue().addBoardSensor(serialNumber, serialInput.getText().toString().trim(),
                            viewModel.getValue().getSelectedItemId());
                })
                .setNegativeButton(R.string.common_cancel, null)
                .show();
    }

    /**
     * The selected access point is removed from this board.
     */
    private void showDeleteDialog(BoardSensorListItem item) {
        new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.board_report_delete_ap, item.getBoardName()))
                .setPositiveButton(R.string.common_ok, (dialog, which) -> {
                    showLoading(getContext());
                    viewModel.getValue().renameSelectedBoard(serialNumber);
                })
                .setNegativeButton(R.string.common_cancel, null)
                .show();
    }

    private void openSensorChart(BoardSensor sensor) {
        // A null sensor id becomes 0. sensorType is the board type from the last detail reply, or
        // null if none has arrived, and no access point serial is passed.
        BoardReportDetailActivity.start(getContext(), sensor.getId() != null ? sensor.getId() : 0, serialNumber,
                sensor.getName().getTh(), sensor.getUnit().getTh(), sensorType, null);
    }

    private void openSensorChart(ChildBoardSensorItem item) {
        BoardReportWirelessSensors sensor = item.getBoardSensor();
        // Name and unit fall back to null when the sensor or its parts are missing; the chart gets
        // this item's own type and its parent access point's serial.
        BoardReportDetailActivity.start(getContext(), item.getSensorId() != null ? item.getSensorId() : 0, serialNumber,
                sensor != null && sensor.getName() != null ? sensor.getName().getTh() : null,
                sensor != null && sensor.getUnit() != null ? sensor.getUnit().getTh() : null,
                item.getSensorType(), item.getParentSerial());
    }

    /**
     * A null access point serial asks for the report of the board's own sensors.
     */
    private void openMonthlyReport(String apSerial) {
        SendBoardMonthlyReportActivity.companion.start(getContext(), serialNumber, apSerial);
    }

    public static final class Factory {
        public final BoardReportListFragment newInstance() {
            return new BoardReportListFragment();
        }

        /**
         * Private, so the static factory field is the only instance.
         */
        private Factory() {
        }
    }
}
