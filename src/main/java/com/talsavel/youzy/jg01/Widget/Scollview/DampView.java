/*
 * A ScrollView that stretches an attached header image when pulled down at the top and restores
 * its height on release. It also forwards scroll changes to an optional listener. Without
 * setImageView, touches go straight to normal scrolling. pulling and imageHeight carry state
 * across one gesture, so the original height is captured only once per pull.
 */
package com.talsavel.youzy.jg01.Widget.Scollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * 阻尼 ScrollView：在顶部下拉时放大头部图片，松手后回弹
 */
public class DampView extends ScrollView {

    private ImageView imageView;
    private ScrollViewListener scrollViewListener;
    /**
     * The image height captured at the start of a pull and restored when the pull ends.
     */
    private int imageHeight;
    private float startY;
    private boolean pulling;

    public DampView(Context context) {
        super(context);
    }

    public DampView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (imageView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - startY;
                    // A pull starts only at scroll position 0 with the finger moving down;
                    // otherwise the move scrolls normally.
                    if (getScrollY() == 0 && dy > 0) {
                        if (!pulling) {
                            pulling = true;
                            imageHeight = imageView.getHeight();
                        }
                        setImageHeight(imageHeight + (int) (dy / 2)); //阻尼：图片只随手指移动一半
                        // Consuming the event stops the ScrollView from also scrolling on this
                        // move. For example, a 300 px image dragged 100 px becomes 350 px tall.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (pulling) {
                        pulling = false;
                        // The height is set straight back, with no animation.
                        setImageHeight(imageHeight);
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setImageHeight(int height) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = height;
        imageView.setLayoutParams(params);
    }
}
