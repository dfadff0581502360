// Stand-in for Alipay's PayTask (billing is not rebuilt): pay() answers unpaid (resultStatus 4000, 订单支付失败) in the old demo format, unless a test called setNextPaid() first.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

public class PayTask {
    private static final AtomicBoolean NEXT_PAID = new AtomicBoolean(false);

    public PayTask(Activity activity) {
    }

    /**
     * Test-only hook: the next pay() call, and only that one, answers paid (resultStatus 9000,
     * echoing the order info); later calls answer unpaid again.
     */
    public static void setNextPaid() {
        NEXT_PAID.set(true);
    }

    /** Answers at once as {@code resultStatus={..};memo={..};result={..}} (the old Alipay format). */
    public String pay(String orderInfo, boolean showPayLoading) {
        if (NEXT_PAID.getAndSet(false)) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={4000};memo={订单支付失败};result={}";
    }
}
