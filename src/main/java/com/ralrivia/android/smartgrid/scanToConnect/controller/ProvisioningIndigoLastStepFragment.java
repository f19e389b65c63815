/*
 * Shows the final page of the flow. Its next button clears the manual-entry flag on the shared
 * wizard page manager. When the fragment is still attached, it then shows a connecting dialog and
 * starts the activity's claim-status check with the argument 1.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import butterknife.OnClick;

import com.ralrivia.android.smartwp.R;

public class ProvisioningIndigoLastStepFragment extends ProvisioningPageFragment {

    private View mView;

    public static ProvisioningIndigoLastStepFragment newInstance() {
        return new ProvisioningIndigoLastStepFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited flag is only set to true here, never reset.
        if(ProvisioningWizardActivity.isLocationCanada()){
            isLocationCanada = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the superclass's inflated view unchanged; the next handler is bound by the
        // injector.
        mView = super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @OnClick(R.id.nextTextView)
    public void onNextButtonClick() {
        // The flag is cleared before the attach check, so it is reset even when the dialog and the
        // claim-status call are skipped.
        ProvisioningWizardActivity.wizardPageManger.setIsFromIndigoManualEnter(false);
        // The connecting dialog and claim-status call are skipped when the fragment is detached.
        if(getActivity() != null) {
            ((ProvisioningWizardActivity) getActivity()).showCustomDialog(R.string.txt_connecting_dialog_title,
                    R.string.txt_connecting_dialog_msg_1,
                    R.drawable.connecting_state_1, false);
            ((ProvisioningWizardActivity) getActivity()).callClaimStatusFirstInterval(1);
        }

    }

    @LayoutRes
    @Override
    protected int getPageId() {
        return R.layout.provision_lcd_last_step;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

}
