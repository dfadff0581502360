/*
 * Stand-in for LCRapidDevelop's class com.xiaochao.lcrapiddeveloplibrary.container.DefaultHeader
 * (liaoinstan SpringView's default pull-to-refresh header). The library is not served by any
 * registry; this file keeps only the constructor the app calls. The header is itself a plain
 * view (a spinner and a text) that SpringView shows above its content while it is pulled:
 * "下拉刷新" while pulled, "松开刷新" once the pull is far enough (selected), and "正在刷新..."
 * with a spinner while refreshing (activated).
 */
package com.xiaochao.lcrapiddeveloplibrary.container;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DefaultHeader extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView textView;

    public DefaultHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        progressBar = new ProgressBar(context);
        int size = (int) (24 * density + 0.5f);
        LayoutParams barParams = new LayoutParams(size, size);
        barParams.rightMargin = (int) (8 * density + 0.5f);
        addView(progressBar, barParams);
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(14);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        showState();
    }

    /** SpringView marks the header selected once the pull is far enough to refresh. */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        showState();
    }

    /** SpringView marks the header activated while the refresh runs. */
    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        showState();
    }

    private void showState() {
        if (textView == null) {
            return; // called from the View constructor, before the children exist
        }
        if (isActivated()) {
            progressBar.setVisibility(View.VISIBLE);
            textView.setText("正在刷新...");
        } else if (isSelected()) {
            progressBar.setVisibility(View.GONE);
            textView.setText("松开刷新");
        } else {
            progressBar.setVisibility(View.GONE);
            textView.setText("下拉刷新");
        }
    }
}
