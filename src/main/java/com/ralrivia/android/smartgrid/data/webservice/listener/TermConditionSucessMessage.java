/*
 * Event payload holding a list of terms-and-conditions entries.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import com.ralrivia.android.smartgrid.data.webservice.response.model.TermAndConditionDTO;

import java.util.ArrayList;

public class TermConditionSucessMessage {
    /**
     * Starts as an empty list, so the getter returns null only if the setter was given null. The
     * setter stores the list it is passed, not a copy.
     */
    private ArrayList<TermAndConditionDTO> termAndConditionDTOArrayList = new ArrayList<>();

    public ArrayList<TermAndConditionDTO> getTermAndConditionDTOArrayList() {
        return termAndConditionDTOArrayList;
    }

    public void setTermAndConditionDTOArrayList(ArrayList<TermAndConditionDTO> termAndConditionDTOArrayList) {
        this.termAndConditionDTOArrayList = termAndConditionDTOArrayList;
    }
}
