package backend;

import com.google.gson.JsonElement;

/** My customers, customer files, SMS templates. */
class Customers extends Module {
    @Override
    JsonElement handle(String endpoint, Request request) {
        return null;
    }
}
