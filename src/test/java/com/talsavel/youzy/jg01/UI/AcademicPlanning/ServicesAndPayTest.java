/*
 * Robolectric tests of the service list, service details, the VIP offer and checkout, run against
 * StandInServer. PayTask's next payment is unpaid unless the test calls setNextPaid first.
 * Purchases go from the details or report page to PayActivity, then an Alipay tap, then
 * PayInformartionActivity or the full report. After each attempt the Orders array in the server
 * state is checked. tapAlipay waits out the checkout's two-second double-tap guard before each
 * tap. The last test checks that a missing service, a logged-out user and a bad phone number are
 * stopped before any order is made.
 */
package com.talsavel.youzy.jg01.UI.AcademicPlanning;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talsavel.youzy.jg01.Adapter.AcademicPlanningAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.ScreenTest;
import com.talsavel.youzy.jg01.UI.AcademicEvaluation.E360WebviewdetailActivity;
import com.talsavel.youzy.jg01.UI.AcademicEvaluation.UserEvaluationInfoListActivity;
import com.talsavel.youzy.jg01.UI.User.LoginActivity;
import com.talsavel.youzy.jg01.UI.User.PayActivity;
import com.talsavel.youzy.jg01.UI.User.PayInformartionActivity;
import com.talsavel.youzy.jg01.UI.User.VipInfoActivity;
import com.talsavel.youzy.jg01.Util.UserUtil;
import com.talsavel.youzy.jg01.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServicesAndPayTest extends ScreenTest {

    private static void logInAs1001() {
        // Copies student 1001 from the server state into Constant.user, matching Id by its string
        // form, then sets the login flag.
        JsonObject s = StandInServer.find(StandInServer.state().getAsJsonArray("Students"), "Id", "1001");
        Constant.user = new Gson().fromJson(s, UserInfoDto.class);
        Constant.isLogin = true;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent started(Class<?> type) throws Exception {
        Intent[] next = new Intent[1];
        // The one-element array carries the Intent out of the lambda. A different activity class
        // fails the assertion instead of being skipped.
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown()) return text.equals(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Taps Alipay; the checkout ignores a second tap within 2 s. */
    private static void tapAlipay(Activity pay) throws Exception {
        // 2.1 s is longer than the 2 s guard, so every tap counts, including the first one after
        // the page opens.
        Thread.sleep(2100);
        click(pay, R.id.pay_info_layout_zhifubao);
    }

    private static JsonArray orders() {
        // This is the server's own array, so sizes read before and after an attempt show how many
        // orders were added.
        return StandInServer.state().getAsJsonArray("Orders");
    }

    /** A row of a list laid out at phone size. */
    private static View row(RecyclerView rv, int position) {
        // measure(0, 0) is UNSPECIFIED in both directions. Laying out at 1080 by 1920 then binds
        // the rows that fit, so the view holder asked for exists.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent openService(int row) throws Exception {
        Activity list = Robolectric.setupActivity(AcademicPlanningActivity.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.academic_planning_list);
        // Waits until all three services have arrived. Rows 0 and 2 are used by the test below.
        waitFor(() -> ((AcademicPlanningAdapter) rv.getAdapter()).getData().size() == 3);
        row(rv, row).performClick();
        // nextStarted gives null if the click started nothing.
        return nextStarted();
    }

    @Test
    public void browseTheServicesAndOpenOne() throws Exception {
        // The third row opens the VIP page rather than the service details.
        assertEquals(VipInfoActivity.class.getName(), openService(2).getComponent().getClassName());
        Intent open = openService(0);
        assertEquals(301, open.getIntExtra("ServiceId", 0));

        Activity info = start(ServiceInfoActivity.class, open);
        waitFor(() -> text(info, R.id.service_info_textview_name).length() > 0);
        assertEquals("志愿填报一对一指导", text(info, R.id.service_info_textview_name));
        // The real price is shown bare, and the base price is shown with a ¥ prefix.
        assertEquals("1599.0", text(info, R.id.service_info_textview_realprice));
        assertEquals("¥ 1999.0", text(info, R.id.service_info_textview_baseprice));
        WebView detail = (WebView) info.findViewById(R.id.service_info_webview_conetxt);
        // The description is HTML passed to loadDataWithBaseURL, and the markup reaches the
        // WebView as it is.
        assertTrue(shadowOf(detail).getLastLoadDataWithBaseURL().data.contains("资深专家<b>一对一</b>"));
    }

    @Test
    public void vipInfoOffersTheVipPackageToAUserWithoutVip() throws Exception {
        logInAs1001();
        Activity vip = Robolectric.setupActivity(VipInfoActivity.class);
        waitFor(() -> text(vip, R.id.vip_info_text_title).length() > 0);
        // User 1001 has no VIP, so the page offers the package and shows the buy button.
        assertFalse(UserUtil.isJurisdiction());
        assertEquals("优志愿VIP会员", text(vip, R.id.vip_info_text_title));
        assertEquals("¥298.0", text(vip, R.id.vip_info_text_jiage));
        assertTrue(shows(vip.getWindow().getDecorView(), "立即购买"));

        click(vip, R.id.vip_info_button_concern);
        Intent pay = started(PayActivity.class);
        // The VIP purchase goes out as BusinessType "4" for service 303 at 298.
        assertEquals("4", pay.getStringExtra("BusinessType"));
        assertEquals(303, pay.getIntExtra("serviceId", 0));
        assertEquals(298.0, pay.getDoubleExtra("RealPrice", 0), 0);
    }

    @Test
    public void buyAServiceUnpaidThenPaid() throws Exception {
        logInAs1001();
        Activity info = start(ServiceInfoActivity.class, new Intent().putExtra("ServiceId", 301));
        waitFor(() -> text(info, R.id.service_info_textview_name).length() > 0);
        click(info, R.id.service_info_button_pay);
        Activity pay = start(PayActivity.class, started(PayActivity.class));
        // The checkout fills Lists.AppConfig from the server, and paying waits on it.
        waitFor(() -> Lists.AppConfig != null);
        assertEquals("13800000001", text(pay, R.id.pay_info_textview_username));
        assertEquals("¥ 1599.0", text(pay, R.id.pay_info_textview_realprice));

        int before = orders().size();
        tapAlipay(pay);
        Intent failed = started(PayInformartionActivity.class);
        // The new order is appended, so it sits at the old size's index.
        JsonObject order = orders().get(before).getAsJsonObject();
        assertEquals(2, order.get("BusinessType").getAsInt());
        assertEquals("301", order.get("ServiceIds").getAsString());
        assertEquals(1001, order.get("StudentId").getAsInt());
        assertEquals(1599.0, order.get("Price").getAsDouble(), 0);
        // payType false marks the failed payment.
        assertFalse(failed.getBooleanExtra("payType", true));
        Activity error = start(PayInformartionActivity.class, failed);
        assertTrue(shows(error.getWindow().getDecorView(), "支付失败"));
        click(error, R.id.pay_info_textview_topay);
        // The to-pay button closes the failure page and returns to checkout.
        assertTrue(error.isFinishing());

        PayTask.setNextPaid();
        tapAlipay(pay);
        Intent result = started(PayInformartionActivity.class);
        // Each tap creates its own order, so the failed attempt and the paid one add two.
        assertEquals(before + 2, orders().size());
        assertTrue(result.getBooleanExtra("payType", false));
        Activity done = start(PayInformartionActivity.class, result);
        assertEquals("您已成功购买志愿填报一对一指导", text(done, R.id.pay_info_textview_ok_context));

        click(done, R.id.pay_info_button_ok_tohome);
        // The to-home button finishes the result page, checkout and the service details together.
        assertTrue(done.isFinishing() && pay.isFinishing() && info.isFinishing());
        // Buying service 301 does not grant VIP.
        assertFalse(UserUtil.isJurisdiction());
    }

    @Test
    public void buyAnE360FullReportUnpaidThenPaid() throws Exception {
        logInAs1001();
        // Answers for test 2 are passed as the test page would pass them, so the report page saves
        // a report and loads it.
        Intent taken = new Intent().putExtra("id", 2).putExtra("Answer2", "")
                .putExtra("Answer", "{\"QuestionId\":201,\"Score\":3}, {\"QuestionId\":202,\"Score\":2}");
        Activity page = start(E360WebviewdetailActivity.class, taken);
        WebView web = (WebView) page.findViewById(R.id.e360_webview_webview);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("支付¥5.0 查看完整报告", text(page, R.id.e360_webview_button));

        click(page, R.id.e360_webview_button);
        Intent buy = started(PayActivity.class);
        // The report page finishes itself as it hands over to checkout.
        assertTrue(page.isFinishing());
        assertEquals("11", buy.getStringExtra("BusinessType"));
        assertEquals("购买学习倦怠的完整报告", buy.getStringExtra("serviceName"));
        // For a report purchase, serviceId carries the report's id.
        int report = buy.getIntExtra("serviceId", 0);

        Activity pay = start(PayActivity.class, buy);
        waitFor(() -> Lists.AppConfig != null);
        tapAlipay(pay);
        assertFalse(started(PayInformartionActivity.class).getBooleanExtra("payType", true));
        // After the unpaid attempt the server still refuses the complete report.
        assertTrue(fetch("http://127.0.0.1:18089/b/getCompleteReportUrl?businessType=11&storeId=1&reportId=" + report).contains("该报告尚未购买"));

        PayTask.setNextPaid();
        tapAlipay(pay);
        Intent full = started(E360WebviewdetailActivity.class);
        // Once paid, the last order is marked 已支付, and the app opens the full report directly
        // instead of the result page.
        assertEquals("已支付", orders().get(orders().size() - 1).getAsJsonObject().get("Status").getAsString());
        assertTrue(full.getBooleanExtra("isAll", false));
        assertEquals("http://127.0.0.1:18089/b/E360/CompleteReport?reportId=" + report + "&businessType=11", full.getStringExtra("url"));
        assertTrue(pay.isFinishing());

        Activity list = start(UserEvaluationInfoListActivity.class, new Intent().putExtra("Type", 2).putExtra("typeName", "学习倦怠测评"));
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.activity_user_evaluation_info_list_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // After the purchase the report's row carries the 完整报告 label.
        assertTrue(shows(row(rv, 0), "完整报告"));
    }

    @Test
    public void checksBeforeAnOrder() throws Exception {
        // An unknown service id shows the error title.
        Activity missing = start(ServiceInfoActivity.class, new Intent().putExtra("ServiceId", 999));
        waitFor(() -> shows(missing.getWindow().getDecorView(), Constant.ERROR_TITLE));

        Activity info = start(ServiceInfoActivity.class, new Intent().putExtra("ServiceId", 302));
        waitFor(() -> text(info, R.id.service_info_textview_name).length() > 0);
        click(info, R.id.service_info_button_pay);
        // Paying while logged out leads to LoginActivity.
        started(LoginActivity.class);

        int before = orders().size();
        // Checkout is opened directly with nobody logged in, and "12345" is typed as the phone
        // number. The short number is refused with a toast, and no order is added.
        Activity pay = start(PayActivity.class, new Intent().putExtra("serviceName", "生涯规划测评套餐")
                .putExtra("BasePrice", 299.0).putExtra("serviceId", 302).putExtra("BusinessType", "2"));
        type(pay, R.id.pay_info_textview_username, "12345");
        tapAlipay(pay);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(before, orders().size());
    }
}
