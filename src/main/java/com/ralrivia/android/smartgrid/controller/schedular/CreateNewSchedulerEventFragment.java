/*
 * Lets the user create or edit one scheduled timer for an air conditioner appliance. Two row lists
 * (start, end and repeat; temperature, humidity, mode and settings) are shown through
 * CreateEventAdapter, and this fragment receives the row taps. Picker dialogs change the row
 * texts, the attribute map mObject and the static request body createTimerRequestBody. Save sends
 * that body through MercuryStore, and the onEvent handlers receive the outcome, settings results
 * and favorite choices. Edit mode needs the four-argument newInstance to run before the view is
 * created, because onCreateView reads the static response object it stores.
 */
package com.ralrivia.android.smartgrid.controller.schedular;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.cycles.AirConditionerFavouriteResultsFragment;
import com.ralrivia.android.smartgrid.controller.cycles.AirConditionerSchedularActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteTimerFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteTimerSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FavSelectedInSchedulerMessages;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewTimerFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewTimerSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SettingsInSchedulerMessages;
import com.ralrivia.android.smartgrid.data.model.CreateTimerObject;
import com.ralrivia.android.smartgrid.data.model.TemperatureHumidityRange;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.AirConditionerCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.webservice.request.body.CreateNewTimerDataObjectBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.DeleteTimerRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.response.BodyScheduler;
import com.ralrivia.android.smartgrid.data.webservice.response.OnAllTimersOfApplRespObject;
import com.ralrivia.android.smartgrid.util.MathUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Implements OnValueClickListner, so each row tap handed to CreateEventAdapter returns here:
 * onDateTimeChange, onRepeat, onSetTemperature, onSetHumidity, onModeChange or onSettingsPressed.
 */
public class CreateNewSchedulerEventFragment extends WhirlpoolFragment implements CreateEventAdapter.OnValueClickListner {

    /**
     * Argument key for the appliance id. onCreate reads it back, and onCreateView resolves the
     * Appliance from it.
     */
    public static final String ARG_APPLIANCE = "CreateNewSchedulerEventFragment.Appliance";
    private static final String FROM_SCHEDULER = "CreateNewSchedulerEventFragment";
    /**
     * Argument key for the edit-mode flag. The factories that take no flag leave it out, and
     * Bundle.getBoolean then returns false, which means create mode.
     */
    private static final String FROM_LIST_TO_MODIFY = "CreateNewSchedulerEventFragment.MODIFY";
    /**
     * MODE_FROM_SCHEDULER, HUM_FROM_SCHEDULER and TEMP_FROM_SCHEDULER are extra keys on the intent
     * that onSettingsPressed builds for the settings screen.
     */
    private static final String MODE_FROM_SCHEDULER = "MODE_FROM_SCHEDULER";
    private static final String HUM_FROM_SCHEDULER = "HUM_FROM_SCHEDULER";
    private static final String TEMP_FROM_SCHEDULER = "TEMP_FROM_SCHEDULER";
    private static final String SCHEDULER_DETAILS_FRAGMENT = "SCHEDULER_DETAILS_FRAGMENT";
    private static final String FROM_SCHEDULER_FAV = "CreateNewSchedulerEventFragment.Favorites";

    private static final int TAB_SET = 0;
    /**
     * Passed to AirConditionerFavouriteResultsFragment.newInstance when the favorites tab opens.
     */
    private static final int TAB_FAVOURITE = 1;

    /**
     * onCreateView overwrites this with the store of the hosting CreateModifyEventActivity. The
     * fragment therefore has to be hosted by that activity type, or the cast there throws.
     */
    @Inject
    protected MercuryStore mMercuryStore;
    /**
     * Shows the timing rows from mTimerList (start, end, repeat). mRecyclerViewSet below shows the
     * feature rows from mACFeatureList.
     */
    @InjectView(R.id.recyclerViewEventDetails)
    protected RecyclerView mRecyclerView;
    @InjectView(R.id.recyclerViewSet)
    protected RecyclerView mRecyclerViewSet;

    @InjectView(R.id.divider1)
    protected View mDivider1;
    @InjectView(R.id.textHeader)
    protected View mHeader;
    @InjectView(R.id.divider2)
    protected View mDivider2;
    /**
     * Hidden when the view is created. setActionBarTitle makes it visible only in edit mode.
     */
    @InjectView(R.id.fragment_delete_event_button)
    protected Button mDeleteEventButton;
    /**
     * Tapping this text opens the reminder picker, and the chosen reminder label is written back
     * into it.
     */
    @InjectView(R.id.textDateAndTime)
    protected TextView mTextDateTime;
    @InjectView(R.id.eventTab)
    protected LinearLayout mTabStrip;
    @InjectView(R.id.eventDetailsRelativeLayout)
    protected RelativeLayout mEventDetailsRelativeLayout;
    @InjectView(R.id.reminderLayout)
    protected RelativeLayout mReminderLayout;
    /**
     * The two tab headers swap colours on tap. The Set tab shows mRecyclerViewSet and the
     * favorites tab shows mFavView.
     */
    @InjectView(R.id.text_tab_Set)
    protected TextView mSetTab;
    @InjectView(R.id.text_tab_fav)
    protected TextView mFavTab;
    @InjectView(R.id.setDetailsRelativeLayout)
    protected RelativeLayout mSetDetailsRelativeLayout;
    /**
     * Container that the favorites results fragment is placed into each time the favorites tab is
     * tapped.
     */
    @InjectView(R.id.favFragmentView)
    protected FrameLayout mFavView;

    /**
     * Set each time onDateTimeChange inflates its dialog, and read by that dialog's Set button
     * listener.
     */
    DatePicker datePicker;
    public ArrayList<CheckBox> DaysList;
    Appliance mAppliance;
    /**
     * Sorted mode enum values of the appliance, in the order the mode picker lists them.
     */
    LinkedHashMap<String, String> enumModeValues;
    /**
     * Index 0 is Monday, matching dayLists. updateRepeatDays turns selected indexes into these
     * labels, and showRepeatChooseDialog turns the labels back into indexes, so the two arrays
     * must keep the same order.
     */
    String[] daysShortFormList = new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
    public CheckBox checkBoxMonday;
    public CheckBox checkBoxTuesday;
    public CheckBox checkBoxWednesday;
    public CheckBox checkBoxThursday;
    public CheckBox checkBoxFriday;
    public CheckBox checkBoxSaturday;
    public CheckBox checkBoxSunday;
    /**
     * Two-digit temperature shown in row 0. When it is stored as a target it gets a "0" appended,
     * so "24" becomes "240".
     */
    String displayTemperature = "";
    String displayHumidity = "";
    /**
     * Defaults for the picker ranges. setEnumValueForTempHumadity replaces them whenever the range
     * lookup returns bounds.
     */
    int minHumidity = 40;
    int maxHumidity = 70;
    int minTemp = 16;
    int maxTemp = 30;
    /**
     * Per-mode settings from WCloudUtils. It is loaded for sixSenseModeValue when that is
     * non-empty, otherwise for selectedModeValue. The range lookup and the incompatibility checks
     * both read it.
     */
    JsonObject modeSettingList;

    TemperatureHumidityRange temperatureHumidityRange = new TemperatureHumidityRange();
    /**
     * Preselected indexes for the repeat dialog, null when nothing is preselected. It keeps its
     * last value while the repeat row still reads "Select".
     */
    Integer[] selectedIndexforDays = null;
    protected int mApplianceId;
    private boolean mIsForModifyEvent = false;
    /**
     * Always three rows, in the fixed order 0 start, 1 end, 2 repeat. onDateTimeChange,
     * updateDateAndTime and the repeat methods address them by these indexes.
     */
    private List<TimerDetails> mTimerList = new ArrayList<>();
    /**
     * Rows in the fixed order 0 temperature, 1 humidity, 2 mode, 3 settings. Row 2's key holds the
     * mode name. onModeChoice, the settings handler and the pickers address rows by these indexes.
     */
    private List<TimerDetails> mACFeatureList = new ArrayList<>();
    /**
     * Assigned twice during view creation. After onCreateView it refers to the adapter of the
     * feature rows, not the timing rows.
     */
    private CreateEventAdapter mCreateEventAdapter;
    /**
     * Static fields are shared by every instance of this fragment. mSelectedEvent and mRespObject
     * are set by the four-argument newInstance, and a later call replaces them for any instance
     * created afterwards.
     */
    private static EventDetails mSelectedEvent;
    private static OnAllTimersOfApplRespObject mRespObject;
    private static CreateTimerObject createTimerObject;
    private static CreateTimerObject createTimerObjectFavorite;
    /**
     * Built at the end of onCreateView. Every picker, the reminder logic and save mutate it, so
     * nothing may touch it before that point.
     */
    private static CreateNewTimerDataObjectBody createTimerRequestBody;
    /**
     * Default temperature labels 16° to 30°. setEnumValueForTempHumadity rebuilds this array from
     * the mode's range.
     */
    private String[] tempList = new String[]{"16°", "17°", "18°", "19°", "20°", "21°", "22°", "23°", "24°", "25°", "26°", "27°", "28°", "29°", "30°"};
    private String[] humidityList = new String[]{"40%", "45%", "50%", "55%", "60%", "65%", "70%"};
    /**
     * showReminderPicker passes only the first two characters of the chosen entry, such as "OF",
     * "On", "05" or "30", to updateReminderMilliseconds.
     */
    private String[] reminderList = new String[]{"OFF", "One Time", "05 minutes", "10 minutes", "15 minutes", "20 minutes", "25 minutes", "30 minutes"};


    private DeleteTimerRequestBody deleteRequestBody;
    private String[] dayLists = new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
    /**
     * Set by FavSelectedInSchedulerMessages and cleared in onCreateView. It decides whether save
     * builds the attributes from the chosen favorite or from mObject.
     */
    private boolean mIsFavUsedForCreatingEvent = false;
    private List<FavoriteCycles> mFavoriteArrayList;
    private int mSelectedFavIndex = 0;
    private LinkedHashMap<String, AirConditionerCycle> mCycles = new LinkedHashMap<>();
    /**
     * Holds the full sixth-sense mode name, such as "AcModeSixthSenseCooling", while
     * selectedModeValue holds the plain mode name. It is empty when no sixth-sense mode is active.
     */
    private String sixSenseModeValue = "";
    private String selectedModeValue = "";
    /**
     * "4" while a sixth-sense mode is active. The settings handler sets it to "4" or "0".
     */
    private String selectedSixSenseValue = "";
    /**
     * "1" or "0" from the settings handler's turbo and eco options, and empty before any settings
     * result arrives.
     */
    private String selectedTurboMode = "";
    private String selectedEcoMode = "";
    private CreateEventAdapter.OnValueClickListner mOnValueClickListner;
    private  View.OnClickListener mCancelOnClickListener;
    private View.OnClickListener mSaveOnClickListner;
    /**
     * Index of the last chosen reminder, handed back to the picker as its preselection. -1 means
     * no item is preselected.
     */
    private int previousReminder = -1;
    /**
     * Attribute name to value map that becomes the timer's attribute map on save. The pickers add
     * entries, and a settings result replaces the whole map.
     */
    private LinkedHashMap<String, Object> mObject = new LinkedHashMap<>();

    /**
     * Calendar the date-time dialog opens on. It is either the last accepted pick for that row or
     * the current time.
     */
    Calendar curCalendar;
    /**
     * Two-digit temperature without the degree sign, such as "24". When non-empty, the range
     * lookup uses it with "0" appended.
     */
    private String selectedTemp = "";
    /**
     * Build a new instance of the fragment.
     *
     * @param applianceId The appliance ID for this fragment to load information for
     * @return The new fragment instance.
     */
    public static CreateNewSchedulerEventFragment newInstance(int applianceId, CycleSave cycleSave) {
        // Only the appliance id goes into the arguments. With no edit flag, onCreate reads false
        // and the fragment opens in create mode.
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        CreateNewSchedulerEventFragment fragment = new CreateNewSchedulerEventFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CreateNewSchedulerEventFragment newInstance(int applianceId, boolean fromList) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putBoolean(FROM_LIST_TO_MODIFY, fromList);
        return CreateNewSchedulerEventFragment.newInstance(applianceId, null);
    }

    /**
     * Only the id and flag go into the Bundle. The event and the response object go into static
     * fields, so they are not restored from the arguments if the fragment is recreated.
     */
    public static CreateNewSchedulerEventFragment newInstance(int applianceId, EventDetails selectedEvent, boolean fromList, OnAllTimersOfApplRespObject respObject) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putBoolean(FROM_LIST_TO_MODIFY, fromList);
        mSelectedEvent = selectedEvent;
        mRespObject = respObject;
        CreateNewSchedulerEventFragment fragment = new CreateNewSchedulerEventFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * getArguments() must be non-null, so the fragment has to be built through one of the
     * newInstance factories.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
        mIsForModifyEvent = getArguments().getBoolean(FROM_LIST_TO_MODIFY);
    }

    /**
     * Builds both row lists, wires every click listener and ends by building
     * createTimerRequestBody. Pickers can only be used after this returns.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_new_event_fragment, container, false);
        ButterKnife.inject(this, view);
        mDeleteEventButton.setVisibility(View.GONE);
        mMercuryStore = ((CreateModifyEventActivity) getActivity()).getMercuryStoreObject();
        // Cleared on every view creation, so save uses mObject until a new favorite message
        // arrives.
        mIsFavUsedForCreatingEvent = false;

        mAppliance = mMercuryStore.getApplianceById(mApplianceId);

        // In edit mode mRespObject must already hold the stored timer. The mode comes from its
        // body, or from the appliance shadow when the body has none.
        if (mIsForModifyEvent) {

            if (mRespObject.getPayload().getRequestBody().getBody().getmCavity_OpSetMode() == null) {                     //fetching SelectedMode from shadow when mode not present in cloud getScheduler API
                selectedModeValue = mAppliance.getShadowValueFromDDM(mAppliance, "Cavity_OpStatusMode");
            } else {
                selectedModeValue = mRespObject.getPayload().getRequestBody().getBody().getmCavity_OpSetMode();

                // Each non-null setting of the stored timer is copied into mObject as a string, so
                // an unchanged edit resends it on save.
                BodyScheduler bodyScheduler = mRespObject.getPayload().getRequestBody().getBody();

                if(bodyScheduler.getmCavity_OpSetHorzLouverSwing()!=null){
                    mObject.put("Cavity_OpSetHorzLouverSwing",bodyScheduler.getmCavity_OpSetHorzLouverSwing().toString());
                }
                if(bodyScheduler.getmCavity_OpSetTurboMode()!=null){
                    mObject.put("Cavity_OpSetTurboMode",bodyScheduler.getmCavity_OpSetTurboMode().toString());
                }
                if (bodyScheduler.getmSys_DisplaySetBrightness()!=null){
                    mObject.put("Sys_DisplaySetBrightness",bodyScheduler.getmSys_DisplaySetBrightness().toString());
                }
                if(bodyScheduler.getmSys_OpSetEcoModeEnabled()!=null){
                    mObject.put("Sys_OpSetEcoModeEnabled",bodyScheduler.getmSys_OpSetEcoModeEnabled().toString());
                }
                if(bodyScheduler.getmCavity_OpSetFanSpeed()!=null){
                    mObject.put("Cavity_OpSetFanSpeed",bodyScheduler.getmCavity_OpSetFanSpeed().toString());
                }
                if (bodyScheduler.getmSys_OpSetQuietModeEnabled()!=null){
                    mObject.put("Sys_OpSetQuietModeEnabled",bodyScheduler.getmSys_OpSetQuietModeEnabled().toString());
                }
                if (bodyScheduler.getmSys_OpSetSleepMode()!=null){
                    mObject.put("Sys_OpSetSleepMode",bodyScheduler.getmSys_OpSetSleepMode().toString());
                }

            }
        }


        // Normalises the mode to an enum name. A raw "4" is looked up as "7" instead, and any
        // all-digit value is converted through the DDM enum key lookup.
        if (selectedModeValue != null && !selectedModeValue.isEmpty()) {
            if (selectedModeValue.equalsIgnoreCase("4")) {
                selectedModeValue = "7";
            }
            if (isInteger(selectedModeValue)) {
                selectedModeValue = mAppliance.getEnumValueFromDDMUsingKey("Cavity_OpStatusMode", selectedModeValue);
            }

            // A sixth-sense mode is split into its plain mode plus the sixth-sense name. For
            // example, "AcModeSixthSenseCooling" gives selectedModeValue "AcModeCooling" and
            // sixSenseModeValue "AcModeSixthSenseCooling", with selectedSixSenseValue "4".
            if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseAir")) {
                selectedModeValue = "AcModeAir";
                if (sixSenseModeValue.isEmpty()) {
                    sixSenseModeValue = "AcModeSixthSenseAir";
                }
                selectedSixSenseValue = "4";
            } else if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseHeating")) {
                selectedModeValue = "AcModeHeating";
                if (sixSenseModeValue.isEmpty()) {
                    sixSenseModeValue = "AcModeSixthSenseHeating";
                }
                selectedSixSenseValue = "4";
            } else if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseCooling")) {
                selectedModeValue = "AcModeCooling";
                if (sixSenseModeValue.isEmpty()) {
                    sixSenseModeValue = "AcModeSixthSenseCooling";
                }
                selectedSixSenseValue = "4";
            }
        } else {

            // Reached in create mode on a fresh instance, because selectedModeValue starts empty.
            // The appliance's current mode is then read from its shadow, and sixth-sense names are
            // split the same way.
            selectedModeValue = mAppliance.getShadowValueFromDDM(mAppliance, "Cavity_OpStatusMode");
            if (selectedModeValue != null) {
                if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseAir")) {
                    selectedModeValue = "AcModeAir";
                    if (sixSenseModeValue.isEmpty()) {
                        sixSenseModeValue = "AcModeSixthSenseAir";
                    }
                    selectedSixSenseValue = "4";
                } else if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseHeating")) {
                    selectedModeValue = "AcModeHeating";
                    if (sixSenseModeValue.isEmpty()) {
                        sixSenseModeValue = "AcModeSixthSenseHeating";
                    }
                    selectedSixSenseValue = "4";
                } else if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseCooling")) {
                    selectedModeValue = "AcModeCooling";
                    if (sixSenseModeValue.isEmpty()) {
                        sixSenseModeValue = "AcModeSixthSenseCooling";
                    }
                    selectedSixSenseValue = "4";
                }
            }
        }

        // The sixth-sense name takes precedence when it is set. The range lookup on the next line
        // depends on this result.
        if (!sixSenseModeValue.isEmpty()) {
            modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), mAppliance.getDateModelKey(), sixSenseModeValue);
        } else {
            modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), mAppliance.getDateModelKey(), selectedModeValue);
        }

        // Must follow the modeSettingList assignment, because the range lookup takes that list. On
        // a fresh instance the adapter is still null here, so no refresh happens.
        setEnumValueForTempHumadity();
        enumModeValues = mAppliance.getEnumValuesFromDDMWithSorted("Cavity_OpStatusMode");
        Calendar now = Calendar.getInstance(TimeZone.getDefault());
        now.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
        createTimerObject = new CreateTimerObject();
        createTimerObjectFavorite = new CreateTimerObject();
        // Becomes the first notification time of a new timer.
        long currentTimeInMilliseconds = now.getTimeInMillis();
        // Joda midnight of today and of tomorrow in the default zone, used as the start and end
        // thresholds of a new timer.
        DateTime startDate = new DateTime().withTimeAtStartOfDay();
        DateTime endDate = startDate.plusDays(1).withTimeAtStartOfDay();
        mOnValueClickListner = this;

        // Set tab: highlights itself, greys the favorites tab and shows the feature rows again.
        InstrumentationCallbacks.setOnClickListenerCalled(mSetTab, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSetTab.setTextColor(getResources().getColor(R.color.White));
                mSetTab.setBackgroundColor(getResources().getColor(R.color.branding_color_primary));
                mFavTab.setTextColor(getResources().getColor(R.color.wp_dark_gray));
                mFavTab.setBackgroundColor(getResources().getColor(R.color.white));
                mRecyclerViewSet.setVisibility(View.VISIBLE);
                mFavView.setVisibility(View.GONE);
                mRecyclerViewSet.getAdapter().notifyDataSetChanged();
            }
        });
        // Favorites tab: a new favorites fragment replaces the container's content on each tap.
        // The favorite the user picks comes back through FavSelectedInSchedulerMessages.
        InstrumentationCallbacks.setOnClickListenerCalled(mFavTab, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFavTab.setTextColor(getResources().getColor(R.color.White));
                mFavTab.setBackgroundColor(getResources().getColor(R.color.branding_color_primary));
                mSetTab.setTextColor(getResources().getColor(R.color.wp_dark_gray));
                mSetTab.setBackgroundColor(getResources().getColor(R.color.white));
                mRecyclerViewSet.setVisibility(View.GONE);
                mFavView.setVisibility(View.VISIBLE);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.findFragmentById(R.id.activity_schedule_fragment_container);
                AirConditionerFavouriteResultsFragment mFavoritesFragment = AirConditionerFavouriteResultsFragment.newInstance(mApplianceId, TAB_FAVOURITE, true);
                if (mFavoritesFragment != null) {
                    fragmentManager.beginTransaction().replace(R.id.favFragmentView, mFavoritesFragment).commit();
                }

            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(mTextDateTime, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReminderPicker(reminderList, (TextView) view, R.string.repeat, true);
            }
        });
        // Cancel closes the hosting activity without sending anything.
        mCancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        };

        mSaveOnClickListner = new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(View v) {

                try {
                    // In create mode, the name set at creation is replaced by one built from two
                    // MathUtils random strings.
                    if (!mIsForModifyEvent) {
                        createTimerRequestBody.setmTimerName("Timer : " + MathUtils.randomGeneratorString(5) + MathUtils.randomGeneratorString(53));
                    }
                    if (mIsFavUsedForCreatingEvent) {
                        // Takes the first entry of the chosen favorite's creation cycle. Its known
                        // keys overwrite the same keys in mObject, and other entries of mObject
                        // stay.
                        HashMap<String, Object> myCreatedCycleAttr = mFavoriteArrayList.get(mSelectedFavIndex).getCycleInfo().getName().getCycle().getMyCreationCycle().get(0);
                        setAttrFromSelectedFavorite(mObject, myCreatedCycleAttr);
                        createTimerRequestBody.setAttributeMap(mObject);
                        mMercuryStore.createNewTimerOfAppliance(mMercuryStore.getApplianceById(mApplianceId).getSaid(), createTimerRequestBody, mIsForModifyEvent);
                    } else {
                        // Nothing is sent when mObject is null or empty.
                        if (mObject != null && mObject.size() > 0) {
                            for (Map.Entry<String, Object> entry : mObject.entrySet()) {
                                // Only the Cavity_OpSetMode entry is processed. A value of "4" is
                                // kept. Otherwise the value under Cavity_OpStatusMode, if present,
                                // replaces it, and the targets are then pruned: "1" or "3" drops
                                // the humidity target, and "2" drops both targets.
                                if (entry.getKey().equalsIgnoreCase("Cavity_OpSetMode")) {
                                    if (entry.getValue() != null && entry.getValue().toString().equalsIgnoreCase("4")) {
                                        mObject.put("Cavity_OpSetMode", "4");
                                    } else {
                                        if (mObject.get("Cavity_OpStatusMode") != null) {
                                            mObject.put("Cavity_OpSetMode", mObject.get("Cavity_OpStatusMode"));
                                        } else {
                                            mObject.put("Cavity_OpSetMode", mObject.get("Cavity_OpSetMode"));
                                        }
                                        if (entry.getValue() != null && (entry.getValue().toString().equalsIgnoreCase("1") || entry.getValue().toString().equalsIgnoreCase("3"))) {
                                            mObject.remove("Sys_OpSetTargetHumidity");
                                        } else {
                                            if (entry.getValue() != null && entry.getValue().toString().equalsIgnoreCase("2")) {
                                                mObject.remove("Sys_OpSetTargetTemp");
                                                mObject.remove("Sys_OpSetTargetHumidity");
                                            }
                                        }
                                    }
                                    // Leaves the loop right after mObject may have had a key
                                    // removed. Advancing the entry-set iterator after that removal
                                    // would throw ConcurrentModificationException.
                                    break;
                                }
                            }

                            // The status-mode key is removed, so only the set-mode value is sent.
                            mObject.remove("Cavity_OpStatusMode");

                            createTimerRequestBody.setAttributeMap(mObject);
                            mMercuryStore.createNewTimerOfAppliance(mMercuryStore.getApplianceById(mApplianceId).getSaid(), createTimerRequestBody, mIsForModifyEvent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // The confirm button builds a delete request whose list holds the appliance's said. The
        // result arrives as a Delete message, which closes the screen.
        InstrumentationCallbacks.setOnClickListenerCalled(mDeleteEventButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                View view = View.inflate(getActivity(), R.layout.dialog_delete_confirmation, null);
                InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.delete_all), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> deleteList = new ArrayList<String>();
                        deleteList.add(mMercuryStore.getApplianceById(mApplianceId).getSaid());
                        deleteRequestBody = new DeleteTimerRequestBody(deleteList);
                        mMercuryStore.deleteTimer(mMercuryStore.getApplianceById(mApplianceId).getSaid(), deleteRequestBody);
                        alertDialog.dismiss();
                    }
                });
                alertDialog.setView(view);
                alertDialog.show();
            }
        });
        // The feature rows must be built before the title is set. SetUIForACFeatureSettings also
        // puts the default temperature and mode entries into mObject.
        SetUIForTimerSettings();
        SetUIForACFeatureSettings();
        setActionBarTitle();
        if (mIsForModifyEvent) {
            // Edit mode builds the body from the stored timer. The duration is end time minus next
            // notification time; for example 4,600,000 − 1,000,000 = 3,600,000 ms, one hour. A
            // difference above Integer.MAX_VALUE ms (about 24.8 days) wraps when cast to int.
            // Non-numeric stored strings throw NumberFormatException.
            setTimerObjectFromExistingObj(mRespObject, createTimerObject);
            long schedulerDuration = Long.parseLong(mRespObject.getEndTime()) - Long.parseLong(mRespObject.getNextNotificationTime());
            createTimerRequestBody = new CreateNewTimerDataObjectBody(mMercuryStore.getApplianceById(mApplianceId).getSaid(), mRespObject.getTimerName(), Long.parseLong(mRespObject.getNextNotificationTime()), Integer.parseInt("3600000"), Long.parseLong(mRespObject.getStartThreshold()),
                    Long.parseLong(mRespObject.getEndThreshold()), mRespObject.getScheduleType(), (int) schedulerDuration, mObject);
        } else {
            // Create mode starts with a random name, the current time as first notification,
            // today's midnight to tomorrow's midnight as thresholds, "singleEvent" and a one-hour
            // duration.
            createTimerRequestBody = new CreateNewTimerDataObjectBody(mMercuryStore.getApplianceById(mApplianceId).getSaid(), "timer : " + MathUtils.randomGeneratorString(9) + MathUtils.randomGeneratorString(5), currentTimeInMilliseconds, Integer.parseInt("3600000"), startDate.getMillis(),
                    endDate.getMillis(), "singleEvent", Integer.parseInt("3600000"), mObject);
        }
        return view;
    }

    /**
     * Recomputes the temperature and humidity picker lists from the mode's range. The mode used is
     * the sixth-sense name if set, else the appliance's getSelectedMode(). The temperature used is
     * selectedTemp plus "0" (for example "24" becomes "240"), else the shadow target. If neither
     * exists, the previous range is kept.
     */
    private void setEnumValueForTempHumadity() {
        if (sixSenseModeValue != null && !sixSenseModeValue.isEmpty()) {
            if (selectedTemp != null && !selectedTemp.isEmpty()) {
                temperatureHumidityRange = WCloudUtils.getTempAndHumidityRange(getContext(), mAppliance.getDateModelKey(), sixSenseModeValue, selectedTemp + "0", modeSettingList);
            } else {
                if (mAppliance.getShadowValueFromDDM(mAppliance, "Sys_OpSetTargetTemp") != null) {
                    temperatureHumidityRange = WCloudUtils.getTempAndHumidityRange(getContext(), mAppliance.getDateModelKey(), sixSenseModeValue, mAppliance.getShadowValueFromDDM(mAppliance, "Sys_OpSetTargetTemp"), modeSettingList);
                }
            }
        } else {
            if (selectedTemp != null && !selectedTemp.isEmpty()) {
                temperatureHumidityRange = WCloudUtils.getTempAndHumidityRange(getContext(), mAppliance.getDateModelKey(), mAppliance.getSelectedMode(), selectedTemp + "0", modeSettingList);
            } else {
                if (mAppliance.getShadowValueFromDDM(mAppliance, "Sys_OpSetTargetTemp") != null) {
                    temperatureHumidityRange = WCloudUtils.getTempAndHumidityRange(getContext(), mAppliance.getDateModelKey(), mAppliance.getSelectedMode(), mAppliance.getShadowValueFromDDM(mAppliance, "Sys_OpSetTargetTemp"), modeSettingList);
                }
            }
        }
        if (temperatureHumidityRange != null) {
            if (temperatureHumidityRange.getMinHumidityRange() != null && temperatureHumidityRange.getMaxHumidityRange() != null) {
                minHumidity = Integer.parseInt(temperatureHumidityRange.getMinHumidityRange());
                maxHumidity = Integer.parseInt(temperatureHumidityRange.getMaxHumidityRange());
                int i = minHumidity;
                int j = 0;
                // Humidity steps by 5. For example, a range of 30 to 70 gives (70−30)/5+1 = 9
                // labels, "30%" to "70%". Integer division makes the array fit exactly even when
                // the span is not a multiple of 5. The maximum must not be below the minimum.
                humidityList = new String[(maxHumidity - minHumidity) / 5 + 1];
                while (i <= maxHumidity) {
                    humidityList[j] = String.valueOf(i) + "%";
                    i = i + 5;
                    j++;
                }
            } else {
                humidityList = new String[]{"40%", "45%", "50%", "55%", "60%", "65%", "70%"};
            }

            if (temperatureHumidityRange.getMinRange() != null && temperatureHumidityRange.getMaxRange() != null) {
                // Range bounds are in tenths of a degree and truncated by integer division. For
                // example, "160" to "300" gives 16 to 30, which is 15 labels.
                minTemp = Integer.parseInt(temperatureHumidityRange.getMinRange()) / 10;
                maxTemp = Integer.parseInt(temperatureHumidityRange.getMaxRange()) / 10;
                int m = minTemp;
                int n = 0;
                tempList = new String[maxTemp - minTemp + 1];
                while (m <= maxTemp) {
                    tempList[n] = String.valueOf(m) + "°";
                    m = m + 1;
                    n++;
                }
            } else {
                tempList = new String[]{"16°", "17°", "18°", "19°", "20°", "21°", "22°", "23°", "24°", "25°", "26°", "27°", "28°", "29°", "30°"};
            }
        }
        // After onCreateView this refreshes the feature rows, because mCreateEventAdapter then
        // refers to their adapter.
        if (mCreateEventAdapter != null) {
            mCreateEventAdapter.notifyDataSetChanged();
        }
    }

    /**
     * True only for a non-empty string of digits. For example, "12" gives true, while "-1", "" and
     * null give false. Character.isDigit also accepts non-ASCII Unicode digits.
     */
    public boolean isInteger(String input) {
        if (input != null) {
            int size = input.length();
            for (int i = 0; i < size; i++) {
                if (!Character.isDigit(input.charAt(i))) {
                    return false;
                }
            }
            return size > 0;
        } else {
            return false;
        }
    }

    /**
     * Copies the stored timer's mode, sub-mode settings and displayed temperature and humidity
     * into timerObject. It also makes timerObject the shared static createTimerObject.
     */
    private void setTimerObjectFromExistingObj(OnAllTimersOfApplRespObject respObject, CreateTimerObject timerObject) {
        timerObject.setmCavity_OpSetMode(respObject.getPayload().getRequestBody().getBody().getmCavity_OpSetMode());
        timerObject.setmCavity_OpSetTurboMode(respObject.getPayload().getRequestBody().getBody().getmCavity_OpSetTurboMode());
        timerObject.setmSys_OpSetSleepMode(respObject.getPayload().getRequestBody().getBody().getmSys_OpSetSleepMode());
        timerObject.setmCavity_OpSetFanSpeed(respObject.getPayload().getRequestBody().getBody().getmCavity_OpSetFanSpeed());
        timerObject.setmCavity_OpSetHorzLouverSwing(respObject.getPayload().getRequestBody().getBody().getmCavity_OpSetHorzLouverSwing());
        timerObject.setmSys_OpsetEcoModeEnabled(respObject.getPayload().getRequestBody().getBody().getmSys_OpSetEcoModeEnabled());
        timerObject.setmSys_DisplaySetBrightness(respObject.getPayload().getRequestBody().getBody().getmSys_DisplaySetBrightness());
        timerObject.setmSys_OpSetQuietModeEnabled(respObject.getPayload().getRequestBody().getBody().getmSys_OpSetQuietModeEnabled());
        timerObject.setmSys_OpStatusDisplayHumidity(respObject.getPayload().getRequestBody().getBody().getmSys_OpStatusDisplayHumidity());
        timerObject.setmSys_OpStatusDisplayTemp(respObject.getPayload().getRequestBody().getBody().getmSys_OpStatusDisplayTemp());
        createTimerObject = timerObject;
    }

    /**
     * Mirrors the string form of mObject's entries into createTimerObject. Sys_OpSetTargetTemp
     * must be present, because it is read without a null check; the other keys are copied only
     * when present.
     */
    private void setAttributesFromSettings() {
        if (mObject != null) {
            createTimerObject.setmSys_OpStatusDisplayTemp(mObject.get("Sys_OpSetTargetTemp").toString());
            if(mObject.get("Sys_OpStatusDisplayHumidity")!=null) {
                createTimerObject.setmSys_OpStatusDisplayHumidity(mObject.get("Sys_OpStatusDisplayHumidity").toString());
            }
            if(mObject.get("Cavity_OpSetMode")!=null) {
                createTimerObject.setmCavity_OpSetMode(mObject.get("Cavity_OpSetMode").toString());
            }
            if(mObject.get("Cavity_OpSetTurboMode")!=null) {
                createTimerObject.setmCavity_OpSetTurboMode(mObject.get("Cavity_OpSetTurboMode").toString());
            }
            if(mObject.get("Sys_OpSetSleepMode")!=null) {
               createTimerObject.setmSys_OpSetSleepMode(mObject.get("Sys_OpSetSleepMode").toString());
            }
            if(  mObject.get("Cavity_OpSetFanSpeed")!=null) {
                createTimerObject.setmCavity_OpSetFanSpeed(mObject.get("Cavity_OpSetFanSpeed").toString());
            }
            if(mObject.get("Cavity_OpSetHorzLouverSwing")!=null) {
                createTimerObject.setmCavity_OpSetHorzLouverSwing( mObject.get("Cavity_OpSetHorzLouverSwing").toString());
            }
           if(mObject.get("Sys_OpSetEcoModeEnabled")!=null) {
                createTimerObject.setmSys_OpsetEcoModeEnabled(mObject.get("Sys_OpSetEcoModeEnabled").toString());
           }
            if(  mObject.get("Sys_DisplaySetBrightness")!=null) {
                createTimerObject.setmSys_DisplaySetBrightness(mObject.get("Sys_DisplaySetBrightness").toString());
            }
            if( mObject.get("Sys_OpSetQuietModeEnabled")!=null) {
                createTimerObject.setmSys_OpSetQuietModeEnabled(mObject.get("Sys_OpSetQuietModeEnabled").toString());
            }
        }
    }

    /**
     * Update the Action Bar title based on edit mode or create mode.
     */
    private void setActionBarTitle() {
        // Both toolbar listeners must already exist, which onCreateView ensures by building them
        // before calling this.
        if (mIsForModifyEvent) {
            setupActionBarEditMode(R.string.scheduler_modify_event,
                    R.string.save, mCancelOnClickListener, mSaveOnClickListner);
            mDeleteEventButton.setVisibility(View.VISIBLE);
        } else {
            setupActionBarEditMode(R.string.scheduler_create_event,
                    R.string.save, mCancelOnClickListener, mSaveOnClickListner);
            mDeleteEventButton.setVisibility(View.GONE);
        }
    }

    /**
     * Single-choice list preselected with the last reminder, or none the first time. For example,
     * "10 minutes" passes "10", which adds ten minutes in updateReminderMilliseconds.
     */
    private void showReminderPicker(String[] listItems, TextView textView, int title, boolean multi) {
        new WHPMaterialDialogBuilder(getContext())
                .title(title)
                .items(listItems)
                .itemsCallbackSingleChoice(previousReminder, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        previousReminder = which;
                        String reminder = listItems[which];
                        mTextDateTime.setText(reminder);
                        String remindermins = reminder.substring(0, 2);
                        updateReminderMilliseconds(remindermins);
                        return true;
                    }
                })
                .show();
    }

    /**
     * Sets the next notification time to the end threshold plus the reminder minutes. For example,
     * an end threshold at midnight with "15" gives 00:15. Two-letter input can never equal "OFF"
     * or "One Time", so every choice reaches this block.
     */
    private void updateReminderMilliseconds(String reminder) {
        if (!reminder.equalsIgnoreCase("OFF") && !reminder.equalsIgnoreCase("One Time")) {
            Date endTime = new Date(createTimerRequestBody.getmEndThrehhold());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(endTime);
            // "On" and "OF" are the two-letter prefixes of "One Time" and "OFF"
            if (reminder.equalsIgnoreCase("On") || reminder.equalsIgnoreCase("OF")) {
                // For "OFF" and "One Time" zero minutes are added, so the notification falls
                // exactly on the end threshold.
                calendar.add(Calendar.MINUTE, 0);
            } else {
                calendar.add(Calendar.MINUTE, Integer.parseInt(reminder));
            }
            endTime = calendar.getTime();
            // Integer.parseInt on the prefix: "05" gives 5. The reminder labels must keep a
            // two-digit prefix for this to parse.
            createTimerRequestBody.setmNextNotificationTime(calendar.getTimeInMillis());
        }
        // Refreshes the feature list adapter, not mRecyclerView; the reminder text itself is
        // mTextDateTime.
        mRecyclerViewSet.getAdapter().notifyDataSetChanged();
    }

    /**
     * Builds the three timing rows and attaches their adapter to mRecyclerView. onDateTimeChange
     * later finds the tapped row by comparing texts, so these strings identify the rows.
     */
    private void SetUIForTimerSettings() {

        /* Start time */
        TimerDetails timerDetails = new TimerDetails();
        timerDetails.setTitle(getString(R.string.start_time));
        if (mIsForModifyEvent) {
            if (mRespObject != null) {
                DateTime dt = new DateTime(Long.parseLong(mRespObject.getNextNotificationTime()));
                String notificationTime = WCloudUtils.getTimeIn12Format(Long.parseLong(mRespObject.getNextNotificationTime()));
                // Date "MM/dd" from the start threshold, a comma, the first two characters of
                // getTimeIn12Format, the Joda minute padded to two digits, and the last two
                // characters. If getTimeIn12Format returns "09:05 PM", the text reads "03/14,09:05
                // PM".
                String updatedString = WCloudUtils.getDateFromMilliseconds(Long.parseLong(mRespObject.getStartThreshold()), "MM/dd/yyyy").substring(0, 5) + "," + notificationTime.substring(0, 2) + ":" + String.format("%02d", dt.getMinuteOfHour()) + " " + notificationTime.substring(notificationTime.length() - 2, notificationTime.length());
                timerDetails.setValue(updatedString);
            }
        } else {
            // Create mode shows the current local time, for example "03/14 09:05 PM". The end row
            // is one hour (3,600,000 ms) later.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd hh:mm aa");
            Date cdate = new Date();
            String Sdate = simpleDateFormat.format(cdate);
            timerDetails.setValue(Sdate);
        }
        timerDetails.setCompitable(true);
        mTimerList.add(timerDetails);

        /* End time */
        timerDetails = new TimerDetails();
        timerDetails.setTitle(getString(R.string.end_time));
        if (mIsForModifyEvent) {
            if (mRespObject != null) {
                DateTime dt = new DateTime(Long.parseLong(mRespObject.getEndTime()));
                String endTime = WCloudUtils.getTimeIn12Format(Long.parseLong(mRespObject.getEndTime()));
                // The date part of the end row also comes from the start threshold, while the time
                // comes from the stored end time.
                String updatedString = WCloudUtils.getDateFromMilliseconds(Long.parseLong(mRespObject.getStartThreshold()), "MM/dd/yyyy").substring(0, 5) + "," + endTime.substring(0, 2) + ":" + String.format("%02d", dt.getMinuteOfHour()) + " " + endTime.substring(endTime.length() - 2, endTime.length());
                timerDetails.setValue(updatedString);
            }
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd hh:mm aa");
            Date cdate = new Date();
            cdate.setTime(System.currentTimeMillis() + (3600000));
            String endlocalTime = simpleDateFormat.format(cdate);
            timerDetails.setValue(endlocalTime);
        }
        timerDetails.setCompitable(true);
        mTimerList.add(timerDetails);

        /* Repeat */
        timerDetails = new TimerDetails();
        timerDetails.setTitle(getString(R.string.repeat));
        // "Select" is the marker showRepeatChooseDialog treats as no days chosen yet.
        timerDetails.setValue("Select");
        timerDetails.setCompitable(true);
        mTimerList.add(timerDetails);

        // The field is overwritten by the feature list adapter later, but mRecyclerView keeps this
        // adapter.
        mCreateEventAdapter = new CreateEventAdapter(mTimerList, mOnValueClickListner, getContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mCreateEventAdapter);

    }

    /**
     * Builds the temperature, humidity, mode and settings rows and seeds mObject with the target
     * temperature (unless the mode is AcModeAir) and the Cavity_OpSetMode enum key.
     */
    private void SetUIForACFeatureSettings() {

        TimerDetails timerDetails = new TimerDetails();
        timerDetails.setTitle(getString(R.string.set_temperature));
        if (mIsForModifyEvent && mRespObject != null) {
            String temp= mRespObject.getPayload().getRequestBody().getBody().getmSys_OpStatusDisplayTemp();
            if(temp!=null) {
                // Only the first two characters of the stored display temperature are shown, so
                // "240" becomes "24°".
                displayTemperature = mRespObject.getPayload().getRequestBody().getBody().getmSys_OpStatusDisplayTemp().substring(0, 2);
                timerDetails.setValue(mRespObject.getPayload().getRequestBody().getBody().getmSys_OpStatusDisplayTemp().substring(0, 2) + "°");
            }else{
                displayTemperature = String.valueOf(mAppliance.getSystemTemperatureCurrentAirConditioner());
                timerDetails.setValue(String.valueOf(mAppliance.getSystemTemperatureCurrentAirConditioner()) + "°");
            }
        } else {
            displayTemperature = String.valueOf(mAppliance.getSystemTemperatureCurrentAirConditioner());
            timerDetails.setValue(String.valueOf(mAppliance.getSystemTemperatureCurrentAirConditioner()) + "°");
        }

        // In AcModeAir the temperature row is marked not compatible and no target temperature
        // enters mObject. For other modes the target is the shown value plus "0".
        if (selectedModeValue.equalsIgnoreCase("AcModeAir")) {
            timerDetails.setCompitable(false);
        } else {
            timerDetails.setCompitable(true);
            mObject.put("Sys_OpSetTargetTemp", displayTemperature + "0");
        }

        mACFeatureList.add(timerDetails);

        timerDetails = new TimerDetails();
        timerDetails.setTitle(getString(R.string.set_humadity));
        if (mIsForModifyEvent && mRespObject != null) {
            if(mRespObject.getPayload().getRequestBody().getBody().getmSys_OpStatusDisplayHumidity()!=null){
                displayHumidity = mRespObject.getPayload().getRequestBody().getBody().getmSys_OpStatusDisplayHumidity();
                timerDetails.setValue(mRespObject.getPayload().getRequestBody().getBody().getmSys_OpStatusDisplayHumidity() + "%");
            }
            else {
                displayHumidity = String.valueOf(mAppliance.getTemperatureCurrentHumadity());
                timerDetails.setValue(String.valueOf(mAppliance.getTemperatureCurrentHumadity()) + "%");
            }
        } else {
            displayHumidity = String.valueOf(mAppliance.getTemperatureCurrentHumadity());
            timerDetails.setValue(String.valueOf(mAppliance.getTemperatureCurrentHumadity()) + "%");
        }

        // Air and cooling mark the humidity row not compatible. Because onCreateView has already
        // turned sixth-sense names into plain modes, those cases also match here.
        if (selectedModeValue.equalsIgnoreCase("AcModeAir") || selectedModeValue.equalsIgnoreCase("AcModeCooling")) {
            timerDetails.setCompitable(false);
        } else if (sixSenseModeValue.equalsIgnoreCase("AcModeSixthSenseAir") || sixSenseModeValue.equalsIgnoreCase("AcModeSixthSenseCooling")) {
            timerDetails.setCompitable(true);
            mObject.put("Sys_OpSetTargetHumidity", String.valueOf(displayHumidity));
        }
        mACFeatureList.add(timerDetails);

        timerDetails = new TimerDetails();
        timerDetails.setTitle(getString(R.string.mode));
        // CMS key for the mode label, for example
        // "Cavity_OpStatusMode.EnumValues.AcModeCooling.Label". The row's key keeps the mode name
        // for onSettingsPressed.
        String modeKey = "Cavity_OpStatusMode" + "." + "EnumValues" + "." + selectedModeValue + "." + "Label";
        timerDetails.setValue(WCloudUtils.getCMSValueFromKey(getActivity(), mAppliance.getDateModelKey(), modeKey, selectedModeValue));
        timerDetails.setKey(selectedModeValue);
        timerDetails.setCompitable(true);
        mACFeatureList.add(timerDetails);

        // mObject carries the DDM enum key of the mode under Cavity_OpSetMode, not the mode name.
        String selectedModeKey = mAppliance.getEnumKeyFromDDM("Cavity_OpSetMode", selectedModeValue);
        if (mObject.containsValue("Cavity_OpSetMode")) {
            mObject.put("Cavity_OpSetMode", selectedModeKey);
        } else {
            mObject.put("Cavity_OpSetMode", selectedModeKey);
        }

        // Index 3: a settings row with no value.
        timerDetails = new TimerDetails();
        timerDetails.setTitle(getString(R.string.set_air_conditioner_text));
        timerDetails.setCompitable(true);
        mACFeatureList.add(timerDetails);

        mCreateEventAdapter = new CreateEventAdapter(mACFeatureList, mOnValueClickListner, getContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerViewSet.setLayoutManager(mLayoutManager);
        mRecyclerViewSet.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewSet.setAdapter(mCreateEventAdapter);

    }

    /**
     * Opens a date and time dialog for the start or end row. The row is found by comparing the
     * tapped AppCompatTextView's text with row 0 first, then row 1. If both rows show the same
     * text, the start row wins. If neither matches, curCalendar keeps its previous value.
     */
    @Override
    public void onDateTimeChange(View textView) {
        //Build Date with day and time pickers
        View view = View.inflate(getActivity(), R.layout.dialog_date_time_pickefr, null);
        datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);
        timePicker.setIs24HourView(Boolean.FALSE);

        if (mTimerList.get(0).getValue().equalsIgnoreCase(((AppCompatTextView) textView).getText().toString())) {
            // A row reopens on its last accepted pick, otherwise on the current time.
            if (mCalendarPrevStartTimeSelected != null) {
                int mnth = mCalendarPrevStartTimeSelected.get(Calendar.MONTH);
                mCalendarPrevStartTimeSelected.set(Calendar.MONTH, mnth);
                curCalendar = mCalendarPrevStartTimeSelected;
            } else {
                curCalendar = Calendar.getInstance();
            }
        } else if (mTimerList.get(1).getValue().equalsIgnoreCase(((AppCompatTextView) textView).getText().toString())) {
            if (mCalendarPrevEndTimeSelected != null) {
                int mnth = mCalendarPrevEndTimeSelected.get(Calendar.MONTH);
                mCalendarPrevEndTimeSelected.set(Calendar.MONTH, mnth);
                curCalendar = mCalendarPrevEndTimeSelected;
            } else {
                curCalendar = Calendar.getInstance();
            }

        }

        // Both branches load the same year, month, day, hour and minute into the pickers.
        if (mIsForModifyEvent) {
            datePicker.init(curCalendar.get(Calendar.YEAR), curCalendar.get(Calendar.MONTH), curCalendar.get(Calendar.DAY_OF_MONTH), null);
            timePicker.setCurrentHour(curCalendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(curCalendar.get(Calendar.MINUTE));
        } else {
            datePicker.updateDate(curCalendar.get(Calendar.YEAR), curCalendar.get(Calendar.MONTH), curCalendar.get(Calendar.DAY_OF_MONTH));
            timePicker.setCurrentHour(curCalendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(curCalendar.get(Calendar.MINUTE));
        }

        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.button_set), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the row test at tap time. Any tap that does not match row 0 is treated
                // as the end row.
                boolean isStartTimeTextClick;
                if (mTimerList.get(0).getValue().equalsIgnoreCase(((AppCompatTextView) textView).getText().toString())) {
                    isStartTimeTextClick = true;
                } else if (mTimerList.get(1).getValue().equalsIgnoreCase(((AppCompatTextView) textView).getText().toString())) {
                    isStartTimeTextClick = false;
                } else {
                    isStartTimeTextClick = false;
                }
                // DatePicker months are zero-based, as GregorianCalendar expects, so no adjustment
                // is needed here; the display value adds one below.
                Calendar date = new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), (int) timePicker.getCurrentHour(), (int) timePicker.getCurrentMinute());
                // a minute of tolerance for times in the past
                if (date.getTimeInMillis() < (new Date().getTime() - 60000)) {
                    Toast.makeText(getActivity(), getString(R.string.delay_time_set_error_message_passed_time), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Accepted pick. For example, month index 2, day 14 at 14:30 becomes "03/14,
                    // 02:30 PM" in the row. The calendar is kept so the next dialog and the
                    // duration use it.
                    long dateOnly = date.getTimeInMillis();
                    long durationFromInitial = dateOnly - curCalendar.getTimeInMillis();
                    CharSequence time = DateFormat.format("hh:mm aaa", date.getTime());
                    updateDateAndTime(isStartTimeTextClick, (String) time, datePicker.getMonth() + 1, datePicker.getDayOfMonth(), date.getTimeInMillis());
                    if (isStartTimeTextClick) {
                        mCalendarPrevStartTimeSelected = date;
                    } else {
                        mCalendarPrevEndTimeSelected = date;
                    }
                    alertDialog.dismiss();
                }
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.button_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setView(view);
        alertDialog.setTitle(R.string.date_and_time);
        alertDialog.show();
    }

    @Override
    public void onRepeat(View textView) {
        showRepeatChooseDialog();
    }

    @Override
    public void onSetTemperature(View textView) {
        showTempDialog();
    }

    /**
     * The current mode's label is passed on so displayDialogList can preselect it.
     */
    @Override
    public void onModeChange(View textView) {

        String modeKey = "Cavity_OpStatusMode" + "." + "EnumValues" + "." + selectedModeValue + "." + "Label";
        String mode = WCloudUtils.getCMSValueFromKey(getActivity(), mAppliance.getDateModelKey(), modeKey, selectedModeValue);
        showModePicker(enumModeValues, getContext().getResources().getString(R.string.select_mode), mode);
    }

    /**
     * Opens the settings screen with mObject, the mode name from row 2, the temperature as two
     * digits plus "0" (for example "24°" becomes "240"), and humidity's first two characters
     * unless row 2's key is "1". The result comes back as SettingsInSchedulerMessages.
     */
    @Override
    public void onSettingsPressed() {
        Intent mSettingsIntent = AirConditionerSchedularActivity.newIntent(getActivity(), mApplianceId, mObject);
        mSettingsIntent.putExtra(FROM_SCHEDULER, true);
        mSettingsIntent.putExtra(MODE_FROM_SCHEDULER, mACFeatureList.get(2).getKey());
        mSettingsIntent.putExtra(TEMP_FROM_SCHEDULER, mACFeatureList.get(0).getValue().substring(0, 2) + "0");
        if (!mACFeatureList.get(2).getKey().equalsIgnoreCase("1")) {
            mSettingsIntent.putExtra(HUM_FROM_SCHEDULER, mACFeatureList.get(1).getValue().substring(0, 2));
        }
        startActivity(mSettingsIntent);
    }

    @Override
    public void onSetHumidity(TextView textView) {
        this.showHumidityDialog(humidityList, this.getResources().getString(R.string.humidity_label));
    }

    /**
     * Preselects the last entry whose first two characters contain the reference humidity's first
     * two. In edit mode with a stored humidity, that reference is the stored timer's value rather
     * than one picked since. For example, "55" selects index 3 of the default list.
     */
    private void showHumidityDialog(final String[] listItems, final String title) {
        int preSelectedItem = 0;
        if (mIsForModifyEvent && mRespObject.getPayload().getRequestBody().getBody().getmSys_OpStatusDisplayHumidity() != null) {
            String humValue = mRespObject.getPayload().getRequestBody().getBody().getmSys_OpStatusDisplayHumidity().substring(0, 2);
            for (int i = 0; i < humidityList.length; i++) {
                if (humidityList[i].substring(0, 2).contains(humValue)) {
                    preSelectedItem = i;
                }
            }
        } else {
            String humValue = mACFeatureList.get(1).getValue().substring(0, 2);
            for (int i = 0; i < humidityList.length; i++) {
                if (humidityList[i].substring(0, 2).contains(humValue)) {
                    preSelectedItem = i;
                }
            }
        }

        new WHPMaterialDialogBuilder(getContext())
                .title(title)
                .items(humidityList)
                .itemsCallbackSingleChoice(preSelectedItem, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // The selection indexes humidityList, the same array passed to items()
                        // above.
                        final String item = humidityList[which];
                        mACFeatureList.get(1).setValue(item);

                        if (mObject.containsValue("Sys_OpSetTargetHumidity")) {
                            // Stored as the first two characters, so "55%" becomes "55".
                            mObject.put("Sys_OpSetTargetHumidity", item.substring(0, 2));
                        } else {
                            mObject.put("Sys_OpSetTargetHumidity", item.substring(0, 2));
                        }

                        createTimerRequestBody.setAttributeMap(mObject);
                        mRecyclerViewSet.getAdapter().notifyDataSetChanged();
                        return true;

                    }
                })
                .show();

    }

    /**
     * The title argument is not used; displayDialogList always receives the select-mode string.
     * With the key "Cavity_OpStatusMode" it lists only the first three modes.
     */
    private void showModePicker(LinkedHashMap<String, String> enumValues, String title, String selectedModeValue) {
        this.displayDialogList(enumValues, this.getResources().getString(R.string.select_mode), "Cavity_OpStatusMode", selectedModeValue);
    }

    private void showTempDialog() {
        showTempPicker(tempList, getContext().getResources().getString(R.string.set_temperature));
    }

    /* Actual Data/Time Picker Updates are made below: This screen is the target landing place after selection is made from picker dialog. */

    private void updateDateAndTime(Boolean isStartTime, String updatedTime, int mMonth, int mDay, long startTimeMilliSeconds) {
        // Joda midnight of the picked day and of the following day, in the default zone.
        DateTime startDate = new DateTime(startTimeMilliSeconds).withTimeAtStartOfDay();
        DateTime endDate = startDate.plusDays(1).withTimeAtStartOfDay();
        // Start pick: sets row 0, the next notification time to the picked instant and the start
        // threshold to that day's midnight. If an end was picked before, the duration becomes end
        // minus new start.
        if (isStartTime) {
            String updatedString = String.format("%02d", mMonth) + "/" + String.format("%02d", mDay) + ", " + updatedTime;
            mTimerList.get(0).setValue(updatedString);
            createTimerRequestBody.setmNextNotificationTime(startTimeMilliSeconds);
            createTimerRequestBody.setmStartThreshold(startDate.getMillis());
            if (mCalendarPrevEndTimeSelected != null) {
                createTimerRequestBody.setmScheduleDuration((int) (mCalendarPrevEndTimeSelected.getTimeInMillis() - startTimeMilliSeconds));
            }
        } else {
            // End pick: sets row 1, the duration to end minus the current next notification time,
            // and the end threshold to midnight after the end day. For example, start 14:00 and
            // end 15:30 give 5,400,000 ms. An end before the start gives a negative duration, and
            // nothing here rejects it.
            String updatedString = String.format("%02d", mMonth) + "/" + String.format("%02d", mDay) + ", " + updatedTime;
            mTimerList.get(1).setValue(updatedString);
            long durationFromInitial = startTimeMilliSeconds - createTimerRequestBody.getmNextNotificationTime();
            createTimerRequestBody.setmScheduleDuration((int) durationFromInitial);
            createTimerRequestBody.setmEndThrehhold(endDate.getMillis());
        }
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the preselected day indexes from row 2's text before opening the multi-choice
     * dialog. The row text from updateRepeatDays starts with a space, so it is trimmed: " Mon Wed"
     * becomes [0, 2]. Unknown words leave null slots.
     */
    private void showRepeatChooseDialog() {
        if (mTimerList.get(2).getValue() != null) {
            String value = mTimerList.get(2).getValue().trim();
            String[] arr = value.split(" ");
                // Only a first word of "All" selects all seven days. The all-days string from
                // resources must start with that word for this to match.
                if (arr[0].equals("All")) {
                    selectedIndexforDays = new Integer[7];
                    selectedIndexforDays[0] = 0;
                    selectedIndexforDays[1] = 1;
                    selectedIndexforDays[2] = 2;
                    selectedIndexforDays[3] = 3;
                    selectedIndexforDays[4] = 4;
                    selectedIndexforDays[5] = 5;
                    selectedIndexforDays[6] = 6;
                } else if (!arr[0].equals("Select")) {
                    selectedIndexforDays = new Integer[arr.length];
                    if (arr != null && arr.length > 0) {
                        for (int i = 0; i < arr.length; i++) {
                            switch (arr[i]) {
                                case "Mon":
                                    selectedIndexforDays[i] = 0;
                                    break;
                                case "Tue":
                                    selectedIndexforDays[i] = 1;
                                    break;
                                case "Wed":
                                    selectedIndexforDays[i] = 2;
                                    break;
                                case "Thu":
                                    selectedIndexforDays[i] = 3;
                                    break;
                                case "Fri":
                                    selectedIndexforDays[i] = 4;
                                    break;
                                case "Sat":
                                    selectedIndexforDays[i] = 5;
                                    break;
                                case "Sun":
                                    selectedIndexforDays[i] = 6;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
        }
        if (selectedIndexforDays != null) {
            Timber.e("", selectedIndexforDays);
        }
        // Multi-choice over the full day names. The chosen indexes reach updateRepeatDays through
        // the library's multi-choice callback.
        new WHPMaterialDialogBuilder(getContext())
                .title(R.string.select_days)
                .items(dayLists)
                .itemsCallbackMultiChoice(selectedIndexforDays, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        updateRepeatDays(which);
                        return true;
                    }
                })

                .positiveText(R.string.set)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Seven indexes give the all-days string. Otherwise the labels are joined with a leading
     * space, so [0, 2] gives " Mon Wed". An empty selection leaves the row's previous text
     * unchanged.
     */
    private void updateRepeatDays(Integer[] selectedDayIndex) {
        String updatedString = "";
        for (int i = 0; i < selectedDayIndex.length; i++) {
            if (selectedDayIndex.length == 7) {
                updatedString = getResources().getString(R.string.all_days);
                mTimerList.get(2).setValue(updatedString);
                if (mRecyclerView.getAdapter() != null) {
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }
                break;
            } else {
                updatedString = updatedString + " " + daysShortFormList[selectedDayIndex[i]];
                mTimerList.get(2).setValue(updatedString);
                if (mRecyclerView.getAdapter() != null) {
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Preselection starts at -1, meaning none. It becomes the last item whose first two characters
     * contain the reference temperature: the stored timer's temperature in edit mode, else row 0.
     * For example, "24" selects index 8 of the default 16° to 30° list.
     */
    public void showTempPicker(String[] items, String title) {
        int preSelectedItem = -1;
        if (mIsForModifyEvent && mRespObject.getPayload().getRequestBody().getBody().getmSys_OpStatusDisplayTemp() != null) {
            String tempValue = mRespObject.getPayload().getRequestBody().getBody().getmSys_OpStatusDisplayTemp().substring(0, 2);
            for (int i = 0; i < items.length; i++) {
                if (items[i].substring(0, 2).contains(tempValue)) {
                    preSelectedItem = i;
                }
            }
        } else {
            String tempValue = mACFeatureList.get(0).getValue().substring(0, 2);
            for (int i = 0; i < items.length; i++) {
                if (items[i].substring(0, 2).contains(tempValue)) {
                    preSelectedItem = i;
                }
            }
        }

        new WHPMaterialDialogBuilder(getContext())
                .title(title)
                .items(items)
                .itemsCallbackSingleChoice(preSelectedItem, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Reads tempList rather than items. These are the same array when called
                        // from showTempDialog.
                        final String item = tempList[which];
                        updateTemp(item);
                        selectedTemp = item.replace("°", "");
                        // Recomputes both ranges with the new temperature, so the humidity list
                        // follows it. tempList is rebuilt too.
                        setEnumValueForTempHumadity();
                        return true;

                    }
                })
                .show();

    }

    /**
     * Writes the label to row 0 and stores two digits plus "0" under Sys_OpSetTargetTemp, so "24°"
     * becomes "240". It then resets the body's attribute map and refreshes the rows.
     */
    private void updateTemp(String item) {
        mACFeatureList.get(0).setValue(item);

        if (mObject.containsValue("Sys_OpSetTargetTemp")) {
            mObject.put("Sys_OpSetTargetTemp", item.substring(0, 2) + "0");
        } else {
            mObject.put("Sys_OpSetTargetTemp", item.substring(0, 2) + "0");
        }
        createTimerRequestBody.setAttributeMap(mObject);
        mRecyclerViewSet.getAdapter().notifyDataSetChanged();
    }

    /**
     * create and show material design dialog starting with selected option.
     *
     * @param options : list of options
     * @param title   : Title of dialog is set
     */
    private void displayDialogList(LinkedHashMap<String, String> options, String title, String key, String selectedLabel) {
        final LinkedHashMap<String, String> listToDisplay = new LinkedHashMap<>();
        listToDisplay.putAll(options);
        // For the mode key the list is cut to three entries, so the map must hold at least three;
        // otherwise the positional lookup throws ArrayIndexOutOfBoundsException.
        String[] list = new String[listToDisplay.size()];
        int defaultSelection = 0;
        if (listToDisplay.size() > 0 && key != null && key.equalsIgnoreCase("Cavity_OpStatusMode")) {
            list = new String[3];
        }

        // Labels come from CMS keys built like those in SetUIForACFeatureSettings. For the mode
        // key, the default is the last index whose label occurs in selectedLabel. The temperature
        // and humidity branches trim each label to two characters plus its unit.
        for (int index = 0; index < list.length; index++) {
            String enumValue = listToDisplay.get(listToDisplay.keySet().toArray()[index]);
            String modeKey = key + "." + "EnumValues" + "." + enumValue + "." + "Label";
            String mode = WCloudUtils.getCMSValueFromKey(getActivity(), mAppliance.getDateModelKey(), modeKey, enumValue);
            if (key != null) {
                if (key.equalsIgnoreCase("Sys_OpSetTargetTemp")) {
                    if ((selectedLabel.substring(0, 2) + "0°").contains(enumValue)) {
                        defaultSelection = index;
                    }
                    mode = mode.substring(0, 2) + "°";
                } else if (key.equalsIgnoreCase("Sys_OpSetTargetHumidity")) {
                    if ((selectedLabel + "%").contains(enumValue)) {
                        defaultSelection = index;
                    }
                    mode = mode.substring(0, 2) + "%";
                } else if (selectedLabel.contains(mode)) {
                    defaultSelection = index;
                }
            }
            list[index] = mode;
        }

        new WHPMaterialDialogBuilder(getActivity())
                .title(title)
                .items(list)
                .itemsCallbackSingleChoice(defaultSelection, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // The whole map goes along, so the chosen list position maps back to the
                        // same entry by insertion order.
                        return onModeChoice(listToDisplay, key, dialog, which);
                    }
                })
                .show();
    }

    /**
     * Applies a chosen mode. AcModeAir marks both target rows not compatible. An active
     * sixth-sense cooling adds both targets, and any other mode adds the temperature target. Row 2
     * then takes the new key and label, and modeSettingList is reloaded. sixSenseModeValue is not
     * changed here, so an earlier sixth-sense name still decides that reload.
     */
    private boolean onModeChoice(final LinkedHashMap<String, String> listToDisplay, final String key, MaterialDialog dialog, int which) {
                        try {
                            String enumValue = getSelectedCycle(listToDisplay, which);
                            String modeKey = key + "." + "EnumValues" + "." + enumValue + "." + "Label";
                            String mode = WCloudUtils.getCMSValueFromKey(getActivity(), mAppliance.getDateModelKey(), modeKey, enumValue);
                            if (key != null && key.equalsIgnoreCase("Cavity_OpStatusMode")) {
                                selectedModeValue = enumValue;
                                if (selectedModeValue.equalsIgnoreCase("AcModeAir")) {
                                    mACFeatureList.get(0).setCompitable(false);
                                    mACFeatureList.get(1).setCompitable(false);
                                } else if (sixSenseModeValue.equalsIgnoreCase("AcModeSixthSenseCooling")) {
                                    mObject.put("Sys_OpSetTargetTemp", displayTemperature + "0");
                                    mObject.put("Sys_OpSetTargetHumidity", String.valueOf(displayHumidity));
                                    mACFeatureList.get(0).setCompitable(true);
                                    mACFeatureList.get(1).setCompitable(true);
                                } else {
                                    mObject.put("Sys_OpSetTargetTemp", displayTemperature + "0");
                                    mACFeatureList.get(0).setCompitable(true);
                                }

                                mACFeatureList.get(2).setKey(selectedModeValue);
                                mACFeatureList.get(2).setValue(mode);
                            }


                            // Save calls setAttributeMap again before sending, so the
                            // Cavity_OpSetMode update below still reaches the request.
                            createTimerRequestBody.setAttributeMap(mObject);
                            mRecyclerViewSet.getAdapter().notifyDataSetChanged();
                            if (!sixSenseModeValue.isEmpty()) {
                                modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), mAppliance.getDateModelKey(), sixSenseModeValue);
                            } else {
                                modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), mAppliance.getDateModelKey(), selectedModeValue);
                            }
                            String selectedModeKey = mAppliance.getEnumKeyFromDDM("Cavity_OpSetMode", enumValue);
                            if (mObject.containsValue("Cavity_OpSetMode")) {
                                mObject.put("Cavity_OpSetMode", selectedModeKey);
                            } else {
                                mObject.put("Cavity_OpSetMode", selectedModeKey);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                        return true;
    }

    /**
     * Value at a position in insertion order, or "" for a null or empty map. An index beyond the
     * size throws.
     */
    private String getSelectedCycle(LinkedHashMap<String, String> options, int index) {
        if (options == null || options.isEmpty()) {
            return "";
        } else {
            return options.get(options.keySet().toArray()[index]);
        }
    }

    /**
     * Key at a position in insertion order, with the same empty-map and range behaviour as
     * getSelectedCycle.
     */
    private String getSelectedCycleEnum(LinkedHashMap<String, String> options, int index) {
        if (options == null || options.isEmpty()) {
            return "";
        } else {
            return options.keySet().toArray()[index].toString();
        }
    }

    /**
     * Success and failure of create and delete all refresh the appliance's timer list and close
     * the activity. No error is shown on failure.
     */
    public void onEvent(NewTimerSuccessMessage message) {
        mMercuryStore.getAllTimersOfAnAppliance(mAppliance.getSaid());
        getActivity().finish();
    }

    public void onEvent(NewTimerFailureMessage errorMessage) {
        mMercuryStore.getAllTimersOfAnAppliance(mAppliance.getSaid());
        getActivity().finish();
    }

    public void onEvent(DeleteTimerSuccessMessage message) {
        mMercuryStore.getAllTimersOfAnAppliance(mAppliance.getSaid());
        getActivity().finish();
    }

    public void onEvent(DeleteTimerFailureMessage errorMessage) {
        mMercuryStore.getAllTimersOfAnAppliance(mAppliance.getSaid());
        getActivity().finish();
    }

    /**
     * Makes save use the chosen favorite. Three favorites set a minimum container height of 500,
     * more than five set 800, fewer than three set 300, and four or five leave it unchanged.
     */
    public void onEvent(FavSelectedInSchedulerMessages mMessage) {
        mIsFavUsedForCreatingEvent = true;
        mFavoriteArrayList = mMessage.getmStringArrayList();
        mSelectedFavIndex = mMessage.getSelectedIndex();
        if (mFavoriteArrayList.size() == 3) {
            mFavView.setMinimumHeight(500);
        } else if (mFavoriteArrayList.size() > 5) {
            mFavView.setMinimumHeight(800);
        } else if (mFavoriteArrayList.size() < 3) {
            mFavView.setMinimumHeight(300);
        }

    }

    /**
     * Copies up to ten known keys from the favorite into the map as strings. Keys the favorite
     * lacks keep their existing values, and a key present with a null value would throw on
     * toString.
     */
    public void setAttrFromSelectedFavorite(LinkedHashMap<String, Object> myCreateCycle, HashMap<String, Object> mMyCreationCycleArraylist) {

        if (mMyCreationCycleArraylist.containsKey("Sys_OpSetTargetTemp")) {
            myCreateCycle.put("Sys_OpSetTargetTemp", mMyCreationCycleArraylist.get("Sys_OpSetTargetTemp").toString());
        }

        if (mMyCreationCycleArraylist.containsKey("Sys_OpSetTargetHumidity")) {
            myCreateCycle.put("Sys_OpSetTargetHumidity", mMyCreationCycleArraylist.get("Sys_OpSetTargetHumidity").toString());
        }

        if (mMyCreationCycleArraylist.containsKey("Cavity_OpSetHorzLouverSwing")) {
            myCreateCycle.put("Cavity_OpSetHorzLouverSwing", mMyCreationCycleArraylist.get("Cavity_OpSetHorzLouverSwing").toString());
        }

        if (mMyCreationCycleArraylist.containsKey("Cavity_OpSetTurboMode")) {
            myCreateCycle.put("Cavity_OpSetTurboMode", mMyCreationCycleArraylist.get("Cavity_OpSetTurboMode").toString());
        }

        if (mMyCreationCycleArraylist.containsKey("Cavity_OpSetMode")) {
            myCreateCycle.put("Cavity_OpSetMode", mMyCreationCycleArraylist.get("Cavity_OpSetMode").toString());
        }

        if (mMyCreationCycleArraylist.containsKey("Sys_DisplaySetBrightness")) {
            myCreateCycle.put("Sys_DisplaySetBrightness", mMyCreationCycleArraylist.get("Sys_DisplaySetBrightness").toString());
        }

        if (mMyCreationCycleArraylist.containsKey("Sys_OpSetEcoModeEnabled")) {
            myCreateCycle.put("Sys_OpSetEcoModeEnabled", mMyCreationCycleArraylist.get("Sys_OpSetEcoModeEnabled").toString());
        }

        if (mMyCreationCycleArraylist.containsKey("Cavity_OpSetFanSpeed")) {
            myCreateCycle.put("Cavity_OpSetFanSpeed", mMyCreationCycleArraylist.get("Cavity_OpSetFanSpeed").toString());
        }

        if (mMyCreationCycleArraylist.containsKey("Sys_OpSetQuietModeEnabled")) {
            myCreateCycle.put("Sys_OpSetQuietModeEnabled", mMyCreationCycleArraylist.get("Sys_OpSetQuietModeEnabled").toString());
        }

        if (mMyCreationCycleArraylist.containsKey("Sys_OpSetSleepMode")) {
            myCreateCycle.put("Sys_OpSetSleepMode", mMyCreationCycleArraylist.get("Sys_OpSetSleepMode").toString());
        }
    }

    /**
     * Applies the settings screen result. It replaces mCycles and mObject, rebuilds the sub-mode
     * flags and row compatibility, reloads modeSettingList, then recomputes the ranges and
     * refreshes the feature rows.
     */
    public void onEvent(SettingsInSchedulerMessages mMessages) {

        mCycles = mMessages.getmCycles();
        mObject = mMessages.getAttributeObject();
        selectedSixSenseValue = "";
        selectedTurboMode = "";
        selectedEcoMode = "";
        sixSenseModeValue = "";
        String ecoValue = "";
        String selectedTempValue = "";
        for (Map.Entry<String, AirConditionerCycle> entry : mCycles.entrySet()) {
            String cycleKey = entry.getKey();
            // Each option overwrites the flag, so the last option in the map's iteration order
            // decides it. For example, options {a: false, b: true} on Cavity_OpSetMode give "4".
            if (entry.getValue().isCompitable() && entry.getValue().getOptions() != null && entry.getValue().getOptions().size() > 0) {
                if (entry.getValue().getOptions() != null && !entry.getValue().getOptions().isEmpty()) {
                    for (Map.Entry<String, Boolean> evalues : entry.getValue().getOptions().entrySet()) {
                        String key = entry.getKey();
                        if (key.equalsIgnoreCase("Cavity_OpSetMode")) {
                            selectedSixSenseValue = evalues.getValue() ? "4" : "0";
                        } else if (key.equalsIgnoreCase("Cavity_OpSetTurboMode")) {
                            selectedTurboMode = evalues.getValue() ? "1" : "0";
                        } else if (key.equalsIgnoreCase("Sys_OpSetEcoModeEnabled")) {
                            selectedEcoMode = evalues.getValue() ? "1" : "0";
                        }
                    }
                }
            }

            if (cycleKey.equalsIgnoreCase("Sys_OpSetTargetTemp")) {
                selectedTempValue = entry.getValue().getmValue().toString();
                // The target temperature's first two characters, so "240" becomes "24".
                selectedTemp = selectedTempValue.substring(0, 2);

            } else if (cycleKey.equalsIgnoreCase("Sys_OpSetSleepMode") && entry.getValue().isCompitable() && entry.getValue().getmValue() != null) {
                // The sleep mode's row has a value, not options: its name or label, such as "SleepMode1" or "Off".
                ecoValue = entry.getValue().getmValue();
            }
        }
        // An active sleep mode removes the turbo, set-mode and quiet entries from mObject.
        if (!ecoValue.isEmpty() && !ecoValue.equalsIgnoreCase("SleepModeOff") && !ecoValue.equalsIgnoreCase("Off")) {
            if (mObject.containsKey("Cavity_OpSetTurboMode")) {
                mObject.remove("Cavity_OpSetTurboMode");
            }
            if (mObject.containsKey("Cavity_OpSetMode")) {
                mObject.remove("Cavity_OpSetMode");
            }
            if (mObject.containsKey("Sys_OpSetQuietModeEnabled")) {
                mObject.remove("Sys_OpSetQuietModeEnabled");
            }
        }

        mACFeatureList.get(2).setCompitable(true);
        // The result must contain a Cavity_OpStatusMode cycle, otherwise this line throws
        // NullPointerException.
        selectedModeValue = mCycles.get("Cavity_OpStatusMode").getmValue();
        // With sixth sense on, selectedModeValue becomes the full sixth-sense name, unlike
        // onCreateView, which keeps the plain mode. Cooling and every non-air mode make both
        // target rows compatible, while air makes both not compatible.
        if (selectedSixSenseValue.equalsIgnoreCase("4")) {
            if (selectedModeValue.equalsIgnoreCase("AcModeCooling")) {
                selectedModeValue = "AcModeSixthSenseCooling";
                if (sixSenseModeValue.isEmpty()) {
                    sixSenseModeValue = "AcModeSixthSenseCooling";
                }
                mACFeatureList.get(0).setCompitable(true);
                mACFeatureList.get(1).setCompitable(true);
            } else if (selectedModeValue.equalsIgnoreCase("AcModeAir")) {
                selectedModeValue = "AcModeSixthSenseAir";
                if (sixSenseModeValue.isEmpty()) {
                    sixSenseModeValue = "AcModeSixthSenseAir";
                }
                mACFeatureList.get(0).setCompitable(false);
                mACFeatureList.get(1).setCompitable(false);
            } else {
                selectedModeValue = "AcModeSixthSenseHeating";
                if (sixSenseModeValue.isEmpty()) {
                    sixSenseModeValue = "AcModeSixthSenseHeating";
                }
                mACFeatureList.get(0).setCompitable(true);
                mACFeatureList.get(1).setCompitable(true);
            }
            if (!sixSenseModeValue.isEmpty()) {
                modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), mAppliance.getDateModelKey(), sixSenseModeValue);
            } else {
                modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), mAppliance.getDateModelKey(), selectedModeValue);
            }

        } else {
            // Without sixth sense, cooling and heating enable the temperature row with the
            // returned value, or 24° when none was returned.
            if (selectedModeValue.equalsIgnoreCase("AcModeCooling") || selectedModeValue.equalsIgnoreCase("AcModeHeating")) {
                mACFeatureList.get(0).setCompitable(true);
                if (!selectedTempValue.isEmpty()) {
                    mACFeatureList.get(0).setValue(selectedTempValue.substring(0, 2) + "°");
                } else {
                    selectedTemp = "24";
                    mACFeatureList.get(0).setValue("24" + "°");
                }
            }
        }

        if (!sixSenseModeValue.isEmpty()) {
            modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), mAppliance.getDateModelKey(), sixSenseModeValue);
        } else {
            modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), mAppliance.getDateModelKey(), selectedModeValue);
        }

        boolean isSelectedModeTempIncompatible = false;
        // Turbo on sets Cavity_OpSetMode to "1" and checks the temperature against turbo. Eco on
        // gets the same check.
        if (selectedTurboMode.equalsIgnoreCase("1")) {
            mObject.put("Cavity_OpSetMode", "1");
            isSelectedModeTempIncompatible = WCloudUtils.checkIncompitableForSubmodes(getContext(), mAppliance.getSaid(), (selectedModeValue), mAppliance, "Sys_OpSetTargetTemp", selectedTurboMode, modeSettingList);
        }
        boolean isSelectedModeTempIncompatibleForEco = false;
        if (selectedEcoMode.equalsIgnoreCase("1")) {
            isSelectedModeTempIncompatibleForEco = WCloudUtils.checkIncompitableForSubmodes(getContext(), mAppliance.getSaid(), (selectedModeValue), mAppliance, "Sys_OpSetTargetTemp", selectedEcoMode, modeSettingList);
        }

        boolean tempIncompatibility = WCloudUtils.checkIncompitableForAttr(getContext(), mAppliance.getSaid(), (selectedModeValue), mAppliance, "Sys_OpSetTargetTemp", modeSettingList);
        boolean humIncompatibility = WCloudUtils.checkIncompitableForAttr(getContext(), mAppliance.getSaid(), (selectedModeValue), mAppliance, "Sys_OpSetTargetHumidity", modeSettingList);
        // Any temperature incompatibility marks row 0 not compatible, and a humidity
        // incompatibility marks row 1.
        if (tempIncompatibility || isSelectedModeTempIncompatible || isSelectedModeTempIncompatibleForEco) {
            mACFeatureList.get(0).setCompitable(false);
        }
        if (humIncompatibility) {
            mACFeatureList.get(1).setCompitable(false);
        }

        // A turbo temperature conflict marks the temperature, humidity and mode rows not
        // compatible and forces 16°, so the range lookup then uses "160".
        if (isSelectedModeTempIncompatible) {
            mACFeatureList.get(0).setCompitable(false);
            mACFeatureList.get(1).setCompitable(false);
            mACFeatureList.get(2).setCompitable(false);
            mACFeatureList.get(0).setValue("16°");
            selectedTemp = "16";
        }

        setEnumValueForTempHumadity();
        mCreateEventAdapter.notifyDataSetChanged();

    }

    /**
     * Last accepted start and end picks, null until a pick is made. They seed the next dialog and
     * the schedule duration.
     */
    private Calendar mCalendarPrevStartTimeSelected;
    private Calendar mCalendarPrevEndTimeSelected;

    @Override
    public boolean registerForEvents() {
        return true;
    }

    /*
     * Static form of onModeChoice, called by the CreateNewSchedulerEventFragmentModeSingleChoiceCallback
     * class beside it: the choice in the mode and target picker.
     */
    static boolean onModeChoice(CreateNewSchedulerEventFragment fragment, LinkedHashMap<String, String> listToDisplay, String key,
                                                                   MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // itemView and text are dropped; the choice is identified by which alone.
        return fragment.onModeChoice(listToDisplay, key, dialog, which);
    }
}
