/*
 * Hosts a CarouselDialogFragment as its single fragment and passes it a bundle with the MODAL flag
 * set to true.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.carousel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;

public class CarouselDialogActivity extends SingleFragmentActivity {

	@Override
	public Fragment getFragment() {
		CarouselDialogFragment carouselDialogFragment=CarouselDialogFragment.newInstance();
		// A new bundle is attached to each new fragment before it is returned, so the arguments
		// are in place before the fragment is added.
		Bundle args=new Bundle();
		args.putBoolean("MODAL",true);
		carouselDialogFragment.setArguments(args);
		return carouselDialogFragment;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
