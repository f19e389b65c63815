/*
 * Handles a verification email resend whose response is a Member. The returned member replaces the
 * account manager's copy before a resend-success message is posted, so subscribers that read the
 * account see the updated member.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ResendEmailVerificationSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.Member;

/**
 * ResendVerificationEmailSuccessListener are created to listen specific response from LiveWebService's request
 */
public class ResendVerificationEmailSuccessListener extends SmartSuccessListener<Member> {

    public ResendVerificationEmailSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(final Member memberResponse) {
        super.onSmartResponse(memberResponse);
        // Runs before the message is posted, and the member from the response goes to the account
        // manager as received.
        mAccountManager.updateMember(memberResponse);

        // Member is updated, notify subscribers.
        EventBusHelper.postMessage(new ResendEmailVerificationSuccessMessage());
    }


}
