/*
 * Posts each structure list response on the event bus inside a multi-home list success message.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestMultiHomeListSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;

public class GetNestStructureSuccessListener extends SmartSuccessListener<NestAuthResponse> {
  public GetNestStructureSuccessListener(Context context) {
    super(context);
  }


  @Override
  public void onSmartResponse(NestAuthResponse response) {
    super.onSmartResponse(response);
    // Both branches build the message the same way, so a null response reaches subscribers as a
    // message holding null.
    if (response == null) {
      EventBusHelper.postMessage(new NestMultiHomeListSuccessMessage(null));
    }else {
      EventBusHelper.postMessage(new NestMultiHomeListSuccessMessage(response));
    }

  }

}
