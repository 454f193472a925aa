/*
 * Robolectric tests that start app activities with a JSON configuration and check that ads reach
 * the screen and hand control back. The list screen's banner layout starts empty and later holds
 * exactly one Facebook AdView. On the skin detail screen, once the Facebook interstitial has
 * loaded and been shown, its close lets the screen go on and write the skin file. Both tests poll
 * with waitFor, because the ad classes report loads and closes through posts to the main looper
 * rather than during the call.
 */
package com.lannoren.magic.blocks.activity;

import static com.lannoren.magic.blocks.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;
import com.lannoren.magic.blocks.R;
import com.lannoren.magic.blocks.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * In this package to reach BaseActivity's protected ad steps.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Runs the activity through Robolectric's setup() to its resumed state. The JSON configuration
     * goes under "configuration_app", along with exactly one more string extra, so every caller
     * must name some extra key.
     */
    private static <T extends BaseActivity> T open(Class<T> type, String config, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("configuration_app", config);
        intent.putExtra(extra, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void facebookBannerLandsFirstAfterTheDelay() throws Exception {
        ListMapsActivity list = open(ListMapsActivity.class, TestSupport.defaultConfig(), "none", "");
        RelativeLayout banner = list.findViewById(R.id.layoutBanner);
        // The layout must be empty right after setup, so the banner is attached later and not
        // during the activity's creation.
        assertEquals(0, banner.getChildCount());
        waitFor(() -> banner.getChildCount() > 0);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void closingALoadedFacebookInterstitialProceeds() throws Exception {
        SkinDetailActivity screen = open(SkinDetailActivity.class, "{\"facebookInterstitial\":\"fb\"}",
                "skin", "{\"previewFile\":\"skin2_preview.png\",\"skinFile\":\"skin2.png\"}");
        waitFor(screen::isAdReady);

        File installed = new File(Environment.getExternalStorageDirectory(), "skins_MCPE/skin2.png");
        screen.showInterstitialOrProceed();
        // The skin must not be installed by the call itself: the screen goes on only when the ad
        // reports its close, which arrives later. waitFor then expects skins_MCPE/skin2.png on
        // external storage.
        assertFalse(installed.exists());
        waitFor(installed::isFile);
    }
}
