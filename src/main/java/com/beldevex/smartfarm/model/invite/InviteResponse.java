package com.beldevex.smartfarm.model.invite;

/**
 * Marker interface to identify response class
 */
public interface InviteResponse {
}
