package app.ui;

import android.view.View;

import com.quameza.gfx.Izinler;

import compat.CompatAlertDialog;
import compat.CompatDialog;

/**
 * Closes only the dialog. Unlike the exit listeners, the Izinler screen stays open.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final Izinler host;
    public final CompatAlertDialog dialog;

    public DismissDialogListener(Izinler host, CompatAlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CompatDialog dialog = this.dialog;
        dialog.dismiss();
    }
}
