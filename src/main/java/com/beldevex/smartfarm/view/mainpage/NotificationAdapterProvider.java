/*
 * Defers the NotificationAdapter lookup: the component, qualifier and parameter supplier are
 * captured now, and invoke later asks Koin's root scope for the adapter, so no lifecycle owner or
 * view model store is involved.
 */
package com.beldevex.smartfarm.view.mainpage;

import android.content.ComponentCallbacks;

import com.beldevex.smartfarm.adapter.NotificationAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NotificationAdapterProvider extends Lambda implements Function0 {
    final ComponentCallbacks $this_viewModel;
    final org.koin.core.qualifier.Qualifier $qualifier;
    final Function0 $parameters;

    public NotificationAdapterProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_viewModel = callbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.$this_viewModel;
        org.koin.core.qualifier.Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // getKoin reaches the Koin container through the component callbacks, and the root scope
        // is used rather than a scope tied to the fragment.
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(NotificationAdapter.class), qualifier, parameters);
    }
}
