package backend;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The sign flows' shared store and the BJ (four-in-one, type "1") flow: what the document screens
 * pick from (quick-sign customers, partnerships and their seals, proposed names, managing companies,
 * sub-companies, projects, review companies) and the BJ submit. The other flows' submits keep their
 * documents with document() and answer with result(). The BJ re-supply (补录) lists the salesman's BJ
 * contracts whose documents are still missing (a chain left part-way), shows one contract's
 * documents, and starts each re-supply screen, whose submit is the BJ submit.
 *
 * Data keys: "projects" (project_no, project_name, type_id, project_id = type_id, the year and
 * payment choices), "partners" (cd_partner_* with the account and "seals"), "industries" (managing
 * companies, in_company_*, in_status, "seals"), "pseudonyms" (pse_name, pse_address, partner_bus_no
 * = a partner's cd_partner_code), "quick_customers" (rlssp_id, cus_*, "banks"), "review_companies"
 * (company1_id, company_id, cd_company_name); the sub-companies are the branches in "companies".
 * A seal is {seal_number, title, url}; its image is made and stored the first time it is asked for.
 */
class Sign extends Module {
    private static final String[] TITLES = {"", "合伙人承诺书", "合伙协议", "合伙决议", "权益确认书", "授权书"};
    private static final List<String> NOT_KEPT = Arrays.asList("access_token", "ack", "customer_info");

    @Override
    JsonElement handle(String endpoint, Request request) {
        switch (endpoint) {
            case "Quicksign/submit_initialize":
                return Api.result("20000", "result", data.getAsJsonArray("quick_customers"));
            case "Interf/pseudonym_list":
                return pseudonyms();
            case "Interf/seal":
                return seal(request);
            case "Interf/confirmation_initializtion":
                return initialization(request.get("con_type"));
            case "Interf/industrial_list":
                return listed("industries", "in_status", request.get("in_status"), "20010", "msg");
            case "zput/get_review_company":
                return listed("review_companies", "company1_id", request.get("company1_id"), "20011", "result");
            case "zput/submit_con_data_4in1": // GeneralAgreeActivity's agreement (managing_partner) is Company's
                if (request.form.containsKey("managing_partner")) {
                    return null;
                }
                JsonObject refused = years(request);
                return refused != null ? refused : submit(this, request, "1");
            case "zput/repair_list":
                return repairList(request);
            case "zput/cus_repair_list":
                return repairDocuments(request);
            case "zput/data_repair_initalize":
                return repairInitialize(request);
            default:
                return null;
        }
    }

    /**
     * A flow's submit: keeps the documents (see document()) and answers code "20011" with msg and,
     * but for the authorization (sub_type "5"), result() as "result"; an unknown contract gets
     * errcode "10031", a signed document (as update_pdf_uk refuses one) "10033".
     */
    static JsonObject submit(Module module, Request request, String typeId) {
        List<JsonObject> contracts;
        try {
            contracts = document(module, request, typeId);
        } catch (IllegalArgumentException e) {
            return Api.error("10031", e.getMessage());
        } catch (IllegalStateException e) {
            return Api.error("10033", e.getMessage());
        }
        JsonObject answer = Api.message("20011", "提交成功");
        if (!"5".equals(request.get("sub_type"))) {
            answer.add("result", result(module, contracts));
        }
        return answer;
    }

    /**
     * Keeps the document request.sub_type ("1".."5") of each customer of the form's customer_info
     * (a JSON list of CustomerInfoBean, SendPpro or EDSendPpro) under the customer's contract, with
     * its PDF. The contract is found by the customer's contract_no (the contract's, or a
     * document's: contract_no + "-" + sub_type), else the customer's uniq_key, else the form's;
     * failing that, sub_type "1" opens one (type_id: the project's, else typeId), so a new promise
     * letter makes a contract per customer. A document is the form but the token and the customer
     * list, plus the customer's entry ("customer_info"), contract_no, title, addtime and "pdf" (the
     * stored path); an earlier one of the same sub_type is replaced, unless it is signed: then
     * none is kept. The contract's "customer" gathers what the steps send of the customer.
     * Answers the contracts in customer order.
     *
     * @throws IllegalArgumentException with the errmsg, if a contract is not found
     * @throws IllegalStateException with the errmsg, if a signed document would be replaced
     */
    static List<JsonObject> document(Module module, Request request, String typeId) {
        String subType = request.get("sub_type");
        JsonArray customers = Api.empty(request.get("customer_info")) ? new JsonArray()
                : JsonParser.parseString(request.get("customer_info")).getAsJsonArray();
        List<JsonObject> contracts = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement element : customers) {
            JsonObject customer = element.getAsJsonObject();
            JsonObject contract = find(module, text(customer, "contract_no"));
            for (String key : new String[]{text(customer, "uniq_key"), request.get("uniq_key")}) {
                contract = contract == null ? find(module, key) : contract;
            }
            if (contract == null && "1".equals(subType)) {
                contract = open(module, request, typeId, now);
            }
            if (contract == null) {
                throw new IllegalArgumentException("未找到客户" + text(customer, "cus_name") + "的合同");
            }
            JsonObject kept = contract.getAsJsonObject("documents").getAsJsonObject(subType);
            if (kept != null && "1".equals(text(kept, "state"))) {
                throw new IllegalStateException("已签名,无法修改");
            }
            contracts.add(contract);
        }
        for (int i = 0; i < contracts.size(); i++) {
            keep(module, contracts.get(i), customers.get(i).getAsJsonObject(), request, now);
        }
        return contracts;
    }

    /**
     * What the flows' screens read after a step (SendProBean.result, PowerSubmit4in1Bean.result):
     * the fields of the first contract's documents so far (later steps win), its contract_no,
     * uniq_key, con_type and salesman, the project's choices, the partnership's account when no
     * step sent one, company_id (the partnership, until a step sends one), the chosen seals
     * (partner_seal_info, manager_partner_seal_info), the managing company (manager_partner_info),
     * and customer_info: each contract's customer with its contract_no.
     */
    static JsonObject result(Module module, List<JsonObject> contracts) {
        JsonObject result = new JsonObject();
        JsonArray customers = new JsonArray();
        for (JsonObject contract : contracts) {
            JsonObject customer = contract.getAsJsonObject("customer").deepCopy();
            customer.add("contract_no", contract.get("contract_no"));
            customers.add(customer);
        }
        result.add("customer_info", customers);
        if (contracts.isEmpty()) {
            return result;
        }
        JsonObject contract = contracts.get(0);
        JsonObject documents = contract.getAsJsonObject("documents");
        for (int sub = 1; sub <= 5; sub++) {
            if (documents.has("" + sub)) {
                for (Map.Entry<String, JsonElement> field : documents.getAsJsonObject("" + sub).entrySet()) {
                    if (!Arrays.asList("customer_info", "sub_type", "contract_no", "title", "addtime", "pdf").contains(field.getKey())) {
                        result.add(field.getKey(), field.getValue());
                    }
                }
            }
        }
        for (String key : new String[]{"contract_no", "uniq_key", "con_type", "saleman_no"}) {
            result.add(key, contract.get(key));
        }
        JsonObject salesman = module.record("salesmen", "saleman_no", text(contract, "saleman_no"));
        result.addProperty("saleman_name", salesman == null ? "" : text(salesman, "saleman_name"));
        JsonObject project = module.record("projects", "project_no", text(contract, "project_no"));
        for (Map.Entry<String, JsonElement> field : project == null ? new JsonObject().entrySet() : project.entrySet()) {
            if (!result.has(field.getKey())) {
                result.add(field.getKey(), field.getValue());
            }
        }
        JsonObject partner = module.record("partners", "cd_partner_id", text(result, "partner_id"));
        for (String key : new String[]{"partner_account", "partner_account_name", "partner_account_bank", "partner_account_lock"}) {
            if (!result.has(key) && partner != null) {
                result.add(key, partner.get(key));
            }
        }
        for (String list : new String[]{"project_contract_year_t", "project_cus_year_t", "pay_type_title"}) {
            if (!result.has(list)) {
                result.add(list, new JsonArray());
            }
        }
        if (!result.has("company_id") && result.has("partner_id")) {
            result.add("company_id", result.get("partner_id"));
        }
        result.add("partner_seal_info", chosenSeals(module, "partners", text(result, "partner_seal_type")));
        result.add("manager_partner_seal_info", chosenSeals(module, "industries", text(result, "manager_partner_seal_type")));
        JsonObject manager = module.record("industries", "in_company_bus_no", text(result, "manager_partner_code_no"));
        if (manager != null) {
            JsonObject info = new JsonObject();
            for (String key : new String[]{"in_company_bus_no", "in_company_id", "in_company_name"}) {
                info.add(key, manager.get(key));
            }
            info.addProperty("in_company_type", text(result, "manager_partner_type"));
            result.add("manager_partner_info", info);
        }
        return result;
    }

    /** The contract whose uniq_key or contract_no is key, or whose document has that contract_no. */
    static JsonObject find(Module module, String key) {
        if (Api.empty(key)) {
            return null;
        }
        JsonObject contract = module.contract(key);
        return contract == null && key.matches(".+-[1-5]") ? module.contract(key.substring(0, key.length() - 2)) : contract;
    }

    static JsonObject open(Module module, Request request, String typeId, long now) {
        JsonObject project = module.record("projects", "project_no", request.get("project_no"));
        JsonObject contract = new JsonObject();
        contract.addProperty("uniq_key", UUID.randomUUID().toString().replace("-", ""));
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date(now * 1000));
        int number = module.contracts().size() + 1;
        while (module.contract(String.format("HT%s%04d", day, number)) != null) {
            number++;
        }
        contract.addProperty("contract_no", String.format("HT%s%04d", day, number));
        contract.addProperty("saleman_no", module.salesmanNo(request));
        contract.addProperty("project_no", request.get("project_no"));
        contract.addProperty("project_name", project == null ? "" : text(project, "project_name"));
        contract.addProperty("type_id", project == null ? typeId : text(project, "type_id"));
        contract.addProperty("con_type", request.get("con_type"));
        contract.addProperty("addtime", now);
        contract.add("customer", new JsonObject());
        contract.add("documents", new JsonObject());
        module.contracts().add(contract);
        return contract;
    }

    private static void keep(Module module, JsonObject contract, JsonObject entry, Request request, long now) {
        JsonObject customer = contract.getAsJsonObject("customer");
        for (Map.Entry<String, JsonElement> field : entry.entrySet()) {
            if (field.getValue().isJsonPrimitive() && !Arrays.asList("contract_no", "uniq_key").contains(field.getKey())) {
                customer.add(field.getKey(), field.getValue());
            }
        }
        quickCustomer(module, customer);
        contract.addProperty("cus_name", text(customer, "cus_name"));
        contract.addProperty("cus_phone", text(customer, "cus_phone"));
        String subType = request.get("sub_type");
        String title = title(contract, subType);
        JsonObject document = new JsonObject();
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, String> field : request.form.entrySet()) {
            if (!NOT_KEPT.contains(field.getKey())) {
                document.addProperty(field.getKey(), field.getValue());
                lines.add(field.getKey() + ": " + field.getValue());
            }
        }
        lines.add("");
        for (Map.Entry<String, JsonElement> field : customer.entrySet()) {
            lines.add(field.getKey() + ": " + field.getValue().getAsString());
        }
        document.add("customer_info", customer.deepCopy());
        document.addProperty("contract_no", text(contract, "contract_no") + "-" + subType);
        document.addProperty("title", title);
        document.addProperty("addtime", now);
        document.addProperty("pdf", module.pdfs.make(title + " " + text(contract, "contract_no"), lines));
        contract.getAsJsonObject("documents").add(subType, document);
        module.log("contract " + text(contract, "contract_no") + " document " + subType + " " + title + ": " + text(document, "pdf"));
    }

    static String title(JsonObject contract, String subType) {
        return ("2".equals(subType) || "3".equals(subType) ? ("2".equals(text(contract, "con_type")) ? "有限" : "普通") : "")
                + TITLES[Integer.parseInt(subType)];
    }

    /**
     * The re-supply screens send the years as the picker's text ("三年"); they are kept as the index
     * into the project's list (project_contract_year_t, project_cus_year_t), as the rights screen
     * reads them. A year the project does not offer is refused (errcode "10032").
     */
    private JsonObject years(Request request) {
        JsonObject project = record("projects", "project_no", request.get("project_no"));
        for (String year : new String[]{"project_contract_year", "project_cus_year"}) {
            String value = request.get(year);
            if (Api.empty(value) || value.matches("\\d+")) {
                continue;
            }
            JsonArray offered = project == null || !project.has(year + "_t") ? new JsonArray() : project.getAsJsonArray(year + "_t");
            int index = indexOf(offered, value);
            if (index < 0) {
                return Api.error("10032", "该项目没有" + value + "的期限");
            }
            request.form.put(year, String.valueOf(index));
        }
        return null;
    }

    private static int indexOf(JsonArray list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsString().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /** The sub_types ("1".."5") the contract has no document of yet. */
    private static List<String> missing(JsonObject contract) {
        List<String> missing = new ArrayList<>();
        for (int sub = 1; sub <= 5; sub++) {
            if (!contract.getAsJsonObject("documents").has("" + sub)) {
                missing.add("" + sub);
            }
        }
        return missing;
    }

    /**
     * The salesman's BJ contracts (of the project, if sent) with documents missing, newest first,
     * page by page (page from 1, s_page rows): by con_type, or those whose customer's name or phone
     * or contract number holds search_key. Each row names the documents done (complete_arr) and
     * those to re-supply (repair_arr). None is errcode "10030".
     */
    private JsonObject repairList(Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : contracts()) {
            JsonObject contract = element.getAsJsonObject();
            String key = request.get("search_key");
            if (text(contract, "saleman_no").equals(salesmanNo(request)) && "1".equals(text(contract, "type_id"))
                    && (Api.empty(request.get("project_no")) || request.get("project_no").equals(text(contract, "project_no")))
                    && (Api.empty(request.get("con_type")) || request.get("con_type").equals(text(contract, "con_type")))
                    && (Api.empty(key) || holds(contract, key))
                    && !missing(contract).isEmpty()) {
                found.add(0, contract);
            }
        }
        int size = Api.empty(request.get("s_page")) ? Math.max(1, found.size()) : Integer.parseInt(request.get("s_page"));
        int from = (Api.empty(request.get("page")) ? 0 : Integer.parseInt(request.get("page")) - 1) * size;
        JsonArray rows = new JsonArray();
        for (JsonObject contract : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            List<String> done = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            for (int sub = 1; sub <= 5; sub++) {
                (missing(contract).contains("" + sub) ? missing : done).add(title(contract, "" + sub));
            }
            JsonObject row = new JsonObject();
            for (String field : new String[]{"uniq_key", "con_type", "cus_name", "cus_phone"}) {
                row.add(field, contract.get(field));
            }
            row.addProperty("record_time", text(contract, "addtime"));
            row.addProperty("complete_arr", String.join("、", done));
            row.addProperty("repair_arr", "待补录: " + String.join("、", missing));
            rows.add(row);
        }
        if (rows.size() == 0) {
            return Api.error("10030", "暂无需补录的合同");
        }
        JsonObject answer = Api.result("20011", "result", rows);
        answer.addProperty("msg", "获取成功");
        return answer;
    }

    /**
     * One contract's five documents as the re-supply list reads them: title, sub_type, the
     * document's contract_no, update_time (when it was kept, else when the contract was opened) and
     * complete_state ("0" missing); with the customer and the salesman.
     */
    private JsonObject repairDocuments(Request request) {
        JsonObject contract = ownContract(request, request.get("uniq_key"));
        if (contract == null) {
            return Api.error("10031", "未找到该合同");
        }
        JsonObject result = new JsonObject();
        result.add("con_type", contract.get("con_type"));
        result.add("saleman_no", contract.get("saleman_no"));
        JsonObject salesman = record("salesmen", "saleman_no", text(contract, "saleman_no"));
        result.addProperty("saleman_name", salesman == null ? "" : text(salesman, "saleman_name"));
        String[] names = {"", "promise", "agreement", "resolution", "rights", "authorization"};
        for (int sub = 1; sub <= 5; sub++) {
            JsonObject kept = contract.getAsJsonObject("documents").getAsJsonObject("" + sub);
            JsonObject document = new JsonObject();
            document.addProperty("title", title(contract, "" + sub));
            document.addProperty("sub_type", "" + sub);
            document.addProperty("contract_no", text(contract, "contract_no") + "-" + sub);
            document.addProperty("update_time", text(kept != null && kept.has("addtime") ? kept : contract, "addtime"));
            document.addProperty("complete_state", kept == null ? "0" : "1");
            result.add(names[sub], document);
        }
        JsonObject customer = contract.has("customer") ? contract.getAsJsonObject("customer").deepCopy() : new JsonObject();
        customer.add("contract_no", contract.get("contract_no"));
        result.add("customer_info", customer);
        return Api.result("20011", "result", result);
    }

    /**
     * What a re-supply screen starts from (SupplyPowerBean): the contract's documents so far as
     * result() gives them, company_name (the partnership) and the years as the project's text.
     */
    private JsonObject repairInitialize(Request request) {
        JsonObject contract = ownContract(request, request.get("uniq_key"));
        if (contract == null) {
            return Api.error("10031", "未找到该合同");
        }
        JsonObject result = result(this, Arrays.asList(contract));
        if (!result.has("company_name") && result.has("partner_name")) {
            result.add("company_name", result.get("partner_name"));
        }
        for (String year : new String[]{"project_contract_year", "project_cus_year"}) {
            String value = text(result, year);
            JsonArray offered = result.has(year + "_t") ? result.getAsJsonArray(year + "_t") : new JsonArray();
            if (value.matches("\\d+") && Integer.parseInt(value) < offered.size()) {
                result.add(year, offered.get(Integer.parseInt(value)));
            }
        }
        return Api.result("20011", "result", result);
    }

    /**
     * A customer picked from the quick-sign list (rlssp_id, and that customer's phone) brings the ID
     * number and the bank card chosen (bank_id).
     */
    private static void quickCustomer(Module module, JsonObject customer) {
        JsonObject quick = module.record("quick_customers", "rlssp_id", text(customer, "rlssp_id"));
        if (quick == null || !text(quick, "cus_telephone").equals(text(customer, "cus_phone"))) {
            return;
        }
        customer.add("cus_id_card", quick.get("cus_idcard"));
        for (JsonElement bank : quick.getAsJsonArray("banks")) {
            if (text(bank.getAsJsonObject(), "bank_id").equals(text(customer, "bank_id"))) {
                customer.add("cus_account", bank.getAsJsonObject().get("bank_no"));
                customer.add("cus_account_bank", bank.getAsJsonObject().get("bank_name"));
                customer.add("cus_account_name", quick.get("cus_name"));
            }
        }
    }

    private JsonObject pseudonyms() {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("pseudonyms")) {
            JsonObject pseudonym = element.getAsJsonObject().deepCopy();
            JsonObject partner = record("partners", "cd_partner_code", text(pseudonym, "partner_bus_no"));
            pseudonym.add("cd_partner_name", partner.get("cd_partner_name"));
            pseudonym.add("cd_partner_id", partner.get("cd_partner_id"));
            list.add(pseudonym);
        }
        return Api.result("20010", "msg", list);
    }

    /** The seals of a partnership (partner_bus_no) or of a managing company (in_company_bus_no). */
    private JsonObject seal(Request request) {
        boolean partner = !Api.empty(request.get("partner_bus_no"));
        JsonObject owner = partner ? record("partners", "cd_partner_code", request.get("partner_bus_no"))
                : record("industries", "in_company_bus_no", request.get("in_company_bus_no"));
        if (owner == null) {
            return Api.error("10001", "未找到该企业");
        }
        JsonArray seals = new JsonArray();
        for (JsonElement seal : owner.getAsJsonArray("seals")) {
            seals.add(sealWithImage(seal.getAsJsonObject()));
        }
        if (seals.size() == 0) {
            return Api.error("10007", "该合伙人未上传印章");
        }
        JsonObject answer = Api.result("20010", "msg", seals);
        answer.add("name", owner.get(partner ? "cd_partner_name" : "in_company_name"));
        answer.add("registration_number", owner.get(partner ? "cd_partner_code" : "in_company_bus_no"));
        return answer;
    }

    /** The seal as the screens read it; its image, a red ring, is made and stored once. */
    private JsonObject sealWithImage(JsonObject seal) {
        if (!seal.has("url")) {
            BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(new Color(0xD3, 0x2F, 0x2F));
            graphics.setStroke(new BasicStroke(8));
            graphics.drawOval(8, 8, 104, 104);
            graphics.fillOval(45, 45, 30, 30);
            graphics.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            seal.addProperty("url", store(png.toByteArray(), "png"));
        }
        return seal;
    }

    private JsonObject initialization(String conType) {
        JsonObject msg = new JsonObject();
        for (String list : new String[]{"people_list", "cooperation_people_list"}) {
            JsonObject wrap = new JsonObject();
            wrap.add("result", data.getAsJsonArray("partners"));
            msg.add(list, wrap);
        }
        JsonArray branches = new JsonArray();
        for (JsonElement company : data.getAsJsonArray("companies")) {
            for (JsonElement zone : company.getAsJsonObject().getAsJsonArray("biginfo")) {
                for (JsonElement info : zone.getAsJsonObject().getAsJsonArray("info")) {
                    JsonObject branch = new JsonObject();
                    branch.add("cd_company_id", info.getAsJsonObject().get("company_id"));
                    branch.add("cd_company_name", info.getAsJsonObject().get("company_name"));
                    branch.add("company_name", company.getAsJsonObject().get("company_name"));
                    branches.add(branch);
                }
            }
        }
        JsonObject companies = new JsonObject();
        companies.add("result", branches);
        msg.add("company_list", companies);
        JsonObject contract = new JsonObject();
        contract.addProperty("con_id", conType);
        contract.addProperty("con_title", ("2".equals(conType) ? "有限" : "普通") + "合伙权益确认书");
        msg.add("contract_list", contract);
        msg.add("project_list", data.getAsJsonArray("projects"));
        return Api.result("20010", "msg", msg);
    }

    /** The records of data[key] whose field is value, under "list"; none is errcode "10007". */
    private JsonObject listed(String key, String field, String value, String code, String list) {
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(key)) {
            if (text(element.getAsJsonObject(), field).equals(value)) {
                found.add(element);
            }
        }
        if (found.size() == 0) {
            return Api.error("10007", "暂无数据");
        }
        JsonObject answer = Api.result(code, list, found);
        if (!"msg".equals(list)) {
            answer.addProperty("msg", "获取成功");
        }
        return answer;
    }

    /** The seals, among those of data[owners], whose seal_number is in the comma-joined numbers. */
    private static JsonArray chosenSeals(Module module, String owners, String numbers) {
        List<String> chosen = Arrays.asList(numbers.split(","));
        JsonArray seals = new JsonArray();
        for (JsonElement owner : module.data.getAsJsonArray(owners)) {
            for (JsonElement seal : owner.getAsJsonObject().getAsJsonArray("seals")) {
                if (chosen.contains(text(seal.getAsJsonObject(), "seal_number"))) {
                    seals.add(seal);
                }
            }
        }
        return seals;
    }
}
