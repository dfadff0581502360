/*
 * Converts dp to pixels by the screen density, rounding to nearest. For example, 10 dp at density
 * 1.5 gives 15.
 */
package com.talsavel.youzy.jg01.Widget.wave.util;

import android.content.Context;

public class DensityUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
