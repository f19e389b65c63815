/*
 * Opens the detail screen for one service order. newIntent stores the order as a serializable
 * extra, getFragment reads it back for ServiceOrderDetailFragment, and Up finishes the activity.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.data.model.appliance.service_orders.ServiceOrder;

/**
 * Hosts ServiceOrderDetailFragment for the service order passed (serialized) in the intent.
 */
public class ServiceOrderDetailActivity extends SingleFragmentActivity {

    public static final String EXTRA_SERVICE_ORDER = "ServiceOrderDetailActivity.ServiceOrder";

    /**
     * putExtra resolves to the Serializable overload here, so the order is stored through Java
     * serialization.
     */
    public static Intent newIntent(Context context, ServiceOrder serviceOrder) {
        Intent intent = new Intent(context, ServiceOrderDetailActivity.class);
        intent.putExtra(EXTRA_SERVICE_ORDER, serviceOrder);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        // The cast expects the extra put by newIntent; if the extra is absent, null is passed to
        // newInstance.
        return ServiceOrderDetailFragment.newInstance(
                (ServiceOrder) getIntent().getSerializableExtra(EXTRA_SERVICE_ORDER));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up returns true after finish so the base class does not handle it as well.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
