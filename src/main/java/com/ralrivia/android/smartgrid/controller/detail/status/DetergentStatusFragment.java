/*
 * Shows a washer's detergent status. newInstance stores the washer id, onCreate reads the
 * appliance back from mMercuryStore as a DetergentAppliance, and getStatusButton renders its
 * detergent status. No event handler refreshes the model, so every button shows the status read in
 * onCreate.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.os.Bundle;
import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DetergentAppliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.DetergentStatusButton;

/**
 * A screen that displays the detergent status for a washer.
 */
public class DetergentStatusFragment extends ApplianceStatusFragment {

    private static final String ARG_APPLIANCE = "DetergentStatusFragment.Appliance";
    private DetergentAppliance mDetergentAppliance;

    /**
     * Creates a new instance of this fragment.
     *
     * @param washerAppliance The model concerned.
     * @return The created instance
     */
    public static DetergentStatusFragment newInstance(Washer washerAppliance) {
        DetergentStatusFragment fragment = new DetergentStatusFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, washerAppliance.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int applianceId = getArguments().getInt(ARG_APPLIANCE);
        // The store result is cast to DetergentAppliance, so an appliance that doesn't implement
        // it throws ClassCastException.
        mDetergentAppliance = (DetergentAppliance) mMercuryStore.getApplianceById(applianceId);
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        // The tip text is looked up for mApplianceManager's current appliance id, not for the id
        // held in this fragment's arguments.
        mTipTextView.setText(WCloudUtils.getCMSFeature(getActivity(), mApplianceManager.getCurrentApplianceId(),
                "DetergentStatus.Description"));
        mTipTextView.setVisibility(View.VISIBLE);
    }

    @Override
    protected ApplianceStatusButton getStatusButton() {
        // A new button is built on every call instead of being cached.
        DetergentStatusButton button = new DetergentStatusButton(getContext());
        button.setDetergentStatus(mDetergentAppliance.getDetergentStatus());
        return button;
    }

}
