package com.prilaria.documentmanagerapp2019;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.documentmanagerapp2019.filemangermydataother.AppState;
import com.prilaria.documentmanagerapp2019.filemangermydataother.FileCache;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import mediastore.MediaStoreProvider;

/**
 * Starts the app as the host would: sample documents under external storage, the MediaStore
 * stand-in registered, storage permissions granted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public abstract class AppRun {
    protected File storage;

    @Before
    public void startHost() throws Exception {
        // The app keeps these for the whole process; each run starts a new one.
        FileCache.allFiles.clear();
        AppState.NATIVEBANNERADSSCROLLACTIVITY = null;
        AppState.adsCounter = 0;
        MyDataMainActivity.folderListState = null;
        // FileProvider caches its roots per process, and each run has a new external storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        storage = Environment.getExternalStorageDirectory();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    /** Writes a file of the given size under external storage, modified at the given second. */
    protected File write(String path, int size, long modifiedSecond) throws IOException {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(modifiedSecond * 1000);
        return file;
    }

    protected void writeSamples() throws IOException {
        write("Download/report.pdf", 1536, 1_700_000_000);
        write("Download/notes.txt", 12, 1_700_000_100);
        write("Download/photo.jpg", 50, 1_700_000_200);
        write("work/plan.docx", 2048, 1_700_000_300);
        write("work/budget.xlsx", 300, 1_700_000_400);
        write("work/slides.pptx", 5000, 1_700_000_500);
    }

    /** Starts on the sample documents and opens one folder. */
    protected MyDataMainActivity startIn(String folder) throws IOException {
        writeSamples();
        MyDataMainActivity activity = start();
        openFolder(activity, folder);
        return activity;
    }

    /** Starts on seven files f0.pdf (newest) to f6.pdf in one folder and opens it: one ad row. */
    protected MyDataMainActivity startInManyFiles() throws IOException {
        for (int i = 0; i < 7; i++) {
            write("many/f" + i + ".pdf", 10, 1_700_000_000 - i);
        }
        MyDataMainActivity activity = start();
        openFolder(activity, "Many");
        return activity;
    }

    protected MyDataMainActivity start() {
        return start(new Intent(Intent.ACTION_MAIN));
    }

    protected MyDataMainActivity start(Intent intent) {
        MyDataMainActivity activity = Robolectric.buildActivity(MyDataMainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What each shown row says: "title count" for folders, the name for files, "ad" for ads. */
    protected static List<String> rows(Activity activity) {
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerview_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.txtFolderTitle) != null) {
                rows.add(text(row, R.id.txtFolderTitle) + " " + text(row, R.id.txtFolderPath));
            } else if (row.findViewById(R.id.txtFileName) != null) {
                rows.add(text(row, R.id.txtFileName));
            } else {
                rows.add("ad");
            }
        }
        return rows;
    }

    /** The next intent the app started, through the activity or the application. */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The shown row whose title or file name is the given text. */
    protected static View row(Activity activity, String name) {
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerview_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.txtFolderTitle);
            if (title == null) {
                title = row.findViewById(R.id.txtFileName);
            }
            if (title != null && title.getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError(name + " is not shown: " + rows(activity));
    }

    /** Taps a folder, then returns the activity showing its files. */
    protected static void openFolder(Activity activity, String title) {
        row(activity, title).findViewById(R.id.llClickable).performClick();
        idle();
    }

    protected static void tapFile(Activity activity, String name) {
        row(activity, name).findViewById(R.id.lin_doc).performClick();
        idle();
    }
}
