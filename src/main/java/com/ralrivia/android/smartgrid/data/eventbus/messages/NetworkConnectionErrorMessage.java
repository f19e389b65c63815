/*
 * Carries one public, mutable int errorType, set by the constructor and read directly, with no
 * getter.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class NetworkConnectionErrorMessage extends WhirlpoolMessage {
    public int errorType;

    public NetworkConnectionErrorMessage(int errorType) {
        this.errorType = errorType;
    }
}
