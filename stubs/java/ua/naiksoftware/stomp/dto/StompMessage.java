// A small replacement for the STOMP client ua.naiksoftware.stomp (StompProtocolAndroid), not served here: STOMP 1.2
// frames over OkHttp's WebSocket, with rxjava2 Flowables as the callers use them.
package ua.naiksoftware.stomp.dto;

import java.util.List;

/** One STOMP frame: command, headers and body (payload). */
public class StompMessage {

    private final String mCommand;
    private final List<StompHeader> mHeaders;
    private final String mPayload;

    public StompMessage(String command, List<StompHeader> headers, String payload) {
        mCommand = command;
        mHeaders = headers;
        mPayload = payload;
    }

    public String getStompCommand() {
        return mCommand;
    }

    public List<StompHeader> getStompHeaders() {
        return mHeaders;
    }

    public String findHeader(String key) {
        for (StompHeader header : mHeaders) {
            if (header.getKey().equals(key)) return header.getValue();
        }
        return null;
    }

    public String getPayload() {
        return mPayload;
    }

    /** The frame as sent on the wire, ending with the NUL octet. */
    public String compile() {
        StringBuilder sb = new StringBuilder(mCommand).append('\n');
        for (StompHeader header : mHeaders) {
            sb.append(header.getKey()).append(':').append(header.getValue() == null ? "" : header.getValue()).append('\n');
        }
        sb.append('\n');
        if (mPayload != null) sb.append(mPayload);
        return sb.append('\u0000').toString();
    }

    /** Parses one received frame; returns null for a heart-beat (an empty line). */
    public static StompMessage from(String data) {
        if (data == null || data.trim().isEmpty()) return null;
        String text = data.replace("\r\n", "\n");
        int nul = text.indexOf('\u0000');
        if (nul >= 0) text = text.substring(0, nul);
        while (text.startsWith("\n")) text = text.substring(1);
        int end = text.indexOf("\n\n");
        String head = end >= 0 ? text.substring(0, end) : text;
        String body = end >= 0 ? text.substring(end + 2) : "";
        String[] lines = head.split("\n");
        java.util.ArrayList<StompHeader> headers = new java.util.ArrayList<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) headers.add(new StompHeader(lines[i].substring(0, colon), lines[i].substring(colon + 1)));
        }
        return new StompMessage(lines[0].trim(), headers, body);
    }
}
