package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The projects of the sign tab (Interf/project_initialization): one row per project of data
 * "projects", with project_name, type_id (which flow the company menu opens) and project_id. The
 * app keeps a row's project_id as its project_no, which the flows send and their submits look the
 * project up by, so the row's project_id is the project's project_no.
 */
class Projects extends Module {
    @Override
    JsonElement handle(String endpoint, Request request) {
        if (!"Interf/project_initialization".equals(endpoint)) {
            return null;
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("projects")) {
            JsonObject project = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("project_id", project.get("project_no"));
            row.add("project_name", project.get("project_name"));
            row.add("type_id", project.get("type_id"));
            rows.add(row);
        }
        return Api.result("20010", "msg", rows);
    }
}
