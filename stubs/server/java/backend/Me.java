/*
 * Answers the salesman's account endpoints: user info, phone binding, phone change and password
 * change, each on the salesman found from the request (none gives errcode "10008"); each change
 * first checks the old values or the SMS code, and only then writes to the salesman record in
 * data. The service staff are the "customer_service" rows whose company_id matches the salesman's.
 * The function page and the update package are stored on their first request, and their paths are
 * kept in the two fields for later calls. The update package is served at the endpoint named by
 * the version record's version_url.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/** Profile, security, about, service staff. */
class Me extends Module {
    /** Stored paths of the function page and of the update package, made on first request. */
    private String listbox;
    private String update;

    @Override
    JsonElement handle(String endpoint, Request request) {
        switch (endpoint) {
            case "Interf/listbox":
                return new JsonPrimitive(listbox());
            case "Interf/test_find_customer_service":
                return serviceStaff(request);
            case "Interf/user_info":
            case "Interf/phone_bind":
            case "Interf/phone_update":
            case "Interf/edit_pwd":
                JsonObject salesman = salesman(request);
                if (salesman == null) {
                    return Api.error("10008", "用户不存在");
                }
                return endpoint.equals("Interf/user_info") ? userInfo(salesman)
                        : endpoint.equals("Interf/phone_bind") ? bindPhone(salesman, request)
                        : endpoint.equals("Interf/phone_update") ? changePhone(salesman, request)
                        : changePassword(salesman, request);
            default:
                // The version record's version_url (init_version names it) serves the update package.
                return endpoint.equals(version().get("version_url").getAsString()) ? new JsonPrimitive(update()) : null;
        }
    }

    private JsonObject userInfo(JsonObject salesman) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"saleman_tel", "company_id", "company_name", "saleman_no", "saleman_name"}) {
            info.add(key, salesman.get(key));
        }
        info.addProperty("saleman_verification", verified(salesman) ? "1" : "0");
        return Api.result("20010", "msg", info);
    }

    private static boolean verified(JsonObject salesman) {
        return salesman.has("saleman_verification") && "1".equals(salesman.get("saleman_verification").getAsString());
    }

    /** The salesman's own phone is bound (verified) with the code sent to it. */
    private JsonObject bindPhone(JsonObject salesman, Request request) {
        if (!smsCode(salesman.get("saleman_tel").getAsString(), "crminterface/Interf/phone_bind", request.get("code"))) {
            return Api.error("10004", "验证码错误");
        }
        salesman.addProperty("saleman_verification", "1");
        return Api.message("20006", "绑定成功");
    }

    private JsonObject changePhone(JsonObject salesman, Request request) {
        String mobile = request.get("mobile");
        if (!salesman.get("saleman_tel").getAsString().equals(request.get("saleman_tel"))) {
            return Api.error("10005", "原手机号不符");
        }
        if (!salesman.get("saleman_pwd").getAsString().equals(request.get("password"))) {
            return Api.error("10002", "密码错误");
        }
        if (!smsCode(mobile, "crminterface/Interf/phone_update", request.get("code"))) {
            return Api.error("10004", "验证码错误");
        }
        if (record("salesmen", "saleman_tel", mobile) != null) {
            return Api.error("10003", "该手机号已注册");
        }
        salesman.addProperty("saleman_tel", mobile);
        salesman.addProperty("saleman_verification", "1");
        return Api.message("20006", "手机号修改成功");
    }

    private JsonObject changePassword(JsonObject salesman, Request request) {
        if (!salesman.get("saleman_pwd").getAsString().equals(request.get("password"))) {
            return Api.error("10002", "原密码错误");
        }
        if (Api.empty(request.get("new_password")) || !request.get("new_password").equals(request.get("two_password"))) {
            return Api.error("10001", "两次输入的新密码不一致");
        }
        if (!smsCode(salesman.get("saleman_tel").getAsString(), "crminterface/Interf/edit_pwd", request.get("code"))) {
            return Api.error("10004", "验证码错误");
        }
        salesman.addProperty("saleman_pwd", request.get("new_password"));
        return Api.message("20006", "密码修改成功");
    }

    /** The service staff of the salesman's company, from data "customer_service". */
    private JsonObject serviceStaff(Request request) {
        JsonObject salesman = salesman(request);
        JsonArray staff = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("customer_service")) {
            JsonObject person = element.getAsJsonObject();
            if (salesman != null && person.get("company_id").equals(salesman.get("company_id"))) {
                JsonObject row = new JsonObject();
                row.add("account_name", person.get("account_name"));
                row.add("account_tel", person.get("account_tel"));
                staff.add(row);
            }
        }
        return staff.size() == 0 ? Api.error("10007", "暂无客服") : Api.result("20010", "msg", staff);
    }

    private JsonObject version() {
        return data.getAsJsonObject("version");
    }

    private String listbox() {
        if (listbox == null) {
            String page = "<html><head><meta charset=\"utf-8\"><title>功能介绍</title></head><body>"
                    + "<h3>功能介绍</h3><ul><li>项目选择: 选择项目并签署协议、决议和函件</li>"
                    + "<li>签署列表: 查看已签署的合同</li><li>信息收集: 录入客户资料</li>"
                    + "<li>个人中心: 个人信息、安全设置、客服和版本更新</li></ul></body></html>";
            listbox = store(page.getBytes(StandardCharsets.UTF_8), "html");
        }
        return listbox;
    }

    /**
     * The update package of the version record: no build of a newer app is here, so it is an
     * archive (as an APK is) holding the record's number and notes.
     */
    private String update() {
        if (update == null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("assets/version.txt"));
                zip.write((version().get("version_number").getAsString() + "\n"
                        + version().get("version_marks").getAsString()).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            update = store(bytes.toByteArray(), "apk");
        }
        return update;
    }
}
