/*
 * Binds evaluation report entries to quick-adapter rows. Each row gets alias and time text, a
 * picture loaded by Glide, a score block shown only for non-zero scores, and a label marking the
 * report as full or basic.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Entity.E360.GetReportsByTypeAndUserIdOutput;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.Widget.LabelView1;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class UserEvaluationInfoListAdapter extends BaseQuickAdapter<GetReportsByTypeAndUserIdOutput> {
    public UserEvaluationInfoListAdapter(int layoutResId, List<GetReportsByTypeAndUserIdOutput> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetReportsByTypeAndUserIdOutput item) {

        // An empty type alias leaves the field blank. Otherwise a colon is appended, so "X" shows
        // as "X:". The alias must be non-null for equals to be called on it.
        helper.setText(R.id.item_e360_layout_list_type_alias, (item.getTypeLevelAlias().equals("") ? "" : (item.getTypeLevelAlias() + ":")));
        helper.setText(R.id.item_e360_layout_list_score_alias, item.getScoreLevelAlias());
        helper.setText(R.id.item_e360_layout_list_time, item.getCreationTime());

        // The load runs asynchronously. If it fails, find_school_bj is shown instead.
        Glide.with(mContext)
                .load(item.getPictureUrl())
                .error(R.mipmap.find_school_bj)//异常时候显示的图片
                .into((ImageView) helper.getView(R.id.item_e360_layout_list_image));


        // A score of exactly 0 hides the whole score block. The other branch sets visibility back
        // to true because recycled rows may arrive hidden.
        if (item.getScore() == 0) {
            helper.setVisible(R.id.item_e360_layout_list_layout, false);
        } else {
            helper.setText(R.id.item_e360_layout_list_score, item.getScore() + "");
            helper.setVisible(R.id.item_e360_layout_list_layout, true);

        }
        // Both branches set text and colour on the same label view. Full reports get the red ARGB
        // colour and basic reports get the teal one.
        if (item.isIsCheckAllReport()) {
            LabelView1 labelView = (LabelView1) helper.getView(R.id.item_e360_layout_list_labelView);
            labelView.setText("完整报告");
            labelView.setBgColor(0xFFE84C33);
        } else {

            LabelView1 labelView = (LabelView1) helper.getView(R.id.item_e360_layout_list_labelView);
            labelView.setText("基础报告");
            labelView.setBgColor(0xFF41C9B7);

        }


    }


}
