// A stand-in for the WebRTC media engine (org.webrtc), not served here: it holds what it is given so the app runs;
// no media flows.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the descriptions and candidates it is given. createOffer answers with a receive-only SDP offer
 * built from the constraints; no ICE gathering or media happens. Once both descriptions are set and it
 * is not closed, it reports the ICE connection CHECKING then CONNECTED; close reports CLOSED.
 */
public class PeerConnection {

    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }

        default void onTrack(RtpTransceiver transceiver) {
        }
    }

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(uri);
        }

        public static class Builder {
            private final String uri;
            private String username = "";
            private String password = "";

            Builder(String uri) {
                this.uri = uri;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(uri, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private final RTCConfiguration mConfiguration;
    private final Observer mObserver;
    private final List<IceCandidate> mRemoteCandidates = new ArrayList<>();
    private SessionDescription mLocalDescription;
    private SessionDescription mRemoteDescription;
    private boolean mClosed;

    PeerConnection(RTCConfiguration configuration, Observer observer) {
        mConfiguration = configuration;
        mObserver = observer;
    }

    public void createOffer(SdpObserver observer, MediaConstraints constraints) {
        boolean audio = wants(constraints, "OfferToReceiveAudio");
        boolean video = wants(constraints, "OfferToReceiveVideo");
        StringBuilder sdp = new StringBuilder("v=0\r\no=- 0 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        if (audio) sdp.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=recvonly\r\na=mid:audio\r\n");
        if (video) sdp.append("m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=recvonly\r\na=mid:video\r\n");
        // Calls onCreateSuccess at once on the caller's thread and never fails, while WebRTC
        // answers asynchronously on its signalling thread.
        observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
    }

    private static boolean wants(MediaConstraints constraints, String key) {
        for (MediaConstraints.KeyValuePair pair : constraints.mandatory) {
            if (pair.getKey().equals(key)) return Boolean.parseBoolean(pair.getValue());
        }
        return false;
    }

    public void setLocalDescription(SdpObserver observer, SessionDescription sdp) {
        mLocalDescription = sdp;
        observer.onSetSuccess();
        connectOnceBothAreSet();
    }

    public void setRemoteDescription(SdpObserver observer, SessionDescription sdp) {
        if (sdp == null) {
            observer.onSetFailure("SessionDescription is NULL.");
            return;
        }
        mRemoteDescription = sdp;
        observer.onSetSuccess();
        connectOnceBothAreSet();
    }

    /**
     * Reports CHECKING then CONNECTED synchronously inside the set call, and again on any later
     * set. It sends no onSignalingChange or onIceCandidate events, which WebRTC does send.
     */
    private void connectOnceBothAreSet() {
        if (mLocalDescription != null && mRemoteDescription != null && !mClosed) {
            mObserver.onIceConnectionChange(IceConnectionState.CHECKING);
            mObserver.onIceConnectionChange(IceConnectionState.CONNECTED);
        }
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        // Always accepts and only stores the candidate, even before a remote description is set,
        // where WebRTC returns false.
        mRemoteCandidates.add(candidate);
        return true;
    }

    public SessionDescription getLocalDescription() {
        return mLocalDescription;
    }

    public SessionDescription getRemoteDescription() {
        return mRemoteDescription;
    }

    public void close() {
        if (!mClosed) {
            mClosed = true;
            mObserver.onIceConnectionChange(IceConnectionState.CLOSED);
        }
    }

    /**
     * Only clears the stored candidates. WebRTC's dispose also closes and frees the connection, so
     * here no CLOSED is reported unless close was called first.
     */
    public void dispose() {
        mRemoteCandidates.clear();
    }
}
