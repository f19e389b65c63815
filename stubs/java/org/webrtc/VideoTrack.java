// A stand-in for the WebRTC media engine (org.webrtc), not served here: it holds what it is given so the app runs;
// no media flows.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack {

    private final String mId;
    private final List<VideoSink> mSinks = new ArrayList<>();
    private boolean mEnabled = true;

    public VideoTrack(String id) {
        mId = id;
    }

    public String id() {
        return mId;
    }

    public boolean setEnabled(boolean enable) {
        mEnabled = enable;
        return true;
    }

    public void addSink(VideoSink sink) {
        mSinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        mSinks.remove(sink);
    }

    public void dispose() {
        mSinks.clear();
    }
}
