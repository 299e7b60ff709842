/*
 * Collects an e-mail address, month and year, and asks the server to mail the monthly report for
 * the board or access point serials passed in the arguments. Factory.newInstance stores both
 * serials under the keys that onViewCreated reads back. onViewCreated also fills in the current
 * month and year and wires the send button to MonthlyReportPresenter. The presenter answers
 * through onSuccess or onError, and both hide the loading indicator that the button shows.
 */
package com.beldevex.smartfarm.view.boardReport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.beldevex.smartfarm.BaseFragment;
import com.beldevex.smartfarm.board.api.MonthlyReportCallback;
import com.beldevex.smartfarm.board.api.MonthlyReportPresenter;
import com.sfie451.app.R;

import java.util.Calendar;

/**
 * Asks for the monthly report of a board's sensors (or of one access point's) to be e-mailed:
 * the e-mail address, the month and the year, which start at the current month.
 */
public class SendReportFragment extends BaseFragment implements MonthlyReportCallback {
    /**
     * This is the only way to build the fragment with its serials, because the Factory constructor
     * is private.
     */
    public static final Factory factory = new Factory();

    private String serialBoard;
    private String serialAp;
    private EditText emailInput;
    private EditText monthInput;
    private EditText yearInput;
    private MonthlyReportPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_send_report, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments both serials stay null and are sent as null.
        if (getArguments() != null) {
            serialBoard = getArguments().getString("serialBoard");
            serialAp = getArguments().getString("serialAP");
        }
        // The fragment is its own callback, so the presenter's answer arrives in onSuccess or
        // onError.
        presenter = new MonthlyReportPresenter(getContext(), this);
        emailInput = view.findViewById(R.id.editTextInputEmail);
        monthInput = view.findViewById(R.id.editTextReportMonth);
        yearInput = view.findViewById(R.id.editTextReportYear);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added to get the usual 1–12: March is 2 and is
        // shown as "3".
        monthInput.setText(String.valueOf(now.get(Calendar.MONTH) + 1));
        yearInput.setText(String.valueOf(now.get(Calendar.YEAR)));
        Button sendButton = view.findViewById(R.id.buttonConfirmEmail);
        sendButton.setOnClickListener(v -> {
            // Each tap shows loading, and only the callbacks hide it again.
            showLoading(getContext());
            // The three fields are sent as trimmed text, with no checks here, and month and year
            // stay strings.
            presenter.sendMonthlyReport(serialBoard, serialAp, emailInput.getText().toString().trim(),
                    monthInput.getText().toString().trim(), yearInput.getText().toString().trim());
        });
    }

    @Override
    public void onSuccess() {
        hideLoading();
        // The address in the message is read from the field at answer time, so an edit made
        // meanwhile shows up.
        showMessage(getContext(), getString(R.string.send_report_success, emailInput.getText().toString().trim()));
    }

    @Override
    public void onError(String msg, int errorCode) {
        hideLoading();
        showError(getContext(), msg);
    }

    public static final class Factory {
        /**
         * The keys must match the ones read in onViewCreated, including the capital "AP".
         */
        public final SendReportFragment newInstance(String serialBoard, String serialAp) {
            SendReportFragment fragment = new SendReportFragment();
            Bundle bundle = new Bundle();
            bundle.putString("serialBoard", serialBoard);
            bundle.putString("serialAP", serialAp);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Factory() {
        }
    }
}
