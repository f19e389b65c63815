/*
 * Opens a screen showing a title and description for one appliance's tool or setting. newIntent
 * packs the three values as extras. getFragment reads them back to build ToolsItemDetailsFragment,
 * and the Up arrow enabled in onCreate closes the activity.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.controller.detail.ToolsItemDetailsFragment;

/**
 * Hosts ToolsItemDetailsFragment: the title and description of a tool or setting of the appliance
 * whose id is passed in the intent.
 */
public class ToolsItemDetailsActivity extends SingleFragmentActivity {

    /**
     * Extra keys are prefixed with the class name; newIntent and getFragment must use the same
     * constants.
     */
    public static final String EXTRA_APPLIANCE = "ToolsItemDetailsActivity.Appliance";
    public static final String EXTRA_TITLE = "ToolsItemDetailsActivity.Title";
    public static final String EXTRA_DESCRIPTION = "ToolsItemDetailsActivity.Description";
    private int mApplianceId;

    /**
     * title and description may be null; getStringExtra then returns null and the fragment
     * receives null.
     */
    public static Intent newIntent(Context packageContext, int applianceId, String title, String description) {
        Intent intent = new Intent(packageContext, ToolsItemDetailsActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DESCRIPTION, description);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar can be absent, depending on the theme, so both calls are guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public Fragment getFragment() {
        // -1 marks an intent built without newIntent. The appliance id is kept but is not passed
        // to the fragment.
        mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        return ToolsItemDetailsFragment.newInstance(getIntent().getStringExtra(EXTRA_TITLE),
                getIntent().getStringExtra(EXTRA_DESCRIPTION));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home (Up) item finishes the activity instead of navigating to a parent, and
            // returns true to consume the event.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
