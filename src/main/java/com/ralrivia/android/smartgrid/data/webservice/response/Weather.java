/*
 * Gson model of one weather element of a forecast entry, holding its main group, description and
 * icon code as strings.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * The weather of one forecast entry.
 */
public class Weather implements java.io.Serializable {

    @SerializedName("main")
    private String main;

    @SerializedName("description")
    private String description;

    @SerializedName("icon")
    private String icon;
}
