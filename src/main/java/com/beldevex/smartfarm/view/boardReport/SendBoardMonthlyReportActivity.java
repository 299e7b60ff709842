/*
 * Opens the monthly report sending screen for one board. Companion.start writes the board serial
 * as "serialBoard" and the access-point serial as "serialAP". onCreate sets the same layout as the
 * board list screen, passes both values to a new SendReportFragment placed in the frame under the
 * tag "sendBoardMonthlyReportFragment" and sets up the toolbar with an up button. findViewCached
 * keeps views found by id in a map.
 */
package com.beldevex.smartfarm.view.boardReport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.beldevex.smartfarm.BaseActivity;
import com.beldevex.smartfarm.ViewIds;
import com.beldevex.smartfarm.dialogs.UiHelpersKt;
import com.sfie451.app.R;

import java.util.HashMap;

public final class SendBoardMonthlyReportActivity extends BaseActivity {
    public final static Companion companion = new Companion();

    public static final class Companion {
        /**
         * The serials are not checked, so null values pass straight to the fragment; a null
         * context makes the call do nothing.
         */
        public final void start(Context context, String boardSerial, String apSerial) {
            if (context != null) {
                final Intent intent = new Intent(context, SendBoardMonthlyReportActivity.class);
                intent.putExtra("serialBoard", boardSerial);
                intent.putExtra("serialAP",apSerial);
                context.startActivity(intent);
            }
        }

        private Companion() {
        }

    }

    private void setupFragment() {
        // Extras are read in onCreate, so the fragment is built with the serials from the
        // launching intent.
        String serialBoard = getIntent().getStringExtra("serialBoard");
        String serialAp = getIntent().getStringExtra("serialAP");
        UiHelpersKt.replaceFragment(this,SendReportFragment.factory.newInstance(serialBoard,serialAp),R.id.frameLayoutBoardReport,"sendBoardMonthlyReportFragment");
    }

    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewCached(ViewIds.toolbar));
        final androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        supportFinishAfterTransition();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_device);
        setupFragment();
        setupToolbar();
    }

    private HashMap viewCache;

    /**
     * A null lookup counts as a miss, so an id with no view is searched again on each call.
     */
    public View findViewCached(int viewId) {
        if (viewCache == null) viewCache = new HashMap<Integer, View>();

        View view = (View) viewCache.get(viewId);

        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }

        return view;
    }
}
