package com.ralrivia.blegattclient;

import android.content.Context;
import android.net.wifi.ScanResult;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * Bridges model callbacks to the UI. Each callback posts into one LiveData, and each public action
 * forwards to the model. It becomes the model's listener in initGattClient.
 */
public class GattClientViewModel extends ViewModel implements GattClientModelInterface {
    /**
     * Stays null until initGattClient runs. Until then every action method returns false and does
     * nothing.
     */
    private GattClientModel clientModel;

    // Private property updated by the model when new events occur
    private MutableLiveData<BLEScanResult> bleScanResult = new MutableLiveData<>();
    private MutableLiveData<Boolean> bleConnectionStatus = new MutableLiveData<>();
    private MutableLiveData<Integer> mtuValue = new MutableLiveData<>();
    private MutableLiveData<GattDiscoveryReport> discoveryReport = new MutableLiveData<>();
    private MutableLiveData<Byte> linkStateValue = new MutableLiveData<>();
    private MutableLiveData<byte[]> linkErrorValue = new MutableLiveData<>();
    private MutableLiveData<String> grantLevel = new MutableLiveData<>();
    private MutableLiveData<String> saidValue = new MutableLiveData<>();
    private MutableLiveData<String> ccuriValue = new MutableLiveData<>();
    private MutableLiveData<String> modelValue = new MutableLiveData<>();
    private MutableLiveData<String> snValue = new MutableLiveData<>();
    private MutableLiveData<String> webRtcApiId = new MutableLiveData<>();
    private MutableLiveData<String> webRtcApiSecret = new MutableLiveData<>();
    private MutableLiveData<String> chatroomId = new MutableLiveData<>();
    private MutableLiveData<Boolean> unsupportedPairingReqFlag = new MutableLiveData<>();
    private MutableLiveData<Boolean> cccdWrittenFlag = new MutableLiveData<>();
    private MutableLiveData<Integer> bondStateValue = new MutableLiveData<>();
    private MutableLiveData<Boolean> reconnectingStoppedFlag = new MutableLiveData<>();
    private MutableLiveData<GattClient.ConnectionState> clientState = new MutableLiveData<>();
    private MutableLiveData<Boolean> secureConnectionUnsupportedFlag = new MutableLiveData<>();
    private MutableLiveData<List<ScanResult>> wifiScanResults = new MutableLiveData<>();

    private static final String DBG_HEADER = "Gatt Client VM DBG: ";

    /**
     *  You can use the initGattClient method to re-initialize it (pass in the new context)
     *  NOTE: Calling this will replace all your livedata objects.
     *
     * @param context
     */
    public void initGattClient(Context context) {
        // Hands this view model to the model singleton as its event listener, so model callbacks
        // land in the LiveData fields of this class.
        clientModel = GattClientModel.getInstance(context, this); // Get model singleton
        // Init all the live data in case if we re-init the model with a new instance and we
        // have one of the property observed

        bleScanResult = new MutableLiveData<>();
        // Every field, including bleScanResult above, is replaced with a fresh, empty LiveData.
        // Observers on the old instances receive nothing more, so the UI must call the getters
        // again and re-observe after each init.
        bleConnectionStatus = new MutableLiveData<>();
        mtuValue = new MutableLiveData<>();
        discoveryReport = new MutableLiveData<>();
        linkStateValue = new MutableLiveData<>();
        linkErrorValue = new MutableLiveData<>();
        grantLevel = new MutableLiveData<>();
        saidValue = new MutableLiveData<>();
        ccuriValue = new MutableLiveData<>();
        modelValue = new MutableLiveData<>();
        snValue = new MutableLiveData<>();
        webRtcApiId = new MutableLiveData<>();
        webRtcApiSecret = new MutableLiveData<>();
        chatroomId = new MutableLiveData<>();
        unsupportedPairingReqFlag = new MutableLiveData<>();
        cccdWrittenFlag = new MutableLiveData<>();
        bondStateValue = new MutableLiveData<>();
        reconnectingStoppedFlag = new MutableLiveData<>();
        clientState = new MutableLiveData<>();
        secureConnectionUnsupportedFlag = new MutableLiveData<>();
        wifiScanResults = new MutableLiveData<>();
    }

    /**
     * Live data getter for all the properties we expose to the UI
     */
    public LiveData<BLEScanResult> getBleScanResultLiveData() {
        // Getters return the current instance. An instance obtained before a later initGattClient
        // call no longer receives updates.
        return this.bleScanResult;
    }
    public LiveData<Boolean> getBleConnectionStatusLiveData() {
        return this.bleConnectionStatus;
    }
    public LiveData<Integer> getMtuLiveData() {  return this.mtuValue; }
    public LiveData<GattDiscoveryReport> getDiscoveryReportLiveData() {
        return this.discoveryReport;
    }
    public LiveData<Byte> getLinkStateLiveData() {
        return this.linkStateValue;
    }
    public LiveData<byte[]> getLinkErrorLiveData() { return this.linkErrorValue; }
    public LiveData<String> getGrantLevelLiveData() { return this.grantLevel; }
    public LiveData<String> getSaidLiveData() { return this.saidValue; }
    public LiveData<String> getCcuriLiveData() { return this.ccuriValue; }
    public LiveData<String> getModelLiveData() { return this.modelValue; }
    public LiveData<String> getSnLiveData() { return this.snValue; }
    public LiveData<String> getWebRtcApiIdLiveData() { return this.webRtcApiId; }
    public LiveData<String> getWebRtcApiSecretLiveData() { return this.webRtcApiSecret; }
    public LiveData<String> getChatroomIdLiveData() { return this.chatroomId; }
    public LiveData<Boolean> getUnsupportedPairingReqFlagLiveData() { return this.unsupportedPairingReqFlag; }
    public LiveData<Boolean> getCccdWrittenFlagLiveData() { return this.cccdWrittenFlag; }
    public LiveData<Integer> getBondStateLiveData() { return this.bondStateValue; }
    public LiveData<Boolean> getReconnectingStoppedFlagLiveData() { return this.reconnectingStoppedFlag; }
    public LiveData<GattClient.ConnectionState> getClientStateLiveData() { return this.clientState; }
    public LiveData<Boolean> getSecureConnectionUnsupportedFlagLiveData() { return this.secureConnectionUnsupportedFlag; }
    public LiveData<List<ScanResult>> getWifiScanResultsLiveData() { return this.wifiScanResults; }

    /*
        This section define the events we map with live data so we can notify the UI
     */

    /**
     * When a scan result is found, we save it as live data
     * @param scanResult
     */
    @Override
    public void scanResultUpdated(String macAddress, String deviceName,
                                  String additionalInfo, android.bluetooth.le.ScanResult scanResult) {
        BLEScanResult result = new BLEScanResult(macAddress, deviceName, additionalInfo, scanResult);

        // postValue may be called from any thread, and observers run later on the main thread. If
        // several results are posted before that, only the last one is delivered.
        bleScanResult.postValue(result);  // This cause the UI observing to trigger
    }


    /**
     * We pass connection state and connection status (unused).  Save the true/false
     * @param connectionState
     * @param connectionStatus
     */
    @Override
    public void bleConnectionStateUpdated(int connectionState, int connectionStatus)  {
        // Only states 0 and 1 change the status. Any other state keeps the last value, and
        // connectionStatus is ignored.
        if (connectionState == 0) {  // Disconnected
            bleConnectionStatus.postValue(false);

        } else if (connectionState == 1) { // Connected
            bleConnectionStatus.postValue(true);
        }
    }

    /**
     * MTU update callback
     * @param mtu
     */
    @Override
    public void mtuUpdated(int mtu) {
        mtuValue.postValue(mtu);
    }

    /**
     * When the service discovery complete.  We will receive a boolean for each service on the device if discovered or not.
     * @param isAccessControlDiscovered
     * @param isProvisionDiscovered
     * @param isTimeDiscovered
     * @param isWCloudDiscovered
     * @param isLiveLookDiscovered
     * @param isDeviceInfoDiscovered
     */
    @Override
    public void gattServiceDiscovered(boolean isAccessControlDiscovered, boolean isProvisionDiscovered, boolean isTimeDiscovered, boolean isWCloudDiscovered, boolean isLiveLookDiscovered, boolean isDeviceInfoDiscovered ){
        // All six arguments are booleans, so their order must match the GattDiscoveryReport
        // constructor exactly. A swap still compiles.
        GattDiscoveryReport report = new GattDiscoveryReport(isAccessControlDiscovered, isProvisionDiscovered, isTimeDiscovered, isWCloudDiscovered, isLiveLookDiscovered, isDeviceInfoDiscovered);
        discoveryReport.postValue(report);

    }

    /**
     * Link state received
     * @param linkState
     */
    @Override
    public void linkStateUpdated(byte linkState) {
        linkStateValue.postValue(linkState);
    }

    /**
     * Link Error message received
     * @param linkError
     */
    @Override
    public void linkErrorUpdated(byte[] linkError) {
        // The array reference itself is posted and LiveData does not copy it, so observers share
        // the same array.
        linkErrorValue.postValue(linkError);
    }

    /**
     * Grant Level received
     * @param grantLevelVal
     */
    @Override
    public void grantLevelUpdated(String grantLevelVal) {
        grantLevel.postValue(grantLevelVal);
    }

    /**
     * SAID received
     * @param saidVal
     */
    @Override
    public void saidUpdated(String saidVal) {
        saidValue.postValue(saidVal);
    }

    /**
     * CCURI received
     * @param ccuriVal
     */
    @Override
    public void ccuriUpdated(String ccuriVal) {
        ccuriValue.postValue(ccuriVal);
    }

    /**
     * Model Number received
     * @param modelVal
     */
    @Override
    public void modelUpdated(String modelVal) {
        modelValue.postValue(modelVal);
    }

    /**
     * Serial Number received
     * @param serialVal
     */
    @Override
    public void serialNumberUpdated(String serialVal) {
        snValue.postValue(serialVal);
    }

    @Override
    public void webRtcApiIdUpdated(String id) {
        webRtcApiId.postValue(id);
    }

    @Override
    public void webRtcApiSecretUpdated(String secret) {
        webRtcApiSecret.postValue(secret);
    }

    @Override
    public void webRtcChatroomUpdated(String chatroom) {
        chatroomId.postValue(chatroom);
    }

    /**
     * The device asked for a pairing that is not supported.
     */
    @Override
    public void unsupportedPairingReq() {
        // The flag methods only ever post true and never clear it. The retained true is
        // redelivered to any observer that subscribes later, until initGattClient replaces the
        // LiveData.
        unsupportedPairingReqFlag.postValue(true);
    }

    /**
     * We wrote CCCD
     */
    @Override
    public void cccdWritten() {
        cccdWrittenFlag.postValue(true);
    }

    /**
     * The bond state changed
     * @param bondState
     */
    @Override
    public void bondStateChanged(int bondState) {
        bondStateValue.postValue(bondState);
    }

    /**
     * We stopped reconnecting
     */
    @Override
    public void reconnectingStopped() {
        reconnectingStoppedFlag.postValue(true);
    }

    /**
     * Client State posted
     * @param state
     */
    @Override
    public void clientStateUpdated(GattClient.ConnectionState state) {
        clientState.postValue(state);
    }

    /**
     * Unsupported Secure Connection
     */
    @Override
    public void secureConnectionUnsupported() {
        secureConnectionUnsupportedFlag.postValue(true);
    }

    /**
     * WiFi Scan Results init or updated
     * @param results
     */
    @Override
    public void wifiScanResultsUpdated(List<ScanResult> results) {
        wifiScanResults.postValue(results);
    }

    /*
        This section define the public methods that can be called by activities/fragments linking
        to this view model
     */

    /**
     * Starts the client service
     */
    public boolean startClientService(Context c) {
        // Unlike the other actions, this returns the model's own result rather than true.
        if (clientModel != null) {
            return clientModel.startClient(c);  // result reported by the model
        }

        return false;
    }

    /**
     * Stops the client
     */
    public boolean stopClient(Context c) {
        // Returns true as soon as the call is forwarded, not when it succeeds. Results arrive
        // later through the LiveData callbacks. The same holds for each action below.
        if (clientModel != null) {
            clientModel.stopClient(c);
            return true;
        }

        return false;
    }

    /**
     * Start scanning on BLE
     */
    public boolean startScanning(Context c) {
        if (clientModel != null) {
            clientModel.startScanning(c);
            return true;
        }

        return false;
    }

    /**
     * Stop scanning on BLE
     */
    public boolean stopScanning(Context c) {
        if (clientModel != null) {
            clientModel.stopScanning(c);
            return true;
        }

        return false;
    }

    /**
     * Connect to a BLE device
     * @param scanResult  device to connect
     */
    public boolean connectBLE(Context c, android.bluetooth.le.ScanResult scanResult) {
        if (clientModel != null) {
            clientModel.connectBLE(c, scanResult);
            return true;
        }

        return false;
    }

    /**
     * Disconnect from a BLE device
     */
    public boolean disconnectBLE(Context c) {
        if (clientModel != null) {
            clientModel.disconnectBLE(c);
            return true;
        }

        return false;
    }

    /**
     * Call model do sync Time
     */
    public boolean syncTime(Context c) {
        if (clientModel != null) {
            clientModel.syncTime(c);
            return true;
        }

        return false;
    }


    /**
     * Call model to write WiFi credentials to the device
     * @param ssid
     * @param password
     * @param securityType
     */
    public boolean provisionWifi(Context c, String ssid, String password, byte securityType) {
        if (clientModel != null) {
            clientModel.provisionWifi(c, ssid, password, securityType);
            return true;
        }

        return false;
    }

    /**
     * To start the request of WCloud characteristics
     */
    public boolean getWCloudInfo(Context c) {
        if (clientModel != null) {
            clientModel.getWCloudInfo(c);
            return true;
        }

        return false;
    }

    /**
     * To start the request of WebRTC characteristics.
     */
    public boolean getWebRtcInfo(Context c) {
        if (clientModel != null) {
            clientModel.getWebRtcInfo(c);
            return true;
        }

        return false;
    }

    /**
     * To set the web rtc client credentials in the device.
     * @param c
     * @param apiId
     * @param apiSecret
     */
    public boolean setWebRtcClientInfo(Context c, String apiId, String apiSecret) {
        if (clientModel != null) {
            clientModel.setWebRtcClientInfo(c, apiId, apiSecret);
            return true;
        }

        return false;
    }

    /**
     * To get ChatRoomId characteristics
     * @param c
     */
    public boolean getChatroomId(Context c) {
        if (clientModel != null) {
            clientModel.getChatroomId(c);
            return true;
        }

        return false;
    }


    /**
     * To start the request of connection state characteristics
     */
    public boolean getConnectionState(Context c) {
        if (clientModel != null) {
            clientModel.getConnectionState(c);
            return true;
        }

        return false;
    }

    /**
     * To start the request of link state characteristics
     */
    public boolean getLinkState(Context c) {
        if (clientModel != null) {
            clientModel.getLinkState(c);
            return true;
        }

        return false;
    }

    /**
     * To start the request of link error characteristics
     */
    public boolean getLinkError(Context c) {
        if (clientModel != null) {
            clientModel.getLinkError(c);
            return true;
        }

        return false;
    }


    public boolean scanWifi(Context c) {
        if (clientModel != null) {
            clientModel.scanWifi(c);
            return true;
        }
        return false;
    }
}
