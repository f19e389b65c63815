/*
 * Abstract base fragment whose lifecycle methods switch on optional behaviour that subclasses opt
 * into: Dagger field injection in onCreate, and event-bus registration balanced between onStart
 * and onStop. On resume it reads a pending notification from the "notification_pref"
 * SharedPreferences file and either asks the host activity to show it or to clear it. Event
 * handlers react to end-of-life notices, logout, terms and device-unregistration messages, mostly
 * through the injected MercuryStore. Alert dialogs are targeted at this fragment with request
 * codes, so their button results come back through onActivityResult. Static helpers turn failed
 * command acknowledgements into localized text, and the remaining helpers wrap DialogUtil progress
 * dialogs and custom edit-mode action bars.
 */
package com.ralrivia.android.smartgrid.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.common.collect.FluentIterable;
import com.google.gson.Gson;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.SmartConstants;
import com.ralrivia.android.smartgrid.controller.settings.ExitActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.YummlyMercuryStore;
import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CommandSequenceAcksReceivedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GamificationSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LogoutFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LogoutSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewPrivacyPolicyMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewTermsAgreementMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UnRegisterMobileDeviceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UnRegisterMobileDeviceSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UserCanceledAgreementsDialogMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.WPNoticeEOLMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.WPNoticeEOL_WarnMessage;
import com.ralrivia.android.smartgrid.data.model.EOLMessage;
import com.ralrivia.android.smartgrid.data.model.TermsAndConditionResponse;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.appliance.Dryer;
import com.ralrivia.android.smartgrid.data.model.appliance.Microwave;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.appliance.command_sequence.CommandSequenceAck;
import com.ralrivia.android.smartgrid.data.preferences.PreferenceManager;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.util.ConnectivityUtils;
import com.ralrivia.android.smartgrid.util.DialogUtil;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.EditModeActionBarView;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Base fragment for all Whirlpool fragment
 */
public abstract class WhirlpoolFragment extends Fragment {

    /**
     * Prefix for the dialog tags below, which findFragmentByTag uses to find a dialog already on
     * screen.
     */
    protected static final String TAG = "WhirlpoolFragment";

    /**
     * One tag shared by every generic alert dialog this class shows.
     */
    protected static final String TAG_ALERT_DIALOG = TAG + ".AlertDialogTag";

    /**
     * The end-of-life dialog is shown only when no fragment with this tag exists, so repeated
     * notices do not stack.
     */
    protected static final String TAG_ALERT_NOTICE_EOL_DIALOG = TAG + ".AlertNoticeEOLDialog";

    /**
     * Same duplicate check as above, applied to the end-of-life warning dialog.
     */
    protected static final String TAG_ALERT_NOTICE_EOL_WARN_DIALOG = TAG + ".AlertNoticeEOLWarnDialog";

    public static final String ON_EVENT = "onEvent: ";

    public static final String ON_EVENT_MAIN_THREAD = "onEventMainThread: ";

    /**
     * Request codes are passed to setTargetFragment and switched on in onActivityResult, so each
     * value must stay distinct.
     */
    private static final int REQUEST_ALERT_DIALOG = 0;

    private static final int REQUEST_CODE_NEW_TERMS_DIALOG = 1;

    private static final int REQUEST_CODE_NEW_PRIVACY_POLICY_DIALOG = 2;

    private static final int REQUEST_ALERT_NOTICE_EOL = 11;

    private static final int REQUEST_ALERT_NOTICE_EOL_WARN = 12;

    /**
     * Package name that appInstalledOrNot looks up in the PackageManager.
     */
    protected static final String YUMMLY_PACKAGE_NAME = "com.yummly.android";

    @Inject
    protected SmartApplication mApplication;

    /**
     * Replaced by each setupActionBarEditMode variant; it is null until one of them runs.
     */
    protected EditModeActionBarView mEditModeActionBarView;

    @Inject
    public MercuryStore mMercuryStore;

    @Inject
    public YummlyMercuryStore mYummlyMercuryStore;

    @Inject
    public PreferenceManager mPreferenceManager;

    @Inject
    protected AmazonDetailsProviderManager mAmazonDetailsProviderManager;

    @Inject
    public AccountManager mAccountManager;

    @Inject
    protected TokenManager mTokenManager;

    @Inject
    protected ApplianceManager mApplianceManager;
    public ApplianceCommandRequest request;
    /**
     * Copied from the application in onCreate when injection runs, and false otherwise. While it
     * is true, the show methods that check it skip showing, but dismissal is unaffected.
     */
    private boolean mDisableProgressDialogs;

    /**
     * Keeps only acks that failed or timed out, maps each ack's request tag to text, drops null
     * and empty results, and joins the rest with newlines into one dialog title. For example,
     * failed SET_ECO_MODE and SET_QUIET_MODE acks yield only the eco-mode text, because quiet mode
     * maps to an empty string. A null appliance does nothing, and any exception, such as a null
     * activity, is caught.
     */
    public static void handleCommandSequenceAcksReceivedMessage(
            final CommandSequenceAcksReceivedMessage message,
            final Appliance appliance, final Fragment fragment) {
        if (appliance != null) {
            try {
                // Each element is a pair whose first is the acknowledgement and whose second is
                // the request tag it answers.
                List<String> messages = FluentIterable.from(message.getAcksReceived())
                        .filter(commandSequenceAckApplianceRequestTagPair -> {
                            return (commandSequenceAckApplianceRequestTagPair.first.isFailure()
                                    || commandSequenceAckApplianceRequestTagPair.first.isTimeout());
                        })
                        .transform(commandSequenceAckApplianceRequestTagPair -> {
                            Appliance.ApplianceRequestTag applianceRequestTag =
                                    commandSequenceAckApplianceRequestTagPair.second;
                            return getFailureMessageForCommand(applianceRequestTag, appliance, fragment);
                        })
                        .filter(failureMessage -> !TextUtils.isEmpty(failureMessage))
                        .toList();

                if (!messages.isEmpty()) {
                    // Without window focus the collected messages are dropped rather than queued.
                    if (fragment.getActivity().hasWindowFocus()) {
                        String title = TextUtils.join("\n", messages);

                        new WHPMaterialDialogBuilder(fragment.getActivity())
                                .title(title)
                                .positiveText(R.string.ok)
                                .show();
                    }
                }
            } catch (Exception analyticsStartDateEx) {
                String message1 = analyticsStartDateEx.getMessage();
            }
        }
    }

    /*
     * refer the string resources for Appliances
     * Return an empty string for commands whose failure is not reported,
     * null when no message fits the appliance
     */
    private static String getFailureMessageForCommand(Appliance.ApplianceRequestTag applianceRequestTag,
                                                      Appliance appliance, Fragment fragment) {
        // Type flags are computed once so that each case below can pick per-appliance text.
        boolean isWasher = appliance instanceof Washer;
        boolean isDryer = appliance instanceof Dryer;
        boolean isOven = appliance instanceof Oven;
        boolean isDishwaser = appliance instanceof Dishwasher;
        boolean isMicrowave = appliance instanceof Microwave;
        // Cases that break rather than return fall through to the final null, which the caller
        // filters out. For example, SET_DELAY_START on a Dryer matches neither branch and gives
        // null. START_CYCLE on a Dryer gives the dryer start-cycle text.
        switch (applianceRequestTag) {
            case SET_FAN_FRESH:
                return fragment.getString(R.string.cmd_seq_ack_failure_fan_fresh);
            case SET_ECO_BOOST:
                return fragment.getString(R.string.cmd_seq_ack_failure_eco_boost);
            case SET_ECO_MODE:
                return fragment.getString(R.string.cmd_seq_ack_failure_eco_mode);
            case SET_STATIC_GUARD:
                return fragment.getString(R.string.cmd_seq_ack_failure_static_guard);
            case SET_WRINKLE_SHIELD:
                return fragment.getString(R.string.cmd_seq_ack_failure_wrinkle_shield);
            case SET_QUIET_MODE:
                return "";
            case START_WRINKLE_PROTECT:
                return fragment.getString(R.string.cmd_seq_ack_failure_wrinkle_protect);
            case START_LOAD_FRESH:
                return fragment.getString(R.string.cmd_seq_ack_failure_load_fresh);
            case SET_SABBATH_MODE:
                return "";
            // A dishwasher gets an empty string and any other appliance reaches the final null, so
            // the caller shows nothing for this tag either way.
            case SET_HEAT_DRY:
                if (isDishwaser)
                    return "";
                break;
            case SET_DELAY_START:
                if (isWasher)
                    return fragment.getString(R.string.cmd_seq_ack_failure_delay_start_washer);
                else if (isOven)
                    return fragment.getString(R.string.cmd_seq_ack_failure_delay_start_oven);
                break;
            case CANCEL_DELAY_START:
                if (isWasher)
                    return fragment.getString(R.string.cmd_seq_ack_failure_delay_start_cancel_washer);
                else if (isOven)
                    return fragment.getString(R.string.cmd_seq_ack_failure_delay_start_cancel_oven);
                break;
            case SET_CONTROL_LOK:
                return "";
            case START_CYCLE:
                if (isWasher)
                    return fragment.getString(R.string.cmd_seq_ack_failure_start_cycle_washer);
                else if (isDryer)
                    return fragment.getString(R.string.cmd_seq_ack_failure_start_cycle_dryer);
                else if (isOven)
                    return fragment.getString(R.string.cmd_seq_ack_failure_start_cycle_Oven);
                else if (isMicrowave)
                    return fragment.getString(R.string.cmd_seq_ack_failure_start_cycle_Microwave);
                else if (!appliance.isFIDDishwasher(appliance.getDateModelKey()))
                    return fragment.getString(R.string.cmd_seq_ack_failure_start_cycle_dishwasher);
                break;
            case SET_OTA_UPDATE:
                // Returns the dishwasher start-cycle text whatever the appliance type is.
                return fragment.getString(R.string.cmd_seq_ack_failure_start_cycle_dishwasher);
            // Branch order decides the text. The oven test comes before the isFIDDishwasher test,
            // which any appliance that is not a washer, dryer or oven reaches.
            case PAUSE_CYCLE:
                if (isWasher)
                    return fragment.getString(R.string.cmd_seq_ack_failure_pause_cycle_washer);
                else if (isDryer)
                    return fragment.getString(R.string.cmd_seq_ack_failure_pause_cycle_dryer);
                else if (isOven)
                    return fragment.getString(R.string.cmd_seq_ack_failure_pause_cycle_oven);
                else if (!appliance.isFIDDishwasher(appliance.getDateModelKey()))
                    return fragment.getString(R.string.cmd_seq_ack_failure_pause_cycle_dishwasher);
                break;
            case SEND_MACHINE_CYCLE:
                if (isWasher)
                    return fragment.getString(R.string.cmd_seq_ack_failure_machine_cycle_washer);
                else if (isDryer)
                    return fragment.getString(R.string.cmd_seq_ack_failure_machine_cycle_dryer);
                else if (isOven)
                    return fragment.getString(R.string.cmd_seq_ack_failure_machine_cycle_oven);
                else if (!appliance.isFIDDishwasher(appliance.getDateModelKey()))
                    return fragment.getString(R.string.cmd_seq_ack_failure_machine_cycle_dishwasher);
                break;
            case SEND_DOWNLOAD_CYCLE:
                // This case has no oven branch, so an oven falls to the isFIDDishwasher test like
                // any appliance other than a washer or dryer.
                if (isWasher)
                    return fragment.getString(R.string.cmd_seq_ack_failure_download_cycle_washer);
                else if (isDryer)
                    return fragment.getString(R.string.cmd_seq_ack_failure_download_cycle_dryer);
                else if (!appliance.isFIDDishwasher(appliance.getDateModelKey()))
                    return fragment.getString(R.string.cmd_seq_ack_failure_download_cycle_dishwasher);
                break;
            case SET_FILTER_STATUS:
                return fragment.getString(R.string.reset_filter_failure_text);
            case SET_TEMP_COMPARTMENTS:
                return fragment.getString(R.string.cmd_seq_ack_failure_temp_compartments);
            case SET_AFFRESH_STATUS:
                // Only dishwashers get the suppressed empty string; every other appliance gets the
                // affresh reset failure text.
                if (isDishwaser)
                    return "";
                else
                    return fragment.getString(R.string.reset_affresh_failure_text);
            case SET_AIR_FILTER_STATUS:
                return fragment.getString(R.string.cmd_seq_ack_failure_air_filter_status);
            case SET_WATER_FILTER_STATUS:
                return fragment.getString(R.string.cmd_seq_ack_failure_water_filter_status);
            case SET_MAX_COOL:
                return fragment.getString(R.string.cmd_seq_ack_failure_max_cool);
            case SET_MAX_ICE:
                return fragment.getString(R.string.cmd_seq_ack_failure_max_ice);
            case SET_VACATION_MODE:
                return fragment.getString(R.string.cmd_seq_ack_failure_vacation_mode);
            case START_OVEN_CYCLE:
                return fragment.getString(R.string.cmd_seq_ack_failure_start_cycle_Oven);
            case STOP_OVEN_CYCLE:
                return fragment.getString(R.string.cmd_seq_ack_failure_stop_cycle_Oven);
            case START_MICROWAVE_CYCLE:
                return fragment.getString(R.string.cmd_seq_ack_failure_start_cycle_Microwave);
            case MODIFY_MICROWAVE_CYCLE:
                return fragment.getString(R.string.cmd_seq_ack_failure_modify_cycle_Microwave);
            case STOP_GLOBALTONE_MICROWAVE:
                return fragment.getString(R.string.cmd_seq_ack_failure_quite_mode_Microwave);
            case MODIFY_TURNTABLE_MICROWAVE:
                return fragment.getString(R.string.cmd_seq_ack_failure_turn_table_mode_Microwave);
            case STOP_MICROWAVE_CYCLE:
                return fragment.getString(R.string.cmd_seq_ack_failure_stop_cycle_Microwave);
            case START_KITCHEN_TIMER:
                return fragment.getString(R.string.cmd_seq_ack_failure_Kitchen_Timer_start_cycle_Oven);
            case STOP_KITCHEN_TIMER:
                return fragment.getString(R.string.cmd_seq_ack_failure_Kitchen_Timer_stop_cycle_Oven);
            case SET_OVEN_LIGHT_STATUS:
                return fragment.getString(R.string.cmd_seq_ack_failure_Oven_Light_ON_cycle_Oven);
            // Any tag not listed here, including newly added enum constants, gets the generic
            // unknown-failure text rather than null.
            default:
                return fragment.getString(R.string.cmd_seq_ack_failure_unknown);
        }

        // Reached only through a break, when no branch of the matched case fits the appliance.
        return null;
    }

    /**
     * True if any received ack carries the tag, whether that ack succeeded or failed; an empty ack
     * list gives false.
     */
    public static boolean hasCommandSequenceAckApplianceRequestTag(
            CommandSequenceAcksReceivedMessage message, final Appliance.ApplianceRequestTag tag) {
        return FluentIterable.from(message.getAcksReceived())
                .anyMatch(commandSequenceAckApplianceRequestTagPair
                        -> compareRequestTags(
                        commandSequenceAckApplianceRequestTagPair.second, tag));
    }


    /**
     * Compare two `ApplianceRequestTag`s.
     *
     * @param requestTagOne First RequestTag
     * @param requestTagTwo Second RequestTag
     * @return `true` if `requestTagOne` and `requestTagTwo` are equal, `false` otherwise
     */
    public static boolean compareRequestTags(Appliance.ApplianceRequestTag requestTagOne,
                                             Appliance.ApplianceRequestTag requestTagTwo) {
        // ApplianceRequestTag is switched on as an enum, so reference equality matches equals, and
        // two nulls compare as equal.
        return requestTagOne == requestTagTwo;
    }

    /**
     * Decides if to show Terms/Privacy Policy or not. Subclasses may override it.
     *
     * @return Flag indicating if we should allow showing dialogs on a given fragment.
     */
    protected boolean allowShowingTermsOrPrivacyPolicyDialog() {
        // Checked by the terms handler before it opens the agreement document.
        return true;
    }

    /**
     * @return <code>true</code> if injection is used for this {@link Fragment}
     */
    protected boolean usesInjection() {
        // Defaults to false, so subclasses must override it to get their @Inject fields and the
        // progress-dialog setting.
        return false;
    }

    /**
     * @return <code>true</code> if events registration is necessary for this {@link Fragment}
     */
    protected boolean registerForEvents() {
        // Defaults to false; the value is read in both onStart and onStop, so it should not change
        // between them, or registration becomes unbalanced.
        return false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection needs the activity, and mApplication can be read only after injection has
        // filled it.
        if (usesInjection() && getActivity() != null) {
            InjectionUtils.injectClass(getActivity(), this);
            mDisableProgressDialogs = mApplication.disableProgressDialogs();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears ButterKnife view bindings so that fields do not keep views from the destroyed
        // hierarchy.
        ButterKnife.reset(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers on start and unregisters in onStop, so events arrive only while the fragment
        // is started.
        if (registerForEvents()) {
            EventBusHelper.registerSubscriber(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Delegates to a public hook so that subclasses can extend resume behaviour without
        // overriding the lifecycle method.
        onFragmentResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentPause();
    }

    /**
     * Shows a pending notification stored in the notification preferences
     */
    public void onFragmentResume() {
        String applianceId = "";
        String intentKey = "";
        String messageBody = "";
        Spanned title = null;
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("notification_pref", Context.MODE_PRIVATE);
        applianceId = sharedPreferences.getString("ApplianceId", "");
        intentKey = sharedPreferences.getString("IntentKey", "");
        messageBody = sharedPreferences.getString("MessageBody", "");
        // A missing title becomes an empty Spanned rather than null.
        title = Html.fromHtml(sharedPreferences.getString("title", ""));
        if (!intentKey.isEmpty()) {
            intentKey = intentKey.toLowerCase();
            // The camel-case literals are lowercased too, so "remoteControl" compares as
            // "remotecontrol" against the lowered key.
            if (TextUtils.equals(intentKey, "appliance") || TextUtils.equals(intentKey, "fault")
                    || TextUtils.equals(intentKey, "remoteControl".toLowerCase()) ||
                    TextUtils.equals(intentKey, "lock")
                    || TextUtils.equals(intentKey, "detergentDispenser".toLowerCase()) ||
                    TextUtils.equals(intentKey, "affresh")) {
                ((WhirlpoolActivity) getActivity()).showNotification(applianceId, title, messageBody,
                        getString(R.string.ok), false, null);
            } else {
                ((WhirlpoolActivity) getActivity()).clearNotificationPreference();
            }
        }
    }

    /**
     * Request fragment pause all business logic
     */
    public void onFragmentPause() {

    }

    @Override
    public void onStop() {
        super.onStop();
        if (registerForEvents()) {
            EventBusHelper.unregisterSubscriber(this);
        }
    }

    /**
     * Process Terms and Conditions Agreement Message
     *
     * @param termsAgreementMessage defines {@link NewTermsAgreementMessage}
     */
    public void onEventMainThread(NewTermsAgreementMessage termsAgreementMessage) {

        // equalsIgnoreCase returns false for a null location flag, so nothing opens then. Only the
        // first entry of the terms array is used, so that array must not be empty.
        if (allowShowingTermsOrPrivacyPolicyDialog()
                && "false".equalsIgnoreCase(SmartConstants.fromResumecreateLoction)) {
            openDocument(termsAgreementMessage.getTermsAgreementArray().get(0).getFileName());
        }
    }

    /**
     * Asks the store for the file content and then dismisses any progress dialog.
     */
    private void openDocument(final String fileName) {
        mMercuryStore.getFileContent(fileName);
        dismissProgressDialog();

    }

    /**
     * Shows the end-of-life notice carried by {@link WPNoticeEOLMessage}
     */
    public void onEventMainThread(WPNoticeEOLMessage mWPNoticeEOLMessage) {
        // Any progress dialog is dismissed first so that it does not sit over the notice.
        dismissProgressDialog();
        showNoticeEOLDialogFragment(mWPNoticeEOLMessage.getmMessage());
    }

    /**
     * Shows the end-of-life warnings carried by {@link WPNoticeEOL_WarnMessage}
     */
    public void onEventMainThread(WPNoticeEOL_WarnMessage mWPNoticeEOL_WarnMessage) {
        // Each warning string goes through showNoticeEOLWarnDialogFragment, which checks the warn
        // tag on every call.
        List<String> messageList = mWPNoticeEOL_WarnMessage.getmMessageList();
        if (!messageList.isEmpty()) {
            for (int i = 0; i < messageList.size(); i++) {
                showNoticeEOLWarnDialogFragment(mWPNoticeEOL_WarnMessage.getmMessageList().get(i));
            }
        }
    }

    /**
     * Handles Command Sequence Acks Received Message
     */
    public void onEvent(CommandSequenceAcksReceivedMessage message) {
        // The message object is shared between subscribers: the first handler to see it sets the
        // flag, and later calls return at once.
        if (message.isProcessed()) return;
        message.setProcessed(true);
    }

    public void onEventMainThread(LogoutSuccessMessage message) {
        new StringBuilder(ON_EVENT_MAIN_THREAD).append(message);
        // A successful logout continues with the store's own logout.
        mMercuryStore.logout();
    }

    public void onEventMainThread(LogoutFailureMessage message) {
        new StringBuilder(ON_EVENT_MAIN_THREAD).append(message);
        //Handle failure case for logout
        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
    }

    public void onEvent(GamificationSuccessMessage message) {
        new StringBuilder(ON_EVENT_MAIN_THREAD).append(message);
    }

    public void onEventMainThread(NewPrivacyPolicyMessage policyMessage) {
        new StringBuilder(ON_EVENT_MAIN_THREAD).append(policyMessage);
    }

    /**
     * UI for displaying eol message
     *
     * @param toString eol message, JSON or plain text
     */
    public void showNoticeEOLDialogFragment(String toString) {
        // The dialog is not cancelable and has only a positive button; that button returns
        // REQUEST_ALERT_NOTICE_EOL to onActivityResult, which unregisters push and exits the app.
        EOLMessage eolMessage = translateEOLMessage(toString);
        if (getFragmentManager().findFragmentByTag(TAG_ALERT_NOTICE_EOL_DIALOG) == null) {
            final WhirlpoolAlertDialogFragment dialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                    .setTitle(eolMessage.getTranslatedTitle())
                    .setMessage(eolMessage.getTranslatedMessage())
                    .setPositiveButtonTitle(R.string.yes_string)
                    .setCancelable(false)
                    .build();
            // The target fragment and request code route the button result back to this fragment's
            // onActivityResult.
            dialog.setTargetFragment(this, REQUEST_ALERT_NOTICE_EOL);
            dialog.show(getFragmentManager(), TAG_ALERT_NOTICE_EOL_DIALOG);
        }
    }

    /**
     * UI for displaying eol warn message
     *
     * @param toString eol warn message, JSON or plain text
     */
    public void showNoticeEOLWarnDialogFragment(String toString) {
        EOLMessage eolMessage = translateEOLMessage(toString);
        if (getFragmentManager().findFragmentByTag(TAG_ALERT_NOTICE_EOL_WARN_DIALOG) == null) {
            final WhirlpoolAlertDialogFragment dialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                    .setTitle(eolMessage.getTranslatedTitle())
                    .setMessage(eolMessage.getTranslatedMessage())
                    .setPositiveButtonTitle(R.string.yes_string)
                    .setCancelable(false)
                    .build();
            try {
                // The dialog is built but not shown when this fragment has a non-empty tag other
                // than the one for page 0 of the dashboard view pager. For example, the fragment
                // tagged with page index 1 returns here, while page 0 or an empty tag shows the
                // dialog.
                if (!getTag().isEmpty() && !getTag().equals("android:switcher:" + R.id.activity_dashboard_view_pager + ":0")) {
                    return;
                }
            } catch (Exception e) {
                // without a tag the dialog is still shown
            }
            dialog.setTargetFragment(this, REQUEST_ALERT_NOTICE_EOL_WARN);
            dialog.show(getFragmentManager(), TAG_ALERT_NOTICE_EOL_WARN_DIALOG);
        }

    }

    /**
     * Handles results of the alert dialogs
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dialog results arrive as the DialogInterface button constants; any other result code is
        // ignored.
        switch (resultCode) {
            case DialogInterface.BUTTON_POSITIVE:
                switch (requestCode) {
                    case REQUEST_CODE_NEW_TERMS_DIALOG:
                        break;
                    case REQUEST_CODE_NEW_PRIVACY_POLICY_DIALOG:
                        break;
                    case REQUEST_ALERT_NOTICE_EOL:
                        // Push is unregistered with the stored GCM token, and the notice id,
                        // details and EOL flag are cleared before the application exits.
                        mMercuryStore.unRegisterDeviceForPush(
                                mPreferenceManager.getGcmToken());
                        mPreferenceManager.setWPNoticeID(null);
                        mPreferenceManager.setWPNoticeDetailsData(null);
                        mPreferenceManager.setEOLMessage(false);
                        // exit the application
                        ExitActivity.exitApplication(getActivity().getBaseContext());
                        break;
                    case REQUEST_ALERT_NOTICE_EOL_WARN:
                        break;
                    default:
                        break;
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                switch (requestCode) {
                    case REQUEST_CODE_NEW_TERMS_DIALOG:
                    case REQUEST_CODE_NEW_PRIVACY_POLICY_DIALOG:
                        // Declining either agreement dialog posts a cancel message through the
                        // store rather than handling it here.
                        mMercuryStore.postMessage(new UserCanceledAgreementsDialogMessage());
                        break;
                    default:
                        break;
                }
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                switch (requestCode) {
                    case REQUEST_CODE_NEW_TERMS_DIALOG:
                        // The neutral button opens the agreement's URL with an ACTION_VIEW intent.
                        final String termsUrl = mMercuryStore.getTermsAgreement().getUrl();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl)));
                        break;
                    case REQUEST_CODE_NEW_PRIVACY_POLICY_DIALOG:
                        String privacyPolicyUrl = mMercuryStore.getPrivacyPolicy().getUrl();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl)));
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Success and failure of device unregistration both continue to logoutWCloud, so logout
     * proceeds either way.
     */
    public void onEvent(UnRegisterMobileDeviceSuccessMessage message) {
        new StringBuilder(ON_EVENT).append(message);
        mMercuryStore.logoutWCloud();
    }

    public void onEvent(UnRegisterMobileDeviceFailureMessage message) {
        new StringBuilder(ON_EVENT).append(message);
        mMercuryStore.logoutWCloud();
    }

    /**
     * Show generic alert dialog for a given title and message with a positive button.
     *
     * @param messageId Message ResId to show within the dialog.
     */
    protected void showAlertDialog(int messageId) {
        // Passes 0 as the title id and relies on the two-argument overload to add the OK button.
        showAlertDialog(0, messageId);
    }

    /**
     * Show generic alert dialog for a given title and message with a positive button.
     *
     * @param titleId   Title ResId to use as alert title.
     * @param messageId Message ResId to show within the dialog.
     */
    protected void showAlertDialog(int titleId, int messageId) {
        showAlertDialog(titleId, messageId, R.string.ok);
    }

    /**
     * Show generic alert dialog for a given title and message with a positive button.
     *
     * @param titleId          Title ResId to use as alert title.
     * @param messageId        Message ResId to show within the dialog.
     * @param positiveStringId Positive button string id.
     */
    protected void showAlertDialog(int titleId, int messageId, int positiveStringId) {
        // Nothing is shown when the fragment has no FragmentManager. Unlike the end-of-life
        // dialogs, nothing checks for an existing dialog with the same tag.
        if (getFragmentManager() != null) {
            final WhirlpoolAlertDialogFragment dialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                    .setTitle(titleId)
                    .setMessage(messageId)
                    .setPositiveButtonTitle(positiveStringId)
                    .build();
            dialog.setTargetFragment(this, REQUEST_ALERT_DIALOG);
            dialog.show(getFragmentManager(), TAG_ALERT_DIALOG);
        }
    }

    /**
     * Show generic alert dialog.
     *
     * @param title         Title to use as alert title.
     * @param message       Message to show within the dialog.
     * @param positiveTitle Positive button string title.
     */
    public void showAlertDialog(String title, String message, String positiveTitle) {
        if (getFragmentManager() != null) {
            final WhirlpoolAlertDialogFragment dialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButtonTitle(positiveTitle)
                    .build();
            dialog.setTargetFragment(this, REQUEST_ALERT_DIALOG);
            dialog.show(getFragmentManager(), TAG_ALERT_DIALOG);
        }
    }

    /**
     * Shows an error dialog
     *
     * @param messageId Message ResId to show within the dialog.
     * @param title     Whether to show the error title.
     */
    protected void showErrorDialogWithMessage(int messageId, boolean title) {
        // For example, true uses R.string.error_title as the title, while false passes 0, as the
        // one-argument overload does.
        showAlertDialog(title ? R.string.error_title : 0, messageId);
    }


    /**
     * Makes toast with a given message
     *
     * @param messageId Message ResId to show.
     */
    protected void makeToast(final int messageId) {
        Toast.makeText(getActivity(), messageId, Toast.LENGTH_LONG).show();
    }

    /**
     * Parses the JSON message into an {@link EOLMessage} with translated texts
     *
     * @param toString Json message
     * @return Json translated to {@link EOLMessage}
     */
    private EOLMessage translateEOLMessage(String toString) {
        // Tries to parse the text as JSON and resolve its keys to strings. Plain text such as
        // "Service ending" makes Gson throw, and empty input makes it return null. Either way a
        // new EOLMessage carries the raw text as its message, with no title set.
        EOLMessage eolMessage = null;
        try {
            eolMessage = new Gson().fromJson(toString, EOLMessage.class);
            setTranslatedTitle(eolMessage);
            setTranslatedMessage(eolMessage);
        } catch (Exception e) {
            //toString is not a json message.
            //For compatibility
        }
        if (eolMessage == null) {
            eolMessage = new EOLMessage();
            eolMessage.setTranslatedMessage(toString);
        }
        return eolMessage;
    }

    private void setTranslatedMessage(EOLMessage message) {
        try {
            // getIdentifier returns 0 when no string resource has that name, and then the key
            // itself is shown verbatim as the message.
            int id = getResources().getIdentifier(message.getMessageKey(), "string", getActivity().getPackageName());
            message.setTranslatedMessage(id > 0 ? getString(id) : message.getMessageKey());
        } catch (Exception e) {
            final String message1 = e.getMessage();
        }
    }

    private void setTranslatedTitle(EOLMessage eolMessage) {
        try {
            int id = getResources().getIdentifier(eolMessage.getTitleKey(), "string", getActivity().getPackageName());
            // Same fallback as the message: an unknown title key is shown as the title text.
            eolMessage.setTranslatedTitle(id > 0 ? getString(id) : eolMessage.getTitleKey());
        } catch (Exception e) {
            final String message1 = e.getMessage();
        }
    }

    /**
     * Returns null when the fragment is detached, so every caller checks before use.
     */
    private DialogUtil getDialogUtil() {
        DialogUtil dialogUtil = null;
        if (getActivity() != null) {
            dialogUtil = DialogUtil.getInstance(getActivity());
        }
        return dialogUtil;
    }

    /**
     * Show progress dialog with a given message resId and cancelable.
     *
     * @param message Message Res Id use for the progress dialog.
     */
    public void showProgressDialog(final int message) {
        try {
            // The single resource id goes in the title slot with 0 as the message, and the dialog
            // is cancelable; any exception is dropped.
            showProgressDialog(message, 0, true);
        } catch (Exception ex) {
            final String message1 = ex.getMessage();
        }
    }

    /**
     * Show progress dialog with a given message resId and cancelable.
     *
     * @param message    Message Res Id use for the progress dialog.
     * @param cancelable Flag to indicate if it is cancelable or not.
     */
    protected void showProgressDialog(final int message, final boolean cancelable) {
        // Unlike the three-argument overloads, this one checks neither connectivity nor
        // mDisableProgressDialogs.
        final DialogUtil dialogUtil = getDialogUtil();
        if (dialogUtil != null) {
            dialogUtil.showProgressDialog(message, 0, cancelable);
        }
    }

    /**
     * Show progress dialog with a given message resId and cancelable.
     *
     * @param title      Title Res Id use for the progress dialog.
     * @param message    Message Res Id use for the progress dialog.
     * @param cancelable Flag to indicate if it is cancelable or not.
     */
    public void showProgressDialog(final int title, final int message, final boolean cancelable) {
        try {
            final DialogUtil dialogUtil = getDialogUtil();
            // When offline, any progress dialog already showing is dismissed instead of a new one
            // being shown.
            if (ConnectivityUtils.isConnectedToInternet()) {
                if (!mDisableProgressDialogs && dialogUtil != null) {
                    dialogUtil.showProgressDialog(title, message, cancelable);
                }
            } else {
                dismissProgressDialog();
            }

        } catch (Exception e) {
            final String message1 = e.getMessage();
        }
    }

    /**
     * Show progress dialog with a given message resId and cancelable.
     *
     * @param title      Title value use for the progress dialog.
     * @param message    Message value use for the progress dialog.
     * @param cancelable Flag to indicate if it is cancelable or not.
     */
    protected void showProgressDialog(final String title, final String message, final boolean cancelable) {
        try {
            // This String overload checks mDisableProgressDialogs but not connectivity.
            final DialogUtil dialogUtil = getDialogUtil();
            if (!mDisableProgressDialogs && dialogUtil != null) {
                dialogUtil.showProgressDialog(title, message, cancelable);
            }
        } catch (Exception e) {
            final String message1 = e.getMessage();
        }
    }

    /**
     * Dismiss progress dialog for the activity
     */
    public void dismissProgressDialog() {
        try {
            // Any exception from DialogUtil is caught and dropped, and nothing happens when the
            // fragment is detached.
            final DialogUtil dialogUtil = getDialogUtil();
            if (dialogUtil != null) {
                dialogUtil.dismissProgressDialog();
            }
        } catch (Exception ex) {
            final String message = ex.getMessage();
        }
    }

    /**
     * Handle Connectivity or Authentication failure
     *
     * @param message message for the FailureMessage
     * @return is connected flag
     */
    protected boolean handleConnectivityOrAuthenticationFailure(final FailureMessage message) {
        // Both failure handlers delegate to the host activity, which must be a WhirlpoolActivity.
        return getWhirlpoolActivity().handleConnectivityOrAuthenticationFailure(message);
    }

    /**
     * Handle Authentication failure
     *
     * @param message message for the FailureMessage
     * @return isAuthenticated flag
     */
    protected boolean handleAuthenticationFailure(final FailureMessage message) {
        return getWhirlpoolActivity().handleAuthenticationFailure(message);
    }

    /**
     * Set up custom edit mode action bar
     *
     * @param negativeTitleId      negative action title id
     * @param positiveTitleId      positive action title id
     * @param negativeClickListener negative action click listener
     * @param positiveClickListener positive action click listener
     * @param title                Label of the action bar.
     */
    protected void setupActionBarEditMode(final int negativeTitleId, final int positiveTitleId,
                                          final View.OnClickListener negativeClickListener,
                                          final View.OnClickListener positiveClickListener, String title) {
        // The mask lists four flags but the value sets only the custom-view flag, so home, up and
        // title are cleared. setDisplayHomeAsUpEnabled then turns the up arrow back on at the end.
        // A title id of 0 leaves the view's default button text.
        final ActionBar actionBar = getWhirlpoolActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                    ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME
                            | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);

            mEditModeActionBarView = new EditModeActionBarView(getActivity());
            if (negativeTitleId != 0) {
                mEditModeActionBarView.setNegativeTitle(negativeTitleId);
            }

            if (positiveTitleId != 0) {
                mEditModeActionBarView.setPositiveTitle(positiveTitleId);
            }
            mEditModeActionBarView.setNegativeOnClickListener(negativeClickListener);

            mEditModeActionBarView.setPositiveOnClickListener(positiveClickListener);

            mEditModeActionBarView.setTitle(title);
            actionBar.setCustomView(mEditModeActionBarView, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Set up custom edit mode action bar and sets Combo title  if required
     *
     * @param negativeTitleId       negative action title id
     * @param positiveTitleId       positive action title id
     * @param negativeClickListener negative action click listener
     * @param positiveClickListener positive action click listener
     * @param title                 Combo title of the action bar.
     */
    protected void setupActionBarEditModeCombo(final int negativeTitleId, final int positiveTitleId,
                                               final View.OnClickListener negativeClickListener,
                                               final View.OnClickListener positiveClickListener, String title) {
        final ActionBar actionBar = getWhirlpoolActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                    ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME
                            | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);

            mEditModeActionBarView = new EditModeActionBarView(getActivity());
            if (negativeTitleId != 0) {
                mEditModeActionBarView.setNegativeTitle(negativeTitleId);
            }

            if (positiveTitleId != 0) {
                mEditModeActionBarView.setPositiveTitle(positiveTitleId);
            }
            mEditModeActionBarView.setNegativeOnClickListener(negativeClickListener);

            mEditModeActionBarView.setPositiveOnClickListener(positiveClickListener);

            // Same setup as the titled variant, except that the label goes through setTitleCombo.
            mEditModeActionBarView.setTitleCombo(title);
            actionBar.setCustomView(mEditModeActionBarView, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Set up custom edit mode action bar; a positive title of "+" gets the plus action
     * instead of the positive one
     *
     * @param negativeTitleId Negative button ResId.
     * @param positiveTitleId Positive button ResId.
     * @param negativeClickListener Negative button listener.
     * @param positiveClickListener Positive button listener.
     */
    protected void setupActionBarEditMode(final int negativeTitleId, final int positiveTitleId,
                                          final View.OnClickListener negativeClickListener,
                                          final View.OnClickListener positiveClickListener) {
        final ActionBar actionBar = getWhirlpoolActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                    ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME
                            | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);

            mEditModeActionBarView = new EditModeActionBarView(getActivity());
            mEditModeActionBarView.setNegativeTitle(negativeTitleId);
            // When the positive id is the plus-sign string, the title and listener go to the plus
            // action, and the positive action is left at its defaults.
            if (positiveTitleId == R.string.create_event_plus_sign) {
                mEditModeActionBarView.setPlusTitle(positiveTitleId);
                mEditModeActionBarView.setPlusOnClickListener(positiveClickListener);
            } else {
                mEditModeActionBarView.setPositiveTitle(positiveTitleId);
                mEditModeActionBarView.setPositiveOnClickListener(positiveClickListener);
            }
            mEditModeActionBarView.setNegativeOnClickListener(negativeClickListener);

            actionBar.setCustomView(mEditModeActionBarView, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Set up custom edit mode action bar
     *
     * @param negativeTitle        negative title string (instead of resource id)
     * @param positiveTitleId      positive action title id
     * @param negativeClickListener negative action click listener
     * @param positiveClickListener positive action click listener
     */
    protected void setupActionBarEditMode(final String negativeTitle, final int positiveTitleId,
                                          final View.OnClickListener negativeClickListener,
                                          final View.OnClickListener positiveClickListener) {
        final ActionBar actionBar = getWhirlpoolActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                    ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME
                            | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);

            mEditModeActionBarView = new EditModeActionBarView(getActivity());
            // Same display setup as the resource-id variant, but the negative label is a literal
            // string.
            mEditModeActionBarView.setNegativeTitle(negativeTitle);
            mEditModeActionBarView.setPositiveTitle(positiveTitleId);

            mEditModeActionBarView.setNegativeOnClickListener(negativeClickListener);
            mEditModeActionBarView.setPositiveOnClickListener(positiveClickListener);

            actionBar.setCustomView(mEditModeActionBarView, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Enable/Disable the positive action in edit mode
     */
    public void enableEditModePositiveAction(final boolean enable) {
        // Does nothing before any edit-mode bar has been set up.
        if (mEditModeActionBarView != null) {
            mEditModeActionBarView.enablePositiveAction(enable);
        }
    }

    /**
     * Set up custom edit mode action bar
     *
     * @param title Label of the action bar.
     */
    protected void setupActionBarEditMode(final String title) {
        final ActionBar actionBar = getWhirlpoolActivity().getSupportActionBar();
        if (actionBar != null) {
            // HOME_AS_UP is left out of the mask, so this call leaves that flag alone, and
            // setDisplayHomeAsUpEnabled(false) then turns it off.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                    ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME
                            | ActionBar.DISPLAY_SHOW_TITLE);

            mEditModeActionBarView = new EditModeActionBarView(getActivity());
            mEditModeActionBarView.setTitle(title);

            actionBar.setCustomView(mEditModeActionBarView, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * Set up custom edit mode action bar
     *
     * @param negativeTitleId      negative action title id
     * @param positiveTitleId      positive action title id
     * @param title                Label of the action bar.
     * @param negativeClickListener negative action click listener
     * @param positiveClickListener positive action click listener
     */
    protected void setupActionBarEditMode(final int negativeTitleId, final int positiveTitleId,
                                          final String title,
                                          final View.OnClickListener negativeClickListener,
                                          final View.OnClickListener positiveClickListener) {
        final ActionBar actionBar = getWhirlpoolActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                    ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME
                            | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);

            mEditModeActionBarView = new EditModeActionBarView(getActivity());
            // Unlike the first variant, this one sets both button titles without checking for 0.
            mEditModeActionBarView.setNegativeTitle(negativeTitleId);
            mEditModeActionBarView.setPositiveTitle(positiveTitleId);
            mEditModeActionBarView.setTitle(title);

            mEditModeActionBarView.setNegativeOnClickListener(negativeClickListener);
            mEditModeActionBarView.setPositiveOnClickListener(positiveClickListener);

            actionBar.setCustomView(mEditModeActionBarView, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Hides the soft keyboard
     */
    protected void hideKeyboard() {
        final Activity activity = getActivity();
        if (activity != null) {
            // Hiding needs a focused view with a window token; without one, nothing happens.
            if (activity.getCurrentFocus() != null
                    && activity.getCurrentFocus().getWindowToken() != null) {
                final InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Activity.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    protected WhirlpoolActivity getWhirlpoolActivity() {
        // Returns null when detached and throws ClassCastException if the host is another activity
        // type.
        return (WhirlpoolActivity) this.getActivity();
    }

    public void showProgressDialogDR() {
        try {
            final DialogUtil dialogUtil = getDialogUtil();
            if (!mDisableProgressDialogs && dialogUtil != null) {
                // Uses the loading string for both the title and the message and makes the dialog
                // cancelable.
                dialogUtil.showProgressDialogDR(R.string.loading, R.string.loading, true);
            }
        } catch (Exception e) {
            final String message = e.getMessage();
        }
    }

    protected void dismissProgressDialogDR() {
        try {
            final DialogUtil dialogUtil = getDialogUtil();
            if (dialogUtil != null) {
                // Any exception from dismissing is caught and dropped.
                dialogUtil.dismissProgressDialogDR();
            }
        } catch (Exception e) {
            final String message = e.getMessage();
        }
    }

    public boolean appInstalledOrNot() {
        if (getActivity() == null) {
            return false;
        }
        // getPackageInfo throws NameNotFoundException when the package is not installed, which
        // maps to false.
        PackageManager pm = getActivity().getPackageManager();
        try {
            pm.getPackageInfo(YUMMLY_PACKAGE_NAME,
                    PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            final String message = e.getMessage();
        }

        return false;
    }

    public static void showAlertForDispenserOpen(Activity mActivity, FragmentManager manager) {
        // Static so it can be called without a fragment instance; the dialog gets OK and Cancel
        // buttons, but no button callbacks are attached here.
        new WHPMaterialDialogBuilder(mActivity)
                .title(R.string.alert)
                .content(R.string.drawer_dispenser_alert)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .build().show();
    }
}
