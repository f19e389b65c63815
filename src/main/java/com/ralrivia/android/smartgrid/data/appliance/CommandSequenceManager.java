/*
 * Tracks commands sent to appliances by sequence number and request tag, takes batches of
 * acknowledgements for them, and reports whether an appliance still has pending commands.
 */
package com.ralrivia.android.smartgrid.data.appliance;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.command_sequence.CommandSequenceAck;

import java.util.List;

public interface CommandSequenceManager {

    void addPendingCommand(int applianceId, int commandSequenceNumber, Appliance.ApplianceRequestTag requestTag);

    void processCommandSequenceAcks(int applianceId, List<CommandSequenceAck> acks);
    boolean hasPendingCommands(int applianceId);
}
