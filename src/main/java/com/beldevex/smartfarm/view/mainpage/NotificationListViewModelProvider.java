package com.beldevex.smartfarm.view.mainpage;

import android.content.ComponentCallbacks;

import com.beldevex.smartfarm.adapter.NotificationAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NotificationListViewModelProvider extends Lambda implements Function0 {
    final ComponentCallbacks $this_viewModel;
    final m.b.c.k.a $qualifier;
    final Function0 $parameters;

    public NotificationListViewModelProvider(ComponentCallbacks callbacks, m.b.c.k.a qualifier, Function0 parameters) {
        super(0);
        this.$this_viewModel = callbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.$this_viewModel;
        m.b.c.k.a qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        return m.b.a.b.a.a.a(callbacks).b().a(Reflection.getOrCreateKotlinClass(NotificationAdapter.class), qualifier, parameters);
    }
}
