/*
 * Walks the CD sign chain (project type "4") against a test backend with the same step-helper
 * pattern: each helper opens a screen from the previous intent, fills it, submits, and returns the
 * next intent. Setup stores the has-account answer IsHadAccount as "1". Some tests overwrite it
 * with "" or "0" before opening screens, which makes the dialog ask again or makes the resolution
 * require the partnership joined. Tests check the extras handed forward, fields the cd submit sent
 * (through kept), and each numbered document stored under the contract number.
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
import android.widget.CheckBox;

import com.jx88.signature.activity.ProductMenuSignActivity;
import com.jx88.signature.activitycd.cdGeneralAgreeActivity;
import com.jx88.signature.activitycd.cdGeneralResultActivity;
import com.jx88.signature.activitycd.cdGivePowerActivity;
import com.jx88.signature.activitycd.cdLimitResultActivity;
import com.jx88.signature.activitycd.cdPowerSureActivity;
import com.jx88.signature.activitycd.cdSendPromiseActivity;
import com.jx88.signature.activitycommon.SuccessActivity;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.bean.SendProBean;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.widget.MyIsAccountDialog;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The CD sign flow (project type "4"), from the intent the company fragments send to the success
 * screen, with the has-account answer (IsHadAccount) as the sign tab's dialog leaves it.
 */
public class SignCDTest extends BackendTest {

    @Before
    public void logInAndChooseTheProject() {
        logIn("13800000001");
        project("CD2019001", "常德五合一合伙项目", "4");
        // The answer is committed after the project is chosen and before any screen opens. Tests
        // that need another answer commit theirs afterwards, and that value replaces this one.
        PreferenceUtil.commitString("IsHadAccount", "1");
    }

    /** The promise letter of the first quick-sign customer (first bank card), as the company fragments open it. */
    private static Intent promise(String kefuType) {
        Activity promise = open(intent(cdSendPromiseActivity.class).putExtra("kefuType", kefuType).putExtra("FROMTAG", "2"));
        // Adds quick-sign customer 0 with its first bank card, which the agreement test then sees
        // as cus_account.
        addQuick(promise, 0, 0);
        return submit(promise);
    }

    /** The agreement: partnership and seal, meetings, managing company and seal, the customer's fields; limited: amount and version. */
    private static Intent agree(Intent intent, boolean limited) {
        Activity agree = open(intent);
        search(agree, limited ? R.id.tv_la_selectcom : R.id.tv_ga_selectcom, 0);
        // Only seal index 0 is picked, unlike the two seals picked in the other flows.
        seals(agree, 0);
        meetingsAndManagingPartner(agree, limited);
        // customerFields returns the view it filled, so the subscribed amount is typed into that
        // same customer row. It returns as con_money "100000".
        type(customerFields(agree, limited, "湖南省常德市武陵区人民路1号"), R.id.et_itempower_rjmoney, "100000");
        // The limited agreement also needs its amount and an agreement version. Without the
        // version it is refused, as the last test shows.
        if (limited) {
            type(agree, R.id.et_la_money, "500000");
            choose(agree, R.id.tv_la_selectxieyi, 1);
        }
        return submit(agree);
    }

    /** The resolution: sub-company, years (三年, 二年), and without an account the partnership joined. */
    private static Intent resolve(Intent intent) {
        Activity resolution = open(intent);
        search(resolution, R.id.tv_selectzicompany, 0);
        // Index 2 arrives as project_contract_year "3" and index 1 as project_cus_year "2", one
        // above each index.
        choose(resolution, R.id.et_gl_preyears, 2);
        choose(resolution, R.id.et_gl_parenteryear, 1);
        // The join row is shown only when the account answer requires it. The helper picks search
        // row 1 only when that row is visible, so one helper serves both answers.
        if (resolution.findViewById(R.id.rl_ruhuo).getVisibility() == View.VISIBLE) {
            search(resolution, R.id.tv_ruhuocompany, 1);
        }
        return submit(resolution);
    }

    /** The rights confirmation with the amount the customer paid. */
    private static Intent rights(Activity rights) {
        // The helper takes an already open activity, so a test can read the screen's defaults and
        // pickers before submitting. The paid amount is typed into the first customer row.
        type(row(rights, R.id.lv_item_task, 0), R.id.et_itempower_realmoney, "50000");
        return submit(rights);
    }

    /** The authorization with the customer's signing date. */
    private static Intent authorize(Intent intent) {
        Activity give = open(intent);
        signingDate(give, 0, 2024, 5, 18);
        return submit(give);
    }

    /** Whether a cd submit kept this field with this value. */
    private boolean kept(String field, String value) {
        // Looks at what was sent to the cd submit endpoint for one field and value.
        return sent("zput/submit_cd_con_data_5in1", field, value);
    }

    /** The company menu's question, as the sign tab opens the menu of this project: one box ticked at a time. */
    @Test
    public void theAccountQuestionAnswersTheOneBoxTicked() {
        // Empty answer, so opening the menu shows the account question again. The dialog is taken
        // as the latest one shown.
        PreferenceUtil.commitString("IsHadAccount", "");
        open(intent(ProductMenuSignActivity.class).putExtra("producttitle", "常德五合一合伙项目"));
        MyIsAccountDialog dialog = (MyIsAccountDialog) ShadowDialog.getLatestDialog();
        CheckBox yes = dialog.findViewById(R.id.cb_yes);
        CheckBox no = dialog.findViewById(R.id.cb_no);
        // The boxes act as a pair. Ticking yes clears no, and ticking no clears yes. Clicking the
        // ticked no again unticks it and ticks yes, so one box stays ticked.
        yes.performClick();
        assertFalse(no.isChecked());
        no.performClick();
        assertFalse(yes.isChecked());
        no.performClick();
        assertTrue(yes.isChecked());
        // The question stays open until it is confirmed. Confirming closes it and stores "1"
        // because yes is the ticked box.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_imsure).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1", PreferenceUtil.getString("IsHadAccount", ""));
    }

    @Test
    public void aPromiseLetterOpensTheAgreementOfThePartnerType() {
        Intent agree = promise("1");
        assertStarts(cdGeneralAgreeActivity.class, agree);
        assertEquals("2", agree.getStringExtra("FROMTAG"));
        CustomerInfoBean customer = customers(agree, "CustomerInfoInitBean").get(0);
        assertEquals("赵敏", customer.cus_name);
        assertEquals("6222020200001001", customer.cus_account);
        assertTrue(stored(customer.contract_no, "1 合伙人承诺书"));
        // The promise-letter submit sent contract_type "1".
        assertTrue(kept("contract_type", "1"));
    }

    @Test
    public void anEditedCustomerKeepsTheCardPickedForIt() {
        Activity promise = open(intent(cdSendPromiseActivity.class).putExtra("kefuType", "1").putExtra("FROMTAG", "2"));
        // Two quick-sign customers both take card 0. Customer 0's dialog is confirmed without
        // changes.
        addQuick(promise, 0, 0);
        addQuick(promise, 1, 0);
        customerDialog(promise, 0).findViewById(R.id.yes).performClick();
        // The customer is found by name, not by position, and its account must still be the card
        // picked for it.
        CustomerInfoBean edited = customers(submit(promise), "CustomerInfoInitBean").stream()
                .filter(customer -> "赵敏".equals(customer.cus_name)).findFirst().get();
        assertEquals("6222020200001001", edited.cus_account);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theLimitedAgreementHandsTheManagerAndItsSealsToTheResolution() {
        Intent result = agree(promise("2"), true);
        assertStarts(cdLimitResultActivity.class, result);
        assertEquals("2", result.getStringExtra("mycon_type"));
        assertEquals("北京鼎盛投资合伙企业(有限合伙)", result.getStringExtra("partner_name"));
        // The partnership's account, the managing company and that company's seal list all travel
        // to the resolution screen.
        assertEquals("110902233445566", result.getStringExtra("partner_account"));
        SendProBean.ResultBean.ManagerPartnerInfoBean manager =
                (SendProBean.ResultBean.ManagerPartnerInfoBean) result.getSerializableExtra("manager_partner_info");
        assertEquals("北京华实实业有限公司", manager.in_company_name);
        assertEquals("301-1", ((List<SendProBean.ResultBean.ManagerPartnerSealInfoBean>)
                result.getSerializableExtra("manager_partner_seal_info")).get(0).seal_number);
        assertEquals("100000", customers(result, "customer_info").get(0).con_money);
        assertTrue(kept("model_type_ab", "3"));
        // The managing partner's representative from the meetings step is among the sent fields.
        assertTrue(kept("represent_managing_partner", "王强"));
        assertTrue(stored(customers(result, "customer_info").get(0).contract_no, "2 有限合伙协议"));
    }

    @Test
    public void withoutAnAccountTheLimitedResolutionNamesThePartnershipJoined() {
        // Overrides setup with no account, so the limited resolution shows the join row and picks
        // the partnership joined from search row 1. That name is checked among the sent fields.
        PreferenceUtil.commitString("IsHadAccount", "0");
        Intent rights = resolve(agree(promise("2"), true));
        assertStarts(cdPowerSureActivity.class, rights);
        assertEquals("2", rights.getStringExtra("mycon_type"));
        assertEquals("3", rights.getStringExtra("project_contract_year"));
        assertEquals("2", rights.getStringExtra("project_cus_year"));
        assertEquals("2", rights.getStringExtra("service_charge"));
        assertTrue(kept("ins_partner_name", "北京恒通股权投资合伙企业(有限合伙)"));
        assertTrue(stored(customers(rights, "customer_info").get(0).contract_no, "3 有限合伙决议"));
    }

    /** The rights screen has the figures of every year the pickers offer, and submits with the last. */
    @Test
    public void theRightsConfirmationTakesTheFiguresOfTheCustomersYears() {
        Activity rights = open(resolve(agree(promise("2"), true)));
        // Before any choice the year reads "2", and the two net-margin fields hold the values 60
        // and 50.
        assertEquals("2", text(rights, R.id.tv_power_year));
        assertEquals("60", text(rights, R.id.et_power_hhqy_back));
        assertEquals("50", text(rights, R.id.et_power_yxhhr_lgback));
        String[] offered = rights.getResources().getStringArray(R.array.longtimearray);
        // Each offered year is chosen by index and must display i + 1. For example, index 0 shows
        // "1". The loop ends on the last index, so the submit below carries the last year.
        for (int i = 0; i < offered.length; i++) {
            choose(rights, R.id.tv_power_year, i);
            assertEquals(offered[i], String.valueOf(i + 1), text(rights, R.id.tv_power_year));
        }
        Intent give = rights(rights);
        assertStarts(cdGivePowerActivity.class, give);
        assertEquals("2", give.getStringExtra("kefuType"));
        assertEquals("张伟", give.getStringExtra("saleman_name"));
        assertEquals("50000", customers(give, "customer_info").get(0).cus_money);
        // The 60 shown in the margin field is sent as limited_partners_net_margin.
        assertTrue(kept("limited_partners_net_margin", "60"));
        assertTrue(stored(customers(give, "customer_info").get(0).contract_no, "4 权益确认书"));
    }

    @Test
    public void theGeneralChainStoresAllFiveDocumentsAndEndsOnTheSuccessScreen() {
        Intent agree = promise("1");
        // With the general agreement, the agreement submit starts cdGeneralResultActivity, the
        // general result screen, instead of the limited one.
        Intent result = agree(agree, false);
        assertStarts(cdGeneralResultActivity.class, result);
        Intent rights = resolve(result);
        // The agreement's and the resolution's forms, with the customers' ID cards, stay out of the log.
        assertFalse(formLogged("postdemo: "));
        // The confirmation is opened here and handed to the rights helper, then authorized with
        // customer 0's signing date.
        Intent success = authorize(rights(open(rights)));
        assertStarts(SuccessActivity.class, success);
        CustomerInfoBean customer = customers(agree, "CustomerInfoInitBean").get(0);
        for (String document : new String[]{"1 合伙人承诺书", "2 普通合伙协议", "3 普通合伙决议", "4 权益确认书", "5 授权书"}) {
            assertTrue(document, stored(customer.contract_no, document));
        }
    }

    @Test
    public void stepsRefuseWhatTheAccountAnswerMakesRequired() {
        // A limited agreement refuses first for the partnership and then for the limited agreement
        // version. Picking the partnership and its seal moves the refusal to the version.
        Activity agree = open(promise("2"));
        assertEquals("请选择合伙企业", refused(agree));
        search(agree, R.id.tv_la_selectcom, 0);
        seals(agree, 0);
        assertEquals("请选择有限合伙协议", refused(agree));

        // With no account, a general chain's resolution that has its sub-company and both years is
        // still refused for the partnership joined, and it starts nothing.
        PreferenceUtil.commitString("IsHadAccount", "0");
        Activity resolution = open(agree(promise("1"), false));
        search(resolution, R.id.tv_selectzicompany, 0);
        choose(resolution, R.id.et_gl_preyears, 0);
        choose(resolution, R.id.et_gl_parenteryear, 0);
        assertEquals("请选择入伙合伙企业", refused(resolution));
        assertNull(shadowOf(resolution).getNextStartedActivity());
    }
}
