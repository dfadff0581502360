/*
 * Shows an evaluation report in a WebView. The report URL either comes straight from the intent
 * (isLink) or comes back from the server after initDate posts the collected answers. Intent extras
 * fill uri, price, isAll, ReportId and id, and a successful save overwrites the first four with
 * the server's values. The pay button is hidden when the report is complete or free; tapping it
 * hands the report id and price to PayActivity and closes this screen. The progress view shows
 * loading until the page reaches 100%, and each of its two error states has a retry that either
 * reloads uri or resubmits the answers.
 */
package com.talsavel.youzy.jg01.UI.AcademicEvaluation;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.E360.SaveResultOutput;
import com.talsavel.youzy.jg01.Entity.E360.SaveResultsInput;
import com.talsavel.youzy.jg01.MyApplication.MyApplication;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.UI.User.PayActivity;
import com.talsavel.youzy.jg01.Util.StringUtil;
import com.talsavel.youzy.jg01.Util.sysUtil;
import com.talsavel.youzy.jg01.Widget.text.MyTextView;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import rx.Observer;

public class E360WebviewdetailActivity extends BaseActivity {
    /**
     * Appended to the app's private files directory to form the WebView database path.
     */
    private static final String APP_CACAHE_DIRNAME = "/webcache";
    /**
     * Latest report URL: it starts as the "url" extra, is replaced by the server's return URL, and
     * is rewritten on every in-page navigation, so toError's retry reloads the page last shown.
     */
    String uri = "";
    String title = "测评报告详情";
    String Answer = "";
    String Answer2 = "";
    private LinearLayout e360WebviewButtonLayout;
    private TextView e360WebviewButton;
    private WebView e360WebviewWebview;
    private ProgressActivity e360WebviewProgress;
    private MyTextView e360WebviewTitle;
    /**
     * Sent to PayActivity as serviceId; defaults to 0 and is overwritten by the save response.
     */
    private int ReportId;
    private boolean isLink;
    /**
     * Together with price == 0, hides the pay button.
     */
    private boolean isAll;
    /**
     * Evaluation type, default 1; sent as the save request's type and mapped to the payment
     * service name and business type.
     */
    private int id;
    /**
     * Defaults to 5 when the "Price" extra is absent; a value of 0 hides the pay button.
     */
    private  double price ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Paired with finishTemActivity in onDestroy, so the activity leaves the application's
        // temporary list when it is destroyed.
        MyApplication.getInstance().addTemActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().finishTemActivity(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_e360_webviewdetail);
        Intent barIntent = getIntent();
        isLink = barIntent.getBooleanExtra("isLink", false);
        isAll = barIntent.getBooleanExtra("isAll", false);
        ReportId = barIntent.getIntExtra("ReportId", 0);
        uri = barIntent.getStringExtra("url");
        // getStringExtra yields null for a missing key, so Answer and Answer2 are null unless the
        // test screen supplied them.
        Answer = barIntent.getStringExtra("Answer");
        id = barIntent.getIntExtra("id", 1);

        Answer2 = barIntent.getStringExtra("Answer2");

        price = barIntent.getDoubleExtra("Price", 5);
    }

    @Override
    protected void findViewById() {
        e360WebviewTitle = (MyTextView) findViewById(R.id.e360_webview_title);
        e360WebviewProgress = (ProgressActivity) findViewById(R.id.e360_webview_progress);
        e360WebviewWebview = (WebView) findViewById(R.id.e360_webview_webview);
        e360WebviewButtonLayout = (LinearLayout) findViewById(R.id.e360_webview_button_layout);
        e360WebviewButton = (TextView) findViewById(R.id.e360_webview_button);
        // Uses the price read in loadViewLayout, so that must run first; a double concatenates
        // with a decimal, e.g. price 5 gives "支付¥5.0 查看完整报告".
        e360WebviewButton.setText("支付¥"+price+" 查看完整报告");

    }

    @Override
    protected void setListener() {
        e360WebviewButton.setOnClickListener(this);
        // Loading stays visible until onProgressChanged reaches 100 or an error state replaces it.
        e360WebviewProgress.showLoading();
        e360WebviewTitle.setText(title);

        WebSettings settings = e360WebviewWebview.getSettings();
        // 设置WebView属性，能够执行Javascript脚本

        settings.setCacheMode(WebSettings.LOAD_DEFAULT); //设置成默认缓存模式
        settings.setDomStorageEnabled(true);//DOM storage API 功能

        settings.setDatabaseEnabled(true);//数据库存储API 功能

        // For example, files dir "/data/.../files" gives "/data/.../files/webcache".
        String cacheDirPath = getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;

        settings.setDatabasePath(cacheDirPath);//数据库路径
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        e360WebviewWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link followed inside the page is normalised by urlEvaluationFormat,
                // remembered in uri, and loaded in this same WebView; returning true suppresses
                // the default handling.
                uri = sysUtil.urlEvaluationFormat(url);

                Log.i("url", uri);
                view.loadUrl(sysUtil.urlEvaluationFormat(url));
                return true;
            }
        });
        e360WebviewWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                                long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                // Grants twice the requested size, e.g. an estimated 1 MB gives a 2 MB quota.
                quotaUpdater.updateQuota(estimatedSize * 2);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The network is checked only once loading completes; with no active network, the
                // error view with a reload retry is shown instead of the page.
                if (newProgress == 100) {
                    if(isNetworkConnected()){
                        e360WebviewProgress.showContent();
                    }else {
                        toError();
                    }

                }
            }

            @Override
            public void onReceivedTitle(WebView view, String titles) {
                super.onReceivedTitle(view, titles);
            }
        });


    }
    /**
     * 判断网络是否连接
     */
    public boolean isNetworkConnected() {
        // Returns false when there is no active network; a network that is still connecting counts
        // as connected.
        ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isConnectedOrConnecting();
        }
        return false;
    }
    @Override
    protected void processLogic() {
        // Visibility uses the intent values first; on the save path, onNext applies the same rule
        // again with the server's values.
        if (isAll||price==0) {
            e360WebviewButtonLayout.setVisibility(View.GONE);
        } else {
            e360WebviewButtonLayout.setVisibility(View.VISIBLE);

        }
        // Link mode loads the given URL directly; otherwise the answers must be saved before any
        // report URL exists.
        if (isLink) {
            e360WebviewWebview.loadUrl(sysUtil.urlEvaluationFormat(uri));
        } else {
            initDate();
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.e360_webview_button:
                // The service name and business type are derived from the evaluation type, the
                // price is sent as the base price, and ReportId as the service id; finish() means
                // returning from payment does not land back here.
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("serviceName", StringUtil.getServiceName(id));
                intent.putExtra("BasePrice", price);
                intent.putExtra("serviceId", ReportId);
                intent.putExtra("BusinessType", StringUtil.getBusinessType(id));
                startActivity(intent);
                finish();
                break;
        }
    }

    public void initDate() {
        SaveResultsInput saveResultsInput = new SaveResultsInput();
        // parseInt throws NumberFormatException if Constant.StoreId is not numeric; userId is 0
        // for a guest.
        saveResultsInput.setStoreId(Integer.parseInt(Constant.StoreId));
        saveResultsInput.setType(id);
        saveResultsInput.setAnswer(Answer);
        saveResultsInput.setAnswer2(Answer2);
        saveResultsInput.setUserId(Constant.isLogin ? Constant.user.getId() : 0);
        HttpData.getInstance().HttpSaveResults(saveResultsInput, new Observer<SaveResultOutput>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // A failed save shows the error view, whose retry calls initDate again and resends
                // the same answers.
                toEmpty();
                e.printStackTrace();

            }

            @Override
            public void onNext(SaveResultOutput saveResultOutputs) {
                // The server's reply overrides the intent values; storing uri also lets toError's
                // retry reload this report.
                isAll = saveResultOutputs.isIsCompleteReport();
                price = saveResultOutputs.getPrice();
                ReportId = saveResultOutputs.getId();
                uri = saveResultOutputs.getReturnUrl();
                e360WebviewWebview.loadUrl(sysUtil.urlEvaluationFormat(uri));
                e360WebviewButton.setText("支付¥" + price + " 查看完整报告");

                if (isAll||price==0) {
                    e360WebviewButtonLayout.setVisibility(View.GONE);
                } else {
                    e360WebviewButtonLayout.setVisibility(View.VISIBLE);

                }
            }
        });

    }

    public void back(View view) {
        finish();
    }


    /**
     * Used when loading finishes without a network; its retry reloads the current uri instead of
     * resaving.
     */
    public void toError() {
        e360WebviewProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE
                , Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON,

                new View.OnClickListener()

                {
                    @Override
                    public void onClick (View view){
                        e360WebviewProgress.showLoading();
                        e360WebviewWebview.loadUrl(sysUtil.urlEvaluationFormat(uri));
                    }
                }

        );
    }

    /**
     * Used when the save request fails; its retry resubmits through initDate.
     */
    public void toEmpty() {
        e360WebviewProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE
                , Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON,

                new View.OnClickListener()

                {
                    @Override
                    public void onClick (View view){
                        e360WebviewProgress.showLoading();

                        initDate();
                    }
                }

        );
    }
}
