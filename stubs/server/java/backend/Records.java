package backend;

import com.google.gson.JsonElement;

/** Records, entrust, early termination, signatures. */
class Records extends Module {
    @Override
    JsonElement handle(String endpoint, Request request) {
        return null;
    }
}
