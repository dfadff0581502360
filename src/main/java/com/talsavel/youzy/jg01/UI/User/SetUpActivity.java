/*
 * Settings screen for changing the password and logging out, both tied to the global
 * Constant.isLogin and Constant.user. The exit button is shown only while logged in, and a
 * password change attempted while logged out sends the user to login instead. A successful change
 * saves the encrypted new password in first_pref again. Logout clears the global user, the saved
 * credentials and the three cached user lists, then broadcasts the exit action.
 */
package com.talsavel.youzy.jg01.UI.User;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.PasswordUtil;

/**
 * 设置：修改密码、退出登录
 */

public class SetUpActivity extends BaseActivity {
    private EditText setUpEditTextOld, setUpEditTextNew;
    private TextView setUpTextError;
    private Button setUpBtnPassword, setUpBtnExit;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_set_up);
    }

    @Override
    protected void findViewById() {
        setUpEditTextOld = (EditText) findViewById(R.id.set_up_editText_old);
        setUpEditTextNew = (EditText) findViewById(R.id.set_up_editText_new);
        setUpTextError = (TextView) findViewById(R.id.set_up_text_error);
        setUpBtnPassword = (Button) findViewById(R.id.set_up_btn_password);
        setUpBtnExit = (Button) findViewById(R.id.set_up_btn_exit);
    }

    @Override
    protected void setListener() {
        setUpBtnPassword.setOnClickListener(this);
        setUpBtnExit.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // Visibility is set once in processLogic, so it reflects the login state when the screen
        // was created.
        setUpBtnExit.setVisibility(Constant.isLogin ? View.VISIBLE : View.GONE);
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
            case R.id.set_up_btn_password:
                setUpTextError.setVisibility(View.GONE);
                String oldPassword = setUpEditTextOld.getText().toString();
                String newPassword = setUpEditTextNew.getText().toString();
                // Login state is checked before the fields, so a logged-out user is redirected
                // even when both fields are filled.
                if (!Constant.isLogin) {
                    HttpData.toLogin(mContext);
                } else if (oldPassword.length() == 0 || newPassword.length() == 0) {
                    setUpTextError.setVisibility(View.VISIBLE);
                    setUpTextError.setText("请输入原密码和新密码");
                } else {
                    ModifyPassword(oldPassword, newPassword);
                }
                break;
            case R.id.set_up_btn_exit:
                exitLogin();
                break;
            default:
                break;
        }
    }

    public void back(View view) {
        finish();
    }

    //修改密码
    public void ModifyPassword(String oldPassword, final String newPassword) {
        // The account is identified by the current user's mobile, not by anything typed on this
        // screen.
        HttpData.getInstance().HttpDataModifyPassword(Constant.user.getMobile(), oldPassword, newPassword,
                new ProgressSubscriber<>(new SubscriberOnNextListener<HttpResultMessage>() {
                    @Override
                    public void onNext(HttpResultMessage httpResultMessage) {
                        if (httpResultMessage.getCode() == 1) {
                            SharedPreferences pref = getSharedPreferences("first_pref", MODE_PRIVATE);
                            // Only the password entry is rewritten; the stored username is left
                            // untouched.
                            pref.edit().putString("Password", PasswordUtil.encrypt(newPassword)).commit();
                            // Fields are cleared only on success; on failure they keep the input
                            // so it can be corrected.
                            setUpEditTextOld.setText("");
                            setUpEditTextNew.setText("");
                            showToast("密码修改成功");
                        } else {
                            setUpTextError.setText(httpResultMessage.getMessage());
                            setUpTextError.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every request failure shows the same network message; unlike the login
                        // screens, no ERROR: marker is parsed.
                        setUpTextError.setText("网络连接异常");
                        setUpTextError.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, this));
    }

    //退出登录
    public void exitLogin() {
        // Global login state is cleared before the broadcast, so receivers see the logged-out
        // state.
        Constant.isLogin = false;
        Constant.user = null;
        SharedPreferences pref = getSharedPreferences("first_pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove("Username");
        editor.remove("Password");
        editor.commit();
        // The cached user lists are emptied in place rather than replaced, so anything holding
        // these list references sees them empty.
        Lists.userSchoolListDtos.clear();
        Lists.userMajorSDtos.clear();
        Lists.userExpertListDtos.clear();
        sendBroadcast(new Intent("com.talsavel.user.exitlogin"));
        finish();
    }
}
