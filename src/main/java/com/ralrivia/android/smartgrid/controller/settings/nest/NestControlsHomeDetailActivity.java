/*
 * Hosts a single fragment showing the detail for one Nest structure. getFragment reads three
 * serializable extras from the launching intent: a NestAuthResponse, a StructureObject and a list
 * of UserNestPreferencesResponse. It keeps them in fields and passes them to
 * NestControlHomeDetailFragment.newInstance. Separately, onCreate switches the activity's
 * resources to English when the device language is French and the stored current location's
 * country is United States.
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
import com.ralrivia.android.smartgrid.data.webservice.response.UserNestPreferencesResponse;

import java.util.List;
import java.util.Locale;

/**
 * Entry point for Nest Controls service.
 *
 */
public class NestControlsHomeDetailActivity extends SingleFragmentActivity {

    /**
     * Extra keys; the same string values are used by the other activities in this package, so
     * extras put under them match here.
     */
    protected static final String TAG_SELECTED_NEST_STRUCTURE_SELECTED =
            "NestControlFragment.SelectedNestStructure.Selected";
    protected static final String TAG_SELECTED_NEST_STRUCTURE =
            "NestControlFragment.SelectedNestStructure";
    protected static final String TAG_SELECTED_NEST_STRUCTURE_USERPREFERENCES =
            "NestControlFragment.SelectedNestStructure.UserPreference";

    NestAuthResponse mSelectedNestStructure;
    StructureObject mstructureObject;
    String registrationCountry;
    List<UserNestPreferencesResponse> userNestPreferencesResponses;
    private LocationClass checkLocation;

    /**
     * @return Intent for starting this class.
     */
    public static Intent newIntent(Context packageContext) {
        // Adds no extras, so the caller must put them under the TAG_ keys before starting; a
        // missing key makes getSerializableExtra return null and the fragment receives null.
        return new Intent(packageContext, NestControlsHomeDetailActivity.class);
    }

    @Override
    public Fragment getFragment() {

        // Fetch data passed in via intent.
        mSelectedNestStructure = (NestAuthResponse) getIntent()
                .getSerializableExtra(TAG_SELECTED_NEST_STRUCTURE);

        mstructureObject = (StructureObject) getIntent()
                .getSerializableExtra(TAG_SELECTED_NEST_STRUCTURE_SELECTED);

        // Unchecked cast: the extra must have been stored as a Serializable List, such as an
        // ArrayList, of UserNestPreferencesResponse.
        userNestPreferencesResponses = (List<UserNestPreferencesResponse>) getIntent()
                .getSerializableExtra(TAG_SELECTED_NEST_STRUCTURE_USERPREFERENCES);

        return NestControlHomeDetailFragment.newInstance(mSelectedNestStructure, mstructureObject, userNestPreferencesResponses);

    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the system configuration, so it reflects the device setting rather than this app's
        // resources; a locale printing as fr_CA gives language fr.
        String current = String.valueOf(Resources.getSystem().getConfiguration().locale);
        String language = current.substring(0, 2);
        // When no current location is stored, the registration country is left empty.
        checkLocation = mMercuryStore.getCurrentLocation();
        registrationCountry = checkLocation != null ? String.valueOf(checkLocation.getCountry()) : "";
        // The comparison ignores case. If getCountry returns null, String.valueOf yields the text
        // null, which never matches. Example: device locale fr_CA with country United States
        // enters the block.
        if (registrationCountry.equalsIgnoreCase("United States") && language.equalsIgnoreCase("fr")) {
            Locale locale = new Locale("en");
            // Changes the process-wide default Locale, which affects locale-dependent formatting
            // across the app, not only this screen.
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
    }
}
