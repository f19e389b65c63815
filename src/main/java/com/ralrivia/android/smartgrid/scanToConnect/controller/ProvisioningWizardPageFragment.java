/*
 * Wizard page that offers two ways forward: scan the QR code, or go find it. The parent fragment
 * inflates the layout from getPageId, and usesInjection returns true, so the annotated header view
 * is bound before onCreateView fills it with HTML text. Both click handlers set flags on the
 * activity's static wizardPageManger and then ask it to navigate.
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

public class ProvisioningWizardPageFragment extends ProvisioningPageFragment {
    private View mView;
    @InjectView(R.id.wizardHeaderTextView)
    public TextView mWizardHeaderTextView;

    public static ProvisioningWizardPageFragment newInstance() {
        return new ProvisioningWizardPageFragment();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is only ever raised here, never cleared, so a false value comes from whatever
        // the parent already holds.
        if (ProvisioningWizardActivity.isLocationCanada()) {
            this.isLocationCanada = true;
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mView = super.onCreateView(inflater, container, savedInstanceState);
        // mWizardHeaderTextView is read right after the super call, so this line depends on the
        // parent having inflated and injected the views.
        this.mWizardHeaderTextView.setText(Html.fromHtml(getResources().getString(R.string.important_router_msg)));
        return this.mView;
    }

    @OnClick({R.id.scanQRCdeTextView})
    protected void onClickQRCodeScan() {
        // With no manager, the click does nothing.
        if (ProvisioningWizardActivity.wizardPageManger != null) {
            // All three flags are set before showScanSaid, so the next page sees a flow marked as
            // coming from the QR-scan wizard and not from manual or new-flow entry.
            ProvisioningWizardActivity.wizardPageManger.setIsFromIndigoManualEnter(false);
            ProvisioningWizardActivity.wizardPageManger.setIsFromNewIndigoFlow(false);
            ProvisioningWizardActivity.wizardPageManger.setIsFromQRCOdeScanWizardPage(true);
            ProvisioningWizardActivity.wizardPageManger.showScanSaid();
        }
    }

    @OnClick({R.id.findQRCdeTextView})
    protected void onClickFindQRCode() {
        if (ProvisioningWizardActivity.wizardPageManger != null) {
            // The manual-entry flag is not touched here and keeps whatever value it had before.
            ProvisioningWizardActivity.wizardPageManger.setIsFromNewIndigoFlow(true);
            ProvisioningWizardActivity.wizardPageManger.setIsFromQRCOdeScanWizardPage(false);
            ProvisioningWizardActivity.wizardPageManger.showApplianceSelection();
        }
    }

    @LayoutRes
    protected int getPageId() {
        // The parent uses this layout to build the view that onCreateView then fills in.
        return R.layout.fragment_wizard_layout;
    }

    public boolean usesInjection() {
        return true;
    }
}
