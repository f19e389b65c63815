/*
 * Runs one video call over a signaling channel, receiving remote video; it implements the peer
 * connection and SDP observers and also listens for signaling messages. initialize opens the
 * channel and sets up the renderer and factory, and placeCall asks for ICE servers. onIceServers
 * builds the peer connection and creates an offer, and onCreateSuccess sets the local description
 * and sends it. onCallAnswer keeps the answer, sends local candidates and asks for remote ones,
 * and onIceCandidates applies the answer and those candidates. Connection changes and errors reach
 * the RTCClientListener through updateStatus, while remote frames flow through ProxyVideoSink into
 * the SurfaceViewRenderer.
 */
package rebel.ees.whirlpool.com.wrtcclientsdk.rtcclient;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.CalledByNative;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

import rebel.ees.whirlpool.com.wrtcclientsdk.TaskCompletionListener;
import rebel.ees.whirlpool.com.wrtcclientsdk.signaling.TwilioChatSignaling;
import rebel.ees.whirlpool.com.wrtcclientsdk.signaling.WebRTCSignaling;
import rebel.ees.whirlpool.com.wrtcclientsdk.utils.LogHelper;

public class RTCClient implements PeerConnection.Observer, SdpObserver,
        WebRTCSignaling.RTCSigMsgListener{
    private static final String TAG = "WRTCClientSDK";
    private Context m_context = null;
    private PeerConnectionFactory m_peerConnectionFactory = null;
    private PeerConnection m_peerConnection = null;

    /**
     * Local candidates collected in onIceCandidate, sent in one batch when the answer arrives and
     * cleared on hangup.
     */
    private ArrayList<IceCandidate> m_iceCandidates = new ArrayList<IceCandidate>();
    /**
     * Remote answer parsed in onCallAnswer and applied only later, in onIceCandidates.
     */
    private SessionDescription m_answer;

    private SurfaceViewRenderer m_videoRenderer;

    private VideoTrack m_remoteVideoTrack;
    /**
     * Fixed link between the remote track and the renderer, so the view can be detached without
     * touching the track.
     */
    private final ProxyVideoSink m_proxyVideoSink = new ProxyVideoSink();
    /**
     * Holds m_proxyVideoSink after initView; every entry is attached to the remote track in
     * onAddStream.
     */
    private final List<VideoSink> m_remoteSinks = new ArrayList<VideoSink>();
    private String m_signalingChannel;

    private EglBase m_eglBase = null;
    /**
     * Set by placeCall and cleared by hangupCall; updateStatus drops statuses while it is null.
     */
    private RTCClientListener m_listener = null;

    public RTCClient(Context context, String channel) {
        m_context = context;
        m_signalingChannel = channel;
    }

    /**
     * Opens the signaling connection for this channel, passing itself as the message listener.
     * View and factory are set up only after that succeeds, and any failure reaches the caller as
     * -1.
     */
    public void initialize(SurfaceViewRenderer view, final TaskCompletionListener<Integer, String> listener){
        LogHelper.Logd(TAG, "");
        TwilioChatSignaling.getInstance().initConnection
                (m_signalingChannel, this, new TaskCompletionListener<WebRTCSignaling.RESPONSE_CODE, String>() {
                                @Override
                                public void onSuccess() {
                                    // initView must run first, because initPCFactory builds the
                                    // codec factories from the EGL context it creates.
                                    initView(view);
                                    initPCFactory();
                                    LogHelper.Logd(TAG, "Initialised");
                                    listener.onSuccess();
                                }

                                @Override
                                public void onError(
                                        WebRTCSignaling.RESPONSE_CODE error, String reason) {
                                    LogHelper.Logd(TAG, "Failed to initialize");
                                    listener.onError(-1, "Failed to initialize connection");
                                }
                            });
    }

    /**
     * Only requests ICE servers; call setup continues in onIceServers when the reply arrives.
     */
    public void placeCall(RTCClientListener listener) {
        LogHelper.Logd(TAG, "");
        m_listener = listener;
        TwilioChatSignaling.getInstance().getIceServers(m_signalingChannel);
    }

    /**
     * Sends hangup over signaling, then closes the peer connection and forgets gathered
     * candidates, so a new placeCall starts from an empty list.
     */
    public void hangupCall() {
        LogHelper.Logd(TAG, "");
        TwilioChatSignaling.getInstance().hangupCall(m_signalingChannel);
        destroyPeerConnection();
        m_iceCandidates.clear();
        m_listener = null;
    }

    /**
     * Releases the signaling connection, then the factory, then renderer and EGL. The peer
     * connection is not closed here; WRTCClient.destroy hangs up first only when connected.
     */
    public void destroy() {
        LogHelper.Logd(TAG, "");
        TwilioChatSignaling.getInstance().destoryConnection(m_signalingChannel);
        destroyPCFactory();
        deInitView();
    }

    /**
     * Builds one IceServer per array entry. A username is read only when a url is present, and a
     * credential only when a username is present. Credentials are attached only when both exist,
     * so {"url": U, "username": N} becomes a server for U without credentials.
     */
    @Override
    public void onIceServers(WebRTCSignaling.RTCSigMsgListener.RTCSigMessage msg) {
        LogHelper.Logd(TAG, "");
        List<PeerConnection.IceServer> mIceServers = new LinkedList<>();
        try {
            JSONObject jIceServers = new JSONObject(msg.m_body);
            LogHelper.Logv(TAG, "jIceServers received");
            JSONArray jArrRtcServers = jIceServers.getJSONArray("iceServers");
            for (int i = 0; i < jArrRtcServers.length(); i++) {
                String stunUrl = null;
                String stunUname = null;
                String stunPasswd = null;
                JSONObject jRtcServer = jArrRtcServers.getJSONObject(i);
                if (jRtcServer.has("url")) {
                    stunUrl = jRtcServer.getString("url");
                    if (jRtcServer.has("username")) {
                        stunUname = jRtcServer.getString("username");
                        if (jRtcServer.has("credential")) {
                            stunPasswd = jRtcServer.getString("credential");
                        }
                    }
                }
                if(stunUname != null && stunPasswd != null) {
                    mIceServers.add(PeerConnection.IceServer.builder(stunUrl)
                            .setUsername(stunUname).setPassword(stunPasswd).createIceServer());
                }
                else {
                    mIceServers.add(PeerConnection.IceServer.builder(stunUrl).createIceServer());
                }
                // The credential is masked in the log; url and username are logged as they are.
                LogHelper.Logv(TAG, "URL : " + stunUrl + " uname : "
                        + stunUname + " passwd : " + (stunPasswd != null ? "****" : null));
            }

            // Reached only when the whole message parsed; a malformed entry ends with
            // SIGNALING_ERROR and no peer connection is built.
            createPeerConnection(mIceServers);

        } catch (JSONException e) {
            e.printStackTrace();
            updateStatus(RTCClientListener.STATUS_CODE.SIGNALING_ERROR);
            return;
        }
    }

    /**
     * Stores the answer, sends each queued local candidate as a JSON object with candidate,
     * sdpMLineIndex and sdpMid, then requests the remote side's candidates.
     */
    @Override
    public void onCallAnswer(WebRTCSignaling.RTCSigMsgListener.RTCSigMessage msg) {
        LogHelper.Logd(TAG, "");

        try {
            JSONObject jAnswer = new JSONObject(msg.m_body);
            m_answer = new SessionDescription(
                    SessionDescription.Type.fromCanonicalForm(jAnswer.getString("type")),
                    jAnswer.getString("sdp"));
            for(int i = 0; i < m_iceCandidates.size(); i++){

                JSONObject jIceCandidate = new JSONObject();
                // A put failure is only printed, and the candidate is still sent with whatever
                // fields were set.
                try {
                    jIceCandidate.put("candidate", m_iceCandidates.get(i).sdp);
                    jIceCandidate.put("sdpMLineIndex", m_iceCandidates.get(i).sdpMLineIndex);
                    jIceCandidate.put("sdpMid", m_iceCandidates.get(i).sdpMid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                TwilioChatSignaling.getInstance().setCandidate(m_signalingChannel, jIceCandidate.toString());
            }
            TwilioChatSignaling.getInstance().getCandidates(m_signalingChannel);
        } catch (JSONException e) {
            e.printStackTrace();
            updateStatus(RTCClientListener.STATUS_CODE.SIGNALING_ERROR);
            return;
        }
    }

    /**
     * Applies the stored answer as remote description before adding candidates. Needs onIceServers
     * and onCallAnswer to have run, since it uses m_peerConnection and m_answer.
     */
    @Override
    public void onIceCandidates(WebRTCSignaling.RTCSigMsgListener.RTCSigMessage msg) {
        LogHelper.Logd(TAG, "");

        m_peerConnection.setRemoteDescription(this, m_answer);

        try {
            JSONArray jIceCandidates = new JSONArray(msg.m_body);
            for (int itr = 0; itr < jIceCandidates.length(); itr++) {
                // Each element needs sdpMid, sdpMLineIndex and candidate. A missing field stops
                // the loop with SIGNALING_ERROR, and the candidates added before it stay added.
                IceCandidate candidate = new IceCandidate(
                        jIceCandidates.getJSONObject(itr).getString("sdpMid"),
                        jIceCandidates.getJSONObject(itr).getInt("sdpMLineIndex"),
                        jIceCandidates.getJSONObject(itr).getString("candidate"));
                m_peerConnection.addIceCandidate(candidate);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            updateStatus(RTCClientListener.STATUS_CODE.SIGNALING_ERROR);
            return;
        }
    }

    /**
     * Creates the EGL context shared by the renderer and codec factories, fits video by aspect
     * ratio and points the proxy at the view.
     */
    private void initView(SurfaceViewRenderer view) {
        m_eglBase = EglBase.create();

        m_remoteSinks.add(m_proxyVideoSink);
        m_videoRenderer = view;
        m_videoRenderer.init(m_eglBase.getEglBaseContext(), null);
        m_videoRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        m_videoRenderer.setZOrderMediaOverlay(true);
        m_videoRenderer.setEnableHardwareScaler(true);

        m_proxyVideoSink.setTarget(m_videoRenderer);
    }

    /**
     * Detaches the proxy before releasing the renderer, so frames arriving meanwhile are dropped
     * instead of reaching a released view.
     */
    private void deInitView() {
        m_proxyVideoSink.setTarget(null);

        if(m_videoRenderer != null) {
            m_videoRenderer.release();
            m_videoRenderer = null;
        }

        if(m_eglBase != null) {
            m_eglBase.release();
            m_eglBase = null;
        }
    }

    /**
     * Initializes the library globally with internal tracing enabled. The factory gets hardware
     * codecs bound to m_eglBase, with Intel VP8 encoding enabled and H264 high profile disabled.
     */
    private void initPCFactory() {
        PeerConnectionFactory.initialize(PeerConnectionFactory
                .InitializationOptions.builder(m_context)
                .setEnableInternalTracer(true).createInitializationOptions());

        DefaultVideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(
                m_eglBase.getEglBaseContext(),  true, false);

        DefaultVideoDecoderFactory decoderFactory =
                new DefaultVideoDecoderFactory(m_eglBase.getEglBaseContext());

        m_peerConnectionFactory = PeerConnectionFactory.builder()
                .setVideoEncoderFactory(encoderFactory)
                .setVideoDecoderFactory(decoderFactory)
                .createPeerConnectionFactory();
    }

    private void destroyPCFactory(){
        if(m_peerConnectionFactory != null) {
            m_peerConnectionFactory.dispose();
            m_peerConnectionFactory = null;
        }
    }

    /**
     * Needs m_peerConnectionFactory from initialize. The offer asks to receive video but not
     * audio, with DTLS-SRTP key agreement, and its result comes back in onCreateSuccess or
     * onCreateFailure on this object.
     */
    private void createPeerConnection(List<PeerConnection.IceServer> iceServers){

        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);

        m_peerConnection = m_peerConnectionFactory.createPeerConnection(rtcConfig, this);

        MediaConstraints sdpMediaConstraints = new MediaConstraints();
        sdpMediaConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "false"));
        sdpMediaConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        sdpMediaConstraints.optional.add(
                new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));

        m_peerConnection.createOffer(this, sdpMediaConstraints);
    }

    /**
     * Closes, then disposes; the null check lets a second hangup skip this step.
     */
    private void destroyPeerConnection(){
        if(m_peerConnection != null) {
            m_peerConnection.close();
            m_peerConnection.dispose();
            m_peerConnection = null;
        }
    }

    /**
     * Drops the status when no listener is set, as after hangupCall; it runs on whatever thread
     * the callback came from.
     */
    private void updateStatus(RTCClientListener.STATUS_CODE status) {
        if(m_listener != null) {
            m_listener.onStatusUpdate(status);
        }
    }


    //SdpObserver interface functions
    //This function will be called when an offer was successfully created
    @Override
    public void onCreateSuccess(org.webrtc.SessionDescription sessionDescription){
        // Sets the offer as local description and sends its SDP text over signaling without
        // waiting for onSetSuccess.
        LogHelper.Logv(TAG, "");
        m_peerConnection.setLocalDescription(this, sessionDescription);
        TwilioChatSignaling.getInstance().placeCall(m_signalingChannel, sessionDescription.description);
    }

    //This function will be called when a local or remote description was successfully set
    @Override
    public void onSetSuccess(){
        LogHelper.Logv(TAG, "");
    }

    @Override
    public void onCreateFailure(String s) {
        LogHelper.Logv(TAG, s);
        // Offer creation failures and failed local or remote descriptions both surface as
        // WEBRTC_ERROR.
        updateStatus(RTCClientListener.STATUS_CODE.WEBRTC_ERROR);
    }

    @Override
    public void onSetFailure(String s) {
        LogHelper.Logv(TAG, s);
        updateStatus(RTCClientListener.STATUS_CODE.WEBRTC_ERROR);
    }

    //PeerConnection.Observer interface functions
    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        LogHelper.Logv(TAG,  signalingState + "");
    }

    /**
     * Maps each ICE connection state to the same-named STATUS_CODE; states not listed are only
     * logged.
     */
    @Override
    public void onIceConnectionChange
            (org.webrtc.PeerConnection.IceConnectionState iceConnectionState) {
        LogHelper.Logv(TAG, iceConnectionState + "");
        if(iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED){
            updateStatus(RTCClientListener.STATUS_CODE.DISCONNECTED);
        }
        else if(iceConnectionState == PeerConnection.IceConnectionState.COMPLETED){
            updateStatus(RTCClientListener.STATUS_CODE.COMPLETED);
        }
        else if(iceConnectionState == PeerConnection.IceConnectionState.CHECKING){
            updateStatus(RTCClientListener.STATUS_CODE.CHECKING);
        }
        else if(iceConnectionState == PeerConnection.IceConnectionState.CLOSED){
            updateStatus(RTCClientListener.STATUS_CODE.CLOSED);
        }
        else if(iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
            updateStatus(RTCClientListener.STATUS_CODE.FAILED);
        }
        else if(iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {
            updateStatus(RTCClientListener.STATUS_CODE.CONNECTED);
        }
        else if(iceConnectionState == PeerConnection.IceConnectionState.NEW){
            updateStatus(RTCClientListener.STATUS_CODE.NEW);
        }
    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {
        LogHelper.Logv(TAG, b + "");
    }

    @Override
    public void onIceGatheringChange(org.webrtc.PeerConnection.IceGatheringState iceGatheringState) {
        LogHelper.Logv(TAG, iceGatheringState + "");
    }

    @Override
    public void onIceCandidate(org.webrtc.IceCandidate iceCandidate) {

        LogHelper.Logv(TAG, iceCandidate + "");
        LogHelper.Logv(TAG, "sdpMLineIndex : " + iceCandidate.sdpMLineIndex);
        // Candidates are only queued here; onCallAnswer sends the ones present when the answer
        // arrives.
        this.m_iceCandidates.add(iceCandidate);
    }

    @Override
    public void onIceCandidatesRemoved(org.webrtc.IceCandidate[] iceCandidates) {
        LogHelper.Logv(TAG, "");
    }

    /**
     * Takes the first video track and attaches every registered sink; a stream with no video
     * tracks makes get(0) throw.
     */
    @Override
    public void onAddStream(org.webrtc.MediaStream mediaStream) {
        LogHelper.Logv(TAG, "" + mediaStream.getId());

        m_remoteVideoTrack = mediaStream.videoTracks.get(0);
        m_remoteVideoTrack.setEnabled(true);
        for (VideoSink remoteSink : m_remoteSinks) {
            m_remoteVideoTrack.addSink(remoteSink);
        }
    }

    @Override
    public void onRemoveStream(org.webrtc.MediaStream mediaStream) {
        LogHelper.Logv(TAG, mediaStream.getId() + "");
        // Detaches the same sinks from the track saved in onAddStream.
        for (VideoSink remoteSink : m_remoteSinks) {
            m_remoteVideoTrack.removeSink(remoteSink);
        }
        m_remoteVideoTrack = null;
    }

    @Override
    public void onDataChannel(org.webrtc.DataChannel dataChannel) {
        LogHelper.Logv(TAG, "");
    }

    @Override
    public void onRenegotiationNeeded() {
        LogHelper.Logv(TAG, "");
    }

    @CalledByNative("Observer")
    @Override
    public void onTrack(RtpTransceiver rtpTransceiver) {
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, org.webrtc.MediaStream[] mediaStreams) {
        LogHelper.Logv(TAG, "");
    }

    /**
     * Forwards frames to a swappable target. setTarget and onFrame are synchronized so they do not
     * interleave, and frames are dropped while the target is null.
     */
    static class ProxyVideoSink implements VideoSink {
        private VideoSink target;

        private ProxyVideoSink() {
        }

        @Override
        synchronized public void onFrame(VideoFrame frame) {
            if (target == null) {
                LogHelper.Logd(TAG, "Dropping frame in proxy because target is null.");
                return;
            }

            target.onFrame(frame);
        }

        synchronized public void setTarget(VideoSink target) {
            this.target = target;
        }
    }

    public interface RTCClientListener {
        /**
         * ICE connection states plus SIGNALING_ERROR for unparsable signaling messages and
         * WEBRTC_ERROR for SDP failures. The updateStatus calls in this class do not produce
         * CONNECTING.
         */
        public enum STATUS_CODE{
            NEW,
            CHECKING,
            CONNECTING,
            CONNECTED,
            COMPLETED,
            FAILED,
            DISCONNECTED,
            CLOSED,
            SIGNALING_ERROR,
            WEBRTC_ERROR
        }

        public void onStatusUpdate(STATUS_CODE status);
    }
}
