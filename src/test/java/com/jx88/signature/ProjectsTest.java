/*
 * Checks the sign tab's project list and the company menu that each project opens. projects()
 * fetches the backend's project_initialization answer and appends one project of type "2".
 * choose() binds a single row through SignTextAdapter in a bare host activity, taps its sign
 * button and builds ProductMenuSignActivity from the intent that tap started. page() and tap()
 * then reach the menu's two tab pages and capture what each click starts. Choosing a project
 * writes project_no and project_id to PreferenceUtil, and the tests read both back after each
 * choice.
 */
package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.jx88.signature.activity.GeneralAgreeActivity;
import com.jx88.signature.activity.GeneralResultActivity;
import com.jx88.signature.activity.LimitAgreeActivity;
import com.jx88.signature.activity.LimitResultActivity;
import com.jx88.signature.activity.PowerSureActivity;
import com.jx88.signature.activity.ProductMenuSignActivity;
import com.jx88.signature.activity.SendPromiseActivity;
import com.jx88.signature.activitycd.cdSendPromiseActivity;
import com.jx88.signature.activitycommon.CMSendPromiseActivity;
import com.jx88.signature.activityhp.HPSendPromiseActivity;
import com.jx88.signature.activitynew.SendPromise4in1Activity;
import com.jx88.signature.adapter.SignTextAdapter;
import com.jx88.signature.bean.SignTextInitBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.PreferenceUtil;
import com.jx88.signature.widget.MyIsAccountDialog;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The sign tab's projects (Interf/project_initialization) chosen through SignTextAdapter, and the
 * company menu (ProductMenuSignActivity) it opens: each project's flow, its documents, the
 * has-account question.
 */
public class ProjectsTest extends BackendTest {
    /** The projects in the server's order: type, the flow's first screen, the project_no its submits know. */
    private static final Object[][] FLOWS = {
            {"1", SendPromise4in1Activity.class, "BJ2019001"}, {"4", cdSendPromiseActivity.class, "CD2019001"},
            {"5", HPSendPromiseActivity.class, "HP2019001"}, {"6", HPSendPromiseActivity.class, "JH2019001"},
            {"7", HPSendPromiseActivity.class, "LA2019001"}, {"8", HPSendPromiseActivity.class, "SH2019001"},
            {"9", CMSendPromiseActivity.class, "CM2019001"}, {"2", null, "QT2019001"}};

    /** The projects as the sign tab loads them, and one of a type no flow serves. */
    private static List<SignTextInitBean.MsgBean> projects() {
        // A one-slot array lets the anonymous callback hand back its parsed answer, because an
        // inner class can only capture effectively final locals.
        SignTextInitBean[] answer = new SignTextInitBean[1];
        HttpManager.postAsync("https://www.signature.example/crminterface/Interf/project_initialization.html?",
                new HashMap<>(), new HttpManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Any network error fails the test from inside the callback.
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onResponse(String response) {
                        answer[0] = new Gson().fromJson(response, SignTextInitBean.class);
                    }
                });
        // postAsync returns before the answer arrives, so the test polls until onResponse has
        // filled the slot.
        waitFor(() -> answer[0] != null);
        // The answer must carry code 20010 before its list is used.
        assertEquals("20010", answer[0].code);
        // The appended project has type "2", which FLOWS pairs with no first screen, so the last
        // row exercises the under-development path.
        SignTextInitBean.MsgBean other = new SignTextInitBean.MsgBean();
        other.type_id = "2";
        other.project_id = "QT2019001";
        other.project_name = "其他项目";
        answer[0].msg.add(other);
        return answer[0].msg;
    }

    /** Taps row i's 去签署 as the sign tab's grid binds it; the menu it opens. */
    private static ProductMenuSignActivity choose(List<SignTextInitBean.MsgBean> projects, int i) {
        // A plain Activity hosts the adapter, so the intent the row starts can be read from that
        // activity's shadow.
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        SignTextAdapter adapter = new SignTextAdapter(tab, projects);
        // The FrameLayout only serves as the parent for inflating the row; the view type is 0.
        SignTextAdapter.ViewHolder row = adapter.createViewHolder(new FrameLayout(tab), 0);
        adapter.bindViewHolder(row, i);
        row.itemView.findViewById(R.id.ll_item_tosign).performClick();
        // The menu is built from the intent the tap recorded, so it receives exactly the extras
        // the adapter put in.
        ProductMenuSignActivity menu = Robolectric.buildActivity(ProductMenuSignActivity.class,
                shadowOf(tab).getNextStartedActivity()).setup().get();
        // Lets the menu finish its start-up work, such as the account dialog that the type-4 test
        // reads afterwards.
        idle();
        return menu;
    }

    /** The menu's page of the tab: 0 general partner, 1 limited partner. */
    static View page(ProductMenuSignActivity menu, int tab) {
        ViewPager pager = menu.findViewById(R.id.weekreportviewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private static Intent tap(ProductMenuSignActivity menu, View view) {
        click(view);
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void eachProjectsSignNowOpensItsFlowInBothTabs() {
        List<SignTextInitBean.MsgBean> projects = projects();
        // The server's list plus the appended project must match FLOWS in count and order, so
        // index i lines up in both.
        assertEquals(FLOWS.length, projects.size());
        for (int i = 0; i < FLOWS.length; i++) {
            assertEquals(FLOWS[i][0], projects.get(i).type_id);
            ProductMenuSignActivity menu = choose(projects, i);
            assertEquals(projects.get(i).project_name + "签约", text(menu, R.id.content_tv_title));
            // Choosing a row stores the project's number and type in preferences, where the flow's
            // later submits read them.
            assertEquals(FLOWS[i][2], PreferenceUtil.getString("project_no", ""));
            assertEquals(FLOWS[i][0], PreferenceUtil.getString("project_id", ""));
            for (int tab = 0; tab < 2; tab++) {
                // Toasts are reset before each tab, so toast() reads this tap's message and not
                // one left by the previous project.
                ShadowToast.reset();
                Intent first = tap(menu, page(menu, tab).findViewById(R.id.tv_oncesign));
                if (FLOWS[i][1] == null) {
                    assertNull(first);
                    assertEquals("项目开发中...", toast());
                } else {
                    assertStarts((Class<?>) FLOWS[i][1], first);
                    // kefuType is tab + 1: "1" from the general partner tab, "2" from the limited
                    // one. FROMTAG "2" marks a start from the sign-now button.
                    assertEquals(String.valueOf(tab + 1), first.getStringExtra("kefuType"));
                    assertEquals("2", first.getStringExtra("FROMTAG"));
                }
            }
        }
    }

    @Test
    public void theGridOpensTheFourDocumentsOfEachTab() {
        // Per position: the general tab's screen, the limited tab's, and the extra that tells them apart.
        Object[][] documents = {{GeneralAgreeActivity.class, LimitAgreeActivity.class, "mycon_type"},
                {GeneralResultActivity.class, LimitResultActivity.class, "mycon_type"},
                {SendPromiseActivity.class, SendPromiseActivity.class, "kefuType"},
                {PowerSureActivity.class, PowerSureActivity.class, "mycon_type"}};
        // Only the first project is used; the grid of documents is checked in each of its two
        // tabs.
        ProductMenuSignActivity menu = choose(projects(), 0);
        for (int tab = 0; tab < 2; tab++) {
            // Each tab has its own RecyclerView id, so the id is chosen by tab.
            RecyclerView grid = page(menu, tab).findViewById(tab == 0 ? R.id.general_recycle : R.id.limit_recycle);
            for (int position = 0; position < documents.length; position++) {
                Intent document = tap(menu, grid.findViewHolderForAdapterPosition(position).itemView);
                assertStarts((Class<?>) documents[position][tab], document);
                // Every grid document gets FROMTAG "1", unlike the "2" the sign-now button sends.
                assertEquals("1", document.getStringExtra("FROMTAG"));
                // For example, in the limited tab (tab 1) position 2 opens SendPromiseActivity
                // with kefuType "2", while position 0 carries no mycon_type extra in either tab,
                // so null is expected there.
                assertEquals(position == 0 ? null : String.valueOf(tab + 1), document.getStringExtra((String) documents[position][2]));
            }
        }
    }

    @Test
    public void typeFourAsksWhetherTheCustomerHasAnAccountFirst() {
        // Row 1 is the type "4" project; choosing it leaves the has-account dialog as the latest
        // dialog.
        choose(projects(), 1);
        MyIsAccountDialog dialog = (MyIsAccountDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_imsure).performClick();
        idle();
        // Confirming with neither choice ticked gives a toast and leaves the dialog open.
        assertEquals("请选择类型", toast());
        assertTrue(dialog.isShowing());

        // Ticking "no" and confirming closes the dialog and stores "0" as the answer.
        dialog.findViewById(R.id.cb_no).performClick();
        dialog.findViewById(R.id.btn_imsure).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("0", PreferenceUtil.getString("IsHadAccount", ""));
    }
}
