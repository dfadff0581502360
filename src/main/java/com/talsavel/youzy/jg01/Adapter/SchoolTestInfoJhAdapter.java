/*
 * Binds a major's enrollment plan and three years of history (admission count, minimum score and
 * minimum rank) to a striped row. The history is copied and padded so the first three entries can
 * always be indexed without bounds checks. Every figure passes through StringUtil.getStringtoZero
 * before display.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.graphics.Color;

import com.talsavel.youzy.jg01.Entity.Account.ProfessionFraction;
import com.talsavel.youzy.jg01.Entity.Account.ProfessionHistoryData;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.Util.StringUtil;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SchoolTestInfoJhAdapter extends BaseQuickAdapter<ProfessionFraction> {

    public SchoolTestInfoJhAdapter(int layoutResId, List<ProfessionFraction> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfessionFraction item) {
        // Index 0 gets #f9f9f9, index 1 white.
        if ((helper.getPosition() + 1) % 2 == 0 ) {
            helper.setBackgroundColor(R.id.item_school_text_info_jh_layout, Color.parseColor("#FFFFFF"));
        } else {
            helper.setBackgroundColor(R.id.item_school_text_info_jh_layout, Color.parseColor("#f9f9f9"));
        }
        // Copying keeps the padding below from adding blank entries to the item's own history
        // list; a null history makes the ArrayList constructor throw NullPointerException.
        List<ProfessionHistoryData> history = new ArrayList<>(item.getProfessionHistory());
        while (history.size() < 3) history.add(new ProfessionHistoryData());//不足三年的补空年份,显示为-
        helper.setText(R.id.item_school_text_info_jh_name,item.getProfessionName());//名称
        helper.setText(R.id.item_school_text_info_jh_plan,StringUtil.getStringtoZero(item.getNewEnrollmentPlan()));//计划数
        // Only indices 0 to 2 are read, so a fourth year is never shown; with a single year of
        // history, the second and third columns come from the two padded blank entries.
        helper.setText(R.id.item_school_text_info_jh_enter1,StringUtil.getStringtoZero(history.get(0).getEnterNum()));//第一年的录取数
        helper.setText(R.id.item_school_text_info_jh_enter2,StringUtil.getStringtoZero(history.get(1).getEnterNum()));//第二年的录取数
        helper.setText(R.id.item_school_text_info_jh_enter3,StringUtil.getStringtoZero(history.get(2).getEnterNum()));//第三年的录取数
        helper.setText(R.id.item_school_text_info_jh_minscore1,StringUtil.getStringtoZero(history.get(0).getMinScore()));//第一年的最低分
        helper.setText(R.id.item_school_text_info_jh_minscore2,StringUtil.getStringtoZero(history.get(1).getMinScore()));//第二年的最低分
        helper.setText(R.id.item_school_text_info_jh_minscore3,StringUtil.getStringtoZero(history.get(2).getMinScore()));//第三年的最低分
        helper.setText(R.id.item_school_text_info_jh_minlow1,StringUtil.getStringtoZero(history.get(0).getMinLowRank()));//第一年的最小位次
        helper.setText(R.id.item_school_text_info_jh_minlow2,StringUtil.getStringtoZero(history.get(1).getMinLowRank()));//第二年的最小位次
        helper.setText(R.id.item_school_text_info_jh_minlow3,StringUtil.getStringtoZero(history.get(2).getMinLowRank()));//第三年的最小位次
    }
}
