/*
 * Hosts the thermostat rule edit fragment. getFragment reads only the ThermostatRules extra and
 * passes it to NestEditThermostatRuleFragment.newInstance. onCreate switches resources to English
 * for a French-language device when the stored location country is United States.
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
import com.ralrivia.android.smartgrid.data.webservice.response.ThermostatRules;

import java.util.Locale;

/**
 * Entry point for Nest Controls Rule Detail Screen.
 *
 */
public class NestEditThermostatRuleActivity extends SingleFragmentActivity {

    protected static final String TAG_SELECTED_NEST_STRUCTURE = "NestControlFragment.SelectedNestStructure";
    protected static final String TAG_SELECTED_RULE = "NestControlFragment.SelectedThermostatRule";
    String registrationCountry;
    private LocationClass checkLocation;

    /**
     * @param packageContext Package context provided by caller.
     * @return Intent for starting this activity.
     */
    public static Intent newIntent(Context packageContext) {
        // Bare intent; the caller must add the rule under TAG_SELECTED_RULE, or the fragment gets
        // null.
        return new Intent(packageContext, NestEditThermostatRuleActivity.class);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String current = String.valueOf(Resources.getSystem().getConfiguration().locale);
        // The device locale, for example fr_FR, shortened to fr.
        String language = current.substring(0, 2);
        checkLocation = mMercuryStore.getCurrentLocation();

        // registrationCountry stays null when no location is stored.
        if (checkLocation != null) {
            registrationCountry = String.valueOf(checkLocation.getCountry());
        }
        // Putting the literal on the left keeps a null registrationCountry from throwing; the
        // comparison ignores case.
        if ("United States".equalsIgnoreCase(registrationCountry) && language.equalsIgnoreCase("fr")) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // Applies a fresh Configuration holding the English locale to this activity's base
            // context resources.
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    @Override
    public Fragment getFragment() {
        ThermostatRules selectedRule = (ThermostatRules) getIntent()
                .getSerializableExtra(TAG_SELECTED_RULE);

        // Only the rule is forwarded; no structure is read here.
        return NestEditThermostatRuleFragment.newInstance(selectedRule);
    }
}
