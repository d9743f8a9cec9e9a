package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jx88.signature.activity.DrawSignActivity;
import com.jx88.signature.activity.PDFWEBActivitydemo;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.FastClickUtils;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.widget.SelfDialog;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Runs each test with the backend replacement up, and waits for what its answers start; the helpers the tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // ButterKnife's bound clicks let one tap through until the main looper next runs: a tap at
        // the end of an earlier test, whose looper was then cleared, would leave them shut here.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        // The app's requests carry the session token and customers' data: none may travel in clear.
        assertEquals(Collections.emptyList(), backend.cleartext());
    }

    /** Lets the main looper run the answers that arrive until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static Intent nextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Forgets the last tap FastClickUtils let through: one at the start of an earlier test, on a clock
     * since restarted at the same time, would shut out this test's first tap.
     */
    protected static void forgetLastTap() {
        try {
            Field lastClick = FastClickUtils.class.getDeclaredField("lastClick");
            lastClick.setAccessible(true);
            lastClick.setLong(null, -1000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** This salesman logs in (password 123456) and the main screen is started. */
    protected static void logIn(String phone) {
        nextActivity(LoginTest.logIn(phone, "123456"));
    }

    /** The project as the sign tab's list leaves it in the prefs. */
    protected static void project(String no, String name, String id) {
        PreferenceUtil.commitString("project_no", no);
        PreferenceUtil.commitString("project_name", name);
        PreferenceUtil.commitString("project_id", id);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for Glide to show the picture the view was given. */
    protected static void showsPicture(View view) {
        waitFor(() -> ((ImageView) view).getDrawable() instanceof BitmapDrawable);
    }

    protected static boolean noDialogShows() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    /**
     * Runs the main looper until no request is out and no progress dialog shows: the screens'
     * requests are answered (one screen's requests share one dialog); then a frame, which shows
     * what an answer gave a data-bound view.
     */
    protected static void answered() {
        idle();
        waitFor(() -> requestsOut() == 0 && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && d instanceof MaterialDialog && ((MaterialDialog) d).getProgressBar() != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    private static int requestsOut() {
        try {
            Field client = HttpManager.class.getDeclaredField("client");
            client.setAccessible(true);
            return ((com.squareup.okhttp.OkHttpClient) client.get(null)).getDispatcher().getRunningCallCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The screen the intent starts, its first requests answered. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            T activity = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            answered();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Asserts that the intent is for this component: a screen, a service or a receiver. */
    protected static void assertStarts(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The screen the intent starts, which must be this one. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertStarts(screen, intent);
        return open(intent);
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(intent(screen));
    }

    /** Opens the screen the view's click starts, as the app's intent asks. */
    protected static <T extends Activity> T open(Activity from, int view, Class<T> screen) {
        from.findViewById(view).performClick();
        return open(screen, shadowOf(from).getNextStartedActivity());
    }

    /**
     * A tap, then the requests it starts answered. ButterKnife's one-tap-per-frame guard is shared by
     * all views and re-armed by a message the tap posts: the looper runs it before this returns.
     */
    protected static void click(View view) {
        view.performClick();
        answered();
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Taps the button showing this label, as a user does; the layout gives it no id. */
    protected static void click(Activity screen, String label) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !view.isClickable() || !label.equals(((TextView) view).getText().toString()));
        assertEquals(label, 1, found.size());
        click(found.get(0));
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String loaded(Activity activity, int web) {
        return shadowOf((WebView) activity.findViewById(web)).getLastLoadedUrl();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    protected static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps item i of the list dialog shown. */
    protected static void choose(int i) {
        click(row(dialog().getRecyclerView(), i));
    }

    /** Taps item i of the list dialog the view opens. */
    protected static void choose(Activity screen, int id, int i) {
        click(screen, id);
        choose(i);
    }

    /** Confirms the dialog shown and waits for its request. */
    protected static void confirm() {
        click(dialog().getActionButton(DialogAction.POSITIVE));
    }

    /** Waits for the MaterialDialog saying this and presses its 确定. */
    protected static void confirm(String content) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && dialog().isShowing()
                && content.equals(dialog().getContentView().getText().toString()));
        confirm();
    }

    /** Sets the date dialog the view opens to this day (months from 0) and confirms it. */
    protected static void date(View view, int year, int month, int day) {
        click(view);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The list laid out, once its adapter is set. */
    protected static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null);
        return layout(list);
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    protected static View row(RecyclerView list, int i) {
        return layout(list).findViewHolderForAdapterPosition(i).itemView;
    }

    protected static View row(Activity screen, int list, int i) {
        idle();
        return ((ListView) screen.findViewById(list)).getChildAt(i);
    }

    /** The screen the caller started for a result; its plain start is taken off the queue nextActivity reads. */
    protected static ShadowActivity.IntentForResult forResult(Activity caller) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (started[0] = shadowOf(caller).getNextStartedActivityForResult()) != null);
        shadowOf(caller).getNextStartedActivity();
        return started[0];
    }

    /**
     * The screen the app started for this request code. Robolectric queues every start twice (plain,
     * and for result with code -1): the plain queue is read by nextActivity, so this one skips the
     * others and takes this start off the plain queue.
     */
    protected static ShadowActivity.IntentForResult forResult(Activity screen, int requestCode) {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(screen).getNextStartedActivityForResult();
        } while (request.requestCode != requestCode);
        shadowOf(screen).getNextStartedActivity();
        return request;
    }

    protected static void handBack(Activity caller, ShadowActivity.IntentForResult started, Activity callee) {
        shadowOf(caller).receiveResult(started.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        answered();
    }

    /** Taps row i of the list on the screen the caller started for a result, and hands its result back; answers that screen. */
    protected static Activity pickRow(Activity caller, int list, int i) {
        ShadowActivity.IntentForResult started = forResult(caller);
        Activity picker = open(started.intent);
        ((ListView) picker.findViewById(list)).performItemClick(null, i, i);
        answered();
        handBack(caller, started, picker);
        return picker;
    }

    /** Taps row i of the search screen the caller opened; the choice comes back on EventBus. */
    protected static void search(Activity caller, int i) {
        Activity search = open(nextActivity(caller));
        ((ListView) search.findViewById(R.id.search_recycle)).performItemClick(null, i, i);
        answered();
    }

    /** Taps this field, then row i of the search screen it opens. */
    protected static void search(Activity caller, int field, int i) {
        click(caller, field);
        search(caller, i);
    }

    /** Ticks these rows of the seal dialog the caller opened and hands the seals back. */
    protected static void seals(Activity caller, int... rows) {
        ShadowActivity.IntentForResult started = forResult(caller);
        Activity dialog = open(started.intent);
        for (int row : rows) {
            row(dialog.<RecyclerView>findViewById(R.id.csl_recycle), row).findViewById(R.id.cb_com_check).performClick();
        }
        dialog.findViewById(R.id.tv_ok).performClick();
        handBack(caller, started, dialog);
    }

    /** Adds a quick-sign customer to the promise letter with one of the customer's bank cards. */
    protected static void addQuick(Activity promise, int customer, int card) {
        click(promise, R.id.content_title_next);
        ShadowActivity.IntentForResult search = forResult(promise);
        Activity fast = open(search.intent);
        ((ListView) fast.findViewById(R.id.search_recycle)).performItemClick(null, customer, customer);
        ShadowActivity.IntentForResult cards = forResult(fast);
        Activity bank = open(cards.intent);
        ((GridView) bank.findViewById(R.id.gv_sbc)).performItemClick(null, card, card);
        handBack(fast, cards, bank);
        handBack(promise, search, fast);
    }

    /** Taps the screen's submit button and confirms; answers whether the screen finished. */
    protected static boolean submitted(Activity screen) {
        click(screen, R.id.btn_next);
        confirm();
        return screen.isFinishing();
    }

    /** Whether a submitted form, with the customers' ID cards, reached the log in a line that starts so. */
    protected static boolean formLogged(String line) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith(line) && log.msg.contains("customer_info=") && log.msg.contains("cus_id_card"));
    }

    /** Submits and confirms; the screen the submit started. */
    protected static Intent submit(Activity screen) {
        submitted(screen);
        return nextActivity(screen);
    }

    /** Taps the screen's submit button: answers the warning it shows, the screen left open. */
    protected static String refused(Activity screen) {
        click(screen, R.id.btn_next);
        assertFalse(screen.isFinishing());
        return toast();
    }

    /** Empties the field and taps submit: answers the warning; then types the value back. */
    protected static String refused(Activity screen, int field, String value) {
        type(screen, field, "");
        String warning = refused(screen);
        type(screen, field, value);
        return warning;
    }

    /**
     * Taps row i of the promise letter's customers, as a user does a while after the last tap, which
     * FastClickUtils would let no tap follow within a second: the name and phone dialog it opens.
     */
    protected static SelfDialog customerDialog(Activity promise, int row) {
        forgetLastTap();
        ((ListView) promise.findViewById(R.id.lv_sendtel)).performItemClick(null, row, 0);
        return (SelfDialog) ShadowDialog.getLatestDialog();
    }

    /** An agreement's two meetings, its managing company (the first) and that company's first seal. */
    protected static void meetingsAndManagingPartner(Activity agree, boolean limited) {
        type(agree, limited ? R.id.et_la_times : R.id.et_ga_times, "2");
        choose(agree, limited ? R.id.tv_la_parentername : R.id.tv_ga_parentername, 0);
        search(agree, 0);
        seals(agree, 0);
    }

    /** Types the agreement's first customer's id name and address; answers the customer's row. */
    protected static View customerFields(Activity agree, boolean limited, String address) {
        View customer = row(agree, limited ? R.id.lv_la_info : R.id.lv_ga_info, 0);
        type(customer, R.id.et_itempower_idname, "身份证");
        type(customer, R.id.et_itempower_address, address);
        return customer;
    }

    /** The rights confirmation's account type: with an account, or none and the third partnership joined. */
    protected static void accountType(Activity rights, boolean withAccount) {
        choose(rights, R.id.tv_power_type, withAccount ? 0 : 1);
        if (!withAccount) {
            search(rights, R.id.tv_ruhuocompany, 2);
        }
    }

    /** The first customer's amounts on the rights confirmation: 100000 subscribed, 50000 paid. */
    protected static void customerAmounts(Activity rights) {
        View customer = row(rights, R.id.lv_item_task, 0);
        type(customer, R.id.et_itempower_premoney, "100000");
        type(customer, R.id.et_itempower_realmoney, "50000");
    }

    /** Sets the signing date of the authorization's customer row i to this day (months from 0). */
    protected static void signingDate(Activity give, int row, int year, int month, int day) {
        date(row(give, R.id.lv_sendtel, row).findViewById(R.id.tv_gp_date), year, month, day);
    }

    /** The customer signs the document by hand on the pad its PDF screen opens. */
    protected static void signByHand(PDFWEBActivitydemo pdf) {
        click(pdf, R.id.btn_tosign);
        Intent signing = shadowOf(pdf).getNextStartedActivity();
        assertEquals("0", signing.getStringExtra("repeat"));
        DrawSignActivity pad = open(DrawSignActivity.class, signing);
        RecordsTest.stroke(pad);
        pad.findViewById(R.id.save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_drawsign_yes).performClick();
        waitFor(pad::isFinishing);
        assertEquals("签名成功", toast());
    }

    @SuppressWarnings("unchecked")
    protected static List<CustomerInfoBean> customers(Intent intent, String extra) {
        return (List<CustomerInfoBean>) intent.getSerializableExtra(extra);
    }

    /** Whether the server kept this document of the contract as a PDF. */
    protected boolean stored(String contractNo, String document) {
        return backend.log().stream().anyMatch(line -> line.matches(
                "contract " + contractNo + " document " + document + ": uploads/\\w+\\.pdf"));
    }

    /** Whether a POST to the endpoint was answered with this field. */
    protected boolean sent(String endpoint, String field, String value) {
        return backend.log().stream().anyMatch(line -> line.startsWith("POST " + endpoint + " -> ")
                && line.contains("\"" + field + "\":\"" + value + "\""));
    }

    /** The last code the server texted to the phone for this purpose. */
    protected String smsCode(String phone, String purpose) {
        Pattern sms = Pattern.compile("SMS to " + phone + " for " + purpose + ": (\\d{6})");
        String code = null;
        for (String line : backend.log()) {
            Matcher m = sms.matcher(line);
            code = m.matches() ? m.group(1) : code;
        }
        if (code == null) {
            throw new AssertionError("no code sent to " + phone);
        }
        return code;
    }

    /** Posts a form to the backend as the app does; answers the JSON. */
    protected static JsonObject post(String endpoint, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url("https://www.crm.example/crminterface/" + endpoint + ".html").post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * A contract made as a sign flow's screens submit its documents to the flow's endpoint, for the
     * edit screens: the promise letter of its customer 赵敏, the partnership's and the managing
     * company's seals asked for first, as the flow's pickers ask.
     */
    protected static class SubmittedContract {
        final String project;
        final String conType;
        final String uniqKey;
        JsonObject customer = new JsonObject();
        private final String endpoint;
        private final String[] everySubmit;

        /**
         * The customer's id card and address are what the later documents add to the promise
         * letter's customer, with the account, the amounts and the signing date; everySubmit: the
         * fields the flow sends with each document.
         */
        SubmittedContract(String endpoint, String project, String conType, String partnerBusNo, String idCard, String address,
                String... everySubmit) throws IOException {
            this.endpoint = endpoint;
            this.project = project;
            this.conType = conType;
            this.everySubmit = everySubmit;
            post("Interf/seal", "partner_bus_no", partnerBusNo);
            post("Interf/seal", "in_company_bus_no", "91110105MA02HS0301");
            customer.addProperty("cus_name", "赵敏");
            customer.addProperty("cus_phone", "13900002001");
            JsonObject promise = submit("1", "resource_type", "2").getAsJsonObject("result");
            uniqKey = promise.get("uniq_key").getAsString();
            customer = promise.getAsJsonArray("customer_info").get(0).getAsJsonObject();
            String[][] fields = {{"cus_id_name", "身份证"}, {"cus_id_card", idCard}, {"cus_address", address},
                    {"cus_account", "6225880200001002"}, {"cus_account_bank", "招商银行"}, {"cus_account_name", "赵敏"},
                    {"con_money", "100000"}, {"cus_money", "50000"}, {"sign_date", "2024-06-18"}};
            for (String[] field : fields) {
                customer.addProperty(field[0], field[1]);
            }
        }

        /** Posts document subType with the fields its screen sends. */
        JsonObject submit(String subType, String... fields) throws IOException {
            JsonArray customers = new JsonArray();
            customers.add(customer);
            return post(endpoint, concat(concat(new String[]{"saleman_no", "S0001", "project_no", project, "con_type", conType,
                    "sub_type", subType, "customer_info", customers.toString()}, everySubmit), fields));
        }

        String contractNo() {
            return customer.get("contract_no").getAsString();
        }

        /** The stored document as the edit screens load it. */
        JsonObject stored(String subType) throws IOException {
            return post("contractv2/init_con_info_class2", "uniq_key", uniqKey, "sub_type", subType, "project_no", project)
                    .getAsJsonObject("result");
        }

        /** The edit screen of document doc with the extras the edit hub gives each one; the screen's own to be added. */
        Intent edit(Class<? extends Activity> screen, int doc) {
            Intent intent = intent(screen).putExtra("uniq_key", uniqKey).putExtra("kefuType", conType).putExtra("project_no", project)
                    .putExtra("contract_no_" + doc, contractNo() + "-" + doc);
            return doc == 1 ? intent.putExtra("customer_name", "赵敏").putExtra("customer_tel", "13900002001")
                    : intent.putExtra("customer_info", new Gson().fromJson(customer, CustomerInfoBean.class));
        }
    }

    protected static String[] concat(String[] first, String... then) {
        String[] all = Arrays.copyOf(first, first.length + then.length);
        System.arraycopy(then, 0, all, first.length, then.length);
        return all;
    }
}
