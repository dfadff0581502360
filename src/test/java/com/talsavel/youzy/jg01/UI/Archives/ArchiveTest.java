package com.talsavel.youzy.jg01.UI.Archives;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.ScreenTest;
import com.talsavel.youzy.jg01.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ArchiveTest extends ScreenTest {

    private static JsonObject student(String id) {
        return StandInServer.find(StandInServer.state().getAsJsonArray("Students"), "Id", id);
    }

    private static String field(String id, String name) {
        return student(id).get(name).getAsString();
    }

    private static void logInAs(String id) {
        Constant.user = new Gson().fromJson(student(id), UserInfoDto.class);
        Constant.isLogin = true;
    }

    private static <T extends View> T first(View v, Class<T> type) {
        for (int i = 0; !type.isInstance(v) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = first(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return type.isInstance(v) ? type.cast(v) : null;
    }

    /** Opens the picker behind a row and returns its list. */
    private static ListView picker(Activity a, int row) {
        a.findViewById(row).performClick();
        return first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
    }

    private static void pick(Activity a, int row, int option) {
        picker(a, row).performItemClick(null, option, option);
    }

    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static boolean shows(View root, String text) {
        boolean found = root instanceof TextView && text.equals(((TextView) root).getText().toString());
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found |= shows(((ViewGroup) root).getChildAt(i), text);
        }
        return found && root.isShown();
    }

    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(4000, EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The text of each row of a list, one a line. */
    private static String rows(Activity a, int list, int text) {
        RecyclerView rv = laidOut(a, list);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            s.append(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(text)).getText()).append('\n');
        }
        return s.toString();
    }

    private static Activity tapScore(Activity a, int row) {
        laidOut(a, R.id.xyxx_pscj_list).findViewHolderForAdapterPosition(row).itemView.performClick();
        return Robolectric.buildActivity(PerformanceDetailsActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void basicDataIsSavedAndABadIdCardRefused() throws Exception {
        logInAs("1003");
        Activity a = Robolectric.setupActivity(BasicDataActivity.class);
        type(a, R.id.jbzl_edit_username, "赵六");
        pick(a, R.id.jbzl_layout_sex, 1);
        a.findViewById(R.id.jbzl_layout_birthday).performClick();
        View time = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        first(time, DatePicker.class).updateDate(2001, 4, 20);
        ArrayList<View> ok = new ArrayList<>();
        time.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        click(a, R.id.basic_data_radio_mother);
        type(a, R.id.jbzl_edit_mother_patriarch_name, "钱七");
        type(a, R.id.jbzl_edit_mother_patriarch_phone, "13900000009");
        type(a, R.id.jbzl_edit_number, "32010220010520123");
        click(a, R.id.jbzl_text_preservation);

        assertEquals("身份证格式错误", ShadowToast.getTextOfLatestToast());
        assertFalse(student("1003").has("IdCard"));
        type(a, R.id.jbzl_edit_number, "32010220010520123X");
        click(a, R.id.jbzl_text_preservation);
        waitFor(() -> toast("修改成功"));
        assertEquals("赵六 2 2001-05-20 32010220010520123X 钱七 13900000009", field("1003", "RealName") + " " + field("1003", "Sex") + " "
                + field("1003", "Birthday") + " " + field("1003", "IdCard") + " " + field("1003", "MRealName") + " " + field("1003", "MMobile"));
    }

    @Test
    public void studyInformationIsSavedFromTheTitleBar() throws Exception {
        logInAs("1001");
        final Activity a = Robolectric.setupActivity(AcademicActivity.class);
        waitFor(() -> a.findViewById(R.id.xyxx_jcxx_text_grade) != null);
        assertEquals("江苏-南京-玄武区 南京市第一中学 高三", text(a, R.id.xyxx_jcxx_text_area) + " "
                + text(a, R.id.xyxx_jcxx_text_school) + " " + text(a, R.id.xyxx_jcxx_text_grade));
        pick(a, R.id.xyxx_jcxx_layout_grade, 1);
        pick(a, R.id.xyxx_jcxx_layout_course, 0);
        pick(a, R.id.xyxx_jcxx_layout_foreign_language, 2);
        click(a, R.id.xyxx_jcxx_toggle_fresh);
        click(a, R.id.academic_text_type);

        waitFor(() -> toast("保存成功"));
        assertEquals("高二 文科 日语 true", field("1001", "Grade") + " " + field("1001", "CourseType") + " "
                + field("1001", "ForeignLanguages") + " " + field("1001", "IsFresh"));
    }

    @Test
    public void addOpenEditAndDeleteATestScore() throws Exception {
        logInAs("1002");
        final Activity a = Robolectric.setupActivity(AcademicActivity.class);
        final String seeded = "高二(上)  期末考试  总分  596\n";
        waitFor(() -> rows(a, R.id.xyxx_pscj_list, R.id.xyxx_pscj_item_text_name).equals(seeded));
        ((ViewPager) a.findViewById(R.id.academic_viewpager)).setCurrentItem(1);
        click(a, R.id.academic_text_type);
        final Activity create = Robolectric.buildActivity(CreateResultsActivity.class, nextStarted()).setup().get();
        pick(create, R.id.create_results_layout_grade, 0);
        pick(create, R.id.create_results_layout_type, 2);
        type(create, R.id.create_results_edit_total, "612");
        type(create, R.id.create_results_edit_chinese, "118");
        type(create, R.id.create_results_edit_it, "90");
        click(create, R.id.create_results_text_preservation);
        waitFor(create::isFinishing);
        waitFor(() -> rows(a, R.id.xyxx_pscj_list, R.id.xyxx_pscj_item_text_name).equals(seeded + "高三(下)  月考  总分  612\n"));

        Activity details = tapScore(a, 1);
        assertEquals("高三(下)  月考|语文:   118|物理:   -|信息技术:   90", text(details, R.id.performance_details_text_info) + "|"
                + text(details, R.id.performance_details_text_chinese) + "|" + text(details, R.id.performance_details_text_physics)
                + "|" + text(details, R.id.performance_details_text_it));
        click(details, R.id.performance_details_text_revise);
        final Activity edit = Robolectric.buildActivity(CreateResultsActivity.class, nextStarted()).setup().get();
        assertEquals("612", text(edit, R.id.create_results_edit_total));
        type(edit, R.id.create_results_edit_total, "620");
        click(edit, R.id.create_results_text_preservation);
        waitFor(() -> rows(a, R.id.xyxx_pscj_list, R.id.xyxx_pscj_item_text_name).equals(seeded + "高三(下)  月考  总分  620\n"));

        final Activity again = tapScore(a, 1);
        click(again, R.id.performance_details_text_delete);
        waitFor(again::isFinishing);
        waitFor(() -> rows(a, R.id.xyxx_pscj_list, R.id.xyxx_pscj_item_text_name).equals(seeded));
        assertEquals(1, StandInServer.state().getAsJsonArray("TestScores").size());
    }

    @Test
    public void anEmptyScoreListAndAScoreWithoutGradeTypeOrTotalIsRefused() throws Exception {
        logInAs("1003");
        final Activity a = Robolectric.setupActivity(AcademicActivity.class);
        waitFor(() -> shows(a.findViewById(R.id.xyxx_pscj_progress), Constant.EMPTY_TEST_SCORE_LIST_TITLE));
        Activity create = Robolectric.setupActivity(CreateResultsActivity.class);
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
        Activity a = Robolectric.setupActivity(PhysicalAndMentalHealthActivity.class);
        pick(a, R.id.sxjk_jcxx_layout_left, 5);
        pick(a, R.id.sxjk_jcxx_layout_right, 2);
        type(a, R.id.sxjk_jcxx_text_cm, "172");
        type(a, R.id.sxjk_jcxx_text_kg, "60");
        click(a, R.id.sxjk_jcxx_toggle_is_colour_blind);
        click(a, R.id.physical_and_mental_health_text_type);

        waitFor(() -> toast("保存成功"));
        assertEquals("4.7(0.6) 5.0(1.0) 172 60 true false", field("1001", "UCVALeft") + " " + field("1001", "UCVARight") + " "
                + field("1001", "CM") + " " + field("1001", "KG") + " " + field("1001", "IsColourBlind") + " " + field("1001", "IsDisability"));
        Activity again = Robolectric.setupActivity(PhysicalAndMentalHealthActivity.class);
        assertEquals("4.7(0.6)", text(again, R.id.sxjk_jcxx_edit_left));
        assertEquals(5, picker(again, R.id.sxjk_jcxx_layout_left).getCheckedItemPosition());
    }
}
