package com.talsavel.youzy.jg01.UI.User;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.ScreenTest;
import com.talsavel.youzy.jg01.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import widget.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends ScreenTest {

    private static Activity logIn(String username, String password) throws Exception {
        final Activity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_editText_name, username);
        type(login, R.id.login_editText_password, password);
        click(login, R.id.login_btn_ok);
        waitFor(() -> login.isFinishing() || login.findViewById(R.id.login_text_error).getVisibility() == View.VISIBLE);
        return login;
    }

    private static String sentTo(String mobile) throws Exception {
        waitFor(() -> StandInServer.lastSms(mobile) != null);
        return StandInServer.lastSms(mobile);
    }

    @Test
    public void logInKeepsCredentialsAndTellsTheApp() throws Exception {
        logIn("13800000001", "123456");

        assertTrue(Constant.isLogin);
        assertEquals("13800000001", Constant.user.getMobile());
        assertEquals("1", Constant.provinceId);
        assertEquals("江苏", Constant.provinceName);
        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE);
        assertEquals("13800000001", pref.getString("Username", ""));
        assertPasswordSavedEncrypted("123456");
        boolean sent = false;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            sent |= "com.talsavel.user.login".equals(intent.getAction());
        }
        assertTrue(sent);
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        Activity login = logIn("13800000001", "000000");

        assertEquals("用户名或密码错误", text(login, R.id.login_text_error));
        assertTrue(!Constant.isLogin);
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        String mobile = "139" + String.valueOf(System.nanoTime()).substring(0, 8);
        Activity register = startRegister();
        type(register, R.id.register_editText_name, mobile);
        click(register, R.id.signup_btn_hqyzm);
        type(register, R.id.register_editText_yzm, sentTo(mobile));
        type(register, R.id.login_editText_password, "pw2017");
        click(register, R.id.register_btn_ok);
        waitFor(() -> Constant.isLogin);

        assertEquals(PerfectInformationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertPasswordSavedEncrypted("pw2017");
        Constant.isLogin = false;
        logIn(mobile, "pw2017");
        assertTrue(Constant.isLogin);
        assertEquals(mobile, Constant.user.getMobile());
    }

    @Test
    public void anInvalidMobileIsRefusedBeforeAnyRequest() {
        Activity register = startRegister();
        type(register, R.id.register_editText_name, "1380000");
        click(register, R.id.signup_btn_hqyzm);

        assertEquals("请输入正确的手机号码", text(register, R.id.regster_text_error));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(StandInServer.lastSms("1380000"));
    }

    @Test
    public void retrieveThePasswordThenLogInWithIt() throws Exception {
        final Activity retrieve = Robolectric.setupActivity(RetrievePasswordActivity.class);
        type(retrieve, R.id.rp_editText_name, "13800000002");
        click(retrieve, R.id.rp_btn_ok);
        String newPassword = sentTo("13800000002");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tishi_text_yes) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_tishi_text_yes).performClick();
        assertTrue(retrieve.isFinishing());

        logIn("13800000002", newPassword);
        assertTrue(Constant.isLogin);
        assertEquals("13800000002", Constant.user.getMobile());
    }

    @Test
    public void aCardAccountBindsAMobileAndIsLoggedIn() throws Exception {
        logIn("YZ0001", "888888");
        Intent bound = nextStarted();
        assertEquals(BoundVIPActivity.class.getName(), bound.getComponent().getClassName());
        assertEquals("2", bound.getStringExtra("Status"));

        String mobile = "137" + String.valueOf(System.nanoTime()).substring(0, 8);
        Activity bind = Robolectric.buildActivity(BoundVIPActivity.class, bound).setup().get();
        type(bind, R.id.bound_editText_mobile, mobile);
        click(bind, R.id.bound_btn_hqyzm);
        type(bind, R.id.bound_editText_yzm, sentTo(mobile));
        type(bind, R.id.bound_editText_password, "newpw1");
        click(bind, R.id.bound_btn_ok);
        waitFor(() -> Constant.isLogin);

        assertEquals(mobile, Constant.user.getMobile());
        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE);
        assertEquals(mobile, pref.getString("Username", ""));
        assertPasswordSavedEncrypted("newpw1");
    }

    @Test
    public void completeTheProfileOnTheServer() throws Exception {
        logIn("13800000003", "112233");
        Intent perfect = nextStarted();
        assertEquals(PerfectInformationActivity.class.getName(), perfect.getComponent().getClassName());

        final Activity activity = Robolectric.buildActivity(PerfectInformationActivity.class, perfect).setup().get();
        waitFor(() -> Lists.provinceList.size() > 0);
        click(activity, R.id.perfect_information_btn_xzqu);
        ((WheelView) activity.findViewById(R.id.online_wheel_province)).setCurrentItem(1);
        click(activity, R.id.perfect_information_btn_nianji);
        click(activity, R.id.radioButton_type_wenke);
        type(activity, R.id.perfect_information_edit_school, "杭州高级中学");
        type(activity, R.id.perfect_information_edit_name, "王五");
        click(activity, R.id.perfect_information_btn_finish);
        waitFor(activity::isFinishing);

        JsonObject student = null;
        for (int i = 0; i < StandInServer.state().getAsJsonArray("Students").size(); i++) {
            JsonObject s = StandInServer.state().getAsJsonArray("Students").get(i).getAsJsonObject();
            if (s.get("Id").getAsInt() == 1003) student = s;
        }
        assertEquals("2", student.get("GKAProvince").getAsString());
        assertEquals("杭州高级中学", student.get("GKASchool").getAsString());
        assertEquals("2", Constant.provinceId);
    }

    @Test
    public void aStudentWithoutAProvinceNameIsLoggedInAndAskedToCompleteTheProfile() throws Exception {
        JsonArray students = StandInServer.state().getAsJsonArray("Students");
        synchronized (StandInServer.state()) {
            if (StandInServer.find(students, "Mobile", "13800002301") == null) {
                students.add(new JsonParser().parse("{Id:" + StandInServer.nextId(students) + ",Username:'13800002301',Mobile:'13800002301',"
                        + "Password:'123456',RealName:'钱七',StoreId:1,GKAProvince:'1',GKACity:'101',IsVip:false}"));
            }
        }
        Activity login = logIn("13800002301", "123456");

        assertTrue(login.isFinishing());
        assertEquals(PerfectInformationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theProfileScreenTellsWhenTheProvincesFailAndLoadsThemAtTheNextChoice() throws Exception {
        Lists.provinceList = new ArrayList<>();   // none loaded yet
        JsonObject state = StandInServer.state();
        JsonElement provinces = state.get("Provinces");
        synchronized (state) {
            state.add("Provinces", new JsonObject());   // the server fails the province list
        }
        final Activity activity = Robolectric.setupActivity(PerfectInformationActivity.class);
        try {
            waitFor(() -> "网络连接异常".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            synchronized (state) {
                state.add("Provinces", provinces);
            }
        }
        click(activity, R.id.perfect_information_btn_xzqu);
        waitFor(() -> Lists.provinceList.size() > 0);
        click(activity, R.id.perfect_information_btn_xzqu);
        assertEquals("江苏-南京-玄武区", text(activity, R.id.perfect_information_text_xzqu));
    }

    @Test
    public void leavingTheRegisterScreenEndsItsCountdown() throws Exception {
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity register = controller.get();
        try {
            controller.pause().stop().destroy();
            Thread.sleep(1500);   // the countdown thread wakes each second
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(1500);
            assertFalse(register.handler.hasMessages(1));
        } finally {
            register.isyzm = false;
        }
    }
}
