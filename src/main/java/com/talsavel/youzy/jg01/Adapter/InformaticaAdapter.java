/*
 * Fills news list rows from InformationListDto. Each row shows the cover picture (with a
 * placeholder while it loads), the title, the creation time cut to the text before its first
 * space, and the hit count as text.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Entity.Information.InformationListDto;
import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

public class InformaticaAdapter extends BaseQuickAdapter<InformationListDto> {
    public InformaticaAdapter(int layoutResId, List<InformationListDto> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, InformationListDto item) {
        Glide.with(mContext).load(item.getPicUrl()).crossFade().
                placeholder(R.mipmap.main_mini_m).
                into((ImageView) helper.getView(R.id.information_item_imageview));
        helper.setText(R.id.information_item_textview_title, item.getTitle());
        // split(" ")[0] keeps only the text before the first space, and a value with no space is
        // shown whole.
        helper.setText(R.id.information_item_textview_date, item.getCreationTime().split(" ")[0]);
        helper.setText(R.id.information_item_textview_hot,item.getHits()+"");
    }
}
