/*
 * Tests the re-supply list of BJ contracts left part-way: its paging, its search with stored
 * history, and supplying the next missing document of a general or a limited contract. Contracts
 * are set up by posting BJ steps straight to the backend through the static submit, not through
 * screens. The list and document screens then open on what the backend holds. Each test starts
 * logged in with the BJ project chosen.
 */
package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.jx88.signature.activity.MySerchContactActivity;
import com.jx88.signature.activity.SupplyInfoActivity;
import com.jx88.signature.activity.SupplyInfoListActivity;
import com.jx88.signature.activitynew.LimitResult4in1Activity;
import com.jx88.signature.activitynew.PowerSure4in1Activity;
import com.jx88.signature.activitynew.SupplyGeneralResult4in1Activity;
import com.jx88.signature.activitynew.SupplyLimitAgree4in1Activity;
import com.jx88.signature.activitynew.SupplyLimitResult4in1Activity;
import com.jx88.signature.activitynew.SupplyPowerSure4in1Activity;
import com.jx88.signature.db.MySearchHistory;
import com.jx88.signature.utils.PreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Re-supply (补录): BJ contracts left part-way, listed, searched, and a missing document supplied. */
public class SupplyTest extends BackendTest {

    @Before
    public void logInAndChooseTheProject() {
        logIn("13800000001");
        project("BJ2019001", "北京四合一合伙项目", "1");
    }

    /** Sends a BJ step of a general ("1") or limited ("2") contract as its screen does; answers the first customer's contract_no. */
    private static String submit(String conType, String subType, String customer, String... fields) throws Exception {
        // Puts the token, con_type, sub_type, project number and a one-element customer_info array
        // ahead of the extra name/value pairs, then posts them all. It reads contract_no from
        // result.customer_info[0] of the JSON answer. This String overload sits beside the
        // inherited submit(Activity), which the tests still call on screens.
        return post("zput/submit_con_data_4in1", concat(new String[]{"access_token", PreferenceUtil.getString("access_token", ""),
                "con_type", conType, "sub_type", subType, "project_no", "BJ2019001", "customer_info", "[" + customer + "]"}, fields))
                .getAsJsonObject("result").getAsJsonArray("customer_info").get(0).getAsJsonObject().get("contract_no").getAsString();
    }

    /** A chain left after the agreement: the customer's promise letter and agreement, nothing more. */
    private static String leftAfterAgreement(String conType, String name, String phone) throws Exception {
        // sub_type "1" creates the contract and returns its number. sub_type "2" sends the
        // agreement for that same contract_no, so the resolution and the later documents remain to
        // be supplied.
        String contract = submit(conType, "1", "{\"cus_name\":\"" + name + "\",\"cus_phone\":\"" + phone + "\",\"rlssp_id\":\"1001\",\"bank_id\":\"2\"}");
        submit(conType, "2", "{\"contract_no\":\"" + contract + "\",\"cus_id_name\":\"身份证\",\"cus_id_card\":\"110105198001011234\",\"cus_address\":\"北京市东城区王府井大街1号\"}",
                "partner_id", "201", "partner_name", "北京鼎盛投资合伙企业(有限合伙)", "partner_meeting_times", "2",
                "partner_managing_partner", "北京华实实业有限公司", "partner_seal_type", "201-1", "manager_partner_type", "1",
                "manager_partner_code_no", "91110105MA02HS0301", "manager_partner_seal_type", "301-1");
        return contract;
    }

    private static SupplyInfoActivity supplyList() {
        return open(SupplyInfoActivity.class);
    }

    /** The documents of the first contract of the general list, or of the limited one. */
    private static SupplyInfoListActivity documents(boolean limited) {
        SupplyInfoActivity list = supplyList();
        // The limited contracts are listed after tv_oldcus is clicked. Without that click, the
        // first row belongs to the general list.
        if (limited) {
            click(list, R.id.tv_oldcus);
        }
        click(row(list.findViewById(R.id.accountrecycle), 0));
        return open(nextActivity(list));
    }

    private static MySerchContactActivity searchScreen(SupplyInfoActivity list) {
        click(list, R.id.rl_searchBarContainer);
        return open(nextActivity(list));
    }

    @Test
    public void aListPagedFurtherShowsItsFirstPageAgainOnReturn() throws Exception {
        // Creates 31 contracts, one more than the first page of 30 shows. The phones run from
        // 13900003010 to 13900003040 and stay eleven digits, because 10 + i has two digits for
        // every i below 90.
        for (int i = 0; i < 31; i++) {
            submit("1", "1", "{\"cus_name\":\"客户" + i + "\",\"cus_phone\":\"139000030" + (10 + i) + "\",\"rlssp_id\":\"1001\",\"bank_id\":\"2\"}");
        }
        ActivityController<SupplyInfoActivity> screen = Robolectric.buildActivity(SupplyInfoActivity.class).setup();
        RecyclerView rows = list(screen.get(), R.id.accountrecycle);
        assertEquals(30, rows.getAdapter().getItemCount());
        ((SmartRefreshLayout) screen.get().findViewById(R.id.refreshLayout_detal)).autoLoadmore();
        waitFor(() -> rows.getAdapter().getItemCount() == 31);

        // A full stop and restart reloads the list back to its first 30 rows, newest first:
        // customer 30 was submitted last, so it heads the list.
        screen.pause().stop().restart().start().resume();
        answered();
        assertEquals(30, rows.getAdapter().getItemCount());
        assertEquals("客户名字:客户30", text(row(rows, 0), R.id.tv_itemcom_name));
    }

    @Test
    public void theSearchFindsAContractAndKeepsItsTermUntilCleared() throws Exception {
        leftAfterAgreement("1", "赵敏", "13900001001");
        leftAfterAgreement("1", "孙丽", "13900002001");
        SupplyInfoActivity list = supplyList();
        RecyclerView rows = list.findViewById(R.id.accountrecycle);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Left after the agreement, the row lists the resolution, the rights confirmation and the
        // authorization as still to supply.
        assertEquals("待补录: 普通合伙决议、权益确认书、授权书",
                text(row(rows, 0), R.id.tv_itemcom_state2));

        MySerchContactActivity search = searchScreen(list);
        type(search, R.id.et_search, "孙丽");
        // Lets the delayed search run on the main looper, then answered delivers the backend's
        // reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        answered();
        ListView found = search.findViewById(R.id.lv_myserch);
        assertEquals(1, found.getCount());
        found.performItemClick(null, 0, 0);
        Intent contract = nextActivity(search);
        assertStarts(SupplyInfoListActivity.class, contract);
        assertEquals("孙丽", contract.getStringExtra("cus_name"));

        // Reopening search shows the earlier term in the history. Clearing it, once confirmed,
        // empties the layout, hides the delete icon and leaves the MySearchHistory box empty.
        search = searchScreen(list);
        TagFlowLayout history = search.findViewById(R.id.id_flowlayout);
        assertEquals("孙丽", text(history.getChildAt(0), R.id.tv_name));
        search.findViewById(R.id.iv_deldb).performClick();
        confirm();
        assertEquals(0, history.getChildCount());
        assertEquals(View.GONE, search.findViewById(R.id.iv_deldb).getVisibility());
        assertEquals(0, MyApplication.boxStore.boxFor(MySearchHistory.class).count());
    }

    @Test
    public void aReSuppliedResolutionJoinsTheChainAtTheRightsConfirmation() throws Exception {
        String contractNo = leftAfterAgreement("1", "赵敏", "13900001001");
        SupplyInfoListActivity documents = documents(false);
        assertEquals("信息补录完成。", text(documents, R.id.tv_signinfo333));
        assertEquals("需进行完善,点击完善信息。", text(documents, R.id.tv_signinfo222));
        // The ids do not follow document order: ll_info1 opens the rights confirmation, ll_info2
        // the resolution and ll_info3 the agreement, as the tests below show. Clicking rights
        // before the resolution is refused with the in-order prompt.
        click(documents, R.id.ll_info1);
        assertEquals("请依次补录信息", toast());
        click(documents, R.id.ll_info2);

        SupplyGeneralResult4in1Activity resolution = open(nextActivity(documents));
        // The resolution comes up showing the partner_name the agreement step sent.
        assertEquals("北京鼎盛投资合伙企业(有限合伙)", text(resolution, R.id.tv_selectcompany));
        search(resolution, R.id.tv_selectzicompany, 0);
        choose(resolution, R.id.et_gl_preyears, 0);
        choose(resolution, R.id.et_gl_parenteryear, 1);
        type(resolution, R.id.et_gl_zhanghu, "110902233445566");
        type(resolution, R.id.et_gl_humin, "北京鼎盛投资合伙企业(有限合伙)");
        type(resolution, R.id.et_gl_khh, "中国银行北京朝阳支行");
        // Year index 0 is the one-year option, which this project refuses. Index 2, three years,
        // reaches the rights screen together with the two-year choice.
        submitted(resolution);
        assertEquals("该项目没有一年的期限", toast());
        choose(resolution, R.id.et_gl_preyears, 2);

        // This call resolves to the inherited submit(Activity), not to the static overload above.
        Intent next = submit(resolution);
        assertStarts(PowerSure4in1Activity.class, next);
        Activity rights = open(next);
        assertEquals("三年", text(rights, R.id.et_power_preyears));
        assertEquals("二年", text(rights, R.id.et_power_parenteryear));
        assertTrue(stored(contractNo, "3 普通合伙决议"));
    }

    @Test
    public void aLimitedContractLeftAfterItsPromiseLetterSuppliesItsAgreement() throws Exception {
        // Only the promise letter is sent, already carrying the id card, so the agreement is the
        // next document to supply.
        String contractNo = submit("2", "1", "{\"cus_name\":\"赵敏\",\"cus_phone\":\"13900001001\",\"cus_id_card\":\"110105198001011234\",\"rlssp_id\":\"1001\",\"bank_id\":\"2\"}");
        SupplyInfoListActivity documents = documents(true);
        Activity agree = open(documents, R.id.ll_info3, SupplyLimitAgree4in1Activity.class);
        search(agree, R.id.tv_la_selectcom, 0);
        seals(agree, 0);
        meetingsAndManagingPartner(agree, true);
        customerFields(agree, true, "北京市东城区王府井大街1号");
        type(agree, R.id.et_la_money, "100000");

        Intent next = submit(agree);
        assertStarts(LimitResult4in1Activity.class, next);
        assertEquals("2", next.getStringExtra("mycon_type"));
        assertTrue(stored(contractNo, "2 有限合伙协议"));
    }

    @Test
    public void aLimitedContractLeftAfterItsAgreementSuppliesItsResolution() throws Exception {
        String contractNo = leftAfterAgreement("2", "赵敏", "13900001001");
        SupplyInfoListActivity documents = documents(true);
        Activity resolution = open(documents, R.id.ll_info2, SupplyLimitResult4in1Activity.class);
        assertEquals("北京鼎盛投资合伙企业(有限合伙)", text(resolution, R.id.tv_selectcompany));
        search(resolution, R.id.tv_selectzicompany, 0);
        choose(resolution, R.id.et_gl_preyears, 2);
        choose(resolution, R.id.et_gl_parenteryear, 1);
        // The ordinary partner, its search result and the seals must all be set, or the limited
        // resolution refuses to submit.
        choose(resolution, R.id.tv_la_parentername, 0);
        search(resolution, 0);
        seals(resolution, 0);
        type(resolution, R.id.et_gl_zhanghu, "110902233445566");
        type(resolution, R.id.et_gl_humin, "北京鼎盛投资合伙企业(有限合伙)");
        type(resolution, R.id.et_gl_khh, "中国银行北京朝阳支行");

        Intent next = submit(resolution);
        assertStarts(PowerSure4in1Activity.class, next);
        assertEquals("2", next.getStringExtra("mycon_type"));
        assertTrue(stored(contractNo, "3 有限合伙决议"));
        assertFalse(formLogged("postdemo: "));
    }

    @Test
    public void aContractLeftAfterItsResolutionOpensItsRightsConfirmation() throws Exception {
        String contractNo = leftAfterAgreement("1", "赵敏", "13900001001");
        // sub_type "3" sends the resolution with its sub-company. The rights screen then shows the
        // partnership from the agreement and the sub-company from this step.
        submit("1", "3", "{\"contract_no\":\"" + contractNo + "\"}", "company1_id", "3001", "company1_name", "朝阳营业部");
        SupplyInfoListActivity documents = documents(false);
        Activity rights = open(documents, R.id.ll_info1, SupplyPowerSure4in1Activity.class);
        assertEquals("北京鼎盛投资合伙企业(有限合伙)", text(rights, R.id.tv_selectcompany));
        assertEquals("朝阳营业部", text(rights, R.id.tv_selectzicompany));
    }
}
