/*
 * Binds each major-level score statistic to one row of a quick-adapter list. The library calls
 * convert once per visible row. convert shades the row by its position, then fills the text fields
 * from the item, and builds the ranking range through toTop.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.graphics.Color;

import com.talsavel.youzy.jg01.Entity.ScoreRanking.SameScoreSta;
import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

//专业一分一段适配器
public class ScoreRankingMajorAdapter extends BaseQuickAdapter<SameScoreSta> {
    public ScoreRankingMajorAdapter(int layoutResId, List<SameScoreSta> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SameScoreSta item) {
        // Rows alternate colours: a holder position of 1, 3, 5… gives an even (position+1), so the
        // row is grey. Positions 0, 2, 4… get white. The white branch is needed because recycled
        // views keep whatever colour they had before.
        if ((helper.getPosition()+1) % 2 == 0) {
            helper.setBackgroundColor(R.id.item_score_ranking_layout, Color.parseColor("#f5f5f5"));
        } else {
            helper.setBackgroundColor(R.id.item_score_ranking_layout, Color.parseColor("#FFFFFF"));
        }
        helper.setText(R.id.item_score_ranking_schoolname, item.getMajorName());
        helper.setText(R.id.item_score_ranking_wc, toTop(item));
        helper.setText(R.id.item_score_ranking_max, item.getMaxScore() + "");
        // The cast drops the fraction instead of rounding, so an average of 87.6 shows as 87.
        helper.setText(R.id.item_score_ranking_avg, (int) item.getAvgScore() + "");
        helper.setText(R.id.item_score_ranking_min, item.getMinScore() + "");
        helper.setText(R.id.item_score_ranking_num, item.getEnterNum() + "");
        helper.setText(R.id.item_score_ranking_xc, item.getMinDiff() + "");
    }

    /**
     * Builds a three-line cell with the max rank, a tilde line and the min rank, for example 1200,
     * then ~, then 3500.
     */
    public String toTop(SameScoreSta sameScoreSta) {

        return sameScoreSta.getMaxTop()+ "\n~\n" + sameScoreSta.getMinTop();
    }


}
