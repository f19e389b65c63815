/*
 * Screen that explains location access and uses a single button to open the system's application
 * details settings for this app, where the user can grant the permission.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartwp.R;

/**
 * Sends the user to the app's system settings to enable location.
 */
public class LocationPermissionActivity extends WhirlpoolActivity {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_permission);

        setTitle(getString(R.string.enable_location_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final Button button = (Button) findViewById(R.id.btn_settings);
        InstrumentationCallbacks.setOnClickListenerCalled(button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent i = new Intent();
                i.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A URI with the package scheme and this app's package name selects whose details
                // page the settings screen opens.
                i.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(i);
                // Finishing removes this screen from the back stack, so coming back from settings
                // returns to the screen before it.
                finish();
            }
        });
    }
}
