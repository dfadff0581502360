/*
 * Builds a vertical layout with a row of equal-width text tabs above a frame. The frame stacks the
 * content view, a dimming mask and a container of popup views. Tapping a tab opens the popup at
 * the same index and shows the mask, and tapping the open tab or the mask closes it.
 * current_tab_position is the shared state: -1 means nothing is open, otherwise it indexes both
 * the tab row and the popup container. setDropDownMenu must run before any tap, since it creates
 * the mask and the popup container.
 */
package com.talsavel.youzy.jg01.Widget.DownMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉筛选菜单：顶部一排标签，点击标签在内容上方展开对应的筛选视图，再点或点遮罩收起
 */

public class DropDownMenu extends LinearLayout {
    private LinearLayout tabMenuView;
    private FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * Holds -1 when closed, otherwise the index of the open tab and of its popup.
     */
    private int current_tab_position = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        for (int i = 0; i < tabTexts.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(v);
                }
            });
            // Width 0 with weight 1 splits the row evenly among the tabs.
            tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // The frame draws its children in the order they are added, so the content is lowest, the
        // mask covers it and the popups sit above the mask.
        containerView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88888888);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        maskView.setVisibility(GONE);
        containerView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Popup i is paired with tab i by position, so popupViews needs at least as many entries
        // as tabTexts for every tab to open.
        for (int i = 0; i < popupViews.size(); i++) {
            popupViews.get(i).setVisibility(GONE);
            popupMenuViews.addView(popupViews.get(i), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 收起展开的筛选视图
     */
    public void closeMenu() {
        // Does nothing when already closed, so repeated calls have no effect.
        if (current_tab_position != -1) {
            tabMenuView.getChildAt(current_tab_position).setSelected(false);
            popupMenuViews.getChildAt(current_tab_position).setVisibility(GONE);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            current_tab_position = -1;
        }
    }

    private void switchMenu(View target) {
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            // Tabs are compared by identity to find the index of the tapped view.
            if (tabMenuView.getChildAt(i) == target) {
                if (current_tab_position == i) {
                    closeMenu();
                    return;
                }
                // Closing first hides the previously open popup and clears its tab's selected
                // state before the new one opens.
                closeMenu();
                current_tab_position = i;
                target.setSelected(true);
                popupMenuViews.getChildAt(i).setVisibility(VISIBLE);
                popupMenuViews.setVisibility(VISIBLE);
                maskView.setVisibility(VISIBLE);
                return;
            }
        }
    }
}
