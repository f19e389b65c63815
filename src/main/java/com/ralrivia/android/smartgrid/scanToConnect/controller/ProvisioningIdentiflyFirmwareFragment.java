/*
 * Asks the user to identify their appliance's firmware with a yes or no answer, and branches the
 * provisioning wizard on that answer. Each click handler first records the old-firmware flag on
 * the shared page manager, and then asks it to show the matching next page. A yes answer leads to
 * the new-firmware scan page and a no answer to the old-firmware instructions. The question text
 * is set from an HTML string resource once the base class returns the view.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartwp.R;

public class ProvisioningIdentiflyFirmwareFragment extends ProvisioningPageFragment  {

	public static ProvisioningIdentiflyFirmwareFragment newInstance() {
		ProvisioningIdentiflyFirmwareFragment fragment = new ProvisioningIdentiflyFirmwareFragment();
		return fragment;
	}

	@InjectView(R.id.provisioningStepInstructionTextView)
	public TextView mProvisioningStepInstructionTextView;
	private View mView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only ever sets the inherited flag to true, following the same rule as the find-MAC page.
		if (ProvisioningWizardActivity.isLocationCanada()) {
			isLocationCanada = true;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = super.onCreateView(inflater, container, savedInstanceState);
		// The text is parsed as HTML so that markup in the string resource is displayed as
		// formatting.
		mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(
				R.string.identifly_firmware)));
		return mView;
	}

	@OnClick(R.id.yesTextView)
	public void onYesButtonClick() {
		// The flag is set before navigation so that the next page can read the answer from the
		// page manager.
		ProvisioningWizardActivity.wizardPageManger.setIsOldFirmware(false);
		ProvisioningWizardActivity.wizardPageManger.showNewFirmwareScanCode();
	}

	@OnClick(R.id.noTextView)
	public void onNoButtonClick() {
		// Yes and no write opposite values of the same flag, so the last answer given is the one
		// the manager keeps.
		ProvisioningWizardActivity.wizardPageManger.setIsOldFirmware(true);
		ProvisioningWizardActivity.wizardPageManger.showOldFirmwareInstruction();
	}

	@Override
	@LayoutRes
	protected int getPageId() {
		return R.layout.identify_firmware_fragment;
	}

	@Override
	public boolean usesInjection() {
		return true;
	}

}
