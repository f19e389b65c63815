package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;

/**
 * Entry point for Nest login service.
 *
 */
public class NestLoginActivity extends SingleFragmentActivity {

    /**
     * @return Intent for starting this class.
     */
    public static Intent newIntent(Context packageContext) {
        // No extras are needed, because the login fragment is created without arguments.
        return new Intent(packageContext, NestLoginActivity.class);
    }

    @Override
    public Fragment getFragment() {
        return NestLoginFragment.newInstance();
    }
}
