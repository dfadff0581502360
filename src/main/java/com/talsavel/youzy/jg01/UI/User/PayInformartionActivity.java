/*
 * Shows the payment outcome as a fragment chosen from the payType extra: PaySuccessFragment with
 * the serviceName argument on success, otherwise PayErrorFragment. The activity registers itself
 * with MyApplication's temporary-activity tracking when it is created and removes itself in
 * onDestroy.
 */
package com.talsavel.youzy.jg01.UI.User;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.talsavel.youzy.jg01.Fragment.PayFruit.PayErrorFragment;
import com.talsavel.youzy.jg01.Fragment.PayFruit.PaySuccessFragment;
import com.talsavel.youzy.jg01.MyApplication.MyApplication;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;

/**
 * 支付结果
 */
public class PayInformartionActivity extends BaseActivity {
    /**
     * Defaults to false when the extra is absent, which selects the error fragment.
     */
    private boolean payType;
    private String serviceName;

    @Override
    protected void loadViewLayout() {
        // Paired with finishTemActivity in onDestroy, so the tracking entry is added at creation
        // and released at destruction.
        MyApplication.getInstance().addTemActivity(this);
        setContentView(R.layout.activity_pay_informartion);
        payType = getIntent().getBooleanExtra("payType", false);
        serviceName = getIntent().getStringExtra("serviceName");
    }

    @Override
    protected void findViewById() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic() {
        Fragment fragment;
        if (payType) {
            fragment = new PaySuccessFragment();
            // Only the success fragment receives arguments; serviceName is null if the extra was
            // not set.
            Bundle bundle = new Bundle();
            bundle.putString("serviceName", serviceName);
            fragment.setArguments(bundle);
        } else {
            fragment = new PayErrorFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.pay_informartion_content, fragment).commit();
    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void onClick(View view) {
    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().finishTemActivity(this);
    }
}
