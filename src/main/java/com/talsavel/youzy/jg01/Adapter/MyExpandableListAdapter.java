/*
 * Feeds an expandable list where fu holds the groups and zi holds, at the same index, each group's
 * children. Counts, items and views all read these two lists by position, so zi must have an entry
 * for every group in fu. Both fields are public; after replacing or changing them, callers must
 * call notifyDataSetChanged for the list to update.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Entity.Major.MajorListDto;
import com.talsavel.youzy.jg01.R;

import java.util.List;

/**
 * 专业类（父项）及其专业（子项）列表（右侧）
 */
public class MyExpandableListAdapter extends BaseExpandableListAdapter {

    public Context context;
    public List<MajorListDto> fu;
    public List<List<MajorListDto>> zi;

    public MyExpandableListAdapter(Context context, List<MajorListDto> fu, List<List<MajorListDto>> zi) {
        this.context = context;
        this.fu = fu;
        this.zi = zi;
    }

    @Override
    public int getGroupCount() {
        return fu.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes from the zi entry at the same position as the group.
        return zi.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return fu.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return zi.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are plain positions.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their group, so the same id repeats across groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated; a recycled one is reused as is, and the icon and
        // both texts below are set every time so nothing stale remains.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_find_major_layout_y1, null);
        }
        TextView textview = (TextView) convertView.findViewById(R.id.find_major_item_y1_text);
        TextView textview_sum = (TextView) convertView.findViewById(R.id.find_major_item_y1_text_sum);
        ImageView imageview = (ImageView) convertView.findViewById(R.id.find_major_item_y1_image);
        if (isExpanded) {
            imageview.setImageResource(R.mipmap.tablesection_show);
        } else {
            imageview.setImageResource(R.mipmap.tablesection_fold);
        }
        textview.setText(fu.get(groupPosition).getName());
        // The label counts the group's children, e.g. 12 children show "12个专业".
        textview_sum.setText(zi.get(groupPosition).size() + "个专业");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_find_major_layout_y2, null);
        }
        TextView textview = (TextView) convertView.findViewById(R.id.find_major_item_y2_text);
        textview.setText(zi.get(groupPosition).get(childPosition).getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable, so taps on them reach the list's child click listener.
        return true;
    }
}
