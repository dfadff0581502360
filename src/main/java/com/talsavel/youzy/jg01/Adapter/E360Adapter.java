/*
 * Binds a list that mixes group headers and tests: a header item shows only its header text, other
 * items show the test's name, intro, tester count and picture.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Entity.E360.MyE360;
import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * 360测评分组列表：分组标题或测评
 */
public class E360Adapter extends BaseQuickAdapter<MyE360> {
    public E360Adapter(int layoutResId, List<MyE360> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyE360 item) {
        // Both visibilities are set on every bind because a recycled row may have shown the other
        // kind of item.
        helper.setVisible(R.id.item_e360_header, item.isHeader);
        helper.setVisible(R.id.item_e360_layout, !item.isHeader);
        if (item.isHeader) {
            helper.setText(R.id.item_e360_header, item.header);
        } else {
            helper.setText(R.id.item_e360_name, item.t.getName());
            helper.setText(R.id.item_e360_intro, item.t.getIntro());
            helper.setText(R.id.item_e360_num, item.t.getReportNum() + "人已测");
            // The error image replaces the picture when loading fails.
            Glide.with(mContext).load(item.t.getPicUrl()).error(R.mipmap.find_school_bj).into((ImageView) helper.getView(R.id.item_e360_image));
        }
    }
}
