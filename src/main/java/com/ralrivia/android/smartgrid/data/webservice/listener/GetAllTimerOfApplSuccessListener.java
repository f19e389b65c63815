/*
 * Receives the list of all timers for an appliance, saves it in mMercuryStore and posts it in a
 * TimerOfApplSuccessMessage. The store is updated before the message is posted, so subscribers
 * that read the store see the new list. The same list reference is kept in mListOfAllTimers,
 * passed to the store and sent.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.TimerOfApplSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.OnAllTimersOfApplRespObject;

import java.util.List;

public class GetAllTimerOfApplSuccessListener extends SmartSuccessListener<List<OnAllTimersOfApplRespObject>>
{
    List<OnAllTimersOfApplRespObject> mListOfAllTimers;
    public GetAllTimerOfApplSuccessListener(Context context)
    {
        super(context);
    }

    @Override
    public void onSmartResponse(List<OnAllTimersOfApplRespObject> listOfAllTimers)
    {
        super.onSmartResponse(listOfAllTimers);

        mListOfAllTimers = listOfAllTimers;
        mMercuryStore.setAllTimersForAppliance(mListOfAllTimers);

        EventBusHelper.postMessage(new TimerOfApplSuccessMessage(mListOfAllTimers));
    }
}
