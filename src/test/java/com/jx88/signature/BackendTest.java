package com.jx88.signature;

import static org.junit.Assert.assertEquals;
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jx88.signature.bean.CustomerInfoBean;
import com.jx88.signature.utils.FastClickUtils;
import com.jx88.signature.utils.PreferenceUtil;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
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
    protected static void forgetLastTap() throws Exception {
        Field lastClick = FastClickUtils.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1000);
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

    /** Runs the main looper until no progress dialog shows: the screens' requests are answered. */
    protected static void answered() {
        idle();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && d instanceof MaterialDialog && ((MaterialDialog) d).getProgressBar() != null));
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

    /** The screen the intent starts, which must be this one. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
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

    /** Submits and confirms; the screen the submit started. */
    protected static Intent submit(Activity screen) {
        submitted(screen);
        return nextActivity(screen);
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
                .url("http://www.crm.example/crminterface/" + endpoint + ".html").post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The fields the customer's later documents add to the promise letter's: id, address, account, amounts, signing date. */
    protected static void fillCustomer(JsonObject customer, String idCard, String address) {
        String[][] fields = {{"cus_id_name", "身份证"}, {"cus_id_card", idCard}, {"cus_address", address},
                {"cus_account", "6225880200001002"}, {"cus_account_bank", "招商银行"}, {"cus_account_name", "赵敏"},
                {"con_money", "100000"}, {"cus_money", "50000"}, {"sign_date", "2024-06-18"}};
        for (String[] field : fields) {
            customer.addProperty(field[0], field[1]);
        }
    }

    protected static String[] concat(String[] first, String... then) {
        String[] all = Arrays.copyOf(first, first.length + then.length);
        System.arraycopy(then, 0, all, first.length, then.length);
        return all;
    }
}
