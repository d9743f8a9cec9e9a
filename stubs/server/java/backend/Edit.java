package backend;

import com.google.gson.JsonElement;

/** Editing signed documents: finished contracts, the edit hub and its screens. */
class Edit extends Module {
    @Override
    JsonElement handle(String endpoint, Request request) {
        return null;
    }
}
