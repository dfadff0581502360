// Stand-in for AlertView 1.0.x (library not served by any registry): a dialog with the title, message, one button per destructive/other entry and a cancel button.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    private static final int CANCELPOSITION = -1;

    public enum Style {
        ActionSheet, Alert
    }

    private final Dialog dialog;
    private final OnItemClickListener listener;

    /**
     * Buttons are numbered like the library's: the destructive entries first, then the others
     * (0, 1, ...); cancel answers {@link #CANCELPOSITION}.
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (14 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (title != null) root.addView(text(context, title, pad, 13, Color.GRAY, true));
        if (msg != null) root.addView(text(context, msg, pad, 13, Color.GRAY, false));

        List<String> items = new ArrayList<>();
        if (destructive != null) items.addAll(Arrays.asList(destructive));
        int destructiveCount = items.size();
        if (others != null) items.addAll(Arrays.asList(others));
        for (int i = 0; i < items.size(); i++) {
            TextView b = text(context, items.get(i), pad, 17, i < destructiveCount ? Color.RED : Color.rgb(0, 122, 255), false);
            final int position = i;
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(position);
                }
            });
            root.addView(b);
        }
        if (cancel != null) {
            TextView b = text(context, cancel, pad, 17, Color.rgb(0, 122, 255), true);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(CANCELPOSITION);
                }
            });
            root.addView(b);
        }
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(style == Style.ActionSheet ? Gravity.BOTTOM : Gravity.CENTER);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView text(Context context, String s, int pad, int sizeSp, int color, boolean bold) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setGravity(Gravity.CENTER);
        t.setPadding(pad, pad, pad, pad);
        t.setTextSize(sizeSp);
        t.setTextColor(color);
        if (bold) t.setTypeface(Typeface.DEFAULT_BOLD);
        t.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return t;
    }

    private void click(int position) {
        dialog.dismiss();
        if (listener != null) listener.onItemClick(this, position);
    }

    public void show() {
        dialog.show();
    }
}
