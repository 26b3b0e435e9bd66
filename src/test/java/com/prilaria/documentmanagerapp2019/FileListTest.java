/*
 * Checks what the file list shows once a folder or a category is opened. It covers the row text
 * and icon, size and date formats, the type filter menu, the floating sort buttons, search, hiding
 * of the sort menu on scroll and where ad rows go. Every test writes files through the shared
 * helpers, starts the activity, opens a folder row and reads the visible rows as plain strings.
 * The expected lists therefore fix both the content and the order shown.
 */
package com.prilaria.documentmanagerapp2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionMenu;
import com.prilaria.documentmanagerapp2019.filemangerfragment.FileListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FileListTest extends AppRun {

    /**
     * Depth-first walk of the view tree that returns the first SearchView found, or null when
     * there is none; the tests use it to reach the search box in the action bar.
     */
    private static SearchView searchView(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView found = searchView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void a_folder_lists_its_files_with_icon_size_and_date() throws Exception {
        MyDataMainActivity activity = startIn("Download");

        assertEquals("Download", activity.getTitle());
        // Rows are newest first by modification second: notes.txt at 100 comes before report.pdf
        // at 0. photo.jpg is not a listed document type.
        assertEquals(Arrays.asList("notes.txt", "report.pdf"), rows(activity));
        View row = row(activity, "report.pdf");
        assertEquals(R.mipmap.pdf, shadowOf(((ImageView) row.findViewById(R.id.imgFile)).getDrawable()).getCreatedFromResId());
        // The size of 1536 bytes is 1.5 × 1024, so it reads 1.5 KB, followed by the modification
        // time formatted in UTC.
        assertEquals("1.5 KB Nov 14, 2023, 10:13 PM", text(row, R.id.txtFileSize));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivMore).getVisibility());
        FileListFragment files = (FileListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // A value that cannot be parsed as a date comes back unchanged.
        assertEquals("no date", files.convertDateAndTime("no date"));
    }

    @Test
    public void sizes_read_in_the_largest_fitting_unit() throws Exception {
        // Each size hits another case. 0 bytes prints a bare 0 with no unit, 12 stays in bytes,
        // and 2_621_440 bytes is 2.5 × 1024 × 1024, so it reads 2.5 MB. The folder written as
        // sizes is listed with the title Sizes.
        write("sizes/empty.pdf", 0, 1_700_000_003);
        write("sizes/tiny.pdf", 12, 1_700_000_002);
        write("sizes/large.pdf", 2_621_440, 1_700_000_001);
        MyDataMainActivity activity = start();
        openFolder(activity, "Sizes");

        assertTrue(text(row(activity, "empty.pdf"), R.id.txtFileSize).startsWith("0 Nov"));
        assertTrue(text(row(activity, "tiny.pdf"), R.id.txtFileSize).startsWith("12 B Nov"));
        assertTrue(text(row(activity, "large.pdf"), R.id.txtFileSize).startsWith("2.5 MB Nov"));
    }

    @Test
    public void all_documents_lists_every_file() throws Exception {
        MyDataMainActivity activity = startIn("All Documents");

        assertEquals("All Documents", activity.getTitle());
        // Every listed document from all folders appears, newest first, from slides at 500 down to
        // report at 0.
        assertEquals(Arrays.asList("slides.pptx", "budget.xlsx", "plan.docx", "notes.txt", "report.pdf"), rows(activity));
    }

    @Test
    public void a_folder_whose_files_are_gone_says_so() throws Exception {
        writeSamples();
        MyDataMainActivity activity = start();
        // The files are removed after the start scan, so the Download row is still listed, but
        // opening it gives an empty list and a toast.
        new File(storage, "Download/report.pdf").delete();
        new File(storage, "Download/notes.txt").delete();
        openFolder(activity, "Download");

        assertEquals(Arrays.asList(), rows(activity));
        assertEquals("No any documents found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void the_type_menu_filters_and_titles_the_list() throws Exception {
        MyDataMainActivity activity = startIn("All Documents");
        // Each item sets the title and keeps only its type, and the last one restores all five.
        // Since every pick is made on the same list, this also shows that filters replace each
        // other rather than stack.
        int[] items = {R.id.pdf_file, R.id.msword_file, R.id.txt_file, R.id.excel_file, R.id.ppt_file, R.id.all_document};
        String[] titles = {"PDF", "Word", "Text", "Excel", "Power Point", "All Documents"};
        String[][] shown = {{"report.pdf"}, {"plan.docx"}, {"notes.txt"}, {"budget.xlsx"}, {"slides.pptx"},
                {"slides.pptx", "budget.xlsx", "plan.docx", "notes.txt", "report.pdf"}};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            assertEquals(titles[i], activity.getTitle());
            assertEquals(Arrays.asList(shown[i]), rows(activity));
        }
    }

    @Test
    public void the_floating_menu_sorts_by_date_name_and_size() throws Exception {
        MyDataMainActivity activity = startIn("All Documents");
        // Each expected order follows from the samples alone, not from the previous order. Size
        // ascending is notes 12, budget 300, report 1536, plan 2048 and slides 5000 bytes. Date
        // ascending is the reverse of the default newest-first list.
        int[] buttons = {R.id.fabnameasc, R.id.fabdatedesc, R.id.fabnamedesc, R.id.fabdateasc, R.id.fabsizeasc, R.id.fabsizedesc};
        List<?>[] orders = {
                Arrays.asList("budget.xlsx", "notes.txt", "plan.docx", "report.pdf", "slides.pptx"),
                Arrays.asList("slides.pptx", "budget.xlsx", "plan.docx", "notes.txt", "report.pdf"),
                Arrays.asList("slides.pptx", "report.pdf", "plan.docx", "notes.txt", "budget.xlsx"),
                Arrays.asList("report.pdf", "notes.txt", "plan.docx", "budget.xlsx", "slides.pptx"),
                Arrays.asList("notes.txt", "budget.xlsx", "report.pdf", "plan.docx", "slides.pptx"),
                Arrays.asList("slides.pptx", "plan.docx", "report.pdf", "budget.xlsx", "notes.txt")};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(orders[i], rows(activity));
        }
    }

    @Test
    public void search_filters_by_name_and_an_empty_query_restores() throws Exception {
        MyDataMainActivity activity = startIn("All Documents");
        SearchView search = searchView(activity.getWindow().getDecorView());

        // The query filters on every change without being submitted. Pl matches plan.docx, so the
        // match ignores case.
        search.setQuery("Pl", false);
        assertEquals(Arrays.asList("plan.docx"), rows(activity));
        // With no match, the list is emptied and a toast is shown; an empty query then brings back
        // all five rows.
        search.setQuery("zzz", false);
        assertEquals(Arrays.asList(), rows(activity));
        assertEquals("No relevant document file exists.", ShadowToast.getTextOfLatestToast());
        search.setQuery("", false);
        assertEquals(5, rows(activity).size());
    }

    @Test
    public void the_sort_menu_hides_on_scrolling_down_and_shows_on_scrolling_up() throws Exception {
        MyDataMainActivity activity = startIn("All Documents");
        RecyclerView list = activity.findViewById(R.id.recyclerview_list);
        FloatingActionMenu menu = activity.findViewById(R.id.menu_main);

        // The nested scroll is started and dispatched on the list itself, so the listener sees a
        // positive dy (down) and then a negative one (up) without a real touch drag.
        list.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        list.dispatchNestedScroll(0, 30, 0, 0, null, ViewCompat.TYPE_TOUCH);
        assertTrue(menu.isMenuButtonHidden());
        list.dispatchNestedScroll(0, -30, 0, 0, null, ViewCompat.TYPE_TOUCH);
        assertFalse(menu.isMenuButtonHidden());
    }

    @Test
    public void every_seventh_file_row_is_an_ad_that_stays_a_label() throws Exception {
        MyDataMainActivity activity = startInManyFiles();
        // Running the main looper one second ahead lets tasks posted with a delay run before the
        // rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        // Seven files give six file rows, then an ad at index 6, then the seventh file; the ad row
        // still shows its label view.
        assertEquals(Arrays.asList("f0.pdf", "f1.pdf", "f2.pdf", "f3.pdf", "f4.pdf", "f5.pdf", "ad", "f6.pdf"), rows(activity));
        RecyclerView list = activity.findViewById(R.id.recyclerview_list);
        assertTrue(list.getChildAt(6).findViewById(R.id.txtAdvertisement).isShown());
    }
}
