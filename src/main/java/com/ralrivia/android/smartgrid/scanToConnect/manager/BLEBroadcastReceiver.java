/*
 * Receives the BLE provisioning broadcasts and turns each action string into log output, follow-up
 * broadcasts, event-bus messages, activity launches or stored preferences. onReceive first checks
 * any scan result extra for connected-subscription eligibility, then runs a chain of action
 * checks, and most branches return early. The handshake is driven by chained broadcasts: a granted
 * access level or an updated CCCD requests a time write, its confirmation requests WebRTC info,
 * and the returned ID, secret and chat room values are saved to shared preferences. Scan results
 * are filtered by claim state and reconnect flow before they reach the host activity's appliance
 * list. Static flags on the activities decide where incoming SAID, CC URI and model values go.
 */
package com.ralrivia.android.smartgrid.scanToConnect.manager;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.BLEBondStateFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.BLEConnectionStateMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.BLEDisconnectMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.BLELinkStateStatusMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NetworkConnectionErrorMessage;
import com.ralrivia.android.smartgrid.scanToConnect.adapters.BLEApplianceDataModel;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardActivity;
import com.ralrivia.android.smartgrid.scanToConnect.model.ConnectedSubscriptionModel;
import com.ralrivia.android.smartgrid.scanToConnect.utils.ApplianceModelUtils;
import com.ralrivia.android.smartgrid.scanToConnect.utils.ConnectedSubscriptionData;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Instance state, meaning the completed flag and the scan list, lasts only as long as this
 * receiver object. State shared with other components lives in static fields of the activities and
 * in the connected-subscription singleton.
 */
public class BLEBroadcastReceiver extends BroadcastReceiver {
    private final String USER_ID = "WHIRLPOOL_DEMO";


    private static final String DBG_HEADER = "BLEBroadcast";

    private static final int BLE_RESULT_DELAY = 1000;

    /**
     * Set to true once FULL ACCESS is granted. After that, bond-state changes are ignored, so a
     * later BOND_NONE no longer posts a bond failure message.
     */
    private Boolean completed = false;

    /**
     * Emptied and handed to the activity each time scanning restarts. Matching scan results are
     * added through the activity, not to this list directly.
     */
    private List<BLEApplianceDataModel> bleScanAppliances = new ArrayList<>();

    /**
     * A disconnect error code that, like status 133, is dropped without posting a disconnect
     * message.
     */
    public static final int GATT_ERROR_DISCONNECT = 22;

    /**
     * Bit flags of the link-state byte, and several can be set at once. For example, 0x14 means
     * WiFi connected (0x04) plus cloud connected (0x10).
     */
    int WPPKLinkStateWiFiProvisioned = 0x01;
    int WPPKLinkStateWiFiConnecting = 0x02;
    int WPPKLinkStateWiFiConnected = 0x04;
    int WPPKLinkStateWCloudConnecting = 0x08;
    int WPPKLinkStateWCloudConnected = 0x10;
    int WPPKLinkStateWCloudClaimed = 0x20;

    int WPPKLinkStateWiFiError = 0x40; // unused
    int WPPKLinkStateWCloudError = 0x80; // unused

    public static final int WPPK_LINK_STATE_WCLOUD_CLAIMED = 4;
    public static final int WPPK_WIFI_AUTH_FAILED = 6;

    /**
     * Status value posted to subscribers for a wrong-password link error.
     */
    private static final int WP_LINK_WIFI_STATUS_CONNECTED = 4;
    private static final int WP_LINK_WCLOUD_STATUS_CONNECTED = 16;
    private static final int WP_LINK_WCLOUD_STATUS_CLAIMED = 32;


    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the action is captured here. Later branches replace the intent variable with new
        // outgoing intents, but all remaining checks still compare this original action.
        String action = intent.getAction();

        // Intents without an action are ignored entirely, including any scan result extra they
        // carry.
        if (action == null) return;

        // Runs for every action that carries a scan result, before dispatch on the action string.
        if (intent.hasExtra("EXTRA_PERIPHERAL")){
            ScanResult scanResult = intent.getExtras().getParcelable("EXTRA_PERIPHERAL");
            // Null when the result or its scan record is absent. So when the condition below
            // passes, getScanRecord() is known to be non-null.
            byte[] manufacturerData = getManufacturerData(scanResult);
            // Marks the advertising device as subscription-eligible when the feature is on and
            // manufacturer byte 1 is 1, 2 or 3. For example, data {6, 2} qualifies, while {6, 4}
            // or a one-byte array does not. The device name is the key and is also recorded as the
            // current BLE SAID, which CCCDUPDATED, CCURI and MODEL read later.
            if (ConfigurationHelper.getFeature("connected_subscription.enabled", false) &&
                            manufacturerData != null && manufacturerData.length > 1
                            && (manufacturerData[1] == 1
                            || manufacturerData[1] == 2
                            || manufacturerData[1] == 3)) {
                ConnectedSubscriptionData.Companion.getInstance().getConnectedSubscriptionData(scanResult.getScanRecord().getDeviceName()).setApplianceEligible(true);
                ConnectedSubscriptionData.Companion.getInstance().setMCurrentBLESaid(scanResult.getScanRecord().getDeviceName());
                Timber.e("BLE", "ConnectedSubscription " + scanResult.getScanRecord().getDeviceName());
            }

        }

        Timber.d(DBG_HEADER, "intent received---" + action);

        // Only logs; the pairing attempt is not retried here.
        if (action.equals("com.ralrivia.UNSUPPORTEDPAIRINGREQUEST")) {
            Timber.d(DBG_HEADER, "Unsupported pairing method");

            Timber.d(DBG_HEADER, "Hint: Please make sure your mobile device supports Numeric Comparison");
            return;
        }

        if (action.equals("com.ralrivia.BLESCANRESULT")){

            // A null name means no device matched, and the result is only logged and dropped.
            String deviceId = intent.getStringExtra("EXTRA_NAME");

            Timber.d(DBG_HEADER, "received ble scan result");

            if (deviceId != null){

                Timber.d(DBG_HEADER, "Device ID matched");

                Timber.d(DBG_HEADER, "Connecting to your BLE device");
                // A result is listed in two cases. The first is outside the reconnect flow when
                // the SAID is not among the account's appliances. The second is inside the
                // reconnect flow when the SAID is already claimed and equals the saved reconnect
                // SAID, ignoring case. Any other result is silently dropped, and both branches
                // require the context to be the host activity.
                if(!WhirlpoolActivity.isReconnectFlow && !isBLEApplianceAlreadyClaim(context, deviceId))
                    setBLEScanResults(context,(ScanResult) intent.getExtras().getParcelable("EXTRA_PERIPHERAL"), intent.getStringExtra("EXTRA_PLATFORM"));
                else if(WhirlpoolActivity.isReconnectFlow && isBLEApplianceAlreadyClaim(context, deviceId) && WhirlpoolActivity.sReconnectFlowSAID.equalsIgnoreCase(deviceId))
                    setBLEScanResults(context,(ScanResult) intent.getExtras().getParcelable("EXTRA_PERIPHERAL"), intent.getStringExtra("EXTRA_PLATFORM"));

            }else{
                Timber.d(DBG_HEADER, "Device ID didn't match");
            }
            return;

        }

        if (action.equals("com.ralrivia.MTUUPDATED")){
            Timber.d(DBG_HEADER, "Discovering Services and Characteristics");
            return;
        }

        if (action.equals("com.ralrivia.GATTDISCOVERED")){
            Timber.d(DBG_HEADER, "Pairing/Authenticating");
            return;
        }

        if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {

            // Defaults to BluetoothDevice.ERROR when the extra is absent. That value matches none
            // of the three states below, so control falls through to the later checks.
            int bonded = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);

            Timber.d(DBG_HEADER, "BOND state changed to " + bonded);

            if (bonded == BluetoothDevice.BOND_BONDED){

                // Bond-state messages matter only until access has been granted.
                if (!completed) {

                    Timber.d(DBG_HEADER, "Requesting permission to access Whirlpool Services");
                }
                return;

            }

            // BOND_NONE before access is granted counts as a pairing failure, and subscribers are
            // notified through the event bus.
            if (bonded == BluetoothDevice.BOND_NONE){

                if (!completed) {
                    Timber.d(DBG_HEADER, "Unable to Pair");

                    Timber.d(DBG_HEADER, "Hint: Please go back to the previous page to search and connect again; if the issue is there, please contact the Odin team");
                    BLEBondStateFailureMessage bleBondStateFailureMessage = new BLEBondStateFailureMessage();
                    EventBusHelper.postMessage(bleBondStateFailureMessage);
                }
                return;

            }

            if (bonded == BluetoothDevice.BOND_BONDING){

                if (!completed) {

                    Timber.d(DBG_HEADER, "Bonding. Please confirm pairing on both Odin and your mobile app");

                    Timber.d(DBG_HEADER, "Hint: Check your notification bar if you do not see the pairing request on your phone");
                }
                return;
            }

        }

        if (action.equals("com.ralrivia.GRANTLEVEL")){

            // EXTRA_LEVEL must be present, because a null level throws on equals.
            String level = intent.getStringExtra("EXTRA_LEVEL");

            // Only FULL ACCESS continues to the time write; partial or any other level returns
            // after logging.
            if (level.equals("FULL ACCESS")){

                Timber.d(DBG_HEADER, "App authenticated; ready to access Whirlpool services");

            } else if (level.equals("PARTIAL ACCESS")){

                Timber.d(DBG_HEADER, "Partial access");

                Timber.d(DBG_HEADER, "Hint: Please contact the Odin team");

                return;

            } else {

                Timber.d(DBG_HEADER, "Access denied");

                Timber.d(DBG_HEADER, "Hint: Please contact the Odin team");

                return;

            }

            // Set before the delay, so bond-state changes that arrive afterwards are already
            // suppressed.
            completed = true;

            // Blocks this call for two seconds before requesting the time write. An interrupt is
            // logged and the broadcast still goes out.
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                Timber.e(DBG_HEADER, e.getMessage());
            }

            // Replaces the local intent with the outgoing request. The action variable still holds
            // GRANTLEVEL, so none of the later branches match.
            intent = new Intent();
            intent.setAction("com.ralrivia.WRITETIME");
            context.sendBroadcast(intent);

        }

        if (action.equals("com.ralrivia.CCCDUPDATED")) {
            Timber.d(DBG_HEADER, "CCCD Updated");

            // On API level 23 and lower, a finish_activity broadcast is sent before the time
            // write.
            if (Build.VERSION.SDK_INT <= 23) {
                Intent closeActivityIntent = new Intent("finish_activity");
                context.sendBroadcast(closeActivityIntent);
            }

            intent = new Intent();
            intent.setAction("com.ralrivia.WRITETIME");
            context.sendBroadcast(intent);

            // A static flag on the host activity, marking that BLE provisioning has started.
            WhirlpoolActivity.isBLEProvisioning = true;

            // This branch applies when the feature is on and a current SAID is recorded. An
            // eligible appliance first has its cloud info requested over BLE, and the flag is set
            // so the following SAID, CCURI and MODEL broadcasts go to the subscription data
            // instead of the wizard. In every other case the provisioning wizard starts directly.
            if (ConfigurationHelper.getFeature("connected_subscription.enabled", false) && ConnectedSubscriptionData.Companion.getInstance().getMCurrentBLESaid() != null) {
                String mCurrentId = ConnectedSubscriptionData.Companion.getInstance().getMCurrentBLESaid();
                ConnectedSubscriptionModel model = ConnectedSubscriptionData.Companion.getInstance().getConnectedSubscriptionData(mCurrentId);

                if (model != null && model.isApplianceEligible() ) {
                    intent = new Intent();
                    intent.setAction("com.ralrivia.GETWCLOUDINFO");
                    context.sendBroadcast(intent);
                    // Set after the request broadcast. The SAID, CCURI and MODEL branches read it
                    // to choose where their value goes.
                    WhirlpoolActivity.mIsGetWCloudInfoFromBLEBroadcast = true;
                } else {
                    intent = ProvisioningWizardActivity.newIntent(context);
                    context.startActivity(intent);
                }

            } else {
                intent = ProvisioningWizardActivity.newIntent(context);
                context.startActivity(intent);
            }
        }

        if (action.equals("com.ralrivia.WRITETIMECONFIRMATION")) {
            String confirmation = intent.getStringExtra("EXTRA_FIELD");

            Timber.d(DBG_HEADER, "write time confirmation: " + confirmation);

            // The step after the time write in the chain: it requests the WebRTC API info, whose
            // answers arrive as WEBRTCAPIID, WEBRTCAPISECRET and CHATROOM.
            intent = new Intent();
            intent.setAction("com.ralrivia.GETWEBRTCAPIINFO");
            context.sendBroadcast(intent);
        }

        if (action.equals("com.ralrivia.LINKSTATE")) {

            // Defaults to (byte)0xFF, which widens to int -1 in the mask tests below. As a result,
            // a missing extra passes every flag test.
            byte linkState = intent.getByteExtra("EXTRA_STATE", (byte) 0xFF);

            Timber.e("LINK STATE LOG",String.valueOf(linkState));


            // Each flag test is independent, so one byte can post several messages. For example,
            // 0x14 posts status 3 for cloud connected and then status 2 for WiFi connected.
            if ((linkState & WPPKLinkStateWCloudConnected) == WPPKLinkStateWCloudConnected) {
                Timber.e("BLE State", linkState + " WPPKLinkStateWCloudConnected "+WPPKLinkStateWCloudConnected);
                BLELinkStateStatusMessage message = new BLELinkStateStatusMessage(3);
                EventBusHelper.postMessage(message);
            }

            if ((linkState & WPPKLinkStateWiFiConnected) == WPPKLinkStateWiFiConnected) {
                Timber.e("BLE State", linkState + " WPPKLinkStateWiFiConnected "+WPPKLinkStateWiFiConnected);
                BLELinkStateStatusMessage message = new BLELinkStateStatusMessage(2);
                EventBusHelper.postMessage(message);
            }

            if ((linkState & WPPKLinkStateWCloudConnected) == WPPKLinkStateWCloudClaimed) {
                Timber.e("BLE State", linkState + " WPPKLinkStateWCloudConnected "+WPPKLinkStateWCloudConnected);
                BLELinkStateStatusMessage message = new BLELinkStateStatusMessage(4);
                EventBusHelper.postMessage(message);
            }


        }


        if (action.equals("com.ralrivia.LINKSTATEERROR")) {

            // EXTRA_ERROR must hold at least one byte, and only the first byte selects the error.
            final byte[] errorBytes = intent.getByteArrayExtra("EXTRA_ERROR");

            Timber.d(DBG_HEADER, printHex(errorBytes));

            // The byte widens with its sign, so codes 0x80 and above become negative and fall to
            // the default branch. Unlisted codes such as 0x03 also fall to the default.
            int error = errorBytes[0];

            String errorTitle;
            String errorDetail = "";

            // Every listed code except 0x04 posts a network error whose value equals the code: 1,
            // 2, 8, 16 or 32. The title and detail strings are only logged.
            switch (error) {

                case 0x01:

                    errorTitle = "No IP";
                    errorDetail = "You Wifi AP could not assign IP address to your Odin. Please check your settings or connect to a different Wifi network.";
                    NetworkConnectionErrorMessage networkConnectionErrorMessage = new NetworkConnectionErrorMessage(1);
                    EventBusHelper.postMessage(networkConnectionErrorMessage);
                    break;

                case 0x02:

                    errorTitle = "Cannot find AP";
                    errorDetail = "Sorry, we cannot find your Wifi network. Please double-check your SSID or/and change to a different network.";
                    NetworkConnectionErrorMessage networkConnectionErrorMessage1 = new NetworkConnectionErrorMessage(2);
                    EventBusHelper.postMessage(networkConnectionErrorMessage1);


                    break;

                case 0x04:

                    errorTitle = "Wrong Password";
                    errorDetail = "Please reconfigure your wifi network.";
                    // A wrong-password code reaches subscribers as link status 4 rather than as a
                    // network error.
                    BLELinkStateStatusMessage message = new BLELinkStateStatusMessage(WP_LINK_WIFI_STATUS_CONNECTED);
                    EventBusHelper.postMessage(message);
                    break;

                case 0x08:

                    errorTitle = "No Internet";
                    errorDetail = "Your Odin is connected to your Wifi network but it does not have Internet access. Please check your AP settings";
                    NetworkConnectionErrorMessage networkConnectionErrorMessage3 = new NetworkConnectionErrorMessage(8);
                    EventBusHelper.postMessage(networkConnectionErrorMessage3);
                    break;

                case 0x10:

                    errorTitle = "Missing Info";
                    errorDetail = "Please make sure you provided both SSID and Password";
                    NetworkConnectionErrorMessage networkConnectionErrorMessage4 = new NetworkConnectionErrorMessage(16);
                    EventBusHelper.postMessage(networkConnectionErrorMessage4);
                    break;

                case 0x20:

                    errorTitle = "Disconnected";
                    errorDetail = "Your Odin is still trying to connect to the Wifi network. Please wait until it re-connects or change you Wifi settings for a different SSID or Password.";
                    NetworkConnectionErrorMessage networkConnectionErrorMessage6 = new NetworkConnectionErrorMessage(32);
                    EventBusHelper.postMessage(networkConnectionErrorMessage6);
                    break;

                // Unknown codes post nothing and are only logged as still connecting.
                default:

                    errorTitle = "Connecting";
                    errorDetail = "Your Odin is attempting to connect to your Wifi network.";
                    break;

            }

            Timber.d(DBG_HEADER, "error is " + errorTitle + "Error Detail :" + errorDetail);
            return;
        }


        if (action.equals("com.ralrivia.PROVISIONCONFIRMATION")) {

            String confirmation = intent.getStringExtra("EXTRA_FIELD");

            Timber.d(DBG_HEADER, "provision write confirmation: " + confirmation);
        }


        if (action.equals("com.ralrivia.SAID")) {

            String said = intent.getStringExtra("EXTRA_VALUE");

            Timber.e(DBG_HEADER, "said : "+String.valueOf(said));
            // The SAID reaches the wizard only when a page manager exists and cloud info was not
            // requested for the connected-subscription flow. That flow uses the SAID recorded from
            // the scan record name instead.
            if (ProvisioningWizardActivity.wizardPageManger != null && !WhirlpoolActivity.mIsGetWCloudInfoFromBLEBroadcast) {
                ProvisioningWizardActivity.wizardPageManger.setSaid(said);
            }

        }

        if (action.equals("com.ralrivia.CCURI")) {
            String ccuri = intent.getStringExtra("EXTRA_VALUE");
            Timber.e(DBG_HEADER, "FreshClaim ccuri : "+String.valueOf(ccuri));

            // Runs only in the subscription flow. It stores the CC URI on the model for the
            // current SAID and then re-checks subscription status. The model is dereferenced
            // directly, so an entry for the current SAID must exist.
            if (WhirlpoolActivity.mIsGetWCloudInfoFromBLEBroadcast) {
                ConnectedSubscriptionData instance = ConnectedSubscriptionData.Companion.getInstance();
                String mCurrentId = instance.getMCurrentBLESaid();
                ConnectedSubscriptionModel model = instance.getConnectedSubscriptionData(mCurrentId);
                model.setCcUri(ccuri);
                WhirlpoolActivity.checkConnectedSubscriptionStatus(mCurrentId);
            }
        }

        if (action.equals("com.ralrivia.MODEL")) {
            String modelNo = intent.getStringExtra("EXTRA_VALUE");
            Timber.e(DBG_HEADER, "FreshClaim model : "+String.valueOf(modelNo));

            // Follows the same pattern as CCURI. Each field's arrival triggers its own status
            // check, so the check runs once after CCURI and again after MODEL, in whichever order
            // they come.
            if (WhirlpoolActivity.mIsGetWCloudInfoFromBLEBroadcast) {
                ConnectedSubscriptionData instance = ConnectedSubscriptionData.Companion.getInstance();
                String mCurrentId = instance.getMCurrentBLESaid();
                ConnectedSubscriptionModel model = instance.getConnectedSubscriptionData(mCurrentId);
                model.setModelNo(modelNo);
                WhirlpoolActivity.checkConnectedSubscriptionStatus(mCurrentId);
            }

        }

        if (action.equals("com.ralrivia.SN")) {
            String serialNo = intent.getStringExtra("EXTRA_VALUE");
            Timber.e(DBG_HEADER, "serial_number : "+String.valueOf(serialNo));
        }

        // A received client version, like the USER action below, restarts scanning and then
        // returns.
        if (action.equals("com.ralrivia.GATTCLIENTVERSION")) {

            Timber.d(DBG_HEADER, "received GATT client version");
            Timber.d(DBG_HEADER, "EXTRA_VERSION: " + intent.getStringExtra("EXTRA_VERSION"));
            Timber.d(DBG_HEADER, "EXTRA_TYPE: " + intent.getStringExtra("EXTRA_TYPE"));
            startBLEScanning(context);
            return;
        }

        if (action.equals("USER")){

            Timber.d(DBG_HEADER, "received GATT client version SERVICE_PARAM_USER");

            startBLEScanning(context);

            return;

        }

        if (action.equals("com.ralrivia.CONNECTSTATE")){

            // Defaults to -1 when absent. States other than -1, 0 and 1 match no case and leave
            // onReceive with no further effect.
            int state = intent.getIntExtra("EXTRA_VALUE", -1);

            switch (state){

                case -1:
                    Timber.d(DBG_HEADER, "BLE State: Not returned...");
                    return;

                case 0:

                    Timber.d(DBG_HEADER, "BLE State: Disconnected...");

                    // A disconnect is only logged when it has no error code, or has code 133 or
                    // GATT_ERROR_DISCONNECT (22). Any other code, for example 8, posts a
                    // BLEDisconnectMessage.
                    int error = intent.getIntExtra("EXTRA_ERROR", -1);

                    if (error != -1) {

                        if (error == 133 || error == GATT_ERROR_DISCONNECT) return;

                        Timber.d(DBG_HEADER, "BLE State: Error (" + error + ")");
                        BLEDisconnectMessage disconnectMessage = new BLEDisconnectMessage();
                        EventBusHelper.postMessage(disconnectMessage);
                        return;

                    }

                    return;


                case 1:
                    Timber.d(DBG_HEADER, "BLE State: Connected...");
                    return;

            }

        }

        // Posts the same disconnect message as an unexpected CONNECTSTATE error, with no
        // condition.
        if(action.equals("com.ralrivia.RECONNECTINGSTOPPED")) {

            Timber.d(DBG_HEADER, "BLE State: Error (unrecoverable) -> GATT ERROR 133");

            BLEDisconnectMessage disconnectMessage = new BLEDisconnectMessage();
            EventBusHelper.postMessage(disconnectMessage);
            return;

        }

        if(action.equals("com.ralrivia.CONNECTIONSTATE")){

            // Forwarded to subscribers unchanged; a value of -1 means the extra was absent.
            int error = intent.getIntExtra("EXTRA_STATE", -1);
            BLEConnectionStateMessage bleConnectionStateMessage = new BLEConnectionStateMessage(error);
            EventBusHelper.postMessage(bleConnectionStateMessage);
        }




        if(action.equals("com.ralrivia.WEBRTCAPIID")){

            String webRtcApiId = intent.getStringExtra("EXTRA_VALUE");

            Timber.d(DBG_HEADER, "received GATT client WEBRTC_API_ID " + webRtcApiId);

            // Mode 0 is Context.MODE_PRIVATE, and commit() writes synchronously before returning.
            SharedPreferences.Editor editor = context.getSharedPreferences("WEBRTC_PREF_NAME",
                    0).edit();
            editor.putString("WEB_RTC_API_ID", webRtcApiId);
            editor.commit();
            return;
        }

        if(action.equals("com.ralrivia.WEBRTCAPISECRET")){

            String webRtcApiSecretId = intent.getStringExtra("EXTRA_VALUE");

            Timber.e(DBG_HEADER, "received GATT client WEBRTC_API_SECRET");

            SharedPreferences.Editor editor = context.getSharedPreferences("WEBRTC_PREF_NAME",
                    0).edit();
            // Stored in the same preferences file as the API ID, under its own key.
            editor.putString("WEB_RTC_API_SECRET_ID", webRtcApiSecretId);
            editor.commit();
            return;

        }

        if(action.equals("com.ralrivia.CHATROOM")){

            String chatRoomId = intent.getStringExtra("EXTRA_VALUE");

            Timber.d(DBG_HEADER, "CHAT ROOM CREATED " + chatRoomId);

            // Kept in a separate preferences file from the API ID and secret.
            SharedPreferences.Editor editor = context.getSharedPreferences("WEBRTC_CHAT_ROOM",
                    0).edit();
            editor.putString("WEBRTC_CHAT_ROOM_ID", chatRoomId);
            editor.commit();
            return;

        }

    }

    private boolean isBLEReconnectFlow(String deviceId){

        if (ProvisioningWizardActivity.wizardPageManger == null) return false;

        if (ProvisioningWizardActivity.wizardPageManger.getConnectType() == 2 &&
                ProvisioningWizardActivity.wizardPageManger.isBLEApplianceAlreadyClaim(deviceId))
            return true;
        else
            return false;
    }

    /**
     * Builds a list entry from the scan result's device name and the platform's title and image.
     * The entry is offered to the activity only when the first manufacturer byte matches. Missing
     * or empty manufacturer data returns before anything is built, which also protects the index-0
     * read.
     */
    private void setBLEScanResults(Context context, ScanResult result, String platform){

        byte[] manufacturerData = getManufacturerData(result);
        if (manufacturerData == null || manufacturerData.length == 0) return;

        BLEApplianceDataModel model = new BLEApplianceDataModel();

        model.setScanResult(result);
        model.setBleName(result.getScanRecord().getDeviceName());
        model.setBleApplianceType(ApplianceModelUtils.getPlatformTitle(context, platform));
        model.setBleApplianceImage(ApplianceModelUtils.getPlatformImage(platform));

        // Only appliances advertising pair state 6 are listed
        if ((manufacturerData[0] == 6)) {
            // Adds the entry through the activity's static method, not to this receiver's
            // bleScanAppliances list.
            WhirlpoolActivity.addBleScanAppliances(model);
        }
    }

    /**
     * Returns the manufacturer-specific data keyed by company identifier 65535 (0xFFFF). It
     * returns null when the result, its scan record or that entry is absent.
     */
    private static byte[] getManufacturerData(ScanResult result) {
        if (result == null || result.getScanRecord() == null) return null;
        return result.getScanRecord().getManufacturerSpecificData(65535);
    }

    private boolean isListDataDublicate(BLEApplianceDataModel model) {
        for (int i = 0; i < bleScanAppliances.size(); i++) {
            if (bleScanAppliances.get(i).getBleName().equals(model.getBleName())) {
                return true;
            }

        }
        return false;
    }

    /**
     * Clears this receiver's list, passes it to the activity so the activity starts empty, then
     * broadcasts BLESCAN. New results come back as BLESCANRESULT intents.
     */
    private void startBLEScanning(Context context) {
        bleScanAppliances.clear();
        WhirlpoolActivity.setmBleScanAppliances(bleScanAppliances);
        Timber.d(DBG_HEADER, "start scanning");
        Intent intent = new Intent();
        intent.setAction("com.ralrivia.BLESCAN");
        context.sendBroadcast(intent);
    }

    /**
     * Formats each byte as two uppercase hex digits with a 0x prefix and a trailing space. For
     * example, {0x04, (byte)0xC8} gives "0x04 0xC8 ". A null array throws.
     */
    public static String printHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte cByte : b) {
            sb.append(String.format("0x%02X ", cByte));
        }
        return sb.toString();
    }

    /**
     * isBLEApplianceAlreadyClaim()
     * <p>This method is used to check whether an appliance is already claimed or not.
     *
     * @param applianceSaid SAID of the Appliance.
     * @return Returns TRUE if claimed, otherwise FALSE.
     */
    private boolean isBLEApplianceAlreadyClaim(Context context, String applianceSaid) {

        // The cast requires the receiver's context to be the host activity; any other context
        // throws ClassCastException.
        WhirlpoolActivity whirlpoolActivity = (WhirlpoolActivity) context;

        List<String> listOfApplianceSaids = whirlpoolActivity.getAccountAppliancesData();

        // A case-insensitive linear scan over the account's appliance SAIDs; an empty list gives
        // false.
        for (int i = 0; i < listOfApplianceSaids.size(); i++) {
            if (listOfApplianceSaids.get(i).equalsIgnoreCase(applianceSaid)) {
                return true;
            }
        }
        return false;
    }
}
