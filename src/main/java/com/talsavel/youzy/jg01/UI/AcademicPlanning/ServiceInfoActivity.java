/*
 * Shows one service's details (its name, prices, HTML description and three pictures) and lets a
 * logged-in user go on to pay for it. The service id comes from the starting Intent, and the
 * loading state shows as soon as the views are bound. processLogic sends one request: its onNext
 * stores the service and fills the views through initView, and onCompleted then reveals the
 * content. The pay button later hands that stored service to PayActivity, so the pay flow depends
 * on the request having delivered a service.
 */
package com.talsavel.youzy.jg01.UI.AcademicPlanning;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Service.SerivceInfoDto;
import com.talsavel.youzy.jg01.MyApplication.MyApplication;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.UI.User.PayActivity;
import com.talsavel.youzy.jg01.Util.HtmlFormat.HtmlFormat;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import rx.Observer;

public class ServiceInfoActivity extends BaseActivity {
    private ProgressActivity serviceInfoProgress;
    TextView serviceinfotextviewname,serviceinfotextviewrealprice,serviceinfotextviewbaseprice;
    WebView serviceinfowebviewconetxt;
    ImageView serviceinfoimageview1,serviceinfoimageview2,serviceinfoimageview3;
    Button serviceinfobuttonpay;
    private int serviceId;
    @Override
    protected void loadViewLayout() {
        MyApplication.getInstance().addTemActivity(this);
        setContentView(R.layout.activity_service_info);
        // Defaults to 0 when no "ServiceId" extra was passed; the value is sent to the server as a
        // string.
        serviceId=getIntent().getIntExtra("ServiceId",0);
    }
    @Override
    protected void findViewById() {
        serviceInfoProgress=(ProgressActivity) findViewById(R.id.service_info_progress);
        serviceinfotextviewname=(TextView) findViewById(R.id.service_info_textview_name);
        serviceinfotextviewrealprice=(TextView) findViewById(R.id.service_info_textview_realprice);
        serviceinfotextviewbaseprice=(TextView) findViewById(R.id.service_info_textview_baseprice);
        serviceinfowebviewconetxt=(WebView) findViewById(R.id.service_info_webview_conetxt);
        serviceinfoimageview1=(ImageView) findViewById(R.id.service_info_imageview1);
        serviceinfoimageview2=(ImageView) findViewById(R.id.service_info_imageview2);
        serviceinfoimageview3=(ImageView) findViewById(R.id.service_info_imageview3);
        serviceinfobuttonpay=(Button) findViewById(R.id.service_info_button_pay);
        serviceInfoProgress.showLoading();
    }
public void initView(SerivceInfoDto serivceInfo){
    serviceinfotextviewname.setText(serivceInfo.getName());
    //设置原价中间加划线
    serviceinfotextviewbaseprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    // A real price of 0, or one equal to the base price, means no discount. The struck base-price
    // view is hidden and the base price appears alone in the real-price view. For example, base
    // 199 with real 0 shows only 199, and base 0 with real 0 shows "--".
    if(serivceInfo.getRealPrice()==0||serivceInfo.getRealPrice()==serivceInfo.getBasePrice()){
        serviceinfotextviewbaseprice.setVisibility(View.GONE);
        serviceinfotextviewrealprice.setText(serivceInfo.getBasePrice()==0?"--":""+serivceInfo.getBasePrice());
    }else{
        serviceinfotextviewbaseprice.setText("¥ "+(serivceInfo.getBasePrice()==0?"--":(""+serivceInfo.getBasePrice())));
        serviceinfotextviewrealprice.setText(serivceInfo.getRealPrice()==0?"--":(""+serivceInfo.getRealPrice()) );
    }
    // The description HTML is passed through HtmlFormat.getNewContent and loaded as UTF-8 text
    // with no base URL.
    serviceinfowebviewconetxt.loadDataWithBaseURL(null, HtmlFormat.getNewContent(serivceInfo.getAPPDescription()), "text/html",  "utf-8", null);
    // The three image views take the service's fourth, fifth and sixth description pictures, in
    // that order.
    Glide.with(mContext).load(serivceInfo.getDescPicUrl4()).crossFade().into(serviceinfoimageview1);
    Glide.with(mContext).load(serivceInfo.getDescPicUrl5()).crossFade().into(serviceinfoimageview2);
    Glide.with(mContext).load(serivceInfo.getDescPicUrl6()).crossFade().into(serviceinfoimageview3);
}
    /**
     * Set only in onNext. The pay click reads it, so it holds the last service that was loaded.
     */
    private SerivceInfoDto serivcebody;
    @Override
    protected void setListener() {
        serviceinfobuttonpay.setOnClickListener(this);
        //WebView加载web资源
        WebSettings settings = serviceinfowebviewconetxt.getSettings();
            // Uses the default cache mode and enables DOM storage and a database kept under the
            // app's files directory plus the webcache folder, with file access allowed and normal
            // text size.
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);   //开启本地DOM存储
        settings.setDatabaseEnabled(true);     //开启数据库存储
        String cacheDirPath = getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        //设置  Database Path
        settings.setDatabasePath(cacheDirPath);
        //允许访问文件
        settings.setAllowFileAccess(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
    }
    private static final String APP_CACAHE_DIRNAME = "/webcache";
    @Override
    protected void processLogic() {
        initdate();
    }
    private void initdate() {
        
        // One request per load: onNext fills the views, and onCompleted then swaps the loading
        // state for the content.
        HttpData.getInstance().HttpDataSerivceInfo(""+serviceId, false,new Observer<SerivceInfoDto>() {
            @Override
            public void onCompleted() {
                    serviceInfoProgress.showContent();
            }
            @Override
            public void onError(Throwable e) {
                // A failure is logged and switches to the error view, whose retry reloads.
                Log.d("ServiceInfoActivity","e:"+e);
                toError();
            }
            @Override
            public void onNext(SerivceInfoDto sereviceInfo) {
                Log.d("ServiceInfoActivity","serivceInfo:"+sereviceInfo);
                serivcebody=sereviceInfo;
                initView(sereviceInfo);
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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.service_info_button_pay:
                // Without a login, the shared login flow opens. With a login, PayActivity receives
                // the loaded service's name, both prices, its id and business type "2".
                if(Constant.isLogin){
                    Intent intent=new Intent(mContext,PayActivity.class);
                    intent.putExtra("serviceName",serivcebody.getName());
                    intent.putExtra("BasePrice",serivcebody.getBasePrice());
                    intent.putExtra("RealPrice",serivcebody.getRealPrice());
                    intent.putExtra("serviceId",serivcebody.getId());
                    intent.putExtra("BusinessType","2");
                    startActivity(intent);
                }else{
                    HttpData.toLogin(mContext);
                }

                break;
        }
    }
    public void back(View view){
        finish();
    }
    public void toError(){
        serviceInfoProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry),
                Constant.ERROR_TITLE,
                Constant.ERROR_CONTEXT,
                Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        serviceInfoProgress.showLoading();
                        initdate();
                    }
                });
    }
    /**
     * 界面销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().finishTemActivity(this);
    }
}
