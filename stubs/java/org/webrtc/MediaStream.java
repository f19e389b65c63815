// A stand-in for the WebRTC media engine (org.webrtc), not served here: it holds what it is given so the app runs;
// no media flows.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {

    public final List<VideoTrack> videoTracks = new ArrayList<>();
    private final String mId;

    public MediaStream(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }
}
