/*
 * Shows the water filter status screen for one appliance, read by id from the shared store. That
 * appliance must be both a WaterFilterAppliance and a Refrigerator. onCreate loads it and requests
 * supplies, and initView sets the header, tip, supply row and reset controls. Event handlers for
 * updates, supply loads, command replies and command-sequence acks re-read the appliance and
 * refresh the lazily built status button. The reset action depends on the refrigerator model and
 * status. A reset sends a model-specific command tagged SET_WATER_FILTER_STATUS and shows a
 * progress dialog that the reply handlers dismiss.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceSuppliesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CommandSequenceAcksReceivedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.WaterFilterAppliance;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.WaterFilterStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

public class WaterFilterStatusFragment extends ApplianceStatusFragment {
    /**
     * Key shared by newInstance and onCreate for the appliance id in the arguments bundle.
     */
    private static final String ARG_APPLIANCE = "WaterFilterStatusFragment.Appliance";

    /**
     * Looked up by the same id as mWaterFilterAppliance and used for model checks, supplies and
     * sending commands.
     */
    protected Refrigerator mRefrigerator;
    private SupplyListItemView mSupplyListItemView;
    private WaterFilterAppliance mWaterFilterAppliance;
    /**
     * Built once by getStatusButton; setupStatusResetView dereferences it on its hide paths.
     */
    private WaterFilterStatusButton mStatusButton = null;
    private int applianceId = 0;

    /**
     * Only the appliance id travels in the arguments; the cast throws if the object is not an
     * Appliance.
     */
    public static WaterFilterStatusFragment newInstance(WaterFilterAppliance appliance) {
        WaterFilterStatusFragment fragment = new WaterFilterStatusFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, ((Appliance)appliance).getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are assumed present, so creation must go through newInstance.
        applianceId = getArguments().getInt(ARG_APPLIANCE);
        mWaterFilterAppliance = (WaterFilterAppliance) mMercuryStore.getApplianceById(applianceId);
        // When the supplies arrive, the ApplianceSuppliesUpdatedMessage handler builds the row.
        mMercuryStore.loadSupplies(((Appliance) mWaterFilterAppliance).getId());
        mRefrigerator = (Refrigerator) mMercuryStore.getApplianceById(applianceId);
    }

    @Override
    protected void initView() {
        super.initView();
        // Re-read so the view uses the store's current Refrigerator for this id.
        mRefrigerator = (Refrigerator) mMercuryStore.getApplianceById(applianceId);
        mHeaderTitle.setText(R.string.water_filter);
        if(mRefrigerator.is3XRefrigerator())
            mTipTextView.setText(R.string.water_filter_tip_144);
        else
            mTipTextView.setText(R.string.water_filter_tip);
        // Also called from the supplies handler; if the filter supply is not loaded yet nothing is
        // added, and the later event builds the row.
        setupSupplyView();
        setupStatusResetView();
        setDetailPagePadding();

    }

    protected ApplianceStatusButton getStatusButton() {
        // Created once with the Refrigerator; every call sets the current filter status, which is
        // why the handlers call it only for that effect.
        if(mStatusButton==null)
            mStatusButton = new WaterFilterStatusButton(getActivity(),null,mRefrigerator);
        mStatusButton.setWaterFilterStatus(mWaterFilterAppliance.getWaterFilterStatus());
       return mStatusButton;
    }

    public void onEvent(final ApplianceSuppliesUpdatedMessage message) {
        int id = message.getApplianceId();
        // Updates for other appliances are ignored.
        if (id == ((Appliance) mWaterFilterAppliance).getId()) {
            mWaterFilterAppliance = (WaterFilterAppliance) mMercuryStore.getApplianceById(id);
            setupSupplyView();
        }
    }

    public void onEvent(final ApplianceUpdatedMessage message) {
        int id = message.getApplianceId();
        if (id == ((Appliance) mWaterFilterAppliance).getId()) {
            mWaterFilterAppliance = (WaterFilterAppliance) mMercuryStore.getApplianceById(id);
            getStatusButton();
            setupStatusResetView();
            // Ends the progress dialog from resetWaterFilterStatus once this appliance's data
            // changes in the store.
            dismissProgressDialog();
        }
    }



    public void onEvent(final SendCommandSuccessMessage message) {

        // Every success message dismisses the dialog and refreshes the status, with no SAID or tag
        // check.
        dismissProgressDialog();
         mWaterFilterAppliance = (WaterFilterAppliance) mMercuryStore.getApplianceById(applianceId);
            getStatusButton();
            setupStatusResetView();


    }

    public void onEvent(final SendCommandFailureMessage message) {
        dismissProgressDialog();

        // Failures also re-read the appliance, so the button falls back to the store's state.
        mWaterFilterAppliance = (WaterFilterAppliance) mMercuryStore.getApplianceById(applianceId);
        getStatusButton();
        setupStatusResetView();

    }

    private void setupStatusResetView(){
        String resetText=getActivity().getResources().getString(R.string.filter_reset_text_title);
        String trackerText=getActivity().getResources().getString(R.string.reset_tracker_text);
        // 3X is tested first, so a model that is both 3X and Bella follows the 3X rules; a
        // Bella-only model always hides the reset, and any other model leaves the button as it
        // was.
        if(mRefrigerator.is3XRefrigerator()) {
            // For example, a 3X fridge reporting WATER_FILTER_GOOD_BELLA_144, or one that is not
            // enabled, hides the reset; an enabled 3X fridge with any other status shows it.
            if (mWaterFilterAppliance.getWaterFilterStatus() == WaterFilterAppliance.WaterFilterStatus.WATER_FILTER_GOOD_BELLA_144 || !((Refrigerator) mWaterFilterAppliance).isEnabled())
                mStatusButton.setResetButton(false,resetText,trackerText);
            else {
                if (mStatusButton != null) {
                    mStatusButton.setResetButton(true,resetText,trackerText);
                    // Tapping here sends the reset at once, skipping the confirmation that
                    // onClickStatusReset shows.
                    mStatusButton.resetOnclickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resetWaterFilterStatus();
                        }
                    });
                }
            }
        }
        else if(mRefrigerator.isBellaRefrigerator())
            mStatusButton.setResetButton(false,resetText,trackerText);
    }

    private void reset() {
        ApplianceDataObject ado=new ApplianceDataObject();
        ado.setAttribute("Cavity", "OpSetWaterFilter", Boolean.TRUE);
        showProgressDialog(R.string.resetting);
    }

    /**
     * Refreshes only for acks for this appliance that carry SET_WATER_FILTER_STATUS, and unlike
     * the update handler it leaves the progress dialog alone.
     */
    @Override
    public void onEvent(final CommandSequenceAcksReceivedMessage message) {
        int id = message.getApplianceId();
        if (id == ((Appliance) mWaterFilterAppliance).getId()) {
        if (WhirlpoolFragment.hasCommandSequenceAckApplianceRequestTag(message, Appliance.ApplianceRequestTag.SET_WATER_FILTER_STATUS)) {
            mWaterFilterAppliance = (WaterFilterAppliance) mMercuryStore.getApplianceById(id);
            getStatusButton();
            setupStatusResetView();
        }
    }
    }

    /**
     * Runs on every all-appliances update and re-reads this appliance by its current id.
     */
    public void onEvent(final AllAppliancesUpdatedMessage message) {
            mWaterFilterAppliance = (WaterFilterAppliance) mMercuryStore.getApplianceById(((Appliance) mWaterFilterAppliance).getId());
            getStatusButton();
            setupStatusResetView();
    }

    private void setupSupplyView() {
        // The related-product section is shown and supplies are set on each call, even when the
        // row already exists.
        mRelated_Product.setVisibility(View.VISIBLE);
        mRefrigerator.setSuppliesNew(getActivity());
        // Adds the row at most once; a null supply returns early and leaves mSupplyListItemView
        // null so a later call can retry.
        if (mSupplyContainer != null && mSupplyListItemView == null) {
            final SupplyItemLiteral waterFilterSupply = mWaterFilterAppliance.getWaterFilterSupply();
            if (waterFilterSupply == null) {
                return;
            }
            mSupplyListItemView = new SupplyListItemView(getActivity());
            mSupplyListItemView.setArrowVisiblity(View.INVISIBLE);
            mSupplyListItemView.setPurchaseBottonVisible();
            mSupplyListItemView.setSupply(waterFilterSupply, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The purchase click passes the supply captured when the row was built.
                    onPurchaseButtonClick(waterFilterSupply);
                }
            });
            mSupplyContainer.addView(mSupplyListItemView);
        }
    }
    private void resetWaterFilterStatus() {
        // Bella and 3X models use the Sys_ attribute, older models the plain status attribute
        ApplianceCommandRequest applianceCommandRequest = null;
        // getEnumKeyFromDDM turns the readable enum name into the key the attribute expects, so
        // the value sent comes from the model's own mapping.
        if (mRefrigerator.isBellaRefrigerator() || mRefrigerator.is3XRefrigerator()) {
            applianceCommandRequest = mRefrigerator.setCommandRequest(
                    "Sys_OpSetWaterFilter", mRefrigerator.getEnumKeyFromDDM("Sys_OpSetWaterFilter", "WaterFilterGood"));
        } else {
            applianceCommandRequest = mRefrigerator.setCommandRequest(
                    "WaterFilterStatus", mRefrigerator.getEnumKeyFromDDM("WaterFilterStatus", "Good"));
        }

        // The request tag marks the reply for the ack handler; the saving dialog stays until a
        // reply or update handler dismisses it.
        mMercuryStore.sendCommand(mRefrigerator.getSaid(), applianceCommandRequest,
                Appliance.ApplianceRequestTag.SET_WATER_FILTER_STATUS);
        showProgressDialog(R.string.saving);
    }

    @OnClick(R.id.fragment_appliance_status_reset_button)
    public void onClickStatusReset(Button button) {
        // Asks for confirmation first; only the positive button calls resetWaterFilterStatus.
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

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }
}
