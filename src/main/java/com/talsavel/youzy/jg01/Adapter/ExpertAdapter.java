/*
 * Fills expert list rows. Each ExpertListDto supplies a circular photo, a name, its first
 * specialty, years of experience and a star rating. The base adapter calls convert once for each
 * row it binds.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Entity.Expert.ExpertListDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.Widget.GlideCircleTransform;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class ExpertAdapter extends BaseQuickAdapter<ExpertListDto> {
    public ExpertAdapter(int layoutResId, List<ExpertListDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertListDto item) {
        // The placeholder shows while the photo loads, and GlideCircleTransform crops the loaded
        // image to a circle before it is put in the row's ImageView.
        Glide.with(mContext).load(item.getPicUrl()).crossFade().
                placeholder(R.mipmap.touxiag_bj).
                transform(new GlideCircleTransform(mContext)).into((ImageView) helper.getView(R.id.expert_item_imageview));
        helper.setText(R.id.expert_item_textview_name,item.getName());
        helper.setText(R.id.expert_item_textview_label,item.getSpecialty1());
        // An empty experience string shows as "1年经验". Any other value gets the suffix appended, so
        // "3" becomes "3年经验".
        helper.setText(R.id.expert_item_textview_hot,"".equals(item.getExpierences())?"1年经验":item.getExpierences()+"年经验");
        ((RatingBar)helper.getView(R.id.expert_item_ratingBar)).setRating(item.getStars());
    }
}
