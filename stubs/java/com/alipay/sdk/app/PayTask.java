// Stand-in for Alipay's PayTask (billing is not rebuilt): pay() answers unpaid (resultStatus 4000, 订单支付失败) in the old demo format, unless a test called setNextPaid() first;
// then, as Alipay does, it first posts the order's out_trade_no to the order's notify_url.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
            notifyPaid(orderInfo);
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={4000};memo={订单支付失败};result={}";
    }

    /** Alipay's notice to the seller's server: a form post of out_trade_no to notify_url. */
    private static void notifyPaid(String orderInfo) {
        try {
            HttpURLConnection post = (HttpURLConnection) new URL(field(orderInfo, "notify_url")).openConnection();
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            OutputStream out = post.getOutputStream();
            out.write(("out_trade_no=" + URLEncoder.encode(field(orderInfo, "out_trade_no"), "UTF-8")).getBytes("UTF-8"));
            out.close();
            post.getResponseCode();
            post.disconnect();
        } catch (IOException e) {
            e.printStackTrace(); // the server missed the notice (Alipay would retry; the stand-in does not)
        }
    }

    /** The value of key="value" in the order info. */
    private static String field(String orderInfo, String key) {
        Matcher m = Pattern.compile("(?:^|&)" + key + "=\"([^\"]*)\"").matcher(orderInfo);
        return m.find() ? m.group(1) : "";
    }
}
