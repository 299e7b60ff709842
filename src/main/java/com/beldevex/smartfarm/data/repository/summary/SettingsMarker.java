/*
 * Declares an interface with no members at all, usable as a type tag.
 */
package com.beldevex.smartfarm.data.repository.summary;

public interface SettingsMarker {

}
