/*
 * Binds each service package to a list row: a picture loaded with Glide, its name, type name,
 * price and purchase count.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Entity.Service.SerivcesDto;
import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * 服务包列表
 */
public class AcademicPlanningAdapter extends BaseQuickAdapter<SerivcesDto> {
    public AcademicPlanningAdapter(int layoutResId, List<SerivcesDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SerivcesDto item) {
        // The placeholder image shows while the picture loads, and crossFade fades the loaded
        // picture in.
        Glide.with(mContext).load(item.getPicUrl()).crossFade().placeholder(R.mipmap.main_mini_m)
                .into((ImageView) helper.getView(R.id.academic_planning_item_imageview));
        helper.setText(R.id.academic_planning_item_textview_name, item.getName());
        helper.setText(R.id.academic_planning_item_textview_type, item.getBigTypeName());
        // A real price of 0 falls back to the base price, so realPrice 0 with basePrice 299 shows
        // "¥299", while realPrice 199 shows "¥199".
        helper.setText(R.id.academic_planning_item_textview_price, "¥" + (item.getRealPrice() == 0 ? item.getBasePrice() : item.getRealPrice()));
        helper.setText(R.id.academic_planning_item_textview_count, item.getOrderCount() + "人已购买");
    }
}
