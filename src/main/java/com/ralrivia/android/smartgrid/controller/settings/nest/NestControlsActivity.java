/*
 * Hosts NestControlsFragment in a single-fragment activity and passes it the Nest auth response
 * through a static field instead of intent extras. newIntent or setStructureObjectsList stores the
 * response and getFragment reads it, so one of them must run before the fragment is created. The
 * field is shared by every instance and keeps the last value stored.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;

public class NestControlsActivity extends SingleFragmentActivity {

    /**
     * The returned intent carries no extras; the response reaches the fragment only through the
     * static field.
     */
    public static Intent newIntent(Context packageContext, NestAuthResponse nestAuthResponse) {
        structureObjectsList = nestAuthResponse;
        Intent intent = new Intent(packageContext, NestControlsActivity.class);
        return intent;
    }

    private LocationClass checkLocation;
    static NestAuthResponse structureObjectsList;
    String registrationCountry;

    public static NestAuthResponse getStructureObjectsList() {
        return structureObjectsList;
    }

    public static void setStructureObjectsList(NestAuthResponse structureObjectsList) {
        NestControlsActivity.structureObjectsList = structureObjectsList;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configuration config = Resources.getSystem().getConfiguration();
        String.valueOf(config.locale).substring(0,2);
        // checkLocation holds the store's current location as of creation.
        checkLocation = mMercuryStore.getCurrentLocation();
    }

    @Override
    public Fragment getFragment() {
        return NestControlsFragment.newInstance(structureObjectsList);
    }
}
