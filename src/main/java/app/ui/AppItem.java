/*
 * Models one installed app for the app lists and loads the apps the user switched on. loadAll
 * walks every installed application and keeps those whose package name maps to true in the default
 * preferences. It loads each kept app's label and icon, then sorts the list through compareTo.
 * isGamePackage asks the package manager for the game category on newer systems and for the older
 * game flag bit otherwise.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One installed app: its label, package name and icon. Items sort by label.
 */
public class AppItem implements Comparable<AppItem> {
    // Whether AddGame lists only games; shared by every screen.
    public static boolean gamesOnly;
    public String label;
    public String packageName;
    public Drawable icon;

    @Override
    public int compareTo(AppItem other) {
        // Case is ignored, so "alpha Chess" sorts before "Zeta Racer" even though plain string
        // order puts uppercase first. Both labels must be non-null.
        return label.compareToIgnoreCase(other.label);
    }

    /**
     * Whether the system marks the app as a game. A package that is not installed is not one.
     */
    @SuppressWarnings("deprecation")
    public static boolean isGamePackage(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            // From Android O the category field carries the game marking; older releases only
            // offer the flag bit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return info.category == ApplicationInfo.CATEGORY_GAME;
            }
            return (info.flags & ApplicationInfo.FLAG_IS_GAME) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The installed apps whose switch is on in AddGame, keyed by package name in the default
     * preferences, sorted.
     */
    public static List<AppItem> loadAll(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        PackageManager pm = context.getPackageManager();
        List<AppItem> items = new ArrayList<AppItem>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // A package with no stored key reads as false, so an app never switched on stays out
            // of the list.
            if (prefs.getBoolean(info.packageName, false)) {
                AppItem item = new AppItem();
                item.label = info.loadLabel(pm).toString();
                item.packageName = info.packageName;
                item.icon = info.loadIcon(pm);
                items.add(item);
            }
        }
        Collections.sort(items);
        return items;
    }
}
