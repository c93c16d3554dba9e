/*
 * Fills the GameList grid with a GameAdapter over the items from AppItem.loadAll, and does nothing
 * when the list's instance field is null. An exception from loading is printed, and the grid keeps
 * whatever adapter it had.
 */
package app.ui;

import android.widget.BaseAdapter;

import com.quameza.gfx.GameList;

import java.util.List;

public final class GameListLoader implements Runnable {
    public final GameList gameList;

    public GameListLoader(GameList gameList) {
        this.gameList = gameList;
    }

    @Override
    public final void run() {
        GameList self = this.gameList;
        GameList instance = self.instance;
        if (instance != null) {
            try {
                List<AppItem> gameItems = AppItem.loadAll(instance);
                BaseAdapter gridAdapter = new GameAdapter(self.instance, gameItems);
                self.gridView.setAdapter(gridAdapter);
                gridAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
