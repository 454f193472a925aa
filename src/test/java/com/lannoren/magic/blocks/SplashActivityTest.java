/*
 * Robolectric tests of the start screen, which fetches config.txt from a local AppServer, takes
 * the JSON between the #BEDROCKS# markers and passes it to ListMapsActivity as
 * "configuration_app". Each test serves its own page to cover one case: the full data, an empty
 * JSON, a page without markers, leaving the screen early, a cross-promotion package, and no
 * network. A page without markers, or no network, leaves the screen showing a retry button and
 * starts nothing. A crossPaquete value makes a dialog titled with crossTitulo appear before the
 * catalogue starts. Every test stops its server in a finally block so port 8080 is free for the
 * next test.
 */
package com.lannoren.magic.blocks;

import static com.lannoren.magic.blocks.TestSupport.HOME;
import static com.lannoren.magic.blocks.TestSupport.find;
import static com.lannoren.magic.blocks.TestSupport.nextStarted;
import static com.lannoren.magic.blocks.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.TextView;

import com.lannoren.magic.blocks.activity.ListMapsActivity;
import com.lannoren.magic.blocks.activity.MyApplicationClass;
import com.lannoren.magic.blocks.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Checks that the launcher intent targets SplashActivity in MyApplicationClass, runs that
     * intent, and returns the next started intent, which must be for ListMapsActivity. The server
     * is stopped whether or not the checks pass.
     */
    private Intent splashWith(AppServer server) throws InterruptedException {
        try {
            // Started as the launcher starts it, in the application that the manifest names.
            assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplicationClass);
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lannoren.magic.blocks");
            assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
            Robolectric.buildActivity(SplashActivity.class, launch).setup();
            // Waits until the fetch completes and the catalogue starts.
            Intent next = nextStarted();
            assertEquals(ListMapsActivity.class.getName(), next.getComponent().getClassName());
            return next;
        } finally {
            server.stop();
        }
    }

    @Test
    public void fetchesTheConfigurationAndOpensTheCatalogue() throws Exception {
        Intent next = splashWith(TestSupport.serve(TestSupport.DATA));
        // defaultConfig joins runs of whitespace into single spaces, so the passed JSON must match
        // the page text with that change made.
        assertEquals(TestSupport.defaultConfig(), next.getStringExtra("configuration_app"));
    }

    @Test
    public void configurationWithoutACrossPackageOpensTheCatalogue() throws Exception {
        // Markers around "{}" are enough: the empty JSON is passed on unchanged and, with no
        // crossPaquete, the catalogue opens straight away.
        assertEquals("{}", splashWith(TestSupport.serve(TestSupport.folder("config.txt", "#BEDROCKS#{}#BEDROCKS#"))).getStringExtra("configuration_app"));
    }

    @Test
    public void pageWithoutMarkersOffersRetryUntilTheConfigurationLoads() throws Exception {
        AppServer server = TestSupport.serve(TestSupport.folder("config.txt", "{}"));
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The retry button is looked up by its text inside coordinatorLayout and only appears
            // after the failed fetch.
            waitFor(() -> find(splash.findViewById(R.id.coordinatorLayout), Button.class, splash.getString(R.string.retry)) != null);
            // Without markers nothing is started.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            server.stop();
            // Reopening on the same port lets the retry reach the full configuration.
            server = TestSupport.serve(TestSupport.DATA);
            find(splash.findViewById(R.id.coordinatorLayout), Button.class, splash.getString(R.string.retry)).performClick();
            assertEquals(TestSupport.defaultConfig(), nextStarted().getStringExtra("configuration_app"));
        } finally {
            // server was reassigned in the try block, so this stops whichever server is running
            // now.
            server.stop();
        }
    }

    @Test
    public void leavingDuringTheWaitOpensNothing() throws Exception {
        AppServer server = TestSupport.serve(TestSupport.folder("config.txt", "#BEDROCKS#{\"crossPaquete\":\"com.example.other\"}#BEDROCKS#"));
        try {
            // The activity is finished before the fetch can complete, so neither the dialog nor
            // the catalogue may appear afterwards.
            Robolectric.buildActivity(SplashActivity.class).setup().get().finish();
            long end = System.currentTimeMillis() + 6000;
            // Runs the main looper for about 6 seconds of wall time, well within waitFor's 20
            // second limit, giving any delayed step time to run.
            waitFor(() -> System.currentTimeMillis() > end);
            assertNull(ShadowDialog.getLatestDialog());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }

    @Test
    public void crossPromotionDialogComesFirstAndNoOpensTheCatalogue() throws Exception {
        AppServer server = TestSupport.serve(TestSupport.folder("config.txt",
                "#BEDROCKS#{\"crossPaquete\":\"com.example.other\",\"crossTitulo\":\"Other game\",\"crossImagen\":\"" + HOME + "cross.png\"}#BEDROCKS#"));
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Other game", ((TextView) dialog.findViewById(R.id.tvCrossInAppTitle)).getText().toString());
            // While the dialog is up, nothing has been started yet.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            // Answering no dismisses the promotion and moves on to the catalogue.
            dialog.findViewById(R.id.btn_no).performClick();
            assertEquals(ListMapsActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutNetworkAsksForInternetWithRetry() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen should show internet_required and a retry button
        // instead of fetching.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> find(splash.findViewById(R.id.coordinatorLayout), TextView.class, splash.getString(R.string.internet_required)) != null);
        assertTrue(find(splash.findViewById(R.id.coordinatorLayout), Button.class, splash.getString(R.string.retry)) != null);
    }
}
