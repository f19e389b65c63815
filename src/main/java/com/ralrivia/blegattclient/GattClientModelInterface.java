/*
 * Callbacks through which GattClientModel reports results. onReply calls one method per reply
 * action from the GattClient service, while wifiScanResultsUpdated comes from the system Wi-Fi
 * scan broadcast instead.
 */
package com.ralrivia.blegattclient;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * Events of GattClientModel, one per reply that the GattClient service broadcasts.
 */
public interface GattClientModelInterface {
    /**
     * The last parameter is the Bluetooth LE ScanResult, written in full because the imported
     * ScanResult is the Wi-Fi type used below.
     */
    void scanResultUpdated(String macAddress, String deviceName, String additionalInfo,
                           android.bluetooth.le.ScanResult scanResult);

    /**
     * connectionState is -1 when the reply carried none.
     */
    void bleConnectionStateUpdated(int connectionState, int connectionStatus);

    void mtuUpdated(int mtu);

    void gattServiceDiscovered(boolean isAccessControlDiscovered, boolean isProvisionDiscovered,
                               boolean isTimeDiscovered, boolean isWCloudDiscovered,
                               boolean isLiveLookDiscovered, boolean isDeviceInfoDiscovered);

    void linkStateUpdated(byte linkState);

    void linkErrorUpdated(byte[] linkError);

    void grantLevelUpdated(String grantLevelVal);

    void saidUpdated(String saidVal);

    void ccuriUpdated(String ccuriVal);

    void modelUpdated(String modelVal);

    void serialNumberUpdated(String serialVal);

    void webRtcApiIdUpdated(String id);

    void webRtcApiSecretUpdated(String secret);

    void webRtcChatroomUpdated(String chatroom);

    void unsupportedPairingReq();

    void cccdWritten();

    void bondStateChanged(int bondState);

    void reconnectingStopped();

    void clientStateUpdated(GattClient.ConnectionState state);

    void secureConnectionUnsupported();

    void wifiScanResultsUpdated(List<ScanResult> results);
}
