/*
 * Shows provinces as a grid of toggles whose selection lives in a static position-keyed map, so
 * getIsSelected can be read without an instance. The constructor seeds the map from an
 * underscore-separated id string, setCheckItem changes it and refreshes, and convert colors each
 * cell from it. Each new instance replaces the shared map.
 */
package com.talsavel.youzy.jg01.Adapter;

import com.talsavel.youzy.jg01.Entity.ProvinceXg.QgProvince;
import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * 省份筛选, 第0项"全国"与其他省份互斥
 */
public class CollegesAndUniversitiesAdapter extends BaseQuickAdapter<QgProvince> {
    private static HashMap<Integer, Boolean> isSelected;

    public CollegesAndUniversitiesAdapter(int layoutResId, List<QgProvince> data, String provinces) {
        super(layoutResId, data);
        isSelected = new HashMap<Integer, Boolean>();
        //设置默认选中项
        String[] ids = provinces == null ? new String[0] : provinces.split("_");
        for (int i = 0; i < data.size(); i++) {
            getIsSelected().put(i, false);
            for (int ii = 0; ii < ids.length; ii++) {
                if (String.valueOf(data.get(i).getId()).equals(ids[ii])) {
                    getIsSelected().put(i, true);
                }
            }
        }
        // With no preselection, item 0 is selected instead.
        if (provinces == null || provinces.equals("")) {
            getIsSelected().put(0, true);
        }
    }

    public void setCheckItem(int position) {
        // Choosing item 0 clears all others; choosing any other item clears item 0 and toggles
        // that item.
        if (position == 0) {
            getIsSelected().put(0, true);
            for (int i = 1; i < getIsSelected().size(); i++) {
                getIsSelected().put(i, false);
            }
        } else {
            getIsSelected().put(0, false);
            getIsSelected().put(position, !getIsSelected().get(position));
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, QgProvince item) {
        helper.setText(R.id.item_new_province_textview, item.getName());
        // The constructor put an entry for each position of the initial data.
        if (getIsSelected().get(helper.getPosition())) {
            helper.setTextColor(R.id.item_new_province_textview, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.item_new_province_textview, R.drawable.fillet_kqzytb);
        } else {
            helper.setTextColor(R.id.item_new_province_textview, mContext.getResources().getColor(R.color.text_color_context));
            helper.setBackgroundRes(R.id.item_new_province_textview, R.color.bag_gray);
        }
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }
}
