/*
 * Robolectric tests for the startup path and the main menu. They check that Izinler forwards to
 * SplashScreen once write storage is granted, and that the splash goes to Kilitle or MainActivity
 * depending on the recorded installer. They also check that Izinler's buttons open the app's
 * settings page or ask again, that Kilitle opens the store page or a web fallback, and that each
 * MainActivity button starts its tool.
 */
package com.quameza.gfx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.quameza.gfx.Activities.UltraBooster;
import com.quameza.megagfx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Both permissions are asked in one request, as a second request made while one is pending is dropped. */
    private void assertAsksWriteAndRead(Izinler izinler) {
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(izinler).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void grantedPermissionLeadsThroughSplashToKilitleOrMainActivity() {
        // Granting write access alone lets Izinler move on at once.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Izinler izinler = Robolectric.buildActivity(Izinler.class).setup().get();
        Intent splash = nextStarted(izinler);
        assertEquals(SplashScreen.class.getName(), splash.getComponent().getClassName());
        assertTrue(izinler.isFinishing());

        // No installer has been set yet, so this splash takes the not-from-store branch; two
        // seconds of idling covers its 1500 ms delay.
        SplashScreen notFromStore = Robolectric.buildActivity(SplashScreen.class, splash).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Kilitle.class.getName(), nextStarted(notFromStore).getComponent().getClassName());

        // Setting the installer to the store package makes the next splash take the other branch.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        SplashScreen fromStore = Robolectric.buildActivity(SplashScreen.class, splash).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), nextStarted(fromStore).getComponent().getClassName());
        assertTrue(fromStore.isFinishing());
    }

    @Test
    public void withoutPermissionIzinlerAsksAndItsButtonsAndBackWork() {
        Izinler izinler = Robolectric.buildActivity(Izinler.class).setup().get();
        assertAsksWriteAndRead(izinler);
        // Drops activities started during setup, so the next started intent comes from the button
        // click.
        shadowOf(app).clearNextStartedActivities();

        // The first child of the content root holds the buttons, and they are clicked by position,
        // so their order in the layout decides what is tested.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) izinler.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(0).performClick();
        Intent settings = nextStarted(izinler);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // Keeps the earlier request object so the next assertion can show that the second button
        // made a new request.
        Object asked = shadowOf(izinler).getLastRequestedPermission();
        buttons.getChildAt(1).performClick();
        assertNotSame(asked, shadowOf(izinler).getLastRequestedPermission());
        assertAsksWriteAndRead(izinler);

        izinler.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back opens a dialog; its negative button closes only the dialog and Izinler stays open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(izinler.isFinishing());
    }

    @Test
    public void kilitleOpensTheStorePageOrTheWebPage() {
        Kilitle kilitle = Robolectric.buildActivity(Kilitle.class).setup().get();
        kilitle.findViewById(R.id.button12).performClick();
        // Activity checks are off here, so the market intent is recorded even though nothing
        // handles it.
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted(kilitle).getDataString());

        // No store app answers: the web page opens.
        shadowOf(app).checkActivities(true);
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // With checks on, an intent nothing resolves cannot start; only the https view intent is
        // given a ResolveInfo.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        kilitle.findViewById(R.id.button12).performClick();
        assertEquals(web, nextStarted(kilitle).getData());
    }

    @Test
    public void mainActivityOpensTheFourTools() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.booster, R.id.gameList, R.id.gfxTool, R.id.ultra};
        Class<?>[] tools = {Booster.class, GameList.class, GFXTool.class, UltraBooster.class};
        // buttons and tools are parallel arrays: index i pairs a view id with the screen that view
        // must start.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(tools[i].getName(), nextStarted(main).getComponent().getClassName());
        }
    }
}
