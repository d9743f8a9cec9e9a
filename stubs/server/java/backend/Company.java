package backend;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The company menu's own document screens (activity/ GeneralAgree, LimitAgree, GeneralResult,
 * LimitResult, PowerSure, SendPromise): the partnerships to pick from, the documents they submit and
 * the promise letters they send by SMS.
 *
 * A document is kept in the shared contract store through Sign.document, under the contract the form
 * names (uniq_key or contract_no), else under a new contract per customer (Sign.open), as these
 * screens are opened from the menu with none. The store numbers a contract's documents 1..5
 * (promise, agreement, resolution, rights, authorization); these endpoints' own numbers and
 * customer field names are translated to it.
 */
class Company extends Module {
    /** These screens' customer field names (CusTomerInfo, CusTomerInfo2) as the contract store names them. */
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put("cus_idcard", "cus_id_card");
        NAMES.put("customer_name", "cus_name");
        NAMES.put("customer_tel_phone", "cus_phone");
        NAMES.put("customer_certificate_id", "cus_id_card");
        NAMES.put("customer_account", "cus_account");
        NAMES.put("customer_account_bank", "cus_account_bank");
    }

    @Override
    JsonElement handle(String endpoint, Request request) {
        switch (endpoint) {
            case "zput/submit_con_data_4in1": // the general agreement (Sign answers the BJ flow's)
                return document(request, "2", "20013");
            case "zput/submit_contract_info": // sub_type "1" the rights confirmation, "3" the limited agreement
                String subType = request.get("sub_type");
                return document(request, "1".equals(subType) ? "4" : "3".equals(subType) ? "2" : null, "20013");
            case "Hdqz/req_ordinary_resolution":
                request.form.put("con_type", "1");
                return document(request, "3", "20011");
            case "Hdqz/req_co_resolution":
                request.form.put("con_type", "2");
                return document(request, "3", "20011");
            case "zput/send_massege":
                return send(request);
            default:
                return null;
        }
    }

    /**
     * Keeps document subType of each customer of the form's customer_info (or customer_data) and
     * answers code with msg; the project is the one the form picked (pro_name = project_no, or
     * project_id).
     */
    private JsonObject document(Request request, String subType, String code) {
        if (subType == null) {
            return Api.error("10001", "未知的文书类型");
        }
        String list = request.form.containsKey("customer_data") ? "customer_data" : "customer_info";
        if (Api.empty(request.get(list))) {
            return Api.error("10001", "请完善客户信息");
        }
        JsonObject project = record("projects", "project_no", request.get("pro_name"));
        project = project != null ? project : record("projects", "project_id", request.get("project_id"));
        if (project != null) {
            request.form.put("project_no", text(project, "project_no"));
        }
        String key = Api.empty(request.get("uniq_key")) ? request.get("contract_no") : request.get("uniq_key");
        JsonObject named = Sign.find(this, key);
        if (named == null && !Api.empty(key)) {
            return Api.error("10031", "未找到合同" + key);
        }
        long now = System.currentTimeMillis() / 1000;
        JsonArray customers = new JsonArray();
        for (JsonElement element : JsonParser.parseString(request.get(list)).getAsJsonArray()) {
            JsonObject customer = new JsonObject();
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                customer.add(NAMES.getOrDefault(field.getKey(), field.getKey()), field.getValue());
            }
            customer.add("uniq_key", (named != null ? named : Sign.open(this, request, "", now)).get("uniq_key"));
            customers.add(customer);
        }
        request.form.remove("customer_data");
        request.form.put("customer_info", customers.toString());
        request.form.put("sub_type", subType);
        Sign.document(this, request, "");
        return Api.message(code, "提交成功");
    }

    /**
     * Sends the promise letter to each {name, phone} of mobile_arr. The SMS gateway is not here: each
     * message goes to the log. A phone that is no mobile number is not sent to; those come back in
     * error_arr.
     */
    private JsonObject send(Request request) {
        if (Api.empty(request.get("mobile_arr"))) {
            return Api.error("10001", "请添加客户电话");
        }
        String letter = ("2".equals(request.get("con_type")) ? "有限" : "普通") + "合伙人承诺书";
        JsonArray failed = new JsonArray();
        for (JsonElement element : JsonParser.parseString(request.get("mobile_arr")).getAsJsonArray()) {
            JsonObject to = element.getAsJsonObject();
            String phone = to.has("phone") ? to.get("phone").getAsString() : "";
            String name = to.has("name") ? to.get("name").getAsString() : "";
            if (phone.matches("1\\d{10}")) {
                log("SMS to " + phone + ": " + name + "您好，请查收并签署您的" + letter + "。");
            } else {
                failed.add(to);
            }
        }
        if (failed.size() == 0) {
            return Api.message("20013", "发送成功");
        }
        JsonObject answer = Api.error("10032", "以下客户的手机号有误，未发送");
        answer.add("error_arr", failed);
        return answer;
    }
}
