/*
 * Drives sign-up by mobile number in two steps. The code button checks the number's format, asks
 * the server whether it is already registered and, only if it is free, requests a verification
 * code. The confirm button validates number, code and password and submits the registration. A
 * background thread started when the views are bound posts a message every second, and the handler
 * turns the shared sum counter into a countdown on the code button. A successful registration
 * stores the login locally, broadcasts a login event, opens the welcome screen and closes this
 * one.
 */
package com.talsavel.youzy.jg01.UI.User;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Data.InitData;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.Entity.User.MobileOnlyDto;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.PasswordUtil;
import com.talsavel.youzy.jg01.Util.RegexValidateUtil;

public class RegisterActivity extends BaseActivity {
    private EditText loginEditTextPassword;
    private EditText registerEditTextName;
    private EditText registerEditTextYzm;
    private Button    signupBtnHqyzm,registerBtnOk;
    private TextView regsterTextError;
    /**
     * Seconds left before the code button can be used again. A successful code request sets it to
     * 60, the handler decrements it on each tick, and 0 means idle.
     */
    public int sum = 0;
    /**
     * Keeps the ticking thread alive. It is volatile because the UI thread writes it and the
     * background thread reads it; onDestroy clears it.
     */
    public volatile boolean isyzm = true;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void findViewById() {
        loginEditTextPassword = (EditText) findViewById(R.id.login_editText_password);
        registerEditTextName = (EditText) findViewById(R.id.register_editText_name);
        registerEditTextYzm = (EditText) findViewById(R.id.register_editText_yzm);
        signupBtnHqyzm = (Button) findViewById(R.id.signup_btn_hqyzm);
        regsterTextError = (TextView) findViewById(R.id.regster_text_error);
        registerBtnOk = (Button) findViewById(R.id.register_btn_ok);
        // The ticker runs for the whole life of the screen, not only after a code request. While
        // sum is 0, each tick just re-enables the button and resets its label.
        new Thread(new ThreadShow()).start();
    }

    @Override
    protected void setListener() {
        registerBtnOk.setOnClickListener(this);
        signupBtnHqyzm.setOnClickListener(this);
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
            case R.id.signup_btn_hqyzm://注册获取验证码
                regsterTextError.setVisibility(View.GONE);
                String username_yzm = registerEditTextName.getText().toString();
                // The format is checked locally first, so an invalid number never reaches the
                // server.
                if (!RegexValidateUtil.checkMobileNumber(username_yzm)) {
                    regsterTextError.setVisibility(View.VISIBLE);
                    regsterTextError.setText("请输入正确的手机号码");
                } else {
                        // This checks that the number is free; the code request is sent only from
                        // this check's success callback.
                        NameOnly(username_yzm);
                }
                break;
            case R.id.register_btn_ok://注册 确定
                regsterTextError.setVisibility(View.GONE);
                String username = registerEditTextName.getText().toString();
                String password = loginEditTextPassword.getText().toString();
                String ActhCode = registerEditTextYzm.getText().toString();
                // When several inputs are bad, a missing code is reported first, then a bad
                // number, then an empty password. For example, an empty code with a ten-digit
                // number shows only the code prompt.
                if (!RegexValidateUtil.checkMobileNumber(username) || ActhCode.length() == 0 || password.length() == 0) {
                    if (ActhCode.length() == 0) {
                        regsterTextError.setVisibility(View.VISIBLE);
                        regsterTextError.setText("请输入验证码");
                    } else if (!RegexValidateUtil.checkMobileNumber(username)) {
                        regsterTextError.setVisibility(View.VISIBLE);
                        regsterTextError.setText("请输入正确的手机号码");
                    } else {
                        regsterTextError.setVisibility(View.VISIBLE);
                        regsterTextError.setText("密码不能为空");
                    }
                } else {
                        Register(username,password,ActhCode);
                }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The thread sees the flag only after its current sleep, so one more tick message may
        // still be posted after destruction.
        isyzm = false;//离开页面时结束倒计时线程
    }

    //判断是否重复
    public void NameOnly( final String username) {
        HttpData.getInstance().HttpDataMobileOnly(username,
                new ProgressSubscriber<>(new SubscriberOnNextListener<MobileOnlyDto>() {
                    @Override
                    public void onNext(MobileOnlyDto mobileOnlyDto) {
                        // An existing number stops the flow here, because sign-up needs a free
                        // one; password recovery uses the opposite test.
                        if (!mobileOnlyDto.isIsExist()){
                            AuchCode(username);
                        }else {
                            regsterTextError.setText("您输入的账号已存在");
                            regsterTextError.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Server errors arrive as messages marked with "ERROR:", and the marker is
                        // stripped before the rest is shown. Any other failure, including a null
                        // message, shows the generic network error.
                        if (e.getMessage() != null && e.getMessage().contains("ERROR:")){
                            regsterTextError.setText(e.getMessage().replace("ERROR:", ""));
                            regsterTextError.setVisibility(View.VISIBLE);
                        }else {
                            regsterTextError.setText("网络连接异常");
                            regsterTextError.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, this));
    }
    //验证码接口
    public void AuchCode(final String username) {
        HttpData.getInstance().HttpDataAuthCode(username,
                new ProgressSubscriber<>(new SubscriberOnNextListener<HttpResultMessage>() {
                    @Override
                    public void onNext(HttpResultMessage httpResultMessage) {
                        // Code 1 means the code was sent. Any other code shows the server's
                        // message and leaves the button active.
                        if (httpResultMessage.getCode() == 1){
                            signupBtnHqyzm.setEnabled(false);
                            signupBtnHqyzm.setClickable(false);
                            // Starting at 60, the handler shows 60, 59, down to 1 on successive
                            // ticks. It re-enables the button on the tick after sum reaches 0,
                            // about 61 seconds later.
                            sum=60;
                            // With sum just set to 60, the second branch runs and keeps isyzm
                            // true, so the ticker continues.
                            if (sum == 0) {
                                isyzm = false;
                            } else if (sum == 60) {
                                isyzm = true;
                            }
                        }else {
                            regsterTextError.setText(httpResultMessage.getMessage());
                            regsterTextError.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }, this));
    }

    //注册
    public void Register(final String username, final String password, String ActhCode){
        HttpData.getInstance().HttpDateRegister(username,password, ActhCode, "5", Constant.StoreId
                ,  new ProgressSubscriber<>(new SubscriberOnNextListener<UserInfoDto>() {
                    @Override
                    public void onNext(UserInfoDto userInfoDto) {
                        // The welcome screen is started before this screen finishes at the end of
                        // the callback, so closing this one reveals the welcome page.
                        startActivity(new Intent(RegisterActivity.this, RegisterWelcomeActivity.class));
                        InitData.initLogin(userInfoDto,RegisterActivity.this);
                        SharedPreferences pref = getSharedPreferences("first_pref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("Username", username);
                        // The password is stored encrypted under "first_pref", next to the plain
                        // username. commit writes synchronously, before the broadcast goes out.
                        editor.putString("Password", PasswordUtil.encrypt(password));
                        editor.commit();
                        Intent intent = new Intent("com.talsavel.user.login");
                        // Announces the new login through a broadcast on the
                        // "com.talsavel.user.login" action.
                        sendBroadcast(intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e.getMessage() != null && e.getMessage().contains("ERROR:")){
                            regsterTextError.setText(e.getMessage().replace("ERROR:", ""));
                            regsterTextError.setVisibility(View.VISIBLE);
                        }else {
                            regsterTextError.setText("网络连接异常");
                            regsterTextError.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                },this));
    }

    /**
     * Sleeps one second, posts a message with what set to 1, and loops until isyzm is cleared. An
     * interrupted sleep is printed and the loop carries on.
     */
    class ThreadShow implements Runnable {
        @Override
        public void run() {
            while (isyzm) {//页面销毁前一直在循环
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;  //消息(一个整型值)
                    handler.sendMessage(msg);// 每隔1秒发送一个msg给handler
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Turns ticks into the countdown display. On each message it either re-enables the button when
     * sum is 0 or shows the current value and then decrements it.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {// 此方法在ui线程运行
            switch (msg.what) {
                case 1:
                    if (sum == 0) {
                        signupBtnHqyzm.setEnabled(true);
                        signupBtnHqyzm.setClickable(true);
                        signupBtnHqyzm.setText("获取验证码");
                    } else {
                        // Because of the post-decrement, the label shows the value before it
                        // drops: with sum at 3 the label reads 3 and sum becomes 2.
                        signupBtnHqyzm.setText(sum-- + "秒重新获取");
                    }
                    break;
            }
        }
    };


}
