/*
 * Shows one composter's water reservoir level status and lets the user confirm a status reset.
 * newInstance stores the composter id, and onCreate reads the Composter back from mMercuryStore,
 * sets ComposterDetailFragment.backFromSubDetailsScreen and asks the store to load its supplies.
 * getStatusButton renders the cached model, which the onEvent handlers replace with the store's
 * copy when a message concerns this appliance. A confirmed reset calls setWaterFilterStatusGood
 * and opens a saving progress dialog.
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
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Composter;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterAlertStatusWaterReservoirLevelHigh;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.WaterFilterLevelHighButton;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

/**
 * A screen that displays the water reservoir level status for the composter.
 */
public class ComposterWaterFilterStatusFragment extends ApplianceStatusFragment {

    private static final String ARG_APPLIANCE = "ComposterWaterFilterStatusFragment.Appliance";

    /**
     * Cached composter, replaced by the event handlers whenever the store reports a change for its
     * id.
     */
    private Composter mWaterFilterAppliance;
    /**
     * Kept across getStatusButton calls and never cleared. Once a CMS label is stored, it remains
     * the title even if a later call finds no model key.
     */
    String waterfilterTitle = "";

    /**
     * Created lazily and reused, so later calls only refresh its status and title.
     */
    private WaterFilterLevelHighButton mStatusButton = null;

    private SupplyListItemView mSupplyListItemView;

    /**
     * Creates a new instance of this fragment.
     *
     * @param composterAppliance The model concerned.
     * @return The created instance
     */
    public static ComposterWaterFilterStatusFragment newInstance(Composter composterAppliance) {
        ComposterWaterFilterStatusFragment fragment = new ComposterWaterFilterStatusFragment();
        Bundle args = new Bundle();
        // Only the id travels in the bundle; the model itself is reloaded from the store in
        // onCreate.
        args.putInt(ARG_APPLIANCE, composterAppliance.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was created through newInstance, in which
        // case this line throws.
        int applianceId = getArguments().getInt(ARG_APPLIANCE);
        mWaterFilterAppliance = (Composter) mMercuryStore.getApplianceById(applianceId);
        ComposterDetailFragment.backFromSubDetailsScreen = true;
        mMercuryStore.loadSupplies(mWaterFilterAppliance.getId());
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        mHeaderTitle.setVisibility(View.VISIBLE);
        mTipTextView.setVisibility(View.VISIBLE);
        mHeaderTitle.setText(R.string.txt_composter_water_level_status_header);
        mTipTextView.setText(R.string.composter_water_level_status_tip);
        setDetailPagePadding();
    }

    @Override
    protected ApplianceStatusButton getStatusButton() {
        if (mStatusButton == null) {
            // The Translator is built once, from the model that is cached at first creation. Later
            // calls do not rebuild it.
            mStatusButton = new WaterFilterLevelHighButton(getActivity(), null,
                    new Translator(mWaterFilterAppliance));
        }
        mStatusButton.setWaterAlertStatus(mWaterFilterAppliance.getAlertStatusWaterReservoirLevelHigh());
        // If the first call has a null model key, or the CMS returns an empty label, the title
        // falls back to the water_level_status string resource.
        if (mWaterFilterAppliance.getDateModelKey() != null) {
            waterfilterTitle = WCloudUtils.getCMSValueFromKey(getContext(), mWaterFilterAppliance.getDateModelKey(),
                    "Cavity_AlertStatusWaterReservoirLevelHigh.Label", "Cavity_AlertStatusWaterReservoirLevelHigh");
        }

        if (waterfilterTitle.isEmpty()) {
            waterfilterTitle = getString(R.string.water_level_status);
        }

        mStatusButton.setWhiteBackground(true);
        mStatusButton.setTitleText(waterfilterTitle);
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
        if (applianceId == mWaterFilterAppliance.getId()) {
            mWaterFilterAppliance = (Composter) mMercuryStore.getApplianceById(applianceId);
        }
    }

    /**
     * Reacts to appliance being updated
     */
    public void onEvent(final ApplianceUpdatedMessage message) {
        int applianceId = message.getApplianceId();
        // Only a message with a matching id re-reads the model; messages for other appliances are
        // ignored.
        if (applianceId == mWaterFilterAppliance.getId()) {
            mWaterFilterAppliance = (Composter) mMercuryStore.getApplianceById(applianceId);
        }
    }

    @Override
    public void onEvent(CommandSequenceAcksReceivedMessage message) {
        /* Store the updated instance object from Mercury store */
        int applianceId = message.getApplianceId();
        // Refreshes only for acks of this appliance that carry the SET_WATER_FILTER_STATUS tag.
        if (applianceId == mWaterFilterAppliance.getId()) {
            if (WhirlpoolFragment.hasCommandSequenceAckApplianceRequestTag(message,
                    Appliance.ApplianceRequestTag.SET_WATER_FILTER_STATUS)) {
                mWaterFilterAppliance = (Composter) mMercuryStore.getApplianceById(applianceId);
            }
        }
    }

    /**
     * Reacts to full appliance list sync
     */
    public void onEvent(final AllAppliancesUpdatedMessage message) {
        /* Store the updated instance object */
        mWaterFilterAppliance = (Composter) mMercuryStore.getApplianceById(mWaterFilterAppliance.getId());
    }

    /**
     * Opts in to event registration, which the onEvent handlers need in order to receive messages.
     */
    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * The button is always shown once it exists. It is enabled only when the reservoir status is
     * not GOOD and the composter is online; a GOOD status, or an offline unit, disables it.
     */
    private void setupStatusResetButton() {
        if (mStatusResetButton == null) {
            return;
        }
        mStatusResetButton.setVisibility(View.VISIBLE);
        mStatusResetButton.setEnabled(mWaterFilterAppliance.getAlertStatusWaterReservoirLevelHigh() !=
                ComposterAlertStatusWaterReservoirLevelHigh.AlertStatusWaterReservoirLevelHigh.GOOD &&
                mWaterFilterAppliance.isOnline());
    }

    /**
     * Saves the water filter status on the Mercury appliance instance and notifies the
     * appliance that its status must be set.
     */
    private void resetWaterFilterStatus() {
        // The store call runs first, then the saving progress dialog opens.
        mMercuryStore.setWaterFilterStatusGood(mWaterFilterAppliance.getId());
        showProgressDialog(R.string.saving);
    }

    /**
     * Displays a confirmation alert dialog when the reset water filter status button is pressed.
     *
     * @param mrButton The button that was pressed.
     */
    @OnClick(R.id.fragment_appliance_status_reset_button)
    public void onClickStatusReset(Button mrButton) {
        // Cancel just closes the dialog, and the positive button triggers resetWaterFilterStatus.
        // The pressed Button is not used.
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
