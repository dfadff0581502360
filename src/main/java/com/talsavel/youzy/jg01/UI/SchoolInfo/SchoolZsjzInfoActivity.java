/*
 * Shows one admissions article: the article id comes from the Intent, the WebView is configured, a
 * loading state is shown, and the article is requested. On success the first returned item fills
 * the title, date, hit count and HTML body, and the content state replaces loading. On failure an
 * error state appears whose button shows loading again and repeats the same request.
 */
package com.talsavel.youzy.jg01.UI.SchoolInfo;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.School.SchoolZsjzInfoDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.HtmlFormat.HtmlFormat;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.List;

import rx.Observer;

/**
 * 招生简章
 */
public class SchoolZsjzInfoActivity extends BaseActivity {
    /**
     * 0 when the Intent has no articleId extra; the retry button reuses it.
     */
    public int articleId;
    TextView schoolzsjzinfotoolbartextviewtitle;
    TextView schoolzsjzinfotexttitle;
    TextView schoolzsjzinfotexttime;
    TextView schoolzsjzinfotextwenzhang;
    WebView schoolzsjzinfotextcontext;
    ProgressActivity schoolzsjzinfoprogress;

    /**
     * Appended to the app's private files directory to form the WebView database path.
     */
    private static final String APP_CACAHE_DIRNAME = "/webcache";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_school_zsjz_info);
        articleId = getIntent().getIntExtra("articleId", 0);
    }

    @Override
    protected void findViewById() {
        schoolzsjzinfotoolbartextviewtitle = (TextView) findViewById(R.id.school_zsjz_info_toolbar_textview_title);
        schoolzsjzinfotexttitle = (TextView) findViewById(R.id.school_zsjz_info_text_title);
        schoolzsjzinfotexttime = (TextView) findViewById(R.id.school_zsjz_info_text_time);
        schoolzsjzinfotextwenzhang = (TextView) findViewById(R.id.school_zsjz_info_text_wenzhang);
        schoolzsjzinfotextcontext = (WebView) findViewById(R.id.school_zsjz_info_text_context);
        schoolzsjzinfoprogress = (ProgressActivity) findViewById(R.id.school_zsjz_info_progress);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {
        WebSettings settings = schoolzsjzinfotextcontext.getSettings();
        // LOAD_DEFAULT uses cached pages by normal HTTP cache rules; DOM storage and database
        // support are enabled for pages that use them.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        String appCachePath = getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        settings.setDatabasePath(appCachePath);
        settings.setAllowFileAccess(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        // Loading is shown before the request so that onNext's showContent or onError's showError
        // replaces it.
        schoolzsjzinfoprogress.showLoading();
        InitData(articleId);
    }

    public void InitData(int articleId) {
        HttpData.getInstance().HttpDataToZsjzInformation(articleId + "", new Observer<List<SchoolZsjzInfoDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<SchoolZsjzInfoDto> schoolZsjzInfoDtos) {
                schoolzsjzinfotexttitle.setText(schoolZsjzInfoDtos.get(0).getTitle());
                // Keeps only the part of the edit timestamp before the first T, which is the date
                // portion of an ISO-style value.
                schoolzsjzinfotexttime.setText(schoolZsjzInfoDtos.get(0).getLastEditDate().split("T")[0]);
                schoolzsjzinfotextwenzhang.setText(schoolZsjzInfoDtos.get(0).getHits() + "");
                // The body is rewritten by HtmlFormat.getNewContent and loaded as UTF-8 HTML with
                // no base URL.
                schoolzsjzinfotextcontext.loadDataWithBaseURL(null, HtmlFormat.getNewContent(schoolZsjzInfoDtos.get(0).getContent()), "text/html", "utf-8", null);
                schoolzsjzinfoprogress.showContent();
            }
        });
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

    }

    public void toError() {

        // The retry listener switches back to loading and calls InitData with the same articleId,
        // so the load, error and retry cycle can repeat any number of times.
        schoolzsjzinfoprogress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                schoolzsjzinfoprogress.showLoading();
                InitData(articleId);
            }
        });
    }

    public void back(View view) {
        finish();
    }

}
