/*
 * Shows a server-loaded list of unfinished records in a RecyclerView, opens a different screen for
 * each record depending on its state, and deletes a record after a confirmation on long press.
 * initListener gives the RecyclerView its layout manager and then calls getdata. getdata empties
 * undoBusinessList, posts a request, fills the list from the response and builds a fresh adapter
 * with click and long-click handlers. DeleteData removes a row from that same list by index when
 * the server confirms. Both requests show a progress dialog in onBefore and hide it on error or
 * after the response. Error code "10059" makes either request call reflashToken instead of showing
 * a message.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class PromiseListActivity extends BaseActivity {
    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.undo_recycle)
    RecyclerView undoRecycle;
    /**
     * Shared backing list for the adapter: getdata clears and refills it, DeleteData removes from
     * it by index, and the click handlers read rows from it by adapter position, so indices must
     * stay aligned with what is on screen.
     */
    List<UndoBusinessBean.MsgBean> undoBusinessList = new ArrayList<>();

    /**
     * Replaced with a new instance on every getdata response and null before the first one;
     * DeleteData calls notifyDataSetChanged on whichever instance is current.
     */
    UndobusinessAdapter adapter;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;

    /**
     * The string arguments are copied from the row at position, and position is the index removed
     * from undoBusinessList when the server reports success.
     */
    public void DeleteData(final int position, String ent_pdf, String term_pdf, String ent_autograph, String ent_id, String term_id) {
        // Starts from the map NewMap returns and adds the five row fields on top of it.
        Map<String, String> sign_request = NewMap();
        sign_request.put("ent_pdf", ent_pdf);
        sign_request.put("term_pdf", term_pdf);
        sign_request.put("ent_autograph", ent_autograph);
        sign_request.put("ent_id", ent_id);
        sign_request.put("term_id", term_id);
        HttpManager.postAsync("https://www.crm.example/crminterface/Interf/conversion_record.html?", sign_request, new HttpManager.ResultCallback<String>() {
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
                    Commonbean commonbean = gson.fromJson(response, Commonbean.class);
                    // Success is code "20014": the row is removed and the whole list redrawn, so
                    // deleting position 2 of 5 rows leaves 4, with former rows 3 and 4 moving to 2
                    // and 3.
                    if ("20014".equals(commonbean.code)) {
                        showToast(commonbean.msg);
                        undoBusinessList.remove(position);
                        adapter.notifyDataSetChanged();
                    } else if ("10059".equals(commonbean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(commonbean.errmsg);
                    }

                } catch (Exception e) {
                    // A response that cannot be parsed lands here, and the progress dialog is
                    // still dismissed on the next line.
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }

    public void getdata() {
        // Emptying the list before the request starts keeps a reload from duplicating rows; the
        // list stays empty until the response arrives.
        undoBusinessList.clear();
        HttpManager.postAsync("https://www.crm.example/crminterface/Interf/iformation_initialization.html?", NewMap(), new HttpManager.ResultCallback<String>() {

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
                    // Rows are added only for code "20011" with a non-empty msg; if msg is null,
                    // size throws and the catch block handles it.
                    if ("20011".equals(bean.code) && bean.msg.size() > 0) {
                        Log.d("未完成初始化", bean.msg.size() + "集合大小");
                        undoBusinessList.addAll(bean.msg);
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    }

                    // The adapter is built whatever the response code, so a failed or empty result
                    // shows an empty list rather than the previous one.
                    adapter = new UndobusinessAdapter(PromiseListActivity.this, undoBusinessList);
                    undoRecycle.setAdapter(adapter);
                    undoRecycle.addItemDecoration(new DividerItemDecoration(PromiseListActivity.this, DividerItemDecoration.VERTICAL));
                    adapter.setItemClickListener(new UndobusinessAdapter.MyItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // The toast shows the tapped position together with that row's
                            // company_id.
                            showToast("点击了" + position + "id" + undoBusinessList.get(position).company_id);
                            Intent intent;
                            // State "1" opens the PDF reader with the ent_ fields, and state "2"
                            // opens EarlyStopActivity with customer details. Any other state,
                            // including null, opens the PDF reader tagged "EarlyStopActivity" with
                            // the term and cus_ fields.
                            if ("1".equals(undoBusinessList.get(position).state)) {
                                intent = new Intent(PromiseListActivity.this, ReadWebsitePDFActivity.class);
                                intent.putExtra("FROMTAG", "EntrustActivity");
                                intent.putExtra("ent_id", undoBusinessList.get(position).ent_id);
                                intent.putExtra("pdf_url", undoBusinessList.get(position).ent_pdf);
                            } else if ("2".equals(undoBusinessList.get(position).state)) {
                                intent = new Intent(PromiseListActivity.this, EarlyStopActivity.class);
                                intent.putExtra("readweb_pdf_url", undoBusinessList.get(position).ent_pdf);
                                intent.putExtra("customer_name", undoBusinessList.get(position).ent_name);
                                intent.putExtra("customer_idcard", undoBusinessList.get(position).ent_idcard);
                                intent.putExtra("customer_num", undoBusinessList.get(position).ent_number);
                            } else {
                                intent = new Intent(PromiseListActivity.this, ReadWebsitePDFActivity.class);
                                intent.putExtra("FROMTAG", "EarlyStopActivity");
                                intent.putExtra("termid", undoBusinessList.get(position).term_id);
                                intent.putExtra("agelimit", undoBusinessList.get(position).cus_age_limit);
                                intent.putExtra("bankaccount", undoBusinessList.get(position).cus_bank_card);
                                intent.putExtra("accounttel", undoBusinessList.get(position).cus_tel);
                                intent.putExtra("pdf_url", undoBusinessList.get(position).term_pdf);
                                intent.putExtra("cus_enclosure", undoBusinessList.get(position).cus_enclosure);
                            }
                            startActivity(intent);
                        }
                    });
                    adapter.setItemLongClickListener(new UndobusinessAdapter.MyItemLongClickListener() {
                        @Override
                        public void onItemLongClick(View v, final int position) {
                            MaterialDialogUtils
                                    .showBasicDialog(PromiseListActivity.this, "确定删除磁条记录?")
                                    .callback(new MaterialDialog.ButtonCallback() {
                                        @Override
                                        public void onNegative(MaterialDialog dialog) {
                                            super.onNegative(dialog);
                                        }

                                        @Override
                                        public void onPositive(MaterialDialog dialog) {
                                            super.onPositive(dialog);
                                            // Passes the confirmed row's index and its pdf,
                                            // autograph and id fields, which DeleteData sends to
                                            // the server.
                                            DeleteData(position, undoBusinessList.get(position).ent_pdf, undoBusinessList.get(position).term_pdf,
                                                    undoBusinessList.get(position).ent_autograph,
                                                    undoBusinessList.get(position).ent_id, undoBusinessList.get(position).term_id);

                                        }
                                    })
                                    .show();
                        }
                    });
                } catch (Exception e) {
                    showexception(e);
                }
                disProgressdialog();
            }
        });

    }


    @Override
    public void initListener() {
        // The layout manager is set before getdata so the RecyclerView can lay out the adapter as
        // soon as the response sets it.
        contentTvTitle.setText("合同承诺书");
        imgExit.setOnClickListener(this);
        undoRecycle.setLayoutManager(new LinearLayoutManager(this));
        getdata();

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_undobusiness);
    }

    @Override
    public void onClick(View v) {
        // Only the exit button is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.imgExit:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up in the window, so the content view set in initView must
        // already exist when this runs after super.onCreate.
        ButterKnife.bind(this);
    }
}
