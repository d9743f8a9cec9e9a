package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One area's endpoints. Api asks each module in turn for the endpoints it has no case for; a module
 * answers its own and returns null for any other. Modules run one at a time (Api is synchronized).
 * The answer builders are Api.result/message/error; a stale access_token never reaches a module.
 */
abstract class Module {
    /** The data that starts as data.json and keeps what the app sends; add your own top-level keys. */
    protected JsonObject data;
    /** Makes, signs and merges stored PDFs. */
    protected Pdfs pdfs;
    private Api api;

    abstract JsonElement handle(String endpoint, Request request);

    final void attach(Api api) {
        this.api = api;
        data = api.data;
        pdfs = api.backend.pdfs;
    }

    protected void log(String line) {
        api.backend.log(line);
    }

    /** Keeps the bytes and gives the path the server serves them at, e.g. "uploads/3f2a.png". */
    protected String store(byte[] bytes, String extension) {
        return api.backend.store(bytes, extension);
    }

    /** The stored bytes at this path (as store() answered it, or a URL of it), or null. */
    protected byte[] read(String path) {
        return api.backend.read(path);
    }

    /** The request's saleman_no field if present, else the salesman its access_token was issued to, else null. */
    protected String salesmanNo(Request request) {
        String no = request.get("saleman_no");
        return Api.empty(no) ? api.tokenOwner(request.get("access_token")) : no;
    }

    /** The salesman record (in data's "salesmen") of salesmanNo(request), or null. */
    protected JsonObject salesman(Request request) {
        String no = salesmanNo(request);
        for (JsonElement salesman : data.getAsJsonArray("salesmen")) {
            if (salesman.getAsJsonObject().get("saleman_no").getAsString().equals(no)) {
                return salesman.getAsJsonObject();
            }
        }
        return null;
    }
}
