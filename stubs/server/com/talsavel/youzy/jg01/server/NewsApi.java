// Stand-in for the app's API server: the store's news articles, its experts and their reserves,
// and the calendar events (data in stubs/server/seed-news.json).
package com.talsavel.youzy.jg01.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.talsavel.youzy.jg01.server.StandInServer.*;

final class NewsApi {
    private NewsApi() {
    }

    static void register(StandInServer server) {
        server.post(B, "Stores/Inforamtions/GetByStoreId", NewsApi::informationList);
        server.post(B, "Stores/Inforamtions/GetById", NewsApi::information);
        server.post(B, "Stores/Experts/Query", NewsApi::expertList);
        server.post(B, "Stores/ExpertReserves/Reserve", NewsApi::reserve);
        server.post(B, "Events/QueryByMonth", NewsApi::events);
    }

    /** The store's records of state[name] that are not deleted, in the given order. */
    private static JsonArray ofStore(String name, String storeId, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(state(), name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("StoreId").getAsString().equals(storeId == null ? "" : storeId.trim())
                    && !(o.has("IsDeleted") && o.get("IsDeleted").getAsBoolean())) list.add(o);
        }
        list.sort(order);
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o);
        return out;
    }

    private static final Comparator<JsonObject> BY_SORT = Comparator.comparingInt(o -> o.get("Sort").getAsInt());

    private static JsonElement informationList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : page(ofStore("Informations", r.str("StoreId"), BY_SORT), r.integer("PageIndex", 1), r.integer("PageSize", 10))) {
            JsonObject item = copy(e.getAsJsonObject());
            item.remove("Content");
            list.add(item);
        }
        return ok(list);
    }

    /** One article; each read counts as a hit. */
    private static JsonElement information(Request r) {
        JsonObject info = find(arr(state(), "Informations"), "Id", r.str("Id"));
        if (info == null) return fail("资讯不存在");
        info.addProperty("Hits", info.get("Hits").getAsInt() + 1);
        return ok(info);
    }

    private static JsonElement expertList(Request r) {
        return ok(page(ofStore("Experts", r.str("StoreId"), BY_SORT), r.integer("PageIndex", 1), r.integer("PageSize", 10)));
    }

    /** Books the expert for the student: the expert joins state.ExpertReserves[StudentId]. */
    private static JsonElement reserve(Request r) {
        String studentId = r.str("StudentId", "").trim();
        if (find(AccountApi.students(), "Id", studentId) == null) return fail("学生不存在");
        JsonObject expert = find(arr(state(), "Experts"), "Id", r.str("ExpertId"));
        if (expert == null) return fail("专家不存在");
        JsonArray reserves = arr(obj(state(), "ExpertReserves"), studentId);
        if (find(reserves, "Id", expert.get("Id").getAsString()) != null) return fail("该专家已预约");
        reserves.add(copy(expert));
        return message(1, "预约成功");
    }

    /** The store's events of one month ("yyyy-MM"), or of every month for "-1", by date. */
    private static JsonElement events(Request r) {
        String month = r.str("Month", "-1").trim();
        JsonArray out = new JsonArray();
        for (JsonElement e : ofStore("Events", r.str("StoreId"), Comparator.comparing(o -> o.get("Date").getAsString()))) {
            if ("-1".equals(month) || e.getAsJsonObject().get("Date").getAsString().startsWith(month + "-")) out.add(e);
        }
        return ok(out);
    }
}
