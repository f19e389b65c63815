package com.twilio.accessmanager;

import android.os.Handler;
import android.os.Looper;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The {@code AccessManager} class is an abstraction over Twilio JWT. Rather than
 * passing the string of a encoded JWT directly around your Android application
 * you should pass around an instance of {@code AccessManager}.
 *
 * <p>The application developer is still responsible for obtaining Twilio JWT from their
 * token issuing service and passing that string to the AccessManager.</p>
 *
 * <p>This class allows developers to pass around an access manager that can release
 * events when the token is about to expire and when the token is expired. Since
 * the token is internally parsed into an object we can also provide getters
 * for the expiration date in the token.</p>
 *
 */
public class AccessManager {
    private static final String TAG = "AccessManager";

    static final String TOKEN_PARSE_ERROR = "Error parsing token";

    static final String NULL_TOKEN_ERROR = "Received null access token";

    /**
     * Holds the result of the most recent successful parse. It is null when no parse has
     * succeeded. Only exp is read from it.
     */
    private Token token;
    private String tokenString;

    /**
     * Both pending callbacks are kept so the next refresh can cancel them before scheduling
     * replacements.
     */
    private CancellableRunnable expiredRunnable;
    private CancellableRunnable expiringRunnable;

    private final Set<TokenUpdateListener> tokenUpdateListeners;
    /**
     * Bound once at construction. Every expiry callback runs on this handler's looper thread.
     */
    private final Handler handler;
    /**
     * Read when a callback fires, not when it is scheduled, so a later setListener reaches
     * callbacks already posted.
     */
    private Listener listener;

    /**
     * Instantiates an AccessManager with an
     * {@link Listener} to receive invalid token and expiration
     * notifications
     *
     * @param tokenString JWT string obtained from your token service
     * @param listener method to return notifications
     */
    public AccessManager(String tokenString, Listener listener) {
        this.tokenUpdateListeners = new HashSet<>();
        // Ensure we have the handler from the correct thread set up
        this.handler = setupHandler();
        this.listener = listener;

        // The handler and listener must be assigned first: extractToken reports errors to the
        // listener and refreshUpdates posts on the handler. A null or unparsable string schedules
        // nothing.
        if (extractToken(tokenString)) {
            refreshUpdates();
        }
    }

    /**
     * Instantiates an AccessManager with a token string without
     * providing listeners for notifications.
     *
     * <p> You can add a listener later by calling setListener(). </p>
     *
     * @param tokenString JWT obtained from your token service
     */
    public AccessManager(String tokenString) {
        this(tokenString, null);
    }

    /**
     * Get the string representation of the Twilio Access Token that was used to update this
     * AccessManager.
     *
     * @return the string representation of the Twilio Access Token
     */
    public String getToken() {
        return tokenString;
    }

    /**
     * Get the listener of the AccessManager.
     *
     * @return the assigned listener of the AccessManager
     */
    public Listener getListener() {
        return this.listener;
    }

    /**
     * Check if the current token is expired or not.
     *
     * @return true if the token is expired, false otherwise.
     */
    public boolean isTokenExpired() {
        // exp is in seconds since the epoch, and times 1000 gives milliseconds. A token whose exp
        // equals the current time already counts as expired.
        return token.exp * 1000L <= System.currentTimeMillis();
    }

    /**
     * Get the expiration date of the token.
     *
     * @return the date that the token will expire.
     */
    public Date getTokenExpirationDate() {
        return new Date(token.exp * 1000L);
    }

    /**
     * Update the token with a new string which represents an encoded Twilio Access Token. This
     * will cause your Listener callbacks to be scheduled again for the new token.
     *
     * @param tokenString Twilio Access Token, represented in its encoded form
     */
    public void updateToken(String tokenString) {
        // Update listeners are told only when the new string parses. On failure the previously
        // scheduled callbacks stay in place.
        if (extractToken(tokenString)) {
            refreshUpdates();
            for(TokenUpdateListener listener: tokenUpdateListeners) {
                listener.onTokenUpdated(tokenString);
            }
        }
    }

    /**
     * Update the listener for the AccessManager. Already scheduled callbacks
     * notify the new listener.
     *
     * @param listener the listener to be called for events about the token.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Adds a TokenUpdateListener to the AccessManager. The listener will be notified
     * of tokens updates from this AccessManager instance.
     *
     * @param tokenUpdateListener listener to be notified of token updates
     */
    public void addTokenUpdateListener(TokenUpdateListener tokenUpdateListener) {
        // Backed by a HashSet: adding the same listener twice registers it once, and the
        // notification order is unspecified.
        this.tokenUpdateListeners.add(tokenUpdateListener);
    }

    /**
     * Removes a TokenUpdateListener from the list of listeners.
     *
     * @param tokenUpdateListener listener to remove from the list of TokenUpdateListeners
     */
    public void removeTokenUpdateListener(TokenUpdateListener tokenUpdateListener) {
        this.tokenUpdateListeners.remove(tokenUpdateListener);
    }

    /**
     * Sets up a handler on the current calling thread.
     *
     * @return a handler on the current thread
     */
    private Handler setupHandler() {
        // The calling thread's looper is preferred so callbacks come back on the thread that built
        // this manager. The main looper is used only when the caller has none.
        Handler handler = null;

        // Bind the handler to the calling thread.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            handler = new Handler(looper);
        }

        // It's possible this can be called from a non-Looper thread, which means we fall
        // back to the main looper.
        if (handler == null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                handler = new Handler(mainLooper);
            }
        }

        // Neither the calling thread nor the main thread has a looper.
        if (handler == null) {
            throw new IllegalArgumentException("AccessManager listener must have a Looper.");
        }
        return handler;
    }

    /**
     * Attempts to parse token and notify error listener on failure.
     *
     * @param tokenString        JWT string obtained from your token service
     * returns true if successful and false if failed to extract token
     */
    private boolean extractToken(String tokenString) {
        // A null string is reported and leaves the previous token, its string and its schedule
        // untouched.
        if (tokenString == null) {
            if (listener != null) {
                listener.onError(this, NULL_TOKEN_ERROR);
            }
            return false;
        }

        // Malformed input comes back as null rather than as an exception.
        Token parsedToken = TokenUtils.parseToken(tokenString);
        if (parsedToken == null) {
            if (listener != null) {
                listener.onError(this, TOKEN_PARSE_ERROR);
            }
            return false;
        }
        this.tokenString = tokenString;
        this.token = parsedToken;

        return true;
    }

    /**
     * Reset updates for the access manager. This is intended to cancel any pending
     * updates and schedule the next update.
     */
    private void refreshUpdates() {
        // Example: exp 600 s after now gives millisUntilExpiration 600000 and a warning delay of
        // 600000 - 180000 = 420000, which is 7 minutes.
        long now = System.currentTimeMillis();
        long tokenExpirationMillis = token.exp * 1000L;
        long millisUntilExpiration = tokenExpirationMillis - now;
        long millisUntilExpirationWarning = millisUntilExpiration - TimeUnit.MINUTES.toMillis(3);

        // removeCallbacks drops a still-queued post. The cancel flag also stops one that has
        // already been taken off the queue.
        if (expiringRunnable != null) {
            expiringRunnable.cancel();
            handler.removeCallbacks(expiringRunnable);
        }

        if (expiredRunnable != null) {
            expiredRunnable.cancel();
            handler.removeCallbacks(expiredRunnable);
        }

        // New runnables are built each time because a cancelled one can never run again.
        expiringRunnable = new CancellableRunnable(
                new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onTokenWillExpire(AccessManager.this);
                        }
                    }
                });
        expiredRunnable = new CancellableRunnable(
                new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onTokenExpired(AccessManager.this);
                        }
                    }
                });

        // Handler treats a negative delay as zero. Inside the 3-minute window the warning fires at
        // once. For an already expired token both fire at once, warning first since it is posted
        // first.
        handler.postDelayed(expiringRunnable, millisUntilExpirationWarning);
        handler.postDelayed(expiredRunnable, millisUntilExpiration);
    }

    /**
     * Listener for receiving notifications when the token is about to expire as well as when it has
     * expired.
     */
    public interface Listener {
        /**
         * Will be scheduled to be called 3 minutes before the token is set to expire.
         */
        void onTokenWillExpire(AccessManager accessManager);
        /**
         * Will be scheduled to be called when the token has expired.
         */
        void onTokenExpired(AccessManager accessManager);
        /**
         * Will be called at the time of error.
         */
        void onError(AccessManager accessManager, String message);
    }

    /**
     * Add a listener to receive events when the token has change in a resource that owns an
     * AccessManager.
     */
    public interface TokenUpdateListener {
        /**
         * Called when the AccessManager's token has been updated.
         *
         * @param accessToken the compact serialization of the Twilio Access Token
         */
        void onTokenUpdated(String accessToken);
    }


    /**
     * This is a {@link Runnable} that can cancelled easily thanks to being backed
     * by {@link AtomicBoolean}.
     */
    class CancellableRunnable implements Runnable {
        /**
         * Atomic, so a cancel made on one thread is seen by the handler thread calling run.
         */
        private final AtomicBoolean cancelled = new AtomicBoolean(false);
        private final Runnable runnable;

        public CancellableRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        public void run() {
            // Once cancelled this stays a no-op, since nothing resets the flag.
            if (!cancelled.get()) {
                runnable.run();
            }
        }

        /**
         * Cancelling this runnable will cause it to no longer run.
         */
        void cancel() {
            cancelled.set(true);
        }
    }
}
