/*
 * Drives the utility-cycle screen for a laundry appliance. onCreate reads the appliance id from
 * the intent, takes the cycle capability JSON from the store, picks a starting cycle, and builds
 * the settings list. UtilityCycle parses the chosen cycle's JSON into mSelectedCycle.
 * createSettingsList turns it into CycleSetting rows, headed by a Cycle row and an optional Delay
 * Start row, and updateViews labels each row from CMS text and adds a view for it. Picking a value
 * in a row's dialog updates the setting and usually rebuilds the list. The send button confirms,
 * builds an ApplianceCommandRequest from the selected cycle and hands it to the store, and a
 * success event closes the screen.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSelectorJanusWasher;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.NumericSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.util.DAUtils;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.BooleanSettingListItemViewCombo;
import com.ralrivia.android.smartgrid.view.listitem.CategorialStringJanusRowSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.CategorialStringRowSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.CategorialStringRowSettingListItemViewJanusUtility;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.DelayStartListItemViewCycle;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilitySelectionActivity extends WhirlpoolActivity implements CycleAttributeStateChangeListner{

    /**
     * These charset names are used to re-decode CMS labels: the text's ISO-8859-1 bytes are read
     * again as UTF-8, so for example "Ã©" becomes "é".
     */
    public static final String UTF_8 =  "UTF-8";
    public static final String ISO_8859_1 = "ISO-8859-1";
    public static final String DEFAULT = "Default";
    /**
     * This is an intent extra key. When it is true, onCreate narrows two washer models to the
     * clean-washer cycle, and getView greys out the Cycle row on radiant combos.
     */
    public static final String IS_CLEAN_WASHER = "IS_CLEAN_WASHER";
    /**
     * This is the sole option left when a clean-washer request reaches a VMAX or Janus washer
     * model.
     */
    private static final String WASH_CYCLE_CLEAN_WASHER = "WashCycleCleanWasher";
    /**
     * This shadow value marks the dry cavity as running a limited cycle; it disables the send
     * button and blocks sending.
     */
    private static final String ONE = "1";


    /**
     * This intent extra holds the integer appliance id that onCreate looks up in the store.
     */
    public static final String EXTRA_APPLIANCE = "UtilitySelectionActivity.Appliance";
    //For updating commands.
    public static final String KEY_HEADER_COMMAND = "command";
    public static final String SET_ATTRIBUTES = "setAttributes";
    public static final String KEY_HEADER_SAID = "said";
    public static final String ARG_APPLIANCE = "CycleSelectionFragment.Appliance";
    public static final String ARG_CYCLE_SAVE = "CycleSelectionFragment.CycleSave";

    private static final int MAX_DELAY_START_MINUTES = 720; // half day

    /**
     * These row kinds are derived by getSettingViewType from the setting type and options type,
     * and getView maps them to row view classes.
     */
    private static final int VIEW_TYPE_SETTING_BOOLEAN = 0;
    private static final int VIEW_TYPE_SETTING_CATEGORICAL_STRING = 2;
    private static final int VIEW_TYPE_SETTING_ORDINAL_STRING = 1;
    private static final int VIEW_TYPE_SETTING_TIME = 3;
    private static final int VIEW_TYPE_SETTING_FREEFORM_STRING = 4;
    private static final int VIEW_TYPE_SETTING_DELAY_START = 5;
    private static final int VIEW_TYPE_EXTENDED_DRY = 7;
    private static final int VIEW_TYPE_SETTING_EXTRA_RINSE = 8;


    /**
     * The confirm dialog sets this just before sending; true adds the start operation to the
     * command.
     */
    public boolean startCycleNow = false;

    /**
     * This is read from the IS_CLEAN_WASHER extra in onCreate, and is false when the extra is
     * absent.
     */
    public boolean isCleanWasher = false;
    /**
     * Being static, this is shared by every instance. onCreate resets it to false, and
     * createSettingsList copies it into each Extra Rinse row as "1" or "0".
     */
    public static boolean extraRinse= false;

    /**
     * This intent omits the clean-washer flag, so getBoolean yields false in onCreate.
     */
    public static Intent newIntent(Context context, int applianceId) {
        Intent intent = new Intent(context, UtilitySelectionActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        return intent;
    }

    /**
     * This works like the two-argument form, but also carries the flag that selects the
     * clean-washer flow.
     */
    public static Intent newIntent(Context context, int applianceId, boolean isCleanWasher) {
        Intent intent = new Intent(context, UtilitySelectionActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(IS_CLEAN_WASHER, isCleanWasher);
        return intent;
    }


    /**
     * This is fetched once in onCreate, while most code calls getAppliance, which looks the
     * appliance up again by id on every call.
     */
    private Appliance mAppliance;
    protected int mApplianceId;

    @InjectView(R.id.fragment_cycle_selection_listcontainer)
    protected ViewGroup mListContainer;

    @Inject
    protected MercuryStore mMercuryStore;

    /**
     * The cast passes null through, but throws ClassCastException if the stored appliance is not a
     * CycleSelectAppliance.
     */
    private CycleSelectAppliance getCycleSelectAppliance() {
        return (CycleSelectAppliance) getAppliance();
    }

    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    @Override
    public String getActionBarTitle(){
        String titleActionBar = WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "Generic_UtilityID.Label", "Generic_UtilityID");
        return titleActionBar;
    }

    /**
     * UtilityCycle reads these defaults from the selected cycle's JSON and applies them to the
     * matching temperature, rinse and wrinkle settings.
     */
    String mDefaultTemp;
    String mDefaultRinse;
    String mDefaultWrinkle;

    Cycle mCycle;
    /**
     * This holds the limited-cycle shadow value; "1" disables the send button at the end of
     * onCreate.
     */
    String mLimitedCycle;

    String attribute;
    String value;
    String name;

    /**
     * This returns the cycle built by UtilityCycle, or null before any match or after a null
     * selection.
     */
    public Cycle getMSelectedCycle() {
        return mSelectedCycle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_utility_cycle_selection_new);
        // The layout must be set before inject, which binds mListContainer and mButtonSendCycle
        // from it; the send-button helpers below need both.
        ButterKnife.inject(this);

        // getExtras returns null for an intent without extras, so the screen must be launched with
        // an intent like the ones newIntent builds.
        mApplianceId = getIntent().getExtras().getInt(EXTRA_APPLIANCE);
        isCleanWasher = getIntent().getExtras().getBoolean(IS_CLEAN_WASHER);

        mAppliance = mMercuryStore.getApplianceById(mApplianceId);
        extraRinse =false;

        // Janus and VMAX dryer models use the dryer cycle JSON and hide the Delay Start row, while
        // other combo-capable appliances use the combo cycle JSON. Without a combo capability,
        // mAvailableCyclesSelect stays null and UtilityCycle can match nothing.
        if (getCycleSelectAppliance() != null && getCycleSelectAppliance().getComboCapability() != null
                && getAppliance() != null && getAppliance().getDateModelKey() != null
                && (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")
                        || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER"))) {
            mAvailableCyclesSelect = getCycleSelectAppliance().getComboCapability().getmDryerCyclesSelectJson();
            isDelayStartShow = false;
        }
        else if (getCycleSelectAppliance() != null && getCycleSelectAppliance().getComboCapability() != null){
            mAvailableCyclesSelect = getCycleSelectAppliance().getComboCapability().getComboCyclesSelect();
        }

        // The option names shown in the Cycle row come from the capability's separate utility
        // selection element, when it has one.
        if( getCycleSelectAppliance() !=null && getCycleSelectAppliance().getComboCapability()!= null && getCycleSelectAppliance().getComboCapability().getUtilityCycleSelection()!=null){
            utilityCycleSelection = getCycleSelectAppliance().getComboCapability().getUtilityCycleSelection();
        }

        // The list is empty when there is no utility selection. The whole block below, including
        // list building, button state and the limited-cycle check, is then skipped.
        utilityOptions = getUtilityoOptions();

        if(!utilityOptions.isEmpty()) {
            // For these Janus and VMAX models the first option is chosen, or the second for
            // clean-washer when there are at least two. For example, options [A, B] with the flag
            // choose B, and without it A.
            if (getAppliance() != null && getAppliance().getDateModelKey() != null
                 && (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")
                    || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")
                    || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")
                    || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")
                    || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER"))) {
                if (isCleanWasher && getAppliance() != null && (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")
                        || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL"))) {
                    // The clean-washer flow on these two washers keeps only the clean-washer
                    // cycle, so the size check below falls to the first option, which is that
                    // cycle.
                    utilityOptions.clear();
                    utilityOptions.add(WASH_CYCLE_CLEAN_WASHER);
                    isDelayStartShow = true;
                }
                // For these Janus and VMAX models, the clean-washer flag picks the second option
                // when there are at least two, and otherwise the first option is taken when the
                // list is not empty.
                if (isCleanWasher && utilityOptions.size() > 1) {
                    UtilityCycle(utilityOptions.get(1));
                } else if (utilityOptions.size() > 0) {
                    UtilityCycle(utilityOptions.get(0));
                }
            }
            else{
                // Other models take the fourth option for clean-washer when at least four exist,
                // and the second otherwise. For example, [A, B, C, D] with the flag gives D and
                // without it B; a single-option list picks nothing, so mSelectedCycle stays null.
                if (isCleanWasher && utilityOptions.size() > 3) {
                    UtilityCycle(utilityOptions.get(3));
                } else if (utilityOptions.size() > 1) {
                    UtilityCycle(utilityOptions.get(1));
                }
            }

            // This must run before createSettingsList, whose currentWhatToSetting fills in
            // mUtilityCycleSetting.
            initializeFilterSettings();

            createSettingsList();

            // The button state is set from online status and machine state first, so the
            // limited-cycle check below can still turn it off.
            enableSendButton();

            mLimitedCycle = getAppliance().getShadowValueFromDDM(mAppliance, "DryCavity_CycleStatusLimitedCycle");
            if (mLimitedCycle != null && mLimitedCycle.equals(ONE)) {
                disableSendButton();
            }
        }
        // This is set at the end of onCreate, before onResume's updateViews creates the row views
        // that receive it.
        stateChangeListner = this;
    }

    /**
     * Each array entry is read as a string, and after every add the list is rebuilt through an
     * ImmutableSet, which drops repeats and keeps first-seen order. For example, [A, B, A, C]
     * gives [A, B, C]. With no utility selection the result is an empty list.
     */
    public List<String> getUtilityoOptions(){
        ArrayList<String>  values = new ArrayList<String>();
        if(utilityCycleSelection != null && utilityCycleSelection.getAsJsonArray()!= null) {
            JsonArray arrNew = utilityCycleSelection.getAsJsonArray();
            for (int i = 0; i < arrNew.size(); i++) {
                values.add((arrNew.get(i).getAsString()));
                values =  Lists.newArrayList(ImmutableSet.copyOf(values));
            }
        }
        return values;
    }

    /**
     * This is a JSON array of objects, each keyed by a cycle name whose value is that cycle's
     * attribute JSON; UtilityCycle searches it.
     */
    JsonElement mAvailableCyclesSelect;
    private JsonElement utilityCycleSelection;
    List<String> utilityOptions;
    StringSetting mDelayStartSetting;
    /**
     * This decides whether createSettingsList inserts the Delay Start row at index 1. It is
     * cleared for dryer models, and for the drain cycle on models outside the combo and washer
     * list.
     */
    boolean isDelayStartShow = true ;
    List<String> mStringList;
    List<Cycle> mCycles;
    /**
     * This Cycle row is created once in initializeFilterSettings and returned by every rebuild, so
     * displayDialogList and translateEnum can recognise it with equals.
     */
    protected StringSetting mUtilityCycleSetting;
    /**
     * These are the rows shown on screen, rebuilt by createSettingsList; updateViews does nothing
     * while the list is null or empty.
     */
    protected List<CycleSetting> mSettingsList;
    protected List<CycleSetting> mSettingsList1;
    CycleSave mCycleSave;

    /**
     * Options type 1 sends clicks on these rows to displayDialogList, instead of chooseNextValue
     * for type 2 or the dryer path for type 9.
     */
    private void initializeFilterSettings(){
        mUtilityCycleSetting = new StringSetting();
        mUtilityCycleSetting.setName("Cycle");
        mUtilityCycleSetting.setOptionsType(1);

        mDelayStartSetting = new StringSetting();
        mDelayStartSetting.setName("Delay Start");
        mDelayStartSetting.setOptionsType(1);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The container is rebuilt on each resume, so labels and values reflect the current
        // settings.
        updateViews();
    }

    @OnClick(R.id.send_button)
    public void onSendCycleButtonClick() {
        showConfirmSendToApplianceDialog();
    }

    /**
     * The button is enabled when the appliance is online and its machine state is null or any
     * state outside the running, pause, smart-grid pause, smart delay and delay countdown states
     * listed below. Otherwise, including when the appliance is missing, the button is disabled and
     * dimmed.
     */
    private void enableSendButton() {
        if (getAppliance() != null && getAppliance().isOnline()){
            if (getAppliance().getMachineState() == null ){
                mButtonSendCycle.setEnabled(true);
                mButtonSendCycle.setAlpha(1.0f);
            }
            else if (getAppliance().getMachineState().equals("MachineStateRunningMainCycle") || getAppliance().getMachineState().equals("MachineStateRunningPostCycle")
                    || getAppliance().getMachineState().equals("MachineStateSmartGridPause")
                    || getAppliance().getMachineState().equals("MachineStateSmartDelay")|| getAppliance().getMachineState().equals("MachineStatePause")
                    || getAppliance().getMachineState().equals("MachineStateDelayCountdownMode")) {
                disableSendButton();
            } else{
                mButtonSendCycle.setEnabled(true);
                mButtonSendCycle.setAlpha(1.0f);
            }
        }
        else{
            disableSendButton();
        }
    }

    /**
     * Half alpha gives the disabled look, and the enabled path restores it to 1.0.
     */
    private void disableSendButton() {
        mButtonSendCycle.setEnabled(false);
        mButtonSendCycle.setAlpha(.5f);
    }

    @InjectView(R.id.send_button) protected Button mButtonSendCycle;

    /**
     * Nothing happens when the appliance is offline or running its main cycle. The dialog offers
     * cancel, and send without the start operation. When remote control is enabled it also offers
     * start-now; otherwise the start button is hidden and a model-specific message explains why.
     */
    private void showConfirmSendToApplianceDialog(){
        if(getAppliance().isOnline() && !"MachineStateRunningMainCycle".equals(getAppliance().getMachineState())) {
            final MaterialDialog dialog = new WHPMaterialDialogBuilder(this)
                    .customView(R.layout.dialog_cycle_send_appliance, true)
                    .show();
            TextView mStartRemoteCycle = (TextView)dialog.findViewById(R.id.start_remote_cycle);

            InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_btn), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.send_btn), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    startCycleNow = false;
                    sendCycleSelectionToAppliance();
                }
            });

            // These lines leave the start button visible; the remote-control branch below sets the
            // message's final visibility.
            TextView mCycleCheckAlert = (TextView) dialog.findViewById(R.id.start_cycle_message);
            mCycleCheckAlert.setVisibility(View.GONE);
            dialog.findViewById(R.id.start_cycle_message).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.VISIBLE);

            if (getAppliance().isRemoteControlEnabled()) {
                mCycleCheckAlert.setVisibility(View.GONE);
                // Any stored delay other than "0" or the none-set text shows the scheduled-delay
                // wording on the start button.
                if (mDelayStartTime !=null && !TextUtils.equals(mDelayStartTime, "0")
                        && !TextUtils.equals(mDelayStartTime, getString(R.string.ready_at_none_set))) {
                    mStartRemoteCycle.setText(getString(R.string.ready_at_schedule_delay));
                }else{
                    mStartRemoteCycle.setText(getString(R.string.cycle_send_to_appliance_start_message));
                }
                InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.start_remote_cycle), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        startCycleNow = true;
                        sendCycleSelectionToAppliance();
                    }
                });
            }else{
                dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.GONE);
                // Dryer models get the dryer wording, washer models the washer wording, and every
                // other appliance the combo wording.
                if (getAppliance() != null && getAppliance().getDateModelKey() != null && getAppliance().isJanusDryer(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {
                    mCycleCheckAlert.setText(getString(R.string.cycle_send_to_appliance_remote_disble_message_dryer));
                }
                else if(getAppliance() != null && getAppliance().getDateModelKey() != null && getAppliance().isJanusWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())){
                    mCycleCheckAlert.setText(getString(R.string.cycle_send_to_appliance_remote_disble_message_washer));
                }
                else {
                    mCycleCheckAlert.setText(getString(R.string.cycle_send_to_appliance_remote_disble_message_combo));
                }
                mCycleCheckAlert.setVisibility(View.VISIBLE);
            }
            // The save-as-cycle button is hidden in every case on this screen.
            dialog.findViewById(R.id.save_as_cycle_btn).setVisibility(View.GONE);
        }

    }

    /**
     * The header carries the setAttributes command and the appliance's said. The selected cycle
     * then adds its attributes, and start-now adds the start operation. If the limited-cycle value
     * is "1", an alert replaces the send; otherwise the store sends the command and a progress
     * dialog waits for the success or failure event.
     */
    private void sendCycleSelectionToAppliance() {
        getSelectedCycle();
        ApplianceCommandRequest mApplianceCommandRequest = new ApplianceCommandRequest();
        String thingName = "";
        mApplianceCommandRequest.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);
        mApplianceCommandRequest.setHeaderAttribute(KEY_HEADER_SAID, mAppliance.getSaid());
        mApplianceCommandRequest = getCycleApplianceDataObject(getSelectedCycle(), thingName, mApplianceCommandRequest);

        if (startCycleNow) {
            // The value is the appliance's own enum key for OperationsStart under
            // Cavity_OpSetOperations, read through its shadow.
            mApplianceCommandRequest.setBodyAttribute("Cavity_OpSetOperations", getAppliance()
                    .getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsStart"));
        }

        if (getAppliance() != null) {
            // This is checked again at send time, since the limited-cycle state may have changed
            // since onCreate disabled or enabled the button.
            if (TextUtils.equals(getAppliance().getShadowValueFromDDM(getAppliance(), "DryCavity_CycleStatusLimitedCycle"), "1")) {
                showLimitedCycleAlertInApp(getString(R.string.limited_cycle_alert));
            }else {
                mMercuryStore.sendCommand(getAppliance().getSaid(), mApplianceCommandRequest, Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);
                showProgressDialog(R.string.progress_sending_cycle_to_appliance);
            }
        }
    }

    /**
     * This field is held so that the OK callback can dismiss the same dialog it was built into.
     */
    private MaterialDialog mMaterialDialog = null; //Use for showing limited cycle alert

    /**
     * Any exception from building or showing the alert is caught and dropped, so a failure just
     * shows no alert.
     */
    private void showLimitedCycleAlertInApp(String dialogMessage) {
        try {
            mMaterialDialog = new WHPMaterialDialogBuilder(this)
                    .title(R.string.alert)
                    .content(dialogMessage)
                    .cancelable(false)
                    .positiveText(R.string.ok)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            mMaterialDialog.dismiss();
                        }

                    }).show();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }


    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Success closes the progress dialog and leaves the screen, while failure only closes the
     * dialog and keeps the selections in place.
     */
    @Override
    public void onEvent(SendCommandSuccessMessage message) {
        dismissProgressDialog();
        navigateUp();
    }

    @Override
    public void onEvent(SendCommandFailureMessage message) {
        dismissProgressDialog();
    }


    /**
     * The given request is returned unchanged when no cycle is selected; otherwise the result is
     * whatever the cycle's combo conversion returns.
     */
    public ApplianceCommandRequest getCycleApplianceDataObject(Cycle cycleSelected, String thingName, ApplianceCommandRequest comandRequest) {
        ApplianceCommandRequest mApplianceCommandRequest = comandRequest;
        if (cycleSelected != null) {
            mApplianceCommandRequest = cycleSelected.toApplianceCommandRequestCombo(mAppliance, mApplianceCommandRequest, this);
        }
        return mApplianceCommandRequest;
    }

    /**
     * This looks up the text for key plus ".Label" under the model, then re-reads its ISO-8859-1
     * bytes as UTF-8. An empty or null key is returned as is, without a lookup.
     */
    private String getCMSLabel(String valueKey) {
        if (!TextUtils.isEmpty(valueKey)) {
            String result = WCloudUtils.getCMSValueFromKey(UtilitySelectionActivity.this, getAppliance().getDateModelKey(), valueKey + ".Label", valueKey);
            try {
                result = new String(result.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException uee) {
                uee.getMessage();
            }
            return result;
        }
        return valueKey;
    }

    /**
     * The container is cleared and gets one row view per setting, in list order. Each row first
     * gets its label and display value from CMS text keyed by the model, the row name and the
     * selected value. For example, a Spin Speed row with value S shows the text for
     * WashCavity_CycleSetSpinSpeed.EnumValues.S.Label.
     */
    private void updateViews() {

        if (mSettingsList == null || mSettingsList.isEmpty()) {
            return;
        }

        mListContainer.removeAllViews();

        for (CycleSetting setting : mSettingsList) {
                WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "CycleOptionsWHR_" + setting.getName() + ".Label", setting.getName());
                // Dryer models read the cycle name from the dry-cavity enum labels, and all other
                // models from the wash-cavity ones.
                if(setting.getName().equalsIgnoreCase("Cycle")){
                    if(setting.getSelected()!=null) {
                        setting.setSetmLabelName(getString(R.string.utility_combo_cycle));
                        if (getAppliance() != null && getAppliance().getDateModelKey() != null && getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")
                                || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                            setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "DryCavity_CycleSetCycleSelect" + ".EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                        } else {
                            setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "WashCavity_CycleSetCycleSelect" + ".EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                        }
                    }
                }else if(setting.getName().equalsIgnoreCase("Temperature")){
                    if(setting.getSelected()!=null){
                        setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetTemperature"));
                        if (getAppliance() != null && getAppliance().getDateModelKey() != null && (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")
                                || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER"))) {
                            setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "DryCavity_CycleSetTemperature" + ".EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                        } else {
                            setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "WashCavity_CycleSetTemperature" + ".EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                        }
                    }
                }else if(setting.getName().equalsIgnoreCase("Spin Speed")){
                    if(setting.getSelected()!=null){
                        setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetSpinSpeed"));
                        setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "WashCavity_CycleSetSpinSpeed" + ".EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                    }
                }else if(setting.getName().contains("Extra Rinse")){
                    // The cast expects a String value. A nonzero count gets a plus sign, so "2"
                    // shows as "+2" while "0" stays "0".
                    String selValue = (String) setting.getSelected();
                    setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetExtraRinseSelect"));
                   if(!selValue.equals("0")){
                       selValue = "+".concat(String.valueOf(selValue));
                   }
                    setting.setmTranslatedName(selValue);
                }else if (setting.getName().contains("TumbleFresh")) {
                    setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetFresheningSelect"));
                } else if (setting.getName().contains("FanFresh")) {
                    setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetFresheningSelect"));
                } else if (setting.getName().equalsIgnoreCase("Delay Start")) {
                    // On VMAX and Janus washers, the row uses the schedule-delay label. The value
                    // shows none-set for "0", "00:00" or the none-set text itself, and otherwise
                    // the picker type and time held by DAUtils. Other models show the stored
                    // value, with "0" shown as none-set.
                    if(setting.getSelected() != null && getAppliance() != null  && (getAppliance().isVMAXWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusWasher(getAppliance().getDateModelKey()))) {
                        getCMSLabel("Cavity_TimeSetDelayTime");
                        setting.setSetmLabelName(getResources().getString(R.string.ready_at_schedule_delay));
                        String settingValue = String.valueOf(setting.getSelected());
                       if(settingValue.equals(getResources().getString(R.string.ready_at_none_set))){
                            settingValue="0";
                        }

                        if(settingValue.equals("0")||settingValue.equals("00:00")){
                            setting.setmTranslatedName(getResources().getString(R.string.ready_at_none_set));
                        }else {
                            setting.setmTranslatedName(WCloudUtils.convertStringToUTF8(DAUtils.getPickerValueType() +" "+DAUtils.getPickerValueTime()));
                        }
                    }else{
                        if (setting.getSelected() != null) {
                            setting.setSetmLabelName(getCMSLabel("Cavity_TimeSetDelayTime"));
                            if (setting.getSelected().equals("0")) {
                                setting.setmTranslatedName(getString(R.string.ready_at_none_set));
                            } else {
                                setting.setmTranslatedName((String) setting.getSelected());
                            }
                        }
                    }

                    }else if (setting.getName().equalsIgnoreCase("Wrinkle Shield")) {
                    if (setting.getSelected() != null) {
                        setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetWrinkleShield"));
                        setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), "DryCavity_CycleSetWrinkleShield" + ".EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                    }
                }

            // Every setting gets a row, including names that matched none of the cases above and
            // so keep their earlier text.
            mListContainer.addView(getView(setting));
        }
    }



    /**
     * This is the current delay, where "0" means none. setDelayPickerData sets it; it feeds the
     * Delay Start row and the confirm dialog's button text.
     */
    private String mDelayStartTime ="0";

    /**
     * This searches every entry of mAvailableCyclesSelect for a key equal to whatTo and turns that
     * key's JSON into mSelectedCycle with Gson. The allowed values and defaults of spin speed,
     * extra rinse, temperature and wrinkle shield are then replaced from their JSON. A null name
     * clears the selection, an unmatched name keeps the previous cycle, and a later match in
     * another entry replaces an earlier one.
     */
    public void UtilityCycle(String whatTo) {

        if (whatTo == null) {
            mSelectedCycle = null;
            return;
        }

        if (mAvailableCyclesSelect != null){
            if(mAvailableCyclesSelect.getAsJsonArray()!= null){
                JsonArray arrNew = mAvailableCyclesSelect.getAsJsonArray();
                for(int i=0; i < arrNew.size(); i++){

                    JsonObject obj1 = arrNew.get(i).getAsJsonObject();
                    // Any JSON error while reading an entry ends the search.
                    try {
                        JSONObject json1 = new JSONObject(obj1.toString());
                        Iterator<String> keys = json1.keys();
                        while(keys.hasNext())
                        {
                            String key = keys.next();
                            if (key.equals(whatTo)) {
                                JSONObject json2 = json1.getJSONObject(key);
                                JSONObject jsonObj1;
                                JSONObject jsonObj2;
                                JSONObject jsonObj3;
                                JSONObject jsonObj4;

                                // Each attribute is optional: a missing key leaves its object null
                                // and its list empty, so that setting keeps what Gson produced.
                                try {
                                     jsonObj1 = json2.getJSONObject("WashCavity_CycleSetExtraRinseSelect");
                                }catch (JSONException e) {
                                    e.getMessage();
                                     jsonObj1 = null;
                                }
                                try {
                                     jsonObj2 = json2.getJSONObject("WashCavity_CycleSetSpinSpeed");
                                }catch (JSONException e) {
                                    e.getMessage();
                                     jsonObj2 = null;
                                }

                                try {
                                    jsonObj3 = json2.getJSONObject("DryCavity_CycleSetTemperature");
                                }catch (JSONException e) {
                                    e.getMessage();
                                    jsonObj3 = null;
                                }

                                try {
                                    jsonObj4 = json2.getJSONObject("DryCavity_CycleSetWrinkleShield");
                                }catch (JSONException e) {
                                    e.getMessage();
                                    jsonObj4 = null;
                                }

                                List<String> list = new ArrayList<String>();
                                List<String> list1 = new ArrayList<String>();
                                List<String> list2 = new ArrayList<String>();
                                List<String> list3 = new ArrayList<String>();
                                if (jsonObj2 != null) {

                                    // An attribute that is present but lacks Enumeration or
                                    // Default throws JSONException, and the outer catch then ends
                                    // the whole search.
                                    JSONArray jsonArray = jsonObj2.getJSONArray("Enumeration");
                                    if (jsonArray != null) {
                                        int len = jsonArray.length();
                                        for (int z = 0; z < len; z++) {
                                            list1.add(jsonArray.getString(z));
                                        }
                                    }
                                }

                                if(jsonObj3 != null){
                                    JSONArray jsonArray = jsonObj3.getJSONArray("Enumeration");
                                    mDefaultTemp = String.valueOf(jsonObj3.getString("Default"));
                                    if (jsonArray != null) {
                                        int len = jsonArray.length();
                                        for (int z = 0; z < len; z++) {
                                            list2.add(jsonArray.getString(z));
                                        }
                                    }
                                }

                                if(jsonObj4 != null){
                                    JSONArray jsonArray = jsonObj4.getJSONArray("Enumeration");
                                    mDefaultWrinkle = String.valueOf(jsonObj4.getString("Default"));
                                    if (jsonArray != null) {
                                        int len = jsonArray.length();
                                        for (int j = 0; j < len; j++) {
                                            list3.add(jsonArray.getString(j));
                                        }
                                    }
                                }
                                if(jsonObj1!=null ) {

                                    // The rinse counts are every integer from Min to Max
                                    // inclusive, one apart. For example, Min 0 and Max 2 give
                                    // ["0", "1", "2"], and Min above Max gives an empty list.
                                    int maxValue = jsonObj1.getInt("Max");
                                    int intialValue = jsonObj1.getInt("Min");
                                    jsonObj1.getInt("Step");
                                    mDefaultRinse = String.valueOf(jsonObj1.getInt("Default"));

                                    while (intialValue <= maxValue) {
                                        list.add(String.valueOf(intialValue));
                                        intialValue++;
                                    }
                                }
                                    // Two false entries become the allowed values of the
                                    // TumbleFresh setting attached below.
                                    Boolean[] bools = new Boolean[2];
                                    Arrays.fill(bools, false);
                                    ArrayList<Boolean> props = new ArrayList<Boolean>();
                                    for (int j = 0; j < bools.length; j++) {
                                        props.add(bools[j]);
                                    }

                                // Gson maps the cycle JSON onto Cycle, and the lists built above
                                // then override its allowed values.
                                Cycle cycle0 = new Gson().fromJson(json2.toString(), Cycle.class);
                                mSelectedCycle = cycle0;
                                mSelectedCycle.setUtilityWhatTo(whatTo);

                                if(!list1.isEmpty()){
                                    mSelectedCycle.getComboSpinSpeed().setAllowedValues(list1);
                                }
                                // Only cycles with a rinse range also get a new TumbleFresh
                                // setting, which is off by default.
                                if(!list.isEmpty()){
                                    mSelectedCycle.getComboExtraRinse().setAllowedValues(list);
                                    mSelectedCycle.getComboExtraRinse().setDefault(mDefaultRinse);
                                    mSelectedCycle.setTumbleFreshCombo(currentTumbleFreshSetting());
                                    mSelectedCycle.getTumbleFreshCombo().setAllowedValues(props);
                                }
                                if(!list2.isEmpty()){
                                    mSelectedCycle.getmJanusDryerTemp().setAllowedValues(list2);
                                    mSelectedCycle.getmJanusDryerTemp().setDefault(mDefaultTemp);
                                }
                                if(!list3.isEmpty()){
                                    mSelectedCycle.getComboWrinkleShield().setAllowedValues(list3);
                                    mSelectedCycle.getComboWrinkleShield().setDefault(mDefaultWrinkle);
                                }
                                if(getAppliance() != null && getAppliance().getDateModelKey() != null && getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")
                                        || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                                    mSelectedCycle.copyJanusDryer();
                                } else {
                                    mSelectedCycle.copyCombo();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.getMessage();
                        break;
                    }
                }
            }
        }
        mSelectedCycle = getSelectedCycle();

    }

    /**
     * This builds a new Delay Start row whose allowed values are the VMAX delay list or the
     * standard delay list.
     */
    private StringSetting currentDelayStartSetting(String delayStartTime1) {

        List<String> mTanks = new ArrayList<String>();
        if(getAppliance() != null && getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
            mTanks = CycleSelectorJanusWasher.getDelayStartTimeVmax(UtilitySelectionActivity.this);
        }
        else {
            mTanks = CycleSelectorJanusWasher.getDelayStartTime(UtilitySelectionActivity.this);
        }
        StringSetting mDelayStart5 = new StringSetting();
        mDelayStart5.setName("Delay Start");
        mDelayStart5.setOptionsType(1);
        mDelayStart5.setAllowedValues(mTanks);

        // A delay of "0" becomes the none-set text, both as the row default and in the selected
        // cycle. With no cycle selected, "0" itself is kept as the default.
        if (mSelectedCycle != null && delayStartTime1.equals("0")) {
            mDelayStart5.setDefault(getString(R.string.ready_at_none_set));
            mSelectedCycle.setUtilityDelayStart(getString(R.string.ready_at_none_set));
        } else {
            mDelayStart5.setDefault(delayStartTime1);
        }
        return mDelayStart5;
    }

    /**
     * The setting starts off, with true and false allowed; UtilityCycle then replaces the allowed
     * values with two false entries.
     */
    private BooleanSetting currentTumbleFreshSetting(){

        final BooleanSetting tumblefresh = new BooleanSetting();
        tumblefresh.setName("TumbleFresh");

        ArrayList<Boolean> states = new ArrayList<Boolean>();
        states.add(true);
        states.add(false);
        tumblefresh.setAllowedValues(states);

        tumblefresh.setSelected(false);
        tumblefresh.setDefault(false);
        return tumblefresh;
    }

    /**
     * This rebuilds mSettingsList from the selected cycle and then puts the Cycle row first. When
     * isDelayStartShow is set, Delay Start goes second. For example, cycle settings [Spin Speed,
     * Extra Rinse] become [Cycle, Delay Start, Spin Speed, Extra Rinse]. With no selected cycle,
     * only those leading rows remain.
     */
    private void createSettingsList() {
        Cycle selectedCycle = getSelectedCycle();
        if (selectedCycle != null ) {
            if(getAppliance() != null && getAppliance().getDateModelKey() != null && getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")
                    || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")){
                mSettingsList = Lists.newArrayList(selectedCycle.getJanusUtilityDryerSettings());
            }else{
                // The settings are copied into a new list, so the inserts below change only this
                // screen's list.
                mSettingsList = Lists.newArrayList(selectedCycle.getComboSettings(this, getAppliance()));
            }
        } else {
            mSettingsList = Lists.newArrayList();
        }

        // Each Extra Rinse row is forced to "1" or "0" from the static flag, which replaces
        // whatever value the row had.
        for(int settingIndex = 0; settingIndex < mSettingsList.size(); settingIndex++) {
                if (mSettingsList.get(settingIndex).getmName().equalsIgnoreCase("Extra Rinse")) {
                    mSettingsList.get(settingIndex).setSelected(extraRinse?"1":"0");
                }
        }

        // The insert order matters: Delay Start goes to index 1 only after Cycle occupies index 0.
        mSettingsList.add(0, currentWhatToSetting());
        if (isDelayStartShow)
            mSettingsList.add(1, currentDelayStartSetting(mDelayStartTime));

    }



    /**
     * Both steps are needed: createSettingsList rebuilds the data, and updateViews redraws the
     * container from it.
     */
    private void reloadSelectedCycle() {
        createSettingsList();
        updateViews();
    }

    /**
     * The default is the first option on dryer models, and the second elsewhere when there are at
     * least two. The row is only built after onCreate has checked that utilityOptions is not
     * empty.
     */
    private StringSetting currentWhatToSetting() {

        List<String> mTanks = utilityOptions;
        mUtilityCycleSetting.setAllowedValues(mTanks);
        if (getAppliance() != null && getAppliance().getDateModelKey() != null && getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")
                    || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                mUtilityCycleSetting.setDefault(mTanks.get(0));
            }
        else if(mTanks.size() > 1) { mUtilityCycleSetting.setDefault(mTanks.get(1));
        }
        // The selection follows the utility name stored on the parsed cycle, so it matches the
        // cycle UtilityCycle found.
        if (mSelectedCycle != null) {
            mUtilityCycleSetting.setSelected(mSelectedCycle.getUtilityWhatTo());
        }
        return mUtilityCycleSetting;
    }

    /**
     * Only StringSetting rows react to clicks. Options type 2 steps to the next value in place,
     * and type 9 opens a list only under the dryer condition below. Other types open the
     * schedule-delay picker for a washer's Delay Start row, or a single-choice list dialog.
     */
    public void cycleSettingClicked(CycleSetting setting, CycleSettingListItemView
            mCycleSettingListItemView) {

        if (setting.getType().equals(StringSetting.class.getSimpleName())) {
            final StringSetting stringSetting = (StringSetting) setting;

            int optionsType = stringSetting.getOptionsType();
            if (optionsType == 2) {
                // Cycle through to the next ordinal value..
                chooseNextValue(stringSetting, mCycleSettingListItemView);
            } else if (optionsType != 9) {
                if (stringSetting.getmName() != null && stringSetting.getmName().equals("Delay Start") && getAppliance() != null  && (getAppliance().isVMAXWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusWasher(getAppliance().getDateModelKey()))){
                    displayScheduleDelay();
                }else{
                    displayDialogList(stringSetting, mCycleSettingListItemView);
                }
            } else {
                if (getAppliance() != null && getAppliance().getDateModelKey() != null && getAppliance().isJanusDryer(getAppliance().getDateModelKey())
                        || getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey()) && stringSetting.getName().contains("Wrinkle Shield")) {
                    displayDialogList(stringSetting, mCycleSettingListItemView);
                }
            }
        }
    }

    /**
     * The returned value changes the setting and its row view only, without rebuilding the list.
     */
    private void chooseNextValue(StringSetting setting, CycleSettingListItemView
            mCycleSettingListItemView) {
        //Set the selected property to the next value.
        if (setting.getAllowedValues().isEmpty()) {
            return;
        }
        int selectedIndex = setting.getSelectedIndex();
        // The index wraps around. With allowed values [A, B, C] and B selected, index 1 moves to
        // 2, giving C. With C selected, (2 + 1) % 3 = 0 gives A.
        int nextIndex = (selectedIndex + 1) % setting.getAllowedValues().size();
        setting.setSelected(setting.getAllowedValues().get(nextIndex));
        mCycleSettingListItemView.setSetting(setting);
    }

    /**
     * Each allowed value passes through translateEnum, is looked up as
     * ddmName.EnumValues.value.Label, and is re-read from ISO-8859-1 bytes as UTF-8. The title and
     * ddmName depend on the setting's name. On selection, the setting takes the allowed value at
     * the same index.
     */
    private void displayDialogList(final StringSetting setting, final
    CycleSettingListItemView
            mCycleSettingListItemView) {
        final List<String> labels = FluentIterable.from(setting.getAllowedValues())
                .transform(new Function<String, String>() {
                    @Override
                    public String apply(String value) {
                        return translateEnum(setting, value);
                    }
                })
                .toList();
        List<String> cycleLabels = new ArrayList<String>();
        String ddmName = "WashCavity_CycleSetCycleSelect";
        String label ="";
        if (getAppliance() != null && getAppliance().getDateModelKey() != null && getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")
                || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
            ddmName = "DryCavity_CycleSetCycleSelect";
        }
        // The name checks pick the enum family used for the labels, and the label used in the
        // title; a name outside this chain keeps the default cycle family and an empty label.
        if(setting.getName().equalsIgnoreCase("Cycle")){
            label =  getString(R.string.utility_combo_cycle);
            if(getAppliance() != null && getAppliance().getDateModelKey() != null && getAppliance().isJanusDryer(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())){
                ddmName = "DryCavity_CycleSetCycleSelect";
            }else{
                ddmName = "WashCavity_CycleSetCycleSelect";
            }
        }else if(setting.getName().equalsIgnoreCase("Spin Speed")){
            ddmName = "WashCavity_CycleSetSpinSpeed";
            label = getCMSLabel("WashCavity_CycleSetSpinSpeed");
        }else if (setting.getName().equalsIgnoreCase("Delay Start")){
            label = getString(R.string.set_end_time);
        }
        else if(setting.getName().equalsIgnoreCase("Extra Rinse")){
                ddmName = "WashCavity_CycleSetExtraRinseSelect";
                label = getCMSLabel(ddmName);
        }
        else if(setting.getName().equalsIgnoreCase("Wrinkle Shield")){
            label = getCMSLabel("DryCavity_CycleSetWrinkleShield");
            ddmName = "DryCavity_CycleSetWrinkleShield";
        }
        else if(getAppliance() != null && getAppliance().getDateModelKey() != null && setting.getName().equalsIgnoreCase("Temperature") && getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")
                || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")){
            label = getCMSLabel("DryCavity_CycleSetTemperature");
            ddmName = "DryCavity_CycleSetTemperature";
        }
        for (int i = 0; i < labels.size(); i++) {
            String cycle = WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), ddmName + ".EnumValues." + labels.get(i) + ".Label", labels.get(i));
            try {
                cycle = new String(cycle.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException uee) {
                uee.getMessage();
            }
            cycleLabels.add(cycle);
        }
        int selectedItem = setting.getSelectedIndex();
        String[] righ = cycleLabels.toArray(new String[cycleLabels.size()]);

        // Extra Rinse labels get a plus prefix unless they are "0", so [0, 1, 2] shows as [0, +1,
        // +2].
        if (setting.getName().equalsIgnoreCase("Extra Rinse")) {
            String[] rin = cycleLabels.toArray(new String[cycleLabels.size()]);
            String cycle = null;
            List<String> labels1 = new ArrayList<String>();
            for(int i=0; i < rin.length; i++) {
                cycle = rin[i];
                if(!righ[i].equalsIgnoreCase("0")){
                    cycle = "+".concat(String.valueOf(rin[i]));
                }
                labels1.add(cycle);
            }
            righ = labels1.toArray(new String[labels1.size()]);
        }
        new WHPMaterialDialogBuilder(this)
                .title(mCycleSettingListItemView.getTranslator().getTranslatedAttribute("CycleOptionsWHR", label))

                .items(righ)
                .itemsCallbackSingleChoice(selectedItem, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                        // The index maps straight back to an allowed value, because the labels
                        // were built in the same order.
                        setting.setSelected(setting.getAllowedValues().get(which));

                        // Changing the cycle logs the choice, parses the new cycle and decides
                        // whether Delay Start is shown. On the listed combo and washer models,
                        // Delay Start stays shown, and any choice except drain-spin clears the
                        // cycle's delay. On other models, the drain cycle hides the row and clears
                        // the delay.
                        if (setting.equals(mUtilityCycleSetting)) {

                            AnalyticsHelper.logEvent("Machine Cycle", setting.getSelected(), "WhatToWash", "What to wash Cycle");

                            UtilityCycle(setting.getSelected());

                            if(getAppliance() != null && getAppliance().getDateModelKey() != null && (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")
                                    || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")
                                    || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER"))) {

                                if (setting.getSelected().equals("WashCycleDrainSpin")) {
                                    isDelayStartShow = true;
                                } else {
                                    isDelayStartShow = true;
                                    mSelectedCycle.setUtilityDelayStart(null);
                                }
                            }else{
                                if (setting.getSelected().equals("WashCycleDrain")) {
                                    isDelayStartShow = false;
                                    mSelectedCycle.setUtilityDelayStart(null);
                                } else {
                                    isDelayStartShow = true;
                                }
                            }
                            // Resetting the delay to "0" means the rebuilt Delay Start row shows
                            // none-set for the new cycle.
                            setDelayPickerData("0");
                            reloadSelectedCycle();

                        }else if(setting.getName().equalsIgnoreCase("Spin Speed")){
                            setDelayPickerData("0");
                            reloadSelectedCycle();
                        }else if(setting.getName().equalsIgnoreCase("Extra Rinse")){
                            reloadSelectedCycle();
                        }else if (setting.getName().equalsIgnoreCase("Wrinkle Shield")) {
                            reloadSelectedCycle();
                        }else if (setting.getName().equalsIgnoreCase("Temperature")) {
                            setDelayPickerData("0");
                            reloadSelectedCycle();
                        }else if (setting.getName().equalsIgnoreCase("Delay Start")) {
                            // A Delay Start row stores the picked value through setDelayPicker,
                            // which also rebuilds the list.
                            setDelayPicker(setting.getSelected());
                        }
                        // This keeps the clicked row current for settings whose branch above does
                        // not rebuild the list.
                        mCycleSettingListItemView.setSetting(setting);
                        dialog.dismiss();
                        return true;
                    }
                }).show();
    }

    /**
     * Only the Cycle row is translated, through the WhatTo enum label key; every other value comes
     * back unchanged.
     */
    private String translateEnum(StringSetting setting, String value) {
        String key = null;
        if (setting.equals(mUtilityCycleSetting)) {
            key = "WashCavity_CycleSetCycleSelect.WhatTo.EnumValues" + "." + value + ".Label";
        }
        if (key != null) {
            return WCloudUtils.getCMSValueFromKey(this, getAppliance().getDateModelKey(), key, value);
        } else {
            return value;
        }
    }

    /**
     * The row view class comes from getSettingViewType and the model. Dryer models get the Janus
     * utility row by default, and the plain categorical row for the extra-rinse type. Other models
     * get the plain row by default, and the Janus rinse row for extra rinse. The translator and
     * model key are set before setSetting.
     */
    public View getView(final CycleSetting setting) {
        final CycleSettingListItemView mCycleSettingListItemView1;
        int viewType = getSettingViewType(setting);

        switch (viewType) {

            case VIEW_TYPE_SETTING_DELAY_START:
                mCycleSettingListItemView1 = new DelayStartListItemViewCycle(this);
                break;
            case VIEW_TYPE_SETTING_BOOLEAN:
                mCycleSettingListItemView1 = new BooleanSettingListItemViewCombo(this,stateChangeListner);
                break;
            case VIEW_TYPE_SETTING_EXTRA_RINSE:
                if(getAppliance() != null && getAppliance().getDateModelKey() != null && getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")
                        || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")){
                    mCycleSettingListItemView1 = new CategorialStringRowSettingListItemView(this);
                }else{
                    mCycleSettingListItemView1 = new CategorialStringJanusRowSettingListItemView(this,stateChangeListner);
                }
                break;
            case VIEW_TYPE_SETTING_ORDINAL_STRING:
                mCycleSettingListItemView1 = new CategorialStringRowSettingListItemView(this);
                break;

            default:
                if(getAppliance() != null && getAppliance().getDateModelKey() != null && getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")
                        || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")){
                    mCycleSettingListItemView1 = new CategorialStringRowSettingListItemViewJanusUtility(this);
                }else{
                    mCycleSettingListItemView1 = new CategorialStringRowSettingListItemView(this);
                }
                break;
        }

        // Every kind except free-form text gets click handlers on the row and on its
        // selected-value view, and both call cycleSettingClicked.
        if (viewType != VIEW_TYPE_SETTING_FREEFORM_STRING) {
            InstrumentationCallbacks.setOnClickListenerCalled((View) mCycleSettingListItemView1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cycleSettingClicked(setting, mCycleSettingListItemView1);
                }
            });
            if (mCycleSettingListItemView1.getSelectedView() != null) {
                InstrumentationCallbacks.setOnClickListenerCalled(mCycleSettingListItemView1.getSelectedView(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cycleSettingClicked(setting, mCycleSettingListItemView1);
                    }
                });
            }        }
        // The setting records the model key here, on each rebuild, before the row receives it.
        mCycleSettingListItemView1.setTranslator(new Translator(getAppliance()));
        setting.setDdmName(getAppliance().getDateModelKey());
        mCycleSettingListItemView1.setSetting(setting);

        // On radiant combos the TumbleFresh row loses its info button. In the clean-washer flow,
        // the Cycle row is disabled and dimmed to half alpha.
        if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey()) && setting.getmName().equals("TumbleFresh")) {
            mCycleSettingListItemView1.setInfoButtonVisibility(false);
        }

        if(getAppliance().isRadiantCombo(getAppliance().getDateModelKey()) && setting.getmName().equalsIgnoreCase("Cycle") && isCleanWasher){
            mCycleSettingListItemView1.setEnabled(false);
            mCycleSettingListItemView1.setAlpha(0.5f);
        }
        return mCycleSettingListItemView1;
    }

    /**
     * A boolean setting maps to extended-dry when its name equals the dry_only string, and to
     * boolean otherwise. A numeric setting maps to time. String settings map by options type: 8
     * delay start, 2 ordinal, 3 free-form, 7 extended dry, 9 extra rinse, and anything else
     * categorical. The Cycle row, with options type 1, is therefore categorical.
     */
    public int getSettingViewType(CycleSetting setting) {

        if (setting.getType().equals(BooleanSetting.class.getSimpleName())) {
            if(setting.getName().equals(UtilitySelectionActivity.this.getString(R.string.dry_only))) {
                return VIEW_TYPE_EXTENDED_DRY;
            }else{
                return VIEW_TYPE_SETTING_BOOLEAN;
            }
        } else if (setting.getType().equals(NumericSetting.class.getSimpleName())) {
            return VIEW_TYPE_SETTING_TIME;
        } else if (setting.getType().equals(StringSetting.class.getSimpleName())) {
            StringSetting stringSetting = (StringSetting) setting;
            switch (stringSetting.getOptionsType()) {

                case 8:
                    return VIEW_TYPE_SETTING_DELAY_START;

                case 2:
                    return VIEW_TYPE_SETTING_ORDINAL_STRING;
                case 3:
                    return VIEW_TYPE_SETTING_FREEFORM_STRING;
                case 7:
                    return VIEW_TYPE_EXTENDED_DRY;
                case 9:
                    return VIEW_TYPE_SETTING_EXTRA_RINSE;
                default:
                    return VIEW_TYPE_SETTING_CATEGORICAL_STRING;
            }
        } else {
            return VIEW_TYPE_SETTING_CATEGORICAL_STRING;
        }
    }

    /**
     * This holds the cycle parsed by UtilityCycle. It is null until a matching cycle is found, and
     * null again after a null selection.
     */
    public Cycle mSelectedCycle;

    private Cycle getSelectedCycle() {
        return mSelectedCycle;
    }


    public void setDelayPicker(String delayStartTime) {
        setDelayPickerData(delayStartTime);
        reloadSelectedCycle();
    }

    /**
     * An empty string updates mDelayStartTime but not the cycle's delay, and a null argument
     * throws at isEmpty.
     */
    private void setDelayPickerData(String delayStartTime) {

        mDelayStartTime = delayStartTime;
        if(!mDelayStartTime.isEmpty() && mSelectedCycle != null)
            mSelectedCycle.setUtilityDelayStart(mDelayStartTime);
    }

    /**
     * This builds a CycleSelectorJanusWasher for the current cycle, lets DAUtils fill in the
     * selected cycle details, and opens the schedule-delay picker. The picker gets the cycle's
     * utility name and the pre-soak value. Nothing opens when there is no combo capability.
     */
    private void displayScheduleDelay() {
        CycleSelectorJanusWasher presetDisplay = null;
        if (getAppliance() != null && getAppliance().getDateModelKey() != null && getCycleSelectAppliance() != null && getCycleSelectAppliance().getComboCapability() != null) {
            // The schedule product id string is parsed with Integer.parseInt, which throws
            // NumberFormatException for text that is not a whole number.
            presetDisplay = new CycleSelectorJanusWasher(getAppliance(), getCycleSelectAppliance().getComboCapability(), this, new ArrayList<>(), Integer.parseInt(DAUtils.getScheduleWashProductId(getAppliance())));
            presetDisplay.setSelectedCycle(mSelectedCycle);
            presetDisplay = DAUtils.getSelectedCycleDetails(getAppliance(), presetDisplay);
        }
        if (presetDisplay != null) {
            String whatToWash = presetDisplay.getSelectedCycle() != null ? presetDisplay.getSelectedCycle().getUtilityWhatTo() : null;
            String preSoak = "0";
            if (presetDisplay.getSelectedCycle() != null && presetDisplay.getSelectedCycle().getmPreSoakTimed() != null
                    && presetDisplay.getSelectedCycle().getmPreSoakTimed().getSelected() != null) {
                preSoak = presetDisplay.getSelectedCycle().getmPreSoakTimed().getSelected();
                // A missing or empty pre-soak value counts as "0", so the parseInt call below gets
                // a number.
                if (preSoak == null || preSoak.isEmpty()) {
                    preSoak = "0";
                }
            }
            DAUtils.showScheduleDelayPicker(this, this, getAppliance(), DAUtils.getScheduleWashProductId(getAppliance()),
                    whatToWash, presetDisplay, Integer.parseInt(preSoak));

        }
    }

    /**
     * This has the same effect as setDelayPicker: it stores the delay and rebuilds the list.
     */
    public void setDelayForReadyAt(String delayStartTime) {
        setDelayPicker(delayStartTime);
    }

    /**
     * This listener is passed to the boolean and extra-rinse row views, and onCreate sets it to
     * this activity.
     */
    private CycleAttributeStateChangeListner stateChangeListner = null;

    /**
     * When the DA feature is enabled for the appliance, each call resets the delay to "0" and
     * rebuilds the list; otherwise it does nothing.
     */
    @Override
    public void OnCycleAttributeStateChangeListner(boolean isRadiantCombo) {
        if(WCloudUtils.isDAFeatureEnable(getAppliance())) {
            setDelayPicker("0");
        }
    }
}
