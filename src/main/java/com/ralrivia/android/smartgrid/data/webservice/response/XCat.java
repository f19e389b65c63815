/*
 * Wraps a single AttributeGroups object that Gson reads from the capitalised "AttributeGroups"
 * key; the field stays null when that key is absent.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class XCat {

    @SerializedName("AttributeGroups")
    @Expose
    private AttributeGroups attributeGroups;

    public AttributeGroups getAttributeGroups() {
        return attributeGroups;
    }

    public void setAttributeGroups(AttributeGroups attributeGroups) {
        this.attributeGroups = attributeGroups;
    }

}
