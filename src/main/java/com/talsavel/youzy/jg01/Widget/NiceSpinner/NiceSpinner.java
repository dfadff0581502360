/*
 * Displays one selected string and, on tap, builds a fresh popup list from the current items.
 * Selection through attachDataSource or setSelectedIndex only updates selectedIndex and the text.
 * A tap on a row goes through setSelectedIndex and then the listener. Because the popup is rebuilt
 * on every open, data changes appear on the next tap.
 */
package com.talsavel.youzy.jg01.Widget.NiceSpinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框：点击弹出列表，只有用户选择时才回调 OnItemSelectedListener
 */
public class NiceSpinner extends TextView {

    private List<String> items = new ArrayList<>();
    private int selectedIndex;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private PopupWindow popupWindow;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.size() > 0) {
                    showDropDown();
                }
            }
        });
    }

    /**
     * 设置数据，选中第一项（不回调）
     */
    public void attachDataSource(List<String> dataset) {
        // Copies the data, so later changes to the caller's list do not affect the spinner.
        items = new ArrayList<>(dataset);
        setSelectedIndex(0);
    }

    /**
     * 选中某一项（不回调）
     */
    public void setSelectedIndex(int position) {
        // Out-of-range indexes are ignored. With three items, 3 or -1 leave the current selection
        // and text unchanged, and on an empty list nothing changes.
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            setText(items.get(position));
        }
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void showDropDown() {
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed and the text updated before the callback, so the listener
                // sees the spinner closed and showing its new selection.
                popupWindow.dismiss();
                setSelectedIndex(position);
                if (onItemSelectedListener != null) {
                    // parent here is the popup's ListView, not this spinner.
                    onItemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
        // Before the first layout getWidth() is 0, so the popup falls back to wrapping its
        // content.
        popupWindow = new PopupWindow(listView, getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.showAsDropDown(this);
    }
}
