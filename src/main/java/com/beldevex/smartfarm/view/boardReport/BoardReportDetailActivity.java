/*
 * Opens a screen for one sensor's report: start packs the sensor id, serial number, name, unit,
 * type and access-point serial into the intent, and onCreate reads them back and hands them to the
 * fragment declared in the layout through loadSensor. The toolbar becomes the action bar with an
 * empty title and an up button that finishes the activity.
 */
package com.beldevex.smartfarm.view.boardReport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.sfie451.app.R;

/**
 * Activity hosting a {@link BoardReportDetailFragment} for a single sensor.
 */
public class BoardReportDetailActivity extends AppCompatActivity {
    /**
     * The extra keys written here must match the ones read in onCreate.
     */
    public static void start(Context context, int sensorId, String serialNumber, String sensorName, String sensorUnit, String sensorType, String apSerial) {
        Intent intent;
        intent = new Intent(context, BoardReportDetailActivity.class);

        intent.putExtra("sensorId", sensorId);
        intent.putExtra("serialNumber", serialNumber);
        intent.putExtra("sensorName", sensorName);
        intent.putExtra("sensorUnit", sensorUnit);
        intent.putExtra("sensorType", sensorType);
        intent.putExtra("apSerial",apSerial);
        context.startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish closes this screen before the default up handling runs.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_report_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // The fragment is declared in the layout, so it exists once setContentView has returned;
        // loadSensor uses views bound in the fragment's onViewCreated, so this relies on the
        // fragment view existing at this point.
        BoardReportDetailFragment fragment = (BoardReportDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_board_report_detail);

        if(getSupportActionBar() != null ) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        if (getIntent() != null && fragment != null) {
            String serialNumber = getIntent().getStringExtra("serialNumber");
            // A missing sensorId extra becomes 0, and missing string extras arrive as null.
            fragment.loadSensor(getIntent().getIntExtra("sensorId",0),getIntent().getStringExtra("sensorName"),serialNumber,getIntent().getStringExtra("sensorUnit"),getIntent().getStringExtra("sensorType"),getIntent().getStringExtra("apSerial"));

        }


        FloatingActionButton fab = findViewById(R.id.fab);
        // A Snackbar duration of 0 equals Snackbar.LENGTH_LONG.
        fab.setOnClickListener(view -> {
            Snackbar snackbar = Snackbar
                    .make(view, "Replace with your own action", 0);
            snackbar.setAction("Action", null);
            snackbar.show();
        });


    }

}
