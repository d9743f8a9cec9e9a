/*
 * Tests for the contract-list tab. Contracts are created straight through the backend with the
 * salesman's token. The tests cover finding a contract on the search screen with its debounce and
 * saved history, and opening its documents and then a document's PDF screen. They also cover
 * zooming, signing by hand and seeing the signed state, then uploading four card pictures that get
 * merged into the contract. Last, a tap on the contract-list row merges the contract, and a second
 * tap opens the merged PDF, whose page count is checked.
 */
package com.jx88.signature;

import static com.jx88.signature.RecordsTest.signatures;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jx88.signature.activity.CustomerSignInfoActivity;
import com.jx88.signature.activity.LookCustomertActivity;
import com.jx88.signature.activity.MySerchTextInfoActivity;
import com.jx88.signature.activity.PDFWEBActivitydemo;
import com.jx88.signature.activity.PDFWEBActivitydemo1;
import com.jx88.signature.activity.PdfZoonActivity;
import com.jx88.signature.activity.PdfZoonTepmActivity;
import com.jx88.signature.activity.UploadIDcardActivity;
import com.jx88.signature.utils.PreferenceUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The 签署列表 tab's jobs: the contract list and its search, reading and signing a document, the card pictures and the merge. */
public class ContractsTest extends BackendTest {

    @Before
    public void logIn() {
        // Signs in through RecordsTest's shared helper, so the saved access token and ack are
        // there for send.
        RecordsTest.signIn();
    }

    /** Posts what a screen sends (its fields, with the salesman's token) and answers the JSON. */
    private static JsonObject send(String path, String... fields) throws Exception {
        // The token and ack fields go first, read from preferences with "" when missing, and the
        // caller's name, value pairs follow.
        return post(path, concat(new String[]{"access_token", PreferenceUtil.getString("access_token", ""),
                "ack", PreferenceUtil.getString("ack", "")}, fields));
    }

    /** A contract as the BJ flow's promise letter opens one (SendPromise4in1Activity's submit); its uniq_key. */
    private static String contract(String name, String phone) throws Exception {
        // Name and phone are pasted into the customer_info JSON string without escaping, so they
        // must not contain quotes. The contract key is read from result.uniq_key of the reply.
        return send("zput/submit_con_data_4in1", "con_type", "1", "sub_type", "1", "resource_type", "2", "project_no", "BJ2019001",
                "customer_info", "[{\"cus_name\":\"" + name + "\",\"cus_phone\":\"" + phone + "\"}]")
                .getAsJsonObject("result").get("uniq_key").getAsString();
    }

    /** Types the term on the search screen and waits out its 500 ms pause and the answer. */
    private static ListView search(MySerchTextInfoActivity screen, String term) {
        type(screen, R.id.et_search, term);
        // Advancing the main looper by 500 ms lets the screen's delayed search fire. After that,
        // the helper waits until an adapter is set and the loading dialog has closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ListView list = screen.findViewById(R.id.lv_myserch);
        waitFor(() -> list.getAdapter() != null && noDialogShows());
        return list;
    }

    private static int rows(ListView list) {
        // The list may hold footer views, which are left out; for example, 2 items with 1 footer
        // give 1 row.
        return list.getCount() - list.getFooterViewsCount();
    }

    private static MySerchTextInfoActivity searchScreen() {
        // A fresh screen is built every time, so the saved search history can be checked across
        // separate instances.
        return Robolectric.buildActivity(MySerchTextInfoActivity.class).setup().get();
    }

    /** The contract's documents screen, as a found row opens it, and its first document's PDF screen. */
    private static ActivityController<PDFWEBActivitydemo> firstDocument(String key) {
        CustomerSignInfoActivity info = open(CustomerSignInfoActivity.class, intent(CustomerSignInfoActivity.class)
                .putExtra("con_type", "1").putExtra("cus_phone", "13900003001").putExtra("contract_on", key));
        ListView rows = info.findViewById(R.id.lv_signinfo);
        waitFor(() -> rows.getAdapter() != null);
        rows.performItemClick(null, 0, 0);
        Intent read = shadowOf(info).getNextStartedActivity();
        // The documents screen must mark the read as FromTag 4 with picture-taking on, because the
        // PDF screen is built from that very intent.
        assertEquals("4", read.getStringExtra("FromTag"));
        assertEquals("1", read.getStringExtra("is_taking_pictures"));
        ActivityController<PDFWEBActivitydemo> controller = Robolectric.buildActivity(PDFWEBActivitydemo.class, read).setup();
        // The PDF screen is ready once its title shows the customer's name and no dialog is open.
        // The controller is returned so a test can pause and resume it.
        waitFor(() -> "林峰".equals(text(controller.get(), R.id.content_tv_title)) && noDialogShows());
        return controller;
    }

    @Test
    public void aContractIsFoundBySearchOpensItsDocumentsAndTheSearchesAreKept() throws Exception {
        String key = contract("林峰", "13900003001");
        ListView found = search(searchScreen(), "林峰");
        // The search for a newly created contract finds exactly one row, which reads as waiting to
        // be signed and has an empty signing date.
        assertEquals(1, rows(found));
        View row = found.getAdapter().getView(0, null, found);
        assertEquals("客户名字:林峰", text(row, R.id.tv_itemcom_name));
        assertEquals("待签署", text(row, R.id.tv_itemcom_state2));
        assertEquals("待签署 (签署日期 )", text(row, R.id.tv_itemcom_state1));
        row.findViewById(R.id.ll_item).performClick();
        // The row starts the documents screen through the application context, so it is read from
        // the application's shadow rather than the activity's.
        Intent documents = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(key, documents.getStringExtra("contract_on"));
        assertStarts(CustomerSignInfoActivity.class, documents);

        MySerchTextInfoActivity again = searchScreen();
        TagFlowLayout history = again.findViewById(R.id.id_flowlayout);
        // The search just made is saved, so a new search screen shows one history tag; clearing it
        // after the confirm empties both this screen and a fresh one.
        assertEquals(1, history.getChildCount());
        click(again, R.id.iv_deldb);
        confirm("是否清空历史搜索记录?");
        assertEquals(0, history.getChildCount());
        assertEquals(0, searchScreen().<TagFlowLayout>findViewById(R.id.id_flowlayout).getChildCount());
    }

    @Test
    public void aSearchThatFindsNothingEmptiesTheList() {
        MySerchTextInfoActivity screen = searchScreen();
        // A first search with one hit is followed by one with none, which shows the list is
        // emptied rather than left with the old row, and the no-contract toast shows.
        assertEquals(1, rows(search(screen, "刘洋")));
        assertEquals(0, rows(search(screen, "无此客户")));
        assertEquals("暂无合同", toast());
    }

    @Test
    public void aDocumentIsReadZoomedAndSignedByHandThenShowsAsSigned() throws Exception {
        ActivityController<PDFWEBActivitydemo> controller = firstDocument(contract("林峰", "13900003001"));
        PDFWEBActivitydemo pdf = controller.get();
        assertEquals("手写签名", text(pdf, R.id.btn_tosign));

        click(pdf, R.id.content_title_img);
        PdfZoonTepmActivity zoom = open(PdfZoonTepmActivity.class, shadowOf(pdf).getNextStartedActivity());
        ViewGroup pages = zoom.findViewById(R.id.ll_zoommain);
        waitFor(() -> pages.getChildCount() == 1);
        // The zoom screen adds a single ViewPager with one page for this document.
        assertEquals(1, ((ViewPager) pages.getChildAt(0)).getAdapter().getCount());

        signByHand(pdf);
        // Pausing and resuming makes the PDF screen reload, and only then does the button switch
        // to its re-sign label.
        controller.pause().resume();
        waitFor(() -> "重新签名".equals(text(pdf, R.id.btn_tosign)));
        // RecordsTest.signatures counts the signatures in the stored PDF, and exactly one is
        // expected after a single hand signature.
        assertEquals(1, signatures(pdf.PDFURL));

        ListView found = search(searchScreen(), "林峰");
        // The list reflects the signing: the same contract now reads as signed.
        assertEquals("已签署", text(found.getAdapter().getView(0, null, found), R.id.tv_itemcom_state2));
    }

    @Test
    public void theOlderPdfScreenZoomsIntoItsDocumentWhichShowsADocumentToSign() throws Exception {
        // The older PDF screen is opened with FromTag 3 and a record key; its document is already
        // signed, so the zoom screen offers to sign it again.
        PDFWEBActivitydemo1 older = Robolectric.buildActivity(PDFWEBActivitydemo1.class, new Intent().putExtra("FromTag", "3")
                .putExtra("pro_type", "1").putExtra("cus_telphone", "13900000011").putExtra("record_id", "UK0001")).setup().get();
        waitFor(() -> "刘洋".equals(text(older, R.id.content_tv_title)) && noDialogShows());
        older.findViewById(R.id.content_title_img).performClick();
        PdfZoonActivity zoom = open(PdfZoonActivity.class, shadowOf(older).getNextStartedActivity());
        ViewGroup pages = zoom.findViewById(R.id.ll_zoommain);
        waitFor(() -> pages.getChildCount() == 1);
        assertEquals("重新签名", text(zoom, R.id.btn_tosign));
        assertEquals(1, ((ViewPager) pages.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void theCardPicturesAreUploadedAndJoinTheMergedContract() throws Exception {
        String key = contract("林峰", "13900003001");
        // The contract is signed first, then camera permission is granted and a 60x40 PNG is
        // written to the app's files directory to stand as the gallery pick.
        signByHand(firstDocument(key).get());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UploadIDcardActivity upload = open(UploadIDcardActivity.class, intent(UploadIDcardActivity.class).putExtra("contract_on", key));
        int[] cards = {R.id.iv_sfzz, R.id.iv_sfzf, R.id.iv_yhkz, R.id.iv_yhkf};
        for (int card : cards) {
            // Before each tap, the helper waits for the previous upload's dialog to close and
            // advances the main looper one second.
            waitFor(() -> noDialogShows());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            click(upload, card);
            // The first option of the source picker is taken, and the picker's for-result intent
            // (request code 0) is answered with the PNG's file Uri.
            choose(0);
            ShadowActivity.IntentForResult gallery = forResult(upload, 0);
            shadowOf(upload).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            waitForToast("上传成功");
        }
        // Only after all four pictures are in does the merge-into-contract toast show; the last
        // card then shows a picture, and its label offers a re-upload.
        waitForToast("证件已合成到合同");
        showsPicture(upload.findViewById(R.id.iv_yhkf));
        assertEquals("点击重新上传银行卡反面", text(upload, R.id.tv_warring3));

        // the contract list: a signed contract's row merges at a tap, then opens the merged PDF
        LookCustomertActivity home = LoginTest.tab("签署列表");
        idle();
        RecyclerView rows = list(home, R.id.rv_fm_textinfo);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The first tap on the signed contract's row only merges it: a toast shows and no screen
        // starts. The second tap starts the PDF screen with the merged file's address.
        click(row(rows, 0));
        assertEquals("合同整合成功", toast());
        assertNull(shadowOf(home).getNextStartedActivity());
        row(rows, 0).performClick();
        try (okhttp3.Response merged = new OkHttpClient().newCall(new Request.Builder()
                .url(nextActivity(home).getStringExtra("Pdfurl")).build()).execute();
             PDDocument document = Loader.loadPDF(merged.body().bytes())) {
            // The merged PDF must have two pages: the signed document plus a page of the card
            // pictures.
            assertEquals(2, document.getNumberOfPages());
        }
    }
}
