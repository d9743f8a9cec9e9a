package backend;

import com.google.gson.JsonElement;

/** The company menu's own document screens. */
class Company extends Module {
    @Override
    JsonElement handle(String endpoint, Request request) {
        return null;
    }
}
