/*
 * Provisions an appliance from the phone: it finds the appliance's access point in Wi-Fi scan
 * results, joins that network, posts the home network's credentials to the appliance over HTTP,
 * then puts the phone back on its original network and hands control back to the wizard activity.
 * There are two ways to join. Above API 28, a WifiNetworkSpecifier request with a NetworkCallback
 * binds the process to the appliance network. At API 28 and below, a saved WifiConfiguration is
 * enabled and a broadcast receiver waits for the connection. Both paths call
 * applianceConnectionSuccessful, which runs AutoProvisionTask1, and its result leads to
 * mannualProvisioningSuccess or mannualProvisioningFailed. The static attempt counter and the
 * isProvisionStart flag are shared by all these paths, and the Context handed in is cast to
 * ProvisioningWizardActivity on several of them.
 */
package com.ralrivia.android.smartgrid.scanToConnect.manager;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.data.service.UpdateIntentService;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardActivity;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ScanToConnectInterface;
import com.ralrivia.android.smartwp.R;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Implements the scan-to-connect contract on top of WifiManager and ConnectivityManager; one
 * instance carries the isProvisionStart flag and the pending network callback between calls.
 */
public class ScanToConnectManager implements ScanToConnectInterface {

    private static final String CONTENT_TYPE = "Content-Type";
    private static final String ACCEPT_CH_CHARSET = "Accept-Charset";
    private static final String CHARSET = "charset";
    /**
     * Declares the form encoding that matches the body AutoProvisionTask1 builds from URLEncoder
     * output.
     */
    private static final String APPLICATION_X_WWW_FORM = "application/x-www-form-urlencoded; charset=UTF-8";
    public static final String UTF_8 = "UTF-8";
    public static final String POST = "POST";
    /**
     * Only an exact 200 counts as success; any other status, including other 2xx codes, makes
     * makePostRequest return false.
     */
    private static final int SUCCESS = 200;
    /**
     * Used for system-service lookups and for casts to ProvisioningWizardActivity inside
     * callbacks, so those paths need the wizard activity here.
     */
    private Context context;
    /**
     * Appended to the root URL to form the endpoint that receives the credential form.
     */
    private static final String KEY_SUBMIT_NETWORK = "/submit_network";
    /** The appliance's own access point: the system property {@value #APPLIANCE_ROOT_URL_PROPERTY}, else this address. */
    private static final String APPLIANCE_ROOT_URL = "http://192.168.10.1";
    /**
     * Read through System.getProperty on every POST attempt, so a change applies from the next
     * request on.
     */
    public static final String APPLIANCE_ROOT_URL_PROPERTY = "smartgrid.appliance.root_url";
    private static final String TAG = "WPSG:" + UpdateIntentService.class.getSimpleName();
    /**
     * Raw action strings registered next to the WifiManager constants in
     * connectToApplianceWifiNetwork.
     */
    private static final String ANDROID_NET_CONN_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    private static final String ANDROID_NET_WIFI_STATE_CHANGE = "android.net.wifi.STATE_CHANGE";
    /**
     * Static, so every instance in the process shares it. It goes up by one on each
     * createApplianceProfileWithFlag call with flag 1 and is reset through clearNetworkFailedFlag.
     * A value of 1 or less sends a failure to the confirm-SAID screen; above 1 ends in
     * provisioningFailed. Example: first attempt 0→1, failure shows the confirm screen; second
     * attempt 1→2, failure ends provisioning.
     */
    private static int attemptToConnectApplianceNetwork = 0;
    /**
     * Reset to false when each connection attempt starts and set to true once the receiver sees
     * the appliance connection. It blocks the failure UI and a second POST after that point.
     */
    private boolean isProvisionStart = false;
    /**
     * Held so connectToWifiOriginalNetwork can unregister it; null when no specifier request is
     * outstanding.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    public ScanToConnectManager(Context context) {
        this.context = context;
    }


    /**
     * Returns false when the context or the location service is null; only the GPS provider is
     * checked.
     */
    @Override
    public boolean checkGpsStatus(Context context) {
        boolean gpsEnabled = false;
        if (context != null) {
            LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            if (mLocationManager != null) {
                gpsEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
        }
        return gpsEnabled;
    }

    /**
     * Both values have colons swapped for underscores, and the containment check is
     * case-sensitive. Example: SAID "AB:CD" becomes "AB_CD", which is found in SSID "WP_AB_CD", so
     * the result is true. If the selected scan result has no SSID, the currently connected SSID is
     * used instead. That value may carry quotes, which a contains check still tolerates.
     */
    @Override
    public boolean checkHomeRouterIsSelected(String selectedApplianceSaid, ScanResult selectedWifiNetwork, WifiManager wifiManager) {
        boolean isConnectedApplianceNetwork = false;
        try {
            String appliance_SSID = selectedApplianceSaid.replace(":", "_");

            String selectedApplianceNetworkSSID = selectedWifiNetwork.SSID;

            //For selected home wifi
            if (selectedApplianceNetworkSSID != null && !selectedApplianceNetworkSSID.isEmpty())
                selectedApplianceNetworkSSID = selectedApplianceNetworkSSID.replace(":", "_");
            else//For getting SSID of the appliance selected from the Appliance network list if app is resumed back from home screen
                selectedApplianceNetworkSSID = wifiManager.getConnectionInfo().getSSID();

            if (selectedApplianceNetworkSSID != null && selectedApplianceNetworkSSID.contains(appliance_SSID))
                isConnectedApplianceNetwork = true;

        } catch (Exception e) {
            // Any exception, such as a null argument, is swallowed and the result stays false.
            e.getMessage();
        }

        return isConnectedApplianceNetwork;
    }


    /**
     * Scan SSIDs are uppercased but the converted SAID is not, so a match needs the SAID already
     * in upper case. It stops at the first hit, and any exception yields false.
     */
    @Override
    public boolean isApplianceInWifiList(String selectedApplianceSaid, WifiManager wifiManager) {
        boolean isToggleSaid = false;
        try {

            String applianceSSID = selectedApplianceSaid.replace(":", "_");

            List<ScanResult> scanlist = wifiManager.getScanResults();

            for (int i = 0; i < scanlist.size(); i++) {
                if (scanlist.get(i).SSID.toUpperCase().contains(applianceSSID)) {
                    isToggleSaid = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

        return isToggleSaid;
    }

    /**
     * Uses the same uppercase containment match as isApplianceInWifiList but returns the SSID in
     * its original case; returns an empty string when nothing matches or an exception occurs.
     */
    @Override
    public String get_SSID_usingMacAddress(String mac_Address, WifiManager wifiManager) {
        try {
            String applianceSSID = mac_Address.replace(":", "_");
            List<ScanResult> scanlist = wifiManager.getScanResults();
            for (int i = 0; i < scanlist.size(); i++) {
                if (scanlist.get(i).SSID.toUpperCase().contains(applianceSSID)) {
                    return scanlist.get(i).SSID;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return "";
    }

    /**
     * Posts the collected connection parameters (SSID, password, etc.) to the appliance.
     *
     * @param urlString   the appliance endpoint
     * @param requestBody the form-encoded parameters
     * @return true if the appliance answered with HTTP 200
     */
    private boolean makePostRequest(String urlString, String requestBody, Context context) throws IOException {
        // Any IOException from opening, writing or reading propagates to doInBackground, which
        // stops retrying on the first one.
        URL url = new URL(urlString);


        // On the API-above-28 path, the process has been bound to the appliance network, so this
        // connection is routed there.
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setRequestProperty(ACCEPT_CH_CHARSET, UTF_8);
        urlConnection.setRequestProperty(CONTENT_TYPE, APPLICATION_X_WWW_FORM);
        urlConnection.setRequestProperty(CHARSET, UTF_8);
        urlConnection.setRequestMethod(POST);
        urlConnection.setDoInput(true);
        // Output must be enabled before getOutputStream, or the body cannot be sent with the POST.
        urlConnection.setDoOutput(true);
        // Do not follow 3xx redirects for this POST
        urlConnection.setInstanceFollowRedirects(false);
        urlConnection.connect();

        try {
            OutputStream outStream = urlConnection.getOutputStream();

            OutputStreamWriter out = new OutputStreamWriter(outStream, UTF_8);
            // The writer is closed in finally so the UTF-8 bytes are flushed before the response
            // code is requested.
            try {
                out.write(requestBody);
            } finally {
                out.close();
            }


            // Blocks until the appliance answers; this runs on the AsyncTask's background thread,
            // never the main thread.
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == SUCCESS) {
                return true;
            }
            return false;
        } finally {
            // Runs after either return value and after an exception in the body.
            urlConnection.disconnect();
        }
    }

    /**
     * Only ssid and the SAID-derived passphrase shape the network request. The other arguments
     * ride along unchanged to applianceConnectionSuccessful once the network is available, and
     * password never reaches the specifier.
     */
    @RequiresApi(29)
    private void connectToWifi(final String ssid, final String password, String ssidToConnectTo, String mWifiSecurityType, WifiManager mWifiManager, ScanResult mSelectedWifiNetwork) {

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        // Request the appliance network; its passphrase is derived from the SAID
        String networkPass = getSaid(ProvisioningWizardActivity.wizardPageManger.getSaid());
        networkPass = getSaid(ProvisioningWizardActivity.wizardPageManger.getSaid());
        // Pins the request to this exact SSID with a WPA2 passphrase taken from the wizard's SAID.
        WifiNetworkSpecifier wifiNetworkSpecifier = new WifiNetworkSpecifier.Builder()
                    .setSsid(ssid)
                    .setWpa2Passphrase(networkPass)
                    .build();
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .setNetworkSpecifier(wifiNetworkSpecifier)
                    .build();
            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // Stored in the field so the reconnect path can unregister it, which also ends this
            // request.
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    // After binding, every socket the app opens, including the credential POST,
                    // goes through the appliance network until it is unbound with null.
                    connectivityManager.bindProcessToNetwork(network);

                    final android.os.Handler handler = new android.os.Handler();
                    // Waits 2000 ms before showing the connecting dialog and starting the POST
                    // task.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((ProvisioningWizardActivity) context).showCustomDialog(R.string.txt_connecting_dialog_title, R.string.txt_connecting_dialog_msg_1, R.drawable.connecting_state_1, false);
                            // Passes the appliance ssid as applianceSsid, so the saved profile
                            // removed after a successful POST is the appliance's own.
                            applianceConnectionSuccessful(context, ssid, ssidToConnectTo, mWifiSecurityType, password, mWifiManager, mSelectedWifiNetwork);
                        }
                    }, 2000);
                }

                @Override
                public void onLosing(@NonNull Network network, int maxMsToLive) {
                    super.onLosing(network, maxMsToLive);
                }

                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                }

                // Runs when the request cannot be met; the app then opens the dashboard, and the
                // callback stays in the field until the reconnect path clears it.
                @Override
                public void onUnavailable() {
                    super.onUnavailable();

                    Intent intent = new Intent(context, DashboardActivity.class);
                    context.startActivity(intent);
                }
            };
            connectivityManager.requestNetwork(networkRequest, networkCallback);
        }
    /**
     * Trims the text and drops its first three characters; null gives an empty string. Example: "
     * XYZ12345 " becomes "12345". A trimmed value shorter than three characters throws
     * StringIndexOutOfBoundsException.
     */
    private String getSaid(String firmwareszText) {
        if (firmwareszText != null) {
            return firmwareszText.trim().substring(3);
        }
        return "";
    }

    /**
     * Unregistering releases the specifier request, and binding to null returns the app to default
     * routing. The null check makes a second call only rebind.
     */
    @RequiresApi(29)
    private void connectToWifiOriginalNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
        connectivityManager.bindProcessToNetwork(null);

    }

    /**
     * Watches connectivity broadcasts after enableNetwork on the pre-API-29 path. run() is a
     * cleanup hook: it removes the appliance profile if the connection is still pending.
     */
    class WifiConnectionResultReceiver extends BroadcastReceiver implements Runnable {
        /**
         * Non-null only while the receiver waits and is registered. Each exit path sets it to null
         * before unregistering, so later broadcasts or timers never unregister twice, which would
         * throw IllegalArgumentException.
         */
        private String mPendingNetworkConnection;
        private String mWifiSecurityType;
        private String mPassword;
        private String mSsidToConnectTo;
        /**
         * Captured on each broadcast so run() has a context to unregister with; it stays null
         * until the first broadcast arrives.
         */
        Context mContext;
        WifiManager mWifiManager;
        ScanResult mSelectedWifiNetwork;

        public WifiConnectionResultReceiver(String pendingNetworkConnection, String ssidToConnectTo, String mWifiSecurityType, String password, WifiManager mWifiManager, ScanResult mSelectedWifiNetwork) {
            this.mPendingNetworkConnection = pendingNetworkConnection;
            this.mWifiManager = mWifiManager;
            this.mWifiSecurityType = mWifiSecurityType;
            this.mPassword = password;
            this.mSelectedWifiNetwork = mSelectedWifiNetwork;
            this.mSsidToConnectTo = ssidToConnectTo;
        }

        /**
         * Both state-change actions go to networkStateChanged. Every action, including the
         * supplicant one, is then checked for the error extra.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            mContext = context;
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                networkStateChanged(context);
            } else if (intent.getAction().equals(ANDROID_NET_CONN_CONNECTIVITY_CHANGE)) {
                networkStateChanged(context);
            }
            // The extra defaults to -1 when absent, so only broadcasts that explicitly carry 1
            // take the failure branch below.
            int e = intent.getIntExtra("supplicantError", -1);

            if (e == 1) {
                // Failure handling applies only before the POST starts; the same counter threshold
                // as elsewhere picks between retry and failure.
                if (!isProvisionStart) {
                    if (mPendingNetworkConnection != null) {
                        mPendingNetworkConnection = null;
                        context.unregisterReceiver(this);
                    }
                    ((ProvisioningWizardActivity)context).dismissCustomDialog();
                    if (attemptToConnectApplianceNetwork <= 1) {
                        ProvisioningWizardActivity.wizardPageManger.provisioningConfirmSaidScreen();
                    }else{
                        ((ProvisioningWizardActivity)context).cancelXmetterTaskTimer();
                        ProvisioningWizardActivity.wizardPageManger.provisioningFailed();
                    }
                }
            }
        }

        /**
         * Runs cleanup only if the connection is still pending, removing the appliance profile and
         * unregistering through the context of the last broadcast.
         */
        @Override
        public void run() {
            if (mPendingNetworkConnection != null) {
                applianceConnectionFailed(mPendingNetworkConnection, mWifiManager);
                mContext.unregisterReceiver(this);
            }
        }

        /**
         * The connection counts only when the connected SSID, unquoted and uppercased, equals the
         * pending SSID exactly and the reported IP is a positive int. The pending SAID must
         * therefore already be uppercase.
         */
        private void networkStateChanged(final Context context) {

            if (mWifiManager == null) {
                mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            }

            WifiInfo info = mWifiManager != null ? mWifiManager.getConnectionInfo() : null;
            if (info != null) {
                String connectedSSID = info.getSSID();
                connectedSSID = removeSsidQuotes(connectedSSID).toUpperCase();

                if (mPendingNetworkConnection != null && mPendingNetworkConnection.equals(connectedSSID) && info.getIpAddress() > 0) {
                    // Starts the POST only if no earlier broadcast has started it.
                    if (isProvisionStart == false) {
                        //Sending http requests for establishing connection between your device and appliance
                        applianceConnectionSuccessful(context, mPendingNetworkConnection, mSsidToConnectTo, mWifiSecurityType, mPassword, mWifiManager, mSelectedWifiNetwork);

                    }
                    mPendingNetworkConnection = null;
                    // Set after the call so the timeout runnables and mannualProvisioningFailed
                    // see that the POST has begun.
                    isProvisionStart = true; //For preventing duplicate calls to the http requests
                    context.unregisterReceiver(this);
                } else {
                    // Any broadcast that is not the awaited connection schedules a 90000 ms (90 s)
                    // timeout. Each such broadcast adds its own timer, and the first to fire
                    // unregisters the receiver and clears the pending SSID.
                    final Handler handler = new android.os.Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isProvisionStart) {
                                ((ProvisioningWizardActivity) context).dismissCustomDialog();
                                // Clears only this new Handler's own queue; timers posted by
                                // earlier broadcasts belong to other Handler objects.
                                handler.removeCallbacksAndMessages(null);
                                if (mPendingNetworkConnection != null) {
                                    mPendingNetworkConnection = null;
                                    context.unregisterReceiver(WifiConnectionResultReceiver.this);
                                }
                            }
                        }
                    }, 90000);
                }
            }
        }
    }

    /**
     * Posts the home network's credentials to the appliance off the main thread, then reports the
     * outcome back on the main thread in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    class AutoProvisionTask1 extends AsyncTask<Void, Void, Boolean> {

        /**
         * Home network SSID, sent as both ssid and manualSSID; the ssid field below is the
         * appliance SSID whose profile is removed after success.
         */
        private String mSsidToConnect;
        private String ssid;
        private String mPassword;
        private String mWifiSecurityType;
        private WifiManager mWifiManager;
        ScanResult mSelectedWifiNetwork;

        private AutoProvisionTask1(String ssid, WifiManager wifiManager, String ssidToConnect, String wifiSecurityType, String password, ScanResult selectedWifiNetwork) {
            this.mWifiSecurityType = wifiSecurityType;
            this.mPassword = password;
            this.mSsidToConnect = ssidToConnect;
            this.mWifiManager = wifiManager;
            this.ssid = ssid;
            this.mSelectedWifiNetwork = selectedWifiNetwork;
        }
        @Override
        protected void onCancelled(Boolean success) {
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean isRequestSuccess = false;
            // The security fields are fixed to WPA2 whatever mWifiSecurityType holds. Example:
            // SSID "My Net" and password "a&b" give
            // "ssid=My+Net&wifiSecurityType=WPA2&security=WPA2&manualSSID=My+Net&password=a%26b".
            String data = "ssid=" + encodeFormValue(mSsidToConnect) + "&wifiSecurityType=" + "WPA2" + "&security=" + "WPA2" + "&manualSSID=" + encodeFormValue(mSsidToConnect) + "&password=" + encodeFormValue(mPassword);
            // At most two attempts, each after a 2000 ms sleep. A non-200 reply gets a second try.
            // An exception, whether IOException or interrupt, returns at once with no retry, and
            // after a success the second pass only sleeps.
            for (int retry = 0; retry < 2; retry++) {
                try {
                    Thread.sleep(2000);
                    if (!isRequestSuccess) {
                        isRequestSuccess = makePostRequest(System.getProperty(APPLIANCE_ROOT_URL_PROPERTY, APPLIANCE_ROOT_URL) + KEY_SUBMIT_NETWORK, data, context);
                    }
                } catch (Exception e) {
                    return isRequestSuccess;
                }
            }
            return isRequestSuccess;
        }

        /**
         * On success the appliance profile is removed before the phone returns home and claim
         * polling starts; on failure the phone returns home and the failure branch decides the
         * next screen.
         */
        @Override
        protected void onPostExecute(Boolean isRequestSuccess) {
            if (isRequestSuccess) {
                removeApplianceWifiNetwork(ssid, mWifiManager);
                mannualProvisioningSuccess(context, mWifiManager, mPassword, mSelectedWifiNetwork);
            } else {
                mannualProvisioningFailed(context, mWifiManager, mPassword, mSelectedWifiNetwork);
            }
        }

    }

    public interface MyAsyncTaskListener {
        void onPostExecuteConcluded(Boolean isCallPeriodicml);
    }

    /**
     * String.valueOf turns null into the text "null", which is then encoded and sent. UTF-8
     * support is guaranteed on every Java platform, so the wrap into IllegalStateException does
     * not fire in practice.
     */
    private static String encodeFormValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), UTF_8);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Takes one of three paths. If the phone is already on the appliance SSID (quotes stripped,
     * case ignored), it posts right away. Above API 28 it uses the specifier request. Otherwise it
     * enables a saved profile and waits in the receiver. It returns false only when the profile
     * gets a negative network id.
     */
    @Override
    public boolean connectToApplianceWifiNetwork(Context context, String applianceSAID, String ssidToConnectTo, String mWifiSecurityType, String mPassword, WifiManager mWifiManager, ScanResult mSelectedWifiNetwork) {

        // Cleared first so a flag left over from an earlier run cannot suppress this attempt's
        // failure handling.
        isProvisionStart = false;
        WifiInfo info = mWifiManager.getConnectionInfo();
        if (info != null && (removeSsidQuotes(info.getSSID()).equalsIgnoreCase(applianceSAID))) {

            new AutoProvisionTask1(applianceSAID, mWifiManager, ssidToConnectTo, mWifiSecurityType, mPassword, mSelectedWifiNetwork).execute();
            return true;
        }else{
          if(Build.VERSION.SDK_INT>28){
                connectToWifi(applianceSAID, mPassword, ssidToConnectTo, mWifiSecurityType, mWifiManager, mSelectedWifiNetwork);
                return true;
            }
        }

        // The profile passphrase comes from the wizard's SAID with its prefix removed, in upper
        // case; flag 1 forces a reconnect of an existing profile and bumps the attempt counter.
        int networkId = createApplianceProfileWithFlag(applianceSAID, ProvisioningWizardActivity.wizardPageManger.removeWPRFromSaid().toUpperCase(), mWifiManager, 1);

        if (networkId < 0) {


            if (!isProvisionStart) {

                ((ProvisioningWizardActivity)context).dismissCustomDialog();

                if (attemptToConnectApplianceNetwork <= 1) {
                    ProvisioningWizardActivity.wizardPageManger.provisioningConfirmSaidScreen();
                }else{
                    ((ProvisioningWizardActivity)context).cancelXmetterTaskTimer();
                    ProvisioningWizardActivity.wizardPageManger.provisioningFailed();
                }
            }
            return false;
        }

        // Register on network state changed for appliance connection status//
        WifiConnectionResultReceiver mWifiConnectReceiver = new WifiConnectionResultReceiver(applianceSAID, ssidToConnectTo, mWifiSecurityType, mPassword, mWifiManager, mSelectedWifiNetwork);
        IntentFilter networkIntentFilter = new IntentFilter();
        networkIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        networkIntentFilter.addAction(ANDROID_NET_CONN_CONNECTIVITY_CHANGE);
        networkIntentFilter.addAction(ANDROID_NET_WIFI_STATE_CHANGE);
        networkIntentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        context.registerReceiver(mWifiConnectReceiver, networkIntentFilter);
        mWifiManager.enableNetwork(networkId, true);
        return true;
    }

    /**
     * The existing profile is looked up before any removal. When it existed and is then removed
     * under the scan-limit check, the flag-1 branch re-adds that same captured object with
     * addNetwork.
     */
    @Override
    public int createApplianceProfileWithFlag(String applianceSAID, String password, WifiManager wifiManager, int flag) {
        wifiManager = initWifiManager(wifiManager);
        WifiConfiguration wifiConfig = getProfileForRemove(applianceSAID, wifiManager);

        if (!ProvisioningWizardActivity.wizardPageManger.isWiFiScanLimitApplicable()) {
            removeApplianceWifiNetwork(applianceSAID, wifiManager);
        }
        // Read after the optional removal; used for the priority calculation and for the fallback
        // id search.
        List<WifiConfiguration> pairedNetworks = wifiManager.getConfiguredNetworks();
        boolean isNew = false;

        int networkId = -1;

        if (wifiConfig == null) {
            isNew = true;
            wifiConfig = new WifiConfiguration();
            wifiConfig.SSID = "\"".concat(applianceSAID).concat("\"");
            wifiConfig.status = WifiConfiguration.Status.ENABLED;
            if (pairedNetworks != null) {
                // Gives the new profile a priority one above the highest saved one, so it ranks
                // first. Example: saved priorities 3 and 7 give 8; a null list gives 40.
                int maxPriority = 0;
                for (WifiConfiguration config : pairedNetworks) {
                    if (config.priority > maxPriority) {
                        maxPriority = config.priority;
                    }
                }
                wifiConfig.priority = maxPriority + 1;
            } else {
                wifiConfig.priority = 1 + 39;
            }
            // Configures WPA/WPA2-PSK with both CCMP and TKIP ciphers.
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);

            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);

            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);

            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        }

        // Wrapping the key in quotes marks it as an ASCII passphrase, not hex; this also
        // overwrites the key of an existing profile.
        wifiConfig.preSharedKey = "\"".concat(password).concat("\"");
        if (isNew) {
            if (wifiManager != null) {
                networkId = wifiManager.addNetwork(wifiConfig);
            }
            if (networkId > 0)
              wifiManager.enableNetwork(networkId, true);
        } else {
            // With an existing profile, any flag other than 1 leaves networkId at -1 and the
            // caller treats it as a failure.
            if (flag == 1) {
                networkId = wifiManager.addNetwork(wifiConfig);
                // If addNetwork fails, falls back to any saved SSID that contains the SAID, or is
                // contained in it, ignoring case; the last match in the list wins.
                if (networkId < 0) {
                    if (pairedNetworks != null) {
                        for (WifiConfiguration config : pairedNetworks) {
                            if (config != null) {
                                if (config.SSID != null && applianceSAID != null && (config.SSID.toUpperCase().contains(applianceSAID.toUpperCase()) || applianceSAID.toUpperCase().contains(config.SSID.toUpperCase()))) {
                                    networkId = config.networkId;
                                }
                            }
                        }
                    }
                }
                // The disable, disconnect, enable, reconnect sequence makes the system drop the
                // current network and join this one.
                if (networkId > 0) {
                    wifiManager.disableNetwork(networkId);
                    wifiManager.disconnect();
                    wifiManager.enableNetwork(networkId, true);
                    wifiManager.reconnect();
                    wifiManager.enableNetwork(networkId, true);
                }
            }
        }
        // Incremented on every flag-1 call, including those that return -1.
        if (flag == 1) {
            attemptToConnectApplianceNetwork++;
        }
        return networkId;
    }

    /**
     * Matches the first saved SSID whose unquoted, uppercased form contains the SAID with colons
     * turned to underscores, so the SAID must be uppercase. Returns null for an empty SAID, no
     * WifiManager, or no saved list.
     */
    @Override
    public WifiConfiguration getProfileForRemove(String applianceSAID, WifiManager wifiManager) {
        wifiManager = initWifiManager(wifiManager);

        if (!TextUtils.isEmpty(applianceSAID) && (wifiManager != null)) {

            String said = applianceSAID.replace(":", "_");

            List<WifiConfiguration> pairedNetworks = wifiManager.getConfiguredNetworks();
            if (pairedNetworks == null) {
                return null;
            }

            for (WifiConfiguration config : pairedNetworks) {
                if (config != null && config.SSID != null) {
                    String savedSSID = removeSsidQuotes(config.SSID.toUpperCase());
                    if (savedSSID.contains(said)) {
                        return config;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Turns every double quote, not just the outer ones, into a space and trims; "\"Home\""
     * becomes "Home". Null input throws NullPointerException.
     */
    @Override
    public String removeSsidQuotes(String text) {
        text = text.replace('\"', ' ').trim();
        return text;
    }

    /**
     * Starts a fresh task on each call; callers rely on isProvisionStart to avoid duplicates.
     */
    @Override
    public void applianceConnectionSuccessful(Context context, String applianceSsid, String mSsidToConnectTo, String mWifiSecurityType, String mPassword, WifiManager mWifiManager, ScanResult mSelectedWifiNetwork) {
        new AutoProvisionTask1(applianceSsid, mWifiManager, mSsidToConnectTo, mWifiSecurityType, mPassword, mSelectedWifiNetwork).execute();
    }


    /**
     * Returns to the home network first, then has the activity start its claim-status polling.
     */
    @Override
    public void mannualProvisioningSuccess(Context context, WifiManager mWifiManager, String mPassword, ScanResult mSelectedWifiNetwork) {
        if (mWifiManager == null) {
            mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        reconnectToOriginalNetwork(mWifiManager, mPassword, mSelectedWifiNetwork);
        startSockatConnectionTimer(context, mWifiManager, mPassword, mSelectedWifiNetwork);

    }

    /**
     * isProvisionStart becomes true only on the receiver path. A failed POST on the
     * already-connected or API-above-28 paths therefore takes the retry-or-fail branch, while on
     * the receiver path claim polling starts anyway.
     */
    @Override
    public void mannualProvisioningFailed(Context context, WifiManager mWifiManager, String mPassword, ScanResult mSelectedWifiNetwork) {
        if (mWifiManager == null) {
            mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        reconnectToOriginalNetwork(mWifiManager, mPassword, mSelectedWifiNetwork);
        if (!isProvisionStart) {
            ((ProvisioningWizardActivity) context).dismissCustomDialog();

            if (attemptToConnectApplianceNetwork <= 1) {
                ProvisioningWizardActivity.wizardPageManger.provisioningConfirmSaidScreen();
            } else { // Cancel the panic provisioning timer
                ((ProvisioningWizardActivity) context).cancelXmetterTaskTimer();
                ProvisioningWizardActivity.wizardPageManger.provisioningFailed();
            }

        } else {

            startSockatConnectionTimer(context, mWifiManager, mPassword, mSelectedWifiNetwork);

        }
    }

    /**
     * Every argument except the context is ignored; it asks the activity for its first
     * claim-status interval with the value 1.
     */
    @Override
    public void startSockatConnectionTimer(Context context, WifiManager mWifiManager, String mPassword, ScanResult mSelectedWifiNetwork) {
        ((ProvisioningWizardActivity) context).callClaimStatusFirstInterval(1);
    }

    /**
     * Only removes the appliance profile; it changes no UI or counter.
     */
    @Override
    public void applianceConnectionFailed(String networkSSID, WifiManager wifiManager) {
        removeApplianceWifiNetwork(networkSSID, wifiManager);
    }

    /**
     * Disables and removes the matching appliance profile, then persists the change with
     * saveConfiguration; it does nothing when no profile matches.
     */
    @Override
    public void removeApplianceWifiNetwork(String networkSSID, WifiManager wifiManager) {
        if (wifiManager == null)
            wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration configuration = getProfileForRemove(networkSSID, wifiManager);
        if (configuration != null) {
            if (wifiManager != null) {
                wifiManager.disableNetwork(configuration.networkId);
                wifiManager.removeNetwork(configuration.networkId);
                wifiManager.saveConfiguration();
            }
        }
    }

    /**
     * Above API 28 it only releases the network request and process binding. Otherwise it turns
     * Wi-Fi on if needed and disconnects. If a home network was selected, it finds or creates that
     * network's profile and forces a connection with the same enable/reconnect sequence.
     */
    @Override
    public void reconnectToOriginalNetwork(WifiManager mWifiManager, String mPassword, ScanResult mSelectedWifiNetwork) {

        if(Build.VERSION.SDK_INT>28){
            connectToWifiOriginalNetwork();
            return;
        }
        if (mWifiManager == null)
            mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (mWifiManager != null) {
            if (!mWifiManager.isWifiEnabled()) {
                mWifiManager.setWifiEnabled(true);
            }
            mWifiManager.disconnect();
            if (mSelectedWifiNetwork != null) {
                WifiConfiguration configuration = getProfileForConnect(mSelectedWifiNetwork.SSID, mPassword, mWifiManager);
                if (configuration != null) {
                    mWifiManager.disconnect();
                    mWifiManager.enableNetwork(configuration.networkId, true);
                    mWifiManager.reconnect();
                    mWifiManager.enableNetwork(configuration.networkId, true);
                }
            }
        }
    }

    /**
     * Matches saved SSIDs exactly and case-sensitively after quote stripping. With no match it
     * creates a profile through createApplianceProfile, which first retries with an uppercase
     * containment match.
     */
    @Override
    public WifiConfiguration getProfileForConnect(String ssid, String password, WifiManager wifiManager) {
        if (wifiManager == null)
            wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            List<WifiConfiguration> pairedNetworks = wifiManager.getConfiguredNetworks();

            if (pairedNetworks != null) {
                for (WifiConfiguration config : pairedNetworks) {
                    if (config.SSID != null && removeSsidQuotes(config.SSID).equals(removeSsidQuotes(ssid))) {
                        return config;
                    }
                }
            }
        }
        return createApplianceProfile(ssid, password, wifiManager);
    }

    /**
     * Uses the same template as createApplianceProfileWithFlag, but an existing profile is updated
     * in place with the new key instead of re-added. A new profile's networkId is whatever
     * addNetwork returned, including -1 on failure.
     */
    @Override
    public WifiConfiguration createApplianceProfile(String applianceSAID, String password, WifiManager wifiManager) {

        wifiManager = initWifiManager(wifiManager);

        WifiConfiguration wifiConfig = getProfileForRemove(applianceSAID, wifiManager);

        boolean isNew = false;

        if (wifiConfig == null) {
            isNew = true;
            wifiConfig = new WifiConfiguration();
            wifiConfig.SSID = "\"".concat(applianceSAID).concat("\"");
            wifiConfig.status = WifiConfiguration.Status.ENABLED;

            List<WifiConfiguration> pairedNetworks = wifiManager.getConfiguredNetworks();
            if (pairedNetworks != null) {
                int maxPriority = 0;
                for (WifiConfiguration config : pairedNetworks) {
                    if (config.priority > maxPriority) {
                        maxPriority = config.priority;
                    }
                }
                wifiConfig.priority = maxPriority + 1;
            } else {
                wifiConfig.priority = 1 + 39;
            }
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);

            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);

            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);

            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        }

        wifiConfig.preSharedKey = "\"".concat(password).concat("\"");
        if (wifiManager != null) {
            if (isNew) {
                wifiConfig.networkId = wifiManager.addNetwork(wifiConfig);
            } else {
                wifiManager.updateNetwork(wifiConfig);
            }
        }
        return wifiConfig;
    }

    /**
     * Falls back to the application context's WifiManager so no activity context is held by the
     * service.
     */
    private WifiManager initWifiManager(WifiManager wifiManager) {
        if (wifiManager == null) {
            wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        return wifiManager;
    }

    /**
     * Overwrites the shared counter; passing 0 restarts the threshold, so the next failure shows
     * the confirm-SAID screen again.
     */
    @Override
    public void clearNetworkFailedFlag(int attemptToConnectApplianceNetwork) {
        ScanToConnectManager.attemptToConnectApplianceNetwork = attemptToConnectApplianceNetwork;
    }

}
