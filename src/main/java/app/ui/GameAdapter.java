/*
 * Fills the game grid from the AppItem list kept by AppListAdapter and reuses recycled cells. Each
 * cell's click starts BoostGameResult with the package name and label as extras, which that screen
 * reads to show and boost the game.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameza.gfx.BoostGameResult;
import com.quameza.gfx.GameList;
import com.quameza.megagfx.R;

import java.util.List;

/**
 * The game grid's cells, icon and label. A tap boosts that game in BoostGameResult.
 */
public class GameAdapter extends AppListAdapter {
    public final GameList gameList;

    public GameAdapter(GameList gameList, List<AppItem> items) {
        super(gameList, items);
        this.gameList = gameList;
    }

    @Override
    public View getView(int id, View view, ViewGroup parent) {
        // Inflates only when the grid offers no recycled cell; a reused cell is refilled below, so
        // its icon, label and click action are all replaced.
        if (view == null) {
            view = inflater.inflate(R.layout.game_item, parent, false);
        }
        final AppItem item = items.get(id);
        ((ImageView) view.findViewById(R.id.game_icon)).setImageDrawable(item.icon);
        ((TextView) view.findViewById(R.id.game_name)).setText(item.label);
        // The listener is set again on every bind, because otherwise a recycled cell would keep
        // launching the game it showed before.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(gameList, BoostGameResult.class);
            intent.putExtra("packageName", item.packageName);
            intent.putExtra("appName", item.label);
            gameList.startActivity(intent);
        });
        return view;
    }
}
