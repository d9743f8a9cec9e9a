/*
 * Drives the partnership sign flows of project types 5 to 8 screen by screen, through the app's
 * own activities, against the test backend. Each helper opens the intent that the previous screen
 * started, fills the fields that screen checks, and returns the intent its submit starts. So
 * promise, agree, resolve, rights and authorize must run in that order, and chain strings them
 * together. Every test starts logged in from the setup method. The backend's record of submitted
 * fields and stored documents is what answeredWith and stored read back afterwards.
 */
package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.jx88.signature.activitycommon.SuccessActivity;
import com.jx88.signature.activityhp.HPGeneralAgreeActivity;
import com.jx88.signature.activityhp.HPGivePowerActivity;
import com.jx88.signature.activityhp.HPLimitResultActivity;
import com.jx88.signature.activityhp.HPPowerSureActivity;
import com.jx88.signature.activityhp.HPSendPromiseActivity;
import com.jx88.signature.activityhp.JHPowerSureActivity;
import com.jx88.signature.activityhp.LAPowerSureActivity;
import com.jx88.signature.activityhp.SHPowerSureActivity;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.widget.SelfDialog;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The sign flows of project types "5" (HP), "6" (JH), "7" (LA) and "8" (SH), opened as the company
 * fragments open them once the project list has set the project's prefs.
 */
public class SignHPTest extends BackendTest {
    /**
     * Indexed by project type minus 5: type "5" takes index 0 and type "8" takes index 3. A type
     * outside 5 to 8 makes promise throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] NAMES = {"汇票合伙项目", "JH合伙项目", "LA合伙项目", "SH合伙项目"};

    @Before
    public void logIn() {
        forgetLastTap();
        logIn("13800000001");
    }

    /** The promise letter of the project type with typed customers, submitted: the agreement's intent. */
    private static Intent promise(String project, String kefuType, String... customers) {
        // The type string goes in both the first and the last argument, with the name for that
        // type between them.
        project(project, NAMES[Integer.parseInt(project) - 5], project);
        // kefuType follows chain's choice: "1" for the general chain and "2" for the limited one.
        Activity promise = open(intent(HPSendPromiseActivity.class).putExtra("kefuType", kefuType).putExtra("FROMTAG", "2"));
        ListView list = promise.findViewById(R.id.lv_sendtel);
        for (String customer : customers) {
            // Each customer's dialog is opened from the list's last row, taken from the count as
            // it stands after the previous customer.
            SelfDialog dialog = customerDialog(promise, list.getCount() - 1);
            dialog.getName().setText(customer);
            // The phone ends in the row count at the moment the dialog is filled.
            // aPromiseLetterTakesTypedCustomers expects 13900003002 for the second customer, so
            // the count is 2 by then.
            dialog.getTel().setText("1390000300" + list.getCount());
            dialog.findViewById(R.id.yes).performClick();
        }
        return submit(promise);
    }

    /** The agreement: partnership (the limited one takes a partnership with no account) and seals, manager, customer. */
    private static Intent agree(Intent intent, boolean limited) {
        Activity agree = open(intent);
        // The limited agreement takes search result 1 and the general one takes result 0. The
        // limited pick comes back later as partner_id "202".
        search(agree, limited ? R.id.tv_la_selectcom : R.id.tv_ga_selectcom, limited ? 1 : 0);
        seals(agree, 0);
        meetingsAndManagingPartner(agree, limited);
        if (limited) {
            // Only the limited agreement has an amount field to fill.
            type(agree, R.id.et_la_money, "100000");
        }
        // The id card typed here reaches the limited resolution in its customer_info extra, as
        // theLimitedAgreementOpensTheLimitedResolutionWithTheProjectsYears checks.
        type(customerFields(agree, limited, "北京市东城区王府井大街1号"), R.id.et_itempower_idcard, "110105198001011234");
        return submit(agree);
    }

    /** The resolution fields up to the submit: sub-company, deadline, years, (limited) the ordinary partner. */
    private static void resolution(Activity resolution, boolean limited) {
        search(resolution, R.id.tv_selectzicompany, 0);
        // The deadline row shows only on some projects, so the date is set only when the row is
        // visible. The month argument counts from zero: 5 is sent as month 6.
        if (resolution.findViewById(R.id.rl_hpdate).getVisibility() == View.VISIBLE) {
            date(resolution.findViewById(R.id.tv_gr_projectdataend), 2024, 5, 18);
        }
        // Option indices count from zero. Index 1 here and index 2 below reach the HP chain's
        // rights screen as project_contract_year "2" and project_cus_year "3".
        choose(resolution, R.id.et_gl_preyears, 1);
        if (resolution.findViewById(R.id.rl_hhr_year).getVisibility() == View.VISIBLE) {
            choose(resolution, R.id.et_gl_parenteryear, 2);
        }
        // Only limited resolutions ask for the partnership's account number, holder name and bank.
        if (limited) {
            type(resolution, R.id.et_gl_zhanghu, "110902299887766");
            type(resolution, R.id.et_gl_humin, "北京恒通股权投资合伙企业(有限合伙)");
            type(resolution, R.id.et_gl_khh, "中国银行北京海淀支行");
        }
    }

    /**
     * Fills the bank account of the first customer row. Until these fields are set, the limited
     * resolution refuses to submit and asks for the customer information.
     */
    private static void account(Activity resolution) {
        View customer = row(resolution, R.id.lv_item_task, 0);
        type(customer, R.id.et_itempower_account, "6222020200001001");
        type(customer, R.id.et_itempower_bank, "中国工商银行");
        type(customer, R.id.et_itempower_accountname, "赵敏");
    }

    private static Intent resolve(Intent intent, boolean limited) {
        Activity resolution = open(intent);
        resolution(resolution, limited);
        if (limited) {
            // Ordinary partner option 1 is the one the LA chain expects to be sent as
            // ordinary_name.
            choose(resolution, R.id.tv_la_parentername, 1);
            search(resolution, 0);
            seals(resolution, 0);
        }
        account(resolution);
        return submit(resolution);
    }

    /** The rights confirmation, with the fields its project's screen shows. */
    private static Intent rights(Intent intent) {
        Activity rights = open(intent);
        accountType(rights, true);
        // Screens of different project types show different subsets of these six fields, so only
        // the fields found get "8". The LA chain expects project_1st_year_rewards to be sent as
        // "8".
        for (int id : new int[]{R.id.et_power_enddate, R.id.et_power_rate, R.id.et_power_days,
                R.id.et_power_first, R.id.et_power_second, R.id.et_power_third}) {
            if (rights.findViewById(id) != null) {
                type(rights, id, "8");
            }
        }
        // Only the JH rights screen picks the years itself. Index 2 and index 1 give the
        // three-year and two-year options that theJHChainPicksItsYearsOnTheRightsScreen expects to
        // be sent.
        if (rights instanceof JHPowerSureActivity) {
            choose(rights, R.id.et_power_preyears, 2);
            choose(rights, R.id.et_power_parenteryear, 1);
        }
        // The first payment date is set only where its row shows. The HP and SH chains both expect
        // it sent, again with month 5 sent as 6.
        if (rights.findViewById(R.id.rl_firstdata).getVisibility() == View.VISIBLE) {
            date(rights.findViewById(R.id.et_power_firstdata), 2024, 5, 18);
        }
        customerAmounts(rights);
        return submit(rights);
    }

    /** The authorization with a signing date for each customer, submitted: the next screen's intent. */
    private static Intent authorize(Activity give) {
        // The count is read again on each pass, so every row the list shows gets a signing date.
        for (int i = 0; i < ((ListView) give.findViewById(R.id.lv_sendtel)).getCount(); i++) {
            signingDate(give, i, 2024, 5, 18);
        }
        return submit(give);
    }

    /** Whether a submit of these flows was answered with this field (the document's, or the project's). */
    private boolean answeredWith(String field, String value) {
        // All of these flows submit to this one endpoint, so the endpoint never tells the steps
        // apart.
        return sent("zput/submit_mbfp_con_data_5in1", field, value);
    }

    /** The chain from the promise letter to the success screen; answers the rights screen's intent. */
    private Intent chain(String project, boolean limited, Class<?> rightsScreen) {
        // The same general or limited choice must come back as mycon_type on the rights screen's
        // intent.
        Intent agree = promise(project, limited ? "2" : "1", "赵敏");
        Intent rights = resolve(agree(agree, limited), limited);
        assertStarts(rightsScreen, rights);
        assertEquals(limited ? "2" : "1", rights.getStringExtra("mycon_type"));
        Intent give = rights(rights);
        assertStarts(HPGivePowerActivity.class, give);
        assertStarts(SuccessActivity.class, authorize(open(give)));
        // The contract number comes from the agreement intent's customer list. The one customer
        // typed is at index 0.
        String contract = customers(agree, "CustomerInfoInitBean").get(0).contract_no;
        String kind = limited ? "有限" : "普通";
        // All five documents must be stored under that one contract, numbered in chain order.
        for (String document : new String[]{"1 合伙人承诺书", "2 " + kind + "合伙协议", "3 " + kind + "合伙决议", "4 权益确认书", "5 授权书"}) {
            assertTrue(document, stored(contract, document));
        }
        return rights;
    }

    @Test
    public void aPromiseLetterTakesTypedCustomers() {
        // Two customers are typed, so each gets its own contract number and its own stored promise
        // letter.
        Intent agree = promise("5", "1", "赵敏", "孙丽");
        assertStarts(HPGeneralAgreeActivity.class, agree);
        List<CustomerInfoBean> customers = customers(agree, "CustomerInfoInitBean");
        assertEquals("孙丽", customers.get(1).cus_name);
        assertEquals("13900003002", customers.get(1).cus_phone);
        assertTrue(stored(customers.get(0).contract_no, "1 合伙人承诺书"));
        assertTrue(stored(customers.get(1).contract_no, "1 合伙人承诺书"));
    }

    @Test
    public void theLimitedAgreementOpensTheLimitedResolutionWithTheProjectsYears() {
        // Type "6" with kefuType "2" runs the limited agreement.
        Intent result = agree(promise("6", "2", "赵敏"), true);
        assertStarts(HPLimitResultActivity.class, result);
        assertEquals("2", result.getStringExtra("mycon_type"));
        assertEquals("202", result.getStringExtra("partner_id"));
        assertEquals("投资预计年限", result.getStringExtra("project_contract_year_title"));
        assertEquals("", result.getStringExtra("project_cus_year_title"));
        // This option list is what choose indexes into on later screens: index 0 is one year and
        // index 2 is three years.
        assertEquals(Arrays.asList("一年", "二年", "三年"), result.getSerializableExtra("project_contract_year_t"));
        assertEquals("0", result.getStringExtra("partner_account_lock"));
        assertEquals("110105198001011234", customers(result, "customer_info").get(0).cus_id_card);
        assertTrue(stored(customers(result, "customer_info").get(0).contract_no, "2 有限合伙协议"));
    }

    @Test
    public void theHPChainTakesTheDeadlineYearsFirstPaymentAndLockedServiceCharge() {
        Intent rights = chain("5", false, HPPowerSureActivity.class);
        assertEquals("2", rights.getStringExtra("project_contract_year"));
        assertEquals("3", rights.getStringExtra("project_cus_year"));
        assertEquals("1", rights.getStringExtra("isselectdata"));
        assertEquals("1", rights.getStringExtra("service_charge_lock"));
        assertTrue(answeredWith("deadline_for_signature", "2024-6-18"));
        assertTrue(answeredWith("advance_payment_of_q1", "2024-6-18"));
    }

    @Test
    public void theJHChainPicksItsYearsOnTheRightsScreen() {
        chain("6", true, JHPowerSureActivity.class);
        assertTrue(answeredWith("project_contract_year", "三年"));
        assertTrue(answeredWith("project_cus_year", "二年"));
    }

    @Test
    public void theLAChainTakesTheYearlyReturnAndItsServiceCharge() {
        Intent rights = chain("7", true, LAPowerSureActivity.class);
        assertEquals("1.5", rights.getStringExtra("service_charge"));
        assertTrue(answeredWith("project_1st_year_rewards", "8"));
        assertTrue(answeredWith("ordinary_name", "北京中和投资管理有限公司"));
    }

    @Test
    public void theSHChainHasNoDeadlineAndSendsItsPaymentState() {
        // The SH chain runs the same resolution helper yet sends no deadline, so the deadline row
        // was hidden on its screen.
        Intent rights = chain("8", false, SHPowerSureActivity.class);
        assertEquals("1", rights.getStringExtra("isselectdata"));
        assertEquals("3", rights.getStringExtra("service_charge"));
        assertTrue(answeredWith("advance_payment_of_q1", "2024-6-18"));
        assertFalse(answeredWith("deadline_for_signature", "2024-6-18"));
        assertFalse(formLogged("AddProject: "));
    }

    @Test
    public void theAuthorizationNeedsASigningDateForEveryCustomer() {
        List<CustomerInfoBean> customers = customers(promise("5", "1", "赵敏", "孙丽"), "CustomerInfoInitBean");
        Activity give = open(intent(HPGivePowerActivity.class)
                .putExtra("kefuType", "1").putExtra("saleman_name", "张伟").putExtra("customer_info", (Serializable) customers));
        // Only the first of the two customers gets a date, so the submit is refused with the
        // signing-date prompt.
        signingDate(give, 0, 2024, 5, 18);
        assertEquals("请选择签订日期", refused(give));
        // authorize then dates every row, including the first one again.
        assertStarts(SuccessActivity.class, authorize(give));
        assertTrue(give.isFinishing());
        assertTrue(stored(customers.get(1).contract_no, "5 授权书"));
    }

    @Test
    public void theLimitedResolutionRefusesAMissingPartnerCustomerFieldOrSeal() {
        Activity resolution = open(agree(promise("7", "2", "赵敏"), true));
        resolution(resolution, true);
        // Each refusal shows the next check in order: the ordinary partner, then the customer
        // fields, then the managing partner's seal.
        assertEquals("请输入普通合伙人", refused(resolution));
        choose(resolution, R.id.tv_la_parentername, 1);
        search(resolution, 0);
        forResult(resolution);
        assertEquals("请完善客户信息", refused(resolution));
        account(resolution);
        assertEquals("请选择执行事务合伙人印章", refused(resolution));
        // None of the refused submits started another screen.
        assertNull(shadowOf(resolution).getNextStartedActivity());
    }
}
