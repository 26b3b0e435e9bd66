/*
 * Reads and writes boolean flags in the private "DocumentViewer" SharedPreferences file. Each call
 * fetches the preferences again from the context.
 */
package com.prilaria.documentmanagerapp2019.filemangermydataother;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
    SharedPreferences preferences;

    SharedPreferences.Editor editor;

    Context context;

    /**
     * 0 is Context.MODE_PRIVATE.
     */
    int mode = 0;

    String preferenceName = "DocumentViewer";

    public SessionManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(preferenceName, mode);
        editor = preferences.edit();
    }

    /**
     * The Boolean argument is unboxed, so passing null throws a NullPointerException.
     */
    public Boolean getBooleanPreferences(String keyName, Boolean defaultValue) {
        return context.getSharedPreferences(preferenceName, mode).getBoolean(keyName, defaultValue);
    }

    public void setBooleanPreferences(String keyName, Boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(preferenceName, mode).edit();
        editor.putBoolean(keyName, value);
        // commit() writes synchronously on the calling thread, so the value is stored before the
        // method returns.
        editor.commit();
    }
}
