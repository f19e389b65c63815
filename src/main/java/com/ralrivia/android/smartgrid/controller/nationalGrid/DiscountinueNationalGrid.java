/*
 * Activity that hosts the National Grid discontinue fragment under the discontinue title string.
 * Callers start it with the intent built by newIntent.
 */
package com.ralrivia.android.smartgrid.controller.nationalGrid;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

public class DiscountinueNationalGrid extends SingleFragmentActivity {

    public static Intent newIntent(Context pContext) {
        return new Intent(pContext, DiscountinueNationalGrid.class);
    }

    @Override
    public Fragment getFragment() {
        return DiscountinueNationalGridFragments.newInstance();
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.discontinue_title);
    }
}
