/*
 * Declares no members, so implementers have nothing to provide.
 */
package com.beldevex.smartfarm.data.remote.fcm;

public interface FcmServiceContract {
}
