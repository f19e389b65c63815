// A stand-in for the WebRTC media engine (org.webrtc), not served here: it holds what it is given so the app runs;
// no media flows.
package org.webrtc;

public class VideoFrame {

    private final long mTimestampNs;

    public VideoFrame(long timestampNs) {
        mTimestampNs = timestampNs;
    }

    public long getTimestampNs() {
        return mTimestampNs;
    }
}
