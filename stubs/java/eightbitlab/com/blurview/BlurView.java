// Stand-in for BlurView 1.3.x (library not served by any registry): a FrameLayout that, once set up, veils what lies beneath it with a frosted overlay instead of a real blur.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private static final int OVERLAY = Color.argb(235, 245, 245, 245);
    private boolean setUp;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts veiling; the returned settings are chainable as in the library. */
    public ControllerSettings setupWith(ViewGroup rootView) {
        // rootView is ignored here; the library blurs that view's content as drawn behind this
        // one.
        setUp = true;
        invalidate();
        return new ControllerSettings();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (setUp) canvas.drawColor(OVERLAY);
        super.dispatchDraw(canvas);
    }

    public class ControllerSettings {
        /** The stand-in draws its own overlay; the window background is not needed. */
        public ControllerSettings windowBackground(Drawable drawable) {
            return this;
        }

        public ControllerSettings blurAlgorithm(BlurAlgorithm algorithm) {
            return this;
        }

        /** The stand-in veils rather than blurs, so the radius changes nothing. */
        public ControllerSettings blurRadius(float blurRadius) {
            return this;
        }
    }
}
