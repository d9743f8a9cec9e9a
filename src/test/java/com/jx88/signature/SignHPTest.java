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
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.jx88.signature.utils.FastClickUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.widget.SelfDialog;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.Duration;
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
 * The sign flows of project types "5" (HP), "6" (JH), "7" (LA) and "8" (SH), opened as the company
 * fragments open them once the project list has set the project's prefs.
 */
public class SignHPTest extends BackendTest {
    private static final String[] NAMES = {"汇票合伙项目", "JH合伙项目", "LA合伙项目", "SH合伙项目"};

    /** Logs in; a tap guarded by FastClickUtils in an earlier test (on a clock since restarted) is forgotten. */
    @Before
    public void logIn() throws Exception {
        Field lastClick = FastClickUtils.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1000);
        nextActivity(LoginTest.logIn("13800000001", "123456"));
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

    /** Runs the main looper until the screens' requests are answered (no progress dialog shows). */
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

    private static void choose(int i) {
        RecyclerView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        click(list.findViewHolderForAdapterPosition(i).itemView);
    }

    private static void confirm() {
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    /** Picks 18 June 2024 in the date dialog the view opens. */
    private static void date(View view) {
        click(view);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2024, 5, 18);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static ShadowActivity.IntentForResult forResult(Activity caller) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (started[0] = shadowOf(caller).getNextStartedActivityForResult()) != null);
        shadowOf(caller).getNextStartedActivity();
        return started[0];
    }

    /** Taps row i of the search screen the caller opened; the choice comes back on EventBus. */
    private static void search(Activity caller, int i) {
        Activity search = open(nextActivity(caller));
        ((ListView) search.findViewById(R.id.search_recycle)).performItemClick(null, i, i);
        answered();
    }

    /** Ticks the first seal in the seal dialog the caller opened and hands it back. */
    private static void seal(Activity caller) {
        ShadowActivity.IntentForResult started = forResult(caller);
        Activity dialog = open(started.intent);
        RecyclerView list = dialog.findViewById(R.id.csl_recycle);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_com_check).performClick();
        dialog.findViewById(R.id.tv_ok).performClick();
        shadowOf(caller).receiveResult(started.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        answered();
    }

    private static View row(Activity screen, int list, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) screen.findViewById(list)).getChildAt(i);
    }

    /** The promise letter of the project type with typed customers, submitted: the agreement's intent. */
    private static Intent promise(String project, String kefuType, String... customers) {
        PreferenceUtil.commitString("project_no", project);
        PreferenceUtil.commitString("project_name", NAMES[Integer.parseInt(project) - 5]);
        PreferenceUtil.commitString("project_id", project);
        Activity promise = open(new Intent(RuntimeEnvironment.getApplication(), HPSendPromiseActivity.class)
                .putExtra("kefuType", kefuType).putExtra("FROMTAG", "2"));
        ListView list = promise.findViewById(R.id.lv_sendtel);
        for (String customer : customers) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            list.performItemClick(null, list.getCount() - 1, 0);
            SelfDialog dialog = (SelfDialog) ShadowDialog.getLatestDialog();
            dialog.getName().setText(customer);
            dialog.getTel().setText("1390000300" + list.getCount());
            dialog.findViewById(R.id.yes).performClick();
        }
        click(promise, R.id.btn_next);
        confirm();
        return nextActivity(promise);
    }

    /** The agreement: partnership (the limited one takes a partnership with no account) and seals, manager, customer. */
    private static Intent agree(Intent intent, boolean limited) {
        Activity agree = open(intent);
        click(agree, limited ? R.id.tv_la_selectcom : R.id.tv_ga_selectcom);
        search(agree, limited ? 1 : 0);
        seal(agree);
        type(agree.getWindow().getDecorView(), limited ? R.id.et_la_times : R.id.et_ga_times, "2");
        click(agree, limited ? R.id.tv_la_parentername : R.id.tv_ga_parentername);
        choose(0);
        search(agree, 0);
        seal(agree);
        if (limited) {
            type(agree.getWindow().getDecorView(), R.id.et_la_money, "100000");
        }
        View customer = row(agree, limited ? R.id.lv_la_info : R.id.lv_ga_info, 0);
        type(customer, R.id.et_itempower_idname, "身份证");
        type(customer, R.id.et_itempower_idcard, "110105198001011234");
        type(customer, R.id.et_itempower_address, "北京市东城区王府井大街1号");
        click(agree, R.id.btn_next);
        confirm();
        return nextActivity(agree);
    }

    /** The resolution fields up to the submit: sub-company, deadline, years, (limited) the ordinary partner. */
    private static void resolution(Activity resolution, boolean limited) {
        click(resolution, R.id.tv_selectzicompany);
        search(resolution, 0);
        if (resolution.findViewById(R.id.rl_hpdate).getVisibility() == View.VISIBLE) {
            date(resolution.findViewById(R.id.tv_gr_projectdataend));
        }
        click(resolution, R.id.et_gl_preyears);
        choose(1);
        if (resolution.findViewById(R.id.rl_hhr_year).getVisibility() == View.VISIBLE) {
            click(resolution, R.id.et_gl_parenteryear);
            choose(2);
        }
        if (limited) {
            View screen = resolution.getWindow().getDecorView();
            type(screen, R.id.et_gl_zhanghu, "110902299887766");
            type(screen, R.id.et_gl_humin, "北京恒通股权投资合伙企业(有限合伙)");
            type(screen, R.id.et_gl_khh, "中国银行北京海淀支行");
        }
    }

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
            click(resolution, R.id.tv_la_parentername);
            choose(1);
            search(resolution, 0);
            seal(resolution);
        }
        account(resolution);
        click(resolution, R.id.btn_next);
        confirm();
        return nextActivity(resolution);
    }

    /** The rights confirmation, with the fields its project's screen shows. */
    private static Intent rights(Intent intent) {
        Activity rights = open(intent);
        click(rights, R.id.tv_power_type);
        choose(0);
        for (int id : new int[]{R.id.et_power_enddate, R.id.et_power_rate, R.id.et_power_days,
                R.id.et_power_first, R.id.et_power_second, R.id.et_power_third}) {
            if (rights.findViewById(id) != null) {
                type(rights.getWindow().getDecorView(), id, "8");
            }
        }
        if (rights instanceof JHPowerSureActivity) {
            click(rights, R.id.et_power_preyears);
            choose(2);
            click(rights, R.id.et_power_parenteryear);
            choose(1);
        }
        if (rights.findViewById(R.id.rl_firstdata).getVisibility() == View.VISIBLE) {
            date(rights.findViewById(R.id.et_power_firstdata));
        }
        View customer = row(rights, R.id.lv_item_task, 0);
        type(customer, R.id.et_itempower_premoney, "100000");
        type(customer, R.id.et_itempower_realmoney, "50000");
        click(rights, R.id.btn_next);
        confirm();
        return nextActivity(rights);
    }

    /** The authorization with a signing date for each customer, submitted: the next screen's intent. */
    private static Intent authorize(Activity give) {
        for (int i = 0; i < ((ListView) give.findViewById(R.id.lv_sendtel)).getCount(); i++) {
            date(row(give, R.id.lv_sendtel, i).findViewById(R.id.tv_gp_date));
        }
        click(give, R.id.btn_next);
        confirm();
        return nextActivity(give);
    }

    @SuppressWarnings("unchecked")
    private static List<CustomerInfoBean> customers(Intent intent, String extra) {
        return (List<CustomerInfoBean>) intent.getSerializableExtra(extra);
    }

    private boolean stored(String contractNo, String document) {
        return backend.log().stream().anyMatch(line -> line.matches(
                "contract " + contractNo + " document " + document + ": uploads/\\w+\\.pdf"));
    }

    /** Whether a submit of these flows was answered with this field (the document's, or the project's). */
    private boolean answeredWith(String field, String value) {
        return backend.log().stream().anyMatch(line -> line.startsWith("POST zput/submit_mbfp_con_data_5in1 -> ")
                && line.contains("\"" + field + "\":\"" + value + "\""));
    }

    /** The chain from the promise letter to the success screen; answers the rights screen's intent. */
    private Intent chain(String project, boolean limited, Class<?> rightsScreen) {
        Intent agree = promise(project, limited ? "2" : "1", "赵敏");
        Intent rights = resolve(agree(agree, limited), limited);
        assertEquals(rightsScreen.getName(), rights.getComponent().getClassName());
        assertEquals(limited ? "2" : "1", rights.getStringExtra("mycon_type"));
        Intent give = rights(rights);
        assertEquals(HPGivePowerActivity.class.getName(), give.getComponent().getClassName());
        assertEquals(SuccessActivity.class.getName(), authorize(open(give)).getComponent().getClassName());
        String contract = customers(agree, "CustomerInfoInitBean").get(0).contract_no;
        String kind = limited ? "有限" : "普通";
        for (String document : new String[]{"1 合伙人承诺书", "2 " + kind + "合伙协议", "3 " + kind + "合伙决议", "4 权益确认书", "5 授权书"}) {
            assertTrue(document, stored(contract, document));
        }
        return rights;
    }

    @Test
    public void aPromiseLetterTakesTypedCustomers() {
        Intent agree = promise("5", "1", "赵敏", "孙丽");
        assertEquals(HPGeneralAgreeActivity.class.getName(), agree.getComponent().getClassName());
        List<CustomerInfoBean> customers = customers(agree, "CustomerInfoInitBean");
        assertEquals("孙丽", customers.get(1).cus_name);
        assertEquals("13900003002", customers.get(1).cus_phone);
        assertTrue(stored(customers.get(0).contract_no, "1 合伙人承诺书"));
        assertTrue(stored(customers.get(1).contract_no, "1 合伙人承诺书"));
    }

    @Test
    public void theLimitedAgreementOpensTheLimitedResolutionWithTheProjectsYears() {
        Intent result = agree(promise("6", "2", "赵敏"), true);
        assertEquals(HPLimitResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("2", result.getStringExtra("mycon_type"));
        assertEquals("202", result.getStringExtra("partner_id"));
        assertEquals("投资预计年限", result.getStringExtra("project_contract_year_title"));
        assertEquals("", result.getStringExtra("project_cus_year_title"));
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
        Intent rights = chain("8", false, SHPowerSureActivity.class);
        assertEquals("1", rights.getStringExtra("isselectdata"));
        assertEquals("3", rights.getStringExtra("service_charge"));
        assertTrue(answeredWith("advance_payment_of_q1", "2024-6-18"));
        assertFalse(answeredWith("deadline_for_signature", "2024-6-18"));
    }

    @Test
    public void theAuthorizationNeedsASigningDateForEveryCustomer() {
        List<CustomerInfoBean> customers = customers(promise("5", "1", "赵敏", "孙丽"), "CustomerInfoInitBean");
        Activity give = open(new Intent(RuntimeEnvironment.getApplication(), HPGivePowerActivity.class)
                .putExtra("kefuType", "1").putExtra("saleman_name", "张伟").putExtra("customer_info", (Serializable) customers));
        date(row(give, R.id.lv_sendtel, 0).findViewById(R.id.tv_gp_date));
        click(give, R.id.btn_next);
        assertEquals("请选择签订日期", ShadowToast.getTextOfLatestToast());
        assertEquals(SuccessActivity.class.getName(), authorize(give).getComponent().getClassName());
        assertTrue(give.isFinishing());
        assertTrue(stored(customers.get(1).contract_no, "5 授权书"));
    }

    @Test
    public void theLimitedResolutionRefusesAMissingPartnerCustomerFieldOrSeal() {
        Activity resolution = open(agree(promise("7", "2", "赵敏"), true));
        resolution(resolution, true);
        click(resolution, R.id.btn_next);
        assertEquals("请输入普通合伙人", ShadowToast.getTextOfLatestToast());
        click(resolution, R.id.tv_la_parentername);
        choose(1);
        search(resolution, 0);
        forResult(resolution);
        click(resolution, R.id.btn_next);
        assertEquals("请完善客户信息", ShadowToast.getTextOfLatestToast());
        account(resolution);
        click(resolution, R.id.btn_next);
        assertEquals("请选择执行事务合伙人印章", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(resolution).getNextStartedActivity());
    }
}
