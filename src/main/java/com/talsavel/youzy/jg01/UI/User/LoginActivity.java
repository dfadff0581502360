/*
 * Checks that both fields are filled, sends the login request and branches on the returned login
 * type. Type "1" logs in directly: InitData gets the student, the username and encrypted password
 * go into first_pref, and a login broadcast is sent. Any other type opens BoundVIPActivity with
 * the raw credentials and the type as Status. The screen finishes after a successful response in
 * either branch. The register link also finishes it, but the forget-password link does not.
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
import com.talsavel.youzy.jg01.Entity.User.UserLoginModel;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.PasswordUtil;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity {
    private EditText loginEditTextName;
    private EditText loginEditTextPassword;
    private TextView loginTextError;
    private Button loginBtnOk;
    private TextView loginTextRegister, loginTextForget;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void findViewById() {
        loginEditTextName = (EditText) findViewById(R.id.login_editText_name);
        loginEditTextPassword = (EditText) findViewById(R.id.login_editText_password);
        loginTextError = (TextView) findViewById(R.id.login_text_error);
        loginBtnOk = (Button) findViewById(R.id.login_btn_ok);
        loginTextRegister = (TextView) findViewById(R.id.login_text_register);
        loginTextForget = (TextView) findViewById(R.id.login_text_forget);
    }

    @Override
    protected void setListener() {
        loginBtnOk.setOnClickListener(this);
        loginTextRegister.setOnClickListener(this);
        loginTextForget.setOnClickListener(this);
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
            case R.id.login_btn_ok:
                // Hidden on each login attempt, so a stale message does not linger after a
                // corrected entry.
                loginTextError.setVisibility(View.GONE);
                String username = loginEditTextName.getText().toString();
                String password = loginEditTextPassword.getText().toString();
                // Only emptiness is checked; a password of spaces still counts as filled.
                if (username.length() == 0 || password.length() == 0) {
                    loginTextError.setVisibility(View.VISIBLE);
                    loginTextError.setText("请输入账号和密码");
                } else {
                    Login(username, password);
                }
                break;
            case R.id.login_text_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                // Finishing here removes the login screen, so going back from registration does
                // not return to it.
                finish();
                break;
            case R.id.login_text_forget:
                startActivity(new Intent(mContext, RetrievePasswordActivity.class));
                break;
            default:
                break;
        }
    }

    public void back(View view) {
        finish();
    }

    //登录
    public void Login(final String username, final String password) {
        HttpData.getInstance().HttpDataLogin(username, password,
                new ProgressSubscriber<>(new SubscriberOnNextListener<UserLoginModel>() {
                    @Override
                    public void onNext(UserLoginModel userLoginModel) {
                        // equals is called on the login type, so every response must carry a
                        // non-null type.
                        if (userLoginModel.getLoginType().equals("1")) {
                            InitData.initLogin(userLoginModel.getStudent(), LoginActivity.this);
                            SharedPreferences pref = getSharedPreferences("first_pref", MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putString("Username", username);
                            // The password is stored through PasswordUtil.encrypt, the same form
                            // that BoundVIPActivity and SetUpActivity save.
                            editor.putString("Password", PasswordUtil.encrypt(password));
                            editor.commit();
                            sendBroadcast(new Intent("com.talsavel.user.login"));
                        } else {
                            Intent intent = new Intent(mContext, BoundVIPActivity.class);
                            intent.putExtra("Username", username);
                            // The plain password is passed here because BoundVIPActivity forwards
                            // it to the bind request.
                            intent.putExtra("Password", password);
                            intent.putExtra("Status", userLoginModel.getLoginType());
                            startActivity(intent);
                        }
                        // Runs in both branches, so this screen never stays open after a
                        // successful response.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loginTextError.setVisibility(View.VISIBLE);
                        // Same marker rule as the bind screen: a message with ERROR: is shown with
                        // the marker stripped, and anything else becomes a network message.
                        if (e.getMessage() != null && e.getMessage().contains("ERROR:")) {
                            loginTextError.setText(e.getMessage().replace("ERROR:", ""));
                        } else {
                            loginTextError.setText("网络连接异常");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, this));
    }
}
