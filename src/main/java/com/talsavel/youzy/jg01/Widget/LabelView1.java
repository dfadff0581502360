/*
 * A TextView whose setBgColor sets its background to a plain color.
 */
package com.talsavel.youzy.jg01.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 角标：文字加底色
 */
public class LabelView1 extends TextView {

    public LabelView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }
}
