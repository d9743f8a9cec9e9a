/*
 * Builds a contract of one of four project types with contract(), which submits sub-documents 2 to
 * 5 and adds each rights test's own fields to document 4. It then opens edit screens through
 * open() with the hub's extras. Each test checks prefilled views, that an emptied required field
 * is refused with its prompt, and what the backend stored after submission; field() reads one
 * stored value. Rights screens differ by type, so each type has its own rights screen and seeds
 * its own rights fields. The contract field is shared, so contract() runs first in every test.
 */
package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.jx88.signature.activityedit.EdHPGeneralAgreeActivity;
import com.jx88.signature.activityedit.EdHPGeneralResultActivity;
import com.jx88.signature.activityedit.EdHPGivePowerActivity;
import com.jx88.signature.activityedit.EdHPLimitAgreeActivity;
import com.jx88.signature.activityedit.EdHPLimitResultActivity;
import com.jx88.signature.activityedit.EdHPPowerSureActivity;
import com.jx88.signature.activityedit.EdHPSendPromiseActivity;
import com.jx88.signature.activityedit.EdJHPowerSureActivity;
import com.jx88.signature.activityedit.EdLAPowerSureActivity;
import com.jx88.signature.activityedit.EdSHPowerSureActivity;
import com.jx88.signature.widget.SelfDialog;
import com.jx88.signature.widget.ZoomImageDialog;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Editing the documents of HP-family contracts (project types "5" HP, "6" JH, "7" LA, "8" SH): each
 * edit screen opened as the edit hub opens it, the contract's project named by its project_id as
 * the project list hands it to the app.
 */
public class EditHPTest extends BackendTest {
    /**
     * Partner submitted in documents 2 to 4 and as the account holder.
     */
    private static final String PARTNER = "北京恒通股权投资合伙企业(有限合伙)";
    /**
     * Project names indexed by type minus 5: type "5" takes element 0, type "8" element 3.
     */
    private static final String[] NAMES = {"汇票合伙项目", "JH合伙项目", "LA合伙项目", "SH合伙项目"};
    private SubmittedContract contract;

    @Before
    public void logIn() {
        forgetLastTap();
        logIn("13800000001");
    }

    /** A contract of the project type with its five documents; rights: the rights screen's own fields. */
    private void contract(String project, String conType, String... rights) throws IOException {
        // A type outside "5" to "8" throws ArrayIndexOutOfBoundsException here, and a non-number
        // NumberFormatException.
        String name = NAMES[Integer.parseInt(project) - 5];
        // The project type takes the constructor slot where the CD and CM builders pass the
        // contract number; open() sends contract.project as type_id.
        contract = new SubmittedContract("zput/submit_mbfp_con_data_5in1", project, conType, "91110108MA01HT0002",
                "110105198001011234", "北京市东城区王府井大街1号");
        String[] manager = {"manager_partner_type", "1", "manager_partner_code_no", "91110105MA02HS0301", "manager_partner_seal_type", "301-1"};
        contract.submit("2", concat(manager, "partner_id", "202", "partner_name", PARTNER, "partner_meeting_times", "2",
                "partner_managing_partner", "北京华实实业有限公司", "partner_seal_type", "202-1", "partner_confusing_founds", "100000",
                "pse_partner_status", "0", "pse_partner_name", "", "pse_partner_address", ""));
        // Years "2" and "3" show as "五年" and "三年"; deadline_for_signature is the date the general
        // resolution screen shows as the project end.
        contract.submit("3", concat(manager, "partner_id", "202", "partner_name", PARTNER, "company1_id", "3001", "company1_name", "朝阳营业部",
                "project_id", project, "project_name", name, "project_contract_year", "2", "project_cus_year", "3",
                "partner_account", "110902299887766", "partner_account_name", PARTNER, "partner_account_bank", "中国银行北京海淀支行",
                "partner_seal_type", "202-1", "ordinary_name", "北京华实实业有限公司", "deadline_for_signature", "2024-6-18"));
        // The rights pairs are combined with document 4's common fields; payment percent "20" and
        // the first advance payment date are what the rights tests read or replace.
        contract.submit("4", concat(rights, "project_id", project, "project_name", name, "company_id", "202", "company_name", PARTNER,
                "contract_type", "1", "company1_id", "3001", "company1_name", "朝阳营业部", "partner_id", "", "partner_name", "",
                "partner_seal_type", "202-1", "project_payment_percent", "20", "advance_payment_of_q1", "2024-6-18"));
        contract.submit("5", "saleman_name", "张伟");
    }

    /** A field of the stored document as the edit screens load it (the years as indexes into the project's lists). */
    private String field(String subType, String name) throws IOException {
        // Gson's get returns null for an absent name, so asking for a field that was never stored
        // ends in a NullPointerException, not a null result.
        return contract.stored(subType).get(name).getAsString();
    }

    /** The edit screen of document doc, started with the extras the edit hub gives it. */
    private <T extends Activity> T open(Class<T> screen, int doc) {
        Intent intent = contract.edit(screen, doc);
        // Doc 1 opens with the bare intent; every other doc gets the project type as type_id and
        // contract_type "0", unlike CM's "1".
        return open(doc == 1 ? intent : intent.putExtra("type_id", contract.project).putExtra("contract_type", "0"));
    }

    @Test
    public void aPromiseLetterEditRenamesTheCustomer() throws IOException {
        contract("5", "1");
        Activity promise = open(EdHPSendPromiseActivity.class, 1);
        SelfDialog dialog = customerDialog(promise, 0);
        // The dialog opens filled with the stored first customer's name.
        assertEquals("赵敏", dialog.getName().getText().toString());
        dialog.getName().setText("赵静");
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(submitted(promise));
        assertEquals("赵静", contract.stored("1").getAsJsonArray("customer_info").get(0).getAsJsonObject().get("cus_name").getAsString());
        assertEquals("1", field("1", "is_update"));
    }

    @Test
    public void aGeneralAgreementEditShowsTheSealsAndRefusesNoMeetings() throws IOException {
        contract("5", "1");
        Activity agree = open(EdHPGeneralAgreeActivity.class, 2);
        assertEquals(PARTNER, text(agree, R.id.tv_ga_selectcom));
        // One partner seal "202-1" and one manager seal "301-1" give one view in each strip.
        assertEquals(1, ((LinearLayout) agree.findViewById(R.id.hsv_signinfo)).getChildCount());
        assertEquals(1, ((LinearLayout) agree.findViewById(R.id.hsv_dustorysigninfo)).getChildCount());
        assertEquals("请输入合伙人大会举办次数", refused(agree, R.id.et_ga_times, "4"));
        assertTrue(submitted(agree));
        assertEquals("4", field("2", "partner_meeting_times"));
        assertEquals("1", field("2", "is_update"));
    }

    @Test
    public void theLimitedEditsKeepTheManagingPartnerAndTakeAnotherYear() throws IOException {
        contract("7", "2");
        Activity agree = open(EdHPLimitAgreeActivity.class, 2);
        assertEquals("请输入普通合伙人认缴资金", refused(agree, R.id.et_la_money, "200000"));
        assertTrue(submitted(agree));
        Activity resolution = open(EdHPLimitResultActivity.class, 3);
        assertEquals("北京华实实业有限公司", text(resolution, R.id.tv_la_parentername));
        assertEquals("五年", text(resolution, R.id.et_gl_preyears));
        assertEquals("三年", text(resolution, R.id.et_gl_parenteryear));
        // Choosing index 0 stores the customer year as "0", while the manager seal "301-1" must
        // survive both edits.
        choose(resolution, R.id.et_gl_parenteryear, 0);
        assertTrue(submitted(resolution));
        assertEquals("200000", field("2", "partner_confusing_founds"));
        JsonObject stored = contract.stored("3");
        assertEquals("0", stored.get("project_cus_year").getAsString());
        assertEquals("1", stored.get("project_contract_year").getAsString());
        assertEquals("301-1", stored.get("manager_partner_seal_type").getAsString());
    }

    @Test
    public void aLimitedResolutionEditStillZoomsItsPartnerSealAfterNewManagerSeals() throws IOException {
        contract("7", "2");
        Activity resolution = open(EdHPLimitResultActivity.class, 3);
        // Picks a managing partner, runs a search and picks manager seal 1, then taps the first
        // image in the partner seal strip; the latest dialog must be a ZoomImageDialog.
        choose(resolution, R.id.tv_la_parentername, 0);
        search(resolution, 0);
        seals(resolution, 1);
        click(((LinearLayout) resolution.findViewById(R.id.hsv_signinfo)).getChildAt(0).findViewById(R.id.item_iv));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ZoomImageDialog);
    }

    @Test
    public void aResolutionEditShowsTheProjectsYearsAndRefusesAnEmptyAccount() throws IOException {
        contract("5", "1");
        Activity resolution = open(EdHPGeneralResultActivity.class, 3);
        // For type "5" the first years label and the stored deadline are shown as asserted.
        assertEquals("投资预计年限", text(resolution, R.id.tv_years_title1));
        assertEquals("五年", text(resolution, R.id.et_gl_preyears));
        assertEquals("2024-6-18", text(resolution, R.id.tv_gr_projectdataend));
        assertEquals("请输入合伙企业账户", refused(resolution, R.id.et_gl_zhanghu, "110902299880000"));
        choose(resolution, R.id.et_gl_preyears, 2);
        assertTrue(submitted(resolution));
        assertEquals("2", field("3", "project_contract_year"));
        assertEquals("2", field("3", "project_cus_year"));
        assertEquals("110902299880000", field("3", "partner_account"));
    }

    @Test
    public void aResolutionEditTakesAnotherPartnerWithTheSealPickedForIt() throws IOException {
        contract("5", "1");
        Activity resolution = open(EdHPGeneralResultActivity.class, 3);
        // Searching from the company field and taking result 0 switches the partner from "202" to
        // "201"; seals(0) then stores its seal "201-1" and leaves one seal view.
        search(resolution, R.id.tv_selectcompany, 0);
        seals(resolution, 0);
        assertEquals(1, ((LinearLayout) resolution.findViewById(R.id.hsv_signinfo)).getChildCount());
        assertTrue(submitted(resolution));
        assertEquals("201", field("3", "partner_id"));
        assertEquals("201-1", field("3", "partner_seal_type"));
    }

    /** Opens the rights edit of an HP contract whose service charge is locked at 2. */
    private Activity rightsWithLockedServiceCharge() throws IOException {
        // state_for_service_charge "1" with service_charge "2" is what the tests expect as a
        // non-focusable "2"; the other pairs are the HP rights screen's own fields.
        contract("5", "1", "project_expiry_date", "2029-12-31", "project_contract_year", "2", "project_cus_year", "3",
                "project_transfer_date", "30", "project_1st_year_rewards", "8", "project_2nd_year_rewards", "9",
                "project_3th_year_rewards", "10", "state_for_advance_payment_of_q1", "1", "state_for_service_charge", "1", "service_charge", "2");
        Activity rights = open(EdHPPowerSureActivity.class, 4);
        return rights;
    }

    @Test
    public void anHPRightsEditKeepsTheYearsAndTheLockedServiceCharge() throws IOException {
        Activity rights = rightsWithLockedServiceCharge();
        assertEquals("2", text(rights, R.id.et_power_preyears));
        assertEquals("2024-6-18", text(rights, R.id.et_power_firstdata));
        assertEquals("2", text(rights, R.id.et_servicerate));
        // Not focusable, so the locked charge can't be typed over.
        assertEquals(false, rights.findViewById(R.id.et_servicerate).isFocusable());
        assertEquals("请输入补偿款缴纳比例", refused(rights, R.id.et_power_rate, "25"));
        assertTrue(submitted(rights));
        // The new percent replaces "20", and the expiry date seeded for document 4 passes through
        // unchanged.
        assertEquals("25", field("4", "project_payment_percent"));
        assertEquals("2029-12-31", field("4", "project_expiry_date"));
        assertEquals("1", field("4", "project_contract_year"));
        assertEquals("2", field("4", "project_cus_year"));
    }

    @Test
    public void anHPRightsEditSendsThePickedYear() throws IOException {
        Activity rights = rightsWithLockedServiceCharge();
        // Index 2 of the contract-year list is stored as "2".
        choose(rights, R.id.et_power_preyears, 2);
        assertTrue(submitted(rights));
        assertEquals("2", field("4", "project_contract_year"));
    }

    @Test
    public void aJHRightsEditTakesItsPickedYearAndItsResolutionHasNoCustomerYear() throws IOException {
        // JH seeds its years as text "三年" and "二年", which its screen shows as "3" and "2", and
        // state_for_service_charge "0" with an empty charge, which hides the service rate row.
        contract("6", "1", "project_contract_year", "三年", "project_cus_year", "二年", "project_transfer_date", "30",
                "project_1st_year_rewards", "8", "project_2nd_year_rewards", "9", "project_3th_year_rewards", "10",
                "state_for_advance_payment_of_q1", "0", "state_for_service_charge", "0", "service_charge", "");
        Activity rights = open(EdJHPowerSureActivity.class, 4);
        assertEquals("3", text(rights, R.id.et_power_preyears));
        assertEquals("2", text(rights, R.id.et_power_parenteryear));
        assertEquals(View.GONE, rights.findViewById(R.id.rl_service_rate).getVisibility());
        // Index 0 is stored as "0".
        choose(rights, R.id.et_power_preyears, 0);
        assertTrue(submitted(rights));
        assertEquals("0", field("4", "project_contract_year"));
        Activity resolution = open(EdHPGeneralResultActivity.class, 3);
        // For type "6" the resolution screen hides the customer-year row, yet still submits.
        assertEquals(View.GONE, resolution.findViewById(R.id.rl_hhr_year).getVisibility());
        assertTrue(submitted(resolution));
        assertEquals("1", field("3", "project_contract_year"));
    }

    @Test
    public void anLARightsEditTakesTheResolutionsYearsAndRefusesNoReturn() throws IOException {
        // LA shows the stored charge "1.5" as given; an emptied expected return is refused and the
        // new "9" is stored as project_1st_year_rewards.
        contract("7", "1", "project_1st_year_rewards", "8", "state_for_advance_payment_of_q1", "1",
                "state_for_service_charge", "1", "service_charge", "1.5");
        Activity rights = open(EdLAPowerSureActivity.class, 4);
        assertEquals("1.5", text(rights, R.id.et_servicerate));
        assertEquals("请输入合伙企业预期年回报率", refused(rights, R.id.et_power_third, "9"));
        assertTrue(submitted(rights));
        assertEquals("9", field("4", "project_1st_year_rewards"));
    }

    @Test
    public void anSHRightsEditKeepsItsFirstPaymentDay() throws IOException {
        // SH uses state_for_payment_of_q1 rather than the advance-payment flag; "1" shows the
        // first payment row, and the day submitted in document 4 must be stored again unchanged.
        contract("8", "1", "project_1st_year_rewards", "8", "state_for_payment_of_q1", "1",
                "state_for_service_charge", "1", "service_charge", "3");
        Activity rights = open(EdSHPowerSureActivity.class, 4);
        assertEquals(View.VISIBLE, rights.findViewById(R.id.rl_firstdata).getVisibility());
        assertEquals("2024-6-18", text(rights, R.id.et_power_firstdata));
        assertTrue(submitted(rights));
        assertEquals("1", field("4", "state_for_payment_of_q1"));
        assertEquals("2024-6-18", field("4", "advance_payment_of_q1"));
        // The same log check as the other rights screens, under the AddProject prefix.
        assertFalse(formLogged("AddProject: "));
    }

    @Test
    public void anAuthorizationEditTakesANewSigningDate() throws IOException {
        contract("5", "1");
        Activity give = open(EdHPGivePowerActivity.class, 5);
        // Month 6 is zero-based, hence the stored 2024-07-01.
        signingDate(give, 0, 2024, 6, 1);
        assertTrue(submitted(give));
        assertEquals("2024-07-01", field("5", "sign_date"));
    }
}
