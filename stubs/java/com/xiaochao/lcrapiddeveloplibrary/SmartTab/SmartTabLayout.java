/*
 * Stand-in for LCRapidDevelop's class com.xiaochao.lcrapiddeveloplibrary.SmartTab.SmartTabLayout
 * (its copy of ogaclejapan's SmartTabLayout). The library is not served by any registry; this
 * thin subclass of the served com.ogaclejapan.smarttablayout.SmartTabLayout (1.6.1, same API)
 * gives the app's package name to the real widget (setViewPager is inherited).
 */
package com.xiaochao.lcrapiddeveloplibrary.SmartTab;

import android.content.Context;
import android.util.AttributeSet;

public class SmartTabLayout extends com.ogaclejapan.smarttablayout.SmartTabLayout {

    public SmartTabLayout(Context context) {
        super(context);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
