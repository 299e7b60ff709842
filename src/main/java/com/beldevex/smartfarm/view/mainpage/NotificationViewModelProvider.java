package com.beldevex.smartfarm.view.mainpage;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.beldevex.smartfarm.view.mainpage.notification.HomeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NotificationViewModelProvider extends Lambda implements Function0 {
    final LifecycleOwner $this_viewModel;
    final m.b.c.k.a $qualifier;
    final Function0 $parameters;

    public NotificationViewModelProvider(LifecycleOwner owner, m.b.c.k.a qualifier, Function0 parameters) {
        super(0);
        this.$this_viewModel = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner owner = this.$this_viewModel;
        m.b.c.k.a qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        return m.b.b.a.d.a.a.a(owner, Reflection.getOrCreateKotlinClass(HomeViewModel.class), qualifier, parameters);
    }
}
