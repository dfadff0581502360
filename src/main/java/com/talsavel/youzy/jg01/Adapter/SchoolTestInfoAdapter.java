/*
 * Fills one row per admission year of a college with a striped background and the year, admission
 * count, highest and lowest score, line gap and rank interval. Every column except the line gap
 * goes through StringUtil.getStringtoZero, while the line gap is shown by plain string
 * concatenation.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.graphics.Color;

import com.talsavel.youzy.jg01.Entity.Account.CollegeFraction;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.Util.StringUtil;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SchoolTestInfoAdapter extends BaseQuickAdapter<CollegeFraction> {
    public SchoolTestInfoAdapter(int layoutResId, List<CollegeFraction> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeFraction item) {
        // Row index 0 gets #f9f9f9 and index 1 white.
        if ((helper.getPosition() + 1) % 2 == 0 ) {
            helper.setBackgroundColor(R.id.item_school_test_info_layout, Color.parseColor("#FFFFFF"));
        } else {
            helper.setBackgroundColor(R.id.item_school_test_info_layout, Color.parseColor("#f9f9f9"));
        }
        helper.setText(R.id.item_school_test_info_text_year, StringUtil.getStringtoZero(item.getYear()));//年份
        helper.setText(R.id.item_school_test_info_text_num,StringUtil.getStringtoZero(item.getEnterNum()));//录取数
        helper.setText(R.id.item_school_test_info_text_max,StringUtil.getStringtoZero(item.getMaxScore()));//最高分
        helper.setText(R.id.item_school_test_info_text_min,StringUtil.getStringtoZero(item.getMinScore()));//最低分
        // Concatenating with an empty string shows the raw value, so this column skips the
        // StringUtil conversion used for the others.
        helper.setText(R.id.item_school_test_info_text_line,item.getPoorLine()+"");//线差
        helper.setText(R.id.item_school_test_info_text_precedence,StringUtil.getStringtoZero(item.getRankingInterval()));//录取位次
    }
}
