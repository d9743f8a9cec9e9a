package backend;

import com.google.gson.JsonElement;

/** The contract list, search, merge and delete, and the contract PDFs. */
class Contracts extends Module {
    @Override
    JsonElement handle(String endpoint, Request request) {
        return null;
    }
}
