/*
 * Shows the energy report for one appliance, whose integer id travels in the launching intent.
 * newIntent stores the id, and getFragment passes it to EnergyReportFragment. getActionBarTitle
 * uses the same id to look up the appliance in mMercuryStore for the title. Both read the same
 * extra, with -1 as the value when it is absent.
 */
package com.ralrivia.android.smartgrid.controller.energy;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartwp.R;

/**
 * Hosts EnergyReportFragment for one appliance; the title is the appliance's name.
 */
public class EnergyReportActivity extends SingleFragmentActivity {

    private static final String EXTRA_APPLIANCE = "EnergyReportActivity.ApplianceId";

    public static Intent newIntent(Context context, int applianceId) {
        Intent intent = new Intent(context, EnergyReportActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        // An intent without the extra gives -1, which reaches the fragment unchanged.
        return EnergyReportFragment.newInstance(getIntent().getIntExtra(EXTRA_APPLIANCE, -1));
    }

    @Override
    public String getActionBarTitle() {
        Appliance appliance = mMercuryStore.getApplianceById(getIntent().getIntExtra(EXTRA_APPLIANCE, -1));
        // When the store has no appliance for the id, including -1, the title falls back to the
        // generic energy report string.
        return appliance != null ? appliance.getName() : getString(R.string.energy_report);
    }

    @Override
    public boolean hasParentActivity() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The action bar's up arrow finishes this activity; every other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
