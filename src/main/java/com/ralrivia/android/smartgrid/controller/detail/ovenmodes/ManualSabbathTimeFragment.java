/*
 * Lets the user pick a start time and an end time for a manual Sabbath oven setting, each as hours
 * and minutes from a dialog. The newInstance factories pack the appliance id, a delay in minutes
 * and an optional saved cycle into arguments; onCreate reads back the id and delay, and
 * onCreateView looks up the appliance in the injected MercuryStore and wires both time fields to
 * onClick. A click opens the picker, whose Done button writes the text and stores the value in
 * seconds in the start or end field chosen by isStartTimeSelected. The Save menu item reports both
 * stored values, and an update for this appliance closes the screen.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenCycles;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.view.TimePeriodPicker;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.List;

import javax.inject.Inject;

public class ManualSabbathTimeFragment extends WhirlpoolFragment implements View.OnClickListener {

    /**
     * Bundle keys written by newInstance; onCreate reads back the appliance id and delay keys.
     */
    public static final String ARG_APPLIANCE = "CookingModeFragment.Appliance";
    public static final String ARG_DELAY_TIME = "CookingModeFragment.Delaytime";
    public static final String ARG_CYCLE_SAVE = "CookingModeFragment.CookingModeSave";
    private static final int MAX_DELAY_START_MINUTES = 120;
    protected Appliance myAppliance;
    protected int mApplianceId;
    protected List<OvenCycles> mOvenCyclesList;
    // This is the number of seconds that the cycle will be delayed for (if any)
    protected int delayTime = 0;
    @InjectView(R.id.list_item_manual_start_time_text_field)
    protected TextView timeSelectedStart;
    @InjectView(R.id.list_item_manual_end_time_text_field)
    protected TextView timeSelectedEnd;
    @Inject
    protected MercuryStore mMercuryStore;
    private Translator mTranslator;
    /**
     * Chosen start and end times in seconds; both stay 0 until the user confirms a value with
     * Done.
     */
    private int mSelectedStartTime = 0;
    private int mSelectedEndTime = 0;
    /**
     * Shared by both pickers: true means the next Done writes the start time, false the end time.
     */
    private boolean isStartTimeSelected = false;


    /**
     * Builds a new ManualSabbathTimeFragment configured with the specified arguments.
     *
     * @param applianceId
     * @param timeMinutes the delay time in minutes.
     * @param cycleSave
     */
    public static ManualSabbathTimeFragment newInstance(int applianceId, int timeMinutes, CycleSave cycleSave) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_APPLIANCE, applianceId);
        arguments.putInt(ARG_DELAY_TIME, timeMinutes);
        arguments.putSerializable(ARG_CYCLE_SAVE, cycleSave);
        ManualSabbathTimeFragment fragment = new ManualSabbathTimeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Builds a new ManualSabbathTimeFragment with no delay time and no saved cycle.
     *
     * @param applianceId
     */
    public static ManualSabbathTimeFragment newInstance(int applianceId) {
        return newInstance(applianceId, 0, null);
    }

    /**
     * Builds a new ManualSabbathTimeFragment with the given delay time and no saved cycle.
     *
     * @param applianceId
     * @param timeMinutes the delay time in minutes.
     */
    public static ManualSabbathTimeFragment newInstance(int applianceId, int timeMinutes) {
        return newInstance(applianceId, timeMinutes, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        // getArguments must be non-null, which holds when one of the newInstance factories built
        // the fragment.
        mApplianceId = args.getInt(ARG_APPLIANCE);
        delayTime = args.getInt(ARG_DELAY_TIME);
        // An argument of 90 minutes becomes 5400 seconds; a missing argument reads as 0 and stays
        // 0.
        delayTime *= 60; // convert mins to seconds
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manual_sabbath_time, container, false);
        // Without the injected store the appliance lookup is skipped and myAppliance stays null.
        if (mMercuryStore != null) {
            myAppliance = getAppliance();
        }
        // Views must be bound before the listeners are set below, or those calls would receive
        // null views.
        ButterKnife.inject(this, view);
        // Routes clicks on both time fields to this fragment's onClick through the instrumentation
        // wrapper.
        InstrumentationCallbacks.setOnClickListenerCalled(timeSelectedStart, this);
        InstrumentationCallbacks.setOnClickListenerCalled(timeSelectedEnd, this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The two fields are told apart by view id; any other id does nothing.
        switch (v.getId()) {
            case R.id.list_item_manual_start_time_text_field:
                showTimePicker(timeSelectedStart);
                // Setting the flag after the dialog is shown still works, because onPositive runs
                // only on a later button press; the flag always reflects the most recently tapped
                // field.
                isStartTimeSelected = true;
                break;

            case R.id.list_item_manual_end_time_text_field:
                showTimePicker(timeSelectedEnd);
                isStartTimeSelected = false;
                break;
        }
    }

    /*
     * Shows the time picker UI so the user can set the time of the cooking mode
     */
    private void showTimePicker(final TextView cookTimeTextView) {

        final TimePeriodPicker periodPicker = new TimePeriodPicker(getActivity());

        // The picker allows 0 to 3600 minutes, that is up to 60 hours, in steps of one minute.
        periodPicker.setMaxMinutes(3600);
        periodPicker.setMinMinutes(0);
        periodPicker.setMinutesInterval(1);

        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.cooking_mode)
                .customView(periodPicker, false)
                .cancelable(true)
                .autoDismiss(false)
                .positiveText(R.string.done)
                .neutralText(R.string.reset)
                .callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(final MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Example: 125 selected minutes give hours 2 and minutes 5, the text
                        // "02:05", and 7500 stored seconds.
                        int totalMinutes = periodPicker.getSelectedMinutes();
                        int hours = totalMinutes / 60;
                        int minutes = totalMinutes % 60;
                        // At the 3600-minute maximum this shows 60:00, so two padded digits are
                        // enough for the hours.
                        cookTimeTextView.setText(String.format("%02d", hours) + ":" + String.format("%02d", minutes));
                        if(isStartTimeSelected) {
                            mSelectedStartTime = totalMinutes * 60;
                        } else {
                            mSelectedEndTime = totalMinutes *60;
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNeutral(final MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        // Reset only clears the picker; the text field and the stored seconds keep
                        // their last confirmed values.
                        periodPicker.clear();
                    }
                })
                .show();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.fragment_cycle_selection, menu);
        MenuItem saveItem = menu.findItem(R.id.fragment_cycle_selection_save);
        MenuItem sendItem = menu.findItem(R.id.fragment_cycle_selection_send);

        // The Send option is hidden.
        if (sendItem != null) {
            sendItem.setVisible(false);
        }

        // Enable saving only while the appliance is online and remote control is enabled.
        if (saveItem != null) {
            // With the icon cleared the item is shown by its title instead.
            saveItem.setIcon(null);
            // myAppliance is read without a null check here, so the lookup in onCreateView must
            // have found the appliance.
            if (myAppliance.isOnline() && myAppliance.isRemoteControlEnabled()) {
                saveItem.setEnabled(true);
            } else {
                saveItem.setEnabled(false);
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.fragment_cycle_selection_delete:
                // TODO: IMPLEMENT
                return true;
            case R.id.fragment_cycle_selection_save:
                handleCycleSave();
                return true;
            case R.id.fragment_cycle_selection_send:
                // TODO: IMPLEMENT
                return true;
        }
        // Items not handled above fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }



    public void onEvent(ApplianceUpdatedMessage event) {
        // Updates for other appliances are ignored; a match closes the progress dialog and
        // navigates up, and the host activity must be a WhirlpoolActivity or the cast throws.
        if(mApplianceId == event.getApplianceId()) {
            dismissProgressDialog();
            ((WhirlpoolActivity) getActivity()).navigateUp();
        }
    }

    private void handleCycleSave() {
        // Both values are shown in seconds, for example "Start Time : 7500".
        Toast.makeText(getActivity(), "Start Time : " + mSelectedStartTime + "\nEnd Time : " + mSelectedEndTime,
                Toast.LENGTH_SHORT).show();
        }

    protected Translator getTranslator() {
        // Built once on first use from the appliance looked up at that moment, then reused on
        // later calls.
        if (mTranslator == null) {
            mTranslator = new Translator(getAppliance());
        }
        return mTranslator;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private Appliance getAppliance() {
        // Uses the id read in onCreate, so onCreate must have run before this lookup.
        return mMercuryStore.getApplianceById(mApplianceId);
    }
}
