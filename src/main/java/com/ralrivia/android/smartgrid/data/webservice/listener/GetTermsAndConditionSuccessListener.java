/*
 * Converts the documents returned for a terms and conditions request into transfer objects and
 * posts them in a success message. Each document's id, category, URL and path are copied into a
 * new object, which is appended to a list held by the listener. That list is then attached to the
 * message.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.model.Document;
import com.ralrivia.android.smartgrid.data.webservice.response.model.TermAndConditionDTO;

import java.util.ArrayList;
import java.util.List;

public class GetTermsAndConditionSuccessListener  extends SmartSuccessListener<List<Document>> {
    private static final String TAG = "WPSG:" + GetTermsAndConditionSuccessListener.class.getSimpleName();
    /**
     * This is the list handed to the success message; it belongs to this listener instance and is
     * filled by onSmartResponse.
     */
    ArrayList<TermAndConditionDTO> termAndConditionDTOArrayList =new ArrayList<TermAndConditionDTO>();


    public GetTermsAndConditionSuccessListener(final Context context) {

        super(context);
    }

    @Override
    public void onSmartResponse(List<Document> documentList) {
        super.onSmartResponse(documentList);
        // A null or empty list posts nothing, so subscribers get no message in that case.
        if (documentList != null && !documentList.isEmpty()) {
            TermAndConditionDTO termAndConditionDTO = null;
            for (Document mData : documentList) {
               // A fresh object for each document keeps the list entries distinct.
               termAndConditionDTO =new TermAndConditionDTO();
                termAndConditionDTO.setTermId(mData.getId());
                termAndConditionDTO.setCategoryType(mData.getCategory());
                termAndConditionDTO.setTermUrl(mData.getUrl());
                termAndConditionDTO.setTermPath(mData.getPath());
                termAndConditionDTOArrayList.add(termAndConditionDTO);
            }
            // The message is built only after every document has been converted, so it carries the
            // whole list.
            TermConditionSucessMessage termConditionSucessMessage=new TermConditionSucessMessage();
            termConditionSucessMessage.setTermAndConditionDTOArrayList(termAndConditionDTOArrayList);
            EventBusHelper.postMessage(termConditionSucessMessage);
        }
    }

}
