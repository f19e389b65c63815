package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class DiscontinueNationalGridSuccessMessage extends WhirlpoolMessage {

    private String mMessage;

    /**
     * Constructor
     * @param message Message we got in the response.
     */
    public DiscontinueNationalGridSuccessMessage(String message) {
        // Keeps the response text unchanged; a null message stays null.
        this.mMessage = message;
    }

    /**
     * Getter for Message.
     * @return message.
     */
    public String getMessage() {
        return mMessage;
    }
}
