/*
 * Saves a row's switch state to the adapter's preferences, keyed by the app's package name, which
 * is the same key AppItem.loadAll reads to choose the game list's apps.
 */
package app.ui;

import android.widget.CompoundButton;

/**
 * Stores a row's switch state under its app's package name.
 */
public final class AppToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AppListAdapter adapter;
    public final AppItem item;

    public AppToggleListener(AppListAdapter adapter, AppItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        adapter.prefs.edit().putBoolean(item.packageName, isChecked).apply();
    }
}
