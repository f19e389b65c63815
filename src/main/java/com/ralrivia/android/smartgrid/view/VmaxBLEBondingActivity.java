/*
 * Guides the user through two instruction pages for Bluetooth bonding of the selected appliance,
 * then picks the next screen from subscription data. onCreate binds the views, registers for bus
 * messages and shows page 0. Next moves to page 1, hides itself, and starts the GATT connection
 * and a two-minute timeout. A bond failure message or the timeout opens a Try Again dialog, and
 * after that dialog one back press returns to page 0. Free-trial status and error responses update
 * the shared ConnectedSubscriptionData entry for a said, and onBLEParingFinished then closes this
 * screen and opens customer care, the terms page or the provisioning wizard.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.BLEBondStateFailureMessage;
import com.ralrivia.android.smartgrid.data.model.VmaxRemoteEnableFlowStepsDto;
import com.ralrivia.android.smartgrid.data.webservice.response.CSUserDetail;
import com.ralrivia.android.smartgrid.data.webservice.response.TnCFreeTrialStatusResponse;
import com.ralrivia.android.smartgrid.scanToConnect.adapters.BLEApplianceDataModel;
import com.ralrivia.android.smartgrid.scanToConnect.controller.FreeTrialCustomerCareActivity;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardActivity;
import com.ralrivia.android.smartgrid.scanToConnect.controller.TnCPageFreeTrialActivity;
import com.ralrivia.android.smartgrid.scanToConnect.model.ConnectedSubscriptionModel;
import com.ralrivia.android.smartgrid.scanToConnect.utils.ConnectedSubscriptionData;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;

/**
 * This class gives the screen for Instruction screen for BLE Bonding.
 */
public class VmaxBLEBondingActivity extends WhirlpoolActivity {
    /**
     * Progress views filled by ButterKnife.inject in onCreate. They are public because the
     * injector class assigns them directly, and they are null before inject and after reset.
     */
    @InjectView(R.id.progressLinearLayout3)
    public LinearLayout mProgressLinearLayoutStep3;

    @InjectView(R.id.progressLinearLayout4)
    public LinearLayout mProgressLinearLayoutStep4;

    @InjectView(R.id.progressLinearLayout5)
    public LinearLayout mProgressLinearLayoutStep5;

    @InjectView(R.id.progressLinearLayout6)
    public LinearLayout mProgressLinearLayoutStep6;

    @InjectView(R.id.progressLinearLayout7)
    public LinearLayout mProgressLinearLayoutStep7;

    @InjectView(R.id.progressDot1)
    public ImageView mProgressDotStep1;

    @InjectView(R.id.progressDot2)
    public ImageView mProgressDotStep2;

    @InjectView(R.id.progressDot3)
    public ImageView mProgressDotStep3;


    /**
     * Analytics event names. The BLE_ constants go in the second argument of
     * AnalyticsHelper.logEvent, and the PAIRING_ and CONNECTION_ constants go in the fourth.
     */
    private static final String BLE_PAIRING1 = "BlePairing_1";
    private static final String BLE_PAIRING_1_NEXT = "BlePairing_1_Next";
    private static final String BLE_PAIRING_2_SEARCHING = "BlePairing_2_searching";
    private static final String BLE_PAIRING_POPUP_CONNECTION_LOST = "BlePairing_popup_connection_lost";
    private static final String BLE_PAIRING_POPUP_CONNECTION_LOST_TRYAGAIN = "BlePairing_popup_connection_lost_tryagain";


    private static final String PAIRING_1 = "Pairing_1";
    private static final String PAIRING_1_NEXT = "Pairing_1_Next";
    private static final String PAIRING_2_SEARCHING = "Pairing_2_searching";
    private static final String CONNECTION_LOST_POPUP = "connection_lost_popup";
    private static final String CONNECTION_LOST_TRYAGAIN = "connection_lost_tryagain";

    private static final String BLUETOOTH_PAIRING = "Bluetooth Pairing";
    private static final String DRYER = "Dryer";
    private static final String BLUETOOTH_CONNECTION_LOST = "Bluetooth Connection Lost";
    private static final String BLUETOOTH_CONNECTION_LOST_POPUP = "Bluetooth Connection Lost Popup";

    /**
     * Only showBLEError sets this to true, and navigateUp clears it after one use. So a back press
     * on page 1 returns to page 0 only after the error dialog has been triggered.
     */
    boolean isBackpressEnable;
    private Button mNextButton;

    /**
     * Index of the page shown, into the two-entry list from vmaxRemoteEnableSteps. onBLENextClick
     * and navigateUp keep it at 0 or 1.
     */
    private int mStepCount;
    private ImageView mBLEEnableConnectImage;
    private TextView mBLEEnableInstructionsText;
    /**
     * Created with the activity, so the timeout runnable runs on the thread that built it;
     * navigateUp removes a pending timeout before leaving page 1.
     */
    private Handler eventHandler = new Handler();
    private ImageView mBleConnectingDialog;
    private TextView mParingWaitingTextView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_bonding_vmax);
        ButterKnife.inject(this);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Registration lets the onEvent methods below receive messages, and onDestroy undoes it.
        EventBusHelper.registerSubscriber(this);

        final TextView mTextClose = (TextView) findViewById(R.id.textClose);

        mNextButton = (Button) findViewById(R.id.ble_next_button);
        mBLEEnableInstructionsText = (TextView) findViewById(R.id.ble_paring_instructions_text);
        mBLEEnableConnectImage = (ImageView) findViewById(R.id.ble_enable_connect_img);
        mBleConnectingDialog = (ImageView) findViewById(R.id.ble_connecting_img);
        // Loads the searching animation into the image that onBLENextClick makes visible. A
        // half-size thumbnail shows first, and both original and resized data go into the disk
        // cache.
        Glide.with(this).load(R.drawable.ble_search_connecting_whr).
                thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.ALL).into(mBleConnectingDialog);
        mParingWaitingTextView = (TextView) findViewById(R.id.text_waiting);

        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBLENextClick();
            }
        });

        mTextClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartPairing();
            }
        });

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            registerReceiver(broadcastReceiver, new IntentFilter("finish_activity"));
        }
        AnalyticsHelper.logEvent("Let's Get Connected", BLE_PAIRING1, BLUETOOTH_PAIRING, PAIRING_1);

        // Shows page 0. It reads mLastSelectedAppliance, which must already be set, because the
        // appliance type chooses the dryer or washer image.
        setDataToResource();

        //call to remove the Progress Steps
        showProgressDot();
    }

    /**
     * showBLEError checks focus again before its dialog. This outer check also skips its analytics
     * event and the isBackpressEnable change while the screen is unfocused.
     */
    public void onEvent(BLEBondStateFailureMessage message) {
        // we don't want to show the error dialog once the app goes into background.
        if (hasWindowFocus()) {
            showBLEError();
        }
    }

    /**
     * 120000 ms is two minutes. Unless navigateUp removes runnableTimeout first, the error dialog
     * appears when it fires, just as for a bond failure message.
     */
    private void startTimeoutTracking() {
        eventHandler.postDelayed(runnableTimeout, 120000L);
    }

    private Runnable runnableTimeout = new Runnable() {
        @Override
        public void run() {
            showBLEError();
        }
    };

    /**
     * Logs the popup event and enables the back step before the focus check, so both happen even
     * when no dialog is built. Try Again logs a second event and calls restartPairing, which
     * closes this screen.
     */
    private void showBLEError() {

        AnalyticsHelper.logEvent("Bluetooth Connection Lost", BLE_PAIRING_POPUP_CONNECTION_LOST, BLUETOOTH_CONNECTION_LOST_POPUP,
                CONNECTION_LOST_POPUP);
        isBackpressEnable = true;
        if (hasWindowFocus()) {
            new WHPMaterialDialogBuilder(this).title(getString(R.string.ble_bonding_error_title))
                    .content(getString(R.string.ble_bonding_error))
                    .positiveText(getText(R.string.try_again)).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            AnalyticsHelper.logEvent("Bluetooth Connection Lost", BLE_PAIRING_POPUP_CONNECTION_LOST_TRYAGAIN, BLUETOOTH_CONNECTION_LOST_POPUP,
                                    CONNECTION_LOST_TRYAGAIN);
                            restartPairing();
                        }
                    }).show();
        }
    }

    /**
     * Copies the subscription fields for the response's said into the shared entry, then routes
     * through onBLEParingFinished. A null response only shows a failure toast and leaves this
     * screen open.
     */
    public void onEvent(TnCFreeTrialStatusResponse responsePacket) {
        if (responsePacket != null) {
            CSUserDetail mcsUserDetail;
            String said = responsePacket.getData().getCSUserDetail().getSaid();
            ConnectedSubscriptionModel consumableSubscriptionData = ConnectedSubscriptionData.Companion.getInstance()
                    .getConnectedSubscriptionData(said);
            mcsUserDetail = responsePacket.getData().getCSUserDetail();
            consumableSubscriptionData.setSaidEligible(true);
            consumableSubscriptionData.setTnc(mcsUserDetail.getTnc());
            consumableSubscriptionData.setCsEnable(mcsUserDetail.getCsEnable());
            consumableSubscriptionData.setCxcReset(mcsUserDetail.getCxcReset());
            consumableSubscriptionData.setCsCode(mcsUserDetail.getCsCode());
            // The customer-care flag is true only for tnc true, csEnable false, cxcReset true and
            // one of four codes, compared ignoring case. For example, code "cspe" gives true and
            // "CSNS" gives false.
            consumableSubscriptionData.setMoveToCustomerCarePage(mcsUserDetail.getTnc() && !mcsUserDetail.getCsEnable() &&
                    mcsUserDetail.getCxcReset() && (mcsUserDetail.getCsCode().equalsIgnoreCase("CSTE") ||
                    mcsUserDetail.getCsCode().equalsIgnoreCase("CSPE") || mcsUserDetail.getCsCode().equalsIgnoreCase("CSCE") ||
                    mcsUserDetail.getCsCode().equalsIgnoreCase("CSCT")));
            // Only the first entry of each list is read, and its date strings are parsed with
            // Long.parseLong. A null or empty list leaves the earlier values in place.
            if (mcsUserDetail.getCSTermsConditions() != null && !mcsUserDetail.getCSTermsConditions().isEmpty()) {
                long tncDate = Long.parseLong(mcsUserDetail.getCSTermsConditions().get(0).getTncAcceptDate());
                consumableSubscriptionData.setTncAcceptanceDate(tncDate);
            }

            if (mcsUserDetail.getCSPaymentDetails() != null && !mcsUserDetail.getCSPaymentDetails().isEmpty()) {
                long paymentDate = Long.parseLong(mcsUserDetail.getCSPaymentDetails().get(0).getPaymentDate());
                consumableSubscriptionData.setPaymentDate(paymentDate);
                long startDate = Long.parseLong(mcsUserDetail.getCSPaymentDetails().get(0).getStartDate());
                consumableSubscriptionData.setStartDate(startDate);
                long endDate = Long.parseLong(mcsUserDetail.getCSPaymentDetails().get(0).getEndDate());
                consumableSubscriptionData.setEndDate(endDate);
                String planCode = mcsUserDetail.getCSPaymentDetails().get(0).getPlanCode();
                consumableSubscriptionData.setPlanCode(planCode);
            }

            // Routing reads the entry for the current BLE said, so these updates decide the next
            // screen only when it is the same said.
            onBLEParingFinished();
        } else {
            Toast.makeText(this, getString(R.string.discontinue_nationalgrid_failure), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles an error response whose first data field holds the said. The message id decides
     * whether the entry is updated and routed, the user is sent to customer care, or the entry is
     * dropped.
     */
    public void onEvent(com.ralrivia.android.smartgrid.data.webservice.response.Error errorPacket) {
        com.ralrivia.android.smartgrid.data.webservice.response.Error err = errorPacket;

        String said = (String) err.getData().getFields().get(0);
        ConnectedSubscriptionModel consumableSubscriptionData = ConnectedSubscriptionData.Companion.getInstance()
                .getConnectedSubscriptionData(said);

        int errorId = err.getMessageId();


        // 60001 and 60003 both clear the customer-care flag before routing. 60003 also sets tnc
        // false and code CSNS, which counts as an eligible plan if that said is current and its
        // appliance is eligible.
        switch (errorId) {
            case 60001: {
                consumableSubscriptionData.setSaidEligible(false);
                consumableSubscriptionData.setMoveToCustomerCarePage(false);
                onBLEParingFinished();
            }
            break;

            case 60003: {
                consumableSubscriptionData.setSaidEligible(true);
                consumableSubscriptionData.setTnc(false);
                consumableSubscriptionData.setCsCode("CSNS");
                consumableSubscriptionData.setMoveToCustomerCarePage(false);
                onBLEParingFinished();
            }
            break;

            // Opens customer care directly and closes this screen without changing the stored
            // entry.
            case 60011: {
                Intent freetrialCustomerCareActivity = FreeTrialCustomerCareActivity.newIntent(this);
                startActivity(freetrialCustomerCareActivity);
                finish();
            }
            break;

            // Any other id removes the said's entry, shows the failure toast and closes the screen
            // without opening another.
            default: {
                ConnectedSubscriptionData.Companion.getInstance().removeConnectedSubscriptionData(said);
                Toast.makeText(this, getString(R.string.discontinue_nationalgrid_failure), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Closes this screen and opens exactly one next screen. finish() only schedules teardown, so
     * the startActivity calls below still run from this activity.
     */
    private void onBLEParingFinished() {
        VmaxBLEBondingActivity.this.finish();
        ConnectedSubscriptionData consumerData = ConnectedSubscriptionData.Companion.getInstance();
        ConnectedSubscriptionModel connectedSubscriptionData = null;
        boolean isEligiblePlan = false;
        // With no current BLE said the entry stays null, which fails both checks below and leads
        // to the provisioning wizard.
        if (consumerData.getMCurrentBLESaid() != null)
            connectedSubscriptionData = consumerData.getConnectedSubscriptionData(consumerData.getMCurrentBLESaid());
        // Example: appliance and said eligible, tnc false and code "cste" give an eligible plan.
        // The same with tnc true, or with code "CSPE", does not.
        if (connectedSubscriptionData != null
                && connectedSubscriptionData.isApplianceEligible() &&
                connectedSubscriptionData.isSaidEligible() &&
                !connectedSubscriptionData.getTnc() &&
                (connectedSubscriptionData.getCsCode().equalsIgnoreCase("CSNS")
                        || connectedSubscriptionData.getCsCode().equalsIgnoreCase("CSTE")))
            isEligiblePlan = true;

        // The customer-care flag takes priority over the plan check, so an entry that passes both
        // still goes to customer care.
        if (connectedSubscriptionData != null && connectedSubscriptionData.getMoveToCustomerCarePage()) {
            Intent freetrialCustomerCareActivity = FreeTrialCustomerCareActivity.newIntent(VmaxBLEBondingActivity.this);
            startActivity(freetrialCustomerCareActivity);
        } else if (isEligiblePlan) {
            Intent tncPageFreetrialActivity = TnCPageFreeTrialActivity.newIntent(VmaxBLEBondingActivity.this);
            startActivity(tncPageFreetrialActivity);
        } else {
            Intent provisioningWizarsActivity = ProvisioningWizardActivity.newIntent(VmaxBLEBondingActivity.this);
            startActivity(provisioningWizarsActivity);
        }
    }

    /**
     * Restart pairing of the BLE
     */
    private void restartPairing() {
        // Shared by the close text and Try Again. The disconnect broadcast goes out before
        // setDefaultBLEData, and the screen always closes afterwards, unlike navigateUp's copy of
        // these steps.
        bleUnregisterRecieverInitialisation();
        final Intent disconnect = new Intent();
        disconnect.setAction("com.ralrivia.BLEDISCONNECT");
        sendBroadcast(disconnect);
        setDefaultBLEData();
        VmaxBLEBondingActivity.this.finish();

    }

    /**
     * Closes this screen on a finish_activity broadcast. onCreate registers it only on API 23 and
     * below, so it receives nothing on newer versions.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("finish_activity")) {
                finish();
            }
        }
    };

    @Override
    public void onDestroy() {
        EventBusHelper.unregisterSubscriber(this);
        super.onDestroy();
    }

    /**
     * Page 0 always goes back through the parent class. On page 1 a press is ignored during the
     * search, but after the error dialog one press returns to page 0 and shows Next again.
     */
    @Override
    public void navigateUp() {

        if (isBackpressEnable) {
            if (mStepCount > 0
                    && mStepCount <= vmaxRemoteEnableSteps().size() - 1) {

                mStepCount--;
                // vmaxRemoteEnableSteps has two entries, so the check above admits only page 1 and
                // the decrement always lands on 0. Dot 2 is therefore emptied, undoing
                // onBLENextClick.
                if (mStepCount == 0) {
                    mProgressDotStep2.setImageResource(R.drawable.progress_bar_empty);
                }
                mBleConnectingDialog.setVisibility(View.GONE);
                mParingWaitingTextView.setVisibility(View.INVISIBLE);
                mNextButton.setVisibility(View.VISIBLE);
                // The search has ended: its timeout must not fire on this page, nor cut the next
                // search short.
                eventHandler.removeCallbacks(runnableTimeout);
                bleUnregisterRecieverInitialisation();
                // Same teardown as restartPairing, except this screen stays open on the first
                // instruction page, which still shows and pairs the selected appliance.
                final Intent disconnect = new Intent();
                disconnect.setAction("com.ralrivia.BLEDISCONNECT");
                sendBroadcast(disconnect);
                // setDataToResource and the next onBLENextClick read mLastSelectedAppliance, so
                // its value from before setDefaultBLEData is put back.
                BLEApplianceDataModel selectedAppliance = mLastSelectedAppliance;
                setDefaultBLEData();
                mLastSelectedAppliance = selectedAppliance;
                setDataToResource();
            } else {
                //Otherwise go back
                super.navigateUp();
            }
            isBackpressEnable = false;

        } else {
            // Without an error dialog, a press on page 1 does nothing, so back cannot leave the
            // search.
            if (mStepCount == 0) {
                super.navigateUp();
            }
        }

    }

    /**
     * Builds a new two-entry list on every call. Index 0 holds the step-four images with step1
     * text, and index 1 holds the step-five images with step2 text.
     */
    private ArrayList<VmaxRemoteEnableFlowStepsDto> vmaxRemoteEnableSteps() {
        final ArrayList<VmaxRemoteEnableFlowStepsDto> vmaxRemoteEnableFlowStepsDto = new ArrayList<>();
        vmaxRemoteEnableFlowStepsDto.add(new VmaxRemoteEnableFlowStepsDto(R.drawable.vmax_dryer_step_four, R.drawable.vmax_washer_step_four,
                R.string.vmax_pairing_step1));
        vmaxRemoteEnableFlowStepsDto.add(new VmaxRemoteEnableFlowStepsDto(R.drawable.vmax_dryer_step_five, R.drawable.vmax_washer_step_five,
                R.string.vmax_pairing_step2));
        return vmaxRemoteEnableFlowStepsDto;
    }

    private void onBLENextClick() {
        // size() - 1 is 1, so only page 0 advances; a tap on page 1 does nothing.
        if (mStepCount < vmaxRemoteEnableSteps().size() - 1) {
            mStepCount++;

            if (mStepCount == 1) {
                AnalyticsHelper.logEvent("Let's Get Connected", BLE_PAIRING_1_NEXT, BLUETOOTH_PAIRING, PAIRING_1_NEXT);
                mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
            }
            mNextButton.setVisibility(View.GONE);
            setDataToResource();
            startTimeoutTracking();
            mBleConnectingDialog.setVisibility(View.VISIBLE);
            mParingWaitingTextView.setVisibility(View.INVISIBLE);
            connectToGattClient(mLastSelectedAppliance.getScanResult());
            AnalyticsHelper.logEvent("Let's Get Connected", BLE_PAIRING_2_SEARCHING, BLUETOOTH_PAIRING, PAIRING_2_SEARCHING);
        }
    }

    /**
     * This method set the values to resource id from the VmaxRemoteEnableFlowStepsDto object
     */

    private void setDataToResource() {
        // Html.fromHtml would collapse raw line breaks, so each newline or CRLF becomes <br>
        // first.
        mBLEEnableInstructionsText.setText(Html.fromHtml(
                getResources().getString(vmaxRemoteEnableSteps().get(mStepCount).getInstructionResId())
                        .replaceAll("(?:\n|\r\n)", "<br>")));
        // Any type other than Dryer, in any case, gets the washer image. For example, page 1 with
        // type "dryer" shows vmax_dryer_step_five.
        if (mLastSelectedAppliance.getBleApplianceType().equalsIgnoreCase(DRYER)) {
            mBLEEnableConnectImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    vmaxRemoteEnableSteps().get(mStepCount).getImageResDryerId(), null));
        } else {
            mBLEEnableConnectImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                    vmaxRemoteEnableSteps().get(mStepCount).getImageResWasherId(), null));
        }
    }

    /**
     * Remove the Progress Steps
     */
    private void showProgressDot() {
        // Only layouts 3 to 7 are hidden. Dot 2 then marks the page: onBLENextClick fills it and
        // navigateUp empties it.
        mProgressLinearLayoutStep7.setVisibility(View.GONE);
        mProgressLinearLayoutStep6.setVisibility(View.GONE);
        mProgressLinearLayoutStep5.setVisibility(View.GONE);
        mProgressLinearLayoutStep4.setVisibility(View.GONE);
        mProgressLinearLayoutStep3.setVisibility(View.GONE);
    }
}
