/*
 * Robolectric tests of the account screens, built on BackendTest's helpers. They cover
 * registration with a company chosen through a multi-level picker, and the refusal of a missing
 * company or an already registered phone. They also cover a password reset with an SMS code and
 * the two agreement screens opened from the login. Activities are built directly from the intents
 * the screens start, and picker results are relayed back by hand with receiveResult.
 */
package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jx88.signature.activity.ChoseCompanyActivity;
import com.jx88.signature.activity.FindPswActivity;
import com.jx88.signature.activity.LoginActivity;
import com.jx88.signature.activity.LookCustomertActivity;
import com.jx88.signature.activity.RegistActivity;
import com.jx88.signature.activity.SecretActivity;
import com.jx88.signature.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class AccountTest extends BackendTest {

    /**
     * Opens registration from the login screen and fills every field except the company, with the
     * same password typed twice.
     */
    private RegistActivity registerForm(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegistActivity regist = open(login, R.id.tv_regist, RegistActivity.class);
        type(regist, R.id.et_name, "李娜");
        type(regist, R.id.et_tell, phone);
        type(regist, R.id.et_psw, "abc123");
        type(regist, R.id.et_pswagain, "abc123");
        return regist;
    }

    @Test
    public void aNewSalesmanRegistersWithTheChosenCompanyAndLogsIn() {
        RegistActivity regist = registerForm("13900000002");
        regist.findViewById(R.id.et_company).performClick();
        // Tapping the company field starts the picker for a result with request code 100.
        ShadowActivity.IntentForResult pick = shadowOf(regist).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        // The picker's start also sits in the plain started-activity queue; taking it here leaves
        // the screen that 注册 opens next in that queue.
        shadowOf(regist).getNextStartedActivity();
        ChoseCompanyActivity chose = Robolectric.buildActivity(ChoseCompanyActivity.class, pick.intent).setup().get();
        RecyclerView list = list(chose, R.id.myrecycle);
        // The first two taps walk down the levels, and the third picks 海淀营业部 with id 3002, which
        // the picker returns with result code 101.
        row(list, 0).performClick();
        row(list, 0).performClick();
        row(list, 1).performClick();
        assertEquals(101, shadowOf(chose).getResultCode());
        Intent picked = shadowOf(chose).getResultIntent();
        assertEquals("海淀营业部", picked.getStringExtra("registcompanyname"));
        assertEquals("3002", picked.getStringExtra("registcompanyid"));
        // Hands the picker's answer back as if it had finished, which fills the company field.
        shadowOf(regist).receiveResult(pick.intent, 101, picked);
        assertEquals("海淀营业部", text(regist, R.id.et_company));

        click(regist, "注册");
        assertStarts(LoginActivity.class, nextActivity(regist));
        // Registration stores the new phone under "username".
        assertEquals("13900000002", PreferenceUtil.getString("username", ""));
        LoginActivity login = LoginTest.logIn("13900000002", "abc123");
        assertStarts(LookCustomertActivity.class, nextActivity(login));
    }

    @Test
    public void levelsStepBackAndARegisteredPhoneOrAnEmptyFieldIsRefused() {
        RegistActivity regist = registerForm("13800000001");
        // With every field filled except the company, registering stops at the company check.
        click(regist, "注册");
        assertEquals("请选择所属公司", toast());

        regist.findViewById(R.id.et_company).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(regist).getNextStartedActivityForResult();
        ChoseCompanyActivity chose = Robolectric.buildActivity(ChoseCompanyActivity.class, pick.intent).setup().get();
        RecyclerView list = list(chose, R.id.myrecycle);
        row(list, 1).performClick();
        // Row 1 at the top level leads to a single entry, and imgExit steps back up to the two top
        // rows instead of closing the picker.
        assertEquals(1, list.getAdapter().getItemCount());
        chose.findViewById(R.id.imgExit).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(chose.isFinishing());
        row(list, 1).performClick();
        row(list, 0).performClick();
        row(list, 0).performClick();
        // Any company passes this step; the refusal that follows comes from the phone, which
        // already has an account.
        shadowOf(regist).receiveResult(pick.intent, 101, shadowOf(chose).getResultIntent());

        click(regist, "注册");
        waitForToast("该手机号已注册");
        assertFalse(regist.isFinishing());
    }

    /**
     * Opens the password reset from login, requests a code for an existing phone and types the new
     * password twice; each test fills the code field itself.
     */
    private FindPswActivity askForCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FindPswActivity find = open(login, R.id.tv_findpsw, FindPswActivity.class);
        type(find, R.id.et_username, "13800000001");
        find.findViewById(R.id.iv_yzm).performClick();
        waitForToast("验证码已发送");
        type(find, R.id.et_psw, "654321");
        type(find, R.id.et_pswagain, "654321");
        return find;
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        FindPswActivity find = askForCode();
        type(find, R.id.et_yzm, smsCode("13800000001", "crminterface/login/forget_pwd"));
        click(find, "提交");
        assertStarts(LoginActivity.class, nextActivity(find));
        assertTrue(find.isFinishing());

        // After the reset the old password is refused and only the new one logs in.
        LoginTest.logIn("13800000001", "123456");
        waitForToast("手机号或密码错误");
        LoginActivity login = LoginTest.logIn("13800000001", "654321");
        assertStarts(LookCustomertActivity.class, nextActivity(login));
    }

    @Test
    public void aWrongCodeIsRefused() {
        FindPswActivity find = askForCode();
        String code = smsCode("13800000001", "crminterface/login/forget_pwd");
        // Whatever the real code is, one of the two fixed strings differs from it, so the entered
        // code is always wrong.
        type(find, R.id.et_yzm, code.equals("000000") ? "111111" : "000000");
        click(find, "提交");
        waitForToast("验证码错误");
        assertFalse(find.isFinishing());
    }

    @Test
    public void theLoginOpensTheUsageAgreementAndThePrivacyPolicy() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both links open SecretActivity; the title and the string resource shown tell the usage
        // agreement from the privacy policy.
        SecretActivity usage = open(login, R.id.tv_agreement, SecretActivity.class);
        assertEquals("使用协议", text(usage, R.id.content_tv_title));
        assertEquals(usage.getString(R.string.secret_2), text(usage, R.id.tv_contain));
        SecretActivity privacy = open(login, R.id.tv_privacy, SecretActivity.class);
        assertEquals("隐私协议", text(privacy, R.id.content_tv_title));
        assertEquals(privacy.getString(R.string.secret_1), text(privacy, R.id.tv_contain));
        // imgExit closes the agreement screen.
        privacy.findViewById(R.id.imgExit).performClick();
        assertTrue(privacy.isFinishing());
    }
}
