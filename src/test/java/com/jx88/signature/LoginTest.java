/*
 * Logs into LoginActivity and checks what a login leaves behind: preferences, a started background
 * service, the single-task main screen and a Bmob login record. It also covers a wrong password
 * and empty fields. logIn and tab are static so other tests can start from the main screen.
 */
package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;

import com.jx88.signature.activity.LoginActivity;
import com.jx88.signature.activity.LookCustomertActivity;
import com.jx88.signature.bean.LoginnameBean;
import com.jx88.signature.receive.LongRunningService;
import com.jx88.signature.utils.PreferenceUtil;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends BackendTest {

    /**
     * Types and taps without waiting; callers wait through nextActivity or a toast.
     */
    static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Logs the seeded salesman in and taps the main screen's tab of that title. */
    static LookCustomertActivity tab(String title) {
        // Always uses the seeded salesman's phone and password.
        LookCustomertActivity home = Robolectric.buildActivity(LookCustomertActivity.class,
                nextActivity(logIn("13800000001", "123456"))).setup().get();
        tab(home, title);
        return home;
    }

    /** Taps the main screen's tab of that title. */
    static void tab(LookCustomertActivity home, String title) {
        TabLayout tabs = home.findViewById(R.id.tl_main);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Child 0 of the TabLayout is its strip, and the strip's child i is the view of tab i;
            // every tab whose title matches is tapped.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void theSeededSalesmanReachesTheMainScreen() throws Exception {
        LoginActivity login = logIn("13800000001", "123456");
        Intent main = nextActivity(login);
        assertStarts(LookCustomertActivity.class, main);
        assertTrue(login.isFinishing());
        // A login saves the salesman number, the phone number, a token and the Bmob objectId.
        assertEquals("S0001", PreferenceUtil.getString("saleman_no", ""));
        assertEquals("13800000001", PreferenceUtil.getString("username", ""));
        assertFalse(PreferenceUtil.getString("access_token", "").isEmpty());
        assertFalse(PreferenceUtil.getString("objectId", "").isEmpty());
        assertStarts(LongRunningService.class, shadowOf(login).getNextStartedService());

        LookCustomertActivity home = Robolectric.buildActivity(LookCustomertActivity.class, main).setup().get();
        assertNotNull(home.findViewById(R.id.myframelayout));
        ActivityInfo info = home.getPackageManager().getActivityInfo(home.getComponentName(), 0);
        // The main screen is declared singleTask.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A new login screen fills in the last phone number.
        assertEquals("13800000001", text(again, R.id.et_username));
    }

    @Test
    public void theLoginRecordKeepsTheAccountButNotThePassword() {
        nextActivity(logIn("13800000001", "123456"));
        LoginnameBean record = loginRecord();
        assertEquals("13800000001", record.account);
        // The stored record has no password, and none is saved in preferences.
        assertNull(record.pas);
        assertEquals("", PreferenceUtil.getString("password", ""));
    }

    /** The login record the app keeps in Bmob under its saved objectId. */
    static LoginnameBean loginRecord() {
        // A one-element array, because the anonymous listener can only write into a final local.
        // record[0] is read right after getObject returns, so the method returns null if done has
        // not run by then.
        LoginnameBean[] record = new LoginnameBean[1];
        new BmobQuery<LoginnameBean>().getObject(PreferenceUtil.getString("objectId", ""), new QueryListener<LoginnameBean>() {
            @Override
            public void done(LoginnameBean found, BmobException e) {
                record[0] = found;
            }
        });
        return record[0];
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = logIn("13800000001", "654321");
        waitForToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        // A refused login saves no salesman number.
        assertEquals("", PreferenceUtil.getString("saleman_no", ""));
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyRequest() {
        logIn("13800000001", "");
        assertEquals("密码不能为空", toast());
        logIn("", "123456");
        assertEquals("手机号不能为空", toast());
        // Both empty fields are refused on the device: the backend logged no request.
        assertTrue(backend.log().isEmpty());
    }
}
