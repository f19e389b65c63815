/*
 * Response to saving a dishwasher cycle, carrying a list of error objects and rendering itself as
 * JSON for logging.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SaveDishwasherCycleResponse extends SmartResponse {

    @SerializedName("errors")
    private ArrayList<ErrorResponse> mErrors;

    public ArrayList<ErrorResponse> getmErrors() {
        return mErrors;
    }

    public void setmErrors(ArrayList<ErrorResponse> mErrors) {
        this.mErrors = mErrors;
    }

    /**
     * Gson serializes by the runtime class, so the errors list appears in the logged text.
     */
    @Override
    public String getLoggableResponse() {
        return new Gson().toJson(this).toString();

    }
}
