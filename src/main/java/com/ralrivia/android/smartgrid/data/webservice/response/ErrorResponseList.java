/*
 * Collects error details from a reply, made of top-level error, code, status, description and
 * message strings plus an optional list of ErrorResponse entries. The getters and setters expose
 * the strings, and isEmpty checks only the list.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ErrorResponseList extends SmartResponse {

    public String getmError() {
        return mError;
    }

    public void setmError(String mError) {
        this.mError = mError;
    }

    public String getmError_description() {
        return mError_description;
    }

    public void setmError_description(String mError_description) {
        this.mError_description = mError_description;
    }

    @SerializedName("error")
    protected String mError;

    /**
     * The code is a String here, unlike the int code held inside ErrorResponse.
     */
    @SerializedName("code")
    protected String mCode;

    @SerializedName("status")
    protected String mStatus;

    @SerializedName("error_description")
    protected String mError_description;

    public String getmCode() {
        return mCode;
    }

    public void setmCode(String mCode) {
        this.mCode = mCode;
    }

    public String getmStatus() {
        return mStatus;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    @SerializedName("errors")
  protected ArrayList<ErrorResponse> mErrors;

    @SerializedName("message")
    protected String mMessage;


  public List<ErrorResponse> getErrors() {
    return mErrors;
  }

    public String getMessage() {
        return mMessage;
    }


  /**
   * True when the errors key was absent, leaving the list null, or held an empty array, and the
   * string fields do not affect the result.
   */
  public boolean isEmpty() {
    return mErrors == null || mErrors.size() == 0;
  }

}
