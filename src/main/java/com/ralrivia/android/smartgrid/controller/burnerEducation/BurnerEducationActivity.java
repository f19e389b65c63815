/*
 * Hosts the burner education screen. newIntent packs the appliance id, model number and burner
 * power values into extras. onCreate reads them back and adds a BurnerEducationFragment built from
 * them, but only on first creation, since after recreation the fragment manager restores the
 * existing fragment. The up button finishes the activity.
 */
package com.ralrivia.android.smartgrid.controller.burnerEducation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

public class BurnerEducationActivity extends SingleFragmentActivity {
	/**
	 * Extra keys. newIntent and onCreate must use these same constants to hand the values over.
	 */
	public static final String EXTRA_APPLIANCE_ID = "ApplianceOptionsActivity.ApplianceId";
	public static final String EXTRA_APPLIANCE_MODEL_NO = "ApplianceOptionsActivity.ApplianceModelNo";
	public static final String EXTRA_APPLIANCE_POWER_VALUES = "ApplianceOptionsActivity.BurnerPowerValues";

	public static Intent newIntent(Activity parent, int applianceId, String modelNumber, String powerValues){
		Intent intent = new Intent(parent, BurnerEducationActivity.class);
		intent.putExtra(EXTRA_APPLIANCE_ID, applianceId);
		intent.putExtra(EXTRA_APPLIANCE_MODEL_NO, modelNumber);
		intent.putExtra(EXTRA_APPLIANCE_POWER_VALUES, powerValues);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_burner_education);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// The id defaults to 0 when the extra is missing, and it is handed to the fragment as a
		// string.
		int applianceId = getIntent().getIntExtra(EXTRA_APPLIANCE_ID, 0);
		String modelNo = getIntent().getStringExtra(EXTRA_APPLIANCE_MODEL_NO);
		String powerValues = getIntent().getStringExtra(EXTRA_APPLIANCE_POWER_VALUES);
		FragmentManager fm = this.getSupportFragmentManager();
		// The fragment is built on every create, but it is added only in the branch below.
		Fragment feedbackFragment = BurnerEducationFragment.newInstance(modelNo, String.valueOf(applianceId), powerValues);
		// Skipping the add after recreation keeps a second fragment from being stacked on top of
		// the restored one.
		if (savedInstanceState == null) {
			fm.beginTransaction().add(com.google.android.material.R.id.container, feedbackFragment).commit();
		}
	}

	@Override
	public Fragment getFragment() {
		return null;
	}

	@Override
	public String getActionBarTitle() {
		return getResources().getString(R.string.burner_education);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Home is the up arrow enabled above. Finishing returns to whatever screen started
			// this one.
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
