/*
 * Robolectric tests of the two action bar menu items on the catalogue screen, opened without any
 * configuration extra. Rate must show a dialog with a RatingBar, and five stars followed by the
 * positive button must open the store page for this package and save "rate_us_app" as false in the
 * preferences named after app_name. Share must start a chooser that wraps a text/plain send intent
 * containing the recommendation text.
 */
package com.lannoren.magic.blocks;

import static com.lannoren.magic.blocks.TestSupport.find;
import static com.lannoren.magic.blocks.TestSupport.nextStarted;
import static com.lannoren.magic.blocks.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.RatingBar;

import com.lannoren.magic.blocks.activity.ListMapsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Built without the configuration extra, so the menu is tested apart from any catalogue data.
     */
    private final ListMapsActivity screen = Robolectric.buildActivity(ListMapsActivity.class).setup().get();

    @Test
    public void highRatingOpensTheStoreAndStopsThePrompt() throws Exception {
        shadowOf(screen).clickMenuItem(R.id.actionBarRate);
        // The dialog may appear only after queued work runs, so the test polls for it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A null text matches the first RatingBar found, whatever it shows.
        find(dialog.getWindow().getDecorView(), RatingBar.class, null).setRating(5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals("market://details?id=" + screen.getPackageName(), nextStarted().getData().toString());
        // The default passed here is true, so the check passes only if the flag was written as
        // false.
        assertFalse(screen.getSharedPreferences(screen.getString(R.string.app_name), Context.MODE_PRIVATE).getBoolean("rate_us_app", true));
    }

    @Test
    public void shareOffersAChooserWithTheRecommendation() throws Exception {
        shadowOf(screen).clickMenuItem(R.id.actionBarShare);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Let me recommend you this application"));
    }
}
