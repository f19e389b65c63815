/*
 * Records a verified mobile phone on the primary member after the verify call succeeds. The index
 * captured by the constructor selects which of the member's two phone slots is set and marked
 * verified. The update time is then stamped, the member is saved through mAccountManager, and a
 * success message is posted.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.VerifyMobilePhoneSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

import org.joda.time.DateTime;

public class VerifyMobilePhoneSuccessListener
    extends SmartSuccessListener<NoContentResponse>
{
    private int mMobilePhoneIndex;
    private String mMobilePhone;


    /**
     * Creates a new instance.
     * @param context
     * @param mobilePhoneIndex
     * @param mobilePhone
     */
    public VerifyMobilePhoneSuccessListener(Context context, int mobilePhoneIndex, String mobilePhone)
    {
        super(context);
        mMobilePhoneIndex = mobilePhoneIndex;
        mMobilePhone = mobilePhone;
    }


    @Override
    public void onSmartResponse(NoContentResponse noContentResponse)
    {
        super.onSmartResponse(noContentResponse);

        Member member = mAccountManager.getPrimaryMember();

        // Only indexes 1 and 2 are handled; any other value leaves both phones unchanged, but the
        // member is still time-stamped and saved. Example: index 2 with a number sets mobile phone
        // 2 and its verified flag.
        if(mMobilePhoneIndex == 1)
        {
            member.setMobilePhone1Verified(true);
            member.setMobilePhone1(mMobilePhone);
        }
        else if(mMobilePhoneIndex == 2)
        {
            member.setMobilePhone2Verified(true);
            member.setMobilePhone2(mMobilePhone);
        }

        member.setUpdatedDate(new DateTime());

        mAccountManager.updateMember(member);
        EventBusHelper.postMessage(new VerifyMobilePhoneSuccessMessage());
    }
}
