/*
 * Completes sign-up once the account-creation call returns a Member. It logs an analytics event
 * and copies the member's status, dates and ID into the account manager and the store. It then
 * posts CreateAccountSuccessMessage with that ID and the access token given at construction.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateAccountSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.webservice.response.AccountStatus;

public class CreateAccountSuccessListener extends SmartSuccessListener<Member> {

    private String accessToken;

    /**
     * With this constructor the access token stays null, so the success message carries null.
     */
    public CreateAccountSuccessListener(final Context context) {
        super(context);
    }

    public CreateAccountSuccessListener(final Context context, final String accessToken) {
        super(context);
        this.accessToken = accessToken;
    }

    @Override
    public void onSmartResponse(Member member) {
        super.onSmartResponse(member);

        AnalyticsHelper.logEvent("Sign Up", "Account", "button_pressed", "sign_up_new_user");

        // Status 1 maps to ACTIVE and 2 to INACTIVE; any other value leaves the stored account
        // status unchanged.
        if(member.getmStatusID()==1){
            mAccountManager.setAccountStatus(AccountStatus.ACTIVE);
        }else if(member.getmStatusID()==2){
            mAccountManager.setAccountStatus(AccountStatus.INACTIVE);
        }

        mAccountManager.setCreatedDate(member.getCreatedDate());
        mAccountManager.setUpdatedDate(member.getUpdatedDate());
        mAccountManager.updateMember(member);
        mAccountManager.setId(member.getId());
        mMercuryStore.setAccountId(member.getId());
        EventBusHelper.postMessage(new CreateAccountSuccessMessage(member.getId(), accessToken));
    }
}
