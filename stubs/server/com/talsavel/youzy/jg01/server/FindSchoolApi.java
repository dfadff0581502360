// Stand-in for the app's API server: the college list of "find a school" (Colleges/getCollegeList), over
// state "Colleges" (seed-colleges.json), filtered by province ids, 办学特色 (Classify), level tags, 本/专科
// (IsBen) and name, each a "_"-joined list of alternatives ("" = any), one page at a time.
package com.talsavel.youzy.jg01.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import static com.talsavel.youzy.jg01.server.StandInServer.*;

final class FindSchoolApi {
    private FindSchoolApi() {
    }

    static void register(StandInServer server) {
        server.post(C, "Colleges/getCollegeList", FindSchoolApi::collegeList);
    }

    private static JsonElement collegeList(Request r) {
        List<String> provinces = choices(r, "ProvinceIds"), classify = choices(r, "Classify"),
                levels = choices(r, "CollegeLevel"), isBen = choices(r, "IsBen");
        String name = r.str("CollegeName", "").trim();
        JsonArray found = new JsonArray();
        for (JsonElement e : arr(state(), "Colleges")) {
            JsonObject c = e.getAsJsonObject();
            boolean level = levels.isEmpty();
            for (JsonElement l : c.getAsJsonArray("Levevs")) level |= levels.contains(l.getAsString());
            boolean kind = classify.isEmpty();
            for (String k : classify) kind |= c.get("Classify").getAsString().startsWith(k);
            if (level && kind && (provinces.isEmpty() || provinces.contains(c.get("ProvinceId").getAsString()))
                    && (isBen.isEmpty() || isBen.contains(c.get("IsBen").getAsBoolean() ? "1" : "0"))
                    && c.get("CnName").getAsString().contains(name)) {
                found.add(c);
            }
        }
        return ok(page(found, r.integer("PageIndex", 1), r.integer("PageSize", 15)));
    }

    private static List<String> choices(Request r, String name) {
        String v = r.str(name, "").trim();
        return v.isEmpty() ? Arrays.<String>asList() : Arrays.asList(v.split("_"));
    }
}
