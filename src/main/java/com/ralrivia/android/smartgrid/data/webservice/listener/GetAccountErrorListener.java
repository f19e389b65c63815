/*
 * Handles account-fetch errors by inspecting their titles. An expired privacy policy or terms
 * agreement stores the new document URL and raises the matching flag in AccountManager, and an
 * unverified account posts an AccountUnverifiedMessage. The two managers come from injection, and
 * mErrorResponseList is inherited from SmartErrorListener.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.android.volley.VolleyError;
import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.document.DocumentManager;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AccountUnverifiedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.model.Document;
import com.ralrivia.android.smartgrid.data.webservice.response.ErrorResponse;

import javax.inject.Inject;

public class GetAccountErrorListener extends SmartErrorListener {

    /**
     * Set by GetAccountErrorListener$$InjectAdapter; it is null until injection runs, and
     * handleErrors relies on it being set.
     */
    @Inject
    protected AccountManager mAccountManager;

    @Inject
    protected DocumentManager mDocumentManager;

    public GetAccountErrorListener(Context context, FailureMessage failureMessage) {
        super(context, failureMessage);
    }


    /**
     * Both expired flags are cleared first, so a flag left from an earlier response stays false
     * unless this response repeats that error. The loop stops at the first of the three known
     * titles, so only one is acted on per call; for example, errors [terms_agreement_expired,
     * privacy_policy_expired] set only the terms flag. Unknown titles are skipped.
     */
    @Override
    protected void handleErrors() {
        mAccountManager.setPrivacyPolicyExpired(false);
        mAccountManager.setTermsAgreementExpired(false);

        if (mErrorResponseList.getErrors() != null && mErrorResponseList.getErrors().size() > 0 ) {
            for (ErrorResponse errorResponse : mErrorResponseList.getErrors()) {
                String errorType = errorResponse.getTitle();

                if (errorType.equals("privacy_policy_expired")) {
                    // The error description carries the URL of the updated document.
                    String url = errorResponse.getDescription();
                    Document privacyPolicy = new Document("Privacy Policy", url);
                    mDocumentManager.updateDocument(privacyPolicy);
                    mAccountManager.setPrivacyPolicyExpired(true);
                    break;
                } else if (errorType.equals("terms_agreement_expired")) {
                    String url = errorResponse.getDescription();
                    Document termsAndConditions = new Document("Terms and Conditions", url);
                    mDocumentManager.updateDocument(termsAndConditions);
                    mAccountManager.setTermsAgreementExpired(true);
                    break;
                } else if (errorType.equals("active_status_not_verified")) {
                    AccountUnverifiedMessage accountUnverifiedMessage = new AccountUnverifiedMessage();
                    accountUnverifiedMessage.setIsConnectedToInternet(true);
                    EventBusHelper.postMessage(accountUnverifiedMessage);
                    break;
                }
            }
        }

    }

    @Override
    protected boolean shouldHandleErrorMessage(VolleyError error) {
        return false;
    }

    @Override
    protected boolean usesInjection() {
        return true;
    }
}
