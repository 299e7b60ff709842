/*
 * Defers obtaining the HomeViewModel until it is first needed. The constructor only captures the
 * lifecycle owner, qualifier and parameter supplier, and only invoke asks Koin, so wrapping an
 * instance in a Kotlin lazy moves resolution to first access.
 */
package com.beldevex.smartfarm.view.mainpage;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.beldevex.smartfarm.view.mainpage.notification.HomeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class HomeViewModelProvider extends Lambda implements Function0 {
    final LifecycleOwner $this_viewModel;
    final org.koin.core.qualifier.Qualifier $qualifier;
    final Function0 $parameters;

    public HomeViewModelProvider(LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_viewModel = owner;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner owner = this.$this_viewModel;
        org.koin.core.qualifier.Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // Koin's getViewModel obtains the view model through the owner, so it lives as long as the
        // owner's view model store.
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(HomeViewModel.class), qualifier, parameters);
    }
}
