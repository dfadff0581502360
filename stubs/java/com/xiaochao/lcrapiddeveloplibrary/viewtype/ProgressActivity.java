/*
 * Stand-in for LCRapidDevelop's class com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity
 * (vlonjatg's ProgressActivity layout: content / loading / empty / error states). The library
 * is not served by any registry; this file keeps only the members the app calls, doing the real
 * work with plain Android views: its own XML children are the content; loading shows a spinner;
 * empty shows the given picture and texts; error shows them plus a button with the given text
 * and click listener. Content children are hidden (GONE) in every state but content.
 */
package com.xiaochao.lcrapiddeveloplibrary.viewtype;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ProgressActivity extends RelativeLayout {

    private final List<View> contentViews = new ArrayList<View>();
    private boolean addingStateView;

    private LinearLayout loadingView;

    private LinearLayout emptyView;
    private ImageView emptyImage;
    private TextView emptyTitle;
    private TextView emptyContent;

    private LinearLayout errorView;
    private ImageView errorImage;
    private TextView errorTitle;
    private TextView errorContent;
    private Button errorButton;

    public ProgressActivity(Context context) {
        super(context);
    }

    /**
     * These constructors hand the attributes only to RelativeLayout, so this stub ignores the
     * styling attributes of vlonjatg's ProgressActivity (sizes and colours of the state views) and
     * always uses the fixed sizes and colours set in its helpers.
     */
    public ProgressActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressActivity(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Every child added from XML (or by the app) is content; the state views are not. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (!addingStateView) {
            contentViews.add(child);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        contentViews.remove(child);
    }

    // ---------------------------------------------------------------- states

    public void showContent() {
        setContentVisible(true);
        hide(loadingView);
        hide(emptyView);
        hide(errorView);
    }

    public void showLoading() {
        setContentVisible(false);
        hide(emptyView);
        hide(errorView);
        if (loadingView == null) {
            loadingView = newStateView();
            loadingView.addView(new ProgressBar(getContext()), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            addStateView(loadingView);
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    public void showEmpty(Drawable emptyImageDrawable, String emptyTextTitle, String emptyTextContent) {
        setContentVisible(false);
        hide(loadingView);
        hide(errorView);
        if (emptyView == null) {
            emptyView = newStateView();
            emptyImage = newImage(emptyView);
            emptyTitle = newTitle(emptyView);
            emptyContent = newContent(emptyView);
            addStateView(emptyView);
        }
        setImage(emptyImage, emptyImageDrawable);
        emptyTitle.setText(emptyTextTitle);
        emptyContent.setText(emptyTextContent);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showError(Drawable errorImageDrawable, String errorTextTitle, String errorTextContent,
                          String errorButtonText, View.OnClickListener onClickListener) {
        setContentVisible(false);
        hide(loadingView);
        hide(emptyView);
        if (errorView == null) {
            errorView = newStateView();
            errorImage = newImage(errorView);
            errorTitle = newTitle(errorView);
            errorContent = newContent(errorView);
            errorButton = new Button(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = dp(16);
            errorView.addView(errorButton, params);
            addStateView(errorView);
        }
        setImage(errorImage, errorImageDrawable);
        errorTitle.setText(errorTextTitle);
        errorContent.setText(errorTextContent);
        errorButton.setText(errorButtonText);
        errorButton.setOnClickListener(onClickListener);
        errorView.setVisibility(View.VISIBLE);
    }

    // ---------------------------------------------------------------- helpers

    private void setContentVisible(boolean visible) {
        for (View view : contentViews) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private LinearLayout newStateView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = dp(16);
        layout.setPadding(padding, padding, padding, padding);
        return layout;
    }

    private void addStateView(View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addingStateView = true;
        try {
            addView(view, params);
        } finally {
            addingStateView = false;
        }
    }

    private ImageView newImage(LinearLayout parent) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int size = dp(108);
        parent.addView(image, new LinearLayout.LayoutParams(size, size));
        return image;
    }

    private TextView newTitle(LinearLayout parent) {
        TextView title = new TextView(getContext());
        title.setTextSize(18);
        title.setTextColor(Color.DKGRAY);
        title.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(12);
        parent.addView(title, params);
        return title;
    }

    private TextView newContent(LinearLayout parent) {
        TextView content = new TextView(getContext());
        content.setTextSize(14);
        content.setTextColor(Color.GRAY);
        content.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(6);
        parent.addView(content, params);
        return content;
    }

    private static void setImage(ImageView image, Drawable drawable) {
        image.setImageDrawable(drawable);
        image.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
