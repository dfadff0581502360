// Stand-in for williamchart 2.x's Tools (library not served by any registry): dp to px.
package com.db.chart;

import android.content.res.Resources;

public class Tools {
    public static float fromDpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
