package backend;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The HP, JH, LA and SH sign flows (project types "5" to "8"): one submit for their five documents,
 * zput/submit_mbfp_con_data_5in1, kept in the Sign store under the project's type. The answer's
 * result (all steps but the authorization) also carries what the project's entry in data
 * "projects" gives its screens: the year titles, lists and locks, state_for_service_charge,
 * service_charge(_lock), state_for_advance_payment_of_q1 or (SH) state_for_payment_of_q1. The
 * form's project_no names the project by its project_no or, as the project list hands it to the
 * app, by its project_id.
 */
class Hp extends Module {
    @Override
    JsonElement handle(String endpoint, Request request) {
        if (!"zput/submit_mbfp_con_data_5in1".equals(endpoint)) {
            return null;
        }
        JsonObject project = project(request.get("project_no"));
        JsonObject answer = Sign.submit(this, request, project == null ? "5" : project.get("type_id").getAsString());
        JsonObject result = answer.getAsJsonObject("result");
        if (result != null) {
            add(result, project);
        }
        return answer;
    }

    /** The project's fields (if any project) that result has not, or has as an empty list. */
    static void add(JsonObject result, JsonObject project) {
        for (Map.Entry<String, JsonElement> field : project == null ? new JsonObject().entrySet() : project.entrySet()) {
            JsonElement had = result.get(field.getKey());
            if (had == null || had.isJsonArray() && had.getAsJsonArray().size() == 0) {
                result.add(field.getKey(), field.getValue());
            }
        }
    }
}
