/*
 * Shows provinces in a grid where at most one cell, the one at checkItem, is drawn selected;
 * setCheckItem moves the selection and refreshes the grid.
 */
package com.talsavel.youzy.jg01.Adapter.ScoreLineAbapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Entity.ProvinceXg.Province;
import com.talsavel.youzy.jg01.R;

import java.util.List;

/**
 * 省份选择网格，选中的省份高亮
 */
public class MyProvinceGridviewAdapter extends BaseAdapter {

    private Context context;
    private List<Province> list;
    /**
     * -1 matches no position, so nothing is highlighted until setCheckItem is called.
     */
    private int checkItem = -1;

    public MyProvinceGridviewAdapter(Context context, List<Province> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        // Passing -1 clears the highlight; any index outside the list also highlights nothing.
        checkItem = position;
        notifyDataSetChanged();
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
        // Only a null convertView is inflated; both branches below reset text color and background
        // so a recycled cell drops its old look.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_new_province_gridview_layout, null);
        }
        TextView name = (TextView) convertView.findViewById(R.id.item_new_province_textview);
        name.setText(list.get(position).getName());
        if (position == checkItem) {
            name.setTextColor(context.getResources().getColor(R.color.white));
            name.setBackgroundResource(R.drawable.fillet_kqzytb);
        } else {
            name.setTextColor(context.getResources().getColor(R.color.text_color_context));
            name.setBackgroundResource(R.color.bag_gray);
        }
        return convertView;
    }
}
