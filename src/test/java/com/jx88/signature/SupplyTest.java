package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonParser;
import com.jx88.signature.activity.MySerchContactActivity;
import com.jx88.signature.activity.SupplyInfoActivity;
import com.jx88.signature.activity.SupplyInfoListActivity;
import com.jx88.signature.activitynew.PowerSure4in1Activity;
import com.jx88.signature.activitynew.SupplyGeneralResult4in1Activity;
import com.jx88.signature.db.MySearchHistory;
import com.jx88.signature.utils.PreferenceUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Re-supply (补录): BJ contracts left part-way, listed, searched, and a missing document supplied. */
public class SupplyTest extends BackendTest {

    @Before
    public void logInAndChooseTheProject() {
        nextActivity(LoginTest.logIn("13800000001", "123456"));
        PreferenceUtil.commitString("project_no", "BJ2019001");
        PreferenceUtil.commitString("project_name", "北京四合一合伙项目");
        PreferenceUtil.commitString("project_id", "1");
    }

    /** Sends a BJ step as its screen does; answers the first customer's contract_no. */
    private static String submit(String subType, String customer, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("access_token", PreferenceUtil.getString("access_token", ""))
                .add("con_type", "1").add("sub_type", subType).add("project_no", "BJ2019001").add("customer_info", "[" + customer + "]");
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request post = new Request.Builder().post(form.build())
                .url("http://crm.example/crminterface/zput/submit_con_data_4in1.html").build();
        try (Response answer = new OkHttpClient().newCall(post).execute()) {
            return JsonParser.parseString(answer.body().string()).getAsJsonObject().getAsJsonObject("result")
                    .getAsJsonArray("customer_info").get(0).getAsJsonObject().get("contract_no").getAsString();
        }
    }

    /** A chain left after the agreement: the customer's promise letter and agreement, nothing more. */
    private static String leftAfterAgreement(String name, String phone) throws Exception {
        String contract = submit("1", "{\"cus_name\":\"" + name + "\",\"cus_phone\":\"" + phone + "\",\"rlssp_id\":\"1001\",\"bank_id\":\"2\"}");
        submit("2", "{\"contract_no\":\"" + contract + "\",\"cus_id_name\":\"身份证\",\"cus_address\":\"北京市东城区王府井大街1号\"}",
                "partner_id", "201", "partner_name", "北京鼎盛投资合伙企业(有限合伙)", "partner_meeting_times", "2",
                "partner_managing_partner", "北京华实实业有限公司", "partner_seal_type", "201-1", "manager_partner_type", "1",
                "manager_partner_code_no", "91110105MA02HS0301", "manager_partner_seal_type", "301-1");
        return contract;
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

    private static void choose(int i) {
        click(row(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), i));
    }

    private static void confirm() {
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    private static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static SupplyInfoActivity supplyList() {
        return open(new Intent(RuntimeEnvironment.getApplication(), SupplyInfoActivity.class));
    }

    private static MySerchContactActivity searchScreen(SupplyInfoActivity list) {
        click(list.findViewById(R.id.rl_searchBarContainer));
        return open(nextActivity(list));
    }

    @Test
    public void theSearchFindsAContractAndKeepsItsTermUntilCleared() throws Exception {
        leftAfterAgreement("赵敏", "13900001001");
        leftAfterAgreement("孙丽", "13900002001");
        SupplyInfoActivity list = supplyList();
        RecyclerView rows = list.findViewById(R.id.accountrecycle);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("待补录: 普通合伙决议、权益确认书、授权书",
                ((TextView) row(rows, 0).findViewById(R.id.tv_itemcom_state2)).getText().toString());

        MySerchContactActivity search = searchScreen(list);
        ((TextView) search.findViewById(R.id.et_search)).setText("孙丽");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        answered();
        ListView found = search.findViewById(R.id.lv_myserch);
        assertEquals(1, found.getCount());
        found.performItemClick(null, 0, 0);
        Intent contract = nextActivity(search);
        assertEquals(SupplyInfoListActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals("孙丽", contract.getStringExtra("cus_name"));

        search = searchScreen(list);
        TagFlowLayout history = search.findViewById(R.id.id_flowlayout);
        assertEquals("孙丽", ((TextView) history.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        search.findViewById(R.id.iv_deldb).performClick();
        confirm();
        assertEquals(0, history.getChildCount());
        assertEquals(View.GONE, search.findViewById(R.id.iv_deldb).getVisibility());
        assertEquals(0, MyApplication.boxStore.boxFor(MySearchHistory.class).count());
    }

    @Test
    public void aReSuppliedResolutionJoinsTheChainAtTheRightsConfirmation() throws Exception {
        String contractNo = leftAfterAgreement("赵敏", "13900001001");
        SupplyInfoActivity list = supplyList();
        click(row(list.findViewById(R.id.accountrecycle), 0));
        SupplyInfoListActivity documents = open(nextActivity(list));
        assertEquals("信息补录完成。", text(documents, R.id.tv_signinfo333));
        assertEquals("需进行完善,点击完善信息。", text(documents, R.id.tv_signinfo222));
        click(documents.findViewById(R.id.ll_info1));
        assertEquals("请依次补录信息", ShadowToast.getTextOfLatestToast());
        click(documents.findViewById(R.id.ll_info2));

        SupplyGeneralResult4in1Activity resolution = open(nextActivity(documents));
        assertEquals("北京鼎盛投资合伙企业(有限合伙)", text(resolution, R.id.tv_selectcompany));
        click(resolution.findViewById(R.id.tv_selectzicompany));
        Activity companies = open(nextActivity(resolution));
        ((ListView) companies.findViewById(R.id.search_recycle)).performItemClick(null, 0, 0);
        answered();
        click(resolution.findViewById(R.id.et_gl_preyears));
        choose(0);
        click(resolution.findViewById(R.id.et_gl_parenteryear));
        choose(1);
        ((TextView) resolution.findViewById(R.id.et_gl_zhanghu)).setText("110902233445566");
        ((TextView) resolution.findViewById(R.id.et_gl_humin)).setText("北京鼎盛投资合伙企业(有限合伙)");
        ((TextView) resolution.findViewById(R.id.et_gl_khh)).setText("中国银行北京朝阳支行");
        click(resolution.findViewById(R.id.btn_next));
        confirm();
        assertEquals("该项目没有一年的期限", ShadowToast.getTextOfLatestToast());
        click(resolution.findViewById(R.id.et_gl_preyears));
        choose(2);
        click(resolution.findViewById(R.id.btn_next));
        confirm();

        Intent next = nextActivity(resolution);
        assertEquals(PowerSure4in1Activity.class.getName(), next.getComponent().getClassName());
        Activity rights = open(next);
        assertEquals("三年", text(rights, R.id.et_power_preyears));
        assertEquals("二年", text(rights, R.id.et_power_parenteryear));
        assertTrue(backend.log().stream().anyMatch(line -> line.matches(
                "contract " + contractNo + " document 3 普通合伙决议: uploads/\\w+\\.pdf")));
    }
}
