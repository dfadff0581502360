/*
 * Fills a major-name row with an alternating background and hands a TagCloudView the category
 * labels derived from the major's flags. toTags builds the label list that convert passes straight
 * to setTags.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.graphics.Color;

import com.talsavel.youzy.jg01.Entity.School.CollegeMajor;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.Widget.TagCloudView.TagCloudView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SchoolMajorZdAdapter extends BaseQuickAdapter<CollegeMajor> {

    public SchoolMajorZdAdapter(int layoutResId, List<CollegeMajor> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeMajor item) {
        // Index 0 gets #f9f9f9 and index 1 white.
        if ((helper.getPosition() + 1) % 2 == 0 ) {
            helper.setBackgroundColor(R.id.school_major_zd_layout, Color.parseColor("#FFFFFF"));
        } else {
            helper.setBackgroundColor(R.id.school_major_zd_layout, Color.parseColor("#f9f9f9"));
        }
        helper.setText(R.id.school_major_zd_text_majorname,item.getMajorName());
        ( (TagCloudView)helper.getView(R.id.school_major_zd_label)).setTags(toTags(item));
    }

    /**
     * Adds labels in a fixed order of first, second, develop, provincial and specialty, so a major
     * with the second and specialty flags yields [二级, 特色]; with no flags set the list is empty.
     */
    public List<String> toTags(CollegeMajor item) {
        List<String> tags=new ArrayList<>();
        if (item.isIsFirstSubject()){
            tags.add("一级");
        }
        if (item.isIsSecondSubject()){
            tags.add("二级");
        }
        if (item.isIsDevelopSubject()){
            tags.add("培育");
        }
        if (item.isIsProvincialSubject()){
            tags.add("省级");
        }
        if (item.isIsSpecialtySubject()){
            tags.add("特色");
        }
        return tags;
    }
}
