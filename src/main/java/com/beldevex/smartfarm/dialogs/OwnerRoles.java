/*
 * Describes the owner role as a title string resource id and a color resource id. Both are handed
 * to RoleBase and also kept in this class's own fields, which getResTitle, equals, hashCode and
 * toString read.
 */
package com.beldevex.smartfarm.dialogs;

import com.sfie451.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OwnerRoles extends RoleBase {
    private final int resTitle;
    private final int resColor;

    public OwnerRoles() {
        // Passes mask 3, which sets both bits, so the owner title and R.color.greentheme replace
        // the two zeros.
        this(0, 0, 3, null);
    }

    public OwnerRoles(int resTitle, int resColor) {
        super(resTitle, resColor, null);
        this.resTitle = resTitle;
        this.resColor = resColor;
    }

    // Bits of mask select the default title (1) and color (2).
    public OwnerRoles(int resTitle, int resColor, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? R.string.farmRolesOwnerTitle : resTitle,
                (mask & 2) != 0 ? R.color.greentheme : resColor);
    }

    /**
     * Returns this class's own copy of the title id, which holds the same value as
     * RoleBase.getTitleRes.
     */
    public final int getResTitle() {
        return this.resTitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OwnerRoles) {
                OwnerRoles roles = (OwnerRoles) other;
                if (this.resTitle == roles.resTitle && this.resColor == roles.resColor) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the same two ids that equals compares; e.g. title 3 and color 7 give 3*31+7 =
        // 100.
        return this.resTitle * 31 + this.resColor;
    }

    @Override
    public String toString() {
        return "OwnerRoles(resTitle=" + this.resTitle + ", resColor=" + this.resColor + ")";
    }
}
