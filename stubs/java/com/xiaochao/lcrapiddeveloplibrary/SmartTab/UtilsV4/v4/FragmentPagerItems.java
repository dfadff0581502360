/*
 * Stand-in for LCRapidDevelop's class
 * com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItems (its copy of
 * ogaclejapan's utils-v4 FragmentPagerItems). The library is not served by any registry; this
 * thin subclass of the served com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
 * (1.6.1, same API: an ArrayList of pager items) keeps only the constructor the app calls.
 */
package com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4;

import android.content.Context;

public class FragmentPagerItems extends com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems {

    public FragmentPagerItems(Context context) {
        super(context);
    }
}
