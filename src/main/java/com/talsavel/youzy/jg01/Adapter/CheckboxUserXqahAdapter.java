/*
 * Shows tags as check boxes and keeps the tags the user has ticked in checkedList, which the page
 * reads through getCheckedList.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.talsavel.youzy.jg01.Entity.User.TagModel;
import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣爱好标签（多选）
 */
public class CheckboxUserXqahAdapter extends BaseQuickAdapter<TagModel> {
    private List<TagModel> checkedList = new ArrayList<>();

    public CheckboxUserXqahAdapter(int layoutResId, List<TagModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TagModel item) {
        CheckBox checkBox = (CheckBox) helper.getView(R.id.item_checkbox_user_xqah);
        // A recycled view still holds the listener of the item it showed before; removing it first
        // keeps setChecked below from adding or removing that old item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(item.getTagName());
        checkBox.setChecked(checkedList.contains(item));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedList.add(item);
                } else {
                    // Both remove and contains depend on TagModel's equals.
                    checkedList.remove(item);
                }
            }
        });
    }

    public List<TagModel> getCheckedList() {
        return checkedList;
    }
}
