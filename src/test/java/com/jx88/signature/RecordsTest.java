/*
 * Runs the customer-record flows end to end against the backend. An entrust letter is filled,
 * signed on the drawing pad and submitted; an early termination is then filled, given pictures,
 * signed, and appears in the records. The static helpers are shared steps: signIn sets the
 * signature path and logs in, stroke and sign draw on DrawSignActivity and return its result,
 * pictures and pick write images to storage and send them through the picture selector, and
 * fillTermination fills the termination form. Results are checked through toasts, started intents,
 * adapter counts, the backend's request log and the signed PDFs, which are fetched back and
 * inspected with PDFBox.
 */
package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jx88.signature.activity.CustomerInfoActivity;
import com.jx88.signature.activity.CustomerInfoTrangeActivity;
import com.jx88.signature.activity.DrawSignActivity;
import com.jx88.signature.activity.EarlyStopActivity;
import com.jx88.signature.activity.EntrustActivity;
import com.jx88.signature.activity.PreReadWebsitePDFActivity;
import com.jx88.signature.activity.PromiseListActivity;
import com.jx88.signature.activity.PromiseSignActivity;
import com.jx88.signature.activity.ReadWebsitePDFActivity;
import com.jx88.signature.activity.RecodeActivity;
import com.jx88.signature.activity.SearchParenterActivity;
import com.jx88.signature.activity.UndoBusinessActivity;
import com.jx88.signature.activity.UndoBusinessDialogActivity;
import com.jx88.signature.manager.HttpClientUtil;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class RecordsTest extends BackendTest {

    @Before
    public void logIn() {
        signIn();
    }

    /**
     * The salesman logs in; the signing pad may write its picture. The screens keep the picture's
     * path in statics set when their class loads, as at an app start: here they are set to this
     * test's storage, which Robolectric makes anew for each test of the same loaded classes.
     */
    static void signIn() {
        // Write permission is granted first, so the pad can save its picture to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The chained assignment gives all three screens the same file, so the picture the pad
        // saves is the one the letter screens read.
        DrawSignActivity.path = ReadWebsitePDFActivity.path = PromiseSignActivity.path =
                new File(Environment.getExternalStorageDirectory(), "qn.png").getPath();
        logIn("13800000001");
    }

    /** Draws one stroke on the signing pad. */
    static void stroke(DrawSignActivity pad) {
        idle();
        View view = pad.findViewById(R.id.view);
        // Down at (20,20), a move to (80,60) and up at (140,40): a single stroke through three
        // points.
        int[][] points = {{MotionEvent.ACTION_DOWN, 20, 20}, {MotionEvent.ACTION_MOVE, 80, 60}, {MotionEvent.ACTION_UP, 140, 40}};
        for (int[] p : points) {
            // MotionEvent.obtain takes downTime 0, eventTime 0, the action, x, y and metaState 0.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, p[0], p[1], p[2], 0));
        }
    }

    /** The customer signs on the pad the screen opened for request 1, which hands back its result. */
    static void sign(Activity screen) {
        // The screen must already have started the pad with request code 1; forResult finds that
        // pending request.
        ShadowActivity.IntentForResult request = forResult(screen, 1);
        DrawSignActivity pad = open(DrawSignActivity.class, request.intent);
        stroke(pad);
        pad.findViewById(R.id.save).performClick();
        // Saving asks for confirmation in a dialog, and its yes button finishes the pad.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_drawsign_yes).performClick();
        assertTrue(pad.isFinishing());
        // The pad's result code goes back to the screen with no data intent; the idle that follows
        // lets the screen act on it.
        shadowOf(screen).receiveResult(request.intent, shadowOf(pad).getResultCode(), null);
        idle();
    }

    /** Fills the entrust letter, as opened from the 信息收集 tab, and submits it: the letter's PDF screen. */
    ReadWebsitePDFActivity entrustLetter(String name) {
        EntrustActivity entrust = Robolectric.buildActivity(EntrustActivity.class).setup().get();
        type(entrust, R.id.et_entrust_name, name);
        type(entrust, R.id.et_entrust_idcard, "110101199001011234");
        type(entrust, R.id.et_entrust_tell, "13900000009");
        type(entrust, R.id.et_entrust_address, "北京市朝阳区建国路1号");
        type(entrust, R.id.et_entrust_money, "50000");
        // The amount 50000 is shown in Chinese capital form as soon as it is typed.
        assertEquals("伍万元整", text(entrust, R.id.et_entrust_bigmoney));
        click(entrust, "生成委托付款函");
        // Generating the letter before a partnership is chosen is refused with a toast.
        assertEquals("请选择合伙企业", toast());

        // A one-slot array lets the lambda keep the request it found for use after the poll.
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        waitFor(() -> { // the partners' names, once the server's answer is in
            // Each try taps the selector again and reads request 101; the list it sends is empty
            // until the partners' answer arrives, so the poll repeats until it holds names.
            click(entrust, R.id.tv_selectcompany);
            pick[0] = forResult(entrust, 101);
            return !((List<?>) pick[0].intent.getSerializableExtra("MYTAGLIST")).isEmpty();
        });
        SearchParenterActivity search = open(SearchParenterActivity.class, pick[0].intent);
        ListView partners = search.findViewById(R.id.search_recycle);
        // Picks position 1 of the search list; its name then shows in the selector, which shows
        // the result came back to the entrust screen.
        partners.performItemClick(null, 1, 1);
        assertEquals("北京恒通股权投资合伙企业(有限合伙)", text(entrust, R.id.tv_selectcompany));

        click(entrust, "生成委托付款函");
        // With a partnership chosen, the second submit passes and starts the letter's PDF screen.
        return open(ReadWebsitePDFActivity.class, nextActivity(entrust));
    }

    @Test
    public void anEntrustLetterIsFilledShownAndSigned() throws Exception {
        ReadWebsitePDFActivity letter = entrustLetter("王芳");
        // The letter is loaded through the bundled viewer page with the server's PDF URL as its
        // query; the pattern accepts any word-character file name.
        assertTrue(loaded(letter, R.id.web).matches("file:///android_asset/index.html\\?https://www.crm-host.example/uploads/\\w+\\.pdf"));
        click(letter, "确认提交");
        // Submitting before signing is refused.
        assertEquals("请手写签名", toast());

        click(letter, "手写签名");
        sign(letter);
        // Once the pad's result is handled, the signature image becomes visible on the letter.
        assertEquals(View.VISIBLE, letter.findViewById(R.id.myimage_sign).getVisibility());
        click(letter, "确认提交");
        confirm("委托付款函签字成功");
        Intent next = nextActivity(letter);
        assertEquals("王芳", next.getStringExtra("customer_name"));
        assertTrue(next.getBooleanExtra("is_shownext", false));
        PreReadWebsitePDFActivity signed = open(PreReadWebsitePDFActivity.class, next);
        // Strips the viewer prefix to get the PDF's own URL, whose last page must then hold
        // exactly one image, the signature.
        String pdf = loaded(signed, R.id.myweb).replace("file:///android_asset/index.html?", "");
        assertEquals(1, signatures(pdf));
        click(signed, R.id.content_title_next);
        Intent termination = nextActivity(signed);
        assertStarts(EarlyStopActivity.class, termination);
        // The termination screen receives the same customer_num as the preview, so both refer to
        // one customer.
        assertEquals(next.getStringExtra("customer_num"), termination.getStringExtra("customer_num"));
    }

    /** An entrust letter signed by the customer; the preview after it. */
    private PreReadWebsitePDFActivity signedEntrust(String name) {
        ReadWebsitePDFActivity letter = entrustLetter(name);
        click(letter, "手写签名");
        sign(letter);
        click(letter, "确认提交");
        confirm("委托付款函签字成功");
        return open(PreReadWebsitePDFActivity.class, nextActivity(letter));
    }

    /** Puts n pictures in the public Pictures folder, where the picker lists them. */
    static void pictures(int n) throws Exception {
        // The folder is created first, since a fresh test storage may not have it.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        for (int i = 0; i < n; i++) {
            try (OutputStream out = new FileOutputStream(new File(folder, "card" + i + ".png"))) {
                // Each file is a 40 by 30 PNG, so the picker has real images to list.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Opens the picker from the screen's picture grid (its last cell adds), ticks the first n pictures and hands them back. */
    static void pick(Activity screen, int n) {
        RecyclerView grid = list(screen, R.id.recycler);
        // The grid's last cell is the add button, so it sits at itemCount - 1; with no pictures
        // the grid holds only that cell.
        row(grid, grid.getAdapter().getItemCount() - 1).performClick();
        ShadowActivity.IntentForResult request = forResult(screen, PictureConfig.CHOOSE_REQUEST);
        PictureSelectorActivity picker = open(PictureSelectorActivity.class, request.intent);
        for (int i = 0; i < n; i++) {
            ((ListView) picker.findViewById(android.R.id.list)).performItemClick(null, i, i);
        }
        picker.findViewById(android.R.id.button1).performClick();
        // The picker's own result code and intent go back to the screen, as onActivityResult would
        // receive them.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Fills the termination form, the dates and lists through their pickers. */
    static void fillTermination(EarlyStopActivity form) {
        type(form, R.id.et_earlystop_reason, "资金周转");
        type(form, R.id.et_earlystop_num, "HT-2018-001");
        type(form, R.id.et_earlystop_projectname, "稳健成长一期");
        click(form, R.id.et_earlystop_years);
        // Picks the second entry of the list dialog the years field opened.
        choose(1);
        for (int date : new int[]{R.id.et_earlystop_startdate, R.id.et_earlystop_enddate, R.id.et_earlystop_applyenddate}) {
            click(form, date);
            // Each date dialog is confirmed with its preset date, so the expected start date
            // follows from that preset.
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        }
        assertEquals("2018-11-01", text(form, R.id.et_earlystop_startdate));
        waitFor(() -> { // the service phones, once the server's answer is in
            // Each try opens the phone list, dismisses it and retries until it has items; the tap
            // after the poll opens it again to choose the first.
            click(form, R.id.et_earlynew_kefutell);
            MaterialDialog phones = dialog();
            phones.dismiss();
            return !phones.getItems().isEmpty();
        });
        click(form, R.id.et_earlynew_kefutell);
        choose(0);
        assertEquals("010-88886666", text(form, R.id.et_earlynew_kefutell));
        int[] names = {R.id.et_earlystop_rmname, R.id.et_earlystop_rmbank, R.id.et_earlystop_rmnum, R.id.et_earlystop_expected,
                R.id.et_earlystop_default_ratio, R.id.et_earlynew_companyname, R.id.et_earlynew_manager,
                R.id.et_earlynew_directer, R.id.et_earlynew_inspector, R.id.et_earlynew_gmanager, R.id.et_earlynew_account};
        // One value fills every text field in this group.
        for (int field : names) {
            type(form, field, "6222020200001234");
        }
        int[] amounts = {R.id.et_earlystop_realpayment, R.id.et_earlystop_penalty_payable, R.id.et_earlystop_applypay,
                R.id.et_earlystop_realpay, R.id.et_earlynew_shoudincome, R.id.et_earlynew_realincome,
                R.id.et_earlynew_returnincome, R.id.et_earlynew_shoudservice, R.id.et_earlynew_realservice,
                R.id.et_earlynew_returnservice, R.id.et_earlynew_realpayment, R.id.et_earlynew_translatePay};
        for (int field : amounts) {
            // Every amount is 1200, which the form shows in capital form in the field checked
            // next.
            type(form, field, "1200");
        }
        assertEquals("壹仟贰佰元整", text(form, R.id.et_earlystop_bitrealpay));
    }

    @Test
    public void anEarlyTerminationIsFilledWithThreePicturesSignedAndRecorded() throws Exception {
        signedEntrust("李雷");
        // The signed entrust leaves exactly one unfinished customer, opened from the first row.
        UndoBusinessActivity undo = Robolectric.buildActivity(UndoBusinessActivity.class).setup().get();
        RecyclerView unfinished = list(undo, R.id.undo_recycle);
        assertEquals(1, unfinished.getAdapter().getItemCount());
        row(unfinished, 0).performClick();
        EarlyStopActivity form = open(EarlyStopActivity.class, nextActivity(undo));
        assertEquals("李雷", text(form, R.id.et_earlystop_name));

        fillTermination(form);
        pictures(3);
        pick(form, 3);
        click(form, "生成提前终止合同申请单");
        ReadWebsitePDFActivity application = open(ReadWebsitePDFActivity.class, nextActivity(form));
        // Generating the application finishes the form, so the signed document starts from the PDF
        // screen instead.
        assertTrue(form.isFinishing());
        click(application, "手写签名");
        sign(application);
        click(application, "确认提交");
        confirm("提前终止合同申请单签字成功");
        PreReadWebsitePDFActivity done = open(PreReadWebsitePDFActivity.class, nextActivity(application));
        // On the last step the title button reads 完成, and tapping it finishes the preview.
        assertEquals("完成", text(done, R.id.content_title_next));
        click(done, R.id.content_title_next);
        assertTrue(done.isFinishing());

        UndoBusinessActivity after = Robolectric.buildActivity(UndoBusinessActivity.class).setup().get();
        // After the termination is signed, no unfinished business remains.
        assertEquals(0, list(after, R.id.undo_recycle).getAdapter().getItemCount());
        RecodeActivity records = Robolectric.buildActivity(RecodeActivity.class).setup().get();
        // Switches the records to the list where this customer's terminated record appears.
        records.findViewById(R.id.tv_oldcus).performClick();
        RecyclerView old = list(records, R.id.accountrecycle);
        waitFor(() -> old.getAdapter().getItemCount() == 1);
        assertEquals("已提前终止", text(row(old, 0), R.id.tv_recode_state));
        row(old, 0).performClick();
        CustomerInfoTrangeActivity detail = open(CustomerInfoTrangeActivity.class, nextActivity(records));
        waitFor(() -> loaded(detail, R.id.myweb) != null);
        String entrustPdf = loaded(detail, R.id.myweb);
        click(detail, R.id.tv_s);
        // tv_s switches the detail to the termination document, whose URL must differ from the
        // entrust's, end in .pdf and hold one signature image.
        String terminationPdf = loaded(detail, R.id.myweb).replace("file:///android_asset/index.html?", "");
        assertTrue(!entrustPdf.endsWith(terminationPdf) && terminationPdf.endsWith(".pdf"));
        assertEquals(1, signatures(terminationPdf));
    }

    /** Opens the termination form of the named customer from the unfinished list. */
    private static EarlyStopActivity termination(String name) {
        UndoBusinessActivity undo = Robolectric.buildActivity(UndoBusinessActivity.class).setup().get();
        RecyclerView rows = list(undo, R.id.undo_recycle);
        int i = 0;
        // Scans rows from the top until the name matches, so the test does not depend on the order
        // of the rows.
        while (!name.equals(text(row(rows, i), R.id.tv_undo_name))) {
            i++;
        }
        row(rows, i).performClick();
        return open(EarlyStopActivity.class, nextActivity(undo));
    }

    @Test
    public void aSecondCustomersTerminationDoesNotTakeTheFirstOnesPictures() throws Exception {
        signedEntrust("李雷");
        signedEntrust("林涛");
        EarlyStopActivity first = termination("李雷");
        fillTermination(first);
        pictures(3);
        pick(first, 3);
        click(first, "生成提前终止合同申请单");
        open(ReadWebsitePDFActivity.class, nextActivity(first));

        EarlyStopActivity second = termination("林涛");
        assertEquals("林涛", text(second, R.id.et_earlystop_name));
        // A single cell, the add button alone, shows that none of the first customer's three
        // pictures carried over to the second form.
        assertEquals(1, list(second, R.id.recycler).getAdapter().getItemCount());
        fillTermination(second);
        click(second, "生成提前终止合同申请单");
        assertEquals("请上传身份证正反面及银行卡证明附件", toast());
        // Only the first customer's submit reached the server; the second was refused before
        // sending.
        assertEquals(1, backend.log().stream().filter(line -> line.contains("termination_contracts")).count());
    }

    @Test
    public void aPictureTakenOffTheTerminationIsNeitherCountedNorSent() throws Exception {
        signedEntrust("李雷");
        EarlyStopActivity form = termination("李雷");
        fillTermination(form);
        pictures(3);
        pick(form, 3);
        // Deleting the first picture leaves two, so the form refuses and nothing reaches the
        // server.
        click(row(list(form, R.id.recycler), 0).findViewById(R.id.tv_del));
        click(form, "生成提前终止合同申请单");
        assertEquals("请上传身份证正反面及银行卡证明附件", toast());
        assertEquals(0, backend.log().stream().filter(line -> line.contains("termination_contracts")).count());
    }

    /** The pictures on the last page of the PDF the server serves at this URL. */
    static int signatures(String url) throws Exception {
        // The PDF is fetched with okhttp3 and loaded into PDFBox from its bytes.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
             PDDocument pdf = Loader.loadPDF(response.body().bytes())) {
            int images = 0;
            // getNumberOfPages() - 1 is the last page's index; every XObject name on it counts as
            // one picture.
            for (COSName name : pdf.getPage(pdf.getNumberOfPages() - 1).getResources().getXObjectNames()) {
                images++;
            }
            return images;
        }
    }

    /** What the 信息收集 tab sends for a new customer, with the three pictures (MsgCollectFragment.AddNeaCustomer). */
    static void collect(String name) {
        // MultipartForm is an inner class, so it needs an HttpClientUtil instance to be created.
        HttpClientUtil.MultipartForm form = new HttpClientUtil().new MultipartForm();
        form.setAction("https://crm.example/crminterface/Interf/customer_add");
        String[] fields = {"saleman_no", "S0001", "state", "1", "cus_age_limit", "3年", "account_tel", "010-88886666",
                "cus_partnership", "北京创新投资合伙企业(有限合伙)", "cus_partnership_id", "101", "cus_name", name,
                "cus_idcard", "110101198001011111", "cus_fund_account", "6222000011112222", "cus_bank_card", "6222000011112222",
                "cus_open_bank", "工商银行", "cus_tel", "13700000007", "cus_address", "北京市海淀区", "cus_amount_pay", "100000",
                "cus_real_payment", "50000", "cus_remarks", "备注", "cus_well_kname", "0"};
        // The fields array alternates name and value, so the loop steps by two.
        for (int i = 0; i < fields.length; i += 2) {
            form.addNormalField(fields[i], fields[i + 1]);
        }
        for (int i = 0; i < 3; i++) {
            // Attaches the three files that pictures(3) wrote, so pictures must run before
            // collect.
            form.addFileField(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "card" + i + ".png"), "typename[]");
        }
        // The answer must contain the quoted code 20011 for the customer to count as added.
        assertTrue(HttpClientUtil.submitForm(form).contains("\"20011\""));
    }

    static String rowState(RecyclerView list, int position) {
        return text(row(list, position), R.id.tv_recode_state);
    }

    @Test
    public void collectedCustomersPageInAndOneShowsItsAuditAndTakesAVoucher() throws Exception {
        pictures(3);
        // 31 customers: one more than a page, so the last needs a load-more.
        for (int i = 0; i < 31; i++) {
            collect("客户" + i);
        }
        RecodeActivity records = Robolectric.buildActivity(RecodeActivity.class).setup().get();
        RecyclerView list = list(records, R.id.accountrecycle);
        assertEquals(30, list.getAdapter().getItemCount());
        SmartRefreshLayout refresh = records.findViewById(R.id.refreshLayout_detal);
        refresh.autoLoadmore();
        waitFor(() -> list.getAdapter().getItemCount() == 31);

        // Row 0 holds the newest customer, 客户30, so the list shows newest first.
        row(list, 0).performClick();
        CustomerInfoActivity detail = open(CustomerInfoActivity.class, nextActivity(records));
        waitFor(() -> "客户30".equals(text(detail, R.id.info_cusname)));
        showsPicture(detail.findViewById(R.id.iv_3));
        assertEquals("北京创新投资合伙企业(有限合伙)", text(detail, R.id.tv_info_partnername));
        ViewGroup steps = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.ll_point_contain)).getChildAt(0);
        assertEquals("(申请人)", text(steps.getChildAt(0), R.id.tv_point_statue));
        assertEquals("北京客服中心", text(steps.getChildAt(1), R.id.tv_point_name));
        assertEquals("(待审核)", text(steps.getChildAt(1), R.id.tv_point_statue));
        // One picture is picked as the voucher before uploading.
        pick(detail, 1);
        click(detail, "上传凭证");
        confirm("凭证上传成功");

        // The row keeps its old state until the list is refreshed.
        assertEquals("待审核", rowState(list, 0));
        refresh.autoRefresh();
        // Advances the main looper two seconds so the refresh's delayed work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the refresh the list holds only the first page of 30 again, and its first row
        // shows the new state.
        waitFor(() -> list.getAdapter().getItemCount() == 30 && "已上传凭证".equals(rowState(list, 0)));
    }

    @Test
    public void aLongPressDeletesAnUnfinishedLetter() {
        // The letter is left unsigned, so it appears as waiting for the customer's signature.
        entrustLetter("韩梅梅");
        PromiseListActivity promises = Robolectric.buildActivity(PromiseListActivity.class).setup().get();
        RecyclerView rows = list(promises, R.id.undo_recycle);
        assertEquals("委托付款函 · 待客户签字", text(row(rows, 0), R.id.tv_undo_state));
        row(rows, 0).performLongClick();
        confirm("确定删除磁条记录?");
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", toast());
        UndoBusinessActivity undo = Robolectric.buildActivity(UndoBusinessActivity.class).setup().get();
        // The deleted letter is also gone from the unfinished business list.
        assertEquals(0, list(undo, R.id.undo_recycle).getAdapter().getItemCount());
    }

    @Test
    public void aTerminationWithAPictureMissingIsRefused() throws Exception {
        signedEntrust("林涛");
        // Uses the dialog form of the unfinished list, which opens the same termination form.
        UndoBusinessDialogActivity undo = Robolectric.buildActivity(UndoBusinessDialogActivity.class).setup().get();
        row(list(undo, R.id.undo_recycle), 0).performClick();
        EarlyStopActivity form = open(EarlyStopActivity.class, nextActivity(undo));
        fillTermination(form);
        // Only two pictures are picked, one short of the three that the other tests submit.
        pictures(2);
        pick(form, 2);
        click(form, "生成提前终止合同申请单");
        assertEquals("请上传身份证正反面及银行卡证明附件", toast());
        assertTrue(backend.log().stream().noneMatch(line -> line.contains("termination_contracts")));
    }
}
