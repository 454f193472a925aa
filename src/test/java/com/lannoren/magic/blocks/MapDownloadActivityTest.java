/*
 * Robolectric tests of the map download screen against a local AppServer on port 8080. Each test
 * opens the screen with a map JSON in "map_to_download" whose picture and zip URLs point at HOME.
 * After the download button is pressed, a toast is the single sign that the download has finished,
 * whether it worked or failed. The tests check unpacking into the minecraftWorlds folder, removal
 * of the zip, skipping of entries that resolve outside the folder, and errors for a file entry
 * without its folder entry and for an HTTP 404. They also check refusal of the storage permission.
 */
package com.lannoren.magic.blocks;

import static com.lannoren.magic.blocks.TestSupport.HOME;
import static com.lannoren.magic.blocks.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import com.lannoren.magic.blocks.activity.MapDownloadActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MapDownloadActivityTest {

    /**
     * Folder under external storage where unpacked worlds are expected.
     */
    private final File worlds = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftWorlds");
    private AppServer server;

    @After
    public void stopServer() {
        // Runs after every test, so every test must assign server before it can fail, or this line
        // throws a NullPointerException.
        server.stop();
    }

    private MapDownloadActivity open(String zip) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapDownloadActivity.class);
        intent.putExtra("map_to_download", "{\"nameMap\":\"Castle\",\"pictureMap\":\"" + HOME + "map1.png\",\"urlDownload\":\"" + HOME + zip + "\"}");
        return Robolectric.buildActivity(MapDownloadActivity.class, intent).setup().get();
    }

    private MapDownloadActivity download(String zip) throws Exception {
        // Granting before the screen opens lets the click go straight to the download without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MapDownloadActivity screen = open(zip);
        screen.findViewById(R.id.buttonDownload).performClick();
        // Both success and failure end in a toast, so waiting for any toast covers both outcomes.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return screen;
    }

    @Test
    public void downloadsAndUnpacksTheWorldAfterTheButtonShows() throws Exception {
        server = TestSupport.serve(TestSupport.DATA);
        MapDownloadActivity screen = open("castle.zip");
        Button button = screen.findViewById(R.id.buttonDownload);
        // The button starts hidden and is shown only later, so the test polls for it instead of
        // tapping at once.
        assertEquals(View.GONE, button.getVisibility());
        waitFor(() -> button.getVisibility() == View.VISIBLE);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        button.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(screen.getString(R.string.map_installed), ShadowToast.getTextOfLatestToast());
        // db/CURRENT inside the Castle folder shows the archive was unpacked under its own
        // top-level folder.
        assertTrue(new File(worlds, "Castle/db/CURRENT").isFile());
        // No .zip may remain at the top of external storage, so the downloaded archive is removed
        // after unpacking.
        assertEquals(0, Environment.getExternalStorageDirectory().list((dir, name) -> name.endsWith(".zip")).length);
        // After installing, the same button is relabelled to open the game.
        assertEquals(screen.getString(R.string.open_minecraft), button.getText().toString());
    }

    @Test
    public void entriesLeadingOutsideTheWorldsFolderAreSkipped() throws Exception {
        File folder = TestSupport.folder();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(folder, "slip.zip")))) {
            zip.putNextEntry(new ZipEntry("World/"));
            // Resolved against the worlds folder, "../../" points two levels above it, outside the
            // folder.
            zip.putNextEntry(new ZipEntry("../../escaped.txt"));
            zip.write(1);
            // The valid entry comes after the escaping one, so skipping must not stop the rest of
            // the archive from unpacking.
            zip.putNextEntry(new ZipEntry("World/kept.txt"));
            zip.write(2);
        }
        server = TestSupport.serve(folder);
        download("slip.zip");

        assertTrue(new File(worlds, "World/kept.txt").isFile());
        // The same relative path is checked, so only the location above the worlds folder is
        // tested.
        assertFalse(new File(worlds, "../../escaped.txt").exists());
    }

    @Test
    public void entryWithoutItsFolderIsReportedAsAnError() throws Exception {
        File folder = TestSupport.folder();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(folder, "flat.zip")))) {
            // The archive has only a file entry and no "Flat/" folder entry, which the screen
            // reports as a download error.
            zip.putNextEntry(new ZipEntry("Flat/level.dat"));
            zip.write(1);
        }
        server = TestSupport.serve(folder);
        MapDownloadActivity screen = download("flat.zip");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(screen.getString(R.string.download_error)));
    }

    @Test
    public void missingFileReportsTheHttpError() throws Exception {
        server = TestSupport.serve(TestSupport.DATA);
        MapDownloadActivity screen = download("missing.zip");
        // The toast is the download_error text followed directly by the failure message, which
        // starts with the HTTP status line.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(screen.getString(R.string.download_error) + "Server returned HTTP 404"));
    }

    @Test
    public void refusedPermissionIsReported() throws Exception {
        server = TestSupport.serve(TestSupport.DATA);
        MapDownloadActivity screen = open("castle.zip");
        // No permission was granted, so the click must ask for it instead of downloading.
        screen.findViewById(R.id.buttonDownload).performClick();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        // Answers the request with request code 109, the same permissions that were asked for, and
        // a denial.
        screen.onRequestPermissionsResult(109, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(screen.getString(R.string.write_permission_mandatory), ShadowToast.getTextOfLatestToast());
    }
}
