/*
 * Screen whose button12 opens this app's store listing. It tries the market: scheme first and, if
 * nothing handles it, falls back to the web listing when some app can open that. Back builds an
 * exit dialog like the one in Izinler and wires its buttons to the Kilitle listeners.
 */
package com.quameza.gfx;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.quameza.megagfx.R;

import app.ui.DismissKilitleListener;
import app.ui.ExitKilitleListener;

public class Kilitle extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreate to this activity and used as the Context for the store intents.
     */
    public Context my;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Builds the same dialog as Izinler. Listeners are attached only after show(), when
        // getButton returns the buttons.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Exiting")
                .setMessage("Want to exit")
                .setPositiveButton(R.string.yes, null)
                .setNegativeButton(R.string.no, null)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        dialog.show();

        // Turning cancelable off after show makes Back and outside touches leave the dialog open.
        dialog.setCancelable(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ExitKilitleListener(this));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DismissKilitleListener(this, dialog));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        my = this;
        setContentView(R.layout.kilitle);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button12:
                try {
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // market: URIs, which moves control to the web fallback.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + my.getPackageName()));
                    my.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=" + my.getPackageName()));

                    // resolveActivity returns null when no app can open the web address, and the
                    // click then does nothing instead of throwing.
                    if (intent.resolveActivity(my.getPackageManager()) != null) {
                        my.startActivity(intent);
                    }
                } break;
        }
    }
}
