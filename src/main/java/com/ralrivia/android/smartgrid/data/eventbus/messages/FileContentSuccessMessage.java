/*
 * Success event for file content retrieval that can carry a File with a MIME type, a plain string,
 * or raw bytes with an image URL. Each constructor fills only its own group of fields and leaves
 * the rest null, so receivers must read the getter that matches the constructor the sender used.
 * It is also Serializable.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import java.io.File;
import java.io.Serializable;

public class FileContentSuccessMessage extends WhirlpoolMessage implements Serializable {

    private File mFile;
    private String value;
    public String getMimeType() {
        return mMimeType;
    }

    private String mMimeType;

    public byte[] getmData() {
        return mData;
    }

    public void setmData(byte[] mData) {
        this.mData = mData;
    }

    private byte[] mData;

    public String getmImgUrl() {
        return mImgUrl;
    }

    public void setmImgUrl(String mImgUrl) {
        this.mImgUrl = mImgUrl;
    }

    private String mImgUrl;
    private String mAbosolutePath;

    /**
     * Fills mFile and mMimeType only; getValue and getmData return null for messages built this
     * way.
     */
    public FileContentSuccessMessage(File file, String mimeType) {
        this.mFile = file;
        this.mMimeType = mimeType;
    }

    /**
     * Constructor.
     * @param value the string content
     */
    public FileContentSuccessMessage(String value) {
        // Fills only value; the file, MIME type, data and URL stay null.
        this.value = value;
    }

    /**
     * Stores the third argument in mAbosolutePath, not in mMimeType, so getMimeType still returns
     * null.
     */
    public FileContentSuccessMessage(byte[] data, String url, String type) {
        this.mData = data;
        this.mImgUrl = url;
        this.mAbosolutePath = type;
    }

    /**
     * Same as the three-argument form except that mAbosolutePath stays null.
     */
    public FileContentSuccessMessage(byte[] data, String url) {
        this.mData = data;
        this.mImgUrl = url;

    }

    /**
     * Getter for the response.
     * @return the file data.
     */
    public File getFile() {
        return mFile;
    }

    /**
     * Getter for the response
     * @return the string content
     */
    public String getValue() {
        return value;
    }


}
