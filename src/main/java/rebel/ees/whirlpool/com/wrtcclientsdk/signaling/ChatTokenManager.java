/*
 * Fetches a chat access token over HTTP for one user and device, authenticates the request with
 * the access token held by AWSTokenManager, and caches the last token received. initialize must
 * run before start, stop, getToken or getTokenAsync, because it sets the user, the device, the
 * endpoint and the SingleTaskScheduler that the other methods use. getToken runs the request on
 * the caller's thread. The scheduler calls execute, which runs the same request and, on a 401
 * reply, asks AWSTokenManager to refresh its tokens in the background.
 */
package rebel.ees.whirlpool.com.wrtcclientsdk.signaling;

import com.appdynamics.eumagent.runtime.networkrequests.OkHttp3;

import java.net.HttpURLConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.simple.parser.JSONParser;

import rebel.ees.whirlpool.com.wrtcclientsdk.TaskCompletionListener;
import rebel.ees.whirlpool.com.wrtcclientsdk.utils.AWSTokenManager;
import rebel.ees.whirlpool.com.wrtcclientsdk.utils.LogHelper;
import rebel.ees.whirlpool.com.wrtcclientsdk.utils.SingleTaskScheduler;

public class ChatTokenManager implements SingleTaskScheduler.TaskExecutor
{
    private static ChatTokenManager m_myObject = new ChatTokenManager();

    private final String LOG_TAG = "WRTCClientSDK";

    /**
     * getChatToken returns one of these codes, but execute hands only RET_OK or RET_NOT_OK back to
     * the scheduler, so RET_UNAUTHORIZED never leaves this class.
     */
    private final int RET_OK = 0;
    private final int RET_NOT_OK = -1;
    private final int RET_UNAUTHORIZED = -2;

    private String TWILIO_CHAT_TOKEN_END_POINT;
    private final String STR_HEADER_AUTH = "authorization";

    private String m_deviceId;
    private String m_chatUsername;

    private String m_twilioChatToken;

    private SingleTaskScheduler m_taskScheduler = null;

    public interface Listener
    {
        void newTokenAvailable(String token);
    }

    private ChatTokenManager()
    {
        // Prevent this class from instantiation from other classes.
    }

    public static ChatTokenManager getInstance()
    {
        return m_myObject;
    }

    public void initialize(String chatUsername, String deviceId)
    {
        m_chatUsername = chatUsername;
        m_deviceId = deviceId;
        // The endpoint comes from a system property and falls back to a built-in default when the
        // property is unset.
        TWILIO_CHAT_TOKEN_END_POINT = System.getProperty("smartgrid.chat.token_url", "https://signaling-api.example/dev/chat");
        m_taskScheduler = new SingleTaskScheduler("ChatToken", this);
    }

    public void start()
    {
        m_taskScheduler.start();
    }

    // Performs a blocking network request
    public String getToken()
    {
        // Any failure gives the empty string rather than null, so callers check isEmpty; on
        // success the freshly cached field is returned.
        if (RET_OK == getChatToken())
        {
            return m_twilioChatToken;
        }

        return "";
    }

    public void getTokenAsync(final Listener listener)
    {

        m_taskScheduler.doAsync(new TaskCompletionListener<Integer, String>()
        {
            @Override
            public void onSuccess()
            {
                // The shared field is read when the callback fires, so the listener gets whatever
                // token the latest successful fetch stored.
                listener.newTokenAvailable(m_twilioChatToken);
            }
        });
    }

    public void stop()
    {
        m_taskScheduler.stop();
    }

    private int getChatToken()
    {
        String url_getToken;
        Request.Builder builder;
        Request request;
        Response response = null;

        String accessToken;
        try
        {
            // Missing tokens, or a missing access_token key, end the call with RET_NOT_OK before
            // any request is built.
            JSONObject tokens = AWSTokenManager.getInstance().getTokens();
            if (null == tokens)
            {
                LogHelper.Loge(LOG_TAG, "Auth tokens not available");
                return RET_NOT_OK;
            }

            accessToken = tokens.getString("access_token");
        } catch (JSONException e)
        {
            e.printStackTrace();
            return RET_NOT_OK;
        }

        int ret = RET_NOT_OK;

        // The path is endpoint/username/deviceId/token; for example, user u1 on device d1 gives
        // <endpoint>/u1/d1/token.
        url_getToken = TWILIO_CHAT_TOKEN_END_POINT + "/" + m_chatUsername + "/" + m_deviceId + "/token";

        builder = new Request.Builder()
                .addHeader(STR_HEADER_AUTH, accessToken)
                .url(url_getToken)
                .get();

        OkHttp3.Request.Builder.build.Enter(builder);

        request = builder.build();

        try
        {
            response = new OkHttpClient().newCall(request).execute();
            // Only a 200 reply replaces the cached token, using the string form of the "token"
            // field of the JSON body. A 401 maps to RET_UNAUTHORIZED, while other codes and any
            // exception leave ret at RET_NOT_OK.
            if (response.code() == HttpURLConnection.HTTP_OK)
            {
                JSONParser parser = new JSONParser();
                org.json.simple.JSONObject obj = (org.json.simple.JSONObject) parser.parse(response.body().string());
                m_twilioChatToken = obj.get("token").toString();
                LogHelper.Logv(LOG_TAG, "Chat token received");
                ret = RET_OK;
            }
            else if (response.code() == 401)
            {
                LogHelper.Logd(LOG_TAG, "Auth token expired");
                ret = RET_UNAUTHORIZED;
            }
            else
            {
                LogHelper.Loge(LOG_TAG, "Failed to get chat token");
                LogHelper.Logd(LOG_TAG, response.code() + " Error message: " + response.message());
            }
        } catch (Exception e)
        {
            LogHelper.Loge(LOG_TAG, "Exception while getting chat token");
            e.printStackTrace();
        } finally
        {
            // response is still null when execute throws, so only a response that was actually
            // received gets closed.
            if (response != null)
            {
                response.close();
            }
        }

        return ret;
    }

    @Override
    public int execute()
    {
        // Generate new token
        int ret = getChatToken();
        // On a 401 the auth tokens are refreshed with no listener and this run still reports
        // failure, so a later run can use the refreshed tokens.
        if (ret != RET_OK)
        {
            if (ret == RET_UNAUTHORIZED)
            {
                AWSTokenManager.getInstance().getTokenAsync(null);
            }
            return RET_NOT_OK;
        }

        return RET_OK;
    }
}
