/*
 * Builds and handles the ready-at schedule-delay picker for washers and turns a picked clock time
 * into a delay value. showScheduleDelayPicker opens a dialog with a start/end type picker and a
 * time picker. createTimedList fills a shared list of "hh:mm AM/PM" strings, and the value-change
 * listeners keep the static selection fields in step with the pickers. On Save, the selection goes
 * through getReadyAtScheduleDelay, is clamped per appliance and is handed back to the calling
 * screen. getETR turns the current cycle options into string keys, and getETRTime looks up the
 * matching ready-at record. The pickers, list and selection all live in static fields, so a newly
 * opened dialog replaces the state of any earlier one.
 */
package com.ralrivia.android.smartgrid.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.controller.cycles.CycleFavouriteComboFragmentNew;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionJanusWasherFragment;
import com.ralrivia.android.smartgrid.controller.cycles.HistoryLaundryCycleActivity;
import com.ralrivia.android.smartgrid.controller.cycles.UtilitySelectionActivity;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ReadyAtModel;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSelectorJanusWasher;
import com.ralrivia.android.smartgrid.persistence.DBReadyAtManager;
import com.ralrivia.android.smartgrid.view.NumberPickerView;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.joda.time.Period;

import timber.log.Timber;

public class DAUtils {

    /**
     * Index that both pickers are reset to whenever their displayed values are set or rebuilt.
     */
    private static final int DEFAULT_START_POS = 0;
    /**
     * Assigned when the dialog opens and cleared by its dismiss listener; the value-change
     * listeners reach the pickers only through these statics.
     */
    private static NumberPickerView startEndTimePicker;
    private static NumberPickerView hoursTimePicker;
    /**
     * Shared list of "hh:mm a" entries. createTimedList clears and refills it, the hours picker
     * displays it, and Save reads its first entry to detect a wrap past midnight.
     */
    private static ArrayList<String> selectedDelayTimeCategory = new ArrayList<>();
    /**
     * Options for the type picker: start delay and end delay, or start delay alone when the ETR is
     * exactly 0. Index 1 therefore always means end delay.
     */
    private static String[] mStartEndTimeArray;
    /**
     * Current type label and time string; written by the dialog and its listeners, read by Save
     * and the getters. They stay empty until a dialog has opened.
     */
    private static String SELECTED_START_END_TYPE = "";
    private static String SELECTED_HOUR_TIME = "";

    /**
     * Returns 0 whenever the ready-at database is absent, whatever the selection, so no delay is
     * computed without it.
     */
    public static long getReadyAtScheduleDelay(Context mContext,boolean isEndDelay,boolean isToday,
                                               String selectedTime,String productID,String utilityWhatToDry,CycleSelectorJanusWasher cycleSelectorJanusWasher){
        long scheduleDelayTime;

        if (WCloudUtils.ifReadyAtDBExists(mContext)){
        if (isEndDelay){
            // End delay is derived by Utility from the day, the picked time and the cycle ETR;
            // checkEstimateDelay turns any non-positive result into 0.
            return checkEstimateDelay(Utility.getScheduleDelayDataMinutes(isToday, selectedTime, getETR(mContext,productID,utilityWhatToDry,cycleSelectorJanusWasher), false));
        }
        else {
            Calendar currentTime = Calendar.getInstance();
            boolean isVMAXProduct = TextUtils.equals(productID, "3")?true:false;

            Calendar estimatedTime = Calendar.getInstance();

            // selectedTime must look like "09:45 PM", the form createTimedList produces; without
            // ':' or a space the substring calls throw. "09:45 PM" gives hour 9, minute 45.
            int hour = Integer.parseInt(selectedTime.substring(0,selectedTime.indexOf(':')));
            int minute = Integer.parseInt(selectedTime.substring(selectedTime.indexOf(':')+1,selectedTime.indexOf(' ')));
            // Calendar.HOUR runs 0-11 and AM_PM picks the half, so "12:15 AM" becomes 00:15 and
            // "12:15 PM" becomes 12:15.
            if (hour == 12) {
                hour = 0;
            }
            if (!isToday) {
                // The day moves forward before hour and minute are set, so "tomorrow" keeps the
                // picked clock time.
                estimatedTime.add(Calendar.DAY_OF_YEAR, 1);
            }
            estimatedTime.set(Calendar.HOUR, hour);
            estimatedTime.set(Calendar.MINUTE, minute);
            estimatedTime.set(Calendar.SECOND, 0);
            if (selectedTime.contains("AM")) {
                estimatedTime.set(Calendar.AM_PM, Calendar.AM);
            } else {
                estimatedTime.set(Calendar.AM_PM, Calendar.PM);
            }

                // Start delay is the gap from now to the picked time as computed by
                // Utility.printDifference; unlike the end branch, it is not forced to zero or
                // above here.
                scheduleDelayTime = Utility.printDifference(currentTime.getTime(), estimatedTime.getTime());

        }}
        else{
            scheduleDelayTime = 0;
        }
        return scheduleDelayTime;
    }

    /**
     * Label of the delay type last chosen; empty before any dialog opened.
     */
    public static String getPickerValueType() {
        return SELECTED_START_END_TYPE;
    }

    /**
     * Time string last chosen in the hours picker, in "hh:mm a" form.
     */
    public static String getPickerValueTime() {
        return SELECTED_HOUR_TIME;
    }

    /**
     * Gathers the selected cycle's options into string keys and returns getETRTime's result.
     * Options with no selection stay "0". mCycleSelectorData itself is dereferenced, so it must
     * not be null.
     */
    public static Long getETR(Context mContext,String mProductID,String utilityWhatToDry,CycleSelectorJanusWasher mCycleSelectorData) {


        String mSoilLevelValue = "0";
        String mSpinSpeedValue = "0";
        String mTempValue = "0";
        String mDeepRinseValue = "0";
        String mPreSoakValue = "0";
        String mTumbleFreshValue = "0";
        String mExtraRinseValue = "0";
        String mFabricSoftenerValue = "0";
        String mSteamCleanValue = "0";


        // A missing dry option is looked up as "None" rather than as an empty key.
        if (utilityWhatToDry == null || utilityWhatToDry.isEmpty()) {
            utilityWhatToDry = "None";
        }

        if ((mCycleSelectorData.getSelectedCycle() != null) && (
                mCycleSelectorData.getSelectedCycle().getComboSoilLevel() != null)
                && (mCycleSelectorData.getSelectedCycle().getComboSoilLevel().getSelected() != null)) {
            mSoilLevelValue = mCycleSelectorData.getSelectedCycle().getComboSoilLevel().getSelected();
        }

        if ((mCycleSelectorData.getSelectedCycle() != null) && (
                mCycleSelectorData.getSelectedCycle().getComboSpinSpeed() != null)
                && (mCycleSelectorData.getSelectedCycle().getComboSpinSpeed().getSelected() != null)) {
            mSpinSpeedValue = mCycleSelectorData.getSelectedCycle().getComboSpinSpeed().getSelected();
        }

        if ((mCycleSelectorData.getSelectedCycle() != null) && (
                mCycleSelectorData.getSelectedCycle().getComboTemp() != null)
                && (mCycleSelectorData.getSelectedCycle().getComboTemp().getSelected() != null)) {
            mTempValue = mCycleSelectorData.getSelectedCycle().getComboTemp().getSelected();
        }

        // Deep fill is read only for product "3"; every other product keys it as "0".
        if(TextUtils.equals(mProductID, "3")){
            if (mCycleSelectorData.getSelectedCycle() != null && mCycleSelectorData.getSelectedCycle().getComboDeepFill() != null && mCycleSelectorData.getSelectedCycle().getComboDeepFill().getSelected() != null) {
                mDeepRinseValue = mCycleSelectorData.getSelectedCycle().getComboDeepFill().getSelected();}
        }

        if (mCycleSelectorData.getSelectedCycle() != null && mCycleSelectorData.getSelectedCycle().getComboExtraRinse() != null && mCycleSelectorData.getSelectedCycle().getComboExtraRinse().getSelected() != null) {
            mExtraRinseValue = mCycleSelectorData.getSelectedCycle().getComboExtraRinse().getSelected();
        }

        if (mCycleSelectorData.getSelectedCycle() != null && mCycleSelectorData.getSelectedCycle().getComboFabricSoftner() != null && mCycleSelectorData.getSelectedCycle().getComboFabricSoftner().getSelected() != null) {
            // Boolean options are keyed as "1" for selected and "0" otherwise, as are steam clean
            // and tumble fresh below.
            mFabricSoftenerValue = mCycleSelectorData.getSelectedCycle().getComboFabricSoftner().getSelected() ? "1" : "0";
        }

        if (mCycleSelectorData.getSelectedCycle() != null && mCycleSelectorData.getSelectedCycle().getSteamClean() != null && mCycleSelectorData.getSelectedCycle().getSteamClean().getSelected() != null) {
            mSteamCleanValue = mCycleSelectorData.getSelectedCycle().getSteamClean().getSelected() ? "1" : "0";
        }

        if (mCycleSelectorData.getSelectedCycle() != null && mCycleSelectorData.getSelectedCycle().getTumbleFreshCombo() != null && mCycleSelectorData.getSelectedCycle().getTumbleFreshCombo().getSelected() != null) {
            mTumbleFreshValue = mCycleSelectorData.getSelectedCycle().getTumbleFreshCombo().getSelected() ? "1" : "0";
        }

        // the pre-soak selection is read but the ETR lookup always uses "0"
        if (mCycleSelectorData.getSelectedCycle() != null && mCycleSelectorData.getSelectedCycle().getmPreSoakTimed() != null && mCycleSelectorData.getSelectedCycle().getmPreSoakTimed().getSelected() != null) {
            mCycleSelectorData.getSelectedCycle().getmPreSoakTimed().getSelected();
        }
        return getETRTime(mContext,mProductID, utilityWhatToDry, mSoilLevelValue, mSpinSpeedValue, mTempValue, mDeepRinseValue,
                mPreSoakValue, mExtraRinseValue, mFabricSoftenerValue, mSteamCleanValue, mTumbleFreshValue);
    }

    /**
     * Looks up the ready-at record through DBReadyAtManager. It returns Long.MIN_VALUE when there
     * is no record or its ETR is null, 0 when the ETR is 0 or less, and otherwise the ETR plus
     * pre-soak, time-dry time and 1800. Callers test only for 0, so MIN_VALUE still offers both
     * start and end delay.
     */
    public static Long getETRTime(Context mContext,String mProductID, String utilityWhatToDry, String mSoilLevelValue,
                                  String mSpinSpeedValue, String mTempValue, String mDeepRinseValue, String mPreSoakValue,
                                  String mExtraRinseValue, String mFabricSoftenerValue, String mSteamCleanValue, String mTumbleFreshValue) {

        Long mLogicETRTime = Long.MIN_VALUE;
        ReadyAtModel models = new ReadyAtModel();
        DBReadyAtManager currentDB = new DBReadyAtManager(mContext);
        models = currentDB.getReadyAtDataFromDB(mContext,mProductID,utilityWhatToDry,mSoilLevelValue,mSpinSpeedValue,mTempValue,mDeepRinseValue,
                mPreSoakValue, mExtraRinseValue, mFabricSoftenerValue,mSteamCleanValue,mTumbleFreshValue);

        if (models != null && models.getETR() != null) {

                // Joda's single-duration Period fills only time fields, so hours can exceed 24.
                // hours*60+minutes therefore gives back the whole minute count: an ETR of 1500
                // becomes 25h 0m, which is 1500 again.
                Period period = new Period((models.getETR() * 60L * 1000L));
            if (models.getETR() > 0L) {

                models.setETR((period.getHours() * 60L) + period.getMinutes());
                // The stored ETR is written back before the sum, so the model leaves with the
                // normalised value.
                mLogicETRTime = models.getETR() + models.getPreSoak() + models.getTimeDryTime() + 1800L;
            } else {
                mLogicETRTime = 0L;
            }
        }
        return mLogicETRTime;
    }

    /**
     * Positive values pass through unchanged; zero and negative values become 0.
     */
    private static long checkEstimateDelay(long milliSeconds) {
        if (milliSeconds > 0) {
            return Math.abs(milliSeconds);
        }
        return 0;
    }

    /**
     * True only for a non-null appliance whose model key marks it as a VMAX washer, a Janus washer
     * or a Radiant combo.
     */
    public static boolean isScheduleWashApplicable(Appliance appliance) {
        return (null != appliance && (appliance.isVMAXWasher(appliance.getDateModelKey())
                || appliance.isJanusWasher(appliance.getDateModelKey()) || appliance.isRadiantCombo(appliance
                .getDateModelKey())));
    }

    /**
     * The Janus check runs first, so a key matching both Janus and Janus VMAX gets "1". Null and
     * every other appliance also fall through to "1".
     */
    public static String getScheduleWashProductId(Appliance appliance) {
        if (null != appliance && appliance.isJanusWasher(appliance.getDateModelKey())) {
            return "1";
        } else if (null != appliance && appliance.isJanusVmaxWasher(appliance.getDateModelKey())) {
            return "3";
        }
        return "1";
    }

    /**
     * Shows the schedule delay picker and passes the chosen delay to the caller
     * @param mContext - instance of context
     * @param srcFragment - the fragment or activity that receives the delay
     */
    public static void showScheduleDelayPicker(Object srcFragment, final Context mContext,
                                           final Appliance appliance,final String mProductID,final String utilityWhatToDry,
                                           final CycleSelectorJanusWasher cycleSelectorData, final int estimateDelay) {

        String[] mStartEndTime = {mContext.getResources().getString(R.string.start_delay),
                mContext.getResources().getString(R.string.end_delay)};
        String[] mEndTime = {mContext.getResources().getString(R.string.start_delay)};

        // This runs a database lookup before the dialog opens. Only an ETR of exactly 0 hides end
        // delay, and then type index 1 never exists.
        mStartEndTimeArray = getETR(mContext,mProductID,utilityWhatToDry,cycleSelectorData)==0?mEndTime:mStartEndTime;

        MaterialDialog mMaterialDialog = new WHPMaterialDialogBuilder(mContext)
                .customView(R.layout.select_cooking_mode_picker, false)
                .cancelable(true)
                .autoDismiss(false).show();

        if (mMaterialDialog == null) {
            return;
        }
        View view = mMaterialDialog.getCustomView();
        // Clears the static picker references once this dialog closes, so the statics no longer
        // point at its views.
        mMaterialDialog.setOnDismissListener(dialog -> {
            startEndTimePicker = null;
            hoursTimePicker = null;
        });
        TextView cancel = view.findViewById(R.id.cancel_dialog_button);
        TextView save = view.findViewById(R.id.save_dialog_button);
        cancel.setText(R.string.cancel);
        cancel.setVisibility(View.VISIBLE);
        // Cancel resets the delay to "0" only for CycleSelectionJanusWasherFragment; other callers
        // keep whatever delay they had.
        cancel.setOnClickListener(view13 -> {
            mMaterialDialog.dismiss();
            if  (srcFragment instanceof CycleSelectionJanusWasherFragment){
                ((CycleSelectionJanusWasherFragment)srcFragment).setDelayForReadyAt("0");
            }
        });
            save.setOnClickListener(view12 -> {
                boolean selectedTime;
                // Chooses today or tomorrow for the picked time. It is tomorrow when the list
                // starts in PM but an AM entry is picked, or when the current hour is 13 or later
                // and an AM entry is picked. Example: list starts "10:15 PM" and "01:15 AM" is
                // picked, so tomorrow.
                if ((selectedDelayTimeCategory.get(0).endsWith("PM") && SELECTED_HOUR_TIME.endsWith("AM")) ||
                        (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)>12 && SELECTED_HOUR_TIME.endsWith("AM"))){
                    selectedTime=false;
                }else {
                    selectedTime=true;
                }
                // Any label other than the start_delay text counts as end delay. The delay is
                // multiplied by 60, clamped per appliance, and passed on as a string.
                String TimeInMinute = String.valueOf(getApplianceLimitRoundOfValue(appliance,getReadyAtScheduleDelay(mContext, SELECTED_START_END_TYPE.equals(mContext.getResources().getString(R.string.start_delay))?false:true, selectedTime,
                         SELECTED_HOUR_TIME,mProductID,utilityWhatToDry,cycleSelectorData)*60));

                // Dispatches by the caller's runtime type, and only the washer fragment also
                // reloads its cycle. Any other type gets nothing, but the dialog still closes.
                if  (srcFragment instanceof CycleSelectionJanusWasherFragment){
                    ((CycleSelectionJanusWasherFragment)srcFragment).setDelayForReadyAt(TimeInMinute);
                    ((CycleSelectionJanusWasherFragment)srcFragment).reloadSelectedCycle();
                }
                else if  (srcFragment instanceof CycleFavouriteComboFragmentNew){
                    ((CycleFavouriteComboFragmentNew)srcFragment).setDelayForReadyAt(TimeInMinute);
                }
                else if  (srcFragment instanceof HistoryLaundryCycleActivity){
                    ((HistoryLaundryCycleActivity)srcFragment).setDelayForReadyAt(TimeInMinute);
                }
                else if  (srcFragment instanceof UtilitySelectionActivity){
                    ((UtilitySelectionActivity)srcFragment).setDelayForReadyAt(TimeInMinute);
                }
                mMaterialDialog.dismiss();
            });

         startEndTimePicker = view.findViewById(R.id.dialog_delay_cycle);
        // The first list is always start-delay times, matching type index 0 selected just below.
        createTimedList(mContext,appliance,mProductID,utilityWhatToDry,cycleSelectorData,estimateDelay, false);

        startEndTimePicker.setMinValue(startEndTimePicker.getMinValue());

        if (mStartEndTimeArray.length > 0) {
            startEndTimePicker.setDisplayedValues(mStartEndTimeArray);
            startEndTimePicker.setValue(DEFAULT_START_POS);
        }

        // to hide picker
        NumberPickerView numberPickerView = view.findViewById(R.id.dialog_delay_cycle1);
        numberPickerView.setVisibility(View.GONE);
        hoursTimePicker = view.findViewById(R.id.dialog_delay_cycle2);
        hoursTimePicker.setMinValue(0);
        // createTimedList always adds the start entry, so the list has an entry for the get(0)
        // further down.
        if (!selectedDelayTimeCategory.isEmpty()) {
            String[] delayCategoryValues = new String[selectedDelayTimeCategory.size()];
            for (int index = 0; index < selectedDelayTimeCategory.size(); index++) {
                delayCategoryValues[index] = selectedDelayTimeCategory.get(index);
            }

            hoursTimePicker.setDisplayedValues(delayCategoryValues);
            hoursTimePicker.setValue(DEFAULT_START_POS);
            hoursTimePicker.setWrapSelectorWheel(false);
        }
        // Seeds the selection with the first entries so Save works even if the user never scrolls.
        SELECTED_START_END_TYPE = mStartEndTimeArray[0];
        SELECTED_HOUR_TIME =selectedDelayTimeCategory.get(0).toString();
        // Listeners are attached only after both pickers are assigned, because they dereference
        // the static fields.
        timePickerValueChangeListner(mContext,appliance,mProductID,utilityWhatToDry,cycleSelectorData,estimateDelay);
    }

    /**
     * Caps the delay at 43200 for VMAX washers and at 28800 for Janus washers; others are
     * unchanged. Example: 30000 on a Janus washer returns 28800.
     */
    private static long getApplianceLimitRoundOfValue(Appliance appliance, long delay) {
        if (appliance.isVMAXWasher(appliance.getDateModelKey()) && delay > 43200L) {
            return 43200L;
        }
        if (appliance.isJanusWasher(appliance.getDateModelKey()) && delay > 28800L) {
            return 28800L;
        }
        return delay;
    }

    private static void timePickerValueChangeListner(final Context mContext,
                                                     final Appliance appliance,final String mProductID,
                                                     final String utilityWhatToDry, final CycleSelectorJanusWasher cycleSelectorData,
                                                     final int estimateDelay) {

        // A type change rebuilds the time list, as end-delay times when index 1 is picked. It then
        // resets the hours picker to its first entry and stores both selections.
        startEndTimePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {

            createTimedList(mContext,appliance,mProductID,utilityWhatToDry,cycleSelectorData,estimateDelay, newVal == 1);
            String[] delayCategoryValues = new String[selectedDelayTimeCategory.size()];
            for (int index = 0; index < selectedDelayTimeCategory.size(); index++) {
                delayCategoryValues[index] = selectedDelayTimeCategory.get(index);
            }
            hoursTimePicker.setDisplayedValues(delayCategoryValues);
            hoursTimePicker.setValue(DEFAULT_START_POS);
            SELECTED_START_END_TYPE = mStartEndTimeArray[newVal];
            SELECTED_HOUR_TIME =delayCategoryValues[0];
        });


        // Only the time string changes; newVal indexes the list built for the current type.
        hoursTimePicker.setOnValueChangedListener(((picker, oldVal, newVal) -> {

            String[] delayCategoryValues = new String[selectedDelayTimeCategory.size()];
            for (int index = 0; index < selectedDelayTimeCategory.size(); index++) {
                delayCategoryValues[index] = selectedDelayTimeCategory.get(index);
            }
            SELECTED_HOUR_TIME =delayCategoryValues[newVal];
        }));

    }


    /**
     * Refills the shared list with selectable clock times. The base is now for start delay, or the
     * Utility-derived end time for end delay.
     */
    private static void createTimedList(Context context,final Appliance appliance,final String productID,final String utilityWhatToDry,final CycleSelectorJanusWasher cycleSelectorData,
                                        final int estimateDelay, boolean isEndDelay) {

        selectedDelayTimeCategory.clear();
        Calendar endTime;
        if (isEndDelay) {
            long etrTime=getETR(context,productID,utilityWhatToDry,cycleSelectorData);
            // For VMAX washers the ETR is rounded up to a whole hour before the end time is
            // derived.
            if (appliance.isVMAXWasher(appliance.getDateModelKey())){
                etrTime= roundUpToNearestHourInSeconds(etrTime);
            }
            endTime = Utility.getScheduleDelayETR(etrTime);

        } else {
            endTime = Calendar.getInstance();
        }
        // VMAX washers start one hour ahead; others round up to the next quarter hour. 10:37 gets
        // +8 for 10:45, while 10:30 gets +15, so a time on a boundary still moves. Seconds are not
        // cleared.
        if (appliance.isVMAXWasher(appliance.getDateModelKey())){
            endTime.add(Calendar.MINUTE,60);
        }
        else {
            int minutes = endTime.get(Calendar.MINUTE);
            endTime.add(Calendar.MINUTE, 15 - minutes % 15);
        }
        List<Time> timeAdjList = new ArrayList<>(12 * 2 + 1);
        Time startTime = new Time(endTime.getTimeInMillis());
        // For end delay the first entry is shifted further by estimateDelay seconds.
        if (isEndDelay){
        endTime.add(Calendar.SECOND, estimateDelay);
        startTime = new Time(endTime.getTimeInMillis());
        }
        // The window is 11 hours for model keys containing that text and 8 hours otherwise. The
        // step size below uses the same key test, while the rounding above uses isVMAXWasher.
        if (appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")){
            endTime.add(Calendar.HOUR, 11);
        }
        else{
        endTime.add(Calendar.HOUR, 8);}

        Time endTimeValue = new Time(endTime.getTimeInMillis());
        timeAdjList.add(startTime);
        Calendar timeStart = Calendar.getInstance();
        timeStart.setTime(startTime);
        // Each pass steps before adding, so the last entry reaches the window end. 15-minute steps
        // over 8 hours give 33 entries; 60-minute steps over 11 hours give 12.
        while (timeStart.getTime().before(endTimeValue)) {
            if (appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            timeStart.add(Calendar.MINUTE, 60);}
            else{
                timeStart.add(Calendar.MINUTE, 15);
            }
            Time time = new Time(timeStart.getTimeInMillis());
            timeAdjList.add(time);
        }
        // "hh:mm a" with Locale.US yields the "AM"/"PM" suffix that getReadyAtScheduleDelay and
        // the Save listener parse.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
        for (Time time : timeAdjList) {
            String value = format.format(time);
            selectedDelayTimeCategory.add(value);
        }
    }

    /**
     * Rounds a positive second count up to the next whole hour; zero and negative values return
     * unchanged. 5430 s (90 min 30 s) gives 30 min and 30 s in the hour, plus 1770, for 7200. An
     * exact 3600 gains a full hour and becomes 7200.
     */
    public static long roundUpToNearestHourInSeconds(long totalTimeInSeconds) {
        if (totalTimeInSeconds > 0)
        {
        long minutes = totalTimeInSeconds/60;
        long lastTwoMinutes = minutes%60;
        long seconds = totalTimeInSeconds%60;


        if (seconds > 0L){
            totalTimeInSeconds +=((60-lastTwoMinutes) * 60)-seconds;
        }
        else {
            totalTimeInSeconds +=(60-lastTwoMinutes) * 60;
        }
        }
    return totalTimeInSeconds;
    }


    /**
     * Rewrites the selected cycle in place into the appliance's DDM enum values and turns tumble
     * fresh and fabric softener off. It returns the same instance, or null if any step throws, for
     * example when there is no selected cycle.
     */
    public static CycleSelectorJanusWasher getSelectedCycleDetails(Appliance appliance,CycleSelectorJanusWasher mSelectedCycle) {
        try {
            // A what-to selection is copied into how-to-dry; the utility branch is reached only
            // when what-to is null.
            if ((mSelectedCycle.getSelectedCycle().getWhatTo() != null)) {
                (mSelectedCycle.getSelectedCycle()).setmComboHowToDry(mSelectedCycle.getSelectedCycle().getWhatTo());
            } else if ((mSelectedCycle.getSelectedCycle().getUtilityWhatTo() != null)) {
                (mSelectedCycle.getSelectedCycle()).setUtilityWhatTo(mSelectedCycle.getSelectedCycle().getUtilityWhatTo());
            }

            if (mSelectedCycle.getSelectedCycle().getComboTemp() != null && mSelectedCycle.getSelectedCycle().getComboTemp().getSelected() != null) {
                //Setting DDM enum value of Temperature
                String selectedTemp = (mSelectedCycle.getSelectedCycle()).getComboTemp().getSelected();
                // Maps the shown value to its DDM enum; when the lookup returns null, the original
                // text is kept. The same pattern follows for soil level, spin speed, extra rinse
                // and deep fill.
                String enumTemp = appliance.getEnumValueFromDDM("WashCavity_CycleSetTemperature", selectedTemp);
                selectedTemp = enumTemp != null ? enumTemp : selectedTemp;
                if (selectedTemp != null) {
                    (mSelectedCycle.getSelectedCycle()).getComboTemp().setSelected(selectedTemp);
                }
            }

            if (mSelectedCycle.getSelectedCycle().getComboSoilLevel() != null && mSelectedCycle.getSelectedCycle().getComboSoilLevel().getSelected() != null) {
                //Setting DDM enum value of Soil/Dryness
                String selectedSoilLevel = mSelectedCycle.getSelectedCycle().getComboSoilLevel().getSelected();
                String enumSoilLevel = appliance.getEnumValueFromDDM("WashCavity_CycleSetSoilLevel", selectedSoilLevel);
                selectedSoilLevel = enumSoilLevel != null ? enumSoilLevel : selectedSoilLevel;
                if (selectedSoilLevel != null) {
                    mSelectedCycle.getSelectedCycle().getComboSoilLevel().setSelected(selectedSoilLevel);
                }
            }

            if (mSelectedCycle.getSelectedCycle().getComboSpinSpeed() != null && mSelectedCycle.getSelectedCycle().getComboSpinSpeed().getSelected() != null) {
                //Setting DDM enum value of Spin Speed
                String selectedSpinSpeed = mSelectedCycle.getSelectedCycle().getComboSpinSpeed().getSelected();
                String enumSpinSpeed = appliance.getEnumValueFromDDM("WashCavity_CycleSetSpinSpeed", selectedSpinSpeed);
                selectedSpinSpeed = enumSpinSpeed != null ? enumSpinSpeed : selectedSpinSpeed;
                if (selectedSpinSpeed != null) {
                    (mSelectedCycle.getSelectedCycle()).getComboSpinSpeed().setSelected(selectedSpinSpeed);
                }
            }

            if ((mSelectedCycle.getSelectedCycle()).getComboExtraRinse() != null && (mSelectedCycle.getSelectedCycle()).getComboExtraRinse().getSelected() != null) {
                //Setting DDM enum value of Extra Rinse
                String selectedExtraRinse = mSelectedCycle.getSelectedCycle().getComboExtraRinse().getSelected();
                String enumExtraRinse = appliance.getEnumValueFromDDM("WashCavity_CycleSetExtraRinseSelect", selectedExtraRinse);
                (mSelectedCycle.getSelectedCycle()).getComboExtraRinse().setSelected(
                        enumExtraRinse != null ? enumExtraRinse : selectedExtraRinse);
            }

            //Setting TumbleFresh to Off
            if ((mSelectedCycle.getSelectedCycle()).getTumbleFreshCombo() != null && (mSelectedCycle.getSelectedCycle()).getTumbleFreshCombo().getSelected() != null) {
                (mSelectedCycle.getSelectedCycle()).getTumbleFreshCombo().setSelected(false);
            }
            if (mSelectedCycle.getSelectedCycle().getComboDeepFill() != null && mSelectedCycle.getSelectedCycle().getComboDeepFill().getSelected() != null) {
                //Setting DDM enum value of Deep Rinse Switch
                String selectedDeepRinse = mSelectedCycle.getSelectedCycle().getComboDeepFill().getSelected();
                String enumDeepRinse = appliance.getEnumValueFromDDM("WashCavity_CycleSetDeepFillEnable", selectedDeepRinse);
                selectedDeepRinse = enumDeepRinse != null ? enumDeepRinse : selectedDeepRinse;
                if (selectedDeepRinse != null) {
                    mSelectedCycle.getSelectedCycle().getComboDeepFill().setSelected(selectedDeepRinse);
                }
            }

            //Setting Fabric Softener to Off
            if (mSelectedCycle.getSelectedCycle().getComboFabricSoftner() != null && mSelectedCycle.getSelectedCycle().getComboFabricSoftner().getSelected() != null) {
                // The fabric softener is forced off only when a selection already exists; a null
                // selection is left as it is.
                mSelectedCycle.getSelectedCycle().getComboFabricSoftner().setSelected(false);
            }
        }catch (Exception e){
            // Any failure is logged and the method returns null instead of a partly rewritten
            // cycle, so callers must handle null.
            Timber.e("DA Utils",e.getMessage());
            return null;
        }
        return mSelectedCycle;
    }

}
