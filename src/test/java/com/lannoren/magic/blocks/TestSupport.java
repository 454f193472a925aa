package com.lannoren.magic.blocks;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import server.AppServer;

/**
 * Shared by the tests: the stand-in server on the port that repoHome names, and a wait that runs
 * the main looper while the app's background threads work.
 */
public final class TestSupport {

    public static final String HOME = "http://127.0.0.1:8080/";

    /**
     * Serves stubs/server/data, or, given name/content pairs, a new folder holding just those.
     */
    public static AppServer serve(String... files) throws IOException {
        File folder = new File("stubs/server/data");
        if (files.length > 0) {
            folder = Files.createTempDirectory("server").toFile();
            for (int i = 0; i < files.length; i += 2) {
                Files.writeString(new File(folder, files[i]).toPath(), files[i + 1]);
            }
        }
        return new AppServer(folder, 8080);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
