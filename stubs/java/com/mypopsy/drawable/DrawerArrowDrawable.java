// Stand-in for FloatingSearchView's DrawerArrowDrawable (library not served by any registry): a plain three-bar menu icon that honours tint.
package com.mypopsy.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

public class DrawerArrowDrawable extends PlainIconDrawable {

    public DrawerArrowDrawable(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float s = Math.min(b.width(), b.height());
        float l = b.left + s * 0.2f, r = b.left + s * 0.8f;
        for (int i = 0; i < 3; i++) {
            float y = b.top + s * (0.3f + 0.2f * i);
            canvas.drawLine(l, y, r, y, paint);
        }
    }
}
