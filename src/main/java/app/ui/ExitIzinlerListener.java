/*
 * Click listener that finishes the Izinler activity and then calls System.exit(1), ending the
 * whole process with status 1.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.quameza.gfx.Izinler;

public final class ExitIzinlerListener implements View.OnClickListener {
    public final Izinler host;

    public ExitIzinlerListener(Izinler host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.host;
        activity.finish();
        System.exit(0x1);
    }
}
