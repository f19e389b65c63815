/*
 * Event that carries the acknowledgements received for one appliance's command sequence, each
 * paired with the request tag it answers, plus a processed flag that receivers share on the same
 * instance.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import android.util.Pair;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.command_sequence.CommandSequenceAck;

import java.util.List;

public class CommandSequenceAcksReceivedMessage extends WhirlpoolMessage  {
    private int mApplianceId;
    private List<Pair<CommandSequenceAck,Appliance.ApplianceRequestTag>> mAcksReceived;
    /**
     * Starts false and changes only through setProcessed, so one receiver marking it is visible to
     * every later receiver of this instance.
     */
    private boolean mProcessed = false;


    public int getApplianceId() {
        return mApplianceId;
    }


    /**
     * The list is stored by reference rather than copied, so later edits by the sender show up
     * through getAcksReceived.
     */
    public CommandSequenceAcksReceivedMessage(int applianceId, List<Pair<CommandSequenceAck,Appliance.ApplianceRequestTag>> acksReceived) {

        mApplianceId = applianceId;
        mAcksReceived = acksReceived;
    }

    public boolean isProcessed() {
        return mProcessed;
    }

    public void setProcessed(boolean processed) {
        mProcessed = processed;
    }




    public List<Pair<CommandSequenceAck,Appliance.ApplianceRequestTag>> getAcksReceived() {
        return mAcksReceived;
    }
}
