/*
 * Shared base for the app's screens that reads ad and promotion settings and manages banner and
 * interstitial ads from four networks. onCreate parses the JSON passed in the intent into config,
 * then calls loadAds and loadInterstitials; each loader acts only when its id in config is
 * non-empty. Banner listeners set per-network loaded flags that showBannerInLayout reads after
 * BannerDelayTask's pause. showInterstitialOrProceed shows the first ready interstitial in a fixed
 * order, and each ad's close callback calls the subclass's proceedToNext, so navigation continues
 * either at once or after the ad is dismissed.
 */
package com.lannoren.magic.blocks.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import c.a.b.c_2;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannoren.magic.blocks.R;
import com.lannoren.magic.blocks.entidad.ConfigEntidad;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.lang.reflect.Type;

public abstract class BaseActivity extends AppCompatActivity {
    protected ConfigEntidad config;
    /**
     * Raw JSON from the intent, kept as text so SplashActivity can forward the same settings to
     * the next screen; ConfigLoadTask overwrites it with downloaded JSON.
     */
    protected String configJson;
    /**
     * Receives at most one banner view, the one chosen by showBannerInLayout.
     */
    protected RelativeLayout bannerContainer;
    protected Typeface fontTypeface;
    /**
     * Each interstitial field stays null when its network id is absent; showInterstitialOrProceed
     * null-checks them and isAdReady catches the resulting exceptions.
     */
    private StartAppAd startAppAd;
    private com.appnext.ads.interstitial.Interstitial appnextInterstitial;
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private InterstitialAd facebookInterstitial;
    private BannerView appnextBanner;
    /**
     * Each banner flag is set to true only by its listener's success callback and is read once,
     * when showBannerInLayout runs.
     */
    private boolean appnextBannerLoaded = false;
    private Banner startAppBanner;
    private boolean startAppBannerLoaded = false;
    private AdView facebookBanner;
    private boolean facebookBannerLoaded = false;
    private com.google.android.gms.ads.AdView adMobBanner;
    private boolean adMobBannerLoaded = false;
    /**
     * Both keys live in the private SharedPreferences file named after the app_name string.
     */
    private String rateUsKey = "rate_us_app";
    private String clicksKey = "clicks";


    /**
     * Adds exactly one banner, taking networks in a fixed priority that differs from the request
     * order in loadAds; for example, if only the AdMob and StartApp banners have loaded, AdMob's
     * view is added. If no flag is set yet, nothing is added.
     */
    private void showBannerInLayout() {
        if (facebookBannerLoaded) {
            bannerContainer.addView(facebookBanner);
        } else if (adMobBannerLoaded) {
            bannerContainer.addView(adMobBanner);
        } else if (appnextBannerLoaded) {
            bannerContainer.addView(appnextBanner);
        } else if (startAppBannerLoaded) {
            bannerContainer.addView(startAppBanner);
        }
    }

    /**
     * Initializes the StartApp SDK with the configured app id and turns off its splash before
     * loading; the load listener is empty, so readiness is checked later through isReady.
     */
    private void loadStartAppInterstitial() {
        if (config.getStartapp() != null) {
            if (config.getStartapp().length() > 0) {
                StartAppSDK.init(this, config.getStartapp(), false);
                StartAppAd.disableSplash();

                startAppAd = new StartAppAd(this);
                AdEventListener adEventListener = new AdEventListener() {
                    @Override
                    public void onReceiveAd(Ad ad) {

                    }

                    @Override
                    public void onFailedToReceiveAd(Ad ad) {
                    }

                };
                startAppAd.loadAd(adEventListener);
            }
        }
    }

    /**
     * The Appnext placement id is shared with loadAppnextBanner. Only the closed callback does any
     * work, so dismissing the ad is what moves the subclass forward.
     */
    private void loadAppnextInterstitial() {
        if (config.getAppnext() != null) {
            if (config.getAppnext().length() > 0) {
                appnextInterstitial = new com.appnext.ads.interstitial.Interstitial(this, config.getAppnext());
                appnextInterstitial.loadAd();

                com.appnext.core.callbacks.OnAdError onAdError = new com.appnext.core.callbacks.OnAdError() {
                    @Override
                    public void adError(String s) {
                    }
                };
                appnextInterstitial.setOnAdErrorCallback(onAdError);

                com.appnext.core.callbacks.OnAdClosed onAdClosed = new com.appnext.core.callbacks.OnAdClosed() {
                    @Override
                    public void onAdClosed() {
                        BaseActivity.this.proceedToNext();
                    }
                };
                appnextInterstitial.setOnAdClosedCallback(onAdClosed);

                com.appnext.core.callbacks.OnAdClicked onAdClicked = new com.appnext.core.callbacks.OnAdClicked() {
                    @Override
                    public void adClicked() {

                    }
                };
                appnextInterstitial.setOnAdClickedCallback(onAdClicked);

                com.appnext.core.callbacks.OnAdLoaded onAdloaded = new com.appnext.core.callbacks.OnAdLoaded() {
                    @Override
                    public void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {

                    }
                };

                appnextInterstitial.setOnAdLoadedCallback(onAdloaded);
            }
        }
    }

    /**
     * Requests all four banners at once; which one appears is decided later by
     * showBannerInLayout's priority, not by this order.
     */
    protected void loadAds() {
        loadFacebookBanner();
        loadAdMobBanner();
        loadAppnextBanner();
        loadStartAppBanner();
    }

    /**
     * A failed load leaves isLoaded false, so showInterstitialOrProceed falls through to the next
     * network instead of waiting.
     */
    protected void loadAdMobInterstitial() {
        if (config.getAdmobInterstitial() != null) {
            if (config.getAdmobInterstitial().length() > 0) {
                adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
                adMobInterstitial.setAdUnitId(config.getAdmobInterstitial());
                AdRequest adRequest = new AdRequest.Builder().build();
                adMobInterstitial.loadAd(adRequest);

                adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdLoaded() {
                    }

                    // Closing the shown ad is the point where navigation continues.
                    @Override
                    public void onAdClosed() {
                        BaseActivity.this.proceedToNext();
                    }


                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                    }

                });
            }
        }
    }

    /**
     * The listener is attached before loadAd here, so no load event is missed; only
     * onInterstitialDismissed drives navigation.
     */
    protected void loadFacebookInterstitial() {
        if (config.getFacebookInterstitial() != null) {
            if (config.getFacebookInterstitial().length() > 0) {
                facebookInterstitial = new InterstitialAd(this, config.getFacebookInterstitial());
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                        BaseActivity.this.proceedToNext();
                    }

                    @Override
                    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                        // Ad failed to load
                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                        // Ad impression logged callback
                    }
                });

                facebookInterstitial.loadAd();
            }
        }
    }

    /**
     * May run more than once (SplashActivity calls it again after downloading settings); each call
     * builds fresh ad objects that replace the previous ones.
     */
    protected void loadInterstitials() {
        if (config != null) {
            loadFacebookInterstitial();
            loadAdMobInterstitial();
            loadStartAppInterstitial();
            loadAppnextInterstitial();
        }
    }

    /**
     * Builds a plain-text share with the app name as subject and a fixed store link; any exception
     * is swallowed, so the menu tap just does nothing.
     */
    protected void shareApp() {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, (getString(R.string.app_name)));
            sendIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "com.example.magic.blocks" + "\n\n");
            startActivity(Intent.createChooser(sendIntent, "Choose one"));
        } catch (Exception e) {

        }
    }

    /**
     * BannerDelayTask shows the chosen banner after a 2.5 s pause, giving the network requests
     * from loadAds time to finish.
     */
    protected void startBannerDelayTask() {
        try {
            new BannerDelayTask().execute();
        } catch (Exception e) {

        }
    }

    /**
     * Tries networks in the same order as isAdReady: Facebook, AdMob, Appnext, StartApp. For
     * example, with Facebook not loaded and AdMob loaded, the AdMob ad is shown and its onAdClosed
     * later calls proceedToNext. If none is ready, or showing throws, proceedToNext runs
     * immediately so the user is never left waiting.
     */
    protected void showInterstitialOrProceed() {
        try {
            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
            } else if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                adMobInterstitial.show();
            } else if (appnextInterstitial != null && appnextInterstitial.isAdLoaded()) {
                appnextInterstitial.showAd();
            } else if (startAppAd != null && startAppAd.isReady()) {
                // StartApp reports dismissal through this display listener rather than a load-time
                // callback, so adHidden is where navigation continues for this network.
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                        BaseActivity.this.proceedToNext();
                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }
                });
            } else {
                proceedToNext();
            }
        } catch (Exception ex) {
            proceedToNext();
        }
    }

    /**
     * Shows a rating prompt only while the rateUsKey flag is still true; both branches share one
     * editor so either dialog's outcome can switch the flag off.
     */
    protected void showRateDialog(){
        SharedPreferences settings = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // Defaults to true, so the prompt appears until a positive outcome stores false, after
        // which this method shows nothing.
        if (settings.getBoolean(rateUsKey, true)) {

            // On API level M and above a builder is configured and shown as a fragment tagged
            // plain-dialog; older versions use the AlertDialog below.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                try {
                    c.a.b.d_2.f ratingDialogBuilder = new c.a.b.d_2.f(getPackageName(), getString(R.string.app_name));
                    ratingDialogBuilder.a(getString(R.string.email));

                    ratingDialogBuilder.c(ContextCompat.getColor(this, R.color.colorPrimaryDark));

                    ratingDialogBuilder.a(ContextCompat.getColor(this, R.color.colorWhite));

                    ratingDialogBuilder.b(ContextCompat.getColor(this, R.color.textColor));

                    ratingDialogBuilder.d(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    ratingDialogBuilder.e(ContextCompat.getColor(this, R.color.colorPrimary));

                    ratingDialogBuilder.a(true);
                    ratingDialogBuilder.f(R.drawable.ic_launcher);
                    ratingDialogBuilder.a(new c_2() {
                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void a(c_2.a_2 ratingDialog, float rating) {
                            // Only the HIGH_RATING_WENT_TO_GOOGLE_PLAY outcome stores false; any
                            // other outcome leaves the key true, so the prompt can appear again.
                            if (ratingDialog.equals(c_2.a_2.HIGH_RATING_WENT_TO_GOOGLE_PLAY)) {
                                editor.putBoolean(rateUsKey, false);
                                editor.apply();
                            }
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {


                        }
                    });
                    ratingDialogBuilder.a().show(getFragmentManager(), "plain-dialog");
                } catch (Exception ex) {
                    // A failure here is only logged, and no fallback dialog is shown.
                    ex.printStackTrace();
                }
            } else {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setTitle(getString(R.string.rate_title));
                dialogBuilder.setMessage(getString(R.string.rate_message));
                // Not cancelable, so only the two buttons close it; the negative button leaves the
                // key untouched and the prompt returns next time.
                dialogBuilder.setCancelable(false);
                dialogBuilder.setNegativeButton(getString(R.string.rate_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                dialogBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The flag is written synchronously before leaving for the store, so it is
                        // saved even if the store launch fails.
                        editor.putBoolean(rateUsKey, false);
                        editor.commit();
                        try {
                            // The market URI is tried first; if no activity handles it,
                            // startActivity throws and the web store URL is opened instead.
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
                });
                dialogBuilder.create().show();
            }
        }
    }

    /**
     * Each network is checked in its own try, so a network that was never configured (null field)
     * is just skipped.
     */
    protected boolean isAdReady() {
        try {
            if (facebookInterstitial.isAdLoaded()) {
                return true;
            }
        } catch (Exception e) {

        }

        try {
            if (adMobInterstitial.isLoaded()) {
                return true;
            }
        } catch (Exception e) {

        }

        try {
            if (appnextInterstitial.isAdLoaded()) {
                return true;
            }
        } catch (Exception e) {

        }

        try {
            if (startAppAd.isReady()) {
                return true;
            }
        } catch (Exception e) {

        }

        return false;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Font, settings, banners and interstitials are each set up in their own try, so a failure
        // in one step does not stop the later steps.
        super.onCreate(savedInstanceState);
        try {
            // If the asset is missing, fontTypeface stays null.
            fontTypeface = Typeface.createFromAsset(getAssets(), "font.ttf");
        } catch (Exception e) {
        }

        try {
            // Missing extras or unparsable JSON fall through to the catch, and a null extra parses
            // to null. config is then an empty ConfigEntidad, never null, so the config.getX calls
            // in the loaders can run.
            configJson = getIntent().getExtras().getString("configuration_app");
            // A TypeToken of the non-generic ConfigEntidad yields the same type as
            // ConfigEntidad.class.
            Type collectionType = new TypeToken<ConfigEntidad>() {
            }.getType();
            config = new Gson().fromJson(configJson, collectionType);
            if (config == null) {
                config = new ConfigEntidad();
            }

        } catch (Exception e) {
            config = new ConfigEntidad();
            e.printStackTrace();
        }

        try {
            // The container is found only if the subclass set its content view before calling
            // super.onCreate, as SplashActivity does.
            bannerContainer = findViewById(R.id.layoutBanner);
            loadAds();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            loadInterstitials();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // SplashActivity overrides this with an empty menu, so the rate and share actions appear
        // only on other screens.
        getMenuInflater().inflate(R.menu.menu_action_bar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // Any other item, including the home button, is left to the superclass.
        if (id == R.id.actionBarRate) {
            showRateDialog();
        } else if (id == R.id.actionBarShare) {
            shareApp();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Checks the same startapp id as the interstitial but passes no id to the banner itself; only
     * a received ad sets the flag.
     */
    protected void loadStartAppBanner() {
        if (config.getStartapp() != null) {
            if (config.getStartapp().length() > 0) {
                startAppBanner = new Banner(getApplicationContext());
                startAppBanner.setBannerListener(new BannerListener() {
                    @Override
                    public void onReceiveAd(View view) {
                        startAppBannerLoaded = true;
                    }

                    @Override
                    public void onFailedToReceiveAd(View view) {
                    }

                    @Override
                    public void onClick(View view) {
                    }
                });

                startAppBanner.loadAd();
            }
        }
    }

    /**
     * Requests a 50-unit-high banner; the flag changes only in onAdLoaded, so an error leaves this
     * network out of showBannerInLayout.
     */
    protected void loadFacebookBanner() {
        if (config.getFacebookBanner() != null) {
            if (config.getFacebookBanner().length() > 0) {
                facebookBanner = new AdView(this, config.getFacebookBanner(), AdSize.BANNER_HEIGHT_50);
                facebookBanner.setAdListener(new AdListener() {
                    @Override
                    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                        facebookBannerLoaded = true;
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {

                    }
                });

                facebookBanner.loadAd();

            }
        }
    }

    /**
     * The listener is set before loadAd so that onAdLoaded cannot be missed.
     */
    protected void loadAdMobBanner() {
        if (config.getAdmobBanner() != null) {
            if (config.getAdmobBanner().length() > 0) {

                adMobBanner = new com.google.android.gms.ads.AdView(getApplicationContext());
                adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                adMobBanner.setAdUnitId(config.getAdmobBanner());

                adMobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // adMobBannerLoaded is set only from onAdLoaded; the other overrides just
                        // delegate.
                        adMobBannerLoaded = true;
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }
                });

                AdRequest adRequest = new AdRequest.Builder().build();
                adMobBanner.loadAd(adRequest);
            }
        }
    }

    /**
     * Uses the same Appnext placement id as the interstitial; the flag is set only in onAdLoaded.
     */
    protected void loadAppnextBanner() {
        if (config.getAppnext() != null) {
            if (config.getAppnext().length() > 0) {
                appnextBanner = new BannerView(getApplicationContext());
                appnextBanner.setPlacementId(config.getAppnext());

                appnextBanner.setBannerSize(BannerSize.BANNER);
                appnextBanner.setBannerListener(new com.appnext.banners.BannerListener() {
                    @Override
                    public void onAdLoaded(String bannerID, AppnextAdCreativeType type) {
                        super.onAdLoaded(bannerID, type);
                        appnextBannerLoaded = true;
                    }

                    @Override
                    public void onError(AppnextError appnextError) {
                        super.onError(appnextError);
                    }

                    @Override
                    public void adImpression() {
                        super.adImpression();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }
                });

                appnextBanner.loadAd(new BannerAdRequest());
            }
        }
    }

    /**
     * Counts a press in the preference file that showRateDialog uses.
     */
    protected void registerClick() {
        SharedPreferences settings = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        // A missing key counts as 0, so the first call stores 1; a stored 4 becomes 5. apply
        // writes the change asynchronously.
        settings.edit().putInt(clicksKey, settings.getInt(clicksKey, 0) + 1).apply();
    }

    /**
     * Called from every interstitial's close, dismiss or hidden callback and directly when no ad
     * is ready; each subclass decides where to go next.
     */
    protected abstract void proceedToNext();

    /**
     * Its doInBackground starts a separate thread and returns null at once, so the task ends
     * before the banner appears.
     */
    private class BannerDelayTask extends AsyncTask<Void, String, String> {
        @Override
        protected String doInBackground(Void... voids) {
            new Thread(() -> {
                try {
                    // An interrupted sleep is ignored, and the banner is then shown early.
                    Thread.sleep(2500);
                } catch (Exception e) {

                }

                // Views may be changed only on the main thread, so the banner is added through
                // runOnUiThread.
                runOnUiThread(() -> showBannerInLayout());
            }).start();

            return null;
        }
    }
}
