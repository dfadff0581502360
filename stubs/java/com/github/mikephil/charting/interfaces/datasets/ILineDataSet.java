// Stand-in for MPAndroidChart 2.2's ILineDataSet (library not served by any registry): what LineChart reads to draw a line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface ILineDataSet {
    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    int getCircleColor();

    float getLineWidth();

    float getCircleRadius();

    boolean isDrawValuesEnabled();

    float getValueTextSize();

    ValueFormatter getValueFormatter();
}
