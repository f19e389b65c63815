/*
 * Shows the app update screen: it reads an AppUpdateDetails from the launching intent and places
 * the fragment built by getFragment into the login layout's container.
 */
package com.ralrivia.android.smartgrid.controller;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralrivia.android.smartgrid.controller.dashboard.AppUpdateFragment;
import com.ralrivia.android.smartgrid.data.model.AppUpdateDetails;
import com.ralrivia.android.smartwp.R;

public class AppUpdateActivity extends WhirlpoolActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        // The launching intent must carry extras with a Serializable AppUpdateDetails stored under
        // APP_UPDATE_DETAILS.
        AppUpdateDetails appUpdateDetails = (AppUpdateDetails) getIntent().getExtras().getSerializable("APP_UPDATE_DETAILS");

        final FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.activity_login_fragment_container);

        // After a recreation the fragment manager restores the fragment, so one is added only when
        // none is found; this avoids stacking a second copy.
        if (fragment == null) {
            fragment = getFragment(appUpdateDetails);
            if (fragment != null) {
                fragmentManager.beginTransaction().add(R.id.activity_login_fragment_container, fragment).commit();
            }
        }
    }

    /**
     * Subclasses can override this to show another fragment; a null return leaves the container
     * empty.
     */
    protected Fragment getFragment(AppUpdateDetails appUpdateDetails) {
        return AppUpdateFragment.newInstance(appUpdateDetails);
    }


}
