/*
 * Drives each BJ four-in-one edit screen against the test backend. A contract with five documents
 * is submitted first, then one screen is opened with the extras the edit hub gives it, its fields
 * are checked against the stored values, changed and submitted. The results are read back in two
 * ways: contract.stored(subType) returns a document's saved JSON, and pdfs(subType) returns the
 * PDF lines the backend logged for that document. logIn runs before every test, so the session and
 * the project_no preference are set before contract(...) submits anything.
 */
package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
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
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.widget.SelfDialog;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Editing a BJ contract's documents: each edit screen opened as the edit hub opens it. */
public class EditTest extends BackendTest {
    /**
     * Used both as the saved project_no and as the contract's project, so the two always match.
     */
    private static final String BJ = "BJ2019001";
    /**
     * Set by contract(conType); pdfs and open dereference it, so calling either before
     * contract(...) throws NullPointerException.
     */
    private SubmittedContract contract;

    @Before
    public void logIn() {
        RecordsTest.signIn();
        // Committed after signing in, so the project number sits next to the new session.
        PreferenceUtil.commitString("project_no", BJ);
    }

    /** A contract with all five documents, made through the BJ submit as the sign flow sends them. */
    void contract(String conType) throws IOException {
        // The tests pass "1" for the general-partnership screens and "2" for the limited ones; the
        // last three arguments are the contract's code number, ID number and address.
        contract = new SubmittedContract("zput/submit_con_data_4in1", BJ, conType, "91110105MA01DS0001",
                "110105198001011234", "北京市东城区王府井大街1号");
        // The same enterprise name is reused in documents 2, 3 and 4, including as the account
        // name, so every document names one partner.
        String partner = "北京鼎盛投资合伙企业(有限合伙)";
        // Document 2, the agreement. Its partner_meeting_times "2" is what the edits change to 4
        // or 5, and partner_confusing_founds 100000 is the contribution the limited screens show
        // and replace.
        contract.submit("2", "partner_id", "201", "partner_name", partner, "partner_meeting_times", "2",
                "partner_managing_partner", "北京华实实业有限公司", "partner_seal_type", "201-1", "manager_partner_type", "1",
                "manager_partner_code_no", "91110105MA02HS0301", "manager_partner_seal_type", "301-1",
                "partner_confusing_founds", "100000", "pse_partner_status", "0", "pse_partner_name", "", "pse_partner_address", "");
        // Document 3, the resolution. The resolution test expects project_contract_year "1" and
        // project_cus_year "2" to show as 五年 and 三年, and it picks option 2 to store "2".
        contract.submit("3", "partner_id", "201", "partner_name", partner, "company1_id", "3001", "company1_name", "朝阳营业部",
                "project_id", "1", "project_name", "北京四合一合伙项目", "project_contract_year", "1", "project_cus_year", "2",
                "partner_account", "110902233445566", "partner_account_name", partner, "partner_account_bank", "中国银行北京朝阳支行",
                "partner_seal_type", "201-1", "ordinary_name", "北京华实实业有限公司", "manager_partner_type", "1",
                "manager_partner_code_no", "91110105MA02HS0301", "manager_partner_seal_type", "301-1");
        // Document 4, the rights confirmation. payment_date_type "2" shows as 按年支付, and
        // project_expiry_date appears unchanged in the end-date field.
        contract.submit("4", "project_id", "1", "project_name", "北京四合一合伙项目", "company_id", "201", "company_name", partner,
                "contract_type", "1", "company1_id", "3001", "company1_name", "朝阳营业部", "partner_id", "201", "partner_name", partner,
                "partner_seal_type", "201-1", "project_expiry_date", "2029-12-31", "project_contract_year", "1",
                "project_cus_year", "2", "project_payment_percent", "20", "project_transfer_date", "30",
                "project_1st_year_rewards", "8", "project_2nd_year_rewards", "9", "project_3th_year_rewards", "10", "payment_date_type", "2");
        // Document 5, the authorization, carries only the salesman; the edit test adds sign_date.
        contract.submit("5", "saleman_name", "张伟");
    }

    /** The PDFs made for this document of the contract, in order. */
    private List<String> pdfs(String subType) {
        // Keeps the log lines that start with "contract <no> document <subType> ". The greedy ".*:
        // " then strips everything up to the last ": ", so a line ending in ": a.pdf" yields
        // "a.pdf". The initial submit leaves one line, so a count of 2 means exactly one remake.
        return backend.log().stream().filter(line -> line.startsWith("contract " + contract.contractNo() + " document " + subType + " "))
                .map(line -> line.replaceFirst(".*: ", "")).collect(Collectors.toList());
    }

    /** The edit screen of document doc, started with the extras the edit hub gives it. */
    private <T extends Activity> T open(Class<T> screen, int doc) {
        // The intent built for this contract and document number.
        Intent intent = contract.edit(screen, doc);
        // Document 1, the promise letter, is opened as built. Every other document also gets
        // type_id "1" and contract_type "1".
        return open(doc == 1 ? intent : intent.putExtra("type_id", "1").putExtra("contract_type", "1"));
    }

    @Test
    public void aPromiseLetterEditRenamesTheCustomerAndRemakesTheLetter() throws IOException {
        contract("1");
        EdBJSendPromise4in1Activity promise = open(EdBJSendPromise4in1Activity.class, 1);
        assertEquals("修改普通合伙客户", text(promise, R.id.content_tv_title));
        // Opens the dialog of the first customer row; it must show the stored name before that
        // name is replaced.
        SelfDialog dialog = customerDialog(promise, 0);
        assertEquals("赵敏", dialog.getName().getText().toString());
        dialog.getName().setText("赵静");
        // Confirming the dialog is what submits the edit.
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(submitted(promise));
        assertEquals(2, pdfs("1").size());
        // The renamed customer is stored in document 2's customer_info, not in document 1.
        assertEquals("赵静", contract.stored("2").getAsJsonArray("customer_info").get(0).getAsJsonObject().get("cus_name").getAsString());
    }

    @Test
    public void anAgreementEditShowsTheStoredAgreementAndReplacesIt() throws IOException {
        contract("1");
        EdBJGeneralAgree4in1Activity agree = open(EdBJGeneralAgree4in1Activity.class, 2);
        assertEquals("北京鼎盛投资合伙企业(有限合伙)", text(agree, R.id.tv_ga_selectcom));
        assertEquals("北京华实实业有限公司", text(agree, R.id.tv_ga_parentername));
        // One signature entry in each of the two strips for the seeded contract.
        assertEquals(1, ((LinearLayout) agree.findViewById(R.id.hsv_signinfo)).getChildCount());
        assertEquals(1, ((LinearLayout) agree.findViewById(R.id.hsv_dustorysigninfo)).getChildCount());
        // The emptied meeting-count field is refused with this message. The value 4 then stays in
        // the field, as the stored check below confirms.
        assertEquals("请输入合伙人大会举办次数", refused(agree, R.id.et_ga_times, "4"));
        assertTrue(submitted(agree));
        assertEquals("4", contract.stored("2").get("partner_meeting_times").getAsString());
        // An edit marks the stored document with is_update "1".
        assertEquals("1", contract.stored("2").get("is_update").getAsString());
        List<String> pdfs = pdfs("2");
        assertEquals(2, pdfs.size());
        // The remade PDF is a new file, not the first one again.
        assertNotEquals(pdfs.get(0), pdfs.get(1));
    }

    @Test
    public void anAgreementEditTakingAProposedNameWithoutItsSealsIsRefused() throws IOException {
        contract("1");
        Activity agree = open(EdBJGeneralAgree4in1Activity.class, 2);
        // Switches to a proposed enterprise, opens its search and picks row 1.
        click(agree, R.id.sw_vircompany);
        click(agree, R.id.vir_selectcompany);
        pickRow(agree, R.id.search_recycle, 1);
        // The seal screen the agreement started for a result; backing out of it returns no seals.
        ShadowActivity.IntentForResult started = forResult(agree);
        Activity seals = open(started.intent);
        seals.onBackPressed();
        handBack(agree, started, seals);
        // Without seals for the proposed enterprise, the submit stops with the seal message.
        assertEquals("请选择合伙企业印章", refused(agree));
    }

    @Test
    public void aResolutionEditKeepsTheProjectAndRefusesAnEmptyAccount() throws IOException {
        contract("1");
        Activity resolution = open(EdBJGeneralResult4in1Activity.class, 3);
        assertEquals("五年", text(resolution, R.id.et_gl_preyears));
        assertEquals("三年", text(resolution, R.id.et_gl_parenteryear));
        assertEquals("朝阳营业部", text(resolution, R.id.tv_selectzicompany));
        // An emptied account is refused; the new account number then stays for the submit.
        assertEquals("请输入合伙企业账户", refused(resolution, R.id.et_gl_zhanghu, "110902233445599"));
        // Picking option 2 stores project_contract_year "2", as checked below.
        choose(resolution, R.id.et_gl_preyears, 2);
        assertTrue(submitted(resolution));
        JsonObject stored = contract.stored("3");
        assertEquals("2", stored.get("project_contract_year").getAsString());
        assertEquals("110902233445599", stored.get("partner_account").getAsString());
        // The project id and name come through the edit unchanged.
        assertEquals("1", stored.get("project_id").getAsString());
        assertEquals("北京四合一合伙项目", stored.get("project_name").getAsString());
    }

    @Test
    public void anEditOfADocumentSignedMeanwhileIsRefused() throws IOException {
        contract("1");
        // The screen is opened before the document is signed, so it loads the unsigned state, and
        // the refusal can only come when it submits.
        EdBJGeneralAgree4in1Activity agree = open(EdBJGeneralAgree4in1Activity.class, 2);
        // Signs the same record by hand in the PDF viewer, the way the sign flow opens it with
        // FromTag "3".
        signByHand(open(intent(PDFWEBActivitydemo.class).putExtra("FromTag", "3").putExtra("pro_type", contract.conType)
                .putExtra("cus_telphone", "13900002001").putExtra("record_id", contract.uniqKey)));

        type(agree, R.id.et_ga_times, "4");
        assertFalse(submitted(agree));
        waitForToast("已签名,无法修改");
        // Nothing was stored and no PDF was remade: the value is still the submitted "2", and the
        // single log line is the initial one.
        assertEquals("2", contract.stored("2").get("partner_meeting_times").getAsString());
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
        // Option 0 of the partner years stores project_cus_year "0".
        choose(resolution, R.id.et_gl_parenteryear, 0);
        assertTrue(submitted(resolution));
        assertEquals("200000", contract.stored("2").get("partner_confusing_founds").getAsString());
        JsonObject stored = contract.stored("3");
        assertEquals("0", stored.get("project_cus_year").getAsString());
        // The managing partner's seal type and code number survive an edit of the resolution.
        assertEquals("301-1", stored.get("manager_partner_seal_type").getAsString());
        assertEquals("91110105MA02HS0301", stored.get("manager_partner_code_no").getAsString());
    }

    @Test
    public void aLimitedResolutionEditTakesNewManagerSealsAndStillZoomsThePartnerSeal() throws IOException {
        contract("2");
        Activity resolution = open(EdBJLimitResult4in1Activity.class, 3);
        // Picks a new managing partner, takes search row 0 and then seal row 1.
        choose(resolution, R.id.tv_la_parentername, 0);
        search(resolution, 0);
        seals(resolution, 1);
        click(((LinearLayout) resolution.findViewById(R.id.hsv_signinfo)).getChildAt(0).findViewById(R.id.item_iv));
        // Tapping the first signature image must open a dialog to zoom in on it.
        assertFalse(noDialogShows());
    }

    @Test
    public void aRightsConfirmationEditTakesAnotherPaymentWay() throws IOException {
        contract("1");
        Activity rights = open(EdBJPowerSure4in1Activity.class, 4);
        assertEquals("按年支付", text(rights, R.id.tv_payway));
        assertEquals("2029-12-31", text(rights, R.id.et_power_enddate));
        // Option 0 replaces 按年支付 and stores payment_date_type "0".
        choose(rights, R.id.tv_payway, 0);
        assertTrue(submitted(rights));
        assertEquals("0", contract.stored("4").get("payment_date_type").getAsString());
        assertEquals(2, pdfs("4").size());
    }

    @Test
    public void anAuthorizationEditTakesANewSigningDate() throws IOException {
        contract("1");
        Activity give = open(EdBJGivePower4in1Activity.class, 5);
        // Passing month 6 stores 2024-07-01, because Android's date picker counts months from 0.
        signingDate(give, 0, 2024, 6, 1);
        assertTrue(submitted(give));
        assertEquals("2024-07-01", contract.stored("5").get("sign_date").getAsString());
    }

    @Test
    public void theBoundAgreementEditShowsTheLimitedContributionAndSubmitsToBJ() throws IOException {
        contract("2");
        // This screen is opened for a limited contract ("2").
        EDCMAgreeActivity agree = open(EDCMAgreeActivity.class, 2);
        assertEquals("北京鼎盛投资合伙企业(有限合伙)", text(agree, R.id.tv_ga_selectcom));
        assertEquals("2", text(agree, R.id.et_ga_times));
        assertEquals("100000", text(agree, R.id.et_la_money));
        // The contribution field's grandparent row is shown for a limited contract, while
        // rl_hhqyzxswr stays hidden.
        assertEquals(View.VISIBLE, ((View) agree.findViewById(R.id.et_la_money).getParent().getParent()).getVisibility());
        assertEquals(View.GONE, agree.findViewById(R.id.rl_hhqyzxswr).getVisibility());
        type(agree, R.id.et_la_money, "300000");
        assertTrue(submitted(agree));
        assertEquals("300000", contract.stored("2").get("partner_confusing_founds").getAsString());
        assertEquals("1", contract.stored("2").get("is_update").getAsString());
        // The submit goes to the BJ document; no form is logged with the "postdemo: " prefix.
        assertFalse(formLogged("postdemo: "));
    }

    @Test
    public void theTestAgreementEditHidesTheContributionOfAGeneralPartnership() throws IOException {
        contract("1");
        Activity agree = open(testEDCMAgreeActivity.class, 2);
        assertEquals("北京华实实业有限公司", text(agree, R.id.tv_ga_parentername));
        // For a general contract ("1") the same contribution row is hidden.
        assertEquals(View.GONE, ((View) agree.findViewById(R.id.et_la_money).getParent().getParent()).getVisibility());
        type(agree, R.id.et_ga_times, "5");
        assertTrue(submitted(agree));
        assertEquals("5", contract.stored("2").get("partner_meeting_times").getAsString());
    }
}
