/*
 * Serves the app's account endpoints itself and passes every other path to the modules, all
 * reading and changing one shared JSON data set under the synchronized handle. Register appends a
 * salesman that login and the SMS checks then find by phone. Login issues a token tied to that
 * salesman, while a refresh issues one tied to no one. A code made by sendSms must be used up
 * through takeSmsCode before a password reset goes through.
 */
package backend;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The endpoints, keyed by path without host, "crminterface/" and ".html". Each answers with the
 * success code its caller in the app tests, or an errcode and errmsg. The endpoints it has no case
 * for go to the areas' modules in turn, unless the form carries an access_token never issued.
 */
class Api {
    final JsonObject data;
    final Backend backend;
    /** mobile + " " + purpose -> the SMS code last sent for it. */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Each access_token issued -> its salesman's saleman_no ("" for a token refresh). */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private final List<Module> modules = Arrays.asList(
            new Me(), new Customers(), new Records(), new Agreements(), new Sign(), new Cd(),
            new Hp(), new Cm(), new Company(), new Edit(), new Contracts(), new Projects());

    Api(JsonObject data, Backend backend) {
        this.data = data;
        this.backend = backend;
        for (Module module : modules) {
            module.attach(this);
        }
    }

    synchronized JsonElement handle(Request request) {
        Map<String, String> form = request.form;
        switch (request.endpoint) {
            case "Interf/init_version":
                return result("1", "msg", data.get("version"));
            case "Interf/create_access_token_inter":
                return refreshToken(form);
            case "login/login":
                return login(form);
            case "Interf/mobile":
                return sendSms(form);
            case "Interf/region_company":
                return companies(form);
            case "register/reg":
                return register(form);
            case "login/forget_pwd":
                return resetPassword(form);
            default:
                return modules(request);
        }
    }

    private JsonElement modules(Request request) {
        String token = request.get("access_token");
        if (!empty(token) && !tokens.containsKey(token)) {
            return error("10059", "access_token已过期");
        }
        for (Module module : modules) {
            JsonElement answer = module.handle(request.endpoint, request);
            if (answer != null) {
                return answer;
            }
        }
        return null;
    }

    /** The saleman_no the token was issued to, or null (unknown token, or one a refresh issued). */
    String tokenOwner(String token) {
        String no = token == null ? null : tokens.get(token);
        return empty(no) ? null : no;
    }

    private JsonObject refreshToken(Map<String, String> form) {
        if (!data.get("app_token").getAsString().equals(form.get("token"))) {
            return error("10006", "token无效");
        }
        return issueToken("");
    }

    private JsonObject login(Map<String, String> form) {
        JsonObject salesman = salesman(form.get("saleman_tel"));
        if (salesman == null || !salesman.get("saleman_pwd").getAsString().equals(form.get("saleman_pwd"))) {
            return error("10002", "手机号或密码错误");
        }
        JsonObject answer = issueToken(salesman.get("saleman_no").getAsString());
        answer.addProperty("code", "20001");
        answer.addProperty("msg", "登录成功");
        answer.add("saleman_no", salesman.get("saleman_no"));
        return answer;
    }

    /** The SMS gateway is not here: the code is kept for the check and written to the log. */
    private JsonObject sendSms(Map<String, String> form) {
        String mobile = form.get("mobile");
        String purpose = form.get("type");
        if (empty(mobile) || empty(purpose)) {
            return error("10001", "手机号不能为空");
        }
        boolean newPhone = purpose.endsWith("Interf/phone_update"); // the code goes to the new phone
        if (newPhone != (salesman(mobile) == null)) {
            return newPhone ? error("10003", "该手机号已注册") : error("10005", "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + " " + purpose, code);
        backend.log("SMS to " + mobile + " for " + purpose + ": " + code);
        return message("20013", "验证码已发送");
    }

    /** Whether code is the one last sent to mobile for purpose; a right code is used up. */
    boolean takeSmsCode(String mobile, String purpose, String code) {
        return code != null && smsCodes.remove(mobile + " " + purpose, code);
    }

    private JsonObject companies(Map<String, String> form) {
        String pid = form.get("pid");
        JsonArray list = new JsonArray();
        for (JsonElement company : data.getAsJsonArray("companies")) {
            if ("0".equals(pid) || company.getAsJsonObject().get("company_id").getAsString().equals(pid)) {
                list.add(company);
            }
        }
        return result("20010", "msg", list);
    }

    private JsonObject register(Map<String, String> form) {
        String[] required = {"saleman_name", "company_id", "company_name", "saleman_tel", "saleman_pwd"};
        for (String key : required) {
            if (empty(form.get(key))) {
                return error("10001", "请填写完整的注册信息");
            }
        }
        if (salesman(form.get("saleman_tel")) != null) {
            return error("10003", "该手机号已注册");
        }
        JsonObject salesman = new JsonObject();
        salesman.addProperty("saleman_no", String.format("S%04d", data.getAsJsonArray("salesmen").size() + 1));
        for (String key : required) {
            salesman.addProperty(key, form.get(key));
        }
        data.getAsJsonArray("salesmen").add(salesman);
        return message("20008", "注册成功");
    }

    private JsonObject resetPassword(Map<String, String> form) {
        String mobile = form.get("saleman_tel");
        JsonObject salesman = salesman(mobile);
        if (salesman == null) {
            return error("10005", "该手机号未注册");
        }
        if (empty(form.get("saleman_pwd"))) {
            return error("10001", "密码不能为空");
        }
        if (!takeSmsCode(mobile, "crminterface/login/forget_pwd", form.get("code"))) {
            return error("10004", "验证码错误");
        }
        salesman.addProperty("saleman_pwd", form.get("saleman_pwd"));
        return message("20006", "密码修改成功");
    }

    private JsonObject issueToken(String salesmanNo) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, salesmanNo);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        answer.addProperty("ack", Integer.toHexString(token.hashCode()));
        return answer;
    }

    private JsonObject salesman(String tel) {
        for (JsonElement salesman : data.getAsJsonArray("salesmen")) {
            if (salesman.getAsJsonObject().get("saleman_tel").getAsString().equals(tel)) {
                return salesman.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    static JsonObject result(String code, String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.add(key, value);
        return answer;
    }

    static JsonObject message(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    static JsonObject error(String errcode, String errmsg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", errcode);
        answer.addProperty("errcode", errcode);
        answer.addProperty("errmsg", errmsg);
        return answer;
    }
}
