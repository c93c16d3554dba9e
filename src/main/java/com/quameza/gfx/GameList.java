/*
 * Grid screen whose contents are filled by a GameListLoader posted 50 ms after onCreate. The
 * loader receives this activity. addGame opens AddGame so another app can be picked.
 */
package com.quameza.gfx;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;

import com.quameza.megagfx.R;

import app.ui.BoostActivity;
import app.ui.GameListLoader;

public class GameList extends BoostActivity {

    public GridView gridView;
    /**
     * Set in onCreate to this same activity.
     */
    public GameList instance;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * onSupportNavigateUp() routes through onBackPressed so both paths behave the same.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void addGame(View view) {
        Intent intent = new Intent(getApplicationContext(), AddGame.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamelist);
        this.instance = this;
        gridView = (GridView) findViewById(R.id.gridview);
        Handler handler = new Handler();
        // gridView is bound before the post so the loader finds it assigned.
        handler.postDelayed(new GameListLoader(this), 50);
    }
}
