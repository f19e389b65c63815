/*
 * Serializable pair of an option name and its default flag, which Gson maps from the Default and
 * OptionName keys.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AvailableOptions implements Serializable {
    /**
     * This is a boxed Boolean, so an absent Default key leaves it null rather than false.
     */
    @SerializedName("Default")
    private Boolean mDefault;

    @SerializedName("OptionName")
    private String mOptionName;

    public Boolean getDefault() {
        return mDefault;
    }

    public void setDefault(Boolean _default) {
        mDefault = _default;
    }

    public String getOptionName() {
        return mOptionName;
    }

    public void setOptionName(String optionName) {
        mOptionName = optionName;
    }
}
