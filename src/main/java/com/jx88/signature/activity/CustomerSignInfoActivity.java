/*
 * Loads one contract's documents when the screen opens and lists each one with its state. The
 * request is sent from initListener, once the views and intent extras are ready. A progress dialog
 * is shown in onBefore and dismissed after the response or the error. On code "20010" the title
 * becomes the customer's name and each row reads "step name:state", with the name list chosen by
 * con_type in the same way as AddStepView. Rows whose document has a PDF path open it with the
 * contract's extras; tapping any other row does nothing.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.CustomerSignBean;
import com.jx88.signature.manager.HttpManager;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A contract's five documents and the state of each, from Interf/contract_list. Started by the
 * contract lists with con_type, cus_phone, contract_on (the record's uniq_key) and titlename. A
 * submitted document's row opens it in PDFWEBActivitydemo, to read and sign.
 */
public class CustomerSignInfoActivity extends BaseActivity {
    private TextView contentTvTitle;
    private ListView lvSigninfo;

    @Override
    public void initView() {
        setContentView(R.layout.activity_customersigninfo);
        contentTvTitle = (TextView) findViewById(R.id.content_tv_title);
        lvSigninfo = (ListView) findViewById(R.id.lv_signinfo);
    }

    @Override
    public void initListener() {
        // The title first shows the extra that was passed in, and is replaced by the customer's
        // name once the list arrives.
        contentTvTitle.setText(getIntent().getStringExtra("titlename"));
        findViewById(R.id.imgExit).setOnClickListener(this);
        // Declared final because the row click listener, created later inside the response, reads
        // it.
        final String conType = getIntent().getStringExtra("con_type");
        Map<String, String> map = NewMap();
        map.put("con_type", conType);
        map.put("cus_phone", getIntent().getStringExtra("cus_phone"));
        map.put("contract_on", getIntent().getStringExtra("contract_on"));
        HttpManager.postAsync("https://www.contract.example/crminterface/Interf/contract_list.html?", map, new HttpManager.ResultCallback<String>() {
            @Override
            public void onBefore(Request request) {
                showProgressdialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                disProgressdialog();
                showToast(getResources().getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response) {
                try {
                    CustomerSignBean bean = gson.fromJson(response, CustomerSignBean.class);
                    if ("20010".equals(bean.code)) {
                        contentTvTitle.setText(bean.msg.cus_name);
                        // In the order of the sign flow, as the step names are.
                        CustomerSignBean.DocumentBean[] documents = {bean.msg.promise, bean.msg.agreement,
                                bean.msg.resolution, bean.msg.rights, bean.msg.auth};
                        // The same arrays that AddStepView uses, so row i pairs the i-th step name
                        // with documents[i].
                        String[] names = getResources().getStringArray("2".equals(conType) ? R.array.sign_steps_limit : R.array.sign_steps);
                        List<String> rows = new ArrayList<>();
                        for (int i = 0; i < names.length; i++) {
                            // Worked cases: pdf "" gives 未提交 whatever the state; a pdf path with
                            // state "1" gives 已签署; a pdf path with any other state, e.g. "0",
                            // gives 待签署.
                            String state = documents[i].pdf.isEmpty() ? "未提交" : "1".equals(documents[i].state) ? "已签署" : "待签署";
                            rows.add(names[i] + ":" + state);
                        }
                        // item_searchview is a layout whose root is a single TextView, which
                        // ArrayAdapter fills with each row string.
                        lvSigninfo.setAdapter(new ArrayAdapter<>(CustomerSignInfoActivity.this, R.layout.item_searchview, rows));
                        // A submitted document opens for reading and signing; FromTag names it as the PDF screens do.
                        lvSigninfo.setOnItemClickListener((parent, view, position, id) -> {
                            // position indexes documents directly, because the rows were added in
                            // the same order; for example position 0 (promise) sends FromTag "4"
                            // and position 4 (auth) sends "5".
                            if (!documents[position].pdf.isEmpty()) {
                                startActivity(new Intent(CustomerSignInfoActivity.this, PDFWEBActivitydemo.class)
                                        .putExtra("FromTag", new String[]{"4", "3", "2", "1", "5"}[position])
                                        .putExtra("pro_type", conType)
                                        .putExtra("cus_telphone", getIntent().getStringExtra("cus_phone"))
                                        .putExtra("record_id", getIntent().getStringExtra("contract_on"))
                                        .putExtra("Pdfurl", "https://www.signature.example/" + documents[position].pdf)
                                        .putExtra("TextInfoState", documents[position].state)
                                        .putExtra("is_taking_pictures", bean.msg.is_taking_pictures));
                            }
                        });
                    } else if ("10059".equals(bean.errcode)) {
                        reflashToken();
                    } else {
                        showToast(bean.errmsg);
                    }
                } catch (Exception e) {
                    showexception(e);
                }
                // Sits outside the try, so the dialog is closed after a success, an error code or
                // a parsing exception alike.
                disProgressdialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener.
        if (v.getId() == R.id.imgExit) {
            finish();
        }
    }
}
