/*
 * Tests for the salesman's customer files. They cover adding a customer with photos and bank
 * cards, filtering and deleting in the list, editing and removing a bank card, switching on an SMS
 * template, a failed ID scan, and the older add forms. Each test logs in first and waits for the
 * salesman number to be saved, because the screens send it. Customers are seeded through the
 * backend, and forms are reached from the list so the right EDITTAG mode is used. Camera results
 * are faked by writing a small PNG to the path the form reads, then answering the camera's
 * request.
 */
package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.jx88.signature.activity.AddCustomerActivity;
import com.jx88.signature.activity.AddCustomerCActivity;
import com.jx88.signature.activity.EditDxkhActivity;
import com.jx88.signature.activity.MyKHActivity;
import com.jx88.signature.activity.SearchdxActivity;
import com.jx88.signature.bean.MKHBean;
import com.jx88.signature.text.AddCustomerCAActivity;
import com.jx88.signature.text.FileUtil;
import com.jx88.signature.utils.PreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.awt.image.BufferedImage;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class CustomersTest extends BackendTest {

    @Before
    public void logInFirst() {
        LoginTest.logIn("13800000001", "123456");
        // Logging in saves saleman_no asynchronously, so the test waits until it is non-empty
        // before opening a screen that reads it.
        waitFor(() -> !PreferenceUtil.getString("saleman_no", "").isEmpty());
    }

    /** A customer file as the add screen sends it. */
    private static void seed(String name, String phone, String banks) throws Exception {
        // Posts straight to the upload endpoint with a fixed salesman number. bank_info is a JSON
        // array string, or "" for no cards, and the reply is checked as text.
        assertTrue(post("contractv2/my_customer_upload", "saleman_no", "S0001", "cus_name", name, "cus_telephone", phone,
                "bank_info", banks).toString().contains("20000"));
    }

    /** The next screen the app started of this class (the cameras it started before are passed over). */
    private static Intent next(Activity from, Class<?> screen) {
        // Pops started intents until one names the wanted class. Intents skipped on the way are
        // used up, and the assert fails if the queue runs out first.
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !screen.getName().equals(intent.getComponent().getClassName()));
        assertNotNull(intent);
        return intent;
    }

    private static void layout(View view) {
        // A RecyclerView only creates view holders for laid-out positions, so a fixed 480x3000
        // size is forced to get the cards built.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 3000);
    }

    private static View card(RecyclerView cards, int position) {
        layout(cards);
        // Lays the list out again on every call so a card added since the last layout has a
        // holder; without it, findViewHolderForAdapterPosition returns null.
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The camera hands back a picture at the path the screen reads it from. */
    private static ShadowActivity.IntentForResult shoot(Activity activity, View button) throws Exception {
        click(button);
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        assertStarts(CameraActivity.class, shot.intent);
        // The blank 40x25 PNG is written where FileUtil says the screen reads the shot from,
        // before the result is delivered.
        ImageIO.write(new BufferedImage(40, 25, BufferedImage.TYPE_INT_RGB), "png", FileUtil.getSaveFile(activity));
        return shot;
    }

    private static void photo(Activity activity, View button) throws Exception {
        // The camera answers RESULT_OK with no data intent, and answered() waits out the upload
        // the form starts.
        shadowOf(activity).receiveResult(shoot(activity, button).intent, Activity.RESULT_OK, null);
        answered();
    }

    private static void fillCard(RecyclerView cards, int position, String bank, String number) {
        String[] values = {bank, number};
        int[] fields = {R.id.et_addcus_bankname, R.id.et_addcus_banknum};
        for (int i = 0; i < fields.length; i++) {
            // Each field is looked up in the card again and focused before its text is set.
            EditText field = card(cards, position).findViewById(fields[i]);
            field.requestFocus();
            field.setText(values[i]);
        }
    }

    private static void save(Activity form) {
        click(form, R.id.btn_next);
        // Saving asks for a confirm first; the success toast shows only after the backend has
        // answered.
        confirm();
        answered();
        assertEquals("保存成功", toast());
    }

    private static ListView customers(MyKHActivity mykh, int count) {
        ListView list = mykh.findViewById(R.id.lv_mykf);
        // Waits for the exact count, because the list fills after a request and may first show an
        // empty or older adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** The add form, opened by the list's add button. */
    private static AddCustomerCAActivity addForm(MyKHActivity mykh) {
        // Waits for the list's own load before pressing add, so the add intent is the next screen
        // the list starts.
        answered();
        click(mykh, R.id.btn_next);
        return open(AddCustomerCAActivity.class, next(mykh, AddCustomerCAActivity.class));
    }

    private static AddCustomerCAActivity preview(MyKHActivity mykh, String name) {
        customers(mykh, 1).performItemClick(null, 0, 0);
        Intent intent = next(mykh, AddCustomerCAActivity.class);
        // A row click opens the form in preview mode (EDITTAG 200), and the form is ready once the
        // name field shows the customer.
        assertEquals("200", intent.getStringExtra("EDITTAG"));
        AddCustomerCAActivity shown = open(AddCustomerCAActivity.class, intent);
        waitFor(() -> name.equals(text(shown, R.id.et_kh_name)));
        return shown;
    }

    @Test
    public void aCustomerIsAddedWithPhotosAndTwoBankCardsAndListed() throws Exception {
        MyKHActivity mykh = open(MyKHActivity.class);
        AddCustomerCAActivity form = addForm(mykh);
        TagFlowLayout tags = form.findViewById(R.id.tabLayout_man);
        // The hobby tag layout is filled from the backend; waiting for all 11 tags keeps the
        // index-2 pick stable.
        waitFor(() -> tags.getChildCount() == 11);
        type(form, R.id.et_kh_name, "王芳");
        type(form, R.id.et_addcus_tel, "13900000021");
        type(form, R.id.et_addcus_idcard, "E12345678");
        choose(form, R.id.et_kh_zjlx, 1);
        click(form, R.id.tv_selectdiqu);
        // The region dialog is accepted with its preset choice, which the preview later shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        click(form, R.id.rl_selecthobby);
        click(tags.getChildAt(2));
        click(form, R.id.tv_kh_sure);
        assertEquals("游泳", text(form, R.id.tv_kh_hobby));
        photo(form, form.findViewById(R.id.iv_sfzz));
        RecyclerView cards = form.findViewById(R.id.rv_addcus_bank);
        fillCard(cards, 0, "工商银行", "6222000011112222");
        photo(form, card(cards, 0).findViewById(R.id.iv_addcus_yhkz));
        save(form);

        // The title's next button turns the saved form into edit mode, and the second card is
        // added there.
        click(form, R.id.content_title_next);
        assertEquals("信息编辑", text(form, R.id.content_tv_title));
        layout(cards);
        click(form, R.id.rl_addbank);
        fillCard(cards, 1, "建设银行", "6217000033334444");
        photo(form, card(cards, 1).findViewById(R.id.iv_addcus_yhkf));
        save(form);

        SmartRefreshLayout refresh = mykh.findViewById(R.id.refreshLayout_detal);
        refresh.autoRefresh();
        // The list is refreshed so the preview opens the saved record, not the one loaded earlier.
        AddCustomerCAActivity shown = preview(mykh, "王芳");
        assertEquals("护照", text(shown, R.id.et_kh_zjlx));
        assertEquals("湖南省-长沙市-开福区", text(shown, R.id.tv_selectdiqu));
        assertEquals("游泳", text(shown, R.id.tv_kh_hobby));
        RecyclerView shownCards = shown.findViewById(R.id.rv_addcus_bank);
        assertEquals(2, shownCards.getAdapter().getItemCount());
        assertEquals("6217000033334444", text(card(shownCards, 1), R.id.et_addcus_banknum));
        String detail = "";
        // Keeps the last detail reply logged, which belongs to the preview just opened.
        for (String line : backend.log()) {
            detail = line.contains("contractv2/my_client_detail -> ") ? line : detail;
        }
        Matcher photos = Pattern.compile("https://www.crm-host.example/uploads/[0-9a-f]+\\.jpg").matcher(detail);
        int count = 0;
        while (photos.find()) {
            count++;
        }
        // Three photo addresses are expected: the ID front and one photo on each bank card.
        assertEquals(3, count);

        click(shown, R.id.content_title_next);
        click(shown, R.id.rl_selecthobby);
        click(shown, R.id.tv_kh_sure);
        assertEquals("游泳", text(shown, R.id.tv_kh_hobby));
        click(shown, R.id.rl_selecthobby);
        // Resetting the hobbies and confirming must clear them, and after saving, the preview
        // shows an empty hobby field.
        click(shown, R.id.tv_kh_reset);
        click(shown, R.id.tv_kh_sure);
        save(shown);
        assertEquals("", text(preview(mykh, "王芳"), R.id.tv_kh_hobby));
    }

    @Test
    public void aNewCustomersFormTakesASecondBankCardBeforeItIsSaved() throws Exception {
        AddCustomerCAActivity form = addForm(open(MyKHActivity.class));
        RecyclerView cards = form.findViewById(R.id.rv_addcus_bank);
        layout(cards);
        click(form, R.id.rl_addbank);
        // No assertion follows: the test passes only if a second card holder exists and its fields
        // take text before the form is saved.
        fillCard(cards, 1, "建设银行", "6217000033334444");
    }

    @Test
    public void theListFiltersByNameAndDeletesACustomerAfterAConfirm() throws Exception {
        seed("张三", "13900000011", "");
        seed("李四", "13900000012", "");
        MyKHActivity mykh = open(MyKHActivity.class);
        ListView list = customers(mykh, 2);
        ((SearchView) mykh.findViewById(R.id.my_search)).setQuery("李", false);
        assertEquals(1, list.getAdapter().getCount());
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认删除李四客户信息?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits until the deleted customer is gone and the remaining row is the other seeded one.
        waitFor(() -> list.getAdapter().getCount() == 1
                && "张三".equals(((MKHBean.ResultBean) list.getAdapter().getItem(0)).cus_name));
    }

    @Test
    public void aCustomerIsEditedFromTheListAndABankCardIsRemoved() throws Exception {
        seed("赵六", "13900000031", "[{\"bank_title\":\"农业银行\",\"bank_no\":\"111\"},{\"bank_title\":\"中国银行\",\"bank_no\":\"222\"}]");
        MyKHActivity mykh = open(MyKHActivity.class);
        ListView list = customers(mykh, 1);
        // The row's edit button opens the form in edit mode (EDITTAG 100), unlike a row click.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_mykh_edit).performClick();
        Intent edit = next(mykh, AddCustomerCAActivity.class);
        assertEquals("100", edit.getStringExtra("EDITTAG"));
        AddCustomerCAActivity form = open(AddCustomerCAActivity.class, edit);
        waitFor(() -> "赵六".equals(text(form, R.id.et_kh_name)));
        type(form, R.id.et_kh_weixin, "zhaoliu");
        save(form);

        AddCustomerCAActivity shown = preview(mykh, "赵六");
        assertEquals("zhaoliu", text(shown, R.id.et_kh_weixin));
        // In preview mode the fields are disabled until the title's next button switches to
        // editing.
        assertFalse(shown.findViewById(R.id.et_kh_weixin).isEnabled());
        // The log size is recorded so the test can tell the pull-to-refresh made a new request;
        // the hobby tags must still number 11 after it.
        int loads = backend.log().size();
        ((SmartRefreshLayout) shown.findViewById(R.id.refreshLayout_detal)).autoRefresh();
        waitFor(() -> backend.log().size() > loads);
        answered();
        assertEquals(11, ((TagFlowLayout) shown.findViewById(R.id.tabLayout_man)).getChildCount());
        click(shown, R.id.content_title_next);
        assertTrue(shown.findViewById(R.id.et_kh_weixin).isEnabled());
        RecyclerView cards = shown.findViewById(R.id.rv_addcus_bank);
        // Removes the second of the two seeded cards after its confirm, so the preview keeps only
        // the first card's number.
        click(card(cards, 1).findViewById(R.id.tv_bank_del));
        confirm();
        answered();
        assertEquals("删除成功", toast());

        RecyclerView left = preview(mykh, "赵六").findViewById(R.id.rv_addcus_bank);
        assertEquals(1, left.getAdapter().getItemCount());
        assertEquals("111", text(card(left, 0), R.id.et_addcus_banknum));
    }

    @Test
    public void aTemplateIsSwitchedOnFromTheSmsListAndAnUnchangedSaveIsToldSo() throws Exception {
        seed("孙七", "13900000041", "");
        SearchdxActivity search = open(SearchdxActivity.class);
        ListView list = search.findViewById(R.id.search_recycle);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        Intent intent = next(search, EditDxkhActivity.class);
        EditDxkhActivity sms = open(EditDxkhActivity.class, intent);
        waitFor(() -> "孙七".equals(text(sms, R.id.tv_dx_name)));
        // A customer with no template shows the placeholder; turning the switch on and saving
        // succeeds, and a second save with no change gets its own toast.
        assertEquals("- -", text(sms, R.id.tv_dx_hadregist));
        click(sms, R.id.sw_dx_model);
        click(sms, R.id.btn_next);
        waitForToast("修改成功");
        click(sms, R.id.btn_next);
        waitForToast("无修改");

        EditDxkhActivity again = open(EditDxkhActivity.class, intent);
        waitFor(() -> "生日祝福".equals(text(again, R.id.tv_dx_hadregist)));
        // A reopened screen must load the saved template name and show the switch on.
        assertTrue(((Switch) again.findViewById(R.id.sw_dx_model)).isChecked());
    }

    @Test
    public void anIdScanThatCannotBeRecognisedLeavesTheFormToFillAndAnEmptyFieldIsRefused() throws Exception {
        // An empty scr_no with EDITTAG 300 opens the form for a new customer, reached from the
        // scan entry.
        AddCustomerCAActivity form = open(AddCustomerCAActivity.class, intent(AddCustomerCAActivity.class)
                .putExtra("scr_no", "").putExtra("EDITTAG", "300"));
        answered();
        type(form, R.id.et_addcus_tel, "13900000051");
        View scan = form.findViewById(R.id.iv_addcus_scan);
        click(scan);
        choose(0);
        ShadowActivity.IntentForResult shot = shadowOf(form).getNextStartedActivityForResult();
        // The first scan option must start the camera with native recognition turned on.
        assertTrue(shot.intent.getBooleanExtra(CameraActivity.KEY_NATIVE_ENABLE, false));
        ImageIO.write(new BufferedImage(40, 25, BufferedImage.TYPE_INT_RGB), "png", FileUtil.getSaveFile(form));
        shadowOf(form).receiveResult(shot.intent, Activity.RESULT_OK,
                new Intent().putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT));
        // A blank image sent as an ID-card front can't be read: the error toast shows and the scan
        // button stays usable.
        assertEquals("识别出错,请查看log错误代码", toast());
        assertTrue(scan.isEnabled());

        assertEquals("请输入客户姓名", refused(form));
        type(form, R.id.et_kh_name, "周八");
        type(form, R.id.et_addcus_tel, "");
        // The name is checked first and the phone next, and the upload endpoint must never be
        // called while either is empty.
        assertEquals("请输入客户联系电话", refused(form));
        assertTrue(backend.log().stream().noneMatch(line -> line.contains("my_customer_upload")));
    }

    @Test
    public void theOlderFormSavesACustomersHobbiesReset() throws Exception {
        seed("吴九", "13900000061", "[{\"bank_title\":\"农业银行\",\"bank_no\":\"111\"}]");
        // The older form is opened in edit mode (EDITTAG 100) for the seeded customer, and this
        // intent is reused to reopen the saved record.
        Intent edit = intent(AddCustomerCActivity.class).putExtra("scr_no", "1").putExtra("EDITTAG", "100");
        AddCustomerCActivity form = open(AddCustomerCActivity.class, edit);
        waitFor(() -> "吴九".equals(text(form, R.id.et_kh_name)));
        TagFlowLayout tags = form.findViewById(R.id.tabLayout_man);
        click(form, R.id.rl_selecthobby);
        click(tags.getChildAt(2));
        click(form, R.id.tv_kh_sure);
        click(form, R.id.btn_next);
        waitForToast("保存成功");
        AddCustomerCActivity saved = open(AddCustomerCActivity.class, edit);
        waitFor(() -> "游泳".equals(text(saved, R.id.tv_kh_hobby)));

        click(saved, R.id.rl_selecthobby);
        click(saved, R.id.tv_kh_reset);
        click(saved, R.id.tv_kh_sure);
        // Clears the earlier save's toast so the wait below can only match the second save's
        // toast.
        ShadowToast.reset();
        click(saved, R.id.btn_next);
        waitForToast("保存成功");
        AddCustomerCActivity shown = open(AddCustomerCActivity.class, edit);
        waitFor(() -> "吴九".equals(text(shown, R.id.et_kh_name)));
        assertEquals("", text(shown, R.id.tv_kh_hobby));
    }

    @Test
    public void theOlderAddCustomerScreensAreDeclaredAndOpen() throws Exception {
        AddCustomerActivity old = open(AddCustomerActivity.class);
        // getActivityInfo throws when an activity isn't in the manifest, so each older screen must
        // be declared as well as open.
        assertNotNull(old.getPackageManager().getActivityInfo(old.getComponentName(), 0));
        assertEquals("添加客户", text(old, R.id.content_tv_title));
        AddCustomerCActivity older = open(AddCustomerCActivity.class);
        assertNotNull(older.getPackageManager().getActivityInfo(older.getComponentName(), 0));
        TagFlowLayout tags = older.findViewById(R.id.tabLayout_man);
        waitFor(() -> tags.getChildCount() == 11);
    }
}
