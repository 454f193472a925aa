/*
 * Launch screen that downloads the app's settings, then after a short pause shows a ready
 * interstitial or moves on to ListMapsActivity, optionally through a cross-promotion dialog first.
 * onCreate sets the layout before super.onCreate, initializes mobile ads, builds repoUrl and
 * starts ConfigLoadTask when b_2.a returns true, or else shows a Retry snackbar. The task's
 * onPostExecute reloads interstitials and, 3.5 seconds later, either shows an ad or calls
 * proceedToNext. crossPromoPending makes proceedToNext open the promotion dialog before the list.
 */
package com.lannoren.magic.blocks.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import c.d.a.a.c.a_2;
import c.d.a.a.c.b_2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannoren.magic.blocks.R;
import com.lannoren.magic.blocks.entidad.ConfigEntidad;
import com.squareup.picasso.Picasso;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import java.lang.reflect.Type;

public class SplashActivity extends BaseActivity {

    /**
     * Kept so the snackbar's Retry can run ConfigLoadTask again with the same URL.
     */
    String repoUrl;
    /**
     * Set on the main thread after a download that names a cross-promotion package; either dialog
     * button clears it.
     */
    private boolean crossPromoPending = false;


    private void showInternetRequiredSnackbar() {
        Snackbar snackbar = Snackbar
                .make(findViewById(R.id.coordinatorLayout), getString(R.string.internet_required),
                        Snackbar.LENGTH_INDEFINITE);

        // Retry runs the download again when b_2.a returns true, and otherwise shows the snackbar
        // again, so the user can retry until it works.
        snackbar.setAction(getString(R.string.retry), view -> {
            if (b_2.a(getApplicationContext())) {
                new ConfigLoadTask().execute(repoUrl);
            } else {
                showInternetRequiredSnackbar();
            }
        });

        snackbar.show();
    }

    private void openListMaps() {
        Intent intent = new Intent(getApplicationContext(), ListMapsActivity.class);
        // Passes the raw JSON under configuration_app, the extra that BaseActivity.onCreate
        // parses.
        intent.putExtra("configuration_app", configJson);
        startActivity(intent);
    }

    @Override
    protected void proceedToNext() {
        if (crossPromoPending) {
            showCrossPromoDialog();
        } else {
            openListMaps();
        }
    }

    public void showCrossPromoDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_cross);

        TextView titleView = dialog.findViewById(R.id.tvCrossInAppTitle);
        titleView.setTypeface(fontTypeface);

        TextView descView = dialog.findViewById(R.id.tvCrossInAppDesc);
        ImageView imageView = dialog.findViewById(R.id.ivCrossInApp);
        Button yesButton = dialog.findViewById(R.id.btn_yes);
        Button noButton = dialog.findViewById(R.id.btn_no);

        titleView.setText(config.getCrossTitulo());
        descView.setText(config.getCrossDescripcion());
        Picasso.with(getApplicationContext()).load(config.getCrossImagen()).into(imageView);

        // The yes button opens the store but leaves the dialog open; only the no button moves on
        // to the list.
        yesButton.setOnClickListener(v -> {
            try {
                Uri uri = Uri.parse("market://details?id=" + config.getCrossPaquete());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                // No market app: fall back to the web store page
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + config.getCrossPaquete());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
            crossPromoPending = false;
        });

        noButton.setOnClickListener(v -> {
            // The flag is cleared before proceedToNext so that call opens ListMapsActivity instead
            // of showing this dialog again.
            crossPromoPending = false;
            proceedToNext();
            dialog.dismiss();
        });

        dialog.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view must exist before super.onCreate, where BaseActivity looks up the
        // banner container.
        setContentView(R.layout.activity_splash);
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // repoUrl is built from two string resources through a_2; any exception in this block
            // is swallowed, so the screen stays idle.
            repoUrl = new a_2(getString(R.string.adsKey)).b(getString(R.string.repoHome));

            if (b_2.a(getApplicationContext())) {
                new ConfigLoadTask().execute(repoUrl);
            } else {
                showInternetRequiredSnackbar();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The empty menu means the rate and share items from BaseActivity never appear on this
        // screen.
        getMenuInflater().inflate(R.menu.menu_action_bar_empty, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    class ConfigLoadTask extends AsyncTask<String, String, ConfigEntidad> {

        @Override
        protected ConfigEntidad doInBackground(String... params) {
            try {
                // Waits up to 8 s; ignoreContentType lets non-HTML responses through. The page
                // text is split on the marker and the second piece is parsed, so for text
                // "x#BEDROCKS#{...}" the JSON is "{...}"; a missing marker throws and the task
                // returns null.
                Connection connection = Jsoup.connect(params[0]);
                connection.ignoreContentType(true);
                connection.timeout(8000);
                String resultado = connection.get().text().split("#BEDROCKS#")[1];
                Type collectionType = new TypeToken<ConfigEntidad>() {
                }.getType();
                Gson gson = new Gson();
                // Both fields are written on the background thread; after a failure they keep
                // their earlier values.
                configJson = resultado;
                config = gson.fromJson(resultado, collectionType);
                return config;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ConfigEntidad resultado) {
            super.onPostExecute(resultado);
            // Interstitials are requested again now that config may hold the downloaded ad ids. On
            // a null result they use whatever config already held, and the snackbar offers Retry.
            loadInterstitials();

            if (resultado != null) {

                // A non-empty cross package means the promotion dialog follows the ad or comes in
                // its place.
                if (resultado.getCrossPaquete() != null && resultado.getCrossPaquete().length() > 0) {

                    // Waits 3.5 s off the main thread before choosing between an ad and proceeding
                    // directly.
                    new Thread(() -> {
                        try {
                            Thread.sleep(3500);
                        } catch (Exception e) {

                        }
                        runOnUiThread(() -> {
                            // A splash the user has left opens nothing.
                            if (isFinishing() || isDestroyed()) return;
                            crossPromoPending = true;
                            if (isAdReady()) {
                                showInterstitialOrProceed();
                            }else{
                                proceedToNext();
                            }
                        });
                    }).start();

                    return;
                }

            } else {
                showInternetRequiredSnackbar();
                return;
            }

            // Same 3.5 s pause for settings with no cross promotion, so proceedToNext goes
            // straight to the list.
            new Thread(() -> {
                try {
                    Thread.sleep(3500);
                } catch (Exception e) {

                }

                runOnUiThread(() -> {
                    if (isFinishing() || isDestroyed()) return;
                    if (isAdReady()) {
                        showInterstitialOrProceed();
                    }else{
                        proceedToNext();
                    }
                });
            }).start();

        }
    }
}
