/*
 * Fills school list rows from UniversityListDto. Each row gets a circular logo with a placeholder,
 * the Chinese name, a heat figure that getHeat builds from the hit count, and the level tags,
 * which are handed to a TagCloudView.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Entity.University.UniversityListDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.Widget.GlideCircleTransform;
import com.talsavel.youzy.jg01.Widget.TagCloudView.TagCloudView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class FindSchoolAdapter extends BaseQuickAdapter<UniversityListDto> {
    public FindSchoolAdapter(int layoutResId, List<UniversityListDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UniversityListDto item) {
        Glide.with(mContext).load(item.getLogo().getPictureUrl()).crossFade().
                placeholder(R.mipmap.find_school_bj).
                transform(new GlideCircleTransform(mContext)).into((ImageView) helper.getView(R.id.find_school_imageview_logo));
        helper.setText(R.id.find_school_textview_name,item.getCnName());
        // The hit count is prefixed with "热度:", so 123456 hits shows "热度:12.3万".
        helper.setText(R.id.find_school_textview_ramking,"热度:"+getHeat(item.getHits()));
        TagCloudView tagCloud_view = (TagCloudView)helper.getView(R.id.find_school_tagcloudview_label);
        tagCloud_view.setTags(item.getLevevs());
    }

    /**
     * 将点击量格式化为以“万”为单位、保留一位小数的文字
     */
    public String getHeat(int hits){
        // This default is returned as is if formatting throws.
        String s = "0.0万";
        try{
            // Integer division gives the whole number of units of ten thousand.
            int tenThousands = hits/10000;
            // The one decimal is the thousands digit of the remainder, truncated rather than
            // rounded. For example, 123456 gives 12 and 3456/1000 = 3, so "12.3万", and 9999 gives
            // "0.9万".
            int thousands = hits%10000/1000;
            s = tenThousands+"."+thousands+"万";
        }catch (Exception e){

        }
        return s;
    }
}
