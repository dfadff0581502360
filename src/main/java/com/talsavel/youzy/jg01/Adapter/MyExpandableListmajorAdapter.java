/*
 * Drives an expandable list of majors. Each group is one ProfessionNameModel, shown with its name,
 * an admitted count and an expand/fold arrow. Its children are a header row followed by one row
 * per entry of getProfessionDetailModel(), each with score, admission count and ranking. Child
 * index 0 is always the header, so the counts and lookups shift detail indexes by one. The list is
 * held by reference, and removeAll empties it in place, so the caller's list changes too.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Entity.School.ProfessionNameModel;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.Util.UserUtil;

import java.util.List;

public class MyExpandableListmajorAdapter extends BaseExpandableListAdapter {

    /**
     * These fields are public and shared with whoever built the adapter; outside changes show only
     * after notifyDataSetChanged.
     */
    public Context context;
    public List<ProfessionNameModel> list;

    public MyExpandableListmajorAdapter(Context context, List<ProfessionNameModel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Empties the list in place and refreshes the view. A null or empty list is left alone, and
     * any exception is printed rather than thrown.
     */
    public void removeAll() {
        try {
            if (list != null) {
                if (list.size() > 0) {
                    list.removeAll(list);
                    notifyDataSetChanged();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    // 得到父项的数量
    @Override
    public int getGroupCount() {
        return list.size();
    }

    // 得到每个父项下面的子项的数量（含一行表头）
    @Override
    public int getChildrenCount(int groupPosition) {
        // One extra child is counted for the header row, so a major with 3 detail rows has 4
        // children, and one with none still has 1.
        return list.get(groupPosition).getProfessionDetailModel().size() + 1;
    }

    // 返回组游标位置的数据
    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    // 返回子游标位置的数据
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Index 0 is the header and carries no data, so it returns null; index n maps to detail
        // n-1.
        return childPosition == 0 ? null : list.get(groupPosition).getProfessionDetailModel().get(childPosition - 1);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the child index alone, so children in different groups share ids.
        return childPosition;
    }

    // 判断项的id是否有固定的对应的值
    @Override
    public boolean hasStableIds() {
        return true;
    }

    // 返回组视图
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A layout is inflated only when there is no recycled view. No holder is cached, so the
        // views are looked up on every call.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_find_school_layout_y1, null);
        }
        TextView textview = (TextView) convertView.findViewById(R.id.school_item_z_text);
        TextView textview_sum = (TextView) convertView.findViewById(R.id.school_item_z_text_sum);
        ImageView imageview = (ImageView) convertView.findViewById(R.id.school_item_z_image);

        // The arrow is reset on each bind to match the expansion state, because group views are
        // recycled.
        if (isExpanded) {
            imageview.setImageResource(R.mipmap.tablesection_show);
        } else {
            imageview.setImageResource(R.mipmap.tablesection_fold);
        }

        textview_sum.setText(list.get(groupPosition).getProfessionEnter()+"人");
        // The name passes through UserUtil.isNullEmpty before it is displayed.
        textview.setText(UserUtil.isNullEmpty(list.get(groupPosition).getProfessionName()));
        return convertView;
    }

    // 返回子项视图，第一行为表头
    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_find_major_info_layout_y2, null);
        }

        TextView score = (TextView) convertView.findViewById(R.id.profession_enter_text_score);
        TextView admissionNo = (TextView) convertView.findViewById(R.id.profession_enter_text_admissionno);
        TextView ranking = (TextView) convertView.findViewById(R.id.profession_enter_text_ranking);
        LinearLayout profession_enter_layout = (LinearLayout) convertView.findViewById(R.id.profession_enter_layout);
        // Row 0 gets fixed column headings and a grey background.
        if (childPosition == 0) {
            score.setText("录取分");
            admissionNo.setText("人数");
            ranking.setText("位次");
            profession_enter_layout.setBackgroundColor(Color.parseColor("#f9f9f9"));
        } else {
            // Data rows set the white background explicitly, because a recycled view may have been
            // the grey header before. Values are read at childPosition - 1 and pass through
            // UserUtil.isNullEmpty_school_jj.
            profession_enter_layout.setBackgroundColor(Color.parseColor("#ffffff"));
            score.setText(UserUtil.isNullEmpty_school_jj(list.get(groupPosition).getProfessionDetailModel().get(childPosition -1).getScore()));
            admissionNo.setText(UserUtil.isNullEmpty_school_jj(list.get(groupPosition).getProfessionDetailModel().get(childPosition -1).getAdmissionNo()));
            ranking.setText(UserUtil.isNullEmpty_school_jj(list.get(groupPosition).getProfessionDetailModel().get(childPosition -1).getRanking()));
        } return convertView;
    }

    // 子项是否可选中
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
