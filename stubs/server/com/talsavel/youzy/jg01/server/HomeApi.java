// Stand-in for the app's API server: the home screen (store details, banners, latest news), the
// update check, the gaokao countdown, avatar upload and saving, the student's interest tags, the
// password change and the pages the banners link under /share/ (data in stubs/server/seed-home.json).
package com.talsavel.youzy.jg01.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.talsavel.youzy.jg01.server.StandInServer.*;

final class HomeApi {
    private HomeApi() {
    }

    static void register(StandInServer server) {
        server.post(B, "Stores/StoreInfo", HomeApi::storeInfo);
        server.post(B, "Stores/AppUpdate", HomeApi::appUpdate);
        server.post(B, "Common/CountDown", r -> ok(countDown(LocalDate.now())));
        server.post(B, "Common/Image/APPUpload", HomeApi::upload);
        server.post(B, "Students/SaveProfile", HomeApi::saveProfile);
        server.post(B, "Students/portrait/tag", HomeApi::tags);
        server.post(B, "Students/portrait/batchInsertTags", HomeApi::insertTags);
        server.post(B, "Students/ChangePassword", HomeApi::changePassword);
        for (JsonElement e : arr(state(), "SharePages")) {
            JsonObject page = e.getAsJsonObject();
            server.page(SHARE, page.get("Path").getAsString(), r -> html(page.get("Title").getAsString(),
                    "<h1>" + page.get("Title").getAsString() + "</h1>" + page.get("Content").getAsString()));
        }
    }

    /** The store's records of state[name] by Sort; without Content, at most max of them. */
    private static JsonArray ofStore(String name, String storeId, int max) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(state(), name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("StoreId").getAsString().equals(storeId)) list.add(o);
        }
        list.sort(Comparator.comparingInt(o -> o.get("Sort").getAsInt()));
        JsonArray out = new JsonArray();
        for (int i = 0; i < list.size() && i < max; i++) {
            JsonObject o = copy(list.get(i));
            o.remove("Content");
            out.add(o);
        }
        return out;
    }

    private static JsonElement storeInfo(Request r) {
        String storeId = r.str("StoreId", "").trim();
        JsonObject store = find(arr(state(), "StoreInfos"), "Id", storeId);
        if (store == null) return fail("机构不存在");
        JsonObject home = new JsonObject();
        home.add("StoreInfo", store);
        home.add("Banners", ofStore("Banners", storeId, 5));
        home.add("Informations", ofStore("Informations", storeId, 5));
        return ok(home);
    }

    private static JsonElement appUpdate(Request r) {
        JsonObject store = find(arr(state(), "Stores"), "StoreId", r.str("StoreId"));
        if (store == null) return fail("机构不存在");
        JsonObject update = new JsonObject();
        for (String key : new String[]{"LatestVersion", "UpdateVersions", "UpdateUrl"}) update.add(key, store.get(key));
        return ok(update);
    }

    /** Days from today to the next gaokao (state.GaoKaoDate "MM-dd"); empty on the exam days. */
    private static String countDown(LocalDate today) {
        String[] md = state().get("GaoKaoDate").getAsString().split("-");
        LocalDate exam = LocalDate.of(today.getYear(), Integer.parseInt(md[0]), Integer.parseInt(md[1]));
        if (!today.isBefore(exam) && today.isBefore(exam.plusDays(2))) return "";
        if (!today.isBefore(exam)) exam = exam.plusYears(1);
        return "距离" + exam.getYear() + "年高考还有" + ChronoUnit.DAYS.between(today, exam) + "天";
    }

    /** A multipart upload: keeps the file's name and size and answers its picture record. */
    private static JsonElement upload(Request r) {
        String body = r.json != null && r.json.isJsonPrimitive() ? r.json.getAsString() : "";
        Matcher m = Pattern.compile("filename=\"([^\"]+)\"\r\n[^\r\n]*\r\n\r\n").matcher(body);
        if (!m.find()) return fail("请选择图片");
        int end = body.indexOf("\r\n--", m.end());
        JsonArray pictures = arr(state(), "Pictures");
        JsonObject picture = new JsonObject();
        picture.addProperty("Id", nextId(pictures));
        picture.addProperty("FileName", m.group(1));
        picture.addProperty("Size", end < 0 ? 0 : end - m.end());
        picture.addProperty("Url", "http://127.0.0.1:18089/pictures/" + picture.get("Id").getAsInt() + "-" + m.group(1));
        pictures.add(picture);
        JsonObject result = new JsonObject();
        result.addProperty("PictureId", picture.get("Id").getAsInt());
        result.addProperty("PictureUrl", picture.get("Url").getAsString());
        JsonArray results = new JsonArray();
        results.add(result);
        return ok(results);
    }

    private static JsonElement saveProfile(Request r) {
        JsonObject student = find(AccountApi.students(), "Id", r.str("StudentId"));
        if (student == null) return fail("学生不存在");
        JsonObject picture = find(arr(state(), "Pictures"), "Id", r.str("PictureId"));
        if (picture == null || !picture.get("Url").getAsString().equals(r.str("PictureUrl"))) return fail("图片不存在");
        student.addProperty("PictureId", picture.get("Id").getAsInt());
        student.addProperty("PictureUrl", picture.get("Url").getAsString());
        return message(1, "成功");
    }

    private static JsonElement tags(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(state(), "Tags")) {
            if (e.getAsJsonObject().get("TagType").getAsInt() == r.integer("TagType", 0)) out.add(e);
        }
        return ok(out);
    }

    /** Saves the chosen tags: they replace the student's tags of the same types. */
    private static JsonElement insertTags(Request r) {
        if (r.json == null || !r.json.isJsonArray() || r.json.getAsJsonArray().size() == 0) return fail("请至少选择一项");
        JsonArray chosen = new JsonArray();
        String studentId = null;
        for (JsonElement e : r.json.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject tag = find(arr(state(), "Tags"), "Id", in.get("TagId").getAsString());
            if (tag == null || tag.get("TagType").getAsInt() != in.get("TagType").getAsInt()) return fail("标签不存在");
            studentId = in.get("StudentId").getAsString();
            chosen.add(copy(tag));
        }
        if (find(AccountApi.students(), "Id", studentId) == null) return fail("学生不存在");
        JsonArray kept = new JsonArray();
        for (JsonElement old : arr(obj(state(), "StudentTags"), studentId)) {
            if (find(chosen, "TagType", old.getAsJsonObject().get("TagType").getAsString()) == null) kept.add(old);
        }
        kept.addAll(chosen);
        obj(state(), "StudentTags").add(studentId, kept);
        return message(1, "保存成功");
    }

    private static JsonElement changePassword(Request r) {
        JsonObject student = find(AccountApi.students(), "Mobile", r.str("Mobile"));
        if (student == null) return fail("账号不存在");
        if (!student.get("Password").getAsString().equals(r.str("OldPassword"))) return fail("原密码错误");
        String password = r.str("NewPassword", "");
        if (password.trim().isEmpty()) return fail("新密码不能为空");
        student.addProperty("Password", password);
        return message(1, "密码修改成功");
    }
}
