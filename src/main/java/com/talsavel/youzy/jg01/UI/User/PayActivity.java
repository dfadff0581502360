/*
 * Shows a checkout screen for one service whose name, prices, id and business type arrive as
 * Intent extras, and pays for it through the Alipay SDK. loadViewLayout reads the extras,
 * registers a broadcast receiver and registers the WeChat app id. processLogic then fixes payPrice
 * from the two prices. An Alipay tap validates the phone field, asks the server for an order
 * number in SendSubmit, and pay signs the order and runs PayTask on a worker thread. The worker
 * posts the outcome to mHandler, which opens a report page for business types 10 to 15 and a
 * result screen otherwise. onDestroy unregisters the receiver.
 */
package com.talsavel.youzy.jg01.UI.User;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.MyApplication.MyApplication;
import com.talsavel.youzy.jg01.Pay.Alipay;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.UI.AcademicEvaluation.E360WebviewdetailActivity;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.UserUtil;
import com.talsavel.youzy.jg01.Util.payutil.PayResult;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 支付页面
 */
public class PayActivity extends BaseActivity {

    /**
     * View fields are assigned in findViewById, so processLogic and setListener depend on it
     * having run first.
     */
    LinearLayout payinfolayoutweixin;
    LinearLayout payinfolayoutzhifubao;

    TextView payinfotextviewbaseprice;
    TextView payinfotextviewrealprice;
    TextView payinfotextviewservicename;
    EditText payinfotextviewusername;
    private LinearLayout payInfoLayoutRealprice;
    private Intent intent;
    private mypayReceiver mypayReceiver;
    private String serviceName, businessType;
    private double basePrice;
    private double realPrice;
    private int serviceId;
    /**
     * Amount actually charged, chosen in processLogic: the real price when one is set and differs,
     * else the base price.
     */
    private double payPrice;

    @Override
    protected void loadViewLayout() {
        // Joins the application's list of temporary activities; onDestroy removes it again with
        // finishTemActivity.
        MyApplication.getInstance().addTemActivity(this);
        setContentView(R.layout.activity_pay);
        intent = getIntent();
        serviceName = intent.getStringExtra("serviceName"); // 服务名称
        // Missing price extras default to 0, which processLogic treats as "no discount" for
        // realPrice.
        basePrice = intent.getDoubleExtra("BasePrice", 0);  // 原价
        realPrice = intent.getDoubleExtra("RealPrice", 0);  // 现价
        serviceId = intent.getIntExtra("serviceId", 0);     // 产品id
        // Parsed with Integer.parseInt in SendSubmit and mHandler, so a missing or non-numeric
        // extra throws a NumberFormatException there.
        businessType = intent.getStringExtra("BusinessType");           // 非会员种类

        mypayReceiver = new mypayReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talsavel.youzy.pay.type");
        registerReceiver(mypayReceiver, intentFilter);

        // The WeChat app id comes from the store's app config, so the config is fetched first when
        // it has not been loaded yet. msgApi is already usable here because field initializers run
        // at construction.
        if (Lists.AppConfig == null) {
            Lists.getAppConfig(Constant.StoreId, new Lists.AppConfigListen() {
                @Override
                public void onSuccess() {

                    msgApi.registerApp(Lists.AppConfig.getWeixinAppId());

                    mypayReceiver = new mypayReceiver();
                }

                @Override
                public void onError() {
                    Toast.makeText(mContext, "获取机构配置失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            msgApi.registerApp(Lists.AppConfig.getWeixinAppId());
        }

    }

    /**
     * Turns a payment result broadcast into a toast. A missing "Code" extra defaults to -2 and
     * shows the cancel message, and codes other than 0, -1 and -2 are ignored.
     */
    public class mypayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.talsavel.youzy.pay.type")) {
                switch (intent.getIntExtra("Code", -2)) {
                    case 0:
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        break;
                    case -1:
                        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case -2:
                        Toast.makeText(PayActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }
    }


    @Override
    protected void findViewById() {
        payInfoLayoutRealprice = (LinearLayout) findViewById(R.id.pay_info_layout_realprice);
        payinfotextviewusername = (EditText) findViewById(R.id.pay_info_textview_username);
        payinfotextviewservicename = (TextView) findViewById(R.id.pay_info_textview_servicename);
        payinfotextviewbaseprice = (TextView) findViewById(R.id.pay_info_textview_baseprice);
        payinfotextviewrealprice = (TextView) findViewById(R.id.pay_info_textview_realprice);
        payinfolayoutweixin = (LinearLayout) findViewById(R.id.pay_info_layout_weixin);
        payinfolayoutzhifubao = (LinearLayout) findViewById(R.id.pay_info_layout_zhifubao);

    }

    @Override
    protected void setListener() {
        payinfolayoutweixin.setOnClickListener(this);
        payinfolayoutzhifubao.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // Prefills the phone field with the logged-in username. When nobody is logged in it is
        // left empty, so the isvipMobile check in onClick fails until the user types a number.
        payinfotextviewusername.setText(Constant.isLogin ? Constant.user.getUsername() : "");
        payinfotextviewservicename.setText(serviceName);
        // Example: base 199 and real 0, or real 199, shows only ¥ 199.0 and charges 199. Base 199
        // and real 99 shows both lines and charges 99.
        if (realPrice == 0 || realPrice == basePrice) {
            payinfotextviewbaseprice.setText("¥ " + basePrice);
            payInfoLayoutRealprice.setVisibility(View.GONE);
            payPrice= basePrice;
        }else {
            payInfoLayoutRealprice.setVisibility(View.VISIBLE);
            payinfotextviewbaseprice.setText("¥ " + basePrice);
            payinfotextviewrealprice.setText("¥ " + realPrice);
            payPrice= realPrice;
        }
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_info_layout_weixin:
                // Only the Alipay option starts a payment; the WeChat option just shows this
                // notice.
                Toast.makeText(mContext,"目前不支持微信支付",Toast.LENGTH_SHORT).show();
                break;
            case R.id.pay_info_layout_zhifubao:
                // isFastDoubleClick drops rapid repeat taps so one click does not create two
                // server orders.
                if (!UserUtil.isFastDoubleClick()) {
                    if (UserUtil.isvipMobile(payinfotextviewusername.getText().toString()))
                        SendSubmit(payPrice);
                    else
                        Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    public void back(View view) {
        finish();
    }

    /**
     * Created at construction with this activity as context, before any lifecycle method runs.
     */
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

    /**
     * Asks the server to create an order for this service and user, sending user id 0 when not
     * logged in. The returned trade number is handed to pay.
     */
    public void SendSubmit(final double pice) {
        HttpData.getInstance().HttpDataPayment(Integer.parseInt(businessType), Integer.parseInt(Constant.StoreId),
                Constant.isLogin ? Constant.user.getId() : 0, pice,
                1, 0, "" + serviceId, 0,
                payinfotextviewusername.getText().toString(), new ProgressSubscriber<>(new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String trade) {
                try {
                    // For this exact phone string the Alipay amount is the fixed "0.01". Otherwise
                    // the double is turned into text, so 99 becomes "99.0", while the server order
                    // still carries pice.
                    if (payinfotextviewusername.getText().toString().equals("13000000000"))
                        pay("0.01", serviceName, trade);
                    else
                        pay("" + pice, serviceName, trade);
                } catch (Exception e) {
                    // A failure while building or signing the order is only printed, so the user
                    // sees no message in that case.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "获取订单失败!请检查网络后重试", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

            @Override
            public void onCompleted() {
            }
        }, mContext));
    }

    /**
     * Created on the thread that builds the activity, so the results that payRunnable posts from
     * its worker thread are handled here, where starting activities and showing toasts is allowed.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Case 1 carries the raw string from PayTask.pay; the status code is taken
                    // from it by PayResult.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (Integer.parseInt(businessType) >= Integer.parseInt("10") && Integer.parseInt(businessType) <= Integer.parseInt("15"))
                            getCompleteReportUrl();
                        else {
                            Intent intent = new Intent(PayActivity.this, PayInformartionActivity.class);
                            intent.putExtra("payType", true);
                            intent.putExtra("serviceName", serviceName);
                            startActivity(intent);
                        }

                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(PayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else if (TextUtils.equals(resultStatus, "6001")) {

                            // Status 6001 is treated as a user cancel and only shows a toast,
                            // without leaving this screen.
                            Toast.makeText(PayActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败
                            Intent intent = new Intent(PayActivity.this, PayInformartionActivity.class);
                            intent.putExtra("payType", false);
                            intent.putExtra("serviceName", serviceName);
                            startActivity(intent);
                        }
                    }

                    break;
                case 2:
                    // Case 2 just displays whatever object the message carries.
                    Toast.makeText(PayActivity.this,
                            "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * call alipay sdk pay. 调用SDK支付
     */
    public void pay(String payPrice, String payName, String trade) {
        // Builds the unsigned order string from the item name, a fixed customer-service note, the
        // amount text and the server's trade number. The signature is computed over exactly this
        // string, so it must not change after signing.
        String orderInfo = Alipay.getOrderInfo(payName, "有什么疑问!请及时联系客服", payPrice, trade);

        // If encoding fails, the catch leaves sign unencoded and payment continues with it.
        String sign = Alipay.sign(orderInfo);
        try {
            /**
             * 仅需对sign 做URL编码
             */
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + Alipay.getSignType();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Hands the result to the UI thread as message 1, since the worker thread must not
                // touch views.
                mHandler.sendMessage(msg);
            }
        };

        try {
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for this service's report link. On success it closes the activities
     * MyApplication tracks and opens the link in the web view screen. Errors are silently ignored,
     * so after a successful payment the user stays on this screen.
     */
    public void getCompleteReportUrl() {
        HttpData.getInstance().getCompleteReportUrl(Integer.parseInt(businessType), serviceId, Integer.parseInt(Constant.StoreId),
                new ProgressSubscriber<>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String url) {
                        MyApplication.getInstance().exitActivitys();
                        Intent intent = new Intent(mContext, E360WebviewdetailActivity.class);
                        intent.putExtra("isLink", true);
                        intent.putExtra("url", url);
                        intent.putExtra("isAll", true);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }, this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Wrapped in try because unregisterReceiver throws if the given receiver is not
            // currently registered; the exception is only printed.
            unregisterReceiver(mypayReceiver);
            MyApplication.getInstance().finishTemActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
