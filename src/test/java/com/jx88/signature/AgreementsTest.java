/*
 * Robolectric tests of the agreement screens, built on BackendTest's helpers. One builds a
 * four-party agreement by picking each party through SearchActivity, then submits, lists and opens
 * it as a PDF. Others deliver a pick to a recreated screen, hand a contract to another salesman
 * and find it in that salesman's proxy list, and check the empty proxy list. Picker results are
 * relayed back by hand, and waitFor polls for answers that arrive later.
 */
package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jx88.signature.activity.CustomerSignInfoActivity;
import com.jx88.signature.activity.JBDsignActivity;
import com.jx88.signature.activity.MyDqActivity;
import com.jx88.signature.activity.SFWebsitePDFActivity;
import com.jx88.signature.activity.SFprojectActivity;
import com.jx88.signature.activity.SearchActivity;
import com.jx88.signature.activity.SelectDqActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class AgreementsTest extends BackendTest {

    /** Taps a JBDsign row, picks the entry holding text in the SearchActivity it opens, hands the answer back. */
    private static void pick(JBDsignActivity jbd, int row, int requestCode, String text) {
        jbd.findViewById(row).performClick();
        ShadowActivity.IntentForResult started = shadowOf(jbd).getNextStartedActivityForResult();
        // Each party row starts the picker with its own request code, 101 to 104 in the order the
        // main test picks them.
        assertEquals(requestCode, started.requestCode);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started.intent).setup().get();
        ((SearchView) search.findViewById(R.id.my_search)).setQuery(text, false);
        ListView list = search.findViewById(R.id.search_recycle);
        // The query must narrow the list to exactly one entry, which the tap at position 0 then
        // picks.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        // Relays the picker's result code and intent to JBDsign as if the picker had finished.
        shadowOf(jbd).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    @Test
    public void aPickHandedToTheScreenMadeAgainIsDroppedAndPickedAgain() {
        logIn("13800000001");
        ActivityController<JBDsignActivity> screen = Robolectric.buildActivity(JBDsignActivity.class, new Intent()).setup();
        answered();
        screen.get().findViewById(R.id.rl_jia).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(screen.get()).getNextStartedActivityForResult().intent).setup().get();
        ((ListView) search.findViewById(R.id.search_recycle)).performItemClick(null, 0, 0);
        // The pick made before recreation is delivered to the new instance and must leave tv_jia
        // empty.
        JBDsignActivity again = screen.recreate().get();
        shadowOf(again).callOnActivityResult(101, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("", text(again, R.id.tv_jia));
        answered();
        // A pick made on the new instance still fills the field.
        pick(again, R.id.rl_jia, 101, "上海");
        assertTrue(text(again, R.id.tv_jia).contains("上海"));
    }

    @Test
    public void aFourPartyAgreementIsMadeListedAndShownAsPdf() {
        logIn("13800000001");
        JBDsignActivity jbd = Robolectric.buildActivity(JBDsignActivity.class, new Intent()).setup().get();
        // Taps until the list sent in the "jia" extra is non-empty, that is, until the party list
        // has loaded; each earlier picker start is taken from the queue and dropped.
        waitFor(() -> {
            jbd.findViewById(R.id.rl_jia).performClick();
            return !((List<?>) shadowOf(jbd).getNextStartedActivityForResult().intent.getSerializableExtra("jia")).isEmpty();
        });
        pick(jbd, R.id.rl_jia, 101, "上海");
        pick(jbd, R.id.rl_yi, 102, "海淀");
        pick(jbd, R.id.rl_bing, 103, "集团");
        pick(jbd, R.id.rl_ding, 104, "天津");
        // After the four picks, the title shows the project company.
        assertEquals("海淀科技园项目公司", text(jbd, R.id.content_tv_title));
        type(jbd, R.id.et_jbd_money, "500000");
        jbd.findViewById(R.id.btn_jbd_submit).performClick();
        confirm("四方协议已提交");
        // The confirmation leads to the list of four-party agreements and closes the form.
        Intent listed = nextActivity(jbd);
        assertTrue(jbd.isFinishing());

        SFprojectActivity sf = Robolectric.buildActivity(SFprojectActivity.class, listed).setup().get();
        RecyclerView list = list(sf, R.id.accountrecycle);
        assertEquals(1, list.getAdapter().getItemCount());
        // Keeps the agreement number by cutting the label prefix off the row's text.
        String number = text(row(list, 0), R.id.tv_sfno).replace("协议编号:", "");
        // Tapping tv_oldcus reloads the list, which must again hold exactly one row.
        sf.findViewById(R.id.tv_oldcus).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        Intent preview = shadowOf(sf).getNextStartedActivity();
        // The row opens the preview with that number in SFprojectid.
        assertEquals(number, preview.getStringExtra("SFprojectid"));

        SFWebsitePDFActivity pdf = Robolectric.buildActivity(SFWebsitePDFActivity.class, preview).setup().get();
        // The PDF is shown by the bundled index.html page, with the file's address after the
        // question mark.
        waitFor(() -> loaded(pdf, R.id.myweb) != null);
        assertTrue(loaded(pdf, R.id.myweb)
                .matches("file:///android_asset/index.html\\?https://www.crm-server.example/uploads/\\w+\\.pdf"));
    }

    @Test
    public void aContractHandedToAnotherSalesmanShowsInTheirProxyListAndOpens() {
        logIn("13800000001");
        // The screen hands contract UK0001 to another salesman.
        SelectDqActivity select = Robolectric.buildActivity(SelectDqActivity.class,
                new Intent().putExtra("SubmitDQ", "UK0001")).setup().get();
        ListView salesmen = select.findViewById(R.id.lv_myserch);
        // The adapter appears once the salesman list has loaded.
        waitFor(() -> salesmen.getAdapter() != null);
        type(select, R.id.et_search, "赵");
        // Advancing the main looper by 500 ms lets search work that was posted with a delay of up
        // to that long run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitForToast("没有找到业务员");
        // A name with no match empties the list and shows a toast.
        assertEquals(0, salesmen.getAdapter().getCount());
        type(select, R.id.et_search, "王");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> salesmen.getAdapter().getCount() == 1);
        // Each row reads as the name, two spaces, then the salesman's code.
        assertEquals("王芳  S0002", ((TextView) salesmen.getAdapter().getView(0, null, salesmen)).getText().toString());
        salesmen.performItemClick(null, 0, 0);
        // Picking a salesman submits the handover and closes the screen.
        waitFor(select::isFinishing);
        assertEquals("代签已提交", toast());

        // Logged in as the second salesman, the proxy list should now hold the contract.
        logIn("13800000002");
        MyDqActivity mine = Robolectric.buildActivity(MyDqActivity.class, new Intent()).setup().get();
        RecyclerView list = list(mine, R.id.rv_fm_textinfo);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("刘洋", text(row(list, 0), R.id.tv_item_name));
        row(list, 0).performClick();
        Intent opened = shadowOf(mine).getNextStartedActivity();
        // Opening the row carries the contract number in contract_on.
        assertEquals("UK0001", opened.getStringExtra("contract_on"));

        CustomerSignInfoActivity info = Robolectric.buildActivity(CustomerSignInfoActivity.class, opened).setup().get();
        ListView documents = info.findViewById(R.id.lv_signinfo);
        waitFor(() -> documents.getAdapter() != null);
        // The contract's document list has five entries, and the second one shows 普通合伙协议 as
        // signed.
        assertEquals(5, documents.getAdapter().getCount());
        assertEquals("普通合伙协议:已签署", documents.getAdapter().getItem(1));
    }

    @Test
    public void anEmptyProxyListShowsItsNotice() {
        logIn("13800000001");
        MyDqActivity mine = Robolectric.buildActivity(MyDqActivity.class, new Intent()).setup().get();
        // An empty list shows a toast and the ll_null view, and has no rows.
        waitForToast("暂无代签合同");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_null).getVisibility());
        assertEquals(0, ((RecyclerView) mine.findViewById(R.id.rv_fm_textinfo)).getAdapter().getItemCount());
    }
}
