/*
 * Hosts the Nest options fragment for one structure. newIntent puts the chosen NestAuthResponse
 * into the intent, and onCreate reads it back. When the stored location has a country, onCreate
 * also switches resources to English for French-language devices in the United States. getFragment
 * rereads the structure plus an optional StructureObject extra and passes both to
 * NestControlOptionsFragment.newInstance.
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
 * Entry point for Nest Controls Options.
 *
 */
public class NestControlsOptionsActivity extends SingleFragmentActivity {

    /**
     * Not set by newIntent, so this extra is present only if the caller adds it separately.
     */
    protected static final String TAG_SELECTED_NEST_STRUCTURE_SELECTED = "NestControlFragment.SelectedNestStructure.Selected";

    protected static final String TAG_SELECTED_NEST_STRUCTURE = "NestControlFragment.SelectedNestStructure";

    NestAuthResponse mSelectedNestStructure;
    String registrationCountry;
    StructureObject structureObject;
    private LocationClass checkLocation;
    /**
     * @return Intent for starting this class.
     */
    public static Intent newIntent(Context packageContext, NestAuthResponse structure) {
        Intent intent = new Intent(packageContext, NestControlsOptionsActivity.class);

        // Pass the selected structure via intent.
        intent.putExtra(TAG_SELECTED_NEST_STRUCTURE, structure);

        return intent;
    }

    @Override

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Also assigned in getFragment from the same intent, so both reads yield the extra stored
        // by newIntent.
        mSelectedNestStructure = (NestAuthResponse) getIntent()
                .getSerializableExtra(TAG_SELECTED_NEST_STRUCTURE);
        String current = String.valueOf(Resources.getSystem().getConfiguration().locale);
        String language = current.substring(0, 2);

        checkLocation = mMercuryStore.getCurrentLocation();

        // Both null checks must pass before any country text is built; otherwise
        // registrationCountry stays null and the locale is left unchanged.
        if (checkLocation != null && checkLocation.getCountry() != null) {
            registrationCountry = String.valueOf(checkLocation.getCountry());
            // Case-insensitive: a device locale such as fr_FR with country united states switches
            // to English.
            if(registrationCountry.equalsIgnoreCase("United States") && language.equalsIgnoreCase("fr")) {
                Locale locale = new Locale("en");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }
        }
    }

    @Override
    public Fragment getFragment() {

        // Fetch data passed in via intent.
        mSelectedNestStructure = (NestAuthResponse) getIntent()
                .getSerializableExtra(TAG_SELECTED_NEST_STRUCTURE);

        // Null unless the caller put a StructureObject under TAG_SELECTED_NEST_STRUCTURE_SELECTED.
        structureObject = (StructureObject) getIntent()
                .getSerializableExtra(TAG_SELECTED_NEST_STRUCTURE_SELECTED);

        return NestControlOptionsFragment.newInstance(mSelectedNestStructure,structureObject);
    }
}
