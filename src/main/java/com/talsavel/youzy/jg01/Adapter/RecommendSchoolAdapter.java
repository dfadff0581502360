/*
 * Binds each recommended-college entry to a list row: the risk label picks the label's text color,
 * a selection flag toggles a marker view, and the remaining fields fill text views. The
 * probability fraction becomes a whole percentage through getGailv, while the minimum score, plan
 * count and gap pass through StringUtil helpers before display.
 */
package com.talsavel.youzy.jg01.Adapter;

import com.talsavel.youzy.jg01.Entity.Account.RecommendSchoolDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.Util.StringUtil;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class RecommendSchoolAdapter extends BaseQuickAdapter<RecommendSchoolDto> {

    public RecommendSchoolAdapter(int layoutResId, List<RecommendSchoolDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendSchoolDto item) {
        // Switching on a String throws NullPointerException when the label is null, so
        // getAdmissionProbability must return a value; any label outside these five cases leaves
        // the view's text color as it already was.
        switch (item.getAdmissionProbability()){
             case "风险极大":
                 helper.setTextColor(R.id.item_recommend_text_fx,0xffC0361F);
                 break;
             case "风险大":
                 helper.setTextColor(R.id.item_recommend_text_fx,0xffE85533);
                 break;
             case "风险适中":
                 helper.setTextColor(R.id.item_recommend_text_fx,0xffFF7800);
                 break;
             case "风险小":
                 helper.setTextColor(R.id.item_recommend_text_fx,0xffFF3E20);
                 break;
             case "风险极小":
                 helper.setTextColor(R.id.item_recommend_text_fx,0xff17B78F);
                 break;
        }
        // Visibility is set in both branches on every bind, so a recycled row never keeps the
        // marker of a previously selected item.
        if (item.isIsSelected()) {
            helper.setVisible(R.id.item_university_text_labelView, true);
        } else {
            helper.setVisible(R.id.item_university_text_labelView, false);
        }
        helper.setText(R.id.item_recommend_text_gl, getGailv(item.getProbability()));//概率
        helper.setText(R.id.item_recommend_text_fx, item.getAdmissionProbability());//风险
        helper.setText(R.id.item_recommend_text_sf, item.getProvicneName());//省份
        helper.setText(R.id.item_recommend_text_name, item.getCollegeName());//大学名称
        helper.setText(R.id.item_university_text_levevs,item.getLevel());//等级
        helper.setText(R.id.item_university_text_minscore, StringUtil.getStringtoZero(item.getMinScore()));//最低分
        helper.setText(R.id.item_university_text_plannum, StringUtil.getStringtoZero(item.getPlanNum()));//计划数
        helper.setText(R.id.item_university_text_xc, StringUtil.getChooseLevel(item.getChooseLevel()));//相差
    }

    //规划填报获取概率
    public String getGailv(double probability) {
        // Scales the fraction to percent and rounds half up to a whole number, e.g. 0.456 gives
        // 46% and 0.125 gives 13%.
        return Math.round(probability * 100) + "%";
    }

}
