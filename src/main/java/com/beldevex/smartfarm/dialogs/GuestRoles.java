/*
 * Describes the guest role as a title string resource id and a background color resource id. Both
 * are handed to RoleBase and also kept in this class's own fields, which equals, hashCode and
 * toString use.
 */
package com.beldevex.smartfarm.dialogs;

import com.sfie451.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GuestRoles extends RoleBase {
    private final int resTitle;
    private final int resColor;

    public GuestRoles() {
        // Passes mask 3, which sets both bits, so the guest title and color resources replace the
        // two zeros.
        this(0, 0, 3, null);
    }

    public GuestRoles(int resTitle, int resColor) {
        super(resTitle, resColor, null);
        this.resTitle = resTitle;
        this.resColor = resColor;
    }

    // Bits of mask select the default title (1) and color (2).
    public GuestRoles(int resTitle, int resColor, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? R.string.farmRolesGuestTitle : resTitle,
                (mask & 2) != 0 ? R.color.colorBackgroundGuest : resColor);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GuestRoles) {
                GuestRoles roles = (GuestRoles) other;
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
        // Combines the same two ids that equals compares; e.g. title 4 and color 1 give 4*31+1 =
        // 125.
        return this.resTitle * 31 + this.resColor;
    }

    @Override
    public String toString() {
        return "GuestRoles(resTitle=" + this.resTitle + ", resColor=" + this.resColor + ")";
    }
}
