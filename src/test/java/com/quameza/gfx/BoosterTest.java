/*
 * Robolectric tests for the Booster screen and the notification service it starts. They fake
 * available memory through the ActivityManager shadow and advance the main looper by fixed amounts
 * of virtual time. They then check the freed-memory report, which package was killed, the started
 * service intent, and that back is refused until a status appears. Other tests cover the three ad
 * outcomes, destroying the screen during the load, and which action posts notification 99.
 */
package com.quameza.gfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.quameza.gfx.Services.ListenerNotificationIntentService;
import com.quameza.megagfx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ads.AdFailure;
import ads.LoadFailure;
import app.ui.AdCallback;
import app.ui.AdLoadCallback;

@RunWith(RobolectricTestRunner.class)
public class BoosterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ActivityManager am = app.getSystemService(ActivityManager.class);

    private void setAvailableMb(long mb) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // The shadow reports bytes, so megabytes are scaled by 1024 * 1024, the same factor
        // RamCleaner divides by.
        info.availMem = mb * 1024 * 1024;
        shadowOf(am).setMemoryInfo(info);
    }

    private void idle(long millis) {
        // Runs every main-looper task due within the given virtual time; nothing runs between
        // calls, so each wait must reach the step under test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Boosts with the given available memory before and after the clean; returns the screen. */
    private Booster boost(long beforeMb, long afterMb) {
        setAvailableMb(beforeMb);
        Booster booster = Robolectric.buildActivity(Booster.class).setup().get();
        idle(100); // the ad loads, shows and is dismissed; memory is read and cleaned
        // The second reading must be in place before the remaining 5500 ms, so the report compares
        // the before value with this after value.
        setAvailableMb(afterMb);
        idle(1000 + 4500);
        return booster;
    }

    @Test
    public void boosterReportsTheFreedMemoryEndsAndStartsTheNotificationService() {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(app.getPackageManager()).installPackage(other);
        // 1750 MB before and 1800 MB after, so the report should say 1800 - 1750 = 50 MB freed.
        Booster booster = boost(1750, 1800);
        assertEquals(app.getString(R.string.title_booster), booster.getSupportActionBar().getTitle());
        String text = booster.statusText.getText().toString();
        assertTrue(text, text.contains("( 50 MB ) ✓"));
        // Splitting on the bullet gives one more piece than there are bullets, hence the minus
        // one; four bullets are expected.
        assertEquals(4, text.split("●").length - 1);
        // The shadow keeps the package passed to killBackgroundProcesses; the installed other
        // package shows the cleaner ran over installed apps.
        assertEquals("com.example.other", shadowOf(am).getBackgroundPackage());
        assertEquals(View.VISIBLE, booster.statusIcon.getVisibility());
        assertEquals(View.GONE, booster.progressBar.getVisibility());
        Intent service = shadowOf(booster).getNextStartedService();
        assertEquals(ListenerNotificationIntentService.class.getName(), service.getComponent().getClassName());
        assertEquals("my.app.service.action.show", service.getAction());
        // The timeout was cancelled: nothing runs the boost again.
        idle(10000);
        assertNull(shadowOf(booster).getNextStartedService());
        booster.onBackPressed();
        assertTrue(booster.isFinishing());
    }

    @Test
    public void lessMemoryAfterTheCleanReportsNothingFreed() {
        // 1800 MB before and 1750 MB after gives -50, which the report shows as 0 MB.
        assertTrue(boost(1800, 1750).statusText.getText().toString().contains("( 0 MB )"));
    }

    private void assertFinishesAfter(Booster booster, long delay) {
        // One millisecond short of the delay the status is still empty and back only toasts; the
        // last millisecond makes the status text appear.
        idle(delay - 1);
        assertEquals("", booster.statusText.getText().toString());
        booster.onBackPressed();
        assertEquals(app.getString(R.string.boosting_wait), ShadowToast.getTextOfLatestToast());
        assertFalse(booster.isFinishing());
        idle(1);
        assertTrue(booster.statusText.getText().length() > 0);
    }

    @Test
    public void loadFailureShowFailureAndTimeoutEachFinishOnceAfterTheirDelay() {
        Booster failedLoad = Robolectric.buildActivity(Booster.class).setup().get();
        new AdLoadCallback(failedLoad).onLoadFailed(new LoadFailure("no fill"));
        // The ad that arrives later does not finish it again sooner.
        assertFinishesAfter(failedLoad, 2000);

        Booster failedShow = Robolectric.buildActivity(Booster.class).setup().get();
        // A show failure goes through AdCallback wrapped around a new load callback for the same
        // screen.
        new AdCallback(new AdLoadCallback(failedShow)).onShowFailed(new AdFailure("no window"));
        assertFinishesAfter(failedShow, 1000);

        Booster timedOut = Robolectric.buildActivity(Booster.class).setup().get();
        // Running the timeout task directly stands for the ad not arriving in time; the next line
        // checks that it drops the interstitial.
        timedOut.adTimeoutTask.run();
        assertNull(timedOut.interstitialAd);
        assertFinishesAfter(timedOut, 1000);
    }

    @Test
    public void leavingWhileTheAdLoadsCancelsTheTimeout() {
        // setup then destroy runs the lifecycle without idling the looper, so the ad never loads
        // before the screen goes away.
        Booster booster = Robolectric.buildActivity(Booster.class).setup().destroy().get();
        assertFalse(booster.handler.hasCallbacks(booster.adTimeoutTask));
    }

    @Test
    public void theServicePostsNotification99OnlyForTheShowAction() {
        ListenerNotificationIntentService service = Robolectric.buildService(ListenerNotificationIntentService.class).create().get();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        service.onHandleIntent(new Intent("my.app.service.action.hide"));
        service.onHandleIntent(new Intent("another.action"));
        // Neither the hide action nor an unrelated action may post the notification.
        assertNull(shadowOf(nm).getNotification(99));

        service.onHandleIntent(new Intent("my.app.service.action.show"));
        Notification notification = shadowOf(nm).getNotification(99);
        assertEquals("my_channel_id_01", notification.getChannelId());
        assertEquals("Network Listener", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Listening network events"));
        // The PendingIntent's saved intent shows that tapping the notification reopens the app at
        // SplashScreen.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
    }
}
