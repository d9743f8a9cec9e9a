package backend;

import com.google.gson.JsonElement;

/** The sign flows' shared store and the BJ flow. */
class Sign extends Module {
    @Override
    JsonElement handle(String endpoint, Request request) {
        return null;
    }
}
