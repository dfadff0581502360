/*
 * Shows the category list with one highlighted row: the row at selectItem, which starts at 0, gets
 * a white background and blue text, all others a grey look.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Entity.Major.MajorListDto;
import com.talsavel.youzy.jg01.R;

import java.util.List;

/**
 * 专业门类列表（左侧）
 */
public class MySpecialtyListZAdapter extends BaseAdapter {

    private List<MajorListDto> list;
    private Context context;
    //选中的门类
    private int selectItem = 0;

    public MySpecialtyListZAdapter(List<MajorListDto> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Only stores the index; the caller must call notifyDataSetChanged for the highlight to move.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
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
        // Recycled rows are reused, so both branches below set background and text color to clear
        // the previous row's look.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_find_major_layout_z, null);
        }
        TextView textview = (TextView) convertView.findViewById(R.id.find_major_item_z_text);
        textview.setText(list.get(position).getName());
        if (position == selectItem) {
            convertView.setBackgroundColor(Color.WHITE);
            textview.setTextColor(Color.parseColor("#2BA7F5"));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            textview.setTextColor(Color.parseColor("#666666"));
        }
        return convertView;
    }
}
