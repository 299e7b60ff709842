/*
 * Base for role descriptors, holding a title string resource id and a color resource id.
 * Subclasses pass both through the public constructor, whose marker argument is ignored, and read
 * them through the getters.
 */
package com.beldevex.smartfarm.dialogs;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RoleBase {
    private final int titleRes;
    private final int colorRes;

    private RoleBase(int titleRes, int colorRes) {
        this.titleRes = titleRes;
        this.colorRes = colorRes;
    }

    public RoleBase(int titleRes, int colorRes, DefaultConstructorMarker marker) {
        this(titleRes, colorRes);
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final int getColorRes() {
        return this.colorRes;
    }
}
