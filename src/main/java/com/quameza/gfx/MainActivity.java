/*
 * Home screen whose openTool handler starts one of four tool screens, chosen by the id of the
 * clicked view.
 */
package com.quameza.gfx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quameza.gfx.Activities.UltraBooster;
import com.quameza.megagfx.R;

/**
 * Main screen: one button for each tool.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void openTool(View view) {
        // The clicked view's id picks the screen. A view whose id matches no case starts nothing.
        // Switching on R.id values requires them to be compile-time constants.
        switch (view.getId()) {
            case R.id.booster:
                startActivity(new Intent(this, Booster.class));
                break;
            case R.id.gameList:
                startActivity(new Intent(this, GameList.class));
                break;
            case R.id.gfxTool:
                startActivity(new Intent(this, GFXTool.class));
                break;
            case R.id.ultra:
                startActivity(new Intent(this, UltraBooster.class));
                break;
        }
    }
}
