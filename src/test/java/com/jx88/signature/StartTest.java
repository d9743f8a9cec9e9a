/*
 * Starts the app from the splash screen. It covers the intro pager on a first start, going
 * straight to login on later starts, the update offer when the server's version is newer, the wait
 * for storage permission, and the fallback to login when the server is down. Storage is granted
 * before each test, and one test withdraws it again.
 */
package com.jx88.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jx88.signature.activity.LoginActivity;
import com.jx88.signature.activity.SplashActivity;
import com.jx88.signature.activity.WelcomeActivity;
import com.jx88.signature.manager.DownLoadService;
import com.jx88.signature.utils.PreferenceUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends BackendTest {

    @Before
    public void allowStorage() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Animates, checks the version, then goes on once the animation is over. */
    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by 1600 ms, so the splash's delayed steps have run before a
        // test reads what was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return splash;
    }

    @Test
    public void firstStartShowsTheIntroThenTheLogin() {
        SplashActivity splash = launch();
        assertEquals("Example Corp V1.0", text(splash, R.id.tv_version));
        Intent next = nextActivity(splash);
        assertStarts(WelcomeActivity.class, next);

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        ViewPager pager = welcome.findViewById(R.id.vp_myviewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the last of the three pages without a scroll animation.
        pager.setCurrentItem(2, false);
        idle();
        View button = null;
        // A ViewPager keeps neighbouring pages as children, each with its own login button. Only
        // the visible button is kept; if none is visible, button stays null and the click throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View candidate = pager.getChildAt(i).findViewById(R.id.btn_tologin);
            if (candidate.getVisibility() == View.VISIBLE) {
                button = candidate;
            }
        }
        button.performClick();
        // HadLogin "1" is what sends later starts past the intro, as
        // laterStartsGoStraightToTheLogin shows by setting it beforehand.
        assertEquals("1", PreferenceUtil.getString("HadLogin", "0"));
        assertStarts(LoginActivity.class, nextActivity(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterStartsGoStraightToTheLogin() {
        PreferenceUtil.commitString("HadLogin", "1");
        SplashActivity splash = launch();
        assertStarts(LoginActivity.class, nextActivity(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aNewerVersionOffersTheUpdate() throws Exception {
        // Setting the installed versionName to "0.9" makes the server's version the newer one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.jx88.signature").versionName = "0.9";
        SplashActivity splash = launch();
        // The dialog appears only after the version check answers, so the test waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = dialog();
        assertEquals("发现新版本", dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent download = shadowOf(splash).getNextStartedService();
        assertStarts(DownLoadService.class, download);
        assertEquals("https://www.app-server.example/apk/signature.apk", download.getStringExtra("downloadurl"));
        // Accepting the update starts the download service and still goes on to the login.
        assertStarts(LoginActivity.class, nextActivity(splash));
    }

    @Test
    public void aNewerVersionIsOfferedOnceStorageIsFirstAllowed() {
        shadowOf(RuntimeEnvironment.getApplication())
                .denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.jx88.signature").versionName = "0.9";
        SplashActivity splash = launch();
        // With storage denied, the splash requests it. The test waits for that request, grants the
        // permission, then delivers the result by hand with request code 321.
        waitFor(() -> shadowOf(splash).getLastRequestedPermission() != null);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        splash.onRequestPermissionsResult(321, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals("发现新版本", dialog().getTitleView().getText().toString());
        // The splash stays open while the update dialog shows.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void withTheServerDownItSaysSoAndOpensTheLogin() throws Exception {
        // With the backend stopped, the version check fails, and the splash toasts the network
        // error and still opens the login.
        backend.stop();
        SplashActivity splash = launch();
        assertStarts(LoginActivity.class, nextActivity(splash));
        assertEquals("网络异常", toast());
    }
}
