/*
 * Holds an organization id, an invite id and a typeAccept string, all nullable, as an immutable
 * value tagged as an InviteRequest. The no-argument and masked constructors both end in the
 * three-argument one, which stores the values as given. equals, hashCode and toString read the
 * same three fields in the same order, so equal objects always hash alike.
 */
package com.beldevex.smartfarm.model.invite;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InviteAcceptOrDeclineMemberRequest implements InviteRequest {

    public InviteAcceptOrDeclineMemberRequest() {
        // Mask 7 is bits 1, 2 and 4, so all three arguments become null; the nulls passed here are
        // discarded either way.
        this(null, null, null, 7, null);
    }

    public InviteAcceptOrDeclineMemberRequest(Integer organizeId, Integer inviteId, String typeAccept) {
        this.organizeId = organizeId;
        this.inviteId = inviteId;
        this.typeAccept = typeAccept;
    }

    // Kotlin default-arguments constructor: each set bit in defaultsMask replaces that argument with null.
    public InviteAcceptOrDeclineMemberRequest(Integer organizeId, Integer inviteId, String typeAccept, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : organizeId, (defaultsMask & 2) != 0 ? null : inviteId, (defaultsMask & 4) != 0 ? null : typeAccept);
    }

    private final Integer organizeId;
    private final Integer inviteId;
    private final String typeAccept;

    public final Integer getInviteId() {
        return inviteId;
    }

    public final Integer getOrganizeId() {
        return organizeId;
    }

    public final String getTypeAccept() {
        return typeAccept;
    }


    @Override
    public boolean equals(Object other) {
        // The same instance returns true at once; otherwise every field must match, and
        // Intrinsics.areEqual treats two nulls as equal.
        if (this != other) {
            if (other instanceof InviteAcceptOrDeclineMemberRequest) {
                InviteAcceptOrDeclineMemberRequest that = (InviteAcceptOrDeclineMemberRequest) other;
                if (Intrinsics.areEqual(this.organizeId, that.organizeId) && Intrinsics.areEqual(this.inviteId, that.inviteId) && Intrinsics.areEqual(this.typeAccept, that.typeAccept)) {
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
        Integer intValue = this.organizeId;
        // Null fields count as 0. For example, organizeId 1, inviteId 2 and typeAccept null give
        // 1*31 = 31, then (31+2)*31 = 1023, plus 0 = 1023.
        int result = (intValue != null ? intValue.hashCode() : 0) * 31;
        intValue = this.inviteId;
        result = (result + (intValue != null ? intValue.hashCode() : 0)) * 31;
        String stringValue = this.typeAccept;
        return result + (stringValue != null ? stringValue.hashCode() : 0);
    }


    @Override
    public String toString() {
        return "InviteAcceptOrDeclineMemberRequest(organizeId=" + this.organizeId + ", inviteId=" + this.inviteId + ", typeAccept=" + this.typeAccept + ")";
    }
}
