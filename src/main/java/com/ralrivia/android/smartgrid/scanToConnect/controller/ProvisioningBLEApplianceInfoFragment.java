/*
 * Shows the step that tells the user how to enable Bluetooth LE on the appliance. On every resume
 * it picks the instruction text, title visibility, image and button state from the wizard's
 * appliance selection index and connect type, both read from the static wizardPageManger. Next
 * sets static BLE flags on the host activity and finishes it. The other button switches the wizard
 * to model-number selection. wizardPageManger must be non-null whenever this page resumes or a
 * button is clicked.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.res.ResourcesCompat;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartwp.R;

import java.util.Objects;

public class ProvisioningBLEApplianceInfoFragment extends ProvisioningPageFragment
{
	@LayoutRes
	@Override
	protected int getPageId()
	{
		return R.layout.fragment_provisioning_ble_appliance_info;
	}
	
	@InjectView(R.id.ble_next_button)
	protected Button mBLENextButtton;
	
	@InjectView(R.id.ble_differ_type_button)
	protected Button mBLEDifferApplianceTypeButtton;
	
	@InjectView(R.id.ble_enable_instructions_text)
	protected TextView mBLEEnableInstructionsText;
	
	@InjectView(R.id.ble_enable_title_text)
	protected TextView mBLEEnableTitleText;
	
	@InjectView(R.id.ble_enable_connect_img)
	protected ImageView mBLEEnableConnectImage;
	
	/**
	 * New instance
	 *
	 * @return new instance
	 */
	public static ProvisioningBLEApplianceInfoFragment newInstance()
	{
		ProvisioningBLEApplianceInfoFragment fragment = new ProvisioningBLEApplianceInfoFragment();

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = super.onCreateView(inflater, container, savedInstanceState);
		// Clears the static QR-scanned flag each time the view is created.
		WhirlpoolActivity.sIsQrCodeScanned = false;
		return contentView;
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// The texts are rebuilt on every resume, so a change to the selection or connect type made
		// while the page was away is picked up.
		setApplianceInstructionsToEnableBLE();
	}
	
	private void setApplianceInstructionsToEnableBLE(){
		int applSelectionType = ProvisioningWizardActivity.wizardPageManger.getApplianceSelectionType();
	    final int connectType = ProvisioningWizardActivity.wizardPageManger.getConnectType();
	    // When no selection index is set (-1) and a last-selected appliance exists, its BLE type
	    // name is mapped to the numbers onItemClick uses; for example, "Clothes Washer" gives 1. A
	    // name not listed leaves the index at -1, which then takes the non-washer branch.
	    if(applSelectionType==-1 && WhirlpoolActivity.mLastSelectedAppliance!=null){
			switch (WhirlpoolActivity.mLastSelectedAppliance.getBleApplianceType()) {
				case "Air Conditioner":
					applSelectionType = 0;
					break;
				case "Washer":
				case "Clothes Washer":
					applSelectionType = 1;
					break;
				case "Dryer":
					applSelectionType = 2;
					break;
				case "Refrigerator":
					applSelectionType = 3;
					break;
				case "Dishwasher":
					applSelectionType = 4;
					break;
				case "Microwave":
					applSelectionType = 5;
					break;
				case "Range":
					applSelectionType = 6;
					break;
				case "Wall Oven":
					applSelectionType = 7;
					break;
				case "Food Recycler":
					applSelectionType = 8;
					break;
				case "Cooktop":
					applSelectionType = 9;
					break;
				case "All-In-One":
					applSelectionType = 10;
					break;
				case "Countertop Oven":
					applSelectionType = 11;
					break;
			}
		}

		// Indexes 1 and 2 get the washer and dryer texts and images; every other index gets the
		// countertop texts with the different-type button hidden. A connect type of 2 uses the
		// reconnect text and the clear-network action bar title. Line breaks are turned into <br>
		// because Html.fromHtml collapses raw newlines.
		if(applSelectionType==1 || applSelectionType==2){
			if(connectType==2){
				ProvisioningWizardActivity.wizardPageManger.setActionBar(R.string.provisioning_screen_clear_network_bar_title);
				mBLEEnableInstructionsText.setText(Html.fromHtml(getResources().getString(R.string.ble_vmax_appliance_re_connect_info)
								.replaceAll("(?:\n|\r\n)", "<br>")));
				mBLEEnableTitleText.setVisibility(View.GONE);
				mBLENextButtton.setText(R.string.next);
			}else{
				mBLEEnableTitleText.setVisibility(View.VISIBLE);
				mBLEDifferApplianceTypeButtton.setVisibility(View.VISIBLE);
				mBLEEnableInstructionsText.setText(Html.fromHtml(getResources().getString(R.string.ble_vmax_appliance_connect_info)
								.replaceAll("(?:\n|\r\n)", "<br>")));

			}
			if(applSelectionType==1){
				mBLEDifferApplianceTypeButtton.setText(getResources().getString(R.string.ble_appliance_different_wahser_type));
				Drawable washer = ResourcesCompat.getDrawable(getResources(), R.drawable.vmax_washer, null);
				mBLEEnableConnectImage.setImageDrawable(washer);
			}else if(applSelectionType==2){
				mBLEDifferApplianceTypeButtton.setText(getResources().getString(R.string.ble_appliance_different_dryer_type));
				Drawable dryer = ResourcesCompat.getDrawable(getResources(), R.drawable.vmax_dryer, null);
				mBLEEnableConnectImage.setImageDrawable(dryer);
			}
		}else{
			if(connectType==2) {
				ProvisioningWizardActivity.wizardPageManger.setActionBar(R.string.provisioning_screen_clear_network_bar_title);
				mBLEEnableInstructionsText.setText(Html.fromHtml(getResources().getString(R.string.ble_cto_appliance_reconnect_info)
								.replaceAll("(?:\n|\r\n)", "<br>")));
				mBLEEnableTitleText.setVisibility(View.GONE);
			}else{
				mBLEEnableTitleText.setVisibility(View.GONE);
				mBLEEnableInstructionsText.setText(Html.fromHtml(getResources().getString(R.string.ble_cto_appliance_connect_info)
						.replaceAll("(?:\n|\r\n)", "<br>")));
			}
			mBLEDifferApplianceTypeButtton.setVisibility(View.GONE);
		}
		// Hides the different-type button for connect type 2 on every branch, including a washer
		// or dryer whose button an earlier resume left visible.
		if(connectType==2){
			mBLEDifferApplianceTypeButtton.setVisibility(View.GONE);
		}
	}
	
	@OnClick(R.id.ble_next_button)
	protected void onBLENextClick() {
		// Incremented on each tap, so repeated passes through this page add up.
		WhirlpoolActivity.scanAttempts++;
		((WhirlpoolActivity) Objects.requireNonNull(getActivity())).bleUnregisterRecieverInitialisation();
		WhirlpoolActivity.isBLEProvisioningContinue = true;
		WhirlpoolActivity.isBLEProvisioning = true;
		// SDK level 29 and above, so Android 10 or later, sets the flag.
		if(Build.VERSION.SDK_INT>28) {
			WhirlpoolActivity.isAndroid10Flag = true;
		}
		getActivity().finish();
	}
	
	@OnClick(R.id.ble_differ_type_button)
	protected void onBLEDifferApplianceTypeClick() {
		// Stays on the wizard and switches it to appliance model-number selection instead of
		// finishing the activity.
		ProvisioningWizardActivity.wizardPageManger.showApplianceModelNumberSelection();
	}
}
