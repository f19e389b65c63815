/*
 * Runs a live look-in session end to end against a local cloud and a scripted peer in the chat
 * room. Setup points the sign-in and chat-token URLs at DetailCloud, then joins the shared room as
 * "oven" and attaches an Oven listener. That listener logs each request the app sends into
 * ovenHeard and replies to it. The test seeds the stored camera credentials and room id, opens the
 * oven's detail screen and taps the live look-in row. It builds the VideoActivity from the intent
 * this starts, then polls the screen's private client state through reflection until the call
 * connects. Teardown destroys the SDK singleton and stops the cloud.
 */
package rebel.ees.whirlpool.com.wrtcclientsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartgrid.controller.detail.livelookin.VideoActivity;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailListItem;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A live look-in session: from the oven's detail, the live look-in screen signs the SDK in at the
 * signalling stand-in, opens the oven's chat room and exchanges the offer, answer and candidates
 * with the oven (played here on the same room) until the call is connected; leaving the screen
 * hangs up.
 */
@RunWith(RobolectricTestRunner.class)
public class WRTCClientSDKTest {

    /**
     * The same id is opened by the oven in setup and stored in WEBRTC_CHAT_ROOM for the app, so
     * both sides meet in one room.
     */
    private static final String ROOM = "oven-camera-1";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Request types in arrival order; a placeCall entry also carries the message body, so the
     * offer's SDP can be checked.
     */
    private final List<String> ovenHeard = new ArrayList<>();
    private DetailCloud mCloud;
    /**
     * Set from inside the channel callback, so Oven can reply only after setup's idle loop has let
     * that callback run.
     */
    private Channel ovenRoom;

    @Before
    public void startSignallingAndOven() throws Exception {
        mCloud = new DetailCloud();
        // Set before anything signs in, as mCloud's base URL with the paths /auth and /chat.
        System.setProperty("smartgrid.auth.url", mCloud.cloud.getBaseUrl() + "/auth");
        System.setProperty("smartgrid.chat.token_url", mCloud.cloud.getBaseUrl() + "/chat");
        // The identity "oven" is what Oven uses to ignore its own replies.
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
        // The SDK is reached through the static getInstance(), so it is destroyed after every
        // test, before the cloud stops.
        WRTCClientSDK.getInstance().destroy();
        mCloud.stop();
    }

    @Test
    public void aSessionIsNegotiatedOverTheChatRoomAndEndedByLeavingTheScreen() {
        int id = mCloud.addAppliance("Cooking", "DDM_COOKING_CTO_V1", "Kitchen oven", "WPR5CTO",
                "Online", "1", "OvenUpperCavity_OpStatusState", "Idle");
        mCloud.signInAndLoad();
        mCloud.store.getUserDetailsWCloud();
        // Polls until the primary member has loaded, since the user-details request is
        // asynchronous.
        DetailCloud.waitFor("member details", () -> mCloud.store.getPrimaryMember() != null);
        // What connecting the oven over Bluetooth left: the oven's camera credentials and chat room
        context.getSharedPreferences("WEBRTC_PREF_NAME", Context.MODE_PRIVATE).edit()
                .putString("WEB_RTC_API_ID", "client-id").putString("WEB_RTC_API_SECRET_ID", "client-secret").commit();
        context.getSharedPreferences("WEBRTC_CHAT_ROOM", Context.MODE_PRIVATE).edit()
                .putString("WEBRTC_CHAT_ROOM_ID", ROOM).commit();

        ApplianceDetailActivity detail = mCloud.open(id);
        // Every row whose label matches is clicked; the loop does not stop at the first match.
        for (View row : DetailCloud.rows(detail)) {
            if (row instanceof ApplianceDetailListItem
                    && "Live look in appliance details".contentEquals(((ApplianceDetailListItem) row).getTextView().getText())) {
                row.performClick();
            }
        }
        ActivityController<VideoActivity> screen =
                Robolectric.buildActivity(VideoActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        // The field is read by reflection and checked for null first, because the client may not
        // exist yet when polling starts.
        DetailCloud.waitFor("the call connected", () -> field(screen.get(), "mClient") != null
                && ((WRTCClientSDK.WRTCClient) field(screen.get(), "mClient")).getState() == WRTCClientSDK.WRTCClient.STATE.CONNECTED);
        // By connection time the oven must have heard exactly ICE-server request, then an offer
        // with a video line, then a candidates request, in that order.
        assertEquals(3, ovenHeard.size());
        assertEquals("getIceServers", ovenHeard.get(0));
        assertTrue(ovenHeard.get(1), ovenHeard.get(1).startsWith("placeCall") && ovenHeard.get(1).contains("m=video"));
        assertEquals("getCandidates", ovenHeard.get(2));
        // Read once connected, then waited on, because it is dismissed asynchronously.
        Dialog progress = (Dialog) field(screen.get(), "mProgressDialog");
        DetailCloud.waitFor("the progress dialog dismissed", () -> shadowOf(progress).hasBeenDismissed());

        screen.get().onBackPressed();
        // Backing out and destroying the screen is what sends the hang-up, so the wait checks only
        // the last message the oven heard.
        screen.pause().stop().destroy();
        DetailCloud.waitFor("the hang-up", () -> "hangupCall".equals(ovenHeard.get(ovenHeard.size() - 1)));
    }

    /** A field of the live look-in screen. */
    private static Object field(VideoActivity screen, String name) {
        try {
            Field field = VideoActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            // Turns a missing or unreadable field into a test failure, not a checked exception.
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Idles the main looper twenty times over, giving chained chat callbacks turns to finish.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The oven's side of the room: answers each request of the app. */
    private class Oven implements ChannelListener {
        @Override
        public void onMessageAdded(Message message) {
            try {
                // Replies are posted in the same room and come back here, so messages authored by
                // "oven" are skipped to avoid answering itself.
                if (message.getAuthor().equals("oven")) {
                    return;
                }
                String type = message.getAttributes().getString("type");
                ovenHeard.add(type.equals("placeCall") ? type + " " + message.getMessageBody() : type);
                if (type.equals("getIceServers")) {
                    // One STUN server on the loopback address.
                    reply("iceServers", new JSONObject().put("iceServers",
                            new JSONArray().put(new JSONObject().put("url", "stun:127.0.0.1:3478"))).toString());
                } else if (type.equals("placeCall")) {
                    // Answers the offer with a send-only video section whose mid is "video",
                    // matching the candidate sent later.
                    reply("answerCall", new JSONObject().put("type", "answer")
                            .put("sdp", "v=0\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\na=sendonly\r\na=mid:video\r\n").toString());
                } else if (type.equals("getCandidates")) {
                    // One host candidate for mid "video" at m-line index 0.
                    reply("candidates", new JSONArray().put(new JSONObject().put("sdpMid", "video").put("sdpMLineIndex", 0)
                            .put("candidate", "candidate:1 1 UDP 2122252543 127.0.0.1 50000 typ host")).toString());
                }
            } catch (JSONException e) {
                // A JSON failure fails the test instead of leaving the app waiting for a reply.
                throw new AssertionError(e);
            }
        }

        private void reply(String type, String body) throws JSONException {
            // Sent with a null listener; nothing waits on the send result.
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
