/*
 * Saves the member returned by a member request through mAccountManager. Unless the listener was
 * built with isVerify true, it then posts LoadMemberSuccessMessage.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadMemberSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.Member;

public class GetMemberSuccessListener extends SmartSuccessListener<Member> {

  boolean isVerified;

  public GetMemberSuccessListener(Context context, boolean isVerify) {
    super(context);
    isVerified = isVerify;
  }


  @Override
  public void onSmartResponse(Member member) {
    super.onSmartResponse(member);
    try {
      // The enrollment flag is copied from the member already held by mMercuryStore, so the stored
      // value replaces the one in the response.
      if(mMercuryStore.getPrimaryMember() !=  null) {
        member.setIsNational_Grid_Enrolled(mMercuryStore.getPrimaryMember().isNational_Grid_Enrolled());
      }
      mAccountManager.updateMember(member);
      // A true isVerified suppresses only the post; the member is still saved.
      if (!isVerified) {
        EventBusHelper.postMessage(new LoadMemberSuccessMessage());
      }
    }catch(Exception e){
    	e.getMessage();
    }
  }
}
