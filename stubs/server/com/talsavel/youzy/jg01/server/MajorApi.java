// Stand-in for the app's API server: majors. The catalogue (state "Majors", Level 1 门类 / 2 专业类 / 3 专业,
// Type 0 本科 / 1 专科), a major's facts ("MajorDetails") and career prospects ("MajorCareers"), the colleges
// offering it ("MajorColleges": majorId -> CollegeIds of "Colleges"), and following a major ("ConcernedMajors").
package com.talsavel.youzy.jg01.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static com.talsavel.youzy.jg01.server.StandInServer.*;

final class MajorApi {
    private MajorApi() {
    }

    static void register(StandInServer server) {
        server.get(C, "majors/getMajorList", MajorApi::majorList);
        server.get(C, "majors/getMajorDetail", MajorApi::detail);
        server.get(C, "majors/getCareerProspects", MajorApi::careers);
        server.get(C, "majors/getMajorCollege", MajorApi::colleges);
        server.post(B, "Students/ConcernedMajor/Concern", MajorApi::concern);
    }

    private static JsonArray majors() {
        return arr(state(), "Majors");
    }

    private static JsonElement majorList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement m : majors()) {
            if (m.getAsJsonObject().get("Type").getAsInt() == r.integer("type", 0)) list.add(m);
        }
        return ok(list);
    }

    /** The major's facts with its name and code from the catalogue. */
    private static JsonElement detail(Request r) {
        JsonObject major = find(majors(), "Id", r.str("majorId"));
        JsonObject facts = find(arr(state(), "MajorDetails"), "MajorId", r.str("majorId"));
        if (major == null || facts == null) return fail("暂无该专业信息");
        JsonObject detail = copy(facts);
        detail.add("MajorName", major.get("Name"));
        detail.add("MajorCode", major.get("Code"));
        JsonArray results = new JsonArray();
        results.add(detail);
        return ok(results);
    }

    /** Salary by year, industries, and cities by share, largest first. */
    private static JsonElement careers(Request r) {
        JsonObject careers = find(arr(state(), "MajorCareers"), "MajorId", r.str("majorId"));
        if (careers == null) return fail("暂无就业数据");
        JsonObject reply = copy(careers);
        reply.add("Citys", byRatio(reply.getAsJsonArray("Citys")));
        JsonArray results = new JsonArray();
        results.add(reply);
        return ok(results);
    }

    private static JsonArray byRatio(JsonArray all) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : all) list.add(e);
        Collections.sort(list, new Comparator<JsonElement>() {
            @Override
            public int compare(JsonElement a, JsonElement b) {
                return Double.compare(b.getAsJsonObject().get("Ratio").getAsDouble(), a.getAsJsonObject().get("Ratio").getAsDouble());
            }
        });
        JsonArray sorted = new JsonArray();
        for (JsonElement e : list) sorted.add(e);
        return sorted;
    }

    /** The colleges offering the major, most visited first, one page of them as UniversityListDto. */
    private static JsonElement colleges(Request r) {
        JsonObject byMajor = obj(state(), "MajorColleges");
        String majorId = r.str("majorId", "").trim();
        List<JsonObject> list = new ArrayList<>();
        if (byMajor.has(majorId)) {
            for (JsonElement id : byMajor.getAsJsonArray(majorId)) {
                JsonObject college = find(arr(state(), "Colleges"), "CollegeId", id.getAsString());
                if (college != null) list.add(college);
            }
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get("Hits").getAsInt() - a.get("Hits").getAsInt();
            }
        });
        JsonArray all = new JsonArray();
        for (JsonObject c : list) {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"CollegeId", "CnName", "Hits", "Logo", "Levevs"}) row.add(f, c.get(f));
            all.add(row);
        }
        return ok(page(all, r.integer("pageIndex", 1), r.integer("pageSize", 20)));
    }

    /** Type "1" follows, "2" unfollows; the follow is kept as the UserMajorSDto the Query answers. */
    private static JsonElement concern(Request r) {
        String studentId = r.str("StudentId", "").trim();
        if (find(AccountApi.students(), "Id", studentId) == null) return fail("学生不存在");
        JsonObject major = find(majors(), "Id", r.str("MajorId"));
        if (major == null || major.get("Level").getAsInt() != 3) return fail("专业不存在");
        JsonObject lists = obj(state(), "ConcernedMajors");
        JsonArray follows = arr(lists, studentId);
        JsonObject follow = find(follows, "MajorId", major.get("Id").getAsString());
        if ("1".equals(r.str("Type"))) {
            if (follow != null) return fail("已关注该专业");
            JsonObject parent = find(majors(), "Id", major.get("ParentId").getAsString());
            JsonObject category = find(majors(), "Id", parent.get("ParentId").getAsString());
            follow = new JsonObject();
            follow.addProperty("Id", nextId(follows));
            follow.addProperty("StudentId", Integer.parseInt(studentId));
            follow.add("MajorId", major.get("Id"));
            follow.add("MajorName", major.get("Name"));
            follow.addProperty("EducationLevel", major.get("Type").getAsInt() == 0 ? "本科" : "专科");
            follow.add("Pc1", category.get("Name"));
            follow.add("Pc2", parent.get("Name"));
            follow.add("Pc3", major.get("Name"));
            follows.add(follow);
            return message(1, "关注成功");
        }
        if ("2".equals(r.str("Type"))) {
            if (follow == null) return fail("未关注该专业");
            follows.remove(follow);
            return message(1, "取消关注成功");
        }
        return fail("操作类型错误");
    }
}
