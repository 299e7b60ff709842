/*
 * Retrofit calls that list the caller's organizations, send an invite for one organization and
 * answer an invitation.
 */
package com.beldevex.smartfarm.data.remote.organization;

import com.beldevex.smartfarm.model.invite.InviteAcceptOrDeclineMemberResponse;
import com.beldevex.smartfarm.model.invite.InviteResponse;
import com.beldevex.smartfarm.model.project.ProjectOrganizeResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.Call;

public interface OrganizationApi {
    /**
     * The caller's organisations with the caller's role in each, pending invitations among them.
     */
    @GET("/api/organizations")
    Call<ProjectOrganizeResponse> getOrganizations();

    /**
     * These paths start with "/", which Retrofit resolves from the host root, dropping any path
     * segment of the base URL. No body is sent here; only the organization id travels in the path.
     */
    @POST("/api/organizations/{organizeId}/invite")
    Call<InviteResponse> inviteMembers(@Path("organizeId") int organizeId);
    /**
     * typeAccept is URL-encoded into the last path segment exactly as the caller passes it.
     */
    @POST("/api/organizations/{organizeId}/invite/{inviteId}/{typeAccept}")
        Call<InviteAcceptOrDeclineMemberResponse> acceptInvite(
                @Path("organizeId") Integer organizeId,
                @Path("inviteId") Integer inviteId,
                @Path("typeAccept") String typeAccept
    );

}
