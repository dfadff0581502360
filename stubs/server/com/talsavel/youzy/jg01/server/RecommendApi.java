// Stand-in for the app's API server: provincial control lines and the college recommendation from a score
// (志愿填报). Each recommendation query is kept as a record whose Id comes back as ChiefId on every row; the
// detail of a college is computed for that query. Data: stubs/server/seed-recommend.json.
package com.talsavel.youzy.jg01.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.talsavel.youzy.jg01.server.StandInServer.*;

final class RecommendApi {
    private RecommendApi() {
    }

    static void register(StandInServer server) {
        server.get(C, "scoreLines/getPrvControlLine", RecommendApi::controlLine);
        server.post(C, "v2/getRecommendCollege", RecommendApi::recommend);
        server.post(C, "v2/getRecommendCollegeDetail", RecommendApi::detail);
    }

    /** The province's control lines of one year (the newest when year is 0), or null. */
    private static JsonObject lines(int provinceId, int year) {
        JsonObject found = null;
        for (JsonElement e : arr(state(), "ControlLines")) {
            JsonObject o = e.getAsJsonObject();
            int y = o.get("Year").getAsInt();
            if (o.get("ProvinceId").getAsInt() == provinceId && (year == 0 ? found == null || y > found.get("Year").getAsInt() : y == year)) {
                found = o;
            }
        }
        return found;
    }

    /** The control line of a batch for 文科 (courseType 1) or 理科 (0), or null. */
    private static Integer line(JsonObject lines, int batch, int courseType) {
        JsonObject b = lines == null ? null : find(lines.getAsJsonArray("PrvModel"), "batch", String.valueOf(batch));
        return b == null ? null : b.get(courseType == 1 ? "ArtsScore" : "SciencesScore").getAsInt();
    }

    private static JsonElement controlLine(Request r) {
        JsonObject lines = lines(r.integer("provinceId", 0), 0);
        if (lines == null) return fail("暂无该省份的批次线");
        JsonObject m = new JsonObject();
        m.add("GaoKaoTotal", lines.get("GaoKaoTotal"));
        m.add("PrvModel", lines.get("PrvModel"));
        JsonArray list = new JsonArray();
        list.add(m);
        return ok(list);
    }

    /** The college's past lines in the query's province, batch and 科类, or null. */
    private static JsonObject collegeLine(JsonObject college, JsonObject query) {
        for (JsonElement e : college.getAsJsonArray("Lines")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("ProvinceId").getAsInt() == query.get("ProvinceId").getAsInt()
                    && l.get("Batch").getAsInt() == query.get("Batch").getAsInt()
                    && l.get("CourseType").getAsInt() == query.get("CourseType").getAsInt()) return l;
        }
        return null;
    }

    /** The college's line difference (its lowest score above the control line) averaged over its past years. */
    private static double pastLineDifference(JsonObject collegeLine, JsonObject query) {
        double sum = 0;
        JsonArray years = collegeLine.getAsJsonArray("Years");
        for (JsonElement e : years) {
            JsonObject y = e.getAsJsonObject();
            sum += y.get("MinScore").getAsInt() - line(lines(query.get("ProvinceId").getAsInt(), y.get("Year").getAsInt()),
                    query.get("Batch").getAsInt(), query.get("CourseType").getAsInt());
        }
        return sum / years.size();
    }

    /** Chance of admission: the student's line difference against the college's past ones (two decimals). */
    private static double probability(JsonObject query, double pastDifference) {
        double d = query.get("LineDifference").getAsInt() - pastDifference;
        double p = Math.round(100 / (1 + Math.exp(-d / 6))) / 100.0;
        return Math.max(0.01, Math.min(0.99, p));
    }

    private static String risk(double p) {
        return p >= 0.8 ? "风险极小" : p >= 0.6 ? "风险小" : p >= 0.4 ? "风险适中" : p >= 0.2 ? "风险大" : "风险极大";
    }

    private static JsonElement recommend(Request r) {
        int provinceId = r.integer("ProvinceId", 0), batch = r.integer("Batch", 1), courseType = r.integer("CourseType", 0);
        Integer line = line(lines(provinceId, 0), batch, courseType);
        if (line == null) return fail("暂无该省份的批次线");
        // the query is kept (same score, same record): its Id is the ChiefId of every row
        JsonArray queries = arr(state(), "RecommendQueries");
        JsonObject query = new JsonObject();
        query.addProperty("ProvinceId", provinceId);
        query.addProperty("Batch", batch);
        query.addProperty("CourseType", courseType);
        query.addProperty("Total", r.integer("Total", 0));
        query.addProperty("LineDifference", r.integer("Total", 0) - line);
        query.addProperty("ChooseLevel", r.str("ChooseLevel", ""));
        query.addProperty("Rank", r.integer("Rank", 0));
        JsonObject chief = null;
        for (JsonElement e : queries) {
            JsonObject q = copy(e.getAsJsonObject());
            q.remove("Id");
            if (q.equals(query)) chief = e.getAsJsonObject();
        }
        if (chief == null) {
            chief = query;
            chief.addProperty("Id", nextId(queries));
            queries.add(chief);
        }
        List<String> provinces = Arrays.asList(r.str("IntentionProvinces", "").split("_"));
        List<String> types = Arrays.asList(r.str("CollegeType", "").split("_"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : arr(state(), "RecommendColleges")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject l = collegeLine(c, chief);
            if (l == null || !provinces.get(0).isEmpty() && !provinces.contains(c.get("ProvinceId").getAsString())
                    || !types.get(0).isEmpty() && !types.contains(c.get("Type").getAsString())) continue;
            JsonObject last = l.getAsJsonArray("Years").get(0).getAsJsonObject();
            double p = probability(chief, pastLineDifference(l, chief));
            JsonObject row = new JsonObject();
            row.add("ChiefId", chief.get("Id"));
            row.add("UCode", c.get("UCode"));
            row.add("CollegeId", c.get("CollegeId"));
            row.add("CollegeName", c.get("CollegeName"));
            row.addProperty("Probability", p);
            row.add("PlanNum", l.get("PlanNum"));
            row.add("EnterNum", last.get("EnterNum"));
            row.add("MinScore", last.get("MinScore"));
            row.add("Level", c.get("Level"));
            row.add("ComprehensiveRanking", c.get("ComprehensiveRanking"));
            row.add("ChooseLevel", c.get("ChooseLevel"));
            row.addProperty("IsSelected", false);
            row.add("ProvicneName", c.get("ProvinceName"));
            row.addProperty("AdmissionProbability", risk(p));
            rows.add(row);
        }
        // Sort 1: lowest chance first; otherwise highest first
        final int sign = r.integer("Sort", 2) == 1 ? 1 : -1;
        rows.sort((a, b) -> {
            int c = Double.compare(a.get("Probability").getAsDouble(), b.get("Probability").getAsDouble()) * sign;
            return c != 0 ? c : a.get("ComprehensiveRanking").getAsInt() - b.get("ComprehensiveRanking").getAsInt();
        });
        JsonArray all = new JsonArray();
        for (JsonObject row : rows) all.add(row);
        JsonObject reply = ok(page(all, r.integer("PageIndex", 1), r.integer("PageSize", 20)));
        reply.addProperty("TotalCount", all.size());
        return reply;
    }

    private static JsonElement detail(Request r) {
        JsonObject query = find(arr(state(), "RecommendQueries"), "Id", r.str("ChiefId"));
        if (query == null) return fail("请先填写分数");
        JsonObject college = find(arr(state(), "RecommendColleges"), "CollegeId", r.str("CollegeId"));
        JsonObject l = college == null ? null : collegeLine(college, query);
        if (l == null) return fail("暂无该院校的录取数据");
        double past = pastLineDifference(l, query), p = probability(query, past);
        JsonObject out = new JsonObject();
        out.addProperty("Probability", Math.round(p * 100));
        out.addProperty("AdmissionProbability", risk(p));
        out.addProperty("RecommendWish", p >= 0.8 ? "第三" : p >= 0.4 ? "第二" : p >= 0.2 ? "第一" : "");
        out.addProperty("FillProposal", "您的线差为" + query.get("LineDifference").getAsInt() + "分，该校近三年平均线差为"
                + Math.round(past) + "分，" + (p >= 0.8 ? "录取把握很大，可作为保底志愿" : p >= 0.4 ? "录取把握较大，可作为稳妥的志愿"
                : p >= 0.2 ? "可以冲一冲，建议放在靠前的志愿" : "录取希望很小，不建议填报"));
        out.add("NewEnrollmentYear", l.get("PlanYear"));
        out.add("NewEnrollmentPlan", l.get("PlanNum"));
        JsonArray fractions = new JsonArray();
        for (JsonElement e : l.getAsJsonArray("Years")) {
            JsonObject y = copy(e.getAsJsonObject());
            int control = line(lines(query.get("ProvinceId").getAsInt(), y.get("Year").getAsInt()),
                    query.get("Batch").getAsInt(), query.get("CourseType").getAsInt());
            y.addProperty("ProvincialControlLine", control);
            y.addProperty("PoorLine", y.get("MinScore").getAsInt() - control);
            fractions.add(y);
        }
        out.add("CollegeFractions", fractions);
        JsonArray majors = new JsonArray();
        for (JsonElement e : college.getAsJsonArray("Majors")) {
            if (e.getAsJsonObject().get("CourseType").getAsInt() == query.get("CourseType").getAsInt()) majors.add(e);
        }
        out.add("ProfessionFractions", majors);
        JsonArray list = new JsonArray();
        list.add(out);
        return ok(list);
    }
}
