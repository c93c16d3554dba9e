/*
 * Gates entry on storage permission: once WRITE_EXTERNAL_STORAGE is granted, it opens SplashScreen
 * and finishes itself. onCreate requests read and write access when it isn't granted. onResume
 * checks again, so a grant made in the permission prompt, or in the settings page ayarlar opens,
 * is caught on return. iziniste2 repeats the request from a button, and Back asks for confirmation
 * instead of leaving.
 */
package com.quameza.gfx;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.quameza.megagfx.R;

import app.ui.DismissDialogListener;
import app.ui.ExitIzinlerListener;

public class Izinler extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    @Override
    public void onBackPressed() {
        // The exit dialog is built with its button listeners left null; they are attached after
        // show().
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.exiting)
                .setMessage(R.string.wantto_leave)
                .setPositiveButton(R.string.yes, null)
                .setNegativeButton(R.string.no, null)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        dialog.show();

        // Cancelable is set true before show and false after it; the later call wins, so Back and
        // outside touches stop closing the dialog.
        dialog.setCancelable(false);
        // getButton returns null before show. Setting a button's own click listener replaces the
        // dialog's default close-on-click, so each listener decides what happens; the negative one
        // is handed the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ExitIzinlerListener(this));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DismissDialogListener(this, dialog));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.izinler);
        // checkCallingOrSelfPermission checks this app itself here, because no incoming IPC call
        // is being handled.
        if((checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)){
            Intent intent = new Intent(getApplicationContext(), SplashScreen.class);
            startActivity(intent);
            finish();
        }else{
            // The result is acted on by onResume's check, which runs again when the permission
            // prompt closes.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", Manifest.permission.READ_EXTERNAL_STORAGE},1);
        }
    }
    public void ayarlar(View view) {
        Intent intent = new Intent();
        // Opens this app's page in system settings, where storage access can be granted by hand.
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }
    @Override
    public void onResume() {
        super.onResume();
        if((checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)){
            Intent intent = new Intent(getApplicationContext(), SplashScreen.class);
            startActivity(intent);
            finish();
        }
    }
    public void iziniste2(View view) {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", Manifest.permission.READ_EXTERNAL_STORAGE},1);
    }
}
