/*
 * Shows the washable filter status screen for one appliance, looked up by id in the shared store.
 * That appliance must be both a WashableFilterAppliance and an AirConditioner. onCreate loads the
 * appliance and requests its supplies, and initView fills the header, tip and reset controls. The
 * event handlers re-read the appliance from the store on updates, supply loads and command
 * replies, then push the status into the lazily built status button and show or hide its reset
 * action. A reset sends a command tagged SET_WATER_FILTER_STATUS and shows a progress dialog that
 * the reply handlers dismiss.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceSuppliesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.AirConditioner;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.WashableFilterAppliance;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.WashableFilterStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

public class WashableFilterStatusFragment extends ApplianceStatusFragment {
    /**
     * Bundle key for the appliance id, written by newInstance and read in onCreate, so both must
     * use this constant.
     */
    private static final String ARG_APPLIANCE = "WaterFilterStatusFragment.Appliance";

    /**
     * Fetched by the same id as mWashableFilterAppliance and used as an AirConditioner for model
     * checks, supplies and sending commands.
     */
    protected AirConditioner mAirConditioner;
    /**
     * Stays null until the supply row is built, which keeps setupSupplyView from adding a second
     * row.
     */
    private SupplyListItemView mSupplyListItemView;
    private WashableFilterAppliance mWashableFilterAppliance;
    /**
     * Created on the first getStatusButton call and reused after that; setupStatusResetView reads
     * it.
     */
    private WashableFilterStatusButton mStatusButton = null;
    /**
     * Holds 0 until onCreate reads the argument; most store lookups after that use it.
     */
    private int applianceId = 0;

    /**
     * Only the id goes into the arguments, and the appliance is re-read from the store later; the
     * cast to Appliance throws if the object is not one.
     */
    public static WashableFilterStatusFragment newInstance(WashableFilterAppliance appliance) {
        WashableFilterStatusFragment fragment = new WashableFilterStatusFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, ((Appliance)appliance).getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is not null-checked, so the fragment has to be created through newInstance.
        applianceId = getArguments().getInt(ARG_APPLIANCE);
        mWashableFilterAppliance = (WashableFilterAppliance) mMercuryStore.getApplianceById(applianceId);
        // The supply row is built later, when an ApplianceSuppliesUpdatedMessage for this id
        // reaches onEvent.
        mMercuryStore.loadSupplies(((Appliance) mWashableFilterAppliance).getId());
        mAirConditioner = (AirConditioner) mMercuryStore.getApplianceById(applianceId);
    }

    @Override
    protected void initView() {
        super.initView();
        // Fetched again so the view works with the store's current object for this id.
        mAirConditioner = (AirConditioner) mMercuryStore.getApplianceById(applianceId);
        mHeaderTitle.setText(R.string.water_filter);
        if(mAirConditioner.is3XRefrigerator())
            mTipTextView.setText(R.string.water_filter_tip_144);
        else
        mTipTextView.setText(R.string.water_filter_tip);
        setAirConditioner(true);
        setupStatusResetView();
        setUpAirConditiner();
    }

    protected ApplianceStatusButton getStatusButton() {
            // Built once with the AirConditioner; each later call only pushes the current status,
            // so the event handlers call it for that side effect and ignore the return value.
            if(mStatusButton==null)
                mStatusButton = new WashableFilterStatusButton(getActivity(),null,mAirConditioner);
        mStatusButton.setWaterFilterStatus(mWashableFilterAppliance.getWashableFilterStatus());
        mStatusButton.setIndicatorVisibility(true);
        return mStatusButton;
    }

    public void onEvent(final ApplianceSuppliesUpdatedMessage message) {
        int id = message.getApplianceId();
            // Supply updates for other appliances are ignored.
            if (id == ((Appliance) mWashableFilterAppliance).getId()) {
                mWashableFilterAppliance = (WashableFilterAppliance) mMercuryStore.getApplianceById(id);
                setupSupplyView();
            }
    }

    public void onEvent(final ApplianceUpdatedMessage message) {
        int id = message.getApplianceId();
        if (id == ((Appliance) mWashableFilterAppliance).getId()) {
            mWashableFilterAppliance = (WashableFilterAppliance) mMercuryStore.getApplianceById(id);
            getStatusButton();
            setupStatusResetView();
           // Closes the progress dialog opened by resetWaterFilterStatus once the store reports
           // this appliance changed.
           dismissProgressDialog();
        }
    }

    private void setupStatusResetView(){
        String resetText=getActivity().getResources().getString(R.string.filter_reset_text_titl_ac);
        String trackerText=getActivity().getResources().getString(R.string.reset_tracker_text);
        // Any status other than GOOD shows the reset action with the title and tracker texts; GOOD
        // hides it, and that branch needs mStatusButton to exist already.
        if(mWashableFilterAppliance.getWashableFilterStatus()!= WashableFilterAppliance.WashableFilterStatus.GOOD) {
                if (mStatusButton != null) {
                    mStatusButton.setResetButton(true,resetText,trackerText);
                    // This inline listener sends the reset straight away, without the confirmation
                    // dialog used by onClickStatusReset.
                    mStatusButton.resetOnclickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resetWaterFilterStatus();
                        }
                    });
                }
        }
        else
            mStatusButton.setResetButton(false,resetText,trackerText);
    }


    public void onEvent(final SendCommandSuccessMessage message) {

        // The dialog is dismissed for every success message, including those for other appliances
        // or commands.
        dismissProgressDialog();
        final String said = message.getSaid();
        // contains matches when the message SAID includes this appliance's SAID, and the tag check
        // limits the refresh to replies to resetWaterFilterStatus; the null check comes first so
        // equals is never called on null.
        if (said.contains(mMercuryStore.getApplianceById(applianceId).getSaid())
                && message.getTag() != null
                && message.getTag().equals(Appliance.ApplianceRequestTag.SET_WATER_FILTER_STATUS)) {
                mWashableFilterAppliance = (WashableFilterAppliance) mMercuryStore.getApplianceById(applianceId);
                getStatusButton();
            setupStatusResetView();
        }
    }

    public void onEvent(final SendCommandFailureMessage message) {
        dismissProgressDialog();
        // Runs on any failure without checking the appliance or tag, and re-reads by the current
        // appliance's id so the button shows the store's state again.
        mWashableFilterAppliance = (WashableFilterAppliance) mMercuryStore.getApplianceById(((Appliance) mWashableFilterAppliance).getId());
        getStatusButton();
        setupStatusResetView();
    }

    private void setupSupplyView() {
        mRelated_Product.setVisibility(View.VISIBLE);
        // Runs on every call, even when the row below already exists.
        mAirConditioner.setSuppliesNew(getActivity());
        // If the appliance has no filter supply yet, the method returns with mSupplyListItemView
        // still null, so a later supply update tries again.
        if (mSupplyContainer != null && mSupplyListItemView == null) {
            final SupplyItemLiteral waterFilterSupply = mWashableFilterAppliance.getWaterFilterSupply();
            if (waterFilterSupply == null) {
                return;
            }
            mSupplyListItemView = new SupplyListItemView(getActivity());
            mSupplyListItemView.setArrowVisiblity(View.INVISIBLE);
            mSupplyListItemView.setPurchaseBottonVisible();
            mSupplyListItemView.setSupply(waterFilterSupply, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final supply captured above is handed to the purchase flow.
                    onPurchaseButtonClick(waterFilterSupply);
                }
            });
            mSupplyContainer.addView(mSupplyListItemView);
        }
    }
    private void resetWaterFilterStatus() {
        // The attribute name is sent with the value "1".
        ApplianceCommandRequest applianceCommandRequest = mAirConditioner.setCommandRequest(
                "Cavity_OpSetResetAirFilterTime", "1");
        // The SET_WATER_FILTER_STATUS tag lets the success handler recognise the reply; the saving
        // dialog stays up until a success, failure or update handler dismisses it.
        mMercuryStore.sendCommand(mAirConditioner.getSaid(), applianceCommandRequest,
                Appliance.ApplianceRequestTag.SET_WATER_FILTER_STATUS);
        showProgressDialog(R.string.saving);
    }

    @OnClick(R.id.fragment_appliance_status_reset_button)
    public void onClickStatusReset(Button button) {
        // Only the positive button sends the reset; cancel just closes the dialog.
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
