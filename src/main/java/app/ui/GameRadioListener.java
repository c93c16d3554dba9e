/*
 * Runs when the games-only radio button changes and keeps three things in step: the static
 * AppItem.gamesOnly flag, the stored preference, and the search hint.
 */
package app.ui;

import android.widget.CompoundButton;

import com.quameza.gfx.AddGame;
import com.quameza.megagfx.R;

/**
 * The games-only choice: stored as "onlyGames", shown in the search hint, and the list reloaded.
 */
public final class GameRadioListener implements CompoundButton.OnCheckedChangeListener {
    public final AddGame addGame;

    public GameRadioListener(AddGame addGame) {
        this.addGame = addGame;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Set before loadApps runs, so anything that reads AppItem.gamesOnly during the reload
        // sees the new choice.
        AppItem.gamesOnly = isChecked;
        addGame.prefs.edit().putBoolean("onlyGames", isChecked).apply();
        addGame.et.setHint(addGame.getString(isChecked ? R.string.search_game : R.string.search_app));
        addGame.loadApps();
    }
}
