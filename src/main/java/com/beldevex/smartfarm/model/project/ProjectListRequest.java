/*
 * A request object with no parameters that implements ProjectRequest; its single field is typed
 * Void.
 */
package com.beldevex.smartfarm.model.project;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectListRequest implements ProjectRequest {
    /**
     * In ordinary code a Void reference can only hold null, so every instance equals every other
     * and hashes to 0.
     */
    private final Void nothing;

    public ProjectListRequest() {
        this(null);
    }

    /**
     * Takes a Void argument, so the only value a caller can normally pass is null.
     */
    public ProjectListRequest(Void nothing) { this.nothing = nothing; }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProjectListRequest) {
                ProjectListRequest that = (ProjectListRequest) other;
                if (Intrinsics.areEqual(nothing, that.nothing)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return nothing != null ? nothing.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints as FarmProjectListRequest(nothing=null).
        return "FarmProjectListRequest(nothing=" + nothing + ")";
    }

}
