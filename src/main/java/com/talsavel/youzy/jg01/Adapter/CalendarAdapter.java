/*
 * Binds each calendar entry's title and date string into a list row.
 */
package com.talsavel.youzy.jg01.Adapter;

import com.talsavel.youzy.jg01.Entity.Calendar.CalendarDto;
import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/**
 * The row layout passed in must contain calendar_item_title and calendar_item_date.
 */
public class CalendarAdapter extends BaseQuickAdapter<CalendarDto> {
    public CalendarAdapter(int layoutResId, List<CalendarDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarDto item) {
        helper.setText(R.id.calendar_item_title, item.getTitle());
        helper.setText(R.id.calendar_item_date, item.getDate());
    }
}
