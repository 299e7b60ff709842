/*
 * Stands in for MPAndroidChart's com.github.mikephil.charting.components.XAxis, which no
 * repository here serves: the lowest x the chart shows, the one member the app calls.
 */
package com.github.mikephil.charting.components;

public class XAxis {
    private Float axisMinimum;

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** Null until set: the chart then starts at its lowest x. */
    public Float getAxisMinimum() {
        // MPAndroidChart returns a float instead.
        return axisMinimum;
    }
}
