/*
 * Shows each campus photo entry as a thumbnail loaded by Glide into the row's image view,
 * alongside its introduction text.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Entity.School.CollegePhotoOutput;
import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class SchoolPhoneAdapter extends BaseQuickAdapter<CollegePhotoOutput>{
    public SchoolPhoneAdapter(int layoutResId, List<CollegePhotoOutput> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegePhotoOutput item) {
        // Glide.with takes the adapter's inherited mContext as the context the image load is tied
        // to.
        Glide.with(mContext).load(item.getThumbUrl()).into((ImageView) helper.getView(R.id.item_university_xyfc_image));
        helper.setText(R.id.item_university_xyfc_text_name,item.getIntroduction());
    }
}
