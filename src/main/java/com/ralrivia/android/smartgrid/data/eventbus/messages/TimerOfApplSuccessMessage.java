/*
 * WhirlpoolFragment subclass that holds a list of timer response objects and hands out entries by
 * index.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import android.annotation.SuppressLint;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.webservice.response.OnAllTimersOfApplRespObject;

import java.util.List;

public class TimerOfApplSuccessMessage extends WhirlpoolFragment {

    private List<OnAllTimersOfApplRespObject> mListOfAllTimers;
    /**
     * Caches the entry most recently returned by getObject.
     */
    private OnAllTimersOfApplRespObject object;

    /**
     * Leaves the list null, so getObject would throw NullPointerException.
     */
    public TimerOfApplSuccessMessage() {
    }
    /**
     * The annotation suppresses Android lint's check on fragments that declare non-default
     * constructors.
     */
    @SuppressLint("ValidFragment")
    public TimerOfApplSuccessMessage(List<OnAllTimersOfApplRespObject> timersOfApplRespObjectList) {
        this.mListOfAllTimers = timersOfApplRespObjectList;
    }

    public List<OnAllTimersOfApplRespObject> getmListOfAllTimers() {
        return mListOfAllTimers;
    }

    /**
     * Reads the entry through List.get, so an index below 0 or at least the list's size throws
     * IndexOutOfBoundsException.
     */
    public OnAllTimersOfApplRespObject getObject(int position) {
        object = mListOfAllTimers.get(position);
        return object;
    }


}
