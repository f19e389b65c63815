/*
 * Holds the same payload type as NewTermsAgreementMessage, a TermsAndConditionResponse list by
 * reference, but as a separate class so subscribers can tell the two apart by type.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.TermsAndConditionResponse;

import java.util.List;

public class NewTermsAgreementScanToConnectMessage extends WhirlpoolMessage {

    List<TermsAndConditionResponse> mSmartTipsArray;

    public NewTermsAgreementScanToConnectMessage(List<TermsAndConditionResponse> mSmartTipsArray) {
        this.mSmartTipsArray = mSmartTipsArray;
    }

    public List<TermsAndConditionResponse> getSmartTipsArray() {
        return mSmartTipsArray;
    }
}
