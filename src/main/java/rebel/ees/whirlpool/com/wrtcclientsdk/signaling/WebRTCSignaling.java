/*
 * Implements the transport-independent half of a WebRTC call-signaling client. Public methods
 * build JSON messages and hand connection work to abstract module* hooks that a subclass
 * implements, and processMessage turns incoming messages back into listener callbacks. Each
 * outgoing message is a JSON attributes object whose "type" names the action, plus an optional
 * body string; incoming messages are dispatched on that same field. initialize has to run first,
 * because it creates the listener map that the connection, teardown and dispatch paths all use.
 */
package rebel.ees.whirlpool.com.wrtcclientsdk.signaling;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rebel.ees.whirlpool.com.wrtcclientsdk.TaskCompletionListener;
import rebel.ees.whirlpool.com.wrtcclientsdk.utils.LogHelper;

public abstract class WebRTCSignaling {
	private final String TAG = "WRTCClientSDK";

	/**
	 * Result codes that the module hooks pass to TaskCompletionListener.onError; startSignaling
	 * and initConnection forward them to the caller unchanged.
	 */
	public enum RESPONSE_CODE	{
		RET_OK,
		RET_NOT_OK,
		RET_FAILED_TO_BUILD_CLIENT,
		RET_FAILED_TO_FIND_CHANNEL,
		RET_FAILED_TO_JOIN_CHANNEL
	}

	/**
	 * Values of the "type" attribute: placeCall, setCandidates, getCandidates, hangupCall and
	 * getIceServers are sent by the methods below, while answerCall, candidates and iceServers are
	 * the only types processMessage acts on.
	 */
	private final String MSG_STR_PLACE_CALL				= "placeCall";
	private final String MSG_STR_ANSWER_CALL			= "answerCall";
	private final String MSG_STR_SET_CANDIDATES		= "setCandidates";
	private final String MSG_STR_GET_CANDIDATES	= "getCandidates";
	private final String MSG_STR_CANDIDATES		= "candidates";
	private final String MSG_STR_HANGUP_CALL			= "hangupCall";
	private final String MSG_STR_GET_ICE_SERVERS	= "getIceServers";
	private final String MSG_STR_ICE_SERVERS		= "iceServers";

	private final String STR_TYPE									= "type";

	protected String m_username;
	protected Context m_context = null;

	/**
	 * Holds per-connection callbacks keyed by the channel name given to initConnection, yet
	 * processMessage and destoryConnection look keys up by peer id. A subclass must therefore
	 * report messages under the same string it connected with, or they are dropped.
	 */
	private Map<String,RTCSigMsgListener>	m_rtcSigMsgListeners;

	/**
	 * Package-private, so only classes in this package can subclass it.
	 */
	WebRTCSignaling() {
	}

	/**
	 * Without this call, initConnection's success path, destoryConnection, stopSignaling and
	 * processMessage would reach a null map. moduleInit runs last so the subclass sees the context
	 * and username already set.
	 */
	public void initialize(Context context, final String username) {
		LogHelper.Logd(TAG, "");

		m_context 	= context;
		m_username = username;
		m_rtcSigMsgListeners = new HashMap<>();
		moduleInit();
	}

	/**
	 * Both paths call the listener unconditionally, so it must not be null; the wrapper only adds
	 * logging and forwards the subclass's code and text.
	 */
	public void startSignaling(final TaskCompletionListener<RESPONSE_CODE, String> listener) {
		LogHelper.Logd(TAG, "");
		moduleStart(new TaskCompletionListener<RESPONSE_CODE, String>() {
			@Override
			public void onSuccess() {
				LogHelper.Loge(TAG, "Signaling started");
				listener.onSuccess();
			}

			@Override
			public void onError(RESPONSE_CODE responseCode, String s) {
				LogHelper.Loge(TAG, "Failed to start signaling");
				listener.onError(responseCode, s);
			}
		});
	}

	public Set<String> getChannelList() {
		return moduleGetChannelList();
	}

	public void refreshChannelList(TaskCompletionListener listener) {
		moduleRefreshChannelList(listener);
	}

	/**
	 * The listener is registered only inside onSuccess. Messages for this channel that arrive
	 * before the subclass reports success, or after a failure, find no listener and are dropped by
	 * processMessage.
	 */
	public void initConnection(final String channelName, final RTCSigMsgListener rtcSigMsgListener, final TaskCompletionListener<RESPONSE_CODE, String> listener) {
		LogHelper.Logd(TAG, channelName);

		moduleInitConnection(channelName, new TaskCompletionListener<RESPONSE_CODE, String>() {
			@Override
			public void onSuccess() {
				m_rtcSigMsgListeners.put(channelName, rtcSigMsgListener);
				LogHelper.Logd(TAG, "Connection initialized");
				listener.onSuccess();
			}

			@Override
			public void onError(RESPONSE_CODE responseCode, String s) {
				LogHelper.Loge(TAG, "Failed to initialize connection");
				listener.onError(responseCode, s);
			}
		});
	}

	/**
	 * Sends a request with no body; a later message of type iceServers for this peer reaches the
	 * registered listener's onIceServers. If building the JSON throws, only a stack trace is
	 * printed and nothing is sent.
	 */
	public void getIceServers(String peerId) {
		LogHelper.Logd(TAG, "");

		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(STR_TYPE, MSG_STR_GET_ICE_SERVERS);
			moduleSendMessage(peerId, jsonObject, null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The offer travels in the body as its own JSON text, e.g. sdpOffer "v=0..." gives a body like
	 * {"type":"offer","sdp":"v=0..."}, while the attributes carry type placeCall. A matching
	 * answerCall message is routed to onCallAnswer.
	 */
	public void placeCall(String peerId, String sdpOffer) {
		LogHelper.Logd(TAG, "");

		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(STR_TYPE, MSG_STR_PLACE_CALL);
			JSONObject sdpObj = new JSONObject();
			sdpObj.put("type", "offer");
			sdpObj.put("sdp", sdpOffer);
			LogHelper.Logd(TAG, "Sending SDP offer" + sdpObj.toString());

			moduleSendMessage(peerId, jsonObject, sdpObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The candidate string is sent unchanged as the body, so its format is whatever the caller
	 * produced.
	 */
	public void setCandidate(String peerId, String candidate) {
		LogHelper.Logd(TAG, "");

		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(STR_TYPE, MSG_STR_SET_CANDIDATES);
			moduleSendMessage(peerId, jsonObject, candidate);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replies of type candidates for this peer are routed to onIceCandidates.
	 */
	public void getCandidates(String peerId) {
		LogHelper.Logd(TAG, "");

		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(STR_TYPE, MSG_STR_GET_CANDIDATES);
			moduleSendMessage(peerId, jsonObject, null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only sends the hangup message; the peer's listener stays registered until destoryConnection
	 * removes it.
	 */
	public void hangupCall(String peerId) {
		LogHelper.Logd(TAG, "");

		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(STR_TYPE, MSG_STR_HANGUP_CALL);
			moduleSendMessage(peerId, jsonObject, null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The listener is removed after the hook returns, so a message processed while the hook is
	 * still running is still dispatched.
	 */
	public void destoryConnection(String peerId) {
		LogHelper.Logd(TAG, "");
		moduleDestroyConnection(peerId);
		m_rtcSigMsgListeners.remove(peerId);
	}

	/**
	 * Clears every listener after moduleStop, so later processMessage calls drop all messages
	 * until initConnection registers a channel again.
	 */
	public void stopSignaling() {
		LogHelper.Logd(TAG, "");
		moduleStop();
		m_rtcSigMsgListeners.clear();
	}

	/**
	 * Only three callbacks exist, matching the three incoming types processMessage recognises; the
	 * other MESSAGE_TYPE values are never set by this class.
	 */
	public interface RTCSigMsgListener {
		enum MESSAGE_TYPE {
			MSG_PLACE_CALL,
			MSG_ANSWER_CALL,
			MSG_HANGUP_CALL,
			MSG_SET_CANDIDATES,
			MSG_GET_CANDIDATES,
			MSG_CANDIDATES,
			MSG_GET_ICE_SERVERS,
			MSG_ICE_SERVERS
		}

		/**
		 * m_attributes is the whole received attributes object, including "type", and m_body is
		 * the body string exactly as the subclass passed it.
		 */
		class RTCSigMessage {
			MESSAGE_TYPE m_type;
			public String m_peerId;
			public JSONObject m_attributes;
			public String m_body;
		}

		void onIceServers(RTCSigMessage message);
		void onCallAnswer(RTCSigMessage message);
		void onIceCandidates(RTCSigMessage message);
	}

	protected abstract void moduleInit();
	protected abstract void moduleStart(TaskCompletionListener<RESPONSE_CODE, String> listener);
	protected abstract Set<String> moduleGetChannelList();
	protected abstract void moduleRefreshChannelList(TaskCompletionListener listener);
	protected abstract void moduleInitConnection(String channelName, TaskCompletionListener<RESPONSE_CODE, String> listener);
	protected abstract void moduleSendMessage(String peerId, JSONObject msgAttributes, String message);
	protected abstract void moduleDestroyConnection(String channelName);
	protected abstract void moduleStop();

	/**
	 * Called by the subclass for each incoming message. The type is read first, so attributes
	 * lacking "type" are logged and dropped before any listener lookup. Messages for a peer with
	 * no registered listener are dropped as well.
	 */
	protected void processMessage(String peerId, JSONObject msgAttributes, String body) {
		final String msg_type_string;

		try {
			msg_type_string 	= msgAttributes.getString(STR_TYPE);
		} catch (JSONException e) {
			e.printStackTrace();
			LogHelper.Logw(TAG, "Invalid message, ignoring");
			return;
		}

		LogHelper.Logd(TAG, "Message type : " + msg_type_string + " received");

		//Make a message to be given to event listener
		RTCSigMsgListener.RTCSigMessage msg = new RTCSigMsgListener.RTCSigMessage();

		msg.m_attributes 		= 	msgAttributes;
		msg.m_body				=	body;
		msg.m_peerId 			= 	peerId;

		//Check for listener
		if(!m_rtcSigMsgListeners.containsKey(peerId)) {
			LogHelper.Logd(TAG, "Message handler not found, ignoring the message");
			return;
		}

		//Send message to listener for action
		RTCSigMsgListener rtcSigMsgListener = m_rtcSigMsgListeners.get(peerId);
		LogHelper.Logd(TAG, "Message attributes " + msg.m_attributes);

		//Process messages according to type
		if(msg_type_string.equals(MSG_STR_ICE_SERVERS)) {
			msg.m_type = RTCSigMsgListener.MESSAGE_TYPE.MSG_ICE_SERVERS;
			rtcSigMsgListener.onIceServers(msg);
		} else if(msg_type_string.equals(MSG_STR_ANSWER_CALL)) {
			msg.m_type = RTCSigMsgListener.MESSAGE_TYPE.MSG_ANSWER_CALL;
			rtcSigMsgListener.onCallAnswer(msg);
		} else if(msg_type_string.equals(MSG_STR_CANDIDATES)) {
			msg.m_type = RTCSigMsgListener.MESSAGE_TYPE.MSG_CANDIDATES;
			rtcSigMsgListener.onIceCandidates(msg);
		} else {	//Not one of the message types supported on client side, ignore
			LogHelper.Logw(TAG, "Unknown message type : " + msg_type_string + " ignoring");
		}
	}
}
