package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.os.Bundle;

import com.ralrivia.android.smartgrid.controller.detail.options.EditApplianceFragment;

/**
 * Last page of connecting an appliance (and the edit screen of an already provisioned one): the
 * appliance's name, notifications and preferences, as edited by {@link EditApplianceFragment}.
 * It also carries whether the wizard ran as a reconnect of an appliance already on the account.
 */
public class ProvisioningCompleteFragment extends EditApplianceFragment {
    protected static final String ARG_RECONNECT_FLOW = "ProvisioningCompleteFragment.ReconnectFlow";

    private boolean mIsFromReconnectFlow;

    public static ProvisioningCompleteFragment newInstance(int applianceId, boolean addingAppliance, boolean isFromReconnectFlow) {
        ProvisioningCompleteFragment fragment = new ProvisioningCompleteFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putBoolean(ARG_ADDING_APPLIANCE, addingAppliance);
        args.putBoolean(ARG_RECONNECT_FLOW, isFromReconnectFlow);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mIsFromReconnectFlow = getArguments() != null && getArguments().getBoolean(ARG_RECONNECT_FLOW);
        super.onCreate(savedInstanceState);
    }

    public boolean isFromReconnectFlow() {
        return mIsFromReconnectFlow;
    }
}
