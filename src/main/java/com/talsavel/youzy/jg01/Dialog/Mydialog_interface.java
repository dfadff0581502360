/*
 * Turns button clicks into two abstract callbacks. Subclasses implement onMyyes and onMyno, and
 * yes() and no() hand out listeners that forward each click to them.
 */
package com.talsavel.youzy.jg01.Dialog;

import android.view.View;

/**
 * 对话框按钮回调
 */
public abstract class Mydialog_interface {

    /**
     * 点击确定
     */
    public abstract void onMyyes();

    /**
     * 点击取消
     */
    public abstract void onMyno();

    /**
     * 确定按钮的点击监听
     */
    public View.OnClickListener yes() {
        // Each call builds a new listener, and every such listener calls back into this same
        // instance.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMyyes();
            }
        };
    }

    /**
     * 取消按钮的点击监听
     */
    public View.OnClickListener no() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMyno();
            }
        };
    }
}
