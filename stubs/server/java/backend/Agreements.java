package backend;

import com.google.gson.JsonElement;

/** Four-party agreements, proxy signing. */
class Agreements extends Module {
    @Override
    JsonElement handle(String endpoint, Request request) {
        return null;
    }
}
