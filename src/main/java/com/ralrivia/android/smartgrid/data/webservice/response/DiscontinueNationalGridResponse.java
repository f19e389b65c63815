package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

public class DiscontinueNationalGridResponse extends SmartResponse {

  /**
   * A missing status key deserialises to false.
   */
  @SerializedName("status")
  protected boolean mStatus;

  @SerializedName("message")
  protected String mMessage;

  public boolean getStatus() {
    return mStatus;
  }

  /**
   * Null when the response has no message.
   */
  public String getMessage() {
    return mMessage;
  }
}
