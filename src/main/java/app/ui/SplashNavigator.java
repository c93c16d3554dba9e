/*
 * Leaves the splash screen. When installedFromStore is true it opens MainActivity and finishes the
 * splash; otherwise it opens Kilitle and leaves the splash on the back stack.
 */
package app.ui;

import android.content.Intent;

import com.quameza.gfx.Kilitle;
import com.quameza.gfx.MainActivity;
import com.quameza.gfx.SplashScreen;

public final class SplashNavigator implements Runnable {
    public final SplashScreen splash;

    public SplashNavigator(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        SplashScreen s = this.splash;
        if (s.installedFromStore) {
            s.startActivity(new Intent(s.context, MainActivity.class));
            s.finish();
        } else {
            s.startActivity(new Intent(s.context, Kilitle.class));
        }
    }
}
