// A stand-in for the WebRTC media engine (org.webrtc), not served here: it holds what it is given so the app runs;
// no media flows.
package org.webrtc;

public class DefaultVideoEncoderFactory {

    private final EglBase.Context mSharedContext;
    private final boolean mEnableIntelVp8Encoder;
    private final boolean mEnableH264HighProfile;

    public DefaultVideoEncoderFactory(EglBase.Context sharedContext, boolean enableIntelVp8Encoder,
                                      boolean enableH264HighProfile) {
        mSharedContext = sharedContext;
        mEnableIntelVp8Encoder = enableIntelVp8Encoder;
        mEnableH264HighProfile = enableH264HighProfile;
    }
}
