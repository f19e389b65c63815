/*
 * Describes an appliance document parsed from JSON by Gson: ids, version, title, category, body, a
 * shared flag, timestamps and a nested File holding its url and path. Dates stay raw strings and
 * are parsed by DateUtils on each getter call, and url and path reads go through the File object.
 * The type is not stored; each getType call derives it from the title by exact match against the
 * DocumentType names. toString serializes the object back to JSON with a fresh Gson.
 */
package com.ralrivia.android.smartgrid.data.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.util.DateUtils;

import org.joda.time.DateTime;

/**
 * Wrapper class used to describe a document
 * for an appliance
 */
public final class Document {

    /**
     * File.getUrl returns this value in place of a stored url that is null or empty.
     */
    private static final String BLANK_URI = "about:blank";

    @SerializedName("id")
    protected int mId;

    @SerializedName("version")
    private String mVersion;

    @SerializedName("appliance_master_id")
    protected int mApplianceMasterId;

    @SerializedName("file")
    protected File mFile;

    @SerializedName("title")
    protected String mTitle;

    @SerializedName("category")
    protected String mCategory;

    @SerializedName("body")
    protected String mBody;

    @SerializedName("common")
    protected boolean mCommon;

    @SerializedName("created_at")
    protected String mCreatedDate;

    @SerializedName("updated_at")
    protected String mUpdatedDate;
    protected DocumentType mType;

    /**
     * Creates a Document instance with specified title and url.
     */
    public Document(String title, String url) {
        // Builds a document in code rather than from JSON, so only title and url are set while
        // ids, dates and path stay 0 or null. File is an inner class, so this instance is bound to
        // this Document.
        mTitle = title;
        mFile = new File(url);
    }

    /**
     * Gets the document's category
     */
    public final String getCategory() {
        return mCategory;
    }

    /**
     * Sets the document's category
     */
    public final void setCategory(String category) {
        mCategory = category;
    }

    /**
     * Returns document id
     */
    public final int getId() {
        return mId;
    }

    /**
     * Returns appliance master id
     */
    public final int getApplianceMasterId() {
        return mApplianceMasterId;
    }

    /**
     * Gets the document's title
     */
    public final String getTitle() {
        return mTitle;
    }

    /**
     * Sets the document's title
     */
    public final void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Returns document body
     */
    public final String getBody() {
        return mBody;
    }

    /**
     * Returns document version
     */
    public final String getVersion() {
        return mVersion;
    }

    /**
     * Returns if this document is shared for all appliances or not.
     */
    public final boolean isCommon() {
        return mCommon;
    }

    /**
     * Returns document created date
     */
    public final DateTime getCreatedDate() {
        // Parses the raw created_at text on every call; no parsed value is kept.
        return DateUtils.dateFromString(mCreatedDate);
    }

    /**
     * Returns document's updated date
     */
    public final DateTime getUpdatedDate() {
        return DateUtils.dateFromString(mUpdatedDate);
    }

    /**
     * Get the document's url
     */
    public final String getUrl() {
        return mFile.getUrl();
    }

    /**
     * Returns the document's path
     */
    public final String getPath() {
        return mFile.getPath();
    }

    public final DocumentType getType() {
        // For example, the title "Privacy Policy" gives PRIVACY_POLICY, while "privacy policy" or
        // a null title gives UNKNOWN, because matching is exact and case-sensitive.
        return DocumentType.enumForName(mTitle);
    }

    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }


    public class File {

        @SerializedName("url")
        protected String mUrl;

        @SerializedName("path")
        protected String mPath;

        /**
         * Creates a File instance with specified url.
         */
        public File(String url) {
            mUrl = url;
        }

        public String getUrl() {
            // TextUtils.isEmpty is true for both null and length 0, so either case yields
            // BLANK_URI, while text made only of spaces is returned unchanged.
            if (TextUtils.isEmpty(mUrl)) {
                return BLANK_URI;
            } else {
                return mUrl;
            }
        }

        public void setUrl(String url) {
            mUrl = url;
        }

        public String getPath() {
            return mPath;
        }

        public void setPath(String path) {
            mPath = path;
        }
    }


    public enum DocumentType {
        SMART_START_GUIDE("Smart Start Guide"),
        FCC_FORM("FCC Information Form"),
        PRIVACY_POLICY("Privacy Policy"),
        TERMS_CONDITIONS("Terms and Conditions"),
        UNKNOWN("Unknown");

        private String mName;

        DocumentType(String name) {
            this.mName = name;
        }

        /**
         * Scans the constants in declaration order and returns the first whose name equals the
         * argument. Because equals is called on the constant's name, a null argument fails every
         * comparison and yields UNKNOWN.
         */
        public static DocumentType enumForName(String name) {
            for (DocumentType type : DocumentType.values()) {
                if (type.getName().equals(name)) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        public final String getName() {
            return mName;
        }
    }
}
