/*
 * Lists the device's installed non-system apps for the user to pick from, optionally limited to
 * games, and filters that list by label as text is typed. loadApps builds the full list. The
 * TextWatcher builds a filtered list on each edit and falls back to loadApps when the box is
 * emptied. Both paths write to the same listView and obey the static AppItem.gamesOnly flag, which
 * onCreate restores from default preferences on Lollipop and later.
 */
package com.quameza.gfx;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.quameza.megagfx.R;

import app.ui.AppItem;
import app.ui.AppListAdapter;
import app.ui.BoostActivity;
import app.ui.ClearSearchListener;
import app.ui.GameRadioListener;
import app.ui.LoadAppsRunnable;

public class AddGame extends BoostActivity{

    public EditText et;
    public ListView listView;
    public RadioButton rb;
    public static final int DEFAULT_INDEX = 0;

       /**
        * Builds the unfiltered list from every app without FLAG_SYSTEM that passes the games-only
        * test, sorts it and shows it through a new AppListAdapter. It touches views, so it must
        * run on the UI thread after listView is assigned.
        */
       public final void loadApps(){
           BaseAdapter adapter;
           PackageManager pm=getPackageManager();
           ArrayList<AppItem> packages = new ArrayList<AppItem>();
           List<ApplicationInfo> applist=pm.getInstalledApplications(0);
           for (int i = 0, l = applist.size(); i < l; i ++) {
               // Bitwise test: any app with FLAG_SYSTEM set gives a nonzero result and is skipped.
               if ((applist.get(i).flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                   ApplicationInfo packageInfo = applist.get(i);
                   AppItem appItem = new AppItem();
                   appItem.label = packageInfo.loadLabel(getPackageManager()).toString();
                   appItem.packageName = packageInfo.packageName;
                   appItem.icon = packageInfo.loadIcon(getPackageManager());
                   // With gamesOnly false the short-circuit never calls isGamePackage, so every
                   // non-system app is kept.
                   if (!AppItem.gamesOnly || AppItem.isGamePackage(getApplicationContext(),appItem.packageName))
                       packages.add(appItem);
               }
           }
           // The order comes from AppItem's own compareTo.
           Collections.sort(packages);
           adapter = new AppListAdapter(this, packages);
           listView.setAdapter(adapter);
           adapter.notifyDataSetChanged();
           // Hides the loading spinner once a full list is shown; the filtered path never changes
           // it.
           findViewById(R.id.progressBar2).setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_game);
        et = (EditText) findViewById(R.id.editTextBox);
        RadioGroup rg = findViewById(R.id.rg);

        // The games-only toggle exists only on Lollipop and later; on older versions the group is
        // hidden and gamesOnly keeps its current static value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            // Restores the last choice, defaulting to all apps; the search hint follows it.
            AppItem.gamesOnly = pref.getBoolean("onlyGames", false);
            et.setHint(getString(AppItem.gamesOnly ? R.string.search_game : R.string.search_app));
            rb = findViewById(R.id.rb_game);
            rb.setChecked(AppItem.gamesOnly);
            rb.setOnCheckedChangeListener(new GameRadioListener(this));
        } else rg.setVisibility(View.GONE);

        //Inner TextWatcher doing the search filtering.
        et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //rebuild the list of installed apps, keeping only those whose label contains the typed text
                BaseAdapter adapter;
                // Non-empty text triggers a fresh scan of installed apps rather than a narrowing
                // of the shown list, so each keystroke repeats the label and icon loading.
                if ((s.length() > 0)) {
                    PackageManager pm = getPackageManager();
                    ArrayList<AppItem> packages = new ArrayList<AppItem>();
                    List<ApplicationInfo> applist = pm.getInstalledApplications(0);
                    for (int i = 0, l = applist.size(); i < l; i++) {
                        if ((applist.get(i).flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                            ApplicationInfo packageInfo = applist.get(i);
                            AppItem appItem = new AppItem();
                            appItem.label = packageInfo.loadLabel(getPackageManager()).toString();
                            appItem.packageName = packageInfo.packageName;
                            appItem.icon = packageInfo.loadIcon(getPackageManager());

                            // Case-insensitive substring match on the label; for example, typing
                            // "CRA" keeps an app labelled "Minecraft". Matches must also pass the
                            // same games-only test as loadApps.
                            if ((packageInfo.loadLabel(getPackageManager()).toString().toLowerCase().contains(s.toString().toLowerCase()))&&(!AppItem.gamesOnly || AppItem.isGamePackage(getApplicationContext(), appItem.packageName)))
                                packages.add(appItem);
                        }
                    }
                    Collections.sort(packages);
                    adapter = new AppListAdapter(AddGame.this, packages);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                // Emptying the box restores the unfiltered list instead of leaving the last
                // filtered one.
                if (s.length() == 0) {
                    loadApps();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ImageButton clear = (ImageButton) findViewById(R.id.delete);
        clear.setOnClickListener(new ClearSearchListener(this));

        // Both loadApps and the watcher dereference listView, and it is assigned only here.
        listView=(ListView)findViewById(R.id.appListView);

        Handler handler = new Handler();

        // Defers work by 50 ms through a main-thread Handler so the layout is drawn first; the
        // posted runnable gets this activity.
        handler.postDelayed(new LoadAppsRunnable(this), 50);
    }
}
