/*
 * Builds the settings screen for one air conditioner and serves four uses, picked by
 * mEditModifyValue: 0 drives the live unit and sends every change as a command through
 * MercuryStore, 1 and 2 create or edit a saved favorite, and 3 collects settings for a scheduler
 * event. setValueForTempHumiditySwitchControls fills the selected* strings from a favorite, an
 * event map or the appliance shadow, then adds picker rows (getModeView) and switch rows
 * (getSwitchView) to mListContainer, and each row records an AirConditionerCycle in mCycles. User
 * input reaches onPickerChoice, onSwitchChanged and onClick, which update the selected* fields and
 * mCycles and, outside mode 0, rebuild the list through updateViews. getSelectedCycleWclouds turns
 * mCycles into a FavCreateRequest for saving, and onDetach posts the same data on the event bus.
 * In mode 0, socket shadow updates and AllAppliancesUpdatedMessage clear the cached selections and
 * redraw the list from the device.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteFavCycleSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SettingsInSchedulerMessages;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.TemperatureHumidityRange;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.AirConditionerCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.webservice.response.AttributeValues;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.FavoriteCreateListItemView;
import com.ralrivia.android.smartgrid.view.listitem.FavoriteSwitchListItemView;
import com.ralrivia.android.smartgrid.web_socket.ApplianceAttributeData;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartgrid.web_socket.StompConnectionClass;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as click listener for the four temperature and humidity plus/minus images shown in live
 * mode, and as SocketListener so that StompConnectionClass can push shadow changes into
 * updateApplianceDeviceShadow. onCreate and onFragmentResume both register the fragment with the
 * shared connection.
 */
public class AirConditionerCycleSelectionFragment extends WhirlpoolFragment implements View.OnClickListener,
        SocketListener {

    /**
     * Bundle keys for the arguments that onCreate reads back; the factories and onCreate must use
     * the same constants or the values come back as defaults.
     */
    public static final String ARG_APPLIANCE = "AirConditionerCycleSelectionFragment.Appliance";
    public static final String ARG_CYCLE_SAVE = "AirConditionerCycleSelectionFragment.CycleSave";
    public static final String ARG_CYCLE_SAVE_FLAG = "AirConditionerCycleSelectionFragment.CycleSaveFlag";
    public static final String ARG_EVENT = "AirConditionerCycleSelectionFragment.event";
    /**
     * Key under which the main factory stores the scheduler flag; onCreate reads it with false as
     * the default, so the favorite factory, which never writes it, always yields false.
     */
    private static final String FROM_SCHEDULER = "CreateNewSchedulerEventFragment";
    /**
     * Fan-speed enum name that getModeView assigns when turbo is switched off in cooling or
     * heating, and that it swaps for "High" in air mode.
     */
    public static final String AUTOMATIC = "Automatic";
    /**
     * Combined mode names split by setValueForTempHumiditySwitchControls into a base mode plus
     * sixSenseModeValue; the cooling counterpart is written inline as "AcModeSixthSenseCooling".
     */
    public static final String AC_MODE_SIXTH_SENSE_AIR = "AcModeSixthSenseAir";
    public static final String AC_MODE_SIXTH_SENSE_HEATING = "AcModeSixthSenseHeating";
    /**
     * Sleep enum name used by setSleepMode for code "0", unknown codes and empty input, and by
     * getModeView whenever turbo is toggled outside mode 0.
     */
    public static final String SLEEP_MODE_OFF = "SleepModeOff";
    public static final String KEY_HEADER_SAID = "said";
    public static final String KEY_HEADER_COMMAND = "command";
    public static final String SET_ATTRIBUTES = "setAttributes";
    /**
     * Read per instance from the FROM_SCHEDULER argument in onCreate; the favorite factory leaves
     * the argument out, so it is false there.
     */
    private boolean isFromSchedulerSettings;
    /**
     * These two fields are static, so every instance shares them and they outlive the fragment.
     * Only the scheduler factory writes them.
     */
    private static String mTempFromScheduler;
    private static String mHumFromScheduler;
    /**
     * Passed as the navigation action to setupActionBarEditMode in scheduler mode; this class only
     * reads it, so a host has to set it before onCreateView for that action to do anything.
     */
    public View.OnClickListener mSetBackPressed;
    /**
     * Save entry of the options menu. onCreateOptionsMenu hides and disables it, the name watcher
     * toggles it with the text length, and onPrepareOptionsMenu enables it again each time the
     * menu is prepared.
     */
    protected MenuItem mSaveCycleMenuItem;
    /**
     * Id used by getAppliance on every call to fetch the appliance from MercuryStore; nothing
     * keeps a reference to the Appliance itself.
     */
    protected int mApplianceId;

    @InjectView(R.id.linear_edittext_cycleNme)
    protected LinearLayout mLinear_edittext_cycleNme;

    @InjectView(R.id.fragment_edit_appliance_delete_appliance_button)
    protected Button mButtonDeleteCycle;

    @InjectView(R.id.fragment_edit_appliance_appliance_name_edittext)
    protected EditText mFragment_edit_appliance_appliance_name_edittext;

    @InjectView(R.id.send_button)
    protected Button mButtonSendCycle;
    /**
     * Screen mode read from ARG_CYCLE_SAVE_FLAG. setValueForTempHumiditySwitchControls overrides
     * it with 2 when a favorite is present and with 3 for the scheduler. Mode 0 sends each change
     * to the device at once; every other value only records changes in mCycles for a later save or
     * hand-off.
     */
    protected int mEditModifyValue = 0;

    @InjectView(R.id.save_as_favorite_button)
    protected Button mButtonSaveAsFavorite;

    @InjectView(R.id.main_layout)
    protected RelativeLayout mMainLayout;

    @InjectView(R.id.list_item_temperature_appliance_humadity_temp_symbol_textview)
    protected TextView mList_item_temperature_appliance_humadity_temp_symbol_textview;

    @InjectView(R.id.fragment_cycle_selection_listcontainer)
    protected ViewGroup mListContainer;
    @InjectView(R.id.info_layout_images_temp_plus_imageview)
    protected ImageView mInfo_layout_images_temp_plus_imageview;
    @InjectView(R.id.info_layout_images_temp_minus_imageview)
    protected ImageView mInfo_layout_images_temp_minus_imageview;
    @InjectView(R.id.info_layout_images_humadity_plus_imageview)
    protected ImageView mInfo_layout_images_humadity_plus_imageview;
    @InjectView(R.id.info_layout_images_humadity_minus_imageview)
    protected ImageView mInfo_layout_images_humadity_minus_imageview;
    @InjectView(R.id.info_layout_temperature_based_appliance_humadity_container)
    protected RelativeLayout mInfo_layout_temperature_based_appliance_humadity_container;
    @InjectView(R.id.info_layout_temperature_based_appliance_temp_container)
    protected RelativeLayout mInfo_layout_temperature_based_appliance_temp_container;
    @InjectView(R.id.info_layout_temperature_based_appliance_layout_top)
    protected LinearLayout mInfo_layout_temperature_based_appliance_layout_top;
    @InjectView(R.id.info_layout_temperature_humadity_value_text_view)
    protected TextView mInfo_layout_temperature_humadity_value_text_view;
    @InjectView(R.id.info_layout_temperature_temp_value_text_view)
    protected TextView mInfo_layout_temperature_temp_value_text_view;
    @InjectView(R.id.info_layout_temperature_current_temp_value_text_view)
    protected TextView mInfo_layout_temperature_current_temp_value_text_view;
    @InjectView(R.id.info_layout_temperature_current_humadity_value_text_view)
    protected TextView mInfo_layout_temperature_current_humadity_value_text_view;
    /**
     * Picker lists for temperature and humidity built by setEnumValueForTempHumadity. Keys are
     * positions "1", "2", ... and values are labels such as "240°" or "55%"; getSelectedCycle and
     * getSelectedCycleEnum look entries up by position.
     */
    LinkedHashMap<String, String> enumValuesTemp;
    LinkedHashMap<String, String> enumValuesHumadity;
    /**
     * Favorite being edited. A non-null value forces mode 2 and becomes the first source for every
     * selected* field and switch state.
     */
    FavoriteCycles mfavCycle;
    /**
     * Favorite name set by saveFav and read again by onDetach; it stays null until a non-blank
     * name has been saved.
     */
    String name;
    /**
     * Attribute map of a scheduler event, keyed by attribute name; when no favorite is present it
     * is the second source for the selected* fields and switch states.
     */
    LinkedHashMap<String, Object> mEventObject;
    LinkedHashMap<String, Boolean> tempoptions;
    /**
     * Per-mode settings JSON loaded for the current mode or six-sense mode; every compatibility
     * check and range lookup receives it, so it has to be loaded before rows are built.
     */
    JsonObject modeSettingList;
    /**
     * Picker dialog most recently opened by displayDialogList.
     */
    MaterialDialog materialDialog;
    @Inject
    protected MercuryStore mMercuryStore;
    boolean sendToAppliance = false;
    /**
     * One entry per setting, keyed by attribute name, in the order the rows were added. Each entry
     * carries a value or a switch options map plus a compitable flag, and getSelectedCycleWclouds
     * keeps only flagged entries. onCreateView creates the map, and rebuilds overwrite entries by
     * key rather than clearing them.
     */
    private LinkedHashMap<String, AirConditionerCycle> mCycles;
    private View.OnClickListener mCancelOnClickListener;
    private View.OnClickListener mSaveOnClickListener;
    private Menu mMenu;
    private Translator mTranslator;
    private FavoriteCreateListItemView listItemMode_mode;
    private FavoriteCreateListItemView listItemMode_temp;
    private FavoriteCreateListItemView listItemMode_humadity;
    private FavoriteCreateListItemView listItemMode_fan;
    private FavoriteCreateListItemView listItemMode_sleep;
    private FavoriteSwitchListItemView mlistItemSwitch;
    private TextWatcher mNameWatcher;
    /**
     * Scratch cycle that many methods replace before filling and storing it in mCycles; its value
     * after a call is whatever that call stored last.
     */
    AirConditionerCycle mSelectedCycle = new AirConditionerCycle();
    /**
     * Range returned by WCloudUtils for the current mode and temperature;
     * setEnumValueForTempHumadity turns it into picker lists and bounds.
     */
    TemperatureHumidityRange temperatureHumidityRange = new TemperatureHumidityRange();
    String valueSelectedFromPIcker = "";
    /**
     * Humidity bounds in percent for the minus/plus buttons, which step by 5;
     * setEnumValueForTempHumadity replaces them when the range supplies both ends.
     */
    int minHumidity = 40, maxHumidity = 70;
    /**
     * Temperature bounds in the scaled form used by commands, ten times the whole degree shown, so
     * 160 and 300 stand for 16 and 30. convertedMinTemp and convertedMaxTemp hold the same bounds
     * divided by 10 for the plus/minus buttons, and updatedTemp is the last value those buttons
     * produced.
     */
    int minTemp = 16, maxTemp = 30;
    int updatedTemp = 0, convertedMinTemp = 16, convertedMaxTemp = 30;
    /**
     * Working selection for each setting. An empty string means nothing chosen yet, and most steps
     * fill an empty one from the favorite, the event map or the shadow, so a value the user picks
     * survives updateViews. Values may hold numeric device codes or enum names until normalized.
     */
    private String selectedTurboStatus = "", selectedQuiteStatus = "", selectedEcomodeStatus = "", selectedSixSenseValue = "", selectedSwingValue = "", selectedBrightnessValue = "", selectedTemp = "",
            selectedHumidity = "", selectedFanValue = "", selectedModeValue = "", sixSenseModeValue = "", selectedSleepMode = "";
    /**
     * isTurboModeClicked is set by a turbo toggle, isModeSelected by opening the mode picker;
     * getModeView and the build use them to force default temperatures, fan and sleep values after
     * those actions.
     */
    private boolean isTurboModeClicked = false;
    private boolean isModeSelected = false;

    /**
     * Main factory. It stores the scheduler flag in the arguments, which onCreate reads back.
     */
    public static AirConditionerCycleSelectionFragment newInstance(int applianceId, CycleSave cycleSave, boolean isFromSchedulerSettings, LinkedHashMap<String, Object> event) {
        // The cycleSave object goes under ARG_CYCLE_SAVE, the key onCreate reads back as a
        // FavoriteCycles; the other factories that delegate here pass null, which leaves the
        // screen out of favorite-edit mode.
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putSerializable(ARG_CYCLE_SAVE, cycleSave);
        args.putBoolean(FROM_SCHEDULER, isFromSchedulerSettings);
        args.putSerializable(ARG_EVENT, event);
        AirConditionerCycleSelectionFragment ACCycleSelectionFragment = new AirConditionerCycleSelectionFragment();
        ACCycleSelectionFragment.setArguments(args);
        return ACCycleSelectionFragment;
    }

    /**
     * Favorite factory: the flag becomes mEditModifyValue, so flag 1 with a null favorite opens
     * the create screen, while any non-null favorite turns the screen into mode 2. The scheduler
     * flag and event are not stored, so both read back as false and null.
     */
    public static AirConditionerCycleSelectionFragment newInstance(int applianceId, int flag, FavoriteCycles cycleSave) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putInt(ARG_CYCLE_SAVE_FLAG, flag);
        args.putSerializable(ARG_CYCLE_SAVE, cycleSave);
        AirConditionerCycleSelectionFragment ACCycleSelectionFragment = new AirConditionerCycleSelectionFragment();
        ACCycleSelectionFragment.setArguments(args);
        return ACCycleSelectionFragment;
    }

    public static AirConditionerCycleSelectionFragment newInstance(int applianceId, boolean isFromSchedulerSettings, LinkedHashMap<String, Object> event) {
        // Scheduler entry without preset values; the static temperature and humidity keep whatever
        // an earlier call of the other overload stored.
        return newInstance(applianceId, (CycleSave) null, isFromSchedulerSettings, event);
    }

    public static AirConditionerCycleSelectionFragment newInstance(int applianceId, boolean isFromSchedulerSettings, String mTempItems, String mModeItems, String mHumidityItems, LinkedHashMap<String, Object> event) {
        // Static writes: every later instance sees these values until this overload runs again. In
        // mode 3 the build copies the temperature into selectedTemp unconditionally and the
        // humidity only when it is not null; mModeItems is not stored anywhere.
        mTempFromScheduler = mTempItems;
        mHumFromScheduler = mHumidityItems;
        return newInstance(applianceId, (CycleSave) null, isFromSchedulerSettings, event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // All arguments are read here, before any view exists, because
        // setValueForTempHumiditySwitchControls needs the mode flag, favorite and event map when
        // onCreateView runs.
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
        isFromSchedulerSettings = getArguments().getBoolean(FROM_SCHEDULER, false);
        mEditModifyValue = getArguments().getInt(ARG_CYCLE_SAVE_FLAG, 0);
        mEventObject = (LinkedHashMap<String, Object>) getArguments().getSerializable(ARG_EVENT);
        mfavCycle = (FavoriteCycles) getArguments().getSerializable(ARG_CYCLE_SAVE);
        setHasOptionsMenu(true);
        // Cancel closes the host activity except in scheduler mode, where the click does nothing
        // and navigation is left to mSetBackPressed.
        this.mCancelOnClickListener = view -> {
            if (!isFromSchedulerSettings) {
                getActivity().finish();
            }

        };
        // Save reads the inline name field of the favorite screen and goes through the same
        // saveFav path as the dialog.
        this.mSaveOnClickListener = saveAirConditioner -> saveFav(mFragment_edit_appliance_appliance_name_edittext);

        // Registers with the shared socket connection so live shadow changes reach
        // updateApplianceDeviceShadow; onFragmentResume registers again when the fragment comes
        // back.
        StompConnectionClass.getInstance().setSocketListener(this);

        // Asks the store to load the device shadow, which the shadow lookups in the build read;
        // the checks skip the request when the store or the appliance's SAID is missing.
        if (mMercuryStore != null && getAppliance() != null && getAppliance().getSaid() != null) {
            mMercuryStore.getDeviceShadow(getAppliance().getSaid());
        }
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_cycle_selection, viewGroup, false);
        // View injection must come before setValueForTempHumiditySwitchControls, which reads and
        // changes the injected views and buttons.
        ButterKnife.inject(this, inflate);
        // mCycles and tempoptions are created anew for every view, so settings recorded for an
        // earlier view are gone and rows added below start from an empty map.
        this.mCycles = new LinkedHashMap<String, AirConditionerCycle>();
        this.tempoptions = new LinkedHashMap<String, Boolean>();

        if (isFromSchedulerSettings) {
            setupActionBarEditMode(getString(R.string.set_air_conditioner_text), 0, mSetBackPressed, null);
        }
        // Builds the entire settings list; in mode 0 onResume clears and rebuilds it again before
        // the fragment is shown.
        setValueForTempHumiditySwitchControls();

        if (getAppliance() != null) {
            List<Appliance> list = new ArrayList<Appliance>();
            list.add(getAppliance());
        }


        return inflate;
    }

    private void setValueForTempHumiditySwitchControls() {
        // Works in stages: settle the mode, fill empty selections from a source, normalize the
        // mode and sleep codes, load the per-mode settings, then add rows in a fixed order.
        // Callers must clear mListContainer first, as updateViews does, or rows are added twice.
        // Any exception ends the build at that point and leaves the rows added so far.
        try {
            // A favorite always wins over the scheduler flag: with both present the screen is mode
            // 2, and mode 3 is only reached when no favorite was passed.
            if (mfavCycle != null) {
                mEditModifyValue = 2;

            } else if (isFromSchedulerSettings) {
                mEditModifyValue = 3;
            }
            // The send button is hidden in every mode; commands in mode 0 go out directly from
            // pickers, switches and buttons.
            mButtonSendCycle.setVisibility(View.GONE);
            String enumValueFromDDM = "";
            // Modes 0 and 1, and any other flag value, take their initial selections from the
            // device shadow; each field is read only while still empty, so a value chosen earlier
            // survives a rebuild.
            if (mEditModifyValue != 2 && mEditModifyValue != 3) {
                if (selectedModeValue == null || selectedModeValue.isEmpty()) {
                    selectedModeValue = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpStatusMode");
                }

                if (selectedSleepMode == null || selectedSleepMode.isEmpty()) {
                    selectedSleepMode = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetSleepMode");
                }

                if (selectedTurboStatus == null || selectedTurboStatus.isEmpty()) {
                    selectedTurboStatus = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpSetTurboMode");
                }
                if (selectedQuiteStatus == null || selectedQuiteStatus.isEmpty()) {
                    selectedQuiteStatus = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetQuietModeEnabled");
                }
                if (selectedEcomodeStatus == null || selectedEcomodeStatus.isEmpty()) {
                    selectedEcomodeStatus = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetEcoModeEnabled");
                }
                if (selectedSwingValue == null || selectedSwingValue.isEmpty()) {
                    selectedSwingValue = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpSetHorzLouverSwing");
                }
                if (selectedBrightnessValue == null || selectedBrightnessValue.isEmpty()) {
                    selectedBrightnessValue = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_DisplaySetBrightness");
                }

                // Live mode shows the current readings panel and the save-as-favorite button;
                // setHumadityPowerVisibility then sets the plus/minus buttons for the power state
                // and mode.
                if (mEditModifyValue == 0) {
                    this.mButtonSaveAsFavorite.setVisibility(View.VISIBLE);
                    this.mButtonDeleteCycle.setVisibility(View.GONE);
                    this.mInfo_layout_temperature_based_appliance_layout_top.setVisibility(View.VISIBLE);
                    setHumadityPowerVisibility();
                    this.mLinear_edittext_cycleNme.setVisibility(View.GONE);

                } else if (mEditModifyValue == 1) {
                    this.mButtonSaveAsFavorite.setVisibility(View.GONE);
                    this.mButtonDeleteCycle.setVisibility(View.GONE);
                    this.mInfo_layout_temperature_based_appliance_layout_top.setVisibility(View.GONE);
                    mLinear_edittext_cycleNme.setVisibility(View.VISIBLE);
                    setupActionBarEditMode(getString(R.string.create_favorites), R.string.save, mCancelOnClickListener, mSaveOnClickListener);
                    if (mFragment_edit_appliance_appliance_name_edittext.getText().toString().length() > 0) {
                        enableEditModePositiveAction(true);
                    } else {
                        enableEditModePositiveAction(false);
                    }
                }
            } else {
                // A favorite stores its attributes in the first map of its TempVariable list. Each
                // known key fills its field only while that field is empty; unknown keys are
                // ignored, and a missing favorite key leaves its field empty for the shadow
                // fallbacks below.
                if (mfavCycle != null && mfavCycle.getName() != null) {
                    String key_name = "";
                    // The iterator yields the attribute names; each value is fetched again from
                    // the same map by name.
                    Iterator myVeryOwnIterator = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).entrySet().iterator();
                    while (myVeryOwnIterator.hasNext()) {
                        key_name = (String) ((Map.Entry) myVeryOwnIterator.next()).getKey();
                        if (key_name.equalsIgnoreCase("Sys_OpSetTargetTemp")) {
                            if (selectedTemp == null || selectedTemp.isEmpty()) {
                                selectedTemp = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key_name).toString();
                            }
                        } else if (key_name.equalsIgnoreCase("Sys_OpSetTargetHumidity")) {
                            if (selectedHumidity == null || selectedHumidity.isEmpty()) {
                                selectedHumidity = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key_name).toString();
                            }

                        } else if (key_name.equalsIgnoreCase("Cavity_OpStatusMode")) {
                            if (selectedModeValue == null || selectedModeValue.isEmpty()) {
                                selectedModeValue = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key_name).toString();
                            }

                        } else if (key_name.equalsIgnoreCase("Cavity_OpSetMode")) {
                            if (selectedSixSenseValue == null || selectedSixSenseValue.isEmpty()) {
                                selectedSixSenseValue = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key_name).toString();
                            }

                        } else if (key_name.equalsIgnoreCase("Cavity_OpSetFanSpeed")) {
                            if (selectedFanValue == null || selectedFanValue.isEmpty()) {
                                selectedFanValue = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key_name).toString();
                            }

                        } else if (key_name.equalsIgnoreCase("Sys_OpSetSleepMode")) {
                            if (selectedSleepMode == null || selectedSleepMode.isEmpty()) {
                                selectedSleepMode = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key_name).toString();
                            }

                        } else if (key_name.equalsIgnoreCase("Cavity_OpSetTurboMode")) {
                            if (selectedTurboStatus == null || selectedTurboStatus.isEmpty()) {
                                selectedTurboStatus = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key_name).toString();
                            }

                        } else if (key_name.equalsIgnoreCase("Sys_OpSetEcoModeEnabled")) {
                            if (selectedEcomodeStatus == null || selectedEcomodeStatus.isEmpty()) {
                                selectedEcomodeStatus = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key_name).toString();
                            }

                        } else if (key_name.equalsIgnoreCase("Cavity_OpSetHorzLouverSwing")) {
                            if (selectedSwingValue == null || selectedSwingValue.isEmpty()) {
                                selectedSwingValue = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key_name).toString();
                            }

                        } else if (key_name.equalsIgnoreCase("Sys_DisplaySetBrightness")) {
                            if (selectedBrightnessValue == null || selectedBrightnessValue.isEmpty()) {
                                selectedBrightnessValue = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key_name).toString();
                            }

                        } else if (key_name.equalsIgnoreCase("Sys_OpSetQuietModeEnabled")) {
                            if (selectedQuiteStatus == null || selectedQuiteStatus.isEmpty()) {
                                selectedQuiteStatus = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key_name).toString();
                            }

                        }

                    }

                } else if (mEventObject != null && mEventObject.size() > 0) {
                    for (Map.Entry<String, Object> entry : mEventObject.entrySet()) {
                        String key_name = entry.getKey();


                        if (key_name.equalsIgnoreCase("Sys_OpSetTargetTemp")) {
                            if (selectedTemp == null || selectedTemp.isEmpty()) {
                                if (mEventObject.get(key_name) != null) {
                                    selectedTemp = mEventObject.get(key_name).toString();
                                }
                            }

                        } else if (key_name.equalsIgnoreCase("Sys_OpSetTargetHumidity")) {
                            if (selectedHumidity == null || selectedHumidity.isEmpty()) {
                                if (mEventObject.get(key_name) != null) {
                                    selectedHumidity = mEventObject.get(key_name).toString();
                                }
                            }

                        } else if (key_name.equalsIgnoreCase("Cavity_OpStatusMode")) {
                            if (selectedModeValue == null || selectedModeValue.isEmpty()) {
                                if (mEventObject.get(key_name) != null) {
                                    selectedModeValue = mEventObject.get(key_name).toString();
                                }
                            }

                        } else if (key_name.equalsIgnoreCase("Cavity_OpSetMode")) {
                            if (selectedSixSenseValue == null || selectedSixSenseValue.isEmpty()) {
                                if (mEventObject.get(key_name) != null) {
                                    selectedSixSenseValue = mEventObject.get(key_name).toString();
                                }
                            }

                        } else if (key_name.equalsIgnoreCase("Cavity_OpSetFanSpeed")) {
                            if (selectedFanValue == null || selectedFanValue.isEmpty()) {
                                if (mEventObject.get(key_name) != null) {
                                    selectedFanValue = mEventObject.get(key_name).toString();
                                }
                            }

                        } else if (key_name.equalsIgnoreCase("Sys_OpSetSleepMode")) {
                            if (selectedSleepMode == null || selectedSleepMode.isEmpty()) {
                                if (mEventObject.get(key_name) != null) {
                                    selectedSleepMode = mEventObject.get(key_name).toString();
                                }
                            }

                        } else if (key_name.equalsIgnoreCase("Cavity_OpSetTurboMode")) {
                            if (selectedTurboStatus == null || selectedTurboStatus.isEmpty()) {
                                if (mEventObject.get(key_name) != null) {
                                    selectedTurboStatus = mEventObject.get(key_name).toString();
                                }
                            }

                        } else if (key_name.equalsIgnoreCase("Sys_OpSetEcoModeEnabled")) {
                            if (selectedEcomodeStatus == null || selectedEcomodeStatus.isEmpty()) {
                                if (mEventObject.get(key_name) != null) {
                                    selectedEcomodeStatus = mEventObject.get(key_name).toString();
                                }
                            }

                        } else if (key_name.equalsIgnoreCase("Cavity_OpSetHorzLouverSwing")) {
                            if (selectedSwingValue == null || selectedSwingValue.isEmpty()) {
                                if (mEventObject.get(key_name) != null) {
                                    selectedSwingValue = mEventObject.get(key_name).toString();
                                }
                            }

                        } else if (key_name.equalsIgnoreCase("Sys_DisplaySetBrightness")) {
                            if (selectedBrightnessValue == null || selectedBrightnessValue.isEmpty()) {
                                if (mEventObject.get(key_name) != null) {
                                    selectedBrightnessValue = mEventObject.get(key_name).toString();
                                }
                            }

                        } else if (key_name.equalsIgnoreCase("Sys_OpSetQuietModeEnabled")) {
                            if (selectedQuiteStatus == null || selectedQuiteStatus.isEmpty()) {
                                if (mEventObject.get(key_name) != null) {
                                    selectedQuiteStatus = mEventObject.get(key_name).toString();
                                }
                            }

                        }
                    }
                }
                // In scheduler mode, settings that neither the favorite nor the event supplied
                // come from the current shadow; temperature and humidity are set from the static
                // scheduler values later.
                if (mEditModifyValue == 3) {

                    if (selectedModeValue == null || selectedModeValue.isEmpty()) {
                        selectedModeValue = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpStatusMode");
                    }

                    if (selectedSleepMode == null || selectedSleepMode.isEmpty()) {
                        selectedSleepMode = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetSleepMode");
                    }

                    if (selectedTurboStatus == null || selectedTurboStatus.isEmpty()) {
                        selectedTurboStatus = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpSetTurboMode");
                    }
                    if (selectedQuiteStatus == null || selectedQuiteStatus.isEmpty()) {
                        selectedQuiteStatus = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetQuietModeEnabled");
                    }
                    if (selectedEcomodeStatus == null || selectedEcomodeStatus.isEmpty()) {
                        selectedEcomodeStatus = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetEcoModeEnabled");
                    }
                    if (selectedSwingValue == null || selectedSwingValue.isEmpty()) {
                        selectedSwingValue = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpSetHorzLouverSwing");
                    }
                    if (selectedBrightnessValue == null || selectedBrightnessValue.isEmpty()) {
                        selectedBrightnessValue = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_DisplaySetBrightness");
                    }

                } else {
                    // Reached only in mode 2: delete replaces save-as-favorite, the name field is
                    // filled from the favorite, and save starts enabled because an existing
                    // favorite already has a name.
                    this.mButtonSaveAsFavorite.setVisibility(View.GONE);
                    this.mButtonDeleteCycle.setVisibility(View.VISIBLE);
                    mInfo_layout_temperature_based_appliance_layout_top.setVisibility(View.GONE);
                    mLinear_edittext_cycleNme.setVisibility(View.VISIBLE);
                    setupActionBarEditMode(getString(R.string.modify_favorite), R.string.save, mCancelOnClickListener, mSaveOnClickListener);
                    enableEditModePositiveAction(true);
                    if (mfavCycle != null && mfavCycle.getName() != null) {
                        mFragment_edit_appliance_appliance_name_edittext.setText(mfavCycle.getName());
                    }
                    if (mSaveCycleMenuItem != null) {
                        mSaveCycleMenuItem.setEnabled(true);
                    }
                }
                // Turns a numeric sleep code into its enum name before the sleep row is built,
                // e.g. "2" becomes "SleepMode2".
                setSleepMode();


                // A numeric mode code is mapped to its enum name through the DDM. When the
                // six-sense code is "4", the plain mode picks the matching combined name, e.g.
                // "AcModeHeating" with "4" sets sixSenseModeValue to "AcModeSixthSenseHeating"; an
                // existing sixSenseModeValue is kept.
                if (selectedModeValue != null && !selectedModeValue.isEmpty()) {
                    if (selectedModeValue != null && isInteger(selectedModeValue)) {
                        selectedModeValue = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpStatusMode", selectedModeValue);
                    }
                    if ("4".equalsIgnoreCase(selectedSixSenseValue)) {
                        if ("AcModeAir".equalsIgnoreCase(selectedModeValue)) {
                            selectedModeValue = "AcModeAir";
                            if (sixSenseModeValue.isEmpty()) {
                                sixSenseModeValue = AC_MODE_SIXTH_SENSE_AIR;
                            }

                        } else if (selectedModeValue.equalsIgnoreCase("AcModeHeating")) {
                            selectedModeValue = "AcModeHeating";
                            if (sixSenseModeValue.isEmpty()) {
                                sixSenseModeValue = AC_MODE_SIXTH_SENSE_HEATING;
                            }

                        } else if (selectedModeValue.equalsIgnoreCase("AcModeCooling")) {
                            selectedModeValue = "AcModeCooling";
                            if (sixSenseModeValue.isEmpty()) {
                                sixSenseModeValue = "AcModeSixthSenseCooling";
                            }

                        }
                    }
                } else {
                    // Still no mode, so the shadow supplies it; the same six-sense pairing applies
                    // when the shadow value is one of the three plain modes.
                    selectedModeValue = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpStatusMode");
                    if ("4".equalsIgnoreCase(selectedSixSenseValue)) {
                        if (selectedModeValue != null) {
                            if ("AcModeAir".equalsIgnoreCase(selectedModeValue)) {
                                selectedModeValue = "AcModeAir";
                                if (sixSenseModeValue.isEmpty()) {
                                    sixSenseModeValue = AC_MODE_SIXTH_SENSE_AIR;
                                }

                            } else if ("AcModeHeating".equalsIgnoreCase(selectedModeValue)) {
                                selectedModeValue = "AcModeHeating";
                                if (sixSenseModeValue.isEmpty()) {
                                    sixSenseModeValue = AC_MODE_SIXTH_SENSE_HEATING;
                                }

                            } else if ("AcModeCooling".equalsIgnoreCase(selectedModeValue)) {
                                selectedModeValue = "AcModeCooling";
                                if (sixSenseModeValue.isEmpty()) {
                                    sixSenseModeValue = "AcModeSixthSenseCooling";
                                }

                            }
                        }
                    }
                }

                // Turbo on pins the temperature to an extreme: heating takes "300", cooling or no
                // mode takes "160" with the mode set to cooling, and other modes keep their
                // temperature. The fan becomes the DDM enum for key "6" in every turbo case.
                if ("1".equalsIgnoreCase(selectedTurboStatus)) {
                    if (selectedModeValue != null && !selectedModeValue.isEmpty()) {
                        if ("AcModeHeating".equalsIgnoreCase(selectedModeValue)) {
                            selectedModeValue = "AcModeHeating";
                            selectedTemp = "300";
                        } else if ("AcModeCooling".equalsIgnoreCase(selectedModeValue)) {
                            selectedModeValue = "AcModeCooling";
                            selectedTemp = "160";
                        }
                    } else {
                        selectedModeValue = "AcModeCooling";
                        selectedTemp = "160";
                    }
                    selectedFanValue = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", "6");
                } else if (isModeSelected) {
                    if (selectedModeValue != null && !selectedModeValue.isEmpty()) {
                        if ("AcModeHeating".equalsIgnoreCase(selectedModeValue)) {
                            selectedModeValue = "AcModeHeating";
                            selectedTemp = "210";
                        } else if ("AcModeCooling".equalsIgnoreCase(selectedModeValue)) {
                            selectedModeValue = "AcModeCooling";
                            selectedTemp = "240";
                        }
                    } else {
                        selectedModeValue = "AcModeCooling";
                        selectedTemp = "240";
                    }
                }
            }


            // Applies to every mode: a combined six-sense name is split back into a plain mode,
            // sixSenseModeValue and six-sense code "4". For example "AcModeSixthSenseCooling"
            // becomes mode "AcModeCooling" with sixSenseModeValue "AcModeSixthSenseCooling".
            if (selectedModeValue != null && !selectedModeValue.isEmpty()) {

                if (isInteger(selectedModeValue)) {
                    selectedModeValue = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpStatusMode", selectedModeValue);
                }


                if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseAir")) {
                    selectedModeValue = "AcModeAir";
                    if (sixSenseModeValue.isEmpty()) {
                        sixSenseModeValue = AC_MODE_SIXTH_SENSE_AIR;
                    }
                    selectedSixSenseValue = "4";
                } else if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseHeating")) {
                    selectedModeValue = "AcModeHeating";
                    if (sixSenseModeValue.isEmpty()) {
                        sixSenseModeValue = AC_MODE_SIXTH_SENSE_HEATING;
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
                // With no mode so far, the shadow mode is taken and split the same way; a null
                // shadow value leaves selectedModeValue null.
                selectedModeValue = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpStatusMode");

                if (selectedModeValue != null) {

                    if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseAir")) {
                        selectedModeValue = "AcModeAir";
                        if (sixSenseModeValue.isEmpty()) {
                            sixSenseModeValue = AC_MODE_SIXTH_SENSE_AIR;
                        }
                        selectedSixSenseValue = "4";
                    } else if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseHeating")) {
                        selectedModeValue = "AcModeHeating";
                        if (sixSenseModeValue.isEmpty()) {
                            sixSenseModeValue = AC_MODE_SIXTH_SENSE_HEATING;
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


            // The settings are keyed by the six-sense mode when one is active, otherwise by the
            // plain mode. modeSettingList has to be current before any row is built, since all
            // compatibility checks read it.
            if (!sixSenseModeValue.isEmpty()) {
                modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), getAppliance().getDateModelKey(), sixSenseModeValue);
            } else {
                modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), getAppliance().getDateModelKey(), selectedModeValue);
            }
            // The chosen mode and sleep mode are handed to the appliance; later compatibility
            // checks read them back through getSelectedMode.
            getAppliance().setSelectedMode(selectedModeValue);
            getAppliance().setSelectedSleepMode(selectedSleepMode);

            mListContainer.setVisibility(View.VISIBLE);
            // Every mode but 0 edits temperature and humidity with picker rows instead of the live
            // plus/minus panel.
            if (mEditModifyValue != 0) {

                if (mEditModifyValue == 3) {
                    // In scheduler mode the static value replaces any temperature resolved above;
                    // humidity is replaced only when a static value exists.
                    selectedTemp = mTempFromScheduler;
                    if (mHumFromScheduler != null) {
                        selectedHumidity = mHumFromScheduler;
                    }

                }
                listItemMode_temp = new FavoriteCreateListItemView(getActivity());
                mSelectedCycle = new AirConditionerCycle();
                mSelectedCycle.setName("Sys_OpSetTargetTemp");
                mSelectedCycle.setCMSName("Sys_OpSetTargetTemp");

                // Without a chosen temperature, the value falls back to the string form of the
                // sorted DDM enum list for that attribute.
                if (!selectedTemp.isEmpty()) {
                    mSelectedCycle.setmValue(selectedTemp);
                } else {
                    if (getAppliance().getEnumValuesFromDDMWithSorted("Sys_OpSetTargetTemp") != null) {
                        mSelectedCycle.setmValue(String.valueOf(getAppliance().getEnumValuesFromDDMWithSorted("Sys_OpSetTargetTemp")));
                    }
                }

                mSelectedCycle.setCompitable(true);
                mCycles.put("Sys_OpSetTargetTemp", mSelectedCycle);


                mSelectedCycle = new AirConditionerCycle();
                mSelectedCycle.setName("Sys_OpSetTargetHumidity");
                mSelectedCycle.setCMSName("Sys_OpSetTargetHumidity");

                if (!selectedHumidity.isEmpty()) {
                    mSelectedCycle.setmValue(selectedHumidity);
                } else {
                    if (getAppliance().getEnumValuesFromDDMWithSorted("Sys_OpSetTargetHumidity") != null) {
                        mSelectedCycle.setmValue(String.valueOf(getAppliance().getEnumValuesFromDDMWithSorted("Sys_OpSetTargetHumidity")));
                    }
                }


                mSelectedCycle.setCompitable(true);
                mCycles.put("Sys_OpSetTargetHumidity", mSelectedCycle);


                // Both picker lists must be built before callingViewforTempHumadity, which passes
                // them to the rows.
                setEnumValueForTempHumadity();

                callingViewforTempHumadity();
            } else {

                // Live mode shows current readings and records targets scaled by ten, e.g.
                // humidity 55 becomes "550" and temperature 24 becomes "240".
                // getSelectedCycleWclouds later cuts humidity to "55" and temperature to "240"
                // when saving outside mode 3.
                if (this.getAppliance().hasValidTemperatureHumadity()) {
                    int currentHumadity = this.getAppliance().getTemperatureCurrentHumadity();
                    this.mInfo_layout_temperature_humadity_value_text_view.setText(String.valueOf(currentHumadity));

                    mSelectedCycle = new AirConditionerCycle();
                    mSelectedCycle.setName("Sys_OpSetTargetHumidity");
                    mSelectedCycle.setCMSName("Sys_OpSetTargetHumidity");
                    String mValue = String.valueOf(currentHumadity * 10);
                    mSelectedCycle.setmValue(mValue);
                    mSelectedCycle.setCompitable(true);
                    mCycles.put("Sys_OpSetTargetHumidity", mSelectedCycle);
                } else {
                    // No valid humidity reading: a double dash replaces the value and the unit
                    // symbol is cleared. onClick treats the non-numeric text as nothing to step.
                    mInfo_layout_temperature_humadity_value_text_view.setText(getResources().getString(R.string.double_dash));
                    mList_item_temperature_appliance_humadity_temp_symbol_textview.setText("");
                }
                if (this.getAppliance().hasValidTemperatureAirConditioner()) {
                    int tempInt = this.getAppliance().getSystemTemperatureCurrentAirConditioner();
                    this.mInfo_layout_temperature_temp_value_text_view.setText(getResources().getString(R.string.degrees_format, tempInt));
                    mSelectedCycle = new AirConditionerCycle();
                    mSelectedCycle.setName("Sys_OpSetTargetTemp");
                    mSelectedCycle.setCMSName("Sys_OpSetTargetTemp");
                    String mTemp = String.valueOf(tempInt * 10);
                    mSelectedCycle.setmValue(mTemp);
                    mSelectedCycle.setCompitable(true);
                    mCycles.put("Sys_OpSetTargetTemp", mSelectedCycle);
                } else {
                    mInfo_layout_temperature_temp_value_text_view.setText(getResources().getString(R.string.double_dash));
                }

                // Room readings are shown as text only and are not recorded in mCycles.
                if (this.getAppliance().hasValidTDisplayemperatureAirConditioner()) {
                    int displayTempValue = this.getAppliance().getSystemDisplayTemperatureCurrentAirConditioner();
                    this.mInfo_layout_temperature_current_temp_value_text_view.setText("Current Temp: " + displayTempValue + getResources().getString(R.string.degrees_symbol) + " C");
                }

                if (this.getAppliance().hasValidDisplayTemperatureHumadity()) {
                    int displayHumadityValue = this.getAppliance().getSystemDisplayTemperatureCurrentHumadity();
                    this.mInfo_layout_temperature_current_humadity_value_text_view.setText("Current Humidity: " + displayHumadityValue + "%");
                }


                // The four images are routed to this fragment's onClick, which steps humidity by 5
                // and temperature by 1 within the loaded bounds.
                InstrumentationCallbacks.setOnClickListenerCalled(mInfo_layout_images_temp_plus_imageview, AirConditionerCycleSelectionFragment.this);
                InstrumentationCallbacks.setOnClickListenerCalled(mInfo_layout_images_temp_minus_imageview, AirConditionerCycleSelectionFragment.this);


                InstrumentationCallbacks.setOnClickListenerCalled(mInfo_layout_images_humadity_plus_imageview, AirConditionerCycleSelectionFragment.this);
                InstrumentationCallbacks.setOnClickListenerCalled(mInfo_layout_images_humadity_minus_imageview, AirConditionerCycleSelectionFragment.this);
            }

            // modes Button view
            listItemMode_mode = new FavoriteCreateListItemView(getActivity());
            mListContainer.addView(getModeView(getString(R.string.mode), selectedModeValue, getAppliance().getEnumValuesFromDDMWithSorted("Cavity_OpStatusMode"), "Cavity_OpStatusMode", listItemMode_mode));


            listItemMode_fan = new FavoriteCreateListItemView(getActivity());
            // A numeric fan code becomes an enum name first. A missing, "0" or "off" value then
            // gets a mode default: DDM key "2" in air mode and key "1" in cooling or heating;
            // other modes keep what they had.
            if (selectedFanValue != null && !selectedFanValue.isEmpty()) {
                if (selectedFanValue != null && isInteger(selectedFanValue)) {
                    selectedFanValue = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", selectedFanValue);
                }

                if (selectedFanValue == null) {
                    if (selectedModeValue.equalsIgnoreCase("AcModeAir")) {
                        String modeKey = "2";
                        enumValueFromDDM = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", modeKey);
                        selectedFanValue = enumValueFromDDM;
                    } else if (selectedModeValue.equalsIgnoreCase("AcModeCooling")) {
                        String modeKey = "1";
                        enumValueFromDDM = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", modeKey);
                        selectedFanValue = enumValueFromDDM;
                    } else if (selectedModeValue.equalsIgnoreCase("AcModeHeating")) {
                        String modeKey = "1";
                        enumValueFromDDM = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", modeKey);
                        selectedFanValue = enumValueFromDDM;
                    }
                } else {
                    if (selectedFanValue.equalsIgnoreCase("0") || selectedFanValue.equalsIgnoreCase("off")) {
                        if (selectedModeValue.equalsIgnoreCase("AcModeAir")) {
                            String modeKey = "2";
                            enumValueFromDDM = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", modeKey);
                            selectedFanValue = enumValueFromDDM;
                        } else if (selectedModeValue.equalsIgnoreCase("AcModeCooling")) {
                            String modeKey = "1";
                            enumValueFromDDM = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", modeKey);
                            selectedFanValue = enumValueFromDDM;
                        } else if (selectedModeValue.equalsIgnoreCase("AcModeHeating")) {
                            String modeKey = "1";
                            enumValueFromDDM = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", modeKey);
                            selectedFanValue = enumValueFromDDM;
                        }
                    }
                }
                mListContainer.addView(getModeView(getString(R.string.fan), selectedFanValue, getAppliance().getEnumValuesFromDDMWithSorted("Cavity_OpSetFanSpeed"), "Cavity_OpSetFanSpeed", listItemMode_fan));

            } else {
                // Without a chosen fan speed the shadow supplies it, and the same mode defaults
                // replace a missing, "0" or "off" value.
                enumValueFromDDM = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpSetFanSpeed");
                selectedFanValue = enumValueFromDDM;
                if (enumValueFromDDM == null) {
                    if (selectedModeValue.equalsIgnoreCase("AcModeAir")) {
                        String modeKey = "2";
                        enumValueFromDDM = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", modeKey);
                        selectedFanValue = enumValueFromDDM;
                    } else if (selectedModeValue.equalsIgnoreCase("AcModeCooling")) {
                        String modeKey = "1";
                        enumValueFromDDM = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", modeKey);
                        selectedFanValue = enumValueFromDDM;
                    } else if (selectedModeValue.equalsIgnoreCase("AcModeHeating")) {
                        String modeKey = "1";
                        enumValueFromDDM = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", modeKey);
                        selectedFanValue = enumValueFromDDM;
                    }
                } else {
                    if (enumValueFromDDM != null && (enumValueFromDDM.equalsIgnoreCase("0") || enumValueFromDDM.equalsIgnoreCase("off"))) {
                        if (selectedModeValue.equalsIgnoreCase("AcModeAir")) {
                            String modeKey = "2";
                            enumValueFromDDM = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", modeKey);
                            selectedFanValue = enumValueFromDDM;
                        } else if (selectedModeValue.equalsIgnoreCase("AcModeCooling")) {
                            String modeKey = "1";
                            enumValueFromDDM = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", modeKey);
                            selectedFanValue = enumValueFromDDM;
                        } else if (selectedModeValue.equalsIgnoreCase("AcModeHeating")) {
                            String modeKey = "1";
                            enumValueFromDDM = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", modeKey);
                            selectedFanValue = enumValueFromDDM;
                        }
                    }
                }
                mListContainer.addView(getModeView(getString(R.string.fan), selectedFanValue, getAppliance().getEnumValuesFromDDMWithSorted("Cavity_OpSetFanSpeed"), "Cavity_OpSetFanSpeed", listItemMode_fan));
            }

            // swing switch Control view
            mListContainer.addView(getSwitchView(getString(R.string.swing), "Cavity_OpSetHorzLouverSwing"));

            // smart Control view
            mListContainer.addView(getSwitchView(getString(R.string.smart_text), "Cavity_OpSetMode"));

            // turbo switch Control view
            mListContainer.addView(getSwitchView(getString(R.string.turbo_text), "Cavity_OpSetTurboMode"));

            // ecomode switch Control view
            mListContainer.addView(getSwitchView(getString(R.string.power_saver), "Sys_OpSetEcoModeEnabled"));

            // display switch Control view
            mListContainer.addView(getSwitchView(getString(R.string.display_text), "Sys_DisplaySetBrightness"));

            // quite switch Control view
            mListContainer.addView(getSwitchView(getString(R.string.super_silent), "Sys_OpSetQuietModeEnabled"));

            // The sleep row is the last row and the only picker that shows an info button.
            listItemMode_sleep = new FavoriteCreateListItemView(getActivity());
            //Sleep mode view
            mListContainer.addView(getModeView(getString(R.string.perfect_sleep), selectedSleepMode, getAppliance().getEnumValuesFromDDMWithSorted("Sys_OpSetSleepMode"), "Sys_OpSetSleepMode", listItemMode_sleep));
            // The old watcher is removed first because every rebuild creates a new one; without
            // that, watchers would pile up on the same field.
            mFragment_edit_appliance_appliance_name_edittext.removeTextChangedListener(mNameWatcher);
            mNameWatcher = new TextWatcher() {
                @Override
                public void afterTextChanged(Editable arg0) {
                    // Clearing the name disables both the menu save item and the toolbar positive
                    // action.
                    if (arg0 != null && arg0.toString().length() == 0) {
                        if (mSaveCycleMenuItem != null) {
                            mSaveCycleMenuItem.setEnabled(false);
                        }
                        enableEditModePositiveAction(false);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence sequence, int fromIndex, int arg2, int arg3) {
                }

                @Override
                public void onTextChanged(CharSequence sequence, int arg1, int arg2, int arg3) {
                    // Typed text enables saving; both enables happen only once the options menu
                    // has supplied mSaveCycleMenuItem.
                    if (sequence != null && sequence.toString().length() > 0) {
                        if (mSaveCycleMenuItem != null) {
                            mSaveCycleMenuItem.setEnabled(true);
                            enableEditModePositiveAction(true);
                        }
                    }
                }
            };
            mFragment_edit_appliance_appliance_name_edittext.addTextChangedListener(mNameWatcher);
            // The scheduler screen hides the readings, all buttons, and the mode, temperature and
            // humidity rows; scheduler values for those come from the event and static fields
            // instead.
            if (isFromSchedulerSettings) {
                mInfo_layout_temperature_based_appliance_layout_top.setVisibility(View.GONE);
                mButtonSaveAsFavorite.setVisibility(View.GONE);
                mButtonDeleteCycle.setVisibility(View.GONE);
                mButtonSendCycle.setVisibility(View.GONE);
                listItemMode_mode.setVisibility(View.GONE);
                listItemMode_temp.setVisibility(View.GONE);
                listItemMode_humadity.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            // Any failure during the build is swallowed and the list stays partly built; there is
            // no retry until the next updateViews.
            e.getMessage();

        }
    }


    /**
     * Maps sleep codes "0" to "4" to enum names. A non-numeric value is taken as already an enum
     * name and left unchanged; empty input or any other number such as "7" becomes SLEEP_MODE_OFF.
     */
    private void setSleepMode() {
        if (!selectedSleepMode.isEmpty()) {
            if (!isInteger(selectedSleepMode)) {
                return;
            }

            if ("0".equalsIgnoreCase(selectedSleepMode)) {
                selectedSleepMode = SLEEP_MODE_OFF;
            } else if ("1".equalsIgnoreCase(selectedSleepMode)) {
                selectedSleepMode = "SleepMode1";
            } else if ("2".equalsIgnoreCase(selectedSleepMode)) {
                selectedSleepMode = "SleepMode2";
            } else if ("3".equalsIgnoreCase(selectedSleepMode)) {
                selectedSleepMode = "SleepMode3";
            } else if ("4".equalsIgnoreCase(selectedSleepMode)) {
                selectedSleepMode = "SleepMode4";
            } else {
                selectedSleepMode = SLEEP_MODE_OFF;
            }
        } else {
            selectedSleepMode = SLEEP_MODE_OFF;
        }
    }

    /**
     * True only for a non-empty string of digits: "240" gives true, "" or "-5" or "24°" give
     * false, and null gives false. Character.isDigit also accepts non-ASCII digits.
     */
    public boolean isInteger(String input) {
        if (input != null) {
            final int len = input.length();
            for (int i = 0; i < len; i++) {
                if (!Character.isDigit(input.charAt(i))) {
                    return false;
                }
            }
            return len > 0;
        } else {
            return false;
        }

    }

    /**
     * Adds the temperature and humidity picker rows, taking each value from the selection or else
     * from the shadow; a row is left out when both are missing. The picker lists must already be
     * built by setEnumValueForTempHumadity.
     */
    private void callingViewforTempHumadity() {
        // Temp list view
        listItemMode_temp = new FavoriteCreateListItemView(getActivity());
        if (selectedTemp != null && !selectedTemp.isEmpty()) {
            mListContainer.addView(getModeView(getString(R.string.set_temperature), selectedTemp, enumValuesTemp, "Sys_OpSetTargetTemp", listItemMode_temp));
        } else {
            if (getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetTargetTemp") != null) {
                mListContainer.addView(getModeView(getString(R.string.set_temperature), getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetTargetTemp"), enumValuesTemp, "Sys_OpSetTargetTemp", listItemMode_temp));
            }
        }
        // Humadity list view
        listItemMode_humadity = new FavoriteCreateListItemView(getActivity());
        if (selectedHumidity != null && !selectedHumidity.isEmpty()) {
            mListContainer.addView(getModeView(getString(R.string.set_humadity), selectedHumidity, enumValuesHumadity, "Sys_OpSetTargetHumidity", listItemMode_humadity));
        } else {
            if (getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetTargetHumidity") != null) {
                mListContainer.addView(getModeView(getString(R.string.set_humadity), getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetTargetHumidity"), enumValuesHumadity, "Sys_OpSetTargetHumidity", listItemMode_humadity));
            }
        }

    }


    /**
     * Runs in live mode only. Offline or powered-off units get all four buttons dimmed to half
     * alpha, disabled, and both targets flagged incompatible in mCycles. Otherwise temperature is
     * checked against the mode, then the turbo sub-mode, then eco mode when on, and humidity
     * against the mode alone; updateStatusOfCycle only touches entries already in mCycles.
     */
    private void setHumadityPowerVisibility() {
        if (this.getAppliance().isOnline() && this.getAppliance().isPowerOn()) {

            mInfo_layout_images_temp_plus_imageview.setAlpha(1f);
            mInfo_layout_images_temp_minus_imageview.setAlpha(1f);
            mInfo_layout_images_humadity_plus_imageview.setAlpha(1f);
            mInfo_layout_images_humadity_minus_imageview.setAlpha(1f);

            boolean isIncompitClick = false;
            //For Temp
            if (sixSenseModeValue != null && !sixSenseModeValue.isEmpty()) {
                isIncompitClick = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getSaid(), sixSenseModeValue, getAppliance(), "Sys_OpSetTargetTemp", modeSettingList);
            } else {
                isIncompitClick = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), "Sys_OpSetTargetTemp", modeSettingList);
            }
            if (isIncompitClick) {
                mInfo_layout_images_temp_plus_imageview.setAlpha(0.5f);
                mInfo_layout_images_temp_minus_imageview.setAlpha(0.5f);
                mInfo_layout_images_temp_plus_imageview.setEnabled(false);
                mInfo_layout_images_temp_minus_imageview.setEnabled(false);
                updateStatusOfCycle("Sys_OpSetTargetTemp", false);
            } else {
                // Turbo status is read from the shadow when no selection exists, so the sub-mode
                // check always has a value to test.
                if (selectedTurboStatus == null || selectedTurboStatus.isEmpty()) {
                    selectedTurboStatus = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpSetTurboMode");
                }
                isIncompitClick = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), "Sys_OpSetTargetTemp", selectedTurboStatus, modeSettingList);
                if (isIncompitClick) {
                    mInfo_layout_images_temp_plus_imageview.setAlpha(0.5f);
                    mInfo_layout_images_temp_minus_imageview.setAlpha(0.5f);
                    mInfo_layout_images_temp_plus_imageview.setEnabled(false);
                    mInfo_layout_images_temp_minus_imageview.setEnabled(false);
                    updateStatusOfCycle("Sys_OpSetTargetTemp", false);
                } else {
                    mInfo_layout_images_temp_plus_imageview.setAlpha(1f);
                    mInfo_layout_images_temp_minus_imageview.setAlpha(1f);
                    mInfo_layout_images_temp_plus_imageview.setEnabled(true);
                    mInfo_layout_images_temp_minus_imageview.setEnabled(true);
                    updateStatusOfCycle("Sys_OpSetTargetTemp", true);
                }

                if (selectedEcomodeStatus == null || selectedEcomodeStatus.isEmpty()) {
                    selectedEcomodeStatus = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetEcoModeEnabled");
                }

                // Eco mode is tested only when on ("1"), and can only disable the buttons, never
                // enable them again.
                if (selectedEcomodeStatus != null && selectedEcomodeStatus.equalsIgnoreCase("1")) {
                    isIncompitClick = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), "Sys_OpSetTargetTemp", selectedEcomodeStatus, modeSettingList);
                    if (isIncompitClick) {
                        mInfo_layout_images_temp_plus_imageview.setAlpha(0.5f);
                        mInfo_layout_images_temp_minus_imageview.setAlpha(0.5f);
                        mInfo_layout_images_temp_plus_imageview.setEnabled(false);
                        mInfo_layout_images_temp_minus_imageview.setEnabled(false);
                        updateStatusOfCycle("Sys_OpSetTargetTemp", false);
                    }
                }

            }
            //For Humadity
            if (sixSenseModeValue != null && !sixSenseModeValue.isEmpty()) {
                isIncompitClick = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getSaid(), sixSenseModeValue, getAppliance(), "Sys_OpSetTargetHumidity", modeSettingList);
            } else {
                isIncompitClick = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), "Sys_OpSetTargetHumidity", modeSettingList);
            }
            if (isIncompitClick) {
                mInfo_layout_images_humadity_plus_imageview.setAlpha(0.5f);
                mInfo_layout_images_humadity_minus_imageview.setAlpha(0.5f);
                mInfo_layout_images_humadity_plus_imageview.setEnabled(false);
                mInfo_layout_images_humadity_minus_imageview.setEnabled(false);
                updateStatusOfCycle("Sys_OpSetTargetHumidity", false);
            } else {
                mInfo_layout_images_humadity_plus_imageview.setAlpha(1f);
                mInfo_layout_images_humadity_minus_imageview.setAlpha(1f);
                mInfo_layout_images_humadity_plus_imageview.setEnabled(true);
                mInfo_layout_images_humadity_minus_imageview.setEnabled(true);
                updateStatusOfCycle("Sys_OpSetTargetHumidity", true);
            }

        } else {
            mInfo_layout_images_temp_plus_imageview.setAlpha(0.5f);
            mInfo_layout_images_temp_minus_imageview.setAlpha(0.5f);
            mInfo_layout_images_humadity_plus_imageview.setAlpha(0.5f);
            mInfo_layout_images_humadity_minus_imageview.setAlpha(0.5f);
            mInfo_layout_images_temp_plus_imageview.setEnabled(false);
            mInfo_layout_images_temp_minus_imageview.setEnabled(false);
            mInfo_layout_images_humadity_plus_imageview.setEnabled(false);
            mInfo_layout_images_humadity_minus_imageview.setEnabled(false);
            updateStatusOfCycle("Sys_OpSetTargetHumidity", false);
            updateStatusOfCycle("Sys_OpSetTargetTemp", false);
        }
    }

    /**
     * Builds the picker lists from the range for the active mode and the current temperature,
     * falling back to the shadow temperature. When no range comes back, the humidity list keeps
     * its earlier content and the temperature list stays empty.
     */
    private void setEnumValueForTempHumadity() {
        enumValuesTemp = new LinkedHashMap<String, String>();

        if (sixSenseModeValue != null && !sixSenseModeValue.isEmpty()) {
            if (selectedTemp != null && !selectedTemp.isEmpty()) {
                temperatureHumidityRange = WCloudUtils.getTempAndHumidityRange(getContext(), getAppliance().getDateModelKey(), sixSenseModeValue, selectedTemp, modeSettingList);
            } else {
                if (getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetTargetTemp") != null) {
                    temperatureHumidityRange = WCloudUtils.getTempAndHumidityRange(getContext(), getAppliance().getDateModelKey(), sixSenseModeValue, getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetTargetTemp"), modeSettingList);
                }
            }
        } else {
            if (selectedTemp != null && !selectedTemp.isEmpty()) {
                temperatureHumidityRange = WCloudUtils.getTempAndHumidityRange(getContext(), getAppliance().getDateModelKey(), getAppliance().getSelectedMode(), selectedTemp, modeSettingList);
            } else {
                if (getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetTargetTemp") != null) {
                    temperatureHumidityRange = WCloudUtils.getTempAndHumidityRange(getContext(), getAppliance().getDateModelKey(), getAppliance().getSelectedMode(), getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetTargetTemp"), modeSettingList);
                }
            }
        }


        if (temperatureHumidityRange != null) {
            enumValuesTemp = new LinkedHashMap<String, String>();
            enumValuesHumadity = new LinkedHashMap<String, String>();
            // Humidity labels run from min to max in steps of 5 with positional keys: min 40 and
            // max 70 give "1"→"40%" through "7"→"70%". A non-numeric bound throws
            // NumberFormatException, which the build's catch swallows.
            if (temperatureHumidityRange.getMinHumidityRange() != null && temperatureHumidityRange.getMaxHumidityRange() != null) {
                minHumidity = Integer.parseInt(temperatureHumidityRange.getMinHumidityRange());
                maxHumidity = Integer.parseInt(temperatureHumidityRange.getMaxHumidityRange());
                int unit = 1;
                for (int i = minHumidity; i <= maxHumidity; i = i + 5) {
                    enumValuesHumadity.put(String.valueOf(unit), String.valueOf(i) + "%");
                    unit++;
                }
            } else {
                // Without a humidity range, the list falls back to the same 40% to 70% entries and
                // the bounds keep their earlier values.
                enumValuesHumadity.put("1", "40%");
                enumValuesHumadity.put("2", "45%");
                enumValuesHumadity.put("3", "50%");
                enumValuesHumadity.put("4", "55%");
                enumValuesHumadity.put("5", "60%");
                enumValuesHumadity.put("6", "65%");
                enumValuesHumadity.put("7", "70%");
            }


            // Temperature labels step by 10 in the scaled form: 160 to 300 gives fifteen entries
            // "160°" to "300°". The divided bounds, here 16 and 30, limit the live plus/minus
            // buttons.
            if (temperatureHumidityRange.getMinRange() != null && temperatureHumidityRange.getMaxRange() != null) {
                minTemp = Integer.parseInt(temperatureHumidityRange.getMinRange());
                convertedMinTemp = minTemp / 10;
                maxTemp = Integer.parseInt(temperatureHumidityRange.getMaxRange());
                convertedMaxTemp = maxTemp / 10;

                int unit = 1;
                for (int i = minTemp; i <= maxTemp; i = i + 10) {
                    enumValuesTemp.put(String.valueOf(unit), String.valueOf(i) + "\u00B0");
                    unit++;
                }

            } else {
                // Fallback list equal to the default 160 to 300 range; the bounds keep their
                // earlier values in this case.
                enumValuesTemp.put("1", "160\u00B0");
                enumValuesTemp.put("2", "170\u00B0");
                enumValuesTemp.put("3", "180\u00B0");
                enumValuesTemp.put("4", "190\u00B0");
                enumValuesTemp.put("5", "200\u00B0");
                enumValuesTemp.put("6", "210\u00B0");
                enumValuesTemp.put("7", "220\u00B0");
                enumValuesTemp.put("8", "230\u00B0");
                enumValuesTemp.put("9", "240\u00B0");
                enumValuesTemp.put("10", "250\u00B0");
                enumValuesTemp.put("11", "260\u00B0");
                enumValuesTemp.put("12", "270\u00B0");
                enumValuesTemp.put("13", "280\u00B0");
                enumValuesTemp.put("14", "290\u00B0");
                enumValuesTemp.put("15", "300\u00B0");

            }
        }

    }

    /**
     * Sets left, top and right padding from layout_padding and bottom padding to zero.
     */
    public void setDetailPagePadding() {
        this.mMainLayout.setPadding((int) getResources().getDimension(R.dimen.layout_padding), (int) getResources().getDimension(R.dimen.layout_padding), (int) getResources().getDimension(R.dimen.layout_padding), 0);
    }

    @OnClick(R.id.save_as_favorite_button)
    public void onSaveAsFavorite() {
        // Asks for a name first; the dialog's save button then calls saveFav.
        showSaveMyCycleDialog();
    }


    @OnClick(R.id.fragment_edit_appliance_delete_appliance_button)
    public void ondeleteFavCycle() {
        // Deletion happens only after confirmation. The positive action sends the favorite's id,
        // so it depends on mfavCycle, and the result arrives through
        // onEvent(DeleteFavCycleSuccessMessage).
        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.cycle_confirm_delete)
                .content(R.string.cycle_confirm_delete_message)
                .negativeText(R.string.cancel)
                .negativeColor(getResources().getColor(R.color.dialog_btn_blue))
                .positiveText(R.string.delete_cycle)
                .positiveColorRes(R.color.dialog_btn_red)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        mMercuryStore.deleteFavCycle(getAppliance().getSaid(), "" + mfavCycle.getId());
                    }
                })
                .show();
    }

    /**
     * Returns the value at a position of the ordered map by copying the keys to an array, e.g.
     * position 2 of {"1":"40%","2":"45%","3":"50%"} gives "50%". An empty or null map gives ""; a
     * position past the end throws.
     */
    private String getSelectedCycle(LinkedHashMap<String, String> values, int position) {
        if (values != null && !values.isEmpty()) {
            String key = (String) values.keySet().toArray()[position];
            return values.get(key);
        }
        return "";
    }

    /**
     * Returns the key at the same position, which is the enum key sent with commands in live mode.
     */
    private String getSelectedCycleEnum(LinkedHashMap<String, String> values, int position) {
        if (values != null && !values.isEmpty()) {
            return values.keySet().toArray()[position].toString();

        }
        return "";
    }


    @Override
    public void onResume() {
        // Live mode rebuilds on every resume so the screen shows the latest shadow values; the
        // other modes keep the user's edits.
        if (mEditModifyValue == 0) {
            updateViews();
        }
        super.onResume();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Registers again because another screen may have taken the shared socket listener while
        // this one was paused.
        StompConnectionClass.getInstance().setSocketListener(this);
    }

    /**
     * Looks the appliance up, hands it back to the store and looks it up again, so every call
     * returns the store's current object; callers run this many times per build, and it returns
     * whatever the store gives for an unknown id.
     */
    private Appliance getAppliance() {
        Appliance app = mMercuryStore.getApplianceById(mApplianceId);
        mMercuryStore.updateAppliance(app);
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    private void updateViews() {
        // Clears all rows before rebuilding, since the build only adds rows. runOnUiThread runs
        // the rebuild at once when called on the UI thread, which is the case for dialog and
        // switch callbacks. A null container means no view yet, so nothing happens.
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            getActivity().runOnUiThread(() -> setValueForTempHumiditySwitchControls());
        }
    }

    /**
     * Opens a single-choice picker for one attribute. value is the row's current text, used to
     * preselect an entry, and the choice goes to onPickerChoice with the filtered map.
     */
    private void displayDialogList(final LinkedHashMap<String, String> event, final String str, final String key, final FavoriteCreateListItemView listItemMode, String value) {
        try {
            final LinkedHashMap<String, String> eventFan = new LinkedHashMap<String, String>();
            // The fan list is reversed and its original first entry moved to the front, or the
            // second entry when the first is labelled "off". Keys a, b, c, d give a, d, c, b; if a
            // is "off" they give b, d, c, a. Keys already inserted keep their place in the
            // LinkedHashMap.
            if (key != null && key.equalsIgnoreCase("Cavity_OpSetFanSpeed")) {
                List<String> valueList = new ArrayList<String>(event.keySet());
                Collections.reverse(valueList);
                LinkedHashMap<String, String> event_temp = new LinkedHashMap<String, String>();
                for (int i = 0; i < valueList.size(); i++) {
                    if (i == 0) {
                        String lastValue = valueList.get(valueList.size() - 1);
                        String lastKey = event.get(valueList.get(valueList.size() - 1));
                        if (lastKey.equalsIgnoreCase("off")) {
                            lastValue = valueList.get(valueList.size() - 2);
                            lastKey = event.get(valueList.get(valueList.size() - 2));

                        }
                        event_temp.put(lastValue, lastKey);
                        event_temp.put(valueList.get(0), event.get(valueList.get(0)));
                    } else {
                        event_temp.put(valueList.get(i), event.get(valueList.get(i)));
                    }

                }
                eventFan.putAll(event_temp);
            } else {
                eventFan.putAll(event);
            }

            // In favorite edit mode, opening a picker counts as a change and enables saving; mMenu
            // must already be set by onCreateOptionsMenu.
            if (mEditModifyValue == 2) {
                mMenu.findItem(R.id.fragment_ac_selection_save).setEnabled(true);
                enableEditModePositiveAction(true);
                getActivity().invalidateOptionsMenu();
            }


            if (eventFan.size() > 0) {
                String items[] = new String[eventFan.size()];

                int len = eventFan.size();
                // The mode picker offers only the first three entries and sets isModeSelected,
                // which makes the next build apply default temperatures; every other picker clears
                // the flag.
                if (key != null && key.equalsIgnoreCase("Cavity_OpStatusMode")) {
                    items = new String[3];
                    len = 3;
                    isModeSelected = true;
                } else {
                    if (key != null && key.equalsIgnoreCase("Cavity_OpSetFanSpeed")) {
                        // The fan list drops enum key "0" always and key "1" in air mode, so those
                        // speeds cannot be chosen; the picker is then sized to what remains.
                        if (eventFan.containsKey("0")) {
                            eventFan.remove("0");
                        }
                        if (selectedModeValue != null && (selectedModeValue.equalsIgnoreCase(AC_MODE_SIXTH_SENSE_AIR) || selectedModeValue.equalsIgnoreCase("AcModeAir"))) {
                            if (eventFan.containsKey("1")) {
                                eventFan.remove("1");
                            }
                        }
                        items = new String[eventFan.size()];
                        len = eventFan.size();
                    }
                    isModeSelected = false;
                }

                int Modeposition = 0;
                // Each label comes from the CMS key "<attr>.EnumValues.<value>.Label", with the
                // enum value as fallback. The preselected position is the last entry that matches
                // the current value, else 0.
                for (int i = 0; i < len; i++) {
                    String keyvalues = eventFan.get(eventFan.keySet().toArray()[i]);
                    String keElvalues = key + ".EnumValues." + keyvalues + ".Label";
                    String str_values = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), keElvalues, keyvalues);
                    if (key != null) {
                        if (key.equalsIgnoreCase("Sys_OpSetTargetTemp")) {
                            // Temperature preselection rebuilds a label from the shown text:
                            // "24°C" becomes "240°", which matches the entry "240°". The label
                            // itself is shortened to "24°"; a label shorter than two characters
                            // makes substring throw, and the catch drops the dialog.
                            String format_temp = value.substring(0, 2) + "0" + "\u00B0";
                            if (format_temp.contains(keyvalues)) {
                                Modeposition = i;
                            }
                            str_values = str_values.substring(0, 2) + "\u00B0";
                        } else if (key.equalsIgnoreCase("Sys_OpSetTargetHumidity")) {
                            // Humidity preselection appends "%" to the shown value, so "55%"
                            // becomes "55%%", which contains the entry value "55%".
                            String format_temp = value + "%";
                            if (format_temp.contains(keyvalues)) {
                                Modeposition = i;
                            }
                            str_values = str_values.substring(0, 2) + "%";
                        } else {
                            // Other pickers preselect the entry whose label occurs in the current
                            // row text.
                            if (value.contains(str_values)) {
                                Modeposition = i;
                            }
                        }
                    }

                    items[i] = str_values;
                }
                String finalKey = key;
                materialDialog = new WHPMaterialDialogBuilder(getActivity())
                        .title(str)
                        .items(items)
                        .itemsCallbackSingleChoice(Modeposition, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int position, CharSequence options) {
                                // Delegates to onPickerChoice with the filtered map, so positions
                                // line up with the shown items.
                                return onPickerChoice(eventFan, key, listItemMode, position);
                            }
                        }).show();
            }
        } catch (Exception e) {
            // Any failure, such as a missing key or a too-short label, skips the dialog without
            // notice.
            e.getMessage();
        }
    }

    /**
     * Resolves the picked position to an enum value and key, updates the matching selection and
     * row text, sends a command in live mode and stores the choice in mCycles. isTurboModeClicked
     * is cleared because the last action was not a turbo toggle.
     */
    private boolean onPickerChoice(final LinkedHashMap<String, String> eventFan, final String key, final FavoriteCreateListItemView listItemMode, int position) {
        String finalKey = key;
                                valueSelectedFromPIcker = getSelectedCycle(eventFan, position);
                                String enumKey = getSelectedCycleEnum(eventFan, position);

                                isTurboModeClicked = false;
                                if (key != null) {

                                    // A new mode sets its fan default: "High" for air and
                                    // "Automatic" for cooling or heating. Outside live mode the
                                    // six-sense state is cleared and the list rebuilt for the new
                                    // mode.
                                    if (key.equalsIgnoreCase("Cavity_OpStatusMode")) {
                                        selectedModeValue = valueSelectedFromPIcker;
                                        getAppliance().setSelectedMode(selectedModeValue);

                                        if (selectedModeValue != null && (selectedModeValue.equalsIgnoreCase(AC_MODE_SIXTH_SENSE_AIR) || selectedModeValue.equalsIgnoreCase("AcModeAir"))) {
                                            selectedFanValue = "High";
                                        }
                                        if (selectedModeValue != null && (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseCooling") || selectedModeValue.equalsIgnoreCase("AcModeCooling"))) {
                                            selectedFanValue = "Automatic";
                                        }
                                        if (selectedModeValue != null && (selectedModeValue.equalsIgnoreCase(AC_MODE_SIXTH_SENSE_HEATING) || selectedModeValue.equalsIgnoreCase("AcModeHeating"))) {
                                            selectedFanValue = "Automatic";
                                        }
                                        if (mEditModifyValue != 0) {
                                            sixSenseModeValue = "";
                                            selectedSixSenseValue = "";
                                            updateViews();
                                        }
                                    } else if (key.equalsIgnoreCase("Sys_OpSetSleepMode")) {
                                        selectedSleepMode = valueSelectedFromPIcker;
                                        getAppliance().setSelectedSleepMode(selectedSleepMode);
                                        if (mEditModifyValue != 0) {
                                            updateViews();
                                        }
                                    } else if (key.equalsIgnoreCase("Cavity_OpSetFanSpeed")) {
                                        // A fan choice changes only the selection and the row; no
                                        // rebuild follows.
                                        selectedFanValue = valueSelectedFromPIcker;

                                    }


                                    String keValues = key + ".EnumValues." + valueSelectedFromPIcker
                                            + ".Label";
                                    String str_values = WCloudUtils.getCMSValueFromKey(getActivity(),
                                            getAppliance().getDateModelKey(), keValues, valueSelectedFromPIcker);

                                    // Temperature labels keep their first two characters and get
                                    // "0" appended, so "24°" is stored as "240" and shown as
                                    // "24°C". Outside live mode the list is rebuilt so dependent
                                    // rows pick up the new value.
                                    if (key.equalsIgnoreCase("Sys_OpSetTargetTemp")) {
                                        str_values = str_values.substring(0, 2);
                                        selectedTemp = str_values + "0";
                                        listItemMode.getTextValue().setText(str_values + "\u00B0" + "C");

                                        if (mEditModifyValue != 0) {
                                            updateViews();
                                        }
                                    } else if (key.equalsIgnoreCase("Sys_OpSetTargetHumidity")) {
                                        // Humidity keeps the first two characters, so a label
                                        // "55%" is stored as "55".
                                        str_values = str_values.substring(0, 2);
                                        selectedHumidity = str_values;
                                        listItemMode.getTextValue().setText(str_values + "%");
                                        if (mEditModifyValue != 0) {
                                            updateViews();
                                        }
                                    } else {
                                        listItemMode.getTextValue().setText(str_values);
                                    }

                                    // Live mode sends the enum key at once; a mode choice is sent
                                    // as Cavity_OpSetMode, every other attribute under its own
                                    // name.
                                    if (mEditModifyValue == 0) {
                                        if (finalKey.equalsIgnoreCase("Cavity_OpStatusMode")) {
                                            request = getAppliance().setCommandRequest("Cavity_OpSetMode", enumKey);
                                        } else {
                                            request = getAppliance().setCommandRequest(key, enumKey);
                                        }
                                        mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.SET_MODE);
                                    }
                                    // Any rebuild above has already run, so this entry replaces
                                    // the one the rebuild stored for the same key, with the picked
                                    // enum value and its CMS label.
                                    AirConditionerCycle mSelectedCycle = new AirConditionerCycle();
                                    mSelectedCycle.setName(key);
                                    String keyMap = key + ".EnumValues." + valueSelectedFromPIcker
                                            + ".Label";
                                    mSelectedCycle.setCMSName(WCloudUtils.getCMSValueFromKey(getActivity(),
                                            getAppliance().getDateModelKey(), keyMap, valueSelectedFromPIcker));
                                    mSelectedCycle.setmValue(valueSelectedFromPIcker);
                                    mSelectedCycle.setCompitable(true);
                                    mCycles.put(finalKey, mSelectedCycle);

                                }

                                if (materialDialog != null && !materialDialog.isShowing()) {
                                    materialDialog.dismiss();
                                }
                                return true;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // The save item starts hidden and disabled; onPrepareOptionsMenu enables it whenever the
        // menu is prepared, and mMenu is kept so pickers and switches can enable it in edit mode.
        menuInflater.inflate(R.menu.fragment_air_conditioner_selection, menu);
        mSaveCycleMenuItem = menu.findItem(R.id.fragment_ac_selection_save);
        mSaveCycleMenuItem.setVisible(false);
        mSaveCycleMenuItem.setEnabled(false);
        mMenu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The save item only opens the name dialog, and only once the view has created mCycles.
        if (this.mCycles != null && menuItem.getItemId() == R.id.fragment_ac_selection_save) {
            showSaveMyCycleDialog();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Every menu preparation enables the item, so invalidateOptionsMenu calls in edit mode
        // leave it enabled.
        mSaveCycleMenuItem.setEnabled(true);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Takes the trimmed name from the field; a null, empty or blank field leaves name as it was,
     * null before the first save. The request is built from mCycles and sent, and the progress
     * dialog waits for SendFavoriateSuccessMessage.
     */
    private void saveFav(EditText text) {

        if (!(text == null || TextUtils.isEmpty(text.getText().toString()) || TextUtils.isEmpty(text.getText().toString().trim()))) {
            name = text.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                name = getString(R.string.cycle_name_default);
            }
        }

        if (mCycles != null) {
            FavCreateRequest mFavCreateRequest = getSelectedCycleWclouds(name);
            sendToAppliance = true;
            if (mFavCreateRequest != null) {
                mMercuryStore.createFave(mFavCreateRequest);
                showProgressDialog(R.string.loading);
            }

        }
    }

    /**
     * Flattens every compatible entry of mCycles into one attribute map and wraps it as
     * TempVariable → cycle → cycle info → favorite → favorites list → request. Entries flagged
     * incompatible are left out. Returns null only when mCycles is null.
     */
    private FavCreateRequest getSelectedCycleWclouds(String nameStr) {
        if (mCycles != null) {
            List<FavoritesList> mFavoritesList = new ArrayList<FavoritesList>();
            List<FavoriteCycles> mFavCyCle = new ArrayList<FavoriteCycles>();
            ArrayList<LinkedHashMap<String, Object>> myObject = new ArrayList<LinkedHashMap<String, Object>>();
            LinkedHashMap<String, Object> temo = new LinkedHashMap<String, Object>();

            EntityCycleCreation mTempVariable = new EntityCycleCreation();
            mTempVariable.setActiion("SetOnDisplay");
            MyCreationCycle mMyCycle = new MyCreationCycle();


            for (Map.Entry<String, AirConditionerCycle> entry : mCycles.entrySet()) {

                if (entry.getValue().isCompitable()) {

                    // Switch entries carry an options map. On/off becomes "4"/"1" for six sense,
                    // "0"/"4" for display brightness (on means "0") and "1"/"0" for the rest.
                    if (entry.getValue().getOptions() != null && entry.getValue().getOptions().size() > 0) {
                        if (entry.getValue().getOptions() != null && !entry.getValue().getOptions().isEmpty()) {
                            for (Map.Entry<String, Boolean> mOptions : entry.getValue().getOptions().entrySet()) {
                                String mapKey = entry.getKey();
                                String optionsValue = "";
                                if (mapKey.equalsIgnoreCase("Cavity_OpSetMode")) {
                                    optionsValue = mOptions.getValue() ? "4" : "1";
                                } else if (mapKey.equalsIgnoreCase("Sys_DisplaySetBrightness")) {
                                    optionsValue = mOptions.getValue() ? "0" : "4";
                                } else {
                                    optionsValue = mOptions.getValue() ? "1" : "0";
                                }

                                temo.put(mapKey, optionsValue);
                            }
                        }
                    } else {

                        if (entry.getValue().getName() != null && entry.getValue().getName().equalsIgnoreCase("Sys_OpSetTargetTemp")) {
                            if (entry.getValue().getmValue() != null) {
                                String mTemp;
                                // Scheduler mode keeps the stored temperature as is; other modes
                                // keep the first three characters, so "240" stays "240".
                                if (mEditModifyValue == 3) {
                                    mTemp = entry.getValue().getmValue();
                                } else {
                                    mTemp = entry.getValue().getmValue().substring(0, 3);
                                }
                                temo.put(entry.getValue().getName(), mTemp);
                            }
                        } else if (entry.getValue().getName() != null && entry.getValue().getName().equalsIgnoreCase("Sys_OpSetTargetHumidity")) {
                            if (entry.getValue().getmValue() != null) {
                                String mHumadity = "";
                                if (mEditModifyValue == 3) {
                                    mHumadity = entry.getValue().getmValue();
                                } else {
                                    // Outside scheduler mode only the first two characters are
                                    // kept, so "550" becomes "55". A value of two characters or
                                    // fewer is sent as it is.
                                    if (entry.getValue().getmValue().length() > 2) {
                                        mHumadity = entry.getValue().getmValue().substring(0, 2);
                                    } else {
                                        mHumadity = entry.getValue().getmValue();
                                    }
                                }
                                temo.put(entry.getValue().getName(), mHumadity);
                            }
                        } else if (entry.getValue().getName() != null && entry.getValue().getName().equalsIgnoreCase("Cavity_OpSetMode")) {

                            // A six-sense entry without options is copied as it is.
                            if (entry.getValue().getmValue() != null) {
                                String mMode = entry.getValue().getmValue();
                                temo.put(entry.getValue().getName(), mMode);
                            }
                        } else {
                            // Any other attribute is stored as its enum key from the DDM, and only
                            // when the appliance has that attribute; otherwise the attribute is
                            // left out of the map.
                            String temp = getAppliance().getEnumKeyFromDDM(entry.getValue().getName(), entry.getValue().getmValue());
                            if (temp != null && getAppliance().hasDDMAttribute(entry.getValue().getName())) {
                                temo.put(entry.getValue().getName(), temp);
                            }
                        }
                    }


                }
            }

            if (!myObject.contains(temo))
                myObject.add(temo);
            mMyCycle.setTempVariable(myObject);
            mTempVariable.setCycle(mMyCycle);
            CycleInfo mCycleInfo = new CycleInfo(mTempVariable);
            // Editing keeps the favorite's id, while a new favorite goes out with a null id.
            if (mfavCycle != null && mfavCycle.getId() != null && !mfavCycle.getId().isEmpty()) {
                mFavCyCle.add(new FavoriteCycles(mfavCycle.getId(), nameStr, mCycleInfo));
            } else {
                mFavCyCle.add(new FavoriteCycles(null, nameStr, mCycleInfo));
            }


            mFavoritesList.add(new FavoritesList(mFavCyCle));
            // The request also carries the account id and current location from the account
            // manager.
            return new FavCreateRequest(getAppliance().getSaid(), this.mAccountManager.getId(),
                    this.mAccountManager.getCurrentLocation(), mFavoritesList);
        }
        return null;
    }

    /**
     * A saved favorite dismisses the progress dialog and marks the button; every mode but live
     * mode also closes the screen.
     */
    public void onEventMainThread(SendFavoriateSuccessMessage messageEvent) {
        dismissProgressDialog();
        setfavFillIcon(true);
        if (mEditModifyValue != 0) {
            getActivity().finish();
        }
    }

    /**
     * Filled icon, success text and no clicks when saved; the outline icon, normal text and clicks
     * otherwise.
     */
    public void setfavFillIcon(boolean isSetFav) {
        if (isSetFav) {
            this.mButtonSaveAsFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fav_filled, 0, 0, 0);
            this.mButtonSaveAsFavorite.setText(R.string.saved_favorite_success_title);
            this.mButtonSaveAsFavorite.setClickable(false);
            return;
        }
        this.mButtonSaveAsFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fav, 0, 0, 0);
        this.mButtonSaveAsFavorite.setText(R.string.save_favorite_title);
        this.mButtonSaveAsFavorite.setClickable(true);
    }

    /**
     * Shows the name dialog. Cancel only closes it; save closes it, then passes the dialog's own
     * text field to saveFav.
     */
    private void showSaveMyCycleDialog() {
        final MaterialDialog mSaveMyCycle = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.save_favorite)
                .customView(R.layout.dialog_cycle_name_edit_text, true)
                .show();
        if (mSaveMyCycle != null) {
            InstrumentationCallbacks.setOnClickListenerCalled(mSaveMyCycle.findViewById(R.id.cancel_dialog_button), new View.OnClickListener() {
                public void onClick(View view) {
                    mSaveMyCycle.dismiss();
                }
            });
            InstrumentationCallbacks.setOnClickListenerCalled(mSaveMyCycle.findViewById(R.id.save_dialog_button), new View.OnClickListener() {
                public void onClick(View view) {
                    mSaveMyCycle.dismiss();
                    saveFav((EditText) mSaveMyCycle.findViewById(R.id.dialog_cycle_name_edit_text));
                }
            });
        }
    }

    /**
     * Built once from the appliance and cached; while the appliance is missing it returns null and
     * tries again on the next call.
     */
    protected Translator getTranslator() {
        if (mTranslator == null && getAppliance() != null) {
            mTranslator = new Translator(getAppliance());
        }
        return mTranslator;
    }

    /**
     * Runs in every mode whenever the fragment detaches. It builds the same request a save would,
     * takes its single attribute map and posts it with mCycles so a listener such as the scheduler
     * screen can take the settings. It relies on onCreateView having created mCycles.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        LinkedHashMap<String, Object> myObject;

        FavCreateRequest sendFav = getSelectedCycleWclouds(name);
        myObject = sendFav.getFavCycle().get(0).getFavCycle().get(0).getCycleInfo().getName().getCycle().getMyCreationCycle().get(0);
        SettingsInSchedulerMessages settingsInSchedulerMessages = new SettingsInSchedulerMessages(mCycles, myObject);
        settingsInSchedulerMessages.setmCycles(mCycles);
        settingsInSchedulerMessages.setAttributeObject(myObject);
        EventBusHelper.postMessage(new SettingsInSchedulerMessages(mCycles, myObject));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Humidity steps down by 5 while the shown value is above minHumidity: 55 with a
            // minimum of 40 becomes 50, is sent to the device and recorded unscaled as "50".
            // Non-numeric text such as a double dash does nothing.
            case R.id.info_layout_images_humadity_minus_imageview:
                if (!isInteger(mInfo_layout_temperature_humadity_value_text_view.getText().toString())) {
                    break;
                }
                updatedTemp = Integer.parseInt(mInfo_layout_temperature_humadity_value_text_view.getText().toString());
                if (updatedTemp > minHumidity) {
                    updatedTemp = updatedTemp - 5;
                    mInfo_layout_temperature_humadity_value_text_view.setText("" + updatedTemp);

                    request = getAppliance().setCommandRequest("Sys_OpSetTargetHumidity", updatedTemp);
                    mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.SET_HUMADITY);
                    setAttributesForTempHumidity("Sys_OpSetTargetHumidity", updatedTemp);
                    mSelectedCycle = new AirConditionerCycle();
                    mSelectedCycle.setmValue(String.valueOf(updatedTemp));
                    mSelectedCycle.setName("Sys_OpSetTargetHumidity");
                    mSelectedCycle.setCMSName("Sys_OpSetTargetHumidity");
                    mSelectedCycle.setCompitable(true);
                    mCycles.put("Sys_OpSetTargetHumidity", mSelectedCycle);
                }
                break;
            // Humidity steps up by 5 while below maxHumidity, e.g. 65 becomes 70 with a maximum of
            // 70, after which further clicks do nothing.
            case R.id.info_layout_images_humadity_plus_imageview:
                if (!isInteger(mInfo_layout_temperature_humadity_value_text_view.getText().toString())) {
                    break;
                }
                updatedTemp = Integer.parseInt(mInfo_layout_temperature_humadity_value_text_view.getText().toString());
                if (updatedTemp < maxHumidity) {
                    updatedTemp = updatedTemp + 5;
                    mInfo_layout_temperature_humadity_value_text_view.setText("" + updatedTemp);

                    request = getAppliance().setCommandRequest("Sys_OpSetTargetHumidity", updatedTemp);
                    mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.SET_HUMADITY);
                    setAttributesForTempHumidity("Sys_OpSetTargetHumidity", updatedTemp);
                    mSelectedCycle = new AirConditionerCycle();
                    mSelectedCycle.setmValue(String.valueOf(updatedTemp));

                    mSelectedCycle.setName("Sys_OpSetTargetHumidity");
                    mSelectedCycle.setCMSName("Sys_OpSetTargetHumidity");
                    mSelectedCycle.setCompitable(true);
                    mCycles.put("Sys_OpSetTargetHumidity", mSelectedCycle);
                }
                break;
            // The shown text loses its last character, the unit, before parsing, e.g. "24°" gives
            // 24; a double dash leaves "-", which fails isInteger and ends the click. Above
            // convertedMinTemp it drops to 23, and 230 is sent and recorded.
            case R.id.info_layout_images_temp_minus_imageview:
                if (!isInteger(mInfo_layout_temperature_temp_value_text_view.getText().toString().substring(0, mInfo_layout_temperature_temp_value_text_view.getText().toString().length() - 1))) {
                    break;
                }
                updatedTemp = Integer.parseInt(mInfo_layout_temperature_temp_value_text_view.getText().toString().substring(0, mInfo_layout_temperature_temp_value_text_view.getText().toString().length() - 1));
                if (updatedTemp > convertedMinTemp) {
                    updatedTemp = updatedTemp - 1;
                    mInfo_layout_temperature_temp_value_text_view.setText(getResources().getString(R.string.degrees_format, updatedTemp));

                    request = getAppliance().setCommandRequest("Sys_OpSetTargetTemp", updatedTemp * 10);
                    mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.SET_TEMP);
                    setAttributesForTempHumidity("Sys_OpSetTargetTemp", updatedTemp * 10);
                    mSelectedCycle = new AirConditionerCycle();

                    mSelectedCycle.setName("Sys_OpSetTargetTemp");
                    mSelectedCycle.setCMSName("Sys_OpSetTargetTemp");
                    mSelectedCycle.setCompitable(true);
                    mSelectedCycle.setmValue(String.valueOf(updatedTemp * 10));
                    mCycles.put("Sys_OpSetTargetTemp", mSelectedCycle);
                }
                break;
            // Same parsing as minus; below convertedMaxTemp the value rises by one degree, e.g. 29
            // becomes 30 and "300" is sent.
            case R.id.info_layout_images_temp_plus_imageview:
                if (!isInteger(mInfo_layout_temperature_temp_value_text_view.getText().toString().substring(0, mInfo_layout_temperature_temp_value_text_view.getText().toString().length() - 1))) {
                    break;
                }
                updatedTemp = Integer.parseInt(mInfo_layout_temperature_temp_value_text_view.getText().toString().substring(0, mInfo_layout_temperature_temp_value_text_view.getText().toString().length() - 1));
                if (updatedTemp < convertedMaxTemp) {
                    updatedTemp = updatedTemp + 1;
                    mInfo_layout_temperature_temp_value_text_view.setText(getResources().getString(R.string.degrees_format, updatedTemp));

                    request = getAppliance().setCommandRequest("Sys_OpSetTargetTemp", updatedTemp * 10);
                    mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.SET_TEMP);
                    setAttributesForTempHumidity("Sys_OpSetTargetTemp", updatedTemp * 10);
                    mSelectedCycle = new AirConditionerCycle();

                    mSelectedCycle.setName("Sys_OpSetTargetTemp");
                    mSelectedCycle.setCMSName("Sys_OpSetTargetTemp");
                    mSelectedCycle.setCompitable(true);
                    mSelectedCycle.setmValue(String.valueOf(updatedTemp * 10));
                    mCycles.put("Sys_OpSetTargetTemp", mSelectedCycle);
                }
                break;
        }
    }

    /**
     * Records a plain value for an attribute as a compatible entry, so it is saved unless a later
     * check flags it.
     */
    public void setAttributesForTempHumidity(String name, int value) {
        mSelectedCycle = new AirConditionerCycle();

        mSelectedCycle.setName(name);
        mSelectedCycle.setCMSName(name);
        String mValue = String.valueOf(value);
        mSelectedCycle.setmValue(mValue);
        mSelectedCycle.setCompitable(true);
        mCycles.put(name, mSelectedCycle);
    }

    /**
     * Builds one picker row: records the value in mCycles, sets the row text from the CMS label,
     * wires the picker and info icon, then enables or disables the row by mode and sub-mode rules.
     * The caller supplies the view and adds the result to the list.
     */
    private FavoriteCreateListItemView getModeView(final String title, final String value, final LinkedHashMap<String, String> event, final String key, FavoriteCreateListItemView listItemMode) {
        mSelectedCycle = new AirConditionerCycle();
        mSelectedCycle.setName(key);
        String keyMap = key + ".EnumValues." + value
                + ".Label";
        String values = WCloudUtils.getCMSValueFromKey(getActivity(),
                getAppliance().getDateModelKey(), keyMap, value);
        mSelectedCycle.setCMSName(values);
        mSelectedCycle.setmValue(value);
        mSelectedCycle.setCompitable(true);
        mCycles.put(key, mSelectedCycle);
        String cMSName = "";
        // Temperature rows outside live mode show selectedTemp. After a turbo toggle or mode pick
        // they switch to the defaults, cooling 160 with turbo or else 240, heating 300 with turbo
        // or else 210, and write the result back to selectedTemp.
        if (key.equalsIgnoreCase("Sys_OpSetTargetTemp")) {
            cMSName = values;
            if (mEditModifyValue != 0) {
                if (selectedTemp != null && !selectedTemp.isEmpty()) {
                    cMSName = selectedTemp;
                } else {
                    cMSName = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), keyMap, value);
                }
                mSelectedCycle.setCMSName(cMSName);
                mCycles.put(key, mSelectedCycle);


                if (selectedModeValue.equalsIgnoreCase("AcModeCooling") && (isTurboModeClicked || isModeSelected)) {
                    if (selectedTurboStatus.equalsIgnoreCase("1")) {
                        cMSName = "160";
                        mSelectedCycle.setCMSName("160");
                    } else {
                        cMSName = "240";
                        mSelectedCycle.setCMSName("240");
                    }
                }
                if (selectedModeValue.equalsIgnoreCase("AcModeHeating") && (isTurboModeClicked || isModeSelected)) {
                    if (selectedTurboStatus.equalsIgnoreCase("1")) {
                        cMSName = "300";
                        mSelectedCycle.setCMSName("300");
                    } else {
                        cMSName = "210";
                        mSelectedCycle.setCMSName("210");
                    }
                }

                selectedTemp = cMSName;
            }
            mSelectedCycle.setCMSName(cMSName);
            mSelectedCycle.setmValue(cMSName);
            String subSring = cMSName;
            // Only the first two characters are shown, so "240" appears as "24°C".
            if (cMSName.length() >= 2) {
                subSring = cMSName.substring(0, 2);
            }

            listItemMode.setTextValue(subSring + "\u00B0" + "C");
        } else if (key.equalsIgnoreCase("Sys_OpSetTargetHumidity")) {
            // Humidity also shows two characters, so "550" and "55" both read "55%".
            cMSName = values;
            String subSring = cMSName;
            if (cMSName.length() >= 2) {
                subSring = cMSName.substring(0, 2);
            }

            listItemMode.setTextValue(subSring + "%");
        } else {
            cMSName = values;
            if (mEditModifyValue != 0) {
                // After a turbo toggle in cooling or heating, the fan and sleep rows reset: turbo
                // on takes the fan default WCloudUtils gives for the mode and sets sleep off;
                // turbo off sets the fan to AUTOMATIC and sleep off.
                if (isTurboModeClicked && (selectedModeValue.equalsIgnoreCase("AcModeCooling") || selectedModeValue.equalsIgnoreCase("AcModeHeating"))) {
                    if (selectedTurboStatus.equalsIgnoreCase("1")) {
                        String defValue = "";
                        if (key.equalsIgnoreCase("Cavity_OpSetFanSpeed")) {
                            if (sixSenseModeValue != null && !sixSenseModeValue.isEmpty()) {
                                defValue = WCloudUtils.checkIncompitableForSubmodesDefaultvalue(getContext(), getAppliance().getDateModelKey(), sixSenseModeValue, key, selectedTurboStatus, modeSettingList);
                                selectedFanValue = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", defValue);
                            } else {
                                defValue = WCloudUtils.checkIncompitableForSubmodesDefaultvalue(getContext(), getAppliance().getDateModelKey(), getAppliance().getSelectedMode(), key, selectedTurboStatus, modeSettingList);
                                selectedFanValue = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", defValue);
                            }
                            String keyValue = key + ".EnumValues." + selectedFanValue
                                    + ".Label";
                            cMSName = WCloudUtils.getCMSValueFromKey(getActivity(),
                                    getAppliance().getDateModelKey(), keyValue, selectedFanValue);

                            mSelectedCycle.setCMSName(cMSName);
                            mSelectedCycle.setmValue(cMSName);
                        } else if (key.equalsIgnoreCase("Sys_OpSetSleepMode")) {
                            selectedSleepMode = SLEEP_MODE_OFF;
                            String keyValue = key + ".EnumValues." + selectedSleepMode
                                    + ".Label";
                            cMSName = WCloudUtils.getCMSValueFromKey(getActivity(),
                                    getAppliance().getDateModelKey(), keyValue, selectedSleepMode);
                            mSelectedCycle.setCMSName(cMSName);
                            mSelectedCycle.setmValue(cMSName);
                        }
                    } else if (selectedTurboStatus.equalsIgnoreCase("0")) {
                        if (key.equalsIgnoreCase("Cavity_OpSetFanSpeed")) {
                            selectedFanValue = AUTOMATIC;
                            String keyValue = key + ".EnumValues." + selectedFanValue
                                    + ".Label";
                            cMSName = WCloudUtils.getCMSValueFromKey(getActivity(),
                                    getAppliance().getDateModelKey(), keyValue, selectedFanValue);
                            mSelectedCycle.setCMSName(cMSName);
                            mSelectedCycle.setmValue(cMSName);
                        } else if (key.equalsIgnoreCase("Sys_OpSetSleepMode")) {
                            selectedSleepMode = SLEEP_MODE_OFF;
                            String keyValue = key + ".EnumValues." + selectedSleepMode
                                    + ".Label";
                            cMSName = WCloudUtils.getCMSValueFromKey(getActivity(),
                                    getAppliance().getDateModelKey(), keyValue, selectedSleepMode);
                            mSelectedCycle.setCMSName(cMSName);
                            mSelectedCycle.setmValue(cMSName);
                        }
                    }
                }
                // Air mode has no automatic fan in this screen, so AUTOMATIC becomes "High".
                if (selectedModeValue.equalsIgnoreCase("AcModeAir") && key.equalsIgnoreCase("Cavity_OpSetFanSpeed") && selectedFanValue.equalsIgnoreCase(AUTOMATIC)) {
                    selectedFanValue = "High";
                    String keyValue = key + ".EnumValues." + selectedFanValue
                            + ".Label";
                    cMSName = WCloudUtils.getCMSValueFromKey(getActivity(),
                            getAppliance().getDateModelKey(), keyValue, selectedFanValue);
                    mSelectedCycle.setCMSName(cMSName);
                    mSelectedCycle.setmValue(cMSName);
                }
                listItemMode.setTextValue(cMSName);
            } else {
                listItemMode.setTextValue(cMSName);
            }
        }
        listItemMode.setTextTitle(title);
        if (key.equalsIgnoreCase("Sys_OpSetSleepMode")) {
            listItemMode.setInfoButtonVisibility(true);
        }
        // Tapping the value opens the picker with the list given here and the row's current text
        // for preselection.
        InstrumentationCallbacks.setOnClickListenerCalled(listItemMode.getTextValue(), new View.OnClickListener() {
            public void onClick(View v) {
                displayDialogList(event, title, key, listItemMode, listItemMode.getValue().toString());
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(listItemMode.getInfoButton(), new InfoIconOnClickListener(key, title));
        // Live mode rules. setDisable(false) goes to rows that are offline, powered off or
        // incompatible with the mode, setDisable(true) to usable rows. In cooling, air or heating
        // the turbo, quiet, sleep and eco states are reread from the shadow; when any is active
        // only the affected rows change, and unaffected rows keep their current state.
        if (mEditModifyValue == 0) {
            if (this.getAppliance().isOnline() && this.getAppliance().isPowerOn()) {
                boolean isIncompitClick = false;
                if (sixSenseModeValue != null && !sixSenseModeValue.isEmpty()) {
                    isIncompitClick = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getSaid(), sixSenseModeValue, getAppliance(), key, modeSettingList);
                } else {
                    isIncompitClick = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), key, modeSettingList);
                }
                if (isIncompitClick) {
                    listItemMode.setDisable(false);
                } else if (getAppliance().getSelectedMode() != null && (getAppliance().getSelectedMode().equalsIgnoreCase("AcModeCooling") || getAppliance().getSelectedMode().equalsIgnoreCase("AcModeAir") || getAppliance().getSelectedMode().equalsIgnoreCase("AcModeHeating"))) {
                    selectedTurboStatus = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpSetTurboMode");
                    selectedQuiteStatus = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetQuietModeEnabled");
                    selectedSleepMode = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetSleepMode");
                    selectedEcomodeStatus = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetEcoModeEnabled");
                    if ((selectedTurboStatus != null && selectedTurboStatus.equalsIgnoreCase("1") || (selectedQuiteStatus != null && selectedQuiteStatus.equalsIgnoreCase("1")) || (selectedSleepMode != null && !selectedSleepMode.equalsIgnoreCase(SLEEP_MODE_OFF)) || (selectedEcomodeStatus != null && selectedEcomodeStatus.equalsIgnoreCase("1")))) {
                        boolean isTurbo = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), key, selectedTurboStatus, modeSettingList);
                        boolean isQuite = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), key, selectedQuiteStatus, modeSettingList);
                        boolean isSleep = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), key, selectedSleepMode, modeSettingList);
                        boolean isTurboProduct = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), key, selectedEcomodeStatus, modeSettingList);
                        // Turbo blocks fan, sleep, temperature and humidity; eco blocks fan and
                        // temperature; quiet or sleep block the fan; active turbo also locks the
                        // mode row.
                        if ((isTurbo) && (key.equalsIgnoreCase("Cavity_OpSetFanSpeed") || key.equalsIgnoreCase("Sys_OpSetSleepMode") || key.equalsIgnoreCase("Sys_OpSetTargetTemp") || key.equalsIgnoreCase("Sys_OpSetTargetHumidity"))) {
                            listItemMode.setDisable(false);
                        } else if (isTurboProduct && (key.equalsIgnoreCase("Cavity_OpSetFanSpeed") || key.equalsIgnoreCase("Sys_OpSetTargetTemp"))) {
                            listItemMode.setDisable(false);
                        }

                        if ((isQuite || isSleep) && (key.equalsIgnoreCase("Cavity_OpSetFanSpeed"))) {
                            listItemMode.setDisable(false);
                        }
                        if (selectedTurboStatus != null && selectedTurboStatus.equalsIgnoreCase("1") && key.equalsIgnoreCase("Cavity_OpStatusMode")) {
                            listItemMode.setDisable(false);
                        }
                    } else {
                        listItemMode.setDisable(true);
                    }
                } else {
                    listItemMode.setDisable(true);
                }
            } else {
                listItemMode.setDisable(false);
            }

        } else {
            // Other modes use the stored selections instead of the shadow and no power check;
            // updateStatusOfCycle also marks entries so a save leaves out settings the mode cannot
            // use.
            boolean isIncompitClick = false;
            if (sixSenseModeValue != null && !sixSenseModeValue.isEmpty()) {
                isIncompitClick = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getSaid(), sixSenseModeValue, getAppliance(), key, modeSettingList);
            } else {
                isIncompitClick = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), key, modeSettingList);
            }
            if (isIncompitClick) {
                listItemMode.setDisable(false);
                updateStatusOfCycle(key, false);
            } else {
                if (getAppliance().getSelectedMode() != null && (getAppliance().getSelectedMode().equalsIgnoreCase("AcModeCooling") || getAppliance().getSelectedMode().equalsIgnoreCase("AcModeAir") || getAppliance().getSelectedMode().equalsIgnoreCase("AcModeHeating"))) {
                    // With turbo, quiet and eco off and sleep off, the row is usable and its entry
                    // is marked compatible.
                    if ((!selectedTurboStatus.equalsIgnoreCase("1") && !selectedQuiteStatus.equalsIgnoreCase("1") && selectedSleepMode.equalsIgnoreCase(SLEEP_MODE_OFF) && !selectedEcomodeStatus.equalsIgnoreCase("1"))) {
                        listItemMode.setDisable(true);
                        updateStatusOfCycle(key, true);
                    } else {
                        boolean isTurbo = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), key, selectedTurboStatus, modeSettingList);
                        boolean isQuite = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), key, selectedQuiteStatus, modeSettingList);
                        boolean isSleep = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), key, selectedSleepMode, modeSettingList);
                        boolean isTurboProduct = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), key, selectedEcomodeStatus, modeSettingList);
                        if (isTurbo || isQuite || isSleep || isTurboProduct) {
                            if ((isTurbo)) {
                                if ((key.equalsIgnoreCase("Cavity_OpSetFanSpeed") || key.equalsIgnoreCase("Sys_OpSetSleepMode") || key.equalsIgnoreCase("Sys_OpSetTargetTemp") || key.equalsIgnoreCase("Sys_OpSetTargetHumidity"))) {
                                    listItemMode.setDisable(false);
                                    updateStatusOfCycle(key, false);
                                }
                            } else if (isTurboProduct) {
                                if ((key.equalsIgnoreCase("Cavity_OpSetFanSpeed") || key.equalsIgnoreCase("Sys_OpSetTargetTemp"))) {
                                    listItemMode.setDisable(false);
                                    updateStatusOfCycle(key, false);
                                }
                            }
                            if ((isQuite || isSleep) && (key.equalsIgnoreCase("Cavity_OpSetFanSpeed"))) {
                                listItemMode.setDisable(false);
                                updateStatusOfCycle(key, false);
                            }
                        }
                        if (selectedTurboStatus != null && selectedTurboStatus.equalsIgnoreCase("1") && key.equalsIgnoreCase("Cavity_OpStatusMode")) {
                            listItemMode.setDisable(false);
                        }
                        updateStatusOfCycle(key, true);
                    }
                } else {
                    listItemMode.setDisable(true);
                    updateStatusOfCycle(key, true);
                }
            }
        }

        return listItemMode;
    }

    /**
     * Opens a help screen for a setting. Keys map to fixed description strings; the six-sense
     * description is also chosen when the title equals smart_text, even with a null key, and an
     * unknown key opens the screen with an empty description.
     */
    public class InfoIconOnClickListener implements View.OnClickListener {
        String key;
        String featureHeading;

        public InfoIconOnClickListener(String key, String essentialTitle) {
            this.key = key;
            this.featureHeading = essentialTitle;
        }

        @Override
        public void onClick(View v) {
            Intent intent;
            String desc = "";
            final String display, device, six;
            if (key != null && key.equalsIgnoreCase("Sys_OpSetQuietModeEnabled")) {
                device = getString(R.string.super_silent_description);
                desc = device;
            } else if (key != null && key.equalsIgnoreCase("Sys_DisplaySetBrightness")) {
                display = getString(R.string.super_dimmer_description);
                desc = display;
            } else if (key != null && key.equalsIgnoreCase("Sys_OpSetEcoModeEnabled")) {
                display = getString(R.string.power_saver_description);
                desc = display;
            } else if (key != null && key.equalsIgnoreCase("Cavity_OpSetTurboMode")) {
                display = getString(R.string.summer_chill_description);
                desc = display;
            } else if (key != null && key.equalsIgnoreCase("Cavity_OpSetMode") || featureHeading.equalsIgnoreCase(getResources().getString(R.string.smart_text))) {
                six = getString(R.string.six_sense_description);
                desc = six;
            } else if (key != null && key.equalsIgnoreCase("Cavity_OpSetHorzLouverSwing")) {
                six = getString(R.string.swing_description);
                desc = six;
            }
            intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, featureHeading, desc);
            startActivity(intent);
        }
    }

    /**
     * Sets the compatible flag on every entry whose cycle name equals key, ignoring case; keys
     * with no entry yet are unaffected. getSelectedCycleWclouds then leaves out entries flagged
     * false.
     */
    public void updateStatusOfCycle(String key, boolean status) {

        for (Map.Entry<String, AirConditionerCycle> entry : mCycles.entrySet()) {
            if (entry.getValue().getName() != null && entry.getValue().getName().equalsIgnoreCase(key)) {
                AirConditionerCycle mCycles2 = entry.getValue();
                mCycles2.setCompitable(status);
                mCycles.put(key, mCycles2);
            }
        }
    }

    /**
     * Builds one switch row. The initial state comes from getValue, and outside live mode active
     * turbo forces eco and quiet off. The state is stored in mCycles as an options map, then the
     * row is enabled or disabled like the picker rows.
     */
    private FavoriteSwitchListItemView getSwitchView(final String title, final String key) {
        boolean isChecked = getValue(key);
        if (mEditModifyValue != 0 && (selectedTurboStatus != null && selectedTurboStatus.equalsIgnoreCase("1"))) {
            if (key.equalsIgnoreCase("Sys_OpSetEcoModeEnabled") || key.equalsIgnoreCase("Sys_OpSetQuietModeEnabled")) {
                isChecked = false;
            }
        }

        mSelectedCycle = new AirConditionerCycle();
        mSelectedCycle.setName(key);
        mSelectedCycle.setCMSName(key);
        this.tempoptions = new LinkedHashMap<String, Boolean>();
        this.tempoptions.put(key, isChecked);
        this.tempoptions.putAll(this.tempoptions);
        mSelectedCycle.setOptions(this.tempoptions);
        mSelectedCycle.setCompitable(true);
        mCycles.put(key, mSelectedCycle);
        mlistItemSwitch = new FavoriteSwitchListItemView(getActivity());
        mlistItemSwitch.setSwitchChecked(isChecked);
        mlistItemSwitch.setTextTitle(title);
        // Live mode: an offline or powered-off unit gets a disabled, unchecked switch and an
        // incompatible entry. Online, the switch is checked against the mode and, in cooling or
        // heating, against the turbo sub-mode.
        if (mEditModifyValue == 0) {
            if (this.getAppliance().isOnline() && this.getAppliance().isPowerOn()) {
                boolean isCompitableAttr = false;
                if (sixSenseModeValue != null && !sixSenseModeValue.isEmpty()) {
                    isCompitableAttr = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getSaid(), sixSenseModeValue, getAppliance(), key, modeSettingList);
                } else {
                    isCompitableAttr = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), key, modeSettingList);
                }
                if (isCompitableAttr) {
                    mlistItemSwitch.setDisable(false);
                    mlistItemSwitch.setSwitchListener(null);
                    updateStatusOfCycle(key, false);
                } else {
                    if (getAppliance().getSelectedMode() != null && (getAppliance().getSelectedMode().equalsIgnoreCase("AcModeCooling") || getAppliance().getSelectedMode().equalsIgnoreCase("AcModeHeating"))) {
                        if (selectedTurboStatus == null || selectedTurboStatus.isEmpty()) {
                            selectedTurboStatus = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpSetTurboMode");
                        }
                        isCompitableAttr = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), key, selectedTurboStatus, modeSettingList);
                        if (isCompitableAttr) {
                            mlistItemSwitch.setDisable(false);
                            updateStatusOfCycle(key, false);

                        } else {
                            mlistItemSwitch.setDisable(true);
                            updateStatusOfCycle(key, true);
                        }
                    } else {
                        mlistItemSwitch.setDisable(true);
                        updateStatusOfCycle(key, true);
                    }
                }

            } else {
                mlistItemSwitch.setDisable(false);
                mlistItemSwitch.setSwitchListener(null);
                mlistItemSwitch.setSwitchChecked(false);
                updateStatusOfCycle(key, false);
            }
        } else {
            // Other modes run the same two checks from the stored selections without looking at
            // power.
            boolean isCompitableAttr = false;
            if (sixSenseModeValue != null && !sixSenseModeValue.isEmpty()) {
                isCompitableAttr = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getSaid(), sixSenseModeValue, getAppliance(), key, modeSettingList);
            } else {
                isCompitableAttr = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), key, modeSettingList);
            }
            if (isCompitableAttr) {
                mlistItemSwitch.setDisable(false);
                mlistItemSwitch.setSwitchListener(null);
                updateStatusOfCycle(key, false);

            } else {
                isCompitableAttr = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), key, selectedTurboStatus, modeSettingList);
                if (isCompitableAttr) {
                    mlistItemSwitch.setDisable(false);
                    updateStatusOfCycle(key, false);

                } else {
                    mlistItemSwitch.setDisable(true);
                    updateStatusOfCycle(key, true);
                }
            }
        }
        // Every toggle goes to onSwitchChanged with this row's key.
        mlistItemSwitch.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                onSwitchChanged(key, button, isChecked);
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(mlistItemSwitch.getInfoButton(), new InfoIconOnClickListener(key, title));

        return mlistItemSwitch;
    }

    /**
     * Handles a toggle: enables saving in favorite edit mode, sends commands in live mode, records
     * the new state in mCycles and updates the matching selection, rebuilding the list for turbo,
     * quiet, eco and six sense outside live mode.
     */
    private void onSwitchChanged(final String key, CompoundButton button, boolean isChecked) {

                if (mEditModifyValue == 2) {
                    mMenu.findItem(R.id.fragment_ac_selection_save).setEnabled(true);
                    enableEditModePositiveAction(true);
                    getActivity().invalidateOptionsMenu();
                }

                mlistItemSwitch.setSwitchChecked(mlistItemSwitch.getSwitchValue());
                if (mEditModifyValue == 0) {
                    // Live-mode values: six sense sends "4"/"1", display brightness "0" when on
                    // and "4" when off, and every other switch "1"/"0".
                    String value = "0";
                    if (isChecked) {
                        if (key.equalsIgnoreCase("Cavity_OpSetMode")) {
                            value = "4";
                        } else if (key.equalsIgnoreCase("Sys_DisplaySetBrightness")) {
                            value = "0";
                        } else {
                            value = "1";
                        }
                    } else {
                        if (key.equalsIgnoreCase("Cavity_OpSetMode")) {
                            value = "1";
                        } else if (key.equalsIgnoreCase("Sys_DisplaySetBrightness")) {
                            value = "4";
                        } else {
                            value = "0";
                        }
                    }

                    request = getAppliance().setCommandRequest(key, value);
                    mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.SET_FAN);

                    // Turning turbo on also switches eco off when it was on. Turning it off
                    // restores the previous shadow temperature, else 240 in cooling and 210
                    // otherwise. The later assignment below runs after these, so a turbo toggle
                    // always ends with isTurboModeClicked true.
                    if (key.equalsIgnoreCase("Cavity_OpSetTurboMode")) {
                        if (isChecked) {
                            if (selectedEcomodeStatus.equalsIgnoreCase("1")) {
                                request = getAppliance().setCommandRequest("Sys_OpSetEcoModeEnabled", "0");
                                mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.SET_FAN);
                            }

                            isTurboModeClicked = true;
                        } else {
                            if ((getAppliance().getShadowPrevoiusValueFromDDM(getAppliance(), "Sys_OpSetTargetTemp") != null)) {
                                request = getAppliance().setCommandRequest("Sys_OpSetTargetTemp", getAppliance().getShadowPrevoiusValueFromDDM(getAppliance(), "Sys_OpSetTargetTemp"));
                            } else if (getAppliance().getSelectedMode() != null && getAppliance().getSelectedMode().equalsIgnoreCase("AcModeCooling")) {
                                request = getAppliance().setCommandRequest("Sys_OpSetTargetTemp", "240");
                            } else {
                                request = getAppliance().setCommandRequest("Sys_OpSetTargetTemp", "210");
                            }
                            mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.SET_FAN);
                            isTurboModeClicked = false;
                        }
                    }
                }

                // Each switch entry holds a one-key options map with the new state;
                // getSelectedCycleWclouds converts it with the same value rules as the live
                // commands.
                mSelectedCycle = new AirConditionerCycle();
                mSelectedCycle.setName(key);
                mSelectedCycle.setCMSName(key);
                AirConditionerCycleSelectionFragment.this.tempoptions = new LinkedHashMap<String, Boolean>();
                AirConditionerCycleSelectionFragment.this.tempoptions.put(key, isChecked);
                mSelectedCycle.setOptions(AirConditionerCycleSelectionFragment.this.tempoptions);
                mSelectedCycle.setCompitable(true);
                mCycles.put(key, mSelectedCycle);
                if (key.equalsIgnoreCase("Cavity_OpSetTurboMode")) {

                    if (isChecked) {
                        selectedTurboStatus = "1";
                    } else {
                        selectedTurboStatus = "0";
                    }
                    isTurboModeClicked = true;
                    if (mEditModifyValue != 0) {
                        updateViews();
                    }

                } else {
                    if (key.equalsIgnoreCase("Sys_OpSetQuietModeEnabled")) {
                        if (isChecked) {
                            selectedQuiteStatus = "1";
                        } else {
                            selectedQuiteStatus = "0";
                        }
                        isTurboModeClicked = false;
                        if (mEditModifyValue != 0) {
                            updateViews();
                        }

                    } else {
                        if (key.equalsIgnoreCase("Sys_OpSetEcoModeEnabled")) {
                            if (isChecked) {
                                selectedEcomodeStatus = "1";
                            } else {
                                selectedEcomodeStatus = "0";
                            }
                            isTurboModeClicked = false;
                            if (mEditModifyValue != 0) {
                                updateViews();
                            }

                        } else if (key.equalsIgnoreCase("Cavity_OpSetHorzLouverSwing")) {
                            if (isChecked) {
                                selectedSwingValue = "1";
                            } else {
                                selectedSwingValue = "0";
                            }
                        } else if (key.equalsIgnoreCase("Sys_DisplaySetBrightness")) {
                            if (isChecked) {
                                selectedBrightnessValue = "0";
                            } else {
                                selectedBrightnessValue = "4";
                            }
                        } else if (key.equalsIgnoreCase("Cavity_OpSetMode")) {
                            // Six sense on derives sixSenseModeValue from the plain mode, from the
                            // shadow when no mode is chosen, and sets code "4"; off clears the
                            // six-sense mode and sets "0". Outside live mode the list is rebuilt.
                            isTurboModeClicked = false;
                            if (isChecked) {
                                if (selectedModeValue != null && !selectedModeValue.isEmpty()) {
                                    if (isInteger(selectedModeValue)) {
                                        selectedModeValue = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpStatusMode", selectedModeValue);
                                    }
                                    if (selectedModeValue.equalsIgnoreCase(AC_MODE_SIXTH_SENSE_AIR) || selectedModeValue.equalsIgnoreCase("AcModeAir")) {
                                        selectedModeValue = "AcModeAir";
                                        if (sixSenseModeValue.isEmpty()) {
                                            sixSenseModeValue = AC_MODE_SIXTH_SENSE_AIR;
                                        }

                                    } else if (selectedModeValue.equalsIgnoreCase(AC_MODE_SIXTH_SENSE_HEATING) || selectedModeValue.equalsIgnoreCase("AcModeHeating")) {
                                        selectedModeValue = "AcModeHeating";
                                        if (sixSenseModeValue.isEmpty()) {
                                            sixSenseModeValue = AC_MODE_SIXTH_SENSE_HEATING;
                                        }

                                    } else if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseCooling") || selectedModeValue.equalsIgnoreCase("AcModeCooling")) {
                                        selectedModeValue = "AcModeCooling";
                                        if (sixSenseModeValue.isEmpty()) {
                                            sixSenseModeValue = "AcModeSixthSenseCooling";
                                        }
                                    }

                                } else {
                                    selectedModeValue = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpStatusMode");
                                    if (selectedModeValue != null) {
                                        if (selectedModeValue.equalsIgnoreCase(AC_MODE_SIXTH_SENSE_AIR) || selectedModeValue.equalsIgnoreCase("AcModeAir")) {
                                            selectedModeValue = "AcModeAir";
                                            if (sixSenseModeValue.isEmpty()) {
                                                sixSenseModeValue = AC_MODE_SIXTH_SENSE_AIR;
                                            }

                                        } else if (selectedModeValue.equalsIgnoreCase(AC_MODE_SIXTH_SENSE_HEATING) || selectedModeValue.equalsIgnoreCase("AcModeHeating")) {
                                            selectedModeValue = "AcModeHeating";
                                            if (sixSenseModeValue.isEmpty()) {
                                                sixSenseModeValue = AC_MODE_SIXTH_SENSE_HEATING;
                                            }

                                        } else if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseCooling") || selectedModeValue.equalsIgnoreCase("AcModeCooling")) {
                                            selectedModeValue = "AcModeCooling";
                                            if (sixSenseModeValue.isEmpty()) {
                                                sixSenseModeValue = "AcModeSixthSenseCooling";
                                            }
                                        }
                                    }
                                }
                                selectedSixSenseValue = "4";
                            } else {
                                sixSenseModeValue = "";
                                selectedSixSenseValue = "0";
                            }
                            if (mEditModifyValue != 0) {
                                updateViews();
                            }

                        } else {
                            isTurboModeClicked = false;
                        }

                    }
                }
    }

    /**
     * Decides a switch's initial state from the favorite, else the event map, else the selections
     * and shadow. Six sense is on for "4" or "AcModeSixthSenseAuto", display brightness is
     * inverted (on for "0" or "Off"), swing is on unless off, and turbo, quiet and eco are on
     * unless "0". Any exception returns the state found so far, false if none.
     */
    private boolean getValue(String key) {
        boolean attributeValues = false;

        try {
            if (!TextUtils.isEmpty(key)) {
                if (mfavCycle != null && mfavCycle.getName() != null) {

                    // The loop body runs once and then breaks, so the iterator only makes an empty
                    // attribute map return false; values are read by key, and a key missing from
                    // the map throws on toString and ends in the catch.
                    Iterator myVeryOwnIterator = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).entrySet().iterator();
                    while (myVeryOwnIterator.hasNext()) {
                        myVeryOwnIterator.next();
                        if (key.equalsIgnoreCase("Cavity_OpSetMode")) {
                            if (selectedSixSenseValue != null && !selectedSixSenseValue.isEmpty()) {
                                attributeValues = selectedSixSenseValue.equalsIgnoreCase("4") || selectedSixSenseValue.equalsIgnoreCase("AcModeSixthSenseAuto");
                            } else {
                                String values = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key).toString();
                                if (!TextUtils.isEmpty(values))
                                    attributeValues = values.equalsIgnoreCase("AcModeSixthSenseAuto") || values.equalsIgnoreCase("4");
                            }
                        } else if (key.equalsIgnoreCase("Sys_DisplaySetBrightness")) {

                            if (!selectedBrightnessValue.isEmpty()) {
                                attributeValues = selectedBrightnessValue.equalsIgnoreCase("0") || selectedBrightnessValue.equalsIgnoreCase("Off");
                            } else {
                                String values = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key).toString();
                                if (!TextUtils.isEmpty(values)) {
                                    if (values.equalsIgnoreCase("Off") || values.equalsIgnoreCase("0")) {
                                        attributeValues = true;
                                        selectedBrightnessValue = "0";
                                    } else {
                                        selectedBrightnessValue = "4";
                                    }
                                }
                            }

                        } else if (key.equalsIgnoreCase("Cavity_OpSetHorzLouverSwing")) {
                            if (!selectedSwingValue.isEmpty()) {
                                attributeValues = !selectedSwingValue.equalsIgnoreCase("0") && !selectedSwingValue.equalsIgnoreCase("HorzLouverSwingOff");
                            } else {
                                String values = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key).toString();
                                if (!TextUtils.isEmpty(values)) {
                                    if (values.equalsIgnoreCase("HorzLouverSwingOff") || values.equalsIgnoreCase("0")) {
                                        attributeValues = false;
                                        selectedSwingValue = "0";
                                    } else {
                                        selectedSwingValue = "1";
                                        attributeValues = true;
                                    }
                                }
                            }

                        } else if (key.equalsIgnoreCase("Cavity_OpSetTurboMode")) {
                            if (selectedTurboStatus == null || selectedTurboStatus.isEmpty()) {
                                selectedTurboStatus = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key).toString();
                            }
                            if (selectedTurboStatus != null) {
                                attributeValues = !selectedTurboStatus.equalsIgnoreCase("0");
                            }
                        } else if (key.equalsIgnoreCase("Sys_OpSetQuietModeEnabled")) {
                            if (selectedQuiteStatus == null || selectedQuiteStatus.isEmpty()) {
                                selectedQuiteStatus = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key).toString();
                            }
                            if (selectedQuiteStatus != null) {
                                attributeValues = !selectedQuiteStatus.equalsIgnoreCase("0");
                            }
                        } else if (key.equalsIgnoreCase("Sys_OpSetEcoModeEnabled")) {
                            if (selectedEcomodeStatus == null || selectedEcomodeStatus.isEmpty()) {
                                selectedEcomodeStatus = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key).toString();
                            }
                            if (selectedEcomodeStatus != null) {
                                attributeValues = !selectedEcomodeStatus.equalsIgnoreCase("0");
                            }
                        } else if (key.equalsIgnoreCase("Cavity_OpStatusMode")) {
                            if (selectedSixSenseValue != null && !selectedSixSenseValue.isEmpty()) {
                                attributeValues = selectedSixSenseValue.equalsIgnoreCase("4") || selectedSixSenseValue.equalsIgnoreCase("AcModeSixthSenseAuto");
                            } else {
                                String values = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key).toString();
                                if (!TextUtils.isEmpty(values)) {
                                    attributeValues = (values.equalsIgnoreCase("AcModeSixthSenseAuto") || values.equalsIgnoreCase("4"));
                                }
                            }
                        } else {
                            String values = mfavCycle.getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key).toString();
                            if (values != null) {
                                attributeValues = !values.equalsIgnoreCase("0");
                            }
                        }
                        break;
                    }
                } else if (mEventObject != null && mEventObject.size() > 0) {
                    // Same single-pass rule for the event map: the key's own value is read, and a
                    // missing key ends in the catch with false.
                    for (Map.Entry<String, Object> entry : mEventObject.entrySet()) {
                        if (key.equalsIgnoreCase("Cavity_OpSetMode")) {
                            if (selectedSixSenseValue != null && !selectedSixSenseValue.isEmpty()) {
                                attributeValues = selectedSixSenseValue.equalsIgnoreCase("4") || selectedSixSenseValue.equalsIgnoreCase("AcModeSixthSenseAuto");
                            } else {
                                String values = mEventObject.get(key).toString();
                                if (!TextUtils.isEmpty(values))
                                    attributeValues = values.equalsIgnoreCase("AcModeSixthSenseAuto") || values.equalsIgnoreCase("4");
                            }
                        } else if (key.equalsIgnoreCase("Sys_DisplaySetBrightness")) {

                            if (!selectedBrightnessValue.isEmpty()) {
                                attributeValues = selectedBrightnessValue.equalsIgnoreCase("0") || selectedBrightnessValue.equalsIgnoreCase("Off");
                            } else {
                                String values = mEventObject.get(key).toString();
                                if (!TextUtils.isEmpty(values)) {
                                    if (values.equalsIgnoreCase("Off") || values.equalsIgnoreCase("0")) {
                                        attributeValues = true;
                                        selectedBrightnessValue = "0";
                                    } else {
                                        selectedBrightnessValue = "4";
                                    }
                                }
                            }

                        } else if (key.equalsIgnoreCase("Cavity_OpSetHorzLouverSwing")) {
                            if (!selectedSwingValue.isEmpty()) {
                                attributeValues = !selectedSwingValue.equalsIgnoreCase("0") && !selectedSwingValue.equalsIgnoreCase("HorzLouverSwingOff");
                            } else {
                                String values = mEventObject.get(key).toString();
                                if (!TextUtils.isEmpty(values)) {
                                    if (values.equalsIgnoreCase("HorzLouverSwingOff") || values.equalsIgnoreCase("0")) {
                                        attributeValues = false;
                                        selectedSwingValue = "0";
                                    } else {
                                        selectedSwingValue = "1";
                                        attributeValues = true;
                                    }
                                }
                            }

                        } else if (key.equalsIgnoreCase("Cavity_OpSetTurboMode")) {
                            if (selectedTurboStatus == null || selectedTurboStatus.isEmpty()) {
                                selectedTurboStatus = mEventObject.get(key).toString();
                            }
                            if (selectedTurboStatus != null) {
                                attributeValues = !selectedTurboStatus.equalsIgnoreCase("0");
                            }
                        } else if (key.equalsIgnoreCase("Sys_OpSetQuietModeEnabled")) {
                            if (selectedQuiteStatus == null || selectedQuiteStatus.isEmpty()) {
                                selectedQuiteStatus = mEventObject.get(key).toString();
                            }
                            if (selectedQuiteStatus != null) {
                                attributeValues = !selectedQuiteStatus.equalsIgnoreCase("0");
                            }
                        } else if (key.equalsIgnoreCase("Sys_OpSetEcoModeEnabled")) {
                            if (selectedEcomodeStatus == null || selectedEcomodeStatus.isEmpty()) {
                                selectedEcomodeStatus = mEventObject.get(key).toString();
                            }
                            if (selectedEcomodeStatus != null) {
                                attributeValues = !selectedEcomodeStatus.equalsIgnoreCase("0");
                            }
                        } else if (key.equalsIgnoreCase("Cavity_OpStatusMode")) {
                            if (selectedSixSenseValue != null && !selectedSixSenseValue.isEmpty()) {
                                attributeValues = selectedSixSenseValue.equalsIgnoreCase("4") || selectedSixSenseValue.equalsIgnoreCase("AcModeSixthSenseAuto");
                            } else {
                                String values = mEventObject.get(key).toString();
                                if (!TextUtils.isEmpty(values)) {
                                    attributeValues = (values.equalsIgnoreCase("AcModeSixthSenseAuto") || values.equalsIgnoreCase("4"));
                                }
                            }
                        } else {
                            String values = mEventObject.get(key).toString();
                            if (!TextUtils.isEmpty(values)) {
                                attributeValues = !values.equalsIgnoreCase("0");
                            }
                        }
                        break;
                    }
                } else {
                    if (key.equalsIgnoreCase("Cavity_OpSetMode")) {

                        // Without a saved source, live mode reads six sense from the shadow; other
                        // modes use the stored six-sense code.
                        if (mEditModifyValue == 0) {
                            String values = this.getAppliance().getShadowValueFromDDM(getAppliance(), key);
                            if (TextUtils.isEmpty(values)) {
                                attributeValues = false;
                            } else {
                                attributeValues = (values.equalsIgnoreCase("AcModeSixthSenseAuto") || values.equalsIgnoreCase("4"));
                            }
                        } else {
                            if (selectedSixSenseValue != null && selectedSixSenseValue.equalsIgnoreCase("4")
                                    || selectedSixSenseValue.equalsIgnoreCase("AcModeSixthSenseAuto")) {
                                attributeValues = true;
                            }
                        }

                    } else if (key.equalsIgnoreCase("Sys_DisplaySetBrightness")) {

                        if (!selectedBrightnessValue.isEmpty()) {
                            attributeValues = selectedBrightnessValue.equalsIgnoreCase("0") || selectedBrightnessValue.equalsIgnoreCase("Off");
                        } else {
                            String values = this.getAppliance().getShadowValueFromDDM(getAppliance(), key);
                            if (values == null) {
                                attributeValues = false;
                            } else {
                                if (values.equalsIgnoreCase("Off") || values.equalsIgnoreCase("0")) {
                                    attributeValues = true;
                                    selectedBrightnessValue = "0";
                                } else {
                                    selectedBrightnessValue = "4";
                                }
                            }
                        }

                    } else if (key.equalsIgnoreCase("Cavity_OpSetHorzLouverSwing")) {
                        if (!selectedSwingValue.isEmpty()) {
                            attributeValues = !selectedSwingValue.equalsIgnoreCase("HorzLouverSwingOff") && !selectedSwingValue.equalsIgnoreCase("0");
                        } else {
                            String values = this.getAppliance().getShadowValueFromDDM(getAppliance(), key);
                            if (values == null) {
                                attributeValues = false;
                            } else {
                                if (values.equalsIgnoreCase("HorzLouverSwingOff") || values.equalsIgnoreCase("0")) {
                                    attributeValues = false;
                                    selectedSwingValue = "0";
                                } else {
                                    selectedSwingValue = "1";
                                    attributeValues = true;
                                }
                            }
                        }
                    } else if (key.equalsIgnoreCase("Cavity_OpSetTurboMode")) {
                        // Live mode always rereads turbo, quiet and eco from the shadow so
                        // switches follow the device; other modes read the shadow only when
                        // nothing is selected.
                        if (mEditModifyValue == 0 || selectedTurboStatus == null || selectedTurboStatus.isEmpty()) {
                            selectedTurboStatus = this.getAppliance().getShadowValueFromDDM(getAppliance(), key);
                        }
                        if (selectedTurboStatus == null) {
                            attributeValues = false;
                        } else {
                            attributeValues = !selectedTurboStatus.equalsIgnoreCase("0");
                        }

                    } else if (key.equalsIgnoreCase("Sys_OpSetQuietModeEnabled")) {

                        if (mEditModifyValue == 0 || (selectedQuiteStatus == null || selectedQuiteStatus.isEmpty())) {
                            selectedQuiteStatus = this.getAppliance().getShadowValueFromDDM(getAppliance(), key);
                        }
                        if (selectedQuiteStatus == null) {
                            attributeValues = false;
                        } else {
                            attributeValues = !selectedQuiteStatus.equalsIgnoreCase("0");
                        }
                    } else if (key.equalsIgnoreCase("Sys_OpSetEcoModeEnabled")) {
                        if (mEditModifyValue == 0 || (selectedEcomodeStatus == null || selectedEcomodeStatus.isEmpty())) {
                            selectedEcomodeStatus = this.getAppliance().getShadowValueFromDDM(getAppliance(), key);
                        }
                        if (selectedEcomodeStatus == null) {
                            attributeValues = false;
                        } else {
                            attributeValues = !selectedEcomodeStatus.equalsIgnoreCase("0");
                        }
                    } else {

                        // Any other key is read as a boolean attribute of the "Sys" entity, false
                        // when absent.
                        attributeValues = this.getAppliance().getEntityAttributeBoolean("Sys", key,
                                Boolean.valueOf(false));
                    }
                }

            }
        } catch (Exception e) {
            e.getMessage();
        }
        return attributeValues;
    }


    /**
     * Command success and failure both only close the progress dialog.
     */
    public void onEvent(final SendCommandSuccessMessage message) {
        dismissProgressDialog();
    }

    public void onEvent(final SendCommandFailureMessage message) {
        dismissProgressDialog();
    }

    /**
     * After a delete the favorites list is reloaded, and every mode but live mode closes the
     * screen.
     */
    public void onEvent(final DeleteFavCycleSuccessMessage message) {
        mMercuryStore.loadApplianceFavList(getAppliance().getSaid());
        if (mEditModifyValue != 0) {
            getActivity().finish();
        }
    }


    @Override
    public void updateApplianceDeviceShadow(Appliance appliance, ApplianceAttributeData applianceAttrData) {
        try {
            // Updates for appliances the store does not hold are ignored.
            if (!this.mMercuryStore.getAppliances().contains(appliance))
                return;

            Map<String, String> entities = applianceAttrData.getEntities();

            // No refresh when the update carries real-time power data
            boolean isNotPowerAttr = true;
            // Values are copied into the shadow only when the update is for this appliance's SAID;
            // keys not in the shadow are skipped.
            if (appliance.getSaid().equals(applianceAttrData.getApplianceSaid())) {
                for (Map.Entry<String, String> entry : entities.entrySet()) {
                    // An entity key with no attribute in the shadow is skipped.
                    AttributeValues attributeValues = appliance.getDeviceShadow().getAttributes().get(entry.getKey());
                    if (attributeValues != null)
                        attributeValues.setValue(entry.getValue());
                    if (entry.getKey().equalsIgnoreCase("XCat_PowerStatusRealTimePower"))
                        isNotPowerAttr = false;
                }
            }
            // Any other update refreshes the store and posts AllAppliancesUpdatedMessage, which
            // the handler below turns into a redraw.
            if (isNotPowerAttr) {
                mMercuryStore.updateAppliance(appliance);
                EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void onEvent(final AllAppliancesUpdatedMessage allAppliancesUpdatedMessage) {

        // Live mode clears every cached selection so the rebuild reads them from the updated
        // shadow; other modes ignore updates so the user's edits survive.
        if (mEditModifyValue == 0) {
            selectedModeValue = "";
            selectedSleepMode = "";
            sixSenseModeValue = "";
            selectedTurboStatus = "";
            selectedQuiteStatus = "";
            selectedEcomodeStatus = "";
            selectedSixSenseValue = "";
            selectedSwingValue = "";
            selectedFanValue = "";
            selectedBrightnessValue = "";
            selectedTemp = "";
            selectedHumidity = "";
            updateViews();

        }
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
     * A failed socket connection is ignored; in live mode the screen still refreshes on resume and
     * after store updates.
     */
    @Override
    public void webSocketConnectionFailed() {

    }

    /*
     * Static bodies of this fragment's lambdas, called by the AirConditionerCycleSelectionFragment...
     * listener, runnable and callback classes beside it: onCancelClick is the cancel action,
     * onSaveClick the save action, setValueForTempHumiditySwitchControls the switch refresh,
     * onPickerChoice a picker choice and onSwitchChanged a switch toggle.
     */
    static void onCancelClick(AirConditionerCycleSelectionFragment fragment, View view) {
        // Runs the listener onCreate stored, so it must not be called before onCreate has run.
        fragment.mCancelOnClickListener.onClick(view);
    }

    static void onSaveClick(AirConditionerCycleSelectionFragment fragment, View view) {
        fragment.mSaveOnClickListener.onClick(view);
    }

    static void setValueForTempHumiditySwitchControls(AirConditionerCycleSelectionFragment fragment) {
        fragment.setValueForTempHumiditySwitchControls();
    }

    static boolean onPickerChoice(AirConditionerCycleSelectionFragment fragment, LinkedHashMap<String, String> eventFan, String key,
                                                                         FavoriteCreateListItemView listItemMode, MaterialDialog dialog, View view, int position, CharSequence text) {
        // The dialog, view and text arguments are dropped; only the position picks the entry in
        // the filtered map.
        return fragment.onPickerChoice(eventFan, key, listItemMode, position);
    }

    static void onSwitchChanged(AirConditionerCycleSelectionFragment fragment, String key, CompoundButton button, boolean isChecked) {
        fragment.onSwitchChanged(key, button, isChecked);
    }
}
