package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The CM sign flow (project type "9"): zput/submit_new_con_data_5in1 keeps each document in the
 * Sign store; the resolution's answer adds the project's change values ("change_value" of the
 * project record: str_code, str_title, str_type, str_string/str_value and check_val, the index
 * shown), each showing the value the contract's rights confirmation sent, if one did.
 */
class Cm extends Module {
    @Override
    JsonElement handle(String endpoint, Request request) {
        if (!"zput/submit_new_con_data_5in1".equals(endpoint)) {
            return null;
        }
        JsonObject answer = Sign.submit(this, request, "9");
        JsonObject result = answer.getAsJsonObject("result");
        if (result != null && result.has("contract_no") && "3".equals(request.get("sub_type"))) {
            result.add("change_value", changeValues(this, Sign.find(this, result.get("contract_no").getAsString())));
        }
        return answer;
    }

    /**
     * The change values of the contract's project (none if it has none); where the contract's
     * rights confirmation sent a value for a code, a list shows it (check_val is the index of that
     * value in str_value) and any other type shows it as its one choice.
     */
    static JsonArray changeValues(Module module, JsonObject contract) {
        JsonArray values = new JsonArray();
        JsonObject sent = new JsonObject();
        JsonObject rights = contract.getAsJsonObject("documents").getAsJsonObject("4");
        if (rights != null && rights.has("change_value")) {
            sent = JsonParser.parseString(rights.get("change_value").getAsString()).getAsJsonObject();
        }
        JsonObject project = module.record("projects", "project_no", text(contract, "project_no"));
        if (project != null && project.has("change_value")) {
            for (JsonElement template : project.getAsJsonArray("change_value")) {
                JsonObject value = template.getAsJsonObject().deepCopy();
                JsonElement chosen = sent.get(value.get("str_code").getAsString());
                if (chosen != null && "2".equals(value.get("str_type").getAsString())) {
                    JsonArray choices = value.getAsJsonArray("str_value");
                    for (int i = 0; i < choices.size(); i++) {
                        if (choices.get(i).equals(chosen)) {
                            value.addProperty("check_val", String.valueOf(i));
                        }
                    }
                } else if (chosen != null) {
                    JsonArray only = new JsonArray();
                    only.add(chosen);
                    value.add("str_string", only);
                    value.add("str_value", only.deepCopy());
                    value.addProperty("check_val", "0");
                }
                values.add(value);
            }
        }
        return values;
    }

    /**
     * A CM document as the CM edit screens read it (Edit's answer, result): the resolution's years
     * as the index into the project's lists (the CM screens send the index + 1); the rights
     * confirmation's change values; for the authorization, the contract's sub-company (whose review
     * companies the screen offers) and, as company1_name, the name of the review company chosen.
     */
    static void edited(Module module, JsonObject contract, String subType, JsonObject result) {
        JsonObject documents = contract.getAsJsonObject("documents");
        if ("3".equals(subType)) {
            for (String year : new String[]{"project_contract_year", "project_cus_year"}) {
                if (result.has(year) && result.get(year).getAsString().matches("[1-9]\\d*")) {
                    result.addProperty(year, String.valueOf(result.get(year).getAsInt() - 1));
                }
            }
        } else if ("4".equals(subType)) {
            result.add("change_value", changeValues(module, contract));
        } else if ("5".equals(subType)) {
            for (String sub : new String[]{"3", "4"}) {
                if (documents.has(sub) && documents.getAsJsonObject(sub).has("company1_id")) {
                    result.add("company1_id", documents.getAsJsonObject(sub).get("company1_id"));
                }
            }
            result.addProperty("company1_name", "");
            for (JsonElement company : module.data.getAsJsonArray("review_companies")) {
                if (result.has("aff_com_id") && company.getAsJsonObject().get("company_id").equals(result.get("aff_com_id"))) {
                    result.add("company1_name", company.getAsJsonObject().get("cd_company_name"));
                }
            }
        }
    }
}
