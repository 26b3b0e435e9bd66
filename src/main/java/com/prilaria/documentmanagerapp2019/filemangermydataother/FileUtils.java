/*
 * Deletes a list of storage paths and asks the media scanner to rescan each one, so the system
 * media index stops listing the removed files. deleteFiles drives the loop and calls doDelete,
 * which recurses into directories.
 */
package com.prilaria.documentmanagerapp2019.filemangermydataother;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class FileUtils {
    private Context context;

    public FileUtils(Context context) {
        // Keeps the application context, so a long-lived instance does not hold on to the caller's
        // Activity.
        this.context = context.getApplicationContext();
    }

    public void deleteFiles(List<String> list) {
        int i = 0;
        while (i < list.size()) {
            Log.d("videosvideos", "" + list.get(i).toString());
            try {
                doDelete(new File(list.get(i).toString()));
                // Runs only when doDelete did not throw; a failed path is logged and skipped, and
                // the loop goes on to the next entry.
                MediaScannerConnection.scanFile(this.context, new String[]{list.get(i)}, null, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
            i++;
        }
    }

    public void doDelete(File file) throws IOException {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles() returns null when the directory cannot be read
            if (files != null) {
                for (File doDelete : files) {
                    doDelete(doDelete);
                }
            }
        } else if (!file.delete()) {
            throw new IOException("Failed to delete " + file + "!");
        }
    }
}
