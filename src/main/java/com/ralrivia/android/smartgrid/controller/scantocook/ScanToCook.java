package com.ralrivia.android.smartgrid.controller.scantocook;

import java.io.File;
import java.io.Serializable;

/**
 * The scan-to-cook legal disclaimer handed to DisclaimerActivity: its content and title, whether it
 * is an updated version, and the privacy-policy entry it belongs to (id, version, dates, url, file
 * name) together with the downloaded file that is shown.
 */
public class ScanToCook implements Serializable {
    private String data;
    private String title;
    private boolean isUpdated;
    private String version;
    private long createdAt;
    private long updatedAt;
    private String url;
    private int id;
    private String fileName;
    private File file;

    public ScanToCook(String data, String title, boolean isUpdated) {
        this.data = data;
        this.title = title;
        this.isUpdated = isUpdated;
    }

    public String getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    public void setUpdated(boolean updated) {
        isUpdated = updated;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
