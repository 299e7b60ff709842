/*
 * Opens the board report list: start writes farmID, serialNumber, boardName and boardId into the
 * intent. onCreate sets the layout, places a BoardReportListFragment in the frame under the tag
 * "boardReportFragment" and sets up the toolbar. onPostCreate then reads the extras and passes
 * them to the fragment found by that tag. findViewCached keeps views found by id in a map so each
 * id is searched once while found.
 */
package com.beldevex.smartfarm.view.boardReport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.beldevex.smartfarm.BaseActivity;
import com.beldevex.smartfarm.ViewIds;
import com.beldevex.smartfarm.dialogs.UiHelpersKt;
import com.sfie451.app.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Activity hosting a {@link BoardReportListFragment} for a single board.
 */
public final class BoardReportListActivity extends BaseActivity {

    private void setupFragment() {
        // The tag here must match the one applyIntentExtras searches for, or the fragment never
        // receives the extras.
        UiHelpersKt.replaceFragment(this,BoardReportListFragment.factory.newInstance(),R.id.frameLayoutBoardReport,"boardReportFragment");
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
        // Finishes with any shared-element transition instead of an abrupt close.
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

    /**
     * onStart has run the fragment transaction of onCreate, so the fragment is found by its tag.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        applyIntentExtras();
    }

    public final static Companion companion = new Companion();

    public static final class Companion {
        public final void start(Context context, long farmID, String serialNumber, String boardName, int boardId) {
            // Throws when serialNumber or boardName is null, before the context is checked; a null
            // context then makes the call do nothing.
            Intrinsics.checkParameterIsNotNull(serialNumber, "serialNumber");
            Intrinsics.checkParameterIsNotNull(boardName, "boardName");
            if (context != null) {
                final Intent intent = new Intent(context, BoardReportListActivity.class);
                intent.putExtra("farmID",farmID);
                intent.putExtra("serialNumber", serialNumber);
                intent.putExtra("boardName", boardName);
                intent.putExtra("boardId", boardId);
                context.startActivity(intent);
            }
        }

        private Companion() {
        }

    }

    /**
     * Static form of Companion.start for Java callers.
     */
    public static void start(Context context, long farmID, String serialNumber, String boardName, int boardId) {
        companion.start(context,farmID,serialNumber,boardName,boardId);
    }

    /**
     * Raw map from view id to view, created on first use.
     */
    private HashMap viewCache;

    public View findViewCached(int viewId) {
        if (viewCache == null) viewCache = new HashMap<Integer, View>();

        View view = (View) viewCache.get(viewId);

        // A null lookup counts as a miss, so an id with no view is searched again on each call.
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }

        return view;
    }

    public final void applyIntentExtras() {
        String serialNumber = getIntent().getStringExtra("serialNumber");
        // Missing farmID and boardId extras become 0, and missing strings become null.
        long farmId = getIntent().getLongExtra("farmID",0L);
        int boardId = getIntent().getIntExtra("boardId",0);
        String boardName = getIntent().getStringExtra("boardName");

        Fragment findFragmentByTag = UiHelpersKt.findFragmentByTags(this, "boardReportFragment");
        // Anything under the tag that is not a BoardReportListFragment is treated as absent, and
        // then nothing is loaded.
        if (!(findFragmentByTag instanceof BoardReportListFragment)) findFragmentByTag = null;

        BoardReportListFragment boardReportListFragment = ((BoardReportListFragment) findFragmentByTag);
        BoardReportListFragment fragment = boardReportListFragment;
        if (fragment != null) {
            // The board name is set before the load begins.
            fragment.setBoardName(boardName);
            fragment.loadBoardReport(serialNumber, farmId, boardId);
        }
    }
}
