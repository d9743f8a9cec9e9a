/*
 * Builds a CD contract on the test backend with contract(), which submits sub-documents 2 to 5
 * after the SubmittedContract constructor. Each test then opens one edit screen through open(),
 * which adds the extras the edit hub would. A test reads the prefilled views, checks that an
 * emptied required field is refused with its prompt, changes a value, submits, and reads back what
 * the backend stored for that sub-document. The contract and account fields are shared state, so
 * contract() must run before open() or year() in every test.
 */
package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.jx88.signature.activityedit.EdcdGeneralAgreeActivity;
import com.jx88.signature.activityedit.EdcdGeneralResultActivity;
import com.jx88.signature.activityedit.EdcdGivePowerActivity;
import com.jx88.signature.activityedit.EdcdLimitAgreeActivity;
import com.jx88.signature.activityedit.EdcdLimitResultActivity;
import com.jx88.signature.activityedit.EdcdPowerSureActivity;
import com.jx88.signature.activityedit.EdcdSendPromiseActivity;
import com.jx88.signature.widget.SelfDialog;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;

/** Editing a CD contract's documents: each edit screen opened as the edit hub opens it. */
public class EditCDTest extends BackendTest {
    /**
     * Contract number given to every SubmittedContract this class builds.
     */
    private static final String CD = "CD2019001";
    /**
     * Partnership submitted in documents 2, 3 and 4 and as the account holder; several tests
     * expect screens to show it back.
     */
    private static final String PARTNER = "北京鼎盛投资合伙企业(有限合伙)";
    /**
     * Set by contract(); open() and year() read it, so calling them before contract() ends in a
     * NullPointerException.
     */
    private SubmittedContract contract;
    /**
     * Kept for open(), which sends it as the contract_type extra to documents 1 to 4.
     */
    private String account;

    @Before
    public void logIn() {
        logIn("13800000001");
    }

    /** A cd contract with its five documents, as the cd sign flow sends them; account "1" has one, "0" none. */
    private void contract(String conType, String account) throws IOException {
        // Stored before any submission so open() later sends the same answer the constructor was
        // given.
        this.account = account;
        contract = new SubmittedContract("zput/submit_cd_con_data_5in1", CD, conType, "91110105MA01DS0001",
                "430702198001011234", "湖南省常德市武陵区人民路1号", "contract_type", account);
        // Manager partner fields shared by documents 2 and 3; concat combines them with each
        // document's own pairs.
        String[] manager = {"manager_partner_type", "1", "manager_partner_code_no", "91110105MA02HS0301", "manager_partner_seal_type", "301-1"};
        // One partner seal "201-1" here, which the agreement test expects as a single seal view,
        // and model_type_ab "2", which the limited agreement screen shows as version B.
        contract.submit("2", concat(manager, "partner_id", "201", "partner_name", PARTNER, "partner_meeting_times", "2",
                "partner_managing_partner", "北京华实实业有限公司", "partner_seal_type", "201-1", "partner_confusing_founds", "100000",
                "model_type_ab", "2", "represent_managing_partner", "王强", "pse_partner_status", "0", "pse_partner_name", "", "pse_partner_address", ""));
        // Years are stored as text ("三年", "二年") and shown as such by the general resolution
        // screen; ins_partner_id "202" is the joined partnership the limited resolution must keep.
        contract.submit("3", concat(manager, "partner_id", "201", "partner_name", PARTNER, "company1_id", "3001", "company1_name", "朝阳营业部",
                "project_id", "4", "project_name", "常德五合一合伙项目", "project_contract_year", "三年", "project_cus_year", "二年",
                "partner_account", "110902233445566", "partner_account_name", PARTNER, "partner_account_bank", "中国银行北京朝阳支行",
                "partner_seal_type", "201-1", "ordinary_name", "北京华实实业有限公司", "ins_partner_id", "202", "ins_partner_name", "北京恒通股权投资合伙企业(有限合伙)"));
        // Term "2" with partner reward "60": the figures the rights test reads before it picks
        // another term.
        contract.submit("4", "project_id", "4", "project_name", "常德五合一合伙项目", "project_contract_year", "2", "settlement_date", "2",
                "partner_company_rewards", "60", "industry_company_rewards", "30", "partner_company_max_rewards", "74",
                "industry_company_max_rewards", "37", "general_partners_net_margin", "50", "limited_partners_net_margin", "50",
                "partner_id", "201", "partner_name", PARTNER, "company1_id", "3001", "company1_name", "朝阳营业部",
                "partner_seal_type", "201-1", "service_charge", "2");
        // Only the salesman; the signing date comes from the authorization edit.
        contract.submit("5", "saleman_name", "张伟");
    }

    /** The stored resolution's year as the screens show it. */
    private String year(String field) throws IOException {
        // Reads the stored field as an integer index into the array named field plus "_t":
        // project_contract_year "0" picks element 0 of project_contract_year_t, which the tests
        // expect to be "一年". A missing field gives a NullPointerException and an index past the
        // list an IndexOutOfBoundsException.
        JsonObject stored = contract.stored("3");
        return stored.getAsJsonArray(field + "_t").get(stored.get(field).getAsInt()).getAsString();
    }

    /** The edit screen of document doc, started with the extras the edit hub gives a cd contract. */
    private <T extends Activity> T open(Class<T> screen, int doc) {
        // Extras by document: doc 1 gets only contract_type, docs 2 to 4 get type_id "4" and
        // contract_type, doc 5 gets only type_id "4".
        Intent intent = contract.edit(screen, doc);
        if (doc > 1) {
            intent.putExtra("type_id", "4");
        }
        return open(doc < 5 ? intent.putExtra("contract_type", account) : intent);
    }

    @Test
    public void aPromiseLetterEditRenamesTheCustomerAndTakesTheOtherAccountAnswer() throws IOException {
        // Account answer "1" makes cb_yes start checked; clicking cb_no must then be stored as
        // contract_type "0" along with the renamed customer.
        contract("1", "1");
        Activity promise = open(EdcdSendPromiseActivity.class, 1);
        assertEquals("修改普通合伙人承诺书", text(promise, R.id.content_tv_title));
        assertEquals(View.VISIBLE, promise.findViewById(R.id.ll_edcd).getVisibility());
        assertTrue(((CheckBox) promise.findViewById(R.id.cb_yes)).isChecked());
        click(promise, R.id.cb_no);
        SelfDialog dialog = customerDialog(promise, 0);
        // An empty name must be refused with a toast before the valid name is accepted.
        dialog.getName().setText("");
        dialog.findViewById(R.id.yes).performClick();
        assertEquals("请输入姓名", toast());
        dialog.getName().setText("赵静");
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(submitted(promise));
        assertEquals("0", contract.stored("1").get("contract_type").getAsString());
        assertEquals("赵静", contract.stored("1").getAsJsonArray("customer_info").get(0).getAsJsonObject().get("cus_name").getAsString());
    }

    @Test
    public void aGeneralAgreementEditShowsTheStoredSealsAndReplacesTheAgreement() throws IOException {
        contract("1", "1");
        Activity agree = open(EdcdGeneralAgreeActivity.class, 2);
        assertEquals(PARTNER, text(agree, R.id.tv_ga_selectcom));
        assertEquals("北京华实实业有限公司", text(agree, R.id.tv_ga_parentername));
        assertEquals(1, ((LinearLayout) agree.findViewById(R.id.hsv_signinfo)).getChildCount());
        // Partner seal "201-1" and manager seal "301-1" give one view in each strip.
        assertEquals(1, ((LinearLayout) agree.findViewById(R.id.hsv_dustorysigninfo)).getChildCount());
        assertEquals("请输入合伙人大会举办次数", refused(agree, R.id.et_ga_times, "4"));
        assertTrue(submitted(agree));
        JsonObject stored = contract.stored("2");
        assertEquals("4", stored.get("partner_meeting_times").getAsString());
        assertEquals("1", stored.get("is_update").getAsString());
        assertEquals("301-1", stored.get("manager_partner_seal_type").getAsString());
        // The submitted form must not appear in the log under this prefix.
        assertFalse(formLogged("postdemo: "));
    }

    @Test
    public void withoutAnAccountTheLimitedEditsKeepTheManagerAndThePartnershipJoined() throws IOException {
        // With no account ("0") the row below is hidden, and the manager and joined partnership
        // from document 3 must still come back after the edits.
        contract("2", "0");
        Activity agree = open(EdcdLimitAgreeActivity.class, 2);
        assertEquals(View.GONE, agree.findViewById(R.id.rl_hhqyzxswr).getVisibility());
        assertEquals("有限合伙协议B版", text(agree, R.id.tv_la_selectxieyi));
        assertEquals("请输入普通合伙人认缴资金", refused(agree, R.id.et_la_money, "200000"));
        // Index 1 is stored as model_type_ab "3" and shown as version C when the screen reopens,
        // one step after the stored "2" shown as version B.
        choose(agree, R.id.tv_la_selectxieyi, 1);
        assertTrue(submitted(agree));
        assertEquals("3", contract.stored("2").get("model_type_ab").getAsString());
        // A fresh screen is opened, so the check shows the choice was stored and not only
        // displayed.
        assertEquals("有限合伙协议C版", text(open(EdcdLimitAgreeActivity.class, 2), R.id.tv_la_selectxieyi));
        assertEquals("200000", contract.stored("2").get("partner_confusing_founds").getAsString());
        Activity resolution = open(EdcdLimitResultActivity.class, 3);
        assertEquals("北京华实实业有限公司", text(resolution, R.id.tv_la_parentername));
        assertEquals("北京恒通股权投资合伙企业(有限合伙)", text(resolution, R.id.tv_ruhuocompany));
        // Choosing the first customer year makes year("project_cus_year") read "一年", while the
        // untouched contract year still reads "三年".
        choose(resolution, R.id.et_gl_parenteryear, 0);
        assertTrue(submitted(resolution));
        assertEquals("一年", year("project_cus_year"));
        assertEquals("三年", year("project_contract_year"));
        JsonObject stored = contract.stored("3");
        assertEquals("301-1", stored.get("manager_partner_seal_type").getAsString());
        assertEquals("202", stored.get("ins_partner_id").getAsString());
    }

    @Test
    public void aGeneralResolutionEditKeepsTheProjectAndRefusesAnEmptyAccount() throws IOException {
        contract("1", "1");
        Activity resolution = open(EdcdGeneralResultActivity.class, 3);
        assertEquals("三年", text(resolution, R.id.et_gl_preyears));
        assertEquals("二年", text(resolution, R.id.et_gl_parenteryear));
        assertEquals("朝阳营业部", text(resolution, R.id.tv_selectzicompany));
        // Judging by the assertions, refused() returns the prompt shown for this field when empty
        // and leaves the new account in it for the submission, as the stored partner_account
        // confirms.
        assertEquals("请输入合伙企业账户", refused(resolution, R.id.et_gl_zhanghu, "110902233445599"));
        choose(resolution, R.id.et_gl_preyears, 0);
        assertTrue(submitted(resolution));
        assertEquals("一年", year("project_contract_year"));
        JsonObject stored = contract.stored("3");
        assertEquals("110902233445599", stored.get("partner_account").getAsString());
        // Project id and name must come back unchanged although the screen only edits years and
        // account.
        assertEquals("4", stored.get("project_id").getAsString());
        assertEquals("常德五合一合伙项目", stored.get("project_name").getAsString());
    }

    @Test
    public void aRightsConfirmationEditTakesTheFiguresOfAnotherTerm() throws IOException {
        contract("2", "1");
        // Document 4 gets type_id "4" and contract_type "1" here.
        Activity rights = open(EdcdPowerSureActivity.class, 4);
        assertEquals("2", text(rights, R.id.tv_power_year));
        assertEquals(PARTNER, text(rights, R.id.tv_selectcompany));
        assertEquals("60", text(rights, R.id.et_power_hhqy_back));
        assertEquals("请输入咨询服务费", refused(rights, R.id.et_power_fff, "3"));
        // Term index 2 must replace term "2" and reward "60" with settlement_date "3" and reward
        // "103", while the edited service charge "3" and partner "201" are stored as they are.
        choose(rights, R.id.tv_power_year, 2);
        assertTrue(submitted(rights));
        JsonObject stored = contract.stored("4");
        assertEquals("3", stored.get("settlement_date").getAsString());
        assertEquals("103", stored.get("partner_company_rewards").getAsString());
        assertEquals("3", stored.get("service_charge").getAsString());
        assertEquals("201", stored.get("partner_id").getAsString());
        // The form, with the customers' ID cards, stays out of the log.
        assertFalse(formLogged("AddProject: "));
    }

    @Test
    public void anAuthorizationEditTakesANewSigningDate() throws IOException {
        contract("1", "0");
        Activity give = open(EdcdGivePowerActivity.class, 5);
        // Month argument 6 comes back as 2024-07-01, so months count from zero as in Android's
        // date pickers.
        signingDate(give, 0, 2024, 6, 1);
        assertTrue(submitted(give));
        assertEquals("2024-07-01", contract.stored("5").get("sign_date").getAsString());
        // The "0" given to contract() is still stored although document 5 gets no contract_type
        // extra.
        assertEquals("0", contract.stored("5").get("contract_type").getAsString());
    }
}
