/*
 * Hosts a DisclaimerFragment in a single-fragment screen and can replace it with a barcode
 * scanner. The two newIntent overloads fill different extras: a text form with disclaimer data,
 * title and update flag, or an object form carrying a ScanToCook. getFragment checks which extras
 * are present to pick the matching DisclaimerFragment factory. Both intents set no-history and
 * clear-top, so this screen is not kept once the user leaves it.
 */
package com.ralrivia.android.smartgrid.controller.scantocook.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.controller.scantocook.ScanToCook;
import com.ralrivia.android.smartgrid.controller.scantocook.fragment.CustomBarCodeFragment;
import com.ralrivia.android.smartgrid.controller.scantocook.fragment.DisclaimerFragment;
import com.ralrivia.android.smartwp.R;

public class DisclaimerActivity extends SingleFragmentActivity {

    /**
     * Intent extra keys shared by the newIntent builders and the private readers below.
     */
    private static String EXTRA_DATA = "data_disc";
    private static String EXTRA_TITLE = "title";
    private static String EXTRA_UPDATED = "is_updated";
    private static String EXTRA_DATA_OBJ = "data_obj";

    public DisclaimerActivity() {
        super();
    }

    public static Intent newIntent(Context context, String disclaimerInfo, String title, boolean isUpdated) {
        Intent intent = new Intent(context, DisclaimerActivity.class);
        intent.putExtra(EXTRA_DATA, disclaimerInfo);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_UPDATED, isUpdated);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent newIntent(Context context, ScanToCook data) {
        Intent intent = new Intent(context, DisclaimerActivity.class);
        intent.putExtra(EXTRA_DATA_OBJ, data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        // All three text-form extras must be present; an intent from the ScanToCook overload
        // carries none of them and falls to the else branch.
        if (getIntent().hasExtra(EXTRA_DATA) && getIntent().hasExtra(EXTRA_TITLE) && getIntent().hasExtra(EXTRA_UPDATED)) {
            return DisclaimerFragment.newInstance(getData(), getActionBarTitle(), isUpdated());
        }
        else {
            return DisclaimerFragment.newInstance(getDataObj());
        }
    }

    /**
     * The title always comes from a string resource, and this same value is what the text-form
     * fragment receives as its title.
     */
    @Override
    public String getActionBarTitle() {

        return getManualTitle();
    }

    private String getData() {
        return getManualData();
    }
    private boolean isUpdated() {
        // Defaults to false when the flag is absent.
        return getIntent().getBooleanExtra(EXTRA_UPDATED, false);
    }

    private String getManualData() {
        return getIntent().getStringExtra(EXTRA_DATA);
    }

    private String getManualTitle() {
            return getResources().getString(R.string.scao_to_cook);

    }


    private ScanToCook getDataObj() {
        // Returns null when the intent lacks the object extra.
        return (ScanToCook) getIntent().getSerializableExtra(EXTRA_DATA_OBJ);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes this screen, and the item is still passed on to super
            // afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setUpBarcodeReader(String userDpc)
    {
        // Popping with a null name and INCLUSIVE clears the whole back stack before the replace.
        // The scanner gets whatever appliance id and country ScanToCookWelcomeActivity's static
        // fields hold at this moment.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, CustomBarCodeFragment.newInstance(ScanToCookWelcomeActivity.mApplianceId, userDpc, ScanToCookWelcomeActivity.mCountry)).commit();
    }
}
