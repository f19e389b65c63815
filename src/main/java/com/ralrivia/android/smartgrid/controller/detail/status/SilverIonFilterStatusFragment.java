/*
 * Shows the silver-ion filter status of one appliance and lets the user reset its filter timer.
 * onCreate reads the appliance id from the arguments, looks the appliance up in mMercuryStore as
 * both SilverIconFilterAppliance and AirConditioner, and asks the store to load supplies; initView
 * fills the header, the tip, the status button and the reset row. The onEvent handlers for
 * appliance, supply and command messages re-fetch the appliance from the store and redraw the
 * button and the reset row. A reset goes from the confirmation dialog or the status button's reset
 * listener to resetAirFilterStatus, which sends a command and opens a progress dialog that the
 * command and update handlers close.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceSuppliesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.AirConditioner;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.SilverIconFilterAppliance;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.SilverIonFilterStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

public class SilverIonFilterStatusFragment extends ApplianceStatusFragment {

    private static final String ARG_APPLIANCE = "AirFilterStatusFragment.Appliance";
    protected AirConditioner mAirConditioner;


    int applianceId = 0;
    /**
     * Created lazily by getStatusButton and reused after that; while it is still null,
     * setupStatusResetView leaves it alone.
     */
    private SilverIonFilterStatusButton mStatusButton = null;
    private SilverIconFilterAppliance mSilverFilterAppliance;
    private SupplyListItemView mSupplyListItemView;


    public static SilverIonFilterStatusFragment newInstance(SilverIconFilterAppliance silverIconFilterAppliance) {

        final SilverIonFilterStatusFragment fragment = new SilverIonFilterStatusFragment();

        final Bundle arguments = new Bundle();
        // Only the id goes into the arguments, so a recreated fragment can fetch the appliance
        // from the store again; the cast throws if the argument is not an Appliance.
        arguments.putInt(ARG_APPLIANCE, ((Appliance) silverIconFilterAppliance).getId());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applianceId = getArguments().getInt(ARG_APPLIANCE);
        // Both casts assume the appliance stored under this id implements
        // SilverIconFilterAppliance and is an AirConditioner, and the next line calls getId on the
        // result, so the lookup must find an appliance.
        mSilverFilterAppliance = (SilverIconFilterAppliance) mMercuryStore.getApplianceById(applianceId);
        // The supply row is built only when an ApplianceSuppliesUpdatedMessage for this id
        // arrives, not here.
        mMercuryStore.loadSupplies(((Appliance) mSilverFilterAppliance).getId());
        mAirConditioner = (AirConditioner) mMercuryStore.getApplianceById(applianceId);
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        mHeaderTitle.setText(R.string.filter_status);
        // The tip text depends on the appliance: 3X refrigerators get the air_filter_tip_144
        // string, all others get the general one.
        if (mAirConditioner.is3XRefrigerator()) {
            mTipTextView.setText(R.string.air_filter_tip_144);
        } else {
            mTipTextView.setText(R.string.air_filter_tip);
        }

        setAirConditioner(true);
        setupStatusResetView();
        setDetailPagePadding();
        setUpAirConditiner();
        setTitle();
    }

    private void setTitle() {
    }

    @Override
    public void setDetailPagePadding() {
        mMainLayout.setPadding((int) getResources().getDimension(R.dimen.layout_padding), (int) getResources().getDimension(R.dimen.layout_padding), (int) getResources().getDimension(R.dimen.layout_padding), 0);
    }

    @Override
    protected ApplianceStatusButton getStatusButton() {
        // Lazy creation keeps one button for the fragment's life, but every call still refreshes
        // its indicator and status from mSilverFilterAppliance, so the event handlers call this
        // only for that refresh and ignore the return value.
        if (mStatusButton == null) {
            mStatusButton = new SilverIonFilterStatusButton(getActivity(), null, mAirConditioner);
        }

        mStatusButton.setIndicatorVisibility(true);
        mStatusButton.setSilverFilterStatus(mSilverFilterAppliance.getSilverFilterStatus());
        return mStatusButton;
    }

    public void onEvent(ApplianceSuppliesUpdatedMessage applianceSuppliesUpdatedMessage) {
        int applianceIdx = applianceSuppliesUpdatedMessage.getApplianceId();
        // Supply messages for other appliances are ignored; a matching one re-fetches the
        // appliance so that getSilverFilterSupply sees the loaded supplies.
        if (applianceIdx == ((Appliance) mSilverFilterAppliance).getId()) {
            mSilverFilterAppliance = (SilverIconFilterAppliance) mMercuryStore.getApplianceById(applianceIdx);
            setupSupplyView();
        }
    }

    /*
      The appliance has been updated. Refresh the view.
     */
    public void onEvent(ApplianceUpdatedMessage applianceUpdatedMessage) {
        int message = applianceUpdatedMessage.getApplianceId();
        // Only updates for this appliance redraw the view and close the progress dialog; for any
        // other appliance the dialog stays open.
        if (message == ((Appliance) mSilverFilterAppliance).getId()) {
            mSilverFilterAppliance = (SilverIconFilterAppliance) mMercuryStore.getApplianceById(message);
            getStatusButton();
            setupStatusResetView();
            dismissProgressDialog();
        }
    }


    /*
       Send Command Failure
    */
    public void onEvent(SendCommandFailureMessage sendCommandFailure) {
        // A failure message carries no appliance id here, so every failure closes the dialog and
        // redraws from the stored appliance under applianceId.
        dismissProgressDialog();
        mSilverFilterAppliance = (SilverIconFilterAppliance) mMercuryStore.getApplianceById(applianceId);
        getStatusButton();
        setupStatusResetView();
    }

    /*
     Send Command Success
    */
    public void onEvent(SendCommandSuccessMessage sendCommandSuccess) {
        dismissProgressDialog();
        // The dialog closes on every success, but the view is redrawn only when the message's said
        // contains this appliance's said and its tag is SET_AIR_FILTER_STATUS, the tag
        // resetAirFilterStatus sends; the null check keeps untagged messages from throwing.
        if (sendCommandSuccess.getSaid().contains(mMercuryStore.getApplianceById(applianceId).getSaid())) {
            if (sendCommandSuccess.getTag() != null && sendCommandSuccess.getTag().equals(Appliance.ApplianceRequestTag.SET_AIR_FILTER_STATUS)) {
                mSilverFilterAppliance = (SilverIconFilterAppliance) mMercuryStore.getApplianceById(applianceId);
                getStatusButton();
                setupStatusResetView();
            }
        }
    }

    public void onEvent(AllAppliancesUpdatedMessage allAppliancesUpdatedMessage) {
        // Redraws on every such message, looking the appliance up by the current object's id
        // rather than by applianceId.
        mSilverFilterAppliance = (SilverIconFilterAppliance) mMercuryStore.getApplianceById(((Appliance) mSilverFilterAppliance).getId());
        getStatusButton();
        setupStatusResetView();
    }

    private void setupSupplyView() {
        mRelated_Product.setVisibility(View.VISIBLE);
        mAirConditioner.setSuppliesNew(getActivity());
        // The related-products row is shown and supplies are set on every call, but the item view
        // is added at most once: a non-null mSupplyListItemView blocks repeats, and a null supply
        // returns early with the field still null, so a later message can try again.
        if (mSupplyContainer != null && mSupplyListItemView == null) {
            final SupplyItemLiteral airFilterSupply = mSilverFilterAppliance.getSilverFilterSupply();

            if (airFilterSupply == null) {
                return;
            }

            mSupplyListItemView = new SupplyListItemView(getActivity());
            mSupplyListItemView.setArrowVisiblity(View.INVISIBLE);
            mSupplyListItemView.setPurchaseBottonVisible();
            mSupplyListItemView.setSupply(airFilterSupply, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPurchaseButtonClick(airFilterSupply);
                }
            });
            mSupplyContainer.addView(mSupplyListItemView);
        }
    }

    private void resetAirFilterStatus() {
        // Sends the value 1 under this command name to the appliance's said, tagged so the success
        // handler recognises the reply; the progress dialog stays open until an event handler
        // dismisses it.
        ApplianceCommandRequest command = mAirConditioner.setCommandRequest("Cavity_OpSetResetAirFilterTime", "1");
        mMercuryStore.sendCommand(mAirConditioner.getSaid(), command, Appliance.ApplianceRequestTag.SET_AIR_FILTER_STATUS);
        showProgressDialog(R.string.saving);
    }

    @OnClick(R.id.fragment_appliance_status_reset_button)
    public void onClickStatusReset(Button button) {

        MaterialDialog.Builder builder = new WHPMaterialDialogBuilder(getActivity());
        // Only the positive button starts the reset; cancel just closes the dialog.
        builder.title(R.string.filter_confirm_reset).content(R.string.filter_confirm_reset_message).
                negativeText(R.string.cancel).positiveText(R.string.filter_reset_ok).
                callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        resetAirFilterStatus();
                    }
                }).show();
    }

    private void setupStatusResetView() {
        String titl = getActivity().getResources().getString(R.string.filter_reset_text_title);
        String desc = getActivity().getResources().getString(R.string.reset_tracker_text);
        // When the status is anything but GOOD, the reset row is shown with a listener that resets
        // without asking for confirmation; when it is GOOD, the row is hidden.
        if (mAirConditioner.getSilverFilterStatus() != SilverIconFilterAppliance.SilverFilterStatus.GOOD) {
            if (mStatusButton != null) {
                mStatusButton.setResetButton(true, titl, desc);
                mStatusButton.resetOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetAirFilterStatus();
                    }
                });
            }
        } else if (mStatusButton != null) {
            mStatusButton.setResetButton(false, titl, desc);
        }
    }
}
