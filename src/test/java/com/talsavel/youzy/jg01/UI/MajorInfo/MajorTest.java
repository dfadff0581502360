/*
 * Robolectric tests that drive the major catalogue, major detail and followed-majors screens
 * against the JSON data held in StandInServer.state(), checking rendered text, visibility and the
 * intent each click starts. Helpers turn screens into short strings: catalogue flattens the
 * two-pane category list, rows reads RecyclerView rows once laidOut has forced a layout, and
 * expect checks the class and id/name extras of the next started intent. logInAs writes the static
 * Constant.user and Constant.isLogin that the screens read. Tests that break the server swap one
 * state entry and put it back in a finally block, so the retry and later tests see the original
 * data.
 */
package com.talsavel.youzy.jg01.UI.MajorInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mypopsy.widget.FloatingSearchView;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.Major.MajorListDto;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.ScreenTest;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.UI.Home.FindMajorActivity;
import com.talsavel.youzy.jg01.UI.SchoolInfo.SchoolInfoActivity;
import com.talsavel.youzy.jg01.UI.User.LoginActivity;
import com.talsavel.youzy.jg01.UI.User.UserMaiorListActivity;
import com.talsavel.youzy.jg01.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MajorTest extends ScreenTest {

    /**
     * Sets an explicit component so the intent can go straight to buildActivity; MajorInfoActivity
     * reads the int "majorId" and the "majorName" extras.
     */
    private static Intent major(int id, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), MajorInfoActivity.class).putExtra("majorId", id).putExtra("majorName", name);
    }

    /**
     * With extras null only the target class is compared, as for the login and planning screens.
     * Otherwise it joins "id name" from majorId/majorName, or from CollegeId/schoolname when
     * majorId is absent, so one helper covers major and school intents: a school intent yields
     * "2001 江南理工大学".
     */
    private static void expect(Class<?> type, String extras, Intent next) {
        assertEquals(type.getName(), next.getComponent().getClassName());
        if (extras != null) assertEquals(extras, next.getExtras().get(next.hasExtra("majorId") ? "majorId" : "CollegeId")
                + " " + next.getExtras().get(next.hasExtra("majorId") ? "majorName" : "schoolname"));
    }

    /** The categories on the left, then each class of the chosen one with its majors. */
    private static String catalogue(Activity a) {
        // A null adapter means nothing has loaded yet, and the result is then "". Each category
        // name is followed by a space. Each class is written as "| name:" and each of its majors
        // as " major", which gives "工学 法学 | 计算机类: 计算机科学与技术 软件工程| 建筑类: 建筑学 城乡规划".
        ListAdapter left = ((ListView) a.findViewById(R.id.find_major_listview_z)).getAdapter();
        StringBuilder s = new StringBuilder();
        for (int i = 0; left != null && i < left.getCount(); i++) s.append(((MajorListDto) left.getItem(i)).getName()).append(' ');
        ExpandableListAdapter right = ((ExpandableListView) a.findViewById(R.id.find_major_listview_y)).getExpandableListAdapter();
        // Children are read from the adapter, not the view, so collapsed groups still list their
        // majors.
        for (int g = 0; right != null && g < right.getGroupCount(); g++) {
            s.append("| ").append(((MajorListDto) right.getGroup(g)).getName()).append(':');
            for (int c = 0; c < right.getChildrenCount(g); c++) s.append(' ').append(((MajorListDto) right.getChild(g, c)).getName());
        }
        return s.toString();
    }

    private static RecyclerView laidOut(View rv) {
        // RecyclerView only creates view holders for laid-out positions. An exact 1080x4000 px
        // measure and layout gives every row of these short lists a holder, so
        // findViewHolderForAdapterPosition does not return null.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(4000, EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return (RecyclerView) rv;
    }

    private static String rows(RecyclerView rv, int... ids) {
        StringBuilder s = new StringBuilder();
        // Stops at the first position whose view type is not 0, which keeps other row types out.
        // Each row gives the text of every id followed by a space, then '|', as in "江南理工大学
        // 热度:28.6万 |". Every position before the stop must have a holder.
        for (int i = 0; i < rv.getAdapter().getItemCount() && rv.findViewHolderForAdapterPosition(i).getItemViewType() == 0; i++) {
            for (int id : ids) s.append(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText()).append(' ');
            s.append('|');
        }
        return s.toString();
    }

    /**
     * Depth-first search. A TextView answers with its own comparison. Views that are not shown
     * never match, so hidden empty-state or error text is ignored.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown()) return text.equals(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static int visible(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * Finds the student whose "Id" matches in the state's "Students" array and deserializes it. It
     * then overrides the VIP flag, so one record serves both VIP and non-VIP cases.
     */
    private static void logInAs(String id, boolean vip) {
        Constant.user = new Gson().fromJson(StandInServer.find(StandInServer.state().getAsJsonArray("Students"), "Id", id), UserInfoDto.class);
        Constant.user.setVip(vip);
        Constant.isLogin = true;
    }

    @Test
    public void browseByLevelCategoryAndClassThenOpenAMajor() throws Exception {
        Activity a = Robolectric.setupActivity(FindMajorActivity.class);
        // The prefix waits for the first level's categories and the classes of its first category.
        waitFor(() -> catalogue(a).startsWith("工学 法学 | 计算机类:"));
        assertEquals("工学 法学 | 计算机类: 计算机科学与技术 软件工程| 建筑类: 建筑学 城乡规划", catalogue(a));

        // The third level button replaces both panes with that level's catalogue.
        click(a, R.id.find_major_button_three);
        waitFor(() -> catalogue(a).startsWith("电子信息大类 "));
        assertEquals("电子信息大类 | 计算机类: 计算机应用技术 软件技术", catalogue(a));
        click(a, R.id.find_major_button_one);
        waitFor(() -> catalogue(a).startsWith("工学 法学 "));

        ((ListView) a.findViewById(R.id.find_major_listview_z)).performItemClick(null, 1, 1);
        // Clicking left position 1 switched the right pane to the classes of the second category.
        assertEquals("工学 法学 | 法学类: 法学 知识产权", catalogue(a));
        ((ListView) a.findViewById(R.id.find_major_listview_z)).performItemClick(null, 0, 0);
        ExpandableListView classes = (ExpandableListView) a.findViewById(R.id.find_major_listview_y);
        // ExpandableListView clicks take flat positions. Clicking group 1's flat position expands
        // it.
        classes.performItemClick(null, classes.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 1);
        assertTrue(classes.isGroupExpanded(1));
        // The child's flat position is computed only after its group is expanded, because a
        // collapsed group's children have no flat position.
        classes.performItemClick(null, classes.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        expect(MajorInfoActivity.class, "3304 建筑学", nextStarted());
    }

    @Test
    public void searchSuggestsMajorsByNameAndOpensOne() throws Exception {
        Activity a = Robolectric.setupActivity(FindMajorActivity.class);
        FloatingSearchView search = (FloatingSearchView) a.findViewById(R.id.find_major_search);
        // The search view must be activated before its suggestion list is used.
        search.setActivated(true);
        search.setText("计算机");
        // Child 1 of FloatingSearchView is taken to be its suggestions RecyclerView, which ties
        // the test to the widget's child order.
        RecyclerView suggestions = (RecyclerView) search.getChildAt(1);
        waitFor(() -> suggestions.getAdapter().getItemCount() == 2);
        assertEquals("计算机科学与技术 学历层次:本科 |计算机应用技术 学历层次:专科 |", rows(laidOut(suggestions), R.id.text, R.id.url));
        // While suggestions are listed, the catalogue content is hidden.
        assertEquals(View.GONE, visible(a, R.id.find_major_context));

        suggestions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_container).performClick();
        expect(MajorInfoActivity.class, "3311 计算机应用技术", nextStarted());
    }

    @Test
    public void majorPageShowsFactsVeiledProspectsAndCollegesForAUserWithoutVip() throws Exception {
        Activity a = Robolectric.buildActivity(MajorInfoActivity.class, major(3301, "计算机科学与技术")).setup().get();
        assertEquals("计算机科学与技术", text(a, R.id.major_info_toolbar_textview_title));
        // The major code is the last field filled, so a non-empty code means the facts have
        // arrived.
        waitFor(() -> text(a, R.id.specialty_text_zydm).length() > 0);
        assertEquals("¥9860 北京 78% 22% 080901 工学学士 四年", text(a, R.id.specialty_text_hyfb) + " " + text(a, R.id.specialty_text_zjcs) + " "
                + text(a, R.id.specialty_text_nan) + " " + text(a, R.id.specialty_text_nv) + " " + text(a, R.id.specialty_text_zydm) + " "
                + text(a, R.id.specialty_text_syxw) + " " + text(a, R.id.specialty_text_xynx));
        assertTrue(text(a, R.id.specialty_text_info).startsWith("培养具有良好科学素养"));

        // The second chart appearing marks the prospects as loaded. The blur views stay visible
        // because no VIP user is logged in.
        waitFor(() -> visible(a, R.id.specialty_jyqj_chart1) == View.VISIBLE);
        for (int id : new int[]{R.id.specialty_jyqj_chart, R.id.chart_column, R.id.major_jyqj_yxzz_blurview, R.id.major_hyfb_yxzz_blurview, R.id.major_hyfb_gwfb_blurview}) {
            assertEquals(View.VISIBLE, visible(a, id));
        }
        assertEquals(View.GONE, visible(a, R.id.major_jyqj_layout_gwfb_error));
        // Tapping the VIP veil leads to academic planning, and no extras are checked.
        click(a, R.id.major_jyqj_hyfb_blurview_vip);
        expect(AcademicPlanningActivity.class, null, nextStarted());

        ((ViewPager) a.findViewById(R.id.major_info_viewpager)).setCurrentItem(2);
        // After paging to index 2 the colleges list may not be inflated yet, so it is null-checked
        // before the cast.
        waitFor(() -> a.findViewById(R.id.specialty_ksyx_list) != null && ((RecyclerView) a.findViewById(R.id.specialty_ksyx_list)).getAdapter().getItemCount() > 0);
        RecyclerView colleges = laidOut(a.findViewById(R.id.specialty_ksyx_list));
        assertEquals("江南理工大学 热度:28.6万 |东海师范学院 热度:5.3万 |", rows(colleges, R.id.find_school_textview_name, R.id.find_school_textview_ramking));
        assertEquals(View.VISIBLE, visible(a, R.id.specialty_ksyx_blurView));
        colleges.findViewHolderForAdapterPosition(0).itemView.performClick();
        expect(SchoolInfoActivity.class, "2001 江南理工大学", nextStarted());
    }

    @Test
    public void missingFactsShowDashesAndMissingProspectsKeepPlaceholdersUnveiledForVip() throws Exception {
        // As a VIP the veils should be gone.
        logInAs("1001", true);
        Activity a = Robolectric.buildActivity(MajorInfoActivity.class, major(3306, "法学")).setup().get();
        waitFor(() -> text(a, R.id.specialty_text_zydm).length() > 0 && a.findViewById(R.id.major_jyqj_layout_yxzz).isShown());
        // Missing salary and city render as "-", while the share of men still shows.
        assertEquals("- - 35%", text(a, R.id.specialty_text_hyfb) + " " + text(a, R.id.specialty_text_zjcs) + " " + text(a, R.id.specialty_text_nan));
        // Missing prospects keep the charts gone, and VIP removes the blur views.
        for (int id : new int[]{R.id.specialty_jyqj_chart, R.id.specialty_jyqj_chart1, R.id.major_jyqj_yxzz_blurview, R.id.major_hyfb_gwfb_blurview}) {
            assertEquals(View.GONE, visible(a, id));
        }
    }

    @Test
    public void followAMajorThenSeeItInMyMajorsAndUnfollowIt() throws Exception {
        // Relies on no user being logged in at this point. Following then only opens the login
        // screen and leaves the label unchanged.
        Activity out = Robolectric.buildActivity(MajorInfoActivity.class, major(3304, "建筑学")).setup().get();
        click(out, R.id.major_info_concern);
        expect(LoginActivity.class, null, nextStarted());
        assertEquals("+关注", text(out, R.id.major_info_concern));

        logInAs("1002", false);
        Activity a = Robolectric.buildActivity(MajorInfoActivity.class, major(3304, "建筑学")).setup().get();
        click(a, R.id.major_info_concern);
        waitFor(() -> "取消关注".equals(text(a, R.id.major_info_concern)));
        // The followed majors are kept under the user id in "ConcernedMajors". The same array
        // reference is checked again after unfollowing, so the removal must happen in this array
        // itself.
        JsonArray held = StandInServer.state().getAsJsonObject("ConcernedMajors").getAsJsonArray("1002");
        assertEquals("3304", ((JsonObject) held.get(0)).get("MajorId").getAsString());

        Activity mine = Robolectric.setupActivity(UserMaiorListActivity.class);
        waitFor(() -> ((RecyclerView) mine.findViewById(R.id.user_major_list)).getAdapter().getItemCount() > 0);
        RecyclerView list = laidOut(mine.findViewById(R.id.user_major_list));
        assertEquals("建筑学 工学>建筑类>建筑学 |", rows(list, R.id.user_major_title, R.id.user_major_info));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent from the list is kept and used to open the page again.
        Intent open = nextStarted();
        expect(MajorInfoActivity.class, "3304 建筑学", open);

        // Waits until the static followed list holds the one entry before the page is rebuilt; the
        // rebuilt page is expected to start as "取消关注".
        waitFor(() -> Lists.userMajorSDtos.size() == 1);
        Activity again = Robolectric.buildActivity(MajorInfoActivity.class, open).setup().get();
        assertEquals("取消关注", text(again, R.id.major_info_concern));
        click(again, R.id.major_info_concern);
        waitFor(() -> "+关注".equals(text(again, R.id.major_info_concern)));
        assertEquals(0, held.size());
        // The list screen, still alive, must switch to its empty title once the major is
        // unfollowed.
        waitFor(() -> shows(mine.getWindow().getDecorView(), Constant.EMPTY_TITLE_USER_MAJOR_));
    }

    @Test
    public void retryAfterAFailedLoadOfTheSecondLevelLoadsThatLevel() throws Exception {
        Activity a = Robolectric.setupActivity(FindMajorActivity.class);
        waitFor(() -> catalogue(a).startsWith("工学 法学 "));
        JsonObject state = StandInServer.state();
        JsonArray majors = state.getAsJsonArray("Majors");
        // An object in place of the "Majors" array makes the next list request fail. The finally
        // block restores it before the retry.
        state.add("Majors", new JsonObject());   // the server breaks down on the next list
        try {
            click(a, R.id.find_major_button_three);
            waitFor(() -> shown(a.getWindow().getDecorView(), Constant.ERROR_BUTTON) != null);
        } finally {
            state.add("Majors", majors);
        }
        shown(a.getWindow().getDecorView(), Constant.ERROR_BUTTON).performClick();
        // The retry must clear the error button and fill the catalogue again.
        waitFor(() -> shown(a.getWindow().getDecorView(), Constant.ERROR_BUTTON) == null && catalogue(a).length() > 0);
        // The retry reloaded the third level, not the first one shown.
        assertEquals("电子信息大类 | 计算机类: 计算机应用技术 软件技术", catalogue(a));
    }

    @Test
    public void prospectsWithFewCitiesAndIndustriesDrawEveryChart() throws Exception {
        Activity a = Robolectric.buildActivity(MajorInfoActivity.class, major(3304, "建筑学")).setup().get();
        waitFor(() -> visible(a, R.id.specialty_jyqj_chart) == View.VISIBLE);
        // Runs work already posted to the main looper so every chart finishes drawing before
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.chart_column, R.id.specialty_jyqj_chart1}) assertEquals(View.VISIBLE, visible(a, id));
        for (int id : new int[]{R.id.major_jyqj_layout_hyfb, R.id.major_jyqj_layout_gwfb_error}) assertEquals(View.GONE, visible(a, id));
    }

    @Test
    public void leavingAMajorBeforeItsAnswersComeDoesNotCrash() throws Exception {
        // Holding the monitor of the state object blocks any server code that synchronizes on it
        // until the page has been destroyed.
        synchronized (StandInServer.state()) {   // the server answers only once the page is gone
            ActivityController<MajorInfoActivity> left = Robolectric.buildActivity(MajorInfoActivity.class, major(3301, "计算机科学与技术")).setup();
            shadowOf(Looper.getMainLooper()).idle();
            // Both progress views still exist, so both loads are in flight when the page is left.
            assertTrue(left.get().findViewById(R.id.specialty_jj_progress) != null && left.get().findViewById(R.id.specialty_jyqj_progress) != null);
            left.pause().stop().destroy();
        }
        assertNoCrashWithinASecond();
    }
}
