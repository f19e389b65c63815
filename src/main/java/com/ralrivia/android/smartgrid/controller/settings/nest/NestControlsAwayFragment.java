/*
 * Shows the Nest settings screen with "optimize when away" and "quiet when home" switches for the
 * washer and the dryer, and reacts to Nest-related bus messages. onCreateView inflates the layout,
 * binds the views with ButterKnife, reads the current location from mMercuryStore and fills the
 * labels through setupUI. The success handlers only dismiss the progress dialog, and the failure
 * handlers also show an error alert. When a disconnect succeeds, the handler clears the location's
 * partner structure id, saves the location back to the store and closes the activity.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DisconnectNestSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FetchNestStructureFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestControlsUpdateFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestControlsUpdateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestMultiHomeListSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.NestStructure;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

public class NestControlsAwayFragment extends WhirlpoolFragment {


    protected static final String TAG_NEST_HOME_SELECTION_DIALOG = "NestControlFragment";
    protected static final int REQUEST_NEST_HOME_SELECTION_DIALOG_FRAGMENT = 1;

    /**
     * Bound by NestControlsAwayFragment$$ViewInjector using the same ids, so each of these fields
     * is null until onCreateView has run ButterKnife.inject.
     */
    @InjectView(R.id.fragment_nest_controls_nest_washer_textview)
    protected TextView mNestWasherTextView;

    @InjectView(R.id.fragment_nest_controls_away_washer_switch)
    protected ApplianceControlSwitchListItem mAwayWasherSwitchListItem;

    @InjectView(R.id.fragment_nest_controls_away_washer_textview)
    protected TextView mAwayWasherTextView;

    @InjectView(R.id.fragment_nest_controls_home_washer_switch)
    protected ApplianceControlSwitchListItem mHomeWasherSwitchListItem;

    @InjectView(R.id.fragment_nest_controls_home_washer_textview)
    protected TextView mHomeWasherTextView;

    @InjectView(R.id.fragment_nest_controls_nest_dryer_textview)
    protected TextView mNestDryerTextView;

    @InjectView(R.id.fragment_nest_controls_away_dryer_switch)
    protected ApplianceControlSwitchListItem mAwayDryerSwitchListItem;

    @InjectView(R.id.fragment_nest_controls_away_dryer_textview)
    protected TextView mAwayDryerTextView;

    @InjectView(R.id.fragment_nest_controls_home_dryer_switch)
    protected ApplianceControlSwitchListItem mHomeDryerSwitchListItem;

    @InjectView(R.id.fragment_nest_controls_home_dryer_textview)
    protected TextView mHomeDryerTextView;

    /**
     * Replaced with a new empty list every time the view is created.
     */
    protected List<NestStructure> mNestHomeProviders;

    protected boolean mNestMultiHomeProviderUpdateSucess;

    /**
     * Taken from the store in onCreateView; the disconnect handler changes this same object and
     * writes it back.
     */
    protected LocationClass mLocation;

    protected NestStructure mSelectedNestHomeProvider;

    public NestControlsAwayFragment() {
        super();
    }

    public static NestControlsAwayFragment newInstance() {
        return new NestControlsAwayFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.fragment_nest_away_controls, container,
                        false);
        // Has to run before setupUI, which dereferences the injected switches and text views and
        // would throw a NullPointerException on unbound fields.
        ButterKnife.inject(this, view);

        this.mNestHomeProviders = new ArrayList<NestStructure>();
        // Read again on every view creation, so a recreated view picks up whatever location the
        // store holds at that time.
        this.mLocation = mMercuryStore.getCurrentLocation();

        setupUI();

        AnalyticsHelper.trackScreen(getActivity(), "Nest Controls");
        return view;
    }


    /**
     * A success leaves the switches as they are; the only visible effect is closing the progress
     * dialog.
     */
    public void onEvent(NestControlsUpdateSuccessMessage message) {
        dismissProgressDialog();
    }

    public void onEvent(NestMultiHomeListSuccessMessage event) {
        dismissProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * handleConnectivityOrAuthenticationFailure gets the first chance; only when it returns false
     * does this handler dismiss the dialog and show the generic update error.
     */
    public void onEvent(NestControlsUpdateFailureMessage message) {
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            dismissProgressDialog();
            showAlertDialog(R.string.nest_controls_update_error_title, R.string.nest_controls_update_error_message);
        }
    }

    /**
     * Unlike the update failure, there is no connectivity or authentication check here, so this
     * message always produces the generic error alert.
     */
    public void onEvent(FetchNestStructureFailureMessage message) {
        dismissProgressDialog();
        showAlertDialog(R.string.nest_controls_update_error_title, R.string.nest_controls_update_error_message);
    }

    /**
     * The steps run in this order: clear the partner structure id, persist the location, dismiss
     * the dialog, then finish the hosting activity.
     */
    public void onEvent(DisconnectNestSuccessMessage event) {
        mLocation.setPartnerStructureId(null);
        mMercuryStore.updateLocation(mLocation);
        dismissProgressDialog();
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the superclass call has any effect; the RESULT_OK branch does nothing, and other
        // result codes are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK: {
                break;
            }
        }
    }

    /**
     * Sets the title and description text and enables all four switches, but does not set whether
     * any switch is on or off.
     */
    private void setupUI() {
        // washer
        mAwayWasherSwitchListItem.setText(R.string.optimize_when_away_title);
        mAwayWasherSwitchListItem.setSwitchEnabled(true);
        mAwayWasherTextView.setText(R.string.optimize_when_away_washer_description);

        mHomeWasherSwitchListItem.setText(R.string.quiet_when_home_title);
        mHomeWasherSwitchListItem.setSwitchEnabled(true);
        mHomeWasherTextView.setText(R.string.quiet_when_home_description);

        // dryer
        mAwayDryerSwitchListItem.setText(R.string.optimize_when_away_title);
        mAwayDryerSwitchListItem.setSwitchEnabled(true);
        mAwayDryerTextView.setText(R.string.optimize_when_away_dryer_description);

        mHomeDryerSwitchListItem.setText(R.string.quiet_when_home_title);
        mHomeDryerSwitchListItem.setSwitchEnabled(true);
        mHomeDryerTextView.setText(R.string.quiet_when_home_description);
    }

    /**
     * Returns true for the event-registration hook of WhirlpoolFragment, the base class whose bus
     * the onEvent methods above receive messages from.
     */
    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Returns true for the injection hook of WhirlpoolFragment, consistent with the
     * ButterKnife.inject call in onCreateView.
     */
    @Override
    public boolean usesInjection() {
        return true;
    }
}
