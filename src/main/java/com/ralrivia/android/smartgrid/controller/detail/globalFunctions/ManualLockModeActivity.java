/*
 * Lock-mode screen for one appliance. onCreate inflates the layout, runs view injection, reads the
 * appliance id from the intent, and builds a custom action bar with a title and cancel and save
 * buttons. Both buttons only finish the activity. Neither the id nor mMercuryStore is read again
 * in this class.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import butterknife.ButterKnife;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.view.CustomActionBarView;
import com.ralrivia.android.smartwp.R;

import javax.inject.Inject;

public class ManualLockModeActivity extends WhirlpoolActivity {

    public static final String ARG_APPLIANCE = "ManualLockModeActivity.Appliance";


    @Inject
    protected MercuryStore mMercuryStore;


    private View.OnClickListener mSaveOnClickListener;
    protected CustomActionBarView mCustomActionBarView;

    protected int mApplianceId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manual_lock_mode);
        ButterKnife.inject(this);

        // If the extra is missing, the id is 0.
        mApplianceId = getIntent().getIntExtra(ARG_APPLIANCE, 0);

        // Both listeners are assigned before setupActionBarEditMode, because it reads them when it
        // is called.
        mCancelOnClickListener = v -> finish();
        mSaveOnClickListener = v -> finish();

        setupActionBarEditMode(R.string.cancel, R.string.save, R.string.lock_mode, mCancelOnClickListener, mSaveOnClickListener);

    }


    private View.OnClickListener mCancelOnClickListener;

    /**
     * A support action bar must be present, because the result of getSupportActionBar is used
     * without a null check.
     */
    protected void setupActionBarEditMode(int negativeTitleRes, int positiveTitleRes, int titleRes,
                                          View.OnClickListener negativeOnClickListener, View.OnClickListener positiveOnClickListener) {
        ActionBar actionBar = getSupportActionBar();


        // The mask turns off home, home-as-up and title display and leaves only the custom view
        // shown.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);

        mCustomActionBarView = new CustomActionBarView(this);
        mCustomActionBarView.setNegativeTitle(negativeTitleRes);
        mCustomActionBarView.setTitle(titleRes);
        mCustomActionBarView.setPositiveTitle(positiveTitleRes);
        mCustomActionBarView.setNegativeOnClickListener(negativeOnClickListener);
        mCustomActionBarView.setPositiveOnClickListener(positiveOnClickListener);
        actionBar.setCustomView(mCustomActionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
    }
}
