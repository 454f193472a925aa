/*
 * Shows one skin, read as JSON from the launch intent, and copies its image from the app's assets
 * to a skins_MCPE folder on external storage. When write permission is already held or not needed
 * at runtime, the install button copies at once. After a grant through the permission dialog, the
 * interstitial step from BaseActivity runs first, and proceedToNext then does the copy. The
 * tutorial button opens IntroActivity.
 */
package com.lannoren.magic.blocks.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;


import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannoren.magic.blocks.R;
import com.lannoren.magic.blocks.entidad.SkinEntidad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

public class SkinDetailActivity extends BaseActivity {

    /**
     * Request code that matches onRequestPermissionsResult to the request made by installSkin.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT = 144;

    private Button tutorialButton, installButton;
    private SkinEntidad skin;
    private ImageView skinPreview;

    /**
     * The start is posted back to the UI thread from a new thread, so IntroActivity starts on a
     * later pass of the main loop rather than inside the click.
     */
    private void openIntro(){

        final Intent intent = new Intent(this, IntroActivity.class);

        new Thread(new Runnable() {
            @Override
            public void run() {
                SkinDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SkinDetailActivity.this.startActivity(intent);
                    }
                });
            }
        }).start();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_skin_detail);
        super.onCreate(savedInstanceState);

        installButton = findViewById(R.id.buttonInstall);
        tutorialButton = findViewById(R.id.buttonOpenTutorial);
        skinPreview = findViewById(R.id.imageViewSkin);

        Bundle extras = getIntent().getExtras();
        // getExtras() is null when the intent has no extras; the skin extra must be present, or
        // skin stays null and the next use fails.
        String json = extras.getString("skin");

        Type type = new TypeToken<SkinEntidad>() {}.getType();
        skin = new Gson().fromJson(json, type);

        // A missing or unreadable preview asset is only logged and leaves the ImageView empty.
        try {
            // get input stream
            InputStream ims = getAssets().open("skins/"+skin.getPreviewFile());
            // load image as Drawable
            Drawable d = Drawable.createFromStream(ims, null);
            // set image to ImageView
            skinPreview.setImageDrawable(d);

            ims.close();
        }
        catch(IOException ex) {
            ex.printStackTrace();
        }

        tutorialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openIntro();
            }
        });

        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkinDetailActivity.this.installSkin(skin);
            }
        });

        try {
            startBannerDelayTask();
        }catch (Exception e){
            e.printStackTrace();
        }

        loadInterstitials();
    }

    private void copySkinToStorage(SkinEntidad skin){

        // Every skin goes to skins_MCPE/ on external storage under the asset's own file name.
        copySkinFromAssets(skin.getSkinFile(), "skins_MCPE/");

    }

    /**
     * Copies assets/skins/namefile to external storage at nameFolder/namefile in 1 KB chunks and
     * toasts the result. Any failure is logged and shown as the error toast, and finally closes
     * whichever stream is still open.
     */
    public void copySkinFromAssets(String namefile, String nameFolder) {

        AssetManager assetManager = getApplicationContext().getAssets();

        InputStream in = null;
        OutputStream out = null;

        try {
            // Open the asset file for reading
            in = assetManager.open("skins/"+namefile);

            String myPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"";
            myPath = myPath+"/"+nameFolder+namefile;

            // Strips a skins/ folder carried in namefile, e.g. skins/a.png gives
            // .../skins_MCPE/skins/a.png and then .../skins_MCPE/a.png.
            myPath = myPath.replace("skins/", "");

            // The folder created is always skins_MCPE, whatever nameFolder says, and mkdir makes
            // only that one level.
            File f = new File(Environment.getExternalStorageDirectory(), "/skins_MCPE");

            if (!f.exists()){
                f.mkdir();
            }

            out = new FileOutputStream(myPath);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Each stream is nulled after closing so the finally block does not close it a second
            // time.
            in.close();

            in = null;
            out.flush();
            out.close();
            out = null;

            Toast.makeText(SkinDetailActivity.this, getResources().getString(R.string.skin_installed), Toast.LENGTH_LONG).show();

        } catch (Exception e) {

            e.printStackTrace();
            Toast.makeText(SkinDetailActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
        }finally {

            if (in!=null) {
                try {
                    in.close();
                }catch (IOException e) {
                    e.getMessage();
                }
            }
            if (out!=null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Copies straight away when permission is held or the device is below API 23; this path skips
     * the interstitial step used after a fresh grant.
     */
    private void installSkin(SkinEntidad skin){

        try {

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) { //Runtime permissions are checked from API 23 on

                final String[] PERMISSIONS = new String[]{

                        Manifest.permission.WRITE_EXTERNAL_STORAGE};

                if (ContextCompat.checkSelfPermission(this, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
                    copySkinToStorage(skin);
                } else {

                    if (shouldShowRequestPermissionRationale(PERMISSIONS[0])) { //Explain why the permission is needed before asking again
                        Snackbar
                                .make(findViewById(android.R.id.content), getString(R.string.no_permissions), Snackbar.LENGTH_INDEFINITE)
                                .setAction(android.R.string.ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ActivityCompat.requestPermissions(SkinDetailActivity.this, PERMISSIONS, PERMISSION_CALLBACK_CONSTANT);
                                    }
                                })
                                .show();
                    } else {
                        ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_CALLBACK_CONSTANT);
                    }
                }

            } else {
                copySkinToStorage(skin);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {

        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            try {
                // An empty grantResults, as when the request is interrupted, throws here; the
                // catch then shows the message and closes the screen.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // A grant runs the ad step, then proceedToNext copies the skin.
                    if (isAdReady()){
                        showInterstitialOrProceed();
                    }else proceedToNext();
                } else {

                    Toast.makeText(getApplicationContext(), getString(R.string.no_permissions), Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                Toast.makeText(getApplicationContext(), getString(R.string.no_permissions), Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    protected void proceedToNext() {
        // Reached after the interstitial step, or directly when no ad is ready, once permission
        // has just been granted.
        copySkinToStorage(skin);
    }
}
