/*
 * Draws a line chart and an average for one sensor over a chosen period. loadSensor stores the
 * sensor identity, sets the period to "hour" and asks SensorDataViewModel for data; selecting a
 * tab changes the period and asks again for the same sensor. The data observer resets the average,
 * turns each row into a chart point through addEntry, divides the summed highs by the number of
 * points drawn and replaces the chart data. The period field is shared by the request, addEntry
 * and updateChartDescription, so it must be set before each request. onViewCreated binds the views
 * and registers the observers, so it has to run before loadSensor.
 */
package com.beldevex.smartfarm.view.boardReport;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beldevex.smartfarm.BaseFragment;
import com.beldevex.smartfarm.sensor.dto.BoardReportSensorDetailData;
import com.beldevex.smartfarm.error.NetworkDisConnection;
import com.beldevex.smartfarm.view.boardReport.viewmodel.SensorDataViewModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.sfie451.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

/**
 * Shows the report chart of a single sensor, switchable between
 * hour, day, month and year periods.
 */
public class BoardReportDetailFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
    /**
     * The sensor identity is kept so that tab changes can re-request data for the same sensor.
     */
    private int sensorId;
    private String sensorName;
    private String sensorUnit;
    private String serialNumber;
    private String apSerial;
    /**
     * Holds the value returned for the latest row; both observers reset it to 0.0 at the start of
     * each update.
     */
    private Double lastAverage;
    /**
     * One of "hour", "day", "month" or "year", set by loadSensor or onTabSelected before every
     * request.
     */
    private String period;
    private String sensorType;

    private TextView subtitleText;
    private TextView avgText;
    private TabLayout tabLayout;
    private ProgressBar progressBar;

    private Lazy<SensorDataViewModel> viewModel = org.koin.java.KoinJavaComponent.inject(SensorDataViewModel.class);
    LineChart chart ;

    /**
     * Adds one chart point and returns its "high" value for averaging; hour and month points use
     * getHour as x, day and year use getDay. A row missing those fields adds no point and
     * contributes 0.0, and does not count in the divisor.
     */
    private Double addEntry(List<Entry> rawYVals, BoardReportSensorDetailData sensorData) {

        Double average;
        // With those exact period values, contains acts as equals; for example, period "month"
        // with hour "5" and high "12.5" adds the point (5, 12.5) and returns 12.5.
        if ((sensorData.getHour() != null && sensorData.getHigh() != null && period.contains("hour")) ||(period.contains("month")  && sensorData.getHour() != null &&  sensorData.getHigh() != null)) {
            rawYVals.add(new Entry(Float.valueOf(sensorData.getHour()), Float.valueOf(sensorData.getHigh())));
            average = Double.parseDouble(sensorData.getHigh());
        } else if ((sensorData.getDay() != null && sensorData.getHigh() != null && period.contains("day")) ||(sensorData.getDay() != null && sensorData.getHigh() != null && period.contains("year"))) {
            rawYVals.add(new Entry(Float.valueOf(sensorData.getDay()), Float.valueOf(sensorData.getHigh())));
            average = Double.parseDouble(sensorData.getHigh());
        } else {
            average = 0.0;
        }
        lastAverage = average;
        return lastAverage;
    }

    /**
     * Walks the TabLayout's first child, the strip holding the tab views, and sets the asset font
     * on every TextView inside each tab; the typeface is loaded from assets once per text view.
     */
    private void applyTabFont(TabLayout tabLayout){


        ViewGroup vg = (ViewGroup)tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup)vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                // Skipped when the fragment is detached, since the assets come from the context.
                if (tabViewChild instanceof TextView && getContext() != null) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/kanit_regular.ttf"));
                }
            }
        }
    }

    /**
     * The default branch covers "year" and any other period value; every branch starts from the
     * chart's existing Description object.
     */
    private void updateChartDescription() {
        Description description;
        switch (period) {
            case "hour" :
                description = chart.getDescription();
                description.setText(getString(R.string.unit_common) + " " + sensorName + " : " + getString(R.string.hour_common));
                break;
            case "day" :
                description = chart.getDescription();
                description.setText(getString(R.string.unit_common) + " " + sensorName + " : " + getString(R.string.day_common));
                break;
            case "month" :
                description = chart.getDescription();
                description.setText(getString(R.string.unit_common) + " " + sensorName + " : " + getString(R.string.month_common));
                break;
            default:
                description = chart.getDescription();
                description.setText(getString(R.string.unit_common) + " " + sensorName + " : " + getString(R.string.year_common));
                break;
        }
    }

    private void observeViewModel(){
        // Bound to the view lifecycle, so the observer detaches when the fragment's view is
        // destroyed.
        viewModel.getValue().getSensorDataLiveData().observe(getViewLifecycleOwner(), response -> {
            double totalValue ;

            // Resets the running total and the latest value before any early return, so no value
            // from the previous response is counted again.
            totalValue = lastAverage = 0.0;
            progressBar.setVisibility(View.INVISIBLE);
            // removeAllViews does not clear the chart's data; the data is replaced only by setData
            // below.
            chart.removeAllViews();
            updateChartDescription();
            // With null data the method returns before updating the average text and the chart, so
            // the previous values stay on screen.
            if(response.getData() == null) return;
            List<Entry> rawYVals = new ArrayList<>();
            if(response.getData().size() > 0) {

                for (BoardReportSensorDetailData amount : response.getData()) {
                    totalValue += addEntry(rawYVals, amount);
                }

                // The average divides by the rows drawn; for example, highs of 10 and 20 plus one
                // incomplete row give 30 / 2 = 15.0000.
                avgText.setText(String.format(Locale.getDefault(), "%s %.4f %s", getString(R.string.common_avg), (totalValue / Math.max(rawYVals.size(), 1)), sensorUnit));
            } else {
                // With no rows the average shows 0.0000 and an empty data set is drawn.
                avgText.setText(String.format(Locale.getDefault(), "%s %.4f %s", getString(R.string.common_avg), totalValue, sensorUnit));
            }
            LineDataSet data1 = new LineDataSet(rawYVals, sensorName);
            data1.setDrawFilled(true);
            // Colours and fill are applied only while attached; otherwise the data set keeps the
            // library defaults.
            if(getContext() != null) {
                data1.setColor(ContextCompat.getColor(getContext(), R.color.greentheme));
                data1.setCircleColor(ContextCompat.getColor(getContext(), R.color.greentheme));
                data1.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_gardient_green));


            }

            LineData dataSets = new LineData(data1);

            chart.setData(dataSets);
            chart.invalidate();
        });
        // The error observer resets the chart state like a response does, but shows a message only
        // for NetworkDisConnection, built from its message resource and error code.
        viewModel.getValue().getUiStateLiveData().observe(getViewLifecycleOwner(), e -> {
            lastAverage = 0.0;
            progressBar.setVisibility(View.INVISIBLE);
            chart.removeAllViews();
            updateChartDescription();
            if(e instanceof NetworkDisConnection) {
                showError(getContext(), getString(((NetworkDisConnection) e).getResMessage()) + ":" + ((NetworkDisConnection) e).getErrorCode());
            }
        });
    }
    /**
     * Needs the views bound in onViewCreated; the period always restarts at "hour" here, whatever
     * tab was chosen before.
     */
    void loadSensor(int sensorId, String sensorName, String serialNumber, String sensorUnit,String sensorType, String apSerial) {
        subtitleText.setText(sensorName);
        this.sensorName = sensorName;
        this.serialNumber = serialNumber;
        this.sensorId = sensorId;
        this.sensorUnit = sensorUnit;
        this.sensorType = sensorType;
        this.apSerial = apSerial;
        period = "hour";
        progressBar.setVisibility(View.VISIBLE);
        viewModel.getValue().requestSensorData(serialNumber,apSerial,sensorId,sensorType, period);

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The data and error observers hide the spinner again.
        progressBar.setVisibility(View.VISIBLE);
        switch (tab.getPosition()) {
            case 0 :
                period = "hour";
                break;
            case 1 :
                period = "day";
                break;
            case 2 :
                period = "month";
                break;
            case 3 :
                period = "year";
                break;
            // Other positions return without a request.
            default :
                return;
        }
        viewModel.getValue().requestSensorData(serialNumber,apSerial,sensorId,sensorType, period);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_board_report_detail, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.tabLayout_sensor);
        // Listener is added before the font pass, and applyTabFont needs the tabs already inflated
        // from the layout.
        tabLayout.addOnTabSelectedListener((TabLayout.OnTabSelectedListener) this);
        applyTabFont(tabLayout);
        subtitleText = view.findViewById(R.id.tv_nav_subtitle);
        avgText = view.findViewById(R.id.tv_avg_report);
        progressBar = view.findViewById(R.id.progressBar);
        chart = view.findViewById(R.id.chart);
        chart.setDrawGridBackground(true);
        chart.getAxisRight().setEnabled(false);
        // The x axis starts at 0, so hour and day numbers from 0 up are plotted from the left
        // edge.
        chart.getXAxis().setAxisMinimum(0.0F);
        chart.setClickable(false);
        chart.setNoDataText(getString(R.string.loading_data));
        // Registered last because both observers use the views bound above.
        observeViewModel();
    }
}
