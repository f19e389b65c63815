/*
 * Opens NestControlsAwayFragment in a single-fragment activity; newIntent builds a plain intent
 * without extras, and getFragment creates the fragment from its no-argument factory.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;

public class NestControlsAwayActivity extends SingleFragmentActivity {

    public NestControlsAwayActivity() {

    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, NestControlsAwayActivity.class);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        return NestControlsAwayFragment.newInstance();
    }

}
