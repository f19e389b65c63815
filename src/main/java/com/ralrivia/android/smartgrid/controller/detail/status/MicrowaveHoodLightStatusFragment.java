package com.ralrivia.android.smartgrid.controller.detail.status;

import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceSuppliesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.Microwave;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.MicrowaveHoodLightStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

/**
 * Fragment to display microwave Hood Light status.
 */
public class MicrowaveHoodLightStatusFragment extends ApplianceStatusFragment {
    private static final String ARG_APPLIANCE = "MicrowaveHoodLightStatusFragment.Appliance";

    private Microwave mOvenLightAppliance;
    /**
     * Same index-to-value mapping as the picker below, e.g. index 2 sends "Off".
     */
    private String[] statusHoodLightList = {"High","Low","Off"};
    private SupplyListItemView mSupplyListItemView;

    /**
     * implementation of MicrowaveHoodLightStatusFragment using the factory pattern.
     *
     * @param applianceReq - an instance of {@see Microwave}.
     * @return MicrowaveHoodLightStatusFragment
     */
    public static MicrowaveHoodLightStatusFragment newInstance(final Microwave applianceReq) {
        final MicrowaveHoodLightStatusFragment fragment = new MicrowaveHoodLightStatusFragment();
        final Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE,applianceReq.getId());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing arguments give id 0, since getInt defaults to 0.
        final int applianceId = getArguments().getInt(ARG_APPLIANCE);

        // The id must resolve to a Microwave. A null result throws at getId on the next line.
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
        final MicrowaveHoodLightStatusButton statusButton = new MicrowaveHoodLightStatusButton(getActivity());
        statusButton.setHoodLightStatus(mOvenLightAppliance.getHoodLightStatus());

        InstrumentationCallbacks.setOnClickListenerCalled(statusButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHoodLightStatusPicker();
            }
        });

        return statusButton;
    }

    /**
     * Shows a single-choice list of light levels and sends the chosen one to the appliance.
     */
    public void showHoodLightStatusPicker() {
        new WHPMaterialDialogBuilder(getActivity())
                .title(getString(R.string.hood_light))
                .items(statusHoodLightList)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        updateHoodLightStatus(statusHoodLightList[i]);
                        return true;
                    }
                })
                .show();
    }

    private void updateHoodLightStatus(String status) {
        ApplianceDataObject dataObject = new ApplianceDataObject();
        if (mOvenLightAppliance != null) {
            // The chosen string is written as Hood_OperationSetSurfaceLight in the "Hood" group.
            dataObject.setAttribute("Hood", "Hood_OperationSetSurfaceLight", status);
            mMercuryStore.setApplianceDataObject(mOvenLightAppliance.getId(), dataObject, Appliance.ApplianceRequestTag.SET_AFFRESH_STATUS);
        }
    }

    /**
     * Handler for {@see ApplianceSuppliesUpdatedMessage} Event.  This will fire every time to
     * update the ui so we check the appliance id to make sure it's the one we are showing.
     *
     * @param applianceSuppliesUpdatedMessage - event object containing appliance id and supply list.
     */
    public void onEvent(final ApplianceSuppliesUpdatedMessage applianceSuppliesUpdatedMessage) {
        final int applianceId = applianceSuppliesUpdatedMessage.getApplianceId();
        // Events for other appliances are ignored. The refresh below keeps updateHoodLightStatus
        // using the store's current object.
        if(applianceId == mOvenLightAppliance.getId()) {
            //supply list is updated using the appliance index in the loaded appliances so
            //we need to get the updated version
            mOvenLightAppliance = (Microwave)mMercuryStore.getApplianceById(applianceId);

            //since we have the updated appliance let's update the supply view
            setupSupplyView();
        }
    }

    /**
     * Hood light has no supply view, so nothing is added here.
     */
    private void setupSupplyView() {
        // Both paths end the method without adding a view, so this fragment never shows a supply
        // row, even after updates.
        if(mSupplyContainer != null && mSupplyListItemView == null) {
                return;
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
}
