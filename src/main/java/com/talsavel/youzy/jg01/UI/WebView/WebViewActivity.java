/*
 * Shows one web page in an in-app WebView, taking the start address and title from the launching
 * Intent. Link clicks and page titles overwrite shareurl and sharetitle, so the toolbar, share
 * action and error retry all follow the page currently shown. The page callbacks share the
 * loadFailed flag so that a reported error keeps the error view on screen. The back key walks the
 * page history before leaving.
 */
package com.talsavel.youzy.jg01.UI.WebView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.Share;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

public class WebViewActivity extends BaseActivity {

    WebView tbsContent;
    private ProgressActivity webview_progress;
    private TextView webview_toolbar_title;
    private String shareurl;//地址
    private String sharetitle;//标题
    /**
     * Set by onReceivedError and cleared at each page start; onPageFinished reads it to choose
     * between the content view and the error view.
     */
    private boolean loadFailed;//当前页面加载出错

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_web_view);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Intent intent = getIntent();
        // A missing extra leaves the field null until a page callback fills it.
        shareurl = intent.getStringExtra("shareurl");
        sharetitle = intent.getStringExtra("sharetitle");
    }

    @Override
    protected void findViewById() {
        tbsContent = (WebView) findViewById(R.id.tbsContent);
        webview_toolbar_title = (TextView) findViewById(R.id.webview_toolbar_title);
        webview_progress = (ProgressActivity) findViewById(R.id.webview_progress);
    }

    @Override
    protected void setListener() {
        WebSettings webSettings = tbsContent.getSettings();
        webSettings.setJavaScriptEnabled(true);//允许JavaScript执行

        tbsContent.setWebViewClient(new WebViewClient() {//设置点击网页里面的链接还是在当前的webview里跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Recording the link here makes share and the error retry target the page just
                // opened; returning true marks the load as handled by this method.
                shareurl = url;
                view.loadUrl(url);
                webview_progress.showLoading();
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // Cleared on every new load so an error from the previous page does not stop this
                // one from being shown.
                loadFailed = false;
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // Skipped after an error so the view set by toError stays visible.
                if (!loadFailed) {
                    webview_progress.showContent();
                }
                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                loadFailed = true;
                toError();
                super.onReceivedError(webView, i, s, s1);
            }
        });

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                sharetitle = title;
                // The font size is chosen from the title length before the text is set.
                setTitleTextSize(title.length());
                webview_toolbar_title.setText(title);
            }
        };
        tbsContent.setWebChromeClient(webChromeClient);
    }

    /**
     * Steps the font down as titles grow: more than 20 characters gives 14, 11 to 20 gives 17, 6
     * to 10 gives 20, and 5 or fewer gives 22; a 12-character title gets 17.
     */
    public void setTitleTextSize(int titleLength) {
        if (titleLength > 20) {
            webview_toolbar_title.setTextSize(14);
        } else if (titleLength > 10) {
            webview_toolbar_title.setTextSize(17);
        } else if (titleLength > 5) {
            webview_toolbar_title.setTextSize(20);
        } else {
            webview_toolbar_title.setTextSize(22);
        }
    }

    @Override
    protected void processLogic() {

        // Needs the views and the start address and title already set by findViewById and
        // loadViewLayout.
        webview_progress.showLoading();
        webview_toolbar_title.setText(sharetitle);
        tbsContent.loadUrl(shareurl);
    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return WebViewActivity.this;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // Back steps through the page history first; only when there is none does the key get the
        // default handling.
        if ((KeyEvent.KEYCODE_BACK == keyCode) && tbsContent.canGoBack()) {
            tbsContent.goBack();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    //返回
    public void back(View view) {
        finish();
    }

    //分享
    public void share(View view) {
        // Shares the current address and title, which link clicks and page titles may have
        // replaced since launch.
        Share.showShare(mContext, shareurl, sharetitle);
    }

    public void toError() {
        webview_progress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webview_progress.showLoading();
                // Retry reloads the last recorded address, not necessarily the one the activity
                // started with.
                tbsContent.loadUrl(shareurl);
            }
        });
    }
}
