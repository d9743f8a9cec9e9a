package backend;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Editing signed documents: the salesman's finished contracts (all five documents submitted), a
 * contract's documents as the edit hub shows them, and a stored document as the edit screens load
 * it. The edits go to each flow's submit with is_update "1", where the document is replaced and its
 * PDF remade (Sign.document), unless the customer has signed it. A document's PDF is out of date (update_N) once the contract's
 * customer has changed a field the document was made with (an edit of another document); the hub's
 * update_pdf_uk remakes it, or (type "7") joins the documents into the contract's merged PDF again.
 */
class Edit extends Module {
    @Override
    JsonElement handle(String endpoint, Request request) {
        switch (endpoint) {
            case "contractv2/init_con_info_class2":
                return document(request.get("uniq_key"), request.get("sub_type"));
            case "contractv2/contract_done_list":
                return doneList(request);
            case "contractv2/init_con_info_class1":
                return hub(request);
            case "contractv2/update_pdf_uk":
                return updatePdf(request);
            default:
                return null;
        }
    }

    /**
     * The document sub_type ("1".."5") of the contract uniq_key, code "20011", as Sign.result()
     * builds a flow's answer from that document alone: its form fields, the project's choices, the
     * chosen seals, the managing company, and (for the authorization) the customer's sign_date.
     * An unknown contract gets errcode "10031", a document never submitted "10007".
     */
    private JsonObject document(String uniqKey, String subType) {
        JsonObject contract = Sign.find(this, uniqKey);
        if (contract == null) {
            return Api.error("10031", "未找到该合同");
        }
        JsonObject document = contract.getAsJsonObject("documents").getAsJsonObject(Api.empty(subType) ? "" : subType);
        if (document == null || !document.has("customer_info")) {
            return Api.error("10007", "该文件尚未提交");
        }
        JsonObject alone = contract.deepCopy();
        JsonObject documents = new JsonObject();
        documents.add(subType, document);
        alone.add("documents", documents);
        JsonObject result = Sign.result(this, Collections.singletonList(alone));
        JsonElement signDate = document.getAsJsonObject("customer_info").get("sign_date");
        if (signDate != null) {
            result.add("sign_date", signDate);
        }
        if (Arrays.asList("5", "6", "7", "8").contains(contract.get("type_id").getAsString())) {
            hp(contract, result);
        }
        if ("9".equals(contract.get("type_id").getAsString())) {
            Cm.edited(this, contract, subType, result);
        }
        if (contract.has("type_id") && "4".equals(contract.get("type_id").getAsString())) {
            cd(result);
        }
        return Api.result("20011", "result", result);
    }

    /**
     * What the HP family's edit screens (types "5" to "8") read besides: the project's fields (the
     * app names the project by its project_id), state_for_advance_payment_of_q1 (SH keeps it as
     * state_for_payment_of_q1), and the years as indexes into the project's year lists. Their flows
     * send a year as index + 1, or (JH's rights) as the picked text; a rights confirmation that sent
     * none (LA, SH) has the resolution's. A list the project does not offer (its row is hidden) is
     * the app's own picker list, longtimearray, so that the index is in range.
     */
    private void hp(JsonObject contract, JsonObject result) {
        Hp.add(result, project(contract.get("project_no").getAsString()));
        if (!result.has("state_for_advance_payment_of_q1") && result.has("state_for_payment_of_q1")) {
            result.add("state_for_advance_payment_of_q1", result.get("state_for_payment_of_q1"));
        }
        JsonObject resolution = contract.getAsJsonObject("documents").getAsJsonObject("3");
        for (String year : new String[]{"project_contract_year", "project_cus_year"}) {
            JsonElement value = result.has(year) ? result.get(year) : resolution == null ? null : resolution.get(year);
            String text = value == null ? "" : value.getAsString().trim();
            JsonArray offered = result.has(year + "_t") ? result.getAsJsonArray(year + "_t") : new JsonArray();
            if (offered.size() == 0) {
                offered = new JsonArray();
                Cd.YEARS.forEach(offered::add);
                result.add(year + "_t", offered);
            }
            int index = text.matches("\\d+") ? Integer.parseInt(text) - 1 : offered.asList().indexOf(value);
            result.addProperty(year, String.valueOf(Math.max(0, index)));
        }
    }

    /**
     * A cd document as its edit screens read it: the years (kept as their number, see Cd) as the
     * index into the texts of the screens' year picker, and the rights' partnership (partner_*)
     * as company_name too.
     */
    private static void cd(JsonObject result) {
        JsonArray titles = new JsonArray();
        Cd.YEARS.forEach(titles::add);
        for (String year : new String[]{"project_contract_year", "project_cus_year"}) {
            result.add(year + "_t", titles);
            if (result.has(year) && result.get(year).getAsString().matches("[1-3]")) {
                result.addProperty(year, String.valueOf(Integer.parseInt(result.get(year).getAsString()) - 1));
            }
        }
        if (!result.has("company_name") && result.has("partner_name")) {
            result.add("company_name", result.get("partner_name"));
        }
    }

    /**
     * A page (page, s_page) of the salesman's finished contracts, newest first: of project_no if
     * sent, made from strat_time to end_time (days, "2024-6-18") if sent, holding search in the
     * customer's name or phone or the contract number. Code "20001"; none is errcode "10007".
     */
    private JsonObject doneList(Request request) {
        String search = text(request.get("search")), projectNo = text(request.get("project_no"));
        LocalDate from = day(request.get("strat_time")), to = day(request.get("end_time"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : contracts()) {
            JsonObject contract = element.getAsJsonObject();
            LocalDate made = Instant.ofEpochSecond(contract.get("addtime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
            if (text(contract, "saleman_no").equals(salesmanNo(request)) && contract.getAsJsonObject("documents").size() == 5
                    && (projectNo.isEmpty() || projectNo.equals(text(contract, "project_no")))
                    && (from == null || !made.isBefore(from)) && (to == null || !made.isAfter(to))
                    && holds(contract, search)) {
                found.add(contract);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("addtime").getAsLong(), a.get("addtime").getAsLong()));
        int size = Math.max(1, number(request.get("s_page"), 20));
        int start = (Math.max(1, number(request.get("page"), 1)) - 1) * size;
        if (start >= found.size()) {
            return Api.error("10007", found.isEmpty() ? "暂无已完成的合同" : "没有更多数据了");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject contract : found.subList(start, Math.min(start + size, found.size()))) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"type_id", "con_type", "uniq_key", "cus_name", "cus_phone", "project_name"}) {
                row.addProperty(key, text(contract, key));
            }
            row.addProperty("project_id", text(contract, "project_no"));
            row.addProperty("sign_date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(contract.get("addtime").getAsLong() * 1000)));
            int signed = 0;
            for (int sub = 1; sub <= 5; sub++) {
                signed += signed(contract, sub) ? 1 : 0;
            }
            row.addProperty("sign_status", signed == 0 ? "0" : signed < 5 ? "1" : "2");
            row.addProperty("allograph_status", text(contract, "allograph").isEmpty() ? "0" : text(contract, "allograph"));
            rows.add(row);
        }
        JsonObject answer = Api.result("20001", "result", rows);
        answer.addProperty("msg", "获取成功");
        return answer;
    }

    /**
     * The salesman's contract uniq_key as the edit hub reads it (code "20001"): customer_info, and
     * check_info with the contract's type_id, con_type, project_no, contract_type (the documents',
     * "1" has an account, "0" none), ins_partner_state ("1" while a no-account resolution names no
     * partnership to join), and per document N contract_no_N, time_N (signed, else submitted, else the contract made),
     * sign_N, update_N (its PDF is out of date) and update_big (the merged PDF is).
     */
    private JsonObject hub(Request request) {
        JsonObject contract = ownContract(request, request.get("uniq_key"));
        if (contract == null) {
            return Api.error("10031", "未找到该合同");
        }
        JsonObject documents = contract.getAsJsonObject("documents");
        JsonObject check = new JsonObject();
        for (String key : new String[]{"type_id", "con_type", "project_no"}) {
            check.addProperty(key, text(contract, key));
        }
        String contractType = "";
        for (int sub = 5; sub >= 1; sub--) {
            JsonObject document = documents.getAsJsonObject("" + sub);
            contractType = document != null && !text(document, "contract_type").isEmpty() ? text(document, "contract_type") : contractType;
        }
        check.addProperty("contract_type", contractType.isEmpty() ? "1" : contractType);
        JsonObject resolution = documents.getAsJsonObject("3");
        boolean noPartnership = "0".equals(contractType) && resolution != null && resolution.has("ins_partner_id")
                && text(resolution, "ins_partner_id").isEmpty();
        check.addProperty("ins_partner_state", noPartnership ? "1" : "0");
        for (int sub = 1; sub <= 5; sub++) {
            JsonObject document = documents.getAsJsonObject("" + sub);
            check.addProperty("contract_no_" + sub, text(contract, "contract_no") + "-" + sub);
            String time = document == null ? "" : text(document, signed(contract, sub) ? "signtime" : "addtime");
            check.addProperty("time_" + sub, time.isEmpty() ? text(contract, "addtime") : time);
            check.addProperty("sign_" + sub, signed(contract, sub) ? "1" : "0");
            check.addProperty("update_" + sub, stale(contract, sub) ? "1" : "0");
        }
        JsonObject merged = contract.getAsJsonObject("merged");
        check.addProperty("update_big", merged != null && !merged.get("sources").equals(Contracts.sources(contract)) ? "1" : "0");
        JsonObject result = new JsonObject();
        JsonObject customer = contract.has("customer") ? contract.getAsJsonObject("customer").deepCopy() : new JsonObject();
        for (String key : new String[]{"cus_name", "cus_phone", "contract_no"}) {
            customer.add(key, contract.get(key));
        }
        result.add("customer_info", customer);
        result.add("check_info", check);
        return Api.result("20001", "result", result);
    }

    /**
     * Remakes the PDF of document type ("1".."5") with the customer as the contract has it now, or
     * (type "7") merges the documents into the contract's PDF again. Code "20011".
     */
    private JsonObject updatePdf(Request request) {
        JsonObject contract = ownContract(request, request.get("uniq_key"));
        if (contract == null) {
            return Api.error("10031", "未找到该合同");
        }
        String type = text(request.get("type"));
        if ("7".equals(type)) {
            if (Contracts.sources(contract).size() == 0) {
                return Api.error("10031", "合同文件尚未生成");
            }
            Contracts.merge(this, contract);
            return Api.message("20011", "整份PDF已更新");
        }
        JsonObject document = type.matches("[1-5]") ? contract.getAsJsonObject("documents").getAsJsonObject(type) : null;
        if (document == null) {
            return Api.error("10007", "该文件尚未提交");
        }
        if (signed(contract, Integer.parseInt(type))) {
            return Api.error("10033", "已签名,无法更新");
        }
        JsonObject customer = contract.getAsJsonObject("customer");
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, JsonElement> field : document.entrySet()) {
            if (!Arrays.asList("customer_info", "contract_no", "title", "addtime", "pdf").contains(field.getKey())) {
                lines.add(field.getKey() + ": " + field.getValue().getAsString());
            }
        }
        lines.add("");
        customer.entrySet().forEach(field -> lines.add(field.getKey() + ": " + field.getValue().getAsString()));
        document.add("customer_info", customer.deepCopy());
        document.addProperty("pdf", pdfs.make(text(document, "title") + " " + text(contract, "contract_no"), lines));
        log("contract " + text(contract, "contract_no") + " document " + type + " " + text(document, "title") + ": " + text(document, "pdf"));
        return Api.message("20011", "PDF已更新");
    }

    private static boolean signed(JsonObject contract, int sub) {
        JsonObject document = contract.getAsJsonObject("documents").getAsJsonObject("" + sub);
        return document != null && "1".equals(text(document, "state"));
    }

    /** Whether the unsigned document was made with a customer field the contract's customer has changed since. */
    private static boolean stale(JsonObject contract, int sub) {
        JsonObject document = contract.getAsJsonObject("documents").getAsJsonObject("" + sub);
        if (document == null || signed(contract, sub) || !document.has("customer_info") || !contract.has("customer")) {
            return false;
        }
        JsonObject customer = contract.getAsJsonObject("customer");
        for (Map.Entry<String, JsonElement> field : document.getAsJsonObject("customer_info").entrySet()) {
            if (customer.has(field.getKey()) && !customer.get(field.getKey()).equals(field.getValue())) {
                return true;
            }
        }
        return false;
    }

    /** A day as the search sends it ("2024-6-18"), or null if none. */
    private static LocalDate day(String text) {
        try {
            return Api.empty(text) ? null : LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }
}
