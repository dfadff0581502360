/*
 * Renders one major per row in a score table: rows alternate background, the name's font size
 * depends on its length, three fixed years of minimum scores are looked up by toMinScore, and up
 * to five category flags are packed into two label views. When the first three score entries are
 * all zero, the score block is swapped for a no-enrollment block. Each visibility and label is set
 * or reset on every bind, so recycled rows carry nothing over.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Entity.School.BirefProfessionFractionDto;
import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SchoolMajorFsxAdapter extends BaseQuickAdapter<BirefProfessionFractionDto> {

    public SchoolMajorFsxAdapter(int layoutResId, List<BirefProfessionFractionDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BirefProfessionFractionDto item) {
        // Position 0 becomes odd after adding one and gets #f9f9f9, position 1 gets white, so the
        // stripes start with the grey row.
        if ((helper.getPosition() + 1) % 2 == 0 ) {
            helper.setBackgroundColor(R.id.item_university_layout, Color.parseColor("#FFFFFF"));
        } else {
            helper.setBackgroundColor(R.id.item_university_layout, Color.parseColor("#f9f9f9"));
        }

        ((TextView) helper.getView(R.id.item_university_fsx_text_name)).setTextSize(12);
        // Size starts at 12 on each bind; names longer than 15 characters get 13, and names longer
        // than 20 get 11 because that check runs last, e.g. 18 characters gives 13 and 25 gives
        // 11.
        if (item.getProfessionName().length() > 15) {
            ((TextView) helper.getView(R.id.item_university_fsx_text_name)).setTextSize(13);
        }
        if (item.getProfessionName().length() > 20) {
            ((TextView) helper.getView(R.id.item_university_fsx_text_name)).setTextSize(11);
        }

        //判断专业历年分是否为0 为0则显示未招生字样
        if (item.getMinScoreModel().get(0).getMinScore()==0&&item.getMinScoreModel().get(1).getMinScore()==0&&item.getMinScoreModel().get(2).getMinScore()==0){
            // The zero check reads list positions 0 to 2 rather than years, so the list needs at
            // least three entries or get throws IndexOutOfBoundsException before either block is
            // shown.
            helper.setVisible(R.id.item_university_fsx_layout_fs,false);
            helper.setVisible(R.id.item_university_fsx_layout_new,true);
        }else {
            helper.setVisible(R.id.item_university_fsx_layout_fs,true);
            helper.setVisible(R.id.item_university_fsx_layout_new,false);
        }

        helper.setText(R.id.item_university_fsx_text_name, item.getProfessionName());//专业名称
        // Columns map to fixed years 2015, 2014 and 2013, each matched by year inside the list.
        helper.setText(R.id.item_university_fsx_text_fs1,toMinScore(item.getMinScoreModel(),2015));//分数1
        helper.setText(R.id.item_university_fsx_text_fs2,toMinScore(item.getMinScoreModel(),2014));//分数2
        helper.setText(R.id.item_university_fsx_text_fs3,toMinScore(item.getMinScoreModel(),2013));//分数3
        // Both category labels are hidden and cleared first, because the checks below place each
        // category by whether the first label already has text.
        helper.setVisible(R.id.item_university_fsx_text_name_type, false);
        helper.setVisible(R.id.item_university_fsx_text_name_type1, false);
        helper.setText(R.id.item_university_fsx_text_name_type, "");
        helper.setText(R.id.item_university_fsx_text_name_type1, "");
        if (item.isIsFirstSubject()) {
            if (((TextView) helper.getView(R.id.item_university_fsx_text_name_type)).getText().length() > 0) {
                helper.setVisible(R.id.item_university_fsx_text_name_type1, true);
                helper.setText(R.id.item_university_fsx_text_name_type1, "一级");
            } else {
                helper.setVisible(R.id.item_university_fsx_text_name_type, true);
                helper.setText(R.id.item_university_fsx_text_name_type, "一级");
            }
        }
        // Once the first label holds a category, later ones are appended to the second label with
        // a space and trimmed; e.g. second, develop and specialty flags give 二级 in the first label
        // and 培育 特色 in the second.
        if (item.isIsSecondSubject()) {
            if (((TextView) helper.getView(R.id.item_university_fsx_text_name_type)).getText().length() > 0) {
                helper.setVisible(R.id.item_university_fsx_text_name_type1, true);
                helper.setText(R.id.item_university_fsx_text_name_type1, (((TextView) helper.getView(R.id.item_university_fsx_text_name_type1)).getText() + " 二级").trim());
            } else {
                helper.setVisible(R.id.item_university_fsx_text_name_type, true);
                helper.setText(R.id.item_university_fsx_text_name_type, "二级");
            }
        }
        if (item.isIsDevelopSubject()) {
            if (((TextView) helper.getView(R.id.item_university_fsx_text_name_type)).getText().length() > 0) {
                helper.setVisible(R.id.item_university_fsx_text_name_type1, true);
                helper.setText(R.id.item_university_fsx_text_name_type1, (((TextView) helper.getView(R.id.item_university_fsx_text_name_type1)).getText() + " 培育").trim());
            } else {
                helper.setVisible(R.id.item_university_fsx_text_name_type, true);
                helper.setText(R.id.item_university_fsx_text_name_type, "培育");
            }
        }
        if (item.isIsProvincialSubject()) {
            if (((TextView) helper.getView(R.id.item_university_fsx_text_name_type)).getText().length() > 0) {
                helper.setVisible(R.id.item_university_fsx_text_name_type1, true);
                helper.setText(R.id.item_university_fsx_text_name_type1, (((TextView) helper.getView(R.id.item_university_fsx_text_name_type1)).getText() + " 省级").trim());
            } else {
                helper.setVisible(R.id.item_university_fsx_text_name_type, true);
                helper.setText(R.id.item_university_fsx_text_name_type, "省级");
            }
        }
        if (item.isIsSpecialtySubject()) {
            if (((TextView) helper.getView(R.id.item_university_fsx_text_name_type)).getText().length() > 0) {
                helper.setVisible(R.id.item_university_fsx_text_name_type1, true);
                helper.setText(R.id.item_university_fsx_text_name_type1, (((TextView) helper.getView(R.id.item_university_fsx_text_name_type1)).getText() + " 特色").trim());
            } else {
                helper.setVisible(R.id.item_university_fsx_text_name_type, true);
                helper.setText(R.id.item_university_fsx_text_name_type, "特色");
            }
        }

    }
    /**
     * Returns the minimum score of the first entry whose year matches, or 未招生 when no entry
     * matches, the matching score is zero, or iterating throws, e.g. on a null list; the break
     * means later entries with the same year are ignored.
     */
    public String toMinScore(List<BirefProfessionFractionDto.MinScoreModelBean> minScoreModel,int year){
        String ms="未招生";
        try {
            for(BirefProfessionFractionDto.MinScoreModelBean m:minScoreModel){
                if (m.getYear()==year){
                    if (m.getMinScore()==0){
                        ms="未招生";
                    }else {
                        ms=m.getMinScore()+"";
                    }
                    break;
                }
            }
        }catch (Exception e){

        }
        return ms;
    }

}
