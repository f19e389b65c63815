package com.ralrivia.android.smartgrid.controller.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartwp.R;

/**
 * Sign-in screen; holds LoginFragment, which opens the intent given as the login follow-up (or the
 * dashboard) once signed in.
 */
public class LoginActivity extends WhirlpoolActivity {

    /** Set while the sign-up flow hands over to sign-in, so the e-mail check is not asked twice. */
    public static boolean IS_SIGNUP_ACTIVITY = false;

    public static Intent newIntent(Context context) {
        final Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        hideActionBar();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.activity_login_fragment_container);
        if (fragment == null) {
            final Intent followup = getIntent().getParcelableExtra(LoginFollowupIntent);
            fragment = LoginFragment.newInstance(followup);
            fragmentManager.beginTransaction().add(R.id.activity_login_fragment_container, fragment).commit();
        }
    }

    @Override
    public boolean hasParentActivity() {
        return false;
    }
}
