package backend;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Editing signed documents: a stored contract's document as the edit screens load it. The edits
 * go to each flow's submit with is_update "1", where the document is replaced and its PDF remade
 * (Sign.document).
 */
class Edit extends Module {
    /** The years the cd edit screens pick from and turn back into "1".."3" (subyear). */
    private static final List<String> CD_YEARS = Arrays.asList("一年", "二年", "三年", "四年", "五年");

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
        if (Arrays.asList("5", "6", "7", "8").contains(contract.get("type_id").getAsString())) {
            hp(contract, result);
        }
        if ("9".equals(contract.get("type_id").getAsString())) {
            Cm.edited(this, contract, subType, result);
        }
        if (contract.has("type_id") && "4".equals(contract.get("type_id").getAsString())) {
            cd(result);
        }
        return Api.result("20011", "result", result);
    }

    /**
     * What the HP family's edit screens (types "5" to "8") read besides: the project's fields (the
     * app names the project by its project_id), state_for_advance_payment_of_q1 (SH keeps it as
     * state_for_payment_of_q1), and the years as indexes into the project's year lists. Their flows
     * send a year as index + 1, or (JH's rights) as the picked text; a rights confirmation that sent
     * none (LA, SH) has the resolution's. A list the project does not offer (its row is hidden) is
     * the app's own picker list, longtimearray, so that the index is in range.
     */
    private void hp(JsonObject contract, JsonObject result) {
        for (JsonElement element : data.getAsJsonArray("projects")) {
            JsonObject project = element.getAsJsonObject();
            String projectNo = contract.get("project_no").getAsString();
            if (projectNo.equals(project.get("project_no").getAsString()) || projectNo.equals(project.get("project_id").getAsString())) {
                for (String key : project.keySet()) {
                    if (!result.has(key) || result.get(key).isJsonArray() && result.getAsJsonArray(key).size() == 0) {
                        result.add(key, project.get(key));
                    }
                }
            }
        }
        if (!result.has("state_for_advance_payment_of_q1") && result.has("state_for_payment_of_q1")) {
            result.add("state_for_advance_payment_of_q1", result.get("state_for_payment_of_q1"));
        }
        JsonObject resolution = contract.getAsJsonObject("documents").getAsJsonObject("3");
        for (String year : new String[]{"project_contract_year", "project_cus_year"}) {
            JsonElement value = result.has(year) ? result.get(year) : resolution == null ? null : resolution.get(year);
            String text = value == null ? "" : value.getAsString().trim();
            JsonArray offered = result.has(year + "_t") ? result.getAsJsonArray(year + "_t") : new JsonArray();
            if (offered.size() == 0) {
                offered = new JsonArray();
                for (String picked : new String[]{"一年", "二年", "三年"}) {
                    offered.add(picked);
                }
                result.add(year + "_t", offered);
            }
            int index = text.matches("\\d+") ? Integer.parseInt(text) - 1 : offered.asList().indexOf(value);
            result.addProperty(year, String.valueOf(Math.max(0, index)));
        }
    }

    /**
     * A cd document as its edit screens read it: the years (kept as their number, see Cd) as the
     * index into the texts of the screens' year picker, and the rights' partnership (partner_*)
     * as company_name too.
     */
    private static void cd(JsonObject result) {
        JsonArray titles = new JsonArray();
        CD_YEARS.forEach(titles::add);
        for (String year : new String[]{"project_contract_year", "project_cus_year"}) {
            result.add(year + "_t", titles);
            if (result.has(year) && result.get(year).getAsString().matches("[1-5]")) {
                result.addProperty(year, String.valueOf(Integer.parseInt(result.get(year).getAsString()) - 1));
            }
        }
        if (!result.has("company_name") && result.has("partner_name")) {
            result.add("company_name", result.get("partner_name"));
        }
    }
}
