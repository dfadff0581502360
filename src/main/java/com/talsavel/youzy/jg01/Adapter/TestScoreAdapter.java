/*
 * Binds each user test score to one row with a single summary line.
 */
package com.talsavel.youzy.jg01.Adapter;

import com.talsavel.youzy.jg01.Entity.User.UserTestScore;
import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class TestScoreAdapter extends BaseQuickAdapter<UserTestScore> {
    public TestScoreAdapter(int layoutResId, List<UserTestScore> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTestScore item) {
        // Joins grade, type, a 总分 label and the total, with two spaces between each part.
        helper.setText(R.id.xyxx_pscj_item_text_name,item.getGrade()+"  "+item.getType()+"  "+"总分  "+item.getTotal());
    }
}
