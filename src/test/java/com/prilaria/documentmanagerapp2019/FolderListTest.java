/*
 * Checks the start screen, which groups documents by folder. It covers the file counts per row,
 * the storage permission flow, pull-to-refresh, the ad row position and the return from a file
 * list to the scrolled position. In one test KeptCursors takes the place of the registered media
 * provider, so the cursors the app queried can be checked for being closed. Rows are read as a
 * title plus a count string.
 */
package com.prilaria.documentmanagerapp2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilaria.documentmanagerapp2019.filemangerfragment.FolderListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mediastore.MediaStoreProvider;

public class FolderListTest extends AppRun {

    /** The MediaStore stand-in, keeping each cursor that it hands out. */
    public static class KeptCursors extends MediaStoreProvider {
        /**
         * This list is static, so it outlives each test; the refresh test clears it before
         * registering the provider.
         */
        static final List<Cursor> given = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Each query is passed to the parent provider, and the cursor is recorded as is, so
            // the app closing it can be seen here.
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            given.add(cursor);
            return cursor;
        }
    }

    @Test
    public void launch_groups_documents_by_folder() throws Exception {
        writeSamples();
        MyDataMainActivity activity = start();

        assertEquals("Document Manager App", activity.getTitle());
        // All Documents comes first with the total of 5, since photo.jpg is not counted. Folders
        // follow with capitalized names; Work, whose files are more recent, comes before Download.
        assertEquals(Arrays.asList("All Documents 5 Files", "Work 3 Files", "Download 2 Files"), rows(activity));
    }

    @Test
    public void denied_permission_asks_again_or_closes() {
        // Only the write permission is denied, so start requests it. The test answers the request
        // itself through onRequestPermissionsResult.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyDataMainActivity activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Permisssion Denied", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The positive button asks again, which shows up as a new request object. A second denial
        // answered with the negative button finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shadowOf(activity).getLastRequestedPermission() != request);

        request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pull_to_refresh_rescans() throws Exception {
        writeSamples();
        // Clears cursors left from earlier tests, then registers KeptCursors under the same
        // authority, replacing the provider from setup.
        KeptCursors.given.clear();
        Robolectric.setupContentProvider(KeptCursors.class, "media");
        MyDataMainActivity activity = start();
        // This folder is written after start, so only a rescan can list it.
        write("Music/lyrics.txt", 10, 1_700_001_000);
        SwipeRefreshLayout pull = activity.findViewById(R.id.swipe_refresh_layout);

        ((FolderListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment)).onRefresh();
        // The spinner stays on until the scan is shown, so no second pull starts a scan meanwhile.
        assertTrue(pull.isRefreshing());

        // Reading the rows idles the looper so the scan finishes. Music, the newest, is listed
        // after All Documents, which now counts 6, and the spinner is off.
        assertEquals(Arrays.asList("All Documents 6 Files", "Music 1 Files", "Work 3 Files", "Download 2 Files"), rows(activity));
        assertFalse(pull.isRefreshing());
        // There are two queries, one at start and one at the refresh, and each cursor is closed
        // once read.
        assertEquals(2, KeptCursors.given.size());
        for (Cursor cursor : KeptCursors.given) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void every_seventh_folder_row_is_an_ad_that_stays_a_label() throws Exception {
        for (int i = 0; i < 7; i++) {
            // Folders f0 to f6 hold one file each, and f6 is the newest. All Documents and F6 to
            // F2 take indexes 0 to 5, so the ad lands at index 6.
            write("f" + i + "/a.pdf", 10, 1_700_000_000 + i);
        }
        MyDataMainActivity activity = start();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        assertEquals(Arrays.asList("All Documents 7 Files", "F6 1 Files", "F5 1 Files", "F4 1 Files", "F3 1 Files",
                "F2 1 Files", "ad", "F1 1 Files"), rows(activity).subList(0, 8));
        RecyclerView list = activity.findViewById(R.id.recyclerview_list);
        assertTrue(list.getChildAt(6).findViewById(R.id.txtAdvertisement).isShown());
    }

    @Test
    public void back_from_a_file_list_returns_to_the_saved_position() throws Exception {
        for (int i = 0; i < 20; i++) {
            // Twenty folders, f00 to f19 with f00 newest, give enough rows to scroll.
            write(String.format("f%02d/a.pdf", i), 10, 1_700_000_000 - i);
        }
        MyDataMainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recyclerview_list);
        list.scrollToPosition(16);
        idle();
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // Scrolling to position 16 moves the first visible row past 0, and back must bring this
        // same first position back.
        assertTrue(first > 0);
        openFolder(activity, "F12");
        assertEquals("F12", activity.getTitle());

        // Back is sent as a down and up key pair, like a hardware key. The list is looked up again
        // afterwards because the folder screen replaces the file screen.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();

        assertNotNull(activity.findViewById(R.id.progressBarIntro));
        list = activity.findViewById(R.id.recyclerview_list);
        assertEquals(first, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
