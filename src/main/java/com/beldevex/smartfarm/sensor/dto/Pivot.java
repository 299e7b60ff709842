package com.beldevex.smartfarm.sensor.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds no state, so every instance is equivalent, and it uses Object's identity equality.
 */
public final class Pivot {

    public Pivot() {
        this(null, null, 3, null);
    }

    /**
     * Both arguments are discarded; nothing is stored.
     */
    public Pivot(Integer sensorId, Integer boardId) {
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null.
    public Pivot(Integer sensorId, Integer boardId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : sensorId, (mask & 2) != 0 ? null : boardId);
    }
}
