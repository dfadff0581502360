/*
 * Drives the student archive screens under Robolectric against the server's JSON state, then reads
 * the saved records back from that state. Those screens cover basic data, study information and
 * test scores, health, and registration intentions. saved() and logInAs() both look a student up
 * by Id in the "Students" array: the first to check stored fields, the second to set the static
 * logged-in user that the screens read. Screens started through open() are collected in screens
 * and destroyed after each test. Pickers are reached through the latest dialog, search suggestions
 * through the FloatingSearchView's inner RecyclerView, and rows through RecyclerViews laid out on
 * a fixed canvas.
 */
package com.talsavel.youzy.jg01.UI.Archives;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mypopsy.widget.FloatingSearchView;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.ScreenTest;
import com.talsavel.youzy.jg01.UI.MajorInfo.MajorInfoActivity;
import com.talsavel.youzy.jg01.UI.SchoolInfo.SchoolInfoActivity;
import com.talsavel.youzy.jg01.server.StandInServer;
import com.xiaochao.lcrapiddeveloplibrary.widget.SpringView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ArchiveTest extends ScreenTest {

    /** The student's record fields on the server, joined by spaces. */
    private static String saved(String id, String... names) {
        StringBuilder s = new StringBuilder();
        for (String name : names) {
            // Each named field must exist on the record, or get returns null and the call fails.
            // Values are read as strings, so a Sex of 2 reads "2".
            s.append(s.length() == 0 ? "" : " ").append(StandInServer.find(StandInServer.state().getAsJsonArray("Students"), "Id", id).get(name).getAsString());
        }
        return s.toString();
    }

    private static void logInAs(String id) {
        // The user is built from the server's own record, so its id matches what the server looks
        // up.
        Constant.user = new Gson().fromJson(StandInServer.find(StandInServer.state().getAsJsonArray("Students"), "Id", id), UserInfoDto.class);
        Constant.isLogin = true;
    }

    private static <T extends View> T first(View v, Class<T> type) {
        // Searches depth-first: the loop stops as soon as v matches, returns the first match among
        // the children in order, and gives null when no view of the type exists.
        for (int i = 0; !type.isInstance(v) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = first(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return type.isInstance(v) ? type.cast(v) : null;
    }

    /** Opens the picker behind a row and returns its list. */
    private static ListView picker(Activity a, int row) {
        a.findViewById(row).performClick();
        // The picker shows as a dialog, so its list is searched in the latest dialog's window and
        // not in the activity.
        return first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
    }

    private static void pick(Activity a, int row, int option) {
        picker(a, row).performItemClick(null, option, option);
    }

    private static boolean toast(String text) {
        // Only the latest toast is compared, so an older toast with the same text keeps matching
        // until another one appears.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static boolean shows(View root, String text) {
        boolean found = root instanceof TextView && text.equals(((TextView) root).getText().toString());
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found |= shows(((ViewGroup) root).getChildAt(i), text);
        }
        // isShown also requires every ancestor to be visible, so text on a hidden page or tab does
        // not count.
        return found && root.isShown();
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // Uses a fixed 1080 by 4000 layout so that rows get view holders; rows beyond that height
        // would have none.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(4000, EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The text of each row of a list, one a line. */
    private static String rows(Activity a, int list, int text) {
        RecyclerView rv = laidOut((RecyclerView) a.findViewById(list));
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            s.append(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(text)).getText()).append('\n');
        }
        return s.toString();
    }

    private static View row(Activity a, int list, int row) {
        return laidOut((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(row).itemView;
    }

    /** Taps a row of a list, or the view with the given id in it. */
    private static void tapRow(Activity a, int list, int row, int id) {
        // An id of 0 taps the row itself; any other id taps that child view, such as a delete
        // button.
        View item = row(a, list, row);
        (id == 0 ? item : item.findViewById(id)).performClick();
    }

    private static Activity next(Class<? extends Activity> screen) {
        // Builds the screen from the last started intent, so extras such as the score to edit come
        // across.
        return Robolectric.buildActivity(screen, nextStarted()).setup().get();
    }

    /** Types the query into a search view and taps the suggestion showing the name. */
    private static void add(Activity a, int search, String query, final String name) throws Exception {
        final long settled = System.currentTimeMillis() + 300; // each typed text starts a search; let earlier answers land first
        waitFor(() -> System.currentTimeMillis() > settled);
        FloatingSearchView sv = (FloatingSearchView) a.findViewById(search);
        sv.setActivated(true);
        sv.setText(query);
        // The suggestions are the first RecyclerView found inside the search view.
        final RecyclerView list = first(sv, RecyclerView.class);
        waitFor(() -> shows(laidOut(list), name));
        // Every suggestion row showing the name is tapped on its text_container, not only the
        // first such row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (shows(row, name)) row.findViewById(R.id.text_container).performClick();
        }
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Starts a screen as the user tab does; it is closed after the test, so its fragments stop hearing RxBus posts. */
    private <T extends Activity> T open(Class<T> screen) {
        ActivityController<T> c = Robolectric.buildActivity(screen).setup();
        screens.add(c);
        return c.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
    }

    @Test
    public void basicDataIsSavedAndABadIdCardRefused() throws Exception {
        logInAs("1003");
        Activity a = open(BasicDataActivity.class);
        type(a, R.id.jbzl_edit_username, "赵六");
        pick(a, R.id.jbzl_layout_sex, 1);
        // The date dialog is driven through its DatePicker. DatePicker months start at 0, so month
        // 4 is May and Birthday is saved as 2001-05-20.
        a.findViewById(R.id.jbzl_layout_birthday).performClick();
        View time = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        first(time, DatePicker.class).updateDate(2001, 4, 20);
        ArrayList<View> ok = new ArrayList<>();
        // The dialog's confirm button is found by its text "确定".
        time.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        click(a, R.id.basic_data_radio_mother);
        type(a, R.id.jbzl_edit_mother_patriarch_name, "钱七");
        type(a, R.id.jbzl_edit_mother_patriarch_phone, "13900000009");
        // A 17-character id number is refused; the 18-character one ending in X below is accepted.
        type(a, R.id.jbzl_edit_number, "32010220010520123");
        click(a, R.id.jbzl_text_preservation);

        assertEquals("身份证格式错误", ShadowToast.getTextOfLatestToast());
        // The refused save leaves RealName unchanged on the server.
        assertFalse(saved("1003", "RealName").equals("赵六"));
        type(a, R.id.jbzl_edit_number, "32010220010520123X");
        click(a, R.id.jbzl_text_preservation);
        waitFor(() -> toast("修改成功"));
        // Picker position 1 for sex is stored as Sex 2.
        assertEquals("赵六 2 2001-05-20 32010220010520123X 钱七 13900000009",
                saved("1003", "RealName", "Sex", "Birthday", "IdCard", "MRealName", "MMobile"));
    }

    @Test
    public void studyInformationIsSavedFromTheTitleBar() throws Exception {
        logInAs("1001");
        final Activity a = open(AcademicActivity.class);
        // The grade row exists only once the page is inflated, so the test waits for it.
        waitFor(() -> a.findViewById(R.id.xyxx_jcxx_text_grade) != null);
        assertEquals("江苏-南京-玄武区 南京市第一中学", text(a, R.id.xyxx_jcxx_text_area) + " " + text(a, R.id.xyxx_jcxx_text_school));
        // Grade option 1 saves 高二, course option 0 saves 文科, foreign-language option 2 saves 日语,
        // and the toggle sets IsFresh to true.
        pick(a, R.id.xyxx_jcxx_layout_grade, 1);
        pick(a, R.id.xyxx_jcxx_layout_course, 0);
        pick(a, R.id.xyxx_jcxx_layout_foreign_language, 2);
        click(a, R.id.xyxx_jcxx_toggle_fresh);
        // With the pager on its first page the title-bar button saves; on the score page it starts
        // a new score instead, as the next test shows.
        click(a, R.id.academic_text_type);

        waitFor(() -> toast("保存成功"));
        assertEquals("高二 文科 日语 true", saved("1001", "Grade", "CourseType", "ForeignLanguages", "IsFresh"));
    }

    @Test
    public void addOpenEditAndDeleteATestScore() throws Exception {
        logInAs("1002");
        final Activity a = open(AcademicActivity.class);
        final String seeded = "高二(上)  期末考试  总分  596\n";
        waitFor(() -> rows(a, R.id.xyxx_pscj_list, R.id.xyxx_pscj_item_text_name).equals(seeded));
        ((ViewPager) a.findViewById(R.id.academic_viewpager)).setCurrentItem(1);
        click(a, R.id.academic_text_type);
        final Activity create = next(CreateResultsActivity.class);
        // Grade option 0 and type option 2 come out as 高三(下) and 月考 in the new row.
        pick(create, R.id.create_results_layout_grade, 0);
        pick(create, R.id.create_results_layout_type, 2);
        type(create, R.id.create_results_edit_total, "612");
        type(create, R.id.create_results_edit_chinese, "118");
        type(create, R.id.create_results_edit_it, "90");
        click(create, R.id.create_results_text_preservation);
        waitFor(() -> rows(a, R.id.xyxx_pscj_list, R.id.xyxx_pscj_item_text_name).equals(seeded + "高三(下)  月考  总分  612\n"));
        // Saving finishes the create screen.
        assertTrue(create.isFinishing());

        tapRow(a, R.id.xyxx_pscj_list, 1, 0);
        Activity details = next(PerformanceDetailsActivity.class);
        // A subject left blank shows "-", as physics does here.
        assertEquals("高三(下)  月考 语文:   118 物理:   - 信息技术:   90", text(details, R.id.performance_details_text_info) + " "
                + text(details, R.id.performance_details_text_chinese) + " " + text(details, R.id.performance_details_text_physics)
                + " " + text(details, R.id.performance_details_text_it));
        click(details, R.id.performance_details_text_revise);
        Activity edit = next(CreateResultsActivity.class);
        // The edit screen opens filled with the stored total of 612.
        assertEquals("612", text(edit, R.id.create_results_edit_total));
        type(edit, R.id.create_results_edit_total, "620");
        click(edit, R.id.create_results_text_preservation);
        waitFor(() -> rows(a, R.id.xyxx_pscj_list, R.id.xyxx_pscj_item_text_name).equals(seeded + "高三(下)  月考  总分  620\n"));

        tapRow(a, R.id.xyxx_pscj_list, 1, 0);
        click(next(PerformanceDetailsActivity.class), R.id.performance_details_text_delete);
        waitFor(() -> rows(a, R.id.xyxx_pscj_list, R.id.xyxx_pscj_item_text_name).equals(seeded));
        // After the delete, only the seeded score is left on the server.
        assertEquals(1, StandInServer.state().getAsJsonArray("TestScores").size());
    }

    @Test
    public void anEmptyScoreListAndAScoreWithoutGradeTypeOrTotalIsRefused() throws Exception {
        logInAs("1003");
        final Activity a = open(AcademicActivity.class);
        // Student 1003 has no scores, so the list area shows the empty-list title.
        waitFor(() -> shows(a.findViewById(R.id.xyxx_pscj_progress), Constant.EMPTY_TEST_SCORE_LIST_TITLE));
        Activity create = open(CreateResultsActivity.class);
        // The checks run in the order grade, type, total. Each refusal names the first field still
        // missing, and the screen stays open throughout.
        click(create, R.id.create_results_text_preservation);
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
        pick(create, R.id.create_results_layout_grade, 3);
        click(create, R.id.create_results_text_preservation);
        assertEquals("请选择考试类型", ShadowToast.getTextOfLatestToast());
        pick(create, R.id.create_results_layout_type, 0);
        click(create, R.id.create_results_text_preservation);
        assertEquals("请完善您的总分", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }

    @Test
    public void healthIsSavedAndItsVisionPreselectedWhenPickedAgain() throws Exception {
        logInAs("1001");
        Activity a = open(PhysicalAndMentalHealthActivity.class);
        // Left option 5 is saved as 4.7(0.6) and right option 2 as 5.0(1.0).
        pick(a, R.id.sxjk_jcxx_layout_left, 5);
        pick(a, R.id.sxjk_jcxx_layout_right, 2);
        type(a, R.id.sxjk_jcxx_text_cm, "172");
        type(a, R.id.sxjk_jcxx_text_kg, "60");
        // Sets IsColourBlind to true and leaves IsDisability false.
        click(a, R.id.sxjk_jcxx_toggle_is_colour_blind);
        click(a, R.id.physical_and_mental_health_text_type);

        waitFor(() -> toast("保存成功"));
        assertEquals("4.7(0.6) 5.0(1.0) 172 60 true false", saved("1001", "UCVALeft", "UCVARight", "CM", "KG", "IsColourBlind", "IsDisability"));
        Activity again = open(PhysicalAndMentalHealthActivity.class);
        assertEquals("4.7(0.6)", text(again, R.id.sxjk_jcxx_edit_left));
        // The reopened picker has the saved position 5 checked.
        assertEquals(5, picker(again, R.id.sxjk_jcxx_layout_left).getCheckedItemPosition());
    }

    @Test
    public void intentionsAreSavedAndCollegesAndMajorsAddedThroughSearch() throws Exception {
        logInAs("1002");
        final Activity a = open(RegisterIntentionActivity.class);
        // The first tab shows its batch heading once its content has loaded.
        waitFor(() -> shows(a.findViewById(R.id.bkyx_dyyq_progress), "意向批次"));
        // Each choice maps to a saved field in turn, from ZyFirst 专业优先 through AdvanceBatch 其它,
        // 本一, 211、985 and 理工, to row 9 of the requirements list for 浙江.
        pick(a, R.id.bkyx_dyyq_layout_first, 1);
        pick(a, R.id.bkyx_dyyq_layout_advance_batch, 4);
        tapRow(a, R.id.bkyx_yxcc_list_batch, 0, 0);
        tapRow(a, R.id.bkyx_yxcc_list, 0, 0);
        tapRow(a, R.id.bkyx_yxlx_list, 1, 0);
        tapRow(a, R.id.bkyx_dyyq_list, 9, 0);
        click(a, R.id.bkyx_dyyq_grdiobutton_direction_ky);
        click(a, R.id.bkyx_dyyq_grdiobutton_tuition_1w);
        click(a, R.id.register_intention_text_type);
        waitFor(() -> toast("保存成功"));
        assertEquals("专业优先 其它 本一 211、985 理工 浙江 考研 小于1万", saved("1002", "ZyFirst", "AdvanceBatch", "IntentionBatch",
                "CollegeLevelRequirements", "CollegeRequirements", "AreaRequirements", "GraduationDirection", "BearTuition"));

        final Activity b = open(RegisterIntentionActivity.class);
        waitFor(() -> shows(b.findViewById(R.id.bkyx_dyyq_progress), "意向批次"));
        // A fresh screen restores the saved choices: row 9 is ticked and advance-batch position 4
        // is checked.
        assertTrue(((CheckBox) row(b, R.id.bkyx_dyyq_list, 9).findViewById(R.id.checkbox_item)).isChecked());
        assertEquals(4, picker(b, R.id.bkyx_dyyq_layout_advance_batch).getCheckedItemPosition());

        ViewPager tabs = (ViewPager) b.findViewById(R.id.register_intention_viewpager);
        tabs.setCurrentItem(1);
        // Student 1002 starts with no intended colleges.
        waitFor(() -> shows(b.findViewById(R.id.bkyx_yxyx_progress), Constant.EMPTY_BKYX_YXYX_TITLE));
        add(b, R.id.bkyx_yxyx_searchView, "江南", "江南理工大学");
        waitFor(() -> rows(b, R.id.bkyx_yxyx_list, R.id.bkyx_yxyx_item_name).equals("江南理工大学\n"));
        add(b, R.id.bkyx_yxyx_searchView, "江南", "江南理工大学");
        // Adding a college that is already listed is refused with this toast.
        assertEquals("该院校已添加", ShadowToast.getTextOfLatestToast());
        add(b, R.id.bkyx_yxyx_searchView, "东海", "东海师范学院");
        waitFor(() -> rows(b, R.id.bkyx_yxyx_list, R.id.bkyx_yxyx_item_name).equals("江南理工大学\n东海师范学院\n"));
        tapRow(b, R.id.bkyx_yxyx_list, 0, R.id.bkyx_yxyx_item_delete);
        waitFor(() -> toast("删除成功"));
        // Deleting row 0 leaves only 东海师范学院 on the server, stored as a JSON string in
        // IntentionCollege.
        assertEquals("[{\"CollegeId\":2002,\"CnName\":\"东海师范学院\",\"IsSelected\":true}]", saved("1002", "IntentionCollege"));
        tapRow(b, R.id.bkyx_yxyx_list, 0, 0);
        Intent school = nextStarted();
        // Tapping a college opens SchoolInfoActivity with its name and its id 2002.
        assertEquals(SchoolInfoActivity.class.getName() + " 东海师范学院 2002", school.getComponent().getClassName() + " "
                + school.getStringExtra("schoolname") + " " + school.getIntExtra("CollegeId", 0));

        tabs.setCurrentItem(2);
        add(b, R.id.bkyx_yxzy_searchView, "计算机", "计算机科学与技术");
        waitFor(() -> rows(b, R.id.bkyx_yxzy_list, R.id.bkyx_yxzy_item_name).equals("计算机科学与技术\n"));
        add(b, R.id.bkyx_yxzy_searchView, "计算机", "计算机应用技术");
        // The two majors differ in level, one 本科 and one 专科.
        waitFor(() -> rows(b, R.id.bkyx_yxzy_list, R.id.bkyx_yxzy_item_level).equals("本科\n专科\n"));
        tapRow(b, R.id.bkyx_yxzy_list, 0, R.id.bkyx_yxzy_item_delete);
        // Deleting the 本科 major empties IntertionBMajors, while IntertionZMajors keeps 3311.
        waitFor(() -> saved("1002", "IntertionBMajors").isEmpty());
        assertEquals("计算机应用技术\n", rows(b, R.id.bkyx_yxzy_list, R.id.bkyx_yxzy_item_name));
        assertEquals("3311", saved("1002", "IntertionZMajors"));
        tapRow(b, R.id.bkyx_yxzy_list, 0, 0);
        Intent major = nextStarted();
        // Tapping a major opens MajorInfoActivity with its id and name.
        assertEquals(MajorInfoActivity.class.getName() + " 3311 计算机应用技术", major.getComponent().getClassName() + " "
                + major.getIntExtra("majorId", 0) + " " + major.getStringExtra("majorName"));
    }

    @Test
    public void aTickedBatchStaysInItsOwnListWhenTheListsRebind() throws Exception {
        logInAs("1001");
        final Activity a = open(RegisterIntentionActivity.class);
        waitFor(() -> shows(a.findViewById(R.id.bkyx_dyyq_progress), "意向批次"));
        tapRow(a, R.id.bkyx_yxcc_list_batch, 1, 0);
        // Row 1 is ticked in the batch list only; row 1 of the other list must stay unticked once
        // both lists rebind.
        assertEquals("true false", ticked(a, R.id.bkyx_yxcc_list_batch, 1) + " " + ticked(a, R.id.bkyx_yxcc_list, 1));
    }

    /** Whether a list's row shows its tick once the list has bound its rows again. */
    private static boolean ticked(Activity a, int list, int row) {
        ((RecyclerView) a.findViewById(list)).getAdapter().notifyDataSetChanged();
        // The adapter is told to rebind first, so the state read back is the one binding produces.
        return ((CheckBox) row(a, list, row).findViewById(R.id.checkbox_item)).isChecked();
    }

    @Test
    public void theIntentionTabsShowTheErrorPageWhenTheServerRefuses() throws Exception {
        // No student has id 9999, so each tab's request is refused.
        Constant.user = new UserInfoDto();
        Constant.user.setId(9999);
        Constant.isLogin = true;
        final Activity a = open(RegisterIntentionActivity.class);
        for (final int progress : new int[]{R.id.bkyx_dyyq_progress, R.id.bkyx_yxyx_progress, R.id.bkyx_yxzy_progress}) {
            // Each of the three tabs must show both the error title and the error button.
            waitFor(() -> shows(a.findViewById(progress), Constant.ERROR_TITLE) && shows(a.findViewById(progress), Constant.ERROR_BUTTON));
        }
    }

    /** Pulls a list down past its header and lets go: the header shows while it refreshes, then closes. */
    private static void refreshes(Activity a, int spring) throws Exception {
        final SpringView sv = (SpringView) a.findViewById(spring);
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_UP, 1000}}) {
            // All three events share one timestamp: the pointer goes down at y 10, is dragged to y
            // 1000 and released there, far past the header.
            sv.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
        // The refreshing header shows right after release, and the test then waits for it to
        // close.
        assertTrue(shows(sv, "正在刷新..."));
        waitFor(() -> !shows(sv, "正在刷新..."));
    }

    @Test
    public void pullingTheScoreListRefreshesIt() throws Exception {
        logInAs("1002");
        final Activity a = open(AcademicActivity.class);
        // Waits for rows so that the pull starts from a loaded list.
        waitFor(() -> rows(a, R.id.xyxx_pscj_list, R.id.xyxx_pscj_item_text_name).length() > 0);
        refreshes(a, R.id.xyxx_pscj_springview);
    }

    @Test
    public void leavingTheScoresBeforeTheirAnswerArrivesIsQuiet() throws Exception {
        Constant.user = new UserInfoDto();
        Constant.user.setId(9999);
        Constant.isLogin = true;
        synchronized (StandInServer.state()) { // the server answers once the screen is closed
            final ActivityController<AcademicActivity> c = Robolectric.buildActivity(AcademicActivity.class).setup();
            // Waits for the list so the page is inflated before the screen is torn down.
            waitFor(() -> c.get().findViewById(R.id.xyxx_pscj_list) != null);
            c.pause().stop().destroy();
        }
        assertNoCrashWithinASecond();
    }

    @Test
    public void pullingTheIntendedCollegesAndMajorsRefreshesThem() throws Exception {
        logInAs("1003");
        final Activity a = open(RegisterIntentionActivity.class);
        ViewPager tabs = (ViewPager) a.findViewById(R.id.register_intention_viewpager);
        tabs.setCurrentItem(1);
        // Student 1003 starts with no intended colleges.
        waitFor(() -> shows(a.findViewById(R.id.bkyx_yxyx_progress), Constant.EMPTY_BKYX_YXYX_TITLE));
        add(a, R.id.bkyx_yxyx_searchView, "江南", "江南理工大学");
        waitFor(() -> rows(a, R.id.bkyx_yxyx_list, R.id.bkyx_yxyx_item_name).equals("江南理工大学\n"));
        // The college list is pulled once a college has been added.
        refreshes(a, R.id.bkyx_yxyx_springview);
        tabs.setCurrentItem(2);
        add(a, R.id.bkyx_yxzy_searchView, "计算机", "计算机科学与技术");
        waitFor(() -> rows(a, R.id.bkyx_yxzy_list, R.id.bkyx_yxzy_item_name).equals("计算机科学与技术\n"));
        refreshes(a, R.id.bkyx_yxzy_springview);
    }
}
