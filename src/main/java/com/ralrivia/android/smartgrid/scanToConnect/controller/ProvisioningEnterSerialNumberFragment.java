/*
 * Wizard page where the user types a serial number before choosing an appliance. A text watcher
 * keeps the Next button usable only while the field holds exactly ten characters. Next hands
 * control to the shared wizard page manager's appliance selection. On resume the page sets the
 * action bar title only when it is the wizard's current page.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.LayoutRes;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartwp.R;

public class ProvisioningEnterSerialNumberFragment extends ProvisioningPageFragment {

    public static final String UNUSED_METHOD = "Unused Mehode";

	@InjectView(R.id.enter_serial_num_text)
    protected EditText mSerialNumEditText;

    @InjectView(R.id.enter_serial_no_next_button)
    protected Button mSerialNumNextBtn;
	
	public ProvisioningEnterSerialNumberFragment() {
	}
	
	public static ProvisioningEnterSerialNumberFragment newInstance(){
		return new ProvisioningEnterSerialNumberFragment();
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The button's state before the first text change is not set here, so it comes from the
        // layout.
        mSerialNumEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: 9 or 11 characters disable the button at half opacity, while exactly 10
                // enables it at full opacity.
                if (mSerialNumEditText.getText().toString().length() == 10) {
                    mSerialNumNextBtn.setEnabled(true);
                    mSerialNumNextBtn.setAlpha(1.0f);
                } else {
                    mSerialNumNextBtn.setEnabled(false);
                    mSerialNumNextBtn.setAlpha(0.5f);
                }
            }
        });
        return view;
    }

    @OnClick(R.id.enter_serial_no_next_button)
    protected void onSerialNumNextClick() {
        ProvisioningWizardActivity.wizardPageManger.showApplianceSelection();
    }

	@Override
	public void onResume() {
		super.onResume();
		
		try {
			// Comparing the manager's layout id with this layout's page index keeps the title from
			// changing while another page is showing. Exceptions, such as a host that is not
			// ProvisioningWizardActivity, are caught and the page carries on.
			if (ProvisioningWizardActivity.wizardPageManger.getLayoutId() == ((ProvisioningWizardActivity) getActivity()).indexOfPage(R.layout.fragment_provisioning_enter_serial_number)) {
				ProvisioningWizardActivity.wizardPageManger.setActionBar(R.string.enter_serial_number_title);
			}
		} catch (Exception e) {
           e.getMessage();
		}
	}
	
	@Override
	@LayoutRes
	protected int getPageId() {
		return R.layout.fragment_provisioning_enter_serial_number;
	}
}
