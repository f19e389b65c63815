/*
 * Wraps the given list of ggsOptions, stored by reference, as the JSON array under
 * global_governing_states.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GGSRequestBody extends RequestBody{

    @SerializedName("global_governing_states")
    List<ggsOptions> ggsOptions;

    public GGSRequestBody(List<ggsOptions> options) {
        ggsOptions = options;
    }
}
