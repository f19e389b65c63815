/*
 * Keeps one process-wide pair of access and refresh tokens and obtains them over HTTP, either with
 * client credentials or with the current refresh token. getTokens fetches on the caller's thread,
 * and only when a token is missing. getTokenAsync hands the work to a SingleTaskScheduler, which
 * calls execute on its own thread and retries every failure. The token fields are written only
 * from getTokens and execute, which both hold the instance lock. The code needs initialize and
 * then start before getTokenAsync or stop: initialize builds the scheduler and start builds its
 * executor.
 */
package rebel.ees.whirlpool.com.wrtcclientsdk.utils;

import android.util.Base64;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import rebel.ees.whirlpool.com.wrtcclientsdk.TaskCompletionListener;

public class AWSTokenManager implements SingleTaskScheduler.TaskExecutor {
	private final String TAG = "WRTCClientSDK";

	/**
	 * execute returns these codes to the scheduler, which treats any non-zero value, unauthorized
	 * included, as a failure to retry.
	 */
	private final int RET_OK = 0;
	private final int RET_NOT_OK = -1;
	private final int RET_UNAUTHORIZED = -2;

	/**
	 * Created eagerly with empty fields; initialize must still be called before any request.
	 */
	private static AWSTokenManager m_myObject = new AWSTokenManager();

    private SingleTaskScheduler m_taskScheduler;

	private String m_clientId;
	private String m_clientSecret;
	private String m_deviceId;
	private String m_accessToken;
	private String m_refreshToken;

	private String AUTH_END_POINT;
	private String REFRESH_END_POINT;

	private AWSTokenManager() {
		m_clientId = "";
		m_clientSecret = "";
		m_deviceId = "";
		m_accessToken = "";
		m_refreshToken = "";
		m_taskScheduler = null;
	}

	public static AWSTokenManager getInstance() {
		return m_myObject;
	}

	public void initialize(String clientId, String clientSecret, String deviceId) {
		m_clientId = clientId;
		m_clientSecret = clientSecret;
		m_deviceId = deviceId;
		// Both endpoints come from one base URL, read from a system property with a built-in
		// default, with /token and /refresh appended.
		AUTH_END_POINT = System.getProperty("smartgrid.auth.url", "https://auth-api.example/dev/auth") + "/token";
		REFRESH_END_POINT = System.getProperty("smartgrid.auth.url", "https://auth-api.example/dev/auth") + "/refresh";

        m_taskScheduler = new SingleTaskScheduler("AuthToken", this);
	}

	public interface Listener {
		void onTokenAvailable(JSONObject jsonTokens);
	}

	public void start() {
		LogHelper.Logd(TAG, "Starting AWSTokenManager");
		m_taskScheduler.start();
	}

	/*
	 * Get tokens synchronously. Calling thread will be blocked
	 */
	public synchronized JSONObject getTokens() {
		// A fetch happens only when either token is empty, and then always by credentials, never
		// by refresh. A failed fetch returns null rather than an object, so callers must check for
		// null.
		if (m_accessToken.isEmpty() || m_refreshToken.isEmpty()) {
			int ret = getByCredentials();
			if (ret != RET_OK) {
				return null;
			}
		}

		// Builds a new object whose keys access_token and refresh_token hold the current field
		// values.
		JSONObject tokens = new JSONObject();
		try {
			tokens.put("access_token", m_accessToken);
			tokens.put("refresh_token", m_refreshToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return tokens;
	}

	/*
	 * Get tokens asynchronously, when tokens will be available, another thread will
	 * call onTokenAvailable with tokens. onTokenAvailable will be called from another
	 * thread, do not block that thread for long time
	 */
	public void getTokenAsync(final Listener listener) {
        // The listener runs on a scheduler thread, and only after execute returns 0. On failure
        // the scheduler retries with the same listener, so it never hears of errors and may wait
        // through several attempts. If a job is already pending, this request is dropped and its
        // listener is never called.
        m_taskScheduler.doAsync(new TaskCompletionListener<Integer, String>() {
            @Override
            public void onSuccess() {
                JSONObject tokens = new JSONObject();
                try {
                    tokens.put("access_token", m_accessToken);
                    tokens.put("refresh_token", m_refreshToken);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A null listener is allowed; the fetch still runs and the tokens are still
                // stored.
                if (listener != null) {
                    listener.onTokenAvailable(tokens);
                }
            }

        });
	}

	public void stop() {
        m_taskScheduler.stop();
	}

	/**
	 * Posts the current access and refresh tokens as JSON with grant_type refresh_token, without
	 * the Basic credentials header. On HTTP 200 with both tokens in the reply, both fields are
	 * replaced together. Any other outcome, including an I/O or parse error, leaves the stored
	 * tokens unchanged.
	 */
	private int getByRefreshToken() {
		int ret = RET_NOT_OK;

		try {
			org.json.simple.JSONObject jsonReqObject = new org.json.simple.JSONObject();
			jsonReqObject.put("grant_type", "refresh_token");
			jsonReqObject.put("access_token", m_accessToken);
			jsonReqObject.put("refresh_token", m_refreshToken);

			RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonReqObject.toString());
			OkHttpClient httpClient	= new OkHttpClient();

			//@formatter:off
			Request request = new Request.Builder()
													.addHeader("Content-Type", "application/json")
													.url(REFRESH_END_POINT)
													.post(body)
													.build();
			//@formatter:on

			Response response = httpClient.newCall(request).execute();
			LogHelper.Logd(TAG, "refreshToken: Received Respose Code: " + response.code());
			String responseBodyString = response.body().string();

			// A 401 is kept apart from other failures so that execute can drop the refresh token
			// and use credentials on the next attempt.
			if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				ret = RET_UNAUTHORIZED;
			} else if (response.code() != HttpURLConnection.HTTP_OK) {
				ret = RET_NOT_OK;
			} else if (null == responseBodyString) {
				ret = RET_NOT_OK;
			} else {
				//Parse JSON
				org.json.simple.JSONObject jsonObjectResp = (org.json.simple.JSONObject) new JSONParser().parse(responseBodyString);
				String accessToken = (String) jsonObjectResp.get("access_token");
				String refreshToken = (String) jsonObjectResp.get("refresh_token");

				if (accessToken != null && refreshToken != null) {
					m_accessToken = accessToken;
					m_refreshToken = refreshToken;
					ret = RET_OK;
				} else {
					ret = RET_NOT_OK;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return ret;
	}

	private int getByCredentials() {
		int ret = RET_NOT_OK;

		try {
			// Example: client id "a" and secret "b" give "a:b", Base64 "YTpi" and the header
			// "Basic YTpi"; NO_WRAP keeps a trailing newline out of the header value.
			String credentials = m_clientId + ":" + m_clientSecret;
			String base64creds = Base64.encodeToString(credentials.getBytes("UTF-8"), Base64.NO_WRAP);
			String auth = "Basic " + base64creds;

			org.json.simple.JSONObject jsonReqObject = new org.json.simple.JSONObject();
			jsonReqObject.put("grant_type", "client_credentials");
			RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonReqObject.toString());

			OkHttpClient httpClient	= new OkHttpClient();

			//@formatter:off
			Request request = new Request.Builder()
													.addHeader("authorization", auth.trim())
													.addHeader("Content-Type", "application/json")
													.addHeader("X-Device-Id", m_deviceId)
													.url(AUTH_END_POINT)
													.post(body)
													.build();
			//@formatter:on

			Response response = httpClient.newCall(request).execute();
			LogHelper.Logd(TAG, "generateTokens: Received Response Code: " + response.code());
			String responseBodyString = response.body().string();

			if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
				ret = RET_UNAUTHORIZED;
			} else if (response.code() != HttpURLConnection.HTTP_OK) {
				ret = RET_NOT_OK;
			} else if (null == responseBodyString) {
				ret = RET_NOT_OK;
			} else {
				//Parse JSON
				org.json.simple.JSONObject jsonObjectResp = (org.json.simple.JSONObject) new JSONParser().parse(responseBodyString);
				String accessToken = (String) jsonObjectResp.get("access_token");
				String refreshToken = (String) jsonObjectResp.get("refresh_token");

				if (accessToken != null && refreshToken != null) {
					m_accessToken = accessToken;
					m_refreshToken = refreshToken;
					ret = RET_OK;
				} else {
					ret = RET_NOT_OK;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * A stored refresh token is tried first. A 401 empties it, so the retry that follows uses
	 * credentials, while any other failure keeps it and the retry tries refresh again. With no
	 * refresh token, credentials are used.
	 */
	@Override
	public synchronized int execute() {
		int ret = RET_OK;

		if (!m_refreshToken.isEmpty()) {
			LogHelper.Logd(TAG, "Refresh token is available, using it");

			ret = getByRefreshToken();
			if (ret == RET_UNAUTHORIZED) {
				m_refreshToken = "";
			}
		} else {
			LogHelper.Logd(TAG, "Refresh token is not available, using credentials");

			ret = getByCredentials();
		}

		return ret;
	}
}
