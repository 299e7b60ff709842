/*
 * Shows an error message in a dialog that cannot be cancelled and closes only through its dismiss
 * button. Factory.newInstance stores the text in the arguments under "message". onCreateView
 * inflates the layout, then onViewCreated configures the window, wires the button and copies the
 * message into the title view. Views are looked up through a per-fragment cache that onDestroyView
 * clears, so a recreated view is looked up afresh.
 */
package com.beldevex.smartfarm.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.beldevex.smartfarm.ViewIds;
import com.sfie451.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ErrorMessageDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final Factory factory = new Factory((DefaultConstructorMarker) null);
    private HashMap viewCache;

    /**
     * Returns the view with this id, looking it up in the current root once and reusing the stored
     * result. Before the fragment has a view it returns null and stores nothing.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    private final void setupDismissButton() {
        ((AppCompatTextView) this.findCachedView(ViewIds.errorMessageDismissBt)).setOnClickListener(this);
    }

    private final void setupMessage() {
        Bundle arguments = this.getArguments();
        String message;
        // Falls back to the R.string.empty_string resource when there are no arguments or no
        // "message" entry, so setText never receives null.
        if (arguments == null || (message = arguments.getString("message")) == null) {
            message = this.getString(R.string.empty_string);
        }

        Intrinsics.checkExpressionValueIsNotNull(message, "arguments?.getString(tag\u2026ng(R.string.empty_string)");
        TextView titleView = (AppCompatTextView) this.findCachedView(ViewIds.errorMessageTitle);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "errorMessageTitle");
        titleView.setText(message);
    }

    private final void setupWindow() {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE. Cancelling by back press and by outside touch
            // is turned off, and the transparent ColorDrawable leaves only the inflated layout
            // visible.
            dialog.requestWindowFeature(1);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

        }
    }

    @Override
    public void onClick(View view) {
        final Integer viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        // Only a tap on the view whose id is R.id.errorMessageDismissBt closes the dialog; a null
        // view is ignored.
        if (viewId != null && viewId == R.id.errorMessageDismissBt) {
            this.dismiss();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View root = inflater.inflate(R.layout.error_message_dialog_fragment, container, false);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops references to the destroyed views, so lookups after the view is
        // recreated reach the new hierarchy.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setupWindow();
        this.setupDismissButton();
        this.setupMessage();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public static final class Factory {
        /**
         * The message goes into the arguments Bundle rather than a constructor, so it is restored
         * along with the fragment's arguments when the system recreates the fragment.
         */
        public final ErrorMessageDialogFragment newInstance(String message) {
            ErrorMessageDialogFragment fragment = new ErrorMessageDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("message", message);

            fragment.setArguments(bundle);
            return fragment;

        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
