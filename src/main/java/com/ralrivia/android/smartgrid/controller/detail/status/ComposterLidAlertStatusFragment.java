/*
 * Shows one composter's lid alert status and lets the user confirm a status reset. newInstance
 * puts the composter id into the arguments, and onCreate then loads the Composter from
 * mMercuryStore by that id, so instances must be built through newInstance. getStatusButton
 * renders that cached Composter. The onEvent handlers replace it with the store's copy whenever a
 * message concerns this appliance. A confirmed reset calls setWaterFilterStatusGood and opens a
 * saving progress dialog, which the ApplianceUpdatedMessage handler dismisses.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.ComposterDetailFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceSuppliesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CommandSequenceAcksReceivedMessage;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Composter;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterLidAlertAppliances;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.ComposterLidAlertButton;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

/**
 * A screen that displays the alert status for the
 * composter's lid.
 */
public class ComposterLidAlertStatusFragment extends ApplianceStatusFragment
{

    /**
     * Cached copy of the composter. It is replaced, not mutated, whenever an event reports a
     * change for its id.
     */
    private Composter mComposterAppliance;

    private static final String ARG_APPLIANCE = "ComposterLidAlertStatusFragment.Appliance";
    /**
     * Built lazily by getStatusButton and then reused, so repeated calls update one view instead
     * of creating new ones.
     */
    private ComposterLidAlertButton mStatusButton = null;

    private SupplyListItemView mSupplyListItemView;

    /**
     * Creates a new instance of this fragment.
     *
     * @param composter The model concerned.
     * @return The created instance
     */
    public static ComposterLidAlertStatusFragment newInstance(Appliance composter) {
        ComposterLidAlertStatusFragment fragment = new ComposterLidAlertStatusFragment();
        Bundle args = new Bundle();
        // Only the id goes into the bundle, and the model is re-read from the store in onCreate.
        // Passing an appliance that is not a Composter throws ClassCastException here.
        args.putInt(ARG_APPLIANCE, ((Composter) composter).getId());
        fragment.setArguments(args);
        // This static flag is set when the instance is created, before the fragment is ever shown.
        ComposterDetailFragment.backFromSubDetailsScreen = true;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment was not created through newInstance, getArguments() returns null and
        // this line throws.
        int applianceId = getArguments().getInt(ARG_APPLIANCE);
        mComposterAppliance = (Composter) mMercuryStore.getApplianceById(applianceId);

    }

    @Override
    protected void initView() {
        super.initView();
        mHeaderTitle.setText(R.string.txt_composter_status_header);
        mTipTextView.setText(R.string.composter_lid_alert_status_tip);
        mHeaderTitle.setVisibility(View.VISIBLE);
        mTipTextView.setVisibility(View.VISIBLE);
        setDetailPagePadding();

    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    protected ApplianceStatusButton getStatusButton() {
        if (mStatusButton == null) {
            mStatusButton = new ComposterLidAlertButton(getActivity());
        }
        // The status is pushed on every call, so the reused button reflects whichever Composter is
        // cached at that moment.
        mStatusButton.setLidAlertStatus(mComposterAppliance.getComposterLidAlertStatus());

        // The title comes from the CMS label for the model key. If there is no key, or the CMS
        // value is empty, data stays "" and the lid_open_alert_status string resource is used
        // instead.
        String data = "";
        if (mComposterAppliance.getDateModelKey() != null) {
            data = WCloudUtils.getCMSValueFromKey(getContext(), mComposterAppliance.getDateModelKey(),
                    "Cavity_AlertStatusDoorOpen.Label", "Cavity_AlertStatusDoorOpen");
        }
        String contentTitle = data.isEmpty() ? getString(R.string.lid_open_alert_status) : data;
        mStatusButton.setTitleText(contentTitle);
        mStatusButton.setWhiteBackground(true);
        return mStatusButton;
    }


    /**
     * Reacts to device supplies being updated
     *
     * @param message The supplies updated message.
     */
    public void onEvent(final ApplianceSuppliesUpdatedMessage message) {
        int applianceId = message.getApplianceId();
        /* Store the updated instance object */
        if (applianceId == mComposterAppliance.getId()) {
            // Messages for other appliances are ignored. Only a matching id causes the model to be
            // re-read from the store.
            mComposterAppliance = (Composter) mMercuryStore.getApplianceById(applianceId);
        }

    }

    /**
     * Reacts to appliance being updated
     */
    public void onEvent(final ApplianceUpdatedMessage message) {
        int applianceId = message.getApplianceId();
        if (applianceId == mComposterAppliance.getId()) {
            mComposterAppliance = (Composter) mMercuryStore.getApplianceById(applianceId);
            // Closes the saving dialog opened by resetWaterFilterStatus once the store reports
            // that this composter changed.
            dismissProgressDialog();
        }
    }

    @Override
    public void onEvent(CommandSequenceAcksReceivedMessage message) {
        /* Store the updated instance object from Mercury store */
        int applianceId = message.getApplianceId();
        // Refreshes only for acks that belong to this appliance and carry the
        // SET_WATER_FILTER_STATUS request tag. Any other ack leaves the cached model as it is.
        if (applianceId == mComposterAppliance.getId()) {
            if (WhirlpoolFragment.hasCommandSequenceAckApplianceRequestTag(message,
                    Appliance.ApplianceRequestTag.SET_WATER_FILTER_STATUS)) {
                mComposterAppliance = (Composter) mMercuryStore.getApplianceById(applianceId);
            }
        }
    }

    /**
     * Reacts to full appliance list sync
     */
    public void onEvent(final AllAppliancesUpdatedMessage message) {
        /* Store the updated instance object */
        mComposterAppliance = (Composter) mMercuryStore.getApplianceById(mComposterAppliance.getId());
    }

    /**
     * Opts in to event registration, which the onEvent handlers rely on to keep the cached
     * composter current.
     */
    @Override
    public boolean registerForEvents() {
        return true;
    }


    /**
     * Adds the supply row at most once. It needs a container, does nothing if a row already
     * exists, and returns early when the composter has no filter supply. The row's click passes
     * that same supply to onPurchaseButtonClick.
     */
    private void setupSupplyView() {
        if (mSupplyContainer != null
                && mSupplyListItemView == null) {
            SupplyItemLiteral supplyInfo = mComposterAppliance.getFilterSupply();
            if (supplyInfo == null) {
                return;
            }

            mSupplyListItemView = new SupplyListItemView(getActivity());
            mSupplyListItemView.setSupply(supplyInfo, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onPurchaseButtonClick(supplyInfo);
                }
            });
            mSupplyContainer.addView(mSupplyListItemView);
        }

    }

    /**
     * Shows the reset button whenever it exists. It is enabled only when the lid status is not
     * CLOSE and the composter is online; for example, an offline unit with an open-lid status gets
     * a visible but disabled button.
     */
    private void setupStatusResetButton() {
        if (mStatusResetButton == null) {
            return;
        }
        mStatusResetButton.setVisibility(View.VISIBLE);

        boolean enabled = mComposterAppliance.getLidOpenAlertStatus() !=
                ComposterLidAlertAppliances.ComposterLidAlertStatus.CLOSE &&
                mComposterAppliance.isOnline();
        mStatusResetButton.setEnabled(enabled);
    }


    /**
     * Saves the water filter status on the Mercury appliance instance and notifies the
     * appliance that its status must be set.
     */
    private void resetWaterFilterStatus() {
        // The store update is issued first, then the saving dialog opens. The dialog stays up
        // until an ApplianceUpdatedMessage for this id arrives.
        mMercuryStore.setWaterFilterStatusGood(mComposterAppliance.getId());
        showProgressDialog(R.string.saving);
    }

    /**
     * Displays a confirmation alert dialog when the reset water filter status button is pressed.
     *
     * @param mrButton The button that was pressed.
     */
    @OnClick(R.id.fragment_appliance_status_reset_button)
    public void onClickStatusReset(Button mrButton) {
        // Confirmation dialog: cancel closes it without any action, and the positive button runs
        // resetWaterFilterStatus. The Button parameter is not read.
        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.filter_confirm_reset)
                .content(R.string.filter_confirm_reset_message)
                .negativeText(R.string.cancel)
                .positiveText(R.string.filter_reset_ok)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        resetWaterFilterStatus();
                    }
                })
                .show();
    }

}
