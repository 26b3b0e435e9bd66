/*
 * Stand-in for the Android host's media provider (authority "media"), which Robolectric lacks.
 * Runs and tests register it with Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
 * On each query it indexes the real files under external storage into an in-memory SQLite table
 * and answers the caller's projection, selection, arguments and order with SQLite.
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;

public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER, media_type INTEGER,"
                + " mime_type TEXT, title TEXT, _size INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        db.delete("files", null, null);
        index(Environment.getExternalStorageDirectory());
        // The uri is ignored, so every uri reads the one table of all files, unlike Android's
        // media provider, which picks the table and volume from the uri.
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    private void index(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File file : children) {
            if (file.isDirectory()) {
                index(file);
                continue;
            }
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            values.put("date_added", file.lastModified() / 1000);
            // Every file gets media type 0 (none), whereas Android sets image, audio and video
            // types.
            values.put("media_type", 0);
            values.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase()));
            values.put("title", dot > 0 ? name.substring(0, dot) : name);
            values.put("_size", file.length());
            db.insert("files", null, values);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
