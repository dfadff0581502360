/*
 * A plain TextView subclass with only the constructor that takes attributes, which is the one
 * layout XML uses.
 */
package com.talsavel.youzy.jg01.Widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 标题栏文字
 */

public class MyTextView extends TextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
