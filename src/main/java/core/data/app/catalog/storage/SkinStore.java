/*
 * Keeps the skin catalogue in an SQLite database, skins.db at version 1. The first time a database
 * handle is requested, onCreate makes the table and inserts one row per line of assets/skins.csv.
 * create() forces that first build, open() stores a readable handle, and getSkins() reads every
 * row through that handle. open() must come before getSkins(), because the database field is set
 * only there. Rows come back in CSV line order.
 */
package core.data.app.catalog.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lannoren.magic.blocks.entidad.SkinEntidad;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The skin catalogue: an SQLite table built once from assets/skins.csv, one "previewFile,skinFile"
 * line a skin, in catalogue order.
 */
public class SkinStore extends SQLiteOpenHelper {

    private final Context context;
    /**
     * Null until open() is called.
     */
    private SQLiteDatabase database;

    public SkinStore(Context context) {
        super(context, "skins.db", null, 1);
        this.context = context;
    }

    /**
     * Builds the store on first use; later calls find it built.
     */
    public void create() {
        getWritableDatabase();
    }

    public void open() {
        database = getReadableDatabase();
    }

    public List<SkinEntidad> getSkins() {
        List<SkinEntidad> skins = new ArrayList<>();
        // AUTOINCREMENT _id values rise in insertion order, so ordering by _id returns the rows in
        // the order of the CSV lines.
        Cursor cursor = database.rawQuery("SELECT previewFile, skinFile FROM skins ORDER BY _id", null);
        while (cursor.moveToNext()) {
            skins.add(new SkinEntidad(cursor.getString(0), cursor.getString(1)));
        }
        // The list is fully built before the cursor closes, so callers never touch the cursor.
        cursor.close();
        return skins;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE skins (_id INTEGER PRIMARY KEY AUTOINCREMENT, previewFile TEXT, skinFile TEXT)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("skins.csv")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Each field is trimmed, so "a.png , b.png" stores "a.png" and "b.png". A line
                // without a comma has no files[1] and throws, which stops the build.
                String[] files = line.split(",");
                // The bound parameters put file names into the row as plain values, so a
                // comma-free name with quotes still inserts as written.
                db.execSQL("INSERT INTO skins (previewFile, skinFile) VALUES (?, ?)", new Object[]{files[0].trim(), files[1].trim()});
            }
        } catch (IOException e) {
            // Rethrown unchecked so the failure reaches the caller of getWritableDatabase.
            // SQLiteOpenHelper runs onCreate in a transaction, so nothing is committed and the
            // next open tries the build again.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
