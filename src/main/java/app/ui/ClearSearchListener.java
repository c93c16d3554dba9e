/*
 * Holds the AddGame screen and, on click, only sets its search field to empty text; no reload is
 * started from here directly.
 */
package app.ui;

import android.view.View;

import com.quameza.gfx.AddGame;

/**
 * Empties the search box; its watcher then reloads the whole list.
 */
public final class ClearSearchListener implements View.OnClickListener {
    public final AddGame addGame;

    public ClearSearchListener(AddGame addGame) {
        this.addGame = addGame;
    }

    @Override
    public final void onClick(View v) {
        addGame.et.setText("");
    }
}
