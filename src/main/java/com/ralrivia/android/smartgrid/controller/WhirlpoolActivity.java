/*
 * Gives every screen a common base: managers are injected in onCreate through the application's
 * inject call, the action bar is set up in onPostCreate from overridable hooks, and receivers
 * follow the visible lifecycle (EventBus between onStart and onStop, push and connectivity
 * receivers between onResume and onPause). Notification dialogs look up the appliance through
 * mMercuryStore, and their button clicks reach the static handlers at the end, which the separate
 * listener classes call with the activity they were built with. The Bluetooth search keeps its
 * state in static fields shared by all screens. Its path is checkRunTimePermission, then
 * enableBluetoothAlert, then searchForBLEAppliances, which scans for BLE_SCAN_TIME and ends in
 * nextButtonBLEScanAction with either the tabbed dialog or the provisioning wizard.
 */
package com.ralrivia.android.smartgrid.controller;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.controller.assigntask.AssignTaskDetailsListAdapter;
import com.ralrivia.android.smartgrid.controller.assigntask.AssignTaskDialog;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailActivity;
import com.ralrivia.android.smartgrid.controller.login.LoginActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.BLEScanResultUpdateMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.preferences.PreferenceManager;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.scanToConnect.adapters.BLEApplianceDataModel;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardActivity;
import com.ralrivia.android.smartgrid.scanToConnect.controller.TabbedBLEDialog;
import com.ralrivia.android.smartgrid.scanToConnect.utils.BLEUtil;
import com.ralrivia.android.smartgrid.scanToConnect.manager.BLEBroadcastReceiver;
import com.ralrivia.android.smartgrid.scanToConnect.model.ConnectedSubscriptionModel;
import com.ralrivia.android.smartgrid.scanToConnect.utils.ConnectedSubscriptionData;
import com.ralrivia.android.smartgrid.util.ConnectivityUtils;
import com.ralrivia.android.smartgrid.util.DialogUtil;
import com.ralrivia.android.smartgrid.view.ProgressDialogFragment;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;
import com.ralrivia.blegattclient.GattClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Base activity of every screen: injects the shared managers, sets up the action bar from the
 * subclass hooks, registers for events, shows progress dialogs and the notifications pushed while
 * a screen is open, and drives the Bluetooth search that starts connecting a new appliance.
 */
public abstract class WhirlpoolActivity extends AppCompatActivity {

    protected static final String TAG = "WhirlpoolActivity";

    /**
     * Action of the in-app broadcast that carries a push notification to the open screen
     * (extras: title, MessageBody, IntentKey, ApplianceId, CycleId, IntentKeyExtra, ...).
     */
    public static final String ACTION_PUSH_NOTIFICATION = "com.ralrivia.android.smartgrid.PUSH_NOTIFICATION";

    /** Extra of the login intent holding the intent to open once signed in. */
    public static final String LoginFollowupIntent = "WhirlpoolActivity.LoginFollowupIntent";

    /**
     * Name of the SharedPreferences file that clearNotificationPreference wipes as a whole; the
     * notification dialogs clear it when shown or dismissed.
     */
    private static final String NOTIFICATION_PREF = "notification_pref";
    /**
     * Links the request made in checkRunTimePermission to its answer in
     * onRequestPermissionsResult; answers with any other code are left to the superclass alone.
     */
    private static final int REQUEST_PERMISSION_BLE = 301;
    /**
     * Milliseconds mHandler waits before running the end-of-scan runnable: 5000 ms, so each search
     * lasts five seconds.
     */
    private static final long BLE_SCAN_TIME = 5000;

    /**
     * Static, so these flags are shared by every screen for the life of the process; sIsLogout and
     * isUserLoggedIn are not touched by setDefaultBLEData.
     */
    public static boolean sIsLogout;
    public static boolean isUserLoggedIn;
    /**
     * Read by enableBluetoothAlert: when true and Bluetooth is on, the wizard opens at once
     * instead of a new scan; setDefaultBLEData sets it back to false.
     */
    public static boolean isReconnectFlow;
    /**
     * Empty rather than null when no reconnect is under way; setDefaultBLEData restores this, a
     * null model and the -1 type below.
     */
    public static String sReconnectFlowSAID = "";
    public static String sReconnectFlowModel;
    /**
     * -1 is both the start value and the value setDefaultBLEData restores.
     */
    public static int sReconnectFlowApplianceType = -1;
    /**
     * showApplianceSelection and setDefaultBLEData both set this back to false.
     */
    public static boolean isBLEProvisioning;
    public static boolean isBLEProvisioningContinue;
    public static boolean isBLEFromSettings;
    public static boolean mIsGetWCloudInfoFromBLEBroadcast;
    /**
     * setDefaultBLEData leaves these four flags untouched, so they keep their values across
     * searches.
     */
    public static boolean sIsQrCodeScanned;
    public static boolean isQRCodeScanned;
    public static boolean sIsS2CCalled;
    public static boolean isAndroid10Flag;
    /**
     * The appliance picked from the scan; showApplianceSelection and setDefaultBLEData set it back
     * to null.
     */
    public static BLEApplianceDataModel mLastSelectedAppliance;
    public static int scanAttempts;
    /**
     * Bluetooth name of the newest scan result, written on the main thread by
     * rememberScannedBleName; null after setDefaultBLEData.
     */
    public static String sbleSaid;
    /**
     * Starts true and is set true again by checkConnectedSubscriptionStatus when a check
     * completes; nothing in this class sets it to false.
     */
    public static boolean mLastCheckConnected = true;
    /**
     * Scan results shared across screens. addBleScanAppliances keeps one entry per Bluetooth name,
     * searchForBLEAppliances and setDefaultBLEData empty it in place, and setmBleScanAppliances
     * swaps in another list, which then takes every later add and clear.
     */
    private static List<BLEApplianceDataModel> mBleScanAppliances = new ArrayList<>();

    /**
     * Filled by the inject call in onCreate, so these managers are null before it;
     * showProgressDialog treats a null mApplication as not ready and shows nothing.
     */
    @Inject
    public ApplianceManager mApplianceManager;
    @Inject
    protected TokenManager mTokenManager;
    @Inject
    protected SmartApplication mApplication;
    @Inject
    public MercuryStore mMercuryStore;
    @Inject
    public AccountManager mAccountManager;
    @Inject
    public PreferenceManager mPreferenceManager;
    @Inject
    protected AmazonDetailsProviderManager mAmazonDetailsProviderManager;

    // Filled by MessageReceiver from the last push notification.
    String title;
    /**
     * SAID of the appliance in the last notification; scanToCookNotificationDialog and
     * onOtaUpdateOkClick look the appliance up by this field, not by an argument.
     */
    String applianceID;
    String mType;
    String mScanToCookNotifyType;
    String mCompletionType;
    String mConfigurationID;
    boolean isLaundryAppliance;
    boolean isJanusCombo;
    boolean isJanusWasher;
    boolean isJanusDryer;
    boolean isVMAXWasher;
    boolean isVMAXDryer;
    boolean mIsRadiantAppliance;
    /**
     * Step values per cavity; getStepValue keeps the current value when a notification gives no
     * step or one that is not a number.
     */
    int upperCavityStepValue;
    int lowerCavityStepValue;
    int mwoCavityStepValue;

    /**
     * Only stored here for DialogUtil through the getters and setters below; nothing in this class
     * creates them.
     */
    private ProgressDialogFragment mProgressDialog;
    private ProgressDialogFragment mProgressDialogDR;
    /**
     * Recreated in each onResume and unregistered in onPause, so a pushed notification reaches
     * only the screen in front.
     */
    private MessageReceiver mMessageReceiver;
    private BroadcastReceiver mConnectivityReceiver;
    /**
     * Registered on demand by bleReceiverInitialisation and dropped by
     * bleUnregisterRecieverInitialisation, which onDestroy and showApplianceSelection call; null
     * means not registered.
     */
    private BLEBroadcastReceiver mBleReceiver;
    /**
     * True only between searchForBLEAppliances and the first nextButtonBLEScanAction that follows
     * it, so a second end-of-scan call returns at once.
     */
    private boolean mIsFromDashboardSearch;
    /**
     * Main-thread handler for the delayed end of the scan and the scan-result runnable; onDestroy
     * removes everything still pending on it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Plain explicit intent for activityClass, with no extras or flags added.
     */
    public static Intent newIntent(Context context, Class<?> activityClass) {
        return new Intent(context, activityClass);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs right after super.onCreate, so a subclass that calls super first can use
        // the managers in the rest of its own onCreate.
        super.onCreate(savedInstanceState);
        ((SmartApplication) getApplication()).inject(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // After the subclass's onCreate has set what getActionBarTitle reads.
        setupActionBar();
    }

    /**
     * Uses the subclass hooks: up arrow from hasParentActivity, elevation from
     * getActionBarElevation, and the title only when getActionBarTitle gives one, since force is
     * false. Nothing happens when the theme has no action bar.
     */
    private void setupActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(hasParentActivity());
            actionBar.setElevation(getActionBarElevation());
            setActionBarTitle(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the same check in onStop; the hook's answer has to stay the same between the
        // two calls, or register and unregister no longer match.
        if (registerForEvents()) {
            EventBusHelper.registerSubscriber(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver on every resume, so the instance unregistered in onPause is the one
        // registered here.
        mMessageReceiver = new MessageReceiver(this);
        // Not exported, so on API 33 and up only the app's own ACTION_PUSH_NOTIFICATION broadcasts
        // reach it; below that registerAppReceiver drops the flag.
        registerAppReceiver(mMessageReceiver, new IntentFilter(ACTION_PUSH_NOTIFICATION), Context.RECEIVER_NOT_EXPORTED);
        mConnectivityReceiver = new WhirlpoolActivityConnectivityReceiver(this);
        // Registered without an export flag; CONNECTIVITY_ACTION is a system broadcast.
        registerReceiver(mConnectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            unregisterReceiver(mMessageReceiver);
            unregisterReceiver(mConnectivityReceiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (registerForEvents()) {
            EventBusHelper.unregisterSubscriber(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The pending runnables hold this activity; removing them first keeps the end of a scan
        // from running on a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        // Drops the Bluetooth receiver if a search left it registered, before super.onDestroy.
        bleUnregisterRecieverInitialisation();
        super.onDestroy();
    }

    // ---- hooks for the subclasses ----

    /** @return true to receive EventBus messages between onStart and onStop */
    public boolean registerForEvents() {
        // Default is no subscription; a screen that handles onEvent messages overrides this to
        // return true.
        return false;
    }

    /** @return the action bar title, or null to keep the label */
    public String getActionBarTitle() {
        // null leaves the label alone unless setActionBarTitle is called with force, which then
        // uses the activity's own title.
        return null;
    }

    /**
     * Passed to ActionBar.setElevation, which takes pixels; 0 keeps the bar flat.
     */
    public int getActionBarElevation() {
        return 0;
    }

    /** @return true when the action bar shows the up arrow */
    public boolean hasParentActivity() {
        // Default shows the up arrow on every screen; a screen without one overrides this with
        // false.
        return true;
    }

    /** @return the intent of the screen that up leads to, or null to simply close this one */
    public Intent getNavParentActivityIntent() {
        // With the default null, the up arrow simply finishes the screen.
        return null;
    }

    /** @return true when up should open the parent intent rather than just close this screen */
    public boolean shouldNavigateToParentActivity() {
        // Overridable on its own, so a screen that has a parent intent can still choose to just
        // close.
        return getNavParentActivityIntent() != null;
    }

    /**
     * force true sets a title even when the hook gives null, falling back to getTitle(). Example:
     * hook null and force true gives the activity title; hook "Oven" gives "Oven" whatever force
     * is; hook null and force false changes nothing.
     */
    public void setActionBarTitle(boolean force) {
        final ActionBar actionBar = getSupportActionBar();
        final String actionBarTitle = getActionBarTitle();
        if (actionBar != null && (actionBarTitle != null || force)) {
            actionBar.setTitle(actionBarTitle != null ? actionBarTitle : getTitle());
        }
    }

    public void hideActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Locks this screen to portrait.
     */
    public void setNotScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow that setDisplayHomeAsUpEnabled shows.
        if (item.getItemId() == android.R.id.home) {
            navigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Goes to the parent screen given by getNavParentActivityIntent, or closes this one.
     */
    public void navigateUp() {
        final Intent parentIntent = getNavParentActivityIntent();
        if (parentIntent != null && shouldNavigateToParentActivity()) {
            // CLEAR_TOP with SINGLE_TOP reuses a parent already in the stack, closes the screens
            // above it and hands it the intent through onNewIntent instead of making a second
            // copy.
            parentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            NavUtils.navigateUpTo(this, parentIntent);
        } else {
            finish();
        }
    }

    public void backToDashboard() {
        // Same flags as navigateUp, so an existing dashboard is reused with everything above it
        // closed; finish also ends this screen.
        final Intent intent = new Intent(this, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Opens sign-in; once signed in, the given intent is started.
     */
    public void backToLoginScreen(Intent followupIntent) {
        final Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP reuses a sign-in screen already in the stack and closes the screens above it;
        // NEW_TASK lets it start in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // With null, sign-in opens with no follow-up, as after a 401 in
        // handleAuthenticationFailure.
        if (followupIntent != null) {
            intent.putExtra(LoginFollowupIntent, followupIntent);
        }
        startActivity(intent);
        finish();
    }

    // ---- progress dialogs (used through DialogUtil) ----

    public ProgressDialogFragment getProgressDialog() {
        return mProgressDialog;
    }

    public void setProgressDialog(ProgressDialogFragment progressDialog) {
        mProgressDialog = progressDialog;
    }

    public ProgressDialogFragment getProgressDialogDR() {
        return mProgressDialogDR;
    }

    public void setProgressDialogDR(ProgressDialogFragment progressDialogDR) {
        mProgressDialogDR = progressDialogDR;
    }

    public void showProgressDialog(int message) {
        // The single id is passed as the title, with 0 as the message id and the dialog
        // cancelable.
        showProgressDialog(message, 0, true);
    }

    public void showProgressDialog(int title, int message) {
        showProgressDialog(title, message, true);
    }

    public void showProgressDialog(int title, int message, boolean cancelable) {
        // Shows nothing on a finishing screen, before injection has set mApplication, or when the
        // application turns progress dialogs off.
        if (isFinishing() || mApplication == null || mApplication.disableProgressDialogs()) {
            return;
        }
        DialogUtil.getInstance(this).showProgressDialog(title, message, cancelable);
    }

    public void dismissProgressDialog() {
        // Any exception from the dismissal is caught and goes no further, so callers such as the
        // failure handlers can call this whether or not a dialog is showing.
        try {
            DialogUtil.getInstance(this).dismissProgressDialog();
        } catch (Exception e) {
            final String message = e.getMessage();
        }
    }

    /**
     * Same as dismissProgressDialog.
     */
    public void dismissCustomDialog() {
        dismissProgressDialog();
    }

    // ---- failures ----

    /**
     * Shows the no-connection or the error dialog for a failed request.
     *
     * @return false when the failure came from a missing connection
     */
    public boolean handleConnectivityOrAuthenticationFailure(final FailureMessage message) {
        // The spinner is closed first, on every failure path.
        dismissProgressDialog();
        // Being offline wins over the status code: the snackbar shows and a 401 is not looked at.
        if (!ConnectivityUtils.isConnectedToInternet()) {
            showNoConnectionSnackbar();
            return false;
        }
        return handleAuthenticationFailure(message);
    }

    /**
     * A 401 means the session has ended: the user is sent back to sign-in.
     *
     * @return false when the session has ended
     */
    public boolean handleAuthenticationFailure(final FailureMessage message) {
        // Only 401 counts; any other code, or a null message, returns true and leaves the user
        // signed in. On 401 the store logs out before sign-in opens with no follow-up, and this
        // screen finishes.
        if (message != null && message.getStatusCode() == 401) {
            mMercuryStore.logout();
            backToLoginScreen(null);
            return false;
        }
        return true;
    }

    /**
     * Any command answer, success or failure, only ends the spinner here; these run only when
     * registerForEvents is true.
     */
    public void onEvent(SendCommandSuccessMessage message) {
        dismissProgressDialog();
    }

    public void onEvent(SendCommandFailureMessage message) {
        dismissProgressDialog();
    }

    void showNoConnectionSnackbar() {
        // Snackbar with a Settings action whose listener is built with this activity.
        SnackbarManager.show(Snackbar.with(this)
                .text(R.string.no_internet_connection)
                .actionLabel(R.string.settings)
                .actionListener(new WhirlpoolActivityWirelessSettingsSnackbarListener(this)), this);
    }

    // ---- push notifications shown in the app ----

    public void clearNotificationPreference() {
        // Clears the whole notification_pref file, not one key; apply writes it in the background.
        getSharedPreferences(NOTIFICATION_PREF, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * The intent that opens the appliance of a notification.
     */
    public Intent getNotificationIntent(Context context, Map<String, String> params) {
        // The SAID in the ApplianceId param picks the appliance; params must not be null. When no
        // appliance matches, EXTRA_APPLIANCE is left out and only the params are passed.
        final Intent intent = ApplianceDetailActivity.newIntent(context, ApplianceDetailActivity.class.getName());
        final Appliance appliance = mMercuryStore.getApplianceBySaid(params.get("ApplianceId"));
        if (appliance != null) {
            intent.putExtra(ApplianceDetailActivity.EXTRA_APPLIANCE, appliance.getId());
        }
        // Each param is copied as a string extra after EXTRA_APPLIANCE, so a param with the same
        // key would replace it.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        return intent;
    }

    /**
     * Shows a notification as a dialog; its positive button opens popUpIntent when there is one.
     */
    public void showNotification(String applianceId, Spanned title, String message, String positiveText,
                                 boolean cancelable, final Intent popUpIntent) {
        // Nothing is shown on a finishing screen; otherwise notification_pref is wiped before the
        // dialog opens.
        if (isFinishing()) {
            return;
        }
        clearNotificationPreference();
        new WHPMaterialDialogBuilder(this)
                .title(title)
                .content(message == null ? "" : message)
                .positiveText(positiveText)
                .cancelable(cancelable)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    // With a null popUpIntent the button only closes the dialog.
                    if (popUpIntent != null) {
                        startActivity(popUpIntent);
                    }
                })
                .show();
    }

    public void showFaultNotification(Spanned title, String message, String positiveText,
                                      Intent popUpIntent, Map<String, String> params) {
        // Fault notifications are not cancelable: only the positive button closes them.
        showNotification(params.get("ApplianceId"), title, message, positiveText, false, popUpIntent);
    }

    /**
     * Offers the laundry follow-up tasks of a finished cycle; the picked one is shared by text message.
     */
    public void showAssignTaskDialog(String applianceId, String cycleId) {
        if (isFinishing()) {
            return;
        }
        final Appliance appliance = mMercuryStore.getApplianceBySaid(applianceId);
        // One-element array shared by the item listener and the submit listener, so a pick made in
        // the list reaches the submit; starts empty.
        final String[] pickedEntry = new String[]{""};
        final Dialog dialog = new Dialog(this, R.style.CustomAlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_assign_task_detail_dialog);
        dialog.setCanceledOnTouchOutside(false);
        // Only the dismiss button or a submit closes it; back and touches outside are ignored.
        dialog.setCancelable(false);
        final RecyclerView list = dialog.findViewById(R.id.lv);
        final Button submitButton = dialog.findViewById(R.id.btn_submit_feedback);
        final ImageButton dismiss = dialog.findViewById(R.id.btn_dismiss);
        final TextView subHeader = dialog.findViewById(R.id.title_sub_header_text);
        final TextView other = dialog.findViewById(R.id.feedback_other);
        final EditText otherEdit = dialog.findViewById(R.id.et_feedback_other);
        if (appliance != null) {
            subHeader.setText(appliance.getName());
        }
        // Janus or VMAX washers get the washer list; any other appliance, or none found, gets the
        // dryer list.
        final boolean isWasher = appliance != null
                && (appliance.isJanusWasher(appliance.getDateModelKey()) || appliance.isVMAXWasher(appliance.getDateModelKey()));
        final String[] items = getResources().getStringArray(isWasher ? R.array.washer_complete_list : R.array.dryer_complete_list);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(new AssignTaskDetailsListAdapter(this, items, list,
                new WhirlpoolActivityAssignItemClickListener(pickedEntry, submitButton)));
        // Alpha 0.5 marks submit as not ready; onAssignItemClick sets it to 1, and
        // onSubmitFeedback reads alpha to decide whether to act, so both values must stay in step.
        submitButton.setAlpha(0.5f);
        InstrumentationCallbacks.setOnClickListenerCalled(other, new WhirlpoolActivityFeedbackOtherClickListener(other, otherEdit));
        InstrumentationCallbacks.setOnClickListenerCalled(submitButton, new WhirlpoolActivitySubmitFeedbackClickListener(this, submitButton, dialog, pickedEntry));
        InstrumentationCallbacks.setOnClickListenerCalled(dismiss, new WhirlpoolActivityAssignTaskDismissClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Reminds the user of a Tumble Fresh cycle; the positive button opens the appliance.
     */
    public void showTumbleFreshDialog(Intent intent, String titleKey, String messageKey) {
        final Bundle extras = intent.getExtras();
        // The texts and the SAID come from the extras; without extras nothing is shown.
        if (extras == null || isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.CustomAlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_tumble_fresh_dialog);
        ((TextView) dialog.findViewById(R.id.tumble_fresh_title)).setText(Html.fromHtml(extras.getString(titleKey, "")));
        ((TextView) dialog.findViewById(R.id.tumble_fresh_message)).setText(extras.getString(messageKey, ""));
        // Looked up by EXTRA_APPLIANCE_SAID; when none is found the dialog still shows, and OK
        // then just closes it.
        final Appliance appliance = mMercuryStore.getApplianceBySaid(extras.getString(ApplianceDetailActivity.EXTRA_APPLIANCE_SAID));
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.tumble_fresh_ok),
                new WhirlpoolActivityTumbleFreshOkClickListener(this, dialog, messageKey, appliance));
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.tumble_fresh_cancel),
                new WhirlpoolActivityTumbleFreshCancelClickListener(appliance, dialog));
        dialog.show();
    }

    /**
     * Asks to confirm a firmware update of the appliance named in the notification.
     */
    public void showOTAUpdatePopup(String configurationId) {
        if (isFinishing()) {
            return;
        }
        // title and applianceID are the fields of the last notification: with no title the app
        // name shows, and OK opens the appliance through onOtaUpdateOkClick.
        new WHPMaterialDialogBuilder(this)
                .title(title == null ? getString(R.string.app_name) : title)
                .content(R.string.ota_update_available)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new WhirlpoolActivityOtaUpdateOkButtonCallback(this))
                .onNegative(WhirlpoolActivityOtaUpdateCancelButtonCallback.INSTANCE)
                .show();
    }

    /**
     * A dishwasher filter notification: the appliances, with the filter status, are reloaded.
     */
    public void changeDishwasherFilterStatus(String said) {
        // Skipped when said is null or no location is current; otherwise the appliances of the
        // whole current location are fetched, not only the one named by said.
        if (said != null && mMercuryStore.getCurrentLocation() != null) {
            mMercuryStore.getAppliancesByLoc(mMercuryStore.getCurrentLocation().getId());
        }
    }

    /**
     * The step reported by the appliance, or the current value when none is reported.
     */
    int getStepValue(int current, String stepNum) {
        // Example: current 3 and stepNum " 5 " gives 5; null or "" gives 3; "x" throws
        // NumberFormatException, caught below, and gives 3.
        try {
            return TextUtils.isEmpty(stepNum) ? current : Integer.parseInt(stepNum.trim());
        } catch (NumberFormatException e) {
            return current;
        }
    }

    /**
     * Tells the user that a scan-to-cook recipe has reached a step that needs them.
     */
    public void scanToCookNotificationDialog(String message) {
        if (isFinishing()) {
            return;
        }
        // Uses the applianceID field, so the dialog belongs to the last notification; with no
        // appliance found, OK only closes it.
        final Appliance appliance = mMercuryStore.getApplianceBySaid(applianceID);
        final Dialog dialog = new Dialog(this, R.style.CustomAlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_scan_to_cook_notification_dialog);
        ((TextView) dialog.findViewById(R.id.scan_to_cook_notification_title)).setText(Html.fromHtml(title == null ? "" : title));
        ((TextView) dialog.findViewById(R.id.scan_to_cook_notification_message)).setText(message);
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.scan_to_cook_notification_ok),
                new WhirlpoolActivityScanToCookOkClickListener(this, dialog, appliance));
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.scan_to_cook_notification_cancel),
                new WhirlpoolActivityScanToCookCancelClickListener(this, dialog, appliance));
        dialog.show();
    }

    // ---- Bluetooth search of a new appliance ----

    public static void setDefaultBLEData() {
        // Resets the search and reconnect state to its start values and empties the scan list in
        // place, so any holder of the list from getmBleScanAppliances sees it empty too; the QR,
        // S2C, login and mLastCheckConnected flags keep their values.
        isReconnectFlow = false;
        isBLEProvisioning = false;
        isBLEProvisioningContinue = false;
        isBLEFromSettings = false;
        mIsGetWCloudInfoFromBLEBroadcast = false;
        sReconnectFlowSAID = "";
        sReconnectFlowModel = null;
        sReconnectFlowApplianceType = -1;
        sbleSaid = null;
        mLastSelectedAppliance = null;
        scanAttempts = 0;
        mBleScanAppliances.clear();
    }

    public static List<BLEApplianceDataModel> getmBleScanAppliances() {
        // Returns the live list, not a copy, so a caller's changes show up in the scan state.
        return mBleScanAppliances;
    }

    public static void setmBleScanAppliances(List<BLEApplianceDataModel> bleScanAppliances) {
        // Replaces the list itself; the scan methods use it without a null check, so it must not
        // be null.
        mBleScanAppliances = bleScanAppliances;
    }

    /**
     * Adds an appliance found by the scan, once per Bluetooth name, and tells the open screen.
     */
    public static void addBleScanAppliances(BLEApplianceDataModel model) {
        // A stored entry with a null name never matches, so it blocks no duplicates. Example: with
        // "A" stored, adding "A" returns with no message; adding "B" appends it and posts an
        // update.
        for (BLEApplianceDataModel known : mBleScanAppliances) {
            if (known.getBleName() != null && known.getBleName().equals(model.getBleName())) {
                return;
            }
        }
        mBleScanAppliances.add(model);
        // Posted only when an entry was added.
        EventBusHelper.postMessage(new BLEScanResultUpdateMessage(true));
    }

    /**
     * Once the appliance read over Bluetooth has given both its model and its connected-care URI,
     * the eligibility for a connected subscription is known.
     */
    public static void checkConnectedSubscriptionStatus(String said) {
        // Eligibility is set only when the record for this SAID has both the model number and the
        // connected-care URI; otherwise nothing changes and a later call can try again.
        if (said == null) {
            return;
        }
        final ConnectedSubscriptionModel model = ConnectedSubscriptionData.Companion.getInstance().getConnectedSubscriptionData(said);
        if (model != null && model.getModelNo() != null && model.getCcUri() != null) {
            // Copies the record's own eligibility answer into its said-eligible field.
            model.setSaidEligible(model.isApplianceEligible());
            mLastCheckConnected = true;
        }
    }

    /**
     * @return the SAIDs of the appliances already in the account
     */
    public List<String> getAccountAppliancesData() {
        // Returns an empty list, never null, when there are no appliances; order follows
        // getAppliances.
        final List<String> saids = new ArrayList<>();
        final List<Appliance> appliances = mApplianceManager.getAppliances();
        if (appliances != null) {
            for (Appliance appliance : appliances) {
                saids.add(appliance.getSaid());
            }
        }
        return saids;
    }

    /**
     * Asks for the location (and on Android 12+ the Bluetooth) permissions the scan needs, then
     * goes on with the Bluetooth prompt.
     */
    public void checkRunTimePermission() {
        // Only permissions not yet granted are asked for; with all granted, the Bluetooth check
        // runs at once as if from the dashboard.
        final List<String> missing = new ArrayList<>();
        for (String permission : getBlePermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            enableBluetoothAlert(true);
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSION_BLE);
        }
    }

    private static String[] getBlePermissions() {
        // From Android 12 (S) scanning and connecting are runtime permissions of their own; older
        // versions need only fine location for a scan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_BLE) {
            // An empty result array, which Android gives when the request is interrupted, counts
            // as denied; otherwise every result must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                enableBluetoothAlert(true);
            } else {
                // Without a scan, the appliance is connected through the wizard's own steps.
                showApplianceSelection();
                startActivity(ProvisioningWizardActivity.newIntent(this));
            }
        }
    }

    /**
     * With Bluetooth on, the search starts; otherwise the user is asked to turn it on.
     */
    public void enableBluetoothAlert(boolean isFromDashboard) {
        // With Bluetooth on, a reconnect skips the scan and opens the wizard, a dashboard call
        // starts the scan, and any other call does nothing more.
        if (isMobileBluetoothEnable()) {
            if (isReconnectFlow) {
                startActivity(ProvisioningWizardActivity.newIntent(getApplicationContext()));
            } else if (isFromDashboard) {
                searchForBLEAppliances();
            }
            return;
        }
        // Bluetooth is off: a dialog that can't be cancelled asks to turn it on, and only its two
        // buttons close it.
        final MaterialDialog bleConnectDialog = new WHPMaterialDialogBuilder(this)
                .customView(R.layout.dialog_enable_bluetooth, false)
                .cancelable(false)
                .build();
        final View view = bleConnectDialog.getCustomView();
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.dialog_enable_bluetooth_turn_on),
                new BleConnectClickListener(this, bleConnectDialog, isFromDashboard));
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.dialog_enable_bluetooth_cancel),
                new WhirlpoolActivityEnableBluetoothCancelClickListener(bleConnectDialog));
        bleConnectDialog.show();
    }

    public boolean isMobileBluetoothEnable() {
        // getDefaultAdapter gives null on a phone without Bluetooth, which counts as off.
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Turns Bluetooth on.
     *
     * @return false when the phone has no Bluetooth or refuses
     */
    @SuppressWarnings("MissingPermission")
    public boolean onBLEEnable() {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            // Already on counts as success without asking; otherwise enable() only starts turning
            // it on and gives false when the request is refused, and a SecurityException also
            // becomes false.
            return adapter != null && (adapter.isEnabled() || adapter.enable());
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Starts the Bluetooth client and scans for appliances waiting to be connected; the result is
     * looked at after BLE_SCAN_TIME.
     */
    public void searchForBLEAppliances() {
        // The flag is set and the list emptied before the receiver and the scan start, so only
        // results of this run are kept and nextButtonBLEScanAction acts once for this search.
        mIsFromDashboardSearch = true;
        mBleScanAppliances.clear();
        bleReceiverInitialisation();
        // The service stops itself without a user id; the MTU is the one the connection asks for.
        startService(new Intent(this, GattClient.class)
                .putExtra(GattClient.SERVICE_PARAM_MTU, 512)
                .putExtra(GattClient.SERVICE_PARAM_USER, "WHIRLPOOL_DEMO"));
        // The scan is started by a broadcast to the GattClient service just started;
        // BLE_SCAN_RESULT is in the receiver's filter registered above.
        sendBroadcast(new Intent(GattClient.BLE_SCAN));
        showProgressDialog(R.string.loading, R.string.please_wait);
        // The end-of-scan runnable holds this activity and is removed in onDestroy if still
        // pending.
        mHandler.postDelayed(new WhirlpoolActivityEndBleScanRunnable(this), BLE_SCAN_TIME);
    }

    private void bleReceiverInitialisation() {
        // A second call while registered keeps the existing receiver and filter.
        if (mBleReceiver != null) {
            return;
        }
        mBleReceiver = new BLEBroadcastReceiver();
        // The receiver's own filter (client version, grant level, CCCD, link state ...), and these.
        final IntentFilter filter = BLEUtil.setIntentFilter();
        filter.addAction(GattClient.BLE_SCAN_RESULT);
        filter.addAction(GattClient.CCURI);
        filter.addAction(GattClient.MODEL);
        filter.addAction(GattClient.SAID);
        filter.addAction(GattClient.LINK_STATE);
        filter.addAction(GattClient.LINK_STATE_ERROR);
        filter.addAction(GattClient.GRANT_LEVEL);
        filter.addAction(GattClient.CONNECTION_STATE);
        filter.addAction(GattClient.UNSUPPORTED_PAIRING_REQUEST);
        // Exported: its filter also takes bond-state changes, which the Bluetooth app sends.
        registerAppReceiver(mBleReceiver, filter, Context.RECEIVER_EXPORTED);
    }

    /** The app's own broadcasts: from API 33 on, targetSdk 34 needs an export flag set. */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // The three-argument registerReceiver with an export flag exists from API 33; older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, flags);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    public void bleUnregisterRecieverInitialisation() {
        // Can be called any number of times: null means already dropped, and the exception for a
        // receiver not registered is ignored. Setting null lets bleReceiverInitialisation register
        // again.
        if (mBleReceiver != null) {
            try {
                unregisterReceiver(mBleReceiver);
            } catch (IllegalArgumentException e) {
                // already unregistered
            }
            mBleReceiver = null;
        }
    }

    /**
     * Ends the scan: found appliances are offered in the tabbed dialog, otherwise the wizard opens.
     */
    public void nextButtonBLEScanAction() {
        // The flag is cleared first, so a second call for the same search, e.g. from both the
        // timer and another caller, returns at once.
        if (!mIsFromDashboardSearch) {
            return;
        }
        mIsFromDashboardSearch = false;
        dismissProgressDialog();
        // Stops the scan whether or not anything was found.
        sendBroadcast(new Intent(GattClient.STOP_BLE_SCAN));
        if (!mBleScanAppliances.isEmpty()) {
            // The tag check keeps a second dialog from opening when one with the same tag is
            // already showing.
            if (getSupportFragmentManager().findFragmentByTag(TabbedBLEDialog.class.getSimpleName()) == null) {
                new TabbedBLEDialog().show(getSupportFragmentManager(), TabbedBLEDialog.class.getSimpleName());
            }
        } else {
            // Nothing found: the receiver is dropped and the wizard starts without a selected
            // appliance.
            showApplianceSelection();
            startActivity(ProvisioningWizardActivity.newIntent(this));
        }
    }

    /**
     * A scan result arrived while the search is open: the last one found is remembered.
     */
    public void onBLEDATAFound(BLEScanResultUpdateMessage message) {
        // Only when the message reports an update and the list has entries; the last entry, the
        // newest added, goes to rememberScannedBleName on the main thread. Example: after A then B
        // are added, sbleSaid becomes B's name.
        if (message.isBLEScanResultUpdate() && !mBleScanAppliances.isEmpty()) {
            mHandler.post(new WhirlpoolActivityRememberScannedBleNameRunnable(this, mBleScanAppliances.get(mBleScanAppliances.size() - 1)));
        }
    }

    /**
     * Connects to the picked appliance over Bluetooth.
     */
    public void connectToGattClient(ScanResult scanResult) {
        // Sent to the GattClient service by broadcast, not a direct call; the ScanResult travels
        // as the EXTRA_PERIPHERAL extra.
        final Intent connectIntent = new Intent(GattClient.BLE_CONNECT);
        connectIntent.putExtra("EXTRA_PERIPHERAL", scanResult);
        sendBroadcast(connectIntent);
    }

    /**
     * The user goes on without a scanned appliance: the wizard starts at the appliance type.
     */
    public void showApplianceSelection() {
        // The Bluetooth receiver is released first, so scan results after this point are not
        // received.
        bleUnregisterRecieverInitialisation();
        isBLEProvisioning = false;
        mLastSelectedAppliance = null;
    }

    // ---- handlers of the listener classes beside this one ----

    static void nextButtonBLEScanAction(WhirlpoolActivity activity) {
        // Delegates to the instance method, whose flag check makes repeated calls return at once.
        activity.nextButtonBLEScanAction();
    }

    /**
     * Dismisses the snackbar before leaving for the system wireless settings.
     */
    static void openWirelessSettings(WhirlpoolActivity activity, Snackbar snackbar) {
        snackbar.dismiss();
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    static void onScanToCookOkClick(WhirlpoolActivity activity, Dialog dialog, Appliance appliance, View view) {
        // Opens the detail screen of the notified appliance; with no appliance found, the button
        // only closes the dialog.
        dialog.dismiss();
        if (appliance != null) {
            activity.startActivity(ApplianceDetailActivity.newIntent(activity, appliance.getId(), appliance));
        }
    }

    static void onScanToCookCancelClick(WhirlpoolActivity activity, Dialog dialog, Appliance appliance, View view) {
        // Cancel also wipes notification_pref, unlike OK.
        dialog.dismiss();
        activity.clearNotificationPreference();
    }

    static void onOpenApplianceClick(WhirlpoolActivity activity, Dialog dialog, Appliance appliance,
                                                 boolean isLocationNameNotAvailable, TextView textView,
                                                 boolean userJoinedByInvite, View view) {
        // With a null appliance the dialog only closes.
        dialog.dismiss();
        if (appliance != null) {
            activity.startActivity(ApplianceDetailActivity.newIntent(activity, appliance.getId(), appliance));
        }
    }

    static void onTumbleFreshCancelClick(Appliance appliance, Dialog dialog, View view) {
        dialog.dismiss();
    }

    static void onTumbleFreshOkClick(WhirlpoolActivity activity, Dialog dialog, String key, Appliance appliance, View view) {
        // OK opens the appliance looked up in showTumbleFreshDialog, when one was found.
        dialog.dismiss();
        if (appliance != null) {
            activity.startActivity(ApplianceDetailActivity.newIntent(activity, appliance.getId(), appliance));
        }
    }

    static void onAssignItemClick(String[] pickedEntry, Button submitButton, View view, String text) {
        // Stores the picked text in the shared array and sets alpha to 1, the value
        // onSubmitFeedback takes as ready.
        pickedEntry[0] = text;
        submitButton.setAlpha(1f);
    }

    static void onFeedbackOtherClick(TextView otherText, EditText otherEdit, View view) {
        // Swaps the Other label for its edit field.
        otherText.setVisibility(View.GONE);
        otherEdit.setVisibility(View.VISIBLE);
    }

    static void onSubmitFeedback(WhirlpoolActivity activity, Button submitButton, Dialog dialog, String[] pickedEntry, View view) {
        // Alpha is the ready flag: exactly 0.5 means nothing picked yet and the tap is ignored;
        // after a pick the entry goes to AssignTaskDialog.onShareClick.
        if (submitButton.getAlpha() != 0.5f) {
            dialog.dismiss();
            AssignTaskDialog.onShareClick(activity, pickedEntry[0]);
        }
    }

    static void onAssignTaskDismissClick(WhirlpoolActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
    }

    static void onClearNotificationPreferenceClick(WhirlpoolActivity activity, List list, String key, View view) {
        activity.clearNotificationPreference();
    }

    static void onDismissNotificationClick(WhirlpoolActivity activity, ArrayList list, Dialog dialog, String key, View view) {
        // Closes the dialog, then wipes notification_pref.
        dialog.dismiss();
        activity.clearNotificationPreference();
    }

    static void onEnableBluetoothCancelClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    static void onNavigateUpClick(WhirlpoolActivity activity, View view) {
        activity.navigateUp();
    }

    static void onOtaUpdateOkClick(WhirlpoolActivity activity, MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
        // Reads applianceID at click time, so a notification arriving while the dialog is open
        // changes which appliance opens.
        final Appliance appliance = activity.mMercuryStore.getApplianceBySaid(activity.applianceID);
        if (appliance != null) {
            activity.startActivity(ApplianceDetailActivity.newIntent(activity, appliance.getId(), appliance));
        }
    }

    static void dismissProgressDialog(WhirlpoolActivity activity) {
        activity.dismissProgressDialog();
    }

    static void rememberScannedBleName(WhirlpoolActivity activity, BLEApplianceDataModel model) {
        // Runs on the main thread through onBLEDATAFound and sets the shared sbleSaid to the
        // model's Bluetooth name.
        sbleSaid = model.getBleName();
    }

    static void bleUnregisterRecieverInitialisation(WhirlpoolActivity activity) {
        // Lets a listener release the Bluetooth receiver through the instance method.
        activity.bleUnregisterRecieverInitialisation();
    }

    static void onOtaUpdateCancelClick(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }
}
