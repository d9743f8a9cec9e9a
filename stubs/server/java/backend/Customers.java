/*
 * Serves the customer-file and SMS-template endpoints from the shared JSON data: handle sends each
 * endpoint to a method that reads or edits the "customers" array, where each entry belongs to one
 * salesman by saleman_no and is found by rlssp_id. upload adds a customer only when no rlssp_id is
 * sent and none of the salesman's customers has the trimmed phone, and it rewrites every text
 * field on each save. One counter, nextId, numbers both new customers and new bank cards (the
 * cards with a "B" prefix), so the two share one sequence that starts again at 1 for each new
 * instance. detail answers the stored fields laid over a deep copy of customer_form. Each
 * customer's "templates" maps a template name to "1" or "0": templates reads it against data
 * sms_templates, and editTemplates writes only the switches that change, answering 20007 when none
 * do.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * My customers, customer files, SMS templates. Each salesman's customers are kept in data
 * "customers" (one object each: its saleman_no, rlssp_id, the file's fields, its "bank" cards and
 * its template switches "templates"); the form lists come from data "customer_form", the SMS
 * templates from data "sms_templates", and uploaded images are answered as URLs under data
 * "image_base".
 */
class Customers extends Module {
    /** The file's text fields, as the upload sends them and the detail answers them. */
    private static final String[] FIELDS = {"cus_name", "cus_telephone", "idcard_type", "cus_idcard",
            "idcard_address", "idcard_front", "idcard_back", "cus_area", "cus_address", "emergency_name",
            "emergency_ID_type", "emergency_ID", "hobby", "birthday", "age", "wechat", "sex", "qq", "email",
            "education", "speciality"};
    /** Fields that hold a list index: an int on the server, 0 when none was chosen. */
    private static final String[] INDEXES = {"idcard_type", "education"};
    private static final String[] BANK_FIELDS = {"bank_title", "bank_no", "bank_name", "bank_front", "bank_back"};

    private int nextId = 1;

    @Override
    JsonElement handle(String endpoint, Request request) {
        switch (endpoint) {
            case "contractv2/my_client_list":
                return list(request);
            case "contractv2/del_relationship_info":
                return delete(request);
            case "contractv2/my_customer_add":
                return Api.result("20000", "result", data.get("customer_form"));
            case "contractv2/my_client_detail":
                return detail(request);
            case "contractv2/my_customer_upload":
                return upload(request);
            case "contractv2/upload_img":
                return uploadImage(request);
            case "contractv2/del_bank_info":
                return deleteBank(request);
            case "Interf/customer_msg":
                return smsCustomers(request);
            case "Interf/msg_customized":
                return templates(request);
            case "Interf/customized_edit":
                return editTemplates(request);
            default:
                return null;
        }
    }

    private JsonArray customers() {
        return data.getAsJsonArray("customers");
    }

    /** The salesman's customer with this rlssp_id, or null. */
    private JsonObject customer(String salesmanNo, String rlsspId) {
        return customer(salesmanNo, "rlssp_id", rlsspId);
    }

    /** The salesman's customer whose field is value, or null. */
    private JsonObject customer(String salesmanNo, String field, String value) {
        for (JsonElement element : customers()) {
            JsonObject customer = element.getAsJsonObject();
            if (customer.get("saleman_no").getAsString().equals(salesmanNo)
                    && customer.get(field).getAsString().equals(value)) {
                return customer;
            }
        }
        return null;
    }

    private JsonElement list(Request request) {
        String salesmanNo = salesmanNo(request);
        if (salesmanNo == null) {
            return Api.error("10001", "业务员信息不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : customers()) {
            JsonObject customer = element.getAsJsonObject();
            if (customer.get("saleman_no").getAsString().equals(salesmanNo)) {
                JsonObject row = new JsonObject();
                row.add("rlssp_id", customer.get("rlssp_id"));
                row.add("cus_name", customer.get("cus_name"));
                row.add("cus_telephone", customer.get("cus_telephone"));
                list.add(row);
            }
        }
        return Api.result("20000", "result", list);
    }

    private JsonElement delete(Request request) {
        JsonObject customer = customer(salesmanNo(request), request.get("rlssp_id"));
        if (customer == null) {
            return Api.error("10008", "客户不存在");
        }
        customers().remove(customer);
        return Api.message("20011", "删除成功");
    }

    private JsonElement detail(Request request) {
        String salesmanNo = Api.empty(request.get("saleman")) ? salesmanNo(request) : request.get("saleman");
        JsonObject customer = customer(salesmanNo, request.get("rlssp_id"));
        if (customer == null) {
            return Api.error("10008", "客户不存在");
        }
        JsonObject result = data.getAsJsonObject("customer_form").deepCopy();
        for (String field : FIELDS) {
            result.add(field, customer.get(field));
        }
        result.add("bank", customer.get("bank").deepCopy());
        return Api.result("20000", "result", result);
    }

    /**
     * Adds the file, or replaces the fields of the one named by rlssp_id (or, without it, of the one
     * with this phone); bank_info, when sent, is the whole card list.
     */
    private JsonElement upload(Request request) {
        JsonObject salesman = salesman(request);
        if (salesman == null) {
            return Api.error("10001", "业务员信息不存在");
        }
        String salesmanNo = salesman.get("saleman_no").getAsString();
        if (Api.empty(request.get("cus_name")) || Api.empty(request.get("cus_telephone"))) {
            return Api.error("10001", "请填写客户姓名和联系电话");
        }
        JsonObject customer = Api.empty(request.get("rlssp_id"))
                ? customer(salesmanNo, "cus_telephone", request.get("cus_telephone").trim()) : customer(salesmanNo, request.get("rlssp_id"));
        if (customer == null && Api.empty(request.get("rlssp_id"))) {
            customer = new JsonObject();
            customer.addProperty("saleman_no", salesmanNo);
            customer.addProperty("rlssp_id", String.valueOf(nextId++));
            customer.add("bank", new JsonArray());
            customer.add("templates", new JsonObject());
            customers().add(customer);
        } else if (customer == null) {
            return Api.error("10008", "客户不存在");
        }
        for (String field : FIELDS) {
            String value = request.get(field);
            customer.addProperty(field, value == null ? "" : value.trim());
        }
        for (String field : INDEXES) {
            if (!customer.get(field).getAsString().matches("\\d+")) {
                customer.addProperty(field, "0");
            }
        }
        if (!Api.empty(request.get("bank_info"))) {
            JsonArray banks = new JsonArray();
            for (JsonElement element : JsonParser.parseString(request.get("bank_info")).getAsJsonArray()) {
                JsonObject sent = element.getAsJsonObject();
                JsonObject bank = new JsonObject();
                String id = sent.has("bank_id") ? sent.get("bank_id").getAsString() : "";
                bank.addProperty("bank_id", id.isEmpty() ? "B" + nextId++ : id);
                for (String field : BANK_FIELDS) {
                    bank.addProperty(field, sent.has(field) ? sent.get(field).getAsString() : "");
                }
                banks.add(bank);
            }
            customer.add("bank", banks);
        }
        return Api.message("20000", "保存成功");
    }

    private JsonElement uploadImage(Request request) {
        if (request.files("upload_img").isEmpty()) {
            return Api.error("10001", "请选择图片");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "20000");
        answer.addProperty("result", data.get("image_base").getAsString() + request.files("upload_img").get(0));
        return answer;
    }

    private JsonElement deleteBank(Request request) {
        String salesmanNo = salesmanNo(request);
        for (JsonElement element : customers()) {
            JsonObject customer = element.getAsJsonObject();
            if (!customer.get("saleman_no").getAsString().equals(salesmanNo)) {
                continue;
            }
            JsonArray banks = customer.getAsJsonArray("bank");
            for (JsonElement bank : banks) {
                if (bank.getAsJsonObject().get("bank_id").getAsString().equals(request.get("bank_id"))) {
                    banks.remove(bank);
                    return Api.message("20011", "删除成功");
                }
            }
        }
        return Api.error("10008", "银行卡不存在");
    }

    /** The customers whose templates can be set; state "1" when any template is on. */
    private JsonElement smsCustomers(Request request) {
        String salesmanNo = salesmanNo(request);
        JsonArray list = new JsonArray();
        for (JsonElement element : customers()) {
            JsonObject customer = element.getAsJsonObject();
            if (customer.get("saleman_no").getAsString().equals(salesmanNo)) {
                JsonObject row = new JsonObject();
                row.add("scr_rlssp_cus_name", customer.get("cus_name"));
                row.add("scr_rlssp_customer_no", customer.get("rlssp_id"));
                String state = "0";
                for (Map.Entry<String, JsonElement> on : customer.getAsJsonObject("templates").entrySet()) {
                    state = "1".equals(on.getValue().getAsString()) ? "1" : state;
                }
                row.addProperty("state", state);
                list.add(row);
            }
        }
        return Api.result("20011", "msg", list);
    }

    private JsonElement templates(Request request) {
        JsonObject customer = customer(salesmanNo(request), request.get("rlssp_id"));
        if (customer == null) {
            return Api.error("10008", "客户不存在");
        }
        JsonObject info = new JsonObject();
        info.add("scr_rlssp_cus_name", customer.get("cus_name"));
        info.add("scr_rlssp_cus_tel", customer.get("cus_telephone"));
        info.addProperty("scr_rlssp_cus_sex", customer.get("sex").getAsString().matches("[12]") ? customer.get("sex").getAsString() : "0");
        JsonObject switches = customer.getAsJsonObject("templates");
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("sms_templates")) {
            JsonObject template = element.getAsJsonObject().deepCopy();
            String name = template.get("stmp_name").getAsString();
            template.addProperty("check", switches.has(name) ? switches.get(name).getAsString() : "0");
            list.add(template);
        }
        JsonObject msg = new JsonObject();
        msg.add("personal_info", info);
        msg.add("msg_tmp", list);
        return Api.result("20011", "msg", msg);
    }

    private JsonElement editTemplates(Request request) {
        JsonObject customer = customer(salesmanNo(request), request.get("scr_rlssp_customer_no"));
        if (customer == null) {
            return Api.error("10008", "客户不存在");
        }
        JsonObject switches = customer.getAsJsonObject("templates");
        boolean changed = false;
        for (JsonElement element : JsonParser.parseString(request.get("msg_tmp")).getAsJsonArray()) {
            JsonObject template = element.getAsJsonObject();
            String name = template.get("stmp_name").getAsString();
            String check = "1".equals(template.has("check") ? template.get("check").getAsString() : "") ? "1" : "0";
            String old = switches.has(name) ? switches.get(name).getAsString() : "0";
            if (!old.equals(check)) {
                switches.addProperty(name, check);
                changed = true;
            }
        }
        return changed ? Api.message("20006", "修改成功") : Api.error("20007", "无修改");
    }
}
