/*
 * A callback that receives a ScrollView's new and previous scroll offsets on each change.
 */
package com.talsavel.youzy.jg01.Widget.Scollview;

import android.widget.ScrollView;

/**
 * ScrollView 滚动监听
 */
public interface ScrollViewListener {

    void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);
}
