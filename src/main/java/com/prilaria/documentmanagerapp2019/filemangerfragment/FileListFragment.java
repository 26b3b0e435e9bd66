/*
 * Lists the documents of one folder, or a list kept in the database, as RecyclerView rows with an
 * ad row after each run of six files, and lets the user open, pick, rename, delete, share, sort,
 * filter and search them. The folder comes from the fragment arguments. loadData rebuilds the
 * items list from FileCache.allFiles or DatabaseManager. DataAdapter draws that same list object,
 * so each change to items needs a notify call. A row tap either hands the file back to the calling
 * activity or opens it, and a long press starts an ActionMode whose selection drives bulk delete
 * and share.
 */
package com.prilaria.documentmanagerapp2019.filemangerfragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilaria.documentmanagerapp2019.Doc_MyTextActivity;
import com.prilaria.documentmanagerapp2019.MyDataMainActivity;
import com.prilaria.documentmanagerapp2019.R;
import com.prilaria.documentmanagerapp2019.datamaangemangerdatadatabse.DatabaseManager;
import com.prilaria.documentmanagerapp2019.filemangermodel.FileModel;
import com.prilaria.documentmanagerapp2019.filemangermodel.FolderModel;
import com.prilaria.documentmanagerapp2019.filemangermydataother.AppState;
import com.prilaria.documentmanagerapp2019.filemangermydataother.FileCache;
import com.prilaria.documentmanagerapp2019.filemangermydataother.FileUtils;
import com.prilaria.documentmanagerapp2019.filemangermydataother.SessionManager;
import com.prilaria.documentmanagerapp2019.filemangermydataother.SingleMediaScanner;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is also its own ActionMode callback for multi-select, the click listener of the six
 * sort buttons, a touch interceptor that passes events to the long-press detector, and the
 * swipe-to-refresh listener. Each of these paths ends by rebuilding or redrawing items.
 */
public class FileListFragment extends Fragment implements ActionMode.Callback, View.OnClickListener, RecyclerView.OnItemTouchListener, SwipeRefreshLayout.OnRefreshListener {
    public static int lastAdsPlacementPosition;
    /**
     * Holds FileModel rows mixed with empty String entries that mark ad rows. DataAdapter keeps a
     * reference to this same list, so adding, removing or reordering here changes what is drawn
     * once the adapter is notified. Code that casts entries to FileModel must skip the String
     * entries first.
     */
    ArrayList<Object> items;
    /**
     * The folder whose files are listed, read from the "array" argument in onCreateView. Its path
     * is either a real directory, compared against each file's parent, or one of the marker values
     * KING007 and KING008, which loadData and the search box treat specially.
     */
    FolderModel folderView;
    /**
     * Set by listDialog to the tapped row's file. The delete, share and info actions and
     * CustomListener read it later, after the dialog callbacks run.
     */
    File selectedFile;
    /**
     * Set each time the rename dialog is built, then read by CustomListener when OK is pressed.
     */
    EditText renameField;
    /**
     * The FileModel behind the row whose menu was opened. CustomListener changes its path in place
     * after a rename.
     */
    FileModel selectedModel;
    SessionManager session;
    private SwipeRefreshLayout swipeRefreshLayout;
    private DataAdapter dataAdapter;
    private GestureDetectorCompat gestureDetector;
    private RecyclerView recyclerView;
    /**
     * Non-null only while multi-select is active. Row taps check it to decide between opening a
     * file and toggling its selection, and onLongPress refuses to start a second mode while it is
     * set.
     */
    private ActionMode actionMode;
    private FloatingActionMenu menu_main;
    private FloatingActionButton fabDateAsc;
    private FloatingActionButton fabDateDesc;
    private FloatingActionButton fabNameAsc;
    private FloatingActionButton fabNameDesc;
    private FloatingActionButton fabSizeAsc;
    private FloatingActionButton fabSizeDesc;
    private MenuItem menu_search;
    private MenuItem all_documents;

    private Boolean temp = true;
    /**
     * Type filter used by loadData: 0 keeps every file, 1 pdf, 2 doc and docx, 3 txt, 4 xls and
     * xlsx, 5 ppt and pptx. Any other value adds no files. The spinner listener and
     * onOptionsItemSelected set it.
     */
    private int spinerPosition = 0;


    /**
     * Writes one string into the private "pref" file. commit writes synchronously, so the next
     * getpreferences call, for example on the following row tap, already sees the new click count.
     */
    private void SavePreferences(String key, String value) {
        SharedPreferences sharedPreferences;
        sharedPreferences = getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns true only when the package exists and its application is enabled. A missing package
     * throws NameNotFoundException, which is caught, so the result is false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getActivity().getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return pm.getApplicationInfo(uri, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }


    /**
     * Returns the text after the last dot, for example "pdf" for "report.final.pdf". With no dot
     * lastIndexOf gives -1, so the whole name comes back, as in "README". A null name throws
     * inside the try and yields "NF".
     */
    public static String getFileExt(String fileName) {
        try {
            return fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        } catch (Exception e) {
            return "NF";
        }
    }

    /**
     * Reads a string from the same "pref" file that SavePreferences writes, with "0" as the
     * default. The row click counter therefore starts at zero on a fresh install.
     */
    private String getpreferences(String value) {
        SharedPreferences sharedPreferences;
        String name;
        sharedPreferences = getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        name = sharedPreferences.getString(value, "0");
        return name;

    }

    /**
     * Clears the showmenu flag on every file row so onBindViewHolder hides each row's more button.
     * It is called when selection mode starts, and placeholders are skipped because they are plain
     * Strings.
     */
    private void hideAllBoxes() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof FileModel) {
                FileModel model = (FileModel) items.get(i);

                model.setShowmenu(false);
            }
        }
        dataAdapter.notifyDataSetChanged();

    }

    /**
     * Shows the per-file menu for the row at position, which must hold a FileModel. Only file rows
     * attach this listener. The model and its File are stored in fields because the nested dialog
     * listeners and CustomListener run after this method has returned.
     */
    private void listDialog(final int position) {
        selectedModel = (FileModel) items.get(position);
        selectedFile = new File(selectedModel.getPath());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(selectedModel.getTitle());


        // The checks use contains and run in order, so a later match replaces an earlier icon.
        // "docx" contains "doc" and gets the doc icon, and "pptx" gets the ppt icon. An extension
        // matching none leaves the dialog without an icon.
        String extfile = getFileExt(selectedModel.getDisplay_name());

        if (extfile.contains("pdf")) {
            builder.setIcon(R.mipmap.pdf);
        }
        if (extfile.contains("ppt") || extfile.contains("pptx")) {
            builder.setIcon(R.mipmap.ppt);
        }
        if (extfile.contains("doc") || extfile.contains("docx")) {
            builder.setIcon(R.mipmap.doc);
        }
        if (extfile.contains("xls") || extfile.contains("xlsx")) {
            builder.setIcon(R.mipmap.xls);
        }
        if (extfile.contains("txt")) {
            builder.setIcon(R.mipmap.txt);
        }
        if (extfile.contains("csv")) {
            builder.setIcon(R.mipmap.csv);
        }
        if (extfile.contains("rar")) {
            builder.setIcon(R.mipmap.rar);
        }
        if (extfile.contains("raw")) {
            builder.setIcon(R.mipmap.raw);
        }
        if (extfile.contains("zip")) {
            builder.setIcon(R.mipmap.zip);
        }

        // The order of these labels fixes the index that onClick receives: 0 opens, 1 deletes, 2
        // renames, 3 shares and 4 shows details.
        CharSequence[] colors = new CharSequence[]{"Read", "Delete", "Rename", "Share", "Info"};
        builder.setItems(colors, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {

                    case 0:
                        openDoc(selectedModel.getPath());
                        break;

                    case 1:

                        AlertDialog.Builder builder3 = new AlertDialog.Builder(getActivity());
                        builder3.setTitle("Confirm Delete");
                        builder3.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog2, int which2) {
                                // On success the path is scanned again so the media store learns
                                // the file is gone. loadData runs whether or not the delete
                                // worked, so the list always reflects what is still on disk.
                                if (selectedFile.delete()) {
                                    MediaScannerConnection.scanFile(getActivity(), new String[]{selectedFile.toString()}, null, null);
                                    Toast.makeText(getActivity(), "File Deleted", Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(getActivity(), "Sorry, This file can't delete at this time. please try again...", Toast.LENGTH_SHORT).show();
                                }

                                loadData();
                                dialog2.dismiss();
                            }
                        });
                        builder3.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        AlertDialog alertDialog = builder3.create();
                        alertDialog.show();
                        break;

                    case 2:

                        AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
                        builder2.setTitle("");

                        // The name field is prefilled without its extension, for example "report"
                        // for "report.pdf". CustomListener puts the extension back if the user
                        // leaves it off.
                        View dialogLayout3 = getActivity().getLayoutInflater().inflate(R.layout.filemanager_item_rename_files, null);
                        renameField = dialogLayout3.findViewById(R.id.input);
                        renameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        renameField.setText(selectedFile.getName().replace("." + extfile, ""));
                        builder2.setView(dialogLayout3);

                        builder2.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Replaced by CustomListener after show() so invalid input keeps the dialog open
                            }
                        });

                        builder2.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });

                        AlertDialog dialog2 = builder2.create();
                        dialog2.setCanceledOnTouchOutside(true);
                        dialog2.show();
                        // CustomListener gets the dialog so it can dismiss it only after a
                        // successful rename, and the row position so it can replace that entry in
                        // items.
                        Button buttonOk = dialog2.getButton(DialogInterface.BUTTON_POSITIVE);
                        buttonOk.setOnClickListener(new CustomListener(dialog2, position));
                        break;

                    case 3:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            try {
                                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                m.invoke(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("*/*");
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + selectedFile.getPath()));
                        startActivity(Intent.createChooser(intent, "Share File using"));
                        break;

                    case 4:

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                        LayoutInflater inflater = getActivity().getLayoutInflater();
                        View dialogLayout2 = inflater.inflate(R.layout.filemanager_item_file_details, null);
                        builder1.setView(dialogLayout2);
                        TextView tv_title = (TextView) dialogLayout2.findViewById(R.id.tv_info_title);
                        TextView tv_full_name = (TextView) dialogLayout2.findViewById(R.id.tv_info_full_name);
                        TextView tv_path = (TextView) dialogLayout2.findViewById(R.id.tv_info_path);
                        TextView tv_date = (TextView) dialogLayout2.findViewById(R.id.tv_info_date);
                        TextView tv_size = (TextView) dialogLayout2.findViewById(R.id.tv_info_size);

                        tv_title.setText(selectedModel.getTitle());
                        tv_full_name.setText(selectedModel.getDisplay_name());
                        tv_path.setText(selectedModel.getPath());

                        // The modified time is read from disk at the moment the dialog opens, and
                        // its Date.toString text is reformatted by convertDateAndTime.
                        Date date = new Date(selectedFile.lastModified());
                        tv_date.setText(convertDateAndTime(date.toString() + ""));
                        // The kb figure uses integer division and is truncated, so 1500 bytes
                        // shows " 1 kb" and 2048 shows " 2 kb". Sizes under 1024 are shown in
                        // bytes.
                        if (selectedModel.getSize() >= 1024) {
                            tv_size.setText(" " + selectedModel.getSize() / 1024 + " kb");
                        } else {
                            tv_size.setText(" " + selectedModel.getSize() + " bytes");
                        }
                        builder1.create().show();
                        break;

                }
            }
        });
        builder.show();

    }

    /**
     * Flips the selection of one adapter position and puts the new count in the action mode title.
     * actionMode must already be non-null, so callers start the mode first.
     */
    private void myToggleSelection(int idx) {
        dataAdapter.toggleSelection(idx);
        String title = getString(R.string.selected_count, dataAdapter.getSelectedItemCount());
        actionMode.setTitle(title);
    }

    /**
     * Chooses how to open a file from the exact, case-sensitive ending of its path. A name ending
     * in ".PDF" matches nothing and falls through to the "Bad content" toast.
     */
    @SuppressLint("WrongConstant")
    private void openDoc(String path) {
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        // Incremented on every call, including the csv and unknown-type cases that only show a
        // toast.
        AppState.adsCounter++;
        Intent myIntent = new Intent(
                "android.intent.action.VIEW");
        myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        myIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // pdf, Word, PowerPoint and Excel files go through openFile, which picks the MIME type and
        // shows its own fallback dialog. zip and rar build their intent here, and txt opens in the
        // app's own text screen.
        if (path.endsWith(".pdf")) {
            File file = new File(path);
            openFile(getContext(), file);

        } else if (path.endsWith(".doc") || path.endsWith(".docx")) {
            File file = new File(path);
            openFile(getContext(), file);
        } else if (path.endsWith(".csv")) {
            Toast.makeText(getActivity(), "Bad content", Toast.LENGTH_SHORT).show();
        } else if (path.endsWith(".zip")) {
            File file = new File(path);
            Uri contentUri = FileProvider.getUriForFile(getActivity(), "com.prilaria.documentmanagerapp2019.provider", file);
            String mimeType = "application/zip";
            myIntent.setDataAndType(contentUri, mimeType);
            myIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                startActivity(myIntent);
            } catch (ActivityNotFoundException e) {
                // Shown only when no installed app accepts the zip intent. The positive button
                // opens a Play Store details page, and there is no negative button, so the dialog
                // is left by tapping outside it or pressing back.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("No Application Found");
                builder.setMessage(R.string.app_not_found);
                builder.setPositiveButton("Go to Play Store", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("market://details?id=com.rarlab.rar"));
                        startActivity(i);
                        dialog.dismiss();
                    }

                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }

        } else if (path.endsWith(".rar")) {

            File file = new File(path);
            Uri contentUri = FileProvider.getUriForFile(getActivity(), "com.prilaria.documentmanagerapp2019.provider", file);
            // Same flow as the zip case, with the rar MIME type and the same fallback dialog.
            String mimeType = "application/x-rar-compressed";//its for .rar files
            myIntent.setDataAndType(contentUri, mimeType);
            myIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                startActivity(myIntent);
            } catch (ActivityNotFoundException e) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("No Application Found");
                builder.setMessage(R.string.app_not_found);
                builder.setPositiveButton("Go to Play Store", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("market://details?id=com.rarlab.rar"));
                        startActivity(i);
                        dialog.dismiss();
                    }

                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        } else if (path.endsWith(".ppt") || path.endsWith(".pptx")) {
            File file = new File(path);
            openFile(getContext(), file);
        } else if (path.endsWith(".xls") || path.endsWith(".xlsx")) {
            File file = new File(path);
            openFile(getContext(), file);
        } else if (path.endsWith(".txt")) {

            // Text files stay inside the app. The name and full path go as extras, and the action
            // string "a" is set on the intent.
            Intent intent = new Intent(getActivity(), Doc_MyTextActivity.class);
            intent.putExtra("filename", fileName);
            intent.putExtra("filepath", path);
            intent.setAction("a");
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "Bad content", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds the six sort buttons and the floating menu, creates the items list, and connects the
     * RecyclerView to a DataAdapter that shares that list. The order matters: items must exist
     * before the adapter is built, and loadData needs both the adapter and folderView, which
     * onCreateView sets before calling here.
     */
    private void setupView(View view, Bundle savedInstanceState) {
        fabSizeDesc = view.findViewById(R.id.fabsizedesc);
        fabSizeAsc = view.findViewById(R.id.fabsizeasc);
        fabDateDesc = view.findViewById(R.id.fabdatedesc);
        fabDateAsc = view.findViewById(R.id.fabdateasc);
        fabNameDesc = view.findViewById(R.id.fabnamedesc);
        fabNameAsc = view.findViewById(R.id.fabnameasc);

        menu_main = (FloatingActionMenu) view.findViewById(R.id.menu_main);
        menu_main.setClosedOnTouchOutside(true);
        items = new ArrayList<>();
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter stores this exact list object, so all later changes to items reach the
        // screen without handing the adapter a new list.
        dataAdapter = new DataAdapter(getActivity(), items);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(dataAdapter);
        loadData();
        recyclerView.addOnItemTouchListener(this);
        // Built after the touch listener is added. onInterceptTouchEvent passes every touch to
        // this detector, and only long presses are acted on.
        gestureDetector = new GestureDetectorCompat(getActivity(), new RecyclerViewOnGestureListener());
    }

    private void showAllBoxes() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof FileModel) {
                FileModel model = (FileModel) items.get(i);
                model.setShowmenu(true);
            }
        }
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Turns Date.toString text, parsed with US names as the existing comment explains, into a
     * month name from getMonthName followed by day, year and 12-hour time with an AM/PM marker. If
     * the text does not match the pattern, the input is returned unchanged.
     */
    public String convertDateAndTime(String date) {
        String sourceFormat = "EEE MMM dd hh:mm:ss zzz yyyy";
        // Date.toString() always uses English day and month names
        SimpleDateFormat sdf = new SimpleDateFormat(sourceFormat, Locale.US);
        String Month;

        // This formatter and sd_date use the default locale, so the day, year and AM/PM marker
        // follow the device settings, while the month name always comes from getMonthName.
        SimpleDateFormat sd_day_month = new SimpleDateFormat("MM");
        String new_date = null;

        SimpleDateFormat sd_date = new SimpleDateFormat("dd, yyyy, hh:mm a");

        try {
            // Only this parse decides the fallback. The same text is parsed again below, and a
            // failure there would leave new_date as null.
            Month = sd_day_month.format(sdf.parse(date));

        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        try {

            new_date = sd_date.format(sdf.parse(date));
        } catch (ParseException e) {
        }
        return getMonthName(Integer.parseInt(Month)) + " " + new_date;
    }


    /**
     * Maps 1 to 12 to short English month names. Some names are four letters, such as "June" and
     * "Sept". Any other number returns a fixed error string instead of throwing.
     */
    public String getMonthName(int month) {

        switch (month) {

            case 1:
                return "Jan";
            case 2:
                return "Feb";
            case 3:
                return "Mar";
            case 4:
                return "Apr";
            case 5:
                return "May";
            case 6:
                return "June";
            case 7:
                return "July";
            case 8:
                return "Aug";
            case 9:
                return "Sept";
            case 10:
                return "Oct";
            case 11:
                return "Nov";
            case 12:
                return "Dec";
            default:
                return "Worng Months";

        }

    }

    /**
     * Rebuilds items from scratch on every call, applying the folder match and the spinerPosition
     * filter, then inserts the ad placeholders and notifies the adapter. It is called by the
     * spinner, the menu filters, refresh, delete and the empty search box, so anything added to
     * items by other paths is discarded.
     */
    public void loadData() {
        items.clear();
        ArrayList<FileModel> list;
        // For the KING008 marker the rows come from DatabaseManager.getAllRecentFile instead of
        // the shared file cache. Each call opens a new DatabaseManager.
        if (folderView.getPath().equals("KING008")) {
            DatabaseManager databaseManager = new DatabaseManager(getActivity());
            list = databaseManager.getAllRecentFile();
            for (int i = 0; i < list.size(); i++) {

                FileModel tempList = list.get(i);
                Log.d("XXXX", tempList.toString() + "");
                File files = new File(tempList.getPath());
                String extfile = getFileExt(tempList.getDisplay_name());

                if (files.exists()) {
                    // In this branch the second condition always holds, so only the file's
                    // existence and the type filter decide whether a row is shown.
                    if (folderView.getPath().equals(files.getParent()) || folderView.getPath().equals("KING008")) {
                        // The extension comparison is exact and case-sensitive, so under filter 1
                        // "a.pdf" is kept and "a.PDF" is not. Filter 0 keeps every existing file
                        // whatever its extension.
                        switch (spinerPosition) {
                            case 0:
                                items.add(tempList);
                                break;
                            case 1:
                                if (extfile.equals("pdf")) {
                                    items.add(tempList);
                                }
                                break;
                            case 2:
                                if (extfile.equals("doc") || extfile.equals("docx")) {
                                    items.add(tempList);
                                }
                                break;
                            case 3:
                                if (extfile.equals("txt")) {
                                    items.add(tempList);
                                }
                                break;
                            case 4:
                                if (extfile.equals("xls") || extfile.equals("xlsx")) {
                                    items.add(tempList);
                                }
                                break;
                            case 5:
                                if (extfile.equals("ppt") || extfile.equals("pptx")) {
                                    items.add(tempList);
                                }
                        }
                    }
                } else {
                    // Database entries whose file no longer exists are deleted as they are met, so
                    // the stored list shrinks on each load after files vanish.
                    databaseManager.deleteFile(tempList);
                }
            }

        }else{
            // Other folders read the shared FileCache.allFiles list. A file is kept only if its
            // parent directory path equals the folder path exactly, or if the folder is the
            // KING007 marker, which keeps every cached file. Missing files are skipped here but
            // stay in the cache.
            for (int i = 0; i < FileCache.allFiles.size(); i++) {


                FileModel model = FileCache.allFiles.get(i);
                File files = new File(model.getPath());
                String extfile = getFileExt(model.getDisplay_name());
                if (files.exists()) {

                    if (folderView.getPath().equals(files.getParent()) || folderView.getPath().equals("KING007")) {
                        switch (spinerPosition) {
                            case 0:
                                items.add(model);
                                break;
                            case 1:
                                if (extfile.equals("pdf")) {
                                    items.add(model);
                                }
                                break;
                            case 2:
                                if (extfile.equals("doc") || extfile.equals("docx")) {
                                    items.add(model);
                                }
                                break;
                            case 3:
                                if (extfile.equals("txt")) {
                                    items.add(model);
                                }
                                break;
                            case 4:
                                if (extfile.equals("xls") || extfile.equals("xlsx")) {
                                    items.add(model);
                                }
                                break;
                            case 5:
                                if (extfile.equals("ppt") || extfile.equals("pptx")) {
                                    items.add(model);
                                }
                        }

                    }
                }
            }
        }


        // Insert an ad placeholder after every six files
        for (int i = 6; i < items.size(); i += 7) {
            if (i != 0) {
                // Each insert grows the list by one and i steps by seven. With 14 files, a
                // placeholder goes in at 6, leaving 15 entries, then at 13, leaving 16, and the
                // loop stops at 20. The result is 6 files, an ad, 6 files, an ad and 2 files.
                // Exactly six files get no ad, while seven get one before the seventh.
                if (!(items.get(i) instanceof String)) {
                    items.add(i, new String());
                }
            }
        }
        dataAdapter.notifyDataSetChanged();
        // Placeholders only appear when there are at least seven files, so an empty list here
        // means no file passed the folder and type checks.
        if (items.size() == 0) {
            Toast.makeText(getActivity(), "No any documents found.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the action mode's delete and share items for the rows selected through
     * toggleSelection. Selected positions index into items, which includes placeholders, but only
     * file rows can be selected, so the FileModel casts below hold.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        // SparseBooleanArray keeps its keys in ascending order, so this list runs from the lowest
        // selected position to the highest.
        final List<Integer> selectedPositions = dataAdapter.getSelectedItems();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final int position = item.getItemId();
        if (position == R.id.menu_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Confirm Delete...");
            builder.setMessage("Are you sure you want delete this?");
            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ArrayList<String> paths = new ArrayList<>();
                    // The walk runs from the highest position down, so removing a row never shifts
                    // the positions still waiting to be removed. For positions 2 and 5, row 5 is
                    // removed first and row 2 is still at index 2.
                    for (int i = selectedPositions.size() - 1; i >= 0; i--) {
                        int index = selectedPositions.get(i);
                        paths.add(((FileModel) items.get(index)).getPath());
                        dataAdapter.removeItem(index);
                    }

                    // The rows are already gone from the adapter. The files themselves are deleted
                    // on a background thread, and loadData below runs without waiting for that to
                    // finish, so AsyncDeleteFiles.onPostExecute loads the list again.
                    new AsyncDeleteFiles().execute(paths);
                    MediaScannerConnection.scanFile(getActivity(), paths.toArray(new String[0]), null, null);
                    dialog.cancel();
                    mode.finish();
                    loadData();
                    // onRefresh switches the refresh indicator off, and the next line turns it
                    // back on. It stays visible until AsyncDeleteFiles.onPostExecute clears it
                    // once deletion completes.
                    onRefresh();
                    swipeRefreshLayout.setRefreshing(true);


                }
            });
            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.show();
            return true;
        } else if (position == R.id.menu_share) {
            // Paths are collected from the last selected row to the first, so the shared files
            // come in reverse screen order.
            ArrayList<String> shreFilePaths = new ArrayList<>();

            for (int i = selectedPositions.size() - 1; i >= 0; i--) {
                shreFilePaths.add(((FileModel) items.get(selectedPositions.get(i))).getPath());
            }
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            String msg = "Here are some files.";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, msg);
            sharingIntent.setType("*/*");
            ArrayList<Uri> uris = new ArrayList<>();
            for (String file : shreFilePaths) {
                File fileIn = new File(file);
                Uri u = Uri.fromFile(fileIn);
                uris.add(u);
            }
            sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            startActivity(sharingIntent);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles the six sort buttons. A click from any other view id reaches the default case and
     * returns without touching the list or closing the menu.
     */
    @Override
    public void onClick(View v) {

        fabSizeDesc.setOnClickListener(this);
        fabSizeAsc.setOnClickListener(this);
        fabDateDesc.setOnClickListener(this);
        fabDateAsc.setOnClickListener(this);
        fabNameDesc.setOnClickListener(this);
        fabNameAsc.setOnClickListener(this);

        // Every sort takes the file models out without placeholders, orders them, and hands them
        // to setPostSortingData, which re-inserts the placeholders.
        ArrayList<FileModel> array = new ArrayList<>();
        switch (v.getId()) {

            // The comparator returns the first file's date compared with the second's, which gives
            // oldest first. Each comparison reads lastModified from disk for both files.
            case R.id.fabdateasc:
                array.clear();
                array = getPreSortingData();
                Collections.sort(array, new Comparator<FileModel>() {

                    @Override
                    public int compare(final FileModel object1, final FileModel object2) {
                        File mFile = new File(object1.getPath());
                        Date d2 = new Date(mFile.lastModified());
                        mFile = new File(object2.getPath());
                        Date d1 = new Date(mFile.lastModified());
                        return d2.compareTo(d1);
                    }
                });

                break;
            // Same oldest-first order as the case above, then reversed, so the newest file comes
            // first.
            case R.id.fabdatedesc:
                array.clear();
                array = getPreSortingData();
                Collections.sort(array, new Comparator<FileModel>() {

                    @Override
                    public int compare(final FileModel object1, final FileModel object2) {
                        File mFile = new File(object1.getPath());
                        Date d2 = new Date(mFile.lastModified());
                        mFile = new File(object2.getPath());
                        Date d1 = new Date(mFile.lastModified());
                        return d2.compareTo(d1);
                    }
                });
                Collections.reverse(array);
                break;
            // Case-insensitive A to Z by display name. A null display name would throw at
            // toLowerCase.
            case R.id.fabnameasc:
                array.clear();
                array = getPreSortingData();
                Collections.sort(array, new Comparator<FileModel>() {

                    @Override
                    public int compare(final FileModel object1, final FileModel object2) {
                        String d2 = object1.getDisplay_name().toLowerCase();
                        String d1 = object2.getDisplay_name().toLowerCase();
                        return d2.compareToIgnoreCase(d1);
                    }
                });

                break;
            // The same A to Z sort as above, reversed to give Z to A.
            case R.id.fabnamedesc:
                array.clear();
                array = getPreSortingData();
                Collections.sort(array, new Comparator<FileModel>() {
                    @Override
                    public int compare(final FileModel object1, final FileModel object2) {
                        String d2 = object1.getDisplay_name().toLowerCase();
                        String d1 = object2.getDisplay_name().toLowerCase();
                        return d2.compareToIgnoreCase(d1);
                    }
                });

                Collections.reverse(array);
                break;
            // The comparator puts larger sizes first, and the reverse then puts the smallest
            // first. Sizes 10, 30 and 20 become 30, 20, 10 and then 10, 20, 30.
            case R.id.fabsizeasc:
                array.clear();
                array = getPreSortingData();
                Collections.sort(array, new Comparator<FileModel>() {
                    @Override
                    public int compare(final FileModel object1, final FileModel object2) {

                        if (object1.getSize() > object2.getSize()) {
                            return -1;
                        } else if (object1.getSize() < object2.getSize()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }

                });
                Collections.reverse(array);

                break;
            // Largest first, using the same comparator without reversing.
            case R.id.fabsizedesc:
                array.clear();
                array = getPreSortingData();
                Collections.sort(array, new Comparator<FileModel>() {
                    @Override
                    public int compare(final FileModel object1, final FileModel object2) {
                        if (object1.getSize() > object2.getSize()) {
                            return -1;
                        } else if (object1.getSize() < object2.getSize()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });

                break;
            default:
                return;
        }
        // The sorted models replace items and the ad placeholders are inserted again at the same
        // spacing as in loadData, then the floating menu closes with animation.
        setPostSortingData(array);
        menu_main.close(true);
    }

    /**
     * Runs when onLongPress starts the mode. The delete and share entries handled in
     * onActionItemClicked come from this menu, and returning true lets the mode begin.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater menuInflater = getActivity().getMenuInflater();
        menuInflater.inflate(R.menu.menu_toggel, menu);
        return true;
    }

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The "array" argument must hold a FolderModel. If the key is missing, getSerializable gives
     * null and the title line throws. folderView is set before setupView because setupView calls
     * loadData, which reads it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_file, container, false);
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity());
        folderView = (FolderModel) getArguments().getSerializable("array");
        getActivity().setTitle(folderView.getTitle() + "");
        // The activity's static spinner is hidden here and again in onPrepareOptionsMenu, but its
        // listener is still replaced below, so the activity's spinner drives this fragment's
        // filter.
        MyDataMainActivity.spinner_nav.setVisibility(View.GONE);
        setupView(rootView, savedInstanceState);
        fabSizeDesc.setOnClickListener(this);
        fabSizeAsc.setOnClickListener(this);
        fabDateDesc.setOnClickListener(this);
        fabDateAsc.setOnClickListener(this);
        fabNameDesc.setOnClickListener(this);
        fabNameAsc.setOnClickListener(this);
        // A spinner left on another filter by an earlier screen is set back to "all" so the first
        // list shows every type.
        if (MyDataMainActivity.spinner_nav.getSelectedItemPosition() != 0) {
            MyDataMainActivity.spinner_nav.setSelection(0);
            temp = true;
        }

        // Every selection sets the type filter to the spinner index and reloads. The indexes must
        // match the cases in loadData, from 0 for all to 5 for PowerPoint.
        MyDataMainActivity.spinner_nav.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinerPosition = position;
                if (temp) {
                    temp = false;
                }
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return rootView;
    }

    /**
     * Runs whenever the mode ends, whether from the back button, mode.finish after a delete,
     * onPause, or deselecting the last row. Clearing the selection and showing the more buttons
     * again restores normal rows. Since actionMode was just set to null, the sort menu always
     * becomes visible here.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        dataAdapter.clearSelections();
        showAllBoxes();
        menu_main.setVisibility(actionMode == null ? View.VISIBLE : View.GONE);
    }

    /**
     * Every touch on the list goes to the gesture detector so long presses are seen. Returning
     * false means the RecyclerView and the row click listeners still receive the event.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false;
    }

    /**
     * Each filter item sets spinerPosition, reloads the list and retitles the activity. The "all
     * documents" case does the same but reports the item as not consumed, while the other filters
     * return true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.all_document:
                spinerPosition = 0;
                if (temp) {
                    temp = false;
                }
                loadData();
                getActivity().setTitle("All Documents");
                return false;
            case R.id.pdf_file:
                spinerPosition = 1;
                if (temp) {
                    temp = false;
                }
                loadData();
                getActivity().setTitle("PDF");
                break;
            case R.id.msword_file:
                spinerPosition = 2;
                if (temp) {
                    temp = false;
                }
                loadData();
                getActivity().setTitle("Word");
                break;
            case R.id.txt_file:
                spinerPosition = 3;
                if (temp) {
                    temp = false;
                }
                loadData();
                getActivity().setTitle("Text");
                break;
            case R.id.excel_file:
                spinerPosition = 4;
                if (temp) {
                    temp = false;
                }
                loadData();
                getActivity().setTitle("Excel");
                break;

            case R.id.ppt_file:
                spinerPosition = 5;
                if (temp) {
                    temp = false;
                }
                loadData();
                getActivity().setTitle("Power Point");
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Ending the mode here runs onDestroyActionMode, so a selection never stays open across a
     * pause.
     */
    @Override
    public void onPause() {
        if (actionMode != null) {
            actionMode.finish();
        }
        super.onPause();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    /**
     * Shows the search item, the "all documents" item and the sort menu only when items holds at
     * least four entries, placeholders included, and the folder is not the KING008 marker. With
     * three files they are hidden. The search listener is attached again each time the menu is
     * prepared.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu_search = menu.findItem(R.id.menu_search);
        all_documents = menu.findItem(R.id.all_documents);
        if (menu_search != null && menu_main != null) {
            if (items.size() >= 4 && !folderView.getPath().equals("KING008")) {
                menu_search.setVisible(true);
                all_documents.setVisible(true);
                menu_main.setVisibility(View.VISIBLE);
                MyDataMainActivity.spinner_nav.setVisibility(View.GONE);
            } else {
                menu_search.setVisible(false);
                menu_main.setVisibility(View.GONE);
                MyDataMainActivity.spinner_nav.setVisibility(View.GONE);
                all_documents.setVisible(false);
            }
        }
        SearchView search = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        search.setQueryRefinementEnabled(true);
        search.setQueryHint(Html.fromHtml("<font color = #ffffff>" + "Search" + "</font>"));
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A non-empty query rebuilds items directly. It ignores the type filter and
                // inserts no ad placeholders, so sorting after a search works on the matching
                // files only.
                if (newText.toLowerCase().length() > 0) {

                    ArrayList<FileModel> data = new ArrayList<>();
                    // Candidates use the same folder rule as the cache branch of loadData: the
                    // parent directory must equal the folder path, or the folder must be KING007.
                    // Files missing from disk are skipped.
                    for (int j = 0; j < FileCache.allFiles.size(); j++) {


                        FileModel model = FileCache.allFiles.get(j);
                        File file1 = new File(model.getPath());
                        String extfile = getFileExt(model.getDisplay_name());
                        if (file1.exists()) {
                            if (folderView.getPath().equals(file1.getParent()) || folderView.getPath().equals("KING007")) {
                                data.add(model);
                            }
                        }
                    }

                    items.clear();

                    for (int i = 0; i < data.size(); i++) {
                        FileModel model = data.get(i);
                        // Matching is a case-insensitive substring test on the display name, so
                        // "port" finds "Report.pdf". Models with no display name never match.
                        if (model.getDisplay_name() != null && model.getDisplay_name().toLowerCase().contains(newText.toLowerCase())) {
                            items.add(model);
                        }
                    }
                    if (items.size() == 0) {
                        Toast.makeText(getActivity(), "No relevant document file exists.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Clearing the query restores the normal list, with its filter and
                    // placeholders, through loadData.
                    loadData();
                }
                dataAdapter.notifyDataSetChanged();
                return true;
            }
        });
    }

    /**
     * Called by the swipe gesture and directly after a bulk delete. The indicator is switched off
     * right away because loadData runs synchronously.
     */
    @Override
    public void onRefresh() {
        loadData();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * The back key only reaches this listener while the root view has focus, which is why the view
     * is made focusable and focused first. On key-up it swaps in a new FolderListFragment and
     * consumes the event, so the activity's own back handling does not run.
     */
    @Override
    public void onResume() {
        super.onResume();

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    FolderListFragment fragment6 = new FolderListFragment();
                    FragmentTransaction xfragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    xfragmentTransaction.replace(R.id.fragment, fragment6);
                    xfragmentTransaction.commit();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Rebinds all rows when the fragment becomes visible again, so bind-time values such as the
     * file-path preference and modified times are read afresh.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (dataAdapter != null) {
            dataAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    /**
     * Opens a file through the app's FileProvider with a MIME type guessed from its path. Any
     * exception, whether from building the content URI or from startActivity finding no handler,
     * ends in the same dialog offering a Play Store page.
     */
    public void openFile(Context context, File url) {
        try {


            Uri contentUri = FileProvider.getUriForFile(getActivity(), "com.prilaria.documentmanagerapp2019.provider", url);
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            String mimeType;
            // The tests use contains on the whole path and the first match wins. "notes.docx"
            // contains ".doc" and is sent as application/msword, and ".pptx" and ".xlsx" likewise
            // get the older PowerPoint and Excel types.
            if (url.toString().contains(".doc") || url.toString().contains(".docx")) {
                mimeType = "application/msword";
            } else if (url.toString().contains(".pdf")) {
                mimeType = "application/pdf";
            } else if (url.toString().contains(".ppt") || url.toString().contains(".pptx")) {
                mimeType = "application/vnd.ms-powerpoint";
            } else if (url.toString().contains(".xls") || url.toString().contains(".xlsx")) {
                mimeType = "application/vnd.ms-excel";
            } else if (url.toString().contains(".zip") || url.toString().contains(".rar")) {
                mimeType = "application/x-wav";
            } else if (url.toString().contains(".rtf")) {
                mimeType = "application/rtf";
            } else if (url.toString().contains(".wav") || url.toString().contains(".mp3")) {
                mimeType = "audio/x-wav";
            } else if (url.toString().contains(".gif")) {
                mimeType = "image/gif";
            } else if (url.toString().contains(".jpg") || url.toString().contains(".jpeg") || url.toString().contains(".png")) {
                mimeType = "image/jpeg";
            } else if (url.toString().contains(".txt")) {
                mimeType = "text/plain";
            } else if (url.toString().contains(".3gp") || url.toString().contains(".mpg") ||
                    url.toString().contains(".mpeg") || url.toString().contains(".mpe") ||
                    url.toString().contains(".mp4") || url.toString().contains(".avi")) {
                mimeType = "video/*";
            } else {
                mimeType = "*/*";
            }
            myIntent.setDataAndType(contentUri, mimeType);
            // setFlags replaces any earlier flags with the URI read and write grants. NEW_TASK is
            // then added because the intent is started through the passed context rather than
            // through the fragment.
            myIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(myIntent);
        } catch (Exception e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("No Application Found");
            builder.setMessage(R.string.app_not_found);
            builder.setPositiveButton("Go to Play Store", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("market://details?id=com.mobisystems.office"));
                    getActivity().startActivity(i);
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Chooses the row icon from the lowercased extension, so "PDF" and "pdf" get the same image.
     * An extension with no case here leaves the ImageView unchanged.
     */
    public void setImage(ImageView img, String extfile) {
        switch (extfile.toLowerCase()) {
            case "pdf":
                img.setImageResource(R.mipmap.pdf);
                return;
            case "ppt":
                img.setImageResource(R.mipmap.ppt);
                return;
            case "pptx":
                img.setImageResource(R.mipmap.ppt);
                return;
            case "xls":
                img.setImageResource(R.mipmap.xls);
                return;
            case "xlsx":
                img.setImageResource(R.mipmap.xls);
                return;
            case "txt":
                img.setImageResource(R.mipmap.txt);
                return;
            case "doc":
                img.setImageResource(R.mipmap.doc);
                return;
            case "docx":
                img.setImageResource(R.mipmap.doc);
                return;
            case "csv":
                img.setImageResource(R.mipmap.csv);
                return;
            case "rar":
                img.setImageResource(R.mipmap.rar);
                return;
            case "raw":
                img.setImageResource(R.mipmap.raw);
                return;
            case "zip":
                img.setImageResource(R.mipmap.zip);
                return;
        }
    }

    /**
     * Replaces items with the given models and inserts an ad placeholder every seven entries, as
     * loadData does. Callers pass lists without placeholders, which getPreSortingData produces.
     */
    public void setPostSortingData(ArrayList<FileModel> array) {
        items.clear();
        items.addAll(array);
        for (int i = 6; i < items.size(); i += 7) {
            if (i != 0) {
                if (!(items.get(i) instanceof String)) {
                    items.add(i, new String());
                }
            }
        }
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Copies only the FileModel entries out of items, dropping the ad placeholders, so the
     * comparators never meet a String.
     */
    public ArrayList<FileModel> getPreSortingData() {
        ArrayList<FileModel> temparray = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof FileModel) {
                temparray.add((FileModel) items.get(i));
            }
        }
        return temparray;
    }

    public void spinerFilter(LinearLayout viewById, String extfile) {
    }

    /**
     * Listens on the rename dialog's OK button, which replaces the builder's listener so the
     * dialog stays open on bad input. The position is the adapter position the menu was opened
     * from, and the entry there is overwritten after a successful rename.
     */
    class CustomListener implements View.OnClickListener {
        int position = 0;
        private final Dialog dialog;

        public CustomListener(Dialog dialog, int position) {
            this.dialog = dialog;
            this.position = position;

        }

        @Override
        public void onClick(View v) {
            // An empty name shows an error on the field and leaves the dialog open.
            if (renameField.getText().toString().length() == 0) {
                renameField.setError("Please enter a valid file name.");
                return;
            }
            File sd = new File(selectedFile.getPath());
            // The original extension is added back when the typed name does not end with it, so
            // "summary" for "report.pdf" becomes "summary.pdf". The field text is updated, so
            // later steps use the full name.
            if (!renameField.getText().toString().endsWith(getFileExt(selectedFile.getPath()))) {
                renameField.setText(renameField.getText().toString() + "." + getFileExt(selectedFile.getPath()));
            }
            File from = new File(sd.getParent(), selectedFile.getName());
            File to = new File(sd.getParent(), renameField.getText().toString());
            // renameTo would replace another file of the new name, so that name is refused too.
            if ((!to.equals(from) && to.exists()) || !from.renameTo(to)) {
                renameField.setError("Sorry, This file can't be renamed to that name.");
                return;
            }

            // The row at the bind-time position gets the new path. The display name and title are
            // changed by the two loops below, which find the model by that new path.
            selectedModel.setPath(to.toString());
            items.set(position, selectedModel);

            // Both the old and new paths are scanned so the media store drops the old entry and
            // indexes the new one. The two SingleMediaScanner instances are built for the same
            // pair of files.
            MediaScannerConnection.scanFile(getActivity(), new String[]{from.toString()}, null, null);
            MediaScannerConnection.scanFile(getActivity(), new String[]{to.toString()}, null, null);
            new SingleMediaScanner(getActivity(), selectedFile);
            new SingleMediaScanner(getActivity(), to);
            dialog.dismiss();

            // The shared all-files list is updated too, so a later loadData or search shows the
            // new name. Only the first model with the renamed file's path is changed.
            for (int j = 0; j < FileCache.allFiles.size(); j++) {
                FileModel model = FileCache.allFiles.get(j);
                if (model.getPath().equals(selectedModel.getPath())) {
                    model.setDisplay_name(renameField.getText().toString());
                    model.setTitle(renameField.getText().toString());
                    FileCache.allFiles.set(j, model);
                    break;
                }
            }
            // The visible row is matched by its new path and stops at the first hit. The
            // placeholder skip below keeps the cast from failing on ad entries.
            for (int j = 0; j < items.size(); j++) {
                // Skip ad placeholders
                if (!(items.get(j) instanceof FileModel)) {
                    continue;
                }
                FileModel model = (FileModel) items.get(j);
                if (model.getPath().equals(selectedModel.getPath())) {
                    model.setDisplay_name(renameField.getText().toString());
                    model.setTitle(renameField.getText().toString());
                    items.set(j, model);
                    break;
                }
            }
            dataAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Deletes a list of paths off the main thread. Only the first list passed to execute is used.
     * onPostExecute runs on the main thread, where it reloads the list and hides the refresh
     * indicator that the delete handler turned on.
     */
    public class AsyncDeleteFiles extends AsyncTask<List<String>, Void, Void> {
        @Override
        public void onPreExecute() {
        }

        @SafeVarargs
        @Override
        public final Void doInBackground(List<String>... params) {
            new FileUtils(getActivity()).deleteFiles(params[0]);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            loadData();
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Draws the shared items list, which it holds as data, with two row types: String entries
     * become ad rows and all other entries become file rows. It also keeps the multi-select state
     * that the fragment's action mode reads and clears.
     */
    class DataAdapter extends RecyclerView.Adapter<DataAdapter.MasterViewHolder> {
        /**
         * The two view-type numbers must stay different. getItemViewType returns them and
         * onCreateViewHolder switches on them to choose the layout.
         */
        private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 2;
        private final int VIEW_FOLDER = 1;
        private Context mContext;
        private ArrayList<Object> data;
        /**
         * Keyed by adapter position and holding only true values. Its size is therefore the
         * selection count shown in the action mode title.
         */
        private SparseBooleanArray selectedItems = new SparseBooleanArray();

        private InterstitialAd interstitialAd;

        DataAdapter(Context mContext, ArrayList<Object> data) {

            this.data = data;
            this.mContext = mContext;
            // One interstitial is created per adapter, using the placement id from a string
            // resource. It is loaded and shown later from the row click listener.
            interstitialAd = new InterstitialAd(this.mContext, getString(R.string.fb_inter));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (data.get(position) instanceof String) {
                return NATIVE_EXPRESS_AD_VIEW_TYPE;
            } else {
                return VIEW_FOLDER;
            }
        }

        /**
         * Only file rows are bound here. Ad rows load and fill their content in
         * NativeExpressAdViewHolder's constructor. The position is captured for the click
         * listeners below, which read items at that index when tapped.
         */
        @Override
        public void onBindViewHolder(MasterViewHolder holder, final int position) {

            switch (holder.getItemViewType()) {

                case VIEW_FOLDER:
                    FileModel model = (FileModel) data.get(position);
                    FolderViewHeader holders = (FolderViewHeader) holder;
                    String extfile = getFileExt(model.getDisplay_name());
                    holders.txtFileName.setText(model.getTitle());
                    setImage(holders.imgFile, extfile);
                    spinerFilter(holders.llClickable, extfile);
                    holders.txtFolderPath.setText(model.getPath());
                    // The more button shows only when the model's showmenu flag is set and the app
                    // is in "START" mode. In pick mode it is always hidden, so the rename and
                    // delete menu cannot be reached there.
                    holders.ivMore.setVisibility(model.showmenu ? View.VISIBLE : View.INVISIBLE);
                    if (!AppState.ACTION.equals("START")) {
                        holders.ivMore.setVisibility(View.INVISIBLE);
                    }
                    java.io.File file = new File(model.getPath());
                    Date date = new Date(file.lastModified());
                    // The size line combines readableFileSize, for example "1.5 KB", with the
                    // modified time read from disk on each bind and formatted by
                    // convertDateAndTime.
                    holders.txtFileSize.setText(readableFileSize(model.getSize()) + " " + convertDateAndTime(date.toString() + ""));
                    // The full path line is shown only when the "setting_filepath" session
                    // preference is true. It is read on every bind, so a changed setting appears
                    // after the next redraw.
                    if (session.getBooleanPreferences("setting_filepath", false)) {
                        holders.txtFolderPath.setVisibility(View.VISIBLE);
                    } else {
                        holders.txtFolderPath.setVisibility(View.GONE);
                    }
                    holders.layoutlinear.setPadding(0, 0, 0, 0);
                    // Every tap on a file row first advances a click counter kept in preferences,
                    // then either returns the file to the caller in pick mode, opens it, or
                    // toggles its selection while multi-select is active.
                    holders.lin_doc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The counter starts at "0" and is increased on each tap until it
                            // reads "4". The next tap takes this branch, loads an interstitial and
                            // resets the counter, so an ad is requested on every fifth tap: taps
                            // one to four store 1 to 4, and tap five shows the ad.
                            if (getpreferences("click").equalsIgnoreCase("4")) {
                                try {
                                    interstitialAd.setAdListener(new InterstitialAdListener() {
                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {
                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {

                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            // Show the ad
                                            interstitialAd.show();
                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {
                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                        }

                                    });
                                    // Load the interstitial ad
                                    interstitialAd.loadAd();

                                } catch (Exception e) {

                                }

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    try {
                                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                        m.invoke(null);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Reset before the tap is acted on, so the counting starts again
                                // even if opening the file fails.
                                SavePreferences("click", "0");
                                if (!AppState.ACTION.equals("START")) {
                                    AppState.ACTION = "START";

                                    FileModel file = (FileModel) items.get(position);


                                    Intent intent = new Intent();
                                    java.io.File f = new java.io.File(file.getPath());
                                    intent.setData(Uri.fromFile(f));
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                    getActivity().finish();
                                } else {
                                    // Outside selection mode the file is opened and then recorded
                                    // through DatabaseManager.addRecentFile. An exception from
                                    // either step is only printed.
                                    if (actionMode == null) {
                                        FileModel file = (FileModel) items.get(position);
                                        try {
                                            openDoc(file.getPath());
                                            DatabaseManager databaseManager = new DatabaseManager(getActivity());
                                            databaseManager.addRecentFile(file);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        // Inside selection mode the tap toggles this row. When it
                                        // removes the last selected row the mode finishes, which
                                        // clears the selection in onDestroyActionMode.
                                        if (v != null && v.getId() == R.id.lin_doc) {
                                            final int idx = recyclerView.getChildAdapterPosition(v);
                                            if (actionMode == null) {
                                                return;
                                            }
                                            myToggleSelection(idx);
                                            actionMode.invalidate();
                                            if (dataAdapter.getSelectedItemCount() == 0) {
                                                actionMode.finish();
                                            }
                                        }
                                    }
                                }

                            } else {

                                // Below the threshold the stored count goes up by one, for example
                                // from "2" to "3", and the tap is handled the same way as in the
                                // branch above, without an ad.
                                Integer newPostion = Integer.parseInt(getpreferences("click")) + 1;
                                SavePreferences("click", newPostion + "");

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    try {
                                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                                        m.invoke(null);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (!AppState.ACTION.equals("START")) {
                                    AppState.ACTION = "START";

                                    FileModel file = (FileModel) items.get(position);


                                    Intent intent = new Intent();
                                    java.io.File f = new java.io.File(file.getPath());
                                    intent.setData(Uri.fromFile(f));
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                    getActivity().finish();
                                } else {
                                    if (actionMode == null) {
                                        FileModel file = (FileModel) items.get(position);
                                        try {
                                            openDoc(file.getPath());
                                            DatabaseManager databaseManager = new DatabaseManager(getActivity());
                                            databaseManager.addRecentFile(file);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        if (v != null && v.getId() == R.id.lin_doc) {
                                            final int idx = recyclerView.getChildAdapterPosition(v);
                                            if (actionMode == null) {
                                                return;
                                            }
                                            myToggleSelection(idx);
                                            actionMode.invalidate();
                                            if (dataAdapter.getSelectedItemCount() == 0) {
                                                actionMode.finish();
                                            }
                                        }
                                    }
                                }

                            }
                        }

                    });


                    holders.ivMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listDialog(position);
                        }
                    });
                    // Selected rows get the highlight background and check mark.
                    // setItemDeactivated hides the check again, so recycled views do not keep it.
                    if (selectedItems.get(position, false)) {
                        holders.setItemActivated();
                        holders.imgcheck.setVisibility(View.VISIBLE);
                    } else {
                        holders.setItemDeactivated();
                    }
            }
        }

        /**
         * Returns null for any type other than the two produced by getItemViewType.
         */
        @Override
        public MasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {

                case VIEW_FOLDER:
                    View v = LayoutInflater.from(mContext).inflate(R.layout.filemanager_item_file_test, parent, false);
                    return new FolderViewHeader(v);
                case NATIVE_EXPRESS_AD_VIEW_TYPE:
                    View v2 = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.ads_native_facebook_feed, parent, false);
                    return new NativeExpressAdViewHolder(v2);
            }
            return null;
        }

        /**
         * Picks the unit from the base-1024 logarithm and shows at most one decimal. 1536 gives
         * log 1.06, so unit index 1 and "1.5 KB", while 500 gives index 0 and "500 B". Zero or
         * negative sizes return "0" without a unit.
         */
        public String readableFileSize(long size) {
            if (size <= 0) return "0";
            final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
            int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
            return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }

        /**
         * Removes the entry from the shared list, which is also the fragment's items, and animates
         * only that row away. Callers removing several rows go from the highest position down.
         */
        public void removeItem(int position) {
            data.remove(position);
            notifyItemRemoved(position);
        }

        /**
         * Clears every selection and redraws all rows so the highlight and check marks disappear.
         */
        public void clearSelections() {
            selectedItems.clear();
            notifyDataSetChanged();
        }

        public int getSelectedItemCount() {
            return selectedItems.size();
        }

        public List<Integer> getSelectedItems() {
            List<Integer> items = new ArrayList<>(selectedItems.size());
            for (int i = 0; i < selectedItems.size(); i++) {
                items.add(selectedItems.keyAt(i));
            }
            return items;
        }

        /**
         * A second toggle on the same position removes it, so selecting and then deselecting
         * leaves the count unchanged. Only that row is rebound to update its highlight.
         */
        public void toggleSelection(int pos) {
            if (selectedItems.get(pos, false)) {
                selectedItems.delete(pos);
            } else {
                selectedItems.put(pos, true);
            }
            notifyItemChanged(pos);
        }

        /**
         * Holds the views of one file row. setItemActivated and setItemDeactivated switch the
         * row's selection look.
         */
        public class FolderViewHeader extends MasterViewHolder {
            private TextView txtFileName, txtFileSize, txtFolderPath;
            private LinearLayout layoutlinear, lin_doc, llClickable;
            private ImageView ivMore;
            private ImageView imgFile, imgcheck;


            public FolderViewHeader(View itemView) {
                super(itemView);
                txtFileName = (TextView) itemView.findViewById(R.id.txtFileName);
                txtFolderPath = (TextView) itemView.findViewById(R.id.tvPath);
                txtFileSize = (TextView) itemView.findViewById(R.id.txtFileSize);
                llClickable = (LinearLayout) itemView.findViewById(R.id.llClickable);
                imgFile = (ImageView) itemView.findViewById(R.id.imgFile);
                layoutlinear = (LinearLayout) itemView.findViewById(R.id.ll1);
                ivMore = (ImageView) itemView.findViewById(R.id.ivMore);
                lin_doc = (LinearLayout) itemView.findViewById(R.id.lin_doc);
                imgcheck = (ImageView) itemView.findViewById(R.id.imgcheck);
            }

            public void setItemActivated() {
                lin_doc.setBackgroundResource(R.drawable.selected_item);
            }

            public void setItemDeactivated() {
                lin_doc.setBackgroundResource(R.color.back);
                imgcheck.setVisibility(View.GONE);
            }
        }


        public class MasterViewHolder extends RecyclerView.ViewHolder {
            public MasterViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Ad rows are filled while the holder is being created, not in onBindViewHolder. The first
         * holder that finds no cached banner in AppState loads one and shows the "Advertisement"
         * text until it arrives. Later holders reuse the cached banner once it has loaded.
         */
        public class NativeExpressAdViewHolder extends MasterViewHolder {
            com.facebook.ads.NativeBannerAd nativeBannerAd;
            TextView txtAdvertisement;

            public NativeExpressAdViewHolder(View itemView) {
                super(itemView);
                txtAdvertisement = (TextView) itemView.findViewById(R.id.txtAdvertisement);

                // The cache is only filled in onAdLoaded, so holders created while the first
                // banner is still loading each start a load of their own.
                if (AppState.NATIVEBANNERADSSCROLLACTIVITY == null) {
                    txtAdvertisement.setVisibility(View.VISIBLE);
                    nativeBannerAd = new com.facebook.ads.NativeBannerAd(mContext, mContext.getResources().getString(R.string.facebook_native_banner_ads));
                    nativeBannerAd.setAdListener(new NativeAdListener() {
                        @Override
                        public void onMediaDownloaded(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            AppState.NATIVEBANNERADSSCROLLACTIVITY = nativeBannerAd;
                            txtAdvertisement.setVisibility(View.GONE);
                            // The banner is inflated only if the loaded ad is this holder's own
                            // banner object.
                            if (nativeBannerAd == null || nativeBannerAd != ad) {
                                return;
                            }
                            inflateAd(mContext,itemView, nativeBannerAd);
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // No op
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // No op
                        }
                    });
                    nativeBannerAd.loadAd();
                } else {
                    // Reuse the banner that was already loaded
                    if (AppState.NATIVEBANNERADSSCROLLACTIVITY.isAdLoaded()) {
                        txtAdvertisement.setVisibility(View.GONE);

                        inflateAd(mContext,itemView, AppState.NATIVEBANNERADSSCROLLACTIVITY);
                    }
                }

            }
        }

        /**
         * Fills one ad row from a loaded banner. The title and call-to-action button are
         * registered as its clickable areas, and the icon goes to the icon view.
         */
        private void inflateAd(Context applicationContext,View adView, NativeBannerAd nativeBannerAd) {

            // The same banner object is reused across rows through AppState, so it is unregistered
            // from any earlier view before being registered with this one.
            nativeBannerAd.unregisterView();


            // Add the AdOptionsView
            RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
            AdChoicesView adChoicesView = new AdChoicesView(applicationContext, nativeBannerAd, true);
            adChoicesContainer.addView(adChoicesView, 0);

            // Create native UI using the ad metadata.
            TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
            AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
            nativeAdCallToAction.setVisibility(
                    nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
            sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

            // Title and call-to-action button are the clickable areas.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            nativeBannerAd.registerViewForInteraction(
                    adView, nativeAdIcon, clickableViews);
        }
    }

    /**
     * Receives the events passed in by onInterceptTouchEvent and acts only on long presses, which
     * start multi-select.
     */
    private class RecyclerViewOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            // Selection mode is only started outside pick mode and never on an ad row. The
            // vibration comes before those checks, so a long press on empty space, an ad or
            // during an active selection still vibrates.
            if (AppState.ACTION.equals("START")) {
                Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v.vibrate(50);
                }
                View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (actionMode != null || view == null || items.get(recyclerView.getChildAdapterPosition(view)) instanceof String) {
                    return;
                }

                // startActionMode calls onCreateActionMode on this fragment and returns the mode,
                // which must be stored before myToggleSelection sets its title. The pressed row
                // becomes the first selection, and the sort menu and more buttons are hidden while
                // the mode lasts.
                actionMode = getActivity().startActionMode(FileListFragment.this);
                myToggleSelection(recyclerView.getChildAdapterPosition(view));
                menu_main.setVisibility(View.GONE);
                hideAllBoxes();
                super.onLongPress(e);
            }
        }
    }

}
