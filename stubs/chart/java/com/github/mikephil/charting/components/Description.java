/*
 * Stands in for MPAndroidChart's com.github.mikephil.charting.components.Description, which no
 * repository here serves: the chart's description text, with only the members the app calls.
 */
package com.github.mikephil.charting.components;

public class Description {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
