// Stand-in for FloatingSearchView's SearchArrowDrawable (library not served by any registry): a plain magnifier icon that honours tint.
package com.mypopsy.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

public class SearchArrowDrawable extends PlainIconDrawable {

    public SearchArrowDrawable(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float s = Math.min(b.width(), b.height());
        float cx = b.left + s * 0.42f, cy = b.top + s * 0.42f, r = s * 0.25f;
        canvas.drawCircle(cx, cy, r, paint);
        float d = r * 0.7071f;
        canvas.drawLine(cx + d, cy + d, b.left + s * 0.85f, b.top + s * 0.85f, paint);
    }
}
