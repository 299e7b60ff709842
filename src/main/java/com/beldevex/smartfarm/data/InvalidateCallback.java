/*
 * Adapts a Kotlin no-argument function to the paging library's invalidation listener, running it
 * when a data source is invalidated. A null function makes invalidation a no-op here.
 */
package com.beldevex.smartfarm.data;

import androidx.paging.DataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class InvalidateCallback implements DataSource.InvalidatedCallback {
    final Function0<Unit> callback;

    InvalidateCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onInvalidated() {
        Function0<Unit> action = this.callback;
        if (action != null) {
            action.invoke();
        }
    }
}
