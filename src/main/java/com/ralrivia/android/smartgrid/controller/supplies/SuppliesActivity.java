/*
 * Hosts the supplies screen as a single-fragment activity. The factory methods pack an appliance
 * integer, an optional parent-activity name and an extended-warranty flag into the intent, and
 * getFragment reads them back to build SuppliesFragment. The same flag chooses the action bar
 * title between the extended service plan and buy supplies strings.
 */
package com.ralrivia.android.smartgrid.controller.supplies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

public class SuppliesActivity extends SingleFragmentActivity {
    private static final String EXTRA_APPLIANCE = "SuppliesActivity.Appliance";
    private static final String PARENTACTIVITY = "ParentActivtyClass";
    private static final String IS_EXTENDED_WARRANTY_VIEW = "isExtendedWarrantyView";

    public static Intent newIntent(Context context, int i, String str, boolean z) {
        Intent intent = new Intent(context, SuppliesActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, i);
        // The literal equals PARENTACTIVITY and must match the key read in getFragment.
        intent.putExtra("ParentActivtyClass", str);
        intent.putExtra(IS_EXTENDED_WARRANTY_VIEW, z);
        return intent;
    }

    /**
     * The parent name is unset here, so it reads back as null, and the flag falls back to false,
     * which gives the buy-supplies title.
     */
    public static Intent newIntent(Context context, int i) {
        Intent intent = new Intent(context, SuppliesActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, i);
        return intent;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Shows the up arrow whose home item is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        // The home item just closes this screen instead of starting the parent intent.
        finish();
        return true;
    }

    public Fragment getFragment() {
        // -1 is passed when no appliance extra was supplied.
        return SuppliesFragment.newInstance(getIntent().getIntExtra(EXTRA_APPLIANCE, -1), getIntent().getStringExtra("ParentActivtyClass"), getActionBarTitle(), getIntent().getBooleanExtra(IS_EXTENDED_WARRANTY_VIEW, false));
    }

    public Intent getNavParentActivityIntent() {
        int intExtra = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        Intent navParentActivityIntent = super.getNavParentActivityIntent();
        // Copies the appliance id under the parent screen's own extra key so that screen can read
        // it.
        navParentActivityIntent.putExtra("ApplianceDetailActivity.Appliance", intExtra);
        return navParentActivityIntent;
    }

    public String getActionBarTitle() {
        if (getIntent().getBooleanExtra(IS_EXTENDED_WARRANTY_VIEW, false)) {
            return getResources().getString(R.string.extended_service_plan);
        }
        return getResources().getString(R.string.buy_supplies);
    }
}
