/*
 * Sends the launcher to the dashboard when mAccountManager reports a session, and to sign-in
 * otherwise. It then finishes itself, so Back from either screen does not return here.
 */
package com.ralrivia.android.smartgrid.controller.home;

import android.content.Intent;
import android.os.Bundle;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.login.LoginActivity;

/**
 * The launcher: with a stored session it opens the dashboard, otherwise sign-in.
 */
public class LaunchActivity extends WhirlpoolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent next;
        if (mAccountManager.isLoggedIn()) {
            // The shared static flag is set only on this path; the sign-in path leaves it as it
            // is.
            WhirlpoolActivity.isUserLoggedIn = true;
            next = DashboardActivity.newIntent(this);
        } else {
            next = LoginActivity.newIntent(this);
        }
        startActivity(next);
        finish();
    }

    @Override
    public boolean hasParentActivity() {
        return false;
    }
}
