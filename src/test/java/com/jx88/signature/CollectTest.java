/*
 * Robolectric tests of the 信息收集 tab's new-customer form, run against the backend replacement that
 * BackendTest starts. tab() logs in and waits until the server's answer has filled the company
 * field. fill() builds on it: it picks a partnership from the search screen, makes two list-dialog
 * choices, types nine fields, attaches the given number of photos and taps submit. The tests then
 * check four things: the confirmation and the records list, the refusal when too few photos are
 * attached, that an abandoned search leaves the field empty, and the switch between the old and
 * new forms.
 */
package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.jx88.signature.activity.EntrustActivity;
import com.jx88.signature.activity.LimitAgreeActivity;
import com.jx88.signature.activity.LookCustomertActivity;
import com.jx88.signature.activity.RecodeActivity;
import com.jx88.signature.activity.SearchParenterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class CollectTest extends BackendTest {

    /** Logs in and taps the main screen's 信息收集 tab: its form, once the server's lists are in. */
    static LookCustomertActivity tab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LookCustomertActivity home = LoginTest.tab("信息收集");
        // The company name comes from a server answer, so the wait needs both that the view exists
        // and that its text has arrived.
        waitFor(() -> home.findViewById(R.id.tv_new_companyname) != null && "朝阳营业部".equals(text(home, R.id.tv_new_companyname)));
        return home;
    }

    /** The new customer's form, filled with n photos, submitted. */
    static LookCustomertActivity fill(int photos) throws Exception {
        LookCustomertActivity home = tab();
        click(home, R.id.tv_new_partnername);
        SearchParenterActivity search = open(SearchParenterActivity.class, nextActivity(home));
        ((ListView) search.findViewById(R.id.search_recycle)).performItemClick(null, 0, 0);
        // Tapping row 0 of the search screen is enough to fill the form's partnership name; no
        // result is handed back first.
        assertEquals("北京鼎盛投资合伙企业(有限合伙)", text(home, R.id.tv_new_partnername));
        click(home, R.id.tv_new_longtime);
        choose(1);
        click(home, R.id.tv_new_selectkefu);
        choose(0);
        int[] fields = {R.id.et_new_name, R.id.et_new_idcard, R.id.et_new_moneyaccount, R.id.et_new_bankcard, R.id.et_new_bank,
                R.id.et_new_tell, R.id.et_new_address, R.id.et_new_wantmoney, R.id.et_new_realmoney};
        String[] values = {"赵敏", "110101198502023333", "6222000033334444", "6222000033334444", "建设银行", "13600000006",
                "北京市东城区", "200000", "100000"};
        for (int i = 0; i < fields.length; i++) {
            type(home, fields[i], values[i]);
        }
        RecordsTest.pictures(3);
        // The photos argument sets how many of the three prepared pictures are attached; with two,
        // submit is refused.
        RecordsTest.pick(home, photos);
        click(home, R.id.content_title_text);
        return home;
    }

    @Test
    public void aCustomerWithThreePhotosIsCollectedAndListedAndTheTabStartsAgain() throws Exception {
        LookCustomertActivity home = fill(3);
        confirm("客户信息提交成功");
        RecodeActivity records = open(RecodeActivity.class, nextActivity(home));
        // Lets the form's reset after the confirmation run before the emptied name field is
        // checked.
        idle();
        assertEquals("", text(home, R.id.et_new_name));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.recycler)).getAdapter().getItemCount());

        RecyclerView list = list(records, R.id.accountrecycle);
        // The records list fills from its own request, so the test waits for the single collected
        // customer.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("赵敏", text(row(list, 0), R.id.tv_recode_name));
    }

    @Test
    public void aPartnershipSearchLeftWithoutAPickTakesNoneFromAnotherScreensSearch() {
        LookCustomertActivity home = tab();
        click(home, R.id.tv_new_partnername);
        ShadowActivity.IntentForResult started = forResult(home);
        SearchParenterActivity search = open(SearchParenterActivity.class, started.intent);
        search.onBackPressed();
        handBack(home, started, search);
        // A later screen's partnership search, picked normally, must not land in the collect form
        // whose own search was left without a pick.
        LimitAgreeActivity agree = open(intent(LimitAgreeActivity.class).putExtra("FROMTAG", "1"));
        search(agree, R.id.tv_la_selectcom, 0);
        assertEquals("", text(home, R.id.tv_new_partnername));
    }

    @Test
    public void twoPhotosAreRefusedBeforeAnythingIsSent() throws Exception {
        fill(2);
        assertEquals("请上传身份证正反面和银行卡图片", toast());
        // The endpoint's absence from the backend log shows the refusal happens before any request
        // is sent.
        assertFalse(String.join("\n", backend.log()).contains("customer_add"));
    }

    @Test
    public void theOldCustomersFormOpensTheEntrustLetterAndSwitchesBack() {
        LookCustomertActivity home = tab();
        for (int old : new int[]{View.VISIBLE, View.GONE}) {
            home.findViewById(R.id.cb_old).performClick();
            assertEquals(old, home.findViewById(R.id.include_old).getVisibility());
            // GONE is 8 and VISIBLE is 0, so 8 - old gives the opposite state: old VISIBLE means
            // new GONE, and old GONE means new VISIBLE.
            assertEquals(View.GONE - old, home.findViewById(R.id.include_new).getVisibility());
            if (old == View.VISIBLE) {
                click(home, R.id.tv_entrust);
                assertStarts(EntrustActivity.class, nextActivity(home));
            }
        }
    }
}
