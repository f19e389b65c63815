/*
 * Shows one appliance's Affresh status screen, with a status button, tip text, a reset control
 * and, for some models, a supply purchase row. newInstance passes only the appliance id, and
 * onCreate looks the appliance up in mMercuryStore. initView picks the layout by appliance type
 * and model key. reset sends an AffreshNeeded=0 command and shows a progress dialog; the event bus
 * then delivers a success or failure message, and success sets the status to GOOD and, for
 * dishwashers, rebuilds the status area through refreshView.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ResetAffreshStatusFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AffreshAppliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.AffreshStatusResetView;
import com.ralrivia.android.smartgrid.view.ApplianceStatusButtonsContainer;
import com.ralrivia.android.smartgrid.view.button.AffreshStatusButton;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class AffreshStatusFragment extends ApplianceStatusFragment {

	// intent keys
	private static final String EXTRA_APPLIANCE = "AffreshStatusFragment.Appliance";
	/**
	 * Set in onCreate for this instance; the failure handler matches incoming messages against it.
	 */
	private int mApplianceId;
	// member variables
	private AffreshAppliance mAffreshAppliance;
	/**
	 * Both view fields double as build-once guards: they are created only while null and are
	 * cleared in onDestroyView.
	 */
	private SupplyListItemView mSupplyListItemView;
	private AffreshStatusResetView mAffreshStatusResetView;

	//
	// Static Methods
	//

	/**
	 * Creates a new instance of AffreshStatusFragment.
	 */
	public static AffreshStatusFragment newInstance(
			AffreshAppliance appliance) {
		Bundle arguments = new Bundle();
		// Only the id goes into the arguments, and the appliance is fetched again in onCreate; the
		// cast means the argument must also be an Appliance, otherwise a ClassCastException is
		// thrown.
		arguments.putInt(EXTRA_APPLIANCE, ((Appliance) appliance).getId());
		AffreshStatusFragment fragment = new AffreshStatusFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	//
	// Fragment Lifecycle
	//

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Needs arguments set by newInstance; Bundle.getInt returns 0 when the key is absent, and
		// the cast assumes the stored appliance implements AffreshAppliance.
		mApplianceId = getArguments().getInt(EXTRA_APPLIANCE);
		mAffreshAppliance = (AffreshAppliance) mMercuryStore
				.getApplianceById(mApplianceId);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulling these lets setupSupplyView, setupResetCounterView and refreshView build fresh
		// views for the next view hierarchy instead of reusing ones tied to the destroyed layout.
		mSupplyListItemView = null;
		mAffreshStatusResetView = null;
	}

	//
	// ApplianceStatusFragment Members
	//

	@Override
	protected void initView() {

		super.initView();

		// A Dishwasher always gets the reset counter. A Washer gets no reset counter here, and
		// only the two listed model keys switch to the janus layout with a supply row; other
		// washers show just the CMS tip.
		if (mAffreshAppliance instanceof Dishwasher) {
			mTipTextView.setText(getString(R.string.dishwasher_affresh_tip));
			mTipTextView.setVisibility(View.VISIBLE);

			setupResetCounterView();

			// For dishwashers, the supply row appears only when the truncated model number starts
			// with "WDT99".
			if (mMercuryStore
					.getApplianceById(mApplianceId)
					.getTruncatedModelNumber()
					.startsWith("WDT99"))
				setupSupplyView();
		} else if (mAffreshAppliance instanceof Washer) {
			mTipTextView.setText(WCloudUtils.getCMSFeature(getActivity(),
					mApplianceManager.getCurrentApplianceId(),
					"AffreshStatus.Description"));
			mTipTextView.setVisibility(View.VISIBLE);
			if (mMercuryStore
					.getApplianceById(mApplianceId)
					.getDateModelKey()
					.contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")
					|| mMercuryStore
					.getApplianceById(mApplianceId)
					.getDateModelKey()
					.contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
				// For these keys the generic tip and header are hidden, and the description text
				// is read from the CMS by key instead.
				mTipTextView.setVisibility(View.GONE);
				mjanusaffreshLayout.setVisibility(View.VISIBLE);
				mHeaderTitle.setVisibility(View.GONE);
				affreshstatusDesc
						.setText(WCloudUtils
								.getCMSValueFromKey(
										getActivity(),
										mApplianceManager
										.getCurrentApplianceId(),
										"WashCavity_CycleStatusCleanReminder.Description",
										"WashCavity_CycleStatusCleanReminder"));
				mRelated_Product.setVisibility(View.VISIBLE);
				setupSupplyView();
			}
		}

	}

	@Override
	protected ApplianceStatusButton getStatusButton() {
		// A new button is built on every call from the current status, which is how refreshView
		// picks up the GOOD status set by the success handler.
		AffreshStatusButton affreshStatusButton = new AffreshStatusButton(
				getActivity());
		affreshStatusButton.setTitleText(getString(R.string.affresh_status));
		affreshStatusButton
				.setAffreshStatus(mAffreshAppliance.getAffreshStatus());

		return affreshStatusButton;
	}

	//
	// Eventbus Methods
	//
	@SuppressWarnings("unused")
	public void onEvent(SendCommandSuccessMessage message) {

		// only the success of this appliance's reset command
		if (message.getTag() != Appliance.ApplianceRequestTag.SET_AFFRESH_NEEDED
				|| !((Appliance) mAffreshAppliance).getSaid().equals(message.getSaid()))
			return;

		// dismiss progress
		dismissProgressDialog();

		// Reached only for this appliance's SET_AFFRESH_NEEDED command, so success messages for
		// other commands or appliances leave the dialog and view untouched.
		Toast.makeText(getActivity(),
				getString(R.string.reset_affresh_success_text), Toast.LENGTH_SHORT)
				.show();

		// The status is changed locally rather than re-read from the store, and only dishwashers
		// redraw; a washer keeps its current view until it is rebuilt.
		mAffreshAppliance.setAffreshStatus(AffreshAppliance.AffreshStatus.GOOD);

		// For Dishwasher refresh the view
		if ((mAffreshAppliance instanceof Dishwasher))
			refreshView();
	}

	public void refreshView() {

		// Get the status button and refresh the status button container
		ApplianceStatusButton statusButton = getStatusButton();
		// The status area is replaced by removing child 0 of mMainLayout and inserting a new
		// container at index 0, so repeated refreshes keep a single status container at the top.
		if (statusButton != null) {
			statusButton.setStatusContainerInfoLayout();
			statusButton.hideInfoButton();

			mHeaderTitle.setText(statusButton.getTitleText());

			ApplianceStatusButtonsContainer container = new ApplianceStatusButtonsContainer(
					getActivity());
			container.setStatusButton(statusButton);

			if (mMainLayout != null){
				if (mMainLayout.getChildCount() > 0)
				mMainLayout.removeViewAt(0);
			}
			mMainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			mMainLayout.addView(container, 0);
		}

		// Creates the reset view only if setupResetCounterView has not already done so, wiring the
		// same reset action.
		if (mAffreshStatusResetView == null) {
			mAffreshStatusResetView = new AffreshStatusResetView(getActivity());
			mFilterResetContainer.addView(mAffreshStatusResetView);

			mAffreshStatusResetView.setButtonAction(view -> reset());
		}

		mAffreshStatusResetView
				.setButtonEnabled(mAffreshAppliance.isAffreshNeeded());

		// The view is dimmed when no reset is needed, matching the disabled button.
		if (!mAffreshAppliance.isAffreshNeeded()) {
			mAffreshStatusResetView.setAlpha(0.5f);
		}
	}

	//
	// Eventbus Methods
	//

	@SuppressWarnings("unused")
	public void onEvent(ResetAffreshStatusFailureMessage message) {

		// dismiss progress
		dismissProgressDialog();

		// verify appliance
		if (message.getApplianceId() == mApplianceId){

			// handle connectivity or authentication failure
			if(!handleConnectivityOrAuthenticationFailure(message)){

				// on failure
				Toast.makeText(getActivity(),
						getString(R.string.reset_affresh_failure_text),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Runs once per view, because of the mSupplyListItemView guard below. If the CMS file
	 * can't be read, mSuppliesList keeps whatever it held before.
	 */
	private void setupSupplyView() {

		// Parses the CMS supply JSON for this model, strips the plan entries, stores the rest in
		// mSuppliesList, then shows only the last supply as a purchase row.
		Appliance appliance = mMercuryStore.getApplianceById(mApplianceId);
		final CMSModel cmsModel = WCloudUtils.readCMSFile(getActivity(),
				appliance.getDateModelKey());
		Map<String, SupplyItemLiteral> supplies = new LinkedHashMap<>();
		if (cmsModel != null) {
			// create gson instance to map supply literals
			Gson supplyGson = new Gson();
			// The TypeToken lets Gson build a LinkedHashMap, which keeps the JSON key order; that
			// order decides which entry counts as last below.
			Type supplyMap = new TypeToken<LinkedHashMap<String, SupplyItemLiteral>>() {
			}.getType();
			LinkedHashMap<String, SupplyItemLiteral> map = supplyGson.fromJson(
					cmsModel.getMobileLiterals().getSupplyItem(), supplyMap);

			// The four plan keys are removed so only supplies remain; e.g. keys A, Warranty, B
			// become A, B, and B is then the item shown.
			if (map != null) {
				// update the list to remove the plans

				if (map.containsKey("ExtendedWarranty"))
					map.remove("ExtendedWarranty");
				if (map.containsKey("ScheduleService"))
					map.remove("ScheduleService");

				if (map.containsKey("Warranty"))
					map.remove("Warranty");

				if (map.containsKey("ExtendedServicePlan"))
					map.remove("ExtendedServicePlan");

				// If Gson returns null, supplies stays empty, mSuppliesList becomes empty and the
				// loop below finds no last item.
				supplies = map;
			}
			// replace supply list
			mSuppliesList = new ArrayList<SupplyItemLiteral>(supplies.values());
		}

		if (mSupplyContainer != null && mSupplyListItemView == null) {
			// get the last item as that will be the supply estore item
			SupplyItemLiteral lastSupply = null;
			// Iterates to the end to find the final element, which is treated as the estore item.
			for (SupplyItemLiteral s : mSuppliesList) {
				// iterate through the list and store the last supply
				lastSupply = s;
			}

			// With no supplies, the container is left as it was and no FAQ link is added.
			if (lastSupply == null) {
				// do nothing as there were no supplies
				return;
			}

			// The lambda needs an effectively final copy, because lastSupply is reassigned inside
			// the loop.
			final SupplyItemLiteral finalSupply = lastSupply;
			mSupplyListItemView = new SupplyListItemView(getActivity());
			mSupplyListItemView.setSupply(lastSupply,
					view -> onPurchaseButtonClick(finalSupply));
			mSupplyContainer.removeAllViews();
			// Purchasing is enabled only while the status is ALERT.
			mSupplyListItemView
					.setPurchaseBottonEnabled(mAffreshAppliance
							.getAffreshStatus() == AffreshAppliance.AffreshStatus.ALERT);

			if (mMercuryStore
					.getApplianceById(mApplianceId)
					.getDateModelKey()
					.contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")
					|| mMercuryStore
					.getApplianceById(mApplianceId)
					.getDateModelKey()
					.contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
				{
					mSupplyListItemView.setPurchaseBottonVisible();
				}
			}
			mSupplyContainer.addView(mSupplyListItemView);

			// The FAQ videos text is appended below the supply row for every model except these
			// three keys.
			if ((!mMercuryStore
					.getApplianceById(mApplianceId)
					.getDateModelKey()
					.contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL"))
					&& (!mMercuryStore
					.getApplianceById(mApplianceId)
					.getDateModelKey()
					.contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER"))
					&& (!mMercuryStore
					.getApplianceById(mApplianceId)
					.getDateModelKey()
					.contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL"))) {
				TextView mFaqVideos = new TextView(getActivity());
				mFaqVideos.setText(R.string.faq_videos);
				mFaqVideos
						.setPaintFlags(mFaqVideos.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
				mFaqVideos.setGravity(Gravity.CENTER_HORIZONTAL);
				mSupplyContainer.addView(mFaqVideos);

			}
		}
	}

	private void setupResetCounterView() {
		// add the reset counter view
		if (mFilterResetContainer != null && mAffreshStatusResetView == null) {
			mAffreshStatusResetView = new AffreshStatusResetView(getActivity());
			mFilterResetContainer.addView(mAffreshStatusResetView);
			mAffreshStatusResetView.setButtonEnabled(mAffreshAppliance
					.isAffreshNeeded());

			// dim the reset view if reset is not needed
			if (!mAffreshAppliance.isAffreshNeeded()) {
				mAffreshStatusResetView.setAlpha(0.5f);
			}

			mAffreshStatusResetView.setButtonAction(view -> reset());
		}
	}

	private void reset() {
		Appliance appliance = mMercuryStore.getApplianceById(mApplianceId);

		// Writing 0 to AffreshNeeded is the reset; the SET_AFFRESH_NEEDED tag is what the success
		// handler matches on, and the progress dialog stays up until one of the onEvent handlers
		// dismisses it.
		ApplianceCommandRequest applianceCommandRequest = appliance.setCommandRequest("AffreshNeeded", 0);
		mMercuryStore.sendCommand(appliance.getSaid(),
				applianceCommandRequest, Appliance.ApplianceRequestTag.SET_AFFRESH_NEEDED);

		// show progress dialog
		showProgressDialog(R.string.resetting);
	}

	//
	// EventBusFragment Methods
	//

	@Override
	public boolean registerForEvents() {
		// Returning true subscribes both onEvent handlers, and the reset flow depends on them to
		// dismiss the progress dialog.
		return true;
	}

	//
	// BaseFragment Methods
	//

	@Override
	public boolean usesInjection() {
		return true;
	}
}
