package backend;

import com.google.gson.JsonElement;

/** The HP, JH, LA and SH sign flows (project types "5" to "8"). */
class Hp extends Module {
    @Override
    JsonElement handle(String endpoint, Request request) {
        return null;
    }
}
