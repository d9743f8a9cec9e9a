package backend;

import com.google.gson.JsonElement;

/** Profile, security, about, service staff. */
class Me extends Module {
    @Override
    JsonElement handle(String endpoint, Request request) {
        return null;
    }
}
