package com.lannoren.magic.blocks;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import server.AppServer;

/**
 * Shared by the tests: the stand-in server on the port that repoHome names, the default
 * configuration, and a wait that runs the main looper while the app's background threads work.
 */
public final class TestSupport {

    public static final String HOME = "http://127.0.0.1:8080/";
    public static final File DATA = new File("stubs/server/data");

    /**
     * A new folder holding the given name/content pairs.
     */
    public static File folder(String... files) throws IOException {
        File folder = Files.createTempDirectory("server").toFile();
        for (int i = 0; i < files.length; i += 2) {
            Files.writeString(new File(folder, files[i]).toPath(), files[i + 1]);
        }
        return folder;
    }

    public static AppServer serve(File folder) throws IOException {
        return new AppServer(folder, 8080);
    }

    /**
     * The JSON of the served configuration page between its markers, as the page's text gives it.
     */
    public static String defaultConfig() throws IOException {
        return Files.readString(new File(DATA, "config.txt").toPath()).split("#BEDROCKS#")[1].replaceAll("\\s+", " ");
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

    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The first view under root, depth first, whose class is type and, for a TextView, whose text
     * is text (any text when null).
     */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
