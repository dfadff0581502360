// Stand-in for android-wheel's WheelView (kankan.wheel copy in package widget, not served by any registry): shows the adapter's items around the current one; tapping a row or dragging moves the current item, and every change (setCurrentItem too) notifies the changing listeners.
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import widget.adapters.WheelViewAdapter;

public class WheelView extends View {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem;
    private float lastY;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * density);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /** Like the library, a new adapter keeps the current index; callers reset it with setCurrentItem. */
    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(count, 1);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * As in the library: ignored without items or out of range; otherwise, if the index differs
     * from the current one, it becomes current and the changing listeners hear (old, new).
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) return;
        if (index < 0 || index >= viewAdapter.getItemsCount()) return;
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        invalidate();
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, currentItem);
        }
    }

    /**
     * Every row is a fixed 36 dp here, whereas the library takes the row height from the adapter's
     * item views.
     */
    private float itemHeight() {
        return 36 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (100 * density), widthMeasureSpec),
                resolveSize((int) (itemHeight() * visibleItems), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerTop = (getHeight() - h) / 2;
        // A plain grey band marks the current row, in place of the library's centre drawable and
        // fading top and bottom shadows.
        paint.setColor(Color.rgb(238, 238, 238));
        canvas.drawRect(0, centerTop, getWidth(), centerTop + h, paint);
        if (viewAdapter == null) return;
        int half = visibleItems / 2 + 1;
        for (int offset = -half; offset <= half; offset++) {
            CharSequence text = viewAdapter.getItemText(currentItem + offset);
            if (text == null) continue;
            float baseline = centerTop + offset * h + h / 2 + paint.getTextSize() / 3;
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(text.toString(), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - lastY;
                // Each full item height of drag steps the wheel by exactly one item, with no
                // smooth scrolling or fling; the library scrolls continuously and then settles on
                // the nearest item.
                if (Math.abs(dy) >= itemHeight()) {
                    setCurrentItem(currentItem + (dy < 0 ? 1 : -1));
                    lastY = event.getY();
                    dragged = true;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    float centerTop = (getHeight() - itemHeight()) / 2;
                    int offset = (int) Math.floor((event.getY() - centerTop) / itemHeight());
                    setCurrentItem(currentItem + offset);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
