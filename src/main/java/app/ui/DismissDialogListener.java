/*
 * Click listener that dismisses the AlertDialog passed in with its Izinler host when the view it
 * is attached to is clicked.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.quameza.gfx.Izinler;

public final class DismissDialogListener implements View.OnClickListener {
    public final Izinler host;
    public final AlertDialog dialog;

    public DismissDialogListener(Izinler host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
