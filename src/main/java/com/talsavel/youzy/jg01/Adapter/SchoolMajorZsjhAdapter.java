/*
 * Binds each enrollment-plan entry to a table row: striped background, a name whose font shrinks
 * as it grows, plan count, study length and tuition with dash placeholders, and category flags
 * split across two label views. A zero plan, an empty or "0" string, or an exception while reading
 * the string all display as a dash. Every visibility and label is set on each bind so recycled
 * rows carry nothing over.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Entity.School.SchoolZsjhDto;
import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SchoolMajorZsjhAdapter extends BaseQuickAdapter<SchoolZsjhDto> {

    public SchoolMajorZsjhAdapter(int layoutResId, List<SchoolZsjhDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolZsjhDto item) {
        // Position 0 gets #f9f9f9 and position 1 white.
        if ((helper.getPosition() + 1) % 2 == 0 ) {
            helper.setBackgroundColor(R.id.item_university_zsjz_layout, Color.parseColor("#FFFFFF"));
        } else {
            helper.setBackgroundColor(R.id.item_university_zsjz_layout, Color.parseColor("#f9f9f9"));
        }

        ((TextView) helper.getView(R.id.item_university_zsjz_text_name)).setTextSize(14);
        // Size is 14 by default, 13 above 15 characters and 11 above 20, the later check
        // overriding, e.g. 16 characters gives 13 and 21 gives 11; the name must be non-null since
        // length is read outside any try.
        if (item.getProfessionName().length() > 15) {
            ((TextView) helper.getView(R.id.item_university_zsjz_text_name)).setTextSize(13);
        }
        if (item.getProfessionName().length() > 20) {
            ((TextView) helper.getView(R.id.item_university_zsjz_text_name)).setTextSize(11);
        }

        helper.setText(R.id.item_university_zsjz_text_name, item.getProfessionName());//招生专业名称
        // A plan count of 0 shows as -; any other value, negatives included, is shown through
        // string concatenation.
        helper.setText(R.id.item_university_zsjz_text_jihua, item.getPlanNum()==0?"-":item.getPlanNum()+"");//计划
        // A null learnYear makes equals throw NullPointerException, which the catch turns into -,
        // the same result as an empty or "0" value.
        try {
            helper.setText(R.id.item_university_zsjz_text_xuezhi, item.getLearnYear().equals("") || item.getLearnYear().equals("0") ? "-" : item.getLearnYear());//学制
        } catch (Exception e) {
            helper.setText(R.id.item_university_zsjz_text_xuezhi, "-");//报错显示默认值
        }
        // Cost follows the same rule: "0", an empty string, or a failing read such as a null value
        // all display -.
        try {
            helper.setText(R.id.item_university_zsjz_text_xuefei, item.getCost().equals("0") || item.getCost().equals("") ? "-" : item.getCost());//学费
        } catch (Exception e) {
            helper.setText(R.id.item_university_zsjz_text_xuefei, "-");//报错显示默认值
        }

        // Labels are hidden and emptied first because the placement below depends on whether the
        // first label already holds text.
        helper.setVisible(R.id.item_university_zsjz_text_name_type, false);
        helper.setVisible(R.id.item_university_zsjz_text_name_type1, false);
        helper.setText(R.id.item_university_zsjz_text_name_type, "");
        helper.setText(R.id.item_university_zsjz_text_name_type1, "");
        if (item.isIsFirstSubject()) {
            if (((TextView) helper.getView(R.id.item_university_zsjz_text_name_type)).getText().length() > 0) {
                helper.setVisible(R.id.item_university_zsjz_text_name_type1, true);
                helper.setText(R.id.item_university_zsjz_text_name_type1, "一级");
            } else {
                helper.setVisible(R.id.item_university_zsjz_text_name_type, true);
                helper.setText(R.id.item_university_zsjz_text_name_type, "一级");
            }
        }
        // The first category found goes into the first label and each later one is appended to the
        // second with a space, then trimmed, e.g. develop, provincial and specialty flags give 培育
        // in the first label and 省级 特色 in the second.
        if (item.isIsSecondSubject()) {
            if (((TextView) helper.getView(R.id.item_university_zsjz_text_name_type)).getText().length() > 0) {
                helper.setVisible(R.id.item_university_zsjz_text_name_type1, true);
                helper.setText(R.id.item_university_zsjz_text_name_type1, (((TextView) helper.getView(R.id.item_university_zsjz_text_name_type1)).getText() + " 二级").trim());
            } else {
                helper.setVisible(R.id.item_university_zsjz_text_name_type, true);
                helper.setText(R.id.item_university_zsjz_text_name_type, "二级");
            }
        }
        if (item.isIsDevelopSubject()) {
            if (((TextView) helper.getView(R.id.item_university_zsjz_text_name_type)).getText().length() > 0) {
                helper.setVisible(R.id.item_university_zsjz_text_name_type1, true);
                helper.setText(R.id.item_university_zsjz_text_name_type1, (((TextView) helper.getView(R.id.item_university_zsjz_text_name_type1)).getText() + " 培育").trim());
            } else {
                helper.setVisible(R.id.item_university_zsjz_text_name_type, true);
                helper.setText(R.id.item_university_zsjz_text_name_type, "培育");
            }
        }
        if (item.isIsProvincialSubject()) {
            if (((TextView) helper.getView(R.id.item_university_zsjz_text_name_type)).getText().length() > 0) {
                helper.setVisible(R.id.item_university_zsjz_text_name_type1, true);
                helper.setText(R.id.item_university_zsjz_text_name_type1, (((TextView) helper.getView(R.id.item_university_zsjz_text_name_type1)).getText() + " 省级").trim());
            } else {
                helper.setVisible(R.id.item_university_zsjz_text_name_type, true);
                helper.setText(R.id.item_university_zsjz_text_name_type, "省级");
            }
        }
        if (item.isIsSpecialtySubject()) {
            if (((TextView) helper.getView(R.id.item_university_zsjz_text_name_type)).getText().length() > 0) {
                helper.setVisible(R.id.item_university_zsjz_text_name_type1, true);
                helper.setText(R.id.item_university_zsjz_text_name_type1, (((TextView) helper.getView(R.id.item_university_zsjz_text_name_type1)).getText() + " 特色").trim());
            } else {
                helper.setVisible(R.id.item_university_zsjz_text_name_type, true);
                helper.setText(R.id.item_university_zsjz_text_name_type, "特色");
            }
        }

    }

}
