/*
 * Lets the user edit one appliance's settings: its name, its link to another appliance with cycle
 * handoff, its notification alerts and cooktop-left-on timer, detergent dispenser settings on some
 * laundry models, a cycle feedback setting on CTO ovens, deletion and firmware updates. Requests
 * go out through mMercuryStore, and their results come back as event-bus messages handled by the
 * onEvent methods. A save clears three completion flags (appliance, link, notification). Each
 * success handler sets its flag and calls checkSaveCompletion, which finishes the activity only
 * once all three are true. While resumed, the fragment takes over the StompConnectionClass socket
 * listener and gives it back to the previous holder on pause.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.common.collect.FluentIterable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonTeaserPageActivity;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.controller.dashboard.ApplianceListFragment;
import com.ralrivia.android.smartgrid.controller.dashboard.ApplianceOTAUpdate;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.dashboard.WhatsNewOTAUpdateActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonFetchAccessTokenFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CooktopTimeFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CooktopTimeOnSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteApplianceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteApplianceSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetNotificationsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LogoutFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LogoutSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NotificationMethodUpdatedFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NotificationMethodUpdatedSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NotificationsUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.OTAUpdateFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.OTAUpdateSucessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.OptedNotificationFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.OptedNotificationSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UnRegisterMobileDeviceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UnRegisterMobileDeviceSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateApplianceMasterFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateApplianceMasterSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataConstants;
import com.ralrivia.android.smartgrid.data.model.appliance.ConcentrationMap;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.notification.CookTopNotificationTimeMethod;
import com.ralrivia.android.smartgrid.data.model.appliance.notification.NotificationMethod;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.data.webservice.request.body.UpdateApplianceMasterBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.UserNotificationResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAlerts;
import com.ralrivia.android.smartgrid.data.webservice.response.OptedNotifications;
import com.ralrivia.android.smartgrid.data.webservice.response.model.CheckFirmwareUpdateResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.FirmwareDiscriptionResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.FirmwareDiscriptionResponseObject;
import com.ralrivia.android.smartgrid.util.ApplianceLinker;
import com.ralrivia.android.smartgrid.util.BluetoothUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.NumberPicker;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceOptionsHeaderListItemView;
import com.ralrivia.android.smartgrid.view.listitem.NotificationListItemView;
import com.ralrivia.android.smartgrid.web_socket.ApplianceAttributeData;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartgrid.web_socket.StompConnectionClass;
import com.ralrivia.android.smartwp.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implements SocketListener so that, while registered with StompConnectionClass, pushed attribute
 * changes arrive in updateApplianceDeviceShadow.
 */
public class EditApplianceFragment extends WhirlpoolFragment implements SocketListener {
    /**
     * Argument keys written by newInstance and read back in onCreate; ARG_APPLIANCE holds the
     * store id of the appliance, not its SAID.
     */
    protected static final String ARG_ADDING_APPLIANCE = "EditApplianceFragment.AddingAppliance";
    protected static final String ARG_APPLIANCE = "EditApplianceFragment.Appliance";
    /**
     * Target request code of the delete confirmation; onActivityResult deletes on any result
     * except DialogInterface.BUTTON_NEGATIVE.
     */
    protected static final int REQUEST_WARN_DELETING_APPLIANCE_DIALOG_FRAGMENT = 0;
    protected static final int REQUEST_RENAME_APPLIANCE_FAILURE_DIALOG_FRAGMENT = 2;
    protected static final String TAG_SAVE_NOTIFICATION_ERROR_DIALOG_FRAGMENT = "EditApplianceFragment.ErrorDialogFragmentTag";
    protected static final String TAG_WARN_DELETING_APPLIANCE_DIALOG_FRAGMENT = "EditApplianceFragment.DeletingApplianceWarningDialogFragmentTag";
    protected static final String TAG_RENAME_APPLIANCE_ERROR_DIALOG_FRAGMENT = "EditApplianceFragment.RenameApplianceErrorDialogFragmentTag";
    protected static final String TAG = "Notification";
    /**
     * Request code that onActivityResult answers by unregistering push, clearing the stored notice
     * data and ending the process.
     */
    private static final int REQUEST_ALERT_NOTICE_EOL = 11;
    private static final int REQUEST_ALERT_NOTICE_EOL_WARN = 12;
    /**
     * Header keys and command name for the ApplianceCommandRequest objects built by
     * savePreferences and saveCTOFeedbackSetting.
     */
    public static final String KEY_HEADER_SAID = "said";
    public static final String KEY_HEADER_COMMAND = "command";
    public static final String SET_ATTRIBUTES = "setAttributes";
    public static final String METHOD_NOT_USED = "Method Not Used";
    /**
     * Attribute key that, when present in a socket update, stops updateApplianceDeviceShadow from
     * storing the appliance and broadcasting AllAppliancesUpdatedMessage.
     */
    public static final String X_CAT_POWER_STATUS_REAL_TIME_POWER = "XCat_PowerStatusRealTimePower";
    /**
     * Laundry-tips choice per appliance SAID; the whole map is written to mCredentialsManager
     * after every change, not only on save.
     */
    public LinkedHashMap<String, Boolean> userPrefTipHashmap = new LinkedHashMap<>();
    @InjectView(R.id.fragment_edit_appliance_scroll_view)
    protected ScrollView mScrollView;
    @InjectView(R.id.fragment_edit_appliance_appliance_header)
    protected ApplianceOptionsHeaderListItemView mApplianceHeaderView;
    @InjectView(R.id.fragment_edit_appliance_appliance_name_edittext)
    protected EditText mApplianceNameEditText;
    @InjectView(R.id.fragment_edit_appliance_link_appliance_button)
    protected Button mAddLinkedApplianceButton;
    @InjectView(R.id.fragment_edit_appliance_notifications_container)
    protected LinearLayout mNotificationsContainer;
    @InjectView(R.id.fragment_edit_appliance_linked_appliance_container)
    protected LinearLayout mLinkedApplianceContainer;
    @InjectView(R.id.fragment_edit_appliance_linked_appliance_header)
    protected TextView mLinkedApplianceHeader;
    @InjectView(R.id.fragment_edit_appliance_linked_appliance_details)
    protected LinearLayout mLinkedApplianceDetailLayout;
    @InjectView(R.id.fragment_edit_appliance_linked_appliance_name_textview)
    protected TextView mLinkedApplianceNameTextView;
    @InjectView(R.id.fragment_edit_appliance_linked_appliance_model_textview)
    protected TextView mLinkedApplianceModelNumberTextView;
    @InjectView(R.id.fragment_edit_appliance_linked_appliance_serial_textview)
    protected TextView mLinkedApplianceSerialNumberTextView;
    @InjectView(R.id.fragment_edit_appliance_cycle_handoff_switch)
    protected SwitchCompat mCycleHandoffSwitch;
    @InjectView(R.id.fragment_edit_appliance_cycle_handoff_toggle_view)
    protected LinearLayout mCycleHandoffContainer;
    @InjectView(R.id.fragment_edit_appliance_cycle_handoff_text_view)
    protected TextView mCycleHandoffTextView;
    @InjectView(R.id.checkForUpdateLayout)
    protected LinearLayout checkForUpdateLayout;
    @Inject
    protected CredentialsManager mCredentialsManager;
    @InjectView(R.id.layout_for_radiant)
    protected LinearLayout mLayoutForRadiant;
    @InjectView(R.id.detergent_dispenser_row)
    protected RelativeLayout mDetegentConcentrationRow1;
    @InjectView(R.id.detergent_concentration_row)
    protected RelativeLayout mDetegentConcentrationRow;
    @InjectView(R.id.dispenser_chamber_btn)
    protected Button mDispenserChamberBtn;
    @InjectView(R.id.detergent_concentration1)
    protected TextView mDetergentConcentration1;
    @InjectView(R.id.detegent_concentration_value)
    protected TextView mdetergentConcentrationValue;
    @InjectView(R.id.detergent_concentration_value)
    protected TextView mdetergentConcentrationValue1;
    @InjectView(R.id.detergent_concentration_lbl)
    protected TextView mDetergentConcentrationLabel1;
    @InjectView(R.id.fragment_cooktop_info_timer_view)
    protected LinearLayout mCookTopOnTimerView;
    @InjectView(R.id.list_item_cooktop_timer_input)
    protected TextView mListCookTopTimerText;
    @InjectView(R.id.mtimer_cooktopon_layout)
    protected LinearLayout mTimerCooktopOnLayout;
    /**
     * Built in onCreate with the activity, so every link lookup here goes through this one
     * instance.
     */
    protected ApplianceLinker mApplianceLinker;
    protected MenuItem mSaveMenuItem;
    /**
     * Alerts to send on the next save. Filled by toggles and by the opted-notification reply, and
     * emptied only by cancel.
     */
    protected List<ApplianceAlerts> mUpdatedNotificationMethods = new ArrayList<>();
    /**
     * Refilled from the DDM alerts on each save, so hidden alerts that are enabled can be sent
     * along with the changed ones.
     */
    protected List<ApplianceAlerts> mAllNotifications = new ArrayList<>();
    /**
     * Cleared on every rebuild of the notification rows.
     */
    protected Map<NotificationMethod, SwitchCompat> mAllNotificationMethods = new HashMap<>();
    /**
     * Set by setUpAmazonVariables. Together with mAddingAppliance it picks the Next button in
     * onCreate and the pairing branch in checkSaveCompletion.
     */
    boolean v10kModelFlag;
    List<ConcentrationMap> mMapList;
    List<String> mConcentartionList;
    List<String> mDispenserList;
    /**
     * True only when the current location's country matches "United States", ignoring case. A null
     * location leaves it false.
     */
    boolean isLocationUS;
    /**
     * Raw concentration value that savePreferences sends; mDisplayX holds the text shown for it.
     */
    String mConcentrationValue;
    String mDisplayX;
    String mStatusLabel;
    String mConcentrationLabel1;
    String mConcentrationValue1;
    /**
     * mSelectedDispenser is the raw shadow value of the dispenser attribute;
     * mSelectedChamberStatus is the enum key derived from it or picked in the dialog, and it is
     * what savePreferences sends.
     */
    String mSelectedDispenser;
    String mSelectedChamberStatus;
    /**
     * Handoff state as currently chosen on screen, not yet saved; cycleHandoffChanged compares it
     * with the stored link.
     */
    private boolean mCycleHandoffEnabled;
    /**
     * mAddingAppliance and addingApplinace are both read from ARG_ADDING_APPLIANCE, so they always
     * hold the same value.
     */
    private boolean mAddingAppliance;
    private int applianceId;
    private Dialog ApplianceUpdatingDialog;
    private Appliance mAppliance;
    private Appliance mLinkedAppliance;
    /**
     * Save completion flags. onSaveClick resets them, the success handlers set them, and
     * checkSaveCompletion needs all three.
     */
    private boolean mApplianceUpdateComplete;
    private boolean mLinkedApplianceUpdateComplete;
    private boolean mNotificationUpdateComplete;
    private boolean mAmazonSupportedAppliance;
    private LocationClass checkLocation;
    /**
     * Old parent whose link a save clears; UpdateApplianceMasterSuccessMessage events for this id
     * are accepted as well. It is reset to -1 once the link step completes.
     */
    private int mUnlinkedApplianceId;
    /**
     * LinkAppliance updates still awaited; savingLinkedAppliance sets it to 0, 1 or 2.
     */
    private int mLinkUpdatesPending;
    private View.OnClickListener mCancelOnClickListener;
    private View.OnClickListener mSaveOnClickListener;
    /**
     * Starts empty. onResume re-runs setUpAmazonVariables while it is empty, and
     * checkSaveCompletion reads it in the pairing flow.
     */
    private String mAccessToken = "";
    private String said;
    private String configurationId;
    /**
     * Once any switch is toggled this stays true, which keeps the save action enabled even after
     * the toggle is undone.
     */
    private boolean ifNotificationToggleClicked;
    private boolean addingApplinace = false;
    private boolean isFeedbackSettingON;
    /**
     * Listener that held the socket before onCreate replaced it; onPause restores it.
     */
    private SocketListener mPreviousSocketListener;

    /**
     * Packs the store id and the pairing flag into the arguments, so they come back after the
     * fragment is recreated.
     */
    public static EditApplianceFragment newInstance(int applianceId, boolean addingAppliance) {
        EditApplianceFragment fragment = new EditApplianceFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putBoolean(ARG_ADDING_APPLIANCE, addingAppliance);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Gives the list a fixed height that fits every row, so it does not scroll inside the update
     * dialog. Height is top plus bottom padding, plus each row measured with no constraint, plus
     * one divider per row and one more. Example: three 100px rows, 8px padding on each side and
     * 2px dividers give 16 + 300 + 2 × 4 = 324px.
     */
    private static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // Without an adapter the current height is left as it is.
        if (adapter == null) {
           /*pre-condition*/
            return;
        }
        int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            if (listItem instanceof ViewGroup) {
                // Row groups get wrap-content params so that measure(0, 0), an unspecified spec,
                // yields their natural size.
                listItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The extra divider beyond the row count is part of the height added here.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() + 1));
        listView.setLayoutParams(params);
    }

    /**
     * Asks the store for a firmware check on this appliance's SAID; the answer comes back as the
     * CheckFirmwareUpdateResponse event.
     */
    @OnClick(R.id.checkFirmwareButton)
    protected void checkForFirmwareUpdate() {
        mMercuryStore.checkFirmwareUpdate(mAppliance.getSaid());
    }

    /**
     * Sets up state in a fixed order: the socket listener is saved before it is replaced, the
     * appliance must exist before anything reads it, and the category flags must be set before the
     * action bar is chosen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        mApplianceLinker = new ApplianceLinker(getActivity());

        // The current listener is kept first so onPause can give the socket back to it.
        mPreviousSocketListener = StompConnectionClass.getInstance().getSocketListener();
        StompConnectionClass.getInstance().setSocketListener(EditApplianceFragment.this);
        applianceId = arguments.getInt(ARG_APPLIANCE);

        addingApplinace = arguments.getBoolean(ARG_ADDING_APPLIANCE);

        // mAppliance stays null when the store has no appliance with this id.
        if (mMercuryStore.getApplianceById(applianceId) != null) {
            mAppliance = mMercuryStore.getApplianceById(applianceId);
        }
        // With no appliance, the dashboard opens and the activity finishes. The early return skips
        // the rest of setup.
        if (mAppliance == null) {
            /* Fail safe - finish activity */
            startActivity(new Intent(getActivity(), DashboardActivity.class));
            getActivity().finish();
            return;
        }

        checkLocation = mMercuryStore.getCurrentLocation();
        // A null location yields an empty string, which never matches the US name.
        String checkCountry = checkLocation != null ? String.valueOf(checkLocation.getCountry()) : "";
        if (checkCountry.equalsIgnoreCase("United States")) {
            isLocationUS = true;
        }
        AnalyticsHelper.trackScreen(getActivity(), "Edit Appliance");
        mAddingAppliance = arguments.getBoolean(ARG_ADDING_APPLIANCE);
        // Must run before the action bar setup below, because it sets v10kModelFlag.
        setUpAmazonVariables();

        mCancelOnClickListener = new EditApplianceFragmentCancelClickListener(this);

        mSaveOnClickListener = new EditApplianceFragmentSaveClickListener(this);

        // Seeds the on-screen link and handoff state from what the linker reports as saved.
        setCurrentLinkedAppliance(mApplianceLinker.getLinkedAppliance(mAppliance));

        // Pairing a flagged model shows a Next action with no cancel listener; every other case
        // shows Save with cancel.
        if (mAddingAppliance && v10kModelFlag) {
            setupActionBarEditMode(0, R.string.next, null, mSaveOnClickListener, getString(R.string.preferences));
        } else {
            setupActionBarEditMode(getResources().getString(R.string.preferences), R.string.save, mCancelOnClickListener, mSaveOnClickListener);
        }
        // Save stays disabled until validateFields sees a change, and the progress dialog stays up
        // until a notification event dismisses it.
        enableEditModePositiveAction(false);
        showProgressDialog(R.string.loading);
    }

    private void saveCTOFeedbackSetting() {
        // Sends the feedback switch state as a setAttributes command keyed by SAID, tagged
        // SAVE_PREFERENCE.
        ApplianceCommandRequest request = new ApplianceCommandRequest();
        request.setHeaderAttribute(KEY_HEADER_SAID, mAppliance.getSaid());
        request.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);
        request.setBodyAttribute("OvenUpperCavity_CycleFeedbackSetRequest", isFeedbackSettingON);
        mMercuryStore.sendCommand(mAppliance.getSaid(), request, Appliance.ApplianceRequestTag.SAVE_PREFERENCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are injected before initView reads them. loadNotificationsFromDDM runs after, so
        // the notification replies find the container in place.
        View view = inflater.inflate(R.layout.fragment_edit_appliance, container, false);
        ButterKnife.inject(this, view);
        initView();
        loadNotificationsFromDDM();


        return view;
    }

    private void savePreferences() {
        // Sends the chamber status enum key and the raw concentration value, both taken from
        // setupChamberForCombo or from the two choice dialogs, as one setAttributes command.
        String mStatusLabel = mSelectedChamberStatus;
        String mConcentrationValue = this.mConcentrationValue;
        ApplianceCommandRequest request = new ApplianceCommandRequest();
        request.setHeaderAttribute(KEY_HEADER_SAID, mAppliance.getSaid());
        request.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);
        request.setBodyAttribute("WashCavity_CycleSetBulkDispense1Enable", mStatusLabel);
        request.setBodyAttribute("WashCavity_OpSetBulkDispense1Concentration", mConcentrationValue);
        mMercuryStore.sendCommand(mAppliance.getSaid(), request, Appliance.ApplianceRequestTag.SAVE_PREFERENCE);
    }

   /*Converting Concentration values into it's Display Value*/

    public String getConcentrationValue(String text) {
        /*Fetching  From DDMResponse classs*/
        if (getCycleSelectAppliance() != null && getCycleSelectAppliance().getDetergentConcentrationDisplayConversions() != null) {
            // Maps a raw concentration value to its display text using the map of the first
            // conversion cycle. Example: with entries {value 1, "Low"} and {value 2, "High"}, text
            // "2" returns "High". With no match the previous mDisplayX is returned; no
            // conversions, an empty map or null text return "".
            List<Cycle> concentrationList = getCycleSelectAppliance().getDetergentConcentrationDisplayConversions();
            // Only the first conversion cycle is read; the others are ignored.
            mMapList = concentrationList.get(0).getMap();
            if (mMapList != null && mMapList.size() > 0) {
                if (text != null) {
                    for (int i = 0; i < mMapList.size(); i++) {
                        if (String.valueOf(mMapList.get(i).getValue()).equals(text)) {
                            mDisplayX = mMapList.get(i).getDisplay();
                            break;
                        }
                    }
                    return mDisplayX;
                }
            }
        }
        return "";
    }


    /**
     * Loads the visible alerts from the appliance's DDM response into the store
     * and requests the opted notifications.
     */
    private void loadNotificationsFromDDM() {
        // Reads only the first alert type of the DDM response. Alerts whose visible flag is null
        // count as visible; only an explicit false hides one.
        try {
            if (mAppliance.getDdmResponse() != null && mAppliance.getDdmResponse().getAlerts() != null) {
                if (mAppliance.getDdmResponse().getAlerts().getAlertsType().isEmpty()) return;
                List<ApplianceAlerts> applianceList = mAppliance.getDdmResponse().getAlerts().getAlertsType().get(0).getApplianceAlerts();
                applianceList = updateAlertTypes(applianceList);

                List<ApplianceAlerts> nVisibleApplianceList = new ArrayList<>();
                if (applianceList != null) {
                    for (ApplianceAlerts alerts :
                            applianceList) {
                        if (alerts.getVisible() == null || alerts.getVisible()) {
                            nVisibleApplianceList.add(alerts);
                        }
                    }
                }
                // The store keeps the visible list; the opted-notification request that follows is
                // answered by OptedNotificationSuccessMessage or OptedNotificationFailureMessage.
                mMercuryStore.setNotifications(nVisibleApplianceList);
                mMercuryStore.getOptedNotifications();
            }
        } catch (Exception e) {
            // On any failure the progress dialog is dismissed here, since no reply event is
            // coming.
            StringBuilder builder = new StringBuilder();
            builder.append("loadNotificationsFromDDM: ").append(e.getMessage());
            Timber.e(e, "%s", builder.toString());
            dismissProgressDialog();
        }

    }

    private List<ApplianceAlerts> updateAlertTypes(List<ApplianceAlerts> applianceAlertsList) {
        // Keeps every alert, except that a LaundryTips alert is skipped when an equal one is
        // already in the result. A null input throws inside the try and yields an empty list, so
        // the caller's null check never sees null.
        List<ApplianceAlerts> updatedList = new ArrayList<>();
        try {
            if (!applianceAlertsList.isEmpty()) {
                for (ApplianceAlerts alertList:
                     applianceAlertsList) {
                    if(alertList.getName() != null && alertList.getName().equalsIgnoreCase("LaundryTips")) {
                        if (!updatedList.contains(alertList)) {
                            updatedList.add(alertList);
                        }
                    }else {
                        updatedList.add(alertList);
                    }
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        return updatedList;
    }

    /**
     * Looks the appliance up in the store on every call, so it follows live updates; mAppliance is
     * the copy taken in onCreate or after a link save.
     */
    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(applianceId);
    }

    private CycleSelectAppliance getCycleSelectAppliance() {
        // The cast throws ClassCastException when the stored appliance is not a
        // CycleSelectAppliance.
        return (CycleSelectAppliance) getAppliance();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A confirmed delete first unpairs the Bluetooth device with this SAID, then removes the
        // stored live-look keys, then sends the delete.
        if (requestCode == REQUEST_WARN_DELETING_APPLIANCE_DIALOG_FRAGMENT) {
            if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                return;
            }
            BluetoothUtils bluetoothUtils = new BluetoothUtils();
            bluetoothUtils.unpairDevice(String.valueOf(getAppliance().getSaid()));
            removeLiveLookInClientIdAndSecretKeyFromSharedPrefences();
            deleteAppliance();
        }
        // Unregisters this device's push token, clears the stored notice id, details and flag,
        // then finishes and kills its own process.
        if (requestCode == REQUEST_ALERT_NOTICE_EOL) {
            // GCM Unregistration.
            mMercuryStore.unRegisterDeviceForPush(mPreferenceManager.getGcmToken());
            mPreferenceManager.setWPNoticeID(null);
            mPreferenceManager.setWPNoticeDetailsData(null);
            mPreferenceManager.setEOLMessage(false);
            getActivity().finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Both outcomes of push unregistration go on to the cloud logout.
     */
    @SuppressWarnings("unused")
    @Override
    public void onEvent(final UnRegisterMobileDeviceSuccessMessage event) {
        mMercuryStore.logoutWCloud();
    }

    @SuppressWarnings("unused")
    @Override
    public void onEvent(final UnRegisterMobileDeviceFailureMessage event) {
        mMercuryStore.logoutWCloud();
    }


    @SuppressWarnings("unused")
    @Override
    public void onEventMainThread(LogoutSuccessMessage event) {
        // After the cloud logout succeeds, the store logs out locally.
        mMercuryStore.logout();
    }

    @SuppressWarnings("unused")
    @Override
    public void onEventMainThread(LogoutFailureMessage event) {
        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
    }

    /**
     * Keeps the handoff flag in step with the chosen link, so picking an appliance resets the
     * pending handoff to that pair's saved state.
     */
    private void setCurrentLinkedAppliance(Appliance linkedAppliance) {
        mLinkedAppliance = linkedAppliance;
        mCycleHandoffEnabled = ApplianceLinker.isCycleHandoffEnabled(mAppliance, mLinkedAppliance);
    }

    @OnClick(R.id.fragment_edit_appliance_delete_button)
    protected void onDeleteClick() {
        WhirlpoolAlertDialogFragment deleteDialogFragment = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                .setTitle(R.string.warning)
                .setMessage(R.string.delete_appliance_warning)
                .setPositiveButtonTitle(R.string.okay)
                .setNegativeButtonTitle(R.string.cancel)
                .build();
        // The target fragment makes the dialog's result arrive in onActivityResult with this
        // request code.
        deleteDialogFragment.setTargetFragment(this, REQUEST_WARN_DELETING_APPLIANCE_DIALOG_FRAGMENT);
        deleteDialogFragment.show(getFragmentManager(), TAG_WARN_DELETING_APPLIANCE_DIALOG_FRAGMENT);
    }

    @SuppressWarnings("unused")
    public void onEvent(UpdateApplianceMasterFailureMessage event) {
        // savingApplianceName disabled the save action; revalidating turns it back on so the user
        // can retry.
        validateFields();
        dismissProgressDialog();
        // Connectivity and authentication failures are handled by the base class, so the error
        // dialog is skipped for them.
        if (handleConnectivityOrAuthenticationFailure(event)) {
            return;
        }
        WhirlpoolAlertDialogFragment behemothDialogFragment = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                .setTitle(R.string.error_title)
                .setMessage(R.string.error_saving_preferences)
                .setPositiveButtonTitle(R.string.ok)
                .build();
        behemothDialogFragment.setTargetFragment(this, REQUEST_RENAME_APPLIANCE_FAILURE_DIALOG_FRAGMENT);
        behemothDialogFragment.show(getActivity().getSupportFragmentManager(), TAG_RENAME_APPLIANCE_ERROR_DIALOG_FRAGMENT);
    }

    @SuppressWarnings("unused")
    public void onEvent(UpdateApplianceMasterSuccessMessage event) {
        // Only replies for this appliance, its current link or the old parent being unlinked
        // count. Example: moving the link from washer W1 to W2 makes both W1 and W2 replies count.
        int updatedApplianceId = event.getApplianceId();
        int appId = mAppliance.getId();
        int linkedId = mLinkedAppliance != null ? mLinkedAppliance.getId() : -1;
        if (updatedApplianceId != appId && updatedApplianceId != linkedId && updatedApplianceId != mUnlinkedApplianceId) {
            return;
        }

        String notUpdatedAppliances = mAppliance.getName();
        Toast.makeText(getActivity(), getString(R.string.appliance_updated, notUpdatedAppliances), Toast.LENGTH_LONG).show();

        // A LinkAppliance body completes the link step; any other body counts as the rename step.
        if (event.getUpdatedAppliance() instanceof UpdateApplianceMasterBody.LinkAppliance) {
            // A link moved to another washer sends two updates; the last reply completes the step.
            if (--mLinkUpdatesPending > 0) {
                return;
            }
            mUnlinkedApplianceId = -1;
            // Reloads the appliance from the store so the linker sees the saved link and
            // linkedApplianceChanged becomes false.
            mAppliance = mMercuryStore.getApplianceById(mAppliance.getId());
            setCurrentLinkedAppliance(mApplianceLinker.getLinkedAppliance(mAppliance));
            mLinkedApplianceUpdateComplete = true;
            checkForLinkedAppliance();
            checkSaveCompletion();
        } else {
            mApplianceUpdateComplete = true;
            checkSaveCompletion();
        }
        dismissProgressDialog();
    }

    @SuppressWarnings("unused")
    public void onEvent(DeleteApplianceSuccessMessage event) {
        dismissProgressDialog();
        // Drops this SAID's entry from the promo preferences, then opens the dashboard.
        SharedPreferences settings = getActivity().getSharedPreferences(ApplianceListFragment.PROMO_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        if (settings.contains(mAppliance.getSaid())) {
            editor.remove(mAppliance.getSaid()).apply();
        }
        startActivity(DashboardActivity.newIntent(getActivity()));
    }

    @SuppressWarnings("unused")
    public void onEvent(DeleteApplianceFailureMessage event) {
        dismissProgressDialog();
        if (handleConnectivityOrAuthenticationFailure(event)) {
            return;
        }

        Toast.makeText(getActivity(), R.string.delete_appliance_failure_dialog_message, Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("unused")
    public void onEvent(GetNotificationsFailureMessage event) {
        dismissProgressDialog();
    }

    @SuppressWarnings("unused")
    public void onEvent(NotificationsUpdatedMessage event) {
        // Rebuilds the rows only when the update is for this appliance; the progress dialog is
        // dismissed either way.
        if (mAppliance != null && event.getApplianceId() == mAppliance.getId()) {
            setupNotificationsContainer();
        }
        dismissProgressDialog();
    }

    @SuppressWarnings("unused")
    public void onEvent(OptedNotificationSuccessMessage event) {
        dismissProgressDialog();
        // Every stored alert is first switched off and the laundry-tips choice set to false;
        // getOptedNotification then switches on the ones the server reports as enabled. An alert
        // missing from the server list therefore shows as off.
        for (int position = 0; position < mMercuryStore.getNotifications().size(); position++) {
            mMercuryStore.getNotifications().get(position).setEnable(false);
            userPrefTipHashmap.put(mAppliance.getSaid(), false);
            mCredentialsManager.setLaundryTipUserPref(userPrefTipHashmap);
        }
        if (event != null && mAppliance != null) {
            getOptedNotification(event);
        }

        if (mAppliance != null) {
            setupNotificationsContainer();
        }
    }

    private void getOptedNotification(OptedNotificationSuccessMessage event) {
        OptedNotifications dataList = event.getOptedNotifications();
        // Server keys are matched to this appliance's SAID, ignoring case.
        for (String key : dataList.getOptedNotifications().keySet()) {
            if (key.equalsIgnoreCase(mAppliance.getSaid())) {
                List<NotificationMethod> list = dataList.getOptedNotifications().get(key);
                if (list != null && list.size() > 0) {

                    if (mMercuryStore.getNotifications() != null) {
                        getLaundryTipsData(list);
                    }
                }
            }
        }
    }

    private void getLaundryTipsData(List<NotificationMethod> opted_tips) {
        // Matches each stored alert to the server entries by alert id and by appliance id, both
        // compared as strings, ignoring case. Status "enable" switches the alert on; any other
        // status switches it off. Each matched alert joins mUpdatedNotificationMethods, so the
        // next save resends it.
        for (int z = 0; z < mMercuryStore.getNotifications().size(); z++) {
            for (int y = 0; y < opted_tips.size(); y++) {
                if (opted_tips.get(y).getAlertId() != null && opted_tips.get(y).getAlertId().equalsIgnoreCase("" + mMercuryStore.getNotifications().get(z).getAlertId()) && opted_tips.get(y).getApplianceId().equalsIgnoreCase("" + mAppliance.getId())) {
                    if (opted_tips.get(y).getStatus() != null && opted_tips.get(y).getStatus().equalsIgnoreCase("enable")) {
                        mMercuryStore.getNotifications().get(z).setEnable(true);
                        mUpdatedNotificationMethods.add(mMercuryStore.getNotifications().get(z));
                        // An enabled LaundryTips entry also records the per-SAID tips choice as
                        // true.
                        if (opted_tips.get(y).getAlertName().equalsIgnoreCase("LaundryTips")) {
                            userPrefTipHashmap.put(mAppliance.getSaid(), true);
                            mCredentialsManager.setLaundryTipUserPref(userPrefTipHashmap);
                        }
                    } else {
                        mMercuryStore.getNotifications().get(z).setEnable(false);
                        mUpdatedNotificationMethods.add(mMercuryStore.getNotifications().get(z));
                    }
                }
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(OptedNotificationFailureMessage event) {
        dismissProgressDialog();
        if (mAppliance != null) {
            setupNotificationsContainer();
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(NotificationMethodUpdatedSuccessMessage event) {
        // With a cooktop timer chosen, the notification step only completes after
        // saveCooktopTimer's reply; otherwise it completes now.
        if (mAppliance != null && event.getApplianceId() == mAppliance.getId()) {
            if (mCookTopTimerFlag == 1) {
                saveCooktopTimer();
            } else {
                mNotificationUpdateComplete = true;
                checkSaveCompletion();
            }
        }
        dismissProgressDialog();
    }

    private void saveCooktopTimer() {
        // Schedules the cooktop-left-on reminder at the current UTC time plus mMinutes. Example:
        // 15 minutes puts the next notification 900000 ms after now. The timer name combines the
        // SAID with the first account member's id.
        ArrayList<CookTopNotificationTimeMethod> alertList = new ArrayList<CookTopNotificationTimeMethod>();
        String timerName = "LokiCooktopLeftOn:timer:" + mAppliance.getSaid() + ":ACC-android" + mAccountManager.getMembers().get(0).getId();
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        Calendar cal = Calendar.getInstance(timeZone);
        cal.add(Calendar.MINUTE, mMinutes);
        String type = ApplianceDataConstants.SCHEDULE_TYPE;
        String mNotificationMessage = ApplianceDataConstants.COOKTOP_ON_FOR_MESSAGE;
        CookTopNotificationTimeMethod mCookTopTime = new CookTopNotificationTimeMethod();
        mCookTopTime.setApplianceId("" + mAppliance.getSaid());
        mCookTopTime.setMessage(mNotificationMessage);
        mCookTopTime.setNextNotificationTime((cal.getTimeInMillis()));
        mCookTopTime.setScheduleType(type);
        mCookTopTime.setTimerName(timerName);
        alertList.add(mCookTopTime);
        Type alertListType = new TypeToken<ArrayList<CookTopNotificationTimeMethod>>() {
        }.getType();
        String json = new Gson().toJson(alertList, alertListType);
        // The one-item list is serialized and every square bracket is stripped, so the store
        // receives a single object rather than an array.
        mMercuryStore.SaveCooktopNotificationTime(mAppliance.getId(), json.replace("[", "").replace("]", ""));
    }

    @SuppressWarnings("unused")
    public void onEvent(CooktopTimeOnSuccessMessage event) {
        if (mAppliance != null && event.getApplianceId() == mAppliance.getId()) {
            dismissProgressDialog();
            // Saves the chosen time as "00:MM", e.g. 5 minutes gives "00:05", which the rows read
            // back through getPreferencesTimer.
            Utility.setPreferencesTimer(getContext(), "00:"+String.format("%02d",mMinutes));
            mNotificationUpdateComplete = true;
            checkSaveCompletion();
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(NotificationMethodUpdatedFailureMessage event) {
        // A failure for this appliance shows the error dialog unless the base class handled it.
        // The notification flag stays false, so the save never finishes the activity.
        if (mAppliance != null && event.getApplianceId() == mAppliance.getId()) {
            dismissProgressDialog();
            if (!handleConnectivityOrAuthenticationFailure(event)) {
                showSaveNotificationErrorDialog();
            }
        }
        dismissProgressDialog();
    }

    @SuppressWarnings("unused")
    public void onEvent(CooktopTimeFailureMessage event) {
        // Shows the server's error description in the shared error dialog unless the base class
        // handled the failure.
        if (mAppliance != null && event.getApplianceId() == mAppliance.getId()) {
            dismissProgressDialog();
            if (!handleConnectivityOrAuthenticationFailure(event)) {
                showSaveCooktopNotificationErrorDialog(event.getErrorDescription());
            }
        }
        dismissProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Takes the socket back on each resume because onPause hands it to the previous listener.
        StompConnectionClass.getInstance().setSocketListener(EditApplianceFragment.this);
        // The changed-alert list is kept, so changes not yet saved are still sent on save.
        setupNotificationsContainer();
        // Re-runs the category flag setup while no access token is held.
        if (mAccessToken == null || mAccessToken.isEmpty()) {
            setUpAmazonVariables();
        }
    }

    @Override
    public void onPause() {
        // The screen that had the socket updates before this one gets them back.
        StompConnectionClass.getInstance().setSocketListener(mPreviousSocketListener);
        super.onPause();
    }

    private void initView() {
        // Fills the header, the name field and the link section from mAppliance. Only ovens get a
        // cycle count, read from the oven odometer.
        if (mAppliance != null) {
            mApplianceHeaderView.setApplianceImage(mAppliance.getIconLargeResId());
            mApplianceHeaderView.setName(mAppliance.getName());
            mApplianceHeaderView.setModel(mAppliance.getModelNumber());
            mApplianceHeaderView.setSerial(mAppliance.getSerialNumber());
            mApplianceHeaderView.setSaid(mAppliance.getSaid());
            mApplianceHeaderView.setStartDate(mAppliance.getCreatedDate());
            mApplianceHeaderView.setWifiRssi(mAppliance.getWifiRssi(),mAppliance.isOnline());

            if (mAppliance.getCategory() == Appliance.ApplianceCategory.OVEN) {
                int cycleCount = ((Oven) mAppliance).getOvenOdometer();
                mApplianceHeaderView.setTotalCycles(cycleCount);
            }
            if (mAppliance.getName() != null && mAppliance.getName().trim() != null) {
                mApplianceNameEditText.setText(mAppliance.getName());
            }
            mApplianceNameEditText.setOnTouchListener(new View.OnTouchListener() {
                // Returning false leaves the touch to the EditText, so focus and the keyboard
                // still work after focusability is restored.
                public boolean onTouch(View v, MotionEvent event) {
                    mApplianceNameEditText.setFocusable(true);
                    mApplianceNameEditText.setFocusableInTouchMode(true);
                    return false;
                }
            });
            // Each edit of the name reruns validateFields to enable or disable save.
            mApplianceNameEditText.addTextChangedListener(new ApplianceNameEditTextWatcher());
            checkForLinkedAppliance();

            mScrollView.setOnTouchListener(new EditApplianceFragmentScrollViewTouchListener(this));


            setupNotificationsContainer();
            // These four laundry model keys get the dispenser rows; CTO ovens instead read their
            // feedback setting, where the shadow value "1" means on.
            if (mAppliance.getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO") || mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL") || mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || mAppliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                setupChamberForCombo();
            } else if (mAppliance.getDateModelKey().contains("DDM_COOKING_CTO")) {
                String attrValue = mAppliance.getShadowValueFromDDM(mAppliance, "OvenUpperCavity_CycleFeedbackSetRequest");
                if (attrValue != null) {
                    isFeedbackSettingON = attrValue.equalsIgnoreCase("1") ? true : false;
                }

            }
        }
    }

    /**
     * Radiant
     **/

    private void setupChamberForCombo() {
        // Shows and fills the dispenser and concentration rows for combo and matching washer
        // models. Rows are disabled while a cycle runs, is paused, delayed or complete, or while
        // the appliance is offline. This runs again on every AllAppliancesUpdatedMessage, so the
        // rows follow live state.
        mLayoutForRadiant.setVisibility(View.VISIBLE);

        if (getAppliance().getMachineState().equals("MachineStateRunningMainCycle") || getAppliance().getMachineState().equals("MachineStateRunningPostCycle")
                || getAppliance().getMachineState().equals("MachineStateSmartGridPause") || getAppliance().getMachineState().equals("MachineStateSmartDelay")
                || getAppliance().getMachineState().equals("MachineStateDelayCountdownMode") || getAppliance().getMachineState().equals("MachineStateComplete")
                || getAppliance().getMachineState().equals("MachineStatePause") || !getAppliance().isOnline()) {
            disableContainer();

        } else {
            enabledContainer();
        }


        // The raw shadow value is kept for savePreferences; its display text comes from
        // getConcentrationValue.
        mConcentrationValue = mAppliance.getShadowValueFromDDM(getAppliance(), "WashCavity_OpSetBulkDispense1Concentration");
        mDisplayX = getConcentrationValue(mConcentrationValue);
        mdetergentConcentrationValue.setText(mDisplayX);

/*Set Labels for the Chamber Concentartion and Status Row*/

        mStatusLabel = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetBulkDispense1Enable" + ".Label", "WashCavity_CycleSetBulkDispense1Enable");
        mConcentrationLabel1 = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_OpSetBulkDispense1Concentration" + ".Label", "WashCavity_OpSetBulkDispense1Concentration");

        mStatusLabel = WCloudUtils.getDisplayString(mStatusLabel);
        mConcentrationLabel1 = WCloudUtils.getDisplayString(mConcentrationLabel1);

        mDetergentConcentrationLabel1.setText(mStatusLabel);
        mDetergentConcentration1.setText(mConcentrationLabel1);

        mSelectedDispenser = mAppliance.getShadowValueFromDDM(getAppliance(), "WashCavity_CycleSetBulkDispense1Enable");
        // The raw dispenser value is turned into its enum key, which savePreferences sends; the
        // row shows the translated label.
        mSelectedChamberStatus = mAppliance.getEnumKeyFromDDM("WashCavity_CycleSetBulkDispense1Enable", mSelectedDispenser);
        mdetergentConcentrationValue1.setText(translateEnum("WashCavity_CycleSetBulkDispense1Enable", mSelectedDispenser));

/*Dialogue LIst Implementation  while clicking on the Labels*/
        //list labels of chamber status values to display in layout
        HashMap<String, String> listElements = getAppliance().getEnumValuesFromDDM("WashCavity_CycleSetBulkDispense1Enable");
        // Dispenser choices are the enum values of the attribute. They come from a HashMap, so
        // their dialog order is not fixed.
        mDispenserList = new ArrayList<>();
        if (listElements != null) {
            for (Map.Entry<String, String> entry : listElements.entrySet()) {
                String value = entry.getValue();
                mDispenserList.add(value);
            }
        }
        // The concentration list is built only when the first conversion cycle has a map; its
        // order matches mMapList, which displayDialogList relies on.
        if (getCycleSelectAppliance() != null && getCycleSelectAppliance().getDetergentConcentrationDisplayConversions() != null && getCycleSelectAppliance().getDetergentConcentrationDisplayConversions().get(0) != null && getCycleSelectAppliance().getDetergentConcentrationDisplayConversions().get(0).getMap() != null) {
            mMapList = getCycleSelectAppliance().getDetergentConcentrationDisplayConversions().get(0).getMap();
            mConcentartionList = new ArrayList<>();
            for (int i = 0; i < mMapList.size(); i++) {
                mConcentrationValue1 = String.valueOf(mMapList.get(i).getDisplay());
                mConcentartionList.add(mConcentrationValue1);
            }

            // The concentration row stays clickable unless the dispenser is permanently or
            // next-cycle disabled; in those cases it is dimmed and disabled.
            if (!"BulkDispenseEnablePermanentlyDisabled".equalsIgnoreCase(mSelectedDispenser) && !"BulkDispenseEnableNextCycleDisabled".equalsIgnoreCase(mSelectedDispenser)) {
                InstrumentationCallbacks.setOnClickListenerCalled(mDetegentConcentrationRow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        displayDialogList(mConcentartionList);
                    }
                });
            } else {
                mDetegentConcentrationRow.setAlpha(.5f);
                mDetegentConcentrationRow.setEnabled(false);
            }
            if (getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
                mDispenserChamberBtn.setVisibility(View.GONE);
            }
            // Both rows are hidden only when the appliance has neither attribute.
            if (!(getAppliance().hasDDMAttribute("WashCavity_OpSetBulkDispense1Concentration")) && !(getAppliance().hasDDMAttribute("WashCavity_CycleSetBulkDispense1Enable"))) {
                mDetegentConcentrationRow.setVisibility(View.GONE);
                mDetegentConcentrationRow1.setVisibility(View.GONE);
            } else {
                mDetegentConcentrationRow.setVisibility(View.VISIBLE);
                mDetegentConcentrationRow1.setVisibility(View.VISIBLE);
            }
            InstrumentationCallbacks.setOnClickListenerCalled(mDispenserChamberBtn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the dispenser chamber screen for this appliance's store id.
                    Intent intent = ComboDispenserChamberActivity.newIntent(getActivity(), applianceId);
                    startActivity(intent);
                }
            });
            InstrumentationCallbacks.setOnClickListenerCalled(mDetegentConcentrationRow1, new EditApplianceFragmentDetergentConcentrationRowClickListener(this));
        }
    }

    private void disableContainer() {
        // Dims every dispenser control to half alpha and disables it.
        mDetegentConcentrationRow1.setEnabled(false);
        mDetegentConcentrationRow1.setAlpha(.5f);

        mDetegentConcentrationRow.setEnabled(false);
        mDetegentConcentrationRow.setAlpha(.5f);

        mDispenserChamberBtn.setEnabled(false);
        mDispenserChamberBtn.setAlpha(.5f);

    }

    private void enabledContainer() {
        // Restores full alpha and enables every dispenser control.
        mDetegentConcentrationRow1.setEnabled(true);
        mDetegentConcentrationRow1.setAlpha(1);

        mDetegentConcentrationRow.setEnabled(true);
        mDetegentConcentrationRow.setAlpha(1);

        mDispenserChamberBtn.setEnabled(true);
        mDispenserChamberBtn.setAlpha(1);
    }

    private void displayDialogListDispenser(final List<String> values) {

        // Labels each enum value through the key
        // "WashCavity_CycleSetBulkDispense1Enable.EnumValues.<value>.Label", falling back to the
        // value itself. The chosen index is mapped back into the same list to find the enum key.
        List<String> stringList = new ArrayList<>();

        for (int i = 0; i < values.size(); i++) {
            String enumString = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetBulkDispense1Enable" + ".EnumValues." + values.get(i) + ".Label", values.get(i)));
            stringList.add(enumString);
        }

        final String[] items = stringList.toArray(new String[stringList.size()]);
        new WHPMaterialDialogBuilder(getActivity())
                .items(items)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        String name = String.valueOf(text);
                        mdetergentConcentrationValue1.setText(name);
                        mSelectedChamberStatus = mAppliance.getEnumKeyFromDDM("WashCavity_CycleSetBulkDispense1Enable", values.get(which));

                        // A choice counts as a change, so save is enabled.
                        enableEditModePositiveAction(true);
                        return false;
                    }
                }).show();

    }


    private String translateEnum(String Attributes, String value) {
        // Example: value "BulkDispenseEnablePermanentlyDisabled" looks up
        // "WashCavity_CycleSetBulkDispense1Enable.EnumValues.BulkDispenseEnablePermanentlyDisabled.Label",
        // and the raw value is used when no text exists.
        String keyLable = Attributes + ".EnumValues." + value + ".Label";
        if (keyLable != null) {
            String enumValue = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), keyLable, value);
            return WCloudUtils.getDisplayString(enumValue);
        } else {
            return value;
        }
    }

    private void displayDialogList(final List<String> value) {
        // The list was built from mMapList in the same order, so the chosen index selects that
        // entry's raw value for saving.
        String[] myArray = value.toArray(new String[value.size()]);
        /*Dialog box for displaying the List Option of Concentration Values*/
        new WHPMaterialDialogBuilder(getContext())
                .items(myArray)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        mConcentrationValue = String.valueOf(mMapList.get(which).getValue());
                        String displayValue = String.valueOf(text);
                        mdetergentConcentrationValue.setText(displayValue);
                        enableEditModePositiveAction(true);
                        return false;
                    }
                }).show();
    }

    protected void checkForLinkedAppliance() {
        // Default form that may reload the saved link when none is chosen.
        checkForLinkedAppliance(false);
    }

    protected void checkForLinkedAppliance(boolean nMForceUnlink) {
        // With nMForceUnlink true, the saved link is not reloaded, so an unlink waiting to be
        // saved stays null on screen.
        if (mAppliance != null) {
            if (mLinkedAppliance == null && !nMForceUnlink) {
                setCurrentLinkedAppliance(mApplianceLinker.getLinkedAppliance(mAppliance));
            }
        }

        // The section is hidden only when nothing is linked and nothing can be linked; otherwise
        // it shows either the add button or the link details.
        if (mLinkedAppliance == null && (mAppliance == null || mApplianceLinker.getLinkableAppliances(mAppliance).isEmpty())) {
            hideLinkedApplianceSection();
        } else {
            showLinkedApplianceSection();
        }
        validateFields();
    }

    private void hideLinkedApplianceSection() {
        mLinkedApplianceContainer.setVisibility(View.GONE);
        mLinkedApplianceHeader.setVisibility(View.GONE);
    }

    private void showLinkedApplianceSection() {
        mLinkedApplianceContainer.setVisibility(View.VISIBLE);
        mLinkedApplianceHeader.setVisibility(View.VISIBLE);
        if (mLinkedAppliance == null) {
            showAddPairingAction();
        } else {
            showLinkedApplianceDetails();
        }
    }

    private void showLinkedApplianceDetails() {
        // Shows the linked appliance as "category - name", with model and serial; tapping the
        // details opens the unlink dialog.
        mAddLinkedApplianceButton.setVisibility(View.GONE);
        mLinkedApplianceDetailLayout.setVisibility(View.VISIBLE);

        mLinkedApplianceNameTextView.setText(TextUtils.join(" - ", Arrays.asList(mLinkedAppliance.getCategoryName(), mLinkedAppliance.getName())));
        mLinkedApplianceModelNumberTextView.setText(mLinkedAppliance.getModelNumber());
        mLinkedApplianceSerialNumberTextView.setText(mLinkedAppliance.getSerialNumber());

        InstrumentationCallbacks.setOnClickListenerCalled(mLinkedApplianceDetailLayout,new EditApplianceFragmentLinkedApplianceDetailsClickListener(this));

        // The handoff switch is shown only when this appliance is a CycleSelectAppliance and the
        // parent of the pair; its text names the child appliance.
        boolean haveCycleSyncDataModel = mAppliance != null && mAppliance instanceof CycleSelectAppliance && ApplianceLinker.isParent(mAppliance);
        if (haveCycleSyncDataModel) {
            mCycleHandoffContainer.setVisibility(View.VISIBLE);
            mCycleHandoffSwitch.setChecked(mCycleHandoffEnabled);

            //Display message  -- Inform the user if the selected cycle will is available in the linked appliance
            String CyclematchedWithLinkedMachine = getString(R.string.cycle_handoff_match_linked_cycle, ApplianceLinker.getChild(mAppliance, mLinkedAppliance).getName());
            mCycleHandoffTextView.setText(WCloudUtils.getDisplayString(CyclematchedWithLinkedMachine));
        } else {
            mCycleHandoffContainer.setVisibility(View.GONE);
            mCycleHandoffSwitch.setChecked(mCycleHandoffEnabled);
        }
    }

    private void showAddPairingAction() {
        // With no link, only the add button shows; the handoff and detail views are hidden.
        mAddLinkedApplianceButton.setVisibility(View.VISIBLE);
        mCycleHandoffContainer.setVisibility(View.GONE);
        mLinkedApplianceDetailLayout.setVisibility(View.GONE);
    }

    @OnCheckedChanged(R.id.fragment_edit_appliance_cycle_handoff_switch)
    public void onCycleHandoffCheckedChanged(boolean enable) {
        // Changing the switch marks the form as touched and stores the pending handoff state; it
        // is saved only on Save.
        ifNotificationToggleClicked =  true;
        mCycleHandoffEnabled = enable;
        validateFields();
    }

    /**
     * Rebuilds the notification rows from the alerts held by the store.
     */
    private void setupNotificationsContainer() {
        // Rebuilds every notification row from the store's alert list; it runs on load, on resume
        // and after each notification reply. CTO ovens re-read the feedback setting first. Nothing
        // is built when the container or the store list is null.
        if (mAppliance.getDateModelKey().contains("DDM_COOKING_CTO")) {
            String attrValue = mAppliance.getShadowValueFromDDM(mAppliance, "OvenUpperCavity_CycleFeedbackSetRequest");
            if (attrValue != null) {
                isFeedbackSettingON = attrValue.equalsIgnoreCase("1") ? true : false;
            }

        }

        if (mNotificationsContainer == null || mAppliance == null) return;

        List<ApplianceAlerts> notifications = mMercuryStore.getNotifications();

        if (notifications == null) return;
        mNotificationsContainer.removeAllViews();
        mAllNotificationMethods.clear();
        for (ApplianceAlerts alertItem : notifications) {

            NotificationListItemView listItemView = new NotificationListItemView(getActivity());
            listItemView.setNotificationName(alertItem.getName(), mAppliance);
            String mName = alertItem.getName();
            // An enabled CooktopLeftOn alert shows the timer row with the saved time.
            if(alertItem.getName().equalsIgnoreCase("CooktopLeftOn") && alertItem.getEnable()) {

                mCookTopOnTimerView.setVisibility(View.VISIBLE);
                mListCookTopTimerText.setText(Utility.getPreferencesTimer(getContext()));
            }
            InstrumentationCallbacks.setOnClickListenerCalled(mTimerCooktopOnLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showcookTopTimerDialogue(alertItem.getAlertId());
                }
            });

            // Only these four alert names get an info icon.
            if (mName != null && (mName.equals("Power/WiFi Outage") || mName.equals("Power Restored")
                    || mName.equals("Power/WiFi Restored") || mName.equals("Door Open Alert"))) {
                listItemView.displayInfoIcon(true);
            } else {
                listItemView.displayInfoIcon(false);
            }

            listItemView.setupNotificationMethod(alertItem, (incomingAlertId, isFeedbackSettingON) -> handleOnCheckChangedOfNotificationMethod(incomingAlertId, isFeedbackSettingON));

            // Not to display User Feedback toggle for CTO ovens
            if (mAppliance.isCTOOven(mAppliance.getDateModelKey())) {
                if (alertItem.getName().equalsIgnoreCase("Feedback")) {
                    continue;
                }
                listItemView.setupNotificationMethod(alertItem, (incomingAlertId, isFeedbackSettingON) -> handleOnCheckChangedOfNotificationMethod(incomingAlertId, isFeedbackSettingON), isFeedbackSettingON);
            } else {
                listItemView.setupNotificationMethod(alertItem, (incomingAlertId, isFeedbackSettingON) -> handleOnCheckChangedOfNotificationMethod(incomingAlertId, isFeedbackSettingON));
            }

            InstrumentationCallbacks.setOnClickListenerCalled(listItemView.getInfoIcon(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The info icon opens the details screen for this alert's name.
                    mApplianceNameEditText.clearFocus();
                    String mAlertName = alertItem.getName();
                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), applianceId, alertItem.getName(), mAlertName);
                    startActivity(intent);
                }
            });

            // Rows are added in the store's order.
            mNotificationsContainer.addView(listItemView);
        }
    }

    @OnClick(R.id.fragment_edit_appliance_link_appliance_button)
    public void onAddLinkedApplianceButtonClicked(Button button) {
        // Get linkable appliances
        final List<Appliance> linkableAppliances = mApplianceLinker.getLinkableAppliances(mAppliance);

        // Names are built in the same order as the appliance list, so the chosen index picks the
        // matching appliance.
        List<String> linkableApplianceNameList = FluentIterable.from(linkableAppliances).transform(Appliance::getName).toList();


        MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.choose_linkable_appliance)
                .items(linkableApplianceNameList.toArray(new String[linkableApplianceNameList.size()]))
                .itemsCallbackSingleChoice(-1, new EditApplianceFragmentLinkedApplianceSingleChoiceCallback(this, linkableAppliances))
                .negativeText(R.string.cancel)
                .build();
        dialog.show();
    }

    private void handleOnCheckChangedOfNotificationMethod(ApplianceAlerts alertId, boolean enable) {
        // Applies a switch change to the alert object itself. CooktopLeftOn shows or hides the
        // timer row. LaundryTips writes the tips choice at once, before any save. FeedbackRequest
        // sets the value saveCTOFeedbackSetting sends.
        ifNotificationToggleClicked = true;
        alertId.setEnable(enable);
        if(alertId.getName().equalsIgnoreCase("CooktopLeftOn")) {
            if (enable) {
                mCookTopOnTimerView.setVisibility(View.VISIBLE);
                mListCookTopTimerText.setText(Utility.getPreferencesTimer(getContext()));
            } else {
                mCookTopOnTimerView.setVisibility(View.GONE);
            }
        }
        if(alertId.getName().equalsIgnoreCase("LaundryTips")) {
            userPrefTipHashmap.put(mAppliance.getSaid(), enable);
            mCredentialsManager.setLaundryTipUserPref(userPrefTipHashmap);
        }else if(alertId.getName().equalsIgnoreCase("FeedbackRequest")){
            isFeedbackSettingON= enable;
        }
        updateNotificationMethod(alertId, enable);
    }

    /**
     * Puts the alert in the list of notifications to save, once; the save sends its state as switched.
     */
    private void updateNotificationMethod(ApplianceAlerts incomingAlertId, boolean isChecked) {

        // An alert already in the list (switched before, or held by the cloud) stays in it.
        // contains relies on ApplianceAlerts equality.
        if (mUpdatedNotificationMethods.contains(incomingAlertId)) {
            validateFields();
        } else {
            mUpdatedNotificationMethods.add(incomingAlertId);
            validateFields();
        }

    }

    /**
     * Checks to see if the appliance name has been changed, and if so, try to make update appliance name
     *
     * @return Whether or not the appliance name has changed
     */
    private boolean savingApplianceName() {
        // TextUtils.equals compares the text of the field with the saved name. If nothing changed,
        // the step is complete and false is returned. Otherwise save is disabled and a trimmed,
        // non-blank name is sent; completion waits for UpdateApplianceMasterSuccessMessage, and
        // true is returned either way.
        if (TextUtils.equals(mAppliance.getName(), mApplianceNameEditText.getText())) {
            mApplianceUpdateComplete = true;
            return false;
        } else {
            enableEditModePositiveAction(false);
            if (mApplianceNameEditText.getText() != null && !TextUtils.isEmpty(mApplianceNameEditText.getText().toString()) && !TextUtils.isEmpty(mApplianceNameEditText.getText().toString().trim())) {
                mMercuryStore.renameAppliance(mAppliance.getId(), mApplianceNameEditText.getText().toString().trim());
            }
            hideKeyboard();
        }
        return true;
    }

    /**
     * Sends the chosen link and cycle handoff, when either changed, to the washer of the pair. A
     * link dropped, or moved to another washer, is also cleared on its old washer, whose id is
     * kept in mUnlinkedApplianceId. mLinkUpdatesPending counts the updates sent.
     */
    private void savingLinkedAppliance() {
        // onSaveClick has already marked this step complete when neither the link nor the handoff
        // changed.
        if (mLinkedApplianceUpdateComplete) {
            return;
        }
        mLinkUpdatesPending = 0;
        Appliance actualLinked = mApplianceLinker.getLinkedAppliance(mAppliance);
        Appliance oldParent = actualLinked != null ? ApplianceLinker.getParent(mAppliance, actualLinked) : null;
        Appliance newParent = mLinkedAppliance != null ? ApplianceLinker.getParent(mAppliance, mLinkedAppliance) : null;
        // Example: a link moved from washer W1 to W2 clears W1 and sets W2, so two updates are
        // sent. An unlink only sends one. A handoff change on the same washer sends one, to set.
        if (oldParent != null && (newParent == null || oldParent.getId() != newParent.getId())) {
            mUnlinkedApplianceId = oldParent.getId();
            mLinkUpdatesPending++;
            mMercuryStore.linkAppliances(oldParent.getId(), null, false);
        }
        if (newParent != null) {
            mLinkUpdatesPending++;
            mMercuryStore.linkAppliances(newParent.getId(), ApplianceLinker.getChild(mAppliance, mLinkedAppliance).getId(), mCycleHandoffEnabled);
        }
    }

    private boolean cycleHandoffChanged() {
        // Compares the pending handoff state with the one stored for the saved link.
        boolean actualCycleHandoffEnabled = ApplianceLinker.isCycleHandoffEnabled(mAppliance, mApplianceLinker.getLinkedAppliance(mAppliance));
        return mCycleHandoffEnabled != actualCycleHandoffEnabled;
    }

    /**
     * Sends the changed notifications, plus hidden alerts that are enabled, to the API.
     *
     * @return always true
     */

    private boolean savingNotificationMethods() {
        // Uses the first DDM alert type as the full list and adds every hidden alert whose enable
        // flag is true to the pending list, so those alerts stay on. The payload is sent as one
        // JSON array for this appliance's id.
        ArrayList<NotificationMethod> updateNotificationMethods = new ArrayList<NotificationMethod>();
        if (mAppliance.getDdmResponse() != null && mAppliance.getDdmResponse().getAlerts() != null && mAppliance.getDdmResponse().getAlerts().getAlertsType() != null && !mAppliance.getDdmResponse().getAlerts().getAlertsType().isEmpty()) {
            mAllNotifications = mAppliance.getDdmResponse().getAlerts().getAlertsType().get(0).getApplianceAlerts();
        }
        if (mAllNotifications != null && mAllNotifications.size() > 0) {
            for (ApplianceAlerts mAlertObject : mAllNotifications) {
                if (Boolean.FALSE.equals(mAlertObject.getVisible()) && Boolean.TRUE.equals(mAlertObject.getEnable())) {
                    mUpdatedNotificationMethods.add(mAlertObject);
                }
            }
        }
        // With nothing to send, a single entry with alert id "0" and status "Enable" is sent in
        // place of the list.
        if (mUpdatedNotificationMethods.size() == 0) {
            NotificationMethod TurnOffAllNotificationMethod = new NotificationMethod();
            TurnOffAllNotificationMethod.setAlertId("" + "0");
            TurnOffAllNotificationMethod.setApplianceId("" + mAppliance.getId());
            TurnOffAllNotificationMethod.setNotificationType("push");
            TurnOffAllNotificationMethod.setStatus("Enable");
            TurnOffAllNotificationMethod.setAccountId("" + mAccountManager.getMembers().get(0).getId());
            TurnOffAllNotificationMethod.setPlatform("G");
            TurnOffAllNotificationMethod.setToken(mPreferenceManager.getGcmToken());
            TurnOffAllNotificationMethod.setDeviceId(mMercuryStore.getUniqueInstallationIdentifier());
            updateNotificationMethods.add(TurnOffAllNotificationMethod);
        } else {
            for (ApplianceAlerts mkAlerts : mUpdatedNotificationMethods) {
                NotificationMethod mNotificationMethod = new NotificationMethod();
                mNotificationMethod.setAlertId("" + mkAlerts.getAlertId());
                mNotificationMethod.setApplianceId("" + mAppliance.getId());
                mNotificationMethod.setNotificationType(mkAlerts.getType());
                String status = "Enable";
                // Each pending alert is sent as "Enable" or "Disable" according to its current
                // switch state, with the push token and installation id.
                if (!mkAlerts.getEnable()) {
                    status = "Disable";
                }
                mNotificationMethod.setStatus(status);
                mNotificationMethod.setAccountId("" + mAccountManager.getMembers().get(0).getId());
                mNotificationMethod.setPlatform("G");
                mNotificationMethod.setToken(mPreferenceManager.getGcmToken());
                mNotificationMethod.setDeviceId(mMercuryStore.getUniqueInstallationIdentifier());
                updateNotificationMethods.add(mNotificationMethod);
            }
        }
        Type alertListType = new TypeToken<ArrayList<NotificationMethod>>() {
        }.getType();
        String json = new Gson().toJson(updateNotificationMethods, alertListType);
        mMercuryStore.multiNotificationsUpdate(mAppliance.getId(), json);
        return true;
    }


    /**
     * Finishing requires the appliance, the link and the notification (and cooktop timer) updates
     * to be complete. mLinkedApplianceUpdateComplete is set when a save starts with the link and
     * cycle handoff unchanged, and by the last successful LinkAppliance update. In the pairing
     * flow for a US location, the teaser page opens when mAccessToken is empty. With a token
     * present, this returns without dismissing progress or finishing.
     */
    private void checkSaveCompletion() {
        // Waits until all three steps have reported success; any earlier call does nothing.
        if (mApplianceUpdateComplete && mLinkedApplianceUpdateComplete && mNotificationUpdateComplete) {
            // The appliance name has been successfully updated and
            // we have tried to update notification methods
            if (mAddingAppliance && v10kModelFlag) {  // Code used only for pairing flow
                // In the US pairing flow with no access token, the teaser page opens for the
                // truncated model number and the activity then finishes.
                if ((mAccessToken == null || mAccessToken.isEmpty()) && isLocationUS) {
                    String modelNumber = mMercuryStore.getApplianceById(mAppliance.getId()).getTruncatedModelNumber();
                    startActivity(AmazonTeaserPageActivity.newIntent(getActivity(), modelNumber, mAppliance.getId(), true));
                } else if (isLocationUS) {
                    // A token is present here, so the method returns and leaves the progress
                    // dialog up.
                    return;
                } else {
                    dismissProgressDialog();
                    // Outside the US, editing only finishes; pairing opens the dashboard and then
                    // finishes.
                    if (!addingApplinace) {
                        getActivity().finish();
                        return;
                    }
                    startActivity(new Intent(getActivity(), DashboardActivity.class));
                }
            } else {
                dismissProgressDialog();
                // Outside the pairing flow, pairing still opens the dashboard before the finish
                // below.
                if (addingApplinace) {
                    startActivity(new Intent(getActivity(), DashboardActivity.class));
                }

            }
            getActivity().finish();
        }
    }

    private void showSaveNotificationErrorDialog() {
        // At most one error dialog with this tag is shown; the cooktop error uses the same tag, so
        // the two never stack.
        WhirlpoolAlertDialogFragment errorDialog = (WhirlpoolAlertDialogFragment) getFragmentManager().findFragmentByTag(TAG_SAVE_NOTIFICATION_ERROR_DIALOG_FRAGMENT);
        if (errorDialog != null) {
            return;
        }

        errorDialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                .setTitle(R.string.error_title)
                .setMessage(R.string.unable_to_save_notifications)
                .setPositiveButtonTitle(R.string.ok)
                .build();
        errorDialog.show(getFragmentManager(), TAG_SAVE_NOTIFICATION_ERROR_DIALOG_FRAGMENT);
    }

    private void showSaveCooktopNotificationErrorDialog(String errorTitle) {
        // Shows the server's text as the message under the shared error tag.
        WhirlpoolAlertDialogFragment errorDialog = (WhirlpoolAlertDialogFragment) getFragmentManager().findFragmentByTag(TAG_SAVE_NOTIFICATION_ERROR_DIALOG_FRAGMENT);
        if (errorDialog != null) {
            return;
        }

        errorDialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                .setTitle(R.string.error_title)
                .setMessage(errorTitle)
                .setPositiveButtonTitle(R.string.ok)
                .build();
        errorDialog.show(getFragmentManager(), TAG_SAVE_NOTIFICATION_ERROR_DIALOG_FRAGMENT);
    }


    private void deleteAppliance() {
        // Blocks with a progress dialog, then sends the delete by SAID and id along with an access
        // token request. DeleteApplianceSuccessMessage or DeleteApplianceFailureMessage ends the
        // flow.
        showProgressDialog(R.string.deleting_appliance, R.string.deleting_appliance_dialog_message, false);

        mMercuryStore.deleteApplianceWCloud(mAppliance.getSaid(), mAppliance.getId());
        mMercuryStore.getAmazonAccessToken(mAppliance.getId());
    }

    private void validateFields() {
        // Save is enabled while pairing, or when the name differs, any alert is pending, the link
        // or handoff differs, or any switch was touched.
        enableEditModePositiveAction(mAddingAppliance
                || !TextUtils.equals(mAppliance.getName(), mApplianceNameEditText.getText())
                || mUpdatedNotificationMethods.size() > 0
                || linkedApplianceChanged()
                || cycleHandoffChanged() || ifNotificationToggleClicked);
    }

    private boolean linkedApplianceChanged() {
        // No link counts as -1 on either side. Example: none saved (-1) and appliance 7 chosen
        // means changed; both none means unchanged.
        Appliance actualLinked = mApplianceLinker.getLinkedAppliance(mAppliance);

        // Retrieve the ids, if null set to -1
        int linkedId = actualLinked != null ? actualLinked.getId() : -1;
        int comparedId = mLinkedAppliance != null ? mLinkedAppliance.getId() : -1;

        return !(linkedId == comparedId);
    }

    @Override
    public void updateApplianceDeviceShadow(Appliance Updatedappliance, ApplianceAttributeData attributeData) {
        // Applies a pushed update only to an appliance the store holds and only when the SAIDs
        // match. Only attributes already in its shadow get new values; unknown keys are dropped.
        // An update that carries the real-time power key is not stored or broadcast. Any exception
        // is swallowed.
        boolean isChangedAttributes = true;
        try {
            if (!mMercuryStore.getAppliances().contains(Updatedappliance))
                return;
            Map<String, String> attributes = attributeData.getEntities();
            if (Updatedappliance.getSaid().equals(attributeData.getApplianceSaid())) {
                for (Map.Entry<String, String> entry : attributes.entrySet()) {
                    if ((Updatedappliance.getDeviceShadow() != null) && (Updatedappliance.getDeviceShadow().getAttributes().get(entry.getKey()) != null)) {
                        Updatedappliance.getDeviceShadow().getAttributes().get(entry.getKey()).setValue(entry.getValue());
                    }
                    if (entry.getKey().equalsIgnoreCase(X_CAT_POWER_STATUS_REAL_TIME_POWER)) {
                        isChangedAttributes = false;
                    }
                }
            }
            if (isChangedAttributes) {
                mMercuryStore.updateAppliance(Updatedappliance);
                EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
            }
        } catch (Exception E) {
            E.getMessage();
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(AllAppliancesUpdatedMessage message) {
        // Live updates refresh the dispenser rows only for the four combo and washer model keys.
        if (mAppliance.getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO") || mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL") || mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || mAppliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            setupChamberForCombo();
        }
    }

    @Override
    public void webSocketConnectionFailed() {

    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Washers, dryers and dishwashers count as supported. v10kModelFlag is then set when the model
     * key is one of the three matching types; it is only ever set to true here.
     */
    private void setUpAmazonVariables() {
        // Set Flag For Alert When Pairing Amazon Supported Appliance
        switch (mAppliance.getCategory()) {
            case WASHER:
            case CLOTHES_WASHER:
                mAmazonSupportedAppliance = true;
                break;
            case DRYER:
            case CLOTHES_DRYER:
                mAmazonSupportedAppliance = true;
                break;
            case DISHWASHER:
                mAmazonSupportedAppliance = true;
                break;
            default:
                mAmazonSupportedAppliance = false;
                break;
        }

        // Set Flag For Alert When Pairing Amazon Supported Appliance
        if (mAmazonSupportedAppliance && (mAppliance.isV10kWasher(mAppliance.getDateModelKey()) || mAppliance.isV10KDryer(mAppliance.getDateModelKey()) || mAppliance.isDishwasher(mAppliance.getDateModelKey()))) {
            v10kModelFlag = true;
        }
    }

    private void showErrorDialog() {
        // Shown when Save is pressed with a blank name; the OK button only closes it.
        try {
            MaterialDialog.Builder mBuilder = new WHPMaterialDialogBuilder(getActivity())
                    .title(R.string.error_title)
                    .content(getActivity().getString(R.string.enter_valid_name))
                    .cancelable(true)
                    .positiveText(R.string.ok)
                    .callback(new MaterialDialog.ButtonCallback() {
                        public void onPositive(MaterialDialog dialog1) {
                            super.onPositive(dialog1);
                            dialog1.dismiss();
                        }
                    });
            MaterialDialog mDialog = mBuilder.build();
            mDialog.show();
        } catch (Exception e) {
            Timber.e(TAG, e.getMessage());
        }
    }

    /**
     * mMinutes holds the last picked timer length; mCookTopTimerFlag becomes 1 once a non-zero
     * time is set, which makes the notification reply chain into saveCooktopTimer.
     */
    int mMinutes = 0;
    int mCookTopTimerFlag = 0;

    private void showcookTopTimerDialogue(Integer alertId) {

        final Dialog dialog;
        // Picker runs from 0 to 60 minutes. Setting 0 just closes the dialog and leaves the timer
        // unchanged.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_cooktopon_timerview);
        Button mCancelTimer = (Button) dialog.findViewById(R.id.cancel_timer);
        Button mSetTimer = (Button) dialog.findViewById(R.id.set_timer);
        final NumberPicker mMinutePicker = (NumberPicker) dialog.findViewById(R.id.dialog_timer_minute_picker);
        mMinutePicker.setMinValue(0);
        mMinutePicker.setMaxValue(60);
        mMinutePicker.setValue(0);
        InstrumentationCallbacks.setOnClickListenerCalled(mCancelTimer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(mSetTimer, new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                mMinutes = mMinutePicker.getValue();
                if (mMinutes != 0) {
                    mCookTopTimerFlag = 1;
                    enableEditModePositiveAction(true);
                    setcooktopTimer(mMinutes);
                }
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private void setcooktopTimer(int minutes) {
        // Formats the minutes as "00:MM", e.g. 7 gives "00:07" and 60 gives "00:60"; only the row
        // text changes until save.
        String timeLabel = "00:"+String.format("%02d", minutes);
        mListCookTopTimerText.setText(timeLabel);
    }


    @SuppressWarnings("unused")
    public void onEvent(CheckFirmwareUpdateResponse updateResponse) {
        // When an update exists and the manager holds an appliance with this SAID, the SAID and
        // configuration id are kept for "see more" and the update dialog opens. Otherwise any
        // status dialog is replaced by the already-updated one.
        if (updateResponse.ismFirmwareUpdateAvailable()) {
            List<Appliance> applianceList = getListOfOTAAppliances();
            if (!applianceList.isEmpty()) {
                said = mAppliance.getSaid();
                this.configurationId = updateResponse.getmConfigurationID();
                dialogOtaUpdate(updateResponse.getmConfigurationID());
            }
        } else {

            if (null != this.ApplianceUpdatingDialog && ApplianceUpdatingDialog.isShowing()) {
                ApplianceUpdatingDialog.dismiss();
            }
            ApplianceUpdatingDialog = openUpdatingStatusDialog(true, false, true);
        }
    }

    private List<Appliance> getListOfOTAAppliances() {
        // Returns every managed appliance whose SAID equals this one's, skipping null entries and
        // null SAIDs.
        List<Appliance> list = mApplianceManager.getAppliances();
        List<Appliance> listOfOTAAppliances = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list != null && list.get(i) != null && list.get(i).getSaid() != null && list.get(i).getSaid().equals(mAppliance.getSaid())) {
                listOfOTAAppliances.add(list.get(i));
            }
        }

        return listOfOTAAppliances;
    }

    private void dialogOtaUpdate(String configurationID) {
        // Modal update dialog that lists the matching appliances, each preselected. It is sized to
        // 83% of display width and 79% of height: on 1080 × 1920 that is 896 × 1516.
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomAlertDialog);
        final ArrayList<ApplianceOTAUpdate> applianceObjItems = new ArrayList<>();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_ota_update);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        final List<Appliance> applianceList = getListOfOTAAppliances();
        for (int i = 0; i < applianceList.size(); i++) {
            applianceObjItems.add(new ApplianceOTAUpdate(applianceList.get(i), true, 2));
        }
        ListView mApplianceListView = (ListView) dialog.findViewById(R.id.listview_appliance);
        Button mUpdateBtn = (Button) dialog.findViewById(R.id.btn_update);
        Button mWhatsNewBtn = (Button) dialog.findViewById(R.id.btn_whats_new);
        TextView mOtaDescriptionText = (TextView) dialog.findViewById(R.id.otaDescriptionTextView);
        // VMAX20 dryer and washer models get the HTML description; the others get plain text.
        if (!applianceList.isEmpty() && (applianceList.get(0).getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER") || applianceList.get(0).getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER"))) {
            mOtaDescriptionText.setText(Html.fromHtml(getResources().getString(R.string.ota_appliance_soft_update_desc_vmax)));
        } else {
            mOtaDescriptionText.setText(getResources().getString(R.string.ota_appliance_soft_update_desc));
        }
        //making underline of text View
        SpannableString mtagsText = new SpannableString(getString(R.string.ota_whats_new));
        int mStartIndex = 0;
        int mTextLength = mtagsText.length();
        // The start index is 0, so the whole "what's new" text is underlined.
        if (mStartIndex >= 0) {
            mtagsText.setSpan(new UnderlineSpan(), mStartIndex, mTextLength, 0);
        }

        mWhatsNewBtn.setText(mtagsText);
        InstrumentationCallbacks.setOnClickListenerCalled(mWhatsNewBtn, new EditApplianceFragmentWhatsNewClickListener(this, applianceList, configurationID));


        InstrumentationCallbacks.setOnClickListenerCalled(mUpdateBtn, new EditApplianceFragmentOtaUpdateClickListener(this, applianceObjItems, dialog, configurationID));

        // The rows share the same ApplianceOTAUpdate objects as applianceObjItems, so checkbox
        // changes reach the update button's listener.
        mApplianceListView.setAdapter(new OtaApplianceListAdapter(getActivity(), android.R.layout.simple_list_item_multiple_choice, applianceObjItems, true));
        setListViewHeightBasedOnChildren(mApplianceListView);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = (int) (width - (0.17 * width));
        lp.height = (int) (height - (0.21 * height));
        dialog.getWindow().setAttributes(lp);
        dialog.show();

    }

    /**
     * Replaces any showing status dialog with the in-progress one and keeps it so later events can
     * dismiss it.
     */
    public void onEvent(OTAUpdateSucessMessage message) {
        Timber.e("ktag", "OTA Update Success");
        if (null != this.ApplianceUpdatingDialog && ApplianceUpdatingDialog.isShowing()) {
            ApplianceUpdatingDialog.dismiss();
        }
        ApplianceUpdatingDialog = openUpdatingStatusDialog(true, false, false);
    }

    /**
     * Dismisses the kept status dialog and shows the failure one.
     */
    public void onEvent(OTAUpdateFailureMessage message) {
        Timber.e("ktag", "OTA Update Fail");
        if (null != this.ApplianceUpdatingDialog && ApplianceUpdatingDialog.isShowing()) {
            ApplianceUpdatingDialog.dismiss();
        }
        openUpdatingStatusDialog(false, false, false);
    }

    private Dialog openUpdatingStatusDialog(boolean isSuccess, boolean isComplete, boolean isAlredayUpdated) {
        // Builds one of three views. isAlredayUpdated shows the already-updated text, 30% of the
        // display high. isSuccess false shows the failure text, or the complete text when
        // isComplete is true. The default is the in-progress view with a "see more" link. Width is
        // always 83% of the display; the last two are 67% high.
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomAlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_ota_update_description);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        final List<Appliance> applianceList = getListOfOTAAppliances();
        Button mDismissButton = (Button) dialog.findViewById(R.id.btn_dismiss);
        TextView mTitleHeader = (TextView) dialog.findViewById(R.id.title_header_text);
        TextView mSubTitleHeader = (TextView) dialog.findViewById(R.id.title_sub_header_text);
        TextView mContentDescriptionText = (TextView) dialog.findViewById(R.id.content_description_text);
        TextView mContentDescription2 = (TextView) dialog.findViewById(R.id.content_description_2_text);
        TextView mMoreText = (TextView) dialog.findViewById(R.id.appliance_update_details_text);
        //making underline of text View
        SpannableString mtagsText = new SpannableString(getString(R.string.ota_currently_updating_see_more_link));
        int mStartIndex = 0;
        int mTextLength = mtagsText.length();
        if (mStartIndex >= 0) {
            mtagsText.setSpan(new UnderlineSpan(), mStartIndex, mTextLength, 0);
        }
        mMoreText.setText(mtagsText);
        mTitleHeader.setText(getString(R.string.ota_appliance_soft_update_subtitle));
        mSubTitleHeader.setVisibility(View.GONE);

        if (isAlredayUpdated) {
            mSubTitleHeader.setVisibility(View.VISIBLE);
            mTitleHeader.setText(getString(R.string.ota_appliance_soft_update_title));
            mSubTitleHeader.setText(getString(R.string.already_update_sub_heading));
            mContentDescriptionText.setText(getString(R.string.already_update_desc));
            mContentDescription2.setVisibility(View.GONE);
            mMoreText.setVisibility(View.GONE);
        } else if (!isSuccess) {
            mSubTitleHeader.setVisibility(View.VISIBLE);
            if (isComplete) {
                mTitleHeader.setText(getString(R.string.ota_appliance_soft_update_title));
                mSubTitleHeader.setText(getString(R.string.ota_update_complete_subtitle));
                mContentDescriptionText.setText(getString(R.string.ota_update_complete_desc));
                mContentDescription2.setVisibility(View.GONE);
                mMoreText.setVisibility(View.GONE);

            } else {
                mTitleHeader.setText(getString(R.string.ota_appliance_soft_update_title));
                mSubTitleHeader.setText(getString(R.string.ota_update_failed_subtitle));
                mContentDescriptionText.setText(getString(R.string.ota_update_failed_desc));
                mContentDescription2.setVisibility(View.GONE);
                mMoreText.setVisibility(View.GONE);
            }


        }
        // The dismiss button only closes the dialog; "see more" asks for the firmware description.
        InstrumentationCallbacks.setOnClickListenerCalled(mDismissButton, new EditApplianceFragmentUpdatingStatusDismissClickListener(dialog));

        InstrumentationCallbacks.setOnClickListenerCalled(mMoreText, new EditApplianceFragmentSeeMoreClickListener(this, applianceList));

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        if (isAlredayUpdated) {
            lp.width = (int) (width - (0.17 * width));
            lp.height = (int) (height - (0.7 * height));
        } else {

            lp.width = (int) (width - (0.17 * width));
            lp.height = (int) (height - (0.33 * height));
        }
        dialog.getWindow().setAttributes(lp);
        if (!dialog.isShowing())
            dialog.show();

        return dialog;

    }


    public void onEvent(FirmwareDiscriptionResponseObject firmwareDiscriptionResponseObject) {
        // Joins each description with a preceding newline, e.g. "A" and "B" give "\nA\nB", and
        // passes the text as the URL extra of the what's-new screen.
        String descriptions = "";
        java.util.ArrayList<FirmwareDiscriptionResponse> saidFirmwareDiscription = (ArrayList<FirmwareDiscriptionResponse>) firmwareDiscriptionResponseObject.getSaidList();
        if (saidFirmwareDiscription != null) {
            for (int i = 0; i < saidFirmwareDiscription.size(); i++) {
                descriptions += "\n" + saidFirmwareDiscription.get(i).getmDescription();
            }
        }
        Intent intent = new Intent(getActivity(), WhatsNewOTAUpdateActivity.class);
        intent.putExtra("WhatsNewOTAUpdateActivity.ApplianceId", "50");
        intent.putExtra("WhatsNewOTAUpdateActivity.URL", descriptions);
        startActivity(intent);
    }

    /**
     * Remove liveLook ClientId and SecretKey From SharedPref
     */
    private void removeLiveLookInClientIdAndSecretKeyFromSharedPrefences() {
        // Removes both stored keys only when both are present and non-empty; commit writes them
        // out synchronously.
        SharedPreferences sharedPreferences = mApplication.getSharedPreferences("WEBRTC_PREF_NAME", Context.MODE_PRIVATE);
        String mId = sharedPreferences.getString("WEB_RTC_API_ID", "");
        String mSecret = sharedPreferences.getString("WEB_RTC_API_SECRET_ID", "");
        if (mId != null && !mId.isEmpty() && mSecret != null && !mSecret.isEmpty())
            sharedPreferences.edit().remove("WEB_RTC_API_ID").remove("WEB_RTC_API_SECRET_ID").commit();
    }

    /**
     * The adapter keeps its own copy of the list, but it holds the same ApplianceOTAUpdate objects
     * the update button reads.
     */
    public class OtaApplianceListAdapter extends ArrayAdapter<ApplianceOTAUpdate> {

        Context context;
        List<ApplianceOTAUpdate> items;
        boolean isUpdated;


        public OtaApplianceListAdapter(Context context, int resource,
                                       List<ApplianceOTAUpdate> objects, boolean isUpdated) {
            super(context, resource, objects);
            this.context = context;
            this.items = objects;
            this.isUpdated = isUpdated;
            items = new ArrayList<ApplianceOTAUpdate>();
            items.addAll(objects);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses row views through the ViewHolder tag. Each bind sets the name and checkbox
            // state from the item, and a click writes the checked state back into it.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            ViewHolder holder;

            if (convertView == null) {

                convertView = inflater.inflate(R.layout.row_ota_appliance, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();

            }

            holder.checkBox.setTag(position);
            holder.textView.setTag(position);
            holder.checkBox.setId(position);
            holder.textView.setText(items.get(position).getOTAAppliance().getName());

            ApplianceOTAUpdate applianceObj = items.get(position);

            holder.checkBox.setChecked(applianceObj.isSelected());
            // The checkbox tag ends up as the item object; the position tag set above is
            // overwritten.
            holder.checkBox.setTag(applianceObj);
            InstrumentationCallbacks.setOnClickListenerCalled(holder.checkBox, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applianceObj.setSelected(((CheckBox) v).isChecked());
                }
            });

            return convertView;
        }

        @SuppressWarnings("unused")
        public void onEvent(AmazonFetchAccessTokenFailureMessage event) {
            // Dismisses the progress dialog only when the failure concerns this fragment's
            // appliance.
            if (event.getApplianceId() == mAppliance.getId()) {
                dismissProgressDialog();
            }
        }

        class ViewHolder {
            private TextView textView;
            private CheckBox checkBox;

            public ViewHolder(View v) {
                checkBox = (CheckBox) v.findViewById(R.id.role_checkbox);
                textView = (TextView) v.findViewById(R.id.role);
            }
        }
    }

    protected class ApplianceNameEditTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int selectionStart, int selectionEnd, int count) {
            // Every keystroke revalidates, so save follows whether the name differs from the saved
            // one.
            validateFields();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int selectionStart, int selectionEnd, int count) {
        }
    }

    private void onCancelClick(View view) {
            // Drops the pending alert list before finishing, so nothing toggled is sent.
            mUpdatedNotificationMethods.clear();
            getActivity().finish();
    }

    /**
     * Static wrapper that forwards to the private handler on the given fragment.
     */
    static void handleOnCheckChangedOfNotificationMethod(EditApplianceFragment fragment, ApplianceAlerts applianceAlerts, boolean enable) {
        fragment.handleOnCheckChangedOfNotificationMethod(applianceAlerts, enable);
    }

    static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    static void onCancelClick(EditApplianceFragment fragment, View view) {
        fragment.onCancelClick(view);
    }

    private void onSaveClick(View v) {
             /*If text box is empty while updating alert the user*/
            if (mApplianceNameEditText.getText().toString().trim() != null && !TextUtils.isEmpty(mApplianceNameEditText.getText().toString().trim())) {
                showProgressDialog(R.string.saving);
                mLinkedApplianceUpdateComplete = !linkedApplianceChanged() && !cycleHandoffChanged();
                mNotificationUpdateComplete = false;
                mApplianceUpdateComplete = false;

                boolean updatedApplianceName = savingApplianceName();
                savingLinkedAppliance();
                boolean updatedNotification = savingNotificationMethods();

                if (!updatedApplianceName && !updatedNotification && mAddingAppliance) {
                    // No appliance name/notification has changed, go ahead and progress
                    checkSaveCompletion();
                }
            }

            else {
                showErrorDialog();
            }
            /* Saving information of radiant chamber's preferences */
            if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey()) ||
                    getAppliance().isJanusCombo(getAppliance().getDateModelKey()) ||
                    getAppliance().isJanusDryer(getAppliance().getDateModelKey()) ||
                    getAppliance().isJanusWasher(getAppliance().getDateModelKey()) ||
                    getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()) ||
                    getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey()) || getAppliance().isCTOOven(getAppliance().getDateModelKey())) {
                savePreferences();
            }
            if (getAppliance().isCTOOven(getAppliance().getDateModelKey())) {
                saveCTOFeedbackSetting();
            }
    }

    static void onSaveClick(EditApplianceFragment fragment, View v) {
        fragment.onSaveClick(v);
    }

    private boolean onScrollViewTouch(View view, MotionEvent event) {

                // Hides the keyboard and moves focus to the linked-appliance header; returning
                // false lets the scroll view still scroll.
                hideKeyboard();
                mApplianceNameEditText.clearFocus();
                mLinkedApplianceHeader.requestFocus();
                return false;
    }

    static boolean onScrollViewTouch(EditApplianceFragment fragment, View view, MotionEvent event) {
        return fragment.onScrollViewTouch(view, event);
    }

    private void onDetergentConcentrationRowClick(View v) {
// Opens the dispenser choices built in setupChamberForCombo.
displayDialogListDispenser(mDispenserList);
    }

    static void onDetergentConcentrationRowClick(EditApplianceFragment fragment, View v) {
        fragment.onDetergentConcentrationRowClick(v);
    }

    private void onLinkedApplianceDetailsClick(View view) {
            // Unlink only clears the on-screen link and handoff; the change is sent on Save. The
            // forced check keeps the saved link from being reloaded.
            MaterialDialog deleteDialog = new WHPMaterialDialogBuilder(getActivity())
                    .title(R.string.linked_appliance_unlink)
                    .content(getString(R.string.linked_appliance_unlink_message, mLinkedAppliance.getName()))
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.unlink)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);

                            mLinkedAppliance = null;
                            mCycleHandoffEnabled = false;
                            checkForLinkedAppliance(true);
                        }
                    })
                    .build();
            deleteDialog.show();
    }

    static void onLinkedApplianceDetailsClick(EditApplianceFragment fragment, View view) {
        fragment.onLinkedApplianceDetailsClick(view);
    }

    private boolean onLinkedApplianceChosen(List<Appliance> linkableAppliances, MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    // The index selects from the same list the dialog names were built from.
                    setCurrentLinkedAppliance(linkableAppliances.get(which));
                    checkForLinkedAppliance();
                    return true;
    }

    static boolean onLinkedApplianceChosen(EditApplianceFragment fragment, List linkableAppliances, MaterialDialog dialog, View itemView, int which, CharSequence text) {
        return fragment.onLinkedApplianceChosen(linkableAppliances, dialog, itemView, which, text);
    }

    private void onWhatsNewClick(List<Appliance> applianceList, String configurationID, View view) {

            // Asks for the description of the first matching appliance; the reply arrives as
            // FirmwareDiscriptionResponseObject.
            if (applianceList != null && applianceList.size() > 0) {
                mMercuryStore.getFirWareDiscription(applianceList.get(0).getSaid(), configurationID);
            }
    }

    static void onWhatsNewClick(EditApplianceFragment fragment, List applianceList, String configurationID, View view) {
        fragment.onWhatsNewClick(applianceList, configurationID, view);
    }

    private void onOtaUpdateClick(ArrayList<ApplianceOTAUpdate> applianceObjItems, Dialog dialog, String configurationID, View v) {
            // Only checked appliances are updated; with none checked, a toast shows and the dialog
            // stays open. The configuration id is parsed as an int, so a non-numeric id throws
            // NumberFormatException. Each request is sent with later set to 0.
            ArrayList<ApplianceOTAUpdate> itemlist = new ArrayList<>();

            boolean isSelected = false;
            for (int i = 0; i < applianceObjItems.size(); i++) {
                if (applianceObjItems.get(i).isSelected()) {
                    itemlist.add(applianceObjItems.get(i));
                    isSelected = true;
                }
            }
            if (isSelected) {

                dialog.dismiss();

                for (int i = 0; i < itemlist.size(); i++) {
                    UserNotificationResponse response = new UserNotificationResponse();
                    response.setApplianceID(itemlist.get(i).getOTAAppliance().getSaid());
                    if (configurationID != null) {
                        response.setConfigurationID(Integer.parseInt(configurationID));
                    }
                    response.setLater(0);
                    mMercuryStore.userNotificationResponse(itemlist.get(i).getOTAAppliance().getSaid(), response);
                }
            } else {
                Toast.makeText(getActivity(), "Please select atleast one appliance to start software update", Toast.LENGTH_LONG).show();
            }
    }

    static void onOtaUpdateClick(EditApplianceFragment fragment, ArrayList applianceObjItems, Dialog dialog, String configurationID, View v) {
        fragment.onOtaUpdateClick(applianceObjItems, dialog, configurationID, v);
    }

    private void onSeeMoreClick(List<Appliance> applianceList, View v) {
            // Uses the SAID and configuration id kept by the CheckFirmwareUpdateResponse handler,
            // not the list passed in.
            if (applianceList != null && applianceList.size() > 0) {
                mMercuryStore.getFirWareDiscription(said, configurationId);
            }
    }

    static void onSeeMoreClick(EditApplianceFragment fragment, List applianceList, View v) {
        fragment.onSeeMoreClick(applianceList, v);
    }
}
