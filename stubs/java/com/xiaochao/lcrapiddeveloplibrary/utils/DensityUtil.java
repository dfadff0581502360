/*
 * Stand-in for LCRapidDevelop's class com.xiaochao.lcrapiddeveloplibrary.utils.DensityUtil.
 * The library is not served by any registry; this file keeps only the members the app calls.
 */
package com.xiaochao.lcrapiddeveloplibrary.utils;

import android.content.Context;

public class DensityUtil {

    /** dp to px, rounded. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** px to dp, rounded. */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
