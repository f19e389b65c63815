/*
 * Finds this phone's entry in the list of registered mobile devices and records its id. The token
 * read from mPreferenceManager at construction is compared with each entry's security token. The
 * first match supplies the id, which is stored and used to request the opt-out screen status, and
 * the matched entry is then posted on the event bus.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.model.cook.MobileDeviceResponseDTO;
import com.ralrivia.android.smartgrid.util.InjectionUtils;

import java.util.List;

public class GetMobileDeviceIdSuccessListener extends SmartSuccessListener<List<MobileDeviceResponseDTO>>{
	String mobileDeviceGCMToken = null;
	int id = 0;
	MobileDeviceResponseDTO mobileDeviceResponseDTO = new MobileDeviceResponseDTO();
	
	public GetMobileDeviceIdSuccessListener(Context context) {
		// Injection must run first, because mPreferenceManager is read on the next line.
		InjectionUtils.injectClass(context, this);

		mobileDeviceGCMToken = mPreferenceManager.getGcmToken();
	}
  @Override
  public void onSmartResponse(List<MobileDeviceResponseDTO> response) {
	 super.onSmartResponse(response);
	 if (response != null) {
		 for (int i = 0; i < response.size(); i++) {
			 MobileDeviceResponseDTO mobileDevice = response.get(i);
			 if (mobileDeviceGCMToken != null && mobileDeviceGCMToken.equals(mobileDevice.getNative_Security_Token())) {
				 mobileDeviceResponseDTO = mobileDevice;
				 id = mobileDevice.getId();
				 break;
			 }
		 }
		 // Without a match, id keeps its previous value, 0 for a fresh listener, and the empty
		 // MobileDeviceResponseDTO created with the field is posted.
		 mPreferenceManager.setDeviceId(id);
		 mMercuryStore.get_Opt_Out_Screen(id);
		 EventBusHelper.postMessage(mobileDeviceResponseDTO);
	 }
  }

}
