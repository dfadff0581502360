/*
 * Robolectric tests of the launcher HomeTabActivity and the screens reached from it. They cover
 * start-up with a saved login, the paging news and expert tabs, the user tab, avatar upload, tile
 * navigation, province picking, password change and logout, the back-key prompt, and registration.
 * The tests share static Constant fields and StandInServer's JSON state. student() adds students
 * of its own to that state once and returns the entry from the array, so the tests can check
 * server-side changes through it. home() keeps the controller in started so that closeHome can
 * tear the activity down and restore the province defaults after each test.
 */
package com.talsavel.youzy.jg01.UI.HomePage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Dialog.MyDialogHint;
import com.talsavel.youzy.jg01.Entity.Expert.ExpertListDto;
import com.talsavel.youzy.jg01.Entity.Information.InformationListDto;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.Fragment.FragmentController;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.ScreenTest;
import com.talsavel.youzy.jg01.UI.User.LoginActivity;
import com.talsavel.youzy.jg01.UI.User.RegisterWelcomeActivity;
import com.talsavel.youzy.jg01.UI.User.SetUpActivity;
import com.talsavel.youzy.jg01.UI.User.UserXqahActivity;
import com.talsavel.youzy.jg01.Util.PasswordUtil;
import com.talsavel.youzy.jg01.server.StandInServer;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends ScreenTest {
    /**
     * JUnit makes a new instance for each test, so this starts as null and stays null in tests
     * that never call home(); closeHome then skips the teardown.
     */
    private ActivityController<HomeTabActivity> started;

    @Before
    public void noStoreYet() {
        // Clears any store info left by an earlier test, so each test starts with
        // Constant.storeInfo null.
        Constant.storeInfo = null;
    }

    @After
    public void closeHome() {
        // Pause, stop and destroy run in lifecycle order before the static cleanup below.
        if (started != null) started.pause().stop().destroy();
        FragmentController.onDestroy();
        Constant.provinceId = "1"; // the app's defaults, which other tests expect
        Constant.provinceName = "江苏";
    }

    /** A student of these tests' own, added once to the server's state (the seeded ones belong to other tests). */
    private static JsonObject student(String mobile) {
        JsonArray students = StandInServer.state().getAsJsonArray("Students");
        // The check and the add happen under the state's monitor, so two calls for one mobile
        // cannot both add it, and code synchronized on the state never sees a half-finished add.
        synchronized (StandInServer.state()) {
            if (StandInServer.find(students, "Mobile", mobile) == null) {
                // %2$s reuses the mobile as the Username, and nextId picks the Id from the
                // existing students; the lenient parser accepts the unquoted keys and single
                // quotes.
                students.add(new JsonParser().parse(String.format("{Id:%d,Username:'%s',Mobile:'%2$s',Password:'123456',"
                        + "RealName:'赵六',StoreId:1,ProvinceName:'浙江',GKAProvince:'2',GKACity:'201',IsVip:false}", StandInServer.nextId(students), mobile)));
            }
            return StandInServer.find(students, "Mobile", mobile);
        }
    }

    private static void logInAs(String mobile) {
        // Turns the server's student JSON into the UserInfoDto the app reads; isLogin must also be
        // set for screens to treat the user as logged in.
        Constant.user = new Gson().fromJson(student(mobile), UserInfoDto.class);
        Constant.isLogin = true;
    }

    private static SharedPreferences pref() {
        // "first_pref" holds the saved credentials that home() writes and that the logout and
        // password tests read back.
        return RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE);
    }

    /** The launcher as the app starts, with this mobile's credentials saved (null: none). */
    private HomeTabActivity home(String mobile) {
        // commit() writes at once, so the encrypted credentials are already stored when the
        // launcher starts; null saves nothing, so no auto-login takes place.
        if (mobile != null) pref().edit().putString("Username", mobile).putString("Password", PasswordUtil.encrypt("123456")).commit();
        started = Robolectric.buildActivity(HomeTabActivity.class).setup();
        return started.get();
    }

    /** The simple name of the next screen started. */
    private static String next() {
        String name = nextStarted().getComponent().getClassName();
        // For example, "com.talsavel.youzy.jg01.UI.User.LoginActivity" becomes "LoginActivity".
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** The TextView under root with this text, or null. */
    private static View first(View root, String text) {
        // Unlike withText in FindSchoolTest, this ignores visibility, so a matching view inside a
        // hidden parent is still returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static BaseQuickAdapter<?> rows(RecyclerView list) {
        // The wildcard type is enough, because callers only count getData().
        return (BaseQuickAdapter<?>) list.getAdapter();
    }

    private static void tap(RecyclerView list, int position) throws Exception {
        // Scrolling first gets the row bound; the wait lets layout create its holder before the
        // click.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void startShowsTheStoresHomeAndLogsInWithTheSavedCredentials() throws Exception {
        // The Id is read before the launcher starts, so it can be compared with the user that
        // auto-login loads.
        int id = student("13800001401").get("Id").getAsInt();
        final HomeTabActivity home = home("13800001401");
        final BGABanner banner = (BGABanner) home.findViewById(R.id.banner_guide_content);
        final ListView news = (ListView) home.findViewById(R.id.home_list);
        // Three things arrive on their own: the login, a banner with two pages, and the news
        // adapter; the wait needs all three.
        waitFor(() -> Constant.isLogin && banner.getItemCount() == 2 && news.getAdapter() != null);

        assertEquals(Arrays.asList("2017高考志愿填报指南", "专家一对一咨询"), banner.getTips());
        assertEquals("平行志愿的投档规则", ((InformationListDto) news.getAdapter().getItem(0)).getTitle());
        assertEquals("优志愿南京服务中心", Constant.storeInfo.getName());
        assertEquals(id, Constant.user.getId());
        // This ScreenTest helper checks that the saved password is "123456" in encrypted form.
        assertPasswordSavedEncrypted("123456");
        // After auto-login, the toolbar shows the student's ProvinceName, 浙江, rather than a picked
        // province.
        assertEquals("浙江", text(home, R.id.toolbar_text_province));
        banner.getItemView(0).performClick();
        // A banner tap opens a page whose URL and title come as the shareurl and sharetitle
        // extras.
        Intent web = nextStarted();
        assertEquals("http://127.0.0.1:18089/share/guide", web.getStringExtra("shareurl"));
        assertEquals("2017高考志愿填报指南", web.getStringExtra("sharetitle"));
    }

    @Test
    public void newsAndExpertTabsPageAndOpenTheirItems() throws Exception {
        JsonArray news = StandInServer.state().getAsJsonArray("Informations");
        // Adds ten news items with Ids 5401 to 5410; the finally block removes every Id above
        // 5400, so the other tests see only the seeded items.
        for (int i = 1; i <= 10; i++) {
            news.add(new JsonParser().parse("{Id:" + (5400 + i) + ",StoreId:1,Title:'第" + i + "条',Hits:0,Sort:" + (10 + i) + ",CreationTime:'2017-04-01 08:00'}"));
        }
        try {
            HomeTabActivity home = home(null);
            click(home, R.id.home_textview_more);
            assertTrue(home.findViewById(R.id.toolbar_layout_information).isShown());
            final RecyclerView list = (RecyclerView) home.findViewById(R.id.information_list);
            // The first page holds 10 rows.
            waitFor(() -> list.isShown() && rows(list).getData().size() == 10);
            // Scrolling to the last row asks for the next page, which takes the list to 12 rows.
            list.scrollToPosition(9);
            waitFor(() -> rows(list).getData().size() == 12);
            tap(list, 0);
            assertEquals(502, nextStarted().getIntExtra("InformationID", 0));

            click(home, R.id.rb_expert);
            final RecyclerView experts = (RecyclerView) home.findViewById(R.id.expert_list);
            waitFor(() -> experts.isShown() && rows(experts).getData().size() > 0);
            tap(experts, 0);
            assertEquals(601, ((ExpertListDto) nextStarted().getParcelableExtra("ExpertListDto")).getId());
        } finally {
            // Going backwards keeps each remove from shifting entries that are still to be
            // checked.
            for (int i = news.size() - 1; i >= 0; i--) {
                if (news.get(i).getAsJsonObject().get("Id").getAsInt() > 5400) news.remove(i);
            }
        }
    }

    @Test
    public void theUserTabOffersLoginThenShowsTheStudentAndItsEntries() throws Exception {
        final HomeTabActivity home = home(null);
        click(home, R.id.rb_user);
        // When logged out, the tab shows the no-login layout, and both the login button and a tile
        // lead to LoginActivity.
        assertTrue(home.findViewById(R.id.user_home_layout_no_login).isShown());
        click(home, R.id.user_home_button_login);
        assertEquals("LoginActivity", next());
        click(home, R.id.user_home_school);
        assertEquals("LoginActivity", next());

        logInAs("13800001401");
        // The tab reloads on this broadcast; the wait also covers the phone line that arrives with
        // the store info.
        home.sendBroadcast(new Intent("com.talsavel.user.login"));
        waitFor(() -> home.findViewById(R.id.user_home_layout_login).isShown()
                && text(home, R.id.user_textview_phoneinfo).equals("客服电话：025-83000000"));
        assertEquals("赵六", text(home, R.id.user_home_textview_name));
        assertTrue(home.findViewById(R.id.user_home_button_pay_service).isShown());
        assertFalse(home.findViewById(R.id.user_home_textview_type).isShown());
        // tiles and screens are parallel arrays: clicking tiles[i] must start screens[i].
        int[] tiles = {R.id.user_home_basic_data, R.id.user_home_academic_information, R.id.user_home_health,
                R.id.user_home_register_intention, R.id.user_home_school, R.id.user_home_major, R.id.user_home_expert};
        String[] screens = {"BasicDataActivity", "AcademicActivity", "PhysicalAndMentalHealthActivity",
                "RegisterIntentionActivity", "UserSchoolListActivity", "UserMaiorListActivity", "UserExpertListActivity"};
        for (int i = 0; i < tiles.length; i++) {
            click(home, tiles[i]);
            assertEquals(screens[i], next());
        }
        int[] reports = {R.id.user_home_test_xljt, R.id.user_home_test_xxzt, R.id.user_home_test_zwrz,
                R.id.user_home_test_zyxg, R.id.user_home_test_xxnl, R.id.user_home_test_jyhj};
        // The six report tiles must pass Type 1 to 6 in the order of the reports array.
        for (int type = 1; type <= 6; type++) {
            click(home, reports[type - 1]);
            assertEquals(type, nextStarted().getIntExtra("Type", 0));
        }

        // A user who is not VIP sees the pay button and no type label; after setVip(true) and
        // another broadcast, the two swap.
        Constant.user.setVip(true);
        home.sendBroadcast(new Intent("com.talsavel.user.login"));
        waitFor(() -> home.findViewById(R.id.user_home_textview_type).isShown());
        assertFalse(home.findViewById(R.id.user_home_button_pay_service).isShown());
    }

    @Test
    public void anAvatarFromTheGalleryIsCroppedUploadedAndSaved() throws Exception {
        logInAs("13800001401");
        final HomeTabActivity home = home(null);
        click(home, R.id.rb_user);
        click(home, R.id.user_home_imageview_tx);
        // Tapping the avatar opens a dialog, and its gallery option starts a picker for a result.
        first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选择").performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        // Sending back a content URI as the picked image makes the activity start a crop step for
        // a result.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        // The crop intent's EXTRA_OUTPUT names the file the result is read from, so the test
        // writes three bytes there before answering RESULT_OK.
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.write(cropped.toPath(), new byte[]{1, 2, 3});
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // student() returns the server's own entry, so its PictureUrl is the one the upload
        // stored.
        JsonObject me = student("13800001401");
        assertEquals(Constant.user.getPictureUrl(), me.get("PictureUrl").getAsString());
        assertTrue(me.get("PictureUrl").getAsString().endsWith(cropped.getName()));
    }

    @Test
    public void eachHomeTileOpensItsScreen() {
        HomeTabActivity home = home(null);
        int[] tiles = {R.id.home_layout_zdx, R.id.home_layout_czy, R.id.home_layout_zytb, R.id.home_layout_xypc,
                R.id.home_layout_yxfsx, R.id.home_layout_zyfsx, R.id.home_layout_zsjh, R.id.home_layout_skx, R.id.home_tab_academic_planning};
        // Entries with a number stand for intents that carry PageIndex; for example, the 招生计划 tile
        // must start ScoreLineActivity with PageIndex 2.
        String[] screens = {"FindSchoolActivity", "FindMajorActivity", "CreateScoreActivity", "AcademicEvaluationActivity",
                "ScoreLineActivity 0", "ScoreRankingActivity", "ScoreLineActivity 2", "ScoreLineActivity 3", "AcademicPlanningActivity"};
        for (int i = 0; i < tiles.length; i++) {
            click(home, tiles[i]);
            Intent intent = nextStarted();
            // The regex removes everything up to the last dot, leaving the simple class name.
            String name = intent.getComponent().getClassName().replaceAll(".*\\.", "");
            assertEquals(screens[i], intent.hasExtra("PageIndex") ? name + " " + intent.getIntExtra("PageIndex", -1) : name);
        }
        // calendar and setup are click handlers called here directly with a null view.
        home.calendar(null);
        assertEquals("CalendarActivity", next());
        home.setup(null);
        assertEquals("SetUpActivity", next());
    }

    @Test
    public void theProvinceIsPickedFromTheStoresProvincesUnlessLoggedIn() throws Exception {
        final HomeTabActivity home = home(null);
        // Waits until start-up has filled in a province name before the picker is opened.
        waitFor(() -> !text(home, R.id.toolbar_text_province).isEmpty());
        click(home, R.id.toolbar_layout_province);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The province list is the second child of the root layout inside the dialog's content.
        ListView provinces = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Position 1 is 浙江, whose provinceId is "2"; closeHome later restores "1" and 江苏.
        provinces.performItemClick(null, 1, 1);
        assertEquals("浙江", text(home, R.id.toolbar_text_province));
        assertEquals("2", Constant.provinceId);

        // Once isLogin is true, opening the picker only shows a toast, and the dialog picked from
        // before is no longer showing.
        Constant.isLogin = true;
        click(home, R.id.toolbar_layout_province);
        assertEquals("该账户已绑定省份,无法切换", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isShowing());
    }

    @Test
    public void settingsChangeThePasswordThenLogOut() throws Exception {
        // Uses its own mobile, so changing this password does not touch the "123456" other tests
        // rely on for 13800001401.
        JsonObject me = student("13800001402");
        final HomeTabActivity home = home("13800001402");
        waitFor(() -> Constant.isLogin);
        click(home, R.id.rb_user);
        home.setup(null);
        // Builds SetUpActivity from the very intent the launcher started.
        Activity setUp = Robolectric.buildActivity(SetUpActivity.class, nextStarted()).setup().get();
        type(setUp, R.id.set_up_editText_old, "123456");
        type(setUp, R.id.set_up_editText_new, "pw1402");
        click(setUp, R.id.set_up_btn_password);
        waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // me is the entry in the server state, so it shows the new password.
        assertEquals("pw1402", me.get("Password").getAsString());
        assertPasswordSavedEncrypted("pw1402");

        click(setUp, R.id.set_up_btn_exit);
        assertTrue(setUp.isFinishing() && !Constant.isLogin);
        // Logging out clears the saved Username, and the launcher's user tab falls back to the
        // no-login layout.
        assertEquals("", pref().getString("Username", ""));
        waitFor(() -> home.findViewById(R.id.user_home_layout_no_login).isShown());
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_editText_name, "13800001402");
        type(login, R.id.login_editText_password, "pw1402");
        click(login, R.id.login_btn_ok);
        // Logging in with the new password must switch the launcher that is still open back to the
        // logged-in layout.
        waitFor(() -> Constant.isLogin && home.findViewById(R.id.user_home_layout_login).isShown());
    }

    @Test
    public void aPasswordChangeNeedsLoginBothPasswordsAndTheRightOldOne() throws Exception {
        Activity loggedOut = Robolectric.setupActivity(SetUpActivity.class);
        // When logged out, the exit button is hidden and the password button leads to login.
        assertFalse(loggedOut.findViewById(R.id.set_up_btn_exit).isShown());
        click(loggedOut, R.id.set_up_btn_password);
        assertEquals("LoginActivity", next());

        logInAs("13800001401");
        final Activity setUp = Robolectric.setupActivity(SetUpActivity.class);
        type(setUp, R.id.set_up_editText_old, "123456");
        click(setUp, R.id.set_up_btn_password);
        // Filling in only the old password gives this error at once, without a wait.
        assertEquals("请输入原密码和新密码", text(setUp, R.id.set_up_text_error));
        type(setUp, R.id.set_up_editText_old, "654321");
        type(setUp, R.id.set_up_editText_new, "pw1401");
        click(setUp, R.id.set_up_btn_password);
        waitFor(() -> "原密码错误".equals(text(setUp, R.id.set_up_text_error)));
        // After a wrong old password, the server entry still holds the original "123456".
        assertEquals("123456", student("13800001401").get("Password").getAsString());
    }

    @Test
    public void backOnTheHomeScreenAsksBeforeLeaving() {
        HomeTabActivity home = home(null);
        // A full back press, down and then up, shows the MyDialogHint instead of finishing the
        // activity.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof MyDialogHint && hint.isShowing() && !home.isFinishing());
        hint.findViewById(R.id.dialog_hint_text_no).performClick();
        assertFalse(hint.isShowing() || home.isFinishing());

        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The yes button of the second prompt finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_hint_text_yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aNewStudentIsWelcomedThenSavesInterests() throws Exception {
        // The mobile is "136" plus the first eight digits of nanoTime, eleven digits in all, so
        // different runs are unlikely to register the same number.
        String mobile = "136" + String.valueOf(System.nanoTime()).substring(0, 8);
        Activity register = startRegister();
        type(register, R.id.register_editText_name, mobile);
        click(register, R.id.signup_btn_hqyzm);
        // Waits until the server has recorded a code for this mobile, then types that code in.
        waitFor(() -> StandInServer.lastSms(mobile) != null);
        type(register, R.id.register_editText_yzm, StandInServer.lastSms(mobile));
        type(register, R.id.login_editText_password, "pw2017");
        click(register, R.id.register_btn_ok);
        waitFor(() -> Constant.isLogin);
        assertEquals("PerfectInformationActivity", next()); // on top of the welcome
        // The next intent started after the profile page is the welcome screen, built here from
        // that intent.
        final Activity welcome = Robolectric.buildActivity(RegisterWelcomeActivity.class, nextStarted()).setup().get();
        waitFor(() -> text(welcome, R.id.register_welcome_phone_text).equals("客服电话：025-83000000"));
        click(welcome, R.id.register_welcome_layout_zytb);
        assertEquals("AcademicPlanningActivity", next());
        click(welcome, R.id.register_welcome_layout_zyfsx);
        // The 专业分数线 tile on the welcome screen passes PageIndex 1.
        assertEquals(1, nextStarted().getIntExtra("PageIndex", 0));
        click(welcome, R.id.register_welcome_exit);
        assertTrue(welcome.isFinishing());

        // the interests page (after the profile): nothing chosen is refused, the chosen tags are kept
        final Activity interests = Robolectric.setupActivity(UserXqahActivity.class);
        final RecyclerView tags = (RecyclerView) interests.findViewById(R.id.activity_user_xqah_list);
        // Waits for all six tags and for row 2 to be bound, so both checkboxes can be clicked.
        waitFor(() -> rows(tags).getData().size() == 6 && tags.findViewHolderForAdapterPosition(2) != null);
        // Finishing with nothing ticked must show a toast and keep the activity open.
        click(interests, R.id.activity_user_xqah_finish);
        waitFor(() -> "请至少选择一项".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(interests.isFinishing());
        tags.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_checkbox_user_xqah).performClick();
        tags.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_checkbox_user_xqah).performClick();
        click(interests, R.id.activity_user_xqah_finish);
        waitFor(interests::isFinishing);
        // Saved tags sit under StudentTags, keyed by the new student's Id as a string; the two
        // entries are expected in the order of rows 0 and 2.
        JsonArray saved = StandInServer.state().getAsJsonObject("StudentTags").getAsJsonArray("" + Constant.user.getId());
        assertEquals("阅读", saved.get(0).getAsJsonObject().get("TagName").getAsString());
        assertEquals("运动", saved.get(1).getAsJsonObject().get("TagName").getAsString());
    }
}
