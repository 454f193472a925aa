/*
 * Shows three grids of downloadable content (maps, addons and skins) behind a bottom navigation
 * bar that switches between them and records the matching kind in downloadType. Maps and addons
 * come from config, and skins are read once from a SkinStore during onCreate. A tap on any grid
 * item first stores the item in selectedMap or selectedSkin. It then either goes through
 * showInterstitialOrProceed or calls proceedToNext directly, which serializes the stored item with
 * Gson and opens the download or skin detail screen. These fields carry state from the tap,
 * through the optional interstitial, to the final launch.
 */
package com.lannoren.magic.blocks.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.lannoren.magic.blocks.R;
import com.lannoren.magic.blocks.entidad.DownloadEnum;
import com.lannoren.magic.blocks.entidad.MapEntidad;
import com.lannoren.magic.blocks.entidad.SkinEntidad;

import core.data.app.catalog.adapter.MapAdapter;
import core.data.app.catalog.adapter.SkinAdapter;
import core.data.app.catalog.storage.SkinStore;

import java.util.Collections;
import java.util.List;

public class ListMapsActivity extends BaseActivity {

    private RecyclerView skinsList, mapsList, addonsList;
    private List<SkinEntidad> skins;
    private List<MapEntidad> maps, addons;
    private SkinEntidad selectedSkin;
    private MapEntidad selectedMap;
    /**
     * Starts as MAP, so a tap before any tab is chosen follows the map branch of proceedToNext.
     */
    private DownloadEnum downloadType = DownloadEnum.MAP;
    private TextView moreAppsText, howToText;
    private boolean mapsTabSelected;

    /**
     * Returning true marks the tapped item as selected in the bar. Returning false for an
     * unrecognized id leaves the current selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // downloadType picks the branch in proceedToNext, so each tab sets it together with
            // its list's visibility. Exactly one list is left visible.
            switch (item.getItemId()) {
                case R.id.navigation_maps:
                    downloadType = DownloadEnum.MAP;
                    mapsTabSelected = false;
                    mapsList.setVisibility(View.VISIBLE);
                    skinsList.setVisibility(View.GONE);
                    addonsList.setVisibility(View.GONE);
                    return true;
                case R.id.navigation_mods:
                    downloadType = DownloadEnum.ADDON;
                    addonsList.setVisibility(View.VISIBLE);
                    mapsList.setVisibility(View.GONE);
                    skinsList.setVisibility(View.GONE);
                    return true;
                case R.id.navigation_skins:
                    downloadType = DownloadEnum.SKIN;
                    mapsList.setVisibility(View.GONE);
                    skinsList.setVisibility(View.VISIBLE);
                    addonsList.setVisibility(View.GONE);
                    return true;
                case R.id.navigation_more:
                    String devName;
                    try {
                        devName = getString(R.string.developer_name);
                    } catch (Exception ex) {
                        devName = getString(R.string.developer_name);
                    }
                    // The market: URI targets an installed store app. If no app handles that
                    // scheme, startActivity throws ActivityNotFoundException, and the same
                    // developer page is opened as an https URL instead.
                    try {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://dev?id="
                                        + devName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id="
                                        + devName)));
                    }
                    return true;
            }
            return false;
        }

    };

    /**
     * Looks up the RecyclerView by id, so it relies on onCreate having already set the activity
     * layout.
     */
    private void setupAddons() {
        addonsList = findViewById(R.id.recyclerViewAddons);

        // Portrait gets 2 columns and any other orientation 4. For example, 10 addons fill 5 rows
        // in portrait, and 3 rows (4 + 4 + 2) otherwise.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            addonsList.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            addonsList.setLayoutManager(new GridLayoutManager(this, 4));
        }


        addonsList.setNestedScrollingEnabled(false);

        // The adapter and the click handler share this same list, so an adapter position indexes
        // straight into addons.
        addons = config.getAddons();

        MapAdapter listAdapter = new MapAdapter(addons, this);
        listAdapter.initialize();
        listAdapter.setOnItemClickListener(new MapAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // selectedMap is set before the permission check because proceedToNext reads the
                // field, not the clicked item.
                selectedMap = addons.get(position);

                // When isAdReady() is true, showInterstitialOrProceed() takes over; otherwise the
                // download screen opens at once through proceedToNext().
                if (isAdReady()) {
                    showInterstitialOrProceed();
                } else {
                    proceedToNext();
                }

            }
        });

        addonsList.setAdapter(listAdapter);
    }

    private void setupMaps() {

        mapsList = findViewById(R.id.recyclerViewMaps);

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mapsList.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            mapsList.setLayoutManager(new GridLayoutManager(this, 4));
        }


        mapsList.setNestedScrollingEnabled(false);

        // As with addons, the list given to the adapter is the one the click handler indexes by
        // position.
        maps = config.getMaps();

        MapAdapter listAdapter = new MapAdapter(maps, this);
        listAdapter.initialize();
        listAdapter.setOnItemClickListener(new MapAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Maps and addons both fill selectedMap. Only downloadType tells proceedToNext
                // which kind it is.
                selectedMap = maps.get(position);

                if (isAdReady()) {
                    showInterstitialOrProceed();
                } else {
                    proceedToNext();
                }
            }
        });

        mapsList.setAdapter(listAdapter);
    }

    private void setupSkins() {

        // The store is created, opened, read and closed in that order, and getSkins is called only
        // while it is open.
        SkinStore skinStore = new SkinStore(this);
        skinStore.create();
        skinStore.open();

        skins = skinStore.getSkins();
        skinStore.close();

        // Reverses the list in place before the adapter receives it, so the adapter and the click
        // handler see the same order. For example, stored [A, B, C] is shown as [C, B, A], and
        // tapping position 0 selects C.
        Collections.reverse(skins);

        // moreAppsText and howToText must already be found by onCreate before this method runs, or
        // these calls would fail on null.
        moreAppsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String devName;
                try {
                    devName = getString(R.string.developer_name);
                } catch (Exception ex) {
                    devName = getString(R.string.developer_name);
                }
                try {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://dev?id="
                                    + devName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id="
                                    + devName)));
                }

            }
        });

        howToText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap launches IntroActivity through showIntroIfFirstStart.
                showIntroIfFirstStart();
            }
        });

        skinsList = findViewById(R.id.recyclerViewSkins);
        // A fixed size tells RecyclerView that adapter changes do not alter its own dimensions.
        // The cache of 20 keeps that many scrolled-off item views bound, so scrolling back to them
        // does not rebind them.
        skinsList.setHasFixedSize(true);
        skinsList.setNestedScrollingEnabled(false);
        skinsList.setItemViewCacheSize(20);
        skinsList.setDrawingCacheEnabled(true);
        skinsList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            skinsList.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            skinsList.setLayoutManager(new GridLayoutManager(this, 4));
        }

        // Any exception while building the skin adapter is only printed. The skins grid then has
        // no adapter and shows nothing, while the maps and addons grids still work.
        try {
            SkinAdapter listAdapter = new SkinAdapter(skins, this);
            listAdapter.initialize();
            listAdapter.setOnItemClickListener(new SkinAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    selectSkin(skins.get(position));
                }

                @Override
                public void onItemSecondaryClick(int position, View v) {
                }

            });

            skinsList.setAdapter(listAdapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts IntroActivity from a worker thread and then stores firstStart as false in the default
     * shared preferences.
     */
    private void showIntroIfFirstStart() {

        Thread secondThread = new Thread(new Runnable() {
            public void run() {
                final SharedPreferences prefs;
                final String WELCOME = "firstStart";

                prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                prefs.getBoolean(WELCOME, true);

                final Intent welcome = new Intent(ListMapsActivity.this,
                        IntroActivity.class);

                // The launch is posted to the UI thread, and the preference edit below continues
                // on the worker thread without waiting for it.
                runOnUiThread(new Runnable() {
                    public void run() {
                        startActivity(welcome);
                    }
                });

                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(WELCOME, false);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so this thread does not block on storage.
                editor.apply();
            }
        });
        secondThread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the layout's views already exist while
        // the base class's onCreate runs.
        setContentView(R.layout.activity_list_maps);

        super.onCreate(savedInstanceState);
        // Found here because setupSkins attaches click listeners to both views.
        moreAppsText = findViewById(R.id.textViewMoreApps);
        howToText = findViewById(R.id.textViewHowTo);

        RelativeLayout applicationLayout = findViewById(R.id.layoutContent);
        BottomNavigationView navigation = findViewById(R.id.navigation);

        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // All three grids are built before any tab can be tapped, because the navigation listener
        // changes the visibility of every list field.
        setupMaps();
        setupSkins();
        setupAddons();

        // Any exception from startBannerDelayTask is only logged, so the screen still opens.
        try {
            startBannerDelayTask();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Acts on downloadType, selectedMap and selectedSkin as they were left by the last tab change
     * and the last tap.
     */
    @Override
    protected void proceedToNext() {
        // Each branch turns the selected item into a string with toJson(...) and passes it as an
        // extra, together with configJson.
        Gson gson = new Gson();
        String json;
        Intent downloadScreen;
        switch (downloadType) {
            // MAP opens MapDownloadActivity, with the map under the key map_to_download and the
            // configuration under configuration_app.
            case MAP:

                json = gson.toJson(selectedMap);
                downloadScreen = new Intent(getApplicationContext(), MapDownloadActivity.class);
                downloadScreen.putExtra("configuration_app", configJson);
                downloadScreen.putExtra("map_to_download", json);

                startActivity(downloadScreen);
                break;
            // Skins go to SkinDetailActivity instead, under the key skin.
            case SKIN:
                downloadScreen = new Intent(getApplicationContext(), SkinDetailActivity.class);

                String skinJson = gson.toJson(selectedSkin);
                downloadScreen.putExtra("skin", skinJson);
                downloadScreen.putExtra("configuration_app", configJson);

                startActivity(downloadScreen);
                break;
            // ADDON builds exactly the same intent as MAP; only the list the selected item came
            // from differs.
            case ADDON:
                json = gson.toJson(selectedMap);
                downloadScreen = new Intent(getApplicationContext(), MapDownloadActivity.class);
                downloadScreen.putExtra("configuration_app", configJson);
                downloadScreen.putExtra("map_to_download", json);

                startActivity(downloadScreen);
                break;

        }
    }

    /**
     * The parameter shadows the field. The field must be set before proceedToNext, which reads
     * this.selectedSkin.
     */
    private void selectSkin(SkinEntidad selectedSkin) {

        this.selectedSkin = selectedSkin;

        // Same choice as the map and addon taps: with an ad ready, showInterstitialOrProceed takes
        // over; otherwise the skin detail screen opens at once.
        if (isAdReady()) {
            showInterstitialOrProceed();
        } else {
            proceedToNext();
        }
    }
}
