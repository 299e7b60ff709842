/*
 * Resolves the ContactUsViewModel through Koin's getViewModel for the stored lifecycle owner;
 * ContactUsFragment wraps it in a lazy delegate, so invoke runs on first access only.
 */
package com.beldevex.smartfarm.view.mainpage.contactus;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContactUsViewModelProvider extends Lambda implements Function0 {
    final Function0 parameters;
    final LifecycleOwner owner;
    final org.koin.core.qualifier.Qualifier qualifier;

    public ContactUsViewModelProvider(LifecycleOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // The fragment passes itself as the owner and null for both qualifier and parameters.
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(ContactUsViewModel.class), this.qualifier, this.parameters);
    }
}
