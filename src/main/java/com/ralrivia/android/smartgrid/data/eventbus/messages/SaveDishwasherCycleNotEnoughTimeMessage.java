package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * Posted when the cloud refuses a dishwasher cycle because there is not enough time left; it
 * carries the cloud's description of the refusal.
 */
public class SaveDishwasherCycleNotEnoughTimeMessage extends WhirlpoolMessage {

    private final String mMsg;

    public SaveDishwasherCycleNotEnoughTimeMessage(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
