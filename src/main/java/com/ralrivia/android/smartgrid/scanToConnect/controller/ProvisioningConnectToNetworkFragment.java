/*
 * Wizard page where the user connects an appliance to the network. It shows an identifier built
 * from the appliance category and MAC address, and its two buttons steer the shared wizard page
 * manager held statically on ProvisioningWizardActivity. Creation reads the system language. For
 * United States registrations with a French system language, the view step switches the app's
 * resources to English before the label is filled. The Next button acts in two stages: the first
 * press moves to the confirmation screen, and a later press treats the attempt as failed.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.util.ApplianceNameUtils;
import com.ralrivia.android.smartwp.R;

import java.util.Locale;

import javax.inject.Inject;

public class ProvisioningConnectToNetworkFragment extends ProvisioningPageFragment {
    @Inject
    protected MercuryStore mMercuryStore;

    @InjectView(R.id.button_network_didnt_find)
    protected Button btnCacel;

    @InjectView(R.id.button_network_next)
    protected Button btnSend;

    @InjectView(R.id.network_connect_mac_address)
    protected TextView txtMacId;

    /**
     * Two-letter language code cut from the system locale string, for example "fr" from "fr_CA".
     */
    private String sysLanguage = "";

    public ProvisioningConnectToNetworkFragment() {
    }

    public static ProvisioningConnectToNetworkFragment newInstance() {
        return new ProvisioningConnectToNetworkFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only ever set to true here, so a wizard outside Canada leaves the inherited flag as it
        // was.
        if (ProvisioningWizardActivity.isLocationCanada())
            isLocationCanada = true;
        sysLanguage = String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0, 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        sysLanguage = String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0, 2);
        if (ProvisioningWizardActivity.registrationCountry.equalsIgnoreCase("united states")
                && sysLanguage.equalsIgnoreCase("fr")) {

            // French is not offered for United States registrations, so fall back to English
            final Locale locale;
            locale = new Locale("en");
            Locale.setDefault(locale);

            final Configuration configuration = new Configuration();
            configuration.locale = locale;
            getActivity().getBaseContext().getResources().updateConfiguration(
                    configuration, getActivity().getBaseContext().getResources().getDisplayMetrics());
        }
        setMacId();
        return rootView;
    }

    @OnClick(R.id.button_network_didnt_find)
	protected void cancelButtonClickListener() {
        // A non-negative index means an appliance is already selected, so the page points the user
        // to finding the info label. Otherwise the user goes back to choose an appliance.
        if (ProvisioningWizardActivity.wizardPageManger.getApplianceSelected() >= 0) {
            ProvisioningWizardActivity.wizardPageManger.setConnectButtonClickFromUI(1);
            ProvisioningWizardActivity.wizardPageManger.showFindInfoLabel();
        } else {
            ProvisioningWizardActivity.wizardPageManger.showApplianceSelection();
        }
	}
	
	@OnClick(R.id.button_network_next)
	protected void sendButtonClickListener() {
		// The nextClicked flag on the page manager makes the first press advance to the
		// confirmation screen. Any press after that cancels the activity's task timer, removes the
		// current page and reports provisioning as failed.
		if (!ProvisioningWizardActivity.wizardPageManger.getNextClicked()) {
			ProvisioningWizardActivity.wizardPageManger.setNextClicked(true);
			ProvisioningWizardActivity.wizardPageManger.provisioningConfirmSaidScreen();
		} else {
            ((ProvisioningWizardActivity) getActivity()).cancelXmetterTaskTimer();
			ProvisioningWizardActivity.wizardPageManger.removeCurrentItem(1);
			ProvisioningWizardActivity.wizardPageManger.provisioningFailed();
		}
	}

	private void setMacId() {
		String applianceName = ProvisioningWizardActivity.wizardPageManger.getApplianceCategory();
		if (!TextUtils.isEmpty(applianceName)) {
			applianceName = ApplianceNameUtils.getAppliancePrefixName(applianceName);
			// Example: MAC "AA:BB:CC" gives "<prefix>_AA_BB_CC". An empty MAC leaves the label
			// ending in an underscore.
			txtMacId.setText(applianceName + "_" + replaceColonWithUnderscoreOfMacId());
		} else {
			// Falls back to the name for the selected category index. If that name is empty too,
			// the label keeps whatever text it already had.
			int categoryId = ProvisioningWizardActivity.wizardPageManger.getApplianceSelected();
			applianceName = ApplianceNameUtils.getApplianceCategoryName(categoryId);
			if (!TextUtils.isEmpty(applianceName)) {
				applianceName = ApplianceNameUtils.getAppliancePrefixName(applianceName);
				txtMacId.setText(applianceName + "_" + replaceColonWithUnderscoreOfMacId());
			}
		}
	}

	private String replaceColonWithUnderscoreOfMacId() {
		String macId = ProvisioningWizardActivity.wizardPageManger.getMacId();
		if (!macId.isEmpty()) {
			macId = macId.replace(":", "_");
			return macId;
		} else {
			return "";
		}
	}

    @Override
    @LayoutRes
    protected int getPageId() {
        return R.layout.fragment_provisioning_connect_to_network;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }
}
