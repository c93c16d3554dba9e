/*
 * Robolectric tests for choosing games in AddGame, listing them in GameList, and boosting and
 * launching one from BoostGameResult. Each test starts with four fake packages: two user games,
 * one non-game and a system game. Each gets a ColorDrawable icon coloured by its label's hash, so
 * the icon a screen shows can be matched to its app. The tests drive the switches, radio button
 * and search field and read adapters back as label lists.
 */
package com.quameza.gfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.quameza.megagfx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.AppItem;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * Already in compareTo order, since case is ignored and "alpha" comes before "Zeta".
     */
    private static final List<String> GAMES = Arrays.asList("alpha Chess", "Zeta Racer");
    private final Application app = RuntimeEnvironment.getApplication();

    private void install(String packageName, String label, int category, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.category = category;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(label.hashCode()));
    }

    @Before
    public void installApps() {
        install("com.example.zeta", "Zeta Racer", ApplicationInfo.CATEGORY_GAME, 0);
        install("com.example.alpha", "alpha Chess", ApplicationInfo.CATEGORY_GAME, 0);
        install("com.example.notes", "Notes", ApplicationInfo.CATEGORY_UNDEFINED, 0);
        // FLAG_SYSTEM marks a bundled app; the first test's expected list shows it is left out
        // even though its category is game.
        install("com.example.system", "Bundled Game", ApplicationInfo.CATEGORY_GAME, ApplicationInfo.FLAG_SYSTEM);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<String> labels(Adapter adapter) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            labels.add(((AppItem) adapter.getItem(i)).label);
        }
        return labels;
    }

    private AddGame openAddGame() {
        AddGame addGame = Robolectric.buildActivity(AddGame.class).setup().get();
        // Gives the app list 50 ms of virtual time to load before the tests read it.
        idle(50);
        return addGame;
    }

    @Test
    public void markedGamesAreListedAndBoostedAndLaunched() {
        AddGame addGame = openAddGame();
        // This app itself is a user app too.
        assertEquals(Arrays.asList("alpha Chess", "Mega GFX", "Notes", "Zeta Racer"), labels(addGame.listView.getAdapter()));
        Adapter apps = addGame.listView.getAdapter();
        for (int i = 0; i < apps.getCount(); i++) {
            // Each row is built through getView so that its switch listener is attached; checking
            // the switch stores the choice under the app's package name.
            View row = apps.getView(i, null, addGame.listView);
            CompoundButton game = row.findViewById(R.id.switch2);
            // Only the two game labels get true; every other row is written false.
            game.setChecked(GAMES.contains(((AppItem) apps.getItem(i)).label));
        }

        GameList gameList = Robolectric.buildActivity(GameList.class).setup().get();
        idle(50);
        AdapterView<?> grid = gameList.gridView;
        // GameList shows exactly the switched-on apps, sorted by label.
        assertEquals(GAMES, labels(grid.getAdapter()));
        // Position 1 is "Zeta Racer", so the click should start a boost for com.example.zeta.
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent boost = shadowOf(gameList).getNextStartedActivity();
        assertEquals(BoostGameResult.class.getName(), boost.getComponent().getClassName());

        BoostGameResult result = Robolectric.buildActivity(BoostGameResult.class, boost).setup().get();
        assertEquals("Zeta Racer", result.title.getText().toString());
        // The colour equals the one set at install, which shows the icon was loaded for the right
        // package.
        assertEquals("Zeta Racer".hashCode(), ((ColorDrawable) result.avatar.getDrawable()).getColor());
        // 100 ms plus 1000 ms of virtual time lets the boost finish and show the done button.
        idle(100 + 1000);
        assertEquals(app.getString(R.string.game_boosted), result.statusText.getText().toString());
        assertEquals(View.VISIBLE, result.doneButton.getVisibility());

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.zeta");
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.zeta";
        launcher.activityInfo.name = "com.example.zeta.Main";
        // Registers a launcher activity for the game's package so the done button can resolve the
        // game and start it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launch, launcher);
        result.doneButton.performClick();
        assertEquals("com.example.zeta", shadowOf(result).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void gamesOnlyStaysChosenAndTheSearchNarrowsAndClears() {
        AddGame addGame = openAddGame();
        // Checking the radio runs GameRadioListener: the hint changes and the list shrinks to the
        // two user games, with the system game still excluded.
        addGame.rb.setChecked(true);
        assertEquals(app.getString(R.string.search_game), addGame.et.getHint().toString());
        assertEquals(GAMES, labels(addGame.listView.getAdapter()));

        // A fresh AddGame reads the stored onlyGames value, so its radio comes up checked.
        AddGame again = openAddGame();
        assertTrue(again.rb.isChecked());
        EditText search = again.et;
        // The search ignores case: "ZET" matches only "Zeta Racer".
        search.setText("ZET");
        assertEquals(Arrays.asList("Zeta Racer"), labels(again.listView.getAdapter()));
        again.findViewById(R.id.delete).performClick();
        assertEquals("", search.getText().toString());
        assertEquals(GAMES, labels(again.listView.getAdapter()));
    }

    @Test
    public void aGameThatIsNotInstalledKeepsTheTitleAndStillBoosts() {
        // com.example.gone is never installed, so BoostGameResult finds no label or icon for it.
        Intent boost = new Intent(app, BoostGameResult.class)
                .putExtra("packageName", "com.example.gone").putExtra("appName", "Gone");
        BoostGameResult result = Robolectric.buildActivity(BoostGameResult.class, boost).setup().get();
        // With no installed app, the default title stays in place instead of the appName extra.
        assertEquals(app.getString(R.string.title_game_booster), ((TextView) result.findViewById(R.id.appName)).getText().toString());
        idle(100 + 1000);
        assertEquals(View.VISIBLE, result.doneButton.getVisibility());
    }
}
