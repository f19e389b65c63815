/*
 * Hosts AutoReplenishmentPodsFragment for one appliance and rule set, acting differently by where
 * it was opened. The int isCallFromAmazonSetting is used as a flag: 0 shows a skip menu item and
 * reports no parent, while any other value, including the -1 default, reports a parent and shows
 * no menu. Skip, home and back each just finish the activity.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

public class AmazonLoadSelectionActivity extends SingleFragmentActivity{

    protected static final String ARG_APPLIANCE = "AmazonLoadSelectionActivity.ApplianceId";
    protected static final String ARG_RULE_SET_ID = "AmazonLoadSelectionActivity.RuleSetID";
    protected static final String ARG_IS_CALL_FROM_AMAZON_SETTING = "AmazonLoadSelectionActivity.ISCallFromAmazonSetting";
    /**
     * Set in getFragment; until then it holds 0, so earlier calls behave like the 0 case.
     */
    private int isCallfromAmazonSetting;


    public static Intent newIntent(Context context, int applianceId, int ruleSetId, int isCallFromAmazonSetting){
        Intent intent = new Intent(context, AmazonLoadSelectionActivity.class);
        intent.putExtra(ARG_APPLIANCE, applianceId);
        intent.putExtra(ARG_RULE_SET_ID, ruleSetId);
        intent.putExtra(ARG_IS_CALL_FROM_AMAZON_SETTING, isCallFromAmazonSetting);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        int applianceId = getIntent().getIntExtra(ARG_APPLIANCE,-1);
        int ruleSetId = getIntent().getIntExtra(ARG_RULE_SET_ID, -1);
        // A missing extra reads as -1, which counts as non-zero in hasParentActivity and
        // onCreateOptionsMenu.
        isCallfromAmazonSetting = getIntent().getIntExtra(ARG_IS_CALL_FROM_AMAZON_SETTING,-1);
        return AutoReplenishmentPodsFragment.newInstance(applianceId, isCallfromAmazonSetting, ruleSetId);
    }

    @Override
    public String getActionBarTitle() {
        return  getString(R.string.pac_usages);
    }

    @Override
    public boolean hasParentActivity() {
        // Example: 0 gives false; 1 or the -1 default gives true.
        return isCallfromAmazonSetting != 0;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater inflater = getMenuInflater();
         // Only the 0 case inflates the menu; otherwise it stays empty, yet true is still
         // returned.
         if (isCallfromAmazonSetting == 0) {
            inflater.inflate(R.menu.menu_successful_connected, menu);
            // Forces the skip item visible whatever the menu file sets.
            menu.findItem(R.id.fragment_amazon_skip).setVisible(true);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Skip and home both finish with no result set.
        if(item.getItemId() == R.id.fragment_amazon_skip){
            finish();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
