/*
 * Message wrapping a list of GetSmartTipResponse objects handed to the constructor.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.GetSmartTipResponse;

import java.util.List;

public class LoadSmartTipSuccessMessage  extends WhirlpoolMessage {
    /**
     * This field has package access and keeps the caller's list by reference, so it may be null or
     * shared with the sender.
     */
    List<GetSmartTipResponse> mSmartTipsArray;

    public LoadSmartTipSuccessMessage(List<GetSmartTipResponse> smartTipResponseArray) {
        super();
        mSmartTipsArray = smartTipResponseArray;
    }

    public List<GetSmartTipResponse> getSmartTipsArray() {
        return mSmartTipsArray;
    }
}
