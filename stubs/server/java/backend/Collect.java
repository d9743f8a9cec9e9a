package backend;

import com.google.gson.JsonElement;

/** Customer information collection. */
class Collect extends Module {
    @Override
    JsonElement handle(String endpoint, Request request) {
        return null;
    }
}
