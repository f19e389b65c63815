/*
 * Listens through ConnectivityManager for networks that use cellular or Wi-Fi transport, and posts
 * a NetworkChangeSuccessListener message on the event bus each time one becomes available. enable
 * registers this callback and disable unregisters it. A per-instance flag makes disable call
 * unregister only after a registration has succeeded, and both methods swallow any exception.
 */
package com.ralrivia.android.smartgrid.util.validator;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NetworkChangeSuccessListener;

public class NetworkChangeReceiver extends ConnectivityManager.NetworkCallback {
    private static final String TAG = "NetworkChangeReceiver";
    /**
     * Per instance, so each receiver tracks its own registration.
     */
    private boolean isRegisteredNetworkCallback = false;
    private final ConnectivityManager connectivityManager;
    final NetworkRequest networkRequest;

    public NetworkChangeReceiver(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Transport types added to one request are alternatives: a network matches if it uses
        // either cellular or Wi-Fi.
        networkRequest = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build();
    }

    public void enable() {
        try {
            connectivityManager.registerNetworkCallback(networkRequest, this);
            // Set only after registerNetworkCallback returns, so a failed registration leaves the
            // flag false and disable skips unregistering.
            isRegisteredNetworkCallback = true;
        } catch (Exception e) {
            // Registration failures are ignored; the callback simply stays inactive.
        }
    }

    public void disable() {
        try {
            if (isRegisteredNetworkCallback) {
                connectivityManager.unregisterNetworkCallback(this);
                isRegisteredNetworkCallback = false;
            }
        } catch (Exception e) {
            // Unregistration failures are ignored.
        }
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        // Posted on every onAvailable call, which can happen more than once, for example once per
        // matching network.
        EventBusHelper.postMessage(new NetworkChangeSuccessListener());
    }

    @Override
    public void onLost(Network network) {
        // Losing a network posts no message; only availability is reported.
        super.onLost(network);
    }

}
