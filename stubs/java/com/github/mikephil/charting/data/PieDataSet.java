// Stand-in for MPAndroidChart 2.x's PieDataSet (library not served by any registry): keeps the slice values and colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<Entry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private float sliceSpace;
    private float selectionShift = 18f;

    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public void setSliceSpace(float degrees) {
        sliceSpace = degrees;
    }

    public void setSelectionShift(float shiftDp) {
        selectionShift = shiftDp;
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        if (colors != null) this.colors.addAll(colors);
        if (this.colors.isEmpty()) this.colors.add(Color.rgb(140, 234, 255));
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    /** Colour of slice {@code index}; the colour list repeats when there are more slices than colours. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public float getSelectionShift() {
        return selectionShift;
    }
}
