// Stand-in for MPAndroidChart's XAxis (library not served by any registry): keeps its settings; LineChart draws the labels at the bottom.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * Defaults to BOTTOM here; MPAndroidChart's XAxis defaults to TOP.
     */
    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** The stand-in always keeps the first and last labels inside the chart. */
    public void setAvoidFirstLastClipping(boolean enabled) {
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
