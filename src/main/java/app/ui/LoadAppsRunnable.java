/*
 * Wraps AddGame.loadApps in a Runnable so the reload can be handed to whatever runs it later.
 */
package app.ui;

import com.quameza.gfx.AddGame;

public final class LoadAppsRunnable implements Runnable {
    public final AddGame addGame;

    public LoadAppsRunnable(AddGame addGame) {
        this.addGame = addGame;
    }

    @Override
    public final void run() {
        addGame.loadApps();
    }
}
