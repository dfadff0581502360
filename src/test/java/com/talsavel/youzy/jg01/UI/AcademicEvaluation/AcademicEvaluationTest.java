/*
 * Robolectric tests of the evaluation screens against StandInServer: browsing the catalogue,
 * taking a test, viewing and listing reports, answering questionnaires and stopping a
 * questionnaire's clock. Helpers log a student in by copying that student's record from the server
 * state into Constant.user. Others start an activity from the Intent the app fired, wait for a
 * RecyclerView to fill and lay it out so its rows get view holders, and read saved records back
 * from the server state. Most tests check both what the screen shows and what the server kept.
 */
package com.talsavel.youzy.jg01.UI.AcademicEvaluation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.AcademicEvaluation.AcademicEvaluationInfoDto;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.ScreenTest;
import com.talsavel.youzy.jg01.UI.User.LoginActivity;
import com.talsavel.youzy.jg01.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;

import static com.talsavel.youzy.jg01.server.StandInServer.arr;
import static com.talsavel.youzy.jg01.server.StandInServer.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AcademicEvaluationTest extends ScreenTest {

    private static void logInAs(int id) {
        JsonObject s = StandInServer.state();
        synchronized (s) {
            // The record is read while holding the state object's lock, as saved and questionnaire
            // also do. find matches Id by its string form, hence String.valueOf.
            Constant.user = new Gson().fromJson(find(arr(s, "Students"), "Id", String.valueOf(id)), UserInfoDto.class);
        }
        // isLogin is set after user, so a screen that checks the login flag finds a user already
        // in place.
        Constant.isLogin = true;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume and makes it visible, so its
        // views exist and its first requests have gone out.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent started(Class<?> type) throws Exception {
        // The one-element array lets the lambda hand back the Intent seen when the wait ends. The
        // first activity started is the one checked, so an unexpected one fails the assertion
        // instead of being skipped.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static RecyclerView rows(Activity a, int id, int count) throws Exception {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        // Waits on the adapter's count rather than on views, because rows only arrive after the
        // server answers.
        waitFor(() -> rv.getAdapter().getItemCount() == count);
        // A RecyclerView creates view holders only during layout. A width of 480 px and an
        // unbounded height let every row be bound, so findViewHolderForAdapterPosition does not
        // return null for them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        return rv;
    }

    private static void tap(RecyclerView rv, int position) {
        // performClick runs the listener at once, and idling then runs whatever it posted to the
        // main looper.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String row(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static boolean shows(View v, String text) {
        // A shown TextView decides the result by its exact full text. Other views search their
        // children, and the first match returns true.
        if (v instanceof TextView && v.isShown()) return text.equals(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The last record of a server list whose field has the value. */
    private static JsonObject saved(String list, String field, int value) {
        JsonObject s = StandInServer.state();
        synchronized (s) {
            JsonObject last = null;
            // The whole list is scanned and the last match kept, so the newest record wins. With
            // no match the result is null.
            for (JsonElement e : arr(s, list)) {
                if (e.getAsJsonObject().get(field).getAsInt() == value) last = e.getAsJsonObject();
            }
            return last;
        }
    }

    private static String loaded(Activity page) throws Exception {
        WebView web = (WebView) page.findViewById(R.id.e360_webview_webview);
        // The last loaded URL stays null until the page calls loadUrl, which happens once the
        // report has been saved.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void pickATestFromTheCatalogueAndStartingItNeedsLogin() throws Exception {
        // The nine rows include section headers, so row 4 is a header and row 6 is a test.
        Activity catalogue = Robolectric.setupActivity(AcademicEvaluationActivity.class);
        RecyclerView rv = rows(catalogue, R.id.activity_academic_evaluation_list, 9);
        assertEquals("学习能力", row(rv, 4, R.id.item_e360_header));
        assertEquals("学业拖延测评", row(rv, 6, R.id.item_e360_name));
        tap(rv, 6);

        Activity intro = start(EvaluationInfoActivity.class, started(EvaluationInfoActivity.class));
        assertEquals("学业拖延测评", text(intro, R.id.activity_evaluation_info_title));
        assertEquals("拖延是常见的学习问题。", text(intro, R.id.activity_evaluation_info_context_1));
        // Nobody is logged in, so the block for the user's own results stays hidden.
        assertEquals(View.GONE, intro.findViewById(R.id.activity_evaluation_info_context_user_layout).getVisibility());
        click(intro, R.id.activity_evaluation_info_context_start);
        // Starting a test while logged out leads to LoginActivity instead of the questions.
        started(LoginActivity.class);
    }

    @Test
    public void takeATestAndTheReportIsScoredFromTheAnswers() throws Exception {
        logInAs(1001);
        Activity test = start(EvaluationTestActivity.class, new Intent().putExtra("id", 1));
        RecyclerView rv = rows(test, R.id.activity_evaluation_test_list, 3);
        assertEquals("自我控制能力测评", text(test, R.id.activity_evaluation_test_title));
        assertEquals("1/3", text(test, R.id.activity_evaluation_test_text_progress));
        // The trailing comments give each option's score: 3 + 2 + 3 = 8. That is the Score the
        // saved report must carry, at level 良好.
        tap(rv, 2);                                   // 经常: 3
        assertEquals("遇到难题我会坚持想下去", text(test, R.id.activity_evaluation_test_context));
        tap(rows(test, R.id.activity_evaluation_test_list, 3), 1);  // 有时: 2
        tap(rows(test, R.id.activity_evaluation_test_list, 3), 2);  // 经常: 3
        Activity page = start(E360WebviewdetailActivity.class, started(E360WebviewdetailActivity.class));
        // After the last answer the test activity finishes itself and hands over to the report
        // page.
        assertTrue(test.isFinishing());

        String url = loaded(page);
        JsonObject report = saved("E360Reports", "UserId", 1001);
        assertEquals(8, report.get("Score").getAsInt());
        assertEquals("良好", report.get("ScoreLevelAlias").getAsString());
        // The page's address is built from the Id of the report just saved.
        assertEquals("http://127.0.0.1:18089/b/E360/Report?reportId=" + report.get("Id").getAsInt(), url);
        assertEquals("支付¥5.0 查看完整报告", text(page, R.id.e360_webview_button));
    }

    @Test
    public void anUnansweredQuestionIsRefused() throws Exception {
        logInAs(1001);
        int before = arr(StandInServer.state(), "E360Reports").size();
        // The Answer extra covers only two of test 1's three questions, so the server has to
        // refuse it. The error title appears and the report count stays the same.
        Intent twoOfThree = new Intent().putExtra("id", 1).putExtra("Answer2", "")
                .putExtra("Answer", "{\"QuestionId\":101,\"Score\":3}, {\"QuestionId\":102,\"Score\":2}");
        Activity page = start(E360WebviewdetailActivity.class, twoOfThree);

        waitFor(() -> shows(page.getWindow().getDecorView(), Constant.ERROR_TITLE));
        assertEquals(before, arr(StandInServer.state(), "E360Reports").size());
    }

    @Test
    public void myReportsListsTheUsersReportsAndOpensOne() throws Exception {
        logInAs(1002);
        // Type selects one kind of report, and typeName becomes the page title.
        Activity list = start(UserEvaluationInfoListActivity.class, new Intent().putExtra("Type", 2).putExtra("typeName", "学习倦怠测评"));
        RecyclerView rv = rows(list, R.id.activity_user_evaluation_info_list_list, 1);
        assertEquals("学习倦怠测评", text(list, R.id.activity_user_evaluation_info_list_title));
        assertEquals("倦怠程度:", row(rv, 0, R.id.item_e360_layout_list_type_alias));
        assertEquals("中度", row(rv, 0, R.id.item_e360_layout_list_score_alias));
        assertEquals("5", row(rv, 0, R.id.item_e360_layout_list_score));
        assertEquals("基础报告", row(rv, 0, R.id.item_e360_layout_list_labelView));
        tap(rv, 0);

        Intent open = started(E360WebviewdetailActivity.class);
        assertEquals("http://127.0.0.1:18089/b/E360/Report?reportId=1", loaded(start(E360WebviewdetailActivity.class, open)));

        Activity none = start(UserEvaluationInfoListActivity.class, new Intent().putExtra("Type", 3).putExtra("typeName", "考试心理和行为测评"));
        // User 1002 has no report of type 3, so the list shows its empty message instead of rows.
        waitFor(() -> shows(none.getWindow().getDecorView(), "您还没有测评报告"));
    }

    @Test
    public void theReportAddressAnswersAPageWithTheResult() throws Exception {
        String url = "http://127.0.0.1:18089/b/E360/Report?reportId=1";
        // The content type is checked directly, because the WebView renders the page as HTML only
        // with that type.
        assertEquals("text/html; charset=utf-8", new URL(url).openConnection().getContentType());
        String page = fetch(url);
        assertTrue(page.contains("<h1>学习倦怠测评</h1>") && page.contains("<p>得分：5</p>") && page.contains("<p>倦怠程度：中度</p>"));
    }

    @Test
    public void answerAQuestionnaireAndTheServerKeepsTheAnswers() throws Exception {
        logInAs(1003);
        Activity catalogue = Robolectric.setupActivity(AcademicEvaluationActivity.class);
        RecyclerView rv = rows(catalogue, R.id.activity_academic_evaluation_questionnaire_list, 1);
        assertEquals("学习风格问卷", row(rv, 0, R.id.item_questionnaire_name));
        tap(rv, 0);
        Intent query = started(AcademicEvaluationQueryActivity.class);
        // The catalogue passes the questionnaire's id as aeType.
        assertEquals(7, query.getIntExtra("aeType", 0));

        Activity activity = start(AcademicEvaluationQueryActivity.class, query);
        assertEquals("我喜欢看图表学习", text(activity, R.id.ae_query_textview_context));
        for (int ok : new int[]{R.id.ae_query_textview_ok_1, R.id.ae_query_textview_ok_2, R.id.ae_query_textview_ok_3}) {
            click(activity, ok);
            // Each answer slides in the next question, and one second of looper time lets that
            // finish before the next tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        waitFor(() -> saved("QuestionnaireAnswers", "StudentId", 1003) != null);

        // Answers maps question id to chosen option id. The three taps on ok_1, ok_2 and ok_3 give
        // options 901, 904 and 907.
        assertEquals("{\"71\":901,\"72\":904,\"73\":907}", saved("QuestionnaireAnswers", "StudentId", 1003).get("Answers").toString());
        waitFor(() -> "保存成功,测评结果开发中....".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens a questionnaire as the catalogue does, with the questionnaire the server answers. */
    private static ActivityController<AcademicEvaluationQueryActivity> questionnaire(int id) {
        // The questionnaire record is read under the state lock and passed as the catalogue would
        // pass it, so the catalogue does not have to load first.
        JsonObject s = StandInServer.state();
        AcademicEvaluationInfoDto dto;
        synchronized (s) {
            dto = new Gson().fromJson(find(arr(s, "Questionnaires"), "Id", String.valueOf(id)), AcademicEvaluationInfoDto.class);
        }
        Intent intent = new Intent().putExtra("aeType", id).putExtra("AcademicEvaluationInfoDto", dto);
        return Robolectric.buildActivity(AcademicEvaluationQueryActivity.class, intent).setup();
    }

    private static void answer(Activity query, int ok) {
        click(query, ok);
        // The extra second of clock lets the slide to the next question finish, so the next tap
        // lands on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aQuestionWhoseIdIsInAnEarlierAnswerIsStillAnswered() throws Exception {
        logInAs(1001);
        Activity query = questionnaire(8).get();
        // In questionnaire 8 the first answer's option id, 2, equals the second question's id. The
        // expected map must still hold both questions.
        answer(query, R.id.ae_query_textview_ok_2);   // question 1: item 2
        answer(query, R.id.ae_query_textview_ok_1);   // question 2: item 3
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功,测评结果开发中....", ShadowToast.getTextOfLatestToast());
        assertEquals("{\"1\":2,\"2\":3}", saved("QuestionnaireAnswers", "QuestionnaireId", 8).get("Answers").toString());
    }

    @Test
    public void aTapWhileTheLastQuestionSlidesInIsNotItsAnswer() throws Exception {
        logInAs(1002);
        Activity query = questionnaire(7).get();
        answer(query, R.id.ae_query_textview_ok_1);
        // Clicking without idling starts the slide but does not let it finish.
        query.findViewById(R.id.ae_query_textview_ok_2).performClick();   // the last question starts to slide in
        answer(query, R.id.ae_query_textview_ok_3);                        // tapped before it shows
        // The tap made during the slide was not taken as the answer. The last question's text
        // still shows, and its saved option below is ok_1's 905, not ok_3's 907.
        assertEquals("我喜欢动手做实验", text(query, R.id.ae_query_textview_context));
        answer(query, R.id.ae_query_textview_ok_1);
        waitFor(() -> saved("QuestionnaireAnswers", "StudentId", 1002) != null);
        assertEquals("{\"71\":901,\"72\":904,\"73\":905}", saved("QuestionnaireAnswers", "StudentId", 1002).get("Answers").toString());
    }

    private static boolean clockRuns() {
        // The clock is detected by scanning every live thread's stack for a frame of the nested
        // class ThreadShow.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement e : stack) if (e.getClassName().endsWith("AcademicEvaluationQueryActivity$ThreadShow")) return true;
        }
        return false;
    }

    @Test
    public void leavingAQuestionnaireStopsItsClock() throws Exception {
        ActivityController<AcademicEvaluationQueryActivity> query = questionnaire(7);
        // Opening a questionnaire starts its clock thread.
        assertTrue(clockRuns());
        query.pause().stop().destroy();
        // The thread ends on its own after destroy, so the test waits up to 10 s rather than
        // checking once.
        waitFor(() -> !clockRuns());
    }
}
