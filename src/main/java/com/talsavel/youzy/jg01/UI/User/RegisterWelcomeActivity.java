/*
 * Shows the post-registration welcome page, with a support phone line and tiles that open the
 * app's main feature screens. The phone text is Constant.PHONE_INFO with its "XXXXX" placeholder
 * replaced by the store telephone. Store info is read from the static Constant.storeInfo; when
 * that is still null, it is fetched from the server and cached there. Tapping the phone icon asks
 * for the call permission at runtime before dialling, and the exit button and back simply close
 * the page.
 */
package com.talsavel.youzy.jg01.UI.User;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Home.HomeInfoDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.AcademicEvaluation.AcademicEvaluationActivity;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.UI.Home.FindMajorActivity;
import com.talsavel.youzy.jg01.UI.Home.FindSchoolActivity;
import com.talsavel.youzy.jg01.UI.ScoreLine.ScoreLineActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observer;
import rx.functions.Action1;

public class  RegisterWelcomeActivity extends BaseActivity {

    private TextView register_welcome_phone_text;
    Button    registerwelcomeexit;
    /**
     * Shared by every tile click; each case overwrites it before starting its screen.
     */
    private Intent intent;
    LinearLayout registerwelcomelayoutzdx,registerwelcomelayoutczy,registerwelcomelayoutzytb,
            registerwelcomelayoutxypc,registerwelcomelayoutyxfsx,registerwelcomelayoutzyfsx,
            registerwelcomelayoutzsjh,registerwelcomelayoutskx;
    ImageView registerwelcomephone;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_register_welcome);
    }

    @Override
    protected void findViewById() {
        register_welcome_phone_text = (TextView) findViewById(R.id.register_welcome_phone_text);
        registerwelcomephone = (ImageView) findViewById(R.id.register_welcome_phone);
        registerwelcomelayoutzdx = (LinearLayout) findViewById(R.id.register_welcome_layout_zdx);
        registerwelcomelayoutczy = (LinearLayout) findViewById(R.id.register_welcome_layout_czy);
        registerwelcomelayoutzytb = (LinearLayout) findViewById(R.id.register_welcome_layout_zytb);
        registerwelcomelayoutxypc = (LinearLayout) findViewById(R.id.register_welcome_layout_xypc);
        registerwelcomelayoutyxfsx = (LinearLayout) findViewById(R.id.register_welcome_layout_yxfsx);
        registerwelcomelayoutzyfsx = (LinearLayout) findViewById(R.id.register_welcome_layout_zyfsx);
        registerwelcomelayoutzsjh = (LinearLayout) findViewById(R.id.register_welcome_layout_zsjh);
        registerwelcomelayoutskx = (LinearLayout) findViewById(R.id.register_welcome_layout_skx);
        registerwelcomeexit = (Button) findViewById(R.id.register_welcome_exit);
    }

    @Override
    protected void setListener() {
        registerwelcomeexit.setOnClickListener(this);
        registerwelcomephone.setOnClickListener(this);
        registerwelcomelayoutzdx.setOnClickListener(this);
        registerwelcomelayoutczy.setOnClickListener(this);
        registerwelcomelayoutzytb.setOnClickListener(this);
        registerwelcomelayoutxypc.setOnClickListener(this);
        registerwelcomelayoutyxfsx.setOnClickListener(this);
        registerwelcomelayoutzyfsx.setOnClickListener(this);
        registerwelcomelayoutzsjh.setOnClickListener(this);
        registerwelcomelayoutskx.setOnClickListener(this);

    }

    @Override
    protected void processLogic() {
        // Cached store info avoids a network request; null means nothing has loaded it yet.
        if (Constant.storeInfo == null) {
            StoreInfo();
        }else {
            register_welcome_phone_text.setText(Constant.PHONE_INFO.replace("XXXXX", Constant.storeInfo.getTelephone()));
        }
    }

    public void StoreInfo(){
        // This call takes a plain Observer rather than the progress subscriber used by the form
        // screens. A failure only shows a toast and leaves the phone text as laid out.
        HttpData.getInstance().HttpDataHomeInfo(Constant.StoreId,false
                , new Observer<HomeInfoDto>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "客服电话加载失败,请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(HomeInfoDto homeInfoDto) {
                        // Writing the shared static lets the phone button and later visits reuse
                        // the store info without another request.
                        Constant.storeInfo = homeInfoDto.getStoreInfo();
                        register_welcome_phone_text.setText(Constant.PHONE_INFO.replace("XXXXX", Constant.storeInfo.getTelephone()));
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
        switch (v.getId()) {
            case R.id.register_welcome_phone:
                // The permission request resolves asynchronously, and the callback receives true
                // only when CALL_PHONE is granted.
                RxPermissions.getInstance(mContext).request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // Without loaded store info, the dial falls back to a fixed number
                            // instead of dereferencing a null store.
                            Uri data = Uri.parse("tel:" + (Constant.storeInfo == null ? "400-000-0000" : Constant.storeInfo.getTelephone()));
                            intent.setData(data);
                            // ACTION_CALL places the call directly and needs the permission. This
                            // re-check returns silently rather than starting an intent the system
                            // would refuse.
                            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            startActivity(intent);
                        } else {
                            Toast.makeText(mContext, "获取拨打电话权限失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.register_welcome_layout_zdx:
                intent = new Intent(mContext, FindSchoolActivity.class);
                startActivity(intent);
                break;
            case R.id.register_welcome_layout_czy:
                intent = new Intent(mContext, FindMajorActivity.class);
                startActivity(intent);
                break;
            case R.id.register_welcome_layout_zytb:
                intent = new Intent(mContext, AcademicPlanningActivity.class);
                startActivity(intent);
                break;
            case R.id.register_welcome_layout_xypc:
                intent = new Intent(mContext, AcademicEvaluationActivity.class);
                startActivity(intent);
                break;
            case R.id.register_welcome_layout_yxfsx:
                // The four score-line tiles open the same screen and differ only in the PageIndex
                // extra they pass, 0 to 3.
                intent = new Intent(mContext, ScoreLineActivity.class);
                intent.putExtra("PageIndex",0);
                startActivity(intent);
                break;
            case R.id.register_welcome_layout_zyfsx:
                intent = new Intent(mContext, ScoreLineActivity.class);
                intent.putExtra("PageIndex",1);
                startActivity(intent);
                break;
            case R.id.register_welcome_layout_zsjh:
                intent = new Intent(mContext, ScoreLineActivity.class);
                intent.putExtra("PageIndex",2);
                startActivity(intent);
                break;
            case R.id.register_welcome_layout_skx:
                intent = new Intent(mContext, ScoreLineActivity.class);
                intent.putExtra("PageIndex",3);
                startActivity(intent);
                break;
            case R.id.register_welcome_exit:
                // Exit and back both just finish, returning to whatever screen lies below.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 返回
     *
     * @param view
     */
    public void back(View view) {
        finish();
    }
}
