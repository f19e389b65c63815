/*
 * Records whether the welcome screen should be shown, based on an opt-out status response, and
 * then posts OptoutScreenSuccessMessage. The flag is set true only when the opt-out status is true
 * and success equals 1. Any other non-null response sets it false, and a null response leaves it
 * unchanged.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.OptoutScreenSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.cook.GetOptOutScreenStatusDTO;
import com.ralrivia.android.smartgrid.util.InjectionUtils;

public class GetOptOutScreenSuccessListener extends SmartSuccessListener<GetOptOutScreenStatusDTO>{

	public GetOptOutScreenSuccessListener(Context context) {
		
		InjectionUtils.injectClass(context, this);
	}

	@Override
	public void onSmartResponse(GetOptOutScreenStatusDTO response) {
		super.onSmartResponse(response);
		if(response!=null){
			if(response.isOpt_Out_status() && response.getSuccess()==1){
				mPreferenceManager.setIsShowWelcomeScreen(true);
			}
			else
				 mPreferenceManager.setIsShowWelcomeScreen(false);
		}
		// Posted in every case, including a null response.
		EventBusHelper.postMessage(new OptoutScreenSuccessMessage());
	}
	

}
