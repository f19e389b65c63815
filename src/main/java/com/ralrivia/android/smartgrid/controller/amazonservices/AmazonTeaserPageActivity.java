/*
 * Hosts the teaser fragment for one appliance and controls its action bar. newIntent packs the
 * model id, appliance id and an add-appliance flag into extras. getFragment reads them back and
 * builds the fragment from the model and id only. The add-appliance flag decides whether a skip
 * item is shown and whether leaving moves on to the congratulations screen.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

public class AmazonTeaserPageActivity extends SingleFragmentActivity {

    protected static final String ARG_APPLIANCE_MODEL = "AmazonTeaserPageActivity.ApplianceModelId";
    protected static final String ARG_APPLIANCE = "AmazonTeaserPageActivity.ApplianceId";
    protected static final String BOOLEAN_ADD_APPLIANCE = "AmazonTeaserPageActivity.AddAppliance";
    String applianceModelId;
    int applianceId;
    /**
     * Set only in getFragment from the intent, so the menu and navigation choices below rely on
     * getFragment having run first; it stays false when the extra is missing.
     */
    boolean addAppliance = false;

    /**
     * The flag is not passed to the fragment; the activity keeps it for its own menu handling.
     */
    public static Intent newIntent(final Context context, final String applianceModel,
                                   final int applianceId, boolean addAppliance) {
        final Intent intent = new Intent(context, AmazonTeaserPageActivity.class);
        intent.putExtra(ARG_APPLIANCE_MODEL, applianceModel);
        intent.putExtra(ARG_APPLIANCE, applianceId);
        intent.putExtra(BOOLEAN_ADD_APPLIANCE, addAppliance);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        applianceModelId = getIntent().getStringExtra(ARG_APPLIANCE_MODEL);
        // -1 marks a missing appliance id; the fragment receives it unchanged.
        applianceId = getIntent().getIntExtra(ARG_APPLIANCE, -1);
        addAppliance = getIntent().getBooleanExtra(BOOLEAN_ADD_APPLIANCE, false);
        return AmazonTeaserPageFragment.newInstance(applianceModelId, applianceId);
    }

    @Override
    public boolean hasParentActivity() {
        return true;
    }

    /*
        Inflate the skip menu when adding an appliance
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        // The skip menu is inflated only while adding an appliance; otherwise the menu stays
        // empty, but returning true still lets it be shown.
        if (addAppliance) {
            inflater.inflate(R.menu.menu_successful_connected, menu);
            menu.findItem(R.id.fragment_amazon_skip).setVisible(true);
        }

        return true;
    }

    /**
     * Back always closes this screen, even in add-appliance mode, whereas the home button in that
     * mode opens the congratulations screen instead.
     */
    @Override
    public void onBackPressed() {
        finish();
        return;
    }

    /**
     * Customize action bar behavior.
     */

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // In add mode, home starts the congratulations activity without finishing this
                // one; outside add mode it just closes the screen.
                if (addAppliance) {
                    startActivity(new Intent(getApplicationContext(), AmazonCongratsActivity.class));
                } else {
                    finish();
                }
                return true;

            // Skip finishes this activity in every case and first opens the congratulations screen
            // when an appliance is being added.
            case R.id.fragment_amazon_skip:
                if (addAppliance) {
                    startActivity(new Intent(getApplicationContext(), AmazonCongratsActivity.class));
                }
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
