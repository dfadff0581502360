// Stand-in for MPAndroidChart's LargeValueFormatter (library not served by any registry): 15000 -> "15k", 2500000 -> "2.5m".
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class LargeValueFormatter implements ValueFormatter {
    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};
    private final DecimalFormat format = new DecimalFormat("###.#");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        double v = value;
        int i = 0;
        while (Math.abs(v) >= 1000 && i < SUFFIX.length - 1) {
            v /= 1000;
            i++;
        }
        return format.format(v) + SUFFIX[i];
    }
}
