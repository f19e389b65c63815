// A small replacement for the STOMP client ua.naiksoftware.stomp (StompProtocolAndroid), not served here: STOMP 1.2
// frames over OkHttp's WebSocket, with rxjava2 Flowables as the callers use them.
package ua.naiksoftware.stomp;

public class Stomp {

    public enum ConnectionProvider {
        OKHTTP
    }

    public static StompClient over(ConnectionProvider connectionProvider, String uri) {
        return new StompClient(uri);
    }
}
