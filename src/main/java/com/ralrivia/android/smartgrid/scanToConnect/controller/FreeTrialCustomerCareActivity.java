/*
 * Screen offering a single button to reach customer care. Tapping it opens DashboardActivity with
 * the call_cxc extra set to true and leaves that activity to act on it.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartwp.R;

public class FreeTrialCustomerCareActivity extends WhirlpoolActivity implements View.OnClickListener {

    //Variable Declaration
    private Button mContactCustomerCare;

    public final String TAG = "WPSG:" + this.getClass().getSimpleName();

    /**
     * Factory for the launch intent; it carries no extras.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, FreeTrialCustomerCareActivity.class);
        return intent;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.free_trial_customer_care_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_trial_customer_care);

        mContactCustomerCare = (Button) findViewById(R.id.contact_customer_care);
        // The listener is registered through the AppDynamics callback helper so the tap is
        // instrumented; the activity itself is the listener.
        InstrumentationCallbacks.setOnClickListenerCalled(mContactCustomerCare,this);

    }

    @Override
    public void onClick(View view) {
        // onClick serves only the one button, so it does not check which view was tapped.
        Intent in = new Intent(this,DashboardActivity.class);
        in.putExtra("call_cxc",true);
        startActivity(in);
    }


}
