/*
 * Shows ComboDispenserChamberFragment for the appliance id passed in the intent, using this
 * activity's own layout instead of the single-fragment mechanism, so getFragment returns null. The
 * fragment is added under the tag "HELLO" only if none exists yet, so recreating the activity
 * keeps the restored instance instead of adding a second one. Home acts as back.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

public class ComboDispenserChamberActivity extends SingleFragmentActivity {

    public static final String EXTRA_APPLIANCE ="ComboDispenserChamberActivity.Appliance";

    public static Intent newIntent(Context context, int applianceId) {
        Intent intent = new Intent(context, ComboDispenserChamberActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        return intent;
    }

    /**
     * Read from the extras in onCreate; the activity must be started with extras, such as from
     * newIntent, and a missing id reads as 0.
     */
    int applianceId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo_dispenser);
        ButterKnife.inject(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        applianceId = getIntent().getExtras().getInt(EXTRA_APPLIANCE);

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the existing fragment, so it is added
        // only when no fragment has the tag.
        if (fm.findFragmentByTag("HELLO") == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.fragment_container, ComboDispenserChamberFragment.newInstance(applianceId,false), "HELLO");
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home behaves like the back button and returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public Fragment getFragment() {
        return null;
    }
}
