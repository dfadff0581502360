/*
 * Backs the ListView of a university's past cutoff scores per major. Each row shows the major name
 * in a font size picked by its length, the minimum score for 2015, 2014 and 2013 from toMinScore,
 * and up to two tags built from the subject flags. The first flag that is set fills the first tag,
 * and every later one is appended to the second, space separated. init empties the shared list in
 * place and refreshes the view. Views are cached in a ViewHolder kept in each row's tag.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Entity.School.BirefProfessionFractionDto;
import com.talsavel.youzy.jg01.R;

import java.util.List;

/**
 * Description:大学历年分数线listview adapter
 */
public class MyUniversityFSXAdapter extends BaseAdapter {
    private Context context;
    private List<BirefProfessionFractionDto> list;

    public MyUniversityFSXAdapter(Context context, List<BirefProfessionFractionDto> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * removeAll(list) clears every element of the same list object the caller passed in.
     */
    public void init() {
        list.removeAll(list);
        this.notifyDataSetChanged();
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_university_fsx_listview_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The size is reset to 12 first, because a recycled row keeps the size set for its
        // previous major.
        holder.itemuniversityfsxtextname.setTextSize(12);
        // A name over 15 characters gets size 13, and the next check overrides that, so 18
        // characters gives 13 and 22 characters gives 11.
        if (list.get(position).getProfessionName().length() > 15) {
            holder.itemuniversityfsxtextname.setTextSize(13);
        }
        if (list.get(position).getProfessionName().length() > 20) {
            holder.itemuniversityfsxtextname.setTextSize(11);
        }
        holder.itemuniversityfsxtextname.setText(list.get(position).getProfessionName());
        // The three columns are fixed to 2015, 2014 and 2013, in that order.
        holder.itemuniversityfsxtextfs1.setText(toMinScore(list.get(position).getMinScoreModel(),2015));
        holder.itemuniversityfsxtextfs2.setText(toMinScore(list.get(position).getMinScoreModel(),2014));
        holder.itemuniversityfsxtextfs3.setText(toMinScore(list.get(position).getMinScoreModel(),2013));

        // Both tags are hidden and emptied before the flags are read, so a recycled row drops the
        // tags of its previous major. This also means the first flag that is set always lands in
        // the first tag.
        holder.itemuniversityfsxtextnametype.setVisibility(View.GONE);
        holder.itemuniversityfsxtextnametype1.setVisibility(View.GONE);
        holder.itemuniversityfsxtextnametype.setText("");
        holder.itemuniversityfsxtextnametype1.setText("");
        // Each flag below follows the same rule: if the first tag already has text, the label is
        // appended to the second tag; otherwise it fills the first. With the second, develop and
        // provincial flags set, the first tag reads "二级" and the second "培育 省级".
        if (list.get(position).isIsFirstSubject()) {
            if (holder.itemuniversityfsxtextnametype.getText().length() > 0) {
                holder.itemuniversityfsxtextnametype1.setVisibility(View.VISIBLE);
                holder.itemuniversityfsxtextnametype1.setText("一级");
            } else {
                holder.itemuniversityfsxtextnametype.setVisibility(View.VISIBLE);
                holder.itemuniversityfsxtextnametype.setText("一级");
            }
        }
        if (list.get(position).isIsSecondSubject()) {
            if (holder.itemuniversityfsxtextnametype.getText().length() > 0) {
                holder.itemuniversityfsxtextnametype1.setVisibility(View.VISIBLE);
                // trim drops the leading space when the second tag was still empty, so it reads
                // "二级" rather than " 二级".
                holder.itemuniversityfsxtextnametype1.setText((holder.itemuniversityfsxtextnametype1.getText() + " 二级").trim());
            } else {
                holder.itemuniversityfsxtextnametype.setVisibility(View.VISIBLE);
                holder.itemuniversityfsxtextnametype.setText("二级");
            }

        }
        if (list.get(position).isIsDevelopSubject()) {
            if (holder.itemuniversityfsxtextnametype.getText().length() > 0) {
                holder.itemuniversityfsxtextnametype1.setVisibility(View.VISIBLE);
                holder.itemuniversityfsxtextnametype1.setText((holder.itemuniversityfsxtextnametype1.getText() + " 培育").trim());
            } else {
                holder.itemuniversityfsxtextnametype.setVisibility(View.VISIBLE);
                holder.itemuniversityfsxtextnametype.setText("培育");
            }

        }
        if (list.get(position).isIsProvincialSubject()) {
            if (holder.itemuniversityfsxtextnametype.getText().length() > 0) {
                holder.itemuniversityfsxtextnametype1.setVisibility(View.VISIBLE);
                holder.itemuniversityfsxtextnametype1.setText((holder.itemuniversityfsxtextnametype1.getText() + " 省级").trim());
            } else {
                holder.itemuniversityfsxtextnametype.setVisibility(View.VISIBLE);
                holder.itemuniversityfsxtextnametype.setText("省级");
            }

        }
        if (list.get(position).isIsSpecialtySubject()) {
            if (holder.itemuniversityfsxtextnametype.getText().length() > 0) {
                holder.itemuniversityfsxtextnametype1.setVisibility(View.VISIBLE);
                holder.itemuniversityfsxtextnametype1.setText((holder.itemuniversityfsxtextnametype1.getText() + " 特色").trim());
            } else {
                holder.itemuniversityfsxtextnametype.setVisibility(View.VISIBLE);
                holder.itemuniversityfsxtextnametype.setText("特色");
            }
        }
        return convertView;
    }

    /**
     * 根据年份获得最低分
     */
    public String toMinScore(List<BirefProfessionFractionDto.MinScoreModelBean> minScoreModel,int year){
        // This default is returned when the year has no entry, when its score is 0, or when
        // reading the list throws, as it does for a null list in the for-each.
        String s = "未招生";
        try{
            // Only the first entry for the given year counts, because break stops the scan there.
            // With entries 2015→560 and 2014→0, year 2015 gives "560", while 2014 and 2013 give
            // "未招生".
            for(BirefProfessionFractionDto.MinScoreModelBean m : minScoreModel){
                if(m.getYear()==year){
                    if(m.getMinScore()==0){
                        s = "未招生";
                    }else{
                        s = m.getMinScore()+"";
                    }
                    break;
                }
            }
        }catch (Exception e){

        }
        return s;
    }

    /**
     * ViewHolder，防止频繁加载的卡顿
     */
    public class ViewHolder {
        /**
         * The inflated row this holder belongs to.
         */
        public final View root;
        public final TextView itemuniversityfsxtextname;
        public final TextView itemuniversityfsxtextfs1;
        public final TextView itemuniversityfsxtextfs2;
        public final TextView itemuniversityfsxtextfs3;
        public final TextView itemuniversityfsxtextnametype;
        public final TextView itemuniversityfsxtextnametype1;

        public ViewHolder(View root) {
            itemuniversityfsxtextname = (TextView) root.findViewById(R.id.item_university_fsx_text_name);
            itemuniversityfsxtextnametype = (TextView) root.findViewById(R.id.item_university_fsx_text_name_type);
            itemuniversityfsxtextnametype1 = (TextView) root.findViewById(R.id.item_university_fsx_text_name_type1);
            itemuniversityfsxtextfs1 = (TextView) root.findViewById(R.id.item_university_fsx_text_fs1);
            itemuniversityfsxtextfs2 = (TextView) root.findViewById(R.id.item_university_fsx_text_fs2);
            itemuniversityfsxtextfs3 = (TextView) root.findViewById(R.id.item_university_fsx_text_fs3);
            this.root = root;
        }
    }
}
