/*
 * Shows one information article, fetched by the id passed in the launching intent. The id is read
 * when the layout is set, and the WebView is configured in setListener. processLogic shows the
 * loading state and calls initdata. A successful reply is stored in informationDto and copied into
 * the toolbar, title, date, hits and WebView; an error shows an error page whose button repeats
 * the load. Sharing builds a link from the same id and the stored title.
 */
package com.talsavel.youzy.jg01.UI.Information;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Information.InformationDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.HtmlFormat.HtmlFormat;
import com.talsavel.youzy.jg01.Util.Share;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import rx.Observer;

public class InformationActivity extends BaseActivity {

    /**
     * Appended to the app's private files directory to form the WebView database path set in
     * setListener.
     */
    private static final String APP_CACAHE_DIRNAME = "/webcache";
    //咨询详情progress
    private ProgressActivity informationIntoProgress;
    //toolbar内的title
    TextView informationintotoolbartitle;
    //标题title
    TextView informationintotextviewtitle;
    //标题下的操作信息
    TextView informationintotextviewdate;
    //点击量
    TextView informationintotextviewhist;
    //文本内容
    WebView informationintowebviewconetext;

    //上个页面传过来的id
    private int id;
    //内容数据
    InformationDto informationDto;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_information);
        Intent intent = getIntent();
        // A missing extra yields 0, which is still sent as the request id.
        id = intent.getIntExtra("InformationID",0);
    }

    @Override
    protected void findViewById() {
        informationIntoProgress = (ProgressActivity) findViewById(R.id.information_into_progress);
        informationintotoolbartitle = (TextView) findViewById(R.id.information_into_toolbar_title);
        informationintotextviewtitle = (TextView) findViewById(R.id.information_into_textview_title);
        informationintotextviewdate = (TextView) findViewById(R.id.information_into_textview_date);
        informationintotextviewhist = (TextView) findViewById(R.id.information_into_textview_hist);
        informationintowebviewconetext = (WebView) findViewById(R.id.information_into_webview_conetext);
    }

    @Override
    protected void setListener() {
        WebSettings settings = informationintowebviewconetext.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓存
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        String appCachePath = getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        settings.setDatabasePath(appCachePath);
        settings.setAllowFileAccess(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
    }

    @Override
    protected void processLogic() {
        //获取咨询详情
        informationIntoProgress.showLoading();
        initdata();
    }

    public void initdata(){
        // The int id is sent as its decimal string, so 42 becomes "42". Each call, including a
        // retry from the error page, starts a new request with its own observer.
        HttpData.getInstance().HttpDataInformation(id + "", new Observer<InformationDto>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //空或者错误
                toError();
            }

            @Override
            public void onNext(InformationDto information) {
                // Stored before initView runs, because initView and share both read the article
                // from this field.
                informationDto = information;
                initView();
                informationIntoProgress.showContent();
            }
        });
    }

    private void initView(){
        //填入数据
        informationintotoolbartitle.setText(informationDto.getTitle());
        informationintotextviewtitle.setText(informationDto.getTitle());
        informationintotextviewdate.setText(informationDto.getCreationTime());
        // Concatenating with an empty string always gives setText a String, so the count is shown
        // as text and a number is never taken as a resource id.
        informationintotextviewhist.setText(informationDto.getHits()+ "");
        // With a null base URL the article HTML is loaded directly as utf-8 data, after passing
        // through HtmlFormat.getNewContent.
        informationintowebviewconetext.loadDataWithBaseURL(null, HtmlFormat.getNewContent(informationDto.getContent()), "text/html", "utf-8", null);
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

    public void back(View view){finish();}

    public void share(View view){
        try {
            // The link is SHARE_URL followed by SHARE_INFOMATION with every "XXXX" replaced by the
            // id, so for id 42 each placeholder becomes "42". Any exception while sharing, for
            // instance before onNext has set informationDto, is printed and not rethrown.
            Share.showShare(
                    mContext,
                    Constant.SHARE_URL + Constant.SHARE_INFOMATION.replace("XXXX",id+""),
                    informationDto.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toError(){
        informationIntoProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry),
                Constant.ERROR_TITLE,
                Constant.ERROR_CONTEXT,
                Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches back to the loading view before repeating the request, so the
                        // error page does not stay up while the retry runs.
                        informationIntoProgress.showLoading();
                        initdata();
                    }
                });
    }

}
