/*
 * Tracks, for each appliance, the commands that were sent and still await an acknowledgement,
 * keyed by sequence number. addPendingCommand records a command and first drops any earlier
 * pending command with the same request tag, so each tag has at most one outstanding command per
 * appliance. processCommandSequenceAcks matches the incoming acks that are no longer pending
 * against that map, removes the matched entries, posts them paired with their request tags on the
 * event bus, and then evicts entries older than the stale timeout. All state sits in one nested
 * map whose inner maps getOrCreateMapFor creates lazily.
 */
package com.ralrivia.android.smartgrid.data.appliance;

import android.util.Pair;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CommandSequenceAcksReceivedMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.command_sequence.CommandSequenceAck;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTimeUtils;

public class LiveCommandSequenceManager implements CommandSequenceManager {

  /**
   * An entry is dropped once its age in whole seconds exceeds this: a command added 91 s ago is
   * removed, while one exactly 90 s old stays.
   */
  private final static long STALE_ACK_TIMEOUT_SECONDS = 90;

  /**
   * Outer key is the appliance id and inner key the command sequence number.
   */
  private final Map<Integer, Map<Integer, PendingCommand>> mPendingCommands;

  public LiveCommandSequenceManager() {
    mPendingCommands = new HashMap<>();
  }

  @Override public void addPendingCommand(int applianceId, int sequenceNumber,
      Appliance.ApplianceRequestTag tag) {
    // Clearing the same tag first is what keeps one outstanding command per tag; a new command
    // whose sequence number matches an entry of another tag replaces that entry through put.
    removePendingCommandOfType(applianceId, tag);

    getOrCreateMapFor(applianceId).put(sequenceNumber,
        new PendingCommand(applianceId, sequenceNumber, tag));
  }

  @Override public boolean hasPendingCommands(int applianceId) {
    // Asking about an unseen appliance also registers an empty map for it, so the answer is false
    // and not an exception.
    Map<Integer, PendingCommand> acks = getOrCreateMapFor(applianceId);

    return acks.size() > 0;
  }

  @Override
  public void processCommandSequenceAcks(int applianceId, List<CommandSequenceAck> commandAcks) {
    try {
      if (commandAcks != null) {

        Map<Integer, PendingCommand> ackMap = getOrCreateMapFor(applianceId);

        List<CommandSequenceAck> processedAcks = new ArrayList<>();

        // An ack qualifies only if it is non-null, its sequence number is tracked, and it reports
        // itself not pending; pending acks leave their command in the map.
        if (commandAcks != null && !commandAcks.isEmpty() && ackMap != null
            && !ackMap.isEmpty()) {
          for (int index = 0; index < commandAcks.size(); index++) {
            if (commandAcks.get(index) != null && ackMap.get(
                commandAcks.get(index).getSequenceNumber()) != null && !commandAcks.get(index)
                .isPending()) {
              processedAcks.add(commandAcks.get(index));
            }
          }
        }

        List<Pair<CommandSequenceAck, Appliance.ApplianceRequestTag>> pendingAcks =
            new ArrayList<>();
        if (!processedAcks.isEmpty()) {
          for (int index = 0; index < processedAcks.size(); index++) {
            // remove returns null for a repeated sequence number, so acks [5, 5] yield one pair:
            // the first removes entry 5 and the second is skipped.
            PendingCommand pendingCommand =
                ackMap.remove(processedAcks.get(index).getSequenceNumber());
            if (pendingCommand == null) {
              continue;
            }
            pendingAcks.add(new Pair<>(
                processedAcks.get(index),
                pendingCommand.getmCommandType()));
          }
        }

        // Posted whenever commandAcks is non-null, even with an empty list when nothing matched.
        EventBusHelper.postMessage(
            new CommandSequenceAcksReceivedMessage(applianceId, pendingAcks));
      }
      // Runs even when commandAcks is null, so each call evicts stale commands for this appliance.
      removeStalePendingAcksFor(applianceId);
    } catch (Exception e) {
      // Do nothing
    }
  }

  private void removeStalePendingAcksFor(int applianceId) {
    Map<Integer, PendingCommand> ackMap = getOrCreateMapFor(applianceId);

    if (ackMap != null && !ackMap.isEmpty()) {
      Iterator<PendingCommand> iterator = ackMap.values().iterator();
      while (iterator.hasNext()) {
        // Iterator.remove is used because removing through the map while iterating its values
        // would throw ConcurrentModificationException.
        if (iterator.next().getAgeInSeconds() > STALE_ACK_TIMEOUT_SECONDS) {
          iterator.remove();
        }
      }
    }
  }

  private void removePendingCommandOfType(int applianceId,
      Appliance.ApplianceRequestTag requestType) {
    Map<Integer, PendingCommand> ackMap = getOrCreateMapFor(applianceId);

    if (ackMap != null && !ackMap.isEmpty()) {
      Iterator<PendingCommand> iterator = ackMap.values().iterator();
      while (iterator.hasNext()) {
        // Tags are compared with ==, and every match is removed.
        if (iterator.next().getmCommandType() == requestType) {
          iterator.remove();
        }
      }
    }
  }

  private Map<Integer, PendingCommand> getOrCreateMapFor(int applianceId) {
    Map<Integer, PendingCommand> result = mPendingCommands.get(applianceId);

    if (result == null) {
      result = new HashMap<>();

      mPendingCommands.put(applianceId, result);
    }

    return result;
  }

  /**
   * Immutable record of one sent command; its timestamp comes from Joda's DateTimeUtils, whose
   * clock can be fixed, so ages can be controlled in tests.
   */
  static class PendingCommand {

    private final int mApplianceId;
    private final int mCommandSequence;
    private final long mTimestamp;
    private final Appliance.ApplianceRequestTag mCommandType;

    public PendingCommand(int applianceId, int commandSequence,
        Appliance.ApplianceRequestTag commandType) {
      mApplianceId = applianceId;
      mCommandSequence = commandSequence;
      mCommandType = commandType;

      mTimestamp = DateTimeUtils.currentTimeMillis();
    }

    long getAgeInSeconds() {
      // Integer division truncates: created at 1,000 ms and read at 91,999 ms gives 90 s, which is
      // not yet stale.
      return (DateTimeUtils.currentTimeMillis() - mTimestamp) / 1000;
    }

    public int getmApplianceId() {
      return mApplianceId;
    }

    public int getmCommandSequence() {
      return mCommandSequence;
    }

    public long getmTimestamp() {
      return mTimestamp;
    }

    public Appliance.ApplianceRequestTag getmCommandType() {
      return mCommandType;
    }
  }
}
