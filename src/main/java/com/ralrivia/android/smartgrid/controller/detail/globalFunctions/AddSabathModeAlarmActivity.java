/*
 * Screen for choosing a Sabbath-mode start time, end time and oven temperature and returning them
 * to the caller as a result. onCreate reads the appliance id from the intent and loads the oven's
 * upper-cavity cycles through setOvenDetailData, which finds the Sabbath cycle and either restores
 * passed-in values or shows defaults. It then builds a custom action bar whose save action stays
 * disabled until validateSaveButton sees all three values set. Row clicks open date/time dialogs
 * or a temperature list, and each accepted choice updates a label and re-runs validateSaveButton.
 * Save writes the three values back under the same keys the screen reads on entry and then
 * finishes.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenCycles;
import com.ralrivia.android.smartgrid.view.CustomActionBarView;
import com.ralrivia.android.smartgrid.view.NumberPicker;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.CategoricalStringSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;
import com.ralrivia.android.smartwp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class AddSabathModeAlarmActivity extends WhirlpoolActivity implements View.OnClickListener {

    /**
     * Intent extra key holding the appliance id; a missing extra becomes id 0.
     */
    public static final String ARG_APPLIANCE = "AddSabathModeAlarmActivity.Appliance";
    /**
     * Key for the selected temperature. The save path writes it, and setOvenDetailData uses its
     * presence to choose between restoring passed-in values and showing defaults.
     */
    public static final String SYATEM_TEMP = "systemtemp";
    /**
     * Compared case-insensitively with the appliance's display units; any other value, or null,
     * falls back to Celsius.
     */
    public static final String DEGREE_F = "DegreesF";
    protected int mApplianceId;
    protected int delayTime = 0;
    protected Appliance myAppliance;
    protected List<OvenCycles> mOvenCyclesList;
    /**
     * Raw upper-cavity cycle map from the appliance, kept in insertion order by LinkedHashMap;
     * mOvenCyclesList is derived from it.
     */
    LinkedHashMap<String, ApplianceDataModel.EnumValue> cyclesWithM2MValueList;
    @Inject
    protected MercuryStore mMercuryStore;
    @InjectView(R.id.list_item_sabbath_mode_start_time_label)
    protected TextView sabbathModeStartTimeLabelTextView;
    @InjectView(R.id.list_item_sabbath_mode_end_time_label)
    protected TextView sabbathModeEndTimeLabelTextView;
    @InjectView(R.id.list_item_sabbath_mode_temperature_label)
    protected TextView sabbathModeTemperatureLabelTextView;
    @InjectView(R.id.list_item_sabbath_mode_start_time_view)
    protected View sabbathModeStartTimeView;
    @InjectView(R.id.list_item_sabbath_mode_end_time_view)
    protected View sabbathModeEndTimeView;
    @InjectView(R.id.list_item_sabbath_mode_temperature_view)
    protected View sabbathModeTemperatureView;
    protected CustomActionBarView mCustomActionBarView;
    /**
     * Display units from the appliance, set only for non-microwave appliances.
     */
    private String tempUnits = null;
    /**
     * Index into mOvenCyclesList of the first cycle whose common mode contains "Sabbath". A value
     * of -1 means none was found, so the default temperature is converted from 0 and the
     * temperature picker gets no items.
     */
    private int tempPosition = -1;
    private View.OnClickListener mCancelOnClickListener;
    private View.OnClickListener mSaveOnClickListener;
    /**
     * Chosen temperature in display units; 0 counts as unset for validateSaveButton.
     */
    private int mSelectedTemperature = 0;
    /**
     * Start and end are epoch milliseconds; 0 counts as unset.
     */
    private long mSelectedCookTime;
    private long mSelectedCookEndTime;

    public AddSabathModeAlarmActivity() {
        // Leave empty
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sabath_mode_alarm);
        // Views must be bound before the click registration and setOvenDetailData below, which
        // both use them.
        ButterKnife.inject(this);

        // The id must be read before getAppliance, which looks the appliance up by this field.
        mApplianceId = getIntent().getIntExtra(ARG_APPLIANCE, 0);
        myAppliance = getAppliance();

        mCancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
        // Hands the three rows to this activity as click listener; onClick then dispatches by view
        // id.
        InstrumentationCallbacks.setOnClickListenerCalled(sabbathModeStartTimeView, this);
        InstrumentationCallbacks.setOnClickListenerCalled(sabbathModeEndTimeView, this);
        InstrumentationCallbacks.setOnClickListenerCalled(sabbathModeTemperatureView, this);

        mSaveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For a microwave the save action does nothing, so the screen stays open.
                if (getAppliance().getCategory() != Appliance.ApplianceCategory.MICROWAVE) {
                    Intent intent = new Intent();
                    // These keys match the ones read in setOvenDetailData, so passing this result
                    // back in as the intent restores the same values.
                    intent.putExtra(SYATEM_TEMP, mSelectedTemperature);
                    intent.putExtra("systemstarttime", mSelectedCookTime);
                    intent.putExtra("systemendtime", mSelectedCookEndTime);
                    setResult(100, intent); // 100 value is
                    // defined to send the data

                    finish();
                }
            }
        };
        // Oven data is loaded only for non-microwave appliances. Otherwise tempUnits stays null,
        // mOvenCyclesList stays null and tempPosition stays -1.
        if (getAppliance().getCategory() != Appliance.ApplianceCategory.MICROWAVE) {
            tempUnits = myAppliance.getOvenDisplaySetTempUnits();
            setOvenDetailData();
        }

        // The action bar must exist before validateSaveButton, which enables or disables its
        // positive action.
        setupActionBarEditMode(0, R.string.save, R.string.sabbath_mode, mCancelOnClickListener, mSaveOnClickListener);
        validateSaveButton();
    }

    /*
 * OVEN CYCLE LIST
 */
    private void setOvenDetailData() {

        // An exception while loading is swallowed, and mOvenCyclesList is cleared so no partial
        // list is used.
        try {
            if (myAppliance != null) {
                // Cycles are taken from the upper cavity only; the appliance's excluded modes are
                // then dropped and the rest sorted by OvenCycles' natural order.
                cyclesWithM2MValueList = myAppliance.getCyclesList("OvenUpperCavity");
                mOvenCyclesList = myAppliance.getOvenCycles(cyclesWithM2MValueList);
                mOvenCyclesList = removeExculdeCycles(mOvenCyclesList);
                if (mOvenCyclesList != null && !mOvenCyclesList.isEmpty())
                    Collections.sort(mOvenCyclesList);
            }
        } catch (Exception e) {
            e.getMessage();
            mOvenCyclesList = null;
        }


        // The null check in the loop condition covers the case where loading failed or no
        // appliance was found.
        for (int i = 0; mOvenCyclesList != null && i < mOvenCyclesList.size(); i++) {
            if (mOvenCyclesList.get(i).getOvenUpperCavityCycleSetCommonMode() != null)
                if (mOvenCyclesList.get(i).getOvenUpperCavityCycleSetCommonMode().contains("Sabbath")) {
                    tempPosition = i;
                    break;
                }

        }

        // Edit case: the passed-in values are restored as given, without range checks. The end row
        // is enabled at once because a start already exists.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra("systemtemp")) {
            mSelectedTemperature = getIntent().getIntExtra("systemtemp", 0);
            mSelectedCookTime = getIntent().getLongExtra("systemstarttime", 0);
            mSelectedCookEndTime = getIntent().getLongExtra("systemendtime", 0);

            // Restored times use a day/month/year pattern with a 24-hour clock, while the pickers
            // and the placeholder write weekday plus a 12-hour clock.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            String startTime = formatter.format(new Date(mSelectedCookTime));
            String endTime = formatter.format(new Date(mSelectedCookEndTime));

            sabbathModeStartTimeLabelTextView.setText(startTime);
            sabbathModeEndTimeLabelTextView.setText(endTime);

            String displayWarmer = getResources().getString(R.string.degrees_format, mSelectedTemperature);
            sabbathModeTemperatureLabelTextView.setText(displayWarmer);
            sabbathModeEndTimeView.setEnabled(true);
        } else {
            // New case: the default is the Sabbath cycle's configured default converted to display
            // units. It becomes the selected temperature, so only start and end remain before save
            // is enabled.
            long degreeFenh = 0;
            if (tempPosition >= 0)
                degreeFenh = mOvenCyclesList.get(tempPosition).getConfigCavitySetTempDefault();
            if (tempUnits != null && tempUnits.equalsIgnoreCase(DEGREE_F)) {
                degreeFenh = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, (int) degreeFenh);
            } else {
                degreeFenh = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, (int) degreeFenh);
            }

            mSelectedTemperature = (int) degreeFenh;
            String strTimeDegree = getResources().getString(R.string.degrees_format, degreeFenh);
            sabbathModeTemperatureLabelTextView.setText(strTimeDegree);
            // End stays disabled until a start is accepted. Both labels show the current time only
            // as a placeholder, and the stored times remain 0.
            sabbathModeEndTimeView.setEnabled(false);

            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            String strTime = new SimpleDateFormat("EEEE, hh:mm aa", Locale.getDefault()).format(new Date(timeInMillis));
            sabbathModeStartTimeLabelTextView.setText(strTime);
            sabbathModeEndTimeLabelTextView.setText(strTime);
        }
    }

    //array of temps
    private String[] getTempratures(int position) {

        int tempMin = (int) mOvenCyclesList.get(position).getConfigCavitySetTempMin();
        int tempMax = (int) mOvenCyclesList.get(position).getConfigCavitySetTempMax();
        if (tempUnits != null && tempUnits.equalsIgnoreCase(DEGREE_F)) {
            tempMin = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, tempMin);
            tempMax = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, tempMax);
        } else {
            tempMin = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, tempMin);
            tempMax = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, tempMax);
        }
        int temp = tempMin;
        String arrTemp[] = new String[(tempMax - temp) / 5 + 1];
        for (int i = 0; i < arrTemp.length; i++) {
            arrTemp[i] = "" + (i * 5 + temp);
        }
        return arrTemp;
    }

    //Remove exclude cycles from actual cycles list

    private List<OvenCycles> removeExculdeCycles(List<OvenCycles> actualCycleList) {

        // Builds a new list in the original order, keeping each cycle whose set mode is not in the
        // appliance's exclude list. A null input list throws, and setOvenDetailData catches that.
        List<OvenCycles> validCycleList = new ArrayList<>();

        List<String> excludeCyclesList = myAppliance.getExcludeCyclesList();

        for (int i = 0; i < actualCycleList.size(); i++) {
            if (!excludeCyclesList.contains(actualCycleList.get(i).getOvenUpperCavityCycleSetmode())) {
                validCycleList.add(actualCycleList.get(i));
            }
        }

        return validCycleList;
    }

    private Appliance getAppliance() {
        // Looks the appliance up in the store by mApplianceId on each call.
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    protected void setupActionBarEditMode(int unused, int positiveTitle,
                                          int negativeTitle, View.OnClickListener cancelOnClickListener,
                                          View.OnClickListener saveOnClickListener) {
        final ActionBar actionBar = getSupportActionBar();
        // The mask lists home, home-as-up, title and custom. Only custom is in the new options, so
        // the other three are switched off.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE
                        | ActionBar.DISPLAY_SHOW_CUSTOM);
        // The save listener goes to the positive action; validateSaveButton enables and disables
        // this view.
        mCustomActionBarView = new CustomActionBarView(this);
        mCustomActionBarView.setNegativeTitle(negativeTitle);
        mCustomActionBarView.setPositiveTitle(positiveTitle);
        mCustomActionBarView.setPositiveOnClickListener(saveOnClickListener);

        actionBar.setCustomView(mCustomActionBarView, new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showPicker(final String[] temps, String title, CycleSettingListItemView clickedView) {

        // No item starts checked (-1). Returning true accepts the picked item after its value is
        // stored and shown.
        new WHPMaterialDialogBuilder(this).title(title).items(temps).itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                // Drop the trailing degree sign before parsing
                mSelectedTemperature= Integer.parseInt(temps[i].substring(0,temps[i].length()-1));
                String strTimeDegree = getResources().getString(R.string.degrees_format, mSelectedTemperature);
                sabbathModeTemperatureLabelTextView.setText(strTimeDegree);
                validateSaveButton();
                return true;
            }
        }).show();
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the id of the clicked row; any other id does nothing.
        switch (v.getId()) {
            case R.id.list_item_sabbath_mode_start_time_view:
                showStartTimePickerView();
                break;

            case R.id.list_item_sabbath_mode_end_time_view:
                showEndTimePickerView();
                break;

            case R.id.list_item_sabbath_mode_temperature_view:
                showTemperaturePickerView();
                break;
        }
    }
    private void showStartTimePickerViewNew(){

        View view = View.inflate(this, R.layout.dialog_day_time_picker, null);

        TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);

        timePicker.setIs24HourView(Boolean.FALSE);

        final Calendar curCalendar = Calendar.getInstance();
        timePicker.setCurrentHour(curCalendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(curCalendar.get(Calendar.MINUTE));

        int dayOfWeek = curCalendar.get(Calendar.DAY_OF_WEEK)-1;

        final NumberPicker numberPicker = (NumberPicker) view.findViewById(R.id.weekday_picker);

        final String[] displayedValues = getResources().getStringArray(R.array.weekdays);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(displayedValues.length - 1);
        numberPicker.setDisplayedValues(displayedValues);

        numberPicker.setValue(dayOfWeek);

        new WHPMaterialDialogBuilder(this).title("Start Time").customView(view,false).cancelable(true).buttonsGravity(GravityEnum.CENTER).positiveText(R.string.set).negativeText(R.string.cancel).callback(new MaterialDialog.ButtonCallback(){

            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);

                int selectedDay = numberPicker.getValue()+1;
                int today = curCalendar.get(Calendar.DAY_OF_MONTH);
                int todayInWeek = curCalendar.get(Calendar.DAY_OF_WEEK);

                while(todayInWeek!=selectedDay) {
                    today++;
                    if (todayInWeek < selectedDay) {
                        todayInWeek++;
                    } else {
                        todayInWeek++;
                        if (todayInWeek == 7) {
                            todayInWeek = 0;
                        }

                    }
                }
                final Calendar cal =  new GregorianCalendar(curCalendar.get(Calendar.YEAR), curCalendar.get(Calendar.MONTH),
                        today,timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                if (cal.getTimeInMillis() >= (new Date().getTime() - 60000)) {
                    mSelectedCookTime = cal.getTimeInMillis();
                    String startTIme = new SimpleDateFormat("EEEE, hh:mm aa", Locale.getDefault()).format(new Date(mSelectedCookTime));
                    sabbathModeStartTimeLabelTextView.setText(startTIme);
                    sabbathModeEndTimeView.setEnabled(true);
                    validateSaveButton();
                } else {
                    Toast.makeText(AddSabathModeAlarmActivity.this, "Start timer should be more than current time", Toast.LENGTH_SHORT).show();
                }

            }
        }).show();


    }
    private void showEndTimePickerViewNew(){
        View view = View.inflate(this, R.layout.dialog_day_time_picker, null);

        TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);

        timePicker.setIs24HourView(Boolean.FALSE);

        final Calendar curCalendar = Calendar.getInstance();
        timePicker.setCurrentHour(curCalendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(curCalendar.get(Calendar.MINUTE));

        int dayOfWeek = curCalendar.get(Calendar.DAY_OF_WEEK)-1;

        final NumberPicker numberPicker = (NumberPicker) view.findViewById(R.id.weekday_picker);

        final String[] displayedValues = getResources().getStringArray(R.array.weekdays);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(displayedValues.length - 1);
        numberPicker.setDisplayedValues(displayedValues);

        numberPicker.setValue(dayOfWeek);

        new WHPMaterialDialogBuilder(this).title("End Time").customView(view,false).cancelable(true).buttonsGravity(GravityEnum.CENTER).positiveText(R.string.set).negativeText(R.string.cancel).callback(new MaterialDialog.ButtonCallback(){

            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);

                int selectedDay = numberPicker.getValue()+1;
                int today = curCalendar.get(Calendar.DAY_OF_MONTH);
                int todayInWeek = curCalendar.get(Calendar.DAY_OF_WEEK);

                while(todayInWeek!=selectedDay) {
                    today++;
                    if (todayInWeek < selectedDay) {
                        todayInWeek++;
                    } else {
                        todayInWeek++;
                        if (todayInWeek == 7) {
                            todayInWeek = 0;
                        }

                    }
                }
                final Calendar cal =  new GregorianCalendar(curCalendar.get(Calendar.YEAR), curCalendar.get(Calendar.MONTH),
                        today,timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                if (cal.getTimeInMillis() > (mSelectedCookTime + 60000)) {
                    mSelectedCookEndTime = cal.getTimeInMillis();
                    String endTime = new SimpleDateFormat("EEEE, hh:mm aa", Locale.getDefault()).format(new Date(mSelectedCookEndTime));
                    sabbathModeEndTimeLabelTextView.setText(endTime);

                    validateSaveButton();
                } else {
                    Toast.makeText(AddSabathModeAlarmActivity.this, "End timer should be more than start time", Toast.LENGTH_SHORT).show();
                }

            }
        }).show();
    }
    private void showStartTimePickerView() {

        // The date and time pickers both start at the current moment, and time is shown in 12-hour
        // mode.
        final View view = View.inflate(this, R.layout.dialog_date_time_pickefr, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        final TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);

        timePicker.setIs24HourView(Boolean.FALSE);

        final Calendar cal = Calendar.getInstance();

        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);
        timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));

        final View button_set = view.findViewById(R.id.button_set);
        InstrumentationCallbacks.setOnClickListenerCalled(button_set, new View.OnClickListener() {
            public void onClick(View v) {
                // Seconds and milliseconds are zero because the calendar is built to the minute.
                final Calendar cal = new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(),
                        datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                // Accepts a start no more than one minute in the past. For example, at 10:00:30 a
                // pick of 10:00 is only 30 seconds back and passes, while 9:59 is 90 seconds back
                // and is refused.
                if (cal.getTimeInMillis() >= (new Date().getTime() - 60000)) {
                    mSelectedCookTime = cal.getTimeInMillis();
                    String startTIme = new SimpleDateFormat("EEEE, hh:mm aa", Locale.getDefault()).format(new Date(mSelectedCookTime));
                    sabbathModeStartTimeLabelTextView.setText(startTIme);
                    alertDialog.dismiss();
                    sabbathModeEndTimeView.setEnabled(true);
                    // An end that no longer lies more than a minute after the new start is reset
                    // to 0, which disables save until a new end is chosen; an unset end of 0 is
                    // left alone.
                    if (mSelectedCookEndTime > 0 && mSelectedCookEndTime <= (mSelectedCookTime + 60000)) {
                        mSelectedCookEndTime = 0;
                    }
                    validateSaveButton();
                } else {
                    Toast.makeText(AddSabathModeAlarmActivity.this, "Start timer should be more than current time", Toast.LENGTH_SHORT).show();
                }
            }
        });

        final View button_cancel = view.findViewById(R.id.button_cancel);
        InstrumentationCallbacks.setOnClickListenerCalled(button_cancel, new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setView(view);
        alertDialog.show();
    }

    private void showEndTimePickerView() {
        final View view = View.inflate(this, R.layout.dialog_date_time_pickefr, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        final TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);
        timePicker.setIs24HourView(Boolean.FALSE);
        final Calendar cal = Calendar.getInstance();
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);
        timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));
        final View button_set = view.findViewById(R.id.button_set);
        InstrumentationCallbacks.setOnClickListenerCalled(button_set, new View.OnClickListener() {
            public void onClick(View v) {
                final Calendar cal = new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(),
                        datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute());

                // The end must lie strictly more than one minute after the start. With a 10:00
                // start, 10:01 equals start plus 60000 and is refused, while 10:02 is accepted.
                if (cal.getTimeInMillis() > (mSelectedCookTime + 60000)) {
                    mSelectedCookEndTime = cal.getTimeInMillis();
                    String endTime = new SimpleDateFormat("EEEE, hh:mm aa", Locale.getDefault()).format(new Date(mSelectedCookEndTime));
                    sabbathModeEndTimeLabelTextView.setText(endTime);
                    alertDialog.dismiss();
                    validateSaveButton();
                } else {
                    Toast.makeText(AddSabathModeAlarmActivity.this, "End timer should be more than start time", Toast.LENGTH_SHORT).show();
                }
            }
        });
        final View button_cancel = view.findViewById(R.id.button_cancel);
        InstrumentationCallbacks.setOnClickListenerCalled(button_cancel, new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setView(view);
        alertDialog.show();
    }

    private void showTemperaturePickerView() {
        // The token is passed as the dialog title. The list comes from the Sabbath cycle's range
        // and is empty when tempPosition is -1.
        CategoricalStringSettingListItemView settingView = new CategoricalStringSettingListItemView(this);
        String pickerToken = "CookingTemperature";
        showPicker(getTemperatures(tempPosition), pickerToken, settingView);
    }

    private void validateSaveButton() {
        // All three values must be positive; this check is re-run after every accepted pick.
        if (mSelectedCookTime > 0 && mSelectedCookEndTime > 0 && mSelectedTemperature > 0) {
            mCustomActionBarView.enablePositiveAction(true);
        } else {
            mCustomActionBarView.enablePositiveAction(false);
        }
    }
    private String[] getTemperatures(int position) {
        // With no cycles, or no Sabbath cycle, an empty array is returned, so the picker lists
        // nothing.
        if (mOvenCyclesList == null || mOvenCyclesList.isEmpty() || position < 0) {
            return new String[0];
        }


        // Range bounds come in system units and are converted to the display unit before stepping.
        int tempMin = (int) mOvenCyclesList.get(position).getConfigCavitySetTempMin();
        int tempMax = (int) mOvenCyclesList.get(position).getConfigCavitySetTempMax();
        if (tempUnits != null && tempUnits.equalsIgnoreCase(DEGREE_F)) {
            tempMin = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, tempMin);
            tempMax = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, tempMax);
        } else {
            tempMin = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, tempMin);
            tempMax = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, tempMax);
        }
        int temp = tempMin;
        // The first value is rounded up and the length comes from the rounded min.
        // Example: min 172 and max 500 give (325 / 5) + 1 = 66 entries, starting at 175 and ending
        // at 175 + 65 * 5 = 500.
        // Round the lowest value up to a multiple of 5
        for (; temp % 5 != 0; temp++) {
        }
        String arrTemp[] = new String[(tempMax - temp) / 5 + 1];
        for (int i = 0; i < arrTemp.length; i++) {
            // Each entry carries a trailing degree sign, which showPicker strips before parsing.
            arrTemp[i] = (i * 5 + temp) + "\u00b0";
        }
        return arrTemp;
    }
}
