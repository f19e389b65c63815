/*
 * Shows a web page in a single fragment, with the page URL and title passed in through the
 * launching intent's extras. The static newIntent factories write the extras, and the private
 * getters read them back when the fragment and action bar title are built. Pressing Home closes
 * the activity.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.controller.WhirlpoolWebFragment;

public class WhirlpoolWebviewActivity extends SingleFragmentActivity {

    /**
     * Each key is used both when the intent is built and when it is read, so a value only comes
     * back if both sides use the same constant.
     */
    public static final String EXTRA_URL = "ApplianceOptionsActivity.URL";
    public static final String EXTRA_DATA = "ApplianceOptionsActivity.Data";
    public static final String EXTRA_TITLE = "ApplianceOptionsActivity.Title";

    public static Intent newIntent(Context from, String url, String title) {
        Intent intent = new Intent(from, WhirlpoolWebviewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    /**
     * Only the byte extra is written here, so getUrl and getManualTitle return null for an intent
     * built this way.
     */
    public static Intent newIntent(Context from, byte[] data) {
        Intent intent = new Intent(from, WhirlpoolWebviewActivity.class);
        intent.putExtra(EXTRA_DATA, data);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        // A missing URL or title extra reaches the fragment as null.
        return WhirlpoolWebFragment.newInstance(getUrl(), getManualTitle());
    }

    private String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    private byte[] getData() {
        return getIntent().getByteArrayExtra(EXTRA_DATA);
    }

    private String getManualTitle() {
        return getIntent().getStringExtra(EXTRA_TITLE);
    }

    @Override
    public String getActionBarTitle() {
        return this.getManualTitle();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int itemId = item.getItemId();

        // Calling finish closes this screen, but the event still goes to the superclass, and its
        // return value is the one reported.
        if( itemId == android.R.id.home ) {
            //Called when the action bar's Home button is pressed.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
