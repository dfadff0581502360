/*
 * Resets a forgotten password for a mobile number. The number is checked locally only for being 11
 * characters long; the server is then asked whether the account exists, and only an existing
 * account triggers the request that sends a new password. A confirmation dialog is built in
 * advance when the layout loads, appears on success, and its confirm button closes the screen.
 * Server errors marked with "ERROR:" are shown without the marker, and other failures show a
 * generic network message in the same error text view.
 */
package com.talsavel.youzy.jg01.UI.User;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Dialog.MyDialogTishi;
import com.talsavel.youzy.jg01.Dialog.Mydialog_interface;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.Entity.User.MobileOnlyDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;

public class RetrievePasswordActivity extends BaseActivity {

    EditText rpeditTextname;
    TextView rptexterror;
    Button rpbtnok;
    private MyDialogTishi myDialogTishi;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_retrieve_password);
        // The dialog is built before the views are bound, so it is ready whenever the reset
        // succeeds.
        myDialogTishi = new MyDialogTishi(this, R.style.MyDialog1);
        // Neither an outside touch nor back dismisses the dialog, so the user must press confirm,
        // which finishes the screen.
        myDialogTishi.setCanceledOnTouchOutside(false);
        myDialogTishi.setCancelable(false);
        myDialogTishi.init("确定","新密码已发送至您的手机\n请注意查收");
        myDialogTishi.setListener(new Mydialog_interface() {
            @Override
            public void onMyyes() {
                finish();
            }

            @Override
            public void onMyno() {

            }
        });
    }

    @Override
    protected void findViewById() {
        rpeditTextname = (EditText) findViewById(R.id.rp_editText_name);
        rptexterror = (TextView) findViewById(R.id.rp_text_error);
        rpbtnok = (Button) findViewById(R.id.rp_btn_ok);
    }

    @Override
    protected void setListener() {
        rpbtnok.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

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
            case R.id.rp_btn_ok:
                rptexterror.setVisibility(View.GONE);
                String username = rpeditTextname.getText().toString();
                // Only the length is checked here, unlike the format check on sign-up, so any 11
                // characters, letters included, are passed to the server.
                if (username.length() != 11) {
                    rptexterror.setVisibility(View.VISIBLE);
                    rptexterror.setText("请输入正确的手机号码");
                } else {
                    NameOnly(username);
                }
                break;
            default:
                break;
        }
    }
    //判断是否重复
    public void NameOnly( final String username) {
        HttpData.getInstance().HttpDataMobileOnly(username,
                new ProgressSubscriber<>(new SubscriberOnNextListener<MobileOnlyDto>() {
                    @Override
                    public void onNext(MobileOnlyDto mobileOnlyDto) {
                        // The number must already be registered here, the opposite of the sign-up
                        // check.
                        if (mobileOnlyDto.isIsExist()){
                            NewPassword(username);
                        }else {
                            rptexterror.setText("您输入的账号不存在");
                            rptexterror.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e.getMessage() != null && e.getMessage().contains("ERROR:")){
                            rptexterror.setText(e.getMessage().replace("ERROR:", ""));
                            rptexterror.setVisibility(View.VISIBLE);
                        }else {
                            rptexterror.setText("网络连接异常");
                            rptexterror.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, this));
    }
    public void NewPassword(String username){
        // Runs only after the existence check succeeds. Code 1 means the new password was sent and
        // shows the dialog; any other code shows the server's message.
        HttpData.getInstance().HttpDataNewPassword(username
                , new ProgressSubscriber<>(new SubscriberOnNextListener<HttpResultMessage>() {
                    @Override
                    public void onNext(HttpResultMessage httpResultMessage) {
                        if (httpResultMessage.getCode() == 1) {
                            myDialogTishi.show();
                        }else {
                            rptexterror.setText(httpResultMessage.getMessage());
                            rptexterror.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e.getMessage() != null && e.getMessage().contains("ERROR:")){
                            rptexterror.setText(e.getMessage().replace("ERROR:", ""));
                            rptexterror.setVisibility(View.VISIBLE);
                        }else {
                            rptexterror.setText("网络连接异常");
                            rptexterror.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                },this));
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
