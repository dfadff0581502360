/*
 * Stand-in for LCRapidDevelop's class
 * com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItemAdapter (its copy of
 * ogaclejapan's utils-v4 FragmentPagerItemAdapter). The library is not served by any registry;
 * this thin subclass of the served com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
 * (1.6.1, a FragmentPagerAdapter that instantiates each item's fragment) keeps only the
 * constructor the app calls.
 */
package com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4;

import android.support.v4.app.FragmentManager;

public class FragmentPagerItemAdapter extends com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter {

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, pages);
    }
}
