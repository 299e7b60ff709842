package com.beldevex.smartfarm.model.invite;

/**
 * Marker interface to identify request class
 */
public interface InviteRequest {
}
