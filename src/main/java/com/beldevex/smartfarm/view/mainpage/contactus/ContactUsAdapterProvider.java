/*
 * Supplies a ContactUsInfoAdapter on demand: ContactUsFragment wraps an instance in a Kotlin lazy
 * delegate, so invoke runs once, on the first adapter access, and the result is reused afterwards.
 */
package com.beldevex.smartfarm.view.mainpage.contactus;

import android.content.ComponentCallbacks;

import com.beldevex.smartfarm.view.mainpage.contactus2.ContactUsInfoAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContactUsAdapterProvider extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    public ContactUsAdapterProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        // Looks the adapter up in Koin's root scope rather than a scope tied to this component,
        // passing the stored qualifier and parameters; the fragment passes null for both.
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(ContactUsInfoAdapter.class), this.qualifier, this.parameters);
    }
}
