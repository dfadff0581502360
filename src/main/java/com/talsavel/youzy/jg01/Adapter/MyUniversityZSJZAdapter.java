/*
 * Shows admissions brochures as list rows with title, last-edit date and hit count.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Entity.School.SchoolJzDto;
import com.talsavel.youzy.jg01.R;

import java.util.List;

/**
 * 招生简章列表 adapter
 */
public class MyUniversityZSJZAdapter extends BaseAdapter {
    private Context context;
    private List<SchoolJzDto> list;

    public MyUniversityZSJZAdapter(Context context, List<SchoolJzDto> list) {
        this.context = context;
        this.list = list;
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
        if (convertView == null) {
            // Only a null convertView is inflated; recycled rows are refilled below.
            convertView = View.inflate(context, R.layout.item_university_zsjz_layout, null);
        }
        TextView title = (TextView) convertView.findViewById(R.id.item_university_zsjz_text_title);
        TextView time = (TextView) convertView.findViewById(R.id.item_university_zsjz_text_time);
        TextView hits = (TextView) convertView.findViewById(R.id.item_university_zsjz_text_hits);
        title.setText(list.get(position).getTitle());
        // Keeps the part before the first "T", so a timestamp shaped like "yyyy-MM-ddTHH:mm:ss"
        // shows only "yyyy-MM-dd"; a null value shows an empty string.
        time.setText(list.get(position).getLastEditDate() == null ? "" : list.get(position).getLastEditDate().split("T")[0]);
        // Appending "" turns the count into text; passing an int to setText would be taken as a
        // string resource id.
        hits.setText(list.get(position).getHits() + "");
        return convertView;
    }
}
