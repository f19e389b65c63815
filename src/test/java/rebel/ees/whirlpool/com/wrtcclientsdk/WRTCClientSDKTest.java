package rebel.ees.whirlpool.com.wrtcclientsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.twilio.chat.CallbackListener;
import com.twilio.chat.Channel;
import com.twilio.chat.ChannelListener;
import com.twilio.chat.ChatClient;
import com.twilio.chat.Member;
import com.twilio.chat.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.webrtc.SurfaceViewRenderer;

import java.util.ArrayList;
import java.util.List;

import standin.cloud.CloudStandIn;

/**
 * A live look-in session: the SDK signs in at the signalling stand-in, opens the oven's chat room
 * and exchanges the offer, answer and candidates with the oven (played here on the same room),
 * then hangs up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WRTCClientSDKTest {

    private static final String ROOM = "oven-camera-1";

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> ovenHeard = new ArrayList<>();
    private CloudStandIn cloud;
    private Channel ovenRoom;

    @Before
    public void startSignallingAndOven() throws Exception {
        cloud = new CloudStandIn(0).start();
        System.setProperty("smartgrid.auth.url", cloud.getBaseUrl() + "/auth");
        System.setProperty("smartgrid.chat.token_url", cloud.getBaseUrl() + "/chat");
        ChatClient.create(context, "oven", new ChatClient.Properties.Builder().createProperties(),
                new CallbackListener<ChatClient>() {
                    @Override
                    public void onSuccess(ChatClient oven) {
                        oven.getChannels().getChannel(ROOM, new CallbackListener<Channel>() {
                            @Override
                            public void onSuccess(Channel channel) {
                                ovenRoom = channel;
                                channel.addListener(new Oven());
                            }
                        });
                    }
                });
        idle();
    }

    @After
    public void stop() throws Exception {
        WRTCClientSDK.getInstance().destroy();
        cloud.stop();
    }

    @Test
    public void aSessionIsNegotiatedOverTheChatRoomAndEndedByHangingUp() {
        final List<String> initialised = new ArrayList<>();
        WRTCClientSDK.getInstance().initialize(context, "cook@example.com", "client-id", "client-secret",
                new TaskCompletionListener<Integer, String>() {
                    @Override
                    public void onSuccess() {
                        initialised.add("sdk");
                    }
                });
        idle();
        assertEquals(1, initialised.size());

        WRTCClientSDK.WRTCClient client = WRTCClientSDK.WRTCClient.createClient(ROOM, new SurfaceViewRenderer(context));
        client.init(context, new TaskCompletionListener<Integer, String>() {
            @Override
            public void onSuccess() {
                initialised.add("client");
            }
        });
        idle();
        assertEquals(WRTCClientSDK.WRTCClient.STATE.READY, client.getState());

        client.placeCall(status -> { });
        idle();
        assertEquals(WRTCClientSDK.WRTCClient.STATE.CONNECTING, client.getState());
        assertEquals(3, ovenHeard.size());
        assertEquals("getIceServers", ovenHeard.get(0));
        assertTrue(ovenHeard.get(1), ovenHeard.get(1).startsWith("placeCall") && ovenHeard.get(1).contains("m=video"));
        assertEquals("getCandidates", ovenHeard.get(2));

        client.hangupCall();
        idle();
        assertEquals("hangupCall", ovenHeard.get(ovenHeard.size() - 1));
        assertEquals(WRTCClientSDK.WRTCClient.STATE.DISCONNECTED, client.getState());
        client.destroy();
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The oven's side of the room: answers each request of the app. */
    private class Oven implements ChannelListener {
        @Override
        public void onMessageAdded(Message message) {
            try {
                if (message.getAuthor().equals("oven")) {
                    return;
                }
                String type = message.getAttributes().getString("type");
                ovenHeard.add(type.equals("placeCall") ? type + " " + message.getMessageBody() : type);
                if (type.equals("getIceServers")) {
                    reply("iceServers", new JSONObject().put("iceServers",
                            new JSONArray().put(new JSONObject().put("url", "stun:127.0.0.1:3478"))).toString());
                } else if (type.equals("placeCall")) {
                    reply("answerCall", new JSONObject().put("type", "answer")
                            .put("sdp", "v=0\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\na=sendonly\r\na=mid:video\r\n").toString());
                } else if (type.equals("getCandidates")) {
                    reply("candidates", new JSONArray().put(new JSONObject().put("sdpMid", "video").put("sdpMLineIndex", 0)
                            .put("candidate", "candidate:1 1 UDP 2122252543 127.0.0.1 50000 typ host")).toString());
                }
            } catch (JSONException e) {
                throw new AssertionError(e);
            }
        }

        private void reply(String type, String body) throws JSONException {
            ovenRoom.getMessages().sendMessage(Message.options().withBody(body)
                    .withAttributes(new JSONObject().put("type", type)), null);
        }

        @Override public void onMessageUpdated(Message message, Message.UpdateReason updateReason) { }
        @Override public void onMessageDeleted(Message message) { }
        @Override public void onMemberAdded(Member member) { }
        @Override public void onMemberUpdated(Member member, Member.UpdateReason updateReason) { }
        @Override public void onMemberDeleted(Member member) { }
        @Override public void onTypingStarted(Channel channel, Member member) { }
        @Override public void onTypingEnded(Channel channel, Member member) { }
        @Override public void onSynchronizationChanged(Channel channel) { }
    }
}
