/*
 * Serves the agreement and contract endpoints from the shared data tree: handle picks a handler by
 * endpoint name and gives null for a name it does not know. Answers are built with Api.result,
 * Api.message or Api.error, each with a code and a text. addAgreement appends to data's
 * "agreements", and pdf stores the made PDF on that same stored object. handOver marks a contract
 * with allograph_no, which handedOver lists and documents reads. So a contract only shows up for
 * another salesman, or lets that salesman sign, after handOver has accepted it.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Four-party agreements (partner, project company, holding company and branch from data's
 * "quartet" lists, and an amount), kept in data's "agreements", each with a PDF made from it; the
 * hand-over of a contract to another salesman (代签) and the list of contracts handed to one; a
 * contract's five documents and their state.
 */
class Agreements extends Module {
    /** Each pick list of "quartet", with the id and name fields an agreement keeps from it. */
    private static final String[][] LISTS = {{"partner_list", "cd_partner_id", "cd_partner_name"},
            {"project_list", "cd_project_id", "cd_project_name"}, {"hold_list", "cd_hold_id", "cd_hold_name"},
            {"company_list", "cd_company_id", "cd_company_name"}};
    /** contract_list's names for the documents of sub_type "1".."5". */
    private static final String[] DOCUMENTS = {"promise", "agreement", "resolution", "rights", "auth"};

    @Override
    JsonElement handle(String endpoint, Request request) {
        switch (endpoint) {
            case "Interf/qagreement_lnitialization":
                // The whole "quartet" tree is returned, all four pick lists at once, but only when
                // the requester is a known salesman.
                return salesman(request) == null ? Api.error("10001", "业务员不存在") : Api.result("20010", "msg", data.get("quartet"));
            case "Interf/quartet_agreement":
                return addAgreement(request);
            case "Interf/agreements_lt":
                // Only agreements stored under the requester's saleman_no are returned; an unknown
                // number gets an empty list, still with code "20010".
                return Api.result("20010", "msg", agreements(salesmanNo(request)));
            case "Interf/generate_allpdf":
                // pdf stores its result on each agreement, so a repeated call makes no PDF twice.
                for (JsonElement agreement : agreements(salesmanNo(request))) {
                    pdf(agreement.getAsJsonObject());
                }
                return Api.message("20010", "协议PDF已生成");
            case "agreements_list":
                // The search only covers the requester's own agreements, so another salesman's
                // contract number gives "10007".
                JsonObject agreement = find(agreements(salesmanNo(request)), "cd_contract_no", request.get("cd_contract_no"));
                return agreement == null ? Api.error("10007", "协议不存在") : Api.result("20010", "msg", new JsonPrimitive(pdf(agreement)));
            case "zput/get_saleman_list":
                return salesmen(request);
            case "zput/submit_allograph_contract":
                return handOver(request);
            case "Interf/allograph_list":
                return handedOver(request);
            case "Interf/contract_list":
                return documents(request);
            default:
                return null;
        }
    }

    private JsonObject addAgreement(Request request) {
        if (salesman(request) == null) {
            return Api.error("10001", "业务员不存在");
        }
        JsonObject agreement = new JsonObject();
        // Each of the four lists must hold the chosen id. The first one missing returns an error,
        // and nothing is stored because the agreement joins "agreements" only at the end.
        for (String[] list : LISTS) {
            JsonObject picked = find(data.getAsJsonObject("quartet").getAsJsonArray(list[0]), list[1], request.get(list[1]));
            if (picked == null) {
                return Api.error("10001", "请选择完整的协议信息");
            }
            // Id and name are copied from the picked record, not from the request, so the stored
            // name always matches the list.
            agreement.add(list[1], picked.get(list[1]));
            agreement.add(list[2], picked.get(list[2]));
        }
        // The amount is checked after the lists, so a request missing both gets the lists' error.
        if (Api.empty(request.get("cd_task_money"))) {
            return Api.error("10001", "请输入预计总额");
        }
        JsonArray all = data.getAsJsonArray("agreements");
        // Both values derive from the count of all stored agreements plus one. With 3 stored, the
        // id is "4" and the number is "SF" followed by today's yyyyMMdd and "0004". The counter
        // does not restart per day, and past 9999 %04d prints more digits.
        agreement.addProperty("cd_contract_id", String.valueOf(all.size() + 1));
        agreement.addProperty("cd_contract_no", String.format("SF%s%04d", new SimpleDateFormat("yyyyMMdd").format(new Date()), all.size() + 1));
        agreement.addProperty("cd_task_money", request.get("cd_task_money"));
        // The time is stored as seconds since the epoch, written as a string.
        agreement.addProperty("cd_addtime", String.valueOf(System.currentTimeMillis() / 1000));
        agreement.addProperty("saleman_no", salesmanNo(request));
        all.add(agreement);
        return Api.message("20011", "四方协议已提交");
    }

    /** The agreement's PDF, made the first time it is asked for. */
    private String pdf(JsonObject agreement) {
        // The agreement here is the object kept in data (agreements() adds the same elements), so
        // cd_model_file stays with it for later calls.
        if (!agreement.has("cd_model_file")) {
            String[] lines = {"协议编号: " + agreement.get("cd_contract_no").getAsString(),
                    "合伙企业: " + agreement.get("cd_partner_name").getAsString(),
                    "项目公司: " + agreement.get("cd_project_name").getAsString(),
                    "控股公司: " + agreement.get("cd_hold_name").getAsString(),
                    "子分公司: " + agreement.get("cd_company_name").getAsString(),
                    "预计总额: " + agreement.get("cd_task_money").getAsString() + " 元"};
            agreement.addProperty("cd_model_file", pdfs.make("四方协议", Arrays.asList(lines)));
        }
        return agreement.get("cd_model_file").getAsString();
    }

    private JsonArray agreements(String salesmanNo) {
        JsonArray mine = new JsonArray();
        for (JsonElement agreement : data.getAsJsonArray("agreements")) {
            if (agreement.getAsJsonObject().get("saleman_no").getAsString().equals(salesmanNo)) {
                mine.add(agreement);
            }
        }
        return mine;
    }

    /** The other salesmen whose name, phone or number holds the search text. */
    private JsonObject salesmen(Request request) {
        // A missing search becomes "", and every string contains "", so then every other salesman
        // matches.
        String search = request.get("search") == null ? "" : request.get("search");
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("salesmen")) {
            JsonObject salesman = element.getAsJsonObject();
            String no = salesman.get("saleman_no").getAsString();
            String name = salesman.get("saleman_name").getAsString();
            // The requester never lists themselves.
            if (!no.equals(salesmanNo(request))
                    && (name.contains(search) || no.contains(search) || salesman.get("saleman_tel").getAsString().contains(search))) {
                JsonObject row = new JsonObject();
                row.addProperty("saleman_no", no);
                row.addProperty("saleman_name", name);
                found.add(row);
            }
        }
        // Unlike the other endpoints, a hit answers "20001" with the rows under "result"; no rows
        // gives "10007".
        return found.size() == 0 ? Api.error("10007", "没有找到业务员") : Api.result("20001", "result", found);
    }

    /** The owner (saleman_self) hands the contract to another salesman (saleman_no). */
    private JsonObject handOver(Request request) {
        JsonObject contract = contract(request.get("uniq_key"));
        String self = request.get("saleman_self");
        // Only the contract's current owner may hand it over; an unknown uniq_key gives the same
        // error.
        if (contract == null || !contract.get("saleman_no").getAsString().equals(self)) {
            return Api.error("10001", "无权代签该合同");
        }
        // salesman(request) must find a salesman, and the chosen saleman_no must not be the owner.
        if (salesman(request) == null || request.get("saleman_no").equals(self)) {
            return Api.error("10001", "请选择其他业务员");
        }
        // The owner is left in place; a later hand-over overwrites allograph_no, so only the
        // latest receiver sees the contract.
        contract.addProperty("allograph", "1");
        contract.addProperty("allograph_no", request.get("saleman_no"));
        return Api.message("20011", "代签已提交");
    }

    /** A page of the contracts handed to the requesting salesman; "10007" past the last one. */
    private JsonObject handedOver(Request request) {
        String search = request.get("search") == null ? "" : request.get("search");
        JsonArray rows = new JsonArray();
        for (JsonElement element : contracts()) {
            JsonObject contract = element.getAsJsonObject();
            // A contract matches when it was handed to the requester and its cus_name holds the
            // search text; an empty search matches all.
            if (contract.has("allograph_no") && contract.get("allograph_no").getAsString().equals(salesmanNo(request))
                    && contract.get("cus_name").getAsString().contains(search)) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"cus_name", "cus_phone", "con_type"}) {
                    row.add(key, contract.get(key));
                }
                // The contract's uniq_key is given out as con_record_no.
                row.add("con_record_no", contract.get("uniq_key"));
                row.addProperty("state", text(contract, "state", "0"));
                row.addProperty("cus_state", text(contract, "cus_state", "1"));
                row.addProperty("contract", text(contract, "contract", ""));
                rows.add(row);
            }
        }
        // Paging is 1-based, with s_page rows per page (20 by default) and page 1 by default. With
        // 45 rows, size 20 and page 3: from is 40, so rows 40 to 44 are returned, total_page is
        // (45+19)/20 = 3 and is_next is "0". Page 4 starts at 60, which is at least 45, so it
        // gives "10007"; so does page 1 with no rows.
        int size = Integer.parseInt(text(request.form, "s_page", "20"));
        int from = (Integer.parseInt(text(request.form, "page", "1")) - 1) * size;
        if (from >= rows.size()) {
            return Api.error("10007", "暂无代签合同");
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + size, rows.size()); i++) {
            page.add(rows.get(i));
        }
        JsonObject answer = Api.result("20010", "msg", page);
        answer.addProperty("total_page", String.valueOf((rows.size() + size - 1) / size));
        answer.addProperty("is_next", from + size < rows.size() ? "1" : "0");
        return answer;
    }

    /**
     * The contract's documents (its "documents", keyed by sub_type, each with "state", "1" once
     * signed, "pdf", and the signed copy's URL as new_pdf once new_pdf_exist is "1"); a document
     * that has no PDF yet gets one made from the contract. Its owner and the salesman it was
     * handed to may sign (access_status "0"). is_taking_pictures is the project's ("1": the
     * customer is photographed before signing the authorization), "0" if it names none.
     */
    private JsonObject documents(Request request) {
        JsonObject contract = contract(request.get("contract_on"));
        if (contract == null) {
            return Api.error("10007", "合同不存在");
        }
        String me = salesmanNo(request);
        // The owner or the receiver of a hand-over signs. The null check on me is needed only for
        // the allograph_no comparison, because equals(null) on the owner's number is simply false.
        boolean signer = contract.get("saleman_no").getAsString().equals(me) || me != null && me.equals(text(contract, "allograph_no", ""));
        JsonObject msg = new JsonObject();
        msg.add("cus_name", contract.get("cus_name"));
        msg.addProperty("access_status", signer ? "0" : "1");
        msg.addProperty("client_satis_pdf", text(contract, "client_satis_pdf", ""));
        JsonObject project = record("projects", "project_no", text(contract, "project_no"));
        msg.addProperty("is_taking_pictures", project == null ? "0" : text(project, "is_taking_pictures", "0"));
        // Index i maps to sub_type key i+1, so "1" is promise and "5" is auth.
        for (int i = 0; i < DOCUMENTS.length; i++) {
            JsonElement submitted = contract.getAsJsonObject("documents").get(String.valueOf(i + 1));
            JsonObject document = new JsonObject();
            // A document not yet submitted answers state "0" and pdf "", without the new_pdf
            // fields.
            document.addProperty("state", "0");
            document.addProperty("pdf", "");
            if (submitted != null) {
                JsonObject kept = submitted.getAsJsonObject();
                // The PDF is made once, titled by contract_no and the document name, and kept on
                // the contract's stored document.
                if (!kept.has("pdf")) {
                    kept.addProperty("pdf", pdfs.make(contract.get("contract_no").getAsString() + " " + DOCUMENTS[i],
                            Arrays.asList("客户: " + contract.get("cus_name").getAsString(), "电话: " + contract.get("cus_phone").getAsString())));
                }
                document.addProperty("state", text(kept, "state", "0"));
                document.add("pdf", kept.get("pdf"));
                document.addProperty("new_pdf_exist", text(kept, "new_pdf_exist", "0"));
                document.addProperty("new_pdf", text(kept, "new_pdf", ""));
            }
            msg.add(DOCUMENTS[i], document);
        }
        return Api.result("20010", "msg", msg);
    }

    /**
     * The first element whose field equals value wins, and null comes back when none does. Every
     * element must have the field, or getAsString fails on it.
     */
    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A value that Api.empty rejects counts as missing and gives the fallback.
     */
    private static String text(Map<String, String> form, String key, String fallback) {
        return Api.empty(form.get(key)) ? fallback : form.get(key);
    }
}
