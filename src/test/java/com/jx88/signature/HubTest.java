/*
 * Exercises the main screen's first two tabs from a fresh login. One path goes from the project
 * list into a project's flow and then the success screen; another goes from 编辑修改 into
 * ModifyActivity's search, then its filters, the EditCustomerInfoActivity hub and a document's
 * edit screen; a third covers the 签署列表 contract list. The helpers modify, filter and hub are
 * called in that order and each waits until the screen shows the awaited state before returning.
 * Tests that call new EditTest().contract("1") add a second contract beside the seeded one, so the
 * lists count 2 rather than 1.
 */
package com.jx88.signature;

import static org.junit.Assert.assertEquals;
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

import com.jx88.signature.activity.LookCustomertActivity;
import com.jx88.signature.activity.ModifyActivity;
import com.jx88.signature.activity.PDFWEBActivitydemo;
import com.jx88.signature.activity.ProductMenuSignActivity;
import com.jx88.signature.activitycommon.SuccessActivity;
import com.jx88.signature.activityedit.EdBJSendPromise4in1Activity;
import com.jx88.signature.activityedit.EditCustomerInfoActivity;
import com.jx88.signature.activitynew.SendPromise4in1Activity;
import com.jx88.signature.widget.SelfDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's first two tabs: a project's flow, the finished-contract search and its edit hub, the contract list. */
public class HubTest extends BackendTest {

    /** From the app's start: the 项目选择 tab's 编辑修改, its list loaded. */
    private static ModifyActivity modify() {
        // Logs in as the seeded salesman.
        LookCustomertActivity home = LoginTest.tab("项目选择");
        list(home, R.id.frag_sign_myrecycle);
        home.findViewById(R.id.content_title_next).performClick();
        // The intent the 编辑修改 button started.
        ModifyActivity modify = open(ModifyActivity.class, nextActivity(home));
        list(modify, R.id.rv_myserch);
        return modify;
    }

    /** Applies the drawer's filter; waits for the list's answer. */
    private static void filter(ModifyActivity modify) {
        click(modify, R.id.tv_sure);
        // The list's answer has arrived once no dialog shows.
        waitFor(() -> noDialogShows());
    }

    /** Opens row 0's contract in the hub and waits for it. */
    private static ActivityController<EditCustomerInfoActivity> hub(ModifyActivity modify, String customer) {
        row(list(modify, R.id.rv_myserch), 0).performClick();
        // Built from the intent the row click started, then set up through its full lifecycle.
        ActivityController<EditCustomerInfoActivity> hub = Robolectric.buildActivity(EditCustomerInfoActivity.class, nextActivity(modify)).setup();
        // The title is "<customer>数据修改" once the hub has loaded the contract.
        waitFor(() -> (customer + "数据修改").equals(text(hub.get(), R.id.content_tv_title)));
        return hub;
    }

    @Test
    public void aProjectOpensItsFlowAndTheSuccessScreenReturnsToTheMainScreen() {
        LookCustomertActivity home = LoginTest.tab("项目选择");
        row(list(home, R.id.frag_sign_myrecycle), 0).findViewById(R.id.ll_item_tosign).performClick();
        ProductMenuSignActivity menu = open(ProductMenuSignActivity.class, nextActivity(home));
        idle();
        ProjectsTest.page(menu, 0).findViewById(R.id.tv_oncesign).performClick();
        Intent flow = nextActivity(menu);
        // The flow opened from 一次签署 is started with kefuType "1".
        assertEquals("1", flow.getStringExtra("kefuType"));
        open(SendPromise4in1Activity.class, flow);

        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class).setup().get();
        // The success screen moves on only after time passes; 3 seconds on the main looper is
        // enough for it to start the main screen and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertStarts(LookCustomertActivity.class, nextActivity(success));
        assertTrue(success.isFinishing());
    }

    @Test
    public void aContractFoundByProjectIsEditedThroughTheHubWhichShowsTheChange() throws Exception {
        new EditTest().contract("1");
        ModifyActivity modify = modify();
        assertEquals(2, list(modify, R.id.rv_myserch).getAdapter().getItemCount());
        // Project item 1 matches neither contract, so the empty view shows; item 0 brings both
        // back.
        modify.<ListView>findViewById(R.id.lv_project).performItemClick(null, 1, 1);
        filter(modify);
        assertEquals(View.VISIBLE, modify.findViewById(R.id.ll_null).getVisibility());
        modify.<ListView>findViewById(R.id.lv_project).performItemClick(null, 0, 0);
        filter(modify);
        assertEquals(2, list(modify, R.id.rv_myserch).getAdapter().getItemCount());
        assertEquals("项目名称:北京四合一合伙项目", text(modify, R.id.tv_hadselect));

        ActivityController<EditCustomerInfoActivity> hub = hub(modify, "赵敏");
        // Before any edit, the hub offers no PDF update.
        assertEquals(View.GONE, hub.get().findViewById(R.id.tv_uppdf2).getVisibility());
        hub.get().findViewById(R.id.ll_info4).performClick();
        EdBJSendPromise4in1Activity promise = open(EdBJSendPromise4in1Activity.class, nextActivity(hub.get()));
        idle();
        SelfDialog dialog = customerDialog(promise, 0);
        dialog.getName().setText("赵静");
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(submitted(promise));

        // Lets the submit's follow-up finish before the hub is paused and resumed, which makes it
        // reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        hub.pause().resume();
        waitFor(() -> "赵静数据修改".equals(text(hub.get(), R.id.content_tv_title)));
        // After the edit, the first update button is hidden and the second is shown.
        assertEquals(View.GONE, hub.get().findViewById(R.id.tv_uppdf1).getVisibility());
        assertEquals(View.VISIBLE, hub.get().findViewById(R.id.tv_uppdf2).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        hub.get().findViewById(R.id.tv_uppdf2).performClick();
        // Tapping the update hides the button once the PDF is remade.
        waitFor(() -> hub.get().findViewById(R.id.tv_uppdf2).getVisibility() == View.GONE);
        assertEquals("PDF已更新", toast());
    }

    /** Picks today in the date dialog of that field. */
    private static void today(ModifyActivity modify, int field) {
        click(modify, field);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aSignedDocumentCannotBeOpened() {
        ModifyActivity modify = modify();
        today(modify, R.id.tv_starttime);
        today(modify, R.id.tv_endtime);
        filter(modify);
        // Limiting both dates to today finds no finished contract; reset then clears the dates.
        assertEquals("暂无已完成的合同", toast());
        assertEquals(View.VISIBLE, modify.findViewById(R.id.ll_null).getVisibility());
        click(modify, R.id.tv_reset);
        filter(modify);

        // 刘洋's contract, whose third document is already signed.
        Activity hub = hub(modify, "刘洋").get();
        assertEquals("已完成签署", text(hub, R.id.tv_signinfo3333));
        hub.findViewById(R.id.ll_info3).performClick();
        assertEquals("已签名,无法修改", toast());
        // The refusal starts no screen.
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void theContractListKeepsItsRowsWhenTheTabsAreSwitched() {
        LookCustomertActivity home = LoginTest.tab("签署列表");
        RecyclerView rows = list(home, R.id.rv_fm_textinfo);
        // The seeded salesman has one contract in the list.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        LoginTest.tab(home, "项目选择");
        LoginTest.tab(home, "签署列表");
        // The row is looked up again after the tab switches, to read what the list now shows.
        View row = row(list(home, R.id.rv_fm_textinfo), 0);
        assertEquals("刘洋", text(row, R.id.tv_item_name));
        row.performClick();
        // A row opens with the URL of its PDF.
        assertTrue(nextActivity(home).getStringExtra("Pdfurl").endsWith(".pdf"));
    }

    @Test
    public void theContractListOpensARowsPdfAndDeletesFromTheLongPressMenu() throws Exception {
        new EditTest().contract("1");
        LookCustomertActivity home = LoginTest.tab("签署列表");
        idle();
        RecyclerView rows = list(home, R.id.rv_fm_textinfo);
        // The seeded contract plus the one added above.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        row(list(home, R.id.rv_fm_textinfo), 0).performClick();
        Intent pdf = nextActivity(home);
        assertStarts(PDFWEBActivitydemo.class, pdf);
        assertTrue(pdf.getStringExtra("Pdfurl").endsWith(".pdf"));

        // 确定 with nothing chosen deletes nothing.
        row(rows, 0).performLongClick();
        confirm();
        // Waits for the backend's answer before counting.
        answered();
        assertEquals(2, rows.getAdapter().getItemCount());
        row(rows, 0).performLongClick();
        // Option 2 followed by 确定 deletes the row.
        choose(2);
        confirm();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toast());
        // The seeded contract remains, so the deleted row 0 was the added contract.
        assertEquals("刘洋", text(row(list(home, R.id.rv_fm_textinfo), 0), R.id.tv_item_name));
    }
}
