/*
 * Adapts a list of AppItem entries to rows that show each app's icon and label and a switch. The
 * switch's checked state is read from default SharedPreferences, keyed by the package name.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.quameza.megagfx.R;

import java.util.List;

public class AppListAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public final SharedPreferences prefs;
    public final List<AppItem> items;

    public AppListAdapter(Context context, List<AppItem> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int id) {
        return items.get(id);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int id, View view, ViewGroup parent) {
        // Only a null view is inflated and recycled rows are reused as they are, so every widget
        // below must be set again for the new item.
        if (view == null) {
            view = inflater.inflate(R.layout.app_list_item, parent, false);
        }
        final AppItem item = items.get(id);
        TextView appName = view.findViewById(R.id.appName);
        ImageView appLogo = view.findViewById(R.id.app_icon);

        SwitchCompat appSwitch = view.findViewById(R.id.switch2);
        appLogo.setImageDrawable(item.icon);
        appName.setText(item.label);

        // The listener is replaced before setChecked, so when a recycled switch changes state the
        // change goes to this item's listener, not the previous item's. A missing key reads as
        // false.
        appSwitch.setOnCheckedChangeListener(new AppToggleListener(this, item));
        appSwitch.setChecked(prefs.getBoolean(item.packageName, false));

        return view;
    }
}
