/*
 * Posted after the Game Booster delay. It replaces the status text with the game-boosted message,
 * ends the run through finishBoost, shows the done button and sets BoostFlags.enabled.
 */
package app.ui;

import android.view.View;

import com.quameza.megagfx.R;

public final class GameBoostedTask implements Runnable {
    public final BoostActivity host;

    public GameBoostedTask(BoostActivity host) {
        this.host = host;
    }

    @Override
    public final void run() {
        BoostActivity activity = this.host;
        activity.statusText.setText("");
        activity.statusText.setText(R.string.game_boosted);
        activity.finishBoost();
        activity.doneButton.setVisibility(View.VISIBLE);

        BoostFlags.enabled = true;
    }
}
