/*
 * Binds the user's saved majors to rows, showing the major name and its three pc values joined as
 * pc1>pc2>pc3.
 */
package com.talsavel.youzy.jg01.Adapter;

import com.talsavel.youzy.jg01.Entity.User.UserMajorSDto;
import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class UserMajorAdapter extends BaseQuickAdapter<UserMajorSDto> {
    public UserMajorAdapter(int layoutResId, List<UserMajorSDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMajorSDto item) {
        helper.setText(R.id.user_major_title,item.getMajorName());
        helper.setText(R.id.user_major_info,item.getPc1()+">"+item.getPc2()+">"+item.getPc3());

    }
}
