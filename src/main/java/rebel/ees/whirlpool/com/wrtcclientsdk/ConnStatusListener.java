/*
 * Receives call connection status changes that WRTCClient reports through onStatusChanged.
 */
package rebel.ees.whirlpool.com.wrtcclientsdk;

public interface ConnStatusListener {
    public void onStatusChanged(CONNECTION_STATUS status);

    enum CONNECTION_STATUS{
        CONNECTING, CONNECTED, DISCONNECTED, CLOSED, FAILED
    }
}
