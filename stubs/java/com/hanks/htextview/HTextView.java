// Stand-in for HTextView 0.1.x (library not served by any registry): a TextView whose animateText simply shows the new text.
package com.hanks.htextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HTextView extends TextView {
    public HTextView(Context context) {
        super(context);
    }

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only sets the text; the HTextView library animates the change from the old text to the new.
     */
    public void animateText(CharSequence text) {
        setText(text);
    }
}
