package com.prilaria.documentmanagerapp2019.filemangermodel;

import java.io.Serializable;

/**
 * Instances can go through Java serialization, so every field must stay a serializable type.
 */
public class FolderModel implements Serializable {

    private String title;
    private String path;
    /**
     * The initializer 1 never survives, because the only constructor always assigns numberOfSongs.
     */
    private int numberOfSongs = 1;

    public FolderModel(String title, String path, int numberOfSongs) {
        this.title = title;
        this.path = path;
        this.numberOfSongs = numberOfSongs;
    }

    public int getNumberOfSongs() {
        return numberOfSongs;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public void setNumberOfSongs(int numberOfSongs) {
        this.numberOfSongs = numberOfSongs;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "FolderModel{" +
                "title='" + title + '\'' +
                ", path='" + path + '\'' +
                ", numberOfSongs=" + numberOfSongs +
                '}';
    }
}
