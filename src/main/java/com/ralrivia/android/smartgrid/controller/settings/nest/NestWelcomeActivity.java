/*
 * Hosts the Nest welcome fragment. On creation it copies the current location's country into a
 * static field that the fragment reads when choosing its display language.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.data.model.LocationClass;

public class NestWelcomeActivity extends SingleFragmentActivity {
    /**
     * This is static and shared across instances. It stays null until a location is seen, and it
     * keeps its old value when the current location is null.
     */
    static String registrationCountry;
    private LocationClass checkLocation;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, NestWelcomeActivity.class);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        return NestWelcomeFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkLocation = mMercuryStore.getCurrentLocation();
        if (checkLocation != null) {
            registrationCountry = String.valueOf(checkLocation.getCountry());
        }
    }

}
