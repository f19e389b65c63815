/*
 * Carries commands from callers to the GattClient service and carries the service's replies back.
 * Each command method wraps its request in an Intent limited to this app's package. One receiver,
 * registered by startClient, decodes the reply actions in onReply and forwards each to the current
 * listener. The single instance keeps the first context it was given as its application context,
 * while each getInstance call swaps in a new listener. stopClient stops the service and drops both
 * receivers, so a later startClient or scanWifi registers new ones. Wi-Fi scanning goes through
 * the system WifiManager and its scan-results broadcast, not through the service.
 */
package com.ralrivia.blegattclient;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;


/**
 * Model side of the GATT client: starts the GattClient service, sends it its commands as broadcasts
 * and turns the service's reply broadcasts (and Wi-Fi scan results) into calls on the listener.
 * One instance per process; getInstance hands it the newest listener.
 */
public class GattClientModel {
    /**
     * Sent to the service as SERVICE_PARAM_MTU each time startClient starts it.
     */
    private static final int MTU = 512;
    /**
     * Sent with the MTU as SERVICE_PARAM_USER, passed on unchanged.
     */
    private static final String USER = "WHIRLPOOL_GIS";

    private static GattClientModel instance;

    private final Context appContext;
    /**
     * Replaced by each getInstance call and read only when a broadcast is delivered, so events go
     * to whichever listener was set last. While it is null, events are dropped.
     */
    private GattClientModelInterface listener;
    /**
     * Set when the reply receiver is registered and cleared by stopClient; while it is set,
     * registerReplyReceiver does not register a second one.
     */
    private BroadcastReceiver replyReceiver;
    private BroadcastReceiver wifiReceiver;

    private GattClientModel(Context context) {
        // Holding the application context keeps the process-wide instance from pinning an
        // activity; the given context is the fallback when getApplicationContext returns null.
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The context matters only on the first call. Later calls keep the stored context and only
     * replace the listener.
     */
    public static synchronized GattClientModel getInstance(Context context, GattClientModelInterface listener) {
        if (instance == null) {
            instance = new GattClientModel(context);
        }
        instance.listener = listener;
        return instance;
    }

    /**
     * Registers for the service's replies and starts the service. Returns whether the service could
     * be started.
     */
    public boolean startClient(Context c) {
        // The receiver is registered before the service starts, so replies sent during the
        // service's start-up are not lost. Repeated calls register it once.
        registerReplyReceiver();
        Intent service = new Intent(c, GattClient.class);
        service.putExtra(GattClient.SERVICE_PARAM_MTU, MTU);
        service.putExtra(GattClient.SERVICE_PARAM_USER, USER);
        // startService gives the started component's name, or null when no such service is found,
        // and that null becomes false here.
        return c.startService(service) != null;
    }

    public void stopClient(Context c) {
        c.stopService(new Intent(c, GattClient.class));
        // Both receivers are unregistered and cleared so that startClient and scanWifi register
        // new ones later. A second stopClient does nothing more, because unregister returns early
        // on null.
        unregister(replyReceiver);
        replyReceiver = null;
        unregister(wifiReceiver);
        wifiReceiver = null;
    }

    public void startScanning(Context c) {
        send(c, new Intent(GattClient.BLE_SCAN));
    }

    public void stopScanning(Context c) {
        send(c, new Intent(GattClient.STOP_BLE_SCAN));
    }

    public void connectBLE(Context c, ScanResult scanResult) {
        Intent intent = new Intent(GattClient.BLE_CONNECT);
        intent.putExtra(GattClient.EXTRA_PERIPHERAL, scanResult);
        send(c, intent);
    }

    public void disconnectBLE(Context c) {
        send(c, new Intent(GattClient.BLE_DISCONNECT));
    }

    public void syncTime(Context c) {
        send(c, new Intent(GattClient.WRITE_TIME));
    }

    public void provisionWifi(Context c, String ssid, String password, byte securityType) {
        Intent intent = new Intent(GattClient.PROVISION_WIFI);
        intent.putExtra(GattClient.EXTRA_SSID, ssid);
        intent.putExtra(GattClient.EXTRA_PASSWORD, password);
        // securityType goes in as a byte extra, so the reading side has to use getByteExtra to see
        // it.
        intent.putExtra(GattClient.EXTRA_SECURITY_TYPE, securityType);
        send(c, intent);
    }

    public void getWCloudInfo(Context c) {
        send(c, new Intent(GattClient.GET_WCLOUD_INFO));
    }

    public void getWebRtcInfo(Context c) {
        send(c, new Intent(GattClient.GET_WEBRTC_API_INFO));
    }

    /**
     * Writes the remote name and id that the appliance's live view chats with.
     */
    public void setWebRtcClientInfo(Context c, String apiId, String apiSecret) {
        Intent intent = new Intent(GattClient.WRITE_WEBRTC_REMOTE_INFO);
        intent.putExtra(GattClient.EXTRA_NAME, apiId);
        intent.putExtra(GattClient.EXTRA_ID, apiSecret);
        send(c, intent);
    }

    public void getChatroomId(Context c) {
        send(c, new Intent(GattClient.GET_CHATROOM));
    }

    /**
     * These requests carry no extras, and any answer arrives through the reply receiver rather
     * than as a return value.
     */
    public void getConnectionState(Context c) {
        send(c, new Intent(GattClient.GET_CONNECTION_STATE));
    }

    public void getLinkState(Context c) {
        send(c, new Intent(GattClient.GET_LINK_STATE));
    }

    public void getLinkError(Context c) {
        send(c, new Intent(GattClient.GET_LINK_STATE_ERROR));
    }

    /**
     * Starts a Wi-Fi scan; the results reach the listener when the system reports them.
     */
    public void scanWifi(Context c) {
        final WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        // With no Wi-Fi system service there is nothing to scan, and the call returns without
        // registering anything.
        if (wifiManager == null)
            return;
        // Registered once and reused by later scans until stopClient clears it. It keeps the
        // WifiManager of the first call, reads the listener at delivery time and passes the whole
        // current result list.
        if (wifiReceiver == null) {
            wifiReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (listener != null)
                        listener.wifiScanResultsUpdated(wifiManager.getScanResults());
                }
            };
            register(wifiReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        }
        wifiManager.startScan();
    }

    private void send(Context c, Intent intent) {
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(c.getPackageName());
        c.sendBroadcast(intent);
    }

    private void register(BroadcastReceiver receiver, IntentFilter filter) {
        // The overload with RECEIVER_NOT_EXPORTED exists from API 33 on, and with it other apps
        // cannot deliver to these receivers; the system's Wi-Fi scan broadcast still arrives.
        if (Build.VERSION.SDK_INT >= 33)
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            appContext.registerReceiver(receiver, filter);
    }

    private void unregister(BroadcastReceiver receiver) {
        if (receiver == null)
            return;
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and catching it lets stopClient finish.
        try {
            appContext.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.getMessage();
        }
    }

    private void registerReplyReceiver() {
        if (replyReceiver != null)
            return;
        // The filter must name every action handled in onReply. An action missing here never
        // reaches the switch.
        IntentFilter filter = new IntentFilter();
        filter.addAction(GattClient.BLE_SCAN_RESULT);
        filter.addAction(GattClient.BLE_CONNECT_STATE);
        filter.addAction(GattClient.MTU_UPDATED);
        filter.addAction(GattClient.GATT_DISCOVERED);
        filter.addAction(GattClient.LINK_STATE);
        filter.addAction(GattClient.LINK_STATE_ERROR);
        filter.addAction(GattClient.GRANT_LEVEL);
        filter.addAction(GattClient.SAID);
        filter.addAction(GattClient.CCURI);
        filter.addAction(GattClient.MODEL);
        filter.addAction(GattClient.SERIAL_NUMBER);
        filter.addAction(GattClient.WEBRTC_API_ID);
        filter.addAction(GattClient.WEBRTC_API_SECRET);
        filter.addAction(GattClient.WEBRTC_CHATROOM);
        filter.addAction(GattClient.UNSUPPORTED_PAIRING_REQUEST);
        filter.addAction(GattClient.CCCD_UPDATED);
        filter.addAction(GattClient.BOND_STATE_CHANGED);
        filter.addAction(GattClient.RECONNECTING_STOPPED);
        filter.addAction(GattClient.CONNECTION_STATE);
        filter.addAction(GattClient.SECURE_CONNECTION_UNSUPPORTED);
        replyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReply(intent);
            }
        };
        register(replyReceiver, filter);
    }

    private void onReply(Intent intent) {
        // The listener is read once, so a reply goes entirely to one listener even if getInstance
        // swaps it in the meantime. A reply with no listener or no action is dropped.
        GattClientModelInterface l = listener;
        String action = intent.getAction();
        if (l == null || action == null)
            return;
        switch (action) {
            case GattClient.BLE_SCAN_RESULT: {
                ScanResult result = intent.getParcelableExtra(GattClient.EXTRA_PERIPHERAL);
                // mac is null when the reply carries no peripheral.
                String mac = result != null ? result.getDevice().getAddress() : null;
                // A missing extra joins in as the text null, so platform A, no brand and arch B
                // give "A null B".
                String info = intent.getStringExtra(GattClient.EXTRA_PLATFORM) + " "
                        + intent.getStringExtra(GattClient.EXTRA_BRAND) + " "
                        + intent.getStringExtra(GattClient.EXTRA_ARCH);
                l.scanResultUpdated(mac, intent.getStringExtra(GattClient.EXTRA_NAME), info, result);
                break;
            }
            case GattClient.BLE_CONNECT_STATE:
                // A missing state arrives as -1 and a missing error as 0.
                l.bleConnectionStateUpdated(intent.getIntExtra(GattClient.EXTRA_VALUE, -1),
                        intent.getIntExtra(GattClient.EXTRA_ERROR, 0));
                break;
            case GattClient.MTU_UPDATED:
                l.mtuUpdated(intent.getIntExtra(GattClient.EXTRA_VALUE, 0));
                break;
            case GattClient.GATT_DISCOVERED:
                // Each flag tells whether that service was found, and a missing extra counts as
                // not found.
                l.gattServiceDiscovered(intent.getBooleanExtra(GattClient.EXTRA_ACCESS_CONTROL, false),
                        intent.getBooleanExtra(GattClient.EXTRA_PROVISION, false),
                        intent.getBooleanExtra(GattClient.EXTRA_TIME, false),
                        intent.getBooleanExtra(GattClient.EXTRA_WCLOUD, false),
                        intent.getBooleanExtra(GattClient.EXTRA_LIVE_LOOK, false),
                        intent.getBooleanExtra(GattClient.EXTRA_DEVICE_INFO, false));
                break;
            case GattClient.LINK_STATE:
                l.linkStateUpdated(intent.getByteExtra(GattClient.EXTRA_STATE, (byte) 0));
                break;
            case GattClient.LINK_STATE_ERROR:
                // Null when the reply carried no error bytes.
                l.linkErrorUpdated(intent.getByteArrayExtra(GattClient.EXTRA_ERROR));
                break;
            case GattClient.GRANT_LEVEL:
                l.grantLevelUpdated(intent.getStringExtra(GattClient.EXTRA_LEVEL));
                break;
            case GattClient.SAID:
                l.saidUpdated(intent.getStringExtra(GattClient.EXTRA_VALUE));
                break;
            case GattClient.CCURI:
                l.ccuriUpdated(intent.getStringExtra(GattClient.EXTRA_VALUE));
                break;
            case GattClient.MODEL:
                l.modelUpdated(intent.getStringExtra(GattClient.EXTRA_VALUE));
                break;
            case GattClient.SERIAL_NUMBER:
                l.serialNumberUpdated(intent.getStringExtra(GattClient.EXTRA_VALUE));
                break;
            case GattClient.WEBRTC_API_ID:
                l.webRtcApiIdUpdated(intent.getStringExtra(GattClient.EXTRA_VALUE));
                break;
            case GattClient.WEBRTC_API_SECRET:
                l.webRtcApiSecretUpdated(intent.getStringExtra(GattClient.EXTRA_VALUE));
                break;
            case GattClient.WEBRTC_CHATROOM:
                l.webRtcChatroomUpdated(intent.getStringExtra(GattClient.EXTRA_VALUE));
                break;
            case GattClient.UNSUPPORTED_PAIRING_REQUEST:
                l.unsupportedPairingReq();
                break;
            case GattClient.CCCD_UPDATED:
                l.cccdWritten();
                break;
            case GattClient.BOND_STATE_CHANGED:
                // The key is the platform's BluetoothDevice bond-state extra, and
                // BluetoothDevice.ERROR stands for its absence.
                l.bondStateChanged(intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR));
                break;
            case GattClient.RECONNECTING_STOPPED:
                l.reconnectingStopped();
                break;
            case GattClient.CONNECTION_STATE:
                // A missing extra gives a null state.
                l.clientStateUpdated((GattClient.ConnectionState) intent.getSerializableExtra(GattClient.EXTRA_STATE));
                break;
            case GattClient.SECURE_CONNECTION_UNSUPPORTED:
                l.secureConnectionUnsupported();
                break;
        }
    }
}
