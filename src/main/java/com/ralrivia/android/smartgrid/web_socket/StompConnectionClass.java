/*
 * Keeps one STOMP-over-WebSocket client for the process, connects it with a token header,
 * subscribes one topic per appliance and passes each parsed message to a listener. connectStomp
 * creates the client and watches its lifecycle. An OPENED event pushes true into
 * mSocketAliveSubject, and an error, close or failed subscription pushes false. The alive observer
 * answers true by subscribing every remembered appliance, and false by starting the retry loop.
 * That loop reconnects with the saved appliances and url and requests device shadows every
 * TIME_TO_WAIT, until an open stops it or the retry count runs out. Flags, the subscribed-id list
 * and compositeDisposable are shared by all these paths.
 */
package com.ralrivia.android.smartgrid.web_socket;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.rxrelay2.PublishRelay;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.util.ConnectivityUtils;
import com.ralrivia.android.smartgrid.util.InjectionUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompClient;
import ua.naiksoftware.stomp.dto.StompHeader;

/**
 * Reached only through getInstance, since the constructor is private.
 */
public class StompConnectionClass {

    private static final String TAG = "KSTOMP-";
    private static final String TOPIC = "topic";
    /**
     * 1000 * 30 = 30000, handed to withClientHeartbeat on connect and after a failed server
     * heartbeat.
     */
    private static final int CLIENT_HEARTBEAT = 1000 * 30;
    /**
     * Read once from configuration when the class loads; one run of the retry loop makes at most
     * this many reconnect attempts.
     */
    private static final int DEFAULT_COUNT = (int) ConfigurationHelper.getFeature("retryTime.count");
    private static final String TOKEN = "wcloudtoken";
    /**
     * Monitor for connectStomp, so two callers cannot create or connect the client at the same
     * time.
     */
    private final Object lock = new Object[0];
    private Gson mGson = new GsonBuilder().create();
    private StompClient mStompClient;
    /**
     * Saved by connectStomp so retryConnect and the alive observer can reuse the same list and
     * url.
     */
    private List<Appliance> appliances;
    private String url;
    /**
     * Holds the lifecycle and topic subscriptions; replaced by resetSubscriptions and disposed on
     * disconnect or retry.
     */
    private CompositeDisposable compositeDisposable;
    private int callCount = 0;
    private SocketListener mSocketListener;
    /**
     * Ids that already have a topic subscription; cleared whenever the connection is reset, so the
     * next open subscribes every appliance again.
     */
    private List<String> mSubscribeSaid = new ArrayList<>();
    /**
     * Set when a connect is sent and cleared by any error, close or disconnect; while true,
     * connectStomp sends no second connect.
     */
    private boolean clientEnabled = false;

    /**
     * Handler() binds to the looper of the thread that first loads the singleton. It runs the
     * retry runnable and carries message 1 as the marker that a retry is pending.
     */
    public Handler myHandler = new Handler();
    private int TIME_TO_WAIT = (int) ConfigurationHelper.getFeature("retryTime.timeToWait");
    private int retryCount = 1;
    private boolean aliveObserverSubscribed = false;
    private Disposable mLifecycleDisposable;

    /**
     * Carries true on open and false on failure or close; consumed only by the alive observer.
     */
    PublishRelay<Boolean> mSocketAliveSubject = PublishRelay.create();
    Runnable myRunnable = new Runnable() {

        @Override
        public void run() {
            // For example, if the count were 3, attempts run at retryCount 1, 2 and 3. At 4 the
            // loop resets the counter and does not repost, so no message 1 remains and start() can
            // begin a new loop.
            if (retryCount <= DEFAULT_COUNT) {
                retryConnect();
                retryCount = retryCount+1;
                callDeviceShadow();
                myHandler.postDelayed(this, TIME_TO_WAIT);
                // No code handles message 1; it only tells start() and the OPENED branch that a
                // retry is scheduled.
                myHandler.sendEmptyMessageDelayed(1, TIME_TO_WAIT);
            } else {
                retryCount = 1;
            }
        }
    };

    private StompConnectionClass() {
        // Replaces the process-wide RxJava error handler with one that builds a string and drops
        // it, so undeliverable errors are not rethrown.
        RxJavaPlugins.setErrorHandler(e -> new StringBuilder("Rx Exception handle-").append(e.getCause()));
    }

    public void setSocketListener(SocketListener mSocketListener) {
        this.mSocketListener = mSocketListener;
    }

    public SocketListener getSocketListener() {
        return mSocketListener;
    }

    public static StompConnectionClass getInstance() {
        return SingletonHelper.INSTANCE;
    }

    public static void init(Context context) {
        InjectionUtils.injectClass(context, getInstance());
    }

    /**
     * Prefers the MEMBER token and falls back to CLIENT; returns null and logs when neither
     * exists.
     */
    private String getToken() {
        String tokenStr = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.MEMBER);

        if (tokenStr == null) {
            tokenStr = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.CLIENT);
        }

        if (tokenStr == null) {
            Timber.e(TAG + "No access token found.");
            return null;
        }
        return tokenStr;
    }

    public boolean isConnected() {
        if(mStompClient != null) {
            return mStompClient.isConnected();
        }

        return false;
    }

    /**
     * Does nothing unless a client exists and is connected; otherwise it clears the client, flags,
     * subscribed ids and every subscription.
     */
    public void disconnectStomp() {
        if (mStompClient != null && mStompClient.isConnected()) {
            mStompClient.disconnect();
            Timber.e("KSTOMP-stomp disconnect");
            mStompClient = null;
            clientEnabled = false;
            mSocketAliveSubject.unsubscribeOn(Schedulers.io());
            mSubscribeSaid.clear();

            if (compositeDisposable != null) {
                compositeDisposable.dispose();
            }

            // When the logout flag is not set, emitting false makes the alive observer call
            // start(), so a plain disconnect leads to reconnect attempts.
            if(!WhirlpoolActivity.sIsLogout)
                mSocketAliveSubject.accept(false);
        }
    }

    /**
     * Subscribes to "/" + TOPIC + "/" + saId, so an id of A1 gives /topic/A1; returns at once when
     * that id is already recorded.
     */
    private void subscribeAppliance(Appliance appliance, String saId) {
        try {
            if (mStompClient != null) {

                if (mSubscribeSaid != null && mSubscribeSaid.contains(saId )) {
                    Timber.d(TAG + "already subscribe ");
                    return;
                }

                Timber.d(TAG + "subscribe: /" + TOPIC + "/" + saId);
                Disposable dispTopic = mStompClient.topic("/" + TOPIC + "/" + saId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(e -> {
                            // doOnError runs before the error consumer below. One error therefore
                            // notifies the listener once and resets twice, and each reset pushes
                            // false.
                            Timber.e(TAG + "Error on subscribe topic-", e);
                            mSocketListener.webSocketConnectionFailed();
                            resetSubscriptionOnError();
                        })
                        .subscribe(message -> {
                            Timber.d(TAG + "Received " + message.getPayload());
                            // The payload is JSON that Gson maps to ApplianceAttributeData; it is
                            // passed on with the appliance this topic was opened for.
                            ApplianceAttributeData data = mGson.fromJson(message.getPayload(), ApplianceAttributeData.class);
                            mSocketListener.updateApplianceDeviceShadow(appliance, data);

                        }, e -> {
                            Timber.e(TAG + "Error on subscribe topic", e);
                            resetSubscriptionOnError();
                        }, () -> {
                            // A topic stream that completes is treated as lost, like an error.
                            Timber.e(TAG + "Error action");
                            resetSubscriptionOnError();
                        });

                // Recorded only after subscribe returns, so an exception leaves the id free to be
                // subscribed on the next attempt.
                mSubscribeSaid.add(saId);
                compositeDisposable.add(dispTopic);
            } else {
                Timber.e(TAG + "mStompClient NULL");
                // With no client, the reset pushes false, which starts the retry loop.
                resetSubscriptionOnError();
            }
        } catch (OnErrorNotImplementedException e) {
            Timber.e(TAG + e.getMessage());
            resetSubscriptionOnError();
        } catch (Exception e) {
            Timber.e(TAG + e.getMessage());
            resetSubscriptionOnError();
        }
    }


    /**
     * Null appliances are skipped; ids already recorded are ignored, so calling again with the
     * same list adds only new topics.
     */
    public void subscribeTopicToWebSocket(List<Appliance> appliances) {
        try {
            Timber.e(TAG + "Stomp Subscribing appliances-" + "subscribeTopicToWebSocket");
            if (appliances != null && !appliances.isEmpty()) {
                for (Appliance appliance : appliances) {
                    if (appliance != null) {
                        String saId = appliance.getSaid();
                        subscribeAppliance(appliance, saId);
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(TAG + e.getMessage());
        }
    }


    private List<StompHeader> getHeader() {
        List<StompHeader> headers = new ArrayList<>();
        // The token may be null when none is stored; the header is added regardless.
        headers.add(new StompHeader(TOKEN, getToken()));
        return headers;
    }

    /**
     * Stores the list and url even when it returns early, so later retries use them. A new client
     * is built only when none exists.
     */
    public void connectStomp(List<Appliance> appliances, String url) {
        synchronized (lock) {
            try {
                if (mStompClient == null) {
                    Timber.e(TAG + "Stomp Url " + url);
                    mStompClient = Stomp.over(Stomp.ConnectionProvider.OKHTTP, url);
                }

                this.appliances = appliances;
                this.url = url;

                Disposable dispLifecycle = mStompClient.lifecycle()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(e -> {
                            Timber.e(TAG + "Stomp connection error", e);
                            resetSubscriptionOnError();
                        })
                        .subscribe(lifecycleEvent -> {
                            switch (lifecycleEvent.getType()) {
                                case OPENED:
                                    // Stop retrying once the connection is open
                                    if(myHandler != null && myHandler.hasMessages(1)){
                                        stop();
                                    }
                                    mSocketAliveSubject.accept(true);
                                    break;
                                case ERROR:
                                    resetSubscriptionOnError();
                                    break;
                                case CLOSED:
                                    resetSubscriptionOnError();
                                    break;
                                case FAILED_SERVER_HEARTBEAT:
                                    // Re-applies the client heartbeat without reconnecting.
                                    startHeartBeat();
                                    break;
                            }
                        }, e -> {
                            Timber.e(TAG + "Subscribe error.");
                            resetSubscriptionOnError();
                        }, () -> {
                            Timber.e(TAG + "Error action");
                            resetSubscriptionOnError();
                        });

                // clientEnabled stays true until an error, close or disconnect resets it, so
                // repeated calls do not open a second connection. With no internet no connect is
                // sent and the new lifecycle stream is dropped.
                if (!ConnectivityUtils.isConnectedToInternet() || clientEnabled || mStompClient == null) {
                    Timber.e(TAG + "Internet not connected - connection opened");
                    dispLifecycle.dispose();
                    return;
                }

                // Disposes every earlier subscription, including old topics, before the new
                // lifecycle disposable is added. Adding it first would dispose it too.
                resetSubscriptions();
                // Set before connect so the heartbeat applies to this connection.
                startHeartBeat();

                compositeDisposable.add(dispLifecycle);
                mLifecycleDisposable = dispLifecycle;
                clientEnabled = true;
                if (!aliveObserverSubscribed) {
                    aliveObserverSubscribed = true;
                    mSocketAliveSubject.subscribe(getAliveObserver());
                }

                // The token travels in the connect frame; topics are subscribed later, when OPENED
                // pushes true.
                mStompClient.connect(getHeader());
                // Only counted and logged.
                callCount = callCount + 1;
                Timber.e(TAG + "callCount:" + callCount);
            } catch (OnErrorNotImplementedException e) {
                Timber.e(TAG + e.getMessage());
            } catch (Exception e) {
                Timber.e(TAG + e.getMessage());
            }
        }
    }

    /**
     * Disposes nothing; it marks the client for reconnection and pushes false to start the retry
     * loop.
     */
    private void resetSubscriptionOnError() {
        clientEnabled = false;
        mSubscribeSaid.clear();
        mSocketAliveSubject.accept(false);
    }

    /**
     * The client is nulled and clientEnabled cleared, so the connectStomp call below builds a
     * fresh client and connects when online.
     */
    private void retryConnect() {

        Timber.e(TAG + "Stomp connection closed inside-");
        if (mStompClient != null) {
            mStompClient.disconnect();
        }
        mStompClient = null;
        clientEnabled = false;
        mSocketAliveSubject.unsubscribeOn(Schedulers.io());

        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        Timber.e(TAG + "stomp disconnect");
        connectStomp(appliances, url);
    }

    /**
     * Requests a device shadow from the store for each appliance that has an id; does nothing
     * offline or with no saved appliances.
     */
    public void callDeviceShadow() {
        if (appliances == null || appliances.isEmpty()) {
            return;
        }
        if (ConnectivityUtils.isConnectedToInternet()) {
            for (Appliance appliance : appliances) {
                if (appliance != null && appliance.getSaid() != null) {
                   SmartApplication.get().getMercuryStore().getDeviceShadow(appliance.getSaid());
                }
            }
        } else {
            Timber.e(TAG + "Connection not available when trying to device shadow");
        }
    }

    private void startHeartBeat() {
        try {
            // Exceptions from the client are logged and swallowed.
            if (mStompClient != null) {
                mStompClient.withClientHeartbeat(CLIENT_HEARTBEAT);
            }
        } catch (Exception e) {
            Timber.e(TAG + e.getMessage());
        }
    }

    /**
     * The old composite is disposed before a fresh one replaces it, because a disposed
     * CompositeDisposable disposes anything added later.
     */
    private void resetSubscriptions() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        compositeDisposable = new CompositeDisposable();
    }

    private Observer<Boolean> getAliveObserver() {
        return new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {
                Timber.e(TAG + " Relay subscribe ");
            }

            @Override
            public void onNext(Boolean isAlive) {
                try {
                    Timber.e(TAG + " Relay onNext ");

                    // After logout, neither true nor false has any effect.
                    if(WhirlpoolActivity.sIsLogout)
                        return;

                    if (isAlive) {
                        if (appliances != null && !appliances.isEmpty()) {
                            subscribeTopicToWebSocket(appliances);
                        }
                    } else {
                        // start() ignores this while a retry is already pending.
                        start();
                    }

                } catch (OnErrorNotImplementedException e) {
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(TAG + " Relay onError ");
            }

            @Override
            public void onComplete() {
                Timber.e(TAG + " Relay onComplete ");
            }
        };
    }

    /**
     * Runs only when no message 1 is pending. removeCallbacks keeps a single copy of the runnable,
     * and post runs the first attempt on the next looper turn.
     */
    public void start() {
        if(myHandler != null  && !myHandler.hasMessages(1)){
            myHandler.removeCallbacks(myRunnable);
            myHandler.post(myRunnable);
            Timber.e(TAG + "Retrying start");
        }
    }

    /**
     * Ends the retry loop and resets the counter. It is called from OPENED before true is pushed,
     * so topics are subscribed after this cleanup.
     */
    public void stop() {
        myHandler.removeCallbacks(myRunnable);
        myHandler.removeMessages(1);
        retryCount = 1;
        // CompositeDisposable.delete removes without disposing. The lifecycle subscription
        // survives resetSubscriptions while topic subscriptions are disposed, and is then added
        // back.
        boolean keepLifecycle = compositeDisposable != null && mLifecycleDisposable != null
                && compositeDisposable.delete(mLifecycleDisposable);
        resetSubscriptions();
        if (keepLifecycle) {
            compositeDisposable.add(mLifecycleDisposable);
        }
        // Clearing the ids lets the true that follows subscribe every appliance again.
        mSubscribeSaid.clear();
        Timber.e(TAG + "Retrying stop");
    }

    /**
     * The instance is created when this holder class is first loaded, on the first getInstance
     * call.
     */
    static class SingletonHelper {
        private static final StompConnectionClass INSTANCE = new StompConnectionClass();

        private SingletonHelper(){

        }
    }
}
