/*
 * Checks what a tap on a file row does. It covers the intent and MIME type chosen per extension,
 * the in-app text viewer, the dialog shown when no app handles the intent, the tap counter kept in
 * preferences, the recent files list and the pick mode that returns a file to its caller. Started
 * intents are read from the application's queue right after each tap.
 */
package com.prilaria.documentmanagerapp2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prilaria.documentmanagerapp2019.filemangermydataother.AppState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

public class OpenFileTest extends AppRun {

    private MyDataMainActivity openDownload() throws Exception {
        // Adds four Download files, older than the samples, for types outside the sample set: zip
        // and rar go to viewers, while csv and odt get a toast.
        write("Download/pack.zip", 20, 1_600_000_000);
        write("Download/old.rar", 20, 1_600_000_001);
        write("Download/table.csv", 20, 1_600_000_002);
        write("Download/letter.odt", 20, 1_600_000_003);
        return startIn("Download");
    }

    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void tapping_a_pdf_opens_it_through_the_file_provider() throws Exception {
        MyDataMainActivity activity = openDownload();
        tapFile(activity, "report.pdf");

        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The URI comes from the app's FileProvider authority, and the read grant flag lets the
        // outside viewer open it.
        assertEquals("com.prilaria.documentmanagerapp2019.provider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("/Download/report.pdf"));
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void each_office_type_gets_its_mime_type() throws Exception {
        MyDataMainActivity activity = startIn("Work");
        String[] names = {"plan.docx", "slides.pptx", "budget.xlsx"};
        // The docx, pptx and xlsx files get the MIME types of doc, ppt and xls.
        String[] types = {"application/msword", "application/vnd.ms-powerpoint", "application/vnd.ms-excel"};
        for (int i = 0; i < names.length; i++) {
            tapFile(activity, names[i]);
            assertEquals(types[i], started().getType());
        }
    }

    @Test
    public void archives_go_to_a_viewer_text_to_the_own_viewer_and_others_to_a_toast() throws Exception {
        MyDataMainActivity activity = openDownload();
        tapFile(activity, "pack.zip");
        assertEquals("application/zip", started().getType());
        tapFile(activity, "old.rar");
        assertEquals("application/x-rar-compressed", started().getType());

        // Text files open Doc_MyTextActivity with the name in the filename extra instead of an
        // outside viewer.
        tapFile(activity, "notes.txt");
        Intent text = started();
        assertEquals(Doc_MyTextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("notes.txt", text.getStringExtra("filename"));

        tapFile(activity, "table.csv");
        // csv and odt get a toast and start no intent. The toast is reset between taps so that the
        // second toast is checked on its own.
        assertEquals("Bad content", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tapFile(activity, "letter.odt");
        assertEquals("Bad content", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void without_a_viewer_the_no_application_dialog_shows() throws Exception {
        MyDataMainActivity activity = openDownload();
        // With activity checking on, starting an intent that no activity resolves fails, and that
        // failure is the path that shows this dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        tapFile(activity, "report.pdf");
        assertEquals("No Application Found", title((AlertDialog) ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        tapFile(activity, "pack.zip");
        assertEquals("No Application Found", title((AlertDialog) ShadowDialog.getLatestDialog()));
    }

    @Test
    public void every_fifth_tap_asks_for_an_ad_and_still_opens_the_file() throws Exception {
        MyDataMainActivity activity = openDownload();
        for (int tap = 1; tap <= 5; tap++) {
            tapFile(activity, "report.pdf");
            assertEquals("application/pdf", started().getType());
        }
        // Each of the five taps still starts the viewer. After the fifth, the click value in the
        // preferences named pref reads 0, stored as a string.
        assertEquals("0", activity.getSharedPreferences("pref", Context.MODE_PRIVATE).getString("click", null));
    }

    @Test
    public void the_text_viewer_shows_the_file() throws Exception {
        File notes = new File(storage, "notes.txt");
        storage.mkdirs();
        try (FileWriter out = new FileWriter(notes)) {
            out.write("first line\nsecond line");
        }
        // The viewer takes its title from filename and reads the file at filepath.
        Intent intent = new Intent().putExtra("filename", "notes.txt").putExtra("filepath", notes.getPath());
        Activity viewer = Robolectric.buildActivity(Doc_MyTextActivity.class, intent).setup().get();

        assertEquals("notes.txt", viewer.getTitle());
        // A newline is added after each line read, so the shown text ends with one although the
        // file does not.
        assertEquals("first line\nsecond line\n", text(viewer.getWindow().getDecorView(), R.id.txtContent));

        // A path to a missing file shows a fixed message in place of content.
        intent.putExtra("filepath", new File(storage, "gone.txt").getPath());
        viewer = Robolectric.buildActivity(Doc_MyTextActivity.class, intent).setup().get();
        assertEquals("This file can't be read.", text(viewer.getWindow().getDecorView(), R.id.txtContent));
    }

    @Test
    public void recent_files_lists_opened_files_newest_first_and_drops_missing_ones() throws Exception {
        MyDataMainActivity activity = startIn("All Documents");
        tapFile(activity, "report.pdf");
        tapFile(activity, "plan.docx");
        tapFile(activity, "report.pdf");

        shadowOf(activity).clickMenuItem(R.id.recent_files);
        idle();
        assertEquals("Recent Files", activity.getTitle());
        // report.pdf, tapped twice, keeps a single entry and moves to the front, so the list runs
        // from the latest tap with no duplicates.
        assertEquals(Arrays.asList("report.pdf", "plan.docx"), rows(activity));

        // A deleted file drops out of the list the next time it is opened; once none remain, a
        // toast is shown instead.
        new File(storage, "work/plan.docx").delete();
        shadowOf(activity).clickMenuItem(R.id.recent_files);
        idle();
        assertEquals(Arrays.asList("report.pdf"), rows(activity));
        new File(storage, "Download/report.pdf").delete();
        shadowOf(activity).clickMenuItem(R.id.recent_files);
        idle();
        assertEquals("No any documents found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pick_mode_returns_the_tapped_file() throws Exception {
        writeSamples();
        // Started with ACTION_GET_CONTENT, a file tap sets a file: URI as the result and finishes
        // the activity instead of opening a viewer, and AppState.ACTION then reads START.
        MyDataMainActivity activity = start(new Intent(Intent.ACTION_GET_CONTENT));
        openFolder(activity, "Download");
        tapFile(activity, "report.pdf");

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Uri.fromFile(new File(storage, "Download/report.pdf")), shadowOf(activity).getResultIntent().getData());
        assertTrue(activity.isFinishing());
        assertEquals("START", AppState.ACTION);
    }
}
