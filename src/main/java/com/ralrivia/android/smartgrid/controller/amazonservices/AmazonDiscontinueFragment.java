/*
 * Screen for taking an appliance out of Amazon auto-replenishment. newInstance packs the appliance
 * id, device access token and name into arguments, and onCreateView reads them back, looks the
 * appliance up in the inherited mMercuryStore and builds the warning text. The discontinue button
 * opens a confirm dialog aimed at this fragment, whose result reaches onActivityResult, which
 * shows a progress dialog and requests a deregistration token from the store. Event-bus callbacks
 * carry the rest: the token message sends the deregister request, failures dismiss the progress
 * dialog, and success clears the slot's Amazon details and opens the dashboard.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonAuthDataDeregisterMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DisconnectAmazonAutoReplenishmentFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DisconnectAmazonAutoReplenishmentSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartwp.R;

import javax.inject.Inject;

public class AmazonDiscontinueFragment extends WhirlpoolFragment {

    private static final String ARG_DEVICE_ACCESS_TOKEN = "AmazonDiscontinueFragment.device_access_token";
    private static final String ARG_DEVICE_NAME = "AmazonDiscontinueFragment.device_name";
    private static final String ARG_APPLIANCE_ID = "AmazonDiscontinueFragment.applianceId";
    /**
     * Request code 0 picks out the confirm dialog's result in onActivityResult; the tag names that
     * dialog in the fragment manager.
     */
    protected static final int REQUEST_WARN_DELETING_AUTO_REPLENSH_APPLIANCE_DIALOG_FRAGMENT = 0;
    protected static final String TAG_WARN_DELETING_AUTO_REPLENISH_APPLIANCE_DIALOG_FRAGMENT = "AmazonApplianceManageSettingsFragment.DeletingAutoReplenishWarningDialogFragmentTag";

    /**
     * Starts as the argument token, may be filled with the member token in onDeleteClicked, and is
     * later replaced by the deregistration token from AmazonAuthDataDeregisterMessage.
     */
    String accessToken;
    /**
     * Filled by the inject adapter; used only after a successful deregistration to delete the
     * slot's Amazon details.
     */
    @Inject
    protected AmazonDetailsProviderManager mAmazonDetailsProviderManager;
    @InjectView(R.id.txt_discontinue_desc)
    protected TextView mDescText;
    private String mApplianceName;
    /**
     * Read from arguments; used for the store lookup, the deregistration token request and the
     * slot deletion.
     */
    int applianceId;
    private Appliance mAppliance;

    public AmazonDiscontinueFragment() {
        super();
    }

    /**
     * Values go into the arguments Bundle rather than fields, so onCreateView can read them back
     * whenever the view is built.
     */
    public static AmazonDiscontinueFragment newInstance(int applianceId, String deviceAccessToken, String deviceName){
        AmazonDiscontinueFragment fragment = new AmazonDiscontinueFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE_ID, applianceId);
        args.putString(ARG_DEVICE_ACCESS_TOKEN, deviceAccessToken);
        args.putString(ARG_DEVICE_NAME, deviceName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_amazon_discontinue, container, false);
        // Must run before setupUI, which writes to mDescText; without it the text view would still
        // be null.
        ButterKnife.inject(this, fragmentView);

        // Assumes the fragment was built by newInstance; without an arguments Bundle the reads
        // below fail, and a missing id reads as 0.
        Bundle arguments = getArguments();
        mApplianceName = arguments.getString(ARG_DEVICE_NAME);
        accessToken = arguments.getString(ARG_DEVICE_ACCESS_TOKEN);
        applianceId = arguments.getInt(ARG_APPLIANCE_ID);
        // Null when the store has no appliance with this id; setupUI then leaves the article
        // empty.
        mAppliance = mMercuryStore.getApplianceById(applianceId);

        setupUI();
        return fragmentView;
    }

    /**
     * Sets up the screen by populating the description message.
     */
    public void setupUI() {
        String applianceIndefiniteArticle = "";
        if (mAppliance != null) {
            // Washer variants and any unlisted category share the washer text; both dryer
            // categories share the dryer text.
            switch (mAppliance.getCategory()) {
                case WASHER:
                case CLOTHES_WASHER:
                    applianceIndefiniteArticle = getString(R.string.amazon_settings_discontinue_auto_warning_text_part2_washer);
                    break;
                case DRYER:
                case CLOTHES_DRYER:
                    applianceIndefiniteArticle = getString(R.string.amazon_settings_discontinue_auto_warning_text_part2_dryer);
                    break;
                case DISHWASHER:
                    applianceIndefiniteArticle = getString(R.string.amazon_settings_discontinue_auto_warning_text_part2_dishwasher);
                    break;
                default:
                    applianceIndefiniteArticle = getString(R.string.amazon_settings_discontinue_auto_warning_text_part2_washer);
                    break;
            }
        }
        // Built as HTML so Html.fromHtml renders Settings in bold. With mAppliance null the
        // article is empty, giving part1, two spaces, then the name; a null name is concatenated
        // as the text null.
        String str = getString(R.string.amazon_settings_discontinue_auto_warning_text_part1) + " " + applianceIndefiniteArticle + " " + mApplianceName + getString(R.string.amazon_settings_discontinue_auto_warning_text_part3) + " <b>\"Settings\"</b> section.";

        mDescText.setText(Html.fromHtml(str));
    }

    /**
     * Click action on pressing Discontinue button
     */
    @OnClick(R.id.adrs_discontinue)
    protected void onDeleteClicked() {
        // Token fallback order: the argument token first, then the member token, read only when
        // the static token manager exists.
        if(accessToken==null){
            if(LiveWebService.mTokenManager!=null){
                accessToken= LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.MEMBER);
            }
        }
        // Only a non-empty token opens the confirm dialog; a null or empty one shows a short
        // failure toast and sends nothing.
        if (accessToken != null && !accessToken.isEmpty()) {
            String message=getString(R.string.discontinue_dialog_desc);
            WhirlpoolAlertDialogFragment dialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                    .setTitle(R.string.alert)
                    .setMessage(message)
                    .setPositiveButtonTitle(R.string.ok)
                    .setNegativeButtonTitle(R.string.cancel)
                    .build();
            // Setting this fragment as target with the request code routes the dialog's answer to
            // onActivityResult below.
            dialog.setTargetFragment(this, REQUEST_WARN_DELETING_AUTO_REPLENSH_APPLIANCE_DIALOG_FRAGMENT);
            dialog.show(getFragmentManager(), TAG_WARN_DELETING_AUTO_REPLENISH_APPLIANCE_DIALOG_FRAGMENT);
        } else {
            Toast.makeText(getActivity(), R.string.amazon_service_start_failed, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_WARN_DELETING_AUTO_REPLENSH_APPLIANCE_DIALOG_FRAGMENT:
                // Every result except BUTTON_NEGATIVE proceeds, so the positive button and any
                // other code both start deregistration.
                if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                    // User cancelled; nothing to do
                } else {
                    // The progress dialog stays up until one of the success or failure handlers
                    // below dismisses it.
                    showProgressDialog(R.string.deregister_adrs,R.string.deregister_adrs_message, true);
                    // Answers asynchronously with an AmazonAuthDataDeregisterMessage, handled by
                    // onEventMainThread.
                    mMercuryStore.getAmazonAccessTokenForDeregister(applianceId);
                }
                break;
            default:
                break;
        }//end of switch
    }

    /**
     * Second step of the flow: replaces accessToken with the deregistration token from the auth
     * data and sends the deregister request, whose outcome arrives as a success or failure
     * message.
     */
    public void onEventMainThread(AmazonAuthDataDeregisterMessage amazonAuthDataDeregisterMessage) {
        accessToken = amazonAuthDataDeregisterMessage.getAuthData().getAccessToken();
        mMercuryStore.deregisterApplianceFromAutoReplenishment(accessToken);
    }

    /**
     * Receives a callback when the appliance could not be unregistered from Amazon Auto Replenish Program.
     *
     * @param message
     */
    public void onEvent(DisconnectAmazonAutoReplenishmentFailureMessage message) {
        // Only the progress dialog is closed, leaving the user on this screen to try again.
        dismissProgressDialog();
    }



    /**
     * Receives a callback when a request has failed.
     *
     * @param message FailureMessage
     */
    public void onEvent(FailureMessage message) {
        // Any FailureMessage closes the progress dialog, whichever request it came from.
        dismissProgressDialog();
    }


    /**
     * Receives a callback on successfully unregistering the appliance from Amazon Auto Replenish Program.
     *
     * @param message
     */
    public void onEvent(DisconnectAmazonAutoReplenishmentSuccessMessage message) {
        AnalyticsHelper.logEvent("Deregister From Amazon  Auto Reorder Program",
                                 "ADRS", "ADRS Deregistration",
                                 "User de-registered from Amazon Auto Reorder for " + mApplianceName);

        // Slot details are deleted only here, after the server confirmed deregistration, and
        // before leaving for the dashboard.
        dismissProgressDialog();
        // Delete the appliance's Amazon details from its slots
        mAmazonDetailsProviderManager.deleteAmazonDetailsOfSlot(applianceId);
        startActivity(DashboardActivity.newIntent(getActivity()));
        Toast.makeText(getActivity(), getString(R.string.deregister_amazon_auto_replenishment_appliance_success_dialog_message, mApplianceName), Toast.LENGTH_LONG).show();

    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }
}
