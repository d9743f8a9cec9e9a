package backend;

import com.google.gson.JsonElement;

/** The CD sign flow (project type "4"). */
class Cd extends Module {
    @Override
    JsonElement handle(String endpoint, Request request) {
        return null;
    }
}
