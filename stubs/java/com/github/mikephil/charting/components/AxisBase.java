// Stand-in for MPAndroidChart's AxisBase (library not served by any registry): the grid and axis-line settings both axes share.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase {
    boolean drawGridLines = true;
    boolean drawAxisLine = true;
    /**
     * Grid lines default to a light grey here, whereas MPAndroidChart's AxisBase defaults to
     * Color.GRAY.
     */
    int gridColor = Color.rgb(220, 220, 220);
    float gridLineWidth = 1f;
    int axisLineColor = Color.GRAY;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setGridLineWidth(float widthDp) {
        gridLineWidth = widthDp;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public int getGridColor() {
        return gridColor;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }
}
