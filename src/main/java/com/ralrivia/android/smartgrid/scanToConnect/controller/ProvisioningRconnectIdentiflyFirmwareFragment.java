/*
 * Reconnect page that asks the user whether the appliance has old or new firmware and passes the
 * answer to the shared wizard page manager. It reuses the parent's view creation, which inflates
 * its fixed layout from getPageId and runs the view injector. It then fills the instruction text
 * with HTML from a string resource. Yes leads to the old-firmware reconnect instructions and no to
 * the new-firmware ones.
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

/**
 * ProvisioningRconnectIdentiflyFirmwareFragment
 * <p/>
 * Fragment implementation for the page identifying the firmware when reconnecting.
 */
public class ProvisioningRconnectIdentiflyFirmwareFragment extends ProvisioningPageFragment {

    /**
     * Bindings
     */
    @InjectView(R.id.provisioningStepInstructionTextView) public TextView mProvisioningStepInstructionTextView;



    /**
     * Private Fields
     */
    private View mView;


    /**
     * Builds a new fragment for use with the view pager.
     *
     * @return The fragment instance.
     */
    public static ProvisioningRconnectIdentiflyFirmwareFragment newInstance() {
        // No arguments bundle is set here; the page layout comes from the getPageId override
        // instead of ARG_PAGE_ID.
        ProvisioningRconnectIdentiflyFirmwareFragment fragment = new ProvisioningRconnectIdentiflyFirmwareFragment();
        return fragment;
    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only ever sets the flag to true; a false result leaves the inherited value as it is.
        if(ProvisioningWizardActivity.isLocationCanada()){
            isLocationCanada=true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        mView = super.onCreateView(inflater, container, savedInstanceState);
        // The super call has already run the view injector, so this field is bound by this point.
        mProvisioningStepInstructionTextView.setText(Html.fromHtml(getResources().getString(R.string.identifly_reconnect_firmware)));
        return mView;
    }

    /**
     * Callbacks
     */

    @OnClick(R.id.yesTextView)
    public void onYesButtonClick() {
        ProvisioningWizardActivity.wizardPageManger.showOldFirmwareReconnectInstruction();
    }

    @OnClick(R.id.noTextView)
    public void onNoButtonClick() {
        ProvisioningWizardActivity.wizardPageManger.showNewFirmwareInstructionReconnect();
    }


    @Override
    @LayoutRes
    protected int getPageId() {
        return R.layout.identify_firmware_reconnect_fragment;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

}
