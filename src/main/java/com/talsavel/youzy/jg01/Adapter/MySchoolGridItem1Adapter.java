/*
 * Shows provinces as check boxes in a grid, with checked state in a static map keyed by position
 * that the page can read and change through getIsSelected. The constructor marks the province
 * whose name equals the selected string; getView only reflects the map.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.talsavel.youzy.jg01.Entity.ProvinceXg.Province;
import com.talsavel.youzy.jg01.R;

import java.util.HashMap;
import java.util.List;

/**
 * 下拉菜单中的省份多选格子（所在地）
 */

public class MySchoolGridItem1Adapter extends BaseAdapter {
    /**
     * Static, so it is shared by every instance; a new instance overwrites the entries for its own
     * positions.
     */
    private static HashMap<Integer, Boolean> isSelected = new HashMap<>();
    private Context context;
    private List<Province> list;

    public MySchoolGridItem1Adapter(Context context, List<Province> list, String selected) {
        this.context = context;
        this.list = list;
        for (int i = 0; i < list.size(); i++) {
            // Exact name match; a null selected leaves every entry false.
            isSelected.put(i, list.get(i).getName().equals(selected));
        }
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The ViewHolder stored in the tag saves looking up the check box again when a row is
        // recycled.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_school_grid_checkbox_layout, parent, false);
            holder = new ViewHolder();
            holder.dropdownzspccheckbox0 = (CheckBox) convertView.findViewById(R.id.drop_down_zspc_checkbox0);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.dropdownzspccheckbox0.setText(list.get(position).getName());
        holder.dropdownzspccheckbox0.setChecked(isSelected.get(position));
        return convertView;
    }

    public class ViewHolder {
        public CheckBox dropdownzspccheckbox0;
    }
}
