/*
 * Immutable InviteRequest that carries a single primitive organization id, so unlike the other
 * requests here it cannot hold null and has no no-argument constructor.
 */
package com.beldevex.smartfarm.model.invite;

public final class InviteMemberRequest implements InviteRequest {
    public final int getOrganizeId() {
        return this.organizeId;
    }


    public InviteMemberRequest(int organizeId) {
        this.organizeId = organizeId;
    }

    private final int organizeId;


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InviteMemberRequest) {
                InviteMemberRequest that = (InviteMemberRequest) other;
                if (this.organizeId == that.organizeId) {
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
        // The int itself is the hash, so equal ids give equal hashes; for example, id 42 hashes to
        // 42.
        return this.organizeId;
    }


    @Override
    public String toString() {
        return "InviteMemberRequest(organizeId=" + this.organizeId + ")";
    }

}
