// Stand-in for the app's API server: the college pages (introduction, batches and campus codes, score
// lines, per-major admissions, enrollment plans, admission brochures, departments, photos) and following
// a college. Data: stubs/server/seed-colleges.json (Colleges, CollegeScoreLines, ProfessionScoreLines,
// ProfessionPlans, AdmissIntros, CollegeDepartments, CollegePhotos).
package com.talsavel.youzy.jg01.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static com.talsavel.youzy.jg01.server.StandInServer.*;

/**
 * Answers every college request from the in-memory seed tables through state(), matching rows by
 * string-equal fields with rows(). The score-line and plan calls first find the newest year on
 * record, then walk back at most three years, and give zeros for a year that has no row. The
 * follow call adds or removes the college in the student's list under state.ConcernedColleges.
 */
final class CollegeApi {
    private static final String[] BATCH_NAMES = {"", "本科一批", "本科二批", "本科三批", "专科一批", "专科二批"};

    private CollegeApi() {
    }

    static void register(StandInServer server) {
        server.get(C, "Colleges/getCollegeIntro", CollegeApi::intro);
        server.get(C, "Colleges/getCollegeBatchAndUCode", CollegeApi::batchAndUCode);
        server.post(C, "v2/getCollegeScoreLines", CollegeApi::scoreLines);
        server.get(C, "Colleges/GetPorfessionPlan", CollegeApi::plan);
        server.get(C, "Colleges/getCollegeProfessionEnter", CollegeApi::professionEnter);
        server.post(C, "Colleges/getProfessionFractionDetail", CollegeApi::professionDetail);
        server.get(C, "Colleges/getAdmissIntro", CollegeApi::brochures);
        server.get(C, "Colleges/getAdmissIntroContent", CollegeApi::brochure);
        server.get(C, "Colleges/getCollegeDepartment", CollegeApi::departments);
        server.post(C, "Colleges/getCollegeMien", CollegeApi::photos);
        server.post(B, "Students/ConcernedCollege/Concern", CollegeApi::concern);
    }

    static JsonObject college(String collegeId) {
        return find(arr(state(), "Colleges"), "CollegeId", collegeId);
    }

    /** The rows of state[table] whose fields equal the given values (compared as strings). */
    private static List<JsonObject> rows(String table, String... fieldsAndValues) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(state(), table)) {
            JsonObject row = e.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                JsonElement f = row.get(fieldsAndValues[i]);
                match &= f != null && f.getAsString().equals(fieldsAndValues[i + 1].trim());
            }
            if (match) out.add(row);
        }
        return out;
    }

    private static Set<String> ucodes(JsonObject college) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonElement u : college.getAsJsonArray("UCodes")) out.add(u.getAsJsonObject().get("UCode").getAsString());
        return out;
    }

    private static int maxYear(List<JsonObject> rows) {
        int max = 0;
        for (JsonObject r : rows) max = Math.max(max, r.get("Year").getAsInt());
        return max;
    }

    private static int minYear(List<JsonObject> rows) {
        int min = Integer.MAX_VALUE;
        for (JsonObject r : rows) min = Math.min(min, r.get("Year").getAsInt());
        return min;
    }

    private static int num(JsonObject row, String field) {
        return row == null || !row.has(field) ? 0 : row.get(field).getAsInt();
    }

    private static JsonElement intro(Request r) {
        JsonObject college = college(r.str("collegeId"));
        if (college == null) return fail("院校不存在");
        JsonObject dto = copy(college);
        JsonObject brief = new JsonObject();
        for (String f : new String[]{"CollegeId", "CnName", "Hits", "Logo", "Levevs"}) brief.add(f, college.get(f));
        dto.add("College", brief);
        JsonArray photos = new JsonArray();
        for (JsonObject p : rows("CollegePhotos", "CollegeId", college.get("CollegeId").getAsString())) {
            if (photos.size() < 4) photos.add(p);
        }
        dto.add("CollegePhoto", photos);
        JsonArray out = new JsonArray();
        out.add(dto);
        return ok(out);
    }

    /** The batches and campus codes that have score lines or plans in the province. */
    private static JsonElement batchAndUCode(Request r) {
        JsonObject college = college(r.str("collegeId"));
        if (college == null) return fail("院校不存在");
        String province = r.str("provinceId", "");
        Set<Integer> batches = new TreeSet<>();
        JsonArray ucodes = new JsonArray();
        for (JsonElement u : college.getAsJsonArray("UCodes")) {
            String ucode = u.getAsJsonObject().get("UCode").getAsString();
            List<JsonObject> found = rows("CollegeScoreLines", "UCode", ucode, "ProvinceId", province);
            found.addAll(rows("ProfessionPlans", "UCode", ucode, "ProvinceId", province));
            for (JsonObject row : found) batches.add(row.get("Batch").getAsInt());
            if (!found.isEmpty()) ucodes.add(u);
        }
        JsonArray baths = new JsonArray();
        for (int batch : batches) {
            JsonObject b = new JsonObject();
            b.addProperty("Batch", batch);
            b.addProperty("BatchName", BATCH_NAMES[batch]);
            baths.add(b);
        }
        JsonObject result = new JsonObject();
        result.add("CSPBaths", baths);
        result.add("CollegeUCodes", ucodes);
        JsonArray out = new JsonArray();
        out.add(result);
        return ok(out);
    }

    /** Up to three years of college lines and of each major's lines (newest first, back to the oldest on record), the newest plan. */
    private static JsonElement scoreLines(Request r) {
        String[] key = {"UCode", r.str("UCode", ""), "ProvinceId", r.str("ProvinceId", ""),
                "Batch", r.str("Batch", ""), "Course", r.str("Course", "")};
        List<JsonObject> lines = rows("CollegeScoreLines", key);
        List<JsonObject> majors = rows("ProfessionScoreLines", key);
        List<JsonObject> plans = rows("ProfessionPlans", key);
        int year = Math.max(maxYear(lines), maxYear(majors));
        int planYear = !plans.isEmpty() ? maxYear(plans) : year > 0 ? year + 1 : newestPlanYear(r.str("UCode", ""));
        JsonObject result = new JsonObject();
        result.addProperty("NewEnrollmentYear", planYear);
        int planSum = 0;
        for (JsonObject p : plans) if (p.get("Year").getAsInt() == planYear) planSum += p.get("PlanNum").getAsInt();
        result.addProperty("NewEnrollmentPlan", planSum);
        JsonArray fractions = new JsonArray();
        for (int y = year; !lines.isEmpty() && y > year - 3 && y >= minYear(lines); y--) {
            JsonObject line = null;
            for (JsonObject l : lines) if (l.get("Year").getAsInt() == y) line = l;
            JsonObject f = new JsonObject();
            f.addProperty("Year", y);
            for (String n : new String[]{"ProvincialControlLine", "EnterNum", "MaxScore", "MinScore", "RankingInterval"}) {
                f.addProperty(n, num(line, n));
            }
            f.addProperty("PoorLine", num(line, "MinScore") == 0 ? 0 : num(line, "MinScore") - num(line, "ProvincialControlLine"));
            fractions.add(f);
        }
        result.add("CollegeFractions", fractions);
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject p : plans) if (p.get("Year").getAsInt() == planYear) names.add(p.get("ProfessionName").getAsString());
        for (JsonObject m : majors) names.add(m.get("ProfessionName").getAsString());
        JsonArray professions = new JsonArray();
        for (String name : names) {
            JsonObject p = new JsonObject();
            p.addProperty("ProfessionName", name);
            int plan = 0;
            for (JsonObject pl : plans) {
                if (pl.get("Year").getAsInt() == planYear && pl.get("ProfessionName").getAsString().equals(name)) plan = pl.get("PlanNum").getAsInt();
            }
            p.addProperty("NewEnrollmentPlan", plan);
            JsonArray history = new JsonArray();
            for (int y = year; y > year - 3 && (majors.isEmpty() || y >= minYear(majors)); y--) {
                JsonObject line = null;
                for (JsonObject m : majors) {
                    if (m.get("Year").getAsInt() == y && m.get("ProfessionName").getAsString().equals(name)) line = m;
                }
                JsonObject h = new JsonObject();
                h.addProperty("Year", y);
                for (String n : new String[]{"EnterNum", "MinScore", "MinLowRank"}) h.addProperty(n, num(line, n));
                history.add(h);
            }
            p.add("ProfessionHistory", history);
            professions.add(p);
        }
        result.add("ProfessionFractions", professions);
        JsonArray out = new JsonArray();
        out.add(result);
        return ok(out);
    }

    /** The newest plan year of the college of a campus code (any province, batch or course), else the current year. */
    private static int newestPlanYear(String ucode) {
        int year = 0;
        for (JsonElement c : arr(state(), "Colleges")) {
            if (!ucodes(c.getAsJsonObject()).contains(ucode.trim())) continue;
            for (String u : ucodes(c.getAsJsonObject())) year = Math.max(year, maxYear(rows("ProfessionPlans", "UCode", u)));
        }
        return year > 0 ? year : Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The newest enrollment plan of a campus code for the province, batch and course. */
    private static JsonElement plan(Request r) {
        List<JsonObject> plans = rows("ProfessionPlans", "UCode", r.str("ucode", ""), "ProvinceId", r.str("provinceId", ""),
                "Batch", r.str("batch", ""), "Course", r.str("course", ""));
        int year = maxYear(plans), sum = 0;
        JsonArray list = new JsonArray();
        for (JsonObject p : plans) {
            if (p.get("Year").getAsInt() != year) continue;
            JsonObject dto = copy(p);
            dto.addProperty("BatchName", BATCH_NAMES[p.get("Batch").getAsInt()]);
            list.add(dto);
            sum += p.get("PlanNum").getAsInt();
        }
        JsonObject province = find(arr(state(), "Provinces"), "Id", r.str("provinceId"));
        JsonObject result = new JsonObject();
        result.addProperty("Title", list.size() == 0 ? "" : year + "年" + (province == null ? "" : province.get("Name").getAsString())
                + "招生计划共" + sum + "人，以当地招办公布为准");
        result.add("ProfessionPlan", list);
        JsonArray out = new JsonArray();
        out.add(result);
        return ok(out);
    }

    /** Each major's admissions of the newest year, with the admitted count per score. */
    private static JsonElement professionEnter(Request r) {
        String ucode = r.str("ucode", ""), province = r.str("provinceId", "");
        List<JsonObject> majors = rows("ProfessionScoreLines", "UCode", ucode, "ProvinceId", province,
                "Batch", r.str("batch", ""), "Course", r.str("course", ""));
        int year = majors.isEmpty() ? maxYear(rows("ProfessionScoreLines", "UCode", ucode, "ProvinceId", province)) : maxYear(majors);
        JsonArray models = new JsonArray();
        int sum = 0;
        for (JsonObject m : majors) {
            if (m.get("Year").getAsInt() != year) continue;
            JsonObject model = new JsonObject();
            model.addProperty("Id", models.size() + 1);
            model.addProperty("ProfessionName", m.get("ProfessionName").getAsString());
            model.addProperty("ProfessionEnter", m.get("EnterNum").getAsInt());
            model.add("ProfessionDetailModel", m.has("Scores") ? m.get("Scores") : new JsonArray());
            models.add(model);
            sum += m.get("EnterNum").getAsInt();
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("EnterNum", String.valueOf(sum));
        dto.add("ProfessionNameModel", models);
        JsonObject result = new JsonObject();
        result.addProperty("NewYear", year);
        result.add("BriefProfessionEnterDto", dto);
        JsonArray out = new JsonArray();
        out.add(result);
        return ok(out);
    }

    /** One major's lines over the years at every campus of the college in the province. */
    private static JsonElement professionDetail(Request r) {
        JsonObject college = college(r.str("CollegeId"));
        if (college == null) return fail("院校不存在");
        JsonArray out = new JsonArray();
        for (String ucode : ucodes(college)) {
            for (JsonObject m : rows("ProfessionScoreLines", "UCode", ucode, "ProvinceId", r.str("ProvinceId", ""),
                    "ProfessionName", r.str("ProfessionName", ""))) {
                JsonObject dto = new JsonObject();
                for (String f : new String[]{"UCode", "Year", "Course", "Batch", "MinScore", "EnterNum"}) dto.add(f, m.get(f));
                dto.addProperty("BatchName", BATCH_NAMES[m.get("Batch").getAsInt()]);
                dto.addProperty("LowSort", m.get("MinLowRank").getAsInt());
                out.add(dto);
            }
        }
        return ok(out);
    }

    private static JsonElement brochures(Request r) {
        JsonArray list = new JsonArray();
        List<JsonObject> found = rows("AdmissIntros", "CollegeId", r.str("collegeId", ""));
        found.sort((a, b) -> b.get("LastEditDate").getAsString().compareTo(a.get("LastEditDate").getAsString()));
        for (JsonObject a : found) {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"Id", "Title", "LastEditDate", "Hits"}) row.add(f, a.get(f));
            list.add(row);
        }
        return ok(page(list, r.integer("pageIndex", 1), r.integer("pageSize", 20)));
    }

    private static JsonElement brochure(Request r) {
        JsonObject a = find(arr(state(), "AdmissIntros"), "Id", r.str("articleId"));
        if (a == null) return fail("简章不存在");
        JsonArray out = new JsonArray();
        out.add(a);
        return ok(out);
    }

    private static JsonElement departments(Request r) {
        if (college(r.str("collegeId")) == null) return fail("院校不存在");
        JsonArray academies = new JsonArray();
        int departments = 0;
        for (JsonObject a : rows("CollegeDepartments", "CollegeId", r.str("collegeId"))) {
            academies.add(a);
            departments += a.getAsJsonArray("DepartmenModel").size();
        }
        JsonObject result = new JsonObject();
        result.addProperty("AcademyCount", academies.size());
        result.addProperty("DepartmentCount", departments);
        result.add("AcademyModel", academies);
        JsonArray out = new JsonArray();
        out.add(result);
        return ok(out);
    }

    /** A page of the college's photos with the tag ("" = all). */
    private static JsonElement photos(Request r) {
        String tag = r.str("Tag", "");
        JsonArray list = new JsonArray();
        for (JsonObject p : rows("CollegePhotos", "CollegeId", r.str("CollegeId", ""))) {
            if (tag.isEmpty() || tag.equals(p.get("Tags").getAsString())) list.add(p);
        }
        return ok(page(list, r.integer("PageIndex", 1), r.integer("PageSize", 10)));
    }

    /** Type 1 follows the college, type 2 unfollows it; the list is state.ConcernedColleges[StudentId]. */
    private static JsonElement concern(Request r) {
        String studentId = r.str("StudentId", "").trim();
        if (find(AccountApi.students(), "Id", studentId) == null) return fail("学生不存在");
        JsonObject college = college(r.str("CollegeId"));
        if (college == null) return fail("院校不存在");
        JsonArray list = arr(obj(state(), "ConcernedColleges"), studentId);
        JsonObject followed = find(list, "CollegeId", college.get("CollegeId").getAsString());
        if ("1".equals(r.str("Type"))) {
            if (followed != null) return fail("已关注该院校");
            JsonObject row = new JsonObject();
            row.addProperty("Id", nextId(list));
            row.addProperty("StudentId", Integer.parseInt(studentId));
            row.addProperty("CollegeId", college.get("CollegeId").getAsInt());
            row.addProperty("CollegeName", college.get("CnName").getAsString());
            StringBuilder level = new StringBuilder();
            for (JsonElement l : college.getAsJsonArray("Levevs")) level.append(level.length() == 0 ? "" : " ").append(l.getAsString());
            row.addProperty("Level", level.toString());
            row.addProperty("Belong", college.get("Belong").getAsString());
            row.addProperty("Nature", college.get("TypeId").getAsInt() == 1 ? "公办" : "民办");
            row.addProperty("LogoUrl", college.getAsJsonObject("Logo").get("PictureUrl").getAsString());
            row.addProperty("Hits", college.get("Hits").getAsInt());
            list.add(row);
            return message(1, "关注成功");
        }
        if ("2".equals(r.str("Type"))) {
            if (followed == null) return fail("未关注该院校");
            list.remove(followed);
            return message(1, "已取消关注");
        }
        return fail("操作类型错误");
    }
}
