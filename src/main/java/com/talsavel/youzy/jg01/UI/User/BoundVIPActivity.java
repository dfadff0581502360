/*
 * Binds a mobile number to an account that logged in without one. Extras from LoginActivity carry
 * the username, password and status; the user requests a verification code, then submits the
 * mobile, the code and a new password. A successful bind logs the user in through InitData, stores
 * the mobile and the encrypted new password in the first_pref preferences, broadcasts the login
 * action and closes the screen. Errors from validation and from requests all go to one inline
 * error text.
 */
package com.talsavel.youzy.jg01.UI.User;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Data.InitData;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.PasswordUtil;
import com.talsavel.youzy.jg01.Util.RegexValidateUtil;

/**
 * 卡号账户绑定手机号
 */

public class BoundVIPActivity extends BaseActivity {
    private EditText boundEditTextMobile;
    private EditText boundEditTextYzm;
    private EditText boundEditTextPassword;
    private Button boundBtnHqyzm, boundBtnOk;
    private TextView boundTextError;
    /**
     * Copied from the launching intent in loadViewLayout and passed unchanged to the bind request;
     * status is the login type that LoginActivity received.
     */
    private String username, password, status;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_bound_vip);
        username = getIntent().getStringExtra("Username");
        password = getIntent().getStringExtra("Password");
        status = getIntent().getStringExtra("Status");
    }

    @Override
    protected void findViewById() {
        boundEditTextMobile = (EditText) findViewById(R.id.bound_editText_mobile);
        boundEditTextYzm = (EditText) findViewById(R.id.bound_editText_yzm);
        boundEditTextPassword = (EditText) findViewById(R.id.bound_editText_password);
        boundBtnHqyzm = (Button) findViewById(R.id.bound_btn_hqyzm);
        boundBtnOk = (Button) findViewById(R.id.bound_btn_ok);
        boundTextError = (TextView) findViewById(R.id.bound_text_error);
    }

    @Override
    protected void setListener() {
        boundBtnHqyzm.setOnClickListener(this);
        boundBtnOk.setOnClickListener(this);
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
        // Each click clears the previous error first, so only the newest problem is shown.
        boundTextError.setVisibility(View.GONE);
        final String mobile = boundEditTextMobile.getText().toString();
        switch (v.getId()) {
            case R.id.bound_btn_hqyzm://获取验证码
                // A code request is sent only for a number that RegexValidateUtil accepts.
                if (!RegexValidateUtil.checkMobileNumber(mobile)) {
                    showError("请输入正确的手机号码");
                } else {
                    AuchCode(mobile);
                }
                break;
            case R.id.bound_btn_ok://绑定
                String code = boundEditTextYzm.getText().toString();
                String newPassword = boundEditTextPassword.getText().toString();
                // Checks run in order and stop at the first failure: with a valid mobile but an
                // empty code, only the code message is shown, even if the password is also empty.
                if (!RegexValidateUtil.checkMobileNumber(mobile)) {
                    showError("请输入正确的手机号码");
                } else if (code.length() == 0) {
                    showError("请输入验证码");
                } else if (newPassword.length() == 0) {
                    showError("密码不能为空");
                } else {
                    Bind(mobile, code, newPassword);
                }
                break;
            default:
                break;
        }
    }

    private void showError(String text) {
        boundTextError.setText(text);
        boundTextError.setVisibility(View.VISIBLE);
    }

    /**
     * A message containing the ERROR: marker is shown with the marker removed, so "ERROR:bad code"
     * becomes "bad code"; a null or unmarked message becomes a generic network message.
     */
    private void showError(Throwable e) {
        if (e.getMessage() != null && e.getMessage().contains("ERROR:")) {
            showError(e.getMessage().replace("ERROR:", ""));
        } else {
            showError("网络连接异常");
        }
    }

    public void back(View view) {
        finish();
    }

    //验证码接口
    public void AuchCode(String mobile) {
        HttpData.getInstance().HttpDataAuthCode(mobile,
                new ProgressSubscriber<>(new SubscriberOnNextListener<HttpResultMessage>() {
                    @Override
                    public void onNext(HttpResultMessage httpResultMessage) {
                        // Code 1 is treated as sent; any other code shows the server's message
                        // inline.
                        if (httpResultMessage.getCode() == 1) {
                            boundBtnHqyzm.setText("验证码已发送");
                        } else {
                            showError(httpResultMessage.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, this));
    }

    //绑定手机号
    public void Bind(final String mobile, String code, final String newPassword) {
        // Both the original password from the intent and the user's new password are sent,
        // together with the status and the code.
        HttpData.getInstance().HttpBindMobile(mobile, username, password, newPassword, status, code,
                new ProgressSubscriber<>(new SubscriberOnNextListener<UserInfoDto>() {
                    @Override
                    public void onNext(UserInfoDto userInfoDto) {
                        InitData.initLogin(userInfoDto, BoundVIPActivity.this);
                        // The saved username is the bound mobile, not the username this screen was
                        // started with.
                        SharedPreferences pref = getSharedPreferences("first_pref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("Username", mobile);
                        editor.putString("Password", PasswordUtil.encrypt(newPassword));
                        editor.commit();
                        // The broadcast comes after the preferences are committed, so a receiver
                        // reading first_pref sees the new values.
                        sendBroadcast(new Intent("com.talsavel.user.login"));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, this));
    }
}
