// Stand-in for the app's API server: a province's control lines (省控线) of its five newest years, one row
// per year and batch. Data: the years in "ControlLines" (seed-recommend.json) and in "PrvControlLines"
// (seed-scorelines.json, the years and provinces the first lacks), both {ProvinceId, Year, PrvModel[]}.
package com.talsavel.youzy.jg01.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.talsavel.youzy.jg01.server.StandInServer.*;

final class ScoreLineApi {
    private ScoreLineApi() {
    }

    static void register(StandInServer server) {
        server.get(C, "scoreLines/getPrvControlLineByProvinceId", ScoreLineApi::provinceLines);
    }

    private static JsonElement provinceLines(Request r) {
        int provinceId = r.integer("provinceId", 0);
        List<JsonObject> years = new ArrayList<>();
        for (String key : new String[]{"ControlLines", "PrvControlLines"}) {
            for (JsonElement e : arr(state(), key)) {
                if (e.getAsJsonObject().get("ProvinceId").getAsInt() == provinceId) years.add(e.getAsJsonObject());
            }
        }
        if (years.isEmpty()) return fail("暂无该省份的省控线");
        years.sort((a, b) -> b.get("Year").getAsInt() - a.get("Year").getAsInt());
        int newest = years.get(0).get("Year").getAsInt();
        JsonArray rows = new JsonArray();
        for (JsonObject y : years) {
            if (y.get("Year").getAsInt() <= newest - 5) continue;
            for (JsonElement b : y.getAsJsonArray("PrvModel")) {
                JsonObject row = copy(b.getAsJsonObject());
                row.add("Year", y.get("Year"));
                rows.add(row);
            }
        }
        return ok(rows);
    }
}
