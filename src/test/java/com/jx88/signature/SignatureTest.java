/*
 * Exercises the signature pad and the screens that lead to it. It covers drawing, clearing and
 * saving a signature, the promise letter's manager-phone check and reading checkbox, the partner
 * notes with their satisfaction choice, and the server PDF viewer. Every test starts signed in
 * through RecordsTest, which also supplies the stroke, sign and signatures helpers.
 */
package com.jx88.signature;

import static com.jx88.signature.RecordsTest.sign;
import static com.jx88.signature.RecordsTest.signatures;
import static com.jx88.signature.RecordsTest.stroke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jx88.signature.activity.DrawSignActivity;
import com.jx88.signature.activity.PreReadPdfActivity;
import com.jx88.signature.activity.PreReadWebsitePDFActivity;
import com.jx88.signature.activity.PromiseSignActivity;
import com.jx88.signature.activity.ReadShouldKonwActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class SignatureTest extends BackendTest {

    @Before
    public void logIn() {
        RecordsTest.signIn();
    }

    /** Confirms the signature drawn on the pad. */
    private static void save(DrawSignActivity pad) {
        // The save button opens a confirmation dialog, and only its yes button goes on with the
        // save.
        pad.findViewById(R.id.save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_drawsign_yes).performClick();
    }

    @Test
    public void thePadClearsAndSendsTheSignatureToTheEndpointItsFromTagNames() {
        // as the contract PDF screens open it for the 权益确认书 (FromTag "1")
        DrawSignActivity pad = open(DrawSignActivity.class, intent(DrawSignActivity.class).putExtra("FromTag", "1")
                .putExtra("pro_type", "1").putExtra("cus_telphone", "13900000009").putExtra("record_id", "C-404").putExtra("repeat", "0"));
        stroke(pad);
        // The stroke is written to the file at the pad's static path, so the file's size shows
        // whether anything was drawn.
        File picture = new File(DrawSignActivity.path);
        assertTrue(picture.length() > 0);
        // Clearing deletes that file. A save with nothing drawn is then refused with the
        // handwriting prompt.
        pad.findViewById(R.id.clear).performClick();
        assertFalse(picture.exists());
        pad.findViewById(R.id.save).performClick();
        assertEquals("请手写签名", toast());

        stroke(pad);
        save(pad);
        // The backend knows no contract "C-404", so the pad finishes with the error toast. The
        // request is still logged as a POST to the endpoint that FromTag "1" selects.
        waitFor(pad::isFinishing);
        assertEquals("合同不存在", toast());
        assertTrue(backend.log().stream().anyMatch(line -> line.startsWith("POST Interf/confirmation_add")));
    }

    @Test
    public void aPartnerSignsThePromiseLetterAfterTheManagersPhoneIsChecked() throws Exception {
        PromiseSignActivity promise = open(PromiseSignActivity.class, intent(PromiseSignActivity.class)
                .putExtra("fromphone", "13900000009").putExtra("saleman_no", "S0001").putExtra("con_type", "1"));
        // The wrong phone is tried first and then the right one. Each is typed into the dialog
        // showing at that moment and is confirmed by its toast.
        String[][] answers = {{"13800000009", "客户经理手机号不正确"}, {"13800000001", "验证成功"}};
        for (String[] answer : answers) {
            MaterialDialog ask = dialog();
            ask.getInputEditText().setText(answer[0]);
            ask.getActionButton(DialogAction.POSITIVE).performClick();
            waitForToast(answer[1]);
        }

        TextView agree = promise.findViewById(R.id.tv_agree);
        Spanned links = (Spanned) agree.getText();
        for (ClickableSpan link : links.getSpans(0, links.length(), ClickableSpan.class)) {
            // Of the text's clickable spans, only the one starting at offset 44 is clicked. The
            // screen it opens must carry the asserted title.
            if (links.getSpanStart(link) == 44) {
                link.onClick(agree);
            }
        }
        PreReadWebsitePDFActivity terms = open(PreReadWebsitePDFActivity.class, nextActivity(promise));
        assertEquals("风险揭示文件", text(terms, R.id.content_tv_title));

        // Signing before the read box is ticked is refused with a toast.
        click(promise, "手写签名");
        assertEquals("是否已阅读", toast());
        click(promise, R.id.cb_promise);
        click(promise, "手写签名");
        sign(promise);
        promise.findViewById(R.id.content_title_next).performClick();
        confirm("提交成功");
        PreReadWebsitePDFActivity signed = open(PreReadWebsitePDFActivity.class, nextActivity(promise));
        // The signed letter loads index.html with a query string. With the prefix stripped, the
        // query must hold exactly one signature.
        assertEquals(1, signatures(loaded(signed, R.id.myweb).replace("file:///android_asset/index.html?", "")));
    }

    @Test
    public void aPartnerReadsTheNotesChoosesASatisfactionAndSigns() {
        ReadShouldKonwActivity notes = open(ReadShouldKonwActivity.class, intent(ReadShouldKonwActivity.class).putExtra("uniq_key", "C-2001"));
        waitFor(() -> text(notes, R.id.tv_contain).startsWith("合伙人须知"));
        assertEquals("手写签字", text(notes, R.id.btn_next));
        ((RadioGroup) notes.findViewById(R.id.rg_root)).getChildAt(1).performClick();
        click(notes, R.id.btn_next);
        // The notes start the pad for a result with request code 10086 and FromTag "8". The pad
        // answers with result code 10010, which is handed back to the notes by hand.
        ShadowActivity.IntentForResult request = forResult(notes, 10086);
        assertEquals("8", request.intent.getStringExtra("FromTag"));
        DrawSignActivity pad = open(DrawSignActivity.class, request.intent);
        stroke(pad);
        save(pad);
        waitFor(pad::isFinishing);
        assertEquals(10010, shadowOf(pad).getResultCode());
        shadowOf(notes).receiveResult(request.intent, 10010, null);
        assertEquals("签署成功", toast());
        assertTrue(notes.isFinishing());

        ReadShouldKonwActivity again = open(ReadShouldKonwActivity.class, intent(ReadShouldKonwActivity.class)
                .putExtra("uniq_key", "C-2001").putExtra("preread", "1"));
        // Opened with preread "1", the notes show the earlier choice and hide the sign button.
        waitFor(() -> "您已选择:满意".equals(text(again, R.id.tv_hadselect)));
        assertEquals(View.GONE, again.findViewById(R.id.btn_next).getVisibility());
    }

    @Test
    public void aServerPdfShowsInTheServersViewer() {
        PreReadPdfActivity pdf = open(PreReadPdfActivity.class, intent(PreReadPdfActivity.class).putExtra("Pdfurl", "uploads/0a1b.pdf"));
        // The relative Pdfurl is joined to the server's address and passed as the file parameter
        // of the server's PDF viewer.
        assertEquals("https://www.pdfhost.example/static/admin/pdfjs/web/viewer.html?file=https://www.pdfhost.example/uploads/0a1b.pdf",
                loaded(pdf, R.id.myweb));
        click(pdf, R.id.imgExit);
        assertTrue(pdf.isFinishing());
    }
}
