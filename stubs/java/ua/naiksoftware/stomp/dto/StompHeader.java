// A small replacement for the STOMP client ua.naiksoftware.stomp (StompProtocolAndroid), not served here: STOMP 1.2
// frames over OkHttp's WebSocket, with rxjava2 Flowables as the callers use them.
package ua.naiksoftware.stomp.dto;

public class StompHeader {

    private final String mKey;
    private final String mValue;

    public StompHeader(String key, String value) {
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }
}
