package com.beldevex.smartfarm.view.mainpage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import m.b.c.j.a;
import m.b.c.j.b;

final class EmptyParametersProvider extends Lambda<a> implements Function0<a> {
    public static final EmptyParametersProvider INSTANCE = new EmptyParametersProvider();

    EmptyParametersProvider() {
        super(0);
    }

    @Override
    public final a invoke() {
        return b.a(new Object[0]);
    }
}
