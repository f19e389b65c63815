/*
 * Lists the current location's appliances that support localized date and time, lets the user
 * switch each one between automatic time and a manually picked date and time, and sends the
 * choices to the store. onCreate builds the Save listener and the edit-mode action bar, with Save
 * disabled. onCreateView binds the adapter to mAppliances. onResume filters the store's
 * appliances, records their states and asks for their current settings; the matching success event
 * writes the modes back and refreshes the list. Toggles and picker edits change the Appliance
 * objects and then call validateFields, which enables Save. Save sends one entity and waits for
 * LocalizedDateTimeMessage, which closes the activity.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.common.eventbus.Subscribe;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.settings.nest.TimeZoneDialogFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LocalizedDateTimeMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.LocalizeDateTimeEntity;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.LocalizeDateTimeInfo;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetLocalizeDateTimeSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.model.LDTListRequest;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.NumberPicker;
import com.ralrivia.android.smartgrid.view.TimePicker;
import com.ralrivia.android.smartgrid.view.listitem.DateTimeListItem;
import com.ralrivia.android.smartwp.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class DateTimeSettingsFragment extends WhirlpoolFragment {

    protected static final String TAG_TIME_ZONE_SELECTION_DIALOG = "DateTimeSettingsFragment.TimeZoneSelectionDialog";
    protected static final String TAG_NEW_REORDER_DIALOG = "WhirlpoolFragment.noApplianceDialog";

    public static final String KEY_HEADER_SAID = "said";
    public static final String KEY_HEADER_COMMAND = "command";
    public static final String SET_ATTRIBUTES = "setAttributes";
    private static final String TIME_ZONE_DIALOG = "TimeZone Dialog";

    protected static final int REQUEST_TIME_ZONE_SELECTION_DIALOG_FRAGMENT = 1;
    protected static final int REQUEST_RATE_PLAN_SELECTION_DIALOG_FRAGMENT = 2;
    protected static final int REQUEST_CODE_NEW_REORDER_DIALOG = 5;

    private boolean mDateTimeSupported;

    @InjectView(R.id.date_time_listview) protected ListView mListView;
    private NumberPicker delayTimeZonePicker;
    private NumberPicker delayCyclePicker;
    private TimePicker periodPicker;
    /**
     * These four are static, so their values are shared by every instance of this fragment and
     * stay set after it is destroyed.
     */
    public static boolean mDateTimeMode;
    public static boolean isDateTimeEligible;
    public static int index;
    public static boolean validator;
    protected Appliance mAppliance;
    /**
     * Holds the filtered appliances. The adapter is backed by this same list, so updateAppliances
     * clears and refills it in place and does not replace it.
     */
    protected List<Appliance> mAppliances;
    HashMap<String, LocalizeDateTimeInfo.LocalizeLDTInfo> localizeDateTimeInfoHashMap;
    private View.OnClickListener mSaveOnClickListener;
    private View.OnClickListener mCancelOnClickListener;
    private DateTimeListAdapter mDateTimeAdapter;

    private TimeZoneDialogFragment mDialogFragment;

    @InjectView(R.id.location_name) protected TextView mApplianceLocation;

    protected LocationClass mLocation;

    protected String[] mTimeZoneList;
    public String formattedTime;
    public String mTimeText = null;
    public long mSelectedCookTime;

    public String example = null;
    WhirlpoolAlertDialogFragment noApplianceDialog;

    public static DateTimeSettingsFragment newInstance() {
        return new DateTimeSettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list must exist before onCreateView hands it to the adapter.
        mAppliances = new ArrayList<>();
        // Adds one attribute for each appliance that is currently eligible. Appliances that are
        // not eligible are left out of the request entirely.
        mSaveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalizeDateTimeEntity localizeDateTimeEntity = new LocalizeDateTimeEntity();
                ArrayList<LocalizeDateTimeEntity.LocalizeAttribute> localizeAttributes = new ArrayList<>();
                for (Appliance appliance : mAppliances) {
                    if (appliance.isDateTimeEligible(getActivity())) {
                        try {
                            LocalizeDateTimeEntity.LocalizeAttribute localizeAttribute = new LocalizeDateTimeEntity.LocalizeAttribute();
                            String dateTime_set = appliance.getDateTimeSet();
                            // Reformat the stored value with a fixed +00:00 suffix
                            if (appliance.getDateTimeSet() != null && !appliance.getDateTimeSet().isEmpty()) {
                                DateFormat dateFormat;
                                Date date1;
                                if (appliance.getDateTimeSet().contains("+")) {
                                    dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+SS:SS");
                                } else {
                                    dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss-SS:SS");
                                }
                                date1 = dateFormat.parse(appliance.getDateTimeSet());
                                DateFormat dateFormat1;
                                dateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00");
                                dateTime_set = dateFormat1.format(date1);
                            }

                            // Modes above 3 are sent as 4 (manual) and every other mode, null
                            // included, is sent as 2. For example, stored mode 5 gives 4 and the
                            // stored time, or the current time if none is stored. Stored mode 1 or
                            // null gives 2, with a time only when one exists.
                            if (appliance.getDateTimeMode() != null && appliance.getDateTimeMode() > 3) {
                                localizeAttribute.setDateTimeMode(4);
                                if (dateTime_set != null && !dateTime_set.isEmpty()) {
                                    localizeAttribute.setDateTimeSetDateTimeSet(dateTime_set);
                                } else {
                                    String formatted = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00").format(new Date());
                                    localizeAttribute.setDateTimeSetDateTimeSet(formatted);
                                }
                            } else {
                                localizeAttribute.setDateTimeMode(2);
                                if (!TextUtils.isEmpty(dateTime_set))
                                    localizeAttribute.setDateTimeSetDateTimeSet(dateTime_set);
                            }
                            localizeAttribute.setSaid(appliance.getSaid());
                            localizeAttributes.add(localizeAttribute);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                }
                localizeDateTimeEntity.setAttributes(localizeAttributes);
                mMercuryStore.sendLocalizedDateTime(localizeDateTimeEntity);
                // Save is disabled while the request runs so it cannot be sent twice. The progress
                // dialog stays up until LocalizedDateTimeMessage arrives.
                enableEditModePositiveAction(false);
                showProgressDialog(R.string.loading);
            }
        };

        setupActionBarEditMode(R.string.empty_string, R.string.save, mCancelOnClickListener, mSaveOnClickListener, getString(R.string.date_and_time));
        // Save starts disabled; validateFields enables it after the first toggle or picked time.
        enableEditModePositiveAction(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_date_time, container, false);
        ButterKnife.inject(this, v);
        mDateTimeAdapter = new DateTimeListAdapter(getActivity(), mAppliances);
        mListView.setAdapter(mDateTimeAdapter);
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The location name and the appliance list are reread each time the fragment resumes, so
        // changes made elsewhere appear on return.
        mLocation = mMercuryStore.getCurrentLocation();
        mApplianceLocation.setText(mLocation != null ? mLocation.getName() : "");
        mTimeZoneList = TimeZone.getAvailableIDs();


        List<Appliance> appliances = mMercuryStore.getAppliances();
        // Sized to the store's full list, so the slots follow store order and not the order of
        // mAppliances. storeIndexOf relies on this order.
        applianceStates = new Boolean[mMercuryStore.getAppliances().size()];
        index = 0;
        isDateTimeEligible = false;

        for (Appliance appliance : mMercuryStore.getAppliances()) {
            // isDateTimeEligible reads the DDM file, so it is read once per appliance.
            boolean applianceEligible = appliance.isDateTimeEligible(getActivity());
            if (applianceEligible) {
                // The flag records whether any appliance in the store is eligible. Each
                // appliance is checked for mode 2 only when it is eligible itself.
                isDateTimeEligible = true;
            }
            boolean isAutoDateTime = false;
            if (applianceEligible) {
                if (appliance.getDateTimeMode() != null && appliance.getDateTimeMode().equals(2)) {
                    mDateTimeMode = true;
                    isAutoDateTime = true;
                } else {
                    isAutoDateTime = false;
                }
            }
            // An appliance that is not eligible always records false, whatever its mode is.
            applianceStates[index] = isAutoDateTime;
            index++;

        }
        // The dialog may be asked for here and again inside updateAppliances. The tag and
        // visibility checks in displayDateTimeNotSupport keep it to a single dialog.
        if (appliances == null || appliances.size() <= 0 || !isDateTimeEligible) {
            displayDateTimeNotSupport();
        }
        updateAppliances();


        // Asks for the current settings of the kept appliances only. The reply arrives as
        // GetLocalizeDateTimeSuccessMessage.
        if (mAppliances.size() > 0) {
            LDTListRequest ldtListRequest = new LDTListRequest();
            ArrayList<String> strings = new ArrayList<>();
            for (Appliance ap:
                    mAppliances) {
                strings.add(ap.getSaid());

            }
            ldtListRequest.setSaidList(strings);
            mMercuryStore.getLocalizedDateTime(ldtListRequest);
        }

    }

    public String[] applianceDateTime = {null};
    protected String dateTime = null;

    ApplianceDataObject dataObject;
    public Boolean[] applianceStates = {};
    private ArrayList<Appliance> changeDateAndTimeApplianceList = new ArrayList<Appliance>();


    /**
     * Opens a date and a time picker that both start at the current moment. Set stores the choice
     * on the appliance, enables Save through validateFields and closes the dialog; Cancel only
     * closes it.
     */
    private void showDateTimePicker(final Appliance appliance, final DateTimeListItem dateTimeListItem) {
        dataObject = new ApplianceDataObject();
        final View dialogView = View.inflate(getActivity(), R.layout.dialog_date_time_pickefr, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

        final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);
        final android.widget.TimePicker timePicker = (android.widget.TimePicker) dialogView.findViewById(R.id.time_picker);
        timePicker.setIs24HourView(false);

        Calendar calendar = Calendar.getInstance();
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        InstrumentationCallbacks.setOnClickListenerCalled(dialogView.findViewById(R.id.button_set),new View.OnClickListener() {
            public void onClick(View v) {
                Calendar calendar = new GregorianCalendar(datePicker.getYear(),
                        datePicker.getMonth(),
                        datePicker.getDayOfMonth(),
                        timePicker.getCurrentHour(),
                        timePicker.getCurrentMinute());
                // Accepts any time from one minute before now onward, since the picker has no
                // seconds. If now is 10:00:30, choosing 10:00 gives 10:00:00, which is not before
                // 09:59:30, so it is kept; choosing 09:59 gives 09:59:00 and shows the toast
                // instead.
                if (calendar.getTimeInMillis() >= (new Date().getTime() - 60 * 1000)) {
                    mSelectedCookTime = calendar.getTimeInMillis();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss-SS:SS");
                    String date = sdf.format(new Date(DateTimeSettingsFragment.this.mSelectedCookTime));
                    appliance.setDateTime(date);
                    validateFields();
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "Start timer should be more than current time", Toast.LENGTH_SHORT).show();
                }

            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(dialogView.findViewById(R.id.button_cancel),new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(dialogView);
        alertDialog.show();
    }

    private void updateAppliances() {
        List<Appliance> appliances = mMercuryStore.getAppliances();
        mAppliances.clear();
        // A category outside the listed cases sets mDateTimeSupported to false, so it is dropped.
        // A listed category is kept only if it also reports the localized attribute as available.
        for (Appliance appliance : appliances) {
            switch (appliance.getCategory()) {
                case WASHER:
                case CLOTHES_WASHER:
                    mDateTimeSupported = true;
                    break;
                case DRYER:
                case CLOTHES_DRYER:
                    mDateTimeSupported = true;
                    break;
                case DISHWASHER:
                    mDateTimeSupported = true;
                    break;
                case OVEN:
                    mDateTimeSupported = true;
                    break;
                case MICROWAVE:
                    mDateTimeSupported = true;
                    break;
                case REFRIGERATOR:
                    mDateTimeSupported = true;
                    break;
                case FABRIC_CARE:
                    mDateTimeSupported = true;
                    break;
                default:
                    mDateTimeSupported = false;
                    break;
            }
            if (mDateTimeSupported && appliance.isLocalizedAttributeAvailable(getActivity())) {
                mAppliances.add(appliance);
            }
        }

        // An empty result shows the dialog whose OK leads to the settings screen.
        if (mAppliances == null || (mAppliances != null && mAppliances.size() <= 0)) {
            displayDateTimeNotSupport();
        }

    }

    /**
     * Shows at most one alert at a time. It skips if a fragment with the tag is already attached
     * or the last alert is still visible.
     */
    private void displayDateTimeNotSupport() {
        mApplianceLocation.setText("");
        if (getFragmentManager().findFragmentByTag(TAG_NEW_REORDER_DIALOG) == null) {
            if (noApplianceDialog != null && noApplianceDialog.isVisible()) {
                return;
            }
            noApplianceDialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                    .setTitle(R.string.alert)
                    .setMessage(R.string.empty_date_time_)
                    .setPositiveButtonTitle(R.string.ok)
                    .build();
            // Request code 5 routes the alert's result back to onActivityResult.
            noApplianceDialog.setTargetFragment(this, REQUEST_CODE_NEW_REORDER_DIALOG);
            noApplianceDialog.show(getFragmentManager(), TAG_NEW_REORDER_DIALOG);
        }
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Any result from the alert, whatever resultCode is, opens the settings activity.
        if (requestCode == REQUEST_CODE_NEW_REORDER_DIALOG) {
            startActivity(SettingsActivity.newIntent(getActivity()));
        }
    }

    public void onEvent(SendCommandSuccessMessage successMessage) {
        Toast.makeText(getActivity(), "Saved Successfully", Toast.LENGTH_SHORT).show();
    }

    public void onEvent(SendCommandFailureMessage failureMessage) {
        Toast.makeText(getActivity(), "Saved Failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reply to a Save. It closes the progress dialog and finishes the activity whether or not the
     * change succeeded. getActivity() is checked because the fragment may already be detached.
     */
    public void onEvent(LocalizedDateTimeMessage localizedDateTimeMessage) {
        dismissProgressDialog();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Subscribe
    public void onEvent(GetLocalizeDateTimeSuccessMessage event) {
        // Rebuilt on each reply and keyed by said, so a later entry with the same said replaces an
        // earlier one.
        localizeDateTimeInfoHashMap = new HashMap<>();
        for (LocalizeDateTimeInfo.LocalizeLDTInfo ldtInfo : event.getLocalizeDateTimeInfoResponse().getLdtInfoList()) {
            localizeDateTimeInfoHashMap.put(ldtInfo.getSaid(), ldtInfo);
            for (Appliance appliance : mAppliances) {
                // The match ignores case and stops at the first appliance found. Clearing the
                // stored date-time means a later Save without a new pick sends no old value.
                if (appliance.getSaid().equalsIgnoreCase(ldtInfo.getSaid())) {
                    appliance.setDateTimeMode(ldtInfo.getApplianceMode());
                    appliance.setDateTime("");
                    break;
                }
            }
        }
        if (mDateTimeAdapter != null)
            mDateTimeAdapter.notifyDataSetChanged();
    }

    /**
     * An appliance change refilters the list, refreshes the rows and asks again for current
     * settings, as onResume does.
     */
    public void onEvent(ApplianceUpdatedMessage message) {
        Toast.makeText(getActivity(), "Success", Toast.LENGTH_SHORT).show();
        updateAppliances();
        if (mDateTimeAdapter != null)
            mDateTimeAdapter.notifyDataSetChanged();
        if (mAppliances.size() > 0) {
            LDTListRequest ldtListRequest = new LDTListRequest();
            ArrayList<String> strings = new ArrayList<>();
            for (Appliance ap:
                    mAppliances) {
                strings.add(ap.getSaid());

            }
            ldtListRequest.setSaidList(strings);
            mMercuryStore.getLocalizedDateTime(ldtListRequest);
        }
    }

    /**
     * Goes through mAppliances in order and stops at the first appliance that is missing from the
     * store or whose "mode is 1" flag differs from its recorded state. The last appliance checked
     * before the stop sets validator. Save is enabled in every case.
     */
    private void validateFields() {
        for (int i = 0; i < mAppliances.size(); i++) {
            Appliance appliances = mAppliances.get(i);
            boolean getDateTimeMode = appliances.getDateTimeMode() != null && appliances.getDateTimeMode() == 1;
            int stateIndex = storeIndexOf(appliances);
            if (stateIndex < 0 || stateIndex >= applianceStates.length
                    || getDateTimeMode != applianceStates[stateIndex]) {
                break;
            }
            validator = !TextUtils.equals(formattedTime, appliances.getDateTimeSet());
        }
        enableEditModePositiveAction(true);
    }

    /**
     * Maps an appliance to its position in the store's list by comparing said exactly, giving -1
     * if it is absent. For example, with store [A, B, C] and mAppliances [C], C maps to 2.
     */
    private int storeIndexOf(Appliance appliance) {
        List<Appliance> stored = mMercuryStore.getAppliances();
        for (int i = 0; i < stored.size(); i++) {
            if (TextUtils.equals(stored.get(i).getSaid(), appliance.getSaid())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    /**
     * Each row shows one appliance. The switch means automatic time and the text opens the manual
     * picker.
     */
    protected class DateTimeListAdapter extends ArrayAdapter<Appliance> {
        public DateTimeListAdapter(Context context, List<Appliance> objects) {
            super(context, 0, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Appliance appliance = getItem(position);
            // A recycled row is reused as it is. Every state below is set again so that nothing
            // carries over from the row's previous appliance.
            DateTimeListItem dateTimeListItem = (DateTimeListItem) convertView;

            if (dateTimeListItem == null) {
                dateTimeListItem = new DateTimeListItem(getContext());
            }
            final DateTimeListItem listItem = dateTimeListItem;

            if (!appliance.isOnline()) {
                listItem.configureDisabledView();
            }
            // Modes below 3 show the switch on with the text not clickable. Null and modes 3 and
            // up show it off with the picker enabled.
            if(appliance.getDateTimeMode() != null && appliance.getDateTimeMode() < 3){
                listItem.setSwitchChecked(true);
                listItem.setTextClickable(false);
            }else {
                listItem.setSwitchChecked(false);
                listItem.setTextClickable(true);
                if (!appliance.isOnline()) {
                    // Offline appliances get a listener that does nothing, so a tap on a recycled
                    // row cannot open the picker for them.
                    listItem.setTimePicker(view -> {
                    });
                } else {
                    listItem.setTimePicker(view -> showDateTimePicker(appliance, listItem));
                }
            }

            listItem.showMonthDate();

            // The listener is replaced on each bind, so it always acts on this row's appliance.
            listItem.setSwitchListener((buttonView, isChecked) -> {
                String formattedDate;
                if (isChecked) {
                    // Switching on sets mode 2 and switching off sets mode 4. Both store the
                    // current time formatted in the device's time zone with a literal +00:00
                    // appended.
                    appliance.setDateTimeMode(2);
                    appliance.setIsChecked(true);
                    listItem.showMonthDate();
                    listItem.setTextClickable(false);
                    Date date = Calendar.getInstance().getTime();
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00");
                    dateFormat.setTimeZone(Calendar.getInstance().getTimeZone());
                    formattedDate = dateFormat.format(date);
                    appliance.setDateTime(formattedDate);
                } else {
                    appliance.setDateTimeMode(4);
                    appliance.setIsChecked(false);
                    Date date = Calendar.getInstance().getTime();
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00");
                    dateFormat.setTimeZone(Calendar.getInstance().getTimeZone());
                    formattedDate = dateFormat.format(date);
                    appliance.setDateTime(formattedDate);
                    listItem.showMonthDate();
                    listItem.setTextClickable(true);
                    if (!appliance.isOnline()) {
                        listItem.setTimePicker(view -> {
                        });
                    } else {
                        listItem.setTimePicker(view -> showDateTimePicker(appliance, listItem));
                    }
                }
                validateFields();
            });


            listItem.setTitles(appliance.getName());
            return listItem;
        }

    }

}
