/*
 * Wraps the document list stored under the key general documents, which contains a space, and the
 * getter returns null if that key is absent.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.Document;

import java.util.List;

public class GeneralDocumentsResponse extends SmartResponse {
  @SerializedName("general documents")
  private List<Document> mGeneralDocuments;

  public List<Document> getGeneralDocuments() {
    return mGeneralDocuments;
  }
}
