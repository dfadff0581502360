// Stand-in for the app's API server: the student archive. Basic data, study information, health and the
// application intentions are fields of the student record (state "Students"); intended colleges are kept as
// the JSON list the app sends, intended majors as comma lists of major ids, listed from state "Colleges" and
// "Majors". Test scores are records of state "TestScores" (seed-archive.json) with their StudentId.
package com.talsavel.youzy.jg01.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.Iterator;

import static com.talsavel.youzy.jg01.server.StandInServer.*;

final class ArchiveApi {
    private static final String[] BKYX = {"ZyFirst", "AdvanceBatch", "IntentionBatch", "CollegeLevelRequirements",
            "CollegeRequirements", "AreaRequirements", "GraduationDirection", "BearTuition"};
    private static final String[] SCORE = {"Grade", "Type", "Total", "Rank", "RankType", "Chinese", "Mathematics",
            "English", "Physics", "Chemistry", "Biology", "Geography", "History", "Politics", "It"};

    private ArchiveApi() {
    }

    static void register(StandInServer server) {
        server.post(B, "Students/Archive/Jbzl", r -> update(r, "RealName", "Sex", "Birthday", "Nation", "IdCard", "Address",
                "FRealName", "FMobile", "FJob", "MRealName", "MMobile", "MJob"));
        server.post(B, "Students/Archive/Xyxx-Jcxx/update", r -> update(r, "GKAProvince", "GKASchool", "Grade", "CourseType",
                "ForeignLanguages", "IsFresh", "IsEnrollmentSchool", "IsPoorCounty"));
        server.post(B, "Students/Archive/Sxjk-Jcxx/update", r -> update(r, "UCVALeft", "UCVARight", "IsColourBlind", "CM", "KG",
                "IsDisability"));
        server.post(B, "Students/Archive/Bkyx-Jcxx/get", ArchiveApi::bkyxJcxx);
        server.post(B, "Students/Archive/Bkyx-Jcxx/update", r -> update(r, BKYX));
        server.post(B, "Students/Archive/Bkyx-yxyx/get", ArchiveApi::colleges);
        server.post(B, "Students/Archive/Bkyx-Yxxx/update", ArchiveApi::updateColleges);
        server.post(B, "Students/Archive/Bkyx-yxzy/get", ArchiveApi::majors);
        server.post(B, "Students/Archive/Bkyx-Yxzy/update", ArchiveApi::updateMajors);
        server.post(B, "Students/TestScore/Query", ArchiveApi::queryScores);
        server.post(B, "Students/TestScore/Create", r -> saveScore(r, true));
        server.post(B, "Students/TestScore/Update", r -> saveScore(r, false));
        server.post(B, "Students/TestScore/Delete", ArchiveApi::deleteScore);
    }

    private static JsonObject student(Request r, String idField) {
        return find(AccountApi.students(), "Id", r.str(idField));
    }

    private static void copyFields(JsonObject from, JsonObject to, String... names) {
        for (String name : names) {
            JsonElement v = field(from, name);
            if (v != null) to.add(name, v);
        }
    }

    private static JsonElement update(Request r, String... names) {
        JsonObject s = student(r, "Id");
        if (s == null) return fail("学生不存在");
        copyFields(r.body, s, names);
        return message(1, "保存成功");
    }

    private static JsonElement bkyxJcxx(Request r) {
        JsonObject s = student(r, "Id");
        if (s == null) return fail("学生不存在");
        JsonObject model = new JsonObject();
        model.add("Id", s.get("Id"));
        copyFields(s, model, BKYX);
        return ok(model);
    }

    private static String text(JsonObject s, String name, String def) {
        JsonElement v = s.get(name);
        return v == null || v.isJsonNull() ? def : v.getAsString();
    }

    private static JsonElement colleges(Request r) {
        JsonObject s = student(r, "Id");
        if (s == null) return fail("学生不存在");
        String chosen = text(s, "IntentionCollege", "[]");
        JsonArray out = new JsonArray();
        for (JsonElement e : new JsonParser().parse(chosen).getAsJsonArray()) {
            JsonObject c = find(arr(state(), "Colleges"), "CollegeId", e.getAsJsonObject().get("CollegeId").getAsString());
            if (c == null) continue;
            JsonObject o = new JsonObject();
            o.add("Id", c.get("CollegeId"));
            copyFields(c, o, "CnName", "Logo", "Hits", "Levevs", "RankOfCn", "RankOfCnClassify", "RankOfWorld");
            out.add(o);
        }
        JsonObject model = new JsonObject();
        model.addProperty("IntertionCollege", chosen);
        model.add("CollegeOutput", out);
        return ok(model);
    }

    private static JsonElement updateColleges(Request r) {
        JsonObject s = student(r, "Id");
        if (s == null) return fail("学生不存在");
        JsonElement list = new JsonParser().parse(r.str("Yx", "[]"));
        if (!list.isJsonArray()) return fail("意向院校格式错误");
        s.addProperty("IntentionCollege", list.toString());
        return message(1, "保存成功");
    }

    /** "3, 5," -> "3,5" */
    private static String ids(String list) {
        StringBuilder b = new StringBuilder();
        for (String id : list.split(",")) {
            if (!id.trim().isEmpty()) b.append(b.length() == 0 ? "" : ",").append(id.trim());
        }
        return b.toString();
    }

    private static JsonElement majors(Request r) {
        JsonObject s = student(r, "Id");
        if (s == null) return fail("学生不存在");
        JsonObject model = new JsonObject();
        JsonArray out = new JsonArray();
        String[][] levels = {{"IntertionBMajors", "本科"}, {"IntertionZMajors", "专科"}};
        for (String[] level : levels) {
            String list = text(s, level[0], "");
            model.addProperty(level[0], list);
            for (String id : list.isEmpty() ? new String[0] : list.split(",")) {
                JsonObject m = find(arr(state(), "Majors"), "Id", id);
                if (m == null) continue;
                JsonObject o = new JsonObject();
                o.add("Id", m.get("Id"));
                o.add("Name", m.get("Name"));
                o.addProperty("LevelName", level[1]);
                out.add(o);
            }
        }
        model.add("MajorModel", out);
        return ok(model);
    }

    private static JsonElement updateMajors(Request r) {
        JsonObject s = student(r, "Id");
        if (s == null) return fail("学生不存在");
        s.addProperty("IntertionBMajors", ids(r.str("BkMajor", "")));
        s.addProperty("IntertionZMajors", ids(r.str("ZkMajor", "")));
        return message(1, "保存成功");
    }

    private static JsonArray scores() {
        return arr(state(), "TestScores");
    }

    private static JsonElement queryScores(Request r) {
        if (student(r, "StudentId") == null) return fail("学生不存在");
        JsonArray list = new JsonArray();
        for (JsonElement e : scores()) {
            if (e.getAsJsonObject().get("StudentId").getAsString().equals(r.str("StudentId").trim())) list.add(e);
        }
        return ok(list);
    }

    private static JsonElement saveScore(Request r, boolean create) {
        if (student(r, "StudentId") == null) return fail("学生不存在");
        JsonObject score;
        if (create) {
            score = new JsonObject();
            score.addProperty("Id", nextId(scores()));
            score.addProperty("StudentId", r.integer("StudentId", 0));
            score.addProperty("CreationTime", LocalDateTime.now().withNano(0).toString());
            scores().add(score);
        } else {
            score = find(scores(), "Id", r.str("Id"));
            if (score == null || score.get("StudentId").getAsInt() != r.integer("StudentId", 0)) return fail("成绩不存在");
            score.addProperty("LastModificationTime", LocalDateTime.now().withNano(0).toString());
        }
        copyFields(r.body, score, SCORE);
        return message(1, create ? "创建成功" : "修改成功");
    }

    private static JsonElement deleteScore(Request r) {
        for (Iterator<JsonElement> it = scores().iterator(); it.hasNext(); ) {
            JsonObject score = it.next().getAsJsonObject();
            if (score.get("Id").getAsInt() == r.integer("TestScoreId", 0)
                    && score.get("StudentId").getAsInt() == r.integer("SoldierId", 0)) {
                it.remove();
                return message(1, "删除成功");
            }
        }
        return fail("成绩不存在");
    }
}
