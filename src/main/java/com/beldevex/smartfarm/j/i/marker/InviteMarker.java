/*
 * A member-less interface that declares nothing for implementers to provide.
 */
package com.beldevex.smartfarm.j.i.marker;

public interface InviteMarker {
}
