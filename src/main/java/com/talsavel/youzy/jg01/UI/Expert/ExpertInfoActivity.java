/*
 * Shows one expert's profile, passed in as the parcelable extra "ExpertListDto", and lets the user
 * book that expert, phone the store or share the profile. processLogic fills the views from that
 * extra, so it relies on the extra and the views already set by loadViewLayout and findViewById.
 * Booking state starts from the static login flag in Constant and the cached list in Lists. After
 * that, the booking button's own text serves as the booked flag that onClick and the request
 * callback both check. Booking goes through HttpData with a ProgressSubscriber, and calling asks
 * for CALL_PHONE at runtime first.
 */
package com.talsavel.youzy.jg01.UI.Expert;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.Expert.ExpertListDto;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.HtmlFormat.HtmlFormat;
import com.talsavel.youzy.jg01.Util.Share;
import com.talsavel.youzy.jg01.Widget.GlideCircleTransform;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Subscriber;
import rx.functions.Action1;

public class ExpertInfoActivity extends BaseActivity {

    ImageView expertinfoimageview;
    TextView expertinfotextviewname;
    RatingBar expertinforatingBar;
    TextView expertitemtextviewlabel;
    TextView expertitemtextviewhot;
    /**
     * Expert being shown. It is null if the intent lacks the extra, and processLogic, onClick and
     * share all dereference it.
     */
    private ExpertListDto expertListDto;
    private WebView expertInfoTextviewIntroduction;
    /**
     * Suffix joined to the app's files directory to form the WebView database path.
     */
    private static final String APP_CACAHE_DIRNAME = "/webcache";
    private TextView exoert_info_button_concern;
    private TextView exoert_info_button_phone;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_expert_info);
        // The extra is read here so processLogic can fill the views from it.
        expertListDto = getIntent().getParcelableExtra("ExpertListDto");
    }

    @Override
    protected void findViewById() {
        exoert_info_button_concern = (TextView) findViewById(R.id.exoert_info_button_concern);
        exoert_info_button_phone = (TextView) findViewById(R.id.exoert_info_button_phone);
        expertInfoTextviewIntroduction = (WebView) findViewById(R.id.expert_info_textview_introduction);
        expertinfoimageview = (ImageView) findViewById(R.id.expert_info_imageview);
        expertinfotextviewname = (TextView) findViewById(R.id.expert_info_textview_name);
        expertinforatingBar = (RatingBar) findViewById(R.id.expert_info_ratingBar);
        expertitemtextviewlabel = (TextView) findViewById(R.id.expert_item_textview_label);
        expertitemtextviewhot = (TextView) findViewById(R.id.expert_item_textview_hot);
    }

    @Override
    protected void setListener() {
        exoert_info_button_concern.setOnClickListener(this);
        exoert_info_button_phone.setOnClickListener(this);
        // The introduction WebView uses the default cache mode, enables DOM and database storage
        // with the database under filesDir plus "/webcache", allows file access and uses normal
        // text size.
        final WebSettings settings = expertInfoTextviewIntroduction.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        final String dbPath = this.getFilesDir().getAbsolutePath()
                + APP_CACAHE_DIRNAME;
        settings.setDatabasePath(dbPath);
        // 设置可以允许访问文件
        settings.setAllowFileAccess(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
    }

    @Override
    protected void processLogic() {
        Glide.with(this).load(expertListDto.getPicUrl()).crossFade()
                .placeholder(R.mipmap.touxiag_bj)
                .transform(new GlideCircleTransform(mContext))
                .into(expertinfoimageview);
        expertinfotextviewname.setText(expertListDto.getName());
        expertinforatingBar.setRating(expertListDto.getStars());
        expertitemtextviewlabel.setText(expertListDto.getSpecialty1());
        // An empty experience string falls back to "1年经验". Any other value gets the year suffix,
        // so "5" shows "5年经验".
        expertitemtextviewhot.setText("".equals(expertListDto.getExpierences()) ? "1年经验" : expertListDto.getExpierences() + "年经验");
        // The introduction is HTML, passed through HtmlFormat.getNewContent and loaded as UTF-8
        // text/html with no base URL and no history URL.
        expertInfoTextviewIntroduction.loadDataWithBaseURL(null, HtmlFormat
                .getNewContent(expertListDto.getIntroduction()), "text/html", "utf-8", null);
        //判断是否预约
        if (Constant.isLogin) {
            for (ExpertListDto e : Lists.userExpertListDtos) {
                if (expertListDto.getId() == e.getId()) {
                    exoert_info_button_concern.setText("已预约");
                }
            }
        } else {
            exoert_info_button_concern.setText("预约");
        }
        // Shows the store telephone, or the fixed fallback number when Constant.storeInfo is null.
        // The call intent uses the same rule.
        exoert_info_button_phone.setText("电话:" + (Constant.storeInfo == null ? "400-000-0000" : Constant.storeInfo.getTelephone()));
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
            case R.id.exoert_info_button_concern:
                if (Constant.isLogin) {
                    // The button text is the booked flag. Only the exact text "预约" sends a booking
                    // request, and any other text shows the already-booked toast.
                    if (exoert_info_button_concern.getText().toString().equals("预约")) {
                        // Both ids are turned into strings by concatenating them with an empty
                        // string.
                        expertConcern(Constant.user.getId() + "", expertListDto.getId() + "");
                    } else {
                        Toast.makeText(this, "该专家已预约", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Logged-out users are sent to login through HttpData.toLogin instead of
                    // booking.
                    HttpData.toLogin(this);
                }
                break;
            case R.id.exoert_info_button_phone:
                // RxPermissions emits true once CALL_PHONE is granted and false if it is refused.
                // Only true leads to a call.
                RxPermissions.getInstance(this)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    Intent in = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + (Constant.storeInfo == null ? "400-000-0000" : Constant.storeInfo.getTelephone()));
                                    in.setData(data);
                                    // ACTION_CALL requires CALL_PHONE. Without this explicit
                                    // check, startActivity would throw a SecurityException if the
                                    // permission were missing.
                                    if (ActivityCompat.checkSelfPermission(ExpertInfoActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                        startActivity(in);
                                    }
                                } else {
                                    Toast.makeText(ExpertInfoActivity.this, "获取拨打电话权限失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * 用户预约
     */
    public void expertConcern(String idUser, String idExpert) {
        // The listener runs inside a ProgressSubscriber bound to this activity. It is then handed
        // to HttpData, which performs the request.
        Subscriber subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<HttpResultMessage>() {
            @Override
            public void onNext(HttpResultMessage bean) {
                // Code 1 means success, and the label switches to "已预约" only if it still reads
                // "预约". Any other code shows the server's message.
                if (bean.getCode() == 1) {
                    if (exoert_info_button_concern.getText().toString().equals("预约")) {
                        exoert_info_button_concern.setText("已预约");
                    }
                    // After a successful booking, Lists.userExpert is called with this activity.
                    Lists.userExpert(ExpertInfoActivity.this);
                } else {
                    Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Every error, whatever its cause, shows the same generic network toast.
                Toast.makeText(mContext, "网络连接错误!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }
        }, this);
        HttpData.getInstance().HttpDataExpertConcern(idUser, idExpert, subscriber);
    }

    public void share(View view) {
        try {
            // The expert id replaces "XXXX" in the share path before it is appended to SHARE_URL,
            // so id 42 puts "42" where "XXXX" was. Any exception is only printed.
            String text = Constant.SHARE_URL + Constant.SHARE_EXPERT_INFO.replace("XXXX", expertListDto.getId() + "");
            Share.showShare(mContext, text, expertListDto.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The View parameter matches the signature Android needs for a method named in a layout's
     * onClick attribute. The method just closes this screen.
     */
    public void back(View view) {
        finish();
    }
}
