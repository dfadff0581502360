/*
 * Robolectric tests for the article, expert detail and booking, calendar and in-app browser
 * screens, driven through intents and the JSON data in StandInServer.state(). open sends an intent
 * to a given screen. shows and collect walk the view tree. days and marked find
 * MaterialCalendarView day cells by calling getDate through reflection and look for DotSpan marks.
 * Failure tests replace one state entry and restore it in a finally block before the retry.
 */
package com.talsavel.youzy.jg01.UI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Expert.ExpertListDto;
import com.talsavel.youzy.jg01.Entity.Store.StoreInfoDto;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.ScreenTest;
import com.talsavel.youzy.jg01.UI.Calendar.CalendarActivity;
import com.talsavel.youzy.jg01.UI.Expert.ExpertInfoActivity;
import com.talsavel.youzy.jg01.UI.Information.InformationActivity;
import com.talsavel.youzy.jg01.UI.User.LoginActivity;
import com.talsavel.youzy.jg01.UI.User.UserExpertListActivity;
import com.talsavel.youzy.jg01.UI.WebView.WebViewActivity;
import com.talsavel.youzy.jg01.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsExpertsCalendarTest extends ScreenTest {

    /** Whether a shown TextView under root has this text. */
    private static boolean shows(View root, String text) {
        // Unlike a bare comparison, a non-matching TextView still lets the walk continue. Only
        // shown views count.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static <T extends View> void collect(View root, Class<T> type, List<T> out) {
        // Pre-order walk that includes root itself and adds matches in tree order.
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collect(((ViewGroup) root).getChildAt(i), type, out);
        }
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        // setClass replaces any component in the intent. setup takes the activity through create,
        // start and resume.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void readANewsArticle() throws Exception {
        final Activity article = open(InformationActivity.class, new Intent().putExtra("InformationID", 501));
        waitFor(() -> !text(article, R.id.information_into_textview_title).isEmpty());

        assertEquals("2017年高考志愿填报时间表", text(article, R.id.information_into_toolbar_title));
        assertEquals("2017年高考志愿填报时间表", text(article, R.id.information_into_textview_title));
        assertEquals("2017-06-01 09:30:00", text(article, R.id.information_into_textview_date));
        // The expected hit count is read from the first "Informations" entry, which the test takes
        // to be article 501.
        String hits = StandInServer.state().getAsJsonArray("Informations").get(0).getAsJsonObject().get("Hits").getAsString();
        assertEquals(hits, text(article, R.id.information_into_textview_hist));
        // The body is checked through the HTML the shadow recorded from loadDataWithBaseURL, not
        // through rendering.
        ShadowWebView body = shadowOf((WebView) article.findViewById(R.id.information_into_webview_conetext));
        assertTrue(body.getLastLoadDataWithBaseURL().data.contains("各省志愿填报一般在高考成绩公布后进行"));
    }

    @Test
    public void anUnknownArticleShowsTheErrorPage() throws Exception {
        final Activity article = open(InformationActivity.class, new Intent().putExtra("InformationID", 9999));
        waitFor(() -> shows(article.getWindow().getDecorView(), Constant.ERROR_TITLE));

        assertTrue(shows(article.getWindow().getDecorView(), Constant.ERROR_BUTTON));
        // The title field stays empty when the article is unknown.
        assertEquals("", text(article, R.id.information_into_textview_title));
    }

    @Test
    public void openAnExpertAndBookIt() throws Exception {
        // the expert list as ExpertFragment loads it; the home tab has loaded the store's details
        final List<ExpertListDto> experts = new ArrayList<>();
        // Loads page "1" of 10 experts the way the list does. Errors are ignored, so a failure
        // only shows as the wait never ending.
        HttpData.getInstance().HttpDateExpertList(Constant.StoreId, "1", "10", true, new Observer<List<ExpertListDto>>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
            }

            public void onNext(List<ExpertListDto> list) {
                experts.addAll(list);
            }
        });
        waitFor(() -> !experts.isEmpty());
        // Gives the detail screen a store phone number to show.
        Constant.storeInfo = new Gson().fromJson("{\"Telephone\":\"400-000-0000\"}", StoreInfoDto.class);
        // the intent reaches the next screen through a Parcel, as startActivity sends it
        Parcel parcel = Parcel.obtain();
        // Passing the intent through a Parcel makes the screen read a copy rebuilt from parcel
        // data.
        new Intent().putExtra("ExpertListDto", (Parcelable) experts.get(0)).writeToParcel(parcel, 0);
        // The read position must be rewound to 0, or createFromParcel starts at the end of the
        // written data.
        parcel.setDataPosition(0);
        Intent fromList = Intent.CREATOR.createFromParcel(parcel);

        Activity info = open(ExpertInfoActivity.class, fromList);
        assertEquals("王志远", text(info, R.id.expert_info_textview_name));
        assertEquals("志愿填报", text(info, R.id.expert_item_textview_label));
        assertEquals("12年经验", text(info, R.id.expert_item_textview_hot));
        assertEquals("电话:400-000-0000", text(info, R.id.exoert_info_button_phone));
        // While logged out, booking opens the login screen.
        click(info, R.id.exoert_info_button_concern);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        Constant.user = new Gson().fromJson(StandInServer.find(StandInServer.state().getAsJsonArray("Students"), "Id", "1002"), UserInfoDto.class);
        Constant.isLogin = true;
        final Activity booking = open(ExpertInfoActivity.class, fromList);
        click(booking, R.id.exoert_info_button_concern);
        waitFor(() -> "已预约".equals(text(booking, R.id.exoert_info_button_concern)));

        // Reservations are kept under the user id in "ExpertReserves". The first one must be
        // expert 601.
        JsonArray reserves = StandInServer.state().getAsJsonObject("ExpertReserves").getAsJsonArray("1002");
        assertEquals(601, reserves.get(0).getAsJsonObject().get("Id").getAsInt());
        final Activity mine = Robolectric.setupActivity(UserExpertListActivity.class);
        waitFor(() -> shows(mine.getWindow().getDecorView(), "王志远"));
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.user_expert_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent again = nextStarted();
        assertEquals(ExpertInfoActivity.class.getName(), again.getComponent().getClassName());
        // The expert parcelled by the list row keeps its id.
        assertEquals(601, ((ExpertListDto) again.getParcelableExtra("ExpertListDto")).getId());
    }

    /** The day cells of the calendar showing this date (the month pages around overlap). */
    private static List<CheckedTextView> days(View calendar, CalendarDay day) throws Exception {
        // Adjacent month pages overlap, so one date can have several cells. Every CheckedTextView
        // under the calendar must have a public getDate, or getMethod throws.
        List<CheckedTextView> all = new ArrayList<>(), out = new ArrayList<>();
        collect(calendar, CheckedTextView.class, all);
        for (CheckedTextView v : all) {
            Method date = v.getClass().getMethod("getDate");
            // Allows the reflective call even when the cell's class is not accessible from here.
            date.setAccessible(true);
            if (day.equals(date.invoke(v))) out.add(v);
        }
        return out;
    }

    private static boolean marked(View calendar, CalendarDay day) throws Exception {
        List<CheckedTextView> cells = days(calendar, day);
        // A date counts as marked only if each of its cells carries a DotSpan.
        for (CheckedTextView v : cells) {
            CharSequence t = v.getText();
            if (!(t instanceof Spanned) || ((Spanned) t).getSpans(0, t.length(), DotSpan.class).length == 0) return false;
        }
        // A date with no rendered cell is not marked.
        return !cells.isEmpty();
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void calendarMarksEventsAndListsAPickedDay() throws Exception {
        final Activity activity = Robolectric.setupActivity(CalendarActivity.class);
        final MaterialCalendarView calendar = (MaterialCalendarView) activity.findViewById(R.id.calendar_view);
        calendar.setCurrentDate(CalendarDay.from(2017, 5, 1));
        // Marks appear only after the month's events load.
        waitFor(() -> marked(calendar, CalendarDay.from(2017, 5, 7)));

        assertTrue(marked(calendar, CalendarDay.from(2017, 5, 8)));
        assertTrue(marked(calendar, CalendarDay.from(2017, 5, 23)));
        assertFalse(marked(calendar, CalendarDay.from(2017, 5, 10)));

        // Clicking any cell of the date selects it. The first cell is used.
        days(calendar, CalendarDay.from(2017, 5, 7)).get(0).performClick();
        waitFor(() -> shows(activity.getWindow().getDecorView(), "高考第一天"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.calendar_recyclerview);
        assertTrue(shows(activity.getWindow().getDecorView(), "考前检查准考证"));
        // Tapping an event row opens a dialog with the event's details.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("语文、数学", ((TextView) dialog.findViewById(R.id.dialog_calendar_text_context)).getText().toString());
        dialog.findViewById(R.id.dialog_calendar_text_exit).performClick();

        days(calendar, CalendarDay.from(2017, 5, 10)).get(0).performClick();
        // A day without events shows the empty title, and the previous day's events are gone.
        waitFor(() -> shows(activity.getWindow().getDecorView(), Constant.EMPTY_TITLE_CALENDAR));
        assertFalse(shows(activity.getWindow().getDecorView(), "高考第一天"));
    }

    private static void pressBack(Activity activity) {
        // Activity handles Back on key up after a tracked key down, so both events are needed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void openABannerLinkAndGoBack() throws Exception {
        String home = "http://127.0.0.1:18089/share/guide", link = "http://127.0.0.1:18089/share/guide/batch";
        final Activity page = open(WebViewActivity.class, new Intent().putExtra("shareurl", home).putExtra("sharetitle", "志愿指南"));
        assertEquals("志愿指南", text(page, R.id.webview_toolbar_title));
        List<WebView> engines = new ArrayList<>();
        // The WebView is placed inside tbsContent, so it is found by walking that subtree.
        collect(page.findViewById(R.id.tbsContent), WebView.class, engines);
        WebView engine = engines.get(0);
        ShadowWebView browser = shadowOf(engine);
        assertEquals(home, browser.getLastLoadedUrl());
        // The content stays hidden until the page finishes.
        assertFalse(page.findViewById(R.id.tbsContent).isShown());

        // the engine loads the page: it records it, reports its title and finishes
        browser.pushEntryToHistory(home);
        // The shadow loads nothing itself, so the test plays the engine's steps: a history entry,
        // the title and the finish.
        browser.getWebChromeClient().onReceivedTitle(engine, "高考志愿填报指南");
        browser.getWebViewClient().onPageFinished(engine, home);
        assertEquals("高考志愿填报指南", text(page, R.id.webview_toolbar_title));
        assertTrue(page.findViewById(R.id.tbsContent).isShown());

        // a link in the page opens in the view; Back returns to the page, then leaves
        assertTrue(browser.getWebViewClient().shouldOverrideUrlLoading(engine, link));
        assertEquals(link, browser.getLastLoadedUrl());
        // The link needs its own history entry so Back has a page to return to.
        browser.pushEntryToHistory(link);
        pressBack(page);
        assertEquals(home, engine.getOriginalUrl());
        assertFalse(page.isFinishing());
        // With no earlier history the second Back closes the screen.
        pressBack(page);
        assertTrue(page.isFinishing());
    }

    @Test
    public void anExpertOpensBeforeTheStoreIsLoaded() throws Exception {
        // Without store details the screen must find the phone another way; the label is the same
        // as with the store loaded.
        Constant.storeInfo = null;   // the home tab has not loaded the store's details yet
        ExpertListDto expert = new Gson().fromJson(StandInServer.find(StandInServer.state().getAsJsonArray("Experts"), "Id", "602"), ExpertListDto.class);
        Activity info = open(ExpertInfoActivity.class, new Intent().putExtra("ExpertListDto", (Parcelable) expert));
        assertEquals("陈晓", text(info, R.id.expert_info_textview_name));
        assertEquals("电话:400-000-0000", text(info, R.id.exoert_info_button_phone));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void aFailedCalendarLoadShowsTheErrorPageAndRetries() throws Exception {
        JsonObject state = StandInServer.state();
        JsonArray events = state.getAsJsonArray("Events");
        // An object in place of the "Events" array makes the calendar's request fail. The finally
        // block restores the array before the retry.
        state.add("Events", new JsonObject());   // the server breaks down on the calendar's request
        final Activity activity;
        try {
            activity = Robolectric.setupActivity(CalendarActivity.class);
            waitFor(() -> shows(activity.getWindow().getDecorView(), Constant.ERROR_TITLE));
        } finally {
            state.add("Events", events);
        }
        List<TextView> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), TextView.class, texts);
        // Clicks every shown error button. The retry then loads the restored events.
        for (TextView t : texts) if (t.isShown() && Constant.ERROR_BUTTON.equals(t.getText().toString())) t.performClick();
        final MaterialCalendarView calendar = (MaterialCalendarView) activity.findViewById(R.id.calendar_view);
        calendar.setCurrentDate(CalendarDay.from(2017, 5, 1));
        waitFor(() -> marked(calendar, CalendarDay.from(2017, 5, 7)));
        // After a successful retry the error page is gone.
        assertFalse(shows(activity.getWindow().getDecorView(), Constant.ERROR_TITLE));
    }
}
