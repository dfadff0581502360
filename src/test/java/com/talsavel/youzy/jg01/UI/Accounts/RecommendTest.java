/*
 * Drives the score-entry screen, the recommended-college list, its filter screens and the college
 * detail screen under Robolectric, and checks what each one sends on and shows. createScore builds
 * the score screen, and its start button launches the list. extras() reads back the launch intent,
 * and list() builds the list from that same intent. RecyclerViews are laid out on a tall fixed
 * canvas so that each row gets a view holder, and rows() then reads each row's cells as one line
 * of text. Tests that set Constant fields change static state that later screens read.
 */
package com.talsavel.youzy.jg01.UI.Accounts;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.ScreenTest;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecommendTest extends ScreenTest {

    /**
     * Waits until the hint mentions 480 before a test types. 480 is the top of the total range,
     * since 481 is refused below.
     */
    private static Activity createScore() throws Exception {
        final Activity a = Robolectric.setupActivity(CreateScoreActivity.class);
        waitFor(() -> hint(a).contains("480"));
        return a;
    }

    /**
     * Reads the hint rather than the text because the hint carries the allowed range, for example
     * "请输入线差(0-50)" once a batch is chosen in line-difference mode.
     */
    private static String hint(Activity a) {
        return String.valueOf(((EditText) a.findViewById(R.id.activity_create_score_edit_xiancha)).getHint());
    }

    /** Picks a row of a MaterialSpinner's drop-down list. */
    private static void pick(Activity a, int spinner, int position) {
        // The drop-down opens as a popup window, so its list is taken from the application's
        // latest popup and not from the activity's views.
        click(a, spinner);
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // performItemClick is called with a null view and the position passed as both position and
        // id.
        list.performItemClick(null, position, position);
    }

    /**
     * Builds the list with the given intent so it sees the extras the score screen would send, and
     * returns only after the rows show.
     */
    private static Activity list(Intent intent) throws Exception {
        Activity a = Robolectric.buildActivity(RecommendUniversityListActivity.class, intent).setup().get();
        waitForRows(a);
        return a;
    }

    /** The list as CreateScoreActivity starts it for a 文科 total in the first batch. */
    private static Intent artsFirstBatch(int total) {
        // CourseTypeId 1 is the arts course here: the arts tests read back 1 and the sciences test
        // reads back 0.
        return new Intent(RuntimeEnvironment.getApplication(), RecommendUniversityListActivity.class).putExtra("CourseTypeId", 1)
                .putExtra("ChooseLevel", "A+A+").putExtra("Total", total).putExtra("Batch", 1).putExtra("Rank", 0);
    }

    private static String extras(Intent i) {
        // Gives one string such as "1 350 1 A+A+"; a missing course type shows as -1 and a missing
        // total or batch shows as 0.
        return i.getIntExtra("CourseTypeId", -1) + " " + i.getIntExtra("Total", 0) + " " + i.getIntExtra("Batch", 0) + " " + i.getStringExtra("ChooseLevel");
    }

    private static void waitForRows(final Activity a) throws Exception {
        // The spring view turns VISIBLE once the rows are shown, and the tests take that as the
        // end of a load.
        waitFor(() -> a.findViewById(R.id.activity_recommend_university_list_springview).getVisibility() == View.VISIBLE);
    }

    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        // An exact 20000-pixel height gives the RecyclerView room to bind every row; a row outside
        // the laid-out area has no holder, and findViewHolderForAdapterPosition would return null.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private static String cell(RecyclerView rv, int row, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** Each row as "name probability risk province". */
    private static String rows(Activity a) {
        RecyclerView rv = laidOut(a, R.id.activity_recommend_university_list_recycler);
        StringBuilder s = new StringBuilder();
        // Stops at the first row whose view type is not 0, so rows of another type that follow the
        // college rows are left out.
        for (int i = 0; i < rv.getAdapter().getItemCount() && rv.findViewHolderForAdapterPosition(i).getItemViewType() == 0; i++) {
            s.append(cell(rv, i, R.id.item_recommend_text_name)).append(' ').append(cell(rv, i, R.id.item_recommend_text_gl)).append(' ')
                    .append(cell(rv, i, R.id.item_recommend_text_fx)).append(' ').append(cell(rv, i, R.id.item_recommend_text_sf)).append('\n');
        }
        return s.toString();
    }

    /** Whether a visible TextView under root shows the text. */
    private static boolean shows(View root, String text) {
        // A match anywhere below counts, but the result is false whenever root itself is not
        // VISIBLE, so every view from root down to the match must be VISIBLE; root's own ancestors
        // are not checked.
        boolean found = root instanceof TextView && text.equals(((TextView) root).getText().toString());
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found |= shows(((ViewGroup) root).getChildAt(i), text);
        }
        return found && root.getVisibility() == View.VISIBLE;
    }

    private static void tapRow(Activity a, int listId, int row) {
        // Lays the list out first so that the tapped row has a view holder.
        laidOut(a, listId).findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** Opens a filter screen from the list, taps its rows, confirms, and hands its result back to the list. */
    private static Intent filter(Activity list, int button, Class<? extends Activity> screen, int grid, int start, int... rows) throws Exception {
        // The filter screen is built from the very intent the list started, and its result is
        // handed back with that same request through receiveResult so the list's result handling
        // sees a matching request.
        click(list, button);
        Intent request = nextStarted();
        Activity filter = Robolectric.buildActivity(screen, request).setup().get();
        for (int row : rows) tapRow(filter, grid, row);
        click(filter, start);
        shadowOf(list).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // The list reloads on the result, so the rows are awaited again before the caller reads
        // them.
        waitForRows(list);
        return shadowOf(filter).getResultIntent();
    }

    @Test
    public void totalScoreForArtsRecommendsCollegesWithTheirChances() throws Exception {
        Activity score = createScore();
        // Total mode is the starting mode, so the typed value is a total.
        type(score, R.id.activity_create_score_edit_xiancha, "350");
        click(score, R.id.activity_create_score_button_start);

        Intent intent = nextStarted();
        assertEquals("1 350 1 A+A+", extras(intent));
        Activity list = list(intent);
        assertEquals("24所适合您的大学", text(list, R.id.activity_recommend_university_list_toolbar_title));
        // Without a VIP user only three of the 24 colleges are listed, as the VIP tests below
        // show.
        assertEquals("安徽大学 58% 风险适中 安徽\n合肥工业大学 46% 风险适中 安徽\n北京中医药大学 38% 风险大 北京\n", rows(list));
    }

    @Test
    public void totalExactlyOnABatchLineIsSentWithThatBatch() throws Exception {
        Activity score = createScore();
        type(score, R.id.activity_create_score_edit_xiancha, "306");
        click(score, R.id.activity_create_score_button_start);
        // A total of 306 is sent as batch 2, so a total equal to a batch line goes into that
        // batch.
        assertEquals("1 306 2 A+A+", extras(nextStarted()));
    }

    @Test
    public void lineDifferenceForSciencesCountsFromTheChosenBatch() throws Exception {
        Activity score = createScore();
        // Position 1 of the course spinner is sciences (course type 0 below), and position 1 of
        // the batch spinner gives batch 2, whose range is 0 to 50.
        pick(score, R.id.activity_create_score_spinner_xiancha_kl, 1);
        click(score, R.id.activity_create_score_radio_xiancha);
        pick(score, R.id.activity_create_score_spinner_batch, 1);
        assertEquals("请输入线差(0-50)", hint(score));
        type(score, R.id.activity_create_score_edit_xiancha, "20");
        click(score, R.id.activity_create_score_button_start);

        Intent intent = nextStarted();
        // A line difference of 20 in sciences batch 2 is sent as total 323, so the line it counts
        // from is 303.
        assertEquals("0 323 2 A+A+", extras(intent));
        Activity list = list(intent);
        assertEquals("3所适合您的大学", text(list, R.id.activity_recommend_university_list_toolbar_title));
        assertEquals("江苏师范大学 86% 风险极小 江苏\n安徽财经大学 70% 风险小 安徽\n南京工业大学 34% 风险大 江苏\n", rows(list));
    }

    @Test
    public void scoreOutsideTheAllowedRangeIsRefused() throws Exception {
        Activity score = createScore();
        // 481 is one above the top of the total range.
        type(score, R.id.activity_create_score_edit_xiancha, "481");
        click(score, R.id.activity_create_score_button_start);
        assertEquals("请输入有效范围内的分数", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        click(score, R.id.activity_create_score_radio_xiancha);
        // 138 is one above the arts line-difference range of 0 to 137.
        type(score, R.id.activity_create_score_edit_xiancha, "138");
        // Clears the first toast so that the next assertion cannot pass on the first refusal's
        // text.
        ShadowToast.reset();
        click(score, R.id.activity_create_score_button_start);
        assertEquals("请输入有效范围内的分数", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void noControlLinesForTheProvinceShowsTheErrorPage() throws Exception {
        // Province 2 has no control lines for the score screen. Constant is static, so the finally
        // block puts province 1 back for the other tests.
        Constant.provinceId = "2";
        try {
            final Activity score = Robolectric.setupActivity(CreateScoreActivity.class);
            waitFor(() -> shows(score.findViewById(R.id.activity_create_score_progress), Constant.ERROR_TITLE));
        } finally {
            Constant.provinceId = "1";
        }
    }

    @Test
    public void provinceAndTypeFiltersReloadTheListAndSortReversesIt() throws Exception {
        Activity list = list(artsFirstBatch(350));

        Intent chosen = filter(list, R.id.activity_recommend_university_list_layout_sf, CollegesAndUniversitiesActivity.class,
                R.id.activity_colleges_and_universities_list, R.id.activity_colleges_and_universities_start, 16, 25);   // 江苏, 上海
        // The chosen provinces come back as one underscore-joined string, and the list's label
        // counts them: two rows give "省份(2)".
        assertEquals("1_842", chosen.getStringExtra("Provinces"));
        assertEquals("省份(2)", text(list, R.id.activity_recommend_university_list_text_sf));
        assertEquals("10所适合您的大学", text(list, R.id.activity_recommend_university_list_toolbar_title));
        assertEquals("南京师范大学 34% 风险大 江苏\n河海大学 30% 风险大 江苏\n苏州大学 24% 风险大 江苏\n", rows(list));

        filter(list, R.id.activity_recommend_university_list_layout_lx, SubjectClassificationActivity.class,
                R.id.activity_subject_classification_list, R.id.activity_subject_classification_start, 6);   // 师范
        // The filters stack: the type filter narrows the province-filtered list down to two rows.
        assertEquals("类型(1)", text(list, R.id.activity_recommend_university_list_text_lx));
        assertEquals("南京师范大学 34% 风险大 江苏\n华东师范大学 2% 风险极大 上海\n", rows(list));

        // Tapping the chance header reloads the list in reverse order, so the 2% row now comes
        // first.
        click(list, R.id.activity_recommend_university_list_layout_lqgl);
        waitForRows(list);
        assertEquals("华东师范大学 2% 风险极大 上海\n南京师范大学 34% 风险大 江苏\n", rows(list));
    }

    @Test
    public void withoutVipOnlyTheFirstRowsAndTheVipBar() throws Exception {
        Activity list = list(artsFirstBatch(400));
        // Without VIP, a total of 400 in the first batch puts only three items in the adapter and
        // shows the VIP bar.
        assertEquals(3, laidOut(list, R.id.activity_recommend_university_list_recycler).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.activity_recommend_university_vip_layout).getVisibility());
        click(list, R.id.activity_recommend_university_vip_pay);
        assertEquals(AcademicPlanningActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void vipSeesTheFullPageAndLoadsMore() throws Exception {
        // Logs in student 1003 as a VIP by writing the static Constant fields that the list reads.
        Constant.user = new Gson().fromJson(StandInServer.find(StandInServer.state().getAsJsonArray("Students"), "Id", "1003"), UserInfoDto.class);
        Constant.user.setVip(true);
        Constant.isLogin = true;
        final Activity list = list(artsFirstBatch(400));
        assertEquals(View.GONE, list.findViewById(R.id.activity_recommend_university_vip_layout).getVisibility());
        // The first page holds 20 rows, and the test waits for a further load that brings the
        // count to 24, the last being the 24th row.
        assertEquals(20, rows(list).split("\n").length);
        waitFor(() -> rows(list).split("\n").length == 24);
        assertEquals("清华大学 18% 风险极大 北京", rows(list).split("\n")[23]);
    }

    @Test
    public void tappingACollegeShowsItsChanceAdviceAndPastLines() throws Exception {
        Activity list = list(artsFirstBatch(350));
        tapRow(list, R.id.activity_recommend_university_list_recycler, 0);
        Intent intent = nextStarted();
        // The first row of the arts list for a total of 350 is the college with id 9024.
        assertEquals(9024, intent.getIntExtra("CollegeId", 0));
        final Activity info = Robolectric.buildActivity(SchoolTestInfoActivity.class, intent).setup().get();
        waitFor(() -> !text(info, R.id.activity_school_test_info_text_gl).isEmpty());

        assertEquals("安徽大学 58 风险适中 第二志愿", text(info, R.id.activity_school_test_info_toolbar_title) + " " + text(info, R.id.activity_school_test_info_text_gl)
                + " " + text(info, R.id.activity_school_test_info_text_fx) + " " + text(info, R.id.activity_school_test_info_text_zy));
        // The 7-point difference is 350 minus 343, the arts first-batch line implied by the later
        // test where a difference of 20 is sent as 363.
        assertEquals("您的线差为7分，该校近三年平均线差为5分，录取把握较大，可作为稳妥的志愿", text(info, R.id.activity_school_test_info_text_proposal));
        RecyclerView lines = laidOut(info, R.id.activity_school_test_info_recycle_wc);
        assertEquals(3, lines.getAdapter().getItemCount());
        assertEquals("2016 348 5", cell(lines, 0, R.id.item_school_test_info_text_year) + " "
                + cell(lines, 0, R.id.item_school_test_info_text_min) + " " + cell(lines, 0, R.id.item_school_test_info_text_line));
        // The year rows run from the latest down: row 0 is 2016 and row 2 is 2014.
        assertEquals("2014", cell(lines, 2, R.id.item_school_test_info_text_year));
    }

    @Test
    public void switchingTheCourseInLineDifferenceModeChangesItsRange() throws Exception {
        Activity score = createScore();
        click(score, R.id.activity_create_score_radio_xiancha);
        // The line-difference range follows the course, 0 to 137 for arts and 0 to 127 for
        // sciences, so 130 is refused once sciences is picked.
        assertEquals("请输入线差(0-137)", hint(score));
        pick(score, R.id.activity_create_score_spinner_xiancha_kl, 1);   // 理科
        assertEquals("请输入线差(0-127)", hint(score));
        type(score, R.id.activity_create_score_edit_xiancha, "130");
        click(score, R.id.activity_create_score_button_start);
        assertEquals("请输入有效范围内的分数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEarlierTotalLeavesTheChosenBatchOfALineDifference() throws Exception {
        Activity score = createScore();
        type(score, R.id.activity_create_score_edit_xiancha, "320");
        click(score, R.id.activity_create_score_button_start);
        // The total of 320 is sent as batch 2.
        assertEquals("1 320 2 A+A+", extras(nextStarted()));
        click(score, R.id.activity_create_score_radio_xiancha);
        type(score, R.id.activity_create_score_edit_xiancha, "20");
        click(score, R.id.activity_create_score_button_start);
        // The later difference of 20 is still counted from batch 1, so it is sent as 343 + 20 =
        // 363 and not from batch 2.
        assertEquals("1 363 1 A+A+", extras(nextStarted()));
    }

    @Test
    public void aCollegeWithTwoYearsOfLinesShowsThem() throws Exception {
        // Batch 3 with a total of 220 puts a college whose past lines cover two years at the top.
        Activity list = list(artsFirstBatch(220).putExtra("Batch", 3));
        tapRow(list, R.id.activity_recommend_university_list_recycler, 0);
        final Activity info = Robolectric.buildActivity(SchoolTestInfoActivity.class, nextStarted()).setup().get();
        waitFor(() -> !text(info, R.id.activity_school_test_info_text_proposal).isEmpty());
        RecyclerView lines = laidOut(info, R.id.activity_school_test_info_recycle_wc);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertTrue(shows(info.findViewById(R.id.activity_school_test_info_progress), "2015"));
        RecyclerView majors = laidOut(info, R.id.activity_school_test_info_recycle_jh);   // a major with two years too
        assertEquals("会计", cell(majors, 0, R.id.item_school_text_info_jh_name));
        // The major's enter3 cell shows "-" because it has only two years of lines.
        assertEquals("-", cell(majors, 0, R.id.item_school_text_info_jh_enter3));
    }
}
