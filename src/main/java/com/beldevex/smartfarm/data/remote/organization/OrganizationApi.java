package com.beldevex.smartfarm.data.remote.organization;

import com.beldevex.smartfarm.model.invite.InviteAcceptOrDeclineMemberResponse;
import com.beldevex.smartfarm.model.invite.InviteResponse;

import n.a0.l_2;
import n.a0.p;
import n.d_2;

/**
 * These paths start with "/", unlike the other interfaces, so they resolve from the host root.
 */
public interface OrganizationApi {
    /**
     * The organisation id is the only input, and no request body is sent.
     */
    @l_2("/api/organizations/{organizeId}/invite")
    d_2<InviteResponse> inviteMembers(@p("organizeId") int organizeId);
    /**
     * typeAccept becomes the last path segment and picks between accepting and declining.
     */
    @l_2("/api/organizations/{organizeId}/invite/{inviteId}/{typeAccept}")
        d_2<InviteAcceptOrDeclineMemberResponse> acceptInvite(
                @p("organizeId") Integer organizeId,
                @p("inviteId") Integer inviteId,
                @p("typeAccept") String typeAccept
    );

}
