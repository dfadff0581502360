/*
 * Robolectric tests of the college-search screen and the followed-colleges list, run against the
 * JSON state that StandInServer serves. findSchool starts FindSchoolActivity and blocks until its
 * first page arrives. laidOut forces a RecyclerView to lay out so its view holders exist, and
 * shown reads the names from those rows. filter ticks cells in one drop-down menu and confirms it.
 * The tests share static fields: Lists.provinceList is set before each test, and Constant.user and
 * Constant.isLogin are set by the login steps. waitFor, click, text and nextStarted come from
 * ScreenTest.
 */
package com.talsavel.youzy.jg01.UI.Home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.ProvinceXg.Province;
import com.talsavel.youzy.jg01.Entity.University.UniversityListDto;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.ScreenTest;
import com.talsavel.youzy.jg01.UI.SchoolInfo.SchoolInfoActivity;
import com.talsavel.youzy.jg01.UI.User.LoginActivity;
import com.talsavel.youzy.jg01.UI.User.UserSchoolListActivity;
import com.talsavel.youzy.jg01.server.StandInServer;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FindSchoolTest extends ScreenTest {

    /**
     * The first page expected after filtering on 山东: fifteen names, each followed by a space, in
     * the same form shown() builds.
     */
    private static final String SHANDONG_BEN = "山东海洋大学 齐鲁工业大学 泰山医学院 鲁东师范大学 济南财经大学 青岛理工大学 烟台农林大学 潍坊学院 临沂大学 "
            + "聊城师范学院 山东体育学院 山东政法学院 山东艺术学院 滨州医学院 山东外语学院 ";

    /** The provinces the home screen loads at start (HomeTabActivity.initProvinceData). */
    @Before
    public void provincesLoaded() {
        // Parses the "Provinces" array of the server state into Province objects; the cell indices
        // passed to filter for the province grid depend on this list's order.
        Lists.provinceList = new Gson().fromJson(StandInServer.state().get("Provinces"), new TypeToken<List<Province>>() {
        }.getType());
    }

    private static Activity findSchool() throws Exception {
        // setupActivity runs create, start and resume, so the first page request is already under
        // way when the wait begins.
        final Activity a = Robolectric.setupActivity(FindSchoolActivity.class);
        waitFor(() -> colleges(a).size() > 0);
        return a;
    }

    private static List<UniversityListDto> colleges(Activity a) {
        // getData is the adapter's backing list, so the waits below see rows as they arrive; the
        // cast assumes the list's adapter is a BaseQuickAdapter of UniversityListDto.
        return ((BaseQuickAdapter<UniversityListDto>) ((RecyclerView) a.findViewById(R.id.find_school_list)).getAdapter()).getData();
    }

    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        // An exact height of 20000 pixels makes the RecyclerView bind rows far beyond one screen,
        // so findViewHolderForAdapterPosition returns holders for them; laying out down to the
        // list's end is also what asks for the next page in the paging tests.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** The rows the list shows (scrolled to its end), as "name name ...". */
    private static String shown(Activity a, int id) {
        RecyclerView rv = laidOut(a, id);
        StringBuilder s = new StringBuilder();
        // Stops at the first row whose view type is not 0, so rows the adapter adds after the
        // colleges with another view type are left out of the result.
        for (int i = 0; i < rv.getAdapter().getItemCount() && rv.findViewHolderForAdapterPosition(i).getItemViewType() == 0; i++) {
            s.append(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.find_school_textview_name)).getText()).append(' ');
        }
        return s.toString();
    }

    private static View withText(View root, String text) {
        // Depth-first search in which a TextView matches only if its whole text is equal and it is
        // VISIBLE.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.getVisibility() == View.VISIBLE) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            // A match found in a child counts only if this parent is visible too, so text inside a
            // hidden parent is skipped.
            if (found != null && root.getVisibility() == View.VISIBLE) return found;
        }
        return null;
    }

    /** Opens a drop-down of the menu, ticks the grid's cells and presses 确定. */
    private static void filter(Activity a, String tab, int grid, int ok, int... cells) {
        // Clicking the tab label inside the drop-down menu opens that tab's panel.
        withText(a.findViewById(R.id.findschool_dropDownMenu), tab).performClick();
        GridView g = (GridView) a.findViewById(grid);
        // AT_MOST lets the grid take the height of its cells, up to 2000; the layout after it
        // gives getChildAt real cell views to click.
        g.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(2000, AT_MOST));
        g.layout(0, 0, 1080, g.getMeasuredHeight());
        // Each cell is clicked with its index as both position and id; with no cells, the menu is
        // just confirmed unchanged.
        for (int cell : cells) g.performItemClick(g.getChildAt(cell), cell, cell);
        click(a, ok);
    }

    private static void logInAs1001() {
        // Loads the student with Id "1001" from the "Students" array; screens treat the user as
        // logged in only once isLogin is also true.
        Constant.user = new Gson().fromJson(StandInServer.find(StandInServer.state().getAsJsonArray("Students"), "Id", "1001"), UserInfoDto.class);
        Constant.isLogin = true;
    }

    @Test
    public void provinceAndBatchFiltersPagingAndPullToRefresh() throws Exception {
        final Activity a = findSchool();
        filter(a, "所在地", R.id.szd_gridview, R.id.drop_down_szd_ok, 3);   // 山东
        // Waits on the first row's name rather than on the size, because both pages can hold the
        // same number of rows.
        waitFor(() -> colleges(a).get(0).getCnName().equals("山东海洋大学"));
        assertEquals(SHANDONG_BEN, shown(a, R.id.find_school_list));

        // shown() above laid the list out to its end, which asks for page 2: 15 rows plus 2 gives
        // 17.
        waitFor(() -> colleges(a).size() == 17);   // reaching the end loaded page 2
        assertEquals("日照职业技术学院 淄博职业学院", colleges(a).get(15).getCnName() + " " + colleges(a).get(16).getCnName());

        View spring = a.findViewById(R.id.find_school_springview);
        // A pull-down from y=10 to y=400 on the spring view reloads only page 1, so the 17 rows
        // drop back to 15.
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        spring.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 400, 0));
        waitFor(() -> colleges(a).size() == 15);   // page 1 again

        // The province filter is still set, so only the two 专科 colleges from page 2 remain.
        filter(a, "招生批次", R.id.zspc_gridview, R.id.drop_down_zspc_ok, 1);   // 专科
        waitFor(() -> colleges(a).size() == 2);
        assertEquals("日照职业技术学院 淄博职业学院 ", shown(a, R.id.find_school_list));
        // text() reads the first view with this id, which is the heat label of row 0.
        assertEquals("热度:0.4万", text(a, R.id.find_school_textview_ramking));
    }

    @Test
    public void tappingACollegeNeedsLoginThenOpensItsPage() throws Exception {
        Activity a = findSchool();
        // Nobody is logged in yet, so tapping row 0 starts LoginActivity instead of the college
        // page.
        laidOut(a, R.id.find_school_list).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        logInAs1001();
        laidOut(a, R.id.find_school_list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = nextStarted();
        assertEquals(SchoolInfoActivity.class.getName(), intent.getComponent().getClassName());
        // Row 0 is the college with Id 2001; its id and name travel as the CollegeId and
        // schoolname extras.
        assertEquals(2001, intent.getIntExtra("CollegeId", 0));
        assertEquals("江南理工大学", intent.getStringExtra("schoolname"));
    }

    @Test
    public void followedCollegeJoinsTheEmptyFollowedList() throws Exception {
        logInAs1001();
        final Activity list = Robolectric.setupActivity(UserSchoolListActivity.class);
        // The empty title in the progress view shows that student 1001 follows no college at the
        // start.
        waitFor(() -> withText(list.findViewById(R.id.user_school_progress), Constant.EMPTY_TITLE_USER_SCHOOL_) != null);

        // The explicit Intent carries the same two extras that the college list passes when a row
        // is tapped.
        Activity info = Robolectric.buildActivity(SchoolInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), SchoolInfoActivity.class)
                .putExtra("CollegeId", 2002).putExtra("schoolname", "东海师范学院")).setup().get();
        click(info, R.id.expert_gridview_button_gz);
        // The list opened earlier has to show the newly followed college without being restarted,
        // so the wait polls until it is shown with just this row.
        waitFor(() -> list.findViewById(R.id.user_school_list).isShown() && shown(list, R.id.user_school_list).equals("东海师范学院 "));
        assertEquals("热度:5.3万", text(list, R.id.find_school_textview_ramking));

        laidOut(list, R.id.user_school_list).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(2002, nextStarted().getIntExtra("CollegeId", 0));
    }

    @Test
    public void noMatchingCollegeShowsTheEmptyPageAndAServerErrorTheErrorPage() throws Exception {
        final Activity a = findSchool();
        // Cell 10 of the feature grid is 军事; no college matches it, so the empty title appears.
        filter(a, "办学特色", R.id.bxts_gridview, R.id.drop_down_bxts_ok, 10);   // 军事
        waitFor(() -> withText(a.findViewById(R.id.find_school_progress), Constant.EMPTY_TITLE) != null);

        // A new UserInfoDto matches no student in the server state, so loading the followed list
        // fails and the error title appears.
        Constant.user = new UserInfoDto();   // a student the server does not know
        Constant.isLogin = true;
        final Activity list = Robolectric.setupActivity(UserSchoolListActivity.class);
        waitFor(() -> withText(list.findViewById(R.id.user_school_progress), Constant.ERROR_TITLE) != null);
    }

    @Test
    public void aTickInOneMenuIsNotShownInAnother() throws Exception {
        Activity a = findSchool();
        filter(a, "办学特色", R.id.bxts_gridview, R.id.drop_down_bxts_ok, 0);   // 综合
        // Confirming 招生批次 with no cells leaves its grid laid out, so its checkboxes can be read.
        filter(a, "招生批次", R.id.zspc_gridview, R.id.drop_down_zspc_ok);
        CheckBox ben = (CheckBox) ((GridView) a.findViewById(R.id.zspc_gridview)).getChildAt(0).findViewById(R.id.drop_down_zspc_checkbox0);
        assertEquals("本科", ben.getText().toString());
        assertFalse(ben.isChecked());
    }

    @Test
    public void leavingWhileTheNextPageLoadsBreaksNothing() throws Exception {
        // The controller is kept so the test can pause, stop and destroy the activity itself.
        ActivityController<FindSchoolActivity> c = Robolectric.buildActivity(FindSchoolActivity.class).setup();
        final Activity a = c.get();
        waitFor(() -> colleges(a).size() == 15);
        laidOut(a, R.id.find_school_list);
        // The first page holds 15 rows and the second adds 5, which makes 20.
        waitFor(() -> colleges(a).size() == 20);   // page 2, the last
        // While this thread holds the state object's monitor, any server code synchronized on that
        // object has to wait until the block ends.
        synchronized (StandInServer.state()) {   // the server answers once the user has left
            laidOut(a, R.id.find_school_list);   // its end asks for page 3, which is empty
            // Idling the main looper runs its queued tasks, so the request for page 3 goes out
            // before the activity is destroyed.
            shadowOf(Looper.getMainLooper()).idle();
            c.pause().stop().destroy();
        }
        // This ScreenTest helper checks that the reply which comes in after destroy causes no
        // crash.
        assertNoCrashWithinASecond();
    }
}
