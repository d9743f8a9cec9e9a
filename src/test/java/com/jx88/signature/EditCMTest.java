/*
 * Builds a CM contract with contract(), which submits sub-documents 2 to 5 after the
 * SubmittedContract constructor, and opens each edit screen through open() with the extras the
 * edit hub adds. Each test checks what the screen shows from the stored data and that an emptied
 * required field is refused with its prompt. It then submits and reads back the stored
 * sub-document. The contract field is shared, so contract() must run before open(). Setup also
 * saves the contract number in preferences for the screens.
 */
package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jx88.signature.activityedit.EDCMGivePowerActivity;
import com.jx88.signature.activityedit.EDCMSendPromiseActivity;
import com.jx88.signature.activityedit.EdCMGeneralAgreeActivity;
import com.jx88.signature.activityedit.EdCMGeneralResultActivity;
import com.jx88.signature.activityedit.EdCMLimitAgreeActivity;
import com.jx88.signature.activityedit.EdCMLimitResultActivity;
import com.jx88.signature.activityedit.EdCMPowerSureActivity;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.widget.SelfDialog;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Editing a CM (type "9") contract's documents: each edit screen opened as the edit hub opens it. */
public class EditCMTest extends BackendTest {
    /**
     * Contract number, both submitted and saved as the project_no preference.
     */
    private static final String CM = "CM2019001";
    private static final String PARTNER = "北京鼎盛投资合伙企业(有限合伙)";
    private SubmittedContract contract;

    @Before
    public void logIn() {
        logIn("13800000001");
        // Saved before each test, so any code reading project_no gets CM2019001 and not a value
        // left by another test.
        PreferenceUtil.commitString("project_no", CM);
    }

    /** A CM contract with all five documents, as the CM screens submit them. */
    private void contract(String conType) throws IOException {
        // Unlike the CD builder, no contract_type or account pair is given to the constructor.
        contract = new SubmittedContract("zput/submit_new_con_data_5in1", CM, conType, "91110105MA01DS0001",
                "110105198001011234", "北京市东城区王府井大街1号");
        // Two partner seals "201-1,201-2": the agreement test expects two seal views and the same
        // comma-joined string after submission.
        contract.submit("2", "partner_id", "201", "partner_name", PARTNER, "partner_meeting_times", "2",
                "partner_managing_partner", "北京华实实业有限公司", "partner_seal_type", "201-1,201-2", "manager_partner_type", "1",
                "manager_partner_code_no", "91110105MA02HS0301", "manager_partner_seal_type", "301-1",
                "partner_confusing_founds", "100000", "pse_partner_status", "0", "pse_partner_name", "", "pse_partner_address", "");
        // Years submitted as "2" and "3"; the general resolution screen shows them as "五年" and
        // "三年".
        contract.submit("3", "project_id", "9", "project_name", "通用合伙项目", "partner_id", "201", "partner_name", PARTNER,
                "company1_id", "3001", "company1_name", "朝阳营业部", "project_contract_year", "2", "project_cus_year", "3",
                "partner_account", "110902233445566", "partner_account_name", PARTNER, "partner_account_bank", "中国银行北京朝阳支行",
                "partner_seal_type", "201-1", "ordinary_name", "北京华实实业有限公司", "manager_partner_type", "1",
                "manager_partner_code_no", "91110105MA02HS0301", "manager_partner_seal_type", "301-1");
        // change_value goes out as a JSON string whose keys, in order, are rate, payment type,
        // value date and service charge; the rights screen lists the first three as rows 0, 1 and
        // 2, with payment type "3" shown as "按年支付".
        contract.submit("4", "project_id", "9", "project_name", "通用合伙项目", "company_id", "201", "company_name", PARTNER,
                "contract_type", "1", "company1_id", "3001", "company1_name", "朝阳营业部", "partner_id", "", "partner_name", "",
                "partner_seal_type", "201-1", "change_value",
                "{\"annual_rate\":\"8\",\"payment_type\":\"3\",\"value_date\":\"2024-6-18\",\"service_charge\":\"2\"}");
        // aff_com_id "502" is the reviewer the authorization edit shows before another is picked.
        contract.submit("5", "saleman_name", "张伟", "aff_com_id", "502");
    }

    /** The edit screen of document doc, started with the extras the edit hub gives it. */
    private <T extends Activity> T open(Class<T> screen, int doc) {
        Intent intent = contract.edit(screen, doc);
        // Docs 1 and 5 open with the bare intent; docs 2 to 4 get type_id "9" and contract_type
        // "1", whatever conType contract() was given.
        return open(doc == 1 || doc == 5 ? intent : intent.putExtra("type_id", "9").putExtra("contract_type", "1"));
    }

    @Test
    public void aPromiseLetterEditRenamesTheCustomer() throws IOException {
        contract("2");
        EDCMSendPromiseActivity promise = open(EDCMSendPromiseActivity.class, 1);
        assertEquals("修改有限合伙客户", text(promise, R.id.content_tv_title));
        // Edits the first customer; an empty name must be refused with a toast before the new name
        // is accepted.
        SelfDialog dialog = customerDialog(promise, 0);
        dialog.getName().setText("");
        dialog.findViewById(R.id.yes).performClick();
        assertEquals("请输入姓名", toast());
        dialog.getName().setText("赵静");
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(submitted(promise));
        JsonObject stored = contract.stored("1");
        assertEquals("赵静", stored.getAsJsonArray("customer_info").get(0).getAsJsonObject().get("cus_name").getAsString());
        assertEquals("1", stored.get("is_update").getAsString());
    }

    @Test
    public void aGeneralAgreementEditShowsBothSealSetsAndNeedsTheMeetings() throws IOException {
        contract("1");
        Activity agree = open(EdCMGeneralAgreeActivity.class, 2);
        assertEquals(PARTNER, text(agree, R.id.tv_ga_selectcom));
        assertEquals("北京华实实业有限公司", text(agree, R.id.tv_ga_parentername));
        // The two submitted partner seals give two views; the single manager seal gives one.
        assertEquals(2, ((LinearLayout) agree.findViewById(R.id.hsv_signinfo)).getChildCount());
        assertEquals(1, ((LinearLayout) agree.findViewById(R.id.hsv_dustorysigninfo)).getChildCount());
        assertEquals("请输入合伙人大会举办次数", refused(agree, R.id.et_ga_times, "4"));
        assertTrue(submitted(agree));
        JsonObject stored = contract.stored("2");
        assertEquals("4", stored.get("partner_meeting_times").getAsString());
        assertEquals("201-1,201-2", stored.get("partner_seal_type").getAsString());
        assertEquals("1", stored.get("is_update").getAsString());
        assertFalse(formLogged("postdemo: "));
    }

    @Test
    public void aLimitedAgreementAndResolutionEditKeepTheManagingPartner() throws IOException {
        contract("2");
        Activity agree = open(EdCMLimitAgreeActivity.class, 2);
        assertEquals("100000", text(agree, R.id.et_la_money));
        assertEquals("请输入普通合伙人认缴资金", refused(agree, R.id.et_la_money, "200000"));
        assertTrue(submitted(agree));
        // Clears the log after the agreement submission, so the closing formLogged check covers
        // only the resolution screen.
        ShadowLog.clear();
        Activity resolution = open(EdCMLimitResultActivity.class, 3);
        assertEquals("北京华实实业有限公司", text(resolution, R.id.tv_la_parentername));
        choose(resolution, R.id.et_gl_parenteryear, 0);
        assertTrue(submitted(resolution));
        // Checked after the resolution edit, so submitting document 3 must leave document 2's new
        // amount in place.
        assertEquals("200000", contract.stored("2").get("partner_confusing_founds").getAsString());
        JsonObject stored = contract.stored("3");
        // Choosing index 0 is stored as "0": the years go back as indexes, not as the text the
        // screen shows.
        assertEquals("0", stored.get("project_cus_year").getAsString());
        assertEquals("1", stored.get("project_contract_year").getAsString());
        assertEquals("301-1", stored.get("manager_partner_seal_type").getAsString());
        assertFalse(formLogged("postdemo: "));
    }

    @Test
    public void aGeneralResolutionEditShowsTheChosenYearsAndNeedsTheAccount() throws IOException {
        contract("1");
        Activity resolution = open(EdCMGeneralResultActivity.class, 3);
        assertEquals("五年", text(resolution, R.id.et_gl_preyears));
        assertEquals("三年", text(resolution, R.id.et_gl_parenteryear));
        assertEquals("朝阳营业部", text(resolution, R.id.tv_selectzicompany));
        assertEquals("请输入合伙企业账户", refused(resolution, R.id.et_gl_zhanghu, "110902233445599"));
        // Index 2 of the contract-year list is stored as "2".
        choose(resolution, R.id.et_gl_preyears, 2);
        assertTrue(submitted(resolution));
        JsonObject stored = contract.stored("3");
        assertEquals("2", stored.get("project_contract_year").getAsString());
        assertEquals("2", stored.get("project_cus_year").getAsString());
        assertEquals("110902233445599", stored.get("partner_account").getAsString());
        assertEquals("通用合伙项目", stored.get("project_name").getAsString());
    }

    @Test
    public void aRightsConfirmationEditShowsTheChangeValuesSentAndTakesAnother() throws IOException {
        contract("1");
        Activity rights = open(EdCMPowerSureActivity.class, 4);
        // Document 4 was submitted with contract_type "1", shown as the with-account label.
        assertEquals("有账户", text(rights, R.id.tv_power_type));
        TextView payment = row(rights, R.id.lv_cmpowersure, 1).findViewById(R.id.et_item_right);
        assertEquals("按年支付", payment.getText().toString());
        assertEquals("2024-6-18", text(row(rights, R.id.lv_cmpowersure, 2), R.id.et_item_right));
        TextView rate = row(rights, R.id.lv_cmpowersure, 0).findViewById(R.id.et_item_right);
        rate.setText("");
        // With the rate emptied, the whole list is refused with one general prompt rather than a
        // field-specific one.
        assertEquals("请核对信息是否完善", refused(rights));
        rate.setText("9");
        // Tapping the payment row opens a chooser; choose(0) picks its first entry, stored as
        // check_val "0" on row 1.
        click(payment);
        choose(0);
        assertTrue(submitted(rights));
        // change_value comes back as a JSON array of row objects, not the submitted string; the
        // new rate sits in row 0's str_string.
        JsonArray values = contract.stored("4").getAsJsonArray("change_value");
        assertEquals("0", values.get(1).getAsJsonObject().get("check_val").getAsString());
        assertEquals("9", values.get(0).getAsJsonObject().getAsJsonArray("str_string").get(0).getAsString());
    }

    @Test
    public void anAuthorizationEditShowsTheReviewerAndTakesAnotherDateAndReviewer() throws IOException {
        contract("1");
        Activity give = open(EDCMGivePowerActivity.class, 5);
        // The stored aff_com_id "502" is shown as this reviewer; picking row 0 of the list
        // replaces it with "501".
        assertEquals("朝阳客户服务中心", text(give, R.id.tv_selectkf));
        // Month 6 is zero-based, hence the stored 2024-07-01.
        signingDate(give, 0, 2024, 6, 1);
        click(give, R.id.tv_selectkf);
        pickRow(give, R.id.my_listview, 0);
        assertEquals("北京合规复核中心", text(give, R.id.tv_selectkf));
        assertTrue(submitted(give));
        JsonObject stored = contract.stored("5");
        assertEquals("2024-07-01", stored.get("sign_date").getAsString());
        assertEquals("501", stored.get("aff_com_id").getAsString());
    }
}
