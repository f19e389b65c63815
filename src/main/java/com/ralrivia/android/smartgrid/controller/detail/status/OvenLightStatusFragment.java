package com.ralrivia.android.smartgrid.controller.detail.status;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceSuppliesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.OvenLightAppliance;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

/**
 * Fragment to display oven light status.
 */
public class OvenLightStatusFragment extends ApplianceStatusFragment {
    private static final String ARG_APPLIANCE = "OvenLightStatusFragment.Appliance";

    /**
     * Bound by OvenLightStatusFragment$$ViewInjector, which requires this id in the layout.
     */
    @InjectView(R.id.view_border_product)
    protected View view_products;

    private OvenLightAppliance mOvenLightAppliance;
    private SupplyListItemView mSupplyListItemView;

    /**
     * implementation of OvenLightStatusFragment using the factory pattern.
     *
     * @param applianceReq - an instance of {@see Oven}.
     * @return OvenLightStatusFragment
     */
    public static OvenLightStatusFragment newInstance(final Oven applianceReq) {
        final OvenLightStatusFragment fragment = new OvenLightStatusFragment();
        final Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceReq.getId());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final int applianceId = getArguments().getInt(ARG_APPLIANCE);

        // The stored object is later cast to Appliance for getId, so it must be both an Appliance
        // and an OvenLightAppliance.
        mOvenLightAppliance = (OvenLightAppliance) mMercuryStore.getApplianceById(applianceId);

        //Loading Supplies for ovenlight appliance as it has supply list at start up
        mMercuryStore.loadSupplies(((Appliance) mOvenLightAppliance).getId());
    }

    @Override
    protected void initView() {
        super.initView();
        // The products border is always hidden here, whether or not a supply row is added later.
        view_products.setVisibility(View.GONE);
        mHeaderTitle.setText(R.string.oven_light_status);

        mTipTextView.setText(R.string.buy_supplies_oven_light_desc);

        setupSupplyView();
    }

    /**
     * Handler for {@see ApplianceSuppliesUpdatedMessage} Event.  This will fire every time to
     * update the ui so we check the appliance id to make sure it's the one we are showing.
     *
     * @param applianceSuppliesUpdatedMessage - event object containing appliance id and supply list.
     */
    public void onEvent(final ApplianceSuppliesUpdatedMessage applianceSuppliesUpdatedMessage) {
        final int applianceId = applianceSuppliesUpdatedMessage.getApplianceId();
        // Only updates for this fragment's appliance are handled; the cast mirrors the one in
        // onCreate.
        if (applianceId == ((Appliance) mOvenLightAppliance).getId()) {
            //supply list is updated using the appliance index in the loaded appliances so
            //we need to get the updated version
            mOvenLightAppliance = (OvenLightAppliance) mMercuryStore.getApplianceById(applianceId);

            //since we have the updated appliance let's update the supply view
            setupSupplyView();
        }
    }

    /**
     * dynamically creates the supply view with query'd data for it.
     */
    private void setupSupplyView() {
        // Built at most once. A missing container or supply leaves the field null, so a later
        // supply update can retry.
        if (mSupplyContainer != null && mSupplyListItemView == null) {
            final SupplyItemLiteral ovenLightSupply = mOvenLightAppliance.getOvenLightSupply();
            // No oven light supply yet means no row is added.
            if (null == ovenLightSupply) {
                return;
            }

            mSupplyListItemView = new SupplyListItemView(getActivity());
            mSupplyListItemView.setSupply(ovenLightSupply, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //the method for purchase is actually implemented on the super class.
                    onPurchaseButtonClick(ovenLightSupply);
                }
            });

            mSupplyContainer.addView(mSupplyListItemView);
        }
    }

    @Override
    protected ApplianceStatusButton getStatusButton() {
        // No status button is offered for the oven light; null is returned.
        return null;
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
