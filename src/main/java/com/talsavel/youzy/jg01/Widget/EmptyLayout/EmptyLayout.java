/*
 * Builds a centered vertical panel in the list's parent and registers it as the list's empty view.
 * It then fills the panel with a progress spinner, an error message with a retry button, or
 * configurable empty-data text. Each show method calls show() first, which creates the panel once
 * and clears its earlier contents, so the three states replace each other.
 */
package com.talsavel.youzy.jg01.Widget.EmptyLayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Constant.Constant;

/**
 * 列表的加载中/空数据/加载失败页面，作为列表的 EmptyView 显示在列表所在的布局中
 */
public class EmptyLayout {

    private Context context;
    private AbsListView listView;
    private LinearLayout layout;
    private View.OnClickListener errorButtonClickListener;
    private String emptyTitle = Constant.EMPTY_TITLE;
    private String emptyContext = Constant.EMPTY_CONTEXT;
    /**
     * Empty by default, so the empty-data page shows no third line unless setEmptydata supplies
     * one.
     */
    private String emptyButton = "";

    public EmptyLayout(Context context, AbsListView listView) {
        this.context = context;
        this.listView = listView;
    }

    /**
     * 空数据页面的标题、内容和按钮文字
     */
    public void setEmptydata(String title, String context, String button) {
        emptyTitle = title;
        emptyContext = context;
        emptyButton = button;
    }

    public void setErrorButtonClickListener(View.OnClickListener errorButtonClickListener) {
        this.errorButtonClickListener = errorButtonClickListener;
    }

    public void showLoading() {
        show();
        layout.addView(new ProgressBar(context));
    }

    public void showError() {
        show();
        addText(Constant.ERROR_TITLE, 16);
        addText(Constant.ERROR_CONTEXT, 13);
        // The button takes whatever listener is set at this moment, so setErrorButtonClickListener
        // must be called before showError.
        Button button = new Button(context);
        button.setText(Constant.ERROR_BUTTON);
        button.setOnClickListener(errorButtonClickListener);
        layout.addView(button);
    }

    public void showFriendEmpty() {
        show();
        addText(emptyTitle, 16);
        addText(emptyContext, 13);
        addText(emptyButton, 13);
    }

    private void show() {
        if (layout == null) {
            layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // Converts 30 dp to pixels; at density 2.0 the padding is 60 px.
            int padding = (int) (30 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            ((ViewGroup) listView.getParent()).addView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Clearing before each state stops views from earlier calls from piling up.
        layout.removeAllViews();
        // As the empty view, the panel is shown by the list only while its adapter is empty or
        // missing.
        listView.setEmptyView(layout);
    }

    private void addText(String text, int size) {
        // Null or empty text adds nothing, so unset fields leave no blank row.
        if (text == null || text.length() == 0) {
            return;
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(size);
        textView.setTextColor(Color.GRAY);
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);
    }
}
