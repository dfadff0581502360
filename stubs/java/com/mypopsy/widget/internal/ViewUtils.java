// Stand-in for FloatingSearchView's internal ViewUtils (library not served by any registry): reads a colour from the theme.
package com.mypopsy.widget.internal;

import android.content.Context;
import android.content.res.TypedArray;

public class ViewUtils {
    public static int getThemeAttrColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }
}
