/*
 * Hosts the welcome screen for the global governing feature: it inflates a container layout, adds
 * a GGSWelcomeFragment into it unless one is already there, and asks MercuryStore for the mobile
 * device id. Opt-out success and failure events both dismiss the progress dialog and run the same
 * fragment setup again, which does nothing once a fragment is present. The up arrow and the
 * back-stack handling decide whether leaving pops a fragment or closes the activity.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.globalgovern;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.model.cook.OptOutScreenDTO;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetOptOutFailureListener;
import com.ralrivia.android.smartwp.R;

import javax.inject.Inject;

public class GGSWelcomeActivity extends WhirlpoolActivity {
    public static final String WELCOMEFRAGMENT = "welcome";
    public static final String APPLIANCE_ID = "GGSWelcomeActivity.Appliance";
    private static int mApplianceId;
    Fragment fragment;
    FragmentManager fragmentManager;
    @Inject protected MercuryStore mMercuryStore;


    public static Intent newIntent(Context context, int applianceId){
        Intent intent = new Intent(context, GGSWelcomeActivity.class);
        intent.putExtra(APPLIANCE_ID, applianceId);
        // The id is also kept in a static field, so every instance shares it and each call
        // overwrites it.
        mApplianceId = applianceId;
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.WhirlpoolTheme);
        setContentView(R.layout.activity_scan_to_cook_welcome);
        ButterKnife.inject(this);
        setActionBarTitle(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager already holds the restored
        // fragment, so finding it here keeps setUpFragment from adding a second copy.
        fragment = fragmentManager.findFragmentById(R.id.activity_scan_to_cook_welcome_fragment_container);
        setUpFragment();
        callMobileDeviceAPI();
    }

    private void callMobileDeviceAPI() {
        mMercuryStore.getMobileDeviceId();
    }

    public void setUpFragment(){

        if (fragment == null) {
            fragment = getFragment();
            if (fragment != null){
                fragmentManager.beginTransaction().add(R.id.activity_scan_to_cook_welcome_fragment_container, fragment).commit();
            }
        }
    }


    @Override
    public String getActionBarTitle() {
        return getResources().getString(R.string.ggs_welcome_scrren);
    }

    @Override
    public void navigateUp() {
        // Pop the fragment back stack first; only leave the activity when it is empty
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            supportFragmentManager.popBackStack();
            return;
        }
        super.navigateUp();
    }

    protected Fragment getFragment() {
        return GGSWelcomeFragment.newInstance();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unsubscribing in onStop means the onEvent handlers stop receiving events while the
        // activity is not visible.
        EventBusHelper.unregisterSubscriber(this);
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    protected boolean usesInjection() {
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action bar up arrow enabled in onCreate closes the activity directly, without the
        // back-stack popping that navigateUp does.
        finish();
        return true;
    }

    public void onEvent(OptOutScreenDTO optOutScreen) {
        dismissProgressDialog();
        setUpFragment();
    }

    /**
     * A failure takes the same path as a success: the dialog is dismissed and the fragment is
     * added only if it is still missing.
     */
    public void onEvent(GetOptOutFailureListener optOutFailureListener) {
        dismissProgressDialog();
        setUpFragment();
    }

}
