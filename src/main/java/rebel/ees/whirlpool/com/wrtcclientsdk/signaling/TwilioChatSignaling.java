/*
 * Implements the WebRTCSignaling module hooks on a Twilio chat client through one shared instance.
 * moduleInit sets up ChatTokenManager with the user and the device's Android ID. moduleStart
 * fetches a token synchronously, creates the AccessManager, builds the chat client and then loads
 * the user's channels into m_channelMap; if the client build or the channel load fails, it calls
 * moduleStop. Connections attach this object as listener to a cached channel, and messages added
 * by other authors go to processMessage. When the token expires, a new one is fetched in the
 * background and pushed to both the AccessManager and the client.
 */
package rebel.ees.whirlpool.com.wrtcclientsdk.signaling;

import android.provider.Settings;

import com.twilio.accessmanager.AccessManager;
import com.twilio.chat.CallbackListener;
import com.twilio.chat.Channel;
import com.twilio.chat.ChannelDescriptor;
import com.twilio.chat.ChannelListener;
import com.twilio.chat.ChatClient;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.Member;
import com.twilio.chat.Message;
import com.twilio.chat.Paginator;
import com.twilio.chat.StatusListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rebel.ees.whirlpool.com.wrtcclientsdk.TaskCompletionListener;
import rebel.ees.whirlpool.com.wrtcclientsdk.utils.LogHelper;

public class TwilioChatSignaling extends WebRTCSignaling implements AccessManager.Listener, AccessManager.TokenUpdateListener, ChannelListener
{
    private static TwilioChatSignaling m_myObject = new TwilioChatSignaling();

    private AccessManager m_accessManager = null;
    private ChatClient m_chatClient = null;
    /**
     * Keyed by channel unique name. getMyChannels swaps in a whole new map object rather than
     * editing this one.
     */
    private Map<String, Channel> m_channelMap;

    private final String TAG = "WRTCClientSDK";

    private TwilioChatSignaling()
    {
        m_myObject = this;
        m_accessManager = null;
        m_chatClient = null;
        m_channelMap = new HashMap<String, Channel>();
    }

    public static TwilioChatSignaling getInstance()
    {
        return m_myObject;
    }

    @Override
    protected void moduleInit()
    {
        LogHelper.Logv(TAG, "");

        // The Android ID becomes the device part of the token request path.
        String android_id = Settings.Secure.getString(m_context.getContentResolver(), Settings.Secure.ANDROID_ID);
        ChatTokenManager.getInstance().initialize(m_username, android_id);
    }

    @Override
    protected void moduleStart(final TaskCompletionListener<RESPONSE_CODE, String> listener)
    {
        LogHelper.Logv(TAG, "");

        // The scheduler is started before getToken, which blocks on a network request on the
        // calling thread.
        ChatTokenManager.getInstance().start();

        // Initialize the AccessManager.
        String token = ChatTokenManager.getInstance().getToken();
        // On failure the scheduler is stopped again, so nothing is left running, and the caller
        // gets RET_NOT_OK.
        if (null == token || token.isEmpty())
        {
            LogHelper.Loge(TAG, "Failed to get chat token");
            ChatTokenManager.getInstance().stop();
            listener.onError(RESPONSE_CODE.RET_NOT_OK, "Failed to get chat token");
            return;
        }

        // This object receives both the expiry callbacks and the token-updated notices.
        m_accessManager = new AccessManager(token, m_myObject);
        m_accessManager.addTokenUpdateListener(m_myObject);

        // Build Twilio chat client
        buildClient(token, new TaskCompletionListener<RESPONSE_CODE, String>()
        {
            @Override
            public void onSuccess()
            {
                // Get the list of channels that user belongs to
                getMyChannels(new TaskCompletionListener<RESPONSE_CODE, String>()
                {
                    @Override
                    public void onSuccess()
                    {
                        listener.onSuccess();
                    }

                    @Override
                    public void onError(RESPONSE_CODE error_code, String error_msg)
                    {
                        // A failed channel load undoes the start through moduleStop, which also
                        // stops the token manager and shuts down the client that was just built.
                        moduleStop();
                        listener.onError(error_code, error_msg);
                    }
                });
            }

            @Override
            public void onError(RESPONSE_CODE error_code, String error_msg)
            {
                moduleStop();
                listener.onError(error_code, error_msg);
            }
        });
    }

    @Override
    protected Set<String> moduleGetChannelList()
    {
        // Returns the live key view of whichever map is current at call time, not a copy.
        return m_channelMap.keySet();
    }

    @Override
    protected void moduleRefreshChannelList(final TaskCompletionListener listener)
    {
        getMyChannels(new TaskCompletionListener<RESPONSE_CODE, String>()
        {
            @Override
            public void onSuccess()
            {
                listener.onSuccess();
            }

            @Override
            public void onError(RESPONSE_CODE error_code, String error_msg)
            {
                listener.onError(error_code, error_msg);
            }
        });
    }

    @Override
    protected void moduleInitConnection(final String channelName, final TaskCompletionListener<RESPONSE_CODE, String> listener)
    {
        LogHelper.Logv(TAG, "");

        // A name that is not cached is fetched directly from the client by name and then cached. A
        // lookup failure is reported as RET_FAILED_TO_FIND_CHANNEL and nothing is cached.
        if (!m_channelMap.containsKey(channelName))
        {
            LogHelper.Logd(TAG, "Channel " + channelName + " not found, refreshing list");
            m_chatClient.getChannels().getChannel(channelName, new CallbackListener<Channel>()
            {
                @Override
                public void onSuccess(Channel channel)
                {
                    m_channelMap.put(channelName, channel);
                    m_channelMap.get(channelName).addListener(m_myObject);
                    listener.onSuccess();
                }

                @Override
                public void onError(ErrorInfo errorInfo)
                {
                    listener.onError(RESPONSE_CODE.RET_FAILED_TO_FIND_CHANNEL, "Channel not found");
                }
            });
        }
        else
        {
            LogHelper.Logd(TAG, "Channel " + channelName + " found");
            m_channelMap.get(channelName).addListener(m_myObject);
            listener.onSuccess();
        }
    }

    @Override
    protected void moduleSendMessage(final String channelName, JSONObject attributes, String message)
    {
        LogHelper.Logd(TAG, "Sending message on " + channelName);
        // The channel is looked up by name in the map, and the outcome of the send is only logged,
        // never reported to the caller.
        m_channelMap.get(channelName).getMessages().sendMessage(Message.options().withBody(message).withAttributes(attributes), new CallbackListener<Message>()
        {
            @Override
            public void onSuccess(Message message)
            {
                LogHelper.Logd(TAG, "Message sent successfully");
            }

            @Override
            public void onError(ErrorInfo errorInfo)
            {
                LogHelper.Loge(TAG, "Failed to send message " + errorInfo.getMessage());
            }
        });
    }

    @Override
    protected void moduleDestroyConnection(String channelName)
    {
        LogHelper.Logv(TAG, "");

        // Only the listeners are removed; the channel stays in the map, so a later
        // moduleInitConnection finds it without another lookup.
        if (m_channelMap.containsKey(channelName))
        {
            m_channelMap.get(channelName).removeAllListeners();
        }
    }

    @Override
    protected void moduleStop()
    {
        LogHelper.Logv(TAG, "");

        // The steps run in order: stop token refreshes, detach the token listener, drop the
        // channel listeners and cache, then shut down the client. Null checks let this run after a
        // partial start.
        ChatTokenManager.getInstance().stop();

        if (null != m_accessManager)
        {
            m_accessManager.removeTokenUpdateListener(m_myObject);
            m_accessManager = null;
        }

        // Remove listeners from existing channels and cleanup channel map, we will have fresh set of channels on next session
        cleanupChannelMap();

        if (null != m_chatClient)
        {
            // Remove the client listener
            m_chatClient.removeListener();
            // Shut down the client and drop the reference to it
            m_chatClient.shutdown();
            m_chatClient = null;
        }
    }

    private void cleanupChannelMap()
    {
        // Every cached channel loses its listeners before the map is cleared, so no channel keeps
        // calling onMessageAdded after stop.
        for (Map.Entry<String, Channel> entrySet : m_channelMap.entrySet())
        {
            entrySet.getValue().removeAllListeners();
        }

        m_channelMap.clear();
    }

    private void updateChannelMap(Map<String, Channel> map)
    {
        LogHelper.Logd(TAG, "Existing map size " + m_channelMap.size());
        LogHelper.Logd(TAG, "New map size " + map.size());

        // Only old channels missing from the new map lose their listeners. For example, with old
        // keys {a, b} and new keys {b, c}, only a is detached.
        for (Map.Entry entrySet : m_channelMap.entrySet())
        {
            // If there are channels which are not part of new channel map, remove listeners from them
            if (!map.containsKey(entrySet.getKey()))
            {
                LogHelper.Logd(TAG, "Removing listeners of " + entrySet.getKey());
                ((Channel) entrySet.getValue()).removeAllListeners();
            }
        }

        // The new map replaces the reference as a whole; no listeners are added to its channels
        // here.
        m_channelMap = map;

        LogHelper.Logd(TAG, "Updated map size " + m_channelMap.size());
    }

    private void updateToken(String token)
    {
        LogHelper.Logv(TAG, "");

        //Update the access manager token
        m_accessManager.updateToken(token);

        //Update the client's access token
        m_chatClient.updateToken(token, new StatusListener()
        {
            @Override
            public void onSuccess()
            {
                LogHelper.Logd(TAG, "Chat token updated");
            }
        });
    }

    private void buildClient(String token, final TaskCompletionListener<RESPONSE_CODE, String> listener)
    {
        LogHelper.Logv(TAG, "");

        //Create a new ChatClient with the provided access token
        ChatClient.Properties props = new ChatClient.Properties.Builder().createProperties();
        ChatClient.create(m_context.getApplicationContext(), token, props, new CallbackListener<ChatClient>()
        {
            @Override
            public void onSuccess(ChatClient chatClient)
            {
                // The client is stored only on success; getMyChannels and the connection and send
                // methods read it from this field.
                m_chatClient = chatClient;
                LogHelper.Logd(TAG, "Chat client built");
                listener.onSuccess();
            }

            @Override
            public void onError(ErrorInfo errorInfo)
            {
                LogHelper.Loge(TAG, "Failed to build chat client " + errorInfo.getMessage());
                listener.onError(RESPONSE_CODE.RET_FAILED_TO_BUILD_CLIENT, errorInfo.getMessage());
            }
        });
    }

    private void getMyChannels(final TaskCompletionListener<RESPONSE_CODE, String> listener)
    {
        LogHelper.Logv(TAG, "");

        m_chatClient.getChannels().getUserChannelsList(new CallbackListener<Paginator<ChannelDescriptor>>()
        {
            @Override
            public void onSuccess(Paginator<ChannelDescriptor> paginator)
            {
                // Enumerate the list of channels that user is part of
                ArrayList<ChannelDescriptor> user_channels_list = paginator.getItems();
                LogHelper.Logv(TAG, "Found " + user_channels_list.size() + " channels");

                final Map<String, Channel> tempChannelMap = new HashMap<String, Channel>();

                // A one-element array lets the callbacks share one counter. For example, with 3
                // descriptors the count starts at 3, each success decrements it, and the third
                // success sees 0 and publishes the map.
                final int[] channelCount = {user_channels_list.size()};

                // An empty list still publishes an empty map, which removes the listeners from
                // every previously cached channel.
                if (channelCount[0] <= 0)
                {
                    LogHelper.Logv(TAG, "User is not part of any channel, returning");
                    // Since there is no channels, we can remove all the listeners and dispose the list
                    updateChannelMap(tempChannelMap);
                    listener.onSuccess();
                    return;
                }

                for (ChannelDescriptor channelDescriptor : user_channels_list)
                {
                    // This name is only logged; the map is keyed by the unique name of the fetched
                    // channel.
                    String friendlyName = channelDescriptor.getUniqueName();
                    LogHelper.Logv(TAG, "Channel name : " + friendlyName);
                    channelDescriptor.getChannel(new CallbackListener<Channel>()
                    {
                        @Override
                        public void onSuccess(final Channel channel)
                        {
                            tempChannelMap.put(channel.getUniqueName(), channel);
                            LogHelper.Logd(TAG, "Added entry in map " + tempChannelMap.size());

                            channelCount[0]--;
                            // Completion fires only when the count reaches exactly 0. After an
                            // error has set it to -1, later successes drive it further negative,
                            // so the map is not swapped and onSuccess is not called.
                            if (channelCount[0] == 0)
                            {
                                updateChannelMap(tempChannelMap);

                                LogHelper.Logd(TAG, "All channels enumerated");
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void onError(ErrorInfo errorInfo)
                        {
                            // Report the first failure once; the negative count keeps later callbacks from reaching zero.
                            if (channelCount[0] > 0)
                            {
                                channelCount[0] = -1;
                                LogHelper.Loge(TAG, "Failed to get channel " + errorInfo.getMessage());
                                listener.onError(RESPONSE_CODE.RET_FAILED_TO_FIND_CHANNEL, "Failed to get my channel");
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo)
            {
                listener.onError(RESPONSE_CODE.RET_FAILED_TO_FIND_CHANNEL, "Failed to find my channels");
            }
        });
    }

    @Override
    public void onMessageAdded(Message message)
    {
        // Messages written by the local user are skipped, so its own sends are not handled as
        // incoming. JSON errors raised while processing are printed and dropped.
        if (!message.getAuthor().equals(m_username))
        {
            try
            {
                super.processMessage(message.getChannel().getUniqueName(), message.getAttributes(), message.getMessageBody());
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMessageUpdated(Message message, Message.UpdateReason updateReason)
    {
        // The remaining channel callbacks only log.
        LogHelper.Logv(TAG, "");
    }

    @Override
    public void onMessageDeleted(Message message)
    {
        LogHelper.Logv(TAG, "");
    }

    @Override
    public void onMemberAdded(Member member)
    {
        LogHelper.Logv(TAG, "");
    }

    @Override
    public void onMemberUpdated(Member member, Member.UpdateReason updateReason)
    {
        LogHelper.Logv(TAG, "");
    }

    @Override
    public void onMemberDeleted(Member member)
    {
        LogHelper.Logv(TAG, "");
    }

    @Override
    public void onTypingStarted(Channel channel, Member member)
    {
        LogHelper.Logv(TAG, "");
    }

    @Override
    public void onTypingEnded(Channel channel, Member member)
    {
        LogHelper.Logv(TAG, "");
    }

    @Override
    public void onSynchronizationChanged(Channel channel)
    {
        LogHelper.Logv(TAG, "");
    }

    @Override
    public void onTokenWillExpire(AccessManager accessManager)
    {
        // This only logs a warning; the refresh waits for onTokenExpired.
        LogHelper.Logw(TAG, "Chat token about to expire");
    }

    @Override
    public void onTokenExpired(AccessManager accessManager)
    {
        LogHelper.Logd(TAG, "Chat token expired, fetching new one");
        //It is time to generate a new token for the AccessManager and Client
        ChatTokenManager.getInstance().getTokenAsync(new ChatTokenManager.Listener()
        {
            @Override
            public void newTokenAvailable(String token)
            {
                LogHelper.Logd(TAG, "New chat token available, updating it");
                updateToken(token);
            }
        });
    }

    @Override
    public void onError(AccessManager accessManager, String s)
    {
        // Errors reported by the AccessManager are only logged; no retry or stop follows.
        LogHelper.Loge(TAG, "Token error");
    }

    @Override
    public void onTokenUpdated(String s)
    {
        LogHelper.Logd(TAG, "Token updated");
    }
}
