/*
 * Carries a list of TermsAndConditionResponse objects to subscribers; the constructor keeps the
 * caller's list by reference, and getTermsAgreementArray returns it as passed, null included.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.TermsAndConditionResponse;

import java.util.List;

public class NewTermsAgreementMessage extends WhirlpoolMessage {

        List<TermsAndConditionResponse> mTermsAgreementArray;

        public NewTermsAgreementMessage(List<TermsAndConditionResponse> mTermsAgreementArray)
        {
            this.mTermsAgreementArray = mTermsAgreementArray;
        }

        public List<TermsAndConditionResponse> getTermsAgreementArray()
        {
            return mTermsAgreementArray;
        }

}
