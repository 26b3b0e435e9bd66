/*
 * Plain serializable holder for one folder shown in the app: a title, a path and a file count,
 * each of which can be changed after construction. Because it implements Serializable, a whole
 * instance can be passed as an Intent extra or Bundle value, and every field is serialized by
 * default.
 */
package com.prilaria.documentmanagerapp2019.filemangermodel;

import java.io.Serializable;

public class FolderModel implements Serializable {

    private String title;
    private String path;
    /**
     * The initializer 1 never survives, because the only constructor always assigns numberOfFiles.
     */
    private int numberOfFiles = 1;

    public FolderModel(String title, String path, int numberOfFiles) {
        this.title = title;
        this.path = path;
        this.numberOfFiles = numberOfFiles;
    }

    public int getNumberOfFiles() {
        return numberOfFiles;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public void setNumberOfFiles(int numberOfFiles) {
        this.numberOfFiles = numberOfFiles;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Produces text such as FolderModel{title='Docs', path='/sdcard/Docs', numberOfFiles=3},
        // which is suited to logging.
        return "FolderModel{" +
                "title='" + title + '\'' +
                ", path='" + path + '\'' +
                ", numberOfFiles=" + numberOfFiles +
                '}';
    }
}
