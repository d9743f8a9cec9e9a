package backend;

import java.util.Collections;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Editing signed documents: a stored contract's document as the edit screens load it. The edits
 * go to each flow's submit with is_update "1", where the document is replaced and its PDF remade
 * (Sign.document).
 */
class Edit extends Module {
    @Override
    JsonElement handle(String endpoint, Request request) {
        switch (endpoint) {
            case "contractv2/init_con_info_class2":
                return document(request.get("uniq_key"), request.get("sub_type"));
            default:
                return null;
        }
    }

    /**
     * The document sub_type ("1".."5") of the contract uniq_key, code "20011", as Sign.result()
     * builds a flow's answer from that document alone: its form fields, the project's choices, the
     * chosen seals, the managing company, and (for the authorization) the customer's sign_date.
     * An unknown contract gets errcode "10031", a document never submitted "10007".
     */
    private JsonObject document(String uniqKey, String subType) {
        JsonObject contract = Sign.find(this, uniqKey);
        if (contract == null) {
            return Api.error("10031", "未找到该合同");
        }
        JsonObject document = contract.getAsJsonObject("documents").getAsJsonObject(Api.empty(subType) ? "" : subType);
        if (document == null || !document.has("customer_info")) {
            return Api.error("10007", "该文件尚未提交");
        }
        JsonObject alone = contract.deepCopy();
        JsonObject documents = new JsonObject();
        documents.add(subType, document);
        alone.add("documents", documents);
        JsonObject result = Sign.result(this, Collections.singletonList(alone));
        JsonElement signDate = document.getAsJsonObject("customer_info").get("sign_date");
        if (signDate != null) {
            result.add("sign_date", signDate);
        }
        if ("9".equals(contract.get("type_id").getAsString())) {
            Cm.edited(this, contract, subType, result);
        }
        return Api.result("20011", "result", result);
    }
}
