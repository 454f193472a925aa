package com.lannoren.magic.blocks;

import static com.lannoren.magic.blocks.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lannoren.magic.blocks.activity.ListMapsActivity;
import com.lannoren.magic.blocks.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    private Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = app.getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void fetchesTheConfigurationAndOpensTheCatalogue() throws Exception {
        AppServer server = TestSupport.serve();
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = nextStarted();
            assertEquals(ListMapsActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getStringExtra("configuration_app").contains("\"nameMap\": \"Castle\""));
        } finally {
            server.stop();
        }
    }
}
