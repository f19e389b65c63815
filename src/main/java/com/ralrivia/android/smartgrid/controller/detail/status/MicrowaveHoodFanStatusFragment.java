package com.ralrivia.android.smartgrid.controller.detail.status;

import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceSuppliesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.Microwave;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.MicrowaveHoodFanStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

/**
 * Fragment to display microwave Hood Fan status.
 */
public class MicrowaveHoodFanStatusFragment extends ApplianceStatusFragment {
    private static final String ARG_APPLIANCE = "MicrowaveHoodFanStatusFragment.Appliance";

    private Microwave mOvenLightAppliance;
    private SupplyListItemView mSupplyListItemView;
    /**
     * The picker lists these in this order, and the tapped index maps back into this array. The
     * string itself is what gets sent, so index 1 sends "MediumHigh". Reordering changes both the
     * display and the command.
     */
    private String[] statusHoodFanList = {"High","MediumHigh","Medium","Low","Off"};

    /**
     * implementation of MicrowaveHoodFanStatusFragment using the factory pattern.
     *
     * @param appliance - an instance of {@see Microwave}.
     * @return MicrowaveHoodFanStatusFragment
     */
    public static MicrowaveHoodFanStatusFragment newInstance(final Microwave appliance) {
        final MicrowaveHoodFanStatusFragment fragment = new MicrowaveHoodFanStatusFragment();
        final Bundle args = new Bundle();
        // Only the id goes into the arguments. The Microwave passed here is not kept; onCreate
        // looks the appliance up again from the store.
        args.putInt(ARG_APPLIANCE, appliance.getId());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getInt returns 0 when the key is missing, so a fragment created without newInstance
        // looks up appliance id 0.
        final int applianceId = getArguments().getInt(ARG_APPLIANCE);

        // The cast assumes the id belongs to a Microwave. A null lookup result throws at getId on
        // the next line.
        mOvenLightAppliance = (Microwave)mMercuryStore.getApplianceById(applianceId);

        //Loading Supplies for ovenlight appliance as it has supply list at start up
        mMercuryStore.loadSupplies(mOvenLightAppliance.getId());
    }

    @Override
    protected void initView() {
        super.initView();

        mTipTextView.setText(R.string.dummy_description);

        setupSupplyView();
    }

    @Override
    protected ApplianceStatusButton getStatusButton() {
        final MicrowaveHoodFanStatusButton statusButton = new MicrowaveHoodFanStatusButton(getActivity());
        statusButton.setHoodFanStatus(mOvenLightAppliance.getHoodFanStatus());

        InstrumentationCallbacks.setOnClickListenerCalled(statusButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHoodFanStatusPicker();
            }
        });

        return statusButton;
    }

    /**
     * Handler for {@see ApplianceSuppliesUpdatedMessage} Event.  This will fire every time to
     * update the ui so we check the appliance id to make sure it's the one we are showing.
     *
     * @param applianceSuppliesUpdatedMessage - event object containing appliance id and supply list.
     */
    public void onEvent(final ApplianceSuppliesUpdatedMessage applianceSuppliesUpdatedMessage) {
        final int applianceId = applianceSuppliesUpdatedMessage.getApplianceId();
        // Supply updates for every appliance arrive here; only the one matching this fragment's id
        // is handled.
        if(applianceId == mOvenLightAppliance.getId()) {
            //supply list is updated using the appliance index in the loaded appliances so
            //we need to get the updated version
            mOvenLightAppliance = (Microwave)mMercuryStore.getApplianceById(applianceId);

            //since we have the updated appliance let's update the supply view
            setupSupplyView();
        }
    }

    /**
     * dynamically creates the supply view with query'd data for it.
     */
    private void setupSupplyView() {
        // The supply row is built at most once. After mSupplyListItemView is set, later updates
        // never rebuild it. If the container is absent or the supply is null, nothing is added and
        // a later call can try again.
        if(mSupplyContainer != null && mSupplyListItemView == null) {
            final SupplyItemLiteral microwaveHoodFanSupply = mOvenLightAppliance.getMicrowaveHoodFanSupply();
            // With no hood fan supply, the row stays unbuilt so the next
            // ApplianceSuppliesUpdatedMessage can retry.
            if(null == microwaveHoodFanSupply) {
                return;
            }

            mSupplyListItemView = new SupplyListItemView(getActivity());
            mSupplyListItemView.setArrowVisiblity(View.VISIBLE);
            mSupplyListItemView.setSupply(microwaveHoodFanSupply, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //the method for purchase is actually implemented on the super class.
                    onPurchaseButtonClick(microwaveHoodFanSupply);
                }
            });

            mSupplyContainer.addView(mSupplyListItemView);
        }
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    /**
     * Shows a single-choice list of fan speeds and sends the chosen one to the appliance. Uses
     * getActivity, so it needs an attached fragment.
     */
    public void showHoodFanStatusPicker() {
        new WHPMaterialDialogBuilder(getActivity())
                .title(getString(R.string.hood_fan))
                .items(statusHoodFanList)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence cs) {
                        updateHoodFanStatus(statusHoodFanList[i]);
                        // Returning true accepts the selection.
                        return true;
                    }
                })
                .show();
    }

    private void updateHoodFanStatus(String status) {
        ApplianceDataObject dataObject = new ApplianceDataObject();
        // With no appliance loaded, nothing is sent.
        if (mOvenLightAppliance != null) {
            // The raw array entry, e.g. "Low", is written as Hood_OperationSetExhaustFanSpeed in
            // the "Hood" group.
            dataObject.setAttribute("Hood", "Hood_OperationSetExhaustFanSpeed", status);
            mMercuryStore.setApplianceDataObject(mOvenLightAppliance.getId(), dataObject, Appliance.ApplianceRequestTag.SET_AFFRESH_STATUS);
        }
    }
}
