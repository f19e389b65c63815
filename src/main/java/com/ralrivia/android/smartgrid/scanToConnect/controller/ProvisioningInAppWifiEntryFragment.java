/*
 * Lets the user pick the home wifi network and password in the provisioning wizard, then starts
 * connecting the appliance: in BLE mode by sending the credentials as app broadcasts, otherwise by
 * checking that the appliance's own network is visible and joining it. onResume runs the location
 * permission, GPS and wifi checks that end in beginWifiScanning, whose receiver fills the SSID
 * from the current connection and scan results; validateFields then enables the connect button
 * from the security label and password length. Network name, type, selected scan result and
 * password are shared through the static wizard page manager on ProvisioningWizardActivity, and
 * remembered credentials live in the injected CredentialsManager. onCreate must run before
 * onResume because the checks use the scan-to-connect manager it creates.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.settings.EditApplianceActivity;
import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.BLELinkStateStatusMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ScanToConnectInterface;
import com.ralrivia.android.smartgrid.scanToConnect.manager.ScanToConnectManager;
import com.ralrivia.android.smartgrid.util.ShardPreferenceUtil;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Page of the provisioning wizard for layout fragment_provisioning_inapp_2; mPasswordText is used
 * as soon as super.onCreateView returns, so the parent must have bound the views by then.
 */
public class ProvisioningInAppWifiEntryFragment extends ProvisioningPageFragment {
    /**
     * Analytics screen, category and label strings; they are sent unchanged, so editing them
     * changes the reported event names.
     */
    private static final String CONNECT_PHONE = "Connect Phone";
    private static final String CONNECT_PHONE_NEXT = "Connect_phone_next";
    private static final String CONNECT_WIFI1 = "Connect Wifi_1";
    private static final String CONNECT_WIFI_CONNECT_PHONE_NEXT = "Connect Wifi_connect_phone_next";
    private static final String CONNECT_WIFI_SAVE_PASSWORD = "Connect Wifi_save_password";
    private static final String SAVE_PASSWORD = "Save Password";

    /**
     * Button that will open a dialog allowing users to select a Wifi network
     */
    @InjectView(R.id.fragment_provisioning_wifi_button)
    protected TextView mWifiButton;

    /**
     * EditText for password of {@link #mWifiButton}
     */
    @InjectView(R.id.provisioning_inapp_password_edittext)
    protected EditText mPasswordText;

    /**
     * {@link TextView} containing security type of {@link #mWifiButton}
     */
    @InjectView(R.id.provisioning_inapp_wifi_security_text)
    protected TextView mSecurityText;

    /**
     * Button finds the appliance to try to connect to
     */

    @Optional
    @InjectView(R.id.provisioning_inapp_connect_to_appliance)
    protected Button mConnectToApplianceButton;

    /**
     * {@link ViewSwitcher} for {@link #mWifiButton}
     */
    @InjectView(R.id.provisioning_wifi_button_switcher)
    protected ViewSwitcher mWifiButtonSwitcher;

    /**
     * Checkbox used for user to determine to save wifi credentials
     */
    @InjectView(R.id.provisioning_inapp_remember_wifi)
    protected CheckBox mRememberWifi;
    /**
     * Checkbox used for user to determine to show password
     */
    @InjectView(R.id.provisioning_inapp_show_password)
    protected CheckBox mshowPasswordCheckbox;
    /**
     * TextView background on Your Home Wifi Network Connection Step_2
     */
    @InjectView(R.id.lbl_my_home_wifi_network)
    protected TextView mMyHomeWifi;
    /**
     * Edit Text background on Add Appliance Wifi Connection Step_2
     */
    @InjectView(R.id.editText2)
    protected EditText EditDeviceKey;

    /**
     * Toggles masking through onPasswordShowClick; its state is kept in mIsShowPassword, apart
     * from mshowPasswordCheckbox.
     */
    @InjectView(R.id.form_member_password_show)
    protected Button mPasswordButtonShow;

    /**
     * Filled by the injector before use; mCredentialsManager stores the remembered SSID, password
     * and remember flag that setSavedPassword reads and rememberWiFiDetails writes.
     */
    @Inject
    protected CredentialsManager mCredentialsManager;
    @Inject
    protected ApplianceManager mApplianceManager;
    @Inject
    protected AccountManager mAccountManager;

    /**
     * validateFields compares with strict greater-than, so a password needs at least 8 characters:
     * 7 keeps the connect button disabled, 8 enables it.
     */
    private static final int MIN_CHAR_LENGTH_PASSWORD = 7;
    /**
     * Request code passed to startResolutionForResult when the location settings need a user
     * decision.
     */
    private final int REQUEST_CHECK_SETTINGS = 1000;
    /**
     * Value carried by the BLELinkStateStatusMessage that runnable posts when the BLE wait
     * elapses.
     */
    private static final int BLE_TIMEOUT_LINK_STATE = 5;
    /**
     * 2 * 60 * 1000 = 120000 ms between a BLE connect click and the timeout message.
     */
    private static final int PROV_DELAY_TWO_MIN_IN_MILIS = 2 * 60 * 1000;

    /**
     * TextView background on Your Home Wifi Network Connection Step_2
     */
    @InjectView(R.id.ProvisioningWizardConnectInfoTextView)
    protected TextView mconnectInfoTextview;

    /**
     * Appliance id copied from the wizard in onFragmentResume; onEvent reacts only to updates for
     * this id, or to any id while it is still null.
     */
    private String mSaid;

    /**
     * SSID typed in the manual dialog, trimmed.
     */
    private String mManuallyEnteredSSID = null;
    /**
     * Network picked from the list or matched to the current connection; it preselects the list
     * entry and is passed to the appliance connect call.
     */
    private ScanResult mSelectedWifiNetwork = null;
    // original wifi connection
    private ScanResult mOriginalWifiConnection = null;
    /**
     * Created lazily; requestWifiNetworks, captureOriginalConnectionInfo, initWifiManager and
     * others fetch it when it is null.
     */
    private WifiManager mWifiManager;

    /**
     * Location client built for each settings request; onResume reconnects it and onDestroy
     * disconnects it.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Origin of the last location settings request: 1 from the resume path, 2 from the wifi
     * button. Once it is 2, beginWifiScanning registers nothing, and only
     * displayLocationSettingsRequest changes it.
     */
    private int comeFrom = 0;
    /**
     * Wait before the beaconing check, set in checkApplianceBeakingAndCallingConnect: 12000 ms on
     * API 28 and up, 8000 ms below.
     */
    private int mDelay = 0;

    private String savedSsid;

    /**
     * State of mPasswordButtonShow, flipped on each click.
     */
    private boolean mIsShowPassword = false;
    /**
     * Placeholder the platform can report instead of the real SSID; getSSID looks for it to decide
     * whether to read the SSID again.
     */
    private String UNKNOWN_SSID = "<unknown ssid>";

    /**
     * Created on each BLE connect click on the calling thread's looper; the previous handler's
     * pending runnable is removed first, so only one timeout is ever pending.
     */
    public Handler mBleHandler;


    /**
     * Scheduled by onProvisionApplianceClicked and cancelled by the next click or in onDestroy.
     */
    Runnable runnable = new Runnable() {
        @Override public void run() {
            EventBusHelper.postMessage(new BLELinkStateStatusMessage(BLE_TIMEOUT_LINK_STATE));

        }
    };
    /**
     * Receiver for wifi scan results
     */
    private BroadcastReceiver mScanResultReceiver;
    /**
     * Created in onCreate and used by the GPS, list and appliance connect steps, so those must not
     * run earlier.
     */
    private ScanToConnectInterface scanToConnectManager;
    /**
     * Watcher for when the password listener changes
     */
    private TextWatcher mPasswordTextWatcher;

    /**
     * onCreate replaces this with the localized open label; getScanResultSecurity returns it when
     * the fragment is detached or the options array is empty.
     */
    private String mProvisionSecurityDefaultLabel = "OPEN";  // fallback when the security options cannot be read
    /**
     * Number of wifi connect attempts on API 28 and up, persisted through ShardPreferenceUtil so
     * it survives across sessions.
     */
    private int wifiAttemptCountForAndroidNine;
    /**
     * At most one is registered: wifiConnectivityApi29 unregisters the old callback before adding
     * a new one, and onDestroy unregisters it and clears the field.
     */
    private ConnectivityManager.NetworkCallback networkCallback;


    /**
     * Receives the result of the coarse location request started in checkRunTimePermission; a
     * denial leaves the wizard page by navigating up.
     */
    private PermissionListener permissionlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            try {
                // Keeps the WifiManager in mWifiManager, so later calls reuse it instead of
                // fetching it again.
                mWifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (mWifiManager != null) {
                    List<ScanResult> list = mWifiManager.getScanResults();
                    if ((list != null) && (!list.isEmpty())) {
                        List<ScanResult> scanresultList = new ArrayList<ScanResult>();
                        for (int i = 0; i < list.size(); i++) {
                            if (!list.get(i).SSID.isEmpty()) {
                                scanresultList.add(list.get(i));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Timber.e("WhirlpoolFragment", e.getMessage());
            }
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            ((WhirlpoolActivity) getActivity()).navigateUp();
        }
    };

    /**
     * Returns a bare instance; the injector and view binder fill its fields later.
     */
    public static ProvisioningInAppWifiEntryFragment newInstance() {
        return new ProvisioningInAppWifiEntryFragment();
    }

    public ProvisioningInAppWifiEntryFragment() {
        // Handles the three actions registered in beginWifiScanning. New scan results reselect the
        // network that matches the current connection, a network state change refreshes the SSID
        // and checks saved credentials, and a connectivity change refreshes the SSID without that
        // check.
        mScanResultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {
                try {
                    final String action = intent.getAction();
                    if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                        if (mWifiButtonSwitcher != null) {
                            // Shows the switcher's second child, as requestWifiNetworks and
                            // setSelectedWifiNetwork also do once network data is known.
                            mWifiButtonSwitcher.setDisplayedChild(1);
                        }
                        captureOriginalConnectionInfo(mWifiManager.getScanResults());
                        validateFields();
                    } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equalsIgnoreCase(action)) {
                        requestWifiNetworks(1);
                    } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                        requestWifiNetworks(2);
                    }
                    // Runs after every received broadcast whatever its action, so the network
                    // request is replaced each time.
                    getInfoSSID();
                    wifiConnectivityApi29();
                } catch (Exception e) {
                    Timber.e("WhirlpoolFragment", e.getMessage());
                }
            }
        };
        // Re-evaluates the connect button on each keystroke in the password field.
        mPasswordTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                /* do nothing */
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                validateFields();
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        };
    }

    private void wifiConnectivityApi29() {
        // Asks for a wifi network that has internet capability and is not restricted.
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);


        NetworkRequest request = builder.build();
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Unregisters the previous callback first, so only one network request stays active.
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);

            }

            @Override
            public void onLosing(@NonNull Network network, int maxMsToLive) {
                super.onLosing(network, maxMsToLive);
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
            }

            @Override
            public void onUnavailable() {
                super.onUnavailable();
            }
        };
        // The request stays active until the callback is unregistered, here on the next call or in
        // onDestroy.
        connectivityManager.requestNetwork(request, networkCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = super.onCreateView(inflater, container, savedInstanceState);
        // The watcher is added each time the view is created and drives validateFields.
        mPasswordText.addTextChangedListener(mPasswordTextWatcher);
        //default password hide
        setshowbuttonPassword(false, 1);
        mPasswordText.setVisibility(View.VISIBLE);
        mRememberWifi.setVisibility(View.VISIBLE);
        mconnectInfoTextview.setVisibility(View.VISIBLE);
        AnalyticsHelper.trackScreen(getActivity(), CONNECT_PHONE);
        AnalyticsHelper.logEvent(CONNECT_PHONE, CONNECT_WIFI1, CONNECT_PHONE, CONNECT_PHONE);
        // First two characters of the system locale string; fr_CA gives fr.
        String deviceLang = String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0, 2);
        // With a US registration country and a French device language, the activity's resources
        // switch to English; Locale.setDefault also changes the default for the whole process.
        if (ProvisioningWizardActivity.registrationCountry.equalsIgnoreCase("United States") && deviceLang.equalsIgnoreCase("fr")) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getActivity().getBaseContext().getResources().updateConfiguration(config,
                    getActivity().getBaseContext().getResources().getDisplayMetrics());
        }
        // Sets the control states before any network is known; with empty security text a password
        // counts as required.
        validateFields();
        try {
            View view = v.findViewById(R.id.provisioning_page_inapp_2);
            LinearLayout layout = (LinearLayout) view;
            // A tap outside the focused password field clears its focus and hides the keyboard;
            // returning false lets the touch go on to other handlers.
            layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    try {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            if (mPasswordText != null && mPasswordText.isFocused()) {
                                Rect outRect = new Rect();
                                mPasswordText.getGlobalVisibleRect(outRect);
                                // Raw coordinates and the global visible rectangle are both in
                                // screen space, so they can be compared directly.
                                if (!outRect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                                    mPasswordText.clearFocus();
                                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                            }
                        }
                        return false;
                    } catch (Exception e) {
                        Timber.e("WhirlpoolFragment", e.getMessage());
                        return false;
                    }
                }
            });
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
        AnalyticsHelper.trackScreen(getActivity(), CONNECT_PHONE);

        return v;
    }

    @OnCheckedChanged(R.id.provisioning_inapp_show_password)
    protected void onChangeOfshowPassword() {
        // Also fires when code calls setChecked and the state changes, as
        // setshowbuttonPassword(false, 1) does.
        if (mshowPasswordCheckbox.isChecked()) {
            setshowbuttonPassword(true, 2);
        } else {
            setshowbuttonPassword(false, 2);
        }
    }

    private void setshowbuttonPassword(final boolean isViewshow, final int viewfrom) {
        if (getActivity() != null) {
            // Posted to the UI thread because checkingAndRedirectingConnectivityOfAppliance can
            // call this from a background task.
            getActivity().runOnUiThread(() -> {
                try {
                    if (isViewshow) {
                        mPasswordText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        // From the checkbox (2) the box already shows the new state, so only the
                        // masking changes; any other origin also unchecks the box, which calls
                        // onChangeOfshowPassword again with origin 2.
                        if (viewfrom == 2) {
                            mPasswordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        } else {
                            mshowPasswordCheckbox.setChecked(false);
                            mPasswordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                    }
                    // Moves the cursor to the trimmed length: for "abc " (length 4) the cursor
                    // goes to 3, before the trailing space.
                    if (mPasswordText.getText().toString().trim().length() > 0) {
                        mPasswordText.setSelection(mPasswordText.getText().toString().trim().length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that onResume's GPS check can use it.
        scanToConnectManager = new ScanToConnectManager(getContext());
        // Replaces the fallback with the localized open label.
        mProvisionSecurityDefaultLabel = getActivity().getString(R.string.provisioning_security_open);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only when the wizard reports this page as current, since the fragment can be
        // resumed while another page is shown.
        if (ProvisioningWizardActivity.wizardPageManger.getLayoutId() == ((ProvisioningWizardActivity) getActivity()).indexOfPage(R.layout.fragment_provisioning_inapp_2)) {
            ProvisioningWizardActivity.wizardPageManger.setWrongModeScreenVisited(false);
            // Starts the permission, GPS and wifi checks that end in registering the scan
            // receiver.
            CheckRuntimePermissionForLocation();
            if (googleApiClient != null) {
                googleApiClient.connect();
            }
            mMyHomeWifi.setText(R.string.txt_connect_phone_my_home_wifi);
            validateFields();
            // Origin 2 can fill a remembered password but never clears one.
            setSavedPassword(2);
            // navigateToRespectiveFragment sets the flag to 1 when a connect click leads to
            // another page. On return the flag is reset to 0 and the check reruns with step 2,
            // which runs at once, shows no progress dialog and does not navigate away when the
            // appliance is missing.
            if (!ProvisioningWizardActivity.wizardPageManger.isBLEProvisioning() && (
                    ProvisioningWizardActivity.wizardPageManger.getConnectButtonClickFromUI() == 1 ||
                            ProvisioningWizardActivity.wizardPageManger.getConnectButtonClickFromUI() == -1)) {
                ProvisioningWizardActivity.wizardPageManger.setConnectButtonClickFromUI(0);
                checkApplianceBeakingAndCallingConnect(2);
            }
        }
    }

    private void CheckRuntimePermissionForLocation() {
        // Below Lollipop there is no runtime location check; wifi only has to be on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            beginScanningForAboveLollipopAndroidVersion();
        } else {
            if (ProvisioningWizardActivity.wizardPageManger.verifyWifiOn(2)) {
                beginWifiScanning();
            }
        }
    }

    private void beginScanningForAboveLollipopAndroidVersion() {
        if (getActivity() != null) {
            // Scanning needs coarse location and GPS on. A missing permission is requested; GPS
            // off opens the location settings request with origin 1.
            if ((getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)) {
                if (scanToConnectManager.checkGpsStatus(getContext())) {
                    if (ProvisioningWizardActivity.wizardPageManger.verifyWifiOn(2)) {
                        beginWifiScanning();
                    }
                } else {
                    displayLocationSettingsRequest(getActivity(), 1);
                }
            } else {
                checkRunTimePermission();
            }
        } else {
            if (ProvisioningWizardActivity.wizardPageManger.verifyWifiOn(2)) {
                beginWifiScanning();
            }
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (ProvisioningWizardActivity.wizardPageManger != null) {
            // The appliance id fills the device key field and is kept in mSaid for filtering in
            // onEvent.
            mSaid = ProvisioningWizardActivity.wizardPageManger.getSaid();
            if (mSaid != null) {
                EditDeviceKey.setText(mSaid);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Scanning is stopped whichever page is current, since the receiver may have been
        // registered while this page was shown.
        stopWifiScanning();
        // Removes a pending BLE timeout so it is not posted after the page is destroyed.
        if (mBleHandler != null) {
            mBleHandler.removeCallbacks(runnable);
        }
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        // Unregistering can throw when the activity is gone; the field is cleared either way.
        if (networkCallback != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (Exception e) {
                Timber.e("WhirlpoolFragment", e.getMessage());
            }
            networkCallback = null;
        }
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    @LayoutRes
    protected int getPageId() {
        // onResume compares the wizard's current page with the index of this layout.
        return R.layout.fragment_provisioning_inapp_2;
    }

    private void validateFields() {
        try {
            // Password-protected networks enable the password controls and gate the connect
            // button; open networks disable those controls and always enable the button.
            if (isSecurityPasswordRequired()) {
                mshowPasswordCheckbox.setEnabled(true);
                mshowPasswordCheckbox.setAlpha(1f);
                mRememberWifi.setEnabled(true);
                mRememberWifi.setAlpha(1f);
                mPasswordText.setEnabled(true);
                // Needs a non-empty SSID and a password longer than MIN_CHAR_LENGTH_PASSWORD: SSID
                // Home with 12345678 (8 characters) enables the button, 1234567 (7) does not.
                boolean isEnabled = !TextUtils.isEmpty(mWifiButton.getText())
                        && (!TextUtils.isEmpty(mPasswordText.getText()) && mPasswordText.getText().toString().length() > MIN_CHAR_LENGTH_PASSWORD
                        || !isSecurityPasswordRequired());
                mConnectToApplianceButton.setEnabled(isEnabled);
                mConnectToApplianceButton.setAlpha(isEnabled ? 1f : 0.5f);
            } else {
                mPasswordText.setEnabled(false);
                mConnectToApplianceButton.setEnabled(true);
                mConnectToApplianceButton.setAlpha(1f);
                mshowPasswordCheckbox.setEnabled(false);
                mshowPasswordCheckbox.setAlpha(0.5f);
                mRememberWifi.setEnabled(false);
                mRememberWifi.setAlpha(0.5f);
            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
    }

    /**
     * On password show button click
     */

    @OnClick(R.id.form_member_password_show)
    protected void onPasswordShowClick() {
        try {

            // Each click flips the state and applies the matching masking and button label.
            mIsShowPassword = !mIsShowPassword;
            if (mIsShowPassword) {
                mPasswordText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mPasswordButtonShow.setText(R.string.hide_password);
            } else {
                mPasswordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mPasswordButtonShow.setText(R.string.show_password);
            }
            if (mPasswordText.getText().toString().trim().length() > 0) {
                mPasswordText.setSelection(mPasswordText.getText().toString().trim().length());
            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
    }

    /**
     * Fill in the network information if saved credentials exist
     *
     * @param from 1 clears the remembered password when the shown SSID differs from the saved one
     */
    private void setSavedPassword(int from) {
        // The stored SSID, password and flag are read on each call, so values written by
        // rememberWiFiDetails apply on the next call.
        savedSsid = mCredentialsManager.getProvisioningSsid();
        String savedPass = mCredentialsManager.getProvisioningSecurity();
        boolean rememberMe = mCredentialsManager.getIsRememberSecurityPass();
        if (mWifiButton != null && mWifiButton.getText() != null && savedSsid != null) {
            // The match ignores case and surrounding spaces: a saved "Home" matches a shown "home
            // ".
            if (mWifiButton.getText().toString().trim().equalsIgnoreCase(savedSsid.trim())) {
                if (rememberMe) {
                    if (!TextUtils.isEmpty(savedSsid)) { // SSID
                        mRememberWifi.setChecked(true); // remember me
                        mWifiButton.setText(savedSsid.replaceAll("\"", "")); // SSID
                        ProvisioningWizardActivity.wizardPageManger.setWifiName(savedSsid.replaceAll("\"", ""));
                        // The stored password is filled in only when the field is empty and not
                        // focused, so text the user is typing is never replaced.
                        if (!TextUtils.isEmpty(savedPass) && mPasswordText != null && mPasswordText.getText() != null && TextUtils.isEmpty(mPasswordText.getText().toString()) && !mPasswordText.isFocused()) { // Password
                            mPasswordText.setText(savedPass); // savedpassword
                        }
                    }
                }
            } else {
                // A different network with remember on: origin 1 unchecks remember and clears the
                // password, while other origins leave both alone.
                if (rememberMe && from == 1) {
                    mRememberWifi.setChecked(false); // remember me
                    mPasswordText.setText("");


                }
            }
        }
    }

    /**
     * Begin listening for wifi scan results
     */
    private void beginWifiScanning() {
        try {
            // When comeFrom is 2 this skips both the registration and the immediate refresh.
            if (comeFrom != 2) {
                final IntentFilter filter = new IntentFilter();
                filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
                filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                getActivity().registerReceiver(mScanResultReceiver, filter);
                // Fills the SSID from the current connection right away, before any broadcast
                // arrives.
                requestWifiNetworks(1);
            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
    }

    /**
     * Stop listening for wifi scan results
     */
    private void stopWifiScanning() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example in onDestroy after onSelectWifiClicked already stopped it;
            // the exception is caught and logged.
            if (mScanResultReceiver != null) {
                getActivity().unregisterReceiver(mScanResultReceiver);
            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
    }

    /**
     * Shows the currently connected Wifi network
     */

    private void requestWifiNetworks(int from) {
        try {
            if (mWifiManager == null) {
                mWifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            }
            // Runs only with wifi on and connection info present; WifiInfo wraps the SSID in
            // double quotes, which are removed before display.
            if (mWifiManager != null && mWifiManager.isWifiEnabled() && mWifiManager.getConnectionInfo() != null) {
                if (mWifiManager.getConnectionInfo().getSSID() != null && mWifiButton != null) {
                    mWifiButton.setText(mWifiManager.getConnectionInfo().getSSID().replaceAll("\"", "")); // SSID
                    ProvisioningWizardActivity.wizardPageManger.setWifiName(mWifiManager.getConnectionInfo().getSSID().replaceAll("\"", ""));
                    // On API 29 and up a placeholder SSID is read again in getSSID.
                    getSSID(mWifiManager.getConnectionInfo().getSSID().replaceAll("\"", ""));
                }
                if (mWifiButtonSwitcher != null) {
                    mWifiButtonSwitcher.setDisplayedChild(1);
                }
                validateFields();
                // Origin 1 (scan start or network state change) also checks the remembered
                // credentials and may clear them; origin 2 (connectivity change) does not.
                if (from == 1) {
                    setSavedPassword(1);
                }
            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
    }

    /**
     * Above API 28 the SSID may be reported as unknown; re-reads it once the connection is complete.
     *
     * @param ssid the SSID read so far
     */
    private void getSSID(final String ssid) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (ssid.contains(UNKNOWN_SSID)) {
                WifiManager mWifiManager1 = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = mWifiManager1.getConnectionInfo();
                // Reads the SSID again only once the supplicant reports COMPLETED; otherwise the
                // placeholder stays on the button.
                if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                    mWifiButton.setText(wifiInfo.getSSID().replaceAll("\"", "")); // ssid
                    ProvisioningWizardActivity.wizardPageManger.setWifiName(wifiInfo.getSSID().replaceAll("\"", ""));
                }
            }
        }
    }

    /**
     * Do wifi selected actions
     *
     * @param resultList {@link List} of filtered {@link ScanResult}s
     * @param selectedId ID of selected human readable wifi network
     */
    private void wifiOptionSelected(List<ScanResult> resultList, final int selectedId) {
        // The manual option comes after the networks, so its index equals the list size: with 3
        // networks, index 3 opens the manual dialog and 0 to 2 select a network.
        if (selectedId == resultList.size()) {
            showWifiManualDialog();
        } else {
            setSelectedWifiNetwork(resultList.get(selectedId), 1);
        }
    }

    /**
     * If a wifi network is open, security does not have to be entered
     *
     * @return true if a password needs to be entered
     */
    private boolean isSecurityPasswordRequired() {
        // Any text other than the open label, including empty text, counts as requiring a
        // password.
        return !getString(R.string.provisioning_security_open).equalsIgnoreCase(mSecurityText.getText().toString());
    }

    /**
     * Set the currently selected wifi network
     *
     * @param result the network to select
     * @param from   Data will be set here based on origin ;
     *               1 -> When user tap on DropDown item ( Means from Selecting SSID list screen )
     *               2 -> when network found from connectivity change or when receiver call (Means from In app Wifi Scan Screen)
     */
    private void setSelectedWifiNetwork(ScanResult result, int from) {
        mSelectedWifiNetwork = result;
        // Also stored in the wizard, where the later connect steps read it.
        ProvisioningWizardActivity.wizardPageManger.setSelectedScanResult(mSelectedWifiNetwork);
        if (mSelectedWifiNetwork.SSID != null && !mSelectedWifiNetwork.SSID.isEmpty() && mWifiButton != null) {
            mWifiButton.setText(mSelectedWifiNetwork.SSID.replaceAll("\"", ""));
            ProvisioningWizardActivity.wizardPageManger.setWifiName(mSelectedWifiNetwork.SSID.replaceAll("\"", ""));
        }
        if (mSecurityText != null && getScanResultSecurity(mSelectedWifiNetwork) != null) {
            mSecurityText.setText(getScanResultSecurity(mSelectedWifiNetwork));
        }
        // The wizard's network type uses the same label that mSecurityText shows.
        ProvisioningWizardActivity.wizardPageManger.setNetWorkType(getScanResultSecurity(mSelectedWifiNetwork));
        if (mWifiButtonSwitcher != null) {
            mWifiButtonSwitcher.setDisplayedChild(1);
        }
        validateFields();
        // Origin 1 (list tap) can clear remembered credentials stored for another SSID; origin 2
        // (matched connection) cannot.
        setSavedPassword(from);
    }

    private String getScanResultSecurity(final ScanResult scanResult) {
        if (getActivity() != null && isAdded()) {
            // Only the first entry of the options array is used: it is returned when it appears in
            // the capabilities string; otherwise, or with no capabilities, the localized open
            // label is returned.
            final String[] securities = getActivity().getResources().getStringArray(R.array.provisioning_wifi_security_options);
            if (securities.length > 0) {
                String openSecurity = securities[0];
                if (scanResult != null && scanResult.capabilities != null) {
                    if (scanResult.capabilities.contains(openSecurity)) {
                        return openSecurity;
                    } else {
                        return getString(R.string.provisioning_security_open);
                    }
                } else {
                    return getString(R.string.provisioning_security_open);
                }
            }
        }
        // Reached when the fragment is detached or the array is empty.
        return mProvisionSecurityDefaultLabel;
    }

    /**
     * Shows a dialog to show a human readable list of wifi networks
     */
    private void showNetworkSelectionDialog(List<ScanResult> resultList) {
        // Preselects the chosen network if there is one, else the network that was connected
        // originally.
        String selectedString = null;
        if (mSelectedWifiNetwork != null) {
            selectedString = mSelectedWifiNetwork.SSID;
        } else if (mOriginalWifiConnection != null) {
            selectedString = mOriginalWifiConnection.SSID;
        }
        List<String> options = new ArrayList<>(FluentIterable.from(resultList).transform(new Function<ScanResult, String>() {
            public String apply(ScanResult result) {
                return result.SSID;
            }
        }).toList());
        // Added last, so its index is resultList.size().
        options.add(getString(R.string.provisioning_wifi_option_manual));
        // indexOf gives -1 when the SSID is not among the options, and that value is passed on as
        // the initial selection.
        final int selectedId = options.indexOf(selectedString);
        new WHPMaterialDialogBuilder(getActivity()).title(R.string.provisioning_select_wifi_title).items(options.toArray(new String[0]))
                .itemsCallbackSingleChoice(selectedId, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Returning true accepts the choice; which indexes the options, and these
                        // match resultList up to the manual entry.
                        wifiOptionSelected(resultList, which);
                        return true;
                    }
                }).show();
    }

    /**
     * Inflates and shows the manual wifi selection dialog
     */
    private void showWifiManualDialog() {
        final View customView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_wifi_enter_manual, null);
        final MaterialEditText ssidField = (MaterialEditText) customView.findViewById(R.id.dialog_wifi_manual_edit_text);
        final Spinner securitySpinner = (Spinner) customView.findViewById(R.id.dialog_wifi_manual_security);
        // Limits the typed SSID to the length from the integer resource.
        ssidField.setMaxCharacters(getResources().getInteger(R.integer.wifi_manual_character_limit));
        new WHPMaterialDialogBuilder(getActivity()).title(R.string.provisioning_wifi_option_manual).customView(customView, false).cancelable(true)
                .positiveText(R.string.ok).negativeText(R.string.cancel).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                // The SSID is trimmed and its quotes removed before display, as for scanned SSIDs.
                mManuallyEnteredSSID = ssidField.getText().toString().trim();
                mWifiButton.setText(mManuallyEnteredSSID.replaceAll("\"", "")); //SSID
                ProvisioningWizardActivity.wizardPageManger.setWifiName(mManuallyEnteredSSID.replaceAll("\"", ""));
                mSecurityText.setText(securitySpinner.getSelectedItem().toString());
                ProvisioningWizardActivity.wizardPageManger.setNetWorkType(getScanResultSecurity(mSelectedWifiNetwork));
                validateFields();
                // Origin 1: a typed SSID other than the remembered one clears the remembered
                // password and unchecks remember.
                setSavedPassword(1);
            }
        }).show();
    }

    /**
     * Sort the provided {@link List} of {@link ScanResult}s by the hunmn readable network name
     *
     * @param scanResults unsorted wifi networks
     * @return sorted results
     */
    private List<ScanResult> sortScanResults(List<ScanResult> scanResults) {
        // The TreeSet orders by upper-cased SSID and keeps only the first of any entries that
        // compare equal, so two access points named Home, or Home and HOME, give one row.
        Set<ScanResult> sortedScanResults = new TreeSet<>(new Comparator<ScanResult>() {
            @Override
            public int compare(ScanResult lhs, ScanResult rhs) {
                return lhs.SSID.toUpperCase().compareTo(rhs.SSID.toUpperCase());
            }
        });
        sortedScanResults.addAll(scanResults);
        List<ScanResult> result = new ArrayList<>(sortedScanResults);
        return result;
    }

    /**
     * Cache the original wifi network that the user is connected too
     *
     * @param wifiList {@link List} of OTA found wifi network
     */
    private void captureOriginalConnectionInfo(List<ScanResult> wifiList) {
        try {
            if (mWifiManager == null) {
                mWifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            }
            // WifiInfo returns a quoted SSID and ScanResult.SSID is unquoted, so the quotes are
            // removed before comparing.
            WifiInfo info = mWifiManager.getConnectionInfo();
            if (info != null) {
                String ssid = scanToConnectManager.removeSsidQuotes(info.getSSID());
                for (ScanResult result : wifiList) {
                    // The first scan result with the same non-empty SSID wins; with origin 2 this
                    // never clears remembered credentials.
                    if (!result.SSID.isEmpty() && result.SSID.equals(ssid)) {
                        mOriginalWifiConnection = result;
                        setSelectedWifiNetwork(mOriginalWifiConnection, 2);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
    }

    /**
     * On select wifi button click
     */
    @OnClick(R.id.fragment_provisioning_wifi_button)
    protected void onSelectWifiClicked() {
        try {
            clearFocusPasswordTextAndHideKeyboard();
            initWifiManager();
            // With wifi off the click does nothing.
            if (mWifiManager.isWifiEnabled()) {
                // The scan receiver is unregistered first, so later scan broadcasts cannot
                // reselect the connected network while the list is open; this path does not
                // register it again.
                stopWifiScanning();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if ((getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                        if (scanToConnectManager.checkGpsStatus(getContext())) {
                            getScannedOriginalWifiListAndAddModifiedList();
                        } else {
                            // GPS off: the location request with origin 2 shows the list once the
                            // settings succeed.
                            displayLocationSettingsRequest(getActivity(), 2);
                        }
                    } else {
                        checkRunTimePermission();
                    }
                } else {
                    getScannedOriginalWifiListAndAddModifiedList();
                }
            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
    }

    private void getScannedOriginalWifiListAndAddModifiedList() {
        List<ScanResult> list = mWifiManager.getScanResults();
        // Entries with empty SSIDs are dropped, and an empty or null scan list shows no dialog.
        if (list != null && list.size() > 0) {
            List<ScanResult> scanresultList = new ArrayList<ScanResult>();
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).SSID.isEmpty()) {
                    scanresultList.add(list.get(i));
                }
            }
            showNetworkSelectionDialog(sortScanResults(scanresultList));
        }
    }

    private void clearFocusPasswordTextAndHideKeyboard() {
        if (mPasswordText.isFocused()) {
            mPasswordText.clearFocus();
            hideKeyboard();
        }
    }

    private void initWifiManager() {
        if (mWifiManager == null) {
            // Taken from the application context, so the service is not tied to the activity.
            mWifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
    }

    private void checkRunTimePermission() {
        // Requests coarse location; the denial message is shown if the user refuses, and the
        // outcome goes to permissionlistener.
        new TedPermission(getActivity()).setPermissionListener(permissionlistener)
                .setDeniedMessage(getActivity().getString(R.string.runtime_permission_camera_text_location))
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION).check();
    }

    /**
     * The Click event for connect button
     */
    @OnClick(R.id.provisioning_inapp_connect_to_appliance)
    protected void onProvisionApplianceClicked() {
        // BLE mode restarts the 2-minute timeout, so only the latest click's timer is pending,
        // then sends the credentials; otherwise the wifi path runs.
        if (ProvisioningWizardActivity.wizardPageManger.isBLEProvisioning()) {
            if (mBleHandler != null) {
                mBleHandler.removeCallbacks(runnable);
            }
            mBleHandler = new Handler();
            mBleHandler.postDelayed(runnable, PROV_DELAY_TWO_MIN_IN_MILIS);
            provisionBLEProcess();
        } else {
            provisionWiFiProcess();
        }
        AnalyticsHelper.logEvent(CONNECT_PHONE, CONNECT_WIFI_CONNECT_PHONE_NEXT, CONNECT_PHONE, CONNECT_PHONE_NEXT);
    }

    /**
     * Gather wifi details and start SoftAP connect process
     */
    private void provisionWiFiProcess() {
        if (mWifiManager == null) {
            mWifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        // Starts a scan so fresh results reach the receiver and the appliance check.
        mWifiManager.startScan();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The counter is read, incremented and written back on every click on API 28 and up;
            // only the exact value 4 sets the scan-limit flag, so a stored 3 becomes 4 and sets
            // it, while 5 and later do not.
            wifiAttemptCountForAndroidNine = ShardPreferenceUtil.getAndroidNineAttemptCount(getActivity());
            wifiAttemptCountForAndroidNine++;
            ShardPreferenceUtil.setAndroidNineAttemptCount(getActivity(), wifiAttemptCountForAndroidNine);
            int countForAndroidNine = ShardPreferenceUtil.getAndroidNineAttemptCount(getActivity());
            if (countForAndroidNine == 4) {
                ProvisioningWizardActivity.wizardPageManger.setIsWiFiScanLimitApplicable(true);
            }
        }
        // With the flag set, it is cleared and the wizard moves to its connect-to-network screen
        // after 2000 ms without the appliance check; below API 28 a set flag leads to nothing
        // here.
        if (ProvisioningWizardActivity.wizardPageManger.isWiFiScanLimitApplicable()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ProvisioningWizardActivity.wizardPageManger.setIsWiFiScanLimitApplicable(false);
                new Handler().postDelayed(() -> ProvisioningWizardActivity.wizardPageManger.provisioningConnnectToNetworkcreen(), 2000);
            }
        } else {
            // Normal path: register the receiver, store credentials if asked, refresh the button,
            // then check beaconing with step 1, which may leave this page.
            beginWifiScanning();
            rememberWiFiDetails();
            validateFields();
            checkApplianceBeakingAndCallingConnect(1);
        }
    }

    private void rememberWiFiDetails() {
        // When unchecked, the stored SSID and password stay saved but the flag is cleared, so
        // setSavedPassword stops filling them.
        if (mRememberWifi.isChecked()) {

            mCredentialsManager.setProvisioningSsid(mWifiButton.getText().toString()); //SSID

            mCredentialsManager.setProvisioningSecurity(mPasswordText.getText().toString());

            mCredentialsManager.setIsRememberSecurityPass(true); // remember me

            AnalyticsHelper.logEvent(CONNECT_PHONE, CONNECT_WIFI_SAVE_PASSWORD, CONNECT_PHONE, SAVE_PASSWORD);
        } else { // remember me

            mCredentialsManager.setIsRememberSecurityPass(false);
        }
    }

    private void provisionBLEProcess() {
        // Link state 1 is posted before the credentials are sent.
        EventBusHelper.postMessage(new BLELinkStateStatusMessage(1));
        // The credentials go through the wizard, and bleProvisioningSetup reads them back from
        // there.
        ProvisioningWizardActivity.wizardPageManger.setWiFiProvisioningSSID(mWifiButton.getText().toString());
        ProvisioningWizardActivity.wizardPageManger.setWiFiProvisioningSSIDPassword(mPasswordText.getText().toString());
        bleProvisioningSetup();
        rememberWiFiDetails();
    }

    private void bleProvisioningSetup() {
        Intent wifiIntent = new Intent();
        wifiIntent.setAction("com.ralrivia.PROVISIONWIFI");
        // Limited to this app's package, so only its own receivers get the SSID and password.
        wifiIntent.setPackage(getActivity().getPackageName());
        wifiIntent.putExtra("EXTRA_SSID", ProvisioningWizardActivity.wizardPageManger.getWiFiProvisioningSSID());
        wifiIntent.putExtra("EXTRA_PASSWORD", ProvisioningWizardActivity.wizardPageManger.getWiFiProvisioningSSIDPassword());
        wifiIntent.putExtra("EXTRA_SECURITY_TYPE", (byte) 3);
        getActivity().sendBroadcast(wifiIntent);
        // Waits 1000 ms between the credential broadcast and the cloud info broadcast without
        // blocking the calling thread.
        new Handler().postDelayed(() -> {
            // Skips the second broadcast if the fragment was detached during the wait.
            if (getActivity() == null) {
                return;
            }
            AnalyticsHelper.logEvent(CONNECT_PHONE, CONNECT_PHONE, CONNECT_PHONE, "Next");
            Intent intent = new Intent();
            intent.setAction("com.ralrivia.GETWCLOUDINFO");
            getActivity().sendBroadcast(intent);
        }, 1000);
    }

    /**
     * Check the Appliance beaking and redirect to respective fragment.
     *
     * @param step -> it gives the information for from where the method is called.
     */
    private void checkApplianceBeakingAndCallingConnect(final int step) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mDelay = 12000;
        } else {
            mDelay = 8000;
        }
        try {
            if (step == 1) {
                // Step 1 shows a progress dialog, waits mDelay, then runs the check off the main
                // thread in an AsyncTask; other steps run it at once on the caller's thread.
                showProgressDialog(R.string.loading, R.string.connection_check_beaconing_text, false);
                new Handler().postDelayed(() -> {
                    try {
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... params) {
                                checkingAndRedirectingConnectivityOfAppliance(step);
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void result) {
                            }
                        }.execute();
                    } catch (Exception e) {
                        // If the task cannot be started, the dialog is dismissed so it does not
                        // stay on screen.
                        dismissProgressDialog();
                        Timber.e("WhirlpoolFragment", e.getMessage());
                    }
                }, mDelay);
            } else {
                checkingAndRedirectingConnectivityOfAppliance(step);
            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
    }

    private void checkingAndRedirectingConnectivityOfAppliance(final int step) {
        if (getActivity() == null) {
            return;
        }
        mWifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A MAC id of exactly one character ends in the generic error dialog.
        if (ProvisioningWizardActivity.wizardPageManger.getMacId() != null && ProvisioningWizardActivity.wizardPageManger.getMacId().length() == 1) {
            dismissProgressDialog();
            showGenericFailure();
        } else if (!scanToConnectManager.isApplianceInWifiList(ProvisioningWizardActivity.wizardPageManger.getMacId(), mWifiManager)) { // if appliance not in list

            // Appliance network not in the scan list: step 1 sends the user on to the help or
            // appliance selection page, while step 2 only closes the dialog.
            dismissProgressDialog();
            if (step == 1) {
                navigateToRespectiveFragment();
            }
        } else { // if appliance is in list
            // Appliance found: the entered home password is stored in the wizard for the connect
            // step.
            String applianceProvisioningSecurity = mPasswordText.getText().toString().trim();
            ProvisioningWizardActivity.wizardPageManger.setProvisioningSecurity(applianceProvisioningSecurity);
            // When checkHomeRouterIsSelected returns true, only the dialog is closed and no
            // connection is started here.
            if (scanToConnectManager.checkHomeRouterIsSelected(ProvisioningWizardActivity.wizardPageManger.getMacId(), mSelectedWifiNetwork, mWifiManager)) {
                dismissProgressDialog();
            } else { // connect to the appliance network
                dismissProgressDialog();
                // Shows the password in clear text before connecting.
                setshowbuttonPassword(true, 1);
                if (((ProvisioningWizardActivity) getActivity()) != null) {
                    // The connecting dialog is shown only up to API 28.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        ((ProvisioningWizardActivity) getActivity()).showCustomDialog(R.string.txt_connecting_dialog_title, R.string.txt_connecting_dialog_msg_1,
                                R.drawable.connecting_state_1, false);
                    }
                }
                scanToConnectManager.clearNetworkFailedFlag(0);
                mWifiManager = getWifiManager(mWifiManager);
                // Joins the appliance's own network, found by its MAC id, and passes the home
                // SSID, security label and password on for provisioning.
                if (mWifiButton != null && mWifiButton.getText() != null && mSecurityText != null && mSecurityText.getText() != null) {
                    scanToConnectManager.connectToApplianceWifiNetwork(getContext(),
                            scanToConnectManager.get_SSID_usingMacAddress(ProvisioningWizardActivity.wizardPageManger.getMacId(), mWifiManager),
                            mWifiButton.getText().toString(), mSecurityText.getText().toString(), applianceProvisioningSecurity, mWifiManager, mSelectedWifiNetwork);
                }
            }
        }
    }

    // Method redirecting to respective fragment.
    private void navigateToRespectiveFragment() {
        ProvisioningWizardActivity.wizardPageManger.setWrongModeScreenVisited(true);
        // With an appliance already selected (index 0 or more), the flag set here makes onResume
        // rerun the check when the user returns; otherwise the user picks an appliance first.
        if (ProvisioningWizardActivity.wizardPageManger.getApplianceSelected() >= 0) {
            ProvisioningWizardActivity.wizardPageManger.setConnectButtonClickFromUI(1);
            ProvisioningWizardActivity.wizardPageManger.showFindInfoLabel();
        } else {
            ProvisioningWizardActivity.wizardPageManger.showApplianceSelection();
        }
    }

    private WifiManager getWifiManager(WifiManager uMyWifiManager) {
        // Returns the given manager, or a new one from the application context when it is null.
        if (uMyWifiManager == null) {
            uMyWifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        return uMyWifiManager;
    }


    private void showGenericFailure() {
        if (getActivity() != null) {
            // Runs on the UI thread because the caller can be the background task.
            getActivity().runOnUiThread(() -> new WHPMaterialDialogBuilder(getActivity())
                    .content(R.string.add_appliance_generic_error).positiveText(R.string.okay).callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                        }
                    }).show());
        }
    }

    /**
     * Called when an appliance details are updated
     *
     * @param msg The event
     */
    public void onEvent(final ApplianceUpdatedMessage msg) {
        final String said = msg.getSaid();
        // A null mSaid accepts an update for any appliance.
        if (said != null && (mSaid == null || mSaid.equals(said))) {
            dismissProgressDialog();
            final Appliance appliance = mMercuryStore.getApplianceBySaid(said);
            // Opens the edit screen for the updated appliance and closes the wizard activity.
            startActivity(EditApplianceActivity.newIntent(getActivity(), appliance.getId()));
            getActivity().finish();
        }
    }


    private void displayLocationSettingsRequest(final Context context, int fromWhere) {
        // Kept so beginWifiScanning can skip registration for origin 2.
        this.comeFrom = fromWhere;
        // The old client is disconnected before a new one is built, so only one stays connected.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
        googleApiClient.connect();
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // High accuracy with a 10 s interval and a 5 s fastest interval; setAlwaysShow asks for
        // the settings dialog without a never option.
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback() {

            @Override
            public void onResult(Result result) {
                final LocationSettingsResult locationSettingsResult = (LocationSettingsResult) result;
                final com.google.android.gms.common.api.Status status = locationSettingsResult.getStatus();
                // SUCCESS continues by origin; RESOLUTION_REQUIRED shows the system dialog with
                // code 1000 and ignores a failed start; SETTINGS_CHANGE_UNAVAILABLE does nothing;
                // any other code tries scanning if wifi is on.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        callOnLocationSuccessCode(fromWhere);
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        if (status != null && context != null) {
                            try {
                                // The cast holds because both callers pass getActivity() as the
                                // context.
                                status.startResolutionForResult((Activity) context, REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException e) {
                            }
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        break;
                    default:
                        if (ProvisioningWizardActivity.wizardPageManger.verifyWifiOn(2)) {
                            beginWifiScanning();
                        }
                        break;
                }
            }
        });
    }

    private void callOnLocationSuccessCode(int fromWhere) {
        try {
            // Origin 2 shows the network list first; both origins then try to start scanning if
            // wifi is on, and with comeFrom at 2 that registers nothing.
            if (fromWhere == 2) {
                if (mWifiManager == null) {
                    mWifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                }
                scanWifiOriginalListAndModifyOriginalList();
                if (ProvisioningWizardActivity.wizardPageManger.verifyWifiOn(2)) {
                    beginWifiScanning();
                }
            } else {
                if (ProvisioningWizardActivity.wizardPageManger.verifyWifiOn(2)) {
                    beginWifiScanning();
                }
            }
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
    }

    private void getInfoSSID() {
        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                wifiInfo.getSSID();
            }
        }
    }

    private void scanWifiOriginalListAndModifyOriginalList() {
        // Same filter, sort and dialog as getScannedOriginalWifiListAndAddModifiedList: empty
        // SSIDs are dropped, and an empty list shows nothing.
        List<ScanResult> wifiList = mWifiManager.getScanResults();
        if (wifiList != null && wifiList.size() > 0) {
            List<ScanResult> scanResultList = new ArrayList<ScanResult>();
            for (int i = 0; i < wifiList.size(); i++) {
                if (!wifiList.get(i).SSID.isEmpty()) {
                    scanResultList.add(wifiList.get(i));
                }
            }
            showNetworkSelectionDialog(sortScanResults(scanResultList));
        }
    }
}
