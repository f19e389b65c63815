/*
 * Serializable, read-only record of one available program as parsed by Gson: its id, name, URL,
 * client secret and a type value.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A single program
 */
public class Program implements Serializable {

    @SerializedName("id")
    protected int mId;

    @SerializedName("program_name")
    protected String mProgramName;

    @SerializedName("url")
    protected String mUrl;

    /**
     * The JSON key "type" is stored here and returned by getC2cProgram, so callers use that getter
     * to read the program type.
     */
    @SerializedName("type")
    protected String mC2cProgram;

    @SerializedName("client_secret")
    protected String mClientSecret;

    public int getId() {
        return mId;
    }

    public String getProgramName() {
        return mProgramName;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getClientSecret() {
        return mClientSecret;
    }

    public String getC2cProgram() {
        return mC2cProgram;
    }
}
