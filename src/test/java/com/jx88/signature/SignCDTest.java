package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The CD sign flow (project type "4"), from the intent the company fragments send to the success
 * screen, with the has-account answer (IsHadAccount) as the sign tab's dialog leaves it.
 */
public class SignCDTest extends BackendTest {

    @Before
    public void logInAndChooseTheProject() {
        nextActivity(LoginTest.logIn("13800000001", "123456"));
        PreferenceUtil.commitString("project_no", "CD2019001");
        PreferenceUtil.commitString("project_name", "常德五合一合伙项目");
        PreferenceUtil.commitString("project_id", "4");
        PreferenceUtil.commitString("IsHadAccount", "1");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            T activity = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            answered();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until no progress dialog shows. */
    private static void answered() {
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && d instanceof MaterialDialog && ((MaterialDialog) d).getProgressBar() != null));
    }

    private static void click(View view) {
        view.performClick();
        answered();
    }

    private static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps item i of the list dialog shown. */
    private static void choose(int i) {
        click(row(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), i));
    }

    /** Taps 确定 on the submit dialog, then gives the screen the caller started. */
    private static Intent submit(Activity screen) {
        click(screen, R.id.btn_next);
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        return nextActivity(screen);
    }

    private static ShadowActivity.IntentForResult forResult(Activity caller) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (started[0] = shadowOf(caller).getNextStartedActivityForResult()) != null);
        shadowOf(caller).getNextStartedActivity();
        return started[0];
    }

    private static void handBack(Activity caller, ShadowActivity.IntentForResult started, Activity callee) {
        shadowOf(caller).receiveResult(started.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        answered();
    }

    /** Taps this field, then row i of the search screen it opens. */
    private static void search(Activity caller, int field, int i) {
        click(caller, field);
        pick(caller, i);
    }

    /** Taps row i of the search screen the caller opened (the choice comes back on EventBus). */
    private static void pick(Activity caller, int i) {
        Activity search = open(nextActivity(caller));
        ((ListView) search.findViewById(R.id.search_recycle)).performItemClick(null, i, i);
        answered();
    }

    /** Ticks the first seal of the seal dialog the caller opened and hands it back. */
    private static void seal(Activity caller) {
        ShadowActivity.IntentForResult started = forResult(caller);
        Activity dialog = open(started.intent);
        row(dialog.findViewById(R.id.csl_recycle), 0).findViewById(R.id.cb_com_check).performClick();
        dialog.findViewById(R.id.tv_ok).performClick();
        handBack(caller, started, dialog);
    }

    private static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static View row(Activity screen, int list) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) screen.findViewById(list)).getChildAt(0);
    }

    /** The promise letter of the first quick-sign customer (first bank card), as the company fragments open it. */
    private static Intent promise(String kefuType) {
        Activity promise = open(new Intent(RuntimeEnvironment.getApplication(), cdSendPromiseActivity.class)
                .putExtra("kefuType", kefuType).putExtra("FROMTAG", "2"));
        click(promise, R.id.content_title_next);
        ShadowActivity.IntentForResult search = forResult(promise);
        Activity fast = open(search.intent);
        ((ListView) fast.findViewById(R.id.search_recycle)).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult cards = forResult(fast);
        Activity bank = open(cards.intent);
        ((GridView) bank.findViewById(R.id.gv_sbc)).performItemClick(null, 0, 0);
        handBack(fast, cards, bank);
        handBack(promise, search, fast);
        return submit(promise);
    }

    /** The agreement: partnership and seal, meetings, managing company and seal, the customer's fields; limited: amount and version. */
    private static Intent agree(Intent intent, boolean limited) {
        Activity agree = open(intent);
        search(agree, limited ? R.id.tv_la_selectcom : R.id.tv_ga_selectcom, 0);
        seal(agree);
        type(agree.getWindow().getDecorView(), limited ? R.id.et_la_times : R.id.et_ga_times, "2");
        click(agree, limited ? R.id.tv_la_parentername : R.id.tv_ga_parentername);
        choose(0);
        pick(agree, 0);
        seal(agree);
        View customer = row(agree, limited ? R.id.lv_la_info : R.id.lv_ga_info);
        type(customer, R.id.et_itempower_idname, "身份证");
        type(customer, R.id.et_itempower_address, "湖南省常德市武陵区人民路1号");
        type(customer, R.id.et_itempower_rjmoney, "100000");
        if (limited) {
            type(agree.getWindow().getDecorView(), R.id.et_la_money, "500000");
            click(agree, R.id.tv_la_selectxieyi);
            choose(1);
        }
        return submit(agree);
    }

    /** The resolution: sub-company, years (三年, 二年), and without an account the partnership joined. */
    private static Intent resolve(Intent intent) {
        Activity resolution = open(intent);
        search(resolution, R.id.tv_selectzicompany, 0);
        click(resolution, R.id.et_gl_preyears);
        choose(2);
        click(resolution, R.id.et_gl_parenteryear);
        choose(1);
        if (resolution.findViewById(R.id.rl_ruhuo).getVisibility() == View.VISIBLE) {
            search(resolution, R.id.tv_ruhuocompany, 1);
        }
        return submit(resolution);
    }

    /** The rights confirmation with the amount the customer paid. */
    private static Intent rights(Activity rights) {
        type(row(rights, R.id.lv_item_task), R.id.et_itempower_realmoney, "50000");
        return submit(rights);
    }

    /** The authorization with the customer's signing date. */
    private static Intent authorize(Intent intent) {
        Activity give = open(intent);
        click(row(give, R.id.lv_sendtel).findViewById(R.id.tv_gp_date));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2024, 5, 18);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return submit(give);
    }

    @SuppressWarnings("unchecked")
    private static CustomerInfoBean customer(Intent intent, String extra) {
        return ((List<CustomerInfoBean>) intent.getSerializableExtra(extra)).get(0);
    }

    private boolean stored(CustomerInfoBean customer, String document) {
        return backend.log().stream().anyMatch(line -> line.matches(
                "contract " + customer.contract_no + " document " + document + ": uploads/\\w+\\.pdf"));
    }

    /** Whether a cd submit kept this field with this value. */
    private boolean kept(String field, String value) {
        return backend.log().stream().anyMatch(line -> line.contains("zput/submit_cd_con_data_5in1 -> ")
                && line.contains("\"" + field + "\":\"" + value + "\""));
    }

    @Test
    public void theAccountQuestionAnswersOnlyOnceABoxIsTicked() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyIsAccountDialog dialog = new MyIsAccountDialog(host);
        List<String> answers = new ArrayList<>();
        dialog.setsureOnclickListener(() -> answers.add(dialog.getIsHadACCOUNT()));
        dialog.show();
        CheckBox yes = dialog.findViewById(R.id.cb_yes);
        CheckBox no = dialog.findViewById(R.id.cb_no);
        dialog.findViewById(R.id.btn_imsure).performClick();
        yes.performClick();
        assertFalse(no.isChecked());
        dialog.findViewById(R.id.btn_imsure).performClick();
        no.performClick();
        assertFalse(yes.isChecked());
        dialog.findViewById(R.id.btn_imsure).performClick();
        no.performClick();
        assertTrue(yes.isChecked());
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList(null, "1", "0"), answers);
        assertEquals("1", dialog.getIsHadACCOUNT());
    }

    @Test
    public void aPromiseLetterOpensTheAgreementOfThePartnerType() {
        Intent agree = promise("1");
        assertEquals(cdGeneralAgreeActivity.class.getName(), agree.getComponent().getClassName());
        assertEquals("2", agree.getStringExtra("FROMTAG"));
        CustomerInfoBean customer = customer(agree, "CustomerInfoInitBean");
        assertEquals("赵敏", customer.cus_name);
        assertEquals("6222020200001001", customer.cus_account);
        assertTrue(stored(customer, "1 合伙人承诺书"));
        assertTrue(kept("contract_type", "1"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theLimitedAgreementHandsTheManagerAndItsSealsToTheResolution() {
        Intent result = agree(promise("2"), true);
        assertEquals(cdLimitResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("2", result.getStringExtra("mycon_type"));
        assertEquals("北京鼎盛投资合伙企业(有限合伙)", result.getStringExtra("partner_name"));
        assertEquals("110902233445566", result.getStringExtra("partner_account"));
        SendProBean.ResultBean.ManagerPartnerInfoBean manager =
                (SendProBean.ResultBean.ManagerPartnerInfoBean) result.getSerializableExtra("manager_partner_info");
        assertEquals("北京华实实业有限公司", manager.in_company_name);
        assertEquals("301-1", ((List<SendProBean.ResultBean.ManagerPartnerSealInfoBean>)
                result.getSerializableExtra("manager_partner_seal_info")).get(0).seal_number);
        assertEquals("100000", customer(result, "customer_info").con_money);
        assertTrue(kept("model_type_ab", "3"));
        assertTrue(kept("represent_managing_partner", "王强"));
        assertTrue(stored(customer(result, "customer_info"), "2 有限合伙协议"));
    }

    @Test
    public void withoutAnAccountTheLimitedResolutionNamesThePartnershipJoined() {
        PreferenceUtil.commitString("IsHadAccount", "0");
        Intent rights = resolve(agree(promise("2"), true));
        assertEquals(cdPowerSureActivity.class.getName(), rights.getComponent().getClassName());
        assertEquals("2", rights.getStringExtra("mycon_type"));
        assertEquals("3", rights.getStringExtra("project_contract_year"));
        assertEquals("2", rights.getStringExtra("project_cus_year"));
        assertEquals("2", rights.getStringExtra("service_charge"));
        assertTrue(kept("ins_partner_name", "北京恒通股权投资合伙企业(有限合伙)"));
        assertTrue(stored(customer(rights, "customer_info"), "3 有限合伙决议"));
    }

    @Test
    public void theRightsConfirmationTakesTheFiguresOfTheCustomersYears() {
        Activity rights = open(resolve(agree(promise("2"), true)));
        assertEquals("2", text(rights, R.id.tv_power_year));
        assertEquals("60", text(rights, R.id.et_power_hhqy_back));
        assertEquals("50", text(rights, R.id.et_power_yxhhr_lgback));
        Intent give = rights(rights);
        assertEquals(cdGivePowerActivity.class.getName(), give.getComponent().getClassName());
        assertEquals("2", give.getStringExtra("kefuType"));
        assertEquals("张伟", give.getStringExtra("saleman_name"));
        assertEquals("50000", customer(give, "customer_info").cus_money);
        assertTrue(kept("limited_partners_net_margin", "50"));
        assertTrue(stored(customer(give, "customer_info"), "4 权益确认书"));
    }

    @Test
    public void theGeneralChainStoresAllFiveDocumentsAndEndsOnTheSuccessScreen() {
        Intent agree = promise("1");
        Intent result = agree(agree, false);
        assertEquals(cdGeneralResultActivity.class.getName(), result.getComponent().getClassName());
        Intent success = authorize(rights(open(resolve(result))));
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        CustomerInfoBean customer = customer(agree, "CustomerInfoInitBean");
        for (String document : new String[]{"1 合伙人承诺书", "2 普通合伙协议", "3 普通合伙决议", "4 权益确认书", "5 授权书"}) {
            assertTrue(document, stored(customer, document));
        }
    }

    @Test
    public void stepsRefuseWhatTheAccountAnswerMakesRequired() {
        Activity agree = open(promise("2"));
        click(agree, R.id.btn_next);
        assertEquals("请选择合伙企业", ShadowToast.getTextOfLatestToast());
        search(agree, R.id.tv_la_selectcom, 0);
        seal(agree);
        click(agree, R.id.btn_next);
        assertEquals("请选择有限合伙协议", ShadowToast.getTextOfLatestToast());

        PreferenceUtil.commitString("IsHadAccount", "0");
        Activity resolution = open(agree(promise("1"), false));
        search(resolution, R.id.tv_selectzicompany, 0);
        click(resolution, R.id.et_gl_preyears);
        choose(0);
        click(resolution, R.id.et_gl_parenteryear);
        choose(0);
        click(resolution, R.id.btn_next);
        assertEquals("请选择入伙合伙企业", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(resolution).getNextStartedActivity());
    }
}
