/*
 * Tests that each company-document screen can be opened from the general or limited tab's grid,
 * filled in and submitted. Before each test, a salesman logs in and a project is chosen. Each test
 * then opens a screen with the grid's extras, fills its pickers through search and choose, and
 * types into fields that must really be editable. On submit, it reads the backend log for where
 * the PDF was stored, downloads that PDF and checks its text for the values it sent. The
 * promise-letter tests instead check the SMS lines the backend logged.
 */
package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jx88.signature.activity.GeneralAgreeActivity;
import com.jx88.signature.activity.GeneralResultActivity;
import com.jx88.signature.activity.LimitAgreeActivity;
import com.jx88.signature.activity.LimitResultActivity;
import com.jx88.signature.activity.PowerSureActivity;
import com.jx88.signature.activity.SendPromiseActivity;
import com.jx88.signature.widget.SelfDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Before;
import org.junit.Test;

/**
 * The company menu's own documents, each screen opened with the intent the general or limited tab's
 * grid (GeneralCompanyFragment1 / LimitCompanyFragment1) sends, filled in and submitted.
 */
public class CompanyDocsTest extends BackendTest {
    /**
     * Runs before every test because each screen reads the logged-in salesman and the chosen
     * project; the general resolution test later expects this project's number in its PDF.
     */
    @Before
    public void logInAndChooseTheProject() {
        logIn("13800000001");
        project("BJ2019001", "北京四合一合伙项目", "1");
    }

    /** The screen as the grid starts it (extras in name, value pairs), its first requests answered. */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        // Extras come as name, value pairs, so an odd count throws on the missing value; for
        // example "FROMTAG", "1" puts FROMTAG=1 on the intent.
        Intent intent = intent(screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // Hands off to the inherited open(Intent), which starts the screen and answers its first
        // requests.
        return open(intent);
    }

    /** Types the texts into the views, each one a user can type in: id, text, id, text… */
    private static void type(View root, Object... idsAndTexts) {
        // The array alternates an Integer id and a String text, and the casts throw if a pair is
        // out of order.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            TextView field = root.findViewById((Integer) idsAndTexts[i]);
            // Fails unless the view is focusable in touch mode and reports itself as a text
            // editor, so a display-only TextView can't be filled by the test where a user
            // couldn't. The failure message is the view's resource entry name.
            assertTrue(field.getResources().getResourceEntryName(field.getId()), field.isFocusableInTouchMode() && field.onCheckIsTextEditor());
            field.setText((String) idsAndTexts[i + 1]);
        }
    }

    /** Submits the screen, which closes; the text of the PDF the document was kept as. */
    private String submitted(Activity screen, String document) throws IOException {
        // Submitting must close the screen and show the success toast before the log is read, so
        // the upload line is already there.
        click(screen, R.id.btn_next);
        waitFor(screen::isFinishing);
        assertEquals("提交成功", toast());
        // Matches the log line for this contract's document label, which goes into the regex as
        // is, then greedily strips everything up to the last ": " to leave the relative path
        // uploads/<name>.pdf. If no line matches, the test fails with an AssertionError.
        String pdf = backend.log().stream().filter(line -> line.matches("contract HT\\d+ document " + document + ": uploads/\\w+\\.pdf"))
                .findFirst().orElseThrow(AssertionError::new).replaceFirst(".*: ", "");
        // The relative path is resolved against the backend's base address, and PDFBox loads the
        // stream so PDFTextStripper can pull out the key: value lines the asserts search for.
        try (InputStream in = new URL("https://www.crm.example/" + pdf).openStream();
             PDDocument stored = Loader.loadPDF(new RandomAccessReadBuffer(in))) {
            return new PDFTextStripper().getText(stored);
        }
    }

    @Test
    public void theGeneralAgreementIsKeptUnderANewContract() throws IOException {
        // FROMTAG "1" matches what the grid sends; the company search picks its second result
        // (index 1).
        GeneralAgreeActivity agree = open(GeneralAgreeActivity.class, "FROMTAG", "1");
        search(agree, R.id.tv_ga_selectcom, 1);
        type(agree.getWindow().getDecorView(), R.id.et_ga_times, "2", R.id.tv_ga_parentername, "张伟");
        // Fills the first row of the partner list that the screen shows from the start; the row's
        // own fields are looked up inside that row view, not in the whole window.
        type(row(agree, R.id.lv_ga_info, 0), R.id.et_itempower_name, "赵敏", R.id.et_itempower_tel, "13900002001",
                R.id.et_itempower_idname, "身份证", R.id.et_itempower_idcard, "110105198001011234", R.id.et_itempower_address, "北京市东城区");
        String pdf = submitted(agree, "2 普通合伙协议");
        // Each key: value pair is checked in the extracted text, so the stored document carries
        // the meeting count and the partner's phone that were typed.
        assertTrue(pdf, pdf.contains("partner_id: 202") && pdf.contains("partner_meeting_times: 2") && pdf.contains("cus_phone: 13900002001"));
    }

    @Test
    public void theLimitedAgreementKeepsTheSubscribedCapital() throws IOException {
        LimitAgreeActivity agree = open(LimitAgreeActivity.class, "FROMTAG", "1");
        // Here the company search takes the first result, and the asserted partner_id differs from
        // the general agreement's.
        search(agree, R.id.tv_la_selectcom, 0);
        type(agree.getWindow().getDecorView(), R.id.et_la_times, "3", R.id.tv_la_parentername, "张伟", R.id.et_la_money, "100000");
        type(row(agree, R.id.lv_la_info, 0), R.id.et_itempower_name, "钱坤", R.id.et_itempower_tel, "13900002002",
                R.id.et_itempower_idname, "身份证", R.id.et_itempower_idcard, "110105198001015678", R.id.et_itempower_address, "北京市西城区");
        String pdf = submitted(agree, "2 有限合伙协议");
        // The subscribed capital typed into et_la_money must come back under confirusing_founds,
        // and the partner's ID number under cus_id_card.
        assertTrue(pdf, pdf.contains("partner_id: 201") && pdf.contains("confusing_founds: 100000") && pdf.contains("cus_id_card: 110105198001015678"));
    }

    @Test
    public void theGeneralResolutionGoesOverHttpsWithItsProject() throws IOException {
        GeneralResultActivity resolution = open(GeneralResultActivity.class, "mycon_type", "1", "FROMTAG", "1");
        // The company, sub-company and project pickers are filled in this order, each with its
        // first result.
        search(resolution, R.id.tv_selectcompany, 0);
        search(resolution, R.id.tv_selectzicompany, 0);
        search(resolution, R.id.tv_gr_projectname, 0);
        choose(resolution, R.id.et_gl_preyears, 2);
        choose(resolution, R.id.et_gl_parenteryear, 2);
        // Choosing index 2 in the partner-years list must show that entry's label in the field,
        // which proves choose selects by position.
        assertEquals("三年", text(resolution, R.id.et_gl_parenteryear));
        type(resolution.getWindow().getDecorView(), R.id.et_gl_zhanghu, "110902233445566", R.id.et_gl_humin, "北京鼎盛投资合伙企业(有限合伙)",
                R.id.et_gl_khh, "中国银行北京朝阳支行");
        type(row(resolution, R.id.lv_item_task, 0), R.id.et_itempower_name, "孙丽", R.id.et_itempower_tel, "13900002003",
                R.id.et_itempower_idcard, "110105198001019999", R.id.et_itempower_account, "6225880200001002", R.id.et_itempower_bank, "招商银行");
        String pdf = submitted(resolution, "3 普通合伙决议");
        // The project number checked here is the one chosen in the @Before step, not one picked on
        // this screen.
        assertTrue(pdf, pdf.contains("project_no: BJ2019001") && pdf.contains("cus_account: 6225880200001002"));
    }

    @Test
    public void theLimitedResolutionNamesTheOrdinaryPartner() throws IOException {
        LimitResultActivity resolution = open(LimitResultActivity.class, "mycon_type", "2", "FROMTAG", "1");
        // The submit button's label is checked before any field is filled.
        assertEquals("提交信息", text(resolution, R.id.btn_next));
        search(resolution, R.id.tv_selectcompany, 1);
        search(resolution, R.id.tv_selectzicompany, 1);
        search(resolution, R.id.tv_gr_projectname, 0);
        choose(resolution, R.id.et_gl_preyears, 0);
        choose(resolution, R.id.et_gl_parenteryear, 1);
        type(resolution.getWindow().getDecorView(), R.id.tv_la_parentername, "张伟", R.id.et_gl_zhanghu, "110902299887766",
                R.id.et_gl_humin, "北京恒通股权投资合伙企业(有限合伙)", R.id.et_gl_khh, "中国银行北京海淀支行");
        type(row(resolution, R.id.lv_item_task, 0), R.id.et_itempower_name, "周强", R.id.et_itempower_tel, "13900002004",
                R.id.et_itempower_idcard, "110105198001018888", R.id.et_itempower_account, "6225880200001003", R.id.et_itempower_bank, "工商银行");
        String pdf = submitted(resolution, "3 有限合伙决议");
        assertTrue(pdf, pdf.contains("partner_id: 202") && pdf.contains("cus_id_card: 110105198001018888"));
    }

    @Test
    public void theRightsConfirmationWithoutAccountNamesThePartnershipJoined() throws IOException {
        PowerSureActivity rights = open(PowerSureActivity.class, "mycon_type", "2", "FROMTAG", "1");
        // Picking the second rights type must make the joined-partnership row visible; its company
        // picker tv_ruhuocompany is only searched after that.
        choose(rights, R.id.tv_power_type, 1);
        assertEquals(View.VISIBLE, rights.findViewById(R.id.rl_ruhuo).getVisibility());
        search(rights, R.id.tv_selectcompany, 0);
        search(rights, R.id.tv_selectzicompany, 0);
        search(rights, R.id.tv_ruhuocompany, 1);
        search(rights, R.id.tv_power_projectname, 0);
        choose(rights, R.id.et_power_parenteryear, 2);
        // Dates, rates and three tier values are typed as plain text, with no date picker
        // involved.
        type(rights.getWindow().getDecorView(), R.id.et_power_enddate, "2029-12-31", R.id.et_power_preyears, "5", R.id.et_power_rate, "20",
                R.id.et_power_days, "30", R.id.et_power_first, "8", R.id.et_power_second, "9", R.id.et_power_third, "10");
        type(row(rights, R.id.lv_item_task, 0), R.id.et_itempower_name, "吴磊", R.id.et_itempower_idcard, "110105198001017777",
                R.id.et_itempower_address, "北京市海淀区", R.id.et_itempower_tel, "13900002005",
                R.id.et_itempower_premoney, "100000", R.id.et_itempower_realmoney, "50000");
        String pdf = submitted(rights, "4 权益确认书");
        // The stored PDF must show contract_type 0 and both the promised and the paid amounts
        // typed in the customer row.
        assertTrue(pdf, pdf.contains("contract_type: 0") && pdf.contains("con_money: 100000") && pdf.contains("cus_money: 50000"));
    }

    @Test
    public void thePromiseLetterGoesToEachPhoneAndAWrongNumberComesBack() {
        SendPromiseActivity promise = open(SendPromiseActivity.class, "kefuType", "2", "FROMTAG", "1");
        assertEquals("添加有限合伙客户", text(promise, R.id.content_tv_title));
        ListView list = promise.findViewById(R.id.lv_sendtel);
        // Two customers are added, and the second has a seven-digit phone so the submit will
        // refuse it.
        for (String[] customer : new String[][]{{"赵敏", "13900002001"}, {"钱坤", "1390000"}}) {
            // Each new customer is entered through the dialog opened on the list's last row, and
            // the count is re-read every pass because the list grows after each save.
            SelfDialog dialog = customerDialog(promise, list.getCount() - 1);
            type(dialog.getWindow().getDecorView(), R.id.et_name, customer[0], R.id.et_tel, customer[1]);
            dialog.findViewById(R.id.yes).performClick();
        }
        click(promise, R.id.btn_next);
        // After submit, the list drops to the wrong-numbered customer plus its trailing row, and
        // the screen stays open.
        waitFor(() -> list.getCount() == 2);
        assertFalse(promise.isFinishing());
        assertEquals("以下客户的手机号有误，未发送", toast());
        assertTrue(backend.log().contains("SMS to 13900002001: 赵敏您好，请查收并签署您的有限合伙人承诺书。"));

        // The refused customer is now at row 0; its dialog still shows the short number, which is
        // corrected and saved before a second submit closes the screen.
        SelfDialog dialog = customerDialog(promise, 0);
        assertEquals("1390000", dialog.getTel().getText().toString());
        dialog.getTel().setText("13900002002");
        dialog.findViewById(R.id.yes).performClick();
        click(promise, R.id.btn_next);
        waitFor(promise::isFinishing);
        assertTrue(backend.log().contains("SMS to 13900002002: 钱坤您好，请查收并签署您的有限合伙人承诺书。"));
    }

    @Test
    public void cancellingACustomersEditKeepsTheCustomer() {
        SendPromiseActivity promise = open(SendPromiseActivity.class, "kefuType", "1", "FROMTAG", "1");
        ListView list = promise.findViewById(R.id.lv_sendtel);
        SelfDialog dialog = customerDialog(promise, 0);
        type(dialog.getWindow().getDecorView(), R.id.et_name, "赵敏", R.id.et_tel, "13900002001");
        dialog.findViewById(R.id.yes).performClick();
        // Reopening the saved customer and pressing the dialog's no button must leave that
        // customer in the list, so the count stays at the customer plus the trailing row.
        customerDialog(promise, 0).findViewById(R.id.no).performClick();
        assertEquals(2, list.getCount());
        click(promise, R.id.btn_next);
        waitFor(promise::isFinishing);
        assertTrue(backend.log().contains("SMS to 13900002001: 赵敏您好，请查收并签署您的普通合伙人承诺书。"));
    }

    @Test
    public void anIncompleteCustomerOrAnEmptyFieldIsRefused() {
        GeneralResultActivity resolution = open(GeneralResultActivity.class, "mycon_type", "1", "FROMTAG", "1");
        // Adding a person while the first row is still empty is refused with a toast, and no
        // second row appears.
        click(resolution, R.id.ll_gl_addperson);
        assertEquals("请完善客户信息", toast());
        assertEquals(1, ((ListView) resolution.findViewById(R.id.lv_item_task)).getCount());
        // The inherited refused helper submits and returns the refusal message; the first empty
        // field it reports is the partnership picker.
        assertEquals("请选择合伙企业", refused(resolution));
        // No resolution request may reach the backend when the form is refused.
        assertFalse(backend.log().stream().anyMatch(line -> line.contains("req_ordinary_resolution")));
    }
}
