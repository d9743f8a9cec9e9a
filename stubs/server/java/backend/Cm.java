package backend;

import com.google.gson.JsonElement;

/** The CM sign flow (project type "9"). */
class Cm extends Module {
    @Override
    JsonElement handle(String endpoint, Request request) {
        return null;
    }
}
