/*
 * Shows the chosen item's text and, on tap, opens a popup list below itself as wide as the view.
 * setItems fills both the list adapter and the text, showing the first item. Choosing a row
 * updates the text, dismisses the popup and calls the listener with the item taken from the stored
 * list.
 */
package com.talsavel.youzy.jg01.Widget.MaterialSpinner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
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
 * 下拉选择框(jaredrummler MaterialSpinner): 显示选中项, 点击弹出列表选择
 */
public class MaterialSpinner extends TextView {

    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Holds the list passed to setItems without copying it, so the adapter and the click lookups
     * read the caller's list.
     */
    private List items = new ArrayList();
    private PopupWindow popupWindow;
    private ListView listView;

    public MaterialSpinner(Context context) {
        super(context);
        init(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        listView = new ListView(context);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes items directly, because the adapter was built on the same list.
                setText(items.get(position).toString());
                popupWindow.dismiss();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(MaterialSpinner.this, position, id, items.get(position));
                }
            }
        });
        // Focusable so the popup takes input; the background drawable lets it close on outside
        // touches.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list opens nothing.
                if (!items.isEmpty()) {
                    // The width is set at click time, after layout, so the popup matches the
                    // view's current width.
                    popupWindow.setWidth(getWidth());
                    popupWindow.showAsDropDown(MaterialSpinner.this);
                }
            }
        });
    }

    public <T> void setItems(List<T> items) {
        this.items = items;
        listView.setAdapter(new ArrayAdapter<T>(getContext(), android.R.layout.simple_list_item_1, items));
        // Shows the first item without calling the listener; an empty list clears the text.
        setText(items.isEmpty() ? "" : items.get(0).toString());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }
}
