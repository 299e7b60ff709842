/*
 * Declares an empty interface without methods or constants, usable as a type tag.
 */
package com.beldevex.smartfarm.data.repository.sensor;

public interface SensorMarker {
}
