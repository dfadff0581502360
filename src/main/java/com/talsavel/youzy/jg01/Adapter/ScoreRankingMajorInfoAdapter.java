/*
 * Binds score-to-ranking detail entries to quick-adapter rows, shading rows by position and
 * showing each entry's ranking and score as text.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.graphics.Color;

import com.talsavel.youzy.jg01.Entity.ScoreRanking.SameScore;
import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

//专业一分一段详情适配器
public class ScoreRankingMajorInfoAdapter extends BaseQuickAdapter<SameScore> {
    public ScoreRankingMajorInfoAdapter(int layoutResId, List<SameScore> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SameScore item) {
        // Same striping as the summary list: holder positions 1, 3, 5… turn grey. Both branches
        // set a colour so recycled rows never keep a stale one.
        if ((helper.getPosition() + 1) % 2 == 0) {
            helper.setBackgroundColor(R.id.item_score_ranking_major_layout, Color.parseColor("#f5f5f5"));
        } else {
            helper.setBackgroundColor(R.id.item_score_ranking_major_layout, Color.parseColor("#FFFFFF"));
        }

        helper.setText(R.id.item_score_ranking_major_wc, item.getCreatedRanking()+"");
        helper.setText(R.id.item_score_ranking_major_score, item.getScore() + "");

    }


}
