/*
 * Binds each intended major to a row with its name and level name, and reports delete taps through
 * removeListener, which the page sets; the adapter itself removes nothing.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.view.View;

import com.talsavel.youzy.jg01.Entity.User.MajorModel;
import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * 意向专业列表
 */
public class BkyxYxzySchoolAdapter extends BaseQuickAdapter<MajorModel> {
    private removeListener listener;

    public BkyxYxzySchoolAdapter(int layoutResId, List<MajorModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MajorModel item) {
        helper.setText(R.id.bkyx_yxzy_item_name, item.getName());
        helper.setText(R.id.bkyx_yxzy_item_level, item.getLevelName());
        helper.getView(R.id.bkyx_yxzy_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the position when clicked, so it reflects the row's place in the
                    // current layout, not the one at bind time.
                    listener.remove(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * While no listener is set, delete taps do nothing.
     */
    public void setListener(removeListener listener) {
        this.listener = listener;
    }

    public interface removeListener {
        void remove(int position);
    }
}
