/*
 * Wraps one OnAllTimersOfApplRespObject as a SmartResponse.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

public class InnerArrayOfAllTimers extends SmartResponse{
    public OnAllTimersOfApplRespObject onAllTimersOfApplResponse;

    public OnAllTimersOfApplRespObject getOnAllTimersOfApplResponse ()
    {
        return onAllTimersOfApplResponse;
    }

    public void setOnAllTimersOfApplResponse (OnAllTimersOfApplRespObject onAllTimersOfApplResponse)
    {
        this.onAllTimersOfApplResponse = onAllTimersOfApplResponse;
    }

}
