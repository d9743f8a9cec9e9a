package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jx88.signature.activity.DrawSignActivity;
import com.jx88.signature.activity.PDFWEBActivitydemo;
import com.jx88.signature.activityedit.EDCMAgreeActivity;
import com.jx88.signature.activityedit.EdBJGeneralAgree4in1Activity;
import com.jx88.signature.activityedit.EdBJGeneralResult4in1Activity;
import com.jx88.signature.activityedit.EdBJGivePower4in1Activity;
import com.jx88.signature.activityedit.EdBJLimitAgree4in1Activity;
import com.jx88.signature.activityedit.EdBJLimitResult4in1Activity;
import com.jx88.signature.activityedit.EdBJPowerSure4in1Activity;
import com.jx88.signature.activityedit.EdBJSendPromise4in1Activity;
import com.jx88.signature.activitytest.testEDCMAgreeActivity;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.widget.SelfDialog;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Editing a BJ contract's documents: each edit screen opened as the edit hub opens it. */
public class EditTest extends BackendTest {
    private static final String BJ = "BJ2019001";
    private JsonObject customer;
    private String uniqKey;
    private String conType;

    @Before
    public void logIn() {
        RecordsTest.signIn();
        PreferenceUtil.commitString("project_no", BJ);
    }

    private JsonObject submit(String conType, String subType, String... fields) throws IOException {
        JsonArray customers = new JsonArray();
        customers.add(customer);
        return post("zput/submit_con_data_4in1", concat(new String[]{"saleman_no", "S0001", "project_no", BJ, "con_type", conType,
                "sub_type", subType, "customer_info", customers.toString()}, fields));
    }

    /** A contract with all five documents, made through the BJ submit as the sign flow sends them. */
    void contract(String conType) throws IOException {
        this.conType = conType;
        post("Interf/seal", "partner_bus_no", "91110105MA01DS0001");
        post("Interf/seal", "in_company_bus_no", "91110105MA02HS0301");
        customer = new JsonObject();
        customer.addProperty("cus_name", "赵敏");
        customer.addProperty("cus_phone", "13900002001");
        JsonObject promise = submit(conType, "1", "resource_type", "2").getAsJsonObject("result");
        uniqKey = promise.get("uniq_key").getAsString();
        customer = promise.getAsJsonArray("customer_info").get(0).getAsJsonObject();
        fillCustomer(customer, "110105198001011234", "北京市东城区王府井大街1号");
        String partner = "北京鼎盛投资合伙企业(有限合伙)";
        submit(conType, "2", "partner_id", "201", "partner_name", partner, "partner_meeting_times", "2",
                "partner_managing_partner", "北京华实实业有限公司", "partner_seal_type", "201-1", "manager_partner_type", "1",
                "manager_partner_code_no", "91110105MA02HS0301", "manager_partner_seal_type", "301-1",
                "partner_confusing_founds", "100000", "pse_partner_status", "0", "pse_partner_name", "", "pse_partner_address", "");
        submit(conType, "3", "partner_id", "201", "partner_name", partner, "company1_id", "3001", "company1_name", "朝阳营业部",
                "project_id", "1", "project_name", "北京四合一合伙项目", "project_contract_year", "1", "project_cus_year", "2",
                "partner_account", "110902233445566", "partner_account_name", partner, "partner_account_bank", "中国银行北京朝阳支行",
                "partner_seal_type", "201-1", "ordinary_name", "北京华实实业有限公司", "manager_partner_type", "1",
                "manager_partner_code_no", "91110105MA02HS0301", "manager_partner_seal_type", "301-1");
        submit(conType, "4", "project_id", "1", "project_name", "北京四合一合伙项目", "company_id", "201", "company_name", partner,
                "contract_type", "1", "company1_id", "3001", "company1_name", "朝阳营业部", "partner_id", "201", "partner_name", partner,
                "partner_seal_type", "201-1", "project_expiry_date", "2029-12-31", "project_contract_year", "1",
                "project_cus_year", "2", "project_payment_percent", "20", "project_transfer_date", "30",
                "project_1st_year_rewards", "8", "project_2nd_year_rewards", "9", "project_3th_year_rewards", "10", "payment_date_type", "2");
        submit(conType, "5", "saleman_name", "张伟");
    }

    private String contractNo() {
        return customer.get("contract_no").getAsString();
    }

    /** The stored document as the edit screens load it. */
    private JsonObject stored(String subType) throws IOException {
        return post("contractv2/init_con_info_class2", "uniq_key", uniqKey, "sub_type", subType, "project_no", BJ).getAsJsonObject("result");
    }

    /** The PDFs made for this document of the contract, in order. */
    private List<String> pdfs(String subType) {
        return backend.log().stream().filter(line -> line.startsWith("contract " + contractNo() + " document " + subType + " "))
                .map(line -> line.replaceFirst(".*: ", "")).collect(Collectors.toList());
    }

    /** The edit screen of document doc, started with the extras the edit hub gives it. */
    private <T extends Activity> T open(Class<T> screen, int doc) {
        Intent intent = intent(screen).putExtra("uniq_key", uniqKey)
                .putExtra("kefuType", conType).putExtra("project_no", BJ)
                .putExtra("contract_no_" + doc, contractNo() + "-" + doc);
        if (doc == 1) {
            intent.putExtra("customer_name", customer.get("cus_name").getAsString()).putExtra("customer_tel", customer.get("cus_phone").getAsString());
        } else {
            intent.putExtra("customer_info", new Gson().fromJson(customer, CustomerInfoBean.class)).putExtra("type_id", "1").putExtra("contract_type", "1");
        }
        return open(intent);
    }

    @Test
    public void aPromiseLetterEditRenamesTheCustomerAndRemakesTheLetter() throws IOException {
        contract("1");
        EdBJSendPromise4in1Activity promise = open(EdBJSendPromise4in1Activity.class, 1);
        assertEquals("修改普通合伙客户", text(promise, R.id.content_tv_title));
        ListView list = promise.findViewById(R.id.lv_sendtel);
        list.performItemClick(null, 0, 0);
        SelfDialog dialog = (SelfDialog) ShadowDialog.getLatestDialog();
        assertEquals("赵敏", dialog.getName().getText().toString());
        dialog.getName().setText("赵静");
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(submitted(promise));
        assertEquals(2, pdfs("1").size());
        assertEquals("赵静", stored("2").getAsJsonArray("customer_info").get(0).getAsJsonObject().get("cus_name").getAsString());
    }

    @Test
    public void anAgreementEditShowsTheStoredAgreementAndReplacesIt() throws IOException {
        contract("1");
        EdBJGeneralAgree4in1Activity agree = open(EdBJGeneralAgree4in1Activity.class, 2);
        assertEquals("北京鼎盛投资合伙企业(有限合伙)", text(agree, R.id.tv_ga_selectcom));
        assertEquals("北京华实实业有限公司", text(agree, R.id.tv_ga_parentername));
        assertEquals(1, ((LinearLayout) agree.findViewById(R.id.hsv_signinfo)).getChildCount());
        assertEquals(1, ((LinearLayout) agree.findViewById(R.id.hsv_dustorysigninfo)).getChildCount());
        type(agree, R.id.et_ga_times, "");
        click(agree, R.id.btn_next);
        assertEquals("请输入合伙人大会举办次数", toast());
        type(agree, R.id.et_ga_times, "4");
        assertTrue(submitted(agree));
        assertEquals("4", stored("2").get("partner_meeting_times").getAsString());
        assertEquals("1", stored("2").get("is_update").getAsString());
        List<String> pdfs = pdfs("2");
        assertEquals(2, pdfs.size());
        assertNotEquals(pdfs.get(0), pdfs.get(1));
    }

    @Test
    public void aResolutionEditKeepsTheProjectAndRefusesAnEmptyAccount() throws IOException {
        contract("1");
        Activity resolution = open(EdBJGeneralResult4in1Activity.class, 3);
        assertEquals("五年", text(resolution, R.id.et_gl_preyears));
        assertEquals("三年", text(resolution, R.id.et_gl_parenteryear));
        assertEquals("朝阳营业部", text(resolution, R.id.tv_selectzicompany));
        type(resolution, R.id.et_gl_zhanghu, "");
        click(resolution, R.id.btn_next);
        assertEquals("请输入合伙企业账户", toast());
        type(resolution, R.id.et_gl_zhanghu, "110902233445599");
        choose(resolution, R.id.et_gl_preyears, 2);
        assertTrue(submitted(resolution));
        JsonObject stored = stored("3");
        assertEquals("2", stored.get("project_contract_year").getAsString());
        assertEquals("110902233445599", stored.get("partner_account").getAsString());
        assertEquals("1", stored.get("project_id").getAsString());
        assertEquals("北京四合一合伙项目", stored.get("project_name").getAsString());
    }

    @Test
    public void anEditOfADocumentSignedMeanwhileIsRefused() throws IOException {
        contract("1");
        EdBJGeneralAgree4in1Activity agree = open(EdBJGeneralAgree4in1Activity.class, 2);
        PDFWEBActivitydemo pdf = open(intent(PDFWEBActivitydemo.class).putExtra("FromTag", "3").putExtra("pro_type", conType)
                .putExtra("cus_telphone", customer.get("cus_phone").getAsString()).putExtra("record_id", uniqKey));
        click(pdf, R.id.btn_tosign);
        DrawSignActivity pad = open(DrawSignActivity.class, nextActivity(pdf));
        RecordsTest.stroke(pad);
        pad.findViewById(R.id.save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_drawsign_yes).performClick();
        waitFor(pad::isFinishing);

        type(agree, R.id.et_ga_times, "4");
        assertFalse(submitted(agree));
        waitForToast("已签名,无法修改");
        assertEquals("2", stored("2").get("partner_meeting_times").getAsString());
        assertEquals(1, pdfs("2").size());
    }

    @Test
    public void aLimitedEditKeepsTheManagingPartnerAndItsSeals() throws IOException {
        contract("2");
        Activity agree = open(EdBJLimitAgree4in1Activity.class, 2);
        assertEquals("100000", text(agree, R.id.et_la_money));
        type(agree, R.id.et_la_money, "200000");
        assertTrue(submitted(agree));
        Activity resolution = open(EdBJLimitResult4in1Activity.class, 3);
        assertEquals("北京华实实业有限公司", text(resolution, R.id.tv_la_parentername));
        choose(resolution, R.id.et_gl_parenteryear, 0);
        assertTrue(submitted(resolution));
        assertEquals("200000", stored("2").get("partner_confusing_founds").getAsString());
        JsonObject stored = stored("3");
        assertEquals("0", stored.get("project_cus_year").getAsString());
        assertEquals("301-1", stored.get("manager_partner_seal_type").getAsString());
        assertEquals("91110105MA02HS0301", stored.get("manager_partner_code_no").getAsString());
    }

    @Test
    public void aRightsConfirmationEditTakesAnotherPaymentWay() throws IOException {
        contract("1");
        Activity rights = open(EdBJPowerSure4in1Activity.class, 4);
        assertEquals("按年支付", text(rights, R.id.tv_payway));
        assertEquals("2029-12-31", text(rights, R.id.et_power_enddate));
        choose(rights, R.id.tv_payway, 0);
        assertTrue(submitted(rights));
        assertEquals("0", stored("4").get("payment_date_type").getAsString());
        assertEquals(2, pdfs("4").size());
    }

    @Test
    public void anAuthorizationEditTakesANewSigningDate() throws IOException {
        contract("1");
        Activity give = open(EdBJGivePower4in1Activity.class, 5);
        date(row(give, R.id.lv_sendtel, 0).findViewById(R.id.tv_gp_date), 2024, 6, 1);
        assertTrue(submitted(give));
        assertEquals("2024-07-01", stored("5").get("sign_date").getAsString());
    }

    @Test
    public void theBoundAgreementEditShowsTheLimitedContributionAndSubmitsToBJ() throws IOException {
        contract("2");
        EDCMAgreeActivity agree = open(EDCMAgreeActivity.class, 2);
        assertEquals("北京鼎盛投资合伙企业(有限合伙)", text(agree, R.id.tv_ga_selectcom));
        assertEquals("2", text(agree, R.id.et_ga_times));
        assertEquals("100000", text(agree, R.id.et_la_money));
        assertEquals(View.VISIBLE, ((View) agree.findViewById(R.id.et_la_money).getParent().getParent()).getVisibility());
        assertEquals(View.GONE, agree.findViewById(R.id.rl_hhqyzxswr).getVisibility());
        type(agree, R.id.et_la_money, "300000");
        assertTrue(submitted(agree));
        assertEquals("300000", stored("2").get("partner_confusing_founds").getAsString());
        assertEquals("1", stored("2").get("is_update").getAsString());
    }

    @Test
    public void theTestAgreementEditHidesTheContributionOfAGeneralPartnership() throws IOException {
        contract("1");
        Activity agree = open(testEDCMAgreeActivity.class, 2);
        assertEquals("北京华实实业有限公司", text(agree, R.id.tv_ga_parentername));
        assertEquals(View.GONE, ((View) agree.findViewById(R.id.et_la_money).getParent().getParent()).getVisibility());
        type(agree, R.id.et_ga_times, "5");
        assertTrue(submitted(agree));
        assertEquals("5", stored("2").get("partner_meeting_times").getAsString());
    }
}
