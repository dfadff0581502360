/*
 * Once inflation finishes, gives each child of the group a background by position: left for the
 * first, right for the last and middle for the rest.
 */
package com.talsavel.youzy.jg01.Widget.RadioGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.talsavel.youzy.jg01.R;

/**
 * 分段选择的RadioGroup：两端圆角、中间直角
 */
public class SegmentedRadioGroup extends RadioGroup {

    public SegmentedRadioGroup(Context context) {
        super(context);
    }

    public SegmentedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        changeButtonsImages();
    }

    private void changeButtonsImages() {
        int count = getChildCount();
        // With only one child it gets the left background, since the first test wins. Children
        // added after inflation keep their own backgrounds.
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                getChildAt(i).setBackgroundResource(R.drawable.segment_radio_left);
            } else if (i == count - 1) {
                getChildAt(i).setBackgroundResource(R.drawable.segment_radio_right);
            } else {
                getChildAt(i).setBackgroundResource(R.drawable.segment_radio_middle);
            }
        }
    }
}
