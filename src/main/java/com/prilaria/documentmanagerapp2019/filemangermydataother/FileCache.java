/*
 * Keeps one static list of file models for the whole process, which the test setup clears before
 * each run.
 */
package com.prilaria.documentmanagerapp2019.filemangermydataother;

import com.prilaria.documentmanagerapp2019.filemangermodel.FileModel;

import java.util.ArrayList;

public class FileCache {
    public static ArrayList<FileModel> allFiles = new ArrayList<>();
}
