/*
 * Walks the four-in-one sign chain one screen at a time against a test backend. Each private step
 * helper opens an activity from the previous step's intent, fills the fields that step needs
 * through the inherited helpers, submits, and returns the intent the screen started. Because of
 * this, steps nest as rights(resolve(agree(promise(...)))), and a boolean argument chooses between
 * the general and the limited branch. Tests assert on the extras and the customer list carried
 * forward, and on each numbered document being stored under the customer's contract number. Other
 * tests check the refusal messages shown on incomplete submits.
 */
package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jx88.signature.activity.LookCustomertActivity;
import com.jx88.signature.activitycommon.SuccessActivity;
import com.jx88.signature.activitynew.GeneralAgree4in1Activity;
import com.jx88.signature.activitynew.GivePower4in1Activity;
import com.jx88.signature.activitynew.LimitResult4in1Activity;
import com.jx88.signature.activitynew.PowerSure4in1Activity;
import com.jx88.signature.activitynew.SendPromise4in1Activity;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.SendProBean;
import com.jx88.signature.widget.SelfDialog;

import java.io.Serializable;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The BJ (four-in-one) sign flow, from the company fragments' "sign now" to the success screen. */
public class SignBJTest extends BackendTest {

    /**
     * Runs before each test, so every test starts with the same login and the same chosen project,
     * whose type is "1" here.
     */
    @Before
    public void logInAndChooseTheProject() {
        logIn("13800000001");
        project("BJ2019001", "北京四合一合伙项目", "1");
    }

    /**
     * kefuType chooses the partner type. In the tests below, "1" leads to the general agreement
     * and "2" to the limited one. FROMTAG is set to "2" the way the company fragments open the
     * screen.
     */
    private static SendPromise4in1Activity promiseScreen(String kefuType) {
        return open(intent(SendPromise4in1Activity.class)
                .putExtra("kefuType", kefuType).putExtra("FROMTAG", "2"));
    }

    /** The promise letter of one quick-sign customer, submitted: the agreement screen's intent. */
    private static Intent promise(String kefuType) {
        SendPromise4in1Activity promise = promiseScreen(kefuType);
        // Adds quick-sign customer 0 with card 0. At least one customer must be present before the
        // promise screen accepts a submit.
        addQuick(promise, 0, 0);
        return submit(promise);
    }

    /** The agreement filled in and submitted; the limited one takes a proposed name (and its partnership). */
    private static Intent agree(Intent intent, boolean limited) {
        Activity agree = open(intent);
        // The limited and the general agreement use different views for picking the partnership,
        // so the view id follows the branch. Search row 0 is chosen in both branches.
        search(agree, limited ? R.id.tv_la_selectcom : R.id.tv_ga_selectcom, 0);
        seals(agree, 0, 1);
        // Two seals were just picked. This checks that the second child of the sign-info strip
        // shows its item image.
        showsPicture(((ViewGroup) agree.findViewById(R.id.hsv_signinfo)).getChildAt(1).findViewById(R.id.item_iv));
        meetingsAndManagingPartner(agree, limited);
        customerFields(agree, limited, "北京市东城区王府井大街1号");
        // Only the limited agreement needs the capital amount and the virtual-company switch.
        // After the switch, it also needs a proposed name picked from search row 1 and a seal
        // chosen again at index 0.
        if (limited) {
            type(agree, R.id.et_la_money, "100000");
            click(agree, R.id.sw_vircompany);
            click(agree, R.id.vir_selectcompany);
            pickRow(agree, R.id.search_recycle, 1);
            seals(agree, 0);
        }
        return submit(agree);
    }

    /** The resolution: sub-company, years, (limited) the ordinary partner and its seal, the account. */
    private static Intent resolve(Intent intent, boolean limited) {
        Activity resolution = open(intent);
        search(resolution, R.id.tv_selectzicompany, 0);
        // Year pickers are chosen by index. The limited test below sees index 1 arrive as
        // project_contract_year "1" and index 2 as project_cus_year "2".
        choose(resolution, R.id.et_gl_preyears, 1);
        choose(resolution, R.id.et_gl_parenteryear, 2);
        // In the limited branch the resolution also needs the ordinary partner, a partnership
        // picked from the open search, a seal, and the bank account number, holder and bank.
        if (limited) {
            choose(resolution, R.id.tv_la_parentername, 1);
            search(resolution, 0);
            seals(resolution, 0);
            type(resolution, R.id.et_gl_zhanghu, "110902299887766");
            type(resolution, R.id.et_gl_humin, "北京恒通股权投资合伙企业(有限合伙)");
            type(resolution, R.id.et_gl_khh, "中国银行北京海淀支行");
        }
        return submit(resolution);
    }

    /** The rights confirmation; without an account it names the partnership joined. */
    private static Intent rights(Intent intent, boolean withAccount) {
        Activity rights = open(intent);
        // The account type decides whether the confirmation names the partnership joined. It is
        // set before the amounts are typed.
        accountType(rights, withAccount);
        type(rights, R.id.et_power_enddate, "2029-12-31");
        type(rights, R.id.et_power_rate, "20");
        type(rights, R.id.et_power_days, "30");
        type(rights, R.id.et_power_first, "8");
        type(rights, R.id.et_power_second, "9");
        type(rights, R.id.et_power_third, "10");
        // The payment way is picked by index 2 from its picker. Customer amounts are filled last,
        // just before submit.
        choose(rights, R.id.tv_payway, 2);
        customerAmounts(rights);
        return submit(rights);
    }

    @Test
    public void aPromiseLetterTakesQuickSignAndTypedCustomers() {
        SendPromise4in1Activity promise = promiseScreen("1");
        // kefuType "1" titles the screen for adding general-partner customers.
        assertEquals("添加普通合伙客户", text(promise, R.id.content_tv_title));
        addQuick(promise, 0, 1);
        ListView list = promise.findViewById(R.id.lv_sendtel);
        // The list holds one row more than it has customers, so count - 1 is the trailing row.
        // Confirming that row's dialog with a typed name and phone adds a second customer, and the
        // count goes from 2 to 3.
        SelfDialog dialog = customerDialog(promise, list.getCount() - 1);
        dialog.getName().setText("孙丽");
        dialog.getTel().setText("13900002001");
        dialog.findViewById(R.id.yes).performClick();
        assertEquals(3, list.getCount());

        // The agreement gets kefuType unchanged and the customers as CustomerInfoInitBean. The
        // quick-sign customer carries its ID card and the card picked at index 1. The typed
        // customer has a phone but no account.
        Intent agree = submit(promise);
        assertStarts(GeneralAgree4in1Activity.class, agree);
        assertEquals("1", agree.getStringExtra("kefuType"));
        List<CustomerInfoBean> customers = customers(agree, "CustomerInfoInitBean");
        assertEquals("赵敏", customers.get(0).cus_name);
        assertEquals("110105198001011234", customers.get(0).cus_id_card);
        assertEquals("6225880200001002", customers.get(0).cus_account);
        assertEquals("13900002001", customers.get(1).cus_phone);
        assertNull(customers.get(1).cus_account);
        // Both customers are checked, so each one gets the promise letter under its own contract
        // number.
        assertTrue(stored(customers.get(0).contract_no, "1 合伙人承诺书"));
        assertTrue(stored(customers.get(1).contract_no, "1 合伙人承诺书"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theLimitedAgreementTakesPartnerSealsManagerAndProposedName() {
        Intent result = agree(promise("2"), true);
        assertStarts(LimitResult4in1Activity.class, result);
        assertEquals("2", result.getStringExtra("mycon_type"));
        // The partner extras, the seal list and the year choices are all handed to the resolution
        // screen. The seal URL is asserted only as a relative "uploads/" path.
        assertEquals("北京恒通股权投资合伙企业(有限合伙)", result.getStringExtra("partner_name"));
        assertEquals("202", result.getStringExtra("partner_id"));
        assertEquals("0", result.getStringExtra("partner_account_lock"));
        List<SendProBean.ResultBean.PartnerSealInfoBean> seals =
                (List<SendProBean.ResultBean.PartnerSealInfoBean>) result.getSerializableExtra("partner_seal_info");
        assertEquals("202-1", seals.get(0).seal_number);
        assertTrue(seals.get(0).url.startsWith("uploads/"));
        // The contract-year labels travel as a serializable list, which is compared element by
        // element.
        assertEquals(Arrays.asList("三年", "五年", "七年"), result.getSerializableExtra("project_contract_year_t"));
        CustomerInfoBean customer = customers(result, "customer_info").get(0);
        assertEquals("北京市东城区王府井大街1号", customer.cus_address);
        assertTrue(stored(customer.contract_no, "2 有限合伙协议"));
    }

    @Test
    public void theLimitedResolutionTakesSubCompanyYearsAndOrdinaryPartner() {
        Intent rights = resolve(agree(promise("2"), true), true);
        assertStarts(PowerSure4in1Activity.class, rights);
        assertEquals("2", rights.getStringExtra("mycon_type"));
        // company1_id and company1_name come from the sub-company picked at search row 0.
        // company_id repeats the partner id that the agreement passed on.
        assertEquals("3001", rights.getStringExtra("company1_id"));
        assertEquals("朝阳营业部", rights.getStringExtra("company1_name"));
        assertEquals("202", rights.getStringExtra("company_id"));
        assertEquals("1", rights.getStringExtra("project_contract_year"));
        assertEquals("2", rights.getStringExtra("project_cus_year"));
        assertTrue(stored(customers(rights, "customer_info").get(0).contract_no, "3 有限合伙决议"));
    }

    @Test
    public void theRightsConfirmationWithoutAccountNamesThePartnershipJoined() {
        // With withAccount false, the confirmation goes on to the authorization screen. The 100000
        // typed as the limited capital returns as con_money, and 50000 comes from the customer
        // amounts.
        Intent give = rights(resolve(agree(promise("2"), true), true), false);
        assertStarts(GivePower4in1Activity.class, give);
        assertEquals("2", give.getStringExtra("kefuType"));
        assertEquals("张伟", give.getStringExtra("saleman_name"));
        CustomerInfoBean customer = customers(give, "customer_info").get(0);
        assertEquals("100000", customer.con_money);
        assertEquals("50000", customer.cus_money);
        assertTrue(stored(customer.contract_no, "4 权益确认书"));
    }

    @Test
    public void theAuthorizationNeedsASigningDate() {
        // The customers come from a real promise submit, so their contract numbers already exist
        // on the backend when the authorization opens directly.
        List<CustomerInfoBean> customers = customers(promise("1"), "CustomerInfoInitBean");
        Activity give = open(intent(GivePower4in1Activity.class)
                .putExtra("kefuType", "1").putExtra("saleman_name", "张伟").putExtra("customer_info", (Serializable) customers));
        // A submit without a signing date is refused. Setting customer 0's date then lets the
        // submit start the success screen and finish the authorization.
        assertEquals("请选择签订日期", refused(give));
        signingDate(give, 0, 2024, 5, 18);
        assertStarts(SuccessActivity.class, submit(give));
        assertTrue(give.isFinishing());
        assertTrue(stored(customers.get(0).contract_no, "5 授权书"));
    }

    @Test
    public void theGeneralChainStoresAllFiveDocumentsAndReturnsToTheMainScreen() {
        Intent agree = promise("1");
        Intent give = rights(resolve(agree(agree, false), false), true);
        Activity authorization = open(give);
        signingDate(authorization, 0, 2024, 5, 18);
        Activity success = open(submit(authorization));
        // The success screen moves on only after a delay. Idling the main looper for 3 seconds
        // runs that delayed step, so it starts the customer list and finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertStarts(LookCustomertActivity.class, nextActivity(success));
        assertTrue(success.isFinishing());

        // All five documents share the contract number given at the promise step. A single
        // contract number therefore proves the whole chain was stored.
        String contract = customers(agree, "CustomerInfoInitBean").get(0).contract_no;
        for (String document : new String[]{"1 合伙人承诺书", "2 普通合伙协议", "3 普通合伙决议", "4 权益确认书", "5 授权书"}) {
            assertTrue(document, stored(contract, document));
        }
    }

    @Test
    public void theAgreementRefusesAMissingPartnerSealOrCustomerField() {
        // Refusals come in a fixed order: partnership, then customer information, then the
        // partnership seal. Each check fills only what the previous message asked for.
        Activity agree = open(promise("1"));
        assertEquals("请选择合伙企业", refused(agree));
        // Search row 2 is a partner without an uploaded seal. Picking it only shows a toast and
        // starts nothing.
        search(agree, R.id.tv_ga_selectcom, 2);
        assertEquals("该合伙人未上传印章", toast());
        assertNull(shadowOf(agree).getNextStartedActivity());
        meetingsAndManagingPartner(agree, false);
        assertEquals("请完善客户信息", refused(agree));
        customerFields(agree, false, "北京市东城区王府井大街1号");
        assertEquals("请选择合伙企业印章", refused(agree));
    }
}
