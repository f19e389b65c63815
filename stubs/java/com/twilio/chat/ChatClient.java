// A small replacement for Twilio Chat (com.twilio.chat), not served here: channels live in this process and deliver
// each message to the listeners of every member's copy of the channel.
package com.twilio.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class ChatClient {

    public static class Properties {
        Properties() {
        }

        public static class Builder {
            public Properties createProperties() {
                return new Properties();
            }
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Channels mChannels = new Channels(this);
    private String mToken;
    private String mIdentity;
    private boolean mShutdown;

    private ChatClient(String token) {
        mToken = token;
        mIdentity = identityOf(token);
    }

    /**
     * The identity is the "grants.identity" (or "sub") claim of the access token when it is a JWT,
     * otherwise the token text itself.
     */
    static String identityOf(String token) {
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                JSONObject claims = new JSONObject(new String(
                        Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                        StandardCharsets.UTF_8));
                JSONObject grants = claims.optJSONObject("grants");
                if (grants != null && grants.has("identity")) return grants.getString("identity");
                if (claims.has("sub")) return claims.getString("sub");
            } catch (Exception e) {
                // not a readable JWT: fall back to the token itself
            }
        }
        return token;
    }

    public static void create(Context context, final String token, Properties properties,
                              final CallbackListener<ChatClient> listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.isEmpty()) {
                    listener.onError(new ErrorInfo(20101, "Invalid Access Token"));
                } else {
                    listener.onSuccess(new ChatClient(token));
                }
            }
        });
    }

    public String getMyIdentity() {
        return mIdentity;
    }

    public Channels getChannels() {
        return mChannels;
    }

    public void updateToken(final String token, final StatusListener listener) {
        mToken = token;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
    }

    public void removeListener() {
    }

    public void shutdown() {
        mShutdown = true;
        mChannels.closeAll();
    }

    void post(Runnable r) {
        if (!mShutdown) mHandler.post(r);
    }
}
