/*
 * Gives every implementing entry a non-null RoleBase through getRoles.
 */
package com.beldevex.smartfarm.view.mainpage.farmproject;

import com.beldevex.smartfarm.dialogs.RoleBase;

import org.jetbrains.annotations.NotNull;

public interface FarmItem {
    @NotNull
    RoleBase getRoles();
}
