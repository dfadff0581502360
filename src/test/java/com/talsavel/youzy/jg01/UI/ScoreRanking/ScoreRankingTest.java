/*
 * Robolectric tests cover the score-ranking query screen and the three list screens its results
 * lead to. ranking() waits until the batch group has children before a test touches the screen. A
 * query is made by choosing a type tab, entering a value and pressing the single button, whose
 * label and target depend on login and VIP. Each started intent is taken from nextStarted. It is
 * either checked through its extras or handed to list, which starts the named screen and waits for
 * rows or the no-data block, and rows then reads each row's TextViews in order.
 */
package com.talsavel.youzy.jg01.UI.ScoreRanking;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mypopsy.widget.FloatingSearchView;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.ScreenTest;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.UI.User.LoginActivity;
import com.talsavel.youzy.jg01.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The two empty shadows below replace Robolectric's TabHost and TabSpec shadows for this class.
 */
@Config(shadows = {ScoreRankingTest.PlatformTabHost.class, ScoreRankingTest.PlatformTabSpec.class})
public class ScoreRankingTest extends ScreenTest {

    /** Robolectric's legacy TabHost shadow tells the listener of every re-selection (the screen's listener re-selects: endless); these run the platform's TabHost. */
    @Implements(TabHost.class)
    public static class PlatformTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class PlatformTabSpec {
    }

    // Student 1003 is read from the server state, with VIP set by the caller whatever the stored
    // record holds.
    private static void logIn(boolean vip) {
        Constant.user = new Gson().fromJson(StandInServer.find(StandInServer.state().getAsJsonArray("Students"), "Id", "1003"), UserInfoDto.class);
        Constant.user.setVip(vip);
        Constant.isLogin = true;
    }

    /** The query screen once its batches are there. */
    private static Activity ranking() throws Exception {
        final Activity a = Robolectric.setupActivity(ScoreRankingActivity.class);
        // The batch group fills only once the screen's data has arrived, so interacting earlier
        // would act on an empty form.
        waitFor(() -> ((ViewGroup) a.findViewById(R.id.activity_score_ranking_batch)).getChildCount() > 0);
        return a;
    }

    /** The texts of the views shown under root. */
    private static String shown(View root) {
        // isShown also requires every ancestor to be visible, so a hidden block contributes
        // nothing.
        if (!root.isShown()) return "";
        // Each text is followed by a newline, so contains checks can match a single text.
        if (root instanceof TextView) return ((TextView) root).getText() + "\n";
        StringBuilder s = new StringBuilder();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) s.append(shown(((ViewGroup) root).getChildAt(i)));
        return s.toString();
    }

    private static void tab(Activity a, int index) {
        ((TabHost) a.findViewById(R.id.activity_score_ranking_type_tabhost)).setCurrentTab(index);
    }

    private static String extras(Intent i) {
        // The five extras are joined by spaces, and a missing one appears as "null". A score query
        // gives "2 350 1 本一批 文科": type, value, batch id, batch name and course.
        return i.getStringExtra("type") + " " + i.getStringExtra("tempv") + " " + i.getStringExtra("batch") + " "
                + i.getStringExtra("batchName") + " " + i.getStringExtra("courseType");
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(5000, EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    /** Starts the screen the intent names and waits for its list (or its no-data block). */
    private static Activity list(Class<? extends Activity> screen, Intent intent, final int list, final int error) throws Exception {
        // The screen is built from the given intent, so the extras under test are the ones it
        // reads.
        final Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        // Either a row or a visible no-data block ends the wait. Neither ever appearing keeps the
        // test waiting.
        waitFor(() -> ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount() > 0 || a.findViewById(error).getVisibility() == View.VISIBLE);
        return a;
    }

    /** Each row's cells, joined by spaces (the 位次 range on one line). */
    private static String rows(Activity a, int list) {
        RecyclerView rv = laidOut((RecyclerView) a.findViewById(list));
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // A row is taken to be a ViewGroup whose direct children are all TextViews.
            ViewGroup row = (ViewGroup) rv.findViewHolderForAdapterPosition(i).itemView;
            for (int c = 0; c < row.getChildCount(); c++) {
                // Newlines inside a cell are removed, so a two-line range reads "1200~2100". Cells
                // are separated by spaces and the last one ends the row with "\n".
                s.append(((TextView) row.getChildAt(c)).getText().toString().replace("\n", "")).append(c + 1 < row.getChildCount() ? " " : "\n");
            }
        }
        return s.toString();
    }

    private static Intent tapRow(Activity a, int list, int row) {
        // The tapped row's screen is not started; only its intent is returned.
        laidOut((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(row).itemView.performClick();
        return nextStarted();
    }

    @Test
    public void queryLeadsLoggedOutToLoginAndWithoutVipToThePurchase() throws Exception {
        Activity a = ranking();
        // Logged out, the button reads 登录, leads to LoginActivity and finishes the query screen.
        assertEquals("登录", text(a, R.id.activity_score_ranking_button_login));
        click(a, R.id.activity_score_ranking_button_login);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());

        logIn(false);
        a = ranking();
        // Logged in without VIP, the same button reads 开通VIP and leads to the packages screen.
        assertEquals("开通VIP", text(a, R.id.activity_score_ranking_button_login));
        click(a, R.id.activity_score_ranking_button_login);
        assertEquals(AcademicPlanningActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void queryByScoreListsTheCollegesThatAdmittedThatScore() throws Exception {
        logIn(true);
        Activity a = ranking();
        assertEquals("查询", text(a, R.id.activity_score_ranking_button_login));
        // Tab 1 sends type "2". Tab 3 sends type "4" and the default tab sends "1", so the type is
        // the tab index plus one.
        tab(a, 1);
        type(a, R.id.activity_score_ranking_edit_zf, "350");
        click(a, R.id.activity_score_ranking_button_login);

        Intent intent = nextStarted();
        assertEquals("2 350 1 本一批 文科", extras(intent));
        Activity info = list(ScoreRankingInfoActivity.class, intent, R.id.activity_score_ranking_info_list, R.id.activity_score_ranking_info_error);
        assertEquals("批次: 本一批        科类: 文科", text(info, R.id.activity_score_ranking_info_progress_pici));
        assertEquals("分数: 350", text(info, R.id.activity_score_ranking_info_progress_score));
        // The columns are college, rank range, three scores and two counts.
        assertEquals("江南理工大学 1200~2100 360 355 350 4 7\n东海师范学院 2100~2600 350 347 345 3 2\n",
                rows(info, R.id.activity_score_ranking_info_list));
    }

    @Test
    public void queryByCollegePickedFromTheSuggestions() throws Exception {
        logIn(true);
        Activity a = ranking();
        tab(a, 3);
        final FloatingSearchView search = (FloatingSearchView) a.findViewById(R.id.activity_score_ranking_edit_search);
        search.setActivated(true);
        search.setText("江南");
        final RecyclerView suggestions = (RecyclerView) search.getChildAt(1);
        waitFor(() -> suggestions.getAdapter().getItemCount() > 0);
        assertEquals(1, suggestions.getAdapter().getItemCount());
        laidOut(suggestions).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_container).performClick();
        // Tapping a suggestion fills the field with the full name, and the query then sends the
        // college's id, 2001, as tempv.
        assertEquals("江南理工大学", search.getText().toString());
        click(a, R.id.activity_score_ranking_button_login);

        Intent intent = nextStarted();
        assertEquals("4 2001 1 本一批 文科", extras(intent));
        Activity info = list(ScoreRankingInfoActivity.class, intent, R.id.activity_score_ranking_info_list, R.id.activity_score_ranking_info_error);
        assertEquals("院校: 江南理工大学", text(info, R.id.activity_score_ranking_info_progress_score));
        assertEquals("江南理工大学 1200~2100 360 355 350 4 7\n", rows(info, R.id.activity_score_ranking_info_list));
    }

    @Test
    public void aCollegeListsItsMajorsAndAMajorItsRanksAndScores() throws Exception {
        // Type "3" with value 2000 is built by hand, with an empty schoolName, to reach the
        // college list without the query screen.
        Intent query = new Intent(RuntimeEnvironment.getApplication(), ScoreRankingInfoActivity.class).putExtra("type", "3")
                .putExtra("tempv", "2000").putExtra("batch", "1").putExtra("batchName", "本一批").putExtra("courseType", "文科").putExtra("schoolName", "");
        Activity info = list(ScoreRankingInfoActivity.class, query, R.id.activity_score_ranking_info_list, R.id.activity_score_ranking_info_error);

        Intent intent = tapRow(info, R.id.activity_score_ranking_info_list, 0);
        // A college row passes its name on to the majors screen.
        assertEquals("江南理工大学", intent.getStringExtra("schoolName"));
        Activity majors = list(ScoreRankingMajorActivity.class, intent, R.id.activity_score_ranking_major_list, R.id.activity_score_ranking_major_error);
        assertEquals("院校名称: 江南理工大学", text(majors, R.id.activity_score_ranking_major_schoolname));
        assertEquals("计算机科学与技术 1200~1650 360 357 355 2 12\n电子信息工程 1650~2100 355 352 350 2 7\n",
                rows(majors, R.id.activity_score_ranking_major_list));

        intent = tapRow(majors, R.id.activity_score_ranking_major_list, 1);
        Activity major = list(ScoreRankingMajorInfoActivity.class, intent, R.id.activity_score_ranking_major_info_list, R.id.activity_score_ranking_major_info_error);
        assertEquals("院校名称: 江南理工大学", text(major, R.id.activity_score_ranking_major_info_schoolname));
        assertEquals("专业名称: 电子信息工程", text(major, R.id.activity_score_ranking_major_info_majorname));
        // The major's rows are rank and score, for example 1650 with 355.
        assertEquals("1650 355\n2100 350\n", rows(major, R.id.activity_score_ranking_major_info_list));
    }

    @Test
    public void emptyValueIsRefusedAndNoRecordsShowTheNoDataStates() throws Exception {
        logIn(true);
        Activity a = ranking();
        // With no value entered the query is refused with a toast and nothing is started.
        click(a, R.id.activity_score_ranking_button_login);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("请选输入您的查询条件", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        click(a, R.id.activity_score_ranking_type_lk);
        type(a, R.id.activity_score_ranking_edit_xc, "7");
        click(a, R.id.activity_score_ranking_button_login);
        Intent intent = nextStarted();
        // 理科 with a rank of 7 gives type "1", value "7" and course 理科. No college took that rank,
        // so the list stays empty.
        assertEquals("1 7 1 本一批 理科", extras(intent));
        Activity info = list(ScoreRankingInfoActivity.class, intent, R.id.activity_score_ranking_info_list, R.id.activity_score_ranking_info_error);
        assertEquals(0, ((RecyclerView) info.findViewById(R.id.activity_score_ranking_info_list)).getAdapter().getItemCount());
        assertTrue(shown(info.findViewById(R.id.activity_score_ranking_info_error)).contains("暂无同分去向数据"));

        // Province 2 has no ranking data, so the form is replaced by the empty message. The
        // finally block restores "1" even if the wait fails.
        Constant.provinceId = "2";
        try {
            final Activity empty = Robolectric.setupActivity(ScoreRankingActivity.class);
            waitFor(() -> shown(empty.findViewById(R.id.activity_score_ranking_progress)).contains(Constant.EMPTY_CONTEXT_SCORE_RANKING));
            assertTrue(!empty.findViewById(R.id.activity_score_ranking_type_tabhost).isShown());
        } finally {
            Constant.provinceId = "1";
        }
    }

    @Test
    public void aSearchWithoutMatchClearsTheSuggestionsAndDropsThePickedCollege() throws Exception {
        logIn(true);
        Activity a = ranking();
        tab(a, 3);
        final FloatingSearchView search = (FloatingSearchView) a.findViewById(R.id.activity_score_ranking_edit_search);
        final RecyclerView suggestions = (RecyclerView) search.getChildAt(1);
        search.setActivated(true);
        search.setText("江南");
        waitFor(() -> suggestions.getAdapter().getItemCount() == 1);
        laidOut(suggestions).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_container).performClick();
        search.setActivated(true);
        search.setText("无此院校");
        waitFor(() -> suggestions.getAdapter().getItemCount() == 0 && !search.getMenu().findItem(R.id.menu_progress).isVisible());
        // The unmatched search dropped the picked college, so the query is refused with the same
        // toast as an empty value.
        click(a, R.id.activity_score_ranking_button_login);
        assertNull(nextStarted());
        assertEquals("请选输入您的查询条件", ShadowToast.getTextOfLatestToast());
    }
}
