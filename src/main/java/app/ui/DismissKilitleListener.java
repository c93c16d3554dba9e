/*
 * Click listener bound to the one dialog given at construction, so each dialog shown over a
 * Kilitle screen needs its own instance.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.quameza.gfx.Kilitle;

/**
 * Closes only the dialog. Unlike the exit listeners, the Kilitle screen stays open.
 */
public final class DismissKilitleListener implements View.OnClickListener {
    public final Kilitle host;
    public final AlertDialog dialog;

    public DismissKilitleListener(Kilitle host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
