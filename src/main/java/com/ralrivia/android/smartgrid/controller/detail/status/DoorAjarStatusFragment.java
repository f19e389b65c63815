/*
 * Shows a refrigerator's door-open status. newInstance stores its id, onCreate reads the appliance
 * back from the store as a DoorAjarAppliance, and initView and getStatusButton fill the header,
 * tip and a status button from it.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.os.Bundle;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DoorAjarAppliance;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.DoorAjarStatusButton;
import com.ralrivia.android.smartwp.R;

/**
 * Fragment for simple door ajar status. Shows a status button with the
 * appliance's current door ajar state.
 */
public class DoorAjarStatusFragment extends ApplianceStatusFragment {

    /**
     * Only the id is kept in the arguments; the appliance itself is looked up again in onCreate.
     */
    private static final String ARG_APPLIANCE = "DoorAjarStatusFragment.Appliance";

    private DoorAjarAppliance mDoorAjarAppliance;

    public static DoorAjarStatusFragment newInstance(Refrigerator refrigerator) {
        DoorAjarStatusFragment fragment = new DoorAjarStatusFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, refrigerator.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        int applianceId = getArguments().getInt(ARG_APPLIANCE);
        // The cast assumes that the store's appliance for this id implements DoorAjarAppliance.
        mDoorAjarAppliance = (DoorAjarAppliance) mMercuryStore.getApplianceById(applianceId);
    }

    @Override
    protected void initView() {
        super.initView();
        mHeaderTitle.setText(R.string.door_open_status);
        mTipTextView.setText(R.string.door_open_tip);
        setDetailPagePadding();
    }

    @Override
    protected ApplianceStatusButton getStatusButton() {
        // The Translator is built from the same appliance cast back to Appliance. The door status
        // is read once, when the button is created.
        DoorAjarStatusButton statusButton = new DoorAjarStatusButton(getActivity(), null, new Translator((Appliance) mDoorAjarAppliance));
        statusButton.setDoorAjarStatus(mDoorAjarAppliance.getDoorAjarStatus());
        return statusButton;
    }
}
