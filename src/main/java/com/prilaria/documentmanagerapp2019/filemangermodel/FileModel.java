/*
 * Holds one file's record as plain mutable fields that callers fill through setters and read
 * through getters, and can go through Java serialization because it implements Serializable.
 * toString prints every field except showmenu, so two records that differ only in that flag print
 * the same.
 */
package com.prilaria.documentmanagerapp2019.filemangermodel;

import java.io.Serializable;

/**
 * One document found by the MediaStore scan or kept in the recent-files database.
 */
public class FileModel implements Serializable {

    /**
     * Stays 0 until setId is called, since int fields default to zero.
     */
    private int id;
    private String title;
    private String display_name;
    private String path;
    /**
     * The MIME type that the scan reports.
     */
    private String extension;
    private long size;
    private long date_added;
    /**
     * Rows show their menu icon until a selection hides it.
     */
    public boolean showmenu = true;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getPath() {
        return path;
    }

    public String getExtension() {
        return extension;
    }

    public long getSize() {
        return size;
    }

    public long getDate_added() {
        return date_added;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setDate_added(long date_added) {
        this.date_added = date_added;
    }

    /**
     * Writes the same public field that callers may also assign directly, so both routes matter
     * when tracing what hides the menu.
     */
    public void setShowmenu(boolean showmenu) {
        this.showmenu = showmenu;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null rather than throwing.
        return "FileModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", display_name='" + display_name + '\'' +
                ", path='" + path + '\'' +
                ", extension='" + extension + '\'' +
                ", size=" + size +
                ", date_added=" + date_added +
                '}';
    }
}
