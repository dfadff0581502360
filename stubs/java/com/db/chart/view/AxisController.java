// Stand-in for williamchart 2.x's AxisController (library not served by any registry): only the label-position enum the app uses.
package com.db.chart.view;

public class AxisController {
    public enum LabelPosition {
        NONE, OUTSIDE
    }
}
