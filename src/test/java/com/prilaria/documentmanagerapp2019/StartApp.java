package com.prilaria.documentmanagerapp2019;

import org.junit.Test;

/**
 * The README's start command: launches the app on sample documents and prints the folder list.
 */
public class StartApp extends AppRun {
    @Test
    public void start_app() throws Exception {
        writeSamples();
        MyDataMainActivity activity = start();
        System.out.println(activity.getTitle());
        for (String row : rows(activity)) {
            System.out.println("  " + row);
        }
    }
}
