/*
 * Robolectric tests for UltraBooster. One path lets the rewarded ad load and taps the switch row.
 * It then checks that the reward stores Ultra as 1, checks the switch and shows the activated
 * label, and that a second screen reads this back and a tap clears it. Other tests cover a tap
 * before any ad is ready and the interstitial path after a failed rewarded load.
 */
package com.quameza.gfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.quameza.gfx.Activities.UltraBooster;
import com.quameza.megagfx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ads.LoadFailure;
import base.RewardedLoadCallback;

@RunWith(RobolectricTestRunner.class)
public class UltraTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private UltraBooster open() {
        return Robolectric.buildActivity(UltraBooster.class).setup().get();
    }

    private void assertActivated(UltraBooster ultra) {
        // The default is 0, so a missing key fails the check.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("Ultra", 0));
        assertTrue(ultra.ultraSwitch.isChecked());
        assertEquals(app.getString(R.string.activated), ultra.ultraLabel.getText().toString());
    }

    @Test
    public void theRewardActivatesUltraAndATapTurnsItOff() {
        UltraBooster ultra = open();
        assertFalse(ultra.ultraSwitch.isChecked());
        // 100 ms lets the rewarded load complete, so rewardedAd is set before the tap.
        idle(100);
        assertNotNull(ultra.rewardedAd);
        ultra.findViewById(R.id.switchLy).performClick();
        // The reward and what follows it need this further second.
        idle(1000);
        assertActivated(ultra);

        UltraBooster again = open();
        assertActivated(again);
        again.findViewById(R.id.switchLy).performClick();
        // The default is 1 here, so the check passes only if 0 was really written.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt("Ultra", 1));
        assertFalse(again.ultraSwitch.isChecked());
        assertEquals(app.getString(R.string.watch_a_video_to_unlock), again.ultraLabel.getText().toString());
        // Turning Ultra off starts a new rewarded load for the next activation.
        idle(100);
        assertNotNull(again.rewardedAd);
    }

    @Test
    public void aTapBeforeTheAdHasLoadedShowsLoading() {
        UltraBooster ultra = open();
        // There is no idling after open, so no ad has loaded yet and the tap only toasts.
        ultra.findViewById(R.id.switchLy).performClick();
        assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
        assertFalse(ultra.ultraSwitch.isChecked());
    }

    @Test
    public void afterAFailedLoadATapGoesTheInterstitialWayAndBackWaits() {
        UltraBooster ultra = open();
        // Calls the failure callback directly, which clears rewardedAd and sets adFailed before
        // any load could finish.
        new RewardedLoadCallback(ultra).onLoadFailed(new LoadFailure("no fill"));
        ultra.findViewById(R.id.switchLy).performClick();
        assertEquals(View.VISIBLE, ultra.ultraPanel.getVisibility());
        assertEquals(app.getString(R.string.config_wait), ultra.ultraLabel.getText().toString());
        ultra.onBackPressed();
        assertEquals(app.getString(R.string.config_wait), ShadowToast.getTextOfLatestToast());
        assertFalse(ultra.isFinishing());

        // While the panel shows, back only toasts; after 1.1 s Ultra activates, the panel hides
        // and back can finish the screen.
        idle(100 + 1000);
        assertActivated(ultra);
        assertEquals(View.GONE, ultra.ultraPanel.getVisibility());
        ultra.onBackPressed();
        assertTrue(ultra.isFinishing());
    }
}
