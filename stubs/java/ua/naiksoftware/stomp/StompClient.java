// A small replacement for the STOMP client ua.naiksoftware.stomp (StompProtocolAndroid), not served here: STOMP 1.2
// frames over OkHttp's WebSocket, with rxjava2 Flowables as the callers use them.
package ua.naiksoftware.stomp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompHeader;
import ua.naiksoftware.stomp.dto.StompMessage;

/**
 * connect() opens the WebSocket and sends CONNECT; lifecycle() reports OPENED, CLOSED and ERROR of the
 * socket; topic(destination) sends SUBSCRIBE (after CONNECTED has arrived) and emits each MESSAGE of that
 * subscription; cancelling the topic sends UNSUBSCRIBE. With a client heart-beat set, an empty line is sent
 * at that interval while connected.
 */
public class StompClient {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stomp-heartbeat");
        t.setDaemon(true);
        return t;
    });

    private final String mUri;
    private final FlowableProcessor<LifecycleEvent> mLifecycle = PublishProcessor.<LifecycleEvent>create().toSerialized();
    private final Map<String, Subscription> mSubscriptions = new ConcurrentHashMap<>();
    private final AtomicInteger mNextId = new AtomicInteger();
    private volatile WebSocket mWebSocket;
    private volatile boolean mConnected;
    private int mClientHeartbeat;
    private ScheduledFuture<?> mHeartbeatTask;

    private static class Subscription {
        final String destination;
        final FlowableEmitter<StompMessage> emitter;
        boolean sent;

        Subscription(String destination, FlowableEmitter<StompMessage> emitter) {
            this.destination = destination;
            this.emitter = emitter;
        }
    }

    StompClient(String uri) {
        mUri = uri;
    }

    public StompClient withClientHeartbeat(int ms) {
        mClientHeartbeat = ms;
        return this;
    }

    public Flowable<LifecycleEvent> lifecycle() {
        return mLifecycle;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public void connect(final List<StompHeader> headers) {
        if (mWebSocket != null) return;
        mWebSocket = HTTP.newWebSocket(new Request.Builder().url(mUri).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                mLifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED));
                List<StompHeader> connectHeaders = new ArrayList<>();
                connectHeaders.add(new StompHeader("accept-version", "1.1,1.2"));
                // The server side of heart-beat is always requested as 0 and incoming beats are
                // never checked, so this stub never emits FAILED_SERVER_HEARTBEAT, unlike the
                // library, which takes a server interval from withServerHeartbeat and emits that
                // event when the server's beats stop.
                connectHeaders.add(new StompHeader("heart-beat", mClientHeartbeat + ",0"));
                if (headers != null) connectHeaders.addAll(headers);
                webSocket.send(new StompMessage("CONNECT", connectHeaders, null).compile());
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                handleFrame(StompMessage.from(text));
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                closed();
                mLifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                closed();
                mLifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR,
                        t instanceof Exception ? (Exception) t : new Exception(t)));
            }
        });
    }

    public void disconnect() {
        WebSocket socket = mWebSocket;
        if (socket != null) {
            if (mConnected) socket.send(new StompMessage("DISCONNECT", new ArrayList<>(), null).compile());
            socket.close(1000, "");
        }
        closed();
    }

    public Flowable<StompMessage> topic(final String destination) {
        return Flowable.create(emitter -> {
            final String id = String.valueOf(mNextId.getAndIncrement());
            final Subscription subscription = new Subscription(destination, emitter);
            mSubscriptions.put(id, subscription);
            emitter.setCancellable(() -> {
                Subscription removed = mSubscriptions.remove(id);
                WebSocket socket = mWebSocket;
                if (removed != null && removed.sent && mConnected && socket != null) {
                    List<StompHeader> h = new ArrayList<>();
                    h.add(new StompHeader("id", id));
                    socket.send(new StompMessage("UNSUBSCRIBE", h, null).compile());
                }
            });
            if (mConnected) sendSubscribe(id, subscription);
        }, BackpressureStrategy.BUFFER);
    }

    private synchronized void sendSubscribe(String id, Subscription subscription) {
        WebSocket socket = mWebSocket;
        if (subscription.sent || socket == null) return;
        List<StompHeader> h = new ArrayList<>();
        h.add(new StompHeader("id", id));
        h.add(new StompHeader("destination", subscription.destination));
        subscription.sent = socket.send(new StompMessage("SUBSCRIBE", h, null).compile());
    }

    private void handleFrame(StompMessage frame) {
        if (frame == null) return;
        switch (frame.getStompCommand()) {
            case "CONNECTED":
                mConnected = true;
                startHeartbeat();
                for (Map.Entry<String, Subscription> e : mSubscriptions.entrySet()) {
                    sendSubscribe(e.getKey(), e.getValue());
                }
                break;
            case "MESSAGE":
                Subscription subscription = mSubscriptions.get(String.valueOf(frame.findHeader("subscription")));
                if (subscription != null) {
                    subscription.emitter.onNext(frame);
                } else {
                    for (Subscription s : mSubscriptions.values()) {
                        if (s.destination.equals(frame.findHeader("destination"))) s.emitter.onNext(frame);
                    }
                }
                break;
            case "ERROR":
                mLifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, new Exception(frame.findHeader("message"))));
                break;
            default:
                break;
        }
    }

    private synchronized void startHeartbeat() {
        if (mHeartbeatTask != null || mClientHeartbeat <= 0) return;
        mHeartbeatTask = TIMER.scheduleAtFixedRate(() -> {
            WebSocket socket = mWebSocket;
            if (mConnected && socket != null) socket.send("\n");
        }, mClientHeartbeat, mClientHeartbeat, TimeUnit.MILLISECONDS);
    }

    private synchronized void closed() {
        mConnected = false;
        mWebSocket = null;
        if (mHeartbeatTask != null) {
            mHeartbeatTask.cancel(false);
            mHeartbeatTask = null;
        }
        for (Subscription s : mSubscriptions.values()) s.sent = false;
    }
}
