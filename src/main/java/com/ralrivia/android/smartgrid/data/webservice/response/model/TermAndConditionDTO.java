/*
 * Serializable holder for one term entry: a numeric id, a category type, a URL and a path. It has
 * no JSON annotations and is filled only through its setters.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import java.io.Serializable;

public class TermAndConditionDTO implements Serializable {

    /**
     * A primitive int, so it reads 0 until setTermId is called; the string fields read null until
     * set.
     */
    private int mTermId;

    public void setTermId(int mTermId) {
        this.mTermId = mTermId;
    }

    public int getTermId() {
        return mTermId;
    }

    public void setCategoryType(String mCategoryType) {
        this.mCategoryType = mCategoryType;
    }

    public String getCategoryType() {
        return mCategoryType;
    }

    private String mCategoryType;
    private String mTermUrl ;


    private String mTermPath;

    public void setTermUrl(String mTermUrl) {
        this.mTermUrl = mTermUrl;
    }

    public String getTermUrl() {
        return mTermUrl;
    }

    public void setTermPath(String mTermPath) {
        this.mTermPath = mTermPath;
    }

    public String getTermPath() {
        return mTermPath;
    }
}
