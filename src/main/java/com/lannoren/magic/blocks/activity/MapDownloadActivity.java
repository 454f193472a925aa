/*
 * Shows one map's detail screen and installs the map. The map arrives as JSON in the launch
 * intent. The download button first secures storage write permission, then an AsyncTask downloads
 * the zip to external storage, unpacks it into the minecraftWorlds folder and deletes it. The task
 * reports through the shared progressDialog, and when it finishes it turns the download button
 * into an open button. That button sets pendingAction, which proceedToNext reads to start
 * ListMapsActivity. Fields set in onCreate (mapEntity, progressDialog, downloadButton,
 * progressBar) must exist before any download starts.
 */
package com.lannoren.magic.blocks.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;


import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannoren.magic.blocks.R;
import com.lannoren.magic.blocks.entidad.MapEntidad;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MapDownloadActivity extends BaseActivity{

    /**
     * Request code that ties onRequestPermissionsResult to the request made here; results carrying
     * any other code are ignored.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT = 109;

    private MapEntidad mapEntity;
    private Button downloadButton;
    /**
     * Written by DownloadTask on its background thread and deleted there once extraction returns.
     */
    private File downloadedFile;
    /**
     * Created in onCreate and shown by DownloadTask.onPreExecute; it starts indeterminate and
     * becomes a 0–100 bar at the first progress update.
     */
    private ProgressDialog progressDialog;
    private ProgressBar progressBar;

    /**
     * Starts the download at once when write permission is already held or the device is below API
     * 23. Otherwise the request goes out, after a rationale snackbar if the system asks for one,
     * and onRequestPermissionsResult resumes the download on a grant.
     */
    private void requestWritePermission(){

        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) { //Runtime permissions are checked from API 23 on

                final String[] PERMISSIONS = new String[]{

                        Manifest.permission.WRITE_EXTERNAL_STORAGE};

                if (ContextCompat.checkSelfPermission(this, PERMISSIONS[0])
                        == PackageManager.PERMISSION_GRANTED ) {
                    startDownload();
                } else {

                    if (shouldShowRequestPermissionRationale(PERMISSIONS[0])) { //Explain why the permission is needed before asking again
                        Snackbar
                                .make(findViewById(android.R.id.content),getString(R.string.write_permission_mandatory), Snackbar.LENGTH_INDEFINITE)
                                .setAction(android.R.string.ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ActivityCompat.requestPermissions(MapDownloadActivity.this, PERMISSIONS, PERMISSION_CALLBACK_CONSTANT);
                                    }
                                })
                                .show();
                    } else {
                        ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_CALLBACK_CONSTANT);
                    }
                }

            } else {
                startDownload();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void startDownload(){

        // Resolve the map's download URL with the key from the resources
        c.d.a.a.c.a_2 decoder = new c.d.a.a.c.a_2(getString(R.string.adsKey));
        final String url = decoder.b(mapEntity.getUrlDownload());

        // The download runs only when this check on the activity returns true; otherwise the click
        // ends here with no message.
        if(c.d.a.a.c.b_2.a(this)){

            try {

                final MapDownloadActivity.DownloadTask dl = new MapDownloadActivity.DownloadTask(this);
                dl.execute(url);

                // Cancelling the dialog cancels the task with interruption, so doInBackground
                // stops at its next isCancelled check and returns before any extraction.
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dl.cancel(true);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void openMinecraft(){
        // Hands the inherited configJson on to ListMapsActivity under the key configuration_app.
        Intent myIntent = new Intent(getApplicationContext(), ListMapsActivity.class);
        myIntent.putExtra("configuration_app", configJson);
        startActivity(myIntent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_map);
        super.onCreate(savedInstanceState);

        // getExtras() is null when the intent has no extras, and a missing map_to_download leaves
        // mapEntity null, which fails at the first use below; launchers must put this extra.
        String json = getIntent().getExtras().getString("map_to_download");

        Type type = new TypeToken<MapEntidad>() {}.getType();
        mapEntity = new Gson().fromJson(json, type);

        TextView tvRatings = findViewById(R.id.tvRatings);
        TextView tvDownloads = findViewById(R.id.tvDownloads);
        TextView tvMapName = findViewById(R.id.tvMapNameDetail);

        Random random = new Random();

        // Ratings and download counts are random, not taken from mapEntity: ratings run 90–99 %
        // and downloads 1000–1999, e.g. nextInt(10) returning 4 shows 94 %.
        tvRatings.setText(""+(90+random.nextInt(10))+" %");
        tvDownloads.setText(""+(1000 + random.nextInt(1000)));
        tvMapName.setText(mapEntity.getNameMap());
        tvMapName.setTypeface(this.fontTypeface);

        ImageView iv = findViewById(R.id.ivBarril);
        Picasso.with(getApplicationContext()).load(mapEntity.getPictureMap()).into(iv);

        progressBar = findViewById(R.id.progressBar);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.downloading_map_ouh_yeah));
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);

        downloadButton = findViewById(R.id.buttonDownload);
        downloadButton.setTypeface(this.fontTypeface);

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MapDownloadActivity.this.registerClick();
                requestWritePermission();
            }
        });

        // Keeps the download button hidden behind the progress bar for about three seconds, then
        // swaps the two on the UI thread; an interrupted sleep just swaps them early.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    Thread.sleep(3000);
                }catch (Exception e){

                }

                MapDownloadActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        }).start();

        // Banner failures are only logged so the rest of the screen still works.
        try {
            startBannerDelayTask();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {

        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            try {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    startDownload();
                } else {

                    Toast.makeText(getApplicationContext(), getString(R.string.write_permission_mandatory), Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                Toast.makeText(getApplicationContext(), getString(R.string.write_permission_mandatory), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Set to LAUNCH_MCPE only by the open button that onPostExecute installs; until then
     * proceedToNext does nothing.
     */
    private String pendingAction = "";

    @Override
    protected void proceedToNext() {

        if (pendingAction.equals("LAUNCH_MCPE")) openMinecraft();
    }

    /**
     * Returns null when every entry was written, else the error text.
     */
    private String extractZip(String zip){

        String rootZipFolderReplaced = Environment.getExternalStorageDirectory().getAbsolutePath()+"";
        // Entries are unpacked under external storage at games/com.mojang/minecraftWorlds/,
        // keeping the zip's own folder layout.
        final String targetLocation = rootZipFolderReplaced + "/games/com.mojang/minecraftWorlds/";

        String error = null;
        ZipInputStream zin = null;
        FileOutputStream fout = null;
        try {
            FileInputStream fin = new FileInputStream(zip);
            zin = new ZipInputStream(fin);
            ZipEntry ze = null;
            while ((ze = zin.getNextEntry()) != null) {
                // Entries whose canonical path falls outside targetLocation are skipped, e.g. an
                // entry named ../x resolves to games/com.mojang/x and is not written.
                if (!isInsideFolder(new File(targetLocation + ze.getName()), targetLocation)) {
                    zin.closeEntry();
                    continue;
                }
                if(ze.isDirectory()) {
                    createDirectory(ze.getName(), targetLocation);
                } else {
                    // A file entry needs its parent folders to exist already, created by earlier
                    // directory entries; if opening the file throws, the loop stops and the
                    // exception text is returned.
                    fout = new FileOutputStream(targetLocation + ze.getName());
                    BufferedOutputStream bufout = new BufferedOutputStream(fout);
                    byte[] buffer = new byte[1024];
                    int read = 0;
                    while ((read = zin.read(buffer)) != -1) {
                        bufout.write(buffer, 0, read);
                    }

                    bufout.close();
                    zin.closeEntry();
                    fout.close();
                }

            }
            zin.close();
        } catch(Exception e) {
            // The first failure ends extraction; entries already written stay on disk, and the
            // exception text becomes the return value.
            error = e.toString();
        } finally {
            try {
                if (fout != null)
                    fout.close();
                if (zin != null)
                    zin.close();
            } catch (IOException ignored) {
            }
        }

        // Runs on DownloadTask's background thread, after extraction whether or not it succeeded.
        if (isAdReady()) showInterstitialOrProceed();
        return error;
    }

    /**
     * Comparing canonical paths resolves .. segments and symlinks. The trailing separator stops a
     * sibling such as minecraftWorlds2 from passing as inside, and makes the target folder itself
     * count as outside.
     */
    private boolean isInsideFolder(File file, String folder) throws IOException {
        String base = new File(folder).getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    private void createDirectory(String name, String targetLocation) {
        // mkdirs also creates missing parents; an existing folder is left alone, and a failed
        // mkdirs is not reported.
        File uncompressedFolder = new File(targetLocation + name);
        if (!uncompressedFolder.isDirectory()) {
            uncompressedFolder.mkdirs();
        }
    }

    /**
     * Inner class so it can reach the activity's progressDialog, downloadButton and
     * downloadedFile. Its String result is null on success, otherwise an error text that
     * onPostExecute shows in a toast.
     */
    class DownloadTask extends AsyncTask<String, Integer, String> {

        private Context context;
        private PowerManager.WakeLock wakeLock;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            String destinationPath;
            try {
                // Only the first URL passed to execute is used.
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
                }

                // The length is -1 when the server does not send one; then no progress is
                // published and the dialog stays indeterminate.
                int fileLength = connection.getContentLength();

                input = connection.getInputStream();

                String rootZipFolderReplaced = Environment.getExternalStorageDirectory().getAbsolutePath()+"";
                // Naming the zip after the current time in milliseconds keeps successive downloads
                // apart unless two start in the same millisecond.
                destinationPath = rootZipFolderReplaced + "/" + new Date().getTime() + ".zip";
                downloadedFile = new File(destinationPath);

                output = new FileOutputStream(downloadedFile);

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {

                    // A cancel returns null before extraction; AsyncTask then calls onCancelled
                    // instead of onPostExecute.
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;

                    if (fileLength > 0)
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                return e.toString();
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            // Runs only when the download loop ended without a return; an extraction error is
            // reported like a download error.
            String error = extractZip(destinationPath);
            // The zip is removed whatever extraction returned.
            downloadedFile.delete();
            return error;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // A partial wake lock keeps the CPU running while the screen is off during the
            // download; onPostExecute releases it.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            wakeLock.acquire();
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

            // The first update turns the dialog from indeterminate into a 0–100 bar.
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String result) {

            wakeLock.release();
            if (result != null) {
                Toast.makeText(context, getString(R.string.download_error) + result, Toast.LENGTH_LONG).show();
            }else{
                Toast.makeText(context, getString(R.string.map_installed), Toast.LENGTH_SHORT).show();
            }

            // The button becomes the open button after an error too, not only after a successful
            // install.
            downloadButton.setText(getString(R.string.open_minecraft));
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // proceedToNext reads this value, whether it is reached here directly or
                        // after the interstitial.
                        MapDownloadActivity.this.pendingAction = "LAUNCH_MCPE";

                        if (MapDownloadActivity.this.isAdReady()) {
                            MapDownloadActivity.this.showInterstitialOrProceed();
                        } else MapDownloadActivity.this.proceedToNext();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            progressDialog.dismiss();
            MapDownloadActivity.this.loadInterstitials();
        }
    }
}
