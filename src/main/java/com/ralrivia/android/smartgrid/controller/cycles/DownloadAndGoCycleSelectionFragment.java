/*
 * Lets the user edit a saved dishwasher cycle favourite: rename it, change its delay start, toggle
 * its options, or delete it. onCreate reads the appliance id and cycle from the arguments and sets
 * the action bar's Save and Cancel listeners. onCreateView binds the views, builds the option
 * switches through initViews and records the starting delay. Changes to switches, the checkbox,
 * the name and the delay write into the shared cycle object and mUpdatedOptions, and each ends in
 * validateFields, which enables Save only when something differs from the start. Save and delete
 * post messages on the event bus, and the success handlers close the activity.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteFavCycleSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateMyCycleMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.TimeAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.NumericSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.NumberPicker;
import com.ralrivia.android.smartgrid.view.TimePeriodPicker;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.DelayTimeSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.NotificationListItemView;
import com.ralrivia.android.smartgrid.view.listitem.StringSettingListItemView;
import com.ralrivia.android.smartwp.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Inject;

public class DownloadAndGoCycleSelectionFragment extends WhirlpoolFragment {

    /**
     * Argument keys. newInstance writes all three; onCreate reads the appliance and cycle, and
     * onCreateView reads the name.
     */
    public static final String ARG_APPLIANCE = "CycleSelectionFragmentDownloadGo.Appliance";

    public static final String ARG_MY_CYCLE = "CycleSelectionFragmentDownloadGo.MyCycle";

    public static final String ARG_MY_CYCLE_NAME = "CycleSelectionFragmentDownloadGo.MyCycleName";

    /**
     * Upper bound, in minutes, for both delay pickers: 720 minutes is twelve hours.
     */
    private static final int MAX_DELAY_START_MINUTES = 720;

    /**
     * View type codes returned by getSettingViewType and switched on in getView.
     */
    private static final int VIEW_TYPE_SETTING_STRING = 5;

    private static final int VIEW_TYPE_SETTING_DELAY_TIME = 6;

    @InjectView(R.id.fragment_edit_appliance_appliance_name_edittext)
    protected EditText mCycleNameEditText;

    @InjectView(R.id.fragment_cycle_selection_listcontainer)
    protected ViewGroup mListContainer;
    @InjectView(R.id.layout_extended_dry)
    protected RelativeLayout mExtendedDryLayout;
    @InjectView(R.id.form_checkbox)
    protected CheckBox mExtendedDryCheckBox;

    @InjectView(R.id.list_item_delay_time_text_view)
    protected TextView mCycleDelayTextView;

    @InjectView(R.id.layout_delay_timer)
    protected RelativeLayout mDelayLayout;

    @InjectView(R.id.linear_cycleInformation)
    protected LinearLayout mlinearCycleInformation;

    @InjectView(R.id.list_item_name_text_view)
    protected TextView mCycleStateName;

    @InjectView(R.id.options_title)
    protected TextView mOptionsTitle;

    @Inject
    protected MercuryStore mMercuryStore;

    /**
     * Delay start in seconds. initViews loads it from the cycle, updateDelayStartTime sets it from
     * minutes times 60, and Save writes it into the cycle.
     */
    private int mDelayStartTime;

    private NumberPicker delayCyclePicker;

    private NumberPicker delayTimeZonePicker;

    private TimePeriodPicker periodPicker;

    /**
     * Text of the chosen delay, such as "07:05 PM", built in the delay dialog's Save handler and
     * shown after the delay-start label.
     */
    private String mDelayStartTimeString;

    protected int mApplianceId;

    /**
     * Value the user last saved in the delay dialog. The appliance and store are updated only when
     * it differs from washWhileFromServer.
     */
    private boolean washWhileChangeByUser = false;

    /**
     * Wash-while-away value read from the appliance each time the delay dialog opens.
     */
    private boolean washWhileFromServer = false;

    /**
     * Switch state in the open dialog; it becomes washWhileChangeByUser only when the dialog's
     * Save is pressed.
     */
    private boolean tempIsWashwhile = false;

    private Translator mTranslator;

    /**
     * Option keys toggled an odd number of times since the screen opened: a toggle adds the key,
     * and the next toggle removes it. A non-empty map counts as a change in validateFields.
     */
    private HashMap<String, Boolean> mUpdatedOptions;

    /**
     * Set in onCreateView when the cycle's options include the power dry key. The checkbox
     * listeners track changes only when it is true, and the option switches change power dry or
     * the extended dry layout only when it is true.
     */
    private boolean optionPowerDryFound = false;

    /**
     * Delay read from the cycle in onCreateView. validateFields compares it with mDelayStartTime
     * to decide whether the delay changed.
     */
    int delayTime;

    /**
     * Minutes from the last accepted Start Time entry in the delay dialog.
     */
    int mPickerDelayTime;

    /**
     * Name the screen opened with. The Save listener and validateFields compare the edited name
     * against it.
     */
    private String title;

    private View.OnClickListener mCancelOnClickListener;

    private View.OnClickListener mSaveOnClickListener;

    /**
     * The favourite being edited, read from the arguments. Listeners change it in place, and Save
     * posts it.
     */
    private DownloadAndGoCycle specialityCycle;

    /**
     * Puts the appliance id, the current name and the cycle into the arguments, so onCreate and
     * onCreateView can read them back when the fragment is recreated.
     */
    public static DownloadAndGoCycleSelectionFragment newInstance(int applianceId, String cycleName,
            DownloadAndGoCycle myCycle) {

        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putSerializable(ARG_MY_CYCLE_NAME, cycleName);
        args.putSerializable(ARG_MY_CYCLE, myCycle);

        DownloadAndGoCycleSelectionFragment downloadAndGoCycleSelectionFragment = new DownloadAndGoCycleSelectionFragment();
        downloadAndGoCycleSelectionFragment.setArguments(args);
        return downloadAndGoCycleSelectionFragment;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets this fragment take part in the options menu.
        setHasOptionsMenu(true);

        mCancelOnClickListener = view -> {
            DownloadAndGoCycleSelectionFragment.this.getActivity().finish();
        };

        // Save flow: a name that differs from the opening name, ignoring case, first gets "(1)"
        // appended until it matches no specialty or favourite name. bumpCycleNameIfNecessary may
        // then add a number. The delay is written into the cycle, and an update message is posted.
        mSaveOnClickListener = view -> {
            if (mCycleNameEditText.getText() != null) {

                String mCycleName = mCycleNameEditText.getText().toString().trim();

                if (!title.equalsIgnoreCase(mCycleName)) {
                    // Avoid clashing with the name of an existing cycle
                    mCycleName = changeCycleName(mCycleName);
                }

                if (mCycleName != null) {
                    try {
                        mCycleName = bumpCycleNameIfNecessary(mCycleName.trim(), specialityCycle.getId());

                        // The delay is stored twice: as the time-set-delay option and as the
                        // cycle's own delay field.
                        specialityCycle.setMyCycleOption("Cavity_TimeSetDelayTime", false, mDelayStartTime);
                        specialityCycle.setCycleDelayTime(mDelayStartTime);

                        // The activity stays open after posting; the success message handlers
                        // below finish it.
                        EventBusHelper.postMessage(
                                new UpdateMyCycleMessage(specialityCycle, mCycleName, specialityCycle.getId()));

                    } catch (Exception e) {

                        e.getMessage();

                    }
                } else {

                    validateFields();
                }
            }
        };

        mUpdatedOptions = new HashMap<String, Boolean>();
        // The appliance id must be set before anything calls getAppliance, which looks it up by
        // this id.
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);

        specialityCycle = (DownloadAndGoCycle) getArguments().getSerializable(ARG_MY_CYCLE);

        setupActionBarEditMode(getString(R.string.modify_favorite), R.string.save, mCancelOnClickListener,
                mSaveOnClickListener);

        // Save starts disabled; validateFields enables it once something changes.
        enableEditModePositiveAction(false);
    }

    /**
     * Appends "(1)" once for each case-insensitive match: first against the specialty map's keys,
     * then against favourite names. For example, "normal" matching key "Normal" becomes
     * "normal(1)". If a favourite is also named "normal(1)", the result is "normal(1)(1)". The
     * scans repeat until no name matches, so a match earlier in a list is checked again after the
     * name grows. The appliance must be a Dishwasher, because of the casts.
     */
    private String changeCycleName(String mCycleName) {
        String nameBefore = mCycleName;
        List<String> fidFavCycleNames=new ArrayList<>();
        List<FavoriteCycles> favCycles=  ((Dishwasher) getAppliance()).getFavCycles();
        HashMap<String, DownloadAndGoCycle> dishwasherSpecialtyCycles = ((Dishwasher) getAppliance())
                .getDishwasherSpecialtyCycles();
        List<String> dishKeySet = new ArrayList<String>();
        for (Map.Entry<String, DownloadAndGoCycle> entry : dishwasherSpecialtyCycles.entrySet()) {
            dishKeySet.add(entry.getKey());
        }

        if (!dishKeySet.isEmpty()) {
            for (String string : dishKeySet) {
                if (mCycleName.equalsIgnoreCase(string)) {
                    mCycleName += "(1)";
                }
            }
        }

        if(favCycles != null && !favCycles.isEmpty()){
            for (FavoriteCycles fidFavCycleName : favCycles)
            {
                if (fidFavCycleName != null && mCycleName.equalsIgnoreCase(fidFavCycleName.getName()))
                {
                    mCycleName +="(1)";
                }
            }
        }
        // Equal strings mean this pass appended nothing, so the name is final. Otherwise the
        // longer name is checked again against both lists.
        return mCycleName.equals(nameBefore) ? mCycleName : changeCycleName(mCycleName);
    }

    /**
     * When the name clashes with another saved cycle or a translated specialty name, appends the
     * smallest number from 1 up that is free among the other saved cycles. Example: with "Quick"
     * and "Quick1" saved under other ids, "Quick" becomes "Quick2". The number is checked only
     * against saved cycle names. The cycle being edited is left out by id, so keeping its own name
     * is not a clash. A missing appliance or translator, or any exception, returns the name
     * unchanged.
     */
    private String bumpCycleNameIfNecessary(final String newCycleName, long newCycleId) {
        try {
            if (getAppliance() != null && getTranslator() != null) {
                HashMap<String, DownloadAndGoCycle> dishwasherSpecialtyCycles = ((Dishwasher) getAppliance())
                        .getDishwasherSpecialtyCycles();
                List<DownloadAndGoCycle> dishwasherSpecialtyKeys = new ArrayList<DownloadAndGoCycle>();
                for (Map.Entry<String, DownloadAndGoCycle> entry : dishwasherSpecialtyCycles.entrySet()) {
                    dishwasherSpecialtyKeys.add(entry.getValue());
                }

                // Specialty names are compared after translation, while saved cycle names from
                // myCyclesvzx are compared as stored.
                final Set<String> specialtyNames = FluentIterable.from(dishwasherSpecialtyKeys)
                        .transform(new Function<DownloadAndGoCycle, String>() {
                            @Override
                            public String apply(DownloadAndGoCycle cycle) {
                                return getTranslator().getTranslatedCycleName(cycle.getCycleName());
                            }
                        }).toSet();
                final Set<String> myCycleNames = FluentIterable.from(DishwasherCycleFavouriteResultsFragment.myCyclesvzx)
                        .filter(new Predicate<DownloadAndGoCycle>() {

                            @Override
                            public boolean apply(DownloadAndGoCycle myCycle) {
                                return myCycle.getId() != newCycleId;
                            }
                        }).transform(new Function<DownloadAndGoCycle, String>() {
                            @Override
                            public String apply(DownloadAndGoCycle myCycle) {
                                return myCycle.getCycleName();
                            }
                        })
                        .toSet();
                final StringBuilder sb = new StringBuilder();
                sb.append(newCycleName);
                // Matches here are exact, so a name that differs only in case is not a clash,
                // unlike in changeCycleName.
                if (myCycleNames.contains(sb.toString()) || specialtyNames.contains(sb.toString())) {
                    int i = 1;
                    while (myCycleNames.contains(sb.toString() + i)) {
                        i++;
                    }
                    sb.append(i);
                }
                return sb.toString();
            }
            return newCycleName;
        } catch (Exception e) {
            e.getMessage();
        }
        return newCycleName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_edit_my_cycle, container, false);
        // Fills the @InjectView fields and click handlers. Every view used below depends on this
        // call.
        ButterKnife.inject(this, view);

        title = getArguments().getString(ARG_MY_CYCLE_NAME);
        if (!TextUtils.isEmpty(title)) {

            mCycleNameEditText.setText(title);
        }

        // Puts the cursor at the end of the prefilled name.
        mCycleNameEditText.setSelection(mCycleNameEditText.getText().length());

        mCycleNameEditText.addTextChangedListener(new CycleNameEditTextWatcher());
        // The same watcher on the delay label re-checks Save whenever the delay text is replaced.
        mCycleDelayTextView.addTextChangedListener(new CycleNameEditTextWatcher());

        HashMap<String, Boolean> options = specialityCycle.getFavCyclesOptions();
        if (options != null && options.size() > 0) {

            // optionPowerDryFound must be set before initViews, which reads it while building the
            // option switches.
            if (options.containsKey("Cavity_CycleSetOptionPowerDry")) {
                optionPowerDryFound = true;
            }
        }
        initViews();
        // initViews has just set mDelayStartTime from the same cycle, so the two start equal and
        // the delay alone does not enable Save.
        delayTime = (int) specialityCycle.getCycleDelayTime();
        validateFields();
        // Each pass sets a new listener on the same checkbox, replacing the one from initViews and
        // from earlier passes, so only the last entry's captured value stays in effect. With an
        // empty map nothing is replaced.
        for (final Map.Entry<String, Boolean> entry : (options != null ? options : new HashMap<String, Boolean>()).entrySet()) {
            final boolean value = entry.getValue();
            mExtendedDryCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mUpdatedOptions != null && optionPowerDryFound) {
                        if (mUpdatedOptions.containsKey("Cavity_CycleSetOptionPowerDry")) {

                            if ("Cavity_CycleSetOptionPowerDry".contains("Heat") && value) {
                                mExtendedDryLayout.setVisibility(View.VISIBLE);

                            } else if ("Cavity_CycleSetOptionPowerDry".contains("Heat") && !value) {
                                mExtendedDryLayout.setVisibility(View.GONE);

                            }
                            // A second toggle removes the key again, so returning to the starting
                            // state leaves no recorded change.
                            mUpdatedOptions.remove("Cavity_CycleSetOptionPowerDry");

                        } else {
                            mUpdatedOptions.put("Cavity_CycleSetOptionPowerDry", isChecked);
                            if ("Cavity_CycleSetOptionPowerDry".contains("Heat") && isChecked) {
                                mExtendedDryLayout.setVisibility(View.VISIBLE);

                            } else if ("Cavity_CycleSetOptionPowerDry".contains("Heat") && !isChecked) {
                                mExtendedDryLayout.setVisibility(View.GONE);
                            }

                        }
                    }
                    // The cycle is updated on every toggle, whether or not the change was tracked.
                    specialityCycle.setMyCycleOption("Cavity_CycleSetOptionPowerDry", isChecked,
                            mDelayStartTime);
                    validateFields();
                }
            });

        }

        mlinearCycleInformation.setVisibility(View.VISIBLE);
        return view;
    }

    @OnClick(R.id.list_item_delay_time_text_view)
    public void onSaveAsFavorite() {
        showFIDDelayStartTimePicker();
        specialityCycle.setCycleDelayTime(mDelayStartTime);
    }

    /**
     * Shows a dialog with a Start Time / End Time label, a 12-hour time with AM/PM, and a
     * wash-while-away switch. Its Save button turns the chosen clock time into a delay in minutes,
     * stores it as seconds through updateDelayStartTime, sends a changed wash-while-away flag to
     * the appliance and store, and re-checks Save. Automatic dismissal is off, so each button
     * dismisses the dialog itself.
     */
    private void showFIDDelayStartTimePicker() {

        final MaterialDialog materialDialog = new WHPMaterialDialogBuilder(getActivity())
                .customView(R.layout.fid_delay_time_picker, false).cancelable(true).autoDismiss(false).show();
        View view = materialDialog.getCustomView();
        TextView loadResetView = (TextView) view.findViewById(R.id.cancel_dialog_button);
        TextView loadSaveView = (TextView) view.findViewById(R.id.save_dialog_button);
        loadResetView.setVisibility(View.VISIBLE);

        InstrumentationCallbacks.setOnClickListenerCalled(loadSaveView, new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                // Time fields are read only while the period picker is showing. With the selection
                // switch on, the pickers are hidden and only the wash-while-away flag is applied.
                if (periodPicker != null && periodPicker.getVisibility() == View.VISIBLE) {

                    washWhileChangeByUser = tempIsWashwhile;

                    String pickerValue = delayCyclePicker.getDisplayedValues()[delayCyclePicker.getValue()];

                    String amPM = "";
                    amPM = delayTimeZonePicker.getDisplayedValues()[delayTimeZonePicker.getValue()];

                    // Parsing "0" adds nothing, so hours and minutes come straight from the
                    // picker: 425 selected minutes gives 7 and 5.
                    int hours = periodPicker.getSelectedMinutes() / 60
                            + Integer.parseInt("00:00".substring(0, 1));
                    int minutes = periodPicker.getSelectedMinutes() % 60
                            + Integer.parseInt("00:00".substring(3, 4));

                    Calendar calendarNow = Calendar.getInstance(TimeZone.getDefault());
                    Date today = calendarNow.getTime();

                    // Today's date is prefixed so the parse below yields today at the chosen time
                    // in the default time zone. The pattern must match formattedHour. "AM"/"PM"
                    // are parsed with the English markers the picker shows. A parse failure lands
                    // in the catch, and the delay stays as it was.
                    String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(today);

                    NumberFormat format = new DecimalFormat("00");

                    // Example: 7 hours, 5 minutes and PM give today's date followed by "07:05 PM".
                    String formattedHour = currentDate + " " + format.format(hours) + ":"
                            + format.format(minutes) + " " + amPM;
                    // Kept so a failed parse can put the earlier label back.
                    final String previousDelayLabel = mCycleDelayTextView.getText().toString();
                    mDelayStartTimeString = format.format(hours) + ":" + format.format(minutes) + " " + amPM;
                    mCycleDelayTextView.setText(getString(R.string.delay_start_at) + " " + mDelayStartTimeString);

                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US);
                    Date date1 = null;
                    try {

                        Calendar calendarForQuery = Calendar.getInstance(TimeZone.getDefault());
                        date1 = sdf.parse(formattedHour);
                        calendarForQuery.setTime(date1);
                        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

                        // The branch is chosen by comparing with the picker's own labels.
                        if (pickerValue.equalsIgnoreCase(getString(R.string.start_time))) {

                            int minute1 = 60 * 1000;
                            Date date2 = new Date();
                            // The gap from one minute ago to the chosen time today, reduced modulo
                            // one day. Example: at 18:00:00 with 07:05 PM chosen, the gap is 66
                            // minutes, so hours1 is 1, mins is 6 and totalMins is 66. For a time
                            // earlier today the gap is negative and Java's truncating division
                            // keeps it negative.
                            long difference = date1.getTime() - (date2.getTime() - minute1);

                            difference = difference - ((int) (difference / (1000 * 60 * 60 * 24))) * (1000 * 60 * 60 * 24);
                            long hours1 = ((difference / (1000 * 60 * 60)));
                            int mins = (int) (difference - (1000 * 60 * 60) * hours1) / (1000 * 60);
                            int totalMins = (60 * (int) hours1) + mins;

                            // Zero or less means the chosen time is not ahead. The delay is
                            // cleared and a toast is shown. Save is enabled only if the cycle
                            // started with a delay, because clearing it is then a change.
                            if (totalMins <= 0) {
                                calendar.add(Calendar.SECOND, delayTime);
                                mDelayStartTimeString = "00:00";
                                mDelayStartTime = 0;
                                mCycleDelayTextView
                                        .setText(getString(R.string.delay_start_at) + " " + mDelayStartTimeString);

                                Toast.makeText(getActivity(), getResources().getString(R.string.valid_start_time_message),
                                        Toast.LENGTH_SHORT).show();
                                if (delayTime > 0)
                                    enableEditModePositiveAction(true);
                            } else {
                                mPickerDelayTime = totalMins;
                                updateDelayStartTime(totalMins);
                            }
                        } else if (pickerValue.equalsIgnoreCase("End Time")) {
                            long timeRemaining = ((TimeAppliance) getAppliance()).getDisWasherTimeRemainingOnCycle() ;
                            timeRemaining = ((TimeAppliance) getAppliance()).getDisWasherTimeRemainingOnCycle();

                            long diff = (calendarForQuery.getTime().getTime()) - (timeRemaining * 1000)
                                    - calendar.getTime().getTime();
                            diff = diff - ((int) (diff / (1000 * 60 * 60 * 24))) * (1000 * 60 * 60 * 24);
                            long hours1 = ((diff / (1000 * 60 * 60)));
                            int mins = (int) (diff - (1000 * 60 * 60) * hours1) / (1000 * 60);

                            // A negative diff means the cycle cannot finish by the chosen time. A
                            // toast is shown, and the stored delay stays as it was.
                            if (diff < 0) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.valid_end_time_message),
                                        Toast.LENGTH_SHORT).show();

                            } else {
                                // Anything less than a minute is dropped
                                updateDelayStartTime((60 * (int) hours1) + mins);
                            }
                        }

                    } catch (Exception e) {
                        e.getMessage();
                        // Covers a parse failure and a failed cast to TimeAppliance: the earlier
                        // label is restored and the delay is not changed.
                        mCycleDelayTextView.setText(previousDelayLabel);
                        Toast.makeText(getActivity(), getResources().getString(R.string.valid_start_time_message),
                                Toast.LENGTH_SHORT).show();
                    }

                }
                // Only a real change is written: first to the cached appliance, then sent through
                // the store with the wash-while-away request tag.
                if (washWhileChangeByUser != washWhileFromServer) {
                    if (getAppliance() != null) {
                        getAppliance().setEntityAttributeValue("Internal", "WashWhileAwayOn", washWhileChangeByUser);
                    }

                    ApplianceDataObject applianceChanges = new ApplianceDataObject();
                    applianceChanges.setAttribute("Internal", "WashWhileAwayOn", washWhileChangeByUser);
                    mMercuryStore.setApplianceEntity(mApplianceId, "Internal", applianceChanges,
                            Appliance.ApplianceRequestTag.SET_WASH_WHILE_AWAY);
                }

                validateFields();
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(loadResetView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });

        delayCyclePicker = (NumberPicker) view.findViewById(R.id.dialog_delay_cycle);
        delayCyclePicker.setMinValue(0);
        delayCyclePicker.setMaxValue(0);

        // The Save handler chooses its branch by comparing the shown label with these strings, so
        // their spelling must stay in step with it.
        delayCyclePicker.setDisplayedValues(new String[] {getString(R.string.start_time), "End Time",});

        delayTimeZonePicker = (NumberPicker) view.findViewById(R.id.dialog_delay_time_zone);
        delayTimeZonePicker.setMinValue(0);
        delayTimeZonePicker.setMaxValue(1);
        delayTimeZonePicker.setDisplayedValues(new String[] {"AM", "PM"});
        final Switch selectionSwitch = (Switch) view.findViewById(R.id.picker_selection);
        periodPicker = (TimePeriodPicker) view.findViewById(R.id.picker);
        periodPicker.setVisiblityGone();
        periodPicker.setMaxMinutes(MAX_DELAY_START_MINUTES);
        periodPicker.setMinMinutes(60);
        periodPicker.setMinutesInterval(1);
        periodPicker.setCurrentMinutes(getAppliance().getDishwasherDelayStartSeconds().intValue() / 60);

        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

        // The period picker is set to the current time in 12-hour minutes. Example: 19:40 gives
        // hour12 7 and 460 minutes, with PM selected. Hour 12 stays 12, and midnight gives 0.
        int hour12 = calendar.getTime().getHours() > 12 ? calendar.getTime().getHours() - 12 : calendar.getTime().getHours();
        int minutes = (hour12 * 60) + calendar.getTime().getMinutes();
        periodPicker.setCurrentMinutes(minutes);
        if (calendar.get(Calendar.AM_PM) == 1) {
            delayTimeZonePicker.setValue(1);
        } else {
            delayTimeZonePicker.setValue(0);
        }

        final View trigger = view.findViewById(R.id.trigger);

        final SwitchCompat notificationSwitch = (SwitchCompat) view
                .findViewById(R.id.list_item_appliance_control_switch_switch);

        // The switch shows the server value, or true if the user turned it on in an earlier
        // dialog. washWhileChangeByUser is then reset to the server value, so Save writes whenever
        // the switch differs from the server.
        washWhileFromServer = getAppliance().getEntityAttributeBoolean("Internal", "WashWhileAwayOn", false);

        if (!washWhileChangeByUser) {
            notificationSwitch.setChecked(washWhileFromServer);
        } else {
            notificationSwitch.setChecked(washWhileChangeByUser);
        }
        washWhileChangeByUser = washWhileFromServer;
        tempIsWashwhile = notificationSwitch.isChecked();

        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tempIsWashwhile = isChecked;
            }
        });

        // Resets the time to now only when the previous label was "Finish Cycle".
        delayCyclePicker.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

                int hour12 = calendar.getTime().getHours() > 12 ? calendar.getTime().getHours() - 12
                        : calendar.getTime().getHours();
                int minutes = (hour12 * 60) + calendar.getTime().getMinutes();

                if (picker.getDisplayedValues()[oldVal].equalsIgnoreCase("Finish Cycle")) {

                    periodPicker.setCurrentMinutes(minutes);
                    if (calendar.get(Calendar.AM_PM) == 1) {
                        delayTimeZonePicker.setValue(1);
                    } else {
                        delayTimeZonePicker.setValue(0);
                    }

                }
            }
        });
        // Switch on hides the pickers and Cancel and shows the trigger view. Save then skips the
        // time fields and applies only the wash-while-away flag.
        selectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    periodPicker.setVisibility(View.GONE);
                    delayCyclePicker.setVisibility(View.GONE);
                    delayTimeZonePicker.setVisibility(View.GONE);
                    trigger.setVisibility(View.VISIBLE);
                    loadResetView.setVisibility(View.GONE);

                } else {
                    periodPicker.setVisibility(View.VISIBLE);
                    delayCyclePicker.setVisibility(View.VISIBLE);
                    delayTimeZonePicker.setVisibility(View.VISIBLE);
                    trigger.setVisibility(View.GONE);
                    loadResetView.setVisibility(View.VISIBLE);

                }

            }
        });
    }

    /**
     * Handler for the delete-success message: closes the screen.
     */
    public void onEventMainThread(DeleteFavCycleSuccessMessage msg) {
        getActivity().finish();
    }

    /**
     * After the favourite is sent, posts an update with the name field's trimmed text and the
     * cycle's id, then closes the screen.
     */
    public void onEventMainThread(SendFavoriateSuccessMessage msg) {
        EventBusHelper
                .postMessage(new UpdateMyCycleMessage(specialityCycle, mCycleNameEditText.getText().toString().trim(),
                        specialityCycle.getId()));
        getActivity().finish();
    }

    /**
     * Fills the screen from specialityCycle: the cycle label, the delay label, and one switch row
     * for each option that has a label, with power dry bound to the checkbox instead of a row. It
     * also sets mDelayStartTime from the cycle's delay, which onCreateView relies on when it
     * records delayTime.
     */
    private void initViews() {
        mListContainer.removeAllViews();

        mCycleStateName.setText("Cycle");
        HashMap<String, Boolean> options = specialityCycle.getFavCyclesOptions();

        String reasonValue = getAppliance().getEnumValueFromDDM("Cavity_CycleSetCycleId",
                specialityCycle.getMyCycleSetCycleId());
        // The label lookup key is built from the cycle's enum value, in the form
        // "Cavity_CycleSetCycleId.EnumValues.<value>.Label".
        String reasonText = "Cavity_CycleSetCycleId" + ".EnumValues." + reasonValue + "." + "Label";
        String mCycleName = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), reasonText,
                reasonValue);
        mCycleStateName.setText(mCycleName);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

        Double cycleDelayTime = specialityCycle.getCycleDelayTime();
        mDelayStartTime = cycleDelayTime.intValue();
        // A positive delay is shown as the clock time it ends at, now plus the delay in seconds.
        // Example: 3600 at 6:15 PM shows 07:15 PM.
        if (cycleDelayTime > 0) {

            calendar.add(Calendar.SECOND, cycleDelayTime.intValue());
            SimpleDateFormat viewTimeFormat = new SimpleDateFormat("hh:mm aa");
            mCycleDelayTextView.setText(getString(R.string.delay_start_at) + " " + viewTimeFormat.format(calendar.getTime()));

        } else {
            mCycleDelayTextView.setText(getString(R.string.delay_start_at) + " " + "00:00");
        }
        // Show favorite customization options
        if (options != null && !options.isEmpty()) {
            mListContainer.setVisibility(View.VISIBLE);
            for (final Map.Entry<String, Boolean> entry : options.entrySet()) {
                final NotificationListItemView view = new NotificationListItemView(getActivity());

                final String key = entry.getKey();
                final boolean value = entry.getValue();
                String optionLabelKey = key + "." + "Label";
                String notificationName = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), optionLabelKey,
                        null);
                // An option whose label is not found gets no row and no checkbox binding.
                if (notificationName != null) {
                    if (key.equalsIgnoreCase("Cavity_CycleSetOptionPowerDry")) {
                        // The state is set before the listener is attached, so loading the value
                        // is not recorded as a change.
                        mExtendedDryCheckBox.setChecked(value);
                        mExtendedDryCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (mUpdatedOptions != null && optionPowerDryFound) {
                                    if (mUpdatedOptions.containsKey(key)) {

                                        if (key.contains("Heat") && value) {
                                            mExtendedDryLayout.setVisibility(View.VISIBLE);

                                        } else if (key.contains("Heat") && !value) {
                                            mExtendedDryLayout.setVisibility(View.GONE);

                                        }
                                        mUpdatedOptions.remove(key);

                                    } else {
                                        mUpdatedOptions.put(key, isChecked);
                                        if (key.contains("Heat") && isChecked) {
                                            mExtendedDryLayout.setVisibility(View.VISIBLE);

                                        } else if (key.contains("Heat") && !isChecked) {
                                            mExtendedDryLayout.setVisibility(View.GONE);
                                        }

                                    }
                                }
                                specialityCycle.setMyCycleOption(key, isChecked, mDelayStartTime);
                                validateFields();
                            }
                        });
                        // Power dry is shown by the checkbox, so no row is built for it.
                        continue;
                    }

                    // Label overrides: "High Temp" and the turbo zone label are replaced by app
                    // strings. The turbo check runs last and overwrites.
                    if (notificationName.equalsIgnoreCase("High Temp")) {
                        view.setNotificationName(getString(R.string.hi_temp_wash), getAppliance());
                    } else {
                        view.setNotificationName(notificationName, getAppliance());
                    }
                    if (notificationName.equalsIgnoreCase(getString(R.string.turbo_zone))) {
                        view.setNotificationName(getString(R.string.target_clean), getAppliance());
                    }

                    view.displayInfoIcon(true);
                    view.infoSetInfoClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String otherMsg = "";
                            // The description is chosen by substring of the key. A key that
                            // matches none gets an empty description.
                            if (key != null && key.contains("CycleSetOptionSmartHeatedDry")) {
                                otherMsg = DownloadAndGoCycleSelectionFragment.this.getString(R.string.heat_dry_description);
                            } else if (key != null && key.contains("CycleSetOptionSaniRinse")) {
                                otherMsg = DownloadAndGoCycleSelectionFragment.this.getString(R.string.sani_rinse_description);
                            } else if (key != null && key.contains("CycleSetOptionTurboZone")) {
                                otherMsg = DownloadAndGoCycleSelectionFragment.this
                                        .getString(R.string.target_clean_description);
                            } else if (key != null && key.contains("CycleSetOptionHighTemp")) {
                                otherMsg = DownloadAndGoCycleSelectionFragment.this.getString(R.string.high_temp_description);
                            } else if (key != null && (key.contains("CycleSetOptionPowerDry") || key.contains("Extended Dry"))) {
                                otherMsg = DownloadAndGoCycleSelectionFragment.this.getString(R.string.extended_dr_decs);
                            }

                            String title = view.getNotificationNameTextView().getText().toString();

                            if (title == null) {
                                title = "";
                            }

                            Intent toolInfoIntent = ToolsItemDetailsActivity.newIntent(
                                    DownloadAndGoCycleSelectionFragment.this.getActivity(), 0,
                                    WCloudUtils.getDisplayString(title), WCloudUtils.getDisplayString(otherMsg));
                            DownloadAndGoCycleSelectionFragment.this.getActivity().startActivity(toolInfoIntent);
                        }
                    });

                    // A heat option that is already on shows the extended dry layout, but only
                    // when the cycle has power dry.
                    if (key.contains("Heat") && value && optionPowerDryFound) {

                        mExtendedDryLayout.setVisibility(View.VISIBLE);

                    }

                    SwitchCompat mSwitch = view.getmSwitch();
                    // The starting state is set before the listener, so it is not recorded as a
                    // change.
                    mSwitch.setChecked(value);
                    mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (mUpdatedOptions != null) {
                                if (mUpdatedOptions.containsKey(key)) {
                                    if (optionPowerDryFound) {
                                        // Switching a heat option off also sets power dry to the
                                        // same state, both in the cycle and in the tracked
                                        // changes, and hides the extended dry layout.
                                        if (key.contains("Heat") && value) {
                                            mExtendedDryLayout.setVisibility(View.VISIBLE);

                                        } else if (key.contains("Heat") && !value) {
                                            specialityCycle.setMyCycleOption("Cavity_CycleSetOptionPowerDry", isChecked,
                                                    mDelayStartTime);
                                            mUpdatedOptions.put("Cavity_CycleSetOptionPowerDry", isChecked);
                                            mExtendedDryLayout.setVisibility(View.GONE);

                                        }

                                    }
                                    mUpdatedOptions.remove(key);
                                } else {
                                    mUpdatedOptions.put(key, isChecked);
                                    if (optionPowerDryFound) {
                                        if (key.contains("Heat") && isChecked) {
                                            mExtendedDryLayout.setVisibility(View.VISIBLE);

                                        } else if (key.contains("Heat") && !isChecked) {
                                            mUpdatedOptions.put("Cavity_CycleSetOptionPowerDry", isChecked);
                                            specialityCycle.setMyCycleOption("Cavity_CycleSetOptionPowerDry", isChecked,
                                                    mDelayStartTime);
                                            mExtendedDryLayout.setVisibility(View.GONE);

                                        }
                                    }
                                }
                            }
                            specialityCycle.setMyCycleOption(key, isChecked, mDelayStartTime);
                            validateFields();
                        }
                    });
                    // Index 0 puts each new row above the earlier ones, so rows appear in reverse
                    // of the map's iteration order.
                    mListContainer.addView(view, 0);
                }
            }
        } else {
            // With no options, both the list and its title are hidden.
            mListContainer.setVisibility(View.GONE);
            mOptionsTitle.setVisibility(View.GONE);
        }

        // For FID dishwashers the delay label is computed again in the same way as above.
        if (specialityCycle != null && specialityCycle.getMyCycleSetCycleId() != null) {
            if (getAppliance().isFIDDishwasher(getAppliance().getDateModelKey())) {

                mCycleStateName.setText(mCycleName);

                Calendar calendar1 = Calendar.getInstance(TimeZone.getDefault());

                Double cycleDelayTime1 = specialityCycle.getCycleDelayTime();

                if (cycleDelayTime1 > 0) {
                    calendar1.add(Calendar.SECOND, cycleDelayTime1.intValue());
                    SimpleDateFormat viewTimeFormat = new SimpleDateFormat("hh:mm aa");
                    mCycleDelayTextView
                            .setText(getString(R.string.delay_start_at) + " " + viewTimeFormat.format(calendar1.getTime()));
                } else {
                    mCycleDelayTextView.setText(getString(R.string.delay_start_at) + " " + "00:00");
                }

            } else {
                mCycleStateName.setText(mCycleName);
            }

        }
        mCycleStateName.setEnabled(false);
    }

    /**
     * Maps options type 4 to the string view and every other type, including 5, to the delay time
     * view.
     */
    public int getSettingViewType(CycleSetting setting) {
        int typeIndex = 6;
        // Determine what kind of view will display this setting
        if (setting.getOptionsType() == 5) {
            typeIndex = VIEW_TYPE_SETTING_DELAY_TIME;
        } else if (setting.getOptionsType() == 4) {
            typeIndex = VIEW_TYPE_SETTING_STRING;

        } else {
            typeIndex = VIEW_TYPE_SETTING_DELAY_TIME;
        }
        return typeIndex;
    }

    /**
     * Created on first use. It stays null while the appliance cannot be found, and the next call
     * tries again.
     */
    protected Translator getTranslator() {
        if (mTranslator == null && getAppliance() != null) {
            mTranslator = new Translator(getAppliance());
        }
        return mTranslator;
    }

    /**
     * Only delay time rows get a click listener; string rows only show the setting.
     */
    public View getView(final CycleSetting setting) {
        CycleSettingListItemView view = null;
        // Get view type
        switch (getSettingViewType(setting)) {
        case VIEW_TYPE_SETTING_STRING:
            view = new StringSettingListItemView(getActivity());
            break;
        case VIEW_TYPE_SETTING_DELAY_TIME:
            view = new DelayTimeSettingListItemView(getActivity());
            // Handle setting item clicks
            final CycleSettingListItemView clickListener = view;
            InstrumentationCallbacks.setOnClickListenerCalled(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cycleSettingClicked(setting, clickListener);
                }
            });
            break;
        }
        // Pass new setting to view holder
        view.setSetting(setting);

        return view;
    }

    /**
     * Chooses the action by the setting's type name: a numeric setting opens the number dialog, a
     * string setting with options type 5 opens the delay dialog, and a boolean setting opens an
     * info screen. Keys here must match exactly, ignoring case, unlike the substring match in
     * initViews.
     */
    public void cycleSettingClicked(CycleSetting setting, CycleSettingListItemView listAdapter) {
        // Show appropraite input dialog
        if (setting.getType().equals(NumericSetting.class.getSimpleName())) {
            displayDialogNumberPicker((NumericSetting) setting, listAdapter);
        } else if (setting.getType().equals(StringSetting.class.getSimpleName())) {
            // Options type 5 is the delay start setting
            if (((StringSetting) setting).getOptionsType() == 5) {
                showDelayStartTimePicker();
            }
        } else if (setting.getType().equals(BooleanSetting.class.getSimpleName())) {
            // Show info
            String otherMsg = "";
            String key = setting.getName();
            if (key != null && key.equalsIgnoreCase("CycleSetOptionSmartHeatedDry")) {
                otherMsg = DownloadAndGoCycleSelectionFragment.this.getString(R.string.heat_dry_description);
            } else if (key != null && key.equalsIgnoreCase("CycleSetOptionSaniRinse")) {
                otherMsg = DownloadAndGoCycleSelectionFragment.this.getString(R.string.sani_rinse_description);
            } else if (key != null && key.equalsIgnoreCase("CycleSetOptionTurboZone")) {
                otherMsg = DownloadAndGoCycleSelectionFragment.this.getString(R.string.target_clean_description);
            } else if (key != null && key.equalsIgnoreCase("CycleSetOptionHighTemp")) {
                otherMsg = DownloadAndGoCycleSelectionFragment.this.getString(R.string.high_temp_description);
            } else if (key != null && (key.equalsIgnoreCase("CycleSetOptionPowerDry") || key.equalsIgnoreCase("Extended Dry"))) {
                otherMsg = DownloadAndGoCycleSelectionFragment.this.getString(R.string.extended_dr_decs);
            }

            String title = listAdapter.getTitleTextView().getText().toString();

            if (title == null) {
                title = "";
            }

            Intent toolInfoIntent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, title, otherMsg);
            startActivity(toolInfoIntent);
        }
    }

    /**
     * A plain period picker from 0 to 720 minutes. Done stores the minutes as seconds through
     * updateDelayStartTime, and Reset clears the picker without closing the dialog.
     */
    private void showDelayStartTimePicker() {

        final TimePeriodPicker periodPicker = new TimePeriodPicker(getActivity());
        periodPicker.setMaxMinutes(MAX_DELAY_START_MINUTES);
        periodPicker.setMinMinutes(0);
        periodPicker.setCurrentMinutes(0);
        periodPicker.setMinutesInterval(1);

        // The listed Janus washer and dryer models get the newer delay start title; all other
        // models get the standard one.
        String dialogTitle=(!getAppliance().isJanusDryer(getAppliance().getDateModelKey())&&!getAppliance().isJanusCombo(getAppliance().getDateModelKey())&&
                !getAppliance().isJanusWasher(getAppliance().getDateModelKey())&&!getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())&&
                !getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey()))? DownloadAndGoCycleSelectionFragment.this.getResources().getString(R.string.delay_start_title):
                DownloadAndGoCycleSelectionFragment.this.getResources().getString(R.string.set_delay_start_title_new);

        new WHPMaterialDialogBuilder(getActivity()).title(dialogTitle).customView(periodPicker, false)
                .cancelable(true).autoDismiss(false).positiveText(R.string.done).neutralText(R.string.reset)
                .callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        updateDelayStartTime(periodPicker.getSelectedMinutes());
                        dialog.dismiss();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        periodPicker.clear();
                    }
                }).show();
    }

    /**
     * Takes minutes and stores seconds: 90 minutes becomes 5400. It does not re-check Save; the
     * FID delay dialog's Save handler calls validateFields afterwards.
     */
    private void updateDelayStartTime(int totalMins) {

        mDelayStartTime = (60 * totalMins);

    }

    /**
     * Done raises the pick to at least the setting's minimum, then stores it in the setting and
     * refreshes the row. Reset restores the default without closing. Nothing is shown when
     * getTranslator returns null.
     */
    private void displayDialogNumberPicker(final NumericSetting setting, final CycleSettingListItemView view) {
        final TimePeriodPicker periodPickerObj = new TimePeriodPicker(getActivity());
        periodPickerObj.setMaxMinutes(setting.getMaxValue());
        periodPickerObj.setMinMinutes(setting.getMinValue());
        periodPickerObj.setCurrentMinutes(setting.getSelected());
        periodPickerObj.setMinutesInterval(1);

        if (getTranslator() != null) {

            new WHPMaterialDialogBuilder(getActivity())
                    .title(view.getTranslator().getTranslatedAttribute("CycleOptionsWHR", setting.getName()))
                    .customView(periodPickerObj, false).cancelable(true).autoDismiss(false).positiveText(R.string.done)
                    .callback(new MaterialDialog.ButtonCallback() {

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            int selected = Math.max(periodPickerObj.getSelectedMinutes(), setting.getMinValue());
                            setting.setSelected(selected);
                            view.setSetting(setting);
                            dialog.dismiss();
                        }

                        @Override
                        public void onNeutral(MaterialDialog dialog) {
                            super.onNeutral(dialog);
                            periodPickerObj.setCurrentMinutes(setting.getDefault());
                        }
                    }).neutralText(R.string.reset).show();
        }
    }

    /**
     * Looked up in the store on every call by mApplianceId. Returns null until the store has been
     * injected.
     */
    private Appliance getAppliance() {
        if (mMercuryStore != null) {
            return (mMercuryStore.getApplianceById(mApplianceId));
        }
        return null;
    }

    @OnClick(R.id.fragment_edit_appliance_delete_appliance_button)
    protected void onDeleteClick() {
        showConfirmDeleteDialog();
    }

    private void showConfirmDeleteDialog() {
        new WHPMaterialDialogBuilder(getActivity()).title(R.string.cycle_confirm_delete)
                .content(R.string.cycle_confirm_delete_message).negativeText(R.string.cancel)
                .negativeColor(getResources().getColor(R.color.dialog_btn_blue)).positiveText(R.string.delete_cycle)
                .positiveColorRes(R.color.dialog_btn_red).callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        deleteCycle();
                    }
                }).show();
    }

    /**
     * Posts a delete request with the favourite id; the screen closes when the delete-success
     * message arrives.
     */
    private void deleteCycle() {
        EventBusHelper.postMessage(new DeleteMyCycleMessage(specialityCycle, specialityCycle.getCycleName(), specialityCycle.getFavCycleId()));
    }

    /**
     * Save is enabled if any of these holds: the name is non-empty and differs from the opening
     * name (exact and case-sensitive); an option has a net change; or the delay label has text and
     * mDelayStartTime differs from delayTime. Example: renaming "Quick" to "quick" enables Save.
     */
    private void validateFields() {
        boolean valid = (title != null && !TextUtils.isEmpty(mCycleNameEditText.getText())
                && !mCycleNameEditText.getText().toString().equals(title))
                || (mUpdatedOptions != null && mUpdatedOptions.size() > 0)
                || (!TextUtils.isEmpty(mCycleDelayTextView.getText()) && mDelayStartTime != delayTime);
        enableEditModePositiveAction(valid);
    }

    /**
     * Used for both the name field and the delay label. Only onTextChanged acts, re-checking Save
     * on every edit.
     */
    protected class CycleNameEditTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            validateFields();
        }
    }
}
