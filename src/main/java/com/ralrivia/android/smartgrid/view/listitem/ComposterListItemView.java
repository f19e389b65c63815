/*
 * Shows one composter as a list row: its icon and name, plus either a day countdown with a
 * sub-text or a progress area with a running, paused or canceling label, chosen from its online
 * flag and two state strings. init inflates the progress appliance layout into this view and binds
 * the fields through the generated injector, which setComposter relies on. setComposter picks one
 * branch, showProgressContainer swaps the text pair against the progress container, and
 * setComposterProgress puts the digest timer into the bar.
 */
package com.ralrivia.android.smartgrid.view.listitem;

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
 * A list item view for an Composter.
 *
 */
public class ComposterListItemView extends ApplianceListItemView {

    /**
     * The generated injector assigns these fields directly, so they cannot be private.
     */
    @InjectView(R.id.list_item_dashboard_appliance_icon_imageview)
    protected ImageView mIconImageView;
    @InjectView(R.id.list_item_time_appliance_appliance_title_textview)
    protected TextView mTitleTextView;
    @InjectView(R.id.list_item_time_appliance_cycle_state_textview)
    protected TextView mStateTextView;
    @InjectView(R.id.list_item_time_appliance_cycle_state_sub_textview)
    protected TextView mStateSubTextView;
    @InjectView(R.id.list_item_appliance_progress_container)
    protected RelativeLayout mProgressContainer;
    @InjectView(R.id.list_item_appliance_running_paused_state_textview)
    protected TextView mStateRunningTextView;
    @InjectView(R.id.list_item_appliance_progress_bar)
    protected ProgressBar mAppliancesStatusProgress;

    private final String TAG = getClass().getSimpleName();

    /**
     * Each constructor runs init after the superclass constructor; the one-argument form passes a
     * null attribute set.
     */
    public ComposterListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ComposterListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ComposterListItemView(Context context) {
        this(context, null);
    }

    @Override
    protected void init() {
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // With this view as root, inflate attaches the layout and returns this view, so injection
        // searches its whole tree.
        final View listItemLayout = layoutInflater.inflate(R.layout.list_item_progress_appliance, this);

        // In the layout editor injection is skipped, so setComposter must not run there.
        if (!isInEditMode()) {
            ButterKnife.inject(this, listItemLayout);
        }
    }

    /**
     * Updates the list item with data from an Composter.
     *
     * @param wms
     *            The Composter to show in the list item.
     */
    @SuppressLint("StringFormatMatches")
    public void setComposter(Composter wms) {
        // Icon and name are set before any state check, so they refresh even when the composter is
        // offline.
        mIconImageView.setImageResource(wms.getDashboardIcon());

        mTitleTextView.setText(wms.getName());

        // Branches run in order and the first match wins: offline first, then the system state for
        // idle, then the machine state; if none matches, the texts and containers keep what an
        // earlier call set.
        String sysmachineState = wms.getComposterSystemMachineState();
        String machineState = wms.getComposterMachineState();
        int totalDuration;
        if (wms != null && !wms.isOnline()) {
            mStateTextView.setText(R.string.offline);
            showProgressContainer(false);
            mStateTextView.setVisibility(VISIBLE);
            // This must follow showProgressContainer(false), which makes the sub-text visible.
            mStateSubTextView.setVisibility(GONE);
            mProgressContainer.setVisibility(GONE);
        } else if (sysmachineState != null && sysmachineState.equalsIgnoreCase("IdleState")) {
            // The timer attribute is parsed as a decimal int; text that is not one makes parseInt
            // throw, and nothing here catches it.
            totalDuration = Integer.parseInt(wms.getEntityAttributeString(
                    "Sys", "Sys_OperationStatusLevelMixingTimer", "0"));
            // Exactly 1 picks the one-day string; any other value, such as 0 or 3, picks
            // appliance_7days, and both receive the number as their format argument.
            if(totalDuration == 1) {
                mStateTextView.setText(getResources().getString(R.string.appliance_1day, totalDuration));
            } else {
                mStateTextView.setText(getResources().getString(R.string.appliance_7days, totalDuration));
            }
            showProgressContainer(false);
            mStateSubTextView.setVisibility(VISIBLE);
            mStateSubTextView.setText(R.string.txt_until_suggested_run);
            mStateTextView.setVisibility(VISIBLE);

        } else if (machineState != null && machineState.equalsIgnoreCase("OutputReady")) {
            totalDuration = Integer.parseInt(wms.getEntityAttributeString(
                    "Sys", "Sys_OperationStatusLevelMixingTimer", "0"));
            if(totalDuration == 1) {
                mStateTextView.setText(getResources().getString(R.string.appliance_1day, totalDuration));
            } else {
                mStateTextView.setText(getResources().getString(R.string.appliance_7days, totalDuration));
            }
            showProgressContainer(false);
            mStateSubTextView.setVisibility(VISIBLE);
            mStateSubTextView.setText(R.string.txt_until_suggested_run);
            mStateTextView.setVisibility(VISIBLE);
        }else if (machineState != null && machineState.equalsIgnoreCase("PauseActive")) {
            // Paused and canceling share one label color and running uses another; all three show
            // the progress container and load the digest timer.
            mStateRunningTextView.setText(R.string.appliance_paused);
            mStateRunningTextView.setVisibility(VISIBLE);
            mStateRunningTextView.setTextColor(Color.parseColor("#919195"));
            showProgressContainer(true);
            setComposterProgress(wms);
            mAppliancesStatusProgress.setVisibility(GONE);
        } else if (machineState != null && machineState.equalsIgnoreCase("CoolDownState")) {
            mStateRunningTextView.setText(R.string.appliance_canceling);
            mStateRunningTextView.setTextColor(Color.parseColor("#919195"));
            mStateRunningTextView.setVisibility(VISIBLE);
            showProgressContainer(true);
            setComposterProgress(wms);
        } else if (machineState != null && (machineState.equalsIgnoreCase("LevelMixingState")
                || machineState.equalsIgnoreCase("OutputReady"))) {
            totalDuration = Integer.parseInt(wms.getEntityAttributeString(
                    "Sys", "Sys_OperationStatusLevelMixingTimer", "0"));
            if(totalDuration == 1) {
                mStateTextView.setText(getResources().getString(R.string.appliance_1day, totalDuration));
            } else {
                mStateTextView.setText(getResources().getString(R.string.appliance_7days, totalDuration));
            }
            showProgressContainer(false);
            mStateSubTextView.setVisibility(VISIBLE);
            mStateSubTextView.setText(R.string.txt_until_suggested_run);
            mStateTextView.setVisibility(VISIBLE);
        } else if (machineState != null && (machineState.equalsIgnoreCase("DigestCycleState") || machineState.equalsIgnoreCase("TransferState") ||
                machineState.equalsIgnoreCase("DigestCoolingDelay") || machineState.equalsIgnoreCase("DigestCycleState"))) {
            // Running covers the digest cycle, transfer and digest cooling delay states.
            mStateRunningTextView.setText(R.string.appliance_running);
            mStateRunningTextView.setVisibility(VISIBLE);
            mStateRunningTextView.setTextColor(Color.parseColor("#EEB111"));
            showProgressContainer(true);
            setComposterProgress(wms);
        }
       // Runs after every branch and also when none matches, so the bar ends hidden whatever
       // progress was just stored.
       mAppliancesStatusProgress.setVisibility(GONE);
    }

    /**
     * Show the progress textViews and set visibility for backed textViews
     *
     * @param show show the progress textViews if show is true
     */
    private void showProgressContainer(boolean show) {
        // true swaps the state texts for the progress container and false does the reverse, so a
        // caller that wants the sub-text hidden must hide it afterwards.
        if (show) {
            mProgressContainer.setVisibility(VISIBLE);
            mStateTextView.setVisibility(GONE);
            mStateSubTextView.setVisibility(GONE);

        } else {
            mProgressContainer.setVisibility(GONE);
            mStateTextView.setVisibility(VISIBLE);
            mStateSubTextView.setVisibility(VISIBLE);
        }
    }

    /**
     * Set Appliance progress icon
     * @param wms Appliance object
     */
    private void setComposterProgress(Appliance wms) {
        int totalDuration = Integer.parseInt(wms.getEntityAttributeString(
                "Sys", "Sys_OperationStatusDigestTimer", "0"));
        // Negative timer values are clamped to 0, e.g. -5 becomes 0 and 42 stays 42; ProgressBar
        // itself clamps values above its maximum.
        totalDuration = (totalDuration <= 0)?0: totalDuration;
        setProgerss(totalDuration);
    }

    /**
     * Set appliance progress
     * @param totalDuration the progress value
     */
    private void setProgerss(int totalDuration) {
        mAppliancesStatusProgress.setProgress(totalDuration);
    }

    private void showTimeContainer(boolean b) {
    }
}
