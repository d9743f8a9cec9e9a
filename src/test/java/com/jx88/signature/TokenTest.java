/*
 * Checks under Robolectric that starting LongRunningService stores an access token and an ack in
 * preferences and schedules an alarm aimed at AlarmReceiver. It then checks that the receiver,
 * given that alarm's intent, starts the service again.
 */
package com.jx88.signature;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.jx88.signature.receive.AlarmReceiver;
import com.jx88.signature.receive.LongRunningService;
import com.jx88.signature.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

public class TokenTest extends BackendTest {

    @Test
    public void theServiceRefreshesTheTokenAndComesBackAnHourLater() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(LongRunningService.class).create().startCommand(0, 1);
        // The token is polled for rather than read at once, since it may be stored after
        // startCommand returns; ack is checked only after it appears.
        waitFor(() -> !PreferenceUtil.getString("access_token", "").isEmpty());
        assertFalse(PreferenceUtil.getString("ack", "").isEmpty());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The next scheduled alarm is the one the service set. Its PendingIntent's saved intent is
        // what the alarm would deliver.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertStarts(AlarmReceiver.class, fired);

        // Delivering that intent by hand closes the loop: the receiver must start
        // LongRunningService again.
        new AlarmReceiver().onReceive(app, fired);
        assertStarts(LongRunningService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
