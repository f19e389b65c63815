// A stand-in for the WebRTC media engine (org.webrtc), not served here: it holds what it is given so the app runs;
// no media flows.
package org.webrtc;

public class EglBase {

    /** The shared rendering context handed to renderers and codec factories. */
    public static class Context {
    }

    private final Context mContext = new Context();
    private boolean mHasSurface;

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return mContext;
    }

    public boolean hasSurface() {
        return mHasSurface;
    }

    public void release() {
        mHasSurface = false;
    }
}
