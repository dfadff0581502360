/*
 * Robolectric tests cover ScoreLineActivity's four pages: school score lines, major score lines,
 * enrollment plan and provincial control lines, chosen through the PageIndex extra. College pages
 * are driven through a FloatingSearchView. pickCollege types the first two characters, waits until
 * the wanted college is the first suggestion and taps it. Spinners are driven through the latest
 * popup window. Lists are read back by laying the RecyclerView out on a 1080x20000 area, so every
 * row has a bound view holder, and then joining the chosen cells. Tests that change the static
 * Constant.provinceId put "1" back in a finally block.
 */
package com.talsavel.youzy.jg01.UI.ScoreLine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mypopsy.widget.FloatingSearchView;
import com.talsavel.youzy.jg01.Adapter.ScoreLineAbapter.ArrayRecyclerAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.ProvinceXg.Province;
import com.talsavel.youzy.jg01.Entity.University.UniversityListDto;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.ScreenTest;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ScoreLineTest extends ScreenTest {

    /** The screen as HomeFragment and RegisterWelcomeActivity start it. */
    private static Activity open(int pageIndex) {
        // The PageIndex extra selects the page the pager opens on: 0 to 3 in the order of the tab
        // titles.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ScoreLineActivity.class).putExtra("PageIndex", pageIndex);
        return Robolectric.buildActivity(ScoreLineActivity.class, i).setup().get();
    }

    /**
     * The 20000-pixel height is tall enough for every row of these short lists.
     * findViewHolderForAdapterPosition gives null for rows that were not laid out, and rows would
     * then fail.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** Types a college name into the page's search field and taps the suggestion. */
    private static void pickCollege(Activity a, int searchId, final String name) throws Exception {
        FloatingSearchView sv = (FloatingSearchView) a.findViewById(searchId);
        // The view is activated before text is set, as happens when a user focuses the field.
        sv.setActivated(true);
        // Only the first two characters are typed, for example "江南" for 江南理工大学, so the match comes
        // from the search rather than from the full name. A name shorter than two characters
        // throws here.
        sv.setText(name.substring(0, 2));
        // The second child of the FloatingSearchView is taken to be its suggestion list. The cast
        // fails if the layout differs.
        final RecyclerView rv = (RecyclerView) sv.getChildAt(1);
        // The wait holds until the first suggestion is the wanted college, so a list whose first
        // entry is another college keeps waiting.
        waitFor(() -> rv.getAdapter().getItemCount() > 0
                && name.equals(((UniversityListDto) ((ArrayRecyclerAdapter) rv.getAdapter()).getItem(0)).getCnName()));
        // The click goes to the row's text_container, which holds the suggestion's click handling,
        // not to the row view itself.
        laidOut(rv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_container).performClick();
    }

    /** Picks a row of a NiceSpinner's drop-down list. */
    private static void pick(Activity a, int spinner, int position) {
        click(a, spinner);
        // Robolectric keeps the popup that was shown last, and the NiceSpinner's content view
        // there is the ListView of choices.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, position, position);
    }

    /** Column texts of each row of a list. */
    private static String rows(Activity a, int listId, int... cells) {
        RecyclerView rv = laidOut((RecyclerView) a.findViewById(listId));
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            for (int c : cells) b.append(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(c)).getText()).append(' ');
            b.append('|');
        }
        return b.toString();
    }

    private static int count(Activity a, int listId) {
        // This reads the adapter's count, which needs no layout, so it can be polled cheaply
        // inside waits.
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void eachPageIndexShowsItsTab() {
        String[] titles = {"院校分数线", "专业分数线", "招生计划", "省控线"};
        for (int i = 0; i < 4; i++) {
            // Each page index opens a fresh screen, and both the pager position and the title
            // shown for that position are checked.
            ViewPager pager = (ViewPager) open(i).findViewById(R.id.viewpager);
            assertEquals(i, pager.getCurrentItem());
            assertEquals(titles[i], pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        }
    }

    @Test
    public void schoolScoreLineByCourse() throws Exception {
        final Activity a = open(0);
        pickCollege(a, R.id.search_school, "江南理工大学");
        // Three rows are the 文科 本科一批 lines for the default choice.
        waitFor(() -> count(a, R.id.school_score_line_listview) == 3);
        assertEquals("江南理工大学", text(a, R.id.school_score_line_name));
        int[] cells = {R.id.item_school_test_info_text_year, R.id.item_school_test_info_text_min};
        assertEquals("2016 361 |2015 358 |2014 356 |", rows(a, R.id.school_score_line_listview, cells));
        pick(a, R.id.school_score_line_course_spinner, 1);  // 理科
        waitFor(() -> rows(a, R.id.school_score_line_listview, cells).equals("2016 378 |2015 376 |2014 374 |"));
    }

    @Test
    public void majorScoreLineBehindVip() throws Exception {
        final Activity a = open(1);
        pickCollege(a, R.id.search_major, "江南理工大学");
        waitFor(() -> count(a, R.id.major_score_line_listview) == 2);
        // The major page's year headers show the plan column as "2017\n计划", followed by the years
        // 2016 and 2014.
        assertEquals("2017\n计划 2016 2014", text(a, R.id.major_score_line_major_text_year4) + " "
                + text(a, R.id.major_score_line_major_text_year1) + " " + text(a, R.id.major_score_line_major_text_year3));
        assertEquals("法学 22 363 |工商管理 20 361 |", rows(a, R.id.major_score_line_listview, R.id.item_school_text_info_jh_name,
                R.id.item_school_text_info_jh_plan, R.id.item_school_text_info_jh_minscore1));
        // no VIP: the table lies under the veil, whose button leads to the service packages
        assertEquals(View.VISIBLE, a.findViewById(R.id.major_score_line_blurView).getVisibility());
        click(a, R.id.major_score_line_blurView_vip);
        // Only the intent is checked. The purchase screen is not started.
        assertEquals(AcademicPlanningActivity.class.getName(), nextStarted().getComponent().getClassName());
        // a VIP sees it bare
        Constant.user = new Gson().fromJson(StandInServer.find(StandInServer.state().getAsJsonArray("Students"), "Id", "1003"), UserInfoDto.class);
        Constant.user.setVip(true);
        Constant.isLogin = true;
        // A new screen is opened because the veil is decided when the major lines load.
        final Activity vip = open(1);
        pickCollege(vip, R.id.search_major, "江南理工大学");
        waitFor(() -> count(vip, R.id.major_score_line_listview) == 2);
        assertEquals(View.GONE, vip.findViewById(R.id.major_score_line_blurView).getVisibility());
    }

    @Test
    public void enrollmentPlan() throws Exception {
        final Activity a = open(2);
        pickCollege(a, R.id.search_enrollment_plan, "东海师范学院");
        // The list view is checked for null before it is counted, because it can be absent until
        // the plan page is built.
        waitFor(() -> a.findViewById(R.id.university_zsjz_zy_layout_listview) != null && count(a, R.id.university_zsjz_zy_layout_listview) == 2);
        assertEquals("汉语言文学(师范) 60 |数学与应用数学(师范) 60 |", rows(a, R.id.university_zsjz_zy_layout_listview,
                R.id.item_university_zsjz_text_name, R.id.item_university_zsjz_text_jihua));
        // The hint names the province and the total plan: 120 here, which is the 60 and 60 of the
        // two rows.
        assertEquals("2017年江苏招生计划共120人，以当地招办公布为准", text(a, R.id.university_zsjz_zy_text_tishi));
    }

    /** A new college without lines in the province shows none of the previous college's. */
    @Test
    public void newCollegeKeepsNothingOfThePrevious() throws Exception {
        final Activity a = open(0);
        pickCollege(a, R.id.search_school, "江南理工大学");
        pickCollege(a, R.id.search_major, "江南理工大学");
        // Both pages are loaded for the first college before switching. Late answers for it would
        // then be the stale rows the final asserts look for.
        waitFor(() -> count(a, R.id.school_score_line_listview) == 3 && count(a, R.id.major_score_line_listview) == 2);
        pickCollege(a, R.id.search_school, "青山职业技术学院");
        pickCollege(a, R.id.search_major, "青山职业技术学院");
        // The new name and the visible lists show that the second college's answers arrived.
        waitFor(() -> text(a, R.id.school_score_line_name).equals("青山职业技术学院") && a.findViewById(R.id.school_score_line_name).isShown()
                && a.findViewById(R.id.major_score_line_listview).isShown());
        final long end = System.currentTimeMillis() + 500;  // room for a wrong college's lines to arrive
        waitFor(() -> System.currentTimeMillis() > end);
        // A count of zero means no row of 江南理工大学 was kept or written back by a late answer.
        assertEquals(0, count(a, R.id.school_score_line_listview));
        assertEquals(0, count(a, R.id.major_score_line_listview));
    }

    private static String row(ListView list, int i) {
        // getView is called directly with no convertView, so a row can be read without laying out
        // the ListView. Missing values appear as "-".
        View v = list.getAdapter().getView(i, null, list);
        return text(v, R.id.skx_item_text_lqpc) + " " + text(v, R.id.skx_item_text_sx_0) + " " + text(v, R.id.skx_item_text_sx_4);
    }

    /**
     * This overload reads a cell of a row view. The calls that pass an activity use the other text
     * helper.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void provinceLinesAndAnotherProvince() throws Exception {
        final Activity a = open(3);
        final ListView wk = (ListView) a.findViewById(R.id.skx_listview_wk), lk = (ListView) a.findViewById(R.id.skx_listview_lk);
        // An adapter on the 文科 list means the province's lines have arrived.
        waitFor(() -> wk.getAdapter() != null);
        assertEquals("江苏", text(a, R.id.skx_sf));
        // The 文科 first year column reads 2016 and the 理科 fifth reads 2012.
        assertEquals("2016 2012", text(a, R.id.skx_text_wk_0) + " " + text(a, R.id.skx_text_lk_4));
        assertEquals("本一批 343 336", row(wk, 0));
        assertEquals("专科批 180 -", row(lk, 2));
        // the province name opens the picker, whose choice reloads the tables
        click(a, R.id.skx_sf);
        // Tapping the province name asks for ProvinceActivity, and the test starts that screen
        // from the captured intent.
        Intent picker = nextStarted();
        assertEquals(ProvinceActivity.class.getName(), picker.getComponent().getClassName());
        // The picker is given the provinces from the server state before it is created.
        Lists.provinceList = new Gson().fromJson(StandInServer.state().get("Provinces"), new TypeToken<List<Province>>() {
        }.getType());
        Activity p = Robolectric.buildActivity(ProvinceActivity.class, picker).setup().get();
        GridView grid = (GridView) p.findViewById(R.id.province_gridview);
        // Grid item 1 is 浙江, as the later assertions show.
        grid.performItemClick(null, 1, 1);
        // Picking a province finishes the picker.
        assertEquals(true, p.isFinishing());
        // The wait is on 浙江's 理科 first row, whose batch is named by 段 instead of 批.
        waitFor(() -> row((ListView) a.findViewById(R.id.skx_listview_lk), 0).equals("一段 600 -"));
        assertEquals("浙江", text(a, R.id.skx_sf));
        assertEquals("三段 314 -", row((ListView) a.findViewById(R.id.skx_listview_wk), 2));
    }

    @Test
    public void provinceWithoutLinesShowsErrorThenRetries() throws Exception {
        // Province 31 has no lines, so the page shows the error block. The finally block puts "1"
        // back before the retry, so the retry loads province 1, whose lines exist.
        Constant.provinceId = "31";
        final Activity a = open(3);
        final View page = a.findViewById(R.id.score_line_skx_progress);
        try {
            // ScreenTest's shown returns a view showing the text, or null; the error button's view
            // is clicked below.
            waitFor(() -> shown(page, Constant.ERROR_TITLE) != null);
        } finally {
            Constant.provinceId = "1";
        }
        shown(page, Constant.ERROR_BUTTON).performClick();
        // After the retry the 文科 list gets an adapter and the main layout is visible again.
        waitFor(() -> ((ListView) a.findViewById(R.id.skx_listview_wk)).getAdapter() != null);
        assertEquals(true, a.findViewById(R.id.linearLayout).isShown());
    }

    @Test
    public void schoolScoreLineOfACampusWithTwoYears() throws Exception {
        final Activity a = open(0);
        pickCollege(a, R.id.search_school, "江南理工大学");
        final int[] cells = {R.id.item_school_test_info_text_year, R.id.item_school_test_info_text_min};
        waitFor(() -> count(a, R.id.school_score_line_listview) == 3);
        pick(a, R.id.school_score_line_course_spinner, 1);  // 理科
        waitFor(() -> rows(a, R.id.school_score_line_listview, cells).equals("2016 378 |2015 376 |2014 374 |"));
        pick(a, R.id.school_score_line_batch_spinner, 1);  // 本科二批
        // 理科 本科二批 has no lines on the main campus, so the list empties.
        waitFor(() -> count(a, R.id.school_score_line_listview) == 0);
        pick(a, R.id.school_score_line_school_spinner, 1);  // 江南理工大学(中外合作办学)
        // The cooperative campus has only two years of lines, 2016 and 2015.
        waitFor(() -> rows(a, R.id.school_score_line_listview, cells).equals("2016 340 |2015 336 |"));
        // The list must still be visible after it was empty, not left hidden.
        assertEquals(true, a.findViewById(R.id.school_score_line_listview).isShown());
    }

    @Test
    public void majorSearchWithoutMatchClearsTheSuggestions() throws Exception {
        FloatingSearchView sv = (FloatingSearchView) open(1).findViewById(R.id.search_major);
        final RecyclerView rv = (RecyclerView) sv.getChildAt(1);
        sv.setActivated(true);
        sv.setText("江南");
        // "江南" matches exactly one college.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        sv.setText("无此院校");
        // An unmatched text must empty the list, and the progress item must be hidden, so the
        // search has ended rather than still loading.
        waitFor(() -> rv.getAdapter().getItemCount() == 0 && !sv.getMenu().findItem(R.id.menu_progress).isVisible());
    }

    @Test
    public void provinceWithAYearButNoLinesShowsTheEmptyPage() throws Exception {
        // Province 4 has a year but no lines, so the page shows EMPTY_TITLE instead of the error
        // block.
        Constant.provinceId = "4";
        try {
            final View page = open(3).findViewById(R.id.score_line_skx_progress);
            waitFor(() -> shown(page, Constant.EMPTY_TITLE) != null);
        } finally {
            Constant.provinceId = "1";
        }
    }
}
