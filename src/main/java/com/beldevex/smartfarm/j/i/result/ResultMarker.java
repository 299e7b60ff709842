/*
 * A member-less marker; FarmAndInviteRepository implements it and adds nothing.
 */
package com.beldevex.smartfarm.j.i.result;

public interface ResultMarker {
}
