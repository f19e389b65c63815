/*
 * Shows the Affresh cleaner status of one appliance, looked up by id in the store, and for
 * dishwashers shows one supply item with a purchase button. newInstance stores only the id,
 * onCreate resolves the appliance, and initView and getStatusButton then set the header, tip and
 * status button from its type and status. A reset click sends a command for dishwasher models, or
 * otherwise asks the store to reset by id. Event-bus handlers close the progress dialog, show
 * toasts, mark the status GOOD, or rebuild the supply data when supplies change.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceSuppliesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetApplianceDataObjectFailureMessage;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DishwasherAffreshAppliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.AffreshStatusResetView;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.DishwasherAffreshButton;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 *
 * Fragment for handling the majority of the logic for the Affresh status page.
 * This fragment shows the related supply item with a purchase button
 * and handles Affresh reset events.
 */
public class DishWasherAffreshStatusFragment extends ApplianceStatusFragment{
	/**
	 * Only the appliance id goes into the arguments, so after re-creation the fragment reads the
	 * appliance back from the store.
	 */
	private static final String EXTRA_APPLIANCE = "AffreshStatusFragment.Appliance";
	private int mApplianceId;
	private DishwasherAffreshAppliance mAffreshAppliance;

	private SupplyListItemView mSupplyListItemView;
	private AffreshStatusResetView mAffreshStatusResetView;

	@InjectView(R.id.text_Related_products) protected TextView text_Related_products;
	@InjectView(R.id.view_border_product) protected View view_products;

	/**
	 * The argument is cast to Appliance to read its id, so it must also be an Appliance.
	 */
	public static DishWasherAffreshStatusFragment newInstance(DishwasherAffreshAppliance appliance) {
		Bundle args = new Bundle();
		args.putInt(EXTRA_APPLIANCE, ((Appliance)appliance).getId());
		DishWasherAffreshStatusFragment astatusFragment = new DishWasherAffreshStatusFragment();
		astatusFragment.setArguments(args);
		return astatusFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mApplianceId = getArguments().getInt(EXTRA_APPLIANCE);
		// mAffreshAppliance stays null when the store has no appliance for this id, and later
		// methods check for that.
		if(mMercuryStore.getApplianceById(mApplianceId) != null)
			mAffreshAppliance = (DishwasherAffreshAppliance) mMercuryStore.getApplianceById(mApplianceId);
	}

	@Override
	protected void initView() {
		super.initView();
		// Only dishwashers get the bold header, the italic note and the supply item. Washers get
		// the washer tip with the note hidden, and any other or missing appliance hides the tip.
		if (mAffreshAppliance != null && mAffreshAppliance instanceof Dishwasher) {
			mHeaderTitle.setText(R.string.affresh_dishwasher_cleaner);
			mHeaderTitle.setTypeface(Typeface.DEFAULT_BOLD);
			mTipTextView.setText(getString(R.string.affresh_dishwasher_cleaner_desc));
			mTipTextView.setVisibility(View.VISIBLE);
			mNoteTextView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
			mNoteTextView.setVisibility(View.VISIBLE);
			setupAdapter();

		} else {
			if (mAffreshAppliance != null && mAffreshAppliance instanceof Washer) {
				mTipTextView.setText(getString(R.string.washer_affresh_tip));
				mTipTextView.setVisibility(View.VISIBLE);
				mNoteTextView.setVisibility(View.GONE);
			} else {
				mTipTextView.setVisibility(View.GONE);
			}

		}

        setDetailPagePadding();
    }

	@Override
	protected ApplianceStatusButton getStatusButton() {
		DishwasherAffreshButton statusButton = new DishwasherAffreshButton(getActivity());
		if (mAffreshAppliance != null) {
			statusButton.setAffreshStatus(mAffreshAppliance.getDishwasherAffreshStatus());
			statusButton.setTitleText(getString(R.string.affresh_status));
			// Reset is offered for every status other than GOOD.
			boolean showreset = (mAffreshAppliance.getDishwasherAffreshStatus() == DishwasherAffreshAppliance.DishwasherAffreshStatus.GOOD)? false : true;
			if (showreset) {
				statusButton.setResetBtnVisibility();
				statusButton.setResetText(getString(R.string.affresh_status_header), getString(R.string.dishwasher_reorder_text_2));
				// A click runs resetStatus, which for dishwasher models sends a command and shows
				// a progress dialog.
				statusButton.setButtonAction(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						resetStatus();
					}
				});
			}
			statusButton.setAffreshStatus(mAffreshAppliance.getDishwasherAffreshStatus());
		}
		return statusButton;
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
     * Listen for changes to the appliance's supplies in order to update the supply list as needed
     */

    public void onEvent(ApplianceSuppliesUpdatedMessage message) {
        // Messages for other appliance ids are ignored.
        int updatedApplianceId = message.getApplianceId();
        if(updatedApplianceId == mApplianceId){
        	// This runs only if the appliance was found in onCreate; it re-reads the store so the
        	// supply data reflects the update.
        	if(mAffreshAppliance != null){
        		mAffreshAppliance = (DishwasherAffreshAppliance) mMercuryStore.getApplianceById(updatedApplianceId);
                // setupAdapter returns early once mSupplyListItemView exists, so a later update
                // refreshes mSuppliesList but keeps the item already shown.
                setupAdapter();
        	}
        }
    }

    /*
     * Reset command succeeded, dismiss progress and display toast message
     */
    public void onEvent(SendCommandSuccessMessage message) {
        // This handles only the success of this appliance's reset command, and sets the local
        // status to GOOD.
        if (mAffreshAppliance == null || message.getTag() != Appliance.ApplianceRequestTag.SET_AFFRESH_NEEDED
                || !((Appliance) mAffreshAppliance).getSaid().equals(message.getSaid())) {
            // Success messages with another tag, for another appliance (matched by SAID), or
            // arriving with no appliance are ignored.
            return;
        }
        dismissProgressDialog();
        Toast.makeText(getActivity(), getString(R.string.reset_affresh_success_text), Toast.LENGTH_SHORT).show();
        // The status is set to GOOD locally, without re-reading the store.
        mAffreshAppliance.setDishwasherAffreshStatus(DishwasherAffreshAppliance.DishwasherAffreshStatus.GOOD);
    }

    /*
     * Affresh reset failure happened, display toast message
     */
    public void onEvent(SetApplianceDataObjectFailureMessage message) {
        // Failures are matched by appliance id here, not by SAID as in the success handler.
        if (message.getApplianceId() != mApplianceId) {
            return;
        }
        // Only failures tagged SET_AFFRESH_STATUS are handled; a null tag is skipped before equals
        // is called.
        if((message.getRequestTag() != null) && message.getRequestTag().equals(Appliance.ApplianceRequestTag.SET_AFFRESH_STATUS)){
            // Shared connectivity or authentication handling runs first, and the reset-failure
            // toast appears only when that returns false.
            boolean handled = handleConnectivityOrAuthenticationFailure(message);
            if(!handled) //if common failure cases didn't handle, go ahead here.
            	Toast.makeText(getActivity(), getString(R.string.reset_affresh_failure_text), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Binds the appliance's last supply item to the supply container.
     */
    private void setupAdapter(){
    	// The appliance's date model key selects which CMS file supplies the item literals.
    	Appliance appl = mMercuryStore.getApplianceById(mApplianceId);
	    String dateModel = appl.getDateModelKey();
        CMSModel cmsModel = WCloudUtils.readCMSFile(getActivity(), dateModel);
        // The map starts empty and is replaced by the Gson result when a CMS model exists.
        LinkedHashMap<String,SupplyItemLiteral> supplyBundleList = new LinkedHashMap<String,SupplyItemLiteral>();
        if(null != cmsModel){
            Gson gson = new Gson();
            Type mapType = new TypeToken<LinkedHashMap<String,SupplyItemLiteral>>(){}.getType();
            // The supply item JSON is parsed into a LinkedHashMap, which keeps the JSON order, so
            // the "last" entry picked below is well defined.
            supplyBundleList = gson.fromJson(cmsModel.getMobileLiterals().getSupplyItem(), mapType);
            if(null != supplyBundleList){
                // Warranty and service entries are removed so they can never be the item shown.
                if(supplyBundleList.containsKey("ExtendedWarranty")) {
                    supplyBundleList.remove("ExtendedWarranty");
                }
                if(supplyBundleList.containsKey("ScheduleService")) {
                    supplyBundleList.remove("ScheduleService");
                }
                if(supplyBundleList.containsKey("Warranty"))
                    supplyBundleList.remove("Warranty");
                if(supplyBundleList.containsKey("ExtendedServicePlan")) {
                    supplyBundleList.remove("ExtendedServicePlan");
                }
                // mSuppliesList keeps its previous value when there is no CMS model or parsing
                // yields null.
                mSuppliesList = new ArrayList<SupplyItemLiteral>(supplyBundleList.values());
            }
        }
        // The item view is built at most once, and only when the supply container exists.
        if((mSupplyContainer == null) || (mSupplyListItemView != null)){
            return;
        }
        SupplyItemLiteral releventSupplies = null;
        // The loop keeps the last entry. For example, with entries A, B, C, item C is shown; with
        // an empty list the result stays null and nothing is added.
        for(SupplyItemLiteral s : mSuppliesList){
            releventSupplies  = s;
        }
        if(releventSupplies == null) return;
        // A final copy is needed so the click listener can capture it.
        final SupplyItemLiteral selectedLiteral = releventSupplies;
        mSupplyListItemView = new SupplyListItemView(getActivity());
        mSupplyListItemView.setSupply(selectedLiteral, new View.OnClickListener() { //set content
            public void onClick(View v) {
                onPurchaseButtonClick(selectedLiteral);
            }
        });
        // The container is cleared so that only this one item is displayed.
        mSupplyContainer.removeAllViews();
        // The related-products label and border appear only once an item is actually added.
        text_Related_products.setVisibility(View.VISIBLE);
        view_products.setVisibility(View.VISIBLE);
        mSupplyListItemView.setPurchaseBottonVisible();
        mSupplyListItemView.setPurchaseBottonEnabled(true);
        mSupplyListItemView.setVisibility(View.VISIBLE);
        mSupplyListItemView.setArrowVisiblity(View.GONE);
        mSupplyContainer.addView(mSupplyListItemView);
    }

    /**
     * Initialize the reset view for resetting the Affresh status.
     *
     * Set the button listeners and reset the status when the button is pressed.
     * The button is disabled and dimmed while the status is GOOD.
     */
    private void setupResetCounterView() {
    	 // The reset view is created once and only when its container exists.
    	 if ((mFilterResetContainer == null) || (mAffreshStatusResetView != null)){
             return;
         }

    	 if(mAffreshAppliance == null){
    		 return;
    	 }

    	 mAffreshStatusResetView = new AffreshStatusResetView(getActivity());
         mFilterResetContainer.addView(mAffreshStatusResetView);

         // The button is enabled for every status except GOOD, and a disabled view is dimmed to
         // half opacity.
         boolean buttonEnabled = (mAffreshAppliance.getDishwasherAffreshStatus() == DishwasherAffreshAppliance.DishwasherAffreshStatus.GOOD)? false : true;

         mAffreshStatusResetView.setButtonEnabled(buttonEnabled);
         if(buttonEnabled == false){
        	 mAffreshStatusResetView.setAlpha(0.5f);
         }
         mAffreshStatusResetView.setButtonAction(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     resetStatus();
                 }
         });
    }

    /**
     * Reset the affresh status
     */
    private void resetStatus() {
    	// The store's current appliance is used, not mAffreshAppliance. Dishwasher models are
    	// detected from the date model key; any other or missing appliance falls through to the
    	// store's resetAffreshStatus by id, with no dialog.
    	Appliance dAppliance = mMercuryStore.getApplianceById(mApplianceId);
    	if (null != dAppliance && (dAppliance.isDishwasher(dAppliance.getDateModelKey())
                || dAppliance.isFIDDishwasher(dAppliance.getDateModelKey())))
    	{
    		// The command sets Cavity_OperationSetAffreshCycleNeeded to 1 and is tagged
    		// SET_AFFRESH_NEEDED, the tag the success handler matches.
    		ApplianceCommandRequest applianceCommandRequest = dAppliance.setCommandRequest("Cavity_OperationSetAffreshCycleNeeded", 1);
    		mMercuryStore.sendCommand(dAppliance.getSaid(), applianceCommandRequest, Appliance.ApplianceRequestTag.SET_AFFRESH_NEEDED);
    			// This dialog is dismissed in onEvent(SendCommandSuccessMessage).
    			showProgressDialog(R.string.resetting);	 
        }else
    	mMercuryStore.resetAffreshStatus(mApplianceId);
    }
}
