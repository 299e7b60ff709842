/*
 * Immutable ProjectRequest that carries one nullable user id; the no-argument constructor passes
 * mask 1 so userId starts null, and equals, hashCode and toString depend on that field alone.
 */
package com.beldevex.smartfarm.model.project;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectOrganizeDetailRequest implements ProjectRequest {
    public ProjectOrganizeDetailRequest() {
        this(null, 1, null);
    }

    public final Integer getUserId() {
        return this.userId;
    }

    public ProjectOrganizeDetailRequest(Integer userId) {
        this.userId = userId;
    }

    // Kotlin default-arguments constructor: bit 1 of defaultsMask replaces userId with null.
    public ProjectOrganizeDetailRequest(Integer userId, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : userId);
    }

    private final Integer userId;


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProjectOrganizeDetailRequest) {
                ProjectOrganizeDetailRequest that = (ProjectOrganizeDetailRequest) other;
                if (Intrinsics.areEqual(this.userId, that.userId)) {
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
        Integer intValue = this.userId;
        // A null userId hashes to 0 and any other to its int value, so userId 7 hashes to 7.
        return intValue != null ? intValue.hashCode() : 0;
    }


    @Override
    public String toString() {
        // The label text is fixed in the string rather than taken from the class, so a rename
        // leaves the output unchanged.
        return "FarmProjectOrganizeDetailRequest(userId=" + this.userId + ")";
    }

}
