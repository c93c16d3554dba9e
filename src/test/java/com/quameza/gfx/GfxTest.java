/*
 * Robolectric tests for GFXTool and GfxResult. The first test moves each of the three sliders away
 * from 50 and applies them, with back refused while GfxResult works. It then checks that the
 * values are stored as floats under resValue, fpsValue and grpValue and shown again by the next
 * GFXTool. The second test checks that back with unapplied changes warns on the first press and
 * leaves on the second.
 */
package com.quameza.gfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.quameza.megagfx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GfxTest {
    private static final int[] SLIDERS = {R.id.res_SeekBar, R.id.fps_SeekBar, R.id.grp_SeekBar};
    private static final String[] KEYS = {"resValue", "fpsValue", "grpValue"};
    private final Application app = RuntimeEnvironment.getApplication();

    /** Drags the slider from its middle to the given fraction of its width. */
    private static int drag(SeekBar bar, float fraction) {
        // Touches at mid height so the gesture stays on the bar: down at the centre, then move and
        // up at the target x.
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, bar.getWidth() * fraction, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, bar.getWidth() * fraction, y, 0));
        // Returns where the bar settled, which later assertions compare with the stored and
        // restored values.
        return bar.getProgress();
    }

    private void assertBackRefusedWith(android.app.Activity activity, int message) {
        activity.onBackPressed();
        assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void appliedValuesAreStoredAfterTheBoostAndShownNextTime() {
        GFXTool tool = Robolectric.buildActivity(GFXTool.class).setup().get();
        int[] moved = new int[3];
        for (int i = 0; i < 3; i++) {
            SeekBar slider = tool.findViewById(SLIDERS[i]);
            assertEquals(50, slider.getProgress());
            // Targets 0.2, 0.45 and 0.7 of the width; the next line checks that each lands off 50.
            moved[i] = drag(slider, 0.2f + 0.25f * i);
            assertNotEquals(50, moved[i]);
        }
        ViewGroup screen = (ViewGroup) tool.findViewById(R.id.grp_SeekBar).getParent();
        // The fourth child of the sliders' parent is clicked as the apply button, so this depends
        // on the layout's child order.
        screen.getChildAt(3).performClick();
        Intent apply = shadowOf(tool).getNextStartedActivity();
        assertEquals(GfxResult.class.getName(), apply.getComponent().getClassName());

        GfxResult result = Robolectric.buildActivity(GfxResult.class, apply).setup().get();
        assertBackRefusedWith(result, R.string.config_wait);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100 + 1000));
        assertEquals(app.getString(R.string.completed), result.statusText.getText().toString());
        for (int i = 0; i < 3; i++) {
            // The floats are compared with the integer progress at zero tolerance.
            assertEquals(moved[i], PreferenceManager.getDefaultSharedPreferences(app).getFloat(KEYS[i], 0), 0);
        }
        result.onBackPressed();
        assertTrue(result.isFinishing());

        GFXTool again = Robolectric.buildActivity(GFXTool.class).setup().get();
        for (int i = 0; i < 3; i++) {
            assertEquals(moved[i], ((SeekBar) again.findViewById(SLIDERS[i])).getProgress());
        }
    }

    @Test
    public void backWithUnappliedChangesWarnsOnceThenLeaves() {
        GFXTool tool = Robolectric.buildActivity(GFXTool.class).setup().get();
        drag(tool.findViewById(R.id.fps_SeekBar), 0.9f);
        // The first back only toasts not_applied; the second press is let through.
        assertBackRefusedWith(tool, R.string.not_applied);
        tool.onBackPressed();
        assertTrue(tool.isFinishing());
    }
}
