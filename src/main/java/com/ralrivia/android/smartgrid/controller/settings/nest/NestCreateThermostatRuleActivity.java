/*
 * Hosts the thermostat rule creation fragment. onCreate forces English resources when the device
 * language is French and the stored location country is United States. getFragment reads a
 * ThermostatRules and a NestAuthResponse from the intent's extras and passes both to
 * NestCreateThermostatRuleFragment.newInstance.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.ThermostatRules;

import java.util.Locale;

/**
 * Entry point for Nest Controls Create Rule Screen.
 *
 */
public class NestCreateThermostatRuleActivity extends SingleFragmentActivity {

    protected static final String TAG_SELECTED_NEST_STRUCTURE = "NestControlFragment.SelectedNestStructure";
    /**
     * Key for the ThermostatRules extra; it is the same string used by
     * NestEditThermostatRuleActivity.
     */
    protected static final String TAG_SELECTED_RULE = "NestControlFragment.SelectedThermostatRule";
    protected static final String TAG_SELECTED_NEST_STRUCTURE_SELECTED = "NestControlFragment.SelectedNestStructure.Selected";
    String registrationCountry;
    private LocationClass checkLocation;
    /**
     * @param packageContext Package context provided by caller.
     * @return Intent for starting this activity.
     */
    public static Intent newIntent(Context packageContext) {
        // No extras are attached here; the caller must add the rule and structure, and a missing
        // one reaches the fragment as null.
        return new Intent(packageContext, NestCreateThermostatRuleActivity.class);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String current = String.valueOf(Resources.getSystem().getConfiguration().locale);
        // The device-wide locale text, for example fr_CA, is cut to its first two characters, fr.
        String language = current.substring(0, 2);

        checkLocation = mMercuryStore.getCurrentLocation();
        // When no current location is stored, the registration country is left empty.
        registrationCountry = checkLocation != null ? String.valueOf(checkLocation.getCountry()) : "";
        // A location whose getCountry returns null gives the text null from String.valueOf, so the
        // check fails; the comparison ignores case.
        if(registrationCountry.equalsIgnoreCase("United States") && language.equalsIgnoreCase("fr")) {
            Locale locale = new Locale("en");
            // Sets the process-wide default Locale, affecting locale-sensitive formatting across
            // the app.
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
    }
    @Override
    public Fragment getFragment() {
        ThermostatRules selectedRule = (ThermostatRules) getIntent()
                .getSerializableExtra(TAG_SELECTED_RULE);

        NestAuthResponse selectedNestStructure = (NestAuthResponse) getIntent()
                .getSerializableExtra(TAG_SELECTED_NEST_STRUCTURE);

        return NestCreateThermostatRuleFragment.newInstance(selectedRule,selectedNestStructure);
    }
}
