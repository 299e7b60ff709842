package com.beldevex.smartfarm.dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * The first context parameter is unused; only dialogContext goes to Dialog.
 */
public final class BlockingDialog extends Dialog {
    public BlockingDialog(Context context, Context dialogContext) {
        super(dialogContext);
    }

    // Back press is ignored so the dialog cannot be dismissed.
    @Override
    public void onBackPressed() {
    }
}
