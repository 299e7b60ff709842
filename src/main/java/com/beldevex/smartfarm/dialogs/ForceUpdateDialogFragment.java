/*
 * Shows a blocking dialog that asks the user to update and opens the update link when the accept
 * button is tapped. Factory.newInstance, or the static newInstance that delegates to it, stores a
 * ForceUpdateData under the "ForceUpdateData" argument key. onCreateDialog supplies a
 * BlockingDialog. onViewCreated then configures the window, binds the data and wires the button.
 * The link moves from the data into the button's tag in bindForceUpdateData, and from the tag into
 * a VIEW intent in onClick. Looked-up views stay cached until onDestroyView.
 */
package com.beldevex.smartfarm.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.beldevex.smartfarm.ViewIds;
import com.sfie451.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ForceUpdateDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final Factory factory = new Factory((DefaultConstructorMarker) null);
    private HashMap viewCache;

    public static final ForceUpdateDialogFragment newInstance(ForceUpdateData forceUpdateData) {
        return factory.newInstance(forceUpdateData);
    }

    /**
     * Looks a view up in the current root once and reuses it. Before the fragment has a view it
     * returns null and stores nothing.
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

    /**
     * Registering this fragment as the listener routes accept taps to onClick, which reads the tag
     * set by bindForceUpdateData.
     */
    private final void setupAcceptButton() {
        ((AppCompatTextView) this.findCachedView(ViewIds.forceUpdateDialogAcceptBt)).setOnClickListener(this);
    }

    private final void setupWindow() {
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE. Cancelling by back press and by outside touch
            // is turned off, and the transparent ColorDrawable leaves only the layout visible.
            dialog.requestWindowFeature(1);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

        }
    }

    private final void bindForceUpdateData() {
        Bundle arguments = this.getArguments();
        // Without arguments or a stored ForceUpdateData nothing is bound and the button's tag
        // stays null, so onClick then does nothing.
        if (arguments != null) {
            ForceUpdateData forceUpdateData = (ForceUpdateData) arguments.getParcelable("ForceUpdateData");
            if (forceUpdateData == null) {
                return;
            }

            Intrinsics.checkExpressionValueIsNotNull(forceUpdateData, "it.getParcelable<ForceUp\u2026orceUpdateData) ?: return");
            Context context = this.getContext();
            // The logo is the app's launcher icon, loaded through Glide only when a Context is
            // available.
            if (context != null) {
                Integer logoRes = R.mipmap.ic_launcher;
                AppCompatImageView logoView = (AppCompatImageView) this.findCachedView(ViewIds.forceUpdateDialogLogoIm);
                Intrinsics.checkExpressionValueIsNotNull(logoView, "forceUpdateDialogLogoIm");
                UiHelpersKt.loadImageById(context, logoRes, logoView);
            }

            TextView titleView = (AppCompatTextView) this.findCachedView(ViewIds.forceUpdateDialogTitle);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "forceUpdateDialogTitle");
            String text = forceUpdateData.getTitle();
            // A null title or message falls back to the R.string.empty_string resource.
            if (text == null) {
                text = this.getString(R.string.empty_string);
            }

            titleView.setText(text);
            TextView messageView = (AppCompatTextView) this.findCachedView(ViewIds.forceUpdateDialogMessage);
            Intrinsics.checkExpressionValueIsNotNull(messageView, "forceUpdateDialogMessage");
            text = forceUpdateData.getMessage();
            if (text == null) {
                text = this.getString(R.string.empty_string);
            }

            messageView.setText(text);
            TextView acceptButton = (AppCompatTextView) this.findCachedView(ViewIds.forceUpdateDialogAcceptBt);
            Intrinsics.checkExpressionValueIsNotNull(acceptButton, "forceUpdateDialogAcceptBt");
            // The update link is kept in the button's tag for onClick.
            acceptButton.setTag(forceUpdateData.getLinksUpdate());
        }

    }

    @Override
    public void onClick(View view) {
        Integer viewId;

        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }
        if (viewId != null && viewId == R.id.forceUpdateDialogAcceptBt) {
            TextView acceptButton = (AppCompatTextView) this.findCachedView(ViewIds.forceUpdateDialogAcceptBt);
            Intrinsics.checkExpressionValueIsNotNull(acceptButton, "forceUpdateDialogAcceptBt");
            // The tag is the link stored by bindForceUpdateData; without a link the tap does nothing.
            if (acceptButton.getTag() == null) {
                return;
            }
            // The tag is turned into a string and parsed as a URI, and an ACTION_VIEW intent asks
            // the system for an activity that can display it.
            Uri uri = Uri.parse(acceptButton.getTag().toString());
            this.startActivity(new Intent("android.intent.action.VIEW", uri));
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.getContext();
        // A dialog needs a Context, so without one the fragment stops with an
        // IllegalStateException instead of building a dialog.
        if (context == null) {
            throw new IllegalStateException("Context Is Nullable in this " + this);
        }
        // Returns a BlockingDialog, whose onBackPressed does nothing, so the back key cannot close
        // the prompt.
        return new BlockingDialog(context, context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View root = inflater.inflate(R.layout.force_update_dialog_fragment, container, false);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views keeps stale references from being returned for the next view
        // hierarchy.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The window is configured first, then the data is bound and the button connected; all
        // three steps use views inflated in onCreateView.
        this.setupWindow();
        this.bindForceUpdateData();
        this.setupAcceptButton();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ForceUpdateDialogFragment newInstance(ForceUpdateData forceUpdateData) {
            // A null ForceUpdateData makes Intrinsics throw before any fragment is created.
            Intrinsics.checkParameterIsNotNull(forceUpdateData, "forceUpdateData");
            ForceUpdateDialogFragment fragment = new ForceUpdateDialogFragment();
            Bundle bundle = new Bundle();
            // The data is stored as a Parcelable, so it survives fragment recreation together with
            // the arguments Bundle.
            bundle.putParcelable("ForceUpdateData", forceUpdateData);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Factory() {
        }
    }
}
