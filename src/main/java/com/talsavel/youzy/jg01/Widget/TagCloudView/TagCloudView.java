/*
 * Lays out small outlined text labels from left to right and wraps to a new line when the next
 * label would pass the available width. setTags rebuilds the child views. onMeasure and onLayout
 * then walk the children with the same wrapping test and the same gap, so the size measured always
 * matches the positions laid out. The measure pass counts from zero inside the padding, while the
 * layout pass counts from the left padding.
 */
package com.talsavel.youzy.jg01.Widget.TagCloudView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 标签云：一行放不下时自动换行
 */
public class TagCloudView extends ViewGroup {

    /**
     * Gap in pixels between labels on one line and between lines. The constructor sets it to 4 dp,
     * and both passes use it.
     */
    private int space;

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = dp(4);
    }

    /**
     * 设置标签
     */
    public void setTags(List<String> tags) {
        // The old labels are dropped first, so a null list leaves the view empty instead of
        // keeping the previous tags.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            TextView textView = new TextView(getContext());
            textView.setText(tag);
            textView.setTextSize(11);
            textView.setTextColor(Color.parseColor("#35A8FB"));
            textView.setPadding(dp(5), dp(1), dp(5), dp(1));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(2));
            background.setStroke(1, Color.parseColor("#35A8FB"));
            textView.setBackgroundDrawable(background);
            // WRAP_CONTENT lets measureChild size each label to its text plus its padding.
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width left for labels inside the padding. In UNSPECIFIED mode there is no limit, so
        // every label stays on the first line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 test puts a label that is wider than maxWidth on a line of its own instead
            // of wrapping before it. Example: with maxWidth 100, space 8 and widths 60 then 50,
            // the second label would start at 68, and 68+50 > 100, so it moves down by the first
            // line's height plus 8.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + space;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + space;
            // x already includes the trailing gap, so subtracting space gives the right edge of
            // the label just placed.
            width = Math.max(width, x - space);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // y is the top of the last line, so adding lineHeight gives the full content height.
        // resolveSize then fits both sizes to the parent's specs.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit in the view's own coordinates. Because lines start at the left padding,
        // this is the same limit as maxWidth in onMeasure.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth) {
                x = getPaddingLeft();
                y += lineHeight + space;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. For example, 5 dp at density 1.5 is 7.5, plus 0.5 gives 8.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
