/*
 * Handles a successful member-update response by storing the returned member in the inherited
 * account manager and then announcing the change on the event bus.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AccountMemberUpdateSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.Member;

public class AccountMemberUpdateSuccessListener extends SmartSuccessListener<Member> {

    public AccountMemberUpdateSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(final Member member) {
        super.onSmartResponse(member);

        // update member with new info
        mAccountManager.updateMember(member);

        // Posted only after updateMember, so subscribers that read the account manager see the new
        // member.
        EventBusHelper.postMessage(new AccountMemberUpdateSuccessMessage());
    }

}
