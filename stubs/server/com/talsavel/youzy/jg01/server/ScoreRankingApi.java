// Stand-in for the app's API server: score ranking (同分去向). Everything is computed from the admission
// records in state "SameScoreRecords" (one admitted student each: province, year, 科类, batch, college, major,
// score, provincial rank) and the batch lines in "SameScoreLines" (线差 = score - line). A college row's Id is
// the Id of its first record in the group (province, year, batch, 科类, college), a major row's the same within
// the major, so the majors and the rows of a major are found again from that Id. Data: stubs/server/seed-scoreranking.json.
package com.talsavel.youzy.jg01.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.talsavel.youzy.jg01.server.StandInServer.*;

final class ScoreRankingApi {
    private ScoreRankingApi() {
    }

    static void register(StandInServer server) {
        server.get(B, "SameScores/getBatchs", ScoreRankingApi::batchs);
        server.get(B, "SameScores/getSameScores", ScoreRankingApi::sameScores);
        server.get(B, "SameScores/getSameScoreMajors", ScoreRankingApi::majors);
        server.get(B, "SameScores/getSameScoreMajor", ScoreRankingApi::majorRows);
    }

    private static List<JsonObject> records() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(state(), "SameScoreRecords")) list.add(e.getAsJsonObject());
        return list;
    }

    private static boolean same(JsonObject a, JsonObject b, String... fields) {
        for (String f : fields) if (!a.get(f).getAsString().equals(b.get(f).getAsString())) return false;
        return true;
    }

    /** The batches the province has records of, in batch order. */
    private static JsonElement batchs(Request r) {
        Map<Integer, String> batchs = new TreeMap<>();
        for (JsonObject o : records()) {
            if (o.get("ProvinceId").getAsInt() == r.integer("provinceId", 0)) batchs.put(o.get("Batch").getAsInt(), o.get("BatchName").getAsString());
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String> b : batchs.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("Batch", b.getKey());
            o.addProperty("BatchName", b.getValue());
            list.add(o);
        }
        return ok(list);
    }

    private static int line(JsonObject record) {
        for (JsonElement e : arr(state(), "SameScoreLines")) {
            if (same(e.getAsJsonObject(), record, "ProvinceId", "Year", "Batch", "Course")) return e.getAsJsonObject().get("Line").getAsInt();
        }
        throw new IllegalStateException("no line for record " + record.get("Id"));
    }

    /** Statistics of a group of records, as a SameScoreSta row whose Id is the group's first record. */
    private static JsonObject sta(List<JsonObject> group, boolean major) {
        JsonObject first = group.get(0);
        JsonObject row = new JsonObject();
        for (String f : new String[]{"Year", "ProvinceName", "Course", "BatchName", "CollegeName", "UCode", "CollegeId", "Id"}) row.add(f, first.get(f));
        if (major) {
            row.add("MajorName", first.get("MajorName"));
            row.add("MajorCode", first.get("MajorCode"));
        }
        row.addProperty("DataType", major ? 2 : 1);
        int max = 0, min = Integer.MAX_VALUE, maxTop = Integer.MAX_VALUE, minTop = 0, sum = 0;
        for (JsonObject o : group) {
            int s = o.get("Score").getAsInt(), t = o.get("Ranking").getAsInt();
            max = Math.max(max, s);
            min = Math.min(min, s);
            maxTop = Math.min(maxTop, t);
            minTop = Math.max(minTop, t);
            sum += s;
        }
        row.addProperty("MaxScore", max);
        row.addProperty("AvgScore", (double) sum / group.size());
        row.addProperty("MinScore", min);
        row.addProperty("MaxTop", maxTop);
        row.addProperty("MinTop", minTop);
        row.addProperty("EnterNum", group.size());
        row.addProperty("MinDiff", min - line(first));
        return row;
    }

    /** Rows of the groups (records alike in the given fields), highest average first. */
    private static JsonArray rows(List<JsonObject> records, boolean major, String... fields) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject o : records) {
            StringBuilder key = new StringBuilder();
            for (String f : fields) key.append(o.get(f).getAsString()).append('|');
            groups.computeIfAbsent(key.toString(), k -> new ArrayList<>()).add(o);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (List<JsonObject> g : groups.values()) rows.add(sta(g, major));
        rows.sort((a, b) -> Double.compare(b.get("AvgScore").getAsDouble(), a.get("AvgScore").getAsDouble()));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(row);
        return list;
    }

    /**
     * The colleges that admitted students like the query (type 1 same 线差, 2 same score, 3 the score standing at that
     * rank, 4 the college itself) in the province's newest year, batch and 科类, with the statistics of all their records there.
     */
    private static JsonElement sameScores(Request r) {
        String type = r.str("type", "");
        int value;
        try {
            value = Integer.parseInt(r.str("tempv", "").trim());
        } catch (NumberFormatException e) {
            return fail("请输入查询条件");
        }
        int year = 0;
        List<JsonObject> scope = new ArrayList<>();
        for (JsonObject o : records()) {
            if (o.get("ProvinceId").getAsInt() == r.integer("provinceId", 0)) year = Math.max(year, o.get("Year").getAsInt());
        }
        for (JsonObject o : records()) {
            if (o.get("ProvinceId").getAsInt() == r.integer("provinceId", 0) && o.get("Year").getAsInt() == year
                    && o.get("Batch").getAsInt() == r.integer("batch", 0) && o.get("Course").getAsString().equals(r.str("courseType"))) scope.add(o);
        }
        if ("3".equals(type)) {   // the score of the first rank at or behind the queried one
            int rank = Integer.MAX_VALUE;
            for (JsonObject o : scope) {
                int t = o.get("Ranking").getAsInt();
                if (t >= value && t < rank) {
                    rank = t;
                    value = o.get("Score").getAsInt();
                }
            }
            if (rank == Integer.MAX_VALUE) value = -1;
        }
        List<String> colleges = new ArrayList<>();
        for (JsonObject o : scope) {
            int score = o.get("Score").getAsInt();
            boolean match = "1".equals(type) ? score - line(o) == value : "2".equals(type) || "3".equals(type) ? score == value
                    : "4".equals(type) && o.get("CollegeId").getAsInt() == value;
            if (match) colleges.add(o.get("CollegeId").getAsString());
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : scope) if (colleges.contains(o.get("CollegeId").getAsString())) found.add(o);
        return ok(rows(found, false, "CollegeId"));
    }

    private static JsonObject record(Request r) {
        return find(arr(state(), "SameScoreRecords"), "Id", r.str("id"));
    }

    /** The majors of the college row's group, with their statistics. */
    private static JsonElement majors(Request r) {
        JsonObject first = record(r);
        if (first == null) return fail("暂无该院校的录取数据");
        List<JsonObject> group = new ArrayList<>();
        for (JsonObject o : records()) if (same(o, first, "ProvinceId", "Year", "Batch", "Course", "CollegeId")) group.add(o);
        return ok(rows(group, true, "MajorCode"));
    }

    /** The admitted students of the major row's group: rank and score, best first. */
    private static JsonElement majorRows(Request r) {
        JsonObject first = record(r);
        if (first == null) return fail("暂无该专业的录取数据");
        List<JsonObject> group = new ArrayList<>();
        for (JsonObject o : records()) if (same(o, first, "ProvinceId", "Year", "Batch", "Course", "CollegeId", "MajorCode")) group.add(o);
        group.sort((a, b) -> a.get("Ranking").getAsInt() - b.get("Ranking").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject o : group) {
            JsonObject row = copy(o);
            row.remove("Ranking");
            row.add("CreatedRanking", o.get("Ranking"));
            list.add(row);
        }
        return ok(list);
    }
}
