/*
 * Lists colleges with admission statistics: rank range, highest, average and lowest score,
 * admission count and score gap. The rows are striped opposite to the other adapters, and toTop
 * formats the rank range.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.graphics.Color;

import com.talsavel.youzy.jg01.Entity.ScoreRanking.SameScoreSta;
import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class ScoreRankingAdapter extends BaseQuickAdapter<SameScoreSta>{
    public ScoreRankingAdapter(int layoutResId, List<SameScoreSta> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SameScoreSta item) {
        // Here index 0 gets white and index 1 #f5f5f5.
        if ((helper.getPosition() + 1) % 2 == 0 ) {
            helper.setBackgroundColor(R.id.item_score_ranking_layout, Color.parseColor("#f5f5f5"));
        } else {
            helper.setBackgroundColor(R.id.item_score_ranking_layout, Color.parseColor("#FFFFFF"));
        }
        helper.setText(R.id.item_score_ranking_schoolname,item.getCollegeName());
        helper.setText(R.id.item_score_ranking_wc,toTop(item));//位次
        helper.setText(R.id.item_score_ranking_max,item.getMaxScore()+"");//最高分
        // The cast truncates toward zero rather than rounding, e.g. 612.8 shows as 612.
        helper.setText(R.id.item_score_ranking_avg,((int)item.getAvgScore())+"");//平均分
        helper.setText(R.id.item_score_ranking_min,item.getMinScore()+"");//最低分
        helper.setText(R.id.item_score_ranking_num,item.getEnterNum()+"");//录取数
        helper.setText(R.id.item_score_ranking_xc,item.getMinDiff()+"");//相差
    }
    /**
     * Stacks the two ranks on three lines with ~ between them, e.g. 1200 and 1500 give 1200, ~ and
     * 1500 on separate lines.
     */
    public String toTop(SameScoreSta item){
        return item.getMaxTop()+"\n~\n"+item.getMinTop();
    }
}
