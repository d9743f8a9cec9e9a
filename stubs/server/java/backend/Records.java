package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Records, entrust, early termination, signatures.
 *
 * Keeps, in data: "customer_records" (the customers collected, Interf/customer_add, with their three
 * pictures, vouchers and audit steps), "entrusts" (entrust-payment letters), "terminations" (early
 * termination applications with their three pictures), "promise_letters" (the four documents of a
 * partner's promise letter) and "satisfactions" (the partner notes a partner signed). Each letter,
 * application and document gets a PDF made from what was sent; a signature upload stores the picture
 * and a signed copy of the PDF. "collection" holds the partners and service phones the forms offer,
 * "partner_notes" the notes' text and the satisfaction choices.
 *
 * The signature uploads of the contract screens (DrawSignActivity's FromTag) sign the documents of
 * the shared contracts: contract.documents[sub_type] with "pdf" (the stored PDF) gets "state" "1",
 * "autograph" (the picture), "new_pdf" (the signed copy's URL), "new_pdf_exist" "1" and "signtime".
 */
class Records extends Module {
    private static final String HOST = "https://www.crm.example/";
    private static final String[] PROMISE_TITLES = {"合伙企业承诺书", "合伙人协议", "入伙确认书", "风险揭示文件"};

    @Override
    JsonElement handle(String endpoint, Request request) {
        switch (endpoint) {
            case "Interf/customer_collection":
                return collection(request);
            case "Interf/customer_add":
                return addRecord(request);
            case "Interf/customer_list":
                return records(request);
            case "Interf/customer_detail":
                return detail(request);
            case "Interf/voucher":
                return voucher(request);
            case "Interf/entrusted_pay":
                return "2".equals(request.get("state")) ? signEntrust(request) : entrust(request);
            case "Interf/termination_contracts":
                return "2".equals(request.get("state")) ? signTermination(request) : terminate(request);
            case "Interf/iformation_initialization":
                return unfinished(request);
            case "Interf/conversion_record":
                return delete(request);
            case "Interf/letter_commitment":
                return promiseLetter(request);
            case "Interf/letter_commitment_add":
                return Api.empty(request.get("record_id")) ? signPromiseLetter(request)
                        : signDocument(request, "1", "sign_img_src[]");
            case "Interf/confirmation_add":
                return signDocument(request, "4", "record_autograph[]");
            case "Interf/decision_add":
                return signDocument(request, "3", "record_autograph[]");
            case "Interf/agreement_add":
                return signDocument(request, "2", "record_autograph[]");
            case "Interf/power_attorney":
                return signDocument(request, "5", "record_autograph[]");
            case "contractv2/partner_notes_init":
                return partnerNotes(request);
            case "contractv2/partner_satisfaction_submit":
                return satisfaction(request);
            case "Interf/ntp_add":
                return signPartnerNotes(request);
            default:
                return null;
        }
    }

    /** The partners a customer can join, the service phones and the salesman's company. */
    private JsonElement collection(Request request) {
        JsonObject salesman = salesman(request);
        JsonObject collection = data.getAsJsonObject("collection");
        JsonObject msg = new JsonObject();
        JsonArray partners = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("partners")) {
            JsonObject partner = new JsonObject();
            partner.add("partner_id", element.getAsJsonObject().get("cd_partner_id"));
            partner.add("partner_name", element.getAsJsonObject().get("cd_partner_name"));
            partners.add(partner);
        }
        msg.add("partner", partners);
        msg.add("telphone", collection.get("telphone"));
        JsonObject info = new JsonObject();
        info.addProperty("company_name", salesman == null ? "" : salesman.get("company_name").getAsString());
        msg.add("saleman_info", info);
        return Api.result("20010", "msg", msg);
    }

    // ---- collected customers

    private JsonElement addRecord(Request request) {
        JsonObject salesman = salesman(request);
        if (salesman == null) {
            return Api.error("10005", "业务员不存在");
        }
        List<String> pictures = request.files("typename[]");
        if (Api.empty(request.get("cus_name")) || Api.empty(request.get("cus_idcard"))) {
            return Api.error("10001", "请填写完整的客户信息");
        }
        if (pictures.size() != 3) {
            return Api.error("10001", "请上传身份证正反面和银行卡图片");
        }
        JsonObject record = new JsonObject();
        record.addProperty("cus_info_id", nextId("customer_records", "cus_info_id"));
        record.addProperty("saleman_no", salesman.get("saleman_no").getAsString());
        for (String key : new String[]{"state", "cus_age_limit", "account_tel", "cus_partnership", "cus_partnership_id",
                "cus_name", "cus_idcard", "cus_fund_account", "cus_bank_card", "cus_open_bank", "cus_tel", "cus_address",
                "cus_amount_pay", "cus_real_payment", "cus_remarks", "cus_well_kname"}) {
            record.addProperty(key, field(request, key));
        }
        record.addProperty("cus_number", customerNumber());
        record.add("cus_enclosure", strings(pictures));
        record.add("voucher", new JsonArray());
        record.addProperty("addtime", now());
        JsonArray steps = new JsonArray();
        steps.add(step(salesman.get("saleman_name").getAsString(), "1", now()));
        steps.add(step(serviceName(field(request, "account_tel")), "-1", "0"));
        record.add("cus_step", steps);
        list("customer_records").add(record);
        return Api.message("20011", "客户信息提交成功");
    }

    /** state "1": the customers collected; "2": the entrust letters and their terminations. Paged. */
    private JsonElement records(Request request) {
        String no = salesmanNo(request);
        JsonArray rows = new JsonArray();
        if ("2".equals(request.get("state"))) {
            for (JsonObject entrust : newestFirst("entrusts", no)) {
                JsonObject term = termination(entrust);
                JsonObject row = new JsonObject();
                row.add("cus_info_id", entrust.get("ent_id"));
                row.add("cus_name", entrust.get("cus_name"));
                row.add("cus_number", entrust.get("ent_number"));
                row.add("cus_tel", entrust.get("cus_tel"));
                row.addProperty("cus_age_limit", term == null ? "" : term.get("cus_age_limit").getAsString());
                row.add("cus_amount_pay", entrust.get("ent_amount"));
                row.addProperty("cus_real_payment", term == null ? "" : term.get("term_real_payment").getAsString());
                row.addProperty("cus_info_curr_status", entrustState(entrust, term));
                row.addProperty("voucher", "");
                row.addProperty("cus_info_type_1_attac", "");
                rows.add(row);
            }
        } else {
            for (JsonObject record : newestFirst("customer_records", no)) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"cus_info_id", "cus_name", "cus_number", "cus_tel", "cus_age_limit",
                        "cus_amount_pay", "cus_real_payment"}) {
                    row.add(key, record.get(key));
                }
                String vouchers = String.join(",", strings(record.getAsJsonArray("voucher")));
                row.addProperty("cus_info_curr_status", vouchers.isEmpty() ? "待审核" : "已上传凭证");
                row.addProperty("voucher", vouchers);
                row.addProperty("cus_info_type_1_attac", vouchers);
                rows.add(row);
            }
        }
        int size = Math.max(1, number(request.get("s_page"), 30));
        int from = Math.max(0, (number(request.get("page"), 1) - 1) * size);
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            page.add(rows.get(i));
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("is_next", from + size < rows.size() ? "1" : "0");
        msg.add("result", page);
        return Api.result("20010", "msg", msg);
    }

    private JsonElement detail(Request request) {
        String id = request.get("cus_info_id");
        JsonObject msg = new JsonObject();
        JsonArray steps = new JsonArray();
        if ("2".equals(request.get("state"))) {
            JsonObject entrust = find("entrusts", "ent_id", id);
            if (entrust == null) {
                return Api.error("10030", "记录不存在");
            }
            JsonObject term = termination(entrust);
            for (String key : new String[]{"cus_partnership", "cus_name", "cus_idcard", "cus_tel", "cus_address"}) {
                msg.add(key, entrust.get(key));
            }
            msg.add("cus_number", entrust.get("ent_number"));
            msg.add("cus_amount_pay", entrust.get("ent_amount"));
            msg.addProperty("company_name", companyOf(entrust));
            msg.addProperty("cus_entrusted_pay_path", latest(entrust, "ent_pdf", "ent_signed_pdf"));
            String[][] fromTerm = {{"cus_age_limit", "cus_age_limit"}, {"cus_fund_account", "cus_fund_account"},
                    {"cus_bank_card", "cus_bank_card"}, {"cus_open_bank", "cus_open_bank"},
                    {"cus_real_payment", "term_real_payment"}, {"msg_telphone", "account_tel"}};
            for (String[] pair : fromTerm) {
                msg.addProperty(pair[0], term == null ? "" : term.get(pair[1]).getAsString());
            }
            msg.add("cus_enclosure", term == null ? new JsonArray() : term.get("cus_enclosure"));
            msg.addProperty("cus_terminate_contract_path", term == null ? "" : latest(term, "term_pdf", "term_signed_pdf"));
        } else {
            JsonObject record = find("customer_records", "cus_info_id", id);
            if (record == null) {
                return Api.error("10030", "记录不存在");
            }
            for (String key : new String[]{"cus_number", "cus_partnership", "cus_age_limit", "cus_name", "cus_idcard",
                    "cus_fund_account", "cus_bank_card", "cus_open_bank", "cus_tel", "cus_address", "cus_amount_pay",
                    "cus_real_payment", "cus_enclosure"}) {
                msg.add(key, record.get(key));
            }
            msg.addProperty("company_name", companyOf(record));
            msg.add("msg_telphone", record.get("account_tel"));
            msg.addProperty("cus_entrusted_pay_path", "");
            msg.addProperty("cus_terminate_contract_path", "");
            steps = record.getAsJsonArray("cus_step");
        }
        JsonObject answer = Api.result("20010", "msg", msg);
        answer.add("cus_step", steps);
        return answer;
    }

    private JsonElement voucher(Request request) {
        JsonObject record = find("customer_records", "cus_info_id", request.get("cus_info_id"));
        if (record == null) {
            return Api.error("10030", "记录不存在");
        }
        List<String> pictures = request.files("cus_info_type_1_attac[]");
        if (pictures.isEmpty()) {
            return Api.error("10001", "请选择凭证图片");
        }
        for (String picture : pictures) {
            record.getAsJsonArray("voucher").add(picture);
        }
        return Api.message("20011", "凭证上传成功");
    }

    // ---- entrust letters and early terminations

    private JsonElement entrust(Request request) {
        JsonObject salesman = salesman(request);
        if (salesman == null) {
            return Api.error("10005", "业务员不存在");
        }
        String[] required = {"cus_name", "cus_idcard", "cus_tel", "cus_address", "cus_partnership", "cus_partnership_id", "ent_capital"};
        for (String key : required) {
            if (Api.empty(request.get(key))) {
                return Api.error("10001", "请填写完整的委托信息");
            }
        }
        String[] capital = request.get("ent_capital").split(",", 2);
        JsonObject entrust = new JsonObject();
        entrust.addProperty("ent_id", nextId("entrusts", "ent_id"));
        entrust.addProperty("saleman_no", salesman.get("saleman_no").getAsString());
        for (String key : required) {
            entrust.addProperty(key, request.get(key));
        }
        entrust.addProperty("ent_amount", capital[0]);
        entrust.addProperty("ent_number", customerNumber());
        entrust.addProperty("addtime", now());
        entrust.addProperty("ent_pdf", pdfs.make("委托付款函", Arrays.asList(
                "委托人: " + entrust.get("cus_name").getAsString(),
                "身份证号: " + entrust.get("cus_idcard").getAsString(),
                "联系电话: " + entrust.get("cus_tel").getAsString(),
                "住所地址: " + entrust.get("cus_address").getAsString(),
                "客户编号: " + entrust.get("ent_number").getAsString(),
                "本人委托 " + entrust.get("cus_partnership").getAsString() + " 代为支付委托资金",
                "委托资金: " + capital[0] + " 元" + (capital.length > 1 ? " (" + capital[1] + ")" : ""),
                "日期: " + today(),
                "委托人签字:")));
        entrust.addProperty("ent_autograph", "");
        list("entrusts").add(entrust);
        JsonObject msg = new JsonObject();
        msg.add("ent_id", entrust.get("ent_id"));
        msg.add("pdf_url", entrust.get("ent_pdf"));
        msg.addProperty("errmsg", "委托付款函已生成,请客户签字");
        return Api.result("20011", "msg", msg);
    }

    private JsonElement signEntrust(Request request) {
        JsonObject entrust = find("entrusts", "ent_id", request.get("ent_id"));
        if (entrust == null) {
            return Api.error("10030", "委托付款函不存在");
        }
        JsonObject refused = sign(entrust, "ent_pdf", "ent_signed_pdf", "ent_autograph", request.files("ent_autograph[]"));
        if (refused != null) {
            return refused;
        }
        JsonObject msg = new JsonObject();
        msg.add("pdf_url", entrust.get("ent_signed_pdf"));
        msg.add("ent_name", entrust.get("cus_name"));
        msg.add("ent_idcard", entrust.get("cus_idcard"));
        msg.add("ent_number", entrust.get("ent_number"));
        msg.addProperty("errmsg", "委托付款函签字成功");
        return Api.result("20011", "msg", msg);
    }

    private static final String[][] TERMINATION_LINES = {
            {"term_application_reasons", "申请原因"}, {"ent_number", "客户编号"}, {"cus_name", "签约人"},
            {"cus_idcard", "身份证号"}, {"term_contract_number", "合同编号"}, {"term_contract_name", "项目名称"},
            {"cus_age_limit", "投资年限"}, {"term_contract_date", "合同签订日"}, {"term_end_time", "合同到期日"},
            {"term_date_signing", "申请终止日期"}, {"term_contract_pay", "合同收款人"}, {"cus_open_bank", "开户行"},
            {"cus_bank_card", "收款账号"}, {"term_real_payment", "合同标的金额"}, {"term_expected", "预期年化收益率"},
            {"term_default_ratio", "违约比例"}, {"term_penalty_payable", "应付违约金"},
            {"term_applied_payment", "申请支付总金额"}, {"term_actual_amount", "实际委托金额"},
            {"term_company", "公司名称"}, {"term_customer_manager", "客户经理"}, {"term_marketing_director", "营销主管"},
            {"term_chief_inspector", "营销总监"}, {"term_gmanager", "总经理"}, {"term_total_income", "应付收益总额"},
            {"term_real_income", "实际已支付收益"}, {"term_return_income", "签约人应退回收益"},
            {"term_service_charge", "应收服务费"}, {"term_netreceipts_service_charge", "实际已收服务费"},
            {"term_return_service_charge", "应退还服务费"}, {"cus_real_payment", "申请支付总金额"},
            {"term_conversion_amount", "转换金额"}, {"cus_fund_account", "打款账号"}, {"account_tel", "客服电话"}};

    private JsonElement terminate(Request request) {
        JsonObject salesman = salesman(request);
        if (salesman == null) {
            return Api.error("10005", "业务员不存在");
        }
        List<String> pictures = request.files("cus_enclosure[]");
        if (pictures.size() != 3) {
            return Api.error("10001", "请上传身份证正反面及银行卡证明附件");
        }
        if (Api.empty(request.get("cus_name")) || Api.empty(request.get("term_contract_number"))) {
            return Api.error("10001", "请填写完整的终止申请");
        }
        JsonObject term = new JsonObject();
        term.addProperty("term_id", nextId("terminations", "term_id"));
        term.addProperty("saleman_no", salesman.get("saleman_no").getAsString());
        List<String> lines = new ArrayList<>();
        for (String[] line : TERMINATION_LINES) {
            term.addProperty(line[0], field(request, line[0]));
            lines.add(line[1] + ": " + field(request, line[0]));
        }
        JsonObject entrust = find("entrusts", "ent_number", request.get("ent_number"));
        term.addProperty("ent_id", entrust == null ? "" : entrust.get("ent_id").getAsString());
        term.add("cus_enclosure", strings(pictures));
        lines.add("附件: " + String.join(", ", pictures));
        lines.add("日期: " + today());
        lines.add("签约人签字:");
        term.addProperty("term_pdf", pdfs.make("提前终止合同申请单", lines));
        term.addProperty("term_autograph", "");
        term.addProperty("addtime", now());
        list("terminations").add(term);
        JsonObject msg = new JsonObject();
        msg.add("term_id", term.get("term_id"));
        msg.add("cus_age_limit", term.get("cus_age_limit"));
        msg.add("cus_fund_account", term.get("cus_fund_account"));
        msg.add("account_tel", term.get("account_tel"));
        msg.add("pdf_url", term.get("term_pdf"));
        msg.addProperty("cus_enclosure", String.join(",", pictures));
        msg.addProperty("errmsg", "提前终止合同申请单已生成,请客户签字");
        return Api.result("20011", "msg", msg);
    }

    private JsonElement signTermination(Request request) {
        JsonObject term = find("terminations", "term_id", request.get("term_id"));
        if (term == null) {
            return Api.error("10030", "终止申请不存在");
        }
        JsonObject refused = sign(term, "term_pdf", "term_signed_pdf", "term_autograph", request.files("term_autograph[]"));
        if (refused != null) {
            return refused;
        }
        JsonObject msg = new JsonObject();
        msg.add("pdf_url", term.get("term_signed_pdf"));
        msg.addProperty("errmsg", "提前终止合同申请单签字成功");
        return Api.result("20011", "msg", msg);
    }

    /**
     * state "1": an entrust letter to sign; "2": a signed letter with no termination yet; "3": a
     * termination to sign. Signed terminations are finished and not listed.
     */
    private JsonElement unfinished(Request request) {
        String no = salesmanNo(request);
        JsonArray rows = new JsonArray();
        for (JsonObject term : newestFirst("terminations", no)) {
            if (Api.empty(term.get("term_autograph").getAsString())) {
                JsonObject entrust = find("entrusts", "ent_id", term.get("ent_id").getAsString());
                JsonObject row = entrust == null ? new JsonObject() : entrustRow(entrust);
                row.addProperty("state", "3");
                row.addProperty("ent_name", term.get("cus_name").getAsString());
                row.addProperty("ent_idcard", term.get("cus_idcard").getAsString());
                row.addProperty("ent_number", term.get("ent_number").getAsString());
                row.add("term_id", term.get("term_id"));
                row.add("term_pdf", term.get("term_pdf"));
                row.add("cus_age_limit", term.get("cus_age_limit"));
                row.add("cus_bank_card", term.get("cus_fund_account"));
                row.add("cus_tel", term.get("account_tel"));
                row.addProperty("cus_enclosure", String.join(",", strings(term.getAsJsonArray("cus_enclosure"))));
                rows.add(row);
            }
        }
        for (JsonObject entrust : newestFirst("entrusts", no)) {
            boolean signed = !Api.empty(entrust.get("ent_autograph").getAsString());
            if (!signed || termination(entrust) == null) {
                JsonObject row = entrustRow(entrust);
                row.addProperty("state", signed ? "2" : "1");
                rows.add(row);
            }
        }
        return Api.result("20011", "msg", rows);
    }

    private JsonObject entrustRow(JsonObject entrust) {
        JsonObject row = new JsonObject();
        row.add("company_id", entrust.get("cus_partnership_id"));
        row.add("ent_id", entrust.get("ent_id"));
        row.addProperty("ent_pdf", latest(entrust, "ent_pdf", "ent_signed_pdf"));
        row.add("ent_name", entrust.get("cus_name"));
        row.add("ent_idcard", entrust.get("cus_idcard"));
        row.add("ent_number", entrust.get("ent_number"));
        row.add("ent_autograph", entrust.get("ent_autograph"));
        row.addProperty("term_id", "");
        row.addProperty("term_pdf", "");
        return row;
    }

    /** A termination row (term_id) removes the termination, an entrust row the letter and its terminations. */
    private JsonElement delete(Request request) {
        String no = salesmanNo(request);
        String termId = request.get("term_id");
        String key = Api.empty(termId) ? "ent_id" : "term_id";
        String id = Api.empty(termId) ? request.get("ent_id") : termId;
        JsonObject record = find(Api.empty(termId) ? "entrusts" : "terminations", key, id);
        if (record == null || !record.get("saleman_no").getAsString().equals(no)) {
            return Api.error("10030", "记录不存在");
        }
        list(Api.empty(termId) ? "entrusts" : "terminations").remove(record);
        if (Api.empty(termId)) {
            JsonArray terms = list("terminations");
            for (int i = terms.size() - 1; i >= 0; i--) {
                if (id.equals(terms.get(i).getAsJsonObject().get("ent_id").getAsString())) {
                    terms.remove(i);
                }
            }
        }
        return Api.message("20014", "删除成功");
    }

    // ---- the partner's promise letter

    /** The account manager's phone is checked against the salesman; the four documents are made once per customer. */
    private JsonElement promiseLetter(Request request) {
        String no = Api.empty(request.get("customer_no")) ? salesmanNo(request) : request.get("customer_no");
        JsonObject salesman = find("salesmen", "saleman_no", no);
        if (salesman == null || !salesman.get("saleman_tel").getAsString().equals(request.get("saleman_telphone"))) {
            return Api.error("10031", "客户经理手机号不正确");
        }
        if (Api.empty(request.get("cus_telphone"))) {
            return Api.error("10001", "客户手机号不能为空");
        }
        JsonObject letter = promiseLetterOf(no, request.get("con_type"), request.get("cus_telphone"));
        if (letter == null) {
            letter = new JsonObject();
            letter.addProperty("saleman_no", no);
            letter.addProperty("con_type", field(request, "con_type"));
            letter.addProperty("cus_telphone", request.get("cus_telphone"));
            JsonArray documents = new JsonArray();
            for (int i = 0; i < PROMISE_TITLES.length; i++) {
                JsonObject document = new JsonObject();
                document.addProperty("con_order", String.valueOf(i + 1));
                document.addProperty("con_id", letter.get("cus_telphone").getAsString() + "-" + (i + 1));
                document.addProperty("con_title", PROMISE_TITLES[i]);
                document.addProperty("con_pdf", pdfs.make(PROMISE_TITLES[i], Arrays.asList(
                        "合伙类型: " + ("2".equals(request.get("con_type")) ? "有限合伙" : "普通合伙"),
                        "合伙人手机号: " + request.get("cus_telphone"),
                        "客户经理: " + salesman.get("saleman_name").getAsString() + " " + salesman.get("saleman_tel").getAsString(),
                        "日期: " + today(),
                        "合伙人签字:")));
                documents.add(document);
            }
            letter.add("documents", documents);
            letter.addProperty("signed_pdf", "");
            list("promise_letters").add(letter);
        }
        return Api.result("20010", "msg", letter.get("documents"));
    }

    /** The signature goes on the promise letter itself (the first document); msg is the signed PDF. */
    private JsonElement signPromiseLetter(Request request) {
        JsonObject letter = promiseLetterOf(field(request, "customer_no"), request.get("con_type"), request.get("cus_telphone"));
        if (letter == null) {
            return Api.error("10030", "请先验证客户经理手机号");
        }
        JsonObject document = letter.getAsJsonArray("documents").get(0).getAsJsonObject();
        JsonObject refused = sign(letter, "unsigned_pdf", "signed_pdf", "autograph", request.files("sign_img_src[]"),
                document.get("con_pdf").getAsString());
        return refused != null ? refused : Api.message("20011", letter.get("signed_pdf").getAsString());
    }

    private JsonObject promiseLetterOf(String no, String conType, String phone) {
        for (JsonElement element : list("promise_letters")) {
            JsonObject letter = element.getAsJsonObject();
            if (letter.get("saleman_no").getAsString().equals(no) && letter.get("con_type").getAsString().equals(conType == null ? "" : conType)
                    && letter.get("cus_telphone").getAsString().equals(phone)) {
                return letter;
            }
        }
        return null;
    }

    // ---- contract documents and the partner notes

    private JsonElement signDocument(Request request, String subType, String fileField) {
        JsonObject contract = contract(field(request, "record_id"));
        if (contract == null) {
            return Api.error("10020", "合同不存在");
        }
        JsonObject documents = contract.getAsJsonObject("documents");
        JsonObject document = documents == null || !documents.has(subType) ? null : documents.getAsJsonObject(subType);
        if (document == null || !document.has("pdf")) {
            return Api.error("10021", "该文件尚未生成");
        }
        JsonObject refused = sign(document, "pdf", "signed_pdf", "autograph", request.files(fileField));
        if (refused != null) {
            return refused;
        }
        document.addProperty("state", "1");
        document.addProperty("new_pdf", HOST + document.get("signed_pdf").getAsString());
        document.addProperty("new_pdf_exist", "1");
        document.addProperty("signtime", now());
        return Api.message("20011", "签名成功");
    }

    private JsonElement partnerNotes(Request request) {
        String key = request.get("uniq_key");
        if (Api.empty(key)) {
            return Api.error("10001", "参数错误");
        }
        JsonObject notes = data.getAsJsonObject("partner_notes");
        JsonObject state = find("satisfactions", "uniq_key", key);
        JsonObject result = new JsonObject();
        result.add("content", notes.get("content"));
        result.add("satisfa_arr", notes.get("satisfa_arr"));
        result.addProperty("satisfa_state", state == null ? "-1" : state.get("satisfa_state").getAsString());
        result.addProperty("sign_date", state == null ? now() : state.get("sign_date").getAsString());
        result.addProperty("notes_to_partners_status", state != null && state.has("pdf") ? "1" : "0");
        return Api.result("20011", "result", result);
    }

    private JsonElement satisfaction(Request request) {
        String key = request.get("uniq_key");
        if (Api.empty(key) || choice(request.get("satisfa_state")) < 0) {
            return Api.error("10001", "请选择满意度");
        }
        satisfactionOf(key).addProperty("satisfa_state", request.get("satisfa_state"));
        return Api.message("20011", "提交成功");
    }

    /** The notes signed with the satisfaction chosen: a PDF of both, signed; the contract gets it as client_satis_pdf. */
    private JsonElement signPartnerNotes(Request request) {
        String key = request.get("record_id");
        int choice = choice(request.get("satisfaction_degree"));
        if (Api.empty(key) || choice < 0) {
            return Api.error("10001", "请选择满意度");
        }
        JsonObject notes = data.getAsJsonObject("partner_notes");
        List<String> lines = new ArrayList<>(Arrays.asList(notes.get("content").getAsString().split("\n")));
        lines.add("满意度: " + notes.getAsJsonArray("satisfa_arr").get(choice).getAsString());
        lines.add("日期: " + today());
        lines.add("合伙人签字:");
        JsonObject state = new JsonObject();
        JsonObject refused = sign(state, "notes_pdf", "pdf", "autograph", request.files("record_autograph[]"),
                pdfs.make("合伙人须知", lines));
        if (refused != null) {
            return refused;
        }
        JsonObject kept = satisfactionOf(key);
        kept.addProperty("satisfa_state", String.valueOf(choice));
        kept.addProperty("sign_date", now());
        kept.add("pdf", state.get("pdf"));
        kept.add("autograph", state.get("autograph"));
        JsonObject contract = contract(key);
        if (contract != null) {
            contract.addProperty("client_satis_pdf", HOST + state.get("pdf").getAsString());
        }
        return Api.message("20011", "签署成功");
    }

    private JsonObject satisfactionOf(String key) {
        JsonObject state = find("satisfactions", "uniq_key", key);
        if (state == null) {
            state = new JsonObject();
            state.addProperty("uniq_key", key);
            state.addProperty("satisfa_state", "-1");
            state.addProperty("sign_date", now());
            list("satisfactions").add(state);
        }
        return state;
    }

    /** The index of the satisfaction choice, or -1. */
    private int choice(String value) {
        int choice = number(value, -1);
        return choice < data.getAsJsonObject("partner_notes").getAsJsonArray("satisfa_arr").size() ? choice : -1;
    }

    // ---- helpers

    /**
     * Signs record[pdfKey] (or the given PDF, kept as record[pdfKey]) with the first picture sent:
     * record[signedKey] is the signed copy, record[pictureKey] the picture. null when done, else the
     * refusal to answer.
     */
    private JsonObject sign(JsonObject record, String pdfKey, String signedKey, String pictureKey, List<String> pictures,
                            String... pdf) {
        if (pictures.isEmpty()) {
            return Api.error("10022", "请手写签名");
        }
        if (pdf.length > 0) {
            record.addProperty(pdfKey, pdf[0]);
        }
        try {
            record.addProperty(signedKey, pdfs.sign(record.get(pdfKey).getAsString(), read(pictures.get(0))));
        } catch (RuntimeException e) {
            log("signature refused: " + e);
            return Api.error("10023", "签名图片无效");
        }
        record.addProperty(pictureKey, pictures.get(0));
        return null;
    }

    private String entrustState(JsonObject entrust, JsonObject term) {
        if (Api.empty(entrust.get("ent_autograph").getAsString())) {
            return "委托待签字";
        }
        if (term == null) {
            return "委托已签字";
        }
        return Api.empty(term.get("term_autograph").getAsString()) ? "终止待签字" : "已提前终止";
    }

    /** The entrust letter's newest termination, or null. */
    private JsonObject termination(JsonObject entrust) {
        JsonObject found = null;
        for (JsonElement element : list("terminations")) {
            if (element.getAsJsonObject().get("ent_id").getAsString().equals(entrust.get("ent_id").getAsString())) {
                found = element.getAsJsonObject();
            }
        }
        return found;
    }

    private static String latest(JsonObject record, String pdfKey, String signedKey) {
        return record.has(signedKey) ? record.get(signedKey).getAsString() : record.get(pdfKey).getAsString();
    }

    private String companyOf(JsonObject record) {
        JsonObject salesman = find("salesmen", "saleman_no", record.get("saleman_no").getAsString());
        return salesman == null ? "" : salesman.get("company_name").getAsString();
    }

    private String serviceName(String tel) {
        JsonObject service = find("collection.telphone", "account_tel", tel);
        return service == null ? "客服" : service.get("organ_name").getAsString();
    }

    private static JsonObject step(String operator, String status, String time) {
        JsonObject step = new JsonObject();
        step.addProperty("cus_step_operator_name", operator);
        step.addProperty("cus_step_status", status);
        step.addProperty("cus_step_reason", "");
        step.addProperty("cus_step_addtime", time);
        return step;
    }

    /** data[name], made empty at first use; "collection.telphone" reads inside collection. */
    private JsonArray list(String name) {
        if (name.startsWith("collection.")) {
            return data.getAsJsonObject("collection").getAsJsonArray(name.substring(11));
        }
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement element : list(list)) {
            JsonObject item = element.getAsJsonObject();
            if (value != null && item.has(key) && item.get(key).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    /** The salesman's items of the list, newest first. */
    private List<JsonObject> newestFirst(String list, String no) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : list(list)) {
            if (element.getAsJsonObject().get("saleman_no").getAsString().equals(no)) {
                items.add(0, element.getAsJsonObject());
            }
        }
        return items;
    }

    private String nextId(String list, String key) {
        int max = 0;
        for (JsonElement element : list(list)) {
            max = Math.max(max, number(element.getAsJsonObject().get(key).getAsString(), 0));
        }
        return String.valueOf(max + 1);
    }

    /** A new customer number: "KH", the date and a running number (data "customer_number_seq"). */
    private String customerNumber() {
        int seq = data.has("customer_number_seq") ? data.get("customer_number_seq").getAsInt() + 1 : 1;
        data.addProperty("customer_number_seq", seq);
        return String.format("KH%s%04d", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()), seq);
    }

    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(new JsonPrimitive(value));
        }
        return array;
    }

    private static List<String> strings(JsonArray array) {
        List<String> values = new ArrayList<>();
        for (JsonElement element : array) {
            values.add(element.getAsString());
        }
        return values;
    }

    private static String field(Request request, String name) {
        String value = request.get(name);
        return value == null ? "" : value;
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
