package backend;

import com.google.gson.JsonElement;

/** The projects of the sign tab. */
class Projects extends Module {
    @Override
    JsonElement handle(String endpoint, Request request) {
        return null;
    }
}
