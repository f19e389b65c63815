/*
 * Provides the SDK entry point. A process-wide singleton starts and stops token management and
 * chat signaling, and the nested WRTCClient wraps one RTCClient per signaling channel. initialize
 * sets up the shared TwilioChatSignaling singleton that each RTCClient also uses, and destroy
 * stops both services. Each WRTCClient goes through createClient, init and placeCall, then
 * hangupCall or destroy. Along the way it turns RTCClient status codes into a coarse STATE plus
 * ConnStatusListener callbacks.
 */
package rebel.ees.whirlpool.com.wrtcclientsdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.webrtc.SurfaceViewRenderer;

import rebel.ees.whirlpool.com.wrtcclientsdk.rtcclient.RTCClient;
import rebel.ees.whirlpool.com.wrtcclientsdk.signaling.TwilioChatSignaling;
import rebel.ees.whirlpool.com.wrtcclientsdk.signaling.WebRTCSignaling;
import rebel.ees.whirlpool.com.wrtcclientsdk.utils.AWSTokenManager;
import rebel.ees.whirlpool.com.wrtcclientsdk.utils.LogHelper;

public class WRTCClientSDK {
    private static final String TAG = "WRTCClientSDK";

    /**
     * Created eagerly in the static initializer when the class loads, so getInstance needs no
     * locking and never returns null.
     */
    private static WRTCClientSDK m_myObject;

    private WRTCClientSDK() {
    }

    static {
        m_myObject = new WRTCClientSDK();
    }

    public static WRTCClientSDK getInstance() {
        return m_myObject;
    }


    /**
     * Derives the signaling identity by prefixing the user name, so "user1" becomes
     * "MobileApp_user1". That identity goes with the token key pair to AWSTokenManager, and then
     * signaling starts. The listener hears success or error only when startSignaling calls back.
     */
    public void initialize(Context context, String userName,
                           String accesstTokenKey, String accesstTokenSecret,
                           final TaskCompletionListener<Integer, String> listener) {

        LogHelper.Logd(TAG, "Using username : " + userName);
        String fIdentity =  "MobileApp_" + userName;

        AWSTokenManager.getInstance().initialize(accesstTokenKey,
                accesstTokenSecret, fIdentity);
        TwilioChatSignaling.getInstance().initialize(context, userName);
        // Started before startSignaling, and stopped again in onError below if signaling fails to
        // start.
        AWSTokenManager.getInstance().start();

        TwilioChatSignaling.getInstance().startSignaling
                (new TaskCompletionListener<WebRTCSignaling.RESPONSE_CODE, String>() {
                    @Override
                    public void onSuccess() {
                        LogHelper.Logd(TAG, "Initialised");
                        listener.onSuccess();
                    }

                    @Override
                    public void onError(WebRTCSignaling.RESPONSE_CODE error, String reason) {
                        LogHelper.Logd(TAG, "Failed to initialize");
                        AWSTokenManager.getInstance().stop();
                        // The signaling response code and reason are dropped; callers always get
                        // -1 with a fixed message.
                        listener.onError(-1, "Failed to start signaling");
                    }
                });
    }

    public Set<String> getChannelList() {
        return TwilioChatSignaling.getInstance().getChannelList();
    }

    public void refreshChannelList(final TaskCompletionListener<Integer, String> listener) {
        TwilioChatSignaling.getInstance().refreshChannelList(listener);
    }

    /**
     * Stops the token manager before signaling; WRTCClient objects are not touched here and each
     * needs its own destroy.
     */
    public void destroy() {
        LogHelper.Logd(TAG, "");
        AWSTokenManager.getInstance().stop();
        TwilioChatSignaling.getInstance().stopSignaling();
    }

    /**
     * One call session bound to a signaling channel name; instances are cached per channel in
     * m_clientMap from construction until destroy.
     */
    public static class WRTCClient {
        private String m_channelName;
        private SurfaceViewRenderer m_view;
        /**
         * UNKNOWN until init succeeds (READY), then driven by placeCall, status updates,
         * hangupCall and destroy.
         */
        private STATE m_state;
        private ConnStatusListener m_statusListener;
        private RTCClient m_rtcClient;

        public enum STATE {
            UNKNOWN, READY, CONNECTING, CONNECTED, DISCONNECTED, FAILED
        }

        /**
         * Static and shared by all instances, keyed by channel name, so there is one client per
         * channel.
         */
        private static Map<String, WRTCClient> m_clientMap = new HashMap<>();

        private WRTCClient(){

        }

        /**
         * Registers itself in the map, replacing any entry for the same channel, which is why
         * construction goes through createClient.
         */
        private WRTCClient(String channel, SurfaceViewRenderer view) {
            m_channelName = channel;
            m_view = view;
            m_state = STATE.UNKNOWN;
            m_statusListener = null;

            LogHelper.Logd(TAG, "Channel " + m_channelName);
            m_clientMap.put(channel, this);
        }

        /**
         * Returns the cached client when the channel already has one, and the given view is then
         * not used; otherwise it builds and registers a new one.
         */
        public static WRTCClient createClient(String channel, SurfaceViewRenderer view) {
            if(m_clientMap.containsKey(channel)) {
                LogHelper.Logw(TAG, "Client object for channel " + channel + " already present");
                return m_clientMap.get(channel);
            }
            else {
                return new WRTCClient(channel, view);
            }
        }

        public STATE getState() {
            return m_state;
        }

        /**
         * Creates a fresh RTCClient, overwriting any earlier one, and moves to READY only on
         * success. On error the state is left as it was and the caller gets -1.
         */
        public void init(final Context context, final TaskCompletionListener<Integer, String> listener) {
            LogHelper.Logd(TAG, m_channelName);
            m_rtcClient = new RTCClient(context, m_channelName);
            m_rtcClient.initialize(m_view, new TaskCompletionListener<Integer, String>() {
                @Override
                public void onSuccess() {
                    m_state = STATE.READY;
                    listener.onSuccess();
                }

                @Override
                public void onError(Integer error, String reason) {
                    listener.onError(-1, "Failed to place call");
                }
            });
        }

        /**
         * Stores the listener before starting so status updates from RTCClient reach it. Needs a
         * successful init first, because m_rtcClient is null before that.
         */
        public void placeCall(ConnStatusListener statusListener) {
            m_statusListener = statusListener;

            m_rtcClient.placeCall(new RTCClient.RTCClientListener() {
                @Override
                public void onStatusUpdate(STATUS_CODE status) {
                    LogHelper.Logd(TAG, "onStatusUpdate : " + status);
                    // CONNECTING only notifies without changing m_state. CLOSED sets
                    // STATE.DISCONNECTED but reports CLOSED. FAILED and both error codes collapse
                    // to FAILED. NEW, CHECKING and COMPLETED reach the ignore branch.
                    if (status == STATUS_CODE.CONNECTING) {
                        updateStatus(ConnStatusListener.CONNECTION_STATUS.CONNECTING);
                    } else if (status == STATUS_CODE.CONNECTED) {
                        m_state = STATE.CONNECTED;
                        updateStatus(ConnStatusListener.CONNECTION_STATUS.CONNECTED);
                    } else if (status == STATUS_CODE.DISCONNECTED) {
                        m_state = STATE.DISCONNECTED;
                        updateStatus(ConnStatusListener.CONNECTION_STATUS.DISCONNECTED);
                    } else if (status == STATUS_CODE.CLOSED) {
                        m_state = STATE.DISCONNECTED;
                        updateStatus(ConnStatusListener.CONNECTION_STATUS.CLOSED);
                    } else if(status == STATUS_CODE.FAILED
                            || status == STATUS_CODE.SIGNALING_ERROR
                            || status == STATUS_CODE.WEBRTC_ERROR) {
                        m_state = STATE.FAILED;
                        updateStatus(ConnStatusListener.CONNECTION_STATUS.FAILED);
                    }
                    else {
                        LogHelper.Logd(TAG, "Ignoring status update");
                    }
                }
            });
            m_state = STATE.CONNECTING;
        }

        /**
         * Clears the listener first so no later status updates for this call are delivered, then
         * ends the call in RTCClient.
         */
        public void hangupCall() {
            m_statusListener = null;
            m_rtcClient.hangupCall();
            m_state = STATE.DISCONNECTED;
        }

        /**
         * Hangs up only from CONNECTED, then releases the RTCClient and drops the map entry, so
         * createClient on the same channel builds a new object. Call methods used after this find
         * m_rtcClient null.
         */
        public void destroy() {
            if(m_state == STATE.CONNECTED) {
                hangupCall();
            }
            m_rtcClient.destroy();
            m_rtcClient = null;
            m_clientMap.remove(m_channelName);
            m_state = STATE.UNKNOWN;
        }

        /**
         * Copies the listener into a local so the thread uses the value seen now, even if
         * hangupCall clears the field meanwhile. Each update runs on its own new thread, so
         * callbacks leave the caller's thread and their relative order is not fixed.
         */
        private void updateStatus(final ConnStatusListener.CONNECTION_STATUS status) {
            final ConnStatusListener listener = m_statusListener;
            if (listener != null) {
                Thread mThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStatusChanged(status);
                    }
                });
                mThread.start();
            } else {
                LogHelper.Logd(TAG, "Ignoring status update " + status);
            }
        }
    }
}
