/*
 * Shows fixed string options as check boxes in a grid, with checked state kept per instance in a
 * position-keyed map that the page reads and changes through getIsSelected; getView only reflects
 * the map.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.talsavel.youzy.jg01.R;

import java.util.HashMap;

/**
 * 下拉菜单中的多选格子（办学特色、重点院校、招生批次）
 */

public class MySchoolGridItemAdapter extends BaseAdapter {
    private HashMap<Integer, Boolean> isSelected = new HashMap<>();
    private Context context;
    private String[] items;

    public MySchoolGridItemAdapter(Context context, String[] items, String selected) {
        this.context = context;
        this.items = items;
        for (int i = 0; i < items.length; i++) {
            // Marks exactly the options equal to selected: with items {"A","B","C"} and "B", only
            // position 1 starts checked; a null selected checks none.
            isSelected.put(i, items[i].equals(selected));
        }
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout once and keeps its check box in a ViewHolder tag; recycled
        // rows reuse it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_school_grid_checkbox_layout, parent, false);
            holder = new ViewHolder();
            holder.dropdownzspccheckbox0 = (CheckBox) convertView.findViewById(R.id.drop_down_zspc_checkbox0);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.dropdownzspccheckbox0.setText(items[position]);
        holder.dropdownzspccheckbox0.setChecked(isSelected.get(position));
        return convertView;
    }

    public class ViewHolder {
        public CheckBox dropdownzspccheckbox0;
    }
}
