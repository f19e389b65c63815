/*
 * Handles the click on the Bluetooth-connect dialog. It closes the dialog, then either shows the
 * enable-Bluetooth alert or waits 4000 ms behind a progress dialog and checks Bluetooth again.
 * Once Bluetooth is on, the activity's static isReconnectFlow flag decides between starting the
 * provisioning wizard and, from the dashboard only, searching for appliances.
 */
package com.ralrivia.android.smartgrid.controller;

import android.os.Handler;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardActivity;
import com.ralrivia.android.smartwp.R;

class BleConnectClickListener implements View.OnClickListener {
    final MaterialDialog bleConnectDialog;
    final boolean isFromDashboard;
    final WhirlpoolActivity activity;

    BleConnectClickListener(WhirlpoolActivity activity, MaterialDialog bleConnectDialog, boolean isFromDashboard) {
        this.activity = activity;
        this.bleConnectDialog = bleConnectDialog;
        this.isFromDashboard = isFromDashboard;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed first, so it is gone on every path below.
        bleConnectDialog.dismiss();
        if (this.activity.onBLEEnable()) {
            this.activity.showProgressDialog(R.string.loading, R.string.please_wait);
            // The Handler is bound to the thread running onClick, the UI thread, so run executes
            // there 4000 ms later. Bluetooth is checked again at that point, not now.
            new Handler()
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.dismissProgressDialog();
                            if (activity.isMobileBluetoothEnable()) {
                                if (WhirlpoolActivity.isReconnectFlow) {
                                    activity.startActivity(ProvisioningWizardActivity.newIntent(
                                            activity.getApplicationContext()));
                                } else {
                                    // Outside the reconnect flow, a click not made from the
                                    // dashboard does nothing more after the delay.
                                    if (isFromDashboard) {
                                        activity.searchForBLEAppliances();

                                    }
                                }
                            } else {
                                activity.enableBluetoothAlert(isFromDashboard);
                            }
                        }
                    }, 4000);
        } else {
            this.activity.enableBluetoothAlert(isFromDashboard);
        }
    }
}
