/*
 * Posted after the Gfx Result delay. It shows the completed message, ends the run through
 * finishBoost, then saves the activity's resValue, fpsValue and grpValue to default preferences
 * under keys of the same names.
 */
package app.ui;

import android.content.SharedPreferences;

import com.quameza.megagfx.R;

public final class SaveGfxSettingsTask implements Runnable {
    public final BoostActivity host;

    public SaveGfxSettingsTask(BoostActivity host) {
        this.host = host;
    }

    @Override
    public final void run() {
        BoostActivity activity = this.host;
        activity.statusText.setText("");
        activity.statusText.setText(R.string.completed);
        activity.finishBoost();
        float resolution = activity.resValue;
        // Each value goes through its own editor and apply, so the three writes are queued
        // separately and asynchronously; getFloatPref reads them back with a default of 50.
        SharedPreferences.Editor resEditor = activity.prefs.edit();
        resEditor.putFloat("resValue", resolution);
        resEditor.apply();
        float fpsState = activity.fpsValue;
        SharedPreferences.Editor fpsEditor = activity.prefs.edit();
        fpsEditor.putFloat("fpsValue", fpsState);
        fpsEditor.apply();
        float graphicsMode = activity.grpValue;
        SharedPreferences.Editor grpEditor = activity.prefs.edit();
        grpEditor.putFloat("grpValue", graphicsMode);
        grpEditor.apply();
    }
}
