/*
 * Lists the folders that hold document files on shared storage, and opens a folder's file list
 * when its row is tapped. Once both storage permissions are granted, a background task queries
 * MediaStore for files whose paths end in one of the listed extensions and keeps those that still
 * exist in the static FileCache.allFiles. displayData then groups them by parent directory into
 * FolderModel rows, with an "All Documents" row first. folderList and folderPaths are parallel
 * lists that stay index-aligned until empty-String ad placeholders are inserted into folderList.
 * The cache outlives this fragment, so a rescan happens only when it is empty or on
 * pull-to-refresh.
 */
package com.prilaria.documentmanagerapp2019.filemangerfragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilaria.documentmanagerapp2019.MyDataMainActivity;
import com.prilaria.documentmanagerapp2019.R;
import com.prilaria.documentmanagerapp2019.filemangermodel.FileModel;
import com.prilaria.documentmanagerapp2019.filemangermodel.FolderModel;
import com.prilaria.documentmanagerapp2019.filemangermydataother.AppState;
import com.prilaria.documentmanagerapp2019.filemangermydataother.FileCache;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request codes that tell the two permission prompts apart in onRequestPermissionsResult and
     * onActivityResult.
     */
    private static final int PERMISSION_WRITE = 102;
    private static final int PERMISSION_READ = 101;
    private RecyclerView recyclerView;

    FolderAdapter folderAdapter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBarIntro;
    /**
     * Rows shown by FolderAdapter, which holds this same list instance; it contains FolderModel
     * entries and empty String ad placeholders.
     */
    private ArrayList<Object> folderList;
    /**
     * Uppercase because the query compares each entry against the upper-cased tail of the path.
     * The array also serves as the query's selection arguments, so its order matches the
     * placeholders built in searchDocument.
     */
    String[] documentExtensions = {".PDF", ".TXT", ".DOC", ".DOCX", ".ODT", ".RTF", ".XPS", ".XLS", ".XLSX", ".CSV", ".ODS", ".XLR", ".PPT", ".PPTX",
            ".PPSX", ".PPS", ".ODP", ".ZIP", ".RAR"};


    /**
     * Folder keys parallel to folderList: index i here is the path of the FolderModel at index i
     * there, which lets displayData find a folder's row with indexOf.
     */
    ArrayList<String> folderPaths = new ArrayList<>();

    public FolderListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_folder, container, false);
        setHasOptionsMenu(true);
        // setupView must run before initViews, because initViews can call displayData at once when
        // the cache is filled. displayData needs the lists, adapter, progress bar and refresh
        // layout already in place.
        setupView(rootView, savedInstanceState);
        getActivity().setTitle("Document Manager App");
        MyDataMainActivity.spinner_nav.setVisibility(View.GONE);
        initViews();
        return rootView;
    }

    /**
     * Requests write permission first, then read. Each grant calls back into this method, so the
     * chain advances one permission per pass and loads data only once both are held.
     */
    private void initViews() {

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE);

        } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ);

        } else {
            // A cache filled by an earlier scan is shown directly, without querying MediaStore
            // again.
            if (FileCache.allFiles.size() == 0) {
                // A new task object is built for each scan, since an AsyncTask instance can be
                // executed only once.
                new searchDocument().execute();
            } else {
                displayData(FileCache.allFiles);
            }
        }

    }

    /**
     * Runs on the AsyncTask's background thread. It only fills FileCache.allFiles and leaves all
     * view work to onPostExecute.
     */
    private void searchDocument() {

        Uri collection;
        String selection = null;

        try {
            // Builds one clause per extension and joins them with OR. SQLite substr is 1-based, so
            // starting at LENGTH(_data) minus (length - 1) takes the last length characters. For
            // ".PDF" and "/x/a.pdf" (length 8) the start is 5, giving ".pdf", which UPPER turns
            // into ".PDF" to match the argument.
            for (int i = 0; i < documentExtensions.length; i++) {
                if (i == 0)
                    selection = "UPPER(substr(_data,LENGTH(_data) - " + (documentExtensions[i].length() - 1) + ",LENGTH(_data))) = ?";
                else
                    selection += " OR UPPER(substr(_data,LENGTH(_data) - " + (documentExtensions[i].length() - 1) + ",LENGTH(_data))) = ?";
            }

            collection = MediaStore.Files.getContentUri("external");
            // Rows come back newest first by DATE_ADDED, so the cache, and the file order within
            // each folder, follow that order.
            Cursor cursor = getActivity().getContentResolver().query(collection, new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.SIZE}, selection, documentExtensions, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");

            if (cursor != null && cursor.getCount() >= 1) {

                int columnIndexID = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
                int columnIndexData = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                int columnIndexDateAdded = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);
                int columnIndexMimeType = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
                int columnIndexSize = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);


                while (cursor.moveToNext()) {
                    int id = cursor.getInt(columnIndexID);
                    String path = cursor.getString(columnIndexData);
                    long date_added = cursor.getLong(columnIndexDateAdded);
                    String mime_type = cursor.getString(columnIndexMimeType);
                    long size = cursor.getLong(columnIndexSize);

                    File temp = new File(path);
                    // MediaStore can keep rows for files that were deleted. Those rows are
                    // skipped, and their path is handed to the media scanner so the index can
                    // catch up before a later scan.
                    if (temp.exists()) {
                        FileModel models = new FileModel();
                        models.setId(id);
                        models.setTitle(temp.getName());
                        models.setDisplay_name(temp.getName());
                        models.setPath(path);
                        models.setExtension(mime_type);
                        models.setSize(size);
                        models.setDate_added(date_added);
                        FileCache.allFiles.add(models);

                    } else {
                        MediaScannerConnection.scanFile(getContext(), new String[]{temp.toString()}, null, null);

                    }

                }
            } else {

                Log.d("RETURN", "Eror");

            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            // A failure is only logged; rows added before it stay in the cache and are still
            // displayed.
            Log.d("ERROR ", "" + e.getMessage());
        }
    }


    /**
     * Appends to folderList rather than replacing it, so callers either clear it first
     * (onPreExecute does) or start from a fresh list (setupView).
     */
    private void displayData(ArrayList<FileModel> allFiles) {

        // The "All Documents" row takes the total count, and its key goes to index 0 of
        // folderPaths, so the indices of the two lists start aligned.
        folderList.add(new FolderModel("All Documents", "KING007", allFiles.size()));
        folderPaths.add("KING007");
        if (allFiles != null && allFiles.size() > 0) {
            for (int i = 0; i < allFiles.size(); i++) {
                try {
                    File temp = new File(allFiles.get(i).getPath());

                    String parent = temp.getParent();

                    // The folder name is the last path segment. For
                    // "/storage/emulated/0/Download/a.pdf" the parent is
                    // "/storage/emulated/0/Download" and the name is "Download".
                    String folderName = parent.substring(temp.getParent().lastIndexOf(File.separator) + 1);

                    // folderPaths and folderList grow together in this loop, so
                    // an index found in folderPaths is the position of that folder's entry. Ad
                    // placeholders are inserted only after the loop, which keeps the cast below
                    // valid.
                    if (folderPaths.contains(temp.getParent())) {
                        int pos = folderPaths.indexOf(temp.getParent());
                        FolderModel tempFolder = (FolderModel) folderList.get(pos);
                        tempFolder.setNumberOfFiles(tempFolder.getNumberOfFiles() + 1);
                        folderList.set(pos, tempFolder);
                    } else {
                        // A new folder starts at one file. The storage root gets a fixed title
                        // instead of its last segment "0", and then every new title is
                        // capitalized.
                        FolderModel tempFolder = new FolderModel(folderName, temp.getParent(), 1);
                        if (temp.getParent().equals("/storage/emulated/0")) {
                            tempFolder.setTitle("Internal Storage");
                        }
                        tempFolder.setTitle(capitalizeFirstLetter(tempFolder.getTitle()));
                        folderList.add(tempFolder);
                        folderPaths.add(temp.getParent());

                    }
                }catch (Exception ex){

                }
            }
        }
        folderAdapter.notifyDataSetChanged();
        progressBarIntro.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);

        // Insert an ad placeholder at every seventh position
        for (int i = 6; i < folderList.size(); i = i + 7) {
            if (i != 0) {
                if (!(folderList.get(i) instanceof String)) {
                    folderList.add(i, new String());
                }
            }
        }
    }

    /**
     * Renders the fragment's folderList directly: String entries become ad rows, and every other
     * entry becomes a FolderModel row.
     */
    public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.MasterViewHolder> {
        private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 2;
        private final int VIEW_FOLDER = 1;
        private final int VIEW_TEMP = 0;
        private Context mContext;
        private ArrayList<Object> arrayAdapter;

        public FolderAdapter(Context context, ArrayList<Object> temp) {
            this.mContext = context;
            this.arrayAdapter = temp;
        }

        @Override
        public MasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Only the types returned by getItemViewType reach this switch. The ad layout is
            // inflated with the parent's context rather than mContext.
            switch (viewType) {
                case VIEW_TEMP:
                    View v = LayoutInflater.from(mContext).inflate(R.layout.filemanageritem_temp, parent, false);
                    return new TempViewHeader(v);

                case VIEW_FOLDER:
                    View v2 = LayoutInflater.from(mContext).inflate(R.layout.filemanageritem_folder_test, parent, false);
                    return new FolderViewHeader(v2);

                case NATIVE_EXPRESS_AD_VIEW_TYPE:
                    View nativeExpressLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_native_facebook_feed, parent, false);
                    return new NativeExpressAdViewHolder(nativeExpressLayoutView);
                default:
                    return null;
            }
        }


        @Override
        public int getItemViewType(int position) {
            // Any String, including the empty placeholders from displayData, maps to the ad type.
            return ((arrayAdapter.get(position) instanceof String) ? NATIVE_EXPRESS_AD_VIEW_TYPE : VIEW_FOLDER);
        }

        @Override
        public void onBindViewHolder(MasterViewHolder holder, int position) {

            // Ad rows need no binding here, because their holder fills itself in its constructor.
            if (holder.getItemViewType() == VIEW_FOLDER) {
                FolderModel currentFolder = (FolderModel) arrayAdapter.get(position);
                FolderViewHeader holder2 = (FolderViewHeader) holder;
                holder2.titleText.setText(currentFolder.getTitle());
                // The second text view shows the count, for example "3 Files".
                holder2.pathText.setText(currentFolder.getNumberOfFiles() + " Files");
            }
        }

        @Override
        public int getItemCount() {
            return arrayAdapter.size();
        }

        public class MasterViewHolder extends RecyclerView.ViewHolder {

            public MasterViewHolder(View itemView) {
                super(itemView);
            }
        }

        public class TempViewHeader extends MasterViewHolder {
            public TempViewHeader(View vl) {
                super(vl);

            }
        }

        public class FolderViewHeader extends MasterViewHolder {
            TextView titleText, pathText;
            LinearLayout clickableLayout;


            public FolderViewHeader(View vl) {
                super(vl);
                titleText = (TextView) vl.findViewById(R.id.txtFolderTitle);
                pathText = (TextView) vl.findViewById(R.id.txtFolderPath);

                clickableLayout = (LinearLayout) vl.findViewById(R.id.llClickable);
                clickableLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Saves the list's scroll position in the activity's static field, so that
                        // onViewStateRestored can bring it back when the user returns.
                        MyDataMainActivity.folderListState = recyclerView.getLayoutManager().onSaveInstanceState();

                        // getLayoutPosition indexes the same list the adapter shows. Only folder
                        // rows carry this listener, so the element is a FolderModel.
                        FolderModel u = (FolderModel) folderList.get(getLayoutPosition());
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                        FileListFragment nextFrag = new FileListFragment();
                        Bundle bundle = new Bundle();
                        // FileListFragment receives the tapped FolderModel as a Serializable under
                        // the key "array".
                        bundle.putSerializable("array", u);
                        nextFrag.setArguments(bundle);
                        // Replacing the container swaps this fragment out; no back-stack entry is
                        // added here.
                        transaction.replace(R.id.fragment, nextFrag);

                        transaction.commit();
                    }

                });
            }
        }

        /**
         * Binds a loaded banner ad to one ad row. Unregistering first releases the ad's earlier
         * view binding, which matters because one shared ad object can be bound to several rows in
         * turn. The AdChoices view goes to index 0 of its container. The whole row is registered
         * together with the icon view, while only the title and the call-to-action act as click
         * targets.
         */
        private void inflateAd(Context mContext, View view, NativeBannerAd nativeBannerAd) {

            // Unregister last ad
            nativeBannerAd.unregisterView();

            RelativeLayout adChoicesContainer = (RelativeLayout) view.findViewById(R.id.ad_choices_container);
            AdChoicesView adChoicesView = new AdChoicesView(mContext, nativeBannerAd, true);
            adChoicesContainer.addView(adChoicesView, 0);

            // Create native UI using the ad metadata.
            TextView nativeAdTitle = (TextView) view.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = (TextView) view.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = (TextView) view.findViewById(R.id.native_ad_sponsored_label);
            AdIconView nativeAdIconView = view.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = (Button) view.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
            // INVISIBLE hides the button but keeps its space in the row layout.
            nativeAdCallToAction.setVisibility(
                    nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
            sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

            // Register the Title and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            nativeBannerAd.registerViewForInteraction(
                    view, nativeAdIconView, clickableViews);
        }


        /**
         * Shares one banner across rows through the static AppState.NATIVEBANNERADSSCROLLACTIVITY
         * slot.
         */
        public class NativeExpressAdViewHolder extends MasterViewHolder {
            TextView adLabel;
            NativeBannerAd bannerAd;

            public NativeExpressAdViewHolder(final View view) {
                super(view);
                adLabel = (TextView) view.findViewById(R.id.txtAdvertisement);
                // While the shared slot is empty, each new ad row starts its own load and shows
                // the advertisement label. Every ad that loads writes itself into the slot, so
                // rows created after that reuse it instead of loading another.
                if (AppState.NATIVEBANNERADSSCROLLACTIVITY == null) {
                    adLabel.setVisibility(View.VISIBLE);
                    bannerAd = new NativeBannerAd(mContext, mContext.getResources().getString(R.string.facebook_native_banner_ads));
                    AdSettings.addTestDevice(mContext.getResources().getString(R.string.facebook_test_id));
                    bannerAd.setAdListener(new NativeAdListener() {
                        @Override
                        public void onMediaDownloaded(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            AppState.NATIVEBANNERADSSCROLLACTIVITY = bannerAd;
                            adLabel.setVisibility(View.GONE);
                            // The identity check confirms the callback belongs to this holder's
                            // own request before the ad is bound to this row.
                            if (bannerAd == null || bannerAd != ad)
                                return;
                            // Inflate Native Ad into Container
                            inflateAd(mContext, view, bannerAd);
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });

                    bannerAd.loadAd();
                } else {
                    // A row created while the shared ad is still loading gets no content here;
                    // only the holder that started the load binds the ad when it arrives.
                    if (AppState.NATIVEBANNERADSSCROLLACTIVITY.isAdLoaded()) {
                        adLabel.setVisibility(View.GONE);
                        inflateAd(mContext, view, AppState.NATIVEBANNERADSSCROLLACTIVITY);
                    }
                }
            }
        }
    }


    //SearchDocument Class
    private class searchDocument extends AsyncTask<String, Void, String> {

        /**
         * Runs on the UI thread before the scan. The cache and both lists are emptied together and
         * the adapter is told, so displayData's grouping starts from nothing and the list shows
         * empty while the progress bar spins.
         */
        @Override
        protected void onPreExecute() {
            FileCache.allFiles.clear();
            folderList.clear();
            folderPaths.clear();
            folderAdapter.notifyDataSetChanged();
            progressBarIntro.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            // Calls the outer fragment's method of the same name, on the background thread.
            searchDocument();

            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {

            // onPostExecute runs on the UI thread, so displayData may safely update the adapter
            // and views.
            displayData(FileCache.allFiles);


        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_search);
        MenuItem all_documents_item = menu.findItem(R.id.all_documents);


        // The search and all-documents items are hidden on this screen. findItem must return both
        // ids from the menu, or setVisible would fail on null.
        item.setVisible(false);
        all_documents_item.setVisible(false);
    }

    @Override
    public void onRefresh() {
       // The spinner stays on, which keeps another pull from starting a second scan over the
       // same lists, until displayData clears it when the scan finishes.
       new searchDocument().execute();
       swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Creates fresh lists each time the view is created, so a recreated view never shows rows left
     * over from an earlier one. The adapter keeps the same folderList instance, so later changes
     * appear after a notify.
     */
    private void setupView(View rootView, Bundle savedInstanceState) {

        folderList = new ArrayList<>();
        folderPaths = new ArrayList<>();
        folderAdapter = new FolderAdapter(getContext(), folderList);

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        progressBarIntro = (ProgressBar) rootView.findViewById(R.id.progressBarIntro);
        recyclerView = rootView.findViewById(R.id.recyclerview_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(folderAdapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posted to run once the view is attached; it turns the refresh spinner off.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    //for CaptalhFirst Letter
    public String capitalizeFirstLetter(String original) {
        // Null and empty strings are returned unchanged; otherwise only the first character is
        // uppercased. For example, "download" becomes "Download" and "DCIM" stays "DCIM".
        if (original == null || original.length() == 0) {
            return original;
        }
        return original.substring(0, 1).toUpperCase() + original.substring(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either request code re-runs initViews, which checks both permissions again from the
        // start.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == PERMISSION_READ) {
                initViews();
            }

            if (requestCode == PERMISSION_WRITE) {
                initViews();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_READ:
                // A grant re-enters initViews, which either asks for the next permission or starts
                // loading.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initViews();
                } else {
                    // Denial shows a dialog that cannot be dismissed. Allow re-runs initViews,
                    // which requests the missing permission again; Cancel finishes the hosting
                    // activity.
                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                    alert.setTitle("Permisssion Denied").setMessage("Permission is required to access this app. please allow it.")
                            .setCancelable(false).setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            initViews();
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            getActivity().finish();
                        }
                    });
                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                }
                break;

            case PERMISSION_WRITE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initViews();
                } else {
                    // Handled the same way as a read denial: Allow re-runs initViews and Cancel
                    // finishes the activity.
                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                    alert.setTitle("Permisssion Denied").setMessage("Permission is required to access this app. please allow it.")
                            .setCancelable(false).setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            initViews();
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            getActivity().finish();
                        }
                    });
                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restores the position saved when a folder was opened. The field stays set, so later
        // restores reuse the same position.
        if (MyDataMainActivity.folderListState != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(MyDataMainActivity.folderListState);
        }
    }

}
