/*
 * Registration form for a salesperson. RegistBTN checks the fields in a fixed order, reports only
 * the first problem with a toast and usually a shake, then posts the trimmed values. chosecompany
 * opens ChoseCompanyActivity for a result, and onActivityResult stores the chosen company id and
 * shows its name; both are sent with the form. On code 20008 logout saves the phone number as the
 * username, clears the saved password and opens LoginActivity. The @BindView fields are filled by
 * RegistActivity_ViewBinding.
 */
package com.jx88.signature.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jx88.signature.R;
import com.jx88.signature.bean.Commonbean;
import com.jx88.signature.manager.HttpManager;
import com.jx88.signature.utils.PreferenceUtil;
import com.squareup.okhttp.Request;

import java.util.Map;

public class RegistActivity extends BaseActivity {

    /**
     * 姓名
     */
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * 公司
     */
    @BindView(R.id.et_company)
    TextView etCompany;
    /**
     * 手机号
     */
    @BindView(R.id.et_tell)
    EditText etTell;
    /**
     * 登录密码
     */
    @BindView(R.id.et_psw)
    EditText etPsw;
    /**
     * 确认密码
     */
    @BindView(R.id.et_pswagain)
    EditText etPswagain;

    /**
     * Set only in onActivityResult and sent as company_id; it stays null until a company is
     * picked.
     */
    private String company_id = null;


    @Override
    public void initView() {
        setContentView(R.layout.activity_regist);


    }

    /**
     * 注册
     *
     * @param view
     */
    public void RegistBTN(View view) {

        showToast("zhuce");
        // Checks run in order: name, company, phone empty, phone length, password, confirm
        // password, then match.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showToast("姓名不能为空");
            shakeview(etName);

        } else if (TextUtils.isEmpty(etCompany.getText().toString().trim())) {
            showToast("请选择所属公司");
            shakeview(etCompany);

        } else if (TextUtils.isEmpty(etTell.getText().toString().trim())) {
            showToast("手机号不能为空");
            shakeview(etTell);
        } else if (etTell.getText().toString().trim().length() < 11) {
            showToast("请核实手机号");
            shakeview(etTell);
        } else if (TextUtils.isEmpty(etPsw.getText().toString().trim())) {
            showToast("密码不能为空");
            shakeview(etPsw);
        } else if (TextUtils.isEmpty(etPswagain.getText().toString().trim())) {
            showToast("确认密码不能为空");
            shakeview(etPswagain);

        } else if (!etPsw.getText().toString().trim().equals(etPswagain.getText().toString().trim())) {
            // A mismatch is reported without shaking either field.
            showToast("俩次密码输入不一致");
        } else {


            // Values are trimmed the same way they were checked, so leading or trailing spaces are
            // removed from the password that is sent.
            Map<String, String> map = NewMap();
            map.put("saleman_name", etName.getText().toString().trim());
            map.put("company_id", company_id);
            map.put("company_name", etCompany.getText().toString().trim());
            map.put("saleman_tel", etTell.getText().toString().trim());
            map.put("saleman_pwd", etPsw.getText().toString().trim());

            HttpManager.postAsync("https://www.crm-server.example/crminterface/register/reg.html?", map, new HttpManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    showToast(getResources().getString(R.string.net_error));

                }

                @Override
                public void onResponse(String response) {
                    Log.d("注册", response);
                    try {

                        Commonbean commonbean = gson.fromJson(response, Commonbean.class);
                        // Code 20008 shows the server's msg and goes on to the login screen via
                        // logout.
                        if ("20008".equals(commonbean.code)) {
                            showToast(commonbean.msg);
                            logout();
                        } else if ("10059".equals(commonbean.errcode)) {
                            reflashToken();
                        } else {
                            showToast(commonbean.errmsg);
                        }
                    } catch (Exception e) {
                        // Parse errors are handed to showexception instead of the errmsg toast.
                        showexception(e);
                    }

                }
            });
        }

    }

    /**
     * 跳转登录页面
     *
     * @param view
     */
    public void tologin(View view) {
        finish();
    }

    /**
     * 选择公司
     *
     * @param view
     */
    public void chosecompany(View view) {
        Intent intent = new Intent(RegistActivity.this, ChoseCompanyActivity.class);
        // Request code 100 must match the check in onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 100 with resultCode 101 is handled; any other result, such as leaving
        // the picker with back, keeps the previous choice.
        if (requestCode == 100 && resultCode == 101) {
            Log.d("测试", "onActivityResult: " + data.getStringExtra("registcompanyname") + data.getStringExtra("registcompanyid"));
            company_id = data.getStringExtra("registcompanyid");
            etCompany.setText(data.getStringExtra("registcompanyname"));
        }
    }

    /**
     * Clears the stored password and saves the entered phone number under "username", then
     * replaces this screen with LoginActivity.
     */
    public void logout() {
        PreferenceUtil.commitString("password", "");
        PreferenceUtil.commitString("username", etTell.getText().toString().trim());
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
