/*
 * Shows the appliances found by a BLE scan as swipeable tabs inside a non-cancelable dialog, and
 * sends the user either to manual setup or into BLE bonding. onCreateView builds one page per
 * entry of WhirlpoolActivity's static scan list and wires the Cancel and Connect buttons. Pressing
 * Connect on a page that has a scan result stores that entry in mApplianceDataModel and asks the
 * store for its claim status. The answer comes back as an event-bus message to one of the onEvent
 * handlers. Each handler reads mApplianceDataModel, so a claim request must come before the
 * answer.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.settings.SettingsActivity;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.BLELinkStateStatusMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ClaimStatusFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ClaimStatusSuccessMessage;
import com.ralrivia.android.smartgrid.scanToConnect.adapters.BLEApplianceDataModel;
import com.ralrivia.android.smartgrid.scanToConnect.adapters.BLEPagerCustomAdapter;
import com.ralrivia.android.smartgrid.view.BLEBondingActivity;
import com.ralrivia.android.smartgrid.view.VmaxBLEBondingActivity;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

public class TabbedBLEDialog extends DialogFragment {
    /**
     * Public so other code can reuse it; here it is passed as both the first and third argument of
     * every analytics event.
     */
    public static final String LET_S_GET_CONNECTED = "Let's Get Connected";
    private static final String TAG = "TabbedBLEDialog";
    private static final String BLE_CARD_HELP = "BleCard_Help";
    private static final String BLE_CARD_CONNECT = "BleCard_Connect";
    private static final String BLE_CARD_CANCEL = "BleCard_Cancel";
    private static final String HELP_CLICK = "Help_click";
    private static final String CANCEL_CLICK = "Cancel_click";
    private static final String CONNECT_CLICK = "Connect_click";
    private static final String UNUSED_METHOD = "unused method";
    private ViewPager mViewPager;
    private Button mBtnConnect;
    /**
     * Replaced in onCreateView by the list from WhirlpoolActivity.getmBleScanAppliances(), and
     * Cancel clears that list in place.
     */
    private List<BLEApplianceDataModel> mBleAppliances = new ArrayList<>();
    /**
     * Set only by the Connect click and read by the claim handlers and connectBLEAppliance, which
     * calls getBleName on it without a null check.
     */
    private BLEApplianceDataModel mApplianceDataModel;
    /**
     * Claim status "3" leads to claimByOtherUser unless isCSLiteApplicable is true; status "2" is
     * compared as a literal in the success handler.
     */
    private static final String CLAIM_BY_OTHER_USER_ERROR_CODE = "3";
    private TextView mHeaderText;

    /**
     * Created on first use by showProgressDialog and reused after that; hideProgressDialog only
     * dismisses it.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from onCreate to onDestroy, not tied to the view, so claim
        // answers are still handled after onPause has dismissed the dialog.
        EventBusHelper.registerSubscriber(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregisterSubscriber(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.fragment_ble_tab_dialog, container, false);
        final TabLayout tabLayout = (TabLayout) dialogView.findViewById(R.id.tabLayout);
        mViewPager = (ViewPager) dialogView.findViewById(R.id.masterViewPager);
        Button cancelBtn = (Button) dialogView.findViewById(R.id.button_cancel);
        mBtnConnect = (Button) dialogView.findViewById(R.id.button_connect);
        mHeaderText = (TextView) dialogView.findViewById(R.id.headerText);
        // Pages are added in list order, so a page position is also the list index that the
        // Connect click and onPageSelected rely on.
        mBleAppliances = WhirlpoolActivity.getmBleScanAppliances();

        BLEPagerCustomAdapter bleAdapter = new BLEPagerCustomAdapter(getChildFragmentManager());
        for (BLEApplianceDataModel bleAppliance : mBleAppliances) {
            try {
                bleAdapter.addFragment("", BLEPagerCustomFragment.createInstance(bleAppliance));
            } catch (IllegalStateException e) {
                e.getMessage();
            }

        }

        mViewPager.setAdapter(bleAdapter);
        // Posted so that it runs after the current UI work, once the adapter has been set.
        mViewPager.post(() -> {
            mViewPager.setCurrentItem(0);
        });
        // Back presses and taps outside do nothing; only the buttons, onPause and the claim
        // handlers dismiss the dialog.
        this.setCancelable(false);
        tabLayout.setupWithViewPager(mViewPager, true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // The last page is treated as the help card, for example position 2 of 3 entries:
                // the header is hidden and the button reads help instead of connect.
                if (mBleAppliances.size() - 1 == position) {
                    mHeaderText.setVisibility(View.INVISIBLE);
                    mBtnConnect.setText(getString(R.string.ble_help));
                } else {
                    mHeaderText.setVisibility(View.VISIBLE);
                    mBtnConnect.setText(getString(R.string.ble_connect));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        cancelBtn.setOnClickListener((View view) -> {
            // Clears the scan list, turns off the activity's BLE receiver setup and resets the BLE
            // data before dismissing.
            mBleAppliances.clear();
            AnalyticsHelper.logEvent(LET_S_GET_CONNECTED, BLE_CARD_CANCEL, LET_S_GET_CONNECTED, CANCEL_CLICK);
            WhirlpoolActivity.sIsQrCodeScanned = true;
            ((WhirlpoolActivity) getActivity()).bleUnregisterRecieverInitialisation();
            WhirlpoolActivity.setDefaultBLEData();
            // When opened from settings, cancelling goes on to the dashboard and closes the
            // settings screen.
            if (getActivity() instanceof SettingsActivity) {
                startActivity(new Intent(getActivity(), DashboardActivity.class));
                getActivity().finish();
            }
            this.dismiss();
        });

        mBtnConnect.setOnClickListener((View view) -> {
            int currentTabPosition = mViewPager.getCurrentItem();
            mApplianceDataModel = mBleAppliances.get(currentTabPosition);

            // An entry without a scan result is handled as the help card: it opens appliance
            // selection and the provisioning wizard instead of making a claim request.
            if (mApplianceDataModel.getScanResult() == null) {
                this.dismiss();
                AnalyticsHelper.logEvent(LET_S_GET_CONNECTED, BLE_CARD_HELP, LET_S_GET_CONNECTED, HELP_CLICK);
                ((WhirlpoolActivity) getActivity()).showApplianceSelection();
                startActivity(ProvisioningWizardActivity.newIntent(getActivity()));
            } else {
                AnalyticsHelper.logEvent(LET_S_GET_CONNECTED, BLE_CARD_CONNECT, LET_S_GET_CONNECTED, CONNECT_CLICK);
                // No navigation happens here; it waits for the ClaimStatusSuccessMessage or
                // ClaimStatusFailureMessage handled below.
                SmartApplication.get().getMercuryStore().claimStatus(mApplianceDataModel.getBleName());
            }
        });
        return dialogView;
    }

    private boolean isCSLiteApplicable() {
        // Needs the feature flag, which defaults to false, and also the appliance byte test.
        return ConfigurationHelper.getFeature("connected_subscription.enabled", false) && isVmaxAppliance();
    }

    /**
     * The byte test behind isCSLiteApplicable, without the feature flag.
     */
    private boolean isVmaxAppliance() {
        // Returns false when nothing has been selected yet or the scan has no record.
        if (mApplianceDataModel != null && mApplianceDataModel.getScanResult() != null &&
                mApplianceDataModel.getScanResult().getScanRecord() != null) {
            byte[] data = mApplianceDataModel.getScanResult().getScanRecord().getManufacturerSpecificData(0xFFFF);
            // Only byte index 1 is tested: a record of {x, 2} gives true, while a one-byte record
            // or a value of 0 gives false.
            return data != null && data.length > 1 && (((data[1]) == 1) || ((data[1]) == 2) || ((data[1]) == 3));
        }
        return false;
    }

    /**
     * Posts link state 0 on the event bus, then broadcasts the connect action with the scan result
     * as EXTRA_PERIPHERAL for whatever receiver handles it.
     */
    private void connectToGattClient(ScanResult scanResult) {
        // Send Message to listed receiver
        EventBusHelper.postMessage(new BLELinkStateStatusMessage(0));
        // Start to connect Gatt client
        Intent connectIntent = new Intent();
        connectIntent.setAction("com.ralrivia.CONNECT");
        connectIntent.putExtra("EXTRA_PERIPHERAL", scanResult);
        getActivity().sendBroadcast(connectIntent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, including the one caused by starting a bonding or wizard activity, closes the
        // dialog.
        this.dismiss();
    }

    /*Handle ClaimStatusFailureMessage event from eventBus*/
    public void onEvent(ClaimStatusFailureMessage claimStatusFailureMessage) {
        // A failed claim lookup does not stop the flow; it goes to bonding just like an unclaimed
        // appliance.
        hideProgressDialog();
        this.dismiss();
        connectBLEAppliance();
    }

    /*Handle ClaimStatusSuccessMessage event from eventBus*/
    public void onEvent(ClaimStatusSuccessMessage claimStatusFailureMessage) {
        this.dismiss();
        hideProgressDialog();
        // Nothing happens if the fragment is detached or its host is not a WhirlpoolActivity.
        if (getActivity() != null && getActivity() instanceof WhirlpoolActivity) {
            // Status "3" without CS Lite opens the wizard flagged as claimed by another user;
            // status "3" with CS Lite falls through to bonding; "2" shows an error; anything else,
            // or a null message, goes to bonding.
            if (claimStatusFailureMessage != null && TextUtils.equals(claimStatusFailureMessage.
                    getmClaimStatus(), CLAIM_BY_OTHER_USER_ERROR_CODE) && !isCSLiteApplicable()) {
                claimByOtherUser();
            } else if (claimStatusFailureMessage != null && TextUtils.equals(claimStatusFailureMessage.
                    getmClaimStatus(), "2")) {
                displayFailureDialog(getString(R.string.already_claimed_same_account));
            } else {
                connectBLEAppliance();
            }
        }
    }

    /**
     * Pressing OK on the error also finishes the host activity, unless it is already finishing.
     */
    private void displayFailureDialog(String alertBody) {
        if (getActivity() != null) {
            WHPMaterialDialogBuilder wdb = new WHPMaterialDialogBuilder(getActivity());
            MaterialDialog dialog = wdb.title(R.string.error_title)
                    .content(alertBody)
                    .positiveText(R.string.ok)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            dialog.dismiss();
                            final Activity activity = getActivity();
                            if (activity != null && !activity.isFinishing()) {
                                activity.finish();
                            }
                        }
                    })
                    .build();
            dialog.show();
        }
    }

    /**
     * Keeps a single instance and shows it only when it is not already visible, so repeated calls
     * are harmless.
     */
    private void showProgressDialog(Context context) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage(context.getString(R.string.loading));
            mProgressDialog.setCancelable(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void connectBLEAppliance() {
        // The selection is copied into WhirlpoolActivity's static fields so the bonding screens
        // can read it.
        WhirlpoolActivity.sbleSaid = mApplianceDataModel.getBleName();
        /*Store the selected ble appliance detail*/
        WhirlpoolActivity.mLastSelectedAppliance = mApplianceDataModel;
        // Appliances that pass the byte test open the Vmax bonding screen without a GATT
        // broadcast; all others open the standard bonding screen and then start the GATT
        // connection.
        if (isVmaxAppliance()) {
            Intent intent = new Intent(getContext(), VmaxBLEBondingActivity.class);
            // NO_HISTORY is added only above API level M, which keeps the bonding screen out of
            // the back stack.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), BLEBondingActivity.class);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            startActivity(intent);
            connectToGattClient(mApplianceDataModel.getScanResult());
        }
    }

    private void claimByOtherUser() {
        // Copies the wizard intent and adds the isClaimByOtherUser extra.
        Intent claimByOtherUserIntent = new Intent(ProvisioningWizardActivity.newIntent(getActivity()));
        claimByOtherUserIntent.putExtra("isClaimByOtherUser", true);
        startActivity(claimByOtherUserIntent);
    }
}
