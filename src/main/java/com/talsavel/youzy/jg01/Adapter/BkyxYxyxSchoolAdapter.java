/*
 * Binds each intended college to a row with a circular logo, name, heat and level tags, and
 * reports delete taps through removeListener. The page sets the listener; the adapter only passes
 * it the row position and removes nothing itself.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Entity.User.CollegeOutput;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.Widget.GlideCircleTransform;
import com.talsavel.youzy.jg01.Widget.TagCloudView.TagCloudView;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * 意向院校列表
 */
public class BkyxYxyxSchoolAdapter extends BaseQuickAdapter<CollegeOutput> {
    private removeListener listener;

    public BkyxYxyxSchoolAdapter(int layoutResId, List<CollegeOutput> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CollegeOutput item) {
        Glide.with(mContext).load(item.getLogo().getPictureUrl()).crossFade()
                .placeholder(R.mipmap.find_school_bj)
                .transform(new GlideCircleTransform(mContext)).into((ImageView) helper.getView(R.id.bkyx_yxyx_item_logo));
        helper.setText(R.id.bkyx_yxyx_item_name, item.getCnName());
        // Shows hits in units of ten thousand with one truncated decimal: 123456 gives
        // 123456/10000 = 12 and 3456/1000 = 3, so "热度:12.3万".
        helper.setText(R.id.bkyx_yxyx_item_heat, "热度:" + (item.getHits() / 10000) + "." + (item.getHits() % 10000) / 1000 + "万");
        ((TagCloudView) helper.getView(R.id.bkyx_yxyx_item_levels)).setTags(item.getLevevs());
        helper.getView(R.id.bkyx_yxyx_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, not captured at bind time, so it
                    // reflects the row's place in the current layout after earlier removals.
                    listener.remove(helper.getLayoutPosition());
                }
            }
        });
    }

    public void setListener(removeListener listener) {
        this.listener = listener;
    }

    public interface removeListener {
        /**
         * Receives the layout position of the row whose delete button was tapped.
         */
        void remove(int position);
    }
}
