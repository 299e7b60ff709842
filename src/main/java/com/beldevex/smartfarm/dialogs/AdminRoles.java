/*
 * Describes the admin role as a title string resource id and a background color resource id. Both
 * are passed to RoleBase and also kept in this class's own fields, which equals, hashCode and
 * toString use.
 */
package com.beldevex.smartfarm.dialogs;

import com.sfie451.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdminRoles extends RoleBase {
    private final int resTitle;
    private final int resColor;

    /**
     * Passes mask 3, which sets both bits, so the admin title and color resources replace the two
     * zeros.
     */
    public AdminRoles() {
        this(0, 0, 3, null);
    }

    public AdminRoles(int resTitle, int resColor) {
        super(resTitle, resColor, null);
        this.resTitle = resTitle;
        this.resColor = resColor;
    }

    // Bits of mask select the default title (1) and color (2).
    public AdminRoles(int resTitle, int resColor, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? R.string.farmRolesAdminTitle : resTitle,
                (mask & 2) != 0 ? R.color.colorBackgroundAdmin : resColor);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AdminRoles) {
                AdminRoles roles = (AdminRoles) other;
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
        // Combines the same two ids that equals compares; e.g. title 2 and color 5 give 2*31+5 =
        // 67.
        return this.resTitle * 31 + this.resColor;
    }

    @Override
    public String toString() {
        return "AdminRoles(resTitle=" + this.resTitle + ", resColor=" + this.resColor + ")";
    }
}
