// A stand-in for the WebRTC media engine (org.webrtc), not served here: it holds what it is given so the app runs;
// no media flows.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {

    private EglBase.Context mSharedContext;
    private RendererCommon.RendererEvents mRendererEvents;
    private RendererCommon.ScalingType mScalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean mHardwareScaler;
    private VideoFrame mLastFrame;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        mSharedContext = sharedContext;
        mRendererEvents = rendererEvents;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        mScalingType = scalingType;
    }

    public void setEnableHardwareScaler(boolean enabled) {
        mHardwareScaler = enabled;
    }

    public void release() {
        mSharedContext = null;
        mLastFrame = null;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        mLastFrame = frame;
    }

    /** The last frame handed to this renderer, or null. */
    public VideoFrame getLastFrame() {
        return mLastFrame;
    }
}
