// Stand-in for the app's API server: accounts (login, register, SMS codes, card binding, profile),
// store configuration, the province list and the student's followed colleges/majors and expert reserves.
package com.talsavel.youzy.jg01.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.talsavel.youzy.jg01.server.StandInServer.*;

final class AccountApi {
    private AccountApi() {
    }

    static void register(StandInServer server) {
        server.post(B, "Students/UserLogin", AccountApi::login);
        server.post(B, "Students/Account/IsExistMobile", AccountApi::isExistMobile);
        server.post(B, "Students/Notification/AuthCode", AccountApi::authCode);
        server.post(B, "Students/Registration", AccountApi::registration);
        server.post(B, "Students/Notification/NewPassword", AccountApi::newPassword);
        server.post(B, "Students/BindMobile", AccountApi::bindMobile);
        server.post(B, "Students/portrait/updatebd", AccountApi::updatebd);
        server.post(B, "Stores/AppConfig", AccountApi::appConfig);
        server.get(C, "common/areas/getProvinces", r -> ok(arr(state(), "Provinces")));
        server.post(B, "Students/ConcernedCollege/Query", r -> studentList(r, "ConcernedColleges"));
        server.post(B, "Students/ConcernedMajor/Query", r -> studentList(r, "ConcernedMajors"));
        server.post(B, "Stores/ExpertReserves/QueryStudentList", r -> studentList(r, "ExpertReserves"));
    }

    static JsonArray students() {
        return arr(state(), "Students");
    }

    /** The student record as the app's UserInfoDto, without the password. */
    static JsonObject publicStudent(JsonObject student) {
        JsonObject copy = copy(student);
        copy.remove("Password");
        return copy;
    }

    private static JsonElement login(Request r) {
        String username = r.str("Username", ""), password = r.str("Password", "");
        JsonObject student = find(students(), "Mobile", username);
        if (student != null && password.equals(student.get("Password").getAsString())) {
            JsonObject model = new JsonObject();
            model.addProperty("LoginType", "1");
            model.add("Student", publicStudent(student));
            return ok(model);
        }
        JsonObject card = find(arr(state(), "Cards"), "CardNo", username);
        if (card != null && !card.get("Bound").getAsBoolean() && password.equals(card.get("CardPass").getAsString())) {
            JsonObject model = new JsonObject();
            model.addProperty("LoginType", card.get("Status").getAsString());
            model.add("Student", null);
            return ok(model);
        }
        return fail("用户名或密码错误");
    }

    private static JsonElement isExistMobile(Request r) {
        JsonObject result = new JsonObject();
        result.addProperty("IsExist", find(students(), "Mobile", r.str("Mobile")) != null);
        return ok(result);
    }

    private static void send(String mobile, String kind, String code, String text) {
        JsonObject sms = new JsonObject();
        sms.addProperty("Kind", kind);
        sms.addProperty("Code", code);
        sms.addProperty("Text", text);
        sms.addProperty("Used", false);
        obj(state(), "Outbox").add(mobile, sms);
    }

    /** Whether code is the last, unused verification code sent to mobile; uses it up if so. */
    private static boolean takeCode(String mobile, String code) {
        JsonObject sms = mobile == null ? null : obj(state(), "Outbox").getAsJsonObject(mobile);
        if (sms == null || !"AuthCode".equals(sms.get("Kind").getAsString()) || sms.get("Used").getAsBoolean()
                || !sms.get("Code").getAsString().equals(code == null ? "" : code.trim())) {
            return false;
        }
        sms.addProperty("Used", true);
        return true;
    }

    private static JsonElement authCode(Request r) {
        String mobile = r.str("Mobile", "").trim();
        if (!mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
        String code = sixDigits();
        send(mobile, "AuthCode", code, "您的验证码是" + code + "，请勿告诉他人。");
        return message(1, "验证码已发送");
    }

    private static JsonObject newStudent(String mobile, String password, String realName, int storeId) {
        JsonObject s = new JsonObject();
        s.addProperty("Id", Math.max(nextId(students()), 1001));
        s.addProperty("Username", mobile);
        s.addProperty("Mobile", mobile);
        s.addProperty("Password", password);
        s.addProperty("RealName", realName);
        s.addProperty("Sex", 1);
        s.addProperty("StoreId", storeId);
        for (String empty : new String[]{"GKAProvince", "GKACity", "GKACounty", "GKASchool", "Province", "City",
                "County", "ProvinceName", "CityName", "CountyName", "CourseType", "Grade"}) {
            s.addProperty(empty, "");
        }
        s.addProperty("IsValidMobile", true);
        s.addProperty("IsVip", false);
        s.addProperty("IsMember", false);
        s.addProperty("IsBManager", false);
        students().add(s);
        return s;
    }

    private static JsonElement registration(Request r) {
        String mobile = r.str("Mobile", "").trim(), password = r.str("Password", "");
        if (!mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
        if (find(students(), "Mobile", mobile) != null) return fail("该手机号已注册");
        if (!takeCode(mobile, r.str("MobileAuthCode"))) return fail("验证码错误");
        JsonObject s = newStudent(mobile, password, r.str("RealName", ""), r.integer("StoreId", 1));
        s.addProperty("DeviceSource", r.str("Source", ""));
        return ok(publicStudent(s));
    }

    private static JsonElement newPassword(Request r) {
        String mobile = r.str("Mobile", "").trim();
        JsonObject student = find(students(), "Mobile", mobile);
        if (student == null) return fail("账号不存在");
        String password = sixDigits();
        student.addProperty("Password", password);
        send(mobile, "NewPassword", password, "您的新密码是" + password + "，请登录后及时修改。");
        return message(1, "新密码已发送");
    }

    private static JsonElement bindMobile(Request r) {
        String mobile = r.str("Mobile", "").trim(), password = r.str("NewPassword", "");
        JsonObject card = find(arr(state(), "Cards"), "CardNo", r.str("CardNo"));
        if (card == null || card.get("Bound").getAsBoolean()
                || !card.get("CardPass").getAsString().equals(r.str("CardPass"))) {
            return fail("卡号或密码错误");
        }
        if (!mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
        if (!takeCode(mobile, r.str("Code"))) return fail("验证码错误");
        JsonObject s = find(students(), "Mobile", mobile);
        if (s == null) s = newStudent(mobile, password, "", r.integer("StoreId", 1));
        s.addProperty("Password", password);
        card.addProperty("Bound", true);
        card.addProperty("StudentId", s.get("Id").getAsInt());
        return ok(publicStudent(s));
    }

    private static JsonElement updatebd(Request r) {
        JsonObject s = find(students(), "Id", r.str("Id"));
        if (s == null) return fail("学生不存在");
        String provinceId = r.str("Province", r.str("GKAProvince", "")), cityId = r.str("City", "");
        JsonObject province = find(arr(state(), "Provinces"), "Id", provinceId);
        JsonObject city = province == null ? null : find(province.getAsJsonArray("City"), "Id", cityId);
        if (province == null || city == null) return fail("省份或城市不存在");
        s.addProperty("Province", provinceId);
        s.addProperty("City", cityId);
        s.addProperty("GKAProvince", r.str("GKAProvince", provinceId));
        s.addProperty("GKACity", cityId);
        s.addProperty("ProvinceName", province.get("Name").getAsString());
        s.addProperty("CityName", city.get("Name").getAsString());
        s.addProperty("GKASchool", r.str("GKASchool", ""));
        s.addProperty("RealName", r.str("RealName", ""));
        s.addProperty("Sex", r.integer("Sex", 1));
        s.addProperty("CourseType", r.str("CourseType", ""));
        s.addProperty("Grade", r.str("Grade", ""));
        return message(1, "成功");
    }

    private static JsonElement appConfig(Request r) {
        JsonObject store = find(arr(state(), "Stores"), "StoreId", r.str("StoreId"));
        if (store == null) return fail("机构不存在");
        JsonObject config = copy(store);
        StringBuilder names = new StringBuilder();
        for (String id : config.get("ProvinceIds").getAsString().split(",")) {
            JsonObject p = find(arr(state(), "Provinces"), "Id", id);
            if (p != null) names.append(names.length() == 0 ? "" : ",").append(p.get("Name").getAsString());
        }
        config.addProperty("Provinces", names.toString());
        return ok(config);
    }

    /** A page of the student's list state[name][StudentId]. */
    private static JsonElement studentList(Request r, String name) {
        String studentId = r.str("StudentId");
        if (find(students(), "Id", studentId) == null) return fail("学生不存在");
        JsonObject lists = obj(state(), name);
        JsonArray all = lists.has(studentId.trim()) ? lists.getAsJsonArray(studentId.trim()) : new JsonArray();
        return ok(page(all, r.integer("PageIndex", 1), r.integer("PageSize", 20)));
    }
}
