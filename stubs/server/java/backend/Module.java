package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One area's endpoints. Api asks each module in turn for the endpoints it has no case for; a module
 * answers its own and returns null for any other. Modules run one at a time (Api is synchronized).
 * The answer builders are Api.result/message/error; a stale access_token never reaches a module.
 * A module may also answer a stored path as a JSON string (new JsonPrimitive(store(...))): the
 * server then answers that file, for a page or a download.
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
        attached();
    }

    /** Runs once the module has its data, at the server's start. */
    void attached() {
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

    /** Whether code is the SMS code last sent to mobile for purpose (a type field of Interf/mobile); a right one is used up. */
    protected boolean smsCode(String mobile, String purpose, String code) {
        return api.takeSmsCode(mobile, purpose, code);
    }

    /** The request's saleman_no field if present, else the salesman its access_token was issued to, else null. */
    protected String salesmanNo(Request request) {
        String no = request.get("saleman_no");
        return Api.empty(no) ? api.tokenOwner(request.get("access_token")) : no;
    }

    /** The salesman record (in data's "salesmen") of salesmanNo(request), or null. */
    protected JsonObject salesman(Request request) {
        return record("salesmen", "saleman_no", salesmanNo(request));
    }

    /** The record of data[key] whose field is value, or null. */
    protected JsonObject record(String key, String field, String value) {
        for (JsonElement element : data.getAsJsonArray(key)) {
            if (!Api.empty(value) && text(element.getAsJsonObject(), field).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The project (data's "projects") whose project_no, or as the project list hands it to the app project_id, is projectNo, or null. */
    protected JsonObject project(String projectNo) {
        JsonObject project = record("projects", "project_no", projectNo);
        return project != null ? project : record("projects", "project_id", projectNo);
    }

    /**
     * The contracts the sign flows make (data's "contracts"), shared by the areas that list, hand
     * over, sign and edit them. Each is an object with at least uniq_key (the key the flows send),
     * contract_no, saleman_no, cus_name, cus_phone, project_no, type_id ("1", "4", "5".."9"),
     * con_type ("1" general, "2" limited), addtime (Unix seconds) and "documents", the submitted
     * documents keyed by sub_type "1".."5"; each area adds the fields it needs.
     */
    protected JsonArray contracts() {
        return data.getAsJsonArray("contracts");
    }

    /** The contract whose uniq_key or contract_no is key, or null. */
    protected JsonObject contract(String key) {
        for (JsonElement element : contracts()) {
            JsonObject contract = element.getAsJsonObject();
            for (String name : new String[]{"uniq_key", "contract_no"}) {
                if (contract.has(name) && contract.get(name).getAsString().equals(key)) {
                    return contract;
                }
            }
        }
        return null;
    }

    /** The requesting salesman's contract whose uniq_key or contract_no is key, or null. */
    protected JsonObject ownContract(Request request, String key) {
        JsonObject contract = Api.empty(key) ? null : contract(key);
        return contract != null && text(contract, "saleman_no").equals(salesmanNo(request)) ? contract : null;
    }

    /** Whether the contract's customer name, phone or contract_no holds search. */
    protected static boolean holds(JsonObject contract, String search) {
        return (text(contract, "cus_name") + " " + text(contract, "cus_phone") + " " + text(contract, "contract_no")).contains(search);
    }

    /** The field as text, "" if absent or null. */
    protected static String text(JsonObject object, String key) {
        return text(object, key, "");
    }

    /** The field as text, fallback if absent or null. */
    protected static String text(JsonObject object, String key, String fallback) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsString();
    }

    /** The whole number the text holds, else fallback. */
    protected static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
