/*
 * Base for screens. onCreate sets mContext, then calls the four setup hooks in a fixed order, so
 * subclasses bind views only after the layout is set and start loading only after listeners exist.
 * The class also offers helpers for a toast, the screen width, the status-bar height and an
 * API-level check.
 */
package com.talsavel.youzy.jg01.UI.BaseActivity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

/**
 * 所有页面的基类：loadViewLayout → findViewById → setListener → processLogic
 */

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivityContext may return null; falling back to this keeps mContext usable before
        // any hook runs.
        mContext = getActivityContext() == null ? this : getActivityContext();
        loadViewLayout();
        findViewById();
        setListener();
        processLogic();
    }

    protected abstract void loadViewLayout();

    protected abstract void findViewById();

    protected abstract void setListener();

    protected abstract void processLogic();

    protected abstract boolean isCheckNetwork();

    protected abstract Context getActivityContext();

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected int getMobileWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    protected int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, so the height falls back
        // to 0.
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    protected boolean SdkApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
