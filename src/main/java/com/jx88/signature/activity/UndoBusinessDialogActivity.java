/*
 * Shows the records returned by one server endpoint in a vertical list, opens a tapped record in
 * the screen its state selects, and deletes a record after a long-press confirmation. getdata
 * clears msgList, posts the request, refills the list from the reply and installs a new
 * UndobusinessAdapter with click and long-click listeners. DeleteData posts the removal and drops
 * the row from msgList only when the server reports success. Both requests show the progress
 * dialog in onBefore and close it in onError or at the end of onResponse. msgList is the state
 * shared by the adapter, the click handlers and DeleteData, so the positions passed between them
 * index into it.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jx88.signature.R;
import com.jx88.signature.adapter.UndobusinessAdapter;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.bean.UndoBusinessBean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.MaterialDialogUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UndoBusinessDialogActivity extends BaseActivity {


    /**
     * Set by ButterKnife.bind through UndoBusinessDialogActivity_ViewBinding; it is null before
     * that call and after unbind.
     */
    @BindView(R.id.undo_recycle)
    RecyclerView undoRecycle;
    /**
     * The adapter receives this same list instance, so clearing, adding or removing rows here
     * changes what the adapter shows once it is notified.
     */
    List<UndoBusinessBean.MsgBean> msgList = new ArrayList<>();
    /**
     * Null until the first getdata reply arrives, then replaced on every reply; DeleteData
     * dereferences it, but it is only reached through this adapter's long-click listener, so it is
     * set by then.
     */
    UndobusinessAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks up undo_recycle in the window's decor view and throws if it is
        // missing, so the content view must already be in place.
        ButterKnife.bind(this);


    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_undobusinessdialog);
    }


    /**
     * postion is the row of msgList to drop once the server confirms; the five strings are that
     * row's fields, sent as form parameters.
     */
    public void DeleteData(final int postion, String ent_pdf, String term_pdf, String ent_autograph, String ent_id, String term_id) {

        final Map<String, String> map = NewMap();

        map.put("ent_pdf", ent_pdf);
        map.put("term_pdf", term_pdf);
        map.put("ent_autograph", ent_autograph);
        map.put("ent_id", ent_id);
        map.put("term_id", term_id);
        HttpManager.postAsync("https://www.crm.example/crminterface/Interf/conversion_record.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {


                    Log.d("删除", response);
                try {
                    Commonbean baseBean = gson.fromJson(response, Commonbean.class);
                    // Example: code "20014" for postion 2 in a five-row list shows the reply's
                    // msg, leaves four rows and redraws the list; any other reply leaves msgList
                    // unchanged.
                    if ("20014".equals(baseBean.code)) {
                        showToast(baseBean.msg);
                        msgList.remove(postion);
                       adapter.notifyDataSetChanged();


                    } else if ("10059".equals(baseBean.errcode)) {
                        // The errcode "10059" reply is answered with a token refresh, and the row
                        // is kept.
                        reflashToken();
                    } else {
                        showToast(baseBean.errmsg);
                    }
                } catch (Exception e) {
                    // A reply that fails to parse ends up here; because the catch comes before
                    // disProgressdialog, the dialog still closes.
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    @Override
    public void initListener() {


        // Only the layout manager is set here; the adapter is attached later, inside the getdata
        // reply.
        undoRecycle.setLayoutManager(new LinearLayoutManager(this));

        getdata();


    }

    /**
     * Clearing first keeps repeated calls from duplicating rows; if the reply is not code "20011"
     * with at least one record, the list stays empty and an empty adapter is still installed.
     */
    public void getdata() {


        msgList.clear();
        final Map<String, String> map = NewMap();

        HttpManager.postAsync("https://www.crm.example/crminterface/Interf/iformation_initialization.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                showToast(getResources().getString(R.string.net_error));
                disProgressdialog();
            }

            @Override
            public void onResponse(String response) {

                    Log.d("未完成初始化", response);
                try {
                    final UndoBusinessBean bean = gson.fromJson(response, UndoBusinessBean.class);
                    // The && short-circuits, so msg.size() is read only when code is "20011"; a
                    // null msg with that code throws a NullPointerException, which the catch below
                    // handles.
                    if ("20011".equals(bean.code) && bean.msg.size() > 0) {

                        Log.d("未完成初始化", bean.msg.size() + "集合大小");
                        msgList.addAll(bean.msg);
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    }
                    // Runs for every reply that parses, including errors and the token-refresh
                    // case, so the list is rebuilt from whatever msgList now holds.
                    adapter = new UndobusinessAdapter(UndoBusinessDialogActivity.this, msgList);
                    undoRecycle.setAdapter(adapter);
                    undoRecycle.addItemDecoration(new DividerItemDecoration(
                            UndoBusinessDialogActivity.this, DividerItemDecoration.VERTICAL));
                    adapter.setItemClickListener(new UndobusinessAdapter.MyItemClickListener() {

                        @Override
                        public void onItemClick(View view, int postion) {
                            showToast("点击了" + postion + "id" + msgList.get(postion).company_id);
                            Intent intent;

                            // Open the screen that matches the record's state
                            if("1".equals(msgList.get(postion).state)){
                                // State "1" opens the PDF viewer tagged as coming from
                                // EntrustActivity, passing the entrust id and its PDF.
                                intent = new Intent(UndoBusinessDialogActivity.this, ReadWebsitePDFActivity.class);
                                intent.putExtra("FROMTAG", "EntrustActivity");
                                intent.putExtra("ent_id", msgList.get(postion).ent_id);
                                intent.putExtra("pdf_url", msgList.get(postion).ent_pdf);
                            }else if("2".equals(msgList.get(postion).state)){
                                // State "2" opens EarlyStopActivity with the record's PDF and
                                // customer name, id card and number.
                                intent = new Intent(UndoBusinessDialogActivity.this, EarlyStopActivity.class);
                                intent.putExtra("readweb_pdf_url", msgList.get(postion).ent_pdf);
                                intent.putExtra("customer_name", msgList.get(postion).ent_name);
                                intent.putExtra("customer_idcard", msgList.get(postion).ent_idcard);
                                intent.putExtra("customer_num", msgList.get(postion).ent_number);
                            }
                            else {



                            // Any other state, including null because "1".equals(null) is false,
                            // opens the PDF viewer tagged EarlyStopActivity with the term fields
                            // and term_pdf; since every branch assigns intent, startActivity below
                            // always receives one.
                            intent = new Intent(UndoBusinessDialogActivity.this, ReadWebsitePDFActivity.class);
                            intent.putExtra("FROMTAG", "EarlyStopActivity");
                            intent.putExtra("termid", msgList.get(postion).term_id);
                            intent.putExtra("agelimit", msgList.get(postion).cus_age_limit);
                            intent.putExtra("bankaccount", msgList.get(postion).cus_bank_card);
                            intent.putExtra("accounttel", msgList.get(postion).cus_tel);
                            intent.putExtra("pdf_url", msgList.get(postion).term_pdf);
                            intent.putExtra("cus_enclosure", msgList.get(postion).cus_enclosure);


                            }
                            startActivity(intent);
                        }

                    });


                    adapter.setItemLongClickListener(new UndobusinessAdapter.MyItemLongClickListener() {

                        @Override
                        public void onItemLongClick(View view, int postion) {


                            // The negative button only dismisses; the positive one hands the
                            // long-pressed position and that row's fields to DeleteData, which
                            // removes the row only after the server confirms.
                            MaterialDialogUtils.showBasicDialog(UndoBusinessDialogActivity.this, "确定删除此条记录?").callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onNegative(MaterialDialog dialog) {
                                    super.onNegative(dialog);


                                }

                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    super.onPositive(dialog);
                                    DeleteData(postion, msgList.get(postion).ent_pdf, msgList.get(postion).term_pdf,
                                            msgList.get(postion).ent_autograph, msgList.get(postion).ent_id, msgList.get(postion).term_id);
                                }


                            }).show();
                        }

                    });


                } catch (Exception e) {
                    showexception(e);
                }
                // Placed after the try/catch so the dialog closes whether parsing and adapter
                // setup succeed or throw.
                disProgressdialog();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the imgExit view closes the screen; clicks on other views are ignored.
        if (v.getId() == R.id.imgExit) {
            finish();
        }


    }
}
