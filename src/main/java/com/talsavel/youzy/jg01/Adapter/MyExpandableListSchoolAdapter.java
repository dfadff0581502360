/*
 * Feeds an expandable list of academies and their departments from one list, where each academy
 * carries its own department list. getChildrenCount treats a null department list as empty, and
 * getGroupView reuses it for the count label, so an academy without departments shows "0个" and no
 * children. Children are shown but not selectable.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Entity.School.BriefDepartmentDto;
import com.talsavel.youzy.jg01.R;

import java.util.List;

/**
 * 院系设置：学院（父项）及其专业/系（子项）
 */
public class MyExpandableListSchoolAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<BriefDepartmentDto.AcademyModelBean> list;

    public MyExpandableListSchoolAdapter(Context context, List<BriefDepartmentDto.AcademyModelBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A count of 0 means the list view requests no children for that group, so getChild and
        // getChildView only read department lists that exist.
        return list.get(groupPosition).getDepartmenModel() == null ? 0 : list.get(groupPosition).getDepartmenModel().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getDepartmenModel().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions: groups by their index, children by their index within the group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a null convertView is inflated; a recycled one is reused, and its icon and
            // texts are reset every time.
            convertView = View.inflate(context, R.layout.item_find_school_layout_y1, null);
        }
        TextView textview = (TextView) convertView.findViewById(R.id.school_item_z_text);
        TextView textview_sum = (TextView) convertView.findViewById(R.id.school_item_z_text_sum);
        ImageView imageview = (ImageView) convertView.findViewById(R.id.school_item_z_image);
        imageview.setImageResource(isExpanded ? R.mipmap.tablesection_show : R.mipmap.tablesection_fold);
        textview.setText(list.get(groupPosition).getAcademyName());
        // e.g. an academy with 5 departments shows "5个".
        textview_sum.setText(getChildrenCount(groupPosition) + "个");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_schools_departments_child_layout, null);
        }
        TextView textview = (TextView) convertView.findViewById(R.id.schools_departments_child_text);
        textview.setText(list.get(groupPosition).getDepartmenModel().get(childPosition).getDepartmentName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false keeps the child click listener from firing for department rows.
        return false;
    }
}
