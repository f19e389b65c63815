/*
 * Provisioning wizard page for preparing before connection. Its layout comes from getPageId, and
 * view creation is left to ProvisioningPageFragment. On resume it sets the wizard's action bar
 * title, but only when the wizard's page manager is on this page.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.ralrivia.android.smartwp.R;

public class PrepareForConnectionFragment extends ProvisioningPageFragment {

    public static PrepareForConnectionFragment newInstance() {
        PrepareForConnectionFragment fragment = new PrepareForConnectionFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {



        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ProvisioningWizardActivity.wizardPageManger != null){
            // The manager's layout id is compared against the index the activity returns for this
            // page's layout, so the title changes only while this page is current; the host
            // activity must be a ProvisioningWizardActivity for the cast.
            if (ProvisioningWizardActivity.wizardPageManger.getLayoutId() == ((ProvisioningWizardActivity) getActivity()).indexOfPage(R.layout.fragment_prepare_for_indigo)){
                ProvisioningWizardActivity.wizardPageManger.setActionBar(R.string.prepare_for_scan_title);
            }
        }
    }

    @Override
    @LayoutRes
    protected int getPageId() {
        return R.layout.fragment_prepare_for_indigo;
    }
}
