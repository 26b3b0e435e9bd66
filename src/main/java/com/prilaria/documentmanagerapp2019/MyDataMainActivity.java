package com.prilaria.documentmanagerapp2019;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.prilaria.documentmanagerapp2019.filemangerfragment.FileListFragment;
import com.prilaria.documentmanagerapp2019.filemangerfragment.FolderListFragment;
import com.prilaria.documentmanagerapp2019.filemangermodel.FolderModel;
import com.prilaria.documentmanagerapp2019.filemangermydataother.AppState;
import com.prilaria.documentmanagerapp2019.filemangermydataother.SessionManager;

/**
 * Hosts the folder list and the file lists in R.id.fragment; the fragments handle the search and
 * type filter entries of the options menu.
 */
public class MyDataMainActivity extends AppCompatActivity {
    public static Spinner spinner_nav;
    /**
     * Scroll position of the folder list, restored when it is shown again.
     */
    public static Parcelable folderListState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        spinner_nav = findViewById(R.id.spinner_nav);
        // Any value but "START" makes a tap on a file return it to the caller (pick mode).
        AppState.ACTION = Intent.ACTION_GET_CONTENT.equals(getIntent().getAction()) ? Intent.ACTION_GET_CONTENT : "START";
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new FolderListFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        menu.findItem(R.id.show_file_path).setChecked(new SessionManager(this).getBooleanPreferences("setting_filepath", false));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.recent_files) {
            FileListFragment recentFiles = new FileListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("array", new FolderModel("Recent Files", "KING008", 0));
            recentFiles.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, recentFiles).commit();
            return true;
        } else if (item.getItemId() == R.id.show_file_path) {
            item.setChecked(!item.isChecked());
            new SessionManager(this).setBooleanPreferences("setting_filepath", item.isChecked());
            // Rebuilds the shown list so its rows are bound again with the new setting.
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragment);
            getSupportFragmentManager().beginTransaction().detach(shown).commitNow();
            getSupportFragmentManager().beginTransaction().attach(shown).commitNow();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
