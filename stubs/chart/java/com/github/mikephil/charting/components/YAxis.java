/*
 * Stands in for MPAndroidChart's com.github.mikephil.charting.components.YAxis, which no
 * repository here serves: whether the axis is drawn, the one member the app calls.
 */
package com.github.mikephil.charting.components;

public class YAxis {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
