/*
 * Drives the per-file actions of a folder's list the way a user would. The more icon opens a menu
 * dialog whose entries are clicked by position, and follow-up dialogs are answered through their
 * buttons. A long press on the list starts a selection mode whose action bar deletes or shares the
 * chosen rows. Every helper idles the main looper after each click, so dialogs, toasts and list
 * updates are in place before assertions read them. Each test checks both the files on disk and
 * the rows shown afterwards.
 */
package com.prilaria.documentmanagerapp2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FileActionsTest extends AppRun {

    /** Taps a row's more icon, then the entry of its menu. */
    private static AlertDialog fileMenu(Activity activity, String name, int entry) {
        row(activity, name).findViewById(R.id.ivMore).performClick();
        idle();
        // The menu is the latest dialog at this point. Clicking an entry may open a second dialog
        // (confirm, rename, info), which then becomes the latest and is what the helper returns;
        // for entries that only start an activity, the menu itself comes back.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The same value is passed as position and id, so entries are picked by index in menu
        // order: the tests below use 0 to read, 1 to delete, 2 to rename, 3 to share and 4 for
        // info.
        menu.getListView().performItemClick(null, entry, entry);
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /**
     * Holds a press for one second by sending a down event, advancing the paused main looper past
     * the long-press timeout, then sending an up event at the same point. The x of 20 and a y ten
     * pixels below the row's top put the touch inside that row; these are list coordinates because
     * the events go to the RecyclerView.
     */
    private static void longPress(Activity activity, View row) {
        RecyclerView list = activity.findViewById(R.id.recyclerview_list);
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, row.getTop() + 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // The up event keeps the down time of the first event, so both belong to one gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20, row.getTop() + 10, 0));
        idle();
    }

    /**
     * Reads the title of the action mode bar, which shows the count of selected rows.
     */
    private static String selectionTitle(Activity activity) {
        return ((ActionBarContextView) activity.findViewById(androidx.appcompat.R.id.action_context_bar)).getTitle().toString();
    }

    @Test
    public void the_file_menu_deletes_a_file_after_confirming() throws Exception {
        MyDataMainActivity activity = startIn("Download");
        AlertDialog confirm = fileMenu(activity, "report.pdf", 1);
        assertTrue(confirm.isShowing());
        // The file is removed only after the positive button is pressed; one of the two listed
        // Download rows is left, since photo.jpg is not a listed document.
        press(confirm, DialogInterface.BUTTON_POSITIVE);

        assertFalse(new File(storage, "Download/report.pdf").exists());
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("notes.txt"), rows(activity));
    }

    @Test
    public void renaming_needs_a_name_and_keeps_the_extension() throws Exception {
        MyDataMainActivity activity = startIn("Download");
        // The rename field starts with the name stripped of its extension, so report.pdf shows
        // report.
        AlertDialog rename = fileMenu(activity, "report.pdf", 2);
        EditText field = rename.findViewById(R.id.input);
        assertEquals("report", field.getText().toString());

        // An empty name puts an error on the field and leaves the dialog open.
        field.setText("");
        press(rename, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Please enter a valid file name.", field.getError().toString());
        assertTrue(rename.isShowing());

        // A valid base name gets the old extension appended, so summary becomes summary.pdf on
        // disk and in the list.
        field.setText("summary");
        press(rename, DialogInterface.BUTTON_POSITIVE);
        assertFalse(rename.isShowing());
        assertTrue(new File(storage, "Download/summary.pdf").exists());
        assertFalse(new File(storage, "Download/report.pdf").exists());
        assertEquals(Arrays.asList("notes.txt", "summary.pdf"), rows(activity));

        // The PDF filter shows the new name afterwards, so the rename reached the data the type
        // filter reads, not only the visible row.
        shadowOf(activity).clickMenuItem(R.id.pdf_file);
        assertEquals(Arrays.asList("summary.pdf"), rows(activity));
    }

    @Test
    public void the_file_menu_reads_shares_and_describes_a_file() throws Exception {
        MyDataMainActivity activity = startIn("Download");
        fileMenu(activity, "report.pdf", 0);
        assertEquals("application/pdf", started().getType());

        // Entry 3 wraps an ACTION_SEND intent in a chooser instead of starting it directly.
        fileMenu(activity, "report.pdf", 3);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        View info = fileMenu(activity, "report.pdf", 4).getWindow().getDecorView();
        assertEquals("report.pdf", text(info, R.id.tv_info_full_name));
        assertEquals(new File(storage, "Download/report.pdf").getPath(), text(info, R.id.tv_info_path));
        // The expected text is the modification second written by the samples, formatted in UTC,
        // which the shared setup makes the default time zone.
        assertEquals("Nov 14, 2023, 10:13 PM", text(info, R.id.tv_info_date));
        // The info dialog shows 1536 bytes as 1 kb with a leading space, not the 1.5 KB of the
        // row; under 1024 bytes it shows bytes, as the 12-byte notes.txt does.
        assertEquals(" 1 kb", text(info, R.id.tv_info_size));
        View small = fileMenu(activity, "notes.txt", 4).getWindow().getDecorView();
        assertEquals(" 12 bytes", text(small, R.id.tv_info_size));
    }

    @Test
    public void long_press_selects_rows_and_deletes_them_together() throws Exception {
        MyDataMainActivity activity = startIn("Download");
        List<Runnable> background = new ArrayList<>();
        // Replaces the inline executor from the shared setup. Async tasks started from here on are
        // only collected, and they run when the test runs them after confirming the delete.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        longPress(activity, row(activity, "report.pdf"));
        assertEquals("1 selected", selectionTitle(activity));
        // While rows are selected, the more icon of other rows is hidden but keeps its space, and
        // a plain tap adds a row to the selection instead of opening the file.
        assertEquals(View.INVISIBLE, row(activity, "notes.txt").findViewById(R.id.ivMore).getVisibility());
        tapFile(activity, "notes.txt");
        assertEquals("2 selected", selectionTitle(activity));

        // The delete item exists in the view tree only while the selection mode is showing.
        activity.findViewById(R.id.menu_delete).performClick();
        idle();
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        background.forEach(Runnable::run);

        assertFalse(new File(storage, "Download/report.pdf").exists());
        assertFalse(new File(storage, "Download/notes.txt").exists());
        // Both listed rows are gone, so the list is empty although photo.jpg still sits in the
        // folder.
        assertEquals(Arrays.asList(), rows(activity));
    }

    @Test
    public void a_long_press_on_an_ad_row_selects_nothing() throws Exception {
        MyDataMainActivity activity = startInManyFiles();
        // Child 6 is the ad row that follows six file rows. A long press there starts no selection
        // mode, so the delete item is never added to the views.
        longPress(activity, ((RecyclerView) activity.findViewById(R.id.recyclerview_list)).getChildAt(6));

        assertNull(activity.findViewById(R.id.menu_delete));
    }

    @Test
    public void a_selection_is_shared_together() throws Exception {
        MyDataMainActivity activity = startIn("Download");
        longPress(activity, row(activity, "report.pdf"));
        tapFile(activity, "notes.txt");
        activity.findViewById(R.id.menu_share).performClick();
        idle();

        Intent share = started();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // Two selected rows give one ACTION_SEND_MULTIPLE intent carrying one stream per file.
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void show_file_path_shows_each_rows_path() throws Exception {
        MyDataMainActivity activity = startIn("Download");
        // The path line is hidden by default.
        assertEquals(View.GONE, row(activity, "report.pdf").findViewById(R.id.tvPath).getVisibility());

        // The action bar is a Toolbar, so its menu can be driven directly; the show_file_path item
        // is checkable, and checking it makes each row show its full file path.
        Menu menu = ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        menu.performIdentifierAction(R.id.show_file_path, 0);
        idle();
        assertTrue(menu.findItem(R.id.show_file_path).isChecked());
        View row = row(activity, "report.pdf");
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvPath).getVisibility());
        assertEquals(new File(storage, "Download/report.pdf").getPath(), text(row, R.id.tvPath));
    }
}
