/*
 * Binds the views and listeners of ProvisioningInAppWifiEntryFragment with Butter Knife. inject
 * first lets the parent page binder set its views, then finds each required view by id, casts it
 * into the matching fragment field, and hooks three click handlers and one checked-change handler
 * to the fragment's methods. reset undoes this by calling the parent reset and nulling every field
 * bound here. inject must run before any fragment code touches these fields.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * Injects the views and listeners of {@link ProvisioningInAppWifiEntryFragment}
 */
public class ProvisioningInAppWifiEntryFragment$$ViewInjector<T extends ProvisioningInAppWifiEntryFragment> extends
        ProvisioningPageFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The parent page's views are bound first, so its fields exist before this class's fields
        // are set.
        super.inject(finder, target, source);

        View view;
        // findRequiredView throws with the given description when the id is missing from the
        // layout, naming the field and method that need the view.
        view = finder.findRequiredView(source, R.id.fragment_provisioning_wifi_button, "field 'mWifiButton' and method 'onSelectWifiClicked'");
        // castView casts to the field's declared type and fails with the description when the view
        // has another type.
        target.mWifiButton = finder.castView(view, R.id.fragment_provisioning_wifi_button, "field 'mWifiButton'");
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled, so a double tap runs onSelectWifiClicked once.
        InstrumentationCallbacks.setOnClickListenerCalled(view, 
            new DebouncingOnClickListener() {
            @Override 
            public void doClick(View v) { 
                target.onSelectWifiClicked(); 
            } 
        }); 

        view = finder.findRequiredView(source, R.id.provisioning_inapp_password_edittext, "field 'mPasswordText'");
        target.mPasswordText = finder.castView(view, R.id.provisioning_inapp_password_edittext, "field 'mPasswordText'");
        view = finder.findRequiredView(source, R.id.provisioning_inapp_wifi_security_text, "field 'mSecurityText'");
        target.mSecurityText = finder.castView(view, R.id.provisioning_inapp_wifi_security_text, "field 'mSecurityText'");
        // The connect button is looked up as required, so the layout must contain it even though
        // only a method is named in the description.
        view = finder.findRequiredView(source, R.id.provisioning_inapp_connect_to_appliance, "method 'onProvisionApplianceClicked'");
        target.mConnectToApplianceButton = finder.castView(view, R.id.provisioning_inapp_connect_to_appliance, "field 'mConnectToApplianceButton'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, 
            new DebouncingOnClickListener() {
            @Override 
            public void doClick(View v) { 
                target.onProvisionApplianceClicked(); 
            } 
        }); 

        view = finder.findRequiredView(source, R.id.provisioning_wifi_button_switcher, "field 'mWifiButtonSwitcher'");
        target.mWifiButtonSwitcher = finder.castView(view, R.id.provisioning_wifi_button_switcher, "field 'mWifiButtonSwitcher'");
        view = finder.findRequiredView(source, R.id.provisioning_inapp_remember_wifi, "field 'mRememberWifi'");
        target.mRememberWifi = finder.castView(view, R.id.provisioning_inapp_remember_wifi, "field 'mRememberWifi'");
        // The checked-change listener calls onChangeOfshowPassword on every state change, whether
        // from a tap or from setChecked in code; the handler reads the new state back from the
        // checkbox, so the listener ignores its arguments.
        view = finder.findRequiredView(source, R.id.provisioning_inapp_show_password, "field 'mshowPasswordCheckbox' and method 'onChangeOfshowPassword'");
        target.mshowPasswordCheckbox = finder.castView(view, R.id.provisioning_inapp_show_password, "field 'mshowPasswordCheckbox'");
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton p0, boolean p1) {
                        target.onChangeOfshowPassword();
                    }
                });

        view = finder.findRequiredView(source, R.id.lbl_my_home_wifi_network, "field 'mMyHomeWifi'");
        target.mMyHomeWifi = finder.castView(view, R.id.lbl_my_home_wifi_network, "field 'mMyHomeWifi'");
        // editText2 binds to EditDeviceKey, which the fragment fills with the appliance id when
        // the page resumes.
        view = finder.findRequiredView(source, R.id.editText2, "field 'EditDeviceKey'");
        target.EditDeviceKey = finder.castView(view, R.id.editText2, "field 'EditDeviceKey'");
        // The show-password button toggles masking through onPasswordShowClick, separately from
        // the checkbox bound above.
        view = finder.findRequiredView(source, R.id.form_member_password_show, "field 'mPasswordButtonShow' and method 'onPasswordShowClick'");
        target.mPasswordButtonShow = finder.castView(view, R.id.form_member_password_show, "field 'mPasswordButtonShow'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, 
            new DebouncingOnClickListener() {
            @Override 
            public void doClick(View v) { 
                target.onPasswordShowClick(); 
            } 
        }); 

        // Last binding; the fragment makes this text view visible in onCreateView.
        view = finder.findRequiredView(source, R.id.ProvisioningWizardConnectInfoTextView, "field 'mconnectInfoTextview'");
        target.mconnectInfoTextview = finder.castView(view, R.id.ProvisioningWizardConnectInfoTextView, "field 'mconnectInfoTextview'");
    }

    @Override
    public void reset(T target) {
        // The parent's fields are released first, then all eleven fields bound here are set to
        // null, so the fragment keeps no views after its view is gone.
        super.reset(target);

        target.mWifiButton = null;
        target.mPasswordText = null;
        target.mSecurityText = null;
        target.mConnectToApplianceButton = null;
        target.mWifiButtonSwitcher = null;
        target.mRememberWifi = null;
        target.mshowPasswordCheckbox = null;
        target.mMyHomeWifi = null;
        target.EditDeviceKey = null;
        target.mPasswordButtonShow = null;
        target.mconnectInfoTextview = null;
    }
}
