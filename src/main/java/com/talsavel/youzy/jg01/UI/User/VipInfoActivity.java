/*
 * Shows the details of the VIP service for the current store and offers a phone call and a
 * purchase. processLogic shows the loading view, starts vipInfo and labels the phone button.
 * vipInfo fills the image, title and price and stores the response in servicesDetail, which the
 * purchase button then reads to build the intent for PayActivity. The phone button asks for
 * CALL_PHONE at runtime through RxPermissions before dialing. The activity adds itself to
 * MyApplication's temporary-activity list in loadViewLayout and removes itself in onDestroy.
 */
package com.talsavel.youzy.jg01.UI.User;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.User.ServicesDetailOutput;
import com.talsavel.youzy.jg01.MyApplication.MyApplication;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import rx.Observer;
import rx.functions.Action1;

/**
 * VIP信息详情
 */

public class VipInfoActivity extends BaseActivity {

    private ImageView vipInfoImage;
    TextView vipinfotexttitle;
    TextView vipinfotextjiage;
    TextView vipinfobuttonphone;
    TextView vipinfobuttonconcern;
    ProgressActivity vipintoprogress;

    /**
     * Set only by a successful vipInfo response; the purchase branch of onClick reads it.
     */
    ServicesDetailOutput servicesDetail;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_vip_info);
        // Paired with finishTemActivity in onDestroy.
        MyApplication.getInstance().addTemActivity(this);
    }

    @Override
    protected void findViewById() {
        vipInfoImage = (ImageView) findViewById(R.id.vip_info_image);
        vipinfotexttitle = (TextView) findViewById(R.id.vip_info_text_title);
        vipinfotextjiage = (TextView) findViewById(R.id.vip_info_text_jiage);
        vipinfobuttonphone = (TextView) findViewById(R.id.vip_info_button_phone);
        vipinfobuttonconcern = (TextView) findViewById(R.id.vip_info_button_concern);
        vipintoprogress = (ProgressActivity) findViewById(R.id.vip_into_progress);
    }

    @Override
    protected void setListener() {
        vipinfobuttonphone.setOnClickListener(this);
        vipinfobuttonconcern.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        vipintoprogress.showLoading();
        vipInfo();
        // Uses the store telephone when Constant.storeInfo is set and the fixed fallback number
        // otherwise; the dial branch in onClick repeats the same choice, so both must stay in
        // step.
        vipinfobuttonphone.setText("VIP热线:" + (Constant.storeInfo == null ? "400-000-0000" : Constant.storeInfo.getTelephone()));
    }


    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return VipInfoActivity.this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vip_info_button_phone:
                // The callback receives whether the user granted CALL_PHONE.
                RxPermissions.getInstance(this).request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // Builds a tel: URI from the same number shown on the button.
                            Uri data = Uri.parse("tel:" + (Constant.storeInfo == null ? "400-000-0000" : Constant.storeInfo.getTelephone()));
                            intent.setData(data);
                            // ACTION_CALL needs CALL_PHONE, so the grant is checked again and
                            // nothing happens if it is missing.
                            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                startActivity(intent);
                            }
                        } else {
                            // Denied permission only shows a toast; no call is placed.
                            Toast.makeText(mContext, "获取拨打电话权限失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.vip_info_button_concern:
                Intent intent = new Intent(mContext, PayActivity.class);
                // Passes the loaded service's name, base and real prices and id to PayActivity,
                // along with the fixed BusinessType "4".
                intent.putExtra("serviceName", servicesDetail.getName());
                intent.putExtra("BasePrice", servicesDetail.getBasePrice());
                intent.putExtra("RealPrice", servicesDetail.getRealPrice());
                intent.putExtra("serviceId", servicesDetail.getId());
                intent.putExtra("BusinessType", "4");
                startActivity(intent);
                break;
        }
    }

    public void back(View view) {
        finish();
    }

    public void vipInfo() {    //VIP详情
        // Loads the service details for the store id held in Constant.StoreId.
        HttpData.getInstance().HttpVipInfo(Constant.StoreId, new Observer<ServicesDetailOutput>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure replaces the screen with the error view and its retry button.
                toError();
            }

            @Override
            public void onNext(ServicesDetailOutput servicesDetailOutput) {
                // Shows a placeholder image while the picture loads, then cross-fades to it.
                Glide.with(mContext).load(servicesDetailOutput.getPicUrl()).crossFade().placeholder(R.mipmap.main_mini_m).into(vipInfoImage);
                servicesDetail = servicesDetailOutput;
                vipinfotexttitle.setText(servicesDetailOutput.getName());
                // The real price is shown with a "¥" prefix; the base price is only passed on to
                // PayActivity.
                vipinfotextjiage.setText("¥" + servicesDetailOutput.getRealPrice());
                vipintoprogress.showContent();
            }
        });
    }


    public void toError() {
        // The retry button shows loading again and repeats the details request.
        vipintoprogress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vipintoprogress.showLoading();
                vipInfo();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the temporary list it joined in loadViewLayout.
        MyApplication.getInstance().finishTemActivity(this);
    }
}
