/*
 * Shows the user's unfinished contracts, fetched from a server, in a list; a tap opens the
 * matching follow-up screen and a long press deletes the record after confirmation. initListener
 * prepares the list and calls getdata. getdata clears undoBusinessList, posts a request, fills the
 * list from the reply, and then attaches a new adapter with click and long-click handlers. A
 * confirmed long press calls DeleteData, which removes the row locally only when the server
 * reports success. Each request shows a progress dialog in onBefore and dismisses it on error or
 * after handling the response.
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

public class UndoBusinessActivity extends BaseActivity{

    @BindView(R.id.content_tv_title)
    TextView contentTvTitle;
    @BindView(R.id.undo_recycle)
    RecyclerView undoRecycle;
    /**
     * The adapter, both click handlers and DeleteData share this list; adapter positions index
     * straight into it, so it must match what the adapter shows.
     */
    List<UndoBusinessBean.MsgBean> undoBusinessList=new ArrayList<>();
    UndobusinessAdapter adapter;
    @BindView(R.id.imgExit)
    LinearLayout imgExit;

    @Override
    public void initView() {
        // Setting the layout here is what lets ButterKnife.bind in onCreate find the annotated
        // views.
        setContentView(R.layout.activity_undobusiness);
    }

    /**
     * 删除该条数据
     */
    public void DeleteData(final int position,String ent_pdf,String term_pdf,String ent_autograph,String ent_id,String term_id){
        // The request carries the record's two PDF references, its autograph value and both ids,
        // added to the common parameters that NewMap supplies.
        Map<String,String> delmap=NewMap();
        delmap.put("ent_pdf",ent_pdf);
        delmap.put("term_pdf",term_pdf);
        delmap.put("ent_autograph",ent_autograph);
        delmap.put("ent_id",ent_id);
        delmap.put("term_id",term_id);
        HttpManager.postAsync("https://www.crm.example/crminterface/Interf/conversion_record.html?", delmap, new HttpManager.ResultCallback<String>() {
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
            public void onResponse(String str) {
                Log.d("删除",str);
                try {
                    Commonbean delBean=gson.fromJson(str,Commonbean.class);
                    // Only code "20014" counts as success; the row is then removed from the shared
                    // list, and the whole list is redrawn, so deleting position 2 of 5 leaves 4
                    // rows with the later ones moved up.
                    if ("20014".equals(delBean.code)){
                        showToast(delBean.msg);
                        undoBusinessList.remove(position);
                        adapter.notifyDataSetChanged();
                    }else {
                        // On any other code the server's errmsg is shown and the list is left
                        // unchanged.
                        showToast(delBean.errmsg);
                    }
                }catch (Exception e){
                    showexception(e);
                }

                // This sits after the try/catch, so the dialog also closes when parsing throws.
                disProgressdialog();
            }
        });



    }
    public void getdata(){
        // The list is emptied before the request, so calling this again does not add duplicate
        // rows.
        undoBusinessList.clear();
        Map<String,String> map=NewMap();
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
            public void onResponse(String str) {
                Log.d("未完成初始化",str);
                try {
                    final UndoBusinessBean undoBean=gson.fromJson(str,UndoBusinessBean.class);
                    // Rows are added only for code "20011" with a non-empty msg list.
                    if ("20011".equals(undoBean.code) && undoBean.msg.size()>0){
                        Log.d("未完成初始化",undoBean.msg.size()+"集合大小");
                        undoBusinessList.addAll(undoBean.msg);
                    }else if ("10059".equals(undoBean.errcode)){
                        // Errcode "10059" calls reflashToken; no retry of this request happens
                        // here.
                        reflashToken();
                    }

                    // A new adapter is built after every handled response, even one that adds no
                    // rows, so the click handlers below always belong to the adapter on screen.
                    adapter=new UndobusinessAdapter(UndoBusinessActivity.this,undoBusinessList);
                    undoRecycle.setAdapter(adapter);
                    undoRecycle.addItemDecoration(new DividerItemDecoration(UndoBusinessActivity.this,DividerItemDecoration.VERTICAL));
                    adapter.setItemClickListener(new UndobusinessAdapter.MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int postion) {
                            Intent intent;
                            // The item's state picks the screen: "1" opens the PDF viewer with the
                            // entrust tag and ent_pdf, "2" opens EarlyStopActivity with customer
                            // details, and any other value opens the viewer with the early-stop
                            // tag and term_pdf.
                            if ("1".equals(undoBusinessList.get(postion).state)){
                                intent=new Intent(UndoBusinessActivity.this,ReadWebsitePDFActivity.class);
                                intent.putExtra("FROMTAG","EntrustActivity");
                                intent.putExtra("ent_id",undoBusinessList.get(postion).ent_id);
                                intent.putExtra("pdf_url",undoBusinessList.get(postion).ent_pdf);
                            }else if ("2".equals(undoBusinessList.get(postion).state)){
                                intent=new Intent(UndoBusinessActivity.this,EarlyStopActivity.class);
                                intent.putExtra("readweb_pdf_url",undoBusinessList.get(postion).ent_pdf);
                                intent.putExtra("customer_num",undoBusinessList.get(postion).ent_number);
                                intent.putExtra("customer_name",undoBusinessList.get(postion).ent_name);
                                intent.putExtra("customer_idcard",undoBusinessList.get(postion).ent_idcard);
                            }else {
                                intent=new Intent(UndoBusinessActivity.this,ReadWebsitePDFActivity.class);
                                intent.putExtra("FROMTAG","EarlyStopActivity");
                                intent.putExtra("termid",undoBusinessList.get(postion).term_id);
                                intent.putExtra("agelimit",undoBusinessList.get(postion).cus_age_limit);
                                intent.putExtra("bankaccount",undoBusinessList.get(postion).cus_bank_card);
                                intent.putExtra("accounttel",undoBusinessList.get(postion).cus_tel);
                                intent.putExtra("pdf_url",undoBusinessList.get(postion).term_pdf);
                                intent.putExtra("cus_enclosure",undoBusinessList.get(postion).cus_enclosure);
                            }
                            startActivity(intent);
                        }
                    });
                    adapter.setItemLongClickListener(new UndobusinessAdapter.MyItemLongClickListener() {
                        @Override
                        public void onItemLongClick(View view, final int position) {
                            MaterialDialogUtils.showBasicDialog(UndoBusinessActivity.this,"确定删除此条记录?").callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onNegative(MaterialDialog dialog) {
                                    super.onNegative(dialog);
                                }

                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    super.onPositive(dialog);
                                    // The row's fields are read when the user confirms, and the
                                    // position captured at the long press is later used to remove
                                    // that row.
                                    DeleteData(position,undoBusinessList.get(position).ent_pdf,undoBusinessList.get(position).term_pdf,undoBusinessList.get(position).ent_autograph,undoBusinessList.get(position).ent_id,undoBusinessList.get(position).term_id);
                                }
                            }).show();

                        }
                    });
                }catch (Exception e){
                    showexception(e);
                }
                disProgressdialog();
            }
        });
    }
    @Override
    public void initListener() {
        // The layout manager is set before getdata so the RecyclerView has one when the adapter is
        // attached.
        contentTvTitle.setText("未完成合同");
        imgExit.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        undoRecycle.setLayoutManager(linearLayoutManager);
        getdata();
    }

    @Override
    public void onClick(View v) {
        // imgExit is the only view registered with this listener here, so it is the only case
        // handled.
        switch (v.getId()){
            case R.id.imgExit:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so it needs the layout already set; initListener uses
        // the bound fields.
        ButterKnife.bind(this);
    }

}
