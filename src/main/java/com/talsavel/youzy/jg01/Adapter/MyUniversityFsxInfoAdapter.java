/*
 * Backs the ListView of a university's cutoff details, one SchoolYxfsxDto per row. Each row shows
 * the year, the batch name from toBatch joined with the course, the minimum score and the
 * getEnterNum value, with zeros shown as "-". Views are cached in a ViewHolder stored in each
 * row's tag.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Entity.School.SchoolYxfsxDto;
import com.talsavel.youzy.jg01.R;

import java.util.List;

/**
 * ClassName:MyUniversityFsxInfoAdapter
 * Description:大学历年分数线 详情listview adapter
 */
public class MyUniversityFsxInfoAdapter extends BaseAdapter {
    private Context context;
    private List<SchoolYxfsxDto> list;

    public MyUniversityFsxInfoAdapter(Context context, List<SchoolYxfsxDto> list) {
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
        ViewHolder holder;
        // A holder is created and stored only for a new row; recycled rows return theirs through
        // getTag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_university_fsx_info_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.itemuniversityfsxtextnian.setText(list.get(position).getYear()+"年");
        // Course 0 is shown as 理科 and any other value as 文科, so batch 2 with course 1 reads "本二批
        // 文科". An unknown batch code leaves only " 理科" or " 文科", with a leading space.
        holder.itemuniversityfsxtexttype.setText(toBatch(list.get(position).getBatch())+(list.get(position).getCourse()==0?" 理科":" 文科"));
        // A zero minimum score or count shows "-" instead of 0.
        holder.itemuniversityfsxtextzuidifen.setText(list.get(position).getMinScore()==0?"-":list.get(position).getMinScore()+"");
        holder.itemuniversityfsxtextjihuashu.setText(list.get(position).getEnterNum()==0?"-":list.get(position).getEnterNum()+"");

        return convertView;
    }

    /**
     * 根据批次代码 转化成 批次名
     * @param Batch 批次代码
     */
    public String toBatch(int Batch){
        // The name stays empty for any code outside 1 to 5.
        String s = "";
        switch (Batch){
            case 1:
                s="本一批";
                break;
            case 2:
                s="本二批";
                break;
            case 3:
                s="本三批";
                break;
            case 4:
                s="专科一批";
                break;
            case 5:
                s="专科二批";
                break;
        }
        return s;
    }
    /**
     * ViewHolder，防止频繁加载的卡顿
     */
    public class ViewHolder {
        public final View root;
        public final TextView itemuniversityfsxtextnian;
        public final TextView itemuniversityfsxtexttype;
        public final TextView itemuniversityfsxtextxc;
        public final TextView itemuniversityfsxtextzuidifen;
        public final TextView itemuniversityfsxtextjihuashu;

        /**
         * Looks up all five columns once, when the row is first inflated.
         */
        public ViewHolder(View root) {
            itemuniversityfsxtextnian = (TextView) root.findViewById(R.id.item_university_fsx_text_nian);
            itemuniversityfsxtexttype = (TextView) root.findViewById(R.id.item_university_fsx_text_type);
            itemuniversityfsxtextxc = (TextView) root.findViewById(R.id.item_university_fsx_text_xc);
            itemuniversityfsxtextzuidifen = (TextView) root.findViewById(R.id.item_university_fsx_text_zuidifen);
            itemuniversityfsxtextjihuashu = (TextView) root.findViewById(R.id.item_university_fsx_text_jihuashu);
            this.root = root;
        }
    }
}
