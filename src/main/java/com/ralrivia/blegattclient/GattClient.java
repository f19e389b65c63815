/*
 * Runs a started Android service that scans for BLE appliances, connects to one and exchanges GATT
 * data with it, talking to the rest of the app only through broadcasts. MyReceiver handles scan,
 * connect and disconnect at once, and puts characteristic commands on cmdQueue. A main-looper
 * timer drains that queue one command at a time while mState is IDLE_CONNECTED. GattClientCallback
 * walks each connection through MTU exchange, service discovery and an access-control handshake,
 * and each step sets mState so that only one GATT operation is pending. BtleScanCallback and
 * ManufacturerDataParser turn matching advertisements into scan-result broadcasts.
 */
package com.ralrivia.blegattclient;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Holds all connection state in instance fields shared by the receiver, the queue timer and the
 * GATT and scan callbacks. mState, mGatt and cmdQueue are the fields most paths read or change.
 * Action and extra names are public so other components can build commands and read the replies.
 */
public class GattClient extends Service {

    /**
     * Codes compared against the status argument of GATT callbacks. GATT_TIMEOUT in
     * onConnectionStateChange triggers an automatic reconnect. The other two are reported as
     * EXTRA_ERROR when a failed read or write closes the link.
     */
    public static final int GATT_TIMEOUT = 8;
    public static final int GATT_AUTH_FAIL = 0x89;
    public static final int GATT_ERROR = 0x85;
    public static final int NO_ERROR = 0;

    /**
     * Values of EXTRA_VALUE in a BLE_CONNECT_STATE broadcast. Each such broadcast also carries
     * EXTRA_ERROR: 0 when the client itself dropped the link for a scan, connect, disconnect, bond
     * or destroy, and the GATT status or GATT_FAILURE otherwise.
     */
    public static final int BLE_DISCONNECTED = 0;
    public static final int BLE_CONNECTED = 1;

    /**
     * Byte offsets into the seven-byte manufacturer data of an advertisement, read by
     * ManufacturerDataParser. The scan callbacks pass on only payloads of exactly seven bytes, so
     * offsets 0 to 6 are in range for every parsed payload.
     */
    private static final int POS_BRAND = 0;
    private static final int POS_PLATFORM = 1;
    private static final int POS_LINK_STATE = 2;
    private static final int POS_WIFI_ERROR = 3;
    private static final int POS_CLOUD_ERROR = 4;
    private static final int POS_ARCHITECTURE = 5;
    private static final int POS_PROTOCOL_VERSION = 6;

    /**
     * Architecture codes found at POS_ARCHITECTURE. They are cast to byte, so 0xAD is stored as
     * -83 and matches the signed byte taken from the advertisement in the switch in getArch.
     */
    private static final byte ARC_BELLATRIX = (byte) 0xAD;
    private static final byte ARC_REBEL = (byte) 0xAE;
    private static final byte ARC_INDIGO2 = (byte) 0xAF;

    /**
     * Brand codes found at POS_BRAND, mapped to display names by getBrand. 0xFF is the explicit
     * catch-all, and any value that is not listed becomes UNKNOWN.
     */
    private static final byte BRAND_INDESIT = (byte) 0x00;
    private static final byte BRAND_ARISTON = (byte) 0x01;
    private static final byte BRAND_HOTPOINT = (byte) 0x02;
    private static final byte BRAND_SCHOLTES = (byte) 0x03;
    private static final byte BRAND_HOTPOINTARISTON = (byte) 0x04;
    private static final byte BRAND_BAUKNECHT = (byte) 0x05;
    private static final byte BRAND_WHIRLPOOL = (byte) 0x06;
    private static final byte BRAND_MAYTAG = (byte) 0x07;
    private static final byte BRAND_KITCHENAID = (byte) 0x08;
    private static final byte BRAND_KENMORE = (byte) 0x09;
    private static final byte BRAND_JENNAIR = (byte) 0x0A;
    private static final byte BRAND_AMANA = (byte) 0x0B;
    private static final byte BRAND_ELSABONDELUJO = (byte) 0x0C;
    private static final byte BRAND_BRASTEMP = (byte) 0x0D;
    private static final byte BRAND_CONSUL = (byte) 0x0E;
    private static final byte BRAND_GLADIATOR = (byte) 0x0F;
    private static final byte BRAND_ESTATE = (byte) 0x10;
    private static final byte BRAND_ROPER = (byte) 0x11;
    private static final byte BRAND_ADMIRAL = (byte) 0x12;
    private static final byte BRAND_INGLIS = (byte) 0x13;
    private static final byte BRAND_ACROS = (byte) 0x14;
    private static final byte BRAND_IKEA = (byte) 0x15;
    private static final byte BRAND_EMBRACO = (byte) 0x16;
    private static final byte BRAND_MAX = (byte) 0x17;
    private static final byte OTHER_BRAND = (byte) 0xFF;

    /**
     * Platform codes found at POS_PLATFORM, mapped by getPlatform. As in the brand table, 0xFF
     * means other and any unlisted value becomes UNKNOWN.
     */
    private static final byte OTHER_PLATEFORM = (byte) 0xFF;
    private static final byte VAWASHER = 0x01;
    private static final byte HAWASHER = 0x02;
    private static final byte DRYER = 0x03;
    private static final byte FDBM = 0x04;
    private static final byte BUILT_IN_FRIDGE = 0x05;
    private static final byte SXS = (byte) 0x06;
    private static final byte TOP_BOTTOM_MT_FRIDGE = 0x07;
    private static final byte DISHWASHER = 0x08;
    private static final byte FSR = 0x09;
    private static final byte BIO = 0x0A;
    private static final byte MICROWAVE_HOOD = 0x0B;
    private static final byte MICROWAVE = 0x0C;
    private static final byte COOKTOP = 0x0D;
    private static final byte SMALL_APP = 0x0E;

    /**
     * Extra keys and values of the GATT_CLIENT_VERSION broadcast, which is sent from onCreate and
     * again in answer to each GET_VERSION.
     */
    public static final String EXTRA_VERSION = "EXTRA_VERSION";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_TYPE_RELEASE = "release";
    public static final String EXTRA_TYPE_DEBUG = "debug";

    /**
     * Boolean extras of GATT_DISCOVERED, one per service. Each is true only when the service and
     * every characteristic the client caches from it were found. EXTRA_TIME is also reused as the
     * byte-array extra of SERVER_TIME.
     */
    public static final String EXTRA_ARCH = "EXTRA_ARCH";
    public static final String EXTRA_LIVE_LOOK = "EXTRA_LIVE_LOOK";
    public static final String EXTRA_PROVISION = "EXTRA_PROVISION";
    public static final String EXTRA_TIME = "EXTRA_TIME";
    public static final String EXTRA_WCLOUD = "EXTRA_WCLOUD";
    public static final String EXTRA_ACCESS_CONTROL = "EXTRA_ACCESS_CONTROL";
    public static final String EXTRA_DEVICE_INFO = "EXTRA_DEVICE_INFO";

    /**
     * Broadcast actions. The ones added to the filters in onCreate are commands this service
     * receives, and the rest are replies it sends. The trailing comments name the extras each one
     * carries.
     */
    public static final String BLE_SCAN = "com.ralrivia.BLESCAN";                      //params: None
    public static final String BLE_SCAN_RESULT = "com.ralrivia.BLESCANRESULT";         //params: EXTRA_RAW, EXTRA_NAME, EXTRA_ARCH, EXTRA_STATE, EXTRA_ERROR, EXTRA_MANUF, EXTRA_PROTO_VER, EXTRA_PLATFORM, EXTRA_BRAND, EXTRA_PERIPHERAL
    public static final String STOP_BLE_SCAN = "com.ralrivia.STOPBLESCAN";
    /**
     * Reply to GET_CONNECTION_STATE. Its EXTRA_STATE holds the ConnectionState enum itself, not a
     * byte as in LINK_STATE.
     */
    public static final String CONNECTION_STATE = "com.ralrivia.CONNECTIONSTATE";
    public static final String LINK_STATE = "com.ralrivia.LINKSTATE";                 //params: EXTRA_STATE
    public static final String LINK_STATE_ERROR = "com.ralrivia.LINKSTATEERROR";       //params: EXTRA_ERROR
    public static final String SSID = "com.ralrivia.SSID";                             //params: EXTRA_SSID
    public static final String SERVER_TIME = "com.ralrivia.SERVERTIME";                //params: EXTRA_TIME
    public static final String SECURE_CONNECTION_UNSUPPORTED = "com.ralrivia.SECURECONNECTIONUNSUPPORTED";            //params: None
    public static final String UNSUPPORTED_PAIRING_REQUEST = "com.ralrivia.UNSUPPORTEDPAIRINGREQUEST";                 //params: None
    public static final String SAID = "com.ralrivia.SAID";                             //params: EXTRA_VALUE
    public static final String CCURI = "com.ralrivia.CCURI";                           //params: EXTRA_VALUE
    public static final String MODEL = "com.ralrivia.MODEL";                           //params: EXTRA_VALUE
    public static final String RTSP_AUTH_NAME = "com.ralrivia.RTSPAUTHNAME";           //params: EXTRA_VALUE
    public static final String RTSP_PASSWORD = "com.ralrivia.RTSPPASSWORD";            //params: EXTRA_VALUE
    public static final String RTSP_IP = "com.ralrivia.RTSPIP";                        //params: EXTRA_VALUE
    public static final String WEBRTC_API_ID = "com.ralrivia.WEBRTCAPIID";             //params: EXTRA_VALUE
    public static final String WEBRTC_API_SECRET = "com.ralrivia.WEBRTCAPISECRET";     //params: EXTRA_VALUE
    public static final String WEBRTC_CHATROOM = "com.ralrivia.CHATROOM";              //params: EXTRA_VALUE
    /**
     * Sent with a boolean EXTRA_STATE when the init-provisioning characteristic is read or
     * notified as 0 (false) or 1 (true). Any other value sends nothing.
     */
    public static final String INIT_PROV_STATE = "com.ralrivia.INITPROVSTATE";
    public static final String SERVICE_VERSION = "com.ralrivia.SERVICEVERSION";
    public static final String GRANT_LEVEL = "com.ralrivia.GRANTLEVEL";                //params: EXTRA_LEVEL
    public static final String SERIAL_NUMBER = "com.ralrivia.SN";                      //params: EXTRA_VALUE
    /**
     * Sent once the link-state-error notification descriptor has been written. That write is the
     * last step of the setup chain that a full-access grant starts.
     */
    public static final String CCCD_UPDATED = "com.ralrivia.CCCDUPDATED";

    public static final String MTU_UPDATED = "com.ralrivia.MTUUPDATED";               //params: EXTRA_VALUE
    /**
     * Relays the system bond broadcast. Only BOND_BONDING, BOND_BONDED and BOND_NONE are passed
     * on, under the platform's own EXTRA_BOND_STATE key.
     */
    public static final String BOND_STATE_CHANGED = "com.ralrivia.BONDSTATECHANGED";   //params: BluetoothDevice.EXTRA_BOND_STATE
    /**
     * EXTRA_PERIPHERAL must hold a ScanResult, the same object a BLE_SCAN_RESULT broadcast
     * carries.
     */
    public static final String BLE_CONNECT = "com.ralrivia.CONNECT";                   //params: EXTRA_PERIPHERAL
    public static final String BLE_CONNECT_STATE = "com.ralrivia.CONNECTSTATE";        //params: EXTRA_VALUE     - 0:disconnected, 1:connected, EXTRA_ERROR
    public static final String GATT_DISCOVERED = "com.ralrivia.GATTDISCOVERED";        //params: EXTRA_ACCESS_CONTROL, EXTRA_PROVISION, EXTRA_TIME, EXTRA_WCLOUD, EXTRA_LIVE_LOOK, EXTRA_DEVICE_INFO
    public static final String BLE_DISCONNECT = "com.ralrivia.BLEDISCONNECT";
    public static final String FIRMWARE_REV = "com.ralrivia.FIRMWAREREV";              //params: EXTRA_FIRMWARE_REV
    public static final String REGION_CODE = "com.ralrivia.REGION";                    //params: EXTRA_CODE
    public static final String PROVISION_CONFIRMATION = "com.ralrivia.PROVISIONCONFIRMATION"; //params: EXTRA_FIELD
    public static final String WRITE_TIME_CONFIRMATION = "com.ralrivia.WRITETIMECONFIRMATION"; //params:EXTRA_FIELD
    public static final String WRITE_WEBRTC_INFO_CONFIRMATION = "com.ralrivia.WRITEWEBRTCINFOCONFIRMATION"; //params: EXTRA_FIELD
    public static final String WRITE_CREDENTIALS_CONFIRMATION = "com.ralrivia.WRITECREDENTIALSCONFIRMATION"; //params: None
    /**
     * Sent when the queue gives up reconnecting, when there is no peripheral to reconnect to, and
     * after any disconnect whose status is not GATT_TIMEOUT.
     */
    public static final String RECONNECTING_STOPPED = "com.ralrivia.RECONNECTINGSTOPPED";
    public static final String GET_WEBRTC_API_INFO = "com.ralrivia.GETWEBRTCAPIINFO";
    public static final String WRITE_WEBRTC_REMOTE_INFO = "com.ralrivia.WRITEWEBRTCREMOTEINFO";
    public static final String GET_CHATROOM = "com.ralrivia.GETCHATROOM";
    public static final String GET_WCLOUD_INFO = "com.ralrivia.GETWCLOUDINFO";
    public static final String GET_RTSP_INFO = "com.ralrivia.GETRTSPINFO";
    public static final String PROVISION_WIFI = "com.ralrivia.PROVISIONWIFI";
    public static final String WRITE_TIME = "com.ralrivia.WRITETIME";
    public static final String GET_SERVICE_VERSION = "com.ralrivia.GETSERVICEVERSION";
    public static final String GET_LINK_STATE_ERROR = "com.ralrivia.GETLINKSTATEERROR";
    public static final String GET_LINK_STATE = "com.ralrivia.GETLINKSTATE";
    public static final String GET_FIRMWARE_REV = "com.ralrivia.GETFIRMWAREREV";
    public static final String GATT_CLIENT_VERSION = "com.ralrivia.GATTCLIENTVERSION";
    public static final String GET_VERSION = "com.ralrivia.GETVERSION";
    public static final String SERVER_TIME_INFO = "com.ralrivia.SERVERTIMEINFO";
    public static final String GET_CONNECTION_STATE = "com.ralrivia.GETCONNECTIONSTATE";
    /**
     * Queued after a GATT timeout only to restart the queue timer so that processQueue reconnects.
     * It is never registered as a broadcast, and processQueue drops it unhandled once the link is
     * back up.
     */
    private static final String DUMMY_ACTION = "DUMMY_ACTION";

    /**
     * Extras read by onStartCommand: the MTU to request after each connection, and the user id
     * that selects the access credentials.
     */
    public static final String SERVICE_PARAM_MTU = "MTU";
    public static final String SERVICE_PARAM_USER = "USER";

    public static final String EXTRA_NAME = "EXTRA_NAME";
    public static final String EXTRA_PERIPHERAL = "EXTRA_PERIPHERAL";
    public static final String EXTRA_RAW = "EXTRA_RAW";
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_LEVEL = "EXTRA_LEVEL";
    public static final String EXTRA_FIRMWARE_REV = "EXTRA_FIRMWARE_REV";
    public static final String EXTRA_CODE = "EXTRA_CODE";
    public static final String EXTRA_SSID = "EXTRA_SSID";
    public static final String EXTRA_PASSWORD = "EXTRA_PASSWORD";
    public static final String EXTRA_SECURITY_TYPE = "EXTRA_SECURITY_TYPE";
    public static final String EXTRA_INFO = "EXTRA_INFO";
    public static final String EXTRA_ERROR = "EXTRA_ERROR";
    public static final String EXTRA_STATE = "EXTRA_STATE";
    public static final String EXTRA_PROTO_VER = "EXTRA_PROTO_VER";
    public static final String EXTRA_PLATFORM = "EXTRA_PLATFORM";
    public static final String EXTRA_BRAND = "EXTRA_BRAND";
    public static final String EXTRA_MANUF = "EXTRA_MANUF";
    public static final String EXTRA_SERVICE = "EXTRA_SERVICE";
    public static final String EXTRA_FIELD = "EXTRA_FIELD";
    public static final String EXTRA_VALUE = "EXTRA_VALUE";

    /**
     * Values of EXTRA_FIELD in the confirmation broadcasts. Each names the write in a chain that
     * has just succeeded.
     */
    public static final String EXTRA_FIELD_TIME = "Current Time";
    public static final String EXTRA_FIELD_TIME_INFO = "Local Time Info";
    public static final String EXTRA_FIELD_SSID = "SSID";
    public static final String EXTRA_FIELD_PASSWORD = "Password";
    public static final String EXTRA_FIELD_SECURITY = "Security Type";
    public static final String EXTRA_FIELD_PROV = "Provision";
    public static final String EXTRA_FIELD_REG_CODE = "Regulatory Code";
    public static final String EXTRA_FIELD_CHAT_NAME = "Chat Name";
    public static final String EXTRA_FIELD_REMOTE_ID = "Remote ID";
    /**
     * Values of EXTRA_SERVICE. A GET_SERVICE_VERSION command uses them to pick the service to
     * read. A SERVICE_VERSION reply uses them to name the service the version came from, and uses
     * Unknown if the characteristic's parent matches none of the three.
     */
    public static final String EXTRA_SERVICE_PROV = "Provisioning";
    public static final String EXTRA_SERVICE_CLAIM = "Claiming";
    public static final String EXTRA_SERVICE_LIVE_LOOK = "Live Look";
    public static final String EXTRA_SERVICE_UNKNOWN = "Unknown";

    /**
     * Strings sent as EXTRA_LEVEL in GRANT_LEVEL, decoded from the grant-level characteristic by
     * the constants below.
     */
    public static final String EXTRA_LEVEL_FULL_ACCESS = "FULL ACCESS";
   public static final String EXTRA_LEVEL_PARTIAL_ACCESS = "PARTIAL ACCESS";
    public static final String EXTRA_LEVEL_NO_CREDENTIAL = "NO CREDENTIAL";
    public static final String EXTRA_LEVEL_ACCESS_DENIED = "ACCESS DENIED";

    /**
     * Values of the first byte of the grant-level characteristic. The switches match 0, 1 and 2
     * explicitly and send ACCESS DENIED for anything else, so 3 and, say, 7 give the same result.
     */
    private static final int GRANT_LEVEL_NO_CRED = 0;
    private static final int GRANT_LEVEL_FULL = 1;
    private static final int GRANT_LEVEL_PARTIAL = 2;
    private static final int GRANT_LEVEL_DENIED = 3;

    private static final String DBG_HEADER = "Gatt Client DBG:";

    /**
     * Company identifier under which the advertisement's manufacturer-specific data is looked up.
     * The same number is passed on as EXTRA_MANUF.
     */
    private static final int MANUFACTURER_ID = 0xFFFF;
    /**
     * Milliseconds between queue ticks. It is also the delay before the first tick.
     */
    private static final int QUEUE_PROCESSING_DELAY = 100;


    /**
     * Connection state machine. Besides tracking the link, it gates the queue. processQueue
     * dequeues only in IDLE_CONNECTED, and every GATT read, write or descriptor write sets
     * READ_WRITE_CHARACTERISTIC until its callback sets IDLE_CONNECTED again, so commands wait
     * their turn.
     */
    public enum ConnectionState { IDLE, SCANNING, BONDING, CONNECT_GATT, MTU_EXCHANGE, DISCOVER_SERVICES, IDLE_CONNECTED, READ_WRITE_CHARACTERISTIC};
    private ConnectionState mState;

    /**
     * Pending command intents in arrival order. MyReceiver and the timeout handler fill it, and
     * processQueue drains it. A command is removed only when it is executed, so it waits through
     * reconnect attempts.
     */
    Queue<Intent> cmdQueue;
    /**
     * True while a tick is scheduled on the main looper. It stops startProcessingQueue from
     * starting a second timer alongside the first.
     */
    private boolean queueIsRunning;

    //global BLE objects
    private BluetoothManager mBluetoothManager;
    /**
     * Set by isServiceAvailable. BLE_SCAN and stopScan use the adapter, so scanning depends on an
     * earlier onStartCommand that passed the availability check.
     */
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeScanner mBluetoothLeScanner;
    private ScanCallback mScanCallback;
    /**
     * The one open GATT client, or null. Teardown paths disconnect, close and null it, and most of
     * them check for null first, so a second teardown of the same link does nothing.
     */
    private BluetoothGatt mGatt;
    /**
     * MTU requested each time a connection reaches STATE_CONNECTED. It is 0 when the start intent
     * had no MTU extra.
     */
    private int mMtu;
    /**
     * Bytes written to the credentials characteristic after the grant-level notification
     * descriptor has been written.
     */
    private String accessCredentials;

    /**
     * Last scan result passed with BLE_CONNECT. Queue reconnects, bonding, and the rebond after a
     * drop during service discovery all use its device.
     */
    private ScanResult peripheralToConnect;
    /**
     * Remote chat name and id from WRITE_WEBRTC_REMOTE_INFO. The name is written first, and the id
     * is taken from here in onCharacteristicWrite once the name write succeeds.
     */
    private String webRtcRemoteName;
    private String webRtcRemoteId;
    /**
     * Wi-Fi settings from PROVISION_WIFI, kept across the write chain of SSID, password, security
     * type and init provisioning. wifiSecurityType already holds the incremented value.
     */
    private String wifiSsid;
    private String wifiPassword;
    private byte wifiSecurityType;

    private Context mContext;
    /**
     * One receiver object, registered twice with two filters in onCreate. The single
     * unregisterReceiver in onDestroy removes both registrations.
     */
    private BroadcastReceiver mReceiver;
    /**
     * Reconnect attempts made by processQueue since the last reset. It is reset to 0 by each newly
     * queued command, by each successful connection, by the timeout handler, and when the limit of
     * 3 is reached.
     */
    private int reconnectCounter;

    private BluetoothDevice mPairingDevice;

//BLE Services
    private BluetoothGattService accessControlService;
    private BluetoothGattService wcloudService;
    private BluetoothGattService provisionService;
    private BluetoothGattService liveLookService;
    private BluetoothGattService timeService;
    private BluetoothGattService deviceInfoService;

//Characteristics for Access Control service
    private BluetoothGattCharacteristic credentialsChar;
    private BluetoothGattCharacteristic grantLevelChar;

//Characteristics for Provisioning service
    private BluetoothGattCharacteristic regCodeChar;
    private BluetoothGattCharacteristic wifiPasswordChar;
    private BluetoothGattCharacteristic securityTypeChar;
    private BluetoothGattCharacteristic linkStateErrorChar;
    private BluetoothGattCharacteristic linkStateChar;
    private BluetoothGattCharacteristic ssidChar;
    private BluetoothGattCharacteristic initProvChar;
    private BluetoothGattCharacteristic provVersionChar;

//Characteristics for Claiming service
    private BluetoothGattCharacteristic wcloudVersionChar;
    private BluetoothGattCharacteristic saidChar;
    private BluetoothGattCharacteristic ccuriChar;
    private BluetoothGattCharacteristic modelChar;
    private BluetoothGattCharacteristic snChar;

//Characteristics for Time service
    private BluetoothGattCharacteristic localTimeChar;
    private BluetoothGattCharacteristic timeChar;

//Characteristics for Live Look service
    private BluetoothGattCharacteristic liveLookVersionChar;
    private BluetoothGattCharacteristic rtspIdChar;
    private BluetoothGattCharacteristic rtspPasswordChar;
    private BluetoothGattCharacteristic rtspIpChar;
    private BluetoothGattCharacteristic webRtcIdChar;
    private BluetoothGattCharacteristic webRtcSecretChar;
    private BluetoothGattCharacteristic webRtcChatNameChar;
    private BluetoothGattCharacteristic webRtcDeviceIdChar;
    private BluetoothGattCharacteristic webRtcChatRoomChar;

//Characteristics for Device Info service
    private BluetoothGattCharacteristic firmwareRevChar;


    public GattClient() {


    }
    /**
     * Reads the MTU and user id from the start intent. Only the two recognised user ids set
     * credentials and go on to check Bluetooth. If the check passes, the service returns
     * START_REDELIVER_INTENT, so a restart after the process is killed delivers the same intent
     * again. Any other id, a missing id, or a failed check stops the service and returns
     * START_NOT_STICKY.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        this.mMtu = intent.getIntExtra(SERVICE_PARAM_MTU, 0);
        String userId = intent.getStringExtra(SERVICE_PARAM_USER);

        if (userId != null) {
            if (userId.equals("WHIRLPOOL_DEMO") || userId.equals("WHIRLPOOL_GIS")) {
//                params for: USER_ID: WHIRLPOOL_DEMO or WHIRLPOOL_GIS
                accessCredentials = "ACCESS_CREDENTIALS_PLACEHOLDER";
                // Besides checking, this call sets mBluetoothManager and mBluetoothAdapter, which
                // scanning uses later.
                boolean result = isServiceAvailable();
                if (!result)
                    stopSelf();
                else
                    return START_REDELIVER_INTENT;
            }
            else {
                // An unknown user id clears the credentials before stopping, so a later
                // credentials write would send an empty value.
                accessCredentials = "";
                stopSelf();
                return START_NOT_STICKY;
            }
        }
        else {
            stopSelf();
            return START_NOT_STICKY;
        }


        // Reached only when the availability check failed and stopSelf has already been called.
        return START_NOT_STICKY;
    }

    /**
     * Returns false when there is no adapter or it is off, after asking the user to turn Bluetooth
     * on. Also returns false when the device lacks BLE, and true otherwise.
     */
    private boolean isServiceAvailable()
    {
        mBluetoothManager = (BluetoothManager) this.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();

        if ((mBluetoothAdapter == null) || (!mBluetoothAdapter.isEnabled())) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // A service has no activity task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            enableBtIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(enableBtIntent);
            return false;
        }

        if (!this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
            return false;

        return true;
    }

    /**
     * Registers the command receiver, sets up the queue and state, and announces the client
     * version. Receivers registered without a handler run on the main thread, the same looper the
     * queue timer uses, so cmdQueue and mState change on a single thread along those paths.
     */
    @Override
    public void onCreate() {
        IntentFilter filter = new IntentFilter();
                filter.addAction(BLE_SCAN);
                filter.addAction(STOP_BLE_SCAN);
                filter.addAction(BLE_CONNECT);
                filter.addAction(BLE_DISCONNECT);
                filter.addAction(GET_SERVICE_VERSION);
                filter.addAction(GET_LINK_STATE);
                filter.addAction(GET_LINK_STATE_ERROR);
                filter.addAction(PROVISION_WIFI);
                filter.addAction(WRITE_TIME);
                filter.addAction(GET_WCLOUD_INFO);
                filter.addAction(GET_RTSP_INFO);
                filter.addAction(GET_WEBRTC_API_INFO);
                filter.addAction(WRITE_WEBRTC_REMOTE_INFO);
                filter.addAction(GET_CHATROOM);
                filter.addAction(GET_VERSION);
                filter.addAction(GET_CONNECTION_STATE);
                filter.addAction(GET_FIRMWARE_REV);
                // Priority only affects ordered broadcasts. It sets this receiver's place among
                // other receivers of the same action.
                filter.setPriority(999);
                // The Bluetooth app sends these, so they need an exported registration of their own.
                IntentFilter bluetoothFilter = new IntentFilter();
                bluetoothFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
                bluetoothFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                bluetoothFilter.setPriority(999);

                mReceiver = new MyReceiver();

                // On API 33 and later, each dynamic registration must state an export flag. The
                // app's commands and the system's Bluetooth broadcasts are therefore registered
                // separately with different flags. Older versions take no flag.
                if (Build.VERSION.SDK_INT >= 33) {
                    registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);  //dynamic broadcast receiver
                    registerReceiver(mReceiver, bluetoothFilter, Context.RECEIVER_EXPORTED);
                }
                else {
                    registerReceiver(mReceiver, filter);  //dynamic broadcast receiver
                    registerReceiver(mReceiver, bluetoothFilter);
                }


                // Initialising after registration is still in order: onCreate runs on the main
                // thread, so no broadcast can reach the receiver before it returns.
                cmdQueue = new LinkedList<>();
                queueIsRunning = false;
                mGatt = null;
                mState = ConnectionState.IDLE;
                reconnectCounter = 0;
                GattClient.this.mContext = this;

                // Announces the client version and build type as soon as the service is created.
                // This is the same broadcast GET_VERSION produces.
                Intent intent = new Intent();
                intent.setAction(GATT_CLIENT_VERSION);
                intent.putExtra(EXTRA_VERSION, "v00.01.64");
                intent.putExtra(EXTRA_TYPE, EXTRA_TYPE_RELEASE);
                GattClient.this.sendBroadcast(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Unregisters the receiver first so no new command arrives during teardown. It then stops any
     * scan and closes the link, and tells listeners the connection is gone with error 0.
     */
    @Override
    public void onDestroy () {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        stopScan();
        if (mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;

            Intent intent = new Intent();
            intent.setAction(BLE_CONNECT_STATE);
            intent.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
            intent.putExtra(EXTRA_ERROR, 0);
            GattClient.this.sendBroadcast(intent);
        }
    }

    /**
     * Starts the periodic queue drain unless one is already running. The first tick comes after
     * QUEUE_PROCESSING_DELAY. Each tick runs processQueue once and reschedules itself only while
     * commands remain. Example: with three queued reads that each finish within a tick, the ticks
     * at 100, 200 and 300 ms dispatch them and then the timer stops.
     */
    private void startProcessingQueue() {
        if (queueIsRunning)
            return;

        queueIsRunning = true;

        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                processQueue();

                // Checked after processQueue, which may have removed the last command or cleared
                // the whole queue.
                if (cmdQueue.isEmpty()) {
                    queueIsRunning = false;
                    return;
                }

                handler.postDelayed(this, QUEUE_PROCESSING_DELAY);
            }
        }, QUEUE_PROCESSING_DELAY);
    }

    /**
     * Performs at most one step per tick. When connected and idle, it takes the head command and
     * starts it. When disconnected with fewer than 3 attempts, it starts one reconnect or bond and
     * leaves the command queued. In other states, such as CONNECT_GATT or
     * READ_WRITE_CHARACTERISTIC, the command waits for the next tick, unless the attempt limit has
     * been reached.
     */
    private void processQueue()
    {
        if (cmdQueue.isEmpty()) {
            queueIsRunning = false;
            return;
        }

        if (mState == ConnectionState.IDLE_CONNECTED) {
            // The command is removed before its characteristic is checked. When that
            // characteristic is absent on this device, the command is consumed with no reply and
            // the state stays IDLE_CONNECTED.
            Intent intent = cmdQueue.poll();
            String cmd = intent.getAction();

            if (cmd.equals(GET_SERVICE_VERSION)) {
                // EXTRA_SERVICE picks which of three services' version characteristic to read.
                // They share one UUID, so onCharacteristicRead tells them apart by parent service.
                String service = intent.getStringExtra(EXTRA_SERVICE);
                if (service.equals(EXTRA_SERVICE_PROV)) {
                    if (provVersionChar != null) {
                        // The state is set before the read is issued. The completion callback then
                        // sets IDLE_CONNECTED afterwards and is never overwritten by this
                        // assignment.
                        mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                        mGatt.readCharacteristic(provVersionChar);
                    }
                }
                else if (service.equals(EXTRA_SERVICE_CLAIM)) {
                    if (wcloudVersionChar != null) {
                        mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                        mGatt.readCharacteristic(wcloudVersionChar);
                    }
                }
                else if (service.equals(EXTRA_SERVICE_LIVE_LOOK)) {
                    if (liveLookVersionChar != null) {
                        mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                        mGatt.readCharacteristic(liveLookVersionChar);
                    }
                }
            }
            else if (cmd.equals(GET_FIRMWARE_REV)) {
                if (firmwareRevChar != null) {
                    mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                    mGatt.readCharacteristic(firmwareRevChar);
                }
            }
            else if (cmd.equals(GET_LINK_STATE)) {
                if (linkStateChar != null) {
                    mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                    mGatt.readCharacteristic(linkStateChar);
                }
            }
            else if (cmd.equals(GET_LINK_STATE_ERROR)) {
                if (linkStateErrorChar != null) {
                    mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                    mGatt.readCharacteristic(linkStateErrorChar);
                }
            }
            else if (cmd.equals(PROVISION_WIFI)) {
                // Only the SSID is written here. The password, security type and init-provisioning
                // writes follow one at a time from onCharacteristicWrite, using the values stored
                // in these fields.
                wifiSsid = intent.getStringExtra(EXTRA_SSID);
                wifiPassword = intent.getStringExtra(EXTRA_PASSWORD);
                // A missing extra reads as 0 and so is written as 1 after the increment below.
                wifiSecurityType = intent.getByteExtra(EXTRA_SECURITY_TYPE, (byte) 0);
                wifiSecurityType++; // the caller's value is zero-based, the one written to the device is one-based
                if (ssidChar != null) {
                    // getBytes uses the platform default charset, as do the other string writes in
                    // this class.
                    ssidChar.setValue(wifiSsid.getBytes());
                    mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                    mGatt.writeCharacteristic(ssidChar);
                }
            }
            else if (cmd.equals(WRITE_TIME)) {
                // Writes the local time info first, and onCharacteristicWrite then writes the
                // current time. The value is built by the GattServChar helper from the current
                // clock.
                byte[] localTimeInfo = GattServChar.getLocalTimeInfo(System.currentTimeMillis());
                String s = "time field is " + Utilities.HexToString(localTimeInfo);

                if (localTimeChar != null) {
                    localTimeChar.setValue(localTimeInfo);
                    mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                    mGatt.writeCharacteristic(localTimeChar);
                }
            }
            else if (cmd.equals(GET_WCLOUD_INFO)) {
                // Starts a four-read chain of SAID, CCURI, model and serial number. Each read
                // result starts the next read in onCharacteristicRead.
                if (saidChar != null) {
                    mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                    mGatt.readCharacteristic(saidChar);
                }
            }
            else if (cmd.equals(GET_RTSP_INFO)) {
                // Starts the RTSP read chain of auth name, password and IP.
                if (rtspIdChar != null) {
                    mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                    mGatt.readCharacteristic(rtspIdChar);
                }
            }
            else if (cmd.equals(GET_WEBRTC_API_INFO)) {
                // Starts a two-read chain: API id, then API secret.
                if (webRtcIdChar != null) {
                    mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                    mGatt.readCharacteristic(webRtcIdChar);
                }
            }
            else if (cmd.equals(WRITE_WEBRTC_REMOTE_INFO)) {
                // The chat name is written now and the id after it succeeds. Both are kept in
                // fields because the second write happens in the callback.
                webRtcRemoteName = intent.getStringExtra(EXTRA_NAME);
                webRtcRemoteId = intent.getStringExtra(EXTRA_ID);
                if (webRtcChatNameChar != null) {
                    webRtcChatNameChar.setValue(webRtcRemoteName.getBytes());
                    mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                    mGatt.writeCharacteristic(webRtcChatNameChar);
                }
            }
            else if (cmd.equals(GET_CHATROOM)) {
                if (webRtcChatRoomChar != null) {
                    mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                    mGatt.readCharacteristic(webRtcChatRoomChar);
                }
            }


            return;   // unknown commands are dropped
        }

        // Disconnected with attempts left: count this attempt and start bonding or connecting.
        // Trace: a timeout drops the link, the timer finds IDLE with a counter of 0, connects and
        // sets the counter to 1. The following ticks see CONNECT_GATT and wait, and a successful
        // connection resets the counter to 0.
        if (mState == ConnectionState.IDLE && reconnectCounter < 3) {
            ++reconnectCounter;
            if (peripheralToConnect != null) {
                // 10 is BluetoothDevice.BOND_NONE. An unbonded device is bonded first, and because
                // the state is BONDING, the later BOND_BONDED broadcast connects it.
                if (peripheralToConnect.getDevice().getBondState() == 10) {
                    mState = ConnectionState.BONDING;
                    peripheralToConnect.getDevice().createBond();
                    return;
                } else {
                    GattClientCallback gattClientCb = new GattClientCallback();
                    // connectGatt returns at once and the outcome arrives later in
                    // onConnectionStateChange. CONNECT_GATT keeps the queue waiting until then.
                    mGatt = peripheralToConnect.getDevice().connectGatt(mContext, false, gattClientCb, BluetoothDevice.TRANSPORT_LE);
                    mState = ConnectionState.CONNECT_GATT;
                    return;
                }
            }

            //Clear the queue, if there are more items to be processed
            cmdQueue.clear();
            // No peripheral was ever chosen, so there is nothing to reconnect to. The timer stops
            // and listeners are told that reconnecting stopped.
            queueIsRunning = false;
            Intent intent = new Intent();
            intent.setAction(RECONNECTING_STOPPED);
            GattClient.this.sendBroadcast(intent);
            return;
        }

        // Runs whenever three attempts have been counted, whatever the current state. The queue is
        // emptied, the counter reset and RECONNECTING_STOPPED sent. Trace: the third attempt sets
        // the counter to 3 and the state to CONNECT_GATT, and the next tick lands here.
        if (reconnectCounter >= 3) {
            queueIsRunning = false;
            cmdQueue.clear();
            reconnectCounter = 0;
            Intent intent = new Intent();
            intent.setAction(RECONNECTING_STOPPED);
            GattClient.this.sendBroadcast(intent);
        }
    }


    /**
     * Handles every command and system broadcast on the main thread. Scan, connect, disconnect,
     * bond and pairing events and the version and state queries act at once. Every other
     * registered action is a GATT command and goes through cmdQueue.
     */
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if (action == null)
                return;

            if (action.equals(BLE_SCAN))
            {
                // A repeated BLE_SCAN while already scanning is ignored. Otherwise any open link
                // is torn down first, so a scan starts from a disconnected state.
                if (mState != ConnectionState.SCANNING) {
                    if (mGatt != null) {
                        mState = ConnectionState.IDLE;
                        mGatt.disconnect();
                        mGatt.close();
                        mGatt = null;

                        Intent reply = new Intent();
                        reply.setAction(BLE_CONNECT_STATE);
                        reply.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                        reply.putExtra(EXTRA_ERROR, 0);
                        GattClient.this.sendBroadcast(reply);
                    }

                    // The filter list is empty, so every advertiser is reported and
                    // BtleScanCallback filters by name and manufacturer data. Low-power mode
                    // trades latency for battery.
                    List<ScanFilter> filters = new ArrayList<>();
                    ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();
                    mScanCallback = new BtleScanCallback();
                    // The scanner is fetched on each scan and kept for stopScan, which needs the
                    // same scanner and the same callback object.
                    mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
                    mBluetoothLeScanner.startScan(filters, settings, mScanCallback);
                    mState = ConnectionState.SCANNING;
                }
            }
            else if (action.equals(STOP_BLE_SCAN)) {
                if (mState == ConnectionState.SCANNING) {
                    stopScan();
                }
            }
            else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED))
            {
                // Relays the new bond state as BOND_STATE_CHANGED for whichever device changed.
                // Values other than the three handled, such as the ERROR default, are not relayed.
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                Intent reply = new Intent();
                reply.setAction(BOND_STATE_CHANGED);
                switch (bondState) {
                    case BluetoothDevice.BOND_BONDING:
                        reply.putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDING);
                        GattClient.this.sendBroadcast(reply);
                        break;

                    case BluetoothDevice.BOND_BONDED:
                        reply.putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED);
                        GattClient.this.sendBroadcast(reply);
                        // Bonding was started by this service, so the pending connection goes
                        // ahead now that the device is bonded.
                        if (mState == ConnectionState.BONDING) {
                            GattClientCallback gattClientCb = new GattClientCallback();
                            if (mGatt != null) {
                                mState = ConnectionState.IDLE;
                                mGatt.disconnect();
                                mGatt.close();
                                mGatt = null;

                                Intent reply_ = new Intent();
                                reply_.setAction(BLE_CONNECT_STATE);
                                reply_.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                                reply_.putExtra(EXTRA_ERROR, 0);
                                GattClient.this.sendBroadcast(reply_);
                                // Waits one second after closing the old link before connectGatt
                                // below.
                                try {
                                    Thread.sleep(1000);
                                }
                                catch (InterruptedException e) { }
                            }
                            mState = ConnectionState.CONNECT_GATT;
                            mGatt = peripheralToConnect.getDevice().connectGatt(mContext, false, gattClientCb, BluetoothDevice.TRANSPORT_LE);
                        }
                        break;

                    // A failed or removed bond while in BONDING returns the state to IDLE. If
                    // commands are waiting, this lets the queue's reconnect branch try bonding
                    // again on its next tick.
                    case BluetoothDevice.BOND_NONE:
                        reply.putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                        GattClient.this.sendBroadcast(reply);
                        if (mState == ConnectionState.BONDING)
                            mState = ConnectionState.IDLE;
                        break;
                }
            }
            else if (action.equals(GET_VERSION)) {
                Intent reply = new Intent();
                reply.setAction(GATT_CLIENT_VERSION);
                reply.putExtra(EXTRA_VERSION, "v00.01.64");
                reply.putExtra(EXTRA_TYPE, EXTRA_TYPE_RELEASE);
                GattClient.this.sendBroadcast(reply);
            }
            else if (action.equals(BLE_CONNECT))
            {
                // Connecting ends any scan first.
                if (mState == ConnectionState.SCANNING)
                    stopScan();

                // The peripheral is remembered before anything else so later reconnects can use
                // it. The extras must hold a ScanResult under EXTRA_PERIPHERAL.
                peripheralToConnect = intent.getExtras().getParcelable(EXTRA_PERIPHERAL);
                GattClientCallback gattClientCb = new GattClientCallback();
                if (mGatt != null) {
                    mState = ConnectionState.IDLE;
                    mGatt.disconnect();
                    mGatt.close();
                    mGatt = null;

                    Intent reply = new Intent();
                    reply.setAction(BLE_CONNECT_STATE);
                    reply.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                    reply.putExtra(EXTRA_ERROR, 0);
                    GattClient.this.sendBroadcast(reply);
                    try {
                        Thread.sleep(1000);
                    }
                    catch (InterruptedException e) { }
                }

                // connectGatt with a transport argument exists from API 23. Below that, the client
                // reports SECURE_CONNECTION_UNSUPPORTED and does not connect.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (peripheralToConnect.getDevice().getBondState() == 10) {
                        mState = ConnectionState.BONDING;
                        peripheralToConnect.getDevice().createBond();
                    } else {
                        mGatt = peripheralToConnect.getDevice().connectGatt(mContext, false, gattClientCb, BluetoothDevice.TRANSPORT_LE);
                        mState = ConnectionState.CONNECT_GATT;
                    }
                }
                else {
                    Intent reply = new Intent();
                    reply.setAction(SECURE_CONNECTION_UNSUPPORTED);
                    GattClient.this.sendBroadcast(reply);
                }
            }
            else if (action.equals(BLE_DISCONNECT))
            {
                // Only a link past CONNECT_GATT is torn down here. In IDLE, SCANNING, BONDING or
                // CONNECT_GATT the command does nothing. If commands are still queued, the IDLE
                // state set here lets the queue timer reconnect on its next tick.
                if ((mGatt != null) && (mState == ConnectionState.DISCOVER_SERVICES || mState == ConnectionState.READ_WRITE_CHARACTERISTIC || mState == ConnectionState.IDLE_CONNECTED || mState == ConnectionState.MTU_EXCHANGE)) {
                    mState = ConnectionState.IDLE;
                    mGatt.disconnect();
                    mGatt.close();
                    mGatt = null;

                    Intent reply = new Intent();
                    reply.setAction(BLE_CONNECT_STATE);
                    reply.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                    reply.putExtra(EXTRA_ERROR, 0);
                    GattClient.this.sendBroadcast(reply);
                }
            }
            else if (action.equals(BluetoothDevice.ACTION_PAIRING_REQUEST)) {
                // Only PIN pairing gets a reply, UNSUPPORTED_PAIRING_REQUEST. Passkey confirmation
                // only reads the key, and other variants are left to the system. Any exception
                // while reading the extras is swallowed.
                try {
                    mPairingDevice = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    int variant = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, BluetoothDevice.ERROR);
                    switch (variant)
                    {
                        case BluetoothDevice.PAIRING_VARIANT_PASSKEY_CONFIRMATION:
                            int pairingKey = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_KEY, 0);
                            break;
                        case BluetoothDevice.PAIRING_VARIANT_PIN:
                            // pin pairing is not supported
                            Intent reply = new Intent();
                            reply.setAction(UNSUPPORTED_PAIRING_REQUEST);
                            GattClient.this.sendBroadcast(reply);
                            break;
                    }
                }
                catch (Exception e) {
                }
            }
            else if (action.equals(GET_CONNECTION_STATE)) {
                Intent reply = new Intent();
                reply.setAction(CONNECTION_STATE);
                // ConnectionState is an enum, so it goes in as a Serializable extra and receivers
                // read it back with getSerializableExtra.
                reply.putExtra(EXTRA_STATE, mState);
                GattClient.this.sendBroadcast(reply);
            }
            else
            {
                reconnectCounter = 0;   //reset so connect commands can be digested if there is an immediate command.
                // Anything else that reached this receiver is a registered GATT command. It is
                // appended to the queue and the timer started, which does nothing if the timer is
                // already running.
                cmdQueue.offer(intent);
                startProcessingQueue();
            }
        }
    }

    /**
     * Stops the scan only when one is running and Bluetooth is still on. stopScan needs the same
     * callback object that was passed to startScan. After that the callback is dropped and the
     * state returns to IDLE.
     */
    private void stopScan() {
        if ((mState != ConnectionState.SCANNING) || (mBluetoothAdapter == null) || (!mBluetoothAdapter.isEnabled()) || mBluetoothLeScanner == null)
            return;

        mBluetoothLeScanner.stopScan(mScanCallback);
        mScanCallback = null;
        mState = ConnectionState.IDLE;
    }

    /**
     * Removes the bond so the device can be bonded again from scratch. If the call fails, the
     * exception is ignored and the bond stays in place.
     */
    private void unpairDevice(BluetoothDevice device) {
        try {
            // removeBond is not public API, so it is called through reflection
            Method m = device.getClass()
                    .getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Drives one connection from link-up to a ready state: MTU request, service discovery,
     * grant-level descriptor, credentials write, and on full access the link-state and
     * link-state-error descriptors. Each step starts from the callback of the step before. A
     * failure closes the link and broadcasts BLE_CONNECT_STATE disconnected with the failing
     * status.
     */
    class GattClientCallback extends BluetoothGattCallback {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
        {
            super.onConnectionStateChange(gatt, status, newState);
            if (newState == BluetoothProfile.STATE_CONNECTED)
            {
                // A successful link ends the reconnect attempts, so a later drop gets a fresh
                // three tries.
                reconnectCounter = 0;
                Intent reply = new Intent();
                reply.setAction(BLE_CONNECT_STATE);
                reply.putExtra(EXTRA_VALUE, BLE_CONNECTED);
                reply.putExtra(EXTRA_ERROR, status);
                GattClient.this.sendBroadcast(reply);

                mState = ConnectionState.MTU_EXCHANGE;
                // The MTU exchange is the first GATT operation, and onMtuChanged continues the
                // chain. If the request cannot even be issued, the link is closed and reported
                // with GATT_FAILURE.
                boolean mtuResult = gatt.requestMtu(mMtu);
                if (!mtuResult) {
                    if (mGatt != null) {
                        mState = ConnectionState.IDLE;
                        mGatt.disconnect();
                        mGatt.close();
                        mGatt = null;

                        Intent reply_ = new Intent();
                        reply_.setAction(BLE_CONNECT_STATE);
                        reply_.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                        reply_.putExtra(EXTRA_ERROR, BluetoothGatt.GATT_FAILURE);
                        GattClient.this.sendBroadcast(reply_);
                    }
                }
            }
            else if (newState == BluetoothProfile.STATE_DISCONNECTED)
            {
                // The disconnect is reported first, with the callback's own status, before any
                // cleanup.
                Intent reply = new Intent();
                reply.setAction(BLE_CONNECT_STATE);
                reply.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                reply.putExtra(EXTRA_ERROR, status);
                GattClient.this.sendBroadcast(reply);

                // Cleanup depends on what was in progress when the link dropped. In BONDING or
                // SCANNING only the reference is cleared and the state is kept, so a pending bond
                // or scan continues.
                switch (mState) {
                    case IDLE:
                    case CONNECT_GATT:
                        gatt.close();
                        mGatt = null;
                        mState = ConnectionState.IDLE;
                    break;
                    case BONDING:
                    case SCANNING:
                        mGatt = null;
                    break;

                    // A drop during service discovery removes the bond, closes the link and bonds
                    // again. Because the state is IDLE rather than BONDING, the BOND_BONDED
                    // broadcast that follows does not connect by itself, but a queued command
                    // would trigger a reconnect.
                    case DISCOVER_SERVICES:
                        unpairDevice(gatt.getDevice());
                        gatt.close();
                        mGatt = null;
                        peripheralToConnect.getDevice().createBond();
                        mState = ConnectionState.IDLE;
                    break;
                    case IDLE_CONNECTED:
                        gatt.close();
                        mGatt = null;
                        mState = ConnectionState.IDLE;
                    break;
                    case MTU_EXCHANGE:
                        gatt.close();
                        mGatt = null;
                        mState = ConnectionState.IDLE;
                    break;
                    case READ_WRITE_CHARACTERISTIC:
                        gatt.close();
                        mGatt = null;
                        mState = ConnectionState.IDLE;
                    break;
                }

                // Only GATT_TIMEOUT retries automatically. The dummy command restarts the queue
                // timer, and its first tick finds IDLE with a zero counter and reconnects. Posting
                // to the main looper keeps cmdQueue and the timer on the receiver's thread. Any
                // other status ends with RECONNECTING_STOPPED.
                if (status == GATT_TIMEOUT) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            reconnectCounter = 0;   //reset so connect commands can be digested if there is an immediate command.
                            Intent dummy = new Intent();
                            dummy.setAction(DUMMY_ACTION);
                            cmdQueue.offer(dummy);
                            startProcessingQueue();
                        }
                    });
                }
                else {
                    Intent intent = new Intent();
                    intent.setAction(RECONNECTING_STOPPED);
                    GattClient.this.sendBroadcast(intent);
                }
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // On success, the agreed MTU is broadcast and discovery starts. The mtu argument is
            // what the link negotiated, which can differ from mMtu.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Intent reply = new Intent();
                reply.setAction(MTU_UPDATED);
                reply.putExtra(EXTRA_VALUE, mtu);
                GattClient.this.sendBroadcast(reply);

                mState = ConnectionState.DISCOVER_SERVICES;
                boolean result = gatt.discoverServices();
                if (!result) {
                    // The IDLE_CONNECTED value stands only when mGatt is already null. Otherwise
                    // the link is closed, IDLE is set and GATT_FAILURE is reported.
                    mState = ConnectionState.IDLE_CONNECTED;
                    if (mGatt != null) {
                        mState = ConnectionState.IDLE;
                        mGatt.disconnect();
                        mGatt.close();
                        mGatt = null;

                        Intent reply_ = new Intent();
                        reply_.setAction(BLE_CONNECT_STATE);
                        reply_.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                        reply_.putExtra(EXTRA_ERROR, BluetoothGatt.GATT_FAILURE);
                        GattClient.this.sendBroadcast(reply_);
                    }
                }
            }
            else {
                // Same handling as a failed discovery start above, but with the MTU callback's own
                // status reported.
                mState = ConnectionState.IDLE_CONNECTED;
                if (mGatt != null) {
                    mState = ConnectionState.IDLE;
                    mGatt.disconnect();
                    mGatt.close();
                    mGatt = null;

                    Intent reply_ = new Intent();
                    reply_.setAction(BLE_CONNECT_STATE);
                    reply_.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                    reply_.putExtra(EXTRA_ERROR, status);
                    GattClient.this.sendBroadcast(reply_);
                }
            }
        }

        /**
         * Caches every known service and characteristic, sends one GATT_DISCOVERED with a flag per
         * service, then starts the access-control handshake. A device that lacks the grant-level
         * characteristic is disconnected with GATT_FAILURE right after the broadcast.
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                mState = ConnectionState.IDLE_CONNECTED;
                if (mGatt != null) {
                    mState = ConnectionState.IDLE;
                    mGatt.disconnect();
                    mGatt.close();
                    mGatt = null;

                    Intent reply_ = new Intent();
                    reply_.setAction(BLE_CONNECT_STATE);
                    reply_.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                    reply_.putExtra(EXTRA_ERROR, status);
                    GattClient.this.sendBroadcast(reply_);
                }
                return;
            }


            //find services and characteristic and store it locally
            Intent reply = new Intent();
            reply.setAction(GATT_DISCOVERED);

            accessControlService = gatt.getService(GattServChar.SERVICE_ACCESS_CONTROL_UUID);
            if (accessControlService != null) {
                credentialsChar = accessControlService.getCharacteristic(GattServChar.CHAR_CREDENTIALS_UUID);
                grantLevelChar = accessControlService.getCharacteristic(GattServChar.CHAR_GRANT_LEVEL_UUID);
                // A service counts as present only if every characteristic used from it was found.
                // A partly found service keeps the references it did find, but its flag is false.
                if (credentialsChar == null || grantLevelChar == null) {
                    reply.putExtra(EXTRA_ACCESS_CONTROL, false);
                }
                else {
                    // setCharacteristicNotification only enables local delivery. The device starts
                    // notifying once the CCCD descriptor is written, which for grant level happens
                    // at the end of this method.
                    credentialsChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);    //0x02, write with response
                    gatt.setCharacteristicNotification(grantLevelChar, true);
                    reply.putExtra(EXTRA_ACCESS_CONTROL, true);
                }
            }
            else {
                // Nulling on a missing service drops references left over from a previously
                // connected device.
                credentialsChar = grantLevelChar = null;
                reply.putExtra(EXTRA_ACCESS_CONTROL, false);
            }


            provisionService = gatt.getService(GattServChar.SERVICE_PROVISIONING_UUID);
            if (provisionService != null) {
                provVersionChar = provisionService.getCharacteristic(GattServChar.CHAR_SERVICE_VERSION_UUID);
                linkStateChar = provisionService.getCharacteristic(GattServChar.CHAR_LINK_STATE_UUID);
                linkStateErrorChar = provisionService.getCharacteristic(GattServChar.CHAR_LINK_STATE_ERROR_UUID);
                ssidChar = provisionService.getCharacteristic(GattServChar.CHAR_SSID_UUID);
                wifiPasswordChar = provisionService.getCharacteristic(GattServChar.CHAR_PASSWORD_UUID);
                securityTypeChar = provisionService.getCharacteristic(GattServChar.CHAR_SECURITY_TYPE_UUID);
                initProvChar = provisionService.getCharacteristic(GattServChar.CHAR_INIT_PROVISIONING_UUID);
                regCodeChar = provisionService.getCharacteristic(GattServChar.CHAR_REGULATORY_CODE_UUID);

                if (provVersionChar == null || linkStateChar == null || linkStateErrorChar == null || ssidChar == null || wifiPasswordChar == null || securityTypeChar == null || initProvChar == null || regCodeChar == null) {
                    reply.putExtra(EXTRA_PROVISION, false);
                }
                else {
                    ssidChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);    //0x02, write with response
                    wifiPasswordChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);    //0x02, write with response
                    securityTypeChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);    //0x02, write with response
                    initProvChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);    //0x02, write with response
                    regCodeChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);    //0x02, write with response

                    // These calls enable local delivery only. The link-state and link-state-error
                    // descriptors are written after full access is granted. No descriptor write
                    // for init provisioning happens in this class.
                    gatt.setCharacteristicNotification(linkStateChar, true);
                    gatt.setCharacteristicNotification(linkStateErrorChar, true);
                    gatt.setCharacteristicNotification(initProvChar, true);
                    reply.putExtra(EXTRA_PROVISION, true);
                }
            }
            else {
                regCodeChar = wifiPasswordChar = securityTypeChar = linkStateErrorChar = linkStateChar = ssidChar = initProvChar = provVersionChar = null;
                reply.putExtra(EXTRA_PROVISION, false);
            }


            // Both time characteristics are written with response. Neither gets local
            // notifications here, although onCharacteristicChanged handles both.
            timeService = gatt.getService(GattServChar.SERVICE_TIME_UUID);
            if (timeService != null) {
                timeChar = timeService.getCharacteristic(GattServChar.CHAR_CURRENT_TIME_UUID);
                localTimeChar = timeService.getCharacteristic(GattServChar.CHAR_LOCAL_TIME_INFO_UUID);
                if (timeChar == null || localTimeChar == null) {
                    reply.putExtra(EXTRA_TIME, false);
                }
                else {
                    timeChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);    //0x02, write with response
                    localTimeChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);    //0x02, write with response
                    reply.putExtra(EXTRA_TIME, true);
                }
            }
            else {
                localTimeChar = timeChar = null;
                reply.putExtra(EXTRA_TIME, false);
            }


            wcloudService = gatt.getService(GattServChar.SERVICE_CLAIMING_UUID);
            if (wcloudService != null) {
                wcloudVersionChar = wcloudService.getCharacteristic(GattServChar.CHAR_SERVICE_VERSION_UUID);
                saidChar = wcloudService.getCharacteristic(GattServChar.CHAR_SAID_UUID);
                ccuriChar = wcloudService.getCharacteristic(GattServChar.CHAR_CCURI_UUID);
                modelChar = wcloudService.getCharacteristic(GattServChar.CHAR_MODEL_NUMBER_UUID);
                snChar = wcloudService.getCharacteristic(GattServChar.CHAR_SN_UUID);

                // No write type or notification is set here, because the claiming characteristics
                // are only read, in the chain that starts with SAID.
                if (wcloudVersionChar == null || saidChar == null || ccuriChar == null || modelChar == null || snChar == null) {
                    reply.putExtra(EXTRA_WCLOUD, false);
                }
                else {
                    reply.putExtra(EXTRA_WCLOUD, true);
                }
            }
            else {
                wcloudVersionChar = saidChar = ccuriChar = modelChar = snChar = null;
                reply.putExtra(EXTRA_WCLOUD, false);
            }


            liveLookService = gatt.getService(GattServChar.SERVICE_LIVE_LOOK_VISION_UUID);
            if (liveLookService != null) {
                liveLookVersionChar = liveLookService.getCharacteristic(GattServChar.CHAR_SERVICE_VERSION_UUID);
                rtspIdChar = liveLookService.getCharacteristic(GattServChar.CHAR_RTSP_AUTH_NAME_UUID);
                rtspPasswordChar = liveLookService.getCharacteristic(GattServChar.CHAR_RTSP_PASSWORD_UUID);
                rtspIpChar = liveLookService.getCharacteristic(GattServChar.CHAR_RTSP_IP_UUID);
                webRtcIdChar = liveLookService.getCharacteristic(GattServChar.CHAR_WEBRTC_API_ID_UUID);
                webRtcSecretChar = liveLookService.getCharacteristic(GattServChar.CHAR_WEBRTC_API_SECRET_UUID);
                webRtcChatNameChar = liveLookService.getCharacteristic(GattServChar.CHAR_WEBRTC_REMOTE_CHAT_NAME_UUID);
                webRtcDeviceIdChar = liveLookService.getCharacteristic(GattServChar.CHAR_WEBRTC_REMOTE_APP_DEVICE_ID_UUID);
                webRtcChatRoomChar = liveLookService.getCharacteristic(GattServChar.CHAR_WEBRTC_CHAT_ROOM_UUID);

                if (liveLookVersionChar == null || rtspIdChar == null || rtspPasswordChar == null || rtspIpChar == null || webRtcIdChar == null || webRtcSecretChar == null || webRtcChatNameChar == null || webRtcDeviceIdChar == null || webRtcChatRoomChar == null) {
                    reply.putExtra(EXTRA_LIVE_LOOK, false);
                }
                else {
                    webRtcChatNameChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);    //0x02, write with response
                    webRtcDeviceIdChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);    //0x02, write with response

                    // Notifications for the chat room and the three RTSP values are handled in
                    // onCharacteristicChanged. Their descriptors are not written in this class.
                    gatt.setCharacteristicNotification(webRtcChatRoomChar, true);
                    gatt.setCharacteristicNotification(rtspIdChar, true);
                    gatt.setCharacteristicNotification(rtspPasswordChar, true);
                    gatt.setCharacteristicNotification(rtspIpChar, true);
                    reply.putExtra(EXTRA_LIVE_LOOK, true);
                }
            }
            else {
                liveLookVersionChar = rtspIdChar = rtspPasswordChar = rtspIpChar = webRtcIdChar = webRtcSecretChar = webRtcChatNameChar = webRtcDeviceIdChar = webRtcChatRoomChar = null;
                reply.putExtra(EXTRA_LIVE_LOOK, false);
            }

            // The device info service yields only the firmware revision, which GET_FIRMWARE_REV
            // reads.
            deviceInfoService = gatt.getService(GattServChar.SERVICE_DEVICE_INFO_UUID);
            if (deviceInfoService != null) {
                firmwareRevChar = deviceInfoService.getCharacteristic(GattServChar.CHAR_FIRMWARE_REV_UUID);
                if (firmwareRevChar == null) {
                    reply.putExtra(EXTRA_DEVICE_INFO, false);
                }
                else {
                    reply.putExtra(EXTRA_DEVICE_INFO, true);
                }
            }
            else {
                firmwareRevChar = null;
                reply.putExtra(EXTRA_DEVICE_INFO, false);
            }

            // Sent before the handshake starts, so listeners learn what the device offers even if
            // the handshake then fails.
            GattClient.this.sendBroadcast(reply);

            if (grantLevelChar != null) {
               // Writing ENABLE_NOTIFICATION_VALUE to the grant-level CCCD is the first descriptor
               // write. onDescriptorWrite continues from it by writing the credentials.
               BluetoothGattDescriptor desc = grantLevelChar.getDescriptor(GattServChar.DESC_CCCD_UUID);
                mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                desc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                if (!gatt.writeDescriptor(desc))
                {
                    if (mGatt != null) {
                        mState = ConnectionState.IDLE;
                        mGatt.disconnect();
                        mGatt.close();
                        mGatt = null;

                        Intent reply_ = new Intent();
                        reply_.setAction(BLE_CONNECT_STATE);
                        reply_.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                        reply_.putExtra(EXTRA_ERROR, BluetoothGatt.GATT_FAILURE);
                        GattClient.this.sendBroadcast(reply_);
                    }
                }
            }
            else {
                if (mGatt != null) {
                    mState = ConnectionState.IDLE;
                    mGatt.disconnect();
                    mGatt.close();
                    mGatt = null;

                    Intent reply_ = new Intent();
                    reply_.setAction(BLE_CONNECT_STATE);
                    reply_.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                    reply_.putExtra(EXTRA_ERROR, BluetoothGatt.GATT_FAILURE);
                    GattClient.this.sendBroadcast(reply_);
                }
            }
        }

        /**
         * Turns notifications into broadcasts, keyed by characteristic UUID. Each branch reads
         * data[0], or data[0] and data[1] for link-state error, so the device must send at least
         * that many bytes. Most branches set IDLE_CONNECTED whether or not another read or write
         * is still outstanding.
         */
        @Override
        // Characteristic notification
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

            byte[] data = characteristic.getValue();
            String s;

            if (characteristic.getUuid().equals(GattServChar.CHAR_LINK_STATE_UUID))
            {
                s = String.format("%x", data[0]);
            s = "Link state updated to " + s;
                Intent reply = new Intent();
                reply.setAction(LINK_STATE);
                // EXTRA_STATE here is the raw link-state byte, while the same key in
                // CONNECTION_STATE carries the enum.
                reply.putExtra(EXTRA_STATE, data[0]);
                GattClient.this.sendBroadcast(reply);
                mState = ConnectionState.IDLE_CONNECTED;
            }
            else if (characteristic.getUuid().equals(GattServChar.CHAR_CURRENT_TIME_UUID))
            {
                s = Utilities.HexToString(data);
                Intent reply = new Intent();
                reply.setAction(SERVER_TIME);
                reply.putExtra(EXTRA_TIME, data);
                GattClient.this.sendBroadcast(reply);
                mState = ConnectionState.IDLE_CONNECTED;
            }
            else if (characteristic.getUuid().equals(GattServChar.CHAR_LOCAL_TIME_INFO_UUID))
            {
                s = Utilities.HexToString(data);
                Intent reply = new Intent();
                reply.setAction(SERVER_TIME_INFO);
                reply.putExtra(EXTRA_INFO, data);
                GattClient.this.sendBroadcast(reply);
                mState = ConnectionState.IDLE_CONNECTED;
            }
            else if (characteristic.getUuid().equals(GattServChar.CHAR_LINK_STATE_ERROR_UUID))
            {
                String formatted = String.format("%x %x",data[0], data[1]);
            formatted = "Link state error updated to " + formatted;
                Intent reply = new Intent();
                reply.setAction(LINK_STATE_ERROR);
                // The whole value goes out as a byte array, and the formatted text above uses only
                // its first two bytes.
                reply.putExtra(EXTRA_ERROR, data);
                GattClient.this.sendBroadcast(reply);
                mState = ConnectionState.IDLE_CONNECTED;
            }
            else if (characteristic.getUuid().equals(GattServChar.CHAR_GRANT_LEVEL_UUID)) {
                String level;
                // A notified grant level drives the rest of the setup. Full access (1) goes on to
                // enable link-state notifications. 2, 0 and any other value leave the connection
                // idle and only report a level string. Example: a byte of 3 falls to default and
                // yields ACCESS DENIED.
                switch (data[0]) {
                    case GRANT_LEVEL_FULL:
                        level = EXTRA_LEVEL_FULL_ACCESS;
                        // full access: enable link state notifications
                        BluetoothGattDescriptor descriptor = linkStateChar != null ? linkStateChar.getDescriptor(GattServChar.DESC_CCCD_UUID) : null;
                        // The queue stays held in READ_WRITE_CHARACTERISTIC until
                        // onDescriptorWrite for link state moves on to the link-state-error
                        // descriptor.
                        if (descriptor != null) {
                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                            gatt.writeDescriptor(descriptor);
                        }
                    break;
                    case GRANT_LEVEL_PARTIAL:
                        level = EXTRA_LEVEL_PARTIAL_ACCESS;
                        mState = ConnectionState.IDLE_CONNECTED;
                    break;
                    case GRANT_LEVEL_NO_CRED:
                        level = EXTRA_LEVEL_NO_CREDENTIAL;
                        mState = ConnectionState.IDLE_CONNECTED;
                    break;
                    default:
                        level = EXTRA_LEVEL_ACCESS_DENIED;
                        mState = ConnectionState.IDLE_CONNECTED;
                    break;
                }
                Intent reply = new Intent();
                reply.setAction(GRANT_LEVEL);
                reply.putExtra(EXTRA_LEVEL, level);
                GattClient.this.sendBroadcast(reply);
            }
            else if (characteristic.getUuid().equals(GattServChar.CHAR_WEBRTC_CHAT_ROOM_UUID)) {
                String info = new String(data);
                Intent reply = new Intent();
                reply.setAction(WEBRTC_CHATROOM);
                reply.putExtra(EXTRA_VALUE, info);
                GattClient.this.sendBroadcast(reply);
                mState = ConnectionState.IDLE_CONNECTED;
            }
            else if (characteristic.getUuid().equals(GattServChar.CHAR_INIT_PROVISIONING_UUID)) {
                byte status = data[0];
                Intent reply = new Intent();
                reply.setAction(INIT_PROV_STATE);
                // Only 0 and 1 are reported. Any other byte sends nothing but still frees the
                // queue.
                if (status == 0) {
                    reply.putExtra(EXTRA_STATE, false);
                    GattClient.this.sendBroadcast(reply);
                }
                else if (status == 1) {
                    reply.putExtra(EXTRA_STATE, true);
                    GattClient.this.sendBroadcast(reply);
                }
                mState = ConnectionState.IDLE_CONNECTED;
            }
            else if (characteristic.getUuid().equals(GattServChar.CHAR_RTSP_AUTH_NAME_UUID)) {
                String authName = new String(data);
                Intent reply = new Intent();
                reply.setAction(RTSP_AUTH_NAME);
                reply.putExtra(EXTRA_VALUE, authName);
                GattClient.this.sendBroadcast(reply);
                mState = ConnectionState.IDLE_CONNECTED;
            }
            else if (characteristic.getUuid().equals(GattServChar.CHAR_RTSP_PASSWORD_UUID)) {
                String rtspPassword = new String(data);
                Intent reply = new Intent();
                reply.setAction(RTSP_PASSWORD);
                // setPackage limits delivery of the password broadcast to receivers in this app's
                // package. Auth name and IP are broadcast without that limit.
                reply.setPackage(getPackageName());
                reply.putExtra(EXTRA_VALUE, rtspPassword);
                GattClient.this.sendBroadcast(reply);
                mState = ConnectionState.IDLE_CONNECTED;
            }
            else if (characteristic.getUuid().equals(GattServChar.CHAR_RTSP_IP_UUID)) {
                String rtspIp = new String(data);
                Intent reply = new Intent();
                reply.setAction(RTSP_IP);
                reply.putExtra(EXTRA_VALUE, rtspIp);
                GattClient.this.sendBroadcast(reply);
                mState = ConnectionState.IDLE_CONNECTED;
            }
        }

        /**
         * On success, decodes the value by UUID. It then either broadcasts it and returns to
         * IDLE_CONNECTED, or broadcasts it and starts the next read of a chain while keeping
         * READ_WRITE_CHARACTERISTIC. A failure status closes the link. The three named statuses
         * and the catch-all differ only in the error code reported.
         */
        @Override
        // Characteristic read
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
        {
            super.onCharacteristicRead(gatt, characteristic, status);

            Intent reply;
            String s;
            if (status == BluetoothGatt.GATT_SUCCESS)
            {
                byte[] data = characteristic.getValue();
                s = "read success, UUID: " + characteristic.getUuid() + " is " + Utilities.HexToString(data);

                if (characteristic.getUuid().equals(GattServChar.CHAR_LINK_STATE_UUID))
                {
                    s = String.format("%x", data[0]);
                s = "Link state is " + s;
                    reply = new Intent();
                    reply.setAction(LINK_STATE);
                    reply.putExtra(EXTRA_STATE, data[0]);
                    GattClient.this.sendBroadcast(reply);
                    mState = ConnectionState.IDLE_CONNECTED;
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_SSID_UUID))
                {
                    // Text values are decoded with new String in the platform default charset,
                    // here and for the other text characteristics.
                    String ssid = new String(data);
                    reply = new Intent();
                    reply.setAction(SSID);
                    reply.putExtra(EXTRA_SSID, ssid);
                    GattClient.this.sendBroadcast(reply);
                    mState = ConnectionState.IDLE_CONNECTED;
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_FIRMWARE_REV_UUID))
                {
                    String firmwareRev = new String(data);
                    reply = new Intent();
                    reply.setAction(FIRMWARE_REV);
                    reply.putExtra(EXTRA_FIRMWARE_REV, firmwareRev);
                    GattClient.this.sendBroadcast(reply);
                    mState = ConnectionState.IDLE_CONNECTED;
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_INIT_PROVISIONING_UUID)) {
                    byte status_ = data[0];
                    reply = new Intent();
                    reply.setAction(INIT_PROV_STATE);
                    if (status_ == 0) {
                        reply.putExtra(EXTRA_STATE, false);
                        GattClient.this.sendBroadcast(reply);
                    }
                    else if (status_ == 1) {
                        reply.putExtra(EXTRA_STATE, true);
                        GattClient.this.sendBroadcast(reply);
                    }

                    mState = ConnectionState.IDLE_CONNECTED;
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_REGULATORY_CODE_UUID)) {
                    s = String.format("%x", data[0]);
                s = "Regulatory code is " + s;
                    reply = new Intent();
                    reply.setAction(REGION_CODE);
                    // EXTRA_CODE holds only the first byte of the regulatory code.
                    reply.putExtra(EXTRA_CODE, data[0]);
                    GattClient.this.sendBroadcast(reply);
                    mState = ConnectionState.IDLE_CONNECTED;
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_GRANT_LEVEL_UUID)) {
                    // Same mapping as in the notification path. A read never starts the link-state
                    // setup that full access triggers there.
                    String level;
                    switch (data[0]) {
                        case GRANT_LEVEL_FULL:
                            level = EXTRA_LEVEL_FULL_ACCESS;
                            break;
                        case GRANT_LEVEL_PARTIAL:
                            level = EXTRA_LEVEL_PARTIAL_ACCESS;
                            break;
                        case GRANT_LEVEL_NO_CRED:
                            level = EXTRA_LEVEL_NO_CREDENTIAL;
                            break;
                        default:
                            level = EXTRA_LEVEL_ACCESS_DENIED;
                            break;
                    }
                    Intent intent = new Intent();
                    intent.setAction(GRANT_LEVEL);
                    intent.putExtra(EXTRA_LEVEL, level);
                    GattClient.this.sendBroadcast(intent);
                    mState = ConnectionState.IDLE_CONNECTED;
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_LINK_STATE_ERROR_UUID))
                {
                    String formatted = Utilities.HexToString(data);
                    reply = new Intent();
                    reply.setAction(LINK_STATE_ERROR);
                    reply.putExtra(EXTRA_ERROR, data);
                    GattClient.this.sendBroadcast(reply);
                    mState = ConnectionState.IDLE_CONNECTED;
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_SERVICE_VERSION_UUID)) {
                    // Three services share the version UUID, so the parent service decides which
                    // name is reported.
                    String service;
                    if (characteristic.getService().getUuid().equals(GattServChar.SERVICE_PROVISIONING_UUID))
                        service = EXTRA_SERVICE_PROV;
                    else if (characteristic.getService().getUuid().equals(GattServChar.SERVICE_CLAIMING_UUID))
                        service = EXTRA_SERVICE_CLAIM;
                    else if (characteristic.getService().getUuid().equals(GattServChar.SERVICE_LIVE_LOOK_VISION_UUID))
                        service = EXTRA_SERVICE_LIVE_LOOK;
                    else
                        service = EXTRA_SERVICE_UNKNOWN;

                    String version = new String(data);
                    Intent intent = new Intent();
                    intent.setAction(SERVICE_VERSION);
                    intent.putExtra(EXTRA_SERVICE, service);
                    intent.putExtra(EXTRA_VERSION, version);
                    GattClient.this.sendBroadcast(intent);
                    mState = ConnectionState.IDLE_CONNECTED;
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_SAID_UUID)) {
                    String said = new String(data);
                    Intent intent = new Intent();
                    intent.setAction(SAID);
                    intent.putExtra(EXTRA_VALUE, said);
                    GattClient.this.sendBroadcast(intent);
                    // In the chain SAID, CCURI, model, serial number, each result starts the next
                    // read and only the serial number returns to IDLE_CONNECTED. One
                    // GET_WCLOUD_INFO therefore produces four broadcasts.
                    if (ccuriChar != null) {
                        mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                        mGatt.readCharacteristic(ccuriChar);
                    }
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_CCURI_UUID)) {
                    String ccuri = new String(data);
                    Intent intent = new Intent();
                    intent.setAction(CCURI);
                    intent.putExtra(EXTRA_VALUE, ccuri);
                    GattClient.this.sendBroadcast(intent);
                    if (modelChar != null) {
                        mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                        mGatt.readCharacteristic(modelChar);
                    }
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_MODEL_NUMBER_UUID)) {
                    String model = new String(data);
                    Intent intent = new Intent();
                    intent.setAction(MODEL);
                    intent.putExtra(EXTRA_VALUE, model);
                    GattClient.this.sendBroadcast(intent);
                    if (snChar != null) {
                        mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                        mGatt.readCharacteristic(snChar);
                    }
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_SN_UUID)) {
                    String sn = new String(data);
                    Intent intent = new Intent();
                    intent.setAction(SERIAL_NUMBER);
                    intent.putExtra(EXTRA_VALUE, sn);
                    GattClient.this.sendBroadcast(intent);
                    mState = ConnectionState.IDLE_CONNECTED;
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_WEBRTC_CHAT_ROOM_UUID)) {
                    String chatRoom = new String(data);
                    Intent intent = new Intent();
                    intent.setAction(WEBRTC_CHATROOM);
                    intent.putExtra(EXTRA_VALUE, chatRoom);
                    GattClient.this.sendBroadcast(intent);
                    mState = ConnectionState.IDLE_CONNECTED;
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_RTSP_AUTH_NAME_UUID)) {
                    String rtspAuthName = new String(data);
                    Intent intent = new Intent();
                    intent.setAction(RTSP_AUTH_NAME);
                    intent.putExtra(EXTRA_VALUE, rtspAuthName);
                    GattClient.this.sendBroadcast(intent);
                    // RTSP chain: auth name, then password, then IP. One GET_RTSP_INFO therefore
                    // produces three broadcasts.
                    if (rtspPasswordChar != null) {
                        mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                        mGatt.readCharacteristic(rtspPasswordChar);
                    }
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_RTSP_PASSWORD_UUID)) {
                    String rtspPassword  = new String(data);
                    Intent intent = new Intent();
                    intent.setAction(RTSP_PASSWORD);
                    intent.setPackage(getPackageName());
                    intent.putExtra(EXTRA_VALUE, rtspPassword );
                    GattClient.this.sendBroadcast(intent);
                    if (rtspIpChar != null) {
                        mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                        mGatt.readCharacteristic(rtspIpChar);
                    }
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_RTSP_IP_UUID)) {
                    String rtspIp = new String(data);
                    Intent intent = new Intent();
                    intent.setAction(RTSP_IP);
                    intent.putExtra(EXTRA_VALUE, rtspIp);
                    GattClient.this.sendBroadcast(intent);
                    mState = ConnectionState.IDLE_CONNECTED;
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_WEBRTC_API_ID_UUID)) {
                    String webrtcId = new String(data);
                    Intent intent = new Intent();
                    intent.setAction(WEBRTC_API_ID);
                    intent.putExtra(EXTRA_VALUE, webrtcId);
                    GattClient.this.sendBroadcast(intent);
                    // WebRTC chain: API id, then API secret. The secret is broadcast restricted to
                    // this package, like the RTSP password.
                    if (webRtcSecretChar != null) {
                        mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                        mGatt.readCharacteristic(webRtcSecretChar);
                    }
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_WEBRTC_API_SECRET_UUID)) {
                    String webrtcSecret = new String(data);
                    Intent intent = new Intent();
                    intent.setAction(WEBRTC_API_SECRET);
                    intent.setPackage(getPackageName());
                    intent.putExtra(EXTRA_VALUE, webrtcSecret);
                    GattClient.this.sendBroadcast(intent);
                    mState = ConnectionState.IDLE_CONNECTED;
                }
                else {
                    //invalid characteristic. ignore.
                    mState = ConnectionState.IDLE_CONNECTED;
                }
            }
            else if (status == BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION)
            {
                // Insufficient authentication ends the connection like the other failures, with
                // that status as EXTRA_ERROR.
                int bondState = gatt.getDevice().getBondState();
                if (mGatt != null) {
                    mState = ConnectionState.IDLE;
                    mGatt.disconnect();
                    mGatt.close();
                    mGatt = null;

                    reply = new Intent();
                    reply.setAction(BLE_CONNECT_STATE);
                    reply.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                    reply.putExtra(EXTRA_ERROR, BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION);
                    GattClient.this.sendBroadcast(reply);
                }
            }
            else if (status == GATT_AUTH_FAIL) {
                if (mGatt != null) {
                    mState = ConnectionState.IDLE;
                    mGatt.disconnect();
                    mGatt.close();
                    mGatt = null;

                    reply = new Intent();
                    reply.setAction(BLE_CONNECT_STATE);
                    reply.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                    reply.putExtra(EXTRA_ERROR, GATT_AUTH_FAIL);
                    GattClient.this.sendBroadcast(reply);
                }
            }
            else if (status == GATT_ERROR) {
                if (mGatt != null) {
                    mState = ConnectionState.IDLE;
                    mGatt.disconnect();
                    mGatt.close();
                    mGatt = null;

                    reply = new Intent();
                    reply.setAction(BLE_CONNECT_STATE);
                    reply.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                    reply.putExtra(EXTRA_ERROR, GATT_ERROR);
                    GattClient.this.sendBroadcast(reply);
                }
            }
            else {
                if (mGatt != null) {
                    mState = ConnectionState.IDLE;
                    mGatt.disconnect();
                    mGatt.close();
                    mGatt = null;

                    reply = new Intent();
                    reply.setAction(BLE_CONNECT_STATE);
                    reply.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                    reply.putExtra(EXTRA_ERROR, status);
                    GattClient.this.sendBroadcast(reply);
                }
            }
        }

        /**
         * On success, broadcasts a confirmation naming the field and, for chained writes, starts
         * the next write. If that next write cannot be issued, the state returns to IDLE_CONNECTED
         * so the queue is not held. Failure statuses close the link in the same way as
         * onCharacteristicRead.
         */
        @Override
        // Characteristic write
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
        {
            super.onCharacteristicWrite(gatt, characteristic, status);

            Intent reply;

            if (status == BluetoothGatt.GATT_SUCCESS)
            {
                if (characteristic.getUuid().equals(GattServChar.CHAR_CURRENT_TIME_UUID))
                {
                    reply = new Intent();
                    reply.setAction(WRITE_TIME_CONFIRMATION);
                    reply.putExtra(EXTRA_FIELD, EXTRA_FIELD_TIME);
                    GattClient.this.sendBroadcast(reply);
                    mState = ConnectionState.IDLE_CONNECTED;
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_LOCAL_TIME_INFO_UUID))
                {
                    reply = new Intent();
                    reply.setAction(WRITE_TIME_CONFIRMATION);
                    reply.putExtra(EXTRA_FIELD, EXTRA_FIELD_TIME_INFO);
                    GattClient.this.sendBroadcast(reply);

                    // The current time is written second, and it is read from the clock when the
                    // local time info is confirmed, not when the command was queued.
                    long currentTimeMillis = System.currentTimeMillis();
                    if (timeChar != null) {
                        timeChar.setValue(GattServChar.getExactTime(currentTimeMillis, (byte) 1));
                        mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                        boolean ret = mGatt.writeCharacteristic(timeChar);
                        if (!ret)
                        {
                            mState = ConnectionState.IDLE_CONNECTED;
                        }
                    }

                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_SSID_UUID))
                {
                    reply = new Intent();
                    reply.setAction(PROVISION_CONFIRMATION);
                    reply.putExtra(EXTRA_FIELD, EXTRA_FIELD_SSID);
                    GattClient.this.sendBroadcast(reply);

                    if (wifiPasswordChar != null) {
                        // Provisioning chain: SSID, password, security type, then 0x01 to init
                        // provisioning. One PROVISION_WIFI gives four PROVISION_CONFIRMATION
                        // broadcasts, each naming its field.
                        wifiPasswordChar.setValue(wifiPassword.getBytes());
                        mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                        boolean ret = mGatt.writeCharacteristic(wifiPasswordChar);
                        if (!ret)
                        {
                            mState = ConnectionState.IDLE_CONNECTED;
                        }
                    }
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_PASSWORD_UUID))
                {
                    reply = new Intent();
                    reply.setAction(PROVISION_CONFIRMATION);
                    reply.putExtra(EXTRA_FIELD, EXTRA_FIELD_PASSWORD);
                    GattClient.this.sendBroadcast(reply);

                    if (securityTypeChar != null) {
                        byte[] value;
                        value = new byte[1];
                        // The security byte is the caller's zero-based value plus one, computed in
                        // processQueue. For example, a caller's 2 is written as 3.
                        value[0] = wifiSecurityType;
                        securityTypeChar.setValue(value);
                        mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                        boolean ret = mGatt.writeCharacteristic(securityTypeChar);
                        if (!ret)
                        {
                            mState = ConnectionState.IDLE_CONNECTED;
                        }
                    }
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_SECURITY_TYPE_UUID))
                {
                    reply = new Intent();
                    reply.setAction(PROVISION_CONFIRMATION);
                    reply.putExtra(EXTRA_FIELD, EXTRA_FIELD_SECURITY);
                    GattClient.this.sendBroadcast(reply);

                    if (initProvChar != null) {
                        byte[] value;
                        value = new byte[1];
                        // The chain ends by writing the single byte 1 to the init-provisioning
                        // characteristic. Notifications from that characteristic are reported as
                        // INIT_PROV_STATE.
                        value[0] = 0x01;
                        initProvChar.setValue(value);
                        mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                        boolean ret = mGatt.writeCharacteristic(initProvChar);
                        if (!ret) {
                            mState = ConnectionState.IDLE_CONNECTED;
                        }
                    }
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_INIT_PROVISIONING_UUID))
                {
                    reply = new Intent();
                    reply.setAction(PROVISION_CONFIRMATION);
                    reply.putExtra(EXTRA_FIELD, EXTRA_FIELD_PROV);
                    GattClient.this.sendBroadcast(reply);
                    mState = ConnectionState.IDLE_CONNECTED;
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_REGULATORY_CODE_UUID))
                {
                    reply = new Intent();
                    reply.setAction(PROVISION_CONFIRMATION);
                    reply.putExtra(EXTRA_FIELD, EXTRA_FIELD_REG_CODE);
                    GattClient.this.sendBroadcast(reply);
                    mState = ConnectionState.IDLE_CONNECTED;
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_CREDENTIALS_UUID))
                {
                    // Ends the credentials step of the handshake. The grant level then arrives as
                    // a notification, since its descriptor was written before the credentials.
                    reply = new Intent();
                    reply.setAction(WRITE_CREDENTIALS_CONFIRMATION);
                    GattClient.this.sendBroadcast(reply);
                    mState = ConnectionState.IDLE_CONNECTED;
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_WEBRTC_REMOTE_CHAT_NAME_UUID)) {
                    reply = new Intent();
                    reply.setAction(WRITE_WEBRTC_INFO_CONFIRMATION);
                    reply.putExtra(EXTRA_FIELD, EXTRA_FIELD_CHAT_NAME);
                    GattClient.this.sendBroadcast(reply);


                    // Second and last WebRTC write: the remote id kept from
                    // WRITE_WEBRTC_REMOTE_INFO.
                    if (webRtcDeviceIdChar != null) {
                        webRtcDeviceIdChar.setValue(webRtcRemoteId.getBytes());
                        mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                        boolean ret = mGatt.writeCharacteristic(webRtcDeviceIdChar);
                        if (!ret) {
                            mState = ConnectionState.IDLE_CONNECTED;
                        }
                    }
                }
                else if (characteristic.getUuid().equals(GattServChar.CHAR_WEBRTC_REMOTE_APP_DEVICE_ID_UUID)) {
                    reply = new Intent();
                    reply.setAction(WRITE_WEBRTC_INFO_CONFIRMATION);
                    reply.putExtra(EXTRA_FIELD, EXTRA_FIELD_REMOTE_ID);
                    GattClient.this.sendBroadcast(reply);
                    mState = ConnectionState.IDLE_CONNECTED;
                }
            }
            else if (status == BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION)
            {
                int bondState = gatt.getDevice().getBondState();
                if (mGatt != null) {
                    mState = ConnectionState.IDLE;
                    mGatt.disconnect();
                    mGatt.close();
                    mGatt = null;

                    reply = new Intent();
                    reply.setAction(BLE_CONNECT_STATE);
                    reply.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                    reply.putExtra(EXTRA_ERROR, BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION);
                    GattClient.this.sendBroadcast(reply);
                }
            }
            else if (status == GATT_AUTH_FAIL) {
                if (mGatt != null) {
                    mState = ConnectionState.IDLE;
                    mGatt.disconnect();
                    mGatt.close();
                    mGatt = null;

                    reply = new Intent();
                    reply.setAction(BLE_CONNECT_STATE);
                    reply.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                    reply.putExtra(EXTRA_ERROR, GATT_AUTH_FAIL);
                    GattClient.this.sendBroadcast(reply);
                }
            }
            else if (status == GATT_ERROR) {
                if (mGatt != null) {
                    mState = ConnectionState.IDLE;
                    mGatt.disconnect();
                    mGatt.close();
                    mGatt = null;

                    reply = new Intent();
                    reply.setAction(BLE_CONNECT_STATE);
                    reply.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                    reply.putExtra(EXTRA_ERROR, GATT_ERROR);
                    GattClient.this.sendBroadcast(reply);
                }
            }
            else {
                if (mGatt != null) {
                    mState = ConnectionState.IDLE;
                    mGatt.disconnect();
                    mGatt.close();
                    mGatt = null;

                    reply = new Intent();
                    reply.setAction(BLE_CONNECT_STATE);
                    reply.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                    reply.putExtra(EXTRA_ERROR, status);
                    GattClient.this.sendBroadcast(reply);
                }
            }
        }

        /**
         * Continues the setup chain after each CCCD write. Grant level leads to the credentials
         * write, and link state leads to the link-state-error descriptor. Link-state error, the
         * last, broadcasts CCCD_UPDATED and frees the queue. A failed CCCD write closes the link
         * with its status.
         */
        @Override
        // Descriptor write
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status)
        {
            super.onDescriptorWrite(gatt, descriptor, status);

            if (descriptor.getUuid().equals(GattServChar.DESC_CCCD_UUID))
            {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    if (descriptor.getCharacteristic().getUuid().equals(GattServChar.CHAR_LINK_STATE_ERROR_UUID)) {
                        Intent reply = new Intent();
                        reply.setAction(CCCD_UPDATED);
                        GattClient.this.sendBroadcast(reply);
                        mState = ConnectionState.IDLE_CONNECTED;
                    }
                    else if (descriptor.getCharacteristic().getUuid().equals(GattServChar.CHAR_GRANT_LEVEL_UUID))
                    {
                        if (credentialsChar != null) {
                            // need to write credentials for access control
                            credentialsChar.setValue(accessCredentials.getBytes());
                            mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                            gatt.writeCharacteristic(credentialsChar);
                        }
                    } else if (descriptor.getCharacteristic().getUuid().equals(GattServChar.CHAR_LINK_STATE_UUID)) {
                        // Link-state-error notifications are enabled only after link state is
                        // done, because Android allows one pending GATT operation at a time.
                        BluetoothGattDescriptor descriptor2 = linkStateErrorChar.getDescriptor(GattServChar.DESC_CCCD_UUID);
                        if (descriptor2 != null) {
                            descriptor2.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            mState = ConnectionState.READ_WRITE_CHARACTERISTIC;
                            boolean ret = gatt.writeDescriptor(descriptor2);
                            if (!ret) {
                                mState = ConnectionState.IDLE_CONNECTED;
                            }
                        }
                    }
                }
                else {
                    if (mGatt != null) {
                        mState = ConnectionState.IDLE;
                        mGatt.disconnect();
                        mGatt.close();
                        mGatt = null;

                        Intent reply = new Intent();
                        reply.setAction(BLE_CONNECT_STATE);
                        reply.putExtra(EXTRA_VALUE, BLE_DISCONNECTED);
                        reply.putExtra(EXTRA_ERROR, status);
                        GattClient.this.sendBroadcast(reply);
                    }
                }
            }
        }
    }

    /**
     * Passes on only advertisements that have a device name and exactly seven bytes of
     * manufacturer data under MANUFACTURER_ID. All others are dropped with no broadcast.
     */
    class BtleScanCallback extends ScanCallback {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // getManufacturerSpecificData returns null when the record has no entry for that id,
            // and the check below rejects that case too.
            byte[] man = result.getScanRecord().getManufacturerSpecificData(MANUFACTURER_ID);

            if (result.getScanRecord().getDeviceName() != null && man != null && man.length == 7)
            {
                sendScanResult(result);
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Batched results go through the same name and seven-byte check, one result at a time.
            for (ScanResult sr : results) {
                byte[] man = sr.getScanRecord().getManufacturerSpecificData(MANUFACTURER_ID);
                if (sr.getScanRecord().getDeviceName() != null && man != null && man.length == 7)
                    sendScanResult(sr);
            }
        }

        /**
         * A failed scan returns to IDLE without any broadcast, so the next BLE_SCAN starts a fresh
         * scan.
         */
        @Override
        public void onScanFailed(int errorCode)
        {
            mState = ConnectionState.IDLE;
        }

        /**
         * Builds one BLE_SCAN_RESULT with the raw record, the name and the decoded manufacturer
         * fields. EXTRA_PERIPHERAL carries the ScanResult itself so a later BLE_CONNECT can hand
         * it back.
         */
        private void sendScanResult(ScanResult result) {
            Intent reply = new Intent();
            reply.setAction(BLE_SCAN_RESULT);
            // copyOf truncates or zero-pads to 31 bytes. A 62-byte record keeps its first 31
            // bytes, and a 20-byte one gets 11 trailing zeros.
            byte[] rawData = Arrays.copyOf(result.getScanRecord().getBytes(), 31 /* legacy advertising adv length */);
            Utilities.HexToString(rawData);
            reply.putExtra(EXTRA_RAW, rawData);
            reply.putExtra(EXTRA_NAME, result.getScanRecord().getDeviceName());
            byte[] man = result.getScanRecord().getManufacturerSpecificData(MANUFACTURER_ID);
            // Both callers check this data first, so for them the branch runs every time.
            // EXTRA_PERIPHERAL is set only inside it.
            if (man != null) {
                ManufacturerDataParser manf = new ManufacturerDataParser(man);
                reply.putExtra(EXTRA_ARCH, manf.getArch());
                reply.putExtra(EXTRA_STATE, manf.getState());
                String state = String.format("0x%02X", manf.getState());
                reply.putExtra(EXTRA_ERROR, manf.getError());
                String error = Utilities.HexToString(manf.getError());
                reply.putExtra(EXTRA_MANUF, MANUFACTURER_ID);
                reply.putExtra(EXTRA_PROTO_VER, manf.getProtocolVer());
                reply.putExtra(EXTRA_PLATFORM, manf.getPlatform());
                reply.putExtra(EXTRA_BRAND, manf.getBrand());
                reply.putExtra(EXTRA_PERIPHERAL, result);
            }

            GattClient.this.sendBroadcast(reply);
        }
    }

    /**
     * Decodes the seven-byte manufacturer data at the POS_ offsets. It keeps its own copy, so
     * later changes to the caller's array do not affect it.
     */
    class ManufacturerDataParser {
        byte[] manufacturerData;

        ManufacturerDataParser(byte[] data) {
            manufacturerData = Arrays.copyOf(data, data.length);
        }

        public byte getState() {
            return manufacturerData[POS_LINK_STATE];
        }

        /**
         * Returns the Wi-Fi and cloud error bytes together, in that order, in a new two-byte
         * array.
         */
        public byte[] getError() {
            byte[] error = new byte[2];
            error[0] = manufacturerData[POS_WIFI_ERROR];
            error[1] = manufacturerData[POS_CLOUD_ERROR];
            return error;
        }

        public byte getProtocolVer() {
            return manufacturerData[POS_PROTOCOL_VERSION];
        }

        /**
         * Java bytes are signed, so the byte at POS_ARCHITECTURE is compared with constants that
         * were cast to byte. An advertised 0xAD arrives as -83 and matches ARC_BELLATRIX. Any
         * other value gives Unknown.
         */
        public String getArch() {
            String arch;
            switch (manufacturerData[POS_ARCHITECTURE]) {
                case ARC_BELLATRIX:
                    arch = "Bellatrix";
                    break;
                case ARC_REBEL:
                    arch = "Rebel";
                    break;
                case ARC_INDIGO2:
                    arch = "Indigo 2";
                    break;
                default:
                    arch = "Unknown";
                    break;
            }
            return arch;
        }

        /**
         * Example: a platform byte of 0x03 gives Dryer, 0xFF gives OTHER, and an unlisted 0x0F
         * gives UNKNOWN.
         */
        public String getPlatform() {
            byte platform = manufacturerData[POS_PLATFORM];
            String platStr;
            switch (platform) {
                case VAWASHER:
                    platStr = "VA Washer";
                    break;
                case HAWASHER:
                    platStr = "HA Washer";
                    break;
                case DRYER:
                    platStr = "Dryer";
                    break;
                case FDBM:
                    platStr = "FDBM";
                    break;
                case BUILT_IN_FRIDGE:
                    platStr = "Builtin Fridge";
                    break;
                case SXS:
                    platStr = "SXS";
                    break;
                case TOP_BOTTOM_MT_FRIDGE:
                    platStr = "TB MT Bridge";
                    break;
                case DISHWASHER:
                    platStr = "DISHWASHER";
                    break;
                case FSR:
                    platStr = "FSR";
                    break;
                case BIO:
                    platStr = "BIO";
                    break;
                case MICROWAVE_HOOD:
                    platStr = "MICROWAVE_HOOD";
                    break;
                case MICROWAVE:
                    platStr = "MICROWAVE";
                    break;
                case COOKTOP:
                    platStr = "COOKTOP";
                    break;
                case SMALL_APP:
                    platStr = "SMALL_APP";
                    break;
                case OTHER_PLATEFORM:
                    platStr = "OTHER";
                    break;

                default:
                    platStr = "UNKNOWN";
                    break;
            }
            return platStr;
        }

        /**
         * Looks the POS_BRAND byte up in the BRAND_ table. 0xFF gives OTHER, and any byte above
         * 0x17 other than 0xFF, such as 0x20, gives UNKNOWN.
         */
        public String getBrand() {
            byte brand = manufacturerData[POS_BRAND];
            String brandStr;
            switch (brand) {
                case BRAND_INDESIT:
                    brandStr = "INDESIT";
                    break;
                case BRAND_ARISTON:
                    brandStr = "ARISTON";
                    break;
                case BRAND_HOTPOINT:
                    brandStr = "HOT POINT";
                    break;
                case BRAND_SCHOLTES:
                    brandStr = "SCHOLTES";
                    break;
                case BRAND_HOTPOINTARISTON:
                    brandStr = "HOT POINT ARISTON";
                    break;
                case BRAND_BAUKNECHT:
                    brandStr = "BAUKNECHT";
                    break;
                case BRAND_WHIRLPOOL:
                    brandStr = "WHIRLPOOL";
                    break;
                case BRAND_MAYTAG:
                    brandStr = "MAYTAG";
                    break;
                case BRAND_KITCHENAID:
                    brandStr = "KITCHEN AID";
                    break;
                case BRAND_KENMORE:
                    brandStr = "KENMORE";
                    break;
                case BRAND_JENNAIR:
                    brandStr = "JENNAIR";
                    break;
                case BRAND_AMANA:
                    brandStr = "AMANA";
                    break;
                case BRAND_ELSABONDELUJO:
                    brandStr = "ELSABON DE LUJO";
                    break;
                case BRAND_BRASTEMP:
                    brandStr = "BRASTEMP";
                    break;
                case BRAND_CONSUL:
                    brandStr = "CONSUL";
                    break;
                case BRAND_GLADIATOR:
                    brandStr = "GLADIATOR";
                    break;
                case BRAND_ESTATE:
                    brandStr = "ESTATE";
                    break;
                case BRAND_ROPER:
                    brandStr = "ROPER";
                    break;
                case BRAND_ADMIRAL:
                    brandStr = "ADMIRAL";
                    break;
                case BRAND_INGLIS:
                    brandStr = "INGLIS";
                    break;
                case BRAND_ACROS:
                    brandStr = "ACROS";
                    break;
                case BRAND_IKEA:
                    brandStr = "IKEA";
                    break;
                case BRAND_EMBRACO:
                    brandStr = "EMBRACO";
                    break;
                case BRAND_MAX:
                    brandStr = "MAX";
                    break;
                case OTHER_BRAND:
                    brandStr = "OTHER";
                    break;
                default:
                    brandStr = "UNKNOWN";
                    break;
            }
            return brandStr;
        }
    }
}
