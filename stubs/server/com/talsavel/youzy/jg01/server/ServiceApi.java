// Stand-in for the app's API server: the store's service packages (list, detail, the VIP package),
// orders (Payments/SendSubmit keeps each order and answers its trade number; Alipay's notice at the
// seeded AlipayCallback marks it paid and gives what was bought) and the complete E360 report address,
// which is given only for a report that has a paid order.
package com.talsavel.youzy.jg01.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.talsavel.youzy.jg01.server.StandInServer.*;

final class ServiceApi {
    private ServiceApi() {
    }

    static void register(StandInServer server) {
        server.post(B, "Stores/Services/QueryByStoreId", ServiceApi::services);
        server.post(B, "Stores/Services/Detail", r -> detail(find(onSale(), "Id", r.str("ServiceId"))));
        server.post(B, "Stores/Services/Vip", ServiceApi::vip);
        server.post(B, "Payments/SendSubmit", ServiceApi::sendSubmit);
        server.post(B, "Payments/AlipayNotify", ServiceApi::alipayNotify);
        server.get(B, "getCompleteReportUrl", ServiceApi::completeReportUrl);
    }

    /** The services on sale (Status 1), in their Sort order as seeded. */
    private static JsonArray onSale() {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(state(), "Services")) {
            if (e.getAsJsonObject().get("Status").getAsInt() == 1) list.add(e);
        }
        return list;
    }

    private static JsonElement services(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : onSale()) {
            if (e.getAsJsonObject().get("StoreId").getAsString().equals(r.str("StoreId", ""))) list.add(e);
        }
        return ok(list);
    }

    private static JsonElement detail(JsonObject service) {
        return service == null ? fail("服务不存在") : ok(service);
    }

    private static JsonElement vip(Request r) {
        for (JsonElement e : onSale()) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("IsVipService").getAsBoolean() && s.get("StoreId").getAsString().equals(r.str("Id", ""))) return ok(s);
        }
        return fail("该机构暂无VIP服务");
    }

    /** BusinessType 2 = a service, 4 = the VIP package (ServiceIds = the service id), 10..15 = an E360 full report (ServiceIds = report id). */
    private static JsonElement sendSubmit(Request r) {
        int type = r.integer("BusinessType", 0);
        String serviceIds = r.str("ServiceIds", "").trim(), mobile = r.str("Mobile", "").trim();
        if (find(arr(state(), "Stores"), "StoreId", r.str("StoreId")) == null) return fail("机构不存在");
        if (!mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
        if (type == 2 || type == 4) {
            JsonObject s = find(onSale(), "Id", serviceIds);
            if (s == null || !s.get("StoreId").getAsString().equals(r.str("StoreId")) || s.get("IsVipService").getAsBoolean() != (type == 4)) {
                return fail("服务不存在");
            }
        } else if (type < 10 || type > 15 || r.integer("ServiceIds", 0) <= 0) {
            return fail("业务类型有误");
        }
        JsonArray orders = arr(state(), "Orders");
        JsonObject order = new JsonObject();
        int id = nextId(orders);
        order.addProperty("Id", id);
        order.addProperty("TradeNo", String.format("YZ%d%06d", r.integer("StoreId", 0), id));
        order.addProperty("BusinessType", type);
        order.addProperty("StoreId", r.integer("StoreId", 0));
        order.addProperty("StudentId", r.integer("StudentId", 0));
        order.addProperty("Price", Double.parseDouble(r.str("Price", "0")));
        order.addProperty("Quantity", r.integer("Quantity", 1));
        order.addProperty("ServiceIds", serviceIds);
        order.addProperty("PayChannel", r.integer("PayChannel", 0));
        order.addProperty("Mobile", mobile);
        order.addProperty("Status", "待支付");
        orders.add(order);
        return ok(order.get("TradeNo").getAsString());
    }

    /** Alipay's notice that the order out_trade_no is paid: a report order's report becomes complete, the VIP package makes its student VIP. */
    private static JsonElement alipayNotify(Request r) {
        JsonObject order = find(arr(state(), "Orders"), "TradeNo", r.str("out_trade_no"));
        if (order == null) return fail("订单不存在");
        order.addProperty("Status", "已支付");
        int type = order.get("BusinessType").getAsInt();
        if (type == 4) {
            JsonObject student = find(AccountApi.students(), "Id", order.get("StudentId").getAsString());
            if (student != null) student.addProperty("IsVip", true);
        } else if (type >= 10) {
            JsonObject report = find(arr(state(), "E360Reports"), "Id", order.get("ServiceIds").getAsString());
            if (report != null) report.addProperty("IsCheckAllReport", true);
        }
        return message(1, "success");
    }

    private static JsonElement completeReportUrl(Request r) {
        for (JsonElement e : arr(state(), "Orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("Status").getAsString().equals("已支付")
                    && o.get("BusinessType").getAsInt() == r.integer("businessType", 0) && o.get("StoreId").getAsInt() == r.integer("storeId", 0)
                    && o.get("ServiceIds").getAsString().equals(r.str("reportId", ""))) {
                return ok("http://127.0.0.1:18089/b/E360/CompleteReport?reportId=" + r.str("reportId") + "&businessType=" + o.get("BusinessType").getAsInt());
            }
        }
        return fail("该报告尚未购买");
    }
}
