/*
 * Shows a composter's status inside an ApplianceInfoView. init inflates the progress-based layout
 * into this view and binds its widgets. setAppliance then picks the texts and visibilities from
 * the composter's online flag, its system state and its machine state. Offline, idle and mixing
 * states show the state text. Pause, cooldown and digest-like states show the progress container
 * instead, through showRunningWidgets, and setProgerss feeds the digest timer into the bar. The
 * hexadecimal mixing timer becomes a day count in the idle and mixing cases.
 */
package com.ralrivia.android.smartgrid.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Composter;
import com.ralrivia.android.smartwp.R;

/**
 * Overview class that shows high level information about a given composter.
 */
public class ComposterInfoView extends ApplianceInfoView {

    private final String TAG = this.getClass().getSimpleName();

    @InjectView(R.id.info_layout_time_based_appliance_state_text_view)
    protected TextView mStateTextView;

    @InjectView(R.id.info_layout_images_appliance_icon_imageview)
    protected ImageView mApplianceIconImageView;

    @InjectView(R.id.info_layout_images_remote_start_imageview)
    protected ImageView mRemoteStartImageView;

    @InjectView(R.id.info_layout_progress_status_appliance_text_view)
    protected TextView mAppliancesStatusTextView;

    @InjectView(R.id.list_item_time_appliance_cycle_state_sub_textview)
    protected TextView mAppliancesStatusSubTextView;

    @InjectView(R.id.list_item_appliance_progress_container)
    protected RelativeLayout mProgerssContainer;

    @InjectView(R.id.list_item_appliance_progress_bar)
    protected ProgressBar mProgressAppliancesProgress;


    /**
     * {@inheritDoc}
     */
    public ComposterInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * {@inheritDoc}
     */
    public ComposterInfoView(Context context) {
        this(context, null);
    }

    @Override
    protected void init() {
        // Inflating with this view as the parent adds the layout's widgets as children, so the
        // injection below can find them by id.
        LayoutInflater.from(getContext()).inflate(R.layout.info_layout_progress_based_appliance, this);
        if (!isInEditMode()) {
            // only if not in layout mode
            ButterKnife.inject(this, this);
        }
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void setAppliance(Appliance appliance) {
        // A null appliance leaves every widget as it was; any other appliance must be a Composter,
        // or the cast throws ClassCastException.
        if (appliance != null) {
            Composter composter = (Composter) appliance;

            mApplianceIconImageView.setBackgroundResource(composter.getIconLargeResId());

            if (composter.isComposterRemoteControlEnabled()) {

                if (composter.isOnline()) {
                }
            }

            String machineSystemState = composter.getComposterSystemMachineState();
            String machineState = composter.getComposterMachineState();

            // The remote-start icon is hidden for every composter handled here.
            mRemoteStartImageView.setVisibility(GONE);

            // The branches are tested in order, so being offline overrides any state, and the
            // system state "IdleState" is checked before the machine state. A state that matches
            // no branch leaves the state and status texts as they were.
            if (!composter.isOnline()) {
                mStateTextView.setText(R.string.offline);
                showRunningWidgets(false);
                mAppliancesStatusSubTextView.setVisibility(View.GONE);
            } else if (machineSystemState != null && machineSystemState.equalsIgnoreCase("IdleState")) {
                mStateTextView.setText(R.string.idle);
                showRunningWidgets(false);
                mAppliancesStatusSubTextView.setVisibility(View.GONE);

                // The mixing timer is reported as a hexadecimal string
                String time = appliance.getEntityAttributeString("Sys",
                        "Sys_OperationStatusLevelMixingTimer", "0");
                // The attribute defaults to "0" and is parsed in base 16. For example, "1" gives 1
                // and uses the one-day string, while "A" gives 10 and "0" gives 0, both using the
                // other string with that number. A non-hex value throws NumberFormatException.
                int integerTime = Integer.parseInt(time, 16);

                if (integerTime == 1) {
                    mStateTextView.setText(getResources().getString(R.string.appliance_1day, integerTime));
                } else{
                    mStateTextView.setText(getResources().getString(R.string.appliance_7days, integerTime));
                }

                mStateTextView.setVisibility(View.VISIBLE);
                showRunningWidgets(false);
                mAppliancesStatusSubTextView.setVisibility(View.VISIBLE);
                mAppliancesStatusSubTextView.setText(R.string.txt_until_suggested_run);
            } else if (machineState != null && (machineState.equalsIgnoreCase("LevelMixingState") ||
                    machineState.equalsIgnoreCase("OutputReady"))) {

                // Same day-count logic as the idle branch, here for the level-mixing and
                // output-ready machine states.
                String time = appliance.getEntityAttributeString("Sys",
                        "Sys_OperationStatusLevelMixingTimer", "0");
                int integerTime = Integer.parseInt(time, 16);

                if (integerTime == 1) {
                    mStateTextView.setText(getResources().getString(R.string.appliance_1day, integerTime));
                } else {
                    mStateTextView.setText(getResources().getString(R.string.appliance_7days, integerTime));
                }

                mStateTextView.setVisibility(View.VISIBLE);
                showRunningWidgets(false);
                mAppliancesStatusSubTextView.setVisibility(View.VISIBLE);
                mAppliancesStatusSubTextView.setText(R.string.txt_until_suggested_run);
            } else if (machineState != null && machineState.equalsIgnoreCase("PauseActive")) {
                showRunningWidgets(true);
                mAppliancesStatusSubTextView.setVisibility(View.GONE);
                mAppliancesStatusTextView.setText(R.string.appliance_paused);
                // The paused and cancelling texts share one fixed color and the running text uses
                // another, both given as hex strings to Color.parseColor.
                mAppliancesStatusTextView.setTextColor(Color.parseColor("#919195"));
                mProgressAppliancesProgress.setVisibility(View.GONE);
                setProgerss(appliance);

            } else if (machineState != null && machineState.equalsIgnoreCase("CoolDownState")) {
                showRunningWidgets(true);
                mAppliancesStatusTextView.setText(R.string.appliance_canceling);
                mAppliancesStatusTextView.setTextColor(Color.parseColor("#919195"));
                mAppliancesStatusSubTextView.setVisibility(View.GONE);
                setProgerss(appliance);
            } else if (machineState != null && (machineState.equalsIgnoreCase("DigestCycleState") ||
                    machineState.equalsIgnoreCase("TransferState") ||
                    machineState.equalsIgnoreCase("DigestCoolingDelay") ||
                    machineState.equalsIgnoreCase("DigestCycleState"))) {
                showRunningWidgets(true);
                mAppliancesStatusTextView.setText(R.string.appliance_running);
                mAppliancesStatusTextView.setTextColor(Color.parseColor("#EEB111"));
                mAppliancesStatusSubTextView.setVisibility(View.GONE);
                setProgerss(appliance);
            }
            // This runs after every branch, so the progress bar ends up hidden whatever the state,
            // even after setProgerss has set its value.
            mProgressAppliancesProgress.setVisibility(GONE);
        }
    }

    /**
     * Uses the digest timer attribute directly as the bar's progress, with 0 when it is missing or
     * not positive. For example, -5 becomes 0 and 45 stays 45; ProgressBar clamps any value above
     * its max.
     */
    private void setProgerss(Appliance appliance) {
        int digestTime = appliance.getEntityAttributeInteger("Sys",
                "Sys_OperationStatusDigestTimer", 0);
        int progress = 0;

        if (digestTime <= 0) {
            progress = 0;
        } else {
            progress = digestTime;
        }

        mProgressAppliancesProgress.setProgress(progress);
    }

    private void setCycleTypeText(Appliance appliance) {

    }

    /**
     * Switches between the two display modes, so after this call the progress container and the
     * state text are never both visible.
     */
    private void showRunningWidgets(boolean show) {
        if (show) {
            mProgerssContainer.setVisibility(View.VISIBLE);
            mStateTextView.setVisibility(View.GONE);
        } else {
            mProgerssContainer.setVisibility(View.GONE);
            mStateTextView.setVisibility(View.VISIBLE);
        }
    }
}
