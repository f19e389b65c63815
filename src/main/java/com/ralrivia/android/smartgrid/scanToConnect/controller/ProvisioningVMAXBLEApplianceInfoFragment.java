/*
 * Drives a three-step instruction screen that walks the user through enabling remote Bluetooth
 * connection on a washer or dryer. The current step index lives on the hosting
 * ProvisioningWizardActivity and is read and written through getNextCount and setNextCount.
 * onResume resolves the appliance and connection type, renders the step text and image, and fills
 * progress dots. The Next click and the back-press callback move the index forward or back and
 * re-render through setDataToResource. Next on the last step finishes the activity after setting
 * the shared Bluetooth provisioning flags.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.res.ResourcesCompat;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.model.VmaxRemoteEnableFlowStepsDto;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.VmaxRemoteEnableBackPress;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;

/** Provisioning: Bluetooth Instructions Screen (Appliance Info Screen) */
public class ProvisioningVMAXBLEApplianceInfoFragment extends ProvisioningPageFragment
		implements VmaxRemoteEnableBackPress {
	private String DBG_HEADER = "Entry DBG: ";
	@InjectView(R.id.ble_enable_instructions_text)
	protected TextView mBLEEnableInstructionsText;

	@InjectView(R.id.ble_enable_title_text)
	protected TextView mBLEEnableTitleText;

	@InjectView(R.id.ble_enable_connect_img)
	protected ImageView mBLEEnableConnectImage;

	@InjectView(R.id.progressLinearLayout4)
	public LinearLayout mProgressLinearLayoutStep4;
	@InjectView(R.id.progressLinearLayout5)
	public LinearLayout mProgressLinearLayoutStep5;
	@InjectView(R.id.progressLinearLayout6)
	public LinearLayout mProgressLinearLayoutStep6;
	@InjectView(R.id.progressLinearLayout7)
	public LinearLayout mProgressLinearLayoutStep7;
	@InjectView(R.id.progressDot1)
	public ImageView mProgressDotStep1;
	@InjectView(R.id.progressDot2)
	public ImageView mProgressDotStep2;
	@InjectView(R.id.progressDot3)
	public ImageView mProgressDotStep3;

	@InjectView(R.id.ble_next_button)
	protected Button mBLENextButtton;

	@InjectView(R.id.ble_differ_type_button)
	protected TextView mBLEDifferApplianceTypeButtton;

	// Analytics constants
	private static final String ENABLE_BLUETOOTH = "Enable Bluetooth";
	private static final String ENABLE_BLE_IDONTSEE = "EnableBLE_Idontsee";
	private static final String ENABLE_BLE_NEXT = "EnableBLE_Next";
	private static final String ENABLE_BLE_2 = "EnableBLE_2";
	private static final String ENABLE_BLE_NEXT_2 = "EnableBLE_Next_2";
	private static final String ENABLE_BLE_3 = "EnableBLE_3";
	private static final String ENABLE_BLE_NEXT_3 = "EnableBLE_Next_3";
	private static final String NEXT_CLICK = "Next_click";
	private static final String IDONTSEE_CLICK = "Idontsee_click";
	private static final String ENABLE_BLUETOOTH_2 = "EnableBluetooth_2";
	private static final String ENABLE_BLUETOOTH_3 = "EnableBluetooth_3";

	/**
	 * Read again on every resume. A value of 1 selects washer images and 2 selects dryer images.
	 * Any other value, including an unresolved -1, falls to the generic connect text with no step
	 * flow.
	 */
	private int mSelectedApplianceType;
	/**
	 * A value of 2 selects the reconnect step list; every other value uses the connect list.
	 */
	private int mConnectionType;

	/**
	 * Overwritten by each call to either step builder, so it only ever holds the list built most
	 * recently.
	 */
	private ArrayList<VmaxRemoteEnableFlowStepsDto> mVmaxRemoteEnableFlowStepsDtos;

	public static ProvisioningVMAXBLEApplianceInfoFragment newInstance() {
		return new ProvisioningVMAXBLEApplianceInfoFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/** {@inheritDoc} */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Clears the shared static QR flag each time this page builds its view.
		WhirlpoolActivity.isQRCodeScanned = false;
		// Registers this fragment as the activity's back-press handler so back presses step
		// through instructions. The cast assumes the host is a ProvisioningWizardActivity, and
		// registration is skipped while detached.
		if (getActivity() != null) {
			((ProvisioningWizardActivity) getActivity()).setBackPressForVmaxRemoteEnable(this);
		}
		// Relies on the progress layout fields being bound by the time super.onCreateView returns.
		showProgressDot();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rendering happens on every resume, so returning to this page shows whichever step the
		// activity currently stores.
		setApplianceInstructionsToEnableBLE();
	}

	private void setApplianceInstructionsToEnableBLE() {
		mSelectedApplianceType = ProvisioningWizardActivity.wizardPageManger.getApplianceSelectionType();
		mConnectionType = ProvisioningWizardActivity.wizardPageManger.getConnectType();
		// Falls back to the last selected appliance only when the wizard has no selection. For
		// example, "Clothes Washer" maps to 1. An unlisted type string leaves the value at -1 and
		// so takes the generic branch.
		if (mSelectedApplianceType == -1 && WhirlpoolActivity.mLastSelectedAppliance != null) {
			switch (WhirlpoolActivity.mLastSelectedAppliance.getBleApplianceType()) {
				case "Air Conditioner":
					mSelectedApplianceType = 0;
					break;
				case "Washer":
				case "Clothes Washer":
					mSelectedApplianceType = 1;
					break;
				case "Dryer":
					mSelectedApplianceType = 2;
					break;
				default:
					break;
			}
		}
		// ORs the underline flag into the existing paint flags so other flags are kept.
		mBLEDifferApplianceTypeButtton.setPaintFlags(mBLEDifferApplianceTypeButtton.getPaintFlags()
				| Paint.UNDERLINE_TEXT_FLAG);
		if (mSelectedApplianceType == 1 || mSelectedApplianceType == 2) {

			if (mConnectionType == 2) { // For Reconnection
				// The step index is used directly as a list position and must be 0 to 2. Newlines
				// are turned into br tags because Html.fromHtml treats raw line breaks as plain
				// whitespace.
				mBLEEnableInstructionsText.setText(Html.fromHtml(getResources().getString(
						vmaxRemoteEnableReconnectSteps().get(getNextCount()).getInstructionResId()).replaceAll(
						"(?:\n|\r\n)", "<br>")));
				if (mSelectedApplianceType == 1) {
					mBLEEnableConnectImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
							vmaxRemoteEnableReconnectSteps().get(getNextCount()).getImageResWasherId(), null));
				} else {
					mBLEEnableConnectImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
							vmaxRemoteEnableReconnectSteps().get(getNextCount()).getImageResDryerId(), null));
				}
				mBLEDifferApplianceTypeButtton.setVisibility(View.GONE);
				// In reconnect mode, step 0 gets the clear-network title and later steps get the
				// activate title. The title text and the different-type link are hidden.
				ProvisioningWizardActivity.wizardPageManger
						.setActionBar(getNextCount() == 0 ? R.string.provisioning_screen_clear_network_bar_title
								: R.string.ble_activate_title);
				mBLEEnableTitleText.setVisibility(View.GONE);
				mBLENextButtton.setText(R.string.next);
			} else { // For Connect
				mBLEEnableInstructionsText.setText(Html.fromHtml(getResources().getString(
						vmaxRemoteEnableSteps().get(getNextCount()).getInstructionResId()).replaceAll(
						"(?:\n|\r\n)", "<br>")));
				if (mSelectedApplianceType == 1) {
					mBLEEnableConnectImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
							vmaxRemoteEnableSteps().get(getNextCount()).getImageResWasherId(), null));
					mBLEDifferApplianceTypeButtton.setText(getResources().getString(
							R.string.ble_appliance_different_wahser_type));
				} else {
					mBLEEnableConnectImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
							vmaxRemoteEnableSteps().get(getNextCount()).getImageResDryerId(), null));
					mBLEDifferApplianceTypeButtton.setText(getResources().getString(
							R.string.ble_appliance_different_dryer_type));
					// With this feature flag on, a dryer immediately runs the different-type
					// handler. That handler logs the event and switches the wizard to model number
					// selection.
					if (ConfigurationHelper.getFeature("wlab_s2c_support.enabled", Boolean.FALSE)) {
						onBLEDifferApplianceTypeClick();
					}
				}
			}

		} else {
			mBLEEnableInstructionsText.setText(Html.fromHtml(
					getResources().getString(R.string.ble_cto_appliance_connect_info).replaceAll("(?:\n|\r\n)", "<br>"))
			);
			mBLEEnableConnectImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.empty_img,
					null));
			mBLEDifferApplianceTypeButtton.setVisibility(View.GONE);
			// Returns early so setLastStepData is skipped and no progress dots are filled for
			// non-washer and non-dryer appliances.
			return;
		}
		// Restores the dot fill for the stored step, so a resumed flow at step 2 shows all three
		// dots filled.
		setLastStepData();
	}

	private void showProgressDot() {
		// Hides progress groups 4 to 7, leaving three dots that match this screen's three steps.
		mProgressLinearLayoutStep7.setVisibility(View.GONE);
		mProgressLinearLayoutStep6.setVisibility(View.GONE);
		mProgressLinearLayoutStep5.setVisibility(View.GONE);
		mProgressLinearLayoutStep4.setVisibility(View.GONE);
	}

	@OnClick(R.id.ble_next_button)
	protected void onBLENextClick() {
		// Both step lists have three entries, so the bound is index 2 in either mode. Example: at
		// step 0, a tap sets the step to 1, logs two events, fills dot 2, and redraws.
		if (getNextCount() < vmaxRemoteEnableSteps().size() - 1) {
			setNextCount(getNextCount() + 1);
			switch (getNextCount()) {
				case 1:
					AnalyticsHelper.logEvent(ENABLE_BLUETOOTH, ENABLE_BLE_NEXT, ENABLE_BLUETOOTH, NEXT_CLICK);
					AnalyticsHelper.logEvent(ENABLE_BLUETOOTH, ENABLE_BLE_2, ENABLE_BLUETOOTH, ENABLE_BLUETOOTH_2);
					mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
					break;

				case 2:
					AnalyticsHelper.logEvent(ENABLE_BLUETOOTH, ENABLE_BLE_NEXT_2, ENABLE_BLUETOOTH, NEXT_CLICK);
					AnalyticsHelper.logEvent(ENABLE_BLUETOOTH, ENABLE_BLE_3, ENABLE_BLUETOOTH, ENABLE_BLUETOOTH_3);
					mProgressDotStep3.setImageResource(R.drawable.progress_bar_filled);
					break;
			}
			setDataToResource();
		} else if (getNextCount() == vmaxRemoteEnableSteps().size() - 1) {
			WhirlpoolActivity.scanAttempts++;
			((WhirlpoolActivity) this.getActivity()).bleUnregisterRecieverInitialisation();
			AnalyticsHelper.logEvent(ENABLE_BLUETOOTH, ENABLE_BLE_NEXT_3, ENABLE_BLUETOOTH, NEXT_CLICK);
			WhirlpoolActivity.isBLEProvisioningContinue = true;
			WhirlpoolActivity.isBLEProvisioning = true;
			getActivity().finish();
		}
	}

	@OnClick(R.id.ble_differ_type_button)
	protected void onBLEDifferApplianceTypeClick() {
		AnalyticsHelper.logEvent(ENABLE_BLUETOOTH, ENABLE_BLE_IDONTSEE, ENABLE_BLUETOOTH, IDONTSEE_CLICK);
		ProvisioningWizardActivity.wizardPageManger.showApplianceModelNumberSelection();
	}

	@Override
	protected @LayoutRes
	int getPageId() {
		return R.layout.vmax_paring_instruction;
	}

	/**
	 * Builds a new three-entry list on each call, one entry per step index 0 to 2. Each entry
	 * holds a dryer image, a washer image and an instruction string.
	 */
	private ArrayList<VmaxRemoteEnableFlowStepsDto> vmaxRemoteEnableSteps() {
		mVmaxRemoteEnableFlowStepsDtos = new ArrayList<VmaxRemoteEnableFlowStepsDto>();
		mVmaxRemoteEnableFlowStepsDtos.add(new VmaxRemoteEnableFlowStepsDto(R.drawable.vmax_dryer_step_one,
				R.drawable.vmax_washer_step_one, R.string.vmax_remote_enable_step1));
		mVmaxRemoteEnableFlowStepsDtos.add(new VmaxRemoteEnableFlowStepsDto(R.drawable.vmax_dryer_step_two,
				R.drawable.vmax_washer_step_two, R.string.vmax_remote_enable_step2));
		mVmaxRemoteEnableFlowStepsDtos.add(new VmaxRemoteEnableFlowStepsDto(R.drawable.vmax_dryer_step_three,
				R.drawable.vmax_washer_step_three, R.string.vmax_remote_enable_step3));
		return mVmaxRemoteEnableFlowStepsDtos;
	}

	/**
	 * Same shape as the connect list. The first step uses its own reconnect instruction with the
	 * step-two images, and the last two steps repeat the connect entries.
	 */
	private ArrayList<VmaxRemoteEnableFlowStepsDto> vmaxRemoteEnableReconnectSteps() {
		mVmaxRemoteEnableFlowStepsDtos = new ArrayList<VmaxRemoteEnableFlowStepsDto>();
		mVmaxRemoteEnableFlowStepsDtos.add(new VmaxRemoteEnableFlowStepsDto(R.drawable.vmax_dryer_step_two,
				R.drawable.vmax_washer_step_two, R.string.vmax_reconnect_step1));
		mVmaxRemoteEnableFlowStepsDtos.add(new VmaxRemoteEnableFlowStepsDto(R.drawable.vmax_dryer_step_two,
				R.drawable.vmax_washer_step_two, R.string.vmax_remote_enable_step2));
		mVmaxRemoteEnableFlowStepsDtos.add(new VmaxRemoteEnableFlowStepsDto(R.drawable.vmax_dryer_step_three,
				R.drawable.vmax_washer_step_three, R.string.vmax_remote_enable_step3));
		return mVmaxRemoteEnableFlowStepsDtos;
	}

	// Method used to handle onBackPress

	@Override
	public void vmaxRemoteEnableBackPressCall() {
		// Decrements the stored step and empties the dot for the step just left. Example: going
		// from step 2 to 1 empties dot 3, and going from 1 to 0 empties dot 2. It then redraws
		// through setDataToResource.
		if (getNextCount() <= vmaxRemoteEnableSteps().size() - 1) {
			setNextCount(getNextCount() - 1);
			switch (getNextCount()) {
				case 0:
					mProgressDotStep2.setImageResource(R.drawable.progress_bar_empty);
					break;

				case 1:
					mProgressDotStep3.setImageResource(R.drawable.progress_bar_empty);
					break;
			}
			setDataToResource();
		}
	}

	/**
	 * @Descriptions: Set data to according to resources
	 **/
	private void setDataToResource() {

		// Redraws only the action bar title, instruction text and image for the current step. The
		// button text and visibility set during resume are left as they are.
		if (mConnectionType == 2) {
			if (getNextCount() == 0) {
				ProvisioningWizardActivity.wizardPageManger
						.setActionBar(R.string.provisioning_screen_clear_network_bar_title);
			} else {
				ProvisioningWizardActivity.wizardPageManger.setActionBar(R.string.ble_activate_title);
			}
			mBLEEnableInstructionsText.setText(Html.fromHtml(getResources().getString(
					vmaxRemoteEnableReconnectSteps().get(getNextCount()).getInstructionResId()).replaceAll(
					"(?:\n|\r\n)", "<br>")));
			// Every type other than 1 gets the dryer image here, since only washers and dryers
			// reach this path.
			if (mSelectedApplianceType == 1) {
				mBLEEnableConnectImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
						vmaxRemoteEnableReconnectSteps().get(getNextCount()).getImageResWasherId(), null));
			} else {
				mBLEEnableConnectImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
						vmaxRemoteEnableReconnectSteps().get(getNextCount()).getImageResDryerId(), null));
			}
		} else {
			mBLEEnableInstructionsText
					.setText(Html.fromHtml(getResources()
							.getString(vmaxRemoteEnableSteps().get(getNextCount()).getInstructionResId())
							.replaceAll("(?:\n|\r\n)", "<br>")));
			if (mSelectedApplianceType == 1) {
				mBLEEnableConnectImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
						vmaxRemoteEnableSteps().get(getNextCount()).getImageResWasherId(), null));
			} else {
				mBLEEnableConnectImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
						vmaxRemoteEnableSteps().get(getNextCount()).getImageResDryerId(), null));
			}
		}
	}

	@Override
	public int getNextCount() {
		// The step is kept on the activity rather than in this fragment, so it outlives a
		// recreated fragment in the same activity. While detached, this reads as step 0.
		if (getActivity() != null) {
			return ((ProvisioningWizardActivity) getActivity()).mVmaxRemoteEnableStep;
		} else {
			return 0;
		}
	}

	@Override
	public void setNextCount(int mVmaxRemoteEnableStep) {
		// Writes made while detached are dropped.
		if (getActivity() != null) {
			((ProvisioningWizardActivity) getActivity()).mVmaxRemoteEnableStep = mVmaxRemoteEnableStep;
		}
	}

	/**
	 * @Descriptions: set data to last position to resume state if user not continue old steps
	 **/
	private void setLastStepData() {
		// Fills dots cumulatively up to the stored step but never empties any, so it relies on the
		// dots starting empty or on back presses clearing them. Any index other than 0 to 2 leaves
		// the dots unchanged.
		switch (getNextCount()) {
			case 0:
				mProgressDotStep1.setImageResource(R.drawable.progress_bar_filled);
				break;
			case 1:
				mProgressDotStep1.setImageResource(R.drawable.progress_bar_filled);
				mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
				break;
			case 2:
				mProgressDotStep1.setImageResource(R.drawable.progress_bar_filled);
				mProgressDotStep2.setImageResource(R.drawable.progress_bar_filled);
				mProgressDotStep3.setImageResource(R.drawable.progress_bar_filled);
				break;
			default:
				break;
		}
	}
}
