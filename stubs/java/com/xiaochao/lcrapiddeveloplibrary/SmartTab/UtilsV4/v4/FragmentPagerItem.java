/*
 * Stand-in for LCRapidDevelop's class
 * com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItem (its copy of
 * ogaclejapan's utils-v4 FragmentPagerItem). The library is not served by any registry; this
 * thin subclass of the served com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem
 * (1.6.1, same API) keeps only the factories the app calls.
 */
package com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class FragmentPagerItem extends com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem {

    protected FragmentPagerItem(CharSequence title, float width, String className, Bundle args) {
        super(title, width, className, args);
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> clazz) {
        return of(title, clazz, new Bundle());
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> clazz, Bundle args) {
        return new FragmentPagerItem(title, DEFAULT_WIDTH, clazz.getName(), args);
    }
}
