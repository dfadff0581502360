// Stand-in for the app's API server: the global search (search/GetSearchResults), type "1" colleges by
// name over state "Colleges", type "2" majors (Level 3) by name over state "Majors".
package com.talsavel.youzy.jg01.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.talsavel.youzy.jg01.server.StandInServer.*;

final class SearchApi {
    private SearchApi() {
    }

    static void register(StandInServer server) {
        server.get(C, "search/GetSearchResults", SearchApi::search);
    }

    private static JsonElement search(Request r) {
        String words = r.str("KeyWords", "").trim();
        String type = r.str("Type", "");
        JsonObject found = new JsonObject();
        found.add("Colleges", matching("1".equals(type) ? arr(state(), "Colleges") : new JsonArray(), "CnName", words));
        JsonArray majors = new JsonArray();
        for (JsonElement m : matching("2".equals(type) ? arr(state(), "Majors") : new JsonArray(), "Name", words)) {
            if (m.getAsJsonObject().get("Level").getAsInt() == 3) majors.add(m);
        }
        found.add("Majors", majors);
        JsonArray results = new JsonArray();
        results.add(found);
        return ok(results);
    }

    private static JsonArray matching(JsonArray all, String field, String words) {
        JsonArray list = new JsonArray();
        for (JsonElement e : all) {
            if (words.length() > 0 && e.getAsJsonObject().get(field).getAsString().contains(words)) list.add(e);
        }
        return list;
    }
}
