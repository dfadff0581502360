// Stand-in for the app's API server: the 360 aptitude tests (E360 catalogue, questions, saving the
// answers as a report scored from them, the user's reports, the report page and, once bought, the
// full report page) and the legacy questionnaires (list, questions, saving the answers), from seed-e360.json.
package com.talsavel.youzy.jg01.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static com.talsavel.youzy.jg01.server.StandInServer.*;

/**
 * Checks each saved answer against the seeded questions and answer scores, and sums them into the
 * report's score. The report's level is the alias of the last Levels entry whose Min the score
 * reaches, and the report is then appended to E360Reports. The report pages are plain HTML built
 * from that stored report. The full page is refused while IsCheckAllReport is false. Questionnaire
 * answers are checked item by item and stored in QuestionnaireAnswers.
 */
final class E360Api {
    private E360Api() {
    }

    static void register(StandInServer server) {
        server.get(C, "v2/getE360Type", E360Api::types);
        server.get(C, "v2/getE360Question", E360Api::questions);
        server.post(B, "saveResults", E360Api::saveResults);
        server.get(B, "getReportsByTypeAndUserId", E360Api::reports);
        server.page(B, "E360/Report", r -> reportPage(r, false));
        server.page(B, "E360/CompleteReport", r -> reportPage(r, true));
        server.post(B, "Evaluation/GetQuestionnaireList", E360Api::questionnaireList);
        server.post(B, "Evaluation/Query", E360Api::questionnaire);
        server.post(B, "Evaluation/Save", E360Api::saveQuestionnaire);
    }

    /** The catalogue groups; each test's ReportNum is the number of reports made of it. */
    private static JsonElement types(Request r) {
        JsonArray groups = new JsonArray();
        for (JsonElement g : arr(state(), "E360Types")) {
            JsonObject group = copy(g.getAsJsonObject());
            for (JsonElement intro : group.getAsJsonArray("Intros")) {
                int type = intro.getAsJsonObject().get("type").getAsInt(), n = 0;
                for (JsonElement report : arr(state(), "E360Reports")) {
                    if (report.getAsJsonObject().get("Type").getAsInt() == type) n++;
                }
                intro.getAsJsonObject().addProperty("ReportNum", n);
            }
            groups.add(group);
        }
        return ok(groups);
    }

    static JsonObject test(int type) {
        return find(arr(state(), "E360Tests"), "Type", String.valueOf(type));
    }

    private static JsonElement questions(Request r) {
        JsonObject test = test(r.integer("type", 0));
        if (test == null) return fail("没有该测评");
        JsonObject model = new JsonObject();
        model.add("Name", test.get("Name"));
        model.addProperty("QuestionLength", test.getAsJsonArray("Questions").size());
        model.add("Questions", test.get("Questions"));
        JsonArray list = new JsonArray();
        list.add(model);
        return ok(list);
    }

    /**
     * Answer (and, for type 6, Answer2: the father's side) is the app's list of {"QuestionId","Score"} without
     * its brackets; each question must be answered once with one of its scores. The report's score is their sum.
     */
    private static JsonElement saveResults(Request r) {
        JsonObject test = test(r.integer("Type", 0));
        if (test == null) return fail("没有该测评");
        int score = 0;
        for (String side : test.get("Type").getAsInt() == 6 ? new String[]{"Answer", "Answer2"} : new String[]{"Answer"}) {
            JsonArray answers = new JsonParser().parse("[" + r.str(side, "") + "]").getAsJsonArray();
            JsonObject scores = new JsonObject();
            for (JsonElement a : answers) {
                JsonObject q = find(test.getAsJsonArray("Questions"), "Id", a.getAsJsonObject().get("QuestionId").getAsString());
                String given = a.getAsJsonObject().get("Score").getAsString();
                if (q == null || find(q.getAsJsonArray("QuestionAnswers"), "Score", given) == null) return fail("答案有误");
                scores.addProperty(q.get("Id").getAsString(), Integer.parseInt(given));
            }
            if (answers.size() != test.getAsJsonArray("Questions").size() || scores.entrySet().size() != answers.size()) {
                return fail("请完成所有题目");
            }
            for (Map.Entry<String, JsonElement> e : scores.entrySet()) score += e.getValue().getAsInt();
        }
        String level = "";
        for (JsonElement l : test.getAsJsonArray("Levels")) {
            if (score >= l.getAsJsonObject().get("Min").getAsInt()) level = l.getAsJsonObject().get("Alias").getAsString();
        }
        JsonArray reports = arr(state(), "E360Reports");
        JsonObject report = new JsonObject();
        report.addProperty("Id", nextId(reports));
        report.addProperty("StoreId", r.integer("StoreId", 0));
        report.addProperty("UserId", r.integer("UserId", 0));
        report.add("Type", test.get("Type"));
        report.addProperty("Answer", r.str("Answer", ""));
        report.addProperty("Answer2", r.str("Answer2", ""));
        report.addProperty("Score", score);
        report.add("TypeLevelAlias", test.get("LevelAlias"));
        report.addProperty("ScoreLevelAlias", level);
        report.addProperty("CreationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        report.addProperty("IsCheckAllReport", false);
        report.add("Price", test.get("Price"));
        reports.add(report);
        JsonObject out = new JsonObject();
        out.add("Id", report.get("Id"));
        out.addProperty("ReturnUrl", baseUrl(report));
        out.add("Price", report.get("Price"));
        out.addProperty("IsCompleteReport", false);
        return ok(out);
    }

    static String baseUrl(JsonObject report) {
        return "http://127.0.0.1:18089/b/E360/Report?reportId=" + report.get("Id").getAsInt();
    }

    /** The user's reports of one test in the store, newest first. */
    private static JsonElement reports(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(state(), "E360Reports")) {
            JsonObject report = e.getAsJsonObject();
            if (report.get("StoreId").getAsString().equals(r.str("storeId", "")) && report.get("Type").getAsInt() == r.integer("type", 0)
                    && report.get("UserId").getAsInt() == r.integer("userId", 0)) {
                JsonObject out = copy(report);
                out.add("ReportId", report.get("Id"));
                out.addProperty("PictureUrl", "http://127.0.0.1:18089/e360/" + report.get("Type").getAsInt() + ".png");
                out.addProperty("H5BaseUrl", baseUrl(report));
                out.addProperty("H5AllUrl", "http://127.0.0.1:18089/b/E360/CompleteReport?reportId=" + report.get("Id").getAsInt()
                        + "&businessType=" + (9 + report.get("Type").getAsInt()));
                list.add(out);
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) newestFirst.add(list.get(i));
        return ok(newestFirst);
    }

    /** The page a report address opens: the test, the score and the result; the full report (once bought) adds every answer. */
    private static String reportPage(Request r, boolean full) {
        JsonObject report = find(arr(state(), "E360Reports"), "Id", r.str("reportId"));
        if (report == null) return null;
        if (full && !report.get("IsCheckAllReport").getAsBoolean()) return html("完整报告", "<p>该报告尚未购买</p>");
        JsonObject test = test(report.get("Type").getAsInt());
        StringBuilder body = new StringBuilder("<h1>" + test.get("Name").getAsString() + (full ? "完整报告" : "") + "</h1>");
        body.append("<p>得分：").append(report.get("Score").getAsInt()).append("</p>");
        body.append("<p>").append(report.get("TypeLevelAlias").getAsString()).append("：").append(report.get("ScoreLevelAlias").getAsString()).append("</p>");
        for (String side : full ? new String[]{"Answer", "Answer2"} : new String[0]) {
            if (report.get(side).getAsString().isEmpty()) continue;
            if (test.get("Type").getAsInt() == 6) body.append("<h2>").append(side.equals("Answer") ? "母亲方面" : "父亲方面").append("</h2>");
            body.append("<ol>");
            for (JsonElement a : new JsonParser().parse("[" + report.get(side).getAsString() + "]").getAsJsonArray()) {
                JsonObject q = find(test.getAsJsonArray("Questions"), "Id", a.getAsJsonObject().get("QuestionId").getAsString());
                JsonObject given = find(q.getAsJsonArray("QuestionAnswers"), "Score", a.getAsJsonObject().get("Score").getAsString());
                body.append("<li>").append(q.get("Title").getAsString()).append("：").append(given.get("Answer").getAsString()).append("</li>");
            }
            body.append("</ol>");
        }
        return html(test.get("Name").getAsString(), body.toString());
    }

    private static JsonElement questionnaireList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(state(), "Questionnaires")) {
            if (e.getAsJsonObject().get("StoreId").getAsString().equals(r.str("Id", ""))) {
                JsonObject q = copy(e.getAsJsonObject());
                q.remove("Questions");
                list.add(q);
            }
        }
        return ok(list);
    }

    private static JsonElement questionnaire(Request r) {
        JsonObject q = find(arr(state(), "Questionnaires"), "Id", r.str("QuestionnaireId"));
        return q == null ? fail("问卷不存在") : ok(q);
    }

    /** AnswerList is "questionId=itemId,..."; every question must be answered with one of its items. */
    private static JsonElement saveQuestionnaire(Request r) {
        JsonObject q = find(arr(state(), "Questionnaires"), "Id", r.str("QuestionnaireId"));
        if (q == null) return fail("问卷不存在");
        if (find(AccountApi.students(), "Id", r.str("StudentId")) == null) return fail("用户不存在");
        JsonObject answers = new JsonObject();
        int score = 0;
        for (String pair : r.str("AnswerList", "").split(",")) {
            String[] qa = pair.trim().split("=");
            JsonObject question = qa.length == 2 ? find(q.getAsJsonArray("Questions"), "QuestionId", qa[0]) : null;
            JsonObject item = question == null ? null : find(question.getAsJsonArray("QuestionItems"), "Id", qa[1]);
            if (item == null) return fail("答案有误");
            answers.addProperty(qa[0].trim(), item.get("Id").getAsInt());
            score += item.get("Score").getAsInt();
        }
        if (answers.entrySet().size() != q.getAsJsonArray("Questions").size()) return fail("请完成所有题目");
        JsonArray saved = arr(state(), "QuestionnaireAnswers");
        JsonObject record = new JsonObject();
        record.addProperty("Id", nextId(saved));
        record.addProperty("StudentId", r.integer("StudentId", 0));
        record.addProperty("QuestionnaireId", q.get("Id").getAsInt());
        record.addProperty("ConsumptionTime", r.integer("ConsumptionTime", 0));
        record.add("Answers", answers);
        record.addProperty("Score", score);
        saved.add(record);
        return message(1, "保存成功");
    }
}
