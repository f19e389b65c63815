/*
 * After the server accepts a member update with no content, this listener merges the fields the
 * caller sent into the locally stored member, saves it, then posts MemberUpdateSuccessMessage. The
 * member passed to the constructor works as a partial patch: each null field is skipped and keeps
 * its stored value. When the constructor got no member, only the message is posted.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.MemberUpdateSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

/**
 * Handles successful member update responses.
 *
 */
public class MemberUpdateSuccessListener extends SmartSuccessListener<NoContentResponse> {

    // Pointer to the Member that was updated
    private Member mUpdatedMember;

    /**
     * Creates a new {@code MemberUpdateSuccessListener} with the given context.
     *
     * @param context   The context to use.
     */
    public MemberUpdateSuccessListener(Context context, Member updatedMember) {
        super(context);
        // Held until the response arrives; its id selects which stored member receives the merge.
        mUpdatedMember = updatedMember;
    }

    @Override
    public void onSmartResponse(NoContentResponse response) {
        super.onSmartResponse(response);

        if(null != mUpdatedMember) {
            // Fetching the stored copy by id lets fields the request did not carry survive, since
            // only non-null fields of the sent member are copied onto it.
            Member storedMember = mAccountManager.getMemberById(mUpdatedMember.getId());
            if (mUpdatedMember.getUsername() != null) storedMember.setUsername(mUpdatedMember.getUsername());
            if (mUpdatedMember.getmEmail() != null) storedMember.setmEmail(mUpdatedMember.getmEmail());
            if (mUpdatedMember.getCurrentPassword() != null) storedMember.setCurrentPassword(mUpdatedMember.getCurrentPassword());
            if (mUpdatedMember.getPassword() != null) storedMember.setPassword(mUpdatedMember.getPassword());
            if (mUpdatedMember.getCurrentPassword() != null) storedMember.setCurrentPassword(mUpdatedMember.getCurrentPassword());
            if (mUpdatedMember.getFirstName() != null) storedMember.setFirstName(mUpdatedMember.getFirstName());
            if (mUpdatedMember.getLastName() != null) storedMember.setLastName(mUpdatedMember.getLastName());
            // A new mobile number also sets the verified flag to false, so a previously verified
            // number that changes is stored as unverified.
            if (mUpdatedMember.getMobilePhone1() != null) {
                storedMember.setMobilePhone1(mUpdatedMember.getMobilePhone1());
                storedMember.setMobilePhone1Verified(false);
            }
            // This flag is copied without a null check, so the sent member's value always replaces
            // the stored one, whether or not the caller meant to change it.
            storedMember.setIsNational_Grid_Enrolled(mUpdatedMember.isNational_Grid_Enrolled());
            // Persists the merged member through the account manager before any subscriber is
            // notified.
            mAccountManager.updateMember(storedMember);
        }

        // Posted whether or not a member was merged.
        EventBusHelper.postMessage(new MemberUpdateSuccessMessage());
    }
}
