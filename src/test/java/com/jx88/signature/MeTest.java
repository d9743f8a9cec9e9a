/*
 * Drives the profile tab and the screens behind it against the backend that BackendTest provides.
 * Each test logs in, or reuses LoginTest's tab, and opens a screen. It types into fields and taps
 * views, then checks toasts, started intents and the values left in PreferenceUtil. Screens
 * reached from another screen are opened through that screen's row, so the intent the row builds
 * is the one that starts the next screen. SMS codes go through askCode, which makes the screen
 * request the code before the test reads it back for typing.
 */
package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.jx88.signature.activity.APPFunctionActivity;
import com.jx88.signature.activity.AboutAPPActivity;
import com.jx88.signature.activity.BindPhoneActivity;
import com.jx88.signature.activity.ChangePasswordActivity;
import com.jx88.signature.activity.ChangePhoneActivity;
import com.jx88.signature.activity.LoginActivity;
import com.jx88.signature.activity.LookCustomertActivity;
import com.jx88.signature.activity.MyKFActivity;
import com.jx88.signature.activity.MyKHActivity;
import com.jx88.signature.bean.LoginnameBean;
import com.jx88.signature.activity.SafeActivity;
import com.jx88.signature.manager.DownLoadService;
import com.jx88.signature.utils.PreferenceUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The 个人中心 screens, opened with the intents MeFragment's rows send, after a login. */
public class MeTest extends BackendTest {

    /** Taps the code button and answers the code the server sent to phone for purpose. */
    private String askCode(Activity screen, String phone, String purpose) {
        // Lets the screen finish its pending main-looper work, so the code button's handler runs
        // on a fully set-up activity.
        idle();
        screen.findViewById(R.id.iv_yzm).performClick();
        // The sent toast shows the server has issued the code, so smsCode is asked only after a
        // code exists for this phone and purpose.
        waitForToast("验证码已发送");
        return smsCode(phone, purpose);
    }

    @Test
    public void theMainScreensMeTabShowsTheProfileAndOpensItsRows() {
        LookCustomertActivity home = LoginTest.tab("个人中心");
        // The company line is filled from an asynchronous answer, so the test polls until it ends
        // with the expected branch instead of asserting at once.
        waitFor(() -> home.findViewById(R.id.tv_mefrag_company) != null && text(home, R.id.tv_mefrag_company).endsWith("朝阳营业部"));
        assertEquals("姓名:张伟", text(home, R.id.tv_mefrag_name));
        assertEquals("账号:13800000001", text(home, R.id.tv_mefrag_account));
        // The unbound state is "0" here; the binding test expects it to become "1" after a
        // successful bind.
        assertEquals("0", PreferenceUtil.getString("saleman_verification", ""));
        LoginnameBean record = LoginTest.loginRecord();
        assertEquals("张伟", record.name);
        assertEquals("朝阳营业部", record.company_name);
        // Only the started intent is checked; MyKHActivity itself is never built in this test.
        home.findViewById(R.id.rl_mykehu).performClick();
        assertStarts(MyKHActivity.class, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void thePhoneIsBoundThenThePasswordChangedWithItsCode() {
        logIn("13800000001");
        SafeActivity safe = open(SafeActivity.class);
        assertEquals("未绑定", text(safe, R.id.tv_hadbind));
        // Before any phone is bound, the change-password screen refuses to send a code and asks
        // for a binding instead.
        ChangePasswordActivity early = open(safe, R.id.rl_changepsw, ChangePasswordActivity.class);
        early.findViewById(R.id.iv_yzm).performClick();
        assertEquals("请绑定手机号", toast());

        BindPhoneActivity bind = open(safe, R.id.rl_bindtel, BindPhoneActivity.class);
        // The code is requested from the bind screen's own button, so the backend issues it under
        // the phone_bind path.
        type(bind, R.id.et_yzm, askCode(bind, "13800000001", "crminterface/Interf/phone_bind"));
        bind.findViewById(R.id.content_title_next).performClick();
        // The bind screen finishes only after the server's answer arrives, hence the poll rather
        // than an immediate check.
        waitFor(bind::isFinishing);
        assertEquals("1", PreferenceUtil.getString("saleman_verification", "0"));
        // A freshly opened SafeActivity reads the binding state again, so its label now reads
        // bound.
        assertEquals("已绑定", text(open(SafeActivity.class), R.id.tv_hadbind));

        ChangePasswordActivity change = open(safe, R.id.rl_changepsw, ChangePasswordActivity.class);
        String code = askCode(change, "13800000001", "crminterface/Interf/edit_pwd");
        type(change, R.id.et_oldpassword, "123456");
        type(change, R.id.et_newpassword, "abc654");
        type(change, R.id.et_newpasswordagain, "abc654");
        type(change, R.id.et_yzm, code);
        change.findViewById(R.id.content_title_next).performClick();
        // A successful change sends the user back to login and clears the stored password. Logging
        // in with the new password then reaching the main screen shows that the server kept the
        // change.
        assertStarts(LoginActivity.class, nextActivity(change));
        assertEquals("", PreferenceUtil.getString("password", "x"));
        assertStarts(LookCustomertActivity.class, nextActivity(LoginTest.logIn("13800000001", "abc654")));
    }

    @Test
    public void aWeakNewPasswordAWrongOldOneOrAWrongCodeIsRefused() {
        logIn("13800000001");
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        type(change, R.id.et_oldpassword, "654321");
        type(change, R.id.et_newpassword, "abcdefg");
        type(change, R.id.et_newpasswordagain, "abcdefg");
        type(change, R.id.et_yzm, "123456");
        change.findViewById(R.id.content_title_next).performClick();
        // "abcdefg" has letters only, so the local 6-14 letter-and-digit check refuses it before
        // the old password or the code are looked at.
        assertEquals("新密码为6-14位字母数字组合", toast());

        type(change, R.id.et_newpassword, "abc654");
        type(change, R.id.et_newpasswordagain, "abc654");
        change.findViewById(R.id.content_title_next).performClick();
        // With a valid new password the server answers one error at a time: first the wrong old
        // password, then, once that is right, the code.
        waitForToast("原密码错误");
        type(change, R.id.et_oldpassword, "123456");
        change.findViewById(R.id.content_title_next).performClick();
        // No code was ever requested in this test, so "123456" is one the backend never sent.
        waitForToast("验证码错误");
        // Each refusal leaves the form open for another try.
        assertFalse(change.isFinishing());
    }

    @Test
    public void aNewPhoneIsSetWithTheCodeSentToIt() {
        logIn("13800000001");
        ChangePhoneActivity change = open(open(SafeActivity.class), R.id.rl_changetel, ChangePhoneActivity.class);
        type(change, R.id.et_phone, "13800000001");
        change.findViewById(R.id.iv_yzm).performClick();
        // Entering the current number is refused locally, before any code is sent.
        assertEquals("新手机号与原手机号一致，不能重复修改!", toast());

        type(change, R.id.et_phone, "13900000009");
        // The code is requested for the new number, so it is the new phone that receives it.
        type(change, R.id.et_yzm, askCode(change, "13900000009", "crminterface/Interf/phone_update"));
        type(change, R.id.et_newpasswordagain, "123456");
        change.findViewById(R.id.content_title_next).performClick();
        assertStarts(LoginActivity.class, nextActivity(change));
        // After the change the stored username is cleared, and the login below uses the new number
        // with the unchanged password.
        assertEquals("", PreferenceUtil.getString("username", "x"));
        assertStarts(LookCustomertActivity.class, nextActivity(LoginTest.logIn("13900000009", "123456")));
    }

    @Test
    public void loggingOutClearsTheAccountAndOpensTheLoginOnAFreshTask() {
        logIn("13800000001");
        SafeActivity safe = open(SafeActivity.class);
        // The exit row ignores a tap within a second of the last one (FastClickUtils keeps it across tests).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        safe.findViewById(R.id.rl_exit).performClick();
        // The exit row opens a confirmation dialog; only its positive action logs out.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent login = shadowOf(safe).getNextStartedActivity();
        assertStarts(LoginActivity.class, login);
        // Both flags together start the login in a new task and clear the old back stack, so Back
        // cannot return to the logged-in screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals("", PreferenceUtil.getString("saleman_no", "x"));
        assertEquals("", PreferenceUtil.getString("username", "x"));
        assertTrue(safe.isFinishing());
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloadedFromTheServer() {
        // This test never logs in; the about screen and the version check work without an account.
        AboutAPPActivity about = open(AboutAPPActivity.class);
        assertEquals("版本:1.0", text(about, R.id.tv_appversion));
        about.findViewById(R.id.rl_checkversion).performClick();
        waitForToast("已经是最新版本");

        // Lowering the installed versionName to 0.9 in the shadow package manager makes the
        // server's version newer, so the second check offers an update instead of the up-to-date
        // toast.
        shadowOf(about.getPackageManager()).getInternalMutablePackageInfo("com.jx88.signature").versionName = "0.9";
        about.findViewById(R.id.rl_checkversion).performClick();
        // The update offer is a support AlertDialog, unlike the material dialogs used elsewhere,
        // so the poll waits for that type.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent download = shadowOf(about).getNextStartedService();
        assertStarts(DownLoadService.class, download);

        // Robolectric records started services without running them, so the service is built by
        // hand from the captured intent; startCommand(0, 1) runs onStartCommand with flags 0 and
        // startId 1.
        Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        DownloadManager manager = (DownloadManager) about.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first enqueued download, index 0, must point at the server's apk and save it into
        // the Download folder.
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals("https://www.service.example/apk/signature.apk", shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/signature.apk"));
    }

    @Test
    public void theFunctionPageIsTheServersListbox() {
        APPFunctionActivity function = open(open(AboutAPPActivity.class), R.id.rl_function, APPFunctionActivity.class);
        assertEquals("功能介绍", text(function, R.id.content_tv_title));
        // The expected URL keeps the doubled slash exactly as the screen loads it, so the string
        // must match character for character.
        assertEquals("https://www.service.example//crminterface/Interf/listbox", loaded(function, R.id.myweb));
        function.findViewById(R.id.imgExit).performClick();
        assertTrue(function.isFinishing());
    }

    @Test
    public void theCompanysServiceStaffAreListedAndATapDials() {
        logIn("13800000001");
        MyKFActivity kf = open(MyKFActivity.class);
        ListView list = kf.findViewById(R.id.lv_mykf);
        // The adapter is set only once the staff list arrives from the server.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // A ListView creates its child rows only after measure and layout; without these calls
        // getChildAt would return null. 480 by 800 leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("客服王芳", text(list.getChildAt(0), R.id.tv_kfname));

        // The permission is granted before the tap, and the test then expects a direct ACTION_CALL
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Taps the second row, at position 1 with id 1; its number is the one the call intent
        // dials.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent call = shadowOf(kf).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01065550102", call.getDataString());
    }
}
