/*
 * Hosts CarouselParentFragment as its one fragment under the what's-new title, with the up button
 * enabled on every resume.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.carousel;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

/**
 * CarouselActivity Activity involves all the displays of carousel
 */
public class CarouselActivity extends SingleFragmentActivity {

	private static Boolean fromPushModal;
	/**
	 * Builds the explicit intent that launches the carousel screen.
	 */
	public static Intent newIntent(Context packageContext) {
		return new Intent(packageContext, CarouselActivity.class);
	}

	@Override
	public Fragment getFragment() {
		return CarouselParentFragment.newInstance();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Set in onResume rather than onCreate, so it is applied again each time the screen comes
		// back to the front.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public String getActionBarTitle() {
		return getString(R.string.whats_new);
	}

}
