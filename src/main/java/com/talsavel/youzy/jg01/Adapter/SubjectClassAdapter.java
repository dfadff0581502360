/*
 * Shows a list of strings as selectable chips whose selection lives in a static
 * position-to-Boolean map. The constructor seeds that map from an underscore-separated subject
 * string. setCheckItem changes the map and refreshes the list, and convert paints each chip from
 * the map by holder position. Because the map is static, every instance shares it, and each new
 * adapter replaces the selection of earlier ones.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.content.res.Resources;

import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class SubjectClassAdapter extends BaseQuickAdapter<String> {
    /**
     * Keyed by row position from 0 to data.size()-1. Reads unbox the value, so any looked-up
     * position must have an entry.
     */
    private static HashMap<Integer,Boolean> isSelected;
    public SubjectClassAdapter(int layoutResId, List<String> data,String subject) {
        super(layoutResId, data);
        //初始化数据
        isSelected = new HashMap<Integer, Boolean>();
        //设置默认选中项
        for (int i= 0;i<data.size();i++) {
            // With an empty subject string, only the first item starts selected.
            if (subject.equals("")){
                if (i==0){
                    getIsSelected().put(i, true);
                }else {
                    getIsSelected().put(i, false);
                }
            }else {
                getIsSelected().put(i, false);
                // The string is split on underscores. For "A_B", items equal to "A" or "B" start
                // selected and all others start unselected. An item matches only by exact string
                // equality.
                String[] subjects=subject.split("_");
                for (int ii=0;ii<subjects.length;ii++){
                    if (data.get(i).equals(subjects[ii])){
                        getIsSelected().put(i, true);
                    }
                }

            }

        }
    }

    /**
     * Position 0 works as an exclusive choice: selecting it clears all other items. Any other
     * position toggles its own state and always clears item 0. For example, starting from
     * {0:true}, setCheckItem(2) gives {0:false, 2:true}.
     */
    public void setCheckItem(int position) {


        if (position==0){
            getIsSelected().put(0, true);

            for (int i= 1;i<getIsSelected().size();i++) {

                getIsSelected().put(i, false);

            }

        }else{
            getIsSelected().put(0, false);
            // The position must already be in the map, or get returns null and the negation fails
            // on unboxing.
            getIsSelected().put(position, !getIsSelected().get(position));
        }

        // Redraws every row so convert repaints the chips from the updated map.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_new_province_textview,item);
        try {
            // Selected chips get white text on the fillet_kqzytb drawable. Unselected chips get
            // the context text colour on grey.
            if (getIsSelected()!=null&&getIsSelected().get(helper.getPosition())) {
                helper.setTextColor(R.id.item_new_province_textview, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.item_new_province_textview,R.drawable.fillet_kqzytb);
            }else{
                helper.setTextColor(R.id.item_new_province_textview, mContext.getResources().getColor(R.color.text_color_context));
                helper.setBackgroundRes(R.id.item_new_province_textview,R.color.bag_gray);

            }
        }catch (Resources.NotFoundException e){
            // If a colour or drawable resource cannot be found, the chip falls back to the
            // unselected style.
            helper.setTextColor(R.id.item_new_province_textview, mContext.getResources().getColor(R.color.text_color_context));
            helper.setBackgroundRes(R.id.item_new_province_textview,R.color.bag_gray);
        }


    }

    public static HashMap<Integer,Boolean> getIsSelected() {
        return isSelected;
    }

}
