/*
 * Posts the result of a timer creation request on the event bus: after the base handling, the
 * CreateNewTimerResponse is wrapped unchanged in a NewTimerSuccessMessage for subscribers.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewTimerSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.CreateNewTimerResponse;

public class GetNewTimerSuccessListener extends SmartSuccessListener<CreateNewTimerResponse> {

  public GetNewTimerSuccessListener(final Context context) {
    super(context);
  }

  @Override
  public void onSmartResponse(CreateNewTimerResponse createTimerResponse) {
    super.onSmartResponse(createTimerResponse);
    EventBusHelper.postMessage(new NewTimerSuccessMessage(createTimerResponse));
  }

}
