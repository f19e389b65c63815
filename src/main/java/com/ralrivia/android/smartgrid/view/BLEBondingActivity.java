/*
 * Screen shown during Bluetooth LE bonding that waits for the outcome and then routes the user
 * onward. Results arrive as event-bus messages. A bond failure or the two-minute timeout shows a
 * retry dialog. A free-trial status response or an error record updates the shared per-account
 * subscription model, and onBLEParingFinished picks the next screen from that model. Retrying
 * broadcasts a disconnect request, resets BLE data and closes the activity. The subscription
 * starts in onCreate and ends in onDestroy.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.BLEBondStateFailureMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.CSUserDetail;
import com.ralrivia.android.smartgrid.data.webservice.response.TnCFreeTrialStatusResponse;
import com.ralrivia.android.smartgrid.scanToConnect.controller.FreeTrialCustomerCareActivity;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardActivity;
import com.ralrivia.android.smartgrid.scanToConnect.controller.TnCPageFreeTrialActivity;
import com.ralrivia.android.smartgrid.scanToConnect.model.ConnectedSubscriptionModel;
import com.ralrivia.android.smartgrid.scanToConnect.utils.ConnectedSubscriptionData;
import com.ralrivia.android.smartwp.R;

public class BLEBondingActivity extends WhirlpoolActivity {

    /**
     * This handler uses the looper of the thread that constructs the activity, so the timeout runs
     * on that thread.
     */
    private Handler eventHandler = new Handler();
    private Runnable runnableTimeout = () -> showBLEError();
    private MaterialDialog.Builder mBuilder;
    private MaterialDialog mConnectionDialog;
    /**
     * Closes this screen when the finish_activity broadcast arrives. It is registered only on
     * older platform levels.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("finish_activity")) {
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_bonding);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        EventBusHelper.registerSubscriber(this);
        // The close control restarts pairing rather than just finishing, so the device is first
        // asked to disconnect.
        InstrumentationCallbacks.setOnClickListenerCalled((TextView) findViewById(R.id.textClose), new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                restartPairing();
            }
        });
        // Applies up to and including API level 23 only. On newer releases, the finish broadcast
        // is not listened for.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            registerReceiver(broadcastReceiver, new IntentFilter("finish_activity"));
        }
        startTimeoutTracking();
    }

    public void onEvent(BLEBondStateFailureMessage failureMessage) {
        // A failure that arrives while another window, such as a dialog, holds focus shows
        // nothing.
        if (hasWindowFocus()) {
            showBLEError();
        }
    }

    private void startTimeoutTracking() {
        // 120000 ms is two minutes, started once per onCreate.
        eventHandler.postDelayed(runnableTimeout, 120000);
    }


    private void showBLEError() {
        // Follows the same focus rule, so a timeout that fires while the screen is unfocused is
        // dropped without a dialog.
        if (hasWindowFocus()) {
            new WHPMaterialDialogBuilder(BLEBondingActivity.this)
                    .title(getString(R.string.ble_bonding_error_title))
                    .content(getString(R.string.ble_bonding_error)).positiveText(getText(R.string.try_again))
                    .onPositive((MaterialDialog.SingleButtonCallback) (dialog, which) -> restartPairing())
                    .show();
        }
    }

    /**
     * Copies the account's status flags into its subscription model, derives whether customer care
     * comes next, then routes on.
     */
    public void onEvent(final TnCFreeTrialStatusResponse response) {
        if (response != null) {
            String saId = response.getData().getCSUserDetail().getSaid();
            ConnectedSubscriptionModel data = ConnectedSubscriptionData.Companion.getInstance().getConnectedSubscriptionData(saId);
            CSUserDetail csUserDetail = response.getData().getCSUserDetail();
            data.setSaidEligible(true);
            data.setTnc(csUserDetail.getTnc());
            data.setCsEnable(csUserDetail.getCsEnable());
            data.setCxcReset(csUserDetail.getCxcReset());
            data.setCsCode(csUserDetail.getCsCode());
            // True only when terms are accepted, the service is not enabled, the reset flag is set
            // and the code is one of four, compared ignoring case. For example, tnc true, csEnable
            // false, cxcReset true and code "cspe" gives true.
            final boolean todoscreen = csUserDetail.getTnc() &&
                    !csUserDetail.getCsEnable() &&
                    csUserDetail.getCxcReset() &&
                    (csUserDetail.getCsCode().equalsIgnoreCase("CSTE") ||
                            csUserDetail.getCsCode().equalsIgnoreCase("CSPE") ||
                            csUserDetail.getCsCode().equalsIgnoreCase("CSCE") ||
                            csUserDetail.getCsCode().equalsIgnoreCase("CSCT")
                    );
            data.setMoveToCustomerCarePage(todoscreen);

            // Only the first terms record and the first payment record are read. Each date string
            // must parse as a long, or NumberFormatException leaves this handler.
            if (csUserDetail.getCSTermsConditions() != null && !csUserDetail.getCSTermsConditions().isEmpty()) {
                data.setTncAcceptanceDate(Long.parseLong(csUserDetail.getCSTermsConditions().get(0).getTncAcceptDate()));
            }
            if (csUserDetail.getCSPaymentDetails() != null && !csUserDetail.getCSPaymentDetails().isEmpty()) {
                data.setPaymentDate(Long.parseLong(csUserDetail.getCSPaymentDetails().get(0).getPaymentDate()));
                data.setStartDate(Long.parseLong(csUserDetail.getCSPaymentDetails().get(0).getStartDate()));
                data.setEndDate(Long.parseLong(csUserDetail.getCSPaymentDetails().get(0).getEndDate()));
                data.setPlanCode(csUserDetail.getCSPaymentDetails().get(0).getPlanCode());
            }
            // Routing reads the model of the current BLE account id, which need not be the id in
            // this response.
            onBLEParingFinished();

        } else {
            // A null response is treated as a failure and shows the call-or-retry dialog.
            showSomethingWentWrongPopUp();
        }
    }


    public void onEvent(final com.ralrivia.android.smartgrid.data.webservice.response.Error error) {
        // The account id is taken from the first entry of the error's field list, cast to String.
        String saId = (String) error.getData().getFields().get(0);
        ConnectedSubscriptionModel data = ConnectedSubscriptionData.Companion.getInstance().getConnectedSubscriptionData(saId);
        // Three message ids get their own branch. Any other id discards the stored model for that
        // account and shows the failure dialog.
        switch (error.getMessageId()) {
            case 60001: {
                data.setSaidEligible(false);
                data.setMoveToCustomerCarePage(false);
                onBLEParingFinished();
            }
            break;
            // Eligible with terms not accepted and code CSNS. If this is the current account and
            // its appliance is eligible, the user is sent to the free-trial terms page.
            case 60003: {

                data.setSaidEligible(true);
                data.setTnc(false);
                data.setCsCode("CSNS");
                data.setMoveToCustomerCarePage(false);
                onBLEParingFinished();
            }
            break;
            case 60011: {

                startActivity(FreeTrialCustomerCareActivity.newIntent(BLEBondingActivity.this));
                finish();
            }
            break;
            default: {
                ConnectedSubscriptionData.Companion.getInstance().removeConnectedSubscriptionData(saId);
                showSomethingWentWrongPopUp();
            }
            break;
        }


    }

    /**
     * Chooses the next screen in priority order: customer care when the model's flag is set, else
     * the free-trial terms page, else the provisioning wizard. The wizard is also the fallback
     * when there is no current account id or model.
     */
    private void onBLEParingFinished() {
        // finish only schedules the close, so the startActivity calls below still run.
        finish();
        ConnectedSubscriptionData data = ConnectedSubscriptionData.Companion.getInstance();
        ConnectedSubscriptionModel saData = data.getMCurrentBLESaid() != null ? data.getConnectedSubscriptionData(data.getMCurrentBLESaid()) : null;
        // Requires an eligible appliance and account, terms not yet accepted, and code CSNS or
        // CSTE ignoring case. For example, both eligible, tnc false and code "CSTE" gives true.
        final boolean showFreeTrialPage = saData != null &&
                saData.isApplianceEligible() &&
                saData.isSaidEligible() &&
                !saData.getTnc() &&
                (saData.getCsCode().equalsIgnoreCase("CSNS") ||
                        saData.getCsCode().equalsIgnoreCase("CSTE")
                );
        if (saData != null && saData.getMoveToCustomerCarePage()) {
            startActivity(FreeTrialCustomerCareActivity.newIntent(BLEBondingActivity.this));
        } else if (showFreeTrialPage) {
            startActivity(TnCPageFreeTrialActivity.newIntent(BLEBondingActivity.this));
        } else {
            startActivity(ProvisioningWizardActivity.newIntent(BLEBondingActivity.this));
        }
    }


    /**
     * Before closing, asks the BLE side to disconnect via the com.ralrivia.BLEDISCONNECT
     * broadcast and resets BLE data.
     */
    private void restartPairing() {
        bleUnregisterRecieverInitialisation();
        Intent intent = new Intent();
        intent.setAction("com.ralrivia.BLEDISCONNECT");
        sendBroadcast(intent);
        setDefaultBLEData();
        finish();
    }

    @Override
    public void onDestroy() {
        // Ends the event-bus subscription so no onEvent handler runs on a destroyed activity.
        EventBusHelper.unregisterSubscriber(this);
        super.onDestroy();
    }

    private void showSomethingWentWrongPopUp() {
        try {
            dismissCustomDialog();

            bleUnregisterRecieverInitialisation();
            // Dialog work is posted to the UI thread, so it works whichever thread the event
            // handler runs on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The builder and dialog are created once and reused, so later failures show
                    // the same instance and the message is set only on the first build.
                    if (mBuilder == null) {

                        mBuilder = new WHPMaterialDialogBuilder(BLEBondingActivity.this)
                                .title(R.string.error_title)
                                .customView(R.layout.dialog_layout_error_message, false)
                                .positiveText(R.string.call)
                                .negativeText(R.string.try_again)
                                .cancelable(false)
                                .callback(new MaterialDialog.ButtonCallback() {
                                    // Try again only closes this screen. Pairing is not restarted
                                    // here.
                                    @Override
                                    public void onNegative(final MaterialDialog dialog) {
                                        super.onNegative(dialog);
                                        dialog.dismiss();
                                        finish();
                                    }

                                    @Override
                                    public void onPositive(final MaterialDialog dialog) {
                                        super.onPositive(dialog);
                                        dialog.dismiss();


                                        // Opens the dialer prefilled with the support number from
                                        // resources, rather than placing the call, then closes.
                                        final Intent i = new Intent(Intent.ACTION_DIAL);
                                        final String contact = "tel:" + getString(R.string.contact_no_usa);
                                        i.setData(Uri.parse(contact));
                                        startActivity(i);
                                        finish();


                                    }
                                });
                    }


                    if (mConnectionDialog == null) {
                        mConnectionDialog = mBuilder.build();
                        TextView contenttext = (TextView) mConnectionDialog.findViewById(R.id.dialog_message);
                        contenttext.setText(getString(R.string.discontinue_nationalgrid_failure));
                    }

                    // Skipped while finishing or while the dialog is already up, so repeated
                    // failures do not stack dialogs.
                    if (mConnectionDialog != null && !isFinishing() && !mConnectionDialog.isShowing()) {
                        mConnectionDialog.show();
                    }
                }
            });

            return;
        } catch (Exception e) {
            e.getMessage();
            return;
        }
    }
}
