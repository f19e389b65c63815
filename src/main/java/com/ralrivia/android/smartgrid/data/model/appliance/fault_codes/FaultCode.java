/*
 * Holds one fault code: a key that callers set directly and a list of help paths that Gson reads
 * from the JSON attribute named by ATTR_HELP_PATH. Being Serializable lets instances pass through
 * Java serialization.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.fault_codes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FaultCode implements Serializable {

    /**
     * Public so that the annotation below and any code that reads the raw JSON use the same
     * attribute name.
     */
    public static final String ATTR_HELP_PATH = "HelpPath";
    private String mKey;

    @SerializedName(ATTR_HELP_PATH)
    private List<String> mHelpPaths;

    public List<String> getHelpPaths() {
        return mHelpPaths;
    }

    public void setHelpPaths(List<String> helpPaths) {
        mHelpPaths = helpPaths;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }
}
