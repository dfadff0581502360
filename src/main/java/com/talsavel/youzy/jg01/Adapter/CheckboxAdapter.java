/*
 * Shows string options as check boxes whose checked state lives in a position-keyed map rather
 * than in the data.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.widget.CheckBox;

import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多选格子, 勾选状态由页面在点击时切换并记入getIsSelected()
 */
public class CheckboxAdapter extends BaseQuickAdapter<String> {
    /**
     * Keys are data positions; a missing key counts as unchecked.
     */
    private Map<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();

    public CheckboxAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CheckBox checkBox = (CheckBox) helper.getView(R.id.checkbox_item);
        checkBox.setText(item);
        // Boolean.TRUE.equals treats absent and false entries alike as unchecked, without unboxing
        // a null.
        checkBox.setChecked(Boolean.TRUE.equals(getIsSelected().get(helper.getLayoutPosition())));
    }

    public Map<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    //勾选逗号分隔的已选项
    public void existence(String str) {
        // str must not be null; each comma-separated piece must match an option exactly, so with
        // data ["A","B","C"] and "A,C" positions 0 and 2 become true and 1 false.
        String[] items = str.split(",");
        for (int i = 0; i < getData().size(); i++) {
            getIsSelected().put(i, false);
            for (String item : items) {
                if (getData().get(i).equals(item)) {
                    getIsSelected().put(i, true);
                }
            }
        }
        notifyDataSetChanged();
    }
}
