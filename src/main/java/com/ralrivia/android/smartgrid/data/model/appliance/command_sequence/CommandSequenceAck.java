/*
 * Holds the acknowledgement for one numbered command, which Gson reads from the cmd_seq and status
 * keys. It reports which of four known states the status string names.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.command_sequence;

import com.google.gson.annotations.SerializedName;

public class CommandSequenceAck {

    @SerializedName("cmd_seq")
    private int mSequenceNumber;

    @SerializedName("status")
    private String mStatus;

    public int getSequenceNumber() {
        return mSequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.mSequenceNumber = sequenceNumber;
    }

    /**
     * Each is-check compares the raw status with one enum string using case-sensitive equals, so a
     * null or unknown status makes all four checks return false.
     */
    public boolean isTimeout() {
        return CommandStatus.TIMEOUT.mStatusStr.equals(mStatus);
    }

    public boolean isPending() {
        return CommandStatus.PENDING.mStatusStr.equals(mStatus);
    }

    public boolean isFailure() {
        return CommandStatus.FAILURE.mStatusStr.equals(mStatus);
    }

    public boolean isSuccess() {
        return CommandStatus.SUCCESS.mStatusStr.equals(mStatus);
    }

    enum CommandStatus {

        PENDING("pending"),
        SUCCESS("success"),
        FAILURE("failure"),
        TIMEOUT("timeout");

        private String mStatusStr;

        CommandStatus(String statusStr) {
            this.mStatusStr = statusStr;
        }
    }
}
