/*
 * Passes each general document in the response to the document manager and posts a success message
 * for every smart-start-guide document found. The superclass handling runs first.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetGeneralDocumentsSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.Document;
import com.ralrivia.android.smartgrid.data.webservice.response.GeneralDocumentsResponse;

public class GetGeneralDocumentsSuccessListener extends SmartSuccessListener<GeneralDocumentsResponse>{

    public GetGeneralDocumentsSuccessListener(Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(GeneralDocumentsResponse response) {
        super.onSmartResponse(response);

        for(Document doc : response.getGeneralDocuments()){
            mDocumentManager.updateDocument(doc);
            // The message is posted right after that document is stored, once per match. A
            // response with two such guides posts two messages, and one with none posts nothing.
            if (doc.getType() == Document.DocumentType.SMART_START_GUIDE) {
                EventBusHelper.postMessage(new GetGeneralDocumentsSuccessMessage());
            }
        }

    }
}
