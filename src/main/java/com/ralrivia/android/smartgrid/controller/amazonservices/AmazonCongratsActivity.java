package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;

/**
 * Hosts AmazonCongratsFragment, the last screen of adding an appliance once the Amazon teaser is
 * left or skipped. Leaving it, by Back or Up, opens the dashboard.
 */
public class AmazonCongratsActivity extends SingleFragmentActivity {

    /**
     * The intent carries no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AmazonCongratsActivity.class);
    }

    @Override
    public Fragment getFragment() {
        return AmazonCongratsFragment.newInstance();
    }

    @Override
    public boolean hasParentActivity() {
        return false;
    }

    @Override
    public void onBackPressed() {
        startActivity(DashboardActivity.newIntent(this));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
