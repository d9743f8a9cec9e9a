package com.jx88.signature;

import static org.junit.Assert.assertEquals;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jx88.signature.activityedit.EdcdGeneralAgreeActivity;
import com.jx88.signature.activityedit.EdcdGeneralResultActivity;
import com.jx88.signature.activityedit.EdcdGivePowerActivity;
import com.jx88.signature.activityedit.EdcdLimitAgreeActivity;
import com.jx88.signature.activityedit.EdcdLimitResultActivity;
import com.jx88.signature.activityedit.EdcdPowerSureActivity;
import com.jx88.signature.activityedit.EdcdSendPromiseActivity;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.widget.SelfDialog;

import java.io.IOException;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing a CD contract's documents: each edit screen opened as the edit hub opens it. */
public class EditCDTest extends BackendTest {
    private static final String CD = "CD2019001";
    private static final String PARTNER = "北京鼎盛投资合伙企业(有限合伙)";
    private JsonObject customer;
    private String uniqKey;
    private String conType;
    private String account;

    @Before
    public void logIn() {
        nextActivity(LoginTest.logIn("13800000001", "123456"));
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

    /** One document to the cd submit, with the fields every cd step sends. */
    private JsonObject submit(String subType, String... fields) throws IOException {
        JsonArray customers = new JsonArray();
        customers.add(customer);
        String[] form = new String[fields.length + 12];
        System.arraycopy(new String[]{"saleman_no", "S0001", "project_no", CD, "con_type", conType, "sub_type", subType,
                "customer_info", customers.toString(), "contract_type", account}, 0, form, 0, 12);
        System.arraycopy(fields, 0, form, 12, fields.length);
        return post("zput/submit_cd_con_data_5in1", form);
    }

    /** A cd contract with its five documents, as the cd sign flow sends them; account "1" has one, "0" none. */
    private void contract(String conType, String account) throws IOException {
        this.conType = conType;
        this.account = account;
        post("Interf/seal", "partner_bus_no", "91110105MA01DS0001");
        post("Interf/seal", "in_company_bus_no", "91110105MA02HS0301");
        customer = new JsonObject();
        customer.addProperty("cus_name", "赵敏");
        customer.addProperty("cus_phone", "13900002001");
        JsonObject promise = submit("1", "resource_type", "2").getAsJsonObject("result");
        uniqKey = promise.get("uniq_key").getAsString();
        customer = promise.getAsJsonArray("customer_info").get(0).getAsJsonObject();
        String[][] fields = {{"cus_id_name", "身份证"}, {"cus_id_card", "430702198001011234"}, {"cus_address", "湖南省常德市武陵区人民路1号"},
                {"cus_account", "6225880200001002"}, {"cus_account_bank", "招商银行"}, {"cus_account_name", "赵敏"},
                {"con_money", "100000"}, {"cus_money", "50000"}, {"sign_date", "2024-06-18"}};
        for (String[] field : fields) {
            customer.addProperty(field[0], field[1]);
        }
        String[] manager = {"manager_partner_type", "1", "manager_partner_code_no", "91110105MA02HS0301", "manager_partner_seal_type", "301-1"};
        submit("2", concat(manager, "partner_id", "201", "partner_name", PARTNER, "partner_meeting_times", "2",
                "partner_managing_partner", "北京华实实业有限公司", "partner_seal_type", "201-1", "partner_confusing_founds", "100000",
                "model_type_ab", "2", "represent_managing_partner", "王强", "pse_partner_status", "0", "pse_partner_name", "", "pse_partner_address", ""));
        submit("3", concat(manager, "partner_id", "201", "partner_name", PARTNER, "company1_id", "3001", "company1_name", "朝阳营业部",
                "project_id", "4", "project_name", "常德五合一合伙项目", "project_contract_year", "三年", "project_cus_year", "二年",
                "partner_account", "110902233445566", "partner_account_name", PARTNER, "partner_account_bank", "中国银行北京朝阳支行",
                "partner_seal_type", "201-1", "ordinary_name", "北京华实实业有限公司", "ins_partner_id", "202", "ins_partner_name", "北京恒通股权投资合伙企业(有限合伙)"));
        submit("4", "project_id", "4", "project_name", "常德五合一合伙项目", "project_contract_year", "2", "settlement_date", "2",
                "partner_company_rewards", "60", "industry_company_rewards", "30", "partner_company_max_rewards", "74",
                "industry_company_max_rewards", "37", "general_partners_net_margin", "50", "limited_partners_net_margin", "50",
                "partner_id", "201", "partner_name", PARTNER, "company1_id", "3001", "company1_name", "朝阳营业部",
                "partner_seal_type", "201-1", "service_charge", "2");
        submit("5", "saleman_name", "张伟");
    }

    private static String[] concat(String[] first, String... then) {
        String[] all = new String[first.length + then.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(then, 0, all, first.length, then.length);
        return all;
    }

    /** The stored document as the edit screens load it. */
    private JsonObject stored(String subType) throws IOException {
        return post("contractv2/init_con_info_class2", "uniq_key", uniqKey, "sub_type", subType, "project_no", CD).getAsJsonObject("result");
    }

    /** The stored resolution's year as the screens show it. */
    private String year(String field) throws IOException {
        JsonObject stored = stored("3");
        return stored.getAsJsonArray(field + "_t").get(stored.get(field).getAsInt()).getAsString();
    }

    /** The edit screen of document doc, started with the extras the edit hub gives a cd contract. */
    private <T extends Activity> T open(Class<T> screen, int doc) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("uniq_key", uniqKey)
                .putExtra("kefuType", conType).putExtra("project_no", CD)
                .putExtra("contract_no_" + doc, customer.get("contract_no").getAsString() + "-" + doc);
        if (doc == 1) {
            intent.putExtra("customer_name", "赵敏").putExtra("customer_tel", "13900002001");
        } else {
            intent.putExtra("customer_info", new Gson().fromJson(customer, CustomerInfoBean.class)).putExtra("type_id", "4");
        }
        if (doc < 5) {
            intent.putExtra("contract_type", account);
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

    private static TextView view(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static String text(Activity screen, int id) {
        return view(screen, id).getText().toString();
    }

    /** Taps the screen's button and answers the warning it shows. */
    private static String refused(Activity screen) {
        click(screen.findViewById(R.id.btn_next));
        return ShadowToast.getTextOfLatestToast();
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

    @Test
    public void aPromiseLetterEditRenamesTheCustomerAndTakesTheOtherAccountAnswer() throws IOException {
        contract("1", "1");
        Activity promise = open(EdcdSendPromiseActivity.class, 1);
        assertEquals("修改普通合伙人承诺书", text(promise, R.id.content_tv_title));
        assertEquals(View.VISIBLE, promise.findViewById(R.id.ll_edcd).getVisibility());
        assertTrue(((CheckBox) promise.findViewById(R.id.cb_yes)).isChecked());
        click(promise.findViewById(R.id.cb_no));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past an earlier test's guarded tap
        ((ListView) promise.findViewById(R.id.lv_sendtel)).performItemClick(null, 0, 0);
        SelfDialog dialog = (SelfDialog) ShadowDialog.getLatestDialog();
        dialog.getName().setText("");
        dialog.findViewById(R.id.yes).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        dialog.getName().setText("赵静");
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(submitted(promise));
        assertEquals("0", stored("1").get("contract_type").getAsString());
        assertEquals("赵静", stored("1").getAsJsonArray("customer_info").get(0).getAsJsonObject().get("cus_name").getAsString());
    }

    @Test
    public void aGeneralAgreementEditShowsTheStoredSealsAndReplacesTheAgreement() throws IOException {
        contract("1", "1");
        Activity agree = open(EdcdGeneralAgreeActivity.class, 2);
        assertEquals(PARTNER, text(agree, R.id.tv_ga_selectcom));
        assertEquals("北京华实实业有限公司", text(agree, R.id.tv_ga_parentername));
        assertEquals(1, ((LinearLayout) agree.findViewById(R.id.hsv_signinfo)).getChildCount());
        assertEquals(1, ((LinearLayout) agree.findViewById(R.id.hsv_dustorysigninfo)).getChildCount());
        view(agree, R.id.et_ga_times).setText("");
        assertEquals("请输入合伙人大会举办次数", refused(agree));
        view(agree, R.id.et_ga_times).setText("4");
        assertTrue(submitted(agree));
        JsonObject stored = stored("2");
        assertEquals("4", stored.get("partner_meeting_times").getAsString());
        assertEquals("1", stored.get("is_update").getAsString());
        assertEquals("301-1", stored.get("manager_partner_seal_type").getAsString());
    }

    @Test
    public void withoutAnAccountTheLimitedEditsKeepTheManagerAndThePartnershipJoined() throws IOException {
        contract("2", "0");
        Activity agree = open(EdcdLimitAgreeActivity.class, 2);
        assertEquals(View.GONE, agree.findViewById(R.id.rl_hhqyzxswr).getVisibility());
        assertEquals("有限合伙协议B版", text(agree, R.id.tv_la_selectxieyi));
        view(agree, R.id.et_la_money).setText("");
        assertEquals("请输入普通合伙人认缴资金", refused(agree));
        view(agree, R.id.et_la_money).setText("200000");
        click(agree.findViewById(R.id.tv_la_selectxieyi));
        choose(1);
        assertTrue(submitted(agree));
        assertEquals("3", stored("2").get("model_type_ab").getAsString());
        assertEquals("200000", stored("2").get("partner_confusing_founds").getAsString());
        Activity resolution = open(EdcdLimitResultActivity.class, 3);
        assertEquals("北京华实实业有限公司", text(resolution, R.id.tv_la_parentername));
        assertEquals("北京恒通股权投资合伙企业(有限合伙)", text(resolution, R.id.tv_ruhuocompany));
        click(resolution.findViewById(R.id.et_gl_parenteryear));
        choose(0);
        assertTrue(submitted(resolution));
        assertEquals("一年", year("project_cus_year"));
        assertEquals("三年", year("project_contract_year"));
        JsonObject stored = stored("3");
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
        view(resolution, R.id.et_gl_zhanghu).setText("");
        assertEquals("请输入合伙企业账户", refused(resolution));
        view(resolution, R.id.et_gl_zhanghu).setText("110902233445599");
        click(resolution.findViewById(R.id.et_gl_preyears));
        choose(0);
        assertTrue(submitted(resolution));
        assertEquals("一年", year("project_contract_year"));
        JsonObject stored = stored("3");
        assertEquals("110902233445599", stored.get("partner_account").getAsString());
        assertEquals("4", stored.get("project_id").getAsString());
        assertEquals("常德五合一合伙项目", stored.get("project_name").getAsString());
    }

    @Test
    public void aRightsConfirmationEditTakesTheFiguresOfAnotherTerm() throws IOException {
        contract("2", "1");
        Activity rights = open(EdcdPowerSureActivity.class, 4);
        assertEquals("2", text(rights, R.id.tv_power_year));
        assertEquals(PARTNER, text(rights, R.id.tv_selectcompany));
        assertEquals("60", text(rights, R.id.et_power_hhqy_back));
        view(rights, R.id.et_power_fff).setText("");
        assertEquals("请输入咨询服务费", refused(rights));
        view(rights, R.id.et_power_fff).setText("3");
        click(rights.findViewById(R.id.tv_power_year));
        choose(2);
        assertTrue(submitted(rights));
        JsonObject stored = stored("4");
        assertEquals("3", stored.get("settlement_date").getAsString());
        assertEquals("103", stored.get("partner_company_rewards").getAsString());
        assertEquals("3", stored.get("service_charge").getAsString());
        assertEquals("201", stored.get("partner_id").getAsString());
    }

    @Test
    public void anAuthorizationEditTakesANewSigningDate() throws IOException {
        contract("1", "0");
        Activity give = open(EdcdGivePowerActivity.class, 5);
        shadowOf(Looper.getMainLooper()).idle();
        click(((ListView) give.findViewById(R.id.lv_sendtel)).getChildAt(0).findViewById(R.id.tv_gp_date));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2024, 6, 1);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(submitted(give));
        assertEquals("2024-07-01", stored("5").get("sign_date").getAsString());
        assertEquals("0", stored("5").get("contract_type").getAsString());
    }
}
