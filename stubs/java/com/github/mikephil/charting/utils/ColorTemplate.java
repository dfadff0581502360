// Stand-in for the app's locally modified MPAndroidChart ColorTemplate (library not served by any registry): the colour tables the app indexes.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    /** Upstream's five VORDIPLOM colours plus a sixth, since the app reads index 5. */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(192, 255, 140), Color.rgb(255, 247, 140), Color.rgb(255, 208, 140),
            Color.rgb(140, 234, 255), Color.rgb(255, 140, 157), Color.rgb(43, 167, 245)
    };
    /** Pie slice colours (not upstream: the app's own table). */
    public static final int[] PASTEL_COLORS_PIC = {
            Color.rgb(64, 89, 128), Color.rgb(149, 165, 124), Color.rgb(217, 184, 162),
            Color.rgb(191, 134, 134), Color.rgb(179, 48, 80)
    };
    /** Score line colours: highest, provincial control line, lowest (not upstream: the app's own table). */
    public static final int[] SCHOL_TEST_COLORS = {
            Color.rgb(244, 81, 30), Color.rgb(43, 167, 245), Color.rgb(76, 175, 80)
    };

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
