/*
 * Binds the user's saved colleges to rows. Each row gets a circular logo loaded by Glide, the
 * college name, a heat figure formatted by getHeat in units of ten thousand, and level tags taken
 * from a space-separated string.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Entity.User.UserSchoolListDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.Widget.GlideCircleTransform;
import com.talsavel.youzy.jg01.Widget.TagCloudView.TagCloudView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UserSchoolAdapter extends BaseQuickAdapter<UserSchoolListDto> {
    public UserSchoolAdapter(int layoutResId, List<UserSchoolListDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSchoolListDto item) {
        // The logo is cross-faded in and cropped to a circle by GlideCircleTransform. The
        // placeholder shows while it loads.
        Glide.with(mContext)
                .load(item.getLogoUrl())
                .crossFade()
                .placeholder(R.mipmap.find_school_bj)//加载中显示的图片
                .transform(new GlideCircleTransform(mContext))//圆形
                .into((ImageView) helper.getView(R.id.find_school_imageview_logo));
        helper.setText(R.id.find_school_textview_name, item.getCollegeName());
        helper.setText(R.id.find_school_textview_ramking, "热度:" + getHeat(item.getHits()));
        List<String> tag = new ArrayList<>();
        // An empty level gives an empty tag list, and the tag view is still reset with it.
        // Otherwise each space-separated word becomes one tag.
        if (item.getLevel().length() > 0) {
            String[] str = item.getLevel().split(" ");
            for (int i = 0; i < str.length; i++) {
                tag.add(str[i]);
            }
        }
        ((TagCloudView) helper.getView(R.id.find_school_tagcloudview_label)).setTags(tag);

    }

    //获取热度
    public String getHeat(int heat) {
        // The whole part is heat/10000 and the single decimal is the thousands digit, so the value
        // is truncated, not rounded. For example, 123456 gives 12 and 3456/1000 = 3, so the result
        // is "12.3万". Any value under 1000 gives "0.0万".
        String heatStr = "0.0" + "万";
        try {
            heatStr = (heat / 10000) + "." + (heat % 10000) / 1000 + "万";
        } catch (Exception e) {
            heatStr = "0.0" + "万";
        }

        return heatStr;
    }
}
