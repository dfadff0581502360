/*
 * Robolectric tests open the college detail screen, SchoolInfoActivity, and the screens it links
 * to, and check the texts a user would see against the data in StandInServer.state(). Every screen
 * started through start has its controller recorded, so destroyScreens can tear each one down
 * after the test. follow takes the next intent the app asked for, checks its target class and
 * starts that screen, so navigation is walked one hop at a time. Visible texts come from shown,
 * which lays out the window and joins each visible TextView's text between '|' bars, so waitShown
 * matches whole texts only. Some tests change the static Constant.user, Constant.isLogin and
 * Lists.userSchoolListDtos.
 */
package com.talsavel.youzy.jg01.UI.SchoolInfo;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.ScreenTest;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.UI.User.LoginActivity;
import com.talsavel.youzy.jg01.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SchoolInfoTest extends ScreenTest {

    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        // Moves each screen through pause, stop and destroy in lifecycle order. Screens a test
        // creates and destroys itself never enter the list, so they are not destroyed twice.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    /**
     * setup() carries the screen through create, start and resume before the activity is returned,
     * so the screen has already sent its first requests.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /**
     * The college is passed in the "CollegeId" and "schoolname" extras. In these tests 2001 has
     * full data, 2002 and 2003 lack some sections, and 9999 matches no college.
     */
    private SchoolInfoActivity openCollege(int id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolInfoActivity.class);
        return start(SchoolInfoActivity.class, intent.putExtra("CollegeId", id).putExtra("schoolname", name));
    }

    /** Starts the screen the app asked for last, after checking which it is. */
    private <T extends Activity> T follow(Class<T> type) throws Exception {
        // A one-slot array lets the lambda store the intent it found, because a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // The assignment is made inside the condition, so the intent that ended the wait is the
        // one kept. A null result means nothing has been started yet, and the wait goes on.
        waitFor(() -> (next[0] = nextStarted()) != null);
        // start builds whatever class it is given, whatever the intent names, so without this
        // check a wrong target would go unnoticed.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return start(type, next[0]);
    }

    /** The texts the user sees, after a layout pass. */
    private static String shown(Activity a) {
        View root = a.getWindow().getDecorView();
        // The tests never lay the window out on their own, so a pass at a fixed 1080x1920 size is
        // forced here. Adapter-backed lists create their row views only during layout, so without
        // it their rows would be missing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // The leading bar, plus a bar after each text, puts bars on both sides of every entry, for
        // example "|985|211|". A search for "|211|" then matches only a whole text and not part of
        // a longer one.
        StringBuilder out = new StringBuilder("|");
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // A view that is not VISIBLE skips its whole subtree. This is how the intro's address
        // disappears from the output once another tab replaces the intro.
        if (v.getVisibility() != View.VISIBLE) return;
        // Buttons are TextViews too, so their labels appear. A text is kept as it is, so a
        // two-line label such as "2017\n计划" stays a single entry.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        // The instanceof test sits in the loop condition, so a plain view ends the loop at once.
        // Children are visited depth-first in child order, which fixes the order of adjacent
        // entries.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * The layout pass is repeated on every check, so texts that arrive later are picked up. Every
     * text must appear as a whole entry before the wait ends.
     */
    private static void waitShown(Activity a, String... texts) throws Exception {
        waitFor(() -> {
            String s = shown(a);
            for (String t : texts) if (!s.contains("|" + t + "|")) return false;
            return true;
        });
    }

    /** Opens a NiceSpinner and picks a row, as a user does. */
    private static void pick(Activity a, int spinner, int row) {
        click(a, spinner);
        // The click opens the spinner's drop-down as a popup window. Robolectric keeps the latest
        // popup, and its content view is the ListView of choices.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The position and the id are both set to row, and no row view is passed. Row 1 is the
        // second choice, which for the course spinner gives the 理科 tables.
        list.performItemClick(null, row, row);
    }

    /**
     * Student 1002 is read from the server state and mapped by Gson into the logged-in user.
     * Clearing the followed list means a single follow shows up as exactly one entry.
     */
    private static void logInAs1002() {
        Constant.user = new Gson().fromJson(StandInServer.find(StandInServer.state().getAsJsonArray("Students"), "Id", "1002"), UserInfoDto.class);
        Constant.isLogin = true;
        Lists.userSchoolListDtos.clear();
    }

    @Test
    public void openCollegeShowsIntroAndEachTab() throws Exception {
        SchoolInfoActivity a = openCollege(2001, "江南理工大学");
        waitShown(a, "江南理工大学", "985", "211", "江苏省南京市玄武区江南路1号", "教育部", "公立", "62.5%", "建筑学", "图书馆");

        click(a, R.id.find_university_fsx);
        waitShown(a, "院校分数线", "2016", "372", "361", "16", "2014", "356");
        // The address must be gone, not merely pushed down, so switching tabs is shown to hide the
        // intro section.
        assertFalse(shown(a).contains("|江苏省南京市玄武区江南路1号|"));

        click(a, R.id.find_university_zsjz);
        waitShown(a, "江南理工大学2017年中外合作办学招生简章", "江南理工大学2017年本科招生章程", "2017-05-20");

        click(a, R.id.find_university_xyfc);
        waitShown(a, "2017年江苏招生计划共42人，以当地招办公布为准", "法学", "省级", "工商管理", "5200");
    }

    @Test
    public void scoreLinesReloadForCourseBatchAndCampusAndMajorsStayBehindVip() throws Exception {
        SchoolInfoActivity a = openCollege(2001, "江南理工大学");
        click(a, R.id.find_university_fsx);
        waitShown(a, "文科", "本科一批", "江南理工大学", "361", "法学");
        // Without VIP the major table sits under a visible blur view.
        assertEquals(View.VISIBLE, a.findViewById(R.id.university_fsx_blurview).getVisibility());

        // Course, batch and campus are changed one after another. Each pick reloads the tables,
        // and each wait checks texts that only the new choice yields.
        pick(a, R.id.school_course_spinner, 1);
        waitShown(a, "理科", "378", "建筑学", "2017\n计划");
        pick(a, R.id.school_batch_spinner, 1);
        // Under 本科二批 the college has no lines for this course, so only the placeholder texts
        // appear.
        waitShown(a, "本科二批", "数据整理中", "该院校在该批次该科类不招生");
        pick(a, R.id.school_school_spinner, 1);
        waitShown(a, "江南理工大学(中外合作办学)", "340", "电子信息工程(中外合作办学)");

        // The veil's button leads to AcademicPlanningActivity, the service packages screen.
        click(a, R.id.university_fsx_blurview_vip);
        follow(AcademicPlanningActivity.class);

        // The VIP user is built locally rather than read from the server. A fresh screen is opened
        // because the blur is decided when the screen loads.
        Constant.isLogin = true;
        Constant.user = new UserInfoDto();
        Constant.user.setVip(true);
        SchoolInfoActivity vip = openCollege(2001, "江南理工大学");
        waitShown(vip, "法学");
        assertEquals(View.GONE, vip.findViewById(R.id.university_fsx_blurview).getVisibility());
    }

    @Test
    public void followNeedsLoginThenTheServerKeepsFollowAndUnfollow() throws Exception {
        // A logged-out user who taps follow is sent to LoginActivity and nothing is followed.
        click(openCollege(2001, "江南理工大学"), R.id.expert_gridview_button_gz);
        follow(LoginActivity.class);

        logInAs1002();
        SchoolInfoActivity a = openCollege(2001, "江南理工大学");
        // The label is right as soon as the screen opens, so the follow state is read when the
        // screen starts.
        assertEquals("+关注", text(a, R.id.expert_gridview_button_gz));
        click(a, R.id.expert_gridview_button_gz);
        // The button label and the app's followed list update separately, so the wait holds until
        // both have changed.
        waitFor(() -> text(a, R.id.expert_gridview_button_gz).equals("取消关注") && Lists.userSchoolListDtos.size() == 1);
        // Gson returns the array stored in the state object, not a copy. The last assertion
        // therefore sees the unfollow only if the server removes the entry from this same array.
        JsonArray now = StandInServer.state().getAsJsonObject("ConcernedColleges").getAsJsonArray("1002");
        assertEquals("江南理工大学", now.get(0).getAsJsonObject().get("CollegeName").getAsString());
        // The stored level joins the college's tags with spaces, for example "985 211 双一流".
        assertEquals("985 211 双一流", now.get(0).getAsJsonObject().get("Level").getAsString());

        // A second screen for the same college must read the followed state back from the server
        // and label its button "取消关注".
        SchoolInfoActivity again = openCollege(2001, "江南理工大学");
        assertEquals("取消关注", text(again, R.id.expert_gridview_button_gz));
        click(again, R.id.expert_gridview_button_gz);
        waitFor(() -> text(again, R.id.expert_gridview_button_gz).equals("+关注") && Lists.userSchoolListDtos.isEmpty());
        assertEquals(0, now.size());
    }

    @Test
    public void departmentsPhotosBrochureAndMajorAdmissionsOpenFromTheirLinks() throws Exception {
        SchoolInfoActivity a = openCollege(2001, "江南理工大学");
        waitShown(a, "院系设置", "图书馆");
        click(a, R.id.university_jj_layour_schools_departments);
        Activity departments = follow(SchoolsDepartmentsActivity.class);
        waitShown(departments, "3", "6", "建筑学院", "计算机学院", "法学院");
        // The departments screen is also veiled for a user without VIP.
        assertEquals(View.VISIBLE, departments.findViewById(R.id.activity_schools_blurView).getVisibility());

        click(a, R.id.university_jj_layout_college_phone);
        Activity photos = follow(CollegeMienActivity.class);
        waitShown(photos, "江南湖畔", "图书馆", "校园歌手大赛", "体育馆");
        click(photos, R.id.college_mien_xyfc_xyjg);
        // Switching to the xyjg tab must both show its photo and drop the previous tab's photos.
        waitFor(() -> shown(photos).contains("|百年老校门|") && !shown(photos).contains("|图书馆|"));
        // The grid was laid out by the shown calls inside the wait, so a view holder exists for
        // position 1.
        android.support.v7.widget.RecyclerView grid = (android.support.v7.widget.RecyclerView) photos.findViewById(R.id.college_mien_list);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity photo = follow(PhotoViewActivity.class);
        // Position 1 of two photos gives the title "2/2", which is the 1-based index over the
        // total.
        assertEquals("2/2", text(photo, R.id.photo_title));
        assertEquals("百年老校门", text(photo, R.id.photo_text_info));

        click(a, R.id.find_university_zsjz);
        waitShown(a, "江南理工大学2017年中外合作办学招生简章");
        ListView brochures = (ListView) a.findViewById(R.id.university_zsjz_listview);
        // The first brochure row opens that brochure's own page. The date and the number checked
        // there differ from the list row.
        brochures.performItemClick(null, 0, 0);
        Activity brochure = follow(SchoolZsjzInfoActivity.class);
        waitShown(brochure, "江南理工大学2017年中外合作办学招生简章", "2017-05-28", "1830");

        click(a, R.id.find_university_fsx);
        waitShown(a, "361");
        click(a, R.id.university_fsx_profession_enter);
        Activity enter = follow(CollegeProfessionEnterActivity.class);
        // The admissions screen counts 42 people in total, matching the 22 and 20 shown for the
        // two majors.
        waitShown(enter, "2016年", "本科一批", "录取人数:  42  人", "法学", "22人", "工商管理", "20人");
    }

    @Test
    public void collegesWithoutDataShowEmptyStatesAndErrors() throws Exception {
        // College 2002 has an intro but no photos, departments or brochures, so each section falls
        // back to its empty state.
        SchoolInfoActivity a = openCollege(2002, "东海师范学院");
        waitShown(a, "东海师范学院", "省重点", "师范类");
        // With no photos the photo link is GONE rather than showing an empty gallery.
        assertEquals(View.GONE, a.findViewById(R.id.university_jj_layout_college_photo).getVisibility());
        click(a, R.id.university_jj_layour_schools_departments);
        waitShown(follow(SchoolsDepartmentsActivity.class), Constant.EMPTY_TITLE_SCHOOL_DEPARTMENT);
        click(a, R.id.find_university_xyfc);
        waitShown(a, "理科", "汉语言文学(师范)", "二级");
        click(a, R.id.find_university_zsjz);
        waitShown(a, "该院校没有招生简章");

        // College 2003 has no score lines in the province, so the score tab shows its placeholder.
        SchoolInfoActivity elsewhere = openCollege(2003, "青山职业技术学院");
        click(elsewhere, R.id.find_university_fsx);
        waitShown(elsewhere, "数据整理中...");

        // An id that matches no college shows the error title and its button.
        SchoolInfoActivity unknown = openCollege(9999, "");
        waitShown(unknown, Constant.ERROR_TITLE, Constant.ERROR_BUTTON);
    }

    @Test
    public void majorScoreHistoryListsItsYears() throws Exception {
        // With islk_zy set to true the history is the 理科 one, which is why the rows read "本一批 理科".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolZyfsxInfoActivity.class).putExtra("ProfessionName", "建筑学")
                .putExtra("schoolname", "江南理工大学").putExtra("CollegeId", 2001).putExtra("islk_zy", true);
        Activity a = start(SchoolZyfsxInfoActivity.class, intent);
        waitShown(a, "江南理工大学", "建筑学", "2016年", "本一批 理科", "386", "60", "2014年", "382");
    }

    @Test
    public void planRowsShowTheirOwnTagsAfterTheCourseChanges() throws Exception {
        SchoolInfoActivity a = openCollege(2001, "江南理工大学");
        click(a, R.id.find_university_xyfc);
        waitShown(a, "法学", "省级");
        pick(a, R.id.university_zsjz_zy_course_spinner, 1);   // the 文科 rows are bound again to the 理科 majors
        waitShown(a, "建筑学");
        // The bars force name, level, tags and plan to be adjacent entries of the same row, so a
        // row keeping the 文科 tags after rebinding would fail.
        assertTrue(shown(a).contains("|建筑学|一级|特色|60|"));
        assertTrue(shown(a).contains("|计算机科学与技术|一级|省级 特色|120|"));
    }

    @Test
    public void leavingTheCollegeBeforeItsAnswersArriveBreaksNothing() throws Exception {
        // Both screens, one with a known college and one with an unknown id, are created and
        // destroyed while the state's monitor is held.
        synchronized (StandInServer.state()) {   // the server answers once the user has left
            for (int id : new int[]{2001, 9999}) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolInfoActivity.class).putExtra("CollegeId", id).putExtra("schoolname", "");
                // These controllers are destroyed here and never added to the started list.
                Robolectric.buildActivity(SchoolInfoActivity.class, intent).setup().pause().stop().destroy();
            }
        }
        assertNoCrashWithinASecond();
    }

    @Test
    public void pullingThePhotosDownRefreshesThemAndEndsTheRefresh() throws Exception {
        Activity photos = start(CollegeMienActivity.class, new Intent(RuntimeEnvironment.getApplication(), CollegeMienActivity.class).putExtra("CollegeId", 2001));
        waitShown(photos, "江南湖畔", "图书馆");
        View spring = photos.findViewById(R.id.college_mien_springview);
        // A touch goes down at y=10, moves to y=300 and comes up at y=400, 10 ms apart: a downward
        // drag of 390 pixels on the SpringView.
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 400, 0));
        // The refresh header's text is checked right after release, before the new photos arrive.
        assertTrue(shown(photos).contains("|正在刷新...|"));
        // The wait ends only when the header has gone and the photos are still listed, so a
        // finished refresh must not leave the page empty.
        waitFor(() -> !shown(photos).contains("|正在刷新...|") && shown(photos).contains("|江南湖畔|"));
    }
}
