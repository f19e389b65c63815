/*
 * Hosts the temperature detail fragment for one Nest structure. getFragment reads a
 * NestAuthResponse and a StructureObject from the intent's extras into local variables and passes
 * them to NestControlTemperatureDetailFragment.newInstance. onCreate switches resources to English
 * for a French-language device whose stored location country is United States.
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
import com.ralrivia.android.smartgrid.data.model.nestpojos.StructureObject;
import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;

import java.util.Locale;

/**
 * Entry point for Nest Controls service.
 *
 */
public class NestControlsTemperatureDetailActivity extends SingleFragmentActivity {

    protected static final String TAG_SELECTED_NEST_STRUCTURE_SELECTED = "NestControlFragment.SelectedNestStructure.Selected";
    protected static final String TAG_SELECTED_NEST_STRUCTURE = "NestControlFragment.SelectedNestStructure";
    String registrationCountry;
    private LocationClass checkLocation;
    /**
     * @return Intent for starting this class.
     */
    public static Intent newIntent(Context packageContext) {
        // Adds no extras; the caller must supply them under the two TAG_ keys, or the fragment
        // receives null.
        return new Intent(packageContext, NestControlsTemperatureDetailActivity.class);
    }

    @Override
    public Fragment getFragment() {

        // Fetch data passed in via intent.
        NestAuthResponse selectedNestStructure = (NestAuthResponse) getIntent()
                .getSerializableExtra(TAG_SELECTED_NEST_STRUCTURE);

        // Kept in local variables only; unlike the other activities in this package, nothing is
        // stored in fields.
        StructureObject structureObject = (StructureObject) getIntent()
                .getSerializableExtra(TAG_SELECTED_NEST_STRUCTURE_SELECTED);

        return NestControlTemperatureDetailFragment.newInstance(selectedNestStructure, structureObject);

    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String current = String.valueOf(Resources.getSystem().getConfiguration().locale);
        // A system locale printing as fr_CH yields language fr.
        String language = current.substring(0, 2);

        checkLocation = mMercuryStore.getCurrentLocation();

        // Without a stored location, registrationCountry stays null.
        if (checkLocation != null) {
            registrationCountry = String.valueOf(checkLocation.getCountry());
        }
        // Calling equalsIgnoreCase on the literal makes a null registrationCountry return false
        // instead of throwing.
        if("United States".equalsIgnoreCase(registrationCountry) && language.equalsIgnoreCase("fr")) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            // A fresh Configuration carrying the English locale is applied to the base context's
            // resources.
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
    }

}
