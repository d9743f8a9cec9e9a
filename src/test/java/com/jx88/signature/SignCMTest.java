/*
 * Walks the CM (common, type "9") sign chain against a test backend. Step helpers each open a
 * screen from an intent, fill it, submit, and return the next intent, or for the last steps the
 * activity itself. The rights confirmation is split into rightsScreen and rights so a test can
 * check the refusal while change values are still unset. The authorization also needs a reviewer
 * picked through a list screen, whose result carries the review company. Tests check the extras
 * passed forward, the change values the resolution receives, and the five numbered documents
 * stored under the contract number.
 */
package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.jx88.signature.activity.LookCustomertActivity;
import com.jx88.signature.activitycommon.CMGivePowerActivity;
import com.jx88.signature.activitycommon.CMLimitAgreeActivity;
import com.jx88.signature.activitycommon.CMLimitResultActivity;
import com.jx88.signature.activitycommon.CMPowerSureActivity;
import com.jx88.signature.activitycommon.CMSendPromiseActivity;
import com.jx88.signature.activitycommon.SuccessActivity;
import com.jx88.signature.bean.ChangeValueBean;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.SendProBean;

import java.io.Serializable;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The CM (common, type "9") sign flow, from the company fragments' "sign now" to the success screen. */
public class SignCMTest extends BackendTest {

    @Before
    public void logInAndChooseTheProject() {
        logIn("13800000001");
        project("CM2019001", "通用合伙项目", "9");
    }

    /**
     * Casts without a check. The caller fixes T, with an explicit type witness where needed, and a
     * wrong T fails only when the value is used.
     */
    @SuppressWarnings("unchecked")
    private <T> T extra(Intent intent, String name) {
        return (T) intent.getSerializableExtra(name);
    }

    /** The promise screen as the company fragments open it, with one quick-sign customer and card. */
    private static CMSendPromiseActivity promiseScreen(String kefuType) {
        CMSendPromiseActivity promise = open(intent(CMSendPromiseActivity.class).putExtra("kefuType", kefuType).putExtra("FROMTAG", "2"));
        // An empty promise is refused until a customer phone exists, so the helper checks this
        // before adding quick-sign customer 0 with card 0.
        assertEquals("请添加客户电话", refused(promise));
        addQuick(promise, 0, 0);
        return promise;
    }

    /** The promise letter submitted: the agreement screen's intent. */
    private static Intent promise(String kefuType) {
        return submit(promiseScreen(kefuType));
    }

    /** The agreement: partnership and two seals, meetings, managing company and seal, customer, (limited) capital. */
    private static Intent agree(Intent intent, boolean limited) {
        Activity agree = open(intent);
        search(agree, limited ? R.id.tv_la_selectcom : R.id.tv_ga_selectcom, 0);
        // The partnership needs two seals, indices 0 and 1. The agreement test passes them on as a
        // two-element partner_seal_info.
        seals(agree, 0, 1);
        meetingsAndManagingPartner(agree, limited);
        customerFields(agree, limited, "北京市东城区王府井大街1号");
        if (limited) {
            type(agree, R.id.et_la_money, "100000");
        }
        return submit(agree);
    }

    /** The resolution: sub-company and both years (the partnership's account and seals come filled in). */
    private static Intent resolve(Intent intent) {
        Activity resolution = open(intent);
        search(resolution, R.id.tv_selectzicompany, 0);
        // Index 1 arrives as project_contract_year "2" and index 2 as project_cus_year "3".
        choose(resolution, R.id.et_gl_preyears, 1);
        choose(resolution, R.id.et_gl_parenteryear, 2);
        return submit(resolution);
    }

    /** The rights confirmation, up to its change values: type (with or without account), customer amounts. */
    private static CMPowerSureActivity rightsScreen(Intent intent, boolean withAccount) {
        // Stops before the change values, so a submit from here is still refused.
        CMPowerSureActivity rights = open(intent);
        accountType(rights, withAccount);
        customerAmounts(rights);
        return rights;
    }

    /** Picks the yearly payment and the value date among the change values, and submits. */
    private static Intent rights(CMPowerSureActivity rights) {
        // Change-value row 1 is the yearly payment, chosen at index 2 from the picker it opens.
        // Row 2 is the value date.
        click(row(rights, R.id.lv_cmpowersure, 1).findViewById(R.id.et_item_right));
        choose(2);
        // The month passed is one below the stored one: 2024, 5, 18 is read back later as
        // "2024-6-18".
        date(row(rights, R.id.lv_cmpowersure, 2).findViewById(R.id.et_item_right), 2024, 5, 18);
        return submit(rights);
    }

    /** The authorization: a signing date, the reviewer (the review company 502) picked, submitted. */
    private static Activity authorize(Activity give) {
        signingDate(give, 0, 2024, 5, 18);
        // After the date the submit is still refused for the reviewer. The picker screen's result
        // carries guakao_check "502", and its name replaces the selector text.
        assertEquals("请选择审核客服", refused(give));
        click(give, R.id.tv_selectkf);
        Activity kf = pickRow(give, R.id.my_listview, 1);
        assertEquals("502", shadowOf(kf).getResultIntent().getStringExtra("guakao_check"));
        assertEquals("朝阳客户服务中心", text(give, R.id.tv_selectkf));
        // Submits the authorization and returns the same activity, so callers can read the screen
        // it started.
        submitted(give);
        return give;
    }

    @Test
    public void aLimitedPromiseLetterOpensTheLimitedAgreement() {
        Intent agree = promise("2");
        assertStarts(CMLimitAgreeActivity.class, agree);
        CustomerInfoBean customer = customers(agree, "CustomerInfoInitBean").get(0);
        assertEquals("赵敏", customer.cus_name);
        assertEquals("110105198001011234", customer.cus_id_card);
        assertTrue(stored(customer.contract_no, "1 合伙人承诺书"));
    }

    @Test
    public void cancellingAnEditKeepsTheCustomer() {
        CMSendPromiseActivity promise = promiseScreen("1");
        // Cancelling the first customer's dialog keeps both rows, the customer and the trailing
        // add row, and the customer is submitted unchanged.
        customerDialog(promise, 0).findViewById(R.id.no).performClick();
        assertEquals(2, ((ListView) promise.findViewById(R.id.lv_sendtel)).getCount());
        assertEquals("赵敏", customers(submit(promise), "CustomerInfoInitBean").get(0).cus_name);
    }

    @Test
    public void theAgreementRefusesAPartnerWithoutSeals() {
        Activity agree = open(promise("1"));
        assertEquals("请选择合伙企业", refused(agree));
        // Search row 2 has no uploaded seal. Picking it only shows a toast, and the submit is
        // later refused for the partnership seal.
        search(agree, R.id.tv_ga_selectcom, 2);
        assertEquals("该合伙人未上传印章", toast());
        assertNull(shadowOf(agree).getNextStartedActivity());
        meetingsAndManagingPartner(agree, false);
        customerFields(agree, false, "北京市东城区王府井大街1号");
        assertEquals("请选择合伙企业印章", refused(agree));
    }

    @Test
    public void theLimitedAgreementHandsTheManagerAndSealsToTheResolution() {
        Intent result = agree(promise("2"), true);
        assertStarts(CMLimitResultActivity.class, result);
        // The agreement's form fields are not printed to the log under that prefix.
        assertFalse(formLogged("postdemo: "));
        assertEquals("2", result.getStringExtra("mycon_type"));
        assertEquals("201", result.getStringExtra("partner_id"));
        // This partner carries account lock "1" and two seals, and the year title is passed on
        // with the years.
        assertEquals("1", result.getStringExtra("partner_account_lock"));
        assertEquals("投资预计年限", result.getStringExtra("project_contract_year_title"));
        assertEquals("北京华实实业有限公司", this.<SendProBean.ResultBean.ManagerPartnerInfoBean>extra(result, "manager_partner_info").in_company_name);
        assertEquals(2, this.<List<?>>extra(result, "partner_seal_info").size());
        CustomerInfoBean customer = customers(result, "customer_info").get(0);
        assertTrue(stored(customer.contract_no, "2 有限合伙协议"));
    }

    @Test
    public void theLimitedResolutionAnswersTheProjectsChangeValues() {
        Intent rights = resolve(agree(promise("2"), true));
        assertStarts(CMPowerSureActivity.class, rights);
        assertEquals("2", rights.getStringExtra("mycon_type"));
        assertEquals("3001", rights.getStringExtra("company1_id"));
        assertEquals("201", rights.getStringExtra("company_id"));
        assertEquals("2", rights.getStringExtra("project_contract_year"));
        assertEquals("3", rights.getStringExtra("project_cus_year"));
        assertEquals("2", rights.getStringExtra("service_charge"));
        // The project's change values reach the confirmation as four entries. Entry 1 offers "1",
        // "2" and "3".
        List<ChangeValueBean> values = extra(rights, "change_value");
        assertEquals(4, values.size());
        assertEquals(Arrays.asList("1", "2", "3"), values.get(1).str_value);
        CustomerInfoBean customer = customers(rights, "customer_info").get(0);
        assertTrue(stored(customer.contract_no, "3 有限合伙决议"));
    }

    @Test
    public void theRightsConfirmationNeedsEveryChangeValueAndAResolutionAgainShowsThem() {
        Intent resolution = agree(promise("2"), true);
        CMPowerSureActivity screen = rightsScreen(resolve(resolution), false);
        // Confirming with change values unset is refused. Filling them through rights then starts
        // the authorization with review flag "1".
        assertEquals("请核对信息是否完善", refused(screen));
        Intent give = rights(screen);
        assertStarts(CMGivePowerActivity.class, give);
        assertEquals("2", give.getStringExtra("kefuType"));
        assertEquals("张伟", give.getStringExtra("saleman_name"));
        assertEquals("1", give.getStringExtra("guakao_check"));
        CustomerInfoBean customer = customers(give, "customer_info").get(0);
        assertEquals("100000", customer.con_money);
        assertTrue(stored(customer.contract_no, "4 权益确认书"));
        // Resolving again from the same agreement intent returns the values saved by the
        // confirmation: choice "2" and the date typed as 2024, 5, 18.
        List<ChangeValueBean> values = extra(resolve(resolution), "change_value");
        assertEquals("2", values.get(1).check_val);
        assertEquals(Arrays.asList("2024-6-18"), values.get(2).str_string);
    }

    @Test
    public void theAuthorizationNeedsADateAndAReviewer() {
        List<CustomerInfoBean> customers = customers(promise("1"), "CustomerInfoInitBean");
        // Opened directly with a contract number from a real promise submit, review flag "1" and
        // sub-company 3001. A missing date is refused first.
        Activity give = open(intent(CMGivePowerActivity.class)
                .putExtra("kefuType", "1").putExtra("saleman_name", "张伟").putExtra("guakao_check", "1")
                .putExtra("company1_id", "3001").putExtra("customer_info", (Serializable) customers));
        assertEquals("请选择签订日期", refused(give));
        authorize(give);
        assertStarts(SuccessActivity.class, nextActivity(give));
        assertTrue(give.isFinishing());
        assertTrue(stored(customers.get(0).contract_no, "5 授权书"));
    }

    @Test
    public void theGeneralChainStoresAllFiveDocumentsAndReturnsToTheMainScreen() {
        Intent agree = promise("1");
        // Whole general chain nested in call order. The 3-second idle lets the success screen's
        // delayed step start the customer list.
        Activity give = authorize(open(rights(rightsScreen(resolve(agree(agree, false)), true))));
        Activity success = open(nextActivity(give));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertStarts(LookCustomertActivity.class, nextActivity(success));
        String contract = customers(agree, "CustomerInfoInitBean").get(0).contract_no;
        for (String document : new String[]{"1 合伙人承诺书", "2 普通合伙协议", "3 普通合伙决议", "4 权益确认书", "5 授权书"}) {
            assertTrue(document, stored(contract, document));
        }
    }
}
