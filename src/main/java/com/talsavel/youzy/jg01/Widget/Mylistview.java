package com.talsavel.youzy.jg01.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 在 ScrollView 中显示全部行的 ListView
 */

public class Mylistview extends ListView {

    public Mylistview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size makes ListView measure every row, so inside a ScrollView it
        // shows all rows at full height. The >> 2 keeps the value within MeasureSpec's size bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
