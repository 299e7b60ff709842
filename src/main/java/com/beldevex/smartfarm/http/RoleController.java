/*
 * Holds the current user role, which starts as owner, and answers role checks and visibility for
 * role-managed views. setRole swaps the role, and isOwner, isAdmin and isStaff test its type.
 * setViewsVisibility applies resolveVisibility to each view in the list it is given.
 */
package com.beldevex.smartfarm.http;

import android.view.View;

import com.beldevex.smartfarm.dialogs.AdminRoles;
import com.beldevex.smartfarm.dialogs.GuestRoles;
import com.beldevex.smartfarm.dialogs.OwnerRoles;
import com.beldevex.smartfarm.dialogs.RoleBase;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

public final class RoleController {
    // default-argument constructor: mask 3 leaves both arguments at their defaults
    private RoleBase role = new OwnerRoles(0, 0, 3, null);

    private final RoleBase getRole() {
        return this.role;
    }

    // owners see the managed views (VISIBLE), admins and guests do not (INVISIBLE)
    private final int resolveVisibility() {
        RoleBase base = this.getRole();
        int visibility;
        if (base instanceof OwnerRoles) {
            visibility = View.VISIBLE;
        } else if (!(base instanceof AdminRoles) && !(base instanceof GuestRoles)) {
            // A RoleBase subtype other than these three throws, which stops setViewsVisibility
            // partway through its list.
            throw new NoWhenBranchMatchedException();
        } else {
            visibility = View.INVISIBLE;
        }

        return visibility;
    }

    /**
     * Views already set keep their visibility until setViewsVisibility is called again.
     */
    public final void setRole( RoleBase rolesUser) {
        this.role = rolesUser;
    }

    public final void setViewsVisibility( ArrayList<View> listOfViewManage) {
        Iterator<View> iterator = listOfViewManage.iterator();

        while(iterator.hasNext()) {
            View view = iterator.next();
            view.setVisibility(this.resolveVisibility());
        }

    }

    public final boolean isAdmin() {
        return this.role instanceof AdminRoles;
    }

    /**
     * True for GuestRoles.
     */
    public final boolean isStaff() {
        return this.role instanceof GuestRoles;
    }

    public final boolean isOwner() {
        return this.role instanceof OwnerRoles;
    }
}
