/*
 * Binds each QuestionAnswer to a list row by putting its answer text into the
 * item_evaluation_title view; the base adapter supplies the layout, the data and the view lookup.
 */
package com.talsavel.youzy.jg01.Adapter;

import com.talsavel.youzy.jg01.Entity.E360.QuestionAnswer;
import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class EvaluationDaAnAdapter extends BaseQuickAdapter<QuestionAnswer> {
    public EvaluationDaAnAdapter(int layoutResId, List<QuestionAnswer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAnswer item) {
        helper.setText(R.id.item_evaluation_title,item.getAnswer());
    }
}
