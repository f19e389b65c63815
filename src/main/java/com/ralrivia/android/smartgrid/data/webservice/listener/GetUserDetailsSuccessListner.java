/*
 * Applies a successful user details response to the account state. It marks the user logged in,
 * maps the status id to an account status, stores the member and its id, clears both expiry flags,
 * stops the account service and posts a success message carrying the status id.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetUserDetailsSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.webservice.response.AccountStatus;

import javax.inject.Inject;

public class GetUserDetailsSuccessListner extends SmartSuccessListener<Member> {

    @Inject
    protected Context mContext;

    public GetUserDetailsSuccessListner(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(Member member) {

        super.onSmartResponse(member);


        mAccountManager.setLoggedIn(true);
        // Status 1 maps to active and 2 to inactive; any other value leaves the stored status
        // unchanged.
        if(member.getmStatusID()==1){
            mAccountManager.setAccountStatus(AccountStatus.ACTIVE);
        } else if(member.getmStatusID()==2){
            mAccountManager.setAccountStatus(AccountStatus.INACTIVE);
        }

        // clear flags
        mAccountManager.updateMember(member);
        // The id is set separately after the whole member is stored.
        mAccountManager.setId(member.getId());
        mAccountManager.setPrivacyPolicyExpired(false);
        mAccountManager.setTermsAgreementExpired(false);
        // get account information was successful, so we can stop the service
        mServiceManager.stopGetAccountService();
        EventBusHelper.postMessage(new GetUserDetailsSuccessMessage(member.getmStatusID()));
    }
}
