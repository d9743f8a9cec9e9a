package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jx88.signature.activitycommon.SelectKFActivity;
import com.jx88.signature.activityedit.EDCMGivePowerActivity;
import com.jx88.signature.activityedit.EDCMSendPromiseActivity;
import com.jx88.signature.activityedit.EdCMGeneralAgreeActivity;
import com.jx88.signature.activityedit.EdCMGeneralResultActivity;
import com.jx88.signature.activityedit.EdCMLimitAgreeActivity;
import com.jx88.signature.activityedit.EdCMLimitResultActivity;
import com.jx88.signature.activityedit.EdCMPowerSureActivity;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.widget.SelfDialog;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing a CM (type "9") contract's documents: each edit screen opened as the edit hub opens it. */
public class EditCMTest extends BackendTest {
    private static final String CM = "CM2019001";
    private static final String PARTNER = "北京鼎盛投资合伙企业(有限合伙)";
    private JsonObject customer;
    private String uniqKey;
    private String conType;

    @Before
    public void logIn() {
        nextActivity(LoginTest.logIn("13800000001", "123456"));
        PreferenceUtil.commitString("project_no", CM);
    }

    /** Posts a form to the backend as the app does; answers the JSON. */
    private static JsonObject post(String endpoint, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url("http://www.crm.example/crminterface/" + endpoint + ".html").post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Posts a CM document to the CM submit as the sign flow's screens send it. */
    private JsonObject submit(String subType, String... fields) throws IOException {
        JsonArray customers = new JsonArray();
        customers.add(customer);
        String[] form = Arrays.copyOf(new String[]{"saleman_no", "S0001", "project_no", CM, "con_type", conType,
                "sub_type", subType, "customer_info", customers.toString()}, 10 + fields.length);
        System.arraycopy(fields, 0, form, 10, fields.length);
        return post("zput/submit_new_con_data_5in1", form);
    }

    /** A CM contract with all five documents, as the CM screens submit them. */
    private void contract(String conType) throws IOException {
        this.conType = conType;
        post("Interf/seal", "partner_bus_no", "91110105MA01DS0001");
        post("Interf/seal", "in_company_bus_no", "91110105MA02HS0301");
        customer = new JsonObject();
        customer.addProperty("cus_name", "赵敏");
        customer.addProperty("cus_phone", "13900002001");
        JsonObject promise = submit("1", "resource_type", "2").getAsJsonObject("result");
        uniqKey = promise.get("uniq_key").getAsString();
        customer = promise.getAsJsonArray("customer_info").get(0).getAsJsonObject();
        String[][] fields = {{"cus_id_name", "身份证"}, {"cus_id_card", "110105198001011234"}, {"cus_address", "北京市东城区王府井大街1号"},
                {"cus_account", "6225880200001002"}, {"cus_account_bank", "招商银行"}, {"cus_account_name", "赵敏"},
                {"con_money", "100000"}, {"cus_money", "50000"}, {"sign_date", "2024-06-18"}};
        for (String[] field : fields) {
            customer.addProperty(field[0], field[1]);
        }
        submit("2", "partner_id", "201", "partner_name", PARTNER, "partner_meeting_times", "2",
                "partner_managing_partner", "北京华实实业有限公司", "partner_seal_type", "201-1,201-2", "manager_partner_type", "1",
                "manager_partner_code_no", "91110105MA02HS0301", "manager_partner_seal_type", "301-1",
                "partner_confusing_founds", "100000", "pse_partner_status", "0", "pse_partner_name", "", "pse_partner_address", "");
        submit("3", "project_id", "9", "project_name", "通用合伙项目", "partner_id", "201", "partner_name", PARTNER,
                "company1_id", "3001", "company1_name", "朝阳营业部", "project_contract_year", "2", "project_cus_year", "3",
                "partner_account", "110902233445566", "partner_account_name", PARTNER, "partner_account_bank", "中国银行北京朝阳支行",
                "partner_seal_type", "201-1", "ordinary_name", "北京华实实业有限公司", "manager_partner_type", "1",
                "manager_partner_code_no", "91110105MA02HS0301", "manager_partner_seal_type", "301-1");
        submit("4", "project_id", "9", "project_name", "通用合伙项目", "company_id", "201", "company_name", PARTNER,
                "contract_type", "1", "company1_id", "3001", "company1_name", "朝阳营业部", "partner_id", "", "partner_name", "",
                "partner_seal_type", "201-1", "change_value",
                "{\"annual_rate\":\"8\",\"payment_type\":\"3\",\"value_date\":\"2024-6-18\",\"service_charge\":\"2\"}");
        submit("5", "saleman_name", "张伟", "aff_com_id", "502");
    }

    private String contractNo() {
        return customer.get("contract_no").getAsString();
    }

    /** The stored document as the edit screens load it. */
    private JsonObject stored(String subType) throws IOException {
        return post("contractv2/init_con_info_class2", "uniq_key", uniqKey, "sub_type", subType, "project_no", CM).getAsJsonObject("result");
    }

    /** The edit screen of document doc, started with the extras the edit hub gives it (gaps/5 §1b). */
    private <T extends Activity> T open(Class<T> screen, int doc) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("uniq_key", uniqKey)
                .putExtra("kefuType", conType).putExtra("project_no", CM)
                .putExtra("contract_no_" + doc, contractNo() + "-" + doc);
        if (doc == 1) {
            intent.putExtra("customer_name", customer.get("cus_name").getAsString()).putExtra("customer_tel", customer.get("cus_phone").getAsString());
        } else {
            intent.putExtra("customer_info", new Gson().fromJson(customer, CustomerInfoBean.class));
        }
        if (doc > 1 && doc < 5) {
            intent.putExtra("type_id", "9").putExtra("contract_type", "1");
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        answered();
        return activity;
    }

    private static void answered() {
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && d instanceof MaterialDialog && ((MaterialDialog) d).getProgressBar() != null));
    }

    private static void click(View view) {
        view.performClick();
        answered();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps the submit button and expects the warning, which leaves the screen open. */
    private static void refused(Activity screen, String warning) {
        click(screen.findViewById(R.id.btn_next));
        assertEquals(warning, ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** Taps the screen's submit button and confirms; answers whether the screen finished. */
    private static boolean submitted(Activity screen) {
        click(screen.findViewById(R.id.btn_next));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        return screen.isFinishing();
    }

    /** Taps item i of the list dialog shown. */
    private static void choose(int i) {
        RecyclerView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        click(list.findViewHolderForAdapterPosition(i).itemView);
    }

    private static View row(Activity screen, int list, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) screen.findViewById(list)).getChildAt(i);
    }

    @Test
    public void aPromiseLetterEditRenamesTheCustomer() throws IOException {
        contract("2");
        EDCMSendPromiseActivity promise = open(EDCMSendPromiseActivity.class, 1);
        assertEquals("修改有限合伙客户", text(promise, R.id.content_tv_title));
        ((ListView) promise.findViewById(R.id.lv_sendtel)).performItemClick(null, 0, 0);
        SelfDialog dialog = (SelfDialog) ShadowDialog.getLatestDialog();
        dialog.getName().setText("");
        dialog.findViewById(R.id.yes).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        dialog.getName().setText("赵静");
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(submitted(promise));
        JsonObject stored = stored("1");
        assertEquals("赵静", stored.getAsJsonArray("customer_info").get(0).getAsJsonObject().get("cus_name").getAsString());
        assertEquals("1", stored.get("is_update").getAsString());
    }

    @Test
    public void aGeneralAgreementEditShowsBothSealSetsAndNeedsTheMeetings() throws IOException {
        contract("1");
        Activity agree = open(EdCMGeneralAgreeActivity.class, 2);
        assertEquals(PARTNER, text(agree, R.id.tv_ga_selectcom));
        assertEquals("北京华实实业有限公司", text(agree, R.id.tv_ga_parentername));
        assertEquals(2, ((LinearLayout) agree.findViewById(R.id.hsv_signinfo)).getChildCount());
        assertEquals(1, ((LinearLayout) agree.findViewById(R.id.hsv_dustorysigninfo)).getChildCount());
        type(agree, R.id.et_ga_times, "");
        refused(agree, "请输入合伙人大会举办次数");
        type(agree, R.id.et_ga_times, "4");
        assertTrue(submitted(agree));
        JsonObject stored = stored("2");
        assertEquals("4", stored.get("partner_meeting_times").getAsString());
        assertEquals("201-1,201-2", stored.get("partner_seal_type").getAsString());
        assertEquals("1", stored.get("is_update").getAsString());
    }

    @Test
    public void aLimitedAgreementAndResolutionEditKeepTheManagingPartner() throws IOException {
        contract("2");
        Activity agree = open(EdCMLimitAgreeActivity.class, 2);
        assertEquals("100000", text(agree, R.id.et_la_money));
        type(agree, R.id.et_la_money, "");
        refused(agree, "请输入普通合伙人认缴资金");
        type(agree, R.id.et_la_money, "200000");
        assertTrue(submitted(agree));
        Activity resolution = open(EdCMLimitResultActivity.class, 3);
        assertEquals("北京华实实业有限公司", text(resolution, R.id.tv_la_parentername));
        click(resolution.findViewById(R.id.et_gl_parenteryear));
        choose(0);
        assertTrue(submitted(resolution));
        assertEquals("200000", stored("2").get("partner_confusing_founds").getAsString());
        JsonObject stored = stored("3");
        assertEquals("0", stored.get("project_cus_year").getAsString());
        assertEquals("1", stored.get("project_contract_year").getAsString());
        assertEquals("301-1", stored.get("manager_partner_seal_type").getAsString());
    }

    @Test
    public void aGeneralResolutionEditShowsTheChosenYearsAndNeedsTheAccount() throws IOException {
        contract("1");
        Activity resolution = open(EdCMGeneralResultActivity.class, 3);
        assertEquals("五年", text(resolution, R.id.et_gl_preyears));
        assertEquals("三年", text(resolution, R.id.et_gl_parenteryear));
        assertEquals("朝阳营业部", text(resolution, R.id.tv_selectzicompany));
        type(resolution, R.id.et_gl_zhanghu, "");
        refused(resolution, "请输入合伙企业账户");
        type(resolution, R.id.et_gl_zhanghu, "110902233445599");
        click(resolution.findViewById(R.id.et_gl_preyears));
        choose(2);
        assertTrue(submitted(resolution));
        JsonObject stored = stored("3");
        assertEquals("2", stored.get("project_contract_year").getAsString());
        assertEquals("2", stored.get("project_cus_year").getAsString());
        assertEquals("110902233445599", stored.get("partner_account").getAsString());
        assertEquals("通用合伙项目", stored.get("project_name").getAsString());
    }

    @Test
    public void aRightsConfirmationEditShowsTheChangeValuesSentAndTakesAnother() throws IOException {
        contract("1");
        Activity rights = open(EdCMPowerSureActivity.class, 4);
        assertEquals("有账户", text(rights, R.id.tv_power_type));
        TextView payment = row(rights, R.id.lv_cmpowersure, 1).findViewById(R.id.et_item_right);
        assertEquals("按年支付", payment.getText().toString());
        assertEquals("2024-6-18", ((TextView) row(rights, R.id.lv_cmpowersure, 2).findViewById(R.id.et_item_right)).getText().toString());
        TextView rate = row(rights, R.id.lv_cmpowersure, 0).findViewById(R.id.et_item_right);
        rate.setText("");
        refused(rights, "请核对信息是否完善");
        rate.setText("9");
        click(payment);
        choose(0);
        assertTrue(submitted(rights));
        JsonArray values = stored("4").getAsJsonArray("change_value");
        assertEquals("0", values.get(1).getAsJsonObject().get("check_val").getAsString());
        assertEquals("9", values.get(0).getAsJsonObject().getAsJsonArray("str_string").get(0).getAsString());
    }

    @Test
    public void anAuthorizationEditShowsTheReviewerAndTakesAnotherDateAndReviewer() throws IOException {
        contract("1");
        Activity give = open(EDCMGivePowerActivity.class, 5);
        assertEquals("朝阳客户服务中心", ((TextView) give.findViewById(R.id.tv_selectkf)).getText().toString());
        click(row(give, R.id.lv_sendtel, 0).findViewById(R.id.tv_gp_date));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2024, 6, 1);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        click(give.findViewById(R.id.tv_selectkf));
        ShadowActivity.IntentForResult started = shadowOf(give).getNextStartedActivityForResult();
        Activity reviewers = Robolectric.buildActivity(SelectKFActivity.class, started.intent).setup().get();
        answered();
        ((ListView) reviewers.findViewById(R.id.my_listview)).performItemClick(null, 0, 0);
        shadowOf(give).receiveResult(started.intent, shadowOf(reviewers).getResultCode(), shadowOf(reviewers).getResultIntent());
        assertEquals("北京合规复核中心", ((TextView) give.findViewById(R.id.tv_selectkf)).getText().toString());
        assertTrue(submitted(give));
        JsonObject stored = stored("5");
        assertEquals("2024-07-01", stored.get("sign_date").getAsString());
        assertEquals("501", stored.get("aff_com_id").getAsString());
    }
}
