// Stand-in for MPAndroidChart 2.x's Legend (library not served by any registry): where PieChart draws its colour keys.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendPosition {
        RIGHT_OF_CHART, BELOW_CHART_LEFT
    }

    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private float xEntrySpace = 6f;
    private float yEntrySpace;
    /**
     * This defaults to 0 here, whereas MPAndroidChart's legend starts with a y offset of 5 dp.
     */
    private float yOffset;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setXEntrySpace(float spaceDp) {
        xEntrySpace = spaceDp;
    }

    public void setYEntrySpace(float spaceDp) {
        yEntrySpace = spaceDp;
    }

    public void setYOffset(float offsetDp) {
        yOffset = offsetDp;
    }

    public LegendPosition getPosition() {
        return position;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    public float getYOffset() {
        return yOffset;
    }
}
