// Stand-in for Android-PickerView 2.x's OptionsPickerView (library not served by any registry): a dialog listing the options; tapping one reports it and closes.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class OptionsPickerView<T> extends Dialog {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final TextView titleView;
    private final ListView listView;
    private final ArrayList<T> items = new ArrayList<>();
    private final ArrayAdapter<T> adapter;
    private OnOptionsSelectListener listener;
    private int selected;

    public OptionsPickerView(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        titleView = new TextView(context);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new ArrayAdapter<T>(context, android.R.layout.simple_list_item_single_choice, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
                dismiss();
                if (listener != null) listener.onOptionsSelect(position, 0, 0);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (300 * density)));

        setContentView(root);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setPicker(ArrayList<T> options) {
        items.clear();
        if (options != null) items.addAll(options);
        adapter.notifyDataSetChanged();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** A list has no wrap-around; accepted and ignored. */
    public void setCyclic(boolean cyclic) {
    }

    /** Marks the option that is checked and scrolled to when the list opens. */
    public void setSelectOptions(int option1) {
        selected = option1;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        adapter.notifyDataSetChanged();
        if (selected >= 0 && selected < items.size()) {
            listView.setItemChecked(selected, true);
            listView.setSelection(selected);
        }
        super.show();
    }
}
