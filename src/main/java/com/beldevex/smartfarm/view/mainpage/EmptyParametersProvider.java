/*
 * Supplies an empty Koin parameter set on demand, for use as the parameters of a lazy Koin lookup;
 * one shared instance serves all callers.
 */
package com.beldevex.smartfarm.view.mainpage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class EmptyParametersProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final EmptyParametersProvider INSTANCE = new EmptyParametersProvider();

    EmptyParametersProvider() {
        // Arity 0 marks this as a function called with no arguments.
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // A fresh empty array on each call, so every lookup receives zero parameters.
        return DefinitionParametersKt.parametersOf(new Object[0]);
    }
}
