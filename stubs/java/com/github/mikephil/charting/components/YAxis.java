// Stand-in for MPAndroidChart 2.x's YAxis (library not served by any registry): keeps range, label count and label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class YAxis extends AxisBase {
    private ValueFormatter valueFormatter;
    private int labelCount = 6;
    private boolean customMax;
    private boolean customMin;
    private float axisMax;
    private float axisMin;

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setLabelCount(int count, boolean force) {
        // The force flag is ignored and the count is only kept at least 1. MPAndroidChart clamps
        // it to 2–25 and uses rounded steps unless force is set.
        labelCount = Math.max(count, 1);
    }

    public void setAxisMaxValue(float max) {
        customMax = true;
        axisMax = max;
    }

    public void setAxisMinValue(float min) {
        customMin = true;
        axisMin = min;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean hasCustomMax() {
        return customMax;
    }

    public boolean hasCustomMin() {
        return customMin;
    }

    public float getAxisMaxValue() {
        return axisMax;
    }

    public float getAxisMinValue() {
        return axisMin;
    }
}
