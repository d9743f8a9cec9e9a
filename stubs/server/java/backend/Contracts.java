package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

/**
 * The contract list (签署列表) and its search, merge and delete, and the ID and bank card pictures
 * of a contract.
 *
 * A row of the list is worked out from the contract's documents (see Module.contracts()): state
 * "0" none signed, "1" some, "2" all; contract (the signer's name once all are signed, else "");
 * signaturetime (the last signature's day, "signtime" of a document); cus_state "2" while the
 * merged PDF ("merged": pdf and the sources it joined) holds the documents as they are now, "1"
 * once it doesn't; pdf, the merged PDF, else the first document's (with its signed copy as
 * new_pdf). A contract with no documents to tell keeps its own state, cus_state, contract and
 * signaturetime. The four pictures are kept as "ptn_images" (img_up_type "1".."4": ID front and
 * back, bank card front and back), "ptn_lock" "1" once reviewed; enclosure_pdf makes "enclosure",
 * a page of the four, which the merge puts after the documents. The customer's photo taken before
 * a signature (Crmapi/upload_img, code 20000 as a number) is kept as "customer_photo". The
 * server's PDF viewer page (static/admin/pdfjs/web/viewer.html?file=URL) shows the PDF at URL.
 */
class Contracts extends Module {
    private static final String[] PICTURES = {"id_card_front", "id_card_back", "bank_account_front", "bank_account_back"};
    /** Stored path of the PDF viewer page, made on first request. */
    private String viewer;

    /**
     * data.json's finished contracts: each document's PDF, made as a flow makes it, and for one
     * that claims a merged PDF (cus_state "2"), the merge of its documents.
     */
    @Override
    void attached() {
        for (JsonElement element : contracts()) {
            JsonObject contract = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : contract.getAsJsonObject("documents").entrySet()) {
                JsonObject document = entry.getValue().getAsJsonObject();
                if (!document.has("pdf")) {
                    List<String> lines = new ArrayList<>();
                    for (String key : new String[]{"project_no", "project_name", "cus_name", "cus_phone"}) {
                        lines.add(key + ": " + text(contract, key));
                    }
                    document.addProperty("pdf", pdfs.make(Sign.title(contract, entry.getKey()) + " " + text(contract, "contract_no"), lines));
                }
            }
            if ("2".equals(text(contract, "cus_state")) && !contract.has("merged")) {
                merge(this, contract);
            }
        }
    }

    @Override
    JsonElement handle(String endpoint, Request request) {
        switch (endpoint) {
            case "Interf/contract_customer_list":
                return list(request);
            case "Interf/pdf_merge":
                return merge(request);
            case "Interf/contract_delete":
                JsonObject contract = ownContract(request, request.get("uniq_key"));
                if (contract == null) {
                    return Api.error("10030", "合同不存在");
                }
                contracts().remove(contract);
                return Api.message("20014", "删除成功");
            case "zput/get_ptn_img_by_uk":
                return pictures(request);
            case "zput/ptn_img_upload":
                return upload(request);
            case "Interf/enclosure_pdf":
                return enclosure(request);
            case "static/admin/pdfjs/web/viewer":
                return new JsonPrimitive(viewer());
            case "Crmapi/upload_img":
                JsonObject photographed = contract(text(request.get("uniq_key"), ""));
                if (photographed == null || request.files("upload_img").isEmpty()) {
                    return Api.message("10001", "请拍摄客户照片");
                }
                photographed.addProperty("customer_photo", request.files("upload_img").get(0));
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 20000);
                answer.addProperty("msg", "照片上传成功");
                return answer;
            default:
                return null;
        }
    }

    /** A page (page, s_page) of the salesman's contracts, newest first, of con_type if given, holding search if given. */
    private JsonObject list(Request request) {
        String search = text(request.get("search"), "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : contracts()) {
            JsonObject contract = element.getAsJsonObject();
            String type = request.get("con_type");
            if (text(contract, "saleman_no").equals(salesmanNo(request)) && (Api.empty(type) || type.equals(text(contract, "con_type")))
                    && holds(contract, search)) {
                found.add(0, contract);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("addtime").getAsLong(), a.get("addtime").getAsLong()));
        int size = Math.max(1, number(request.get("s_page"), 20));
        int from = (Math.max(1, number(request.get("page"), 1)) - 1) * size;
        if (from >= found.size()) {
            return Api.error("10007", "暂无合同");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject contract : found.subList(from, Math.min(from + size, found.size()))) {
            rows.add(row(contract));
        }
        JsonObject answer = Api.result("20010", "msg", rows);
        answer.addProperty("total_page", String.valueOf((found.size() + size - 1) / size));
        answer.addProperty("is_next", from + size < found.size() ? "1" : "0");
        return answer;
    }

    private JsonObject row(JsonObject contract) {
        JsonObject row = new JsonObject();
        row.addProperty("con_record_no", text(contract, "uniq_key"));
        for (String key : new String[]{"con_type", "cus_name", "cus_phone"}) {
            row.addProperty(key, text(contract, key));
        }
        row.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(contract.get("addtime").getAsLong() * 1000)));
        String allograph = text(contract, "allograph", "0");
        row.addProperty("allograph", allograph);
        row.addProperty("allograph_display", "1".equals(allograph) ? "0" : "1");
        List<JsonObject> documents = documents(contract);
        int signed = 0;
        long signtime = 0;
        for (JsonObject document : documents) {
            signed += "1".equals(text(document, "state")) ? 1 : 0;
            signtime = Math.max(signtime, number(text(document, "signtime"), 0));
        }
        String state = documents.isEmpty() ? text(contract, "state", "0") : signed == 0 ? "0" : signed < documents.size() ? "1" : "2";
        row.addProperty("state", state);
        row.addProperty("contract", documents.isEmpty() ? text(contract, "contract") : "2".equals(state) ? text(contract, "cus_name") : "");
        row.addProperty("signaturetime", signtime > 0 ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(signtime * 1000))
                : text(contract, "signaturetime"));
        JsonObject merged = contract.has("merged") ? contract.getAsJsonObject("merged") : null;
        boolean current = merged != null && merged.get("sources").equals(sources(contract));
        row.addProperty("cus_state", current ? "2" : merged != null ? "1" : text(contract, "cus_state", "1"));
        JsonObject first = null;
        for (JsonObject document : documents) {
            first = first == null && document.has("pdf") ? document : first;
        }
        String pdf = current ? text(merged, "pdf") : first == null ? "" : text(first, "pdf");
        row.addProperty("pdf", pdf);
        row.addProperty("pdf_exist", pdf.isEmpty() ? "0" : "1");
        row.addProperty("new_pdf_exist", !current && first != null ? text(first, "new_pdf_exist", "0") : "0");
        row.addProperty("new_pdf", !current && first != null ? text(first, "new_pdf") : "");
        return row;
    }

    /** Joins the documents' PDFs (signed copies where signed) and the pictures' page into one. */
    private JsonObject merge(Request request) {
        JsonObject contract = ownContract(request, request.get("uniq_key"));
        if (contract == null) {
            return Api.error("10030", "合同不存在");
        }
        if (sources(contract).size() == 0) {
            return Api.error("10031", "合同文件尚未生成");
        }
        merge(this, contract);
        return Api.message("20015", "合同整合成功");
    }

    /** The contract's merged PDF ("merged"), made from its sources as they are now. */
    static void merge(Module module, JsonObject contract) {
        JsonArray sources = sources(contract);
        List<String> paths = new ArrayList<>();
        for (JsonElement source : sources) {
            paths.add(source.getAsString());
        }
        JsonObject merged = new JsonObject();
        merged.addProperty("pdf", module.pdfs.merge(paths));
        merged.add("sources", sources);
        contract.add("merged", merged);
    }

    private JsonObject pictures(Request request) {
        JsonObject contract = contract(text(request.get("uniq_key"), ""));
        if (contract == null) {
            return Api.error("10030", "合同不存在");
        }
        JsonObject images = images(contract);
        JsonObject result = new JsonObject();
        result.addProperty("is_lock", text(contract, "ptn_lock", "0"));
        for (int i = 0; i < PICTURES.length; i++) {
            String path = text(images, String.valueOf(i + 1));
            result.addProperty("p_l_" + PICTURES[i], path);
            result.addProperty("p_l_" + PICTURES[i] + "_exist", path.isEmpty() ? "0" : "1");
            result.addProperty("new_p_l_" + PICTURES[i], "");
            result.addProperty("new_p_l_" + PICTURES[i] + "_exist", "0");
        }
        return Api.result("20011", "result", result);
    }

    private JsonObject upload(Request request) {
        JsonObject contract = contract(text(request.get("uniq_key"), ""));
        if (contract == null) {
            return Api.error("10030", "合同不存在");
        }
        if ("1".equals(text(contract, "ptn_lock"))) {
            return Api.error("10032", "证件已审核完毕,无需再次上传");
        }
        int type = number(request.get("img_up_type"), 0);
        List<String> files = request.files("file");
        if (type < 1 || type > PICTURES.length || files.isEmpty()) {
            return Api.error("10001", "请选择要上传的证件照片");
        }
        images(contract).addProperty(String.valueOf(type), files.get(0));
        return Api.message("20011", "上传成功");
    }

    /** One A4 page of the four pictures, two by two, kept as the contract's enclosure. */
    private JsonObject enclosure(Request request) {
        JsonObject contract = contract(text(request.get("uniq_key"), ""));
        if (contract == null) {
            return Api.error("10030", "合同不存在");
        }
        JsonObject images = images(contract);
        if (images.size() < PICTURES.length) {
            return Api.error("10001", "请上传完整的证件照片");
        }
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage page = new PDPage(PDRectangle.A4);
            document.addPage(page);
            float margin = 40, cellWidth = (PDRectangle.A4.getWidth() - 3 * margin) / 2, cellHeight = (PDRectangle.A4.getHeight() - 3 * margin) / 2;
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                for (int i = 0; i < PICTURES.length; i++) {
                    PDImageXObject image = PDImageXObject.createFromByteArray(document, read(text(images, String.valueOf(i + 1))), PICTURES[i]);
                    float scale = Math.min(cellWidth / image.getWidth(), cellHeight / image.getHeight());
                    float x = margin + (i % 2) * (cellWidth + margin), y = margin + (1 - i / 2) * (cellHeight + margin);
                    content.drawImage(image, x, y + cellHeight - image.getHeight() * scale, image.getWidth() * scale, image.getHeight() * scale);
                }
            }
            document.save(out);
            contract.addProperty("enclosure", store(out.toByteArray(), "pdf"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Api.message("20011", "证件已合成到合同");
    }

    /** The server's PDF viewer (PreReadPdfActivity's page): shows the PDF its "file" parameter names, as the app's assets/index.html does. */
    private String viewer() {
        if (viewer == null) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                    + "<style>html, body, embed { margin: 0; width: 100%; height: 100%; border: 0; }</style></head>"
                    + "<body><embed id=\"pdf\" type=\"application/pdf\">"
                    + "<script>document.getElementById(\"pdf\").src = new URLSearchParams(location.search).get(\"file\");</script>"
                    + "</body></html>";
            viewer = store(page.getBytes(StandardCharsets.UTF_8), "html");
        }
        return viewer;
    }

    /** The contract's documents in sub_type order. */
    private static List<JsonObject> documents(JsonObject contract) {
        List<JsonObject> documents = new ArrayList<>();
        JsonObject all = contract.has("documents") ? contract.getAsJsonObject("documents") : new JsonObject();
        for (int sub = 1; sub <= 5; sub++) {
            if (all.has(String.valueOf(sub))) {
                documents.add(all.getAsJsonObject(String.valueOf(sub)));
            }
        }
        return documents;
    }

    /** What a merge joins now: each document's signed copy or PDF, then the pictures' page. */
    static JsonArray sources(JsonObject contract) {
        JsonArray sources = new JsonArray();
        for (JsonObject document : documents(contract)) {
            String pdf = text(document, "signed_pdf", text(document, "pdf"));
            if (!pdf.isEmpty()) {
                sources.add(new JsonPrimitive(pdf));
            }
        }
        if (contract.has("enclosure")) {
            sources.add(contract.get("enclosure"));
        }
        return sources;
    }

    private static JsonObject images(JsonObject contract) {
        if (!contract.has("ptn_images")) {
            contract.add("ptn_images", new JsonObject());
        }
        return contract.getAsJsonObject("ptn_images");
    }

    private static String text(String value, String fallback) {
        return value == null ? fallback : value;
    }
}
