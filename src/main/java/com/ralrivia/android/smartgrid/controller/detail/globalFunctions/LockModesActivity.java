/*
 * Screen for setting an appliance's control lock. onCreate reads the appliance id, loads the
 * appliance from mMercuryStore, builds the save listener and the custom action bar, and sets the
 * control-lock switch from the stored "Sys"/"OperationSetControlLock" value. Save shows a progress
 * dialog and writes the switch state to that same attribute. A matching ApplianceUpdatedMessage
 * then dismisses the dialog and closes the screen.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.view.CustomActionBarView;
import com.ralrivia.android.smartwp.R;

public class LockModesActivity extends WhirlpoolActivity {

    private static final String EXTRA_APPLIANCE = "LockModesActivity.Appliance";

    @InjectView(R.id.lock_mode_switch)
    protected SwitchCompat mLockModeSwitch;

    @InjectView(R.id.control_lock_switch)
    protected SwitchCompat mControlLockSwitch;

    private Appliance mAppliance;
    private int mApplianceId;
    private View.OnClickListener mSaveOnClickListener;
    private CustomActionBarView mCustomActionBarView;

    /**
     * The id is sent under EXTRA_APPLIANCE, which is the key onCreate reads back.
     */
    public static Intent newIntent(Context context, int applianceId) {
        final Intent intent = new Intent(context, LockModesActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_modes);
        ButterKnife.inject(this);

        // If the extra is missing, the id is 0, and that value is still used for the store lookup.
        mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, 0);
        mAppliance = getAppliance();
        // The listener must be built before the action bar call below, because that call takes the
        // field's current value. Built later, the save button would get null.
        setSaveButtonListener();

        // The screen name is passed as the negative title, so it appears in that slot with a null
        // click listener. The title argument 0 is never read.
        setupActionBarEditMode(R.string.lock_modes, R.string.save, 0, null, mSaveOnClickListener);
        setupSwitch();
    }

    private void setSaveButtonListener() {
        mSaveOnClickListener = view-> {
            showProgressDialog(R.string.loading);
            // The screen stays open after this call until onEvent receives the update for
            // mApplianceId.
            mMercuryStore.setApplianceAttribute(mApplianceId, "Sys", "OperationSetControlLock",
                    Boolean.valueOf(mControlLockSwitch.isChecked()), Appliance.ApplianceRequestTag.TOOLS);
        };
    }

    private void setupSwitch() {
        // If the attribute is absent, the default is false, so the switch starts unchecked.
        boolean lockReportMode = mAppliance.getEntityAttributeBoolean("Sys", "OperationSetControlLock", Boolean.FALSE);
        mControlLockSwitch.setChecked(lockReportMode);

        mControlLockSwitch.setOnCheckedChangeListener((buttonView,isChecked) ->{});
        mLockModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {});
    }

    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    private void setupActionBarEditMode(int negativeTitleRes, int positiveTitleRes, int titleRes,
                                        View.OnClickListener cancelOnClickListener, View.OnClickListener saveOnClickListener) {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);

            mCustomActionBarView = new CustomActionBarView(this);
            mCustomActionBarView.setPositiveTitle(positiveTitleRes);
            // A value of 0 or less leaves both the negative title and its listener unset.
            if (negativeTitleRes > 0) {
                mCustomActionBarView.setNegativeTitle(negativeTitleRes);
                mCustomActionBarView.setNegativeOnClickListener(cancelOnClickListener);
            }
            mCustomActionBarView.setPositiveOnClickListener(saveOnClickListener);

            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setCustomView(mCustomActionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Updates for other appliance ids are ignored. Messages arrive here only because
     * registerForEvents returns true.
     */
    public void onEvent(ApplianceUpdatedMessage applianceUpdatedMessage) {
        if (mApplianceId == applianceUpdatedMessage.getApplianceId()) {
            dismissProgressDialog();
            finish();
        }
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }
}
