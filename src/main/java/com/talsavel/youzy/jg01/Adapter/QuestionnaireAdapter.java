/*
 * Binds each questionnaire to a row with its name, question count, description and picture. The
 * row layout passed to the constructor must contain each view id used in convert.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Entity.Questionnaire.QuestionnaireListDto;
import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * 学业问卷列表
 */
public class QuestionnaireAdapter extends BaseQuickAdapter<QuestionnaireListDto> {
    public QuestionnaireAdapter(int layoutResId, List<QuestionnaireListDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionnaireListDto item) {
        helper.setText(R.id.item_questionnaire_name, item.getName());
        // e.g. 20 questions show "共20题".
        helper.setText(R.id.item_questionnaire_count, "共" + item.getQuestionCount() + "题");
        helper.setText(R.id.item_questionnaire_description, item.getDescription());
        // The error image is shown when the picture cannot be loaded.
        Glide.with(mContext).load(item.getPictureUrl()).error(R.mipmap.find_school_bj).into((ImageView) helper.getView(R.id.item_questionnaire_image));
    }
}
