/*
 * Opens the message-to-support screen. newIntent stores the appliance id and fault code as extras,
 * getFragment passes both to FaultCodeSupportMessageFragment, the action bar shows the
 * send-message title, and Up finishes the activity.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

/**
 * Hosts FaultCodeSupportMessageFragment: a message to customer support about the appliance whose
 * id is passed in the intent, with the fault code (may be empty) it is about.
 */
public class ContactSupportActivity extends SingleFragmentActivity {

    public static final String EXTRA_APPLIANCE = "ContactSupportActivity.Appliance";
    public static final String EXTRA_FAULT_CODE = "ContactSupportActivity.FaultCode";

    /**
     * faultCode is stored as given; a null code comes back as null from getStringExtra.
     */
    public static Intent newIntent(Context context, int applianceId, String faultCode) {
        Intent intent = new Intent(context, ContactSupportActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(EXTRA_FAULT_CODE, faultCode);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        // If the extra is missing, the fragment gets -1 as the appliance id.
        return FaultCodeSupportMessageFragment.newInstance(getIntent().getIntExtra(EXTRA_APPLIANCE, -1),
                getIntent().getStringExtra(EXTRA_FAULT_CODE));
    }

    @Override
    public String getActionBarTitle() {
        // Fixed title from resources, independent of the appliance or fault code.
        return getString(R.string.send_us_message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen, returning to whatever started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
