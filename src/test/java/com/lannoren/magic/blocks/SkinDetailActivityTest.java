/*
 * Robolectric tests of the skin screen, opened with skin1 as JSON in the "skin" extra. Install
 * must copy the skin file to skins_MCPE under external storage. The copy happens right away when
 * the storage permission is already held, later when the permission is granted in answer to the
 * request, and not at all on refusal, which shows no_permissions. The tutorial button must start
 * IntroActivity.
 */
package com.lannoren.magic.blocks;

import static com.lannoren.magic.blocks.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.lannoren.magic.blocks.activity.IntroActivity;
import com.lannoren.magic.blocks.activity.SkinDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SkinDetailActivityTest {

    /**
     * The destination name is the skinFile value from the JSON, placed under skins_MCPE.
     */
    private final File installed = new File(Environment.getExternalStorageDirectory(), "skins_MCPE/skin1.png");

    private SkinDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkinDetailActivity.class);
        intent.putExtra("skin", "{\"previewFile\":\"skin1_preview.png\",\"skinFile\":\"skin1.png\"}");
        return Robolectric.buildActivity(SkinDetailActivity.class, intent).setup().get();
    }

    /**
     * Taps install without a prior grant, so the screen asks for the permission, then answers with
     * request code 144 and the given result.
     */
    private void answer(SkinDetailActivity screen, int result) {
        screen.findViewById(R.id.buttonInstall).performClick();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        screen.onRequestPermissionsResult(144, asked, new int[]{result});
    }

    @Test
    public void installCopiesTheSkinAndTheTutorialButtonOpensTheIntro() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SkinDetailActivity screen = open();
        screen.findViewById(R.id.buttonInstall).performClick();
        // Checked with no wait, so with the permission already held the copy is finished by the
        // time the click returns.
        assertTrue(installed.isFile());
        assertEquals(screen.getString(R.string.skin_installed), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.buttonOpenTutorial).performClick();
        assertEquals(IntroActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void grantAfterTheRequestInstallsTheSkin() throws Exception {
        answer(open(), PackageManager.PERMISSION_GRANTED);
        // After a grant through the callback, the file is polled for, since it may appear only
        // after queued work runs.
        waitFor(installed::isFile);
    }

    @Test
    public void refusalIsReported() {
        SkinDetailActivity screen = open();
        answer(screen, PackageManager.PERMISSION_DENIED);
        // After a refusal nothing is written to the skins folder.
        assertFalse(installed.exists());
        assertEquals(screen.getString(R.string.no_permissions), ShadowToast.getTextOfLatestToast());
    }
}
