/*
 * Shows an appliance's recent cycle history for one oven cavity or microwave and lets the user
 * resend a chosen entry. onCreate reads the appliance id and cavity from the arguments.
 * onCreateView reloads the appliance from mMercuryStore and requests history through
 * callHistoryAPI, and the load success event copies the appliance's history into myHistoryCycles
 * and sets a new list adapter. Checking a row records mSelectedPosition and enables the send
 * button when the appliance state allows it. The send button or menu item opens a dialog whose
 * buttons build a setAttributes command from that entry, with operation 3 for send or 2 for start.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DefaultLocationUpdatedMessageForCycles;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetFavSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.HistoryMode;
import com.ralrivia.android.smartgrid.data.webservice.request.body.HistoryRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.response.HistoryModeResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.CapabilityObject;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.Period;

import timber.log.Timber;

public class CookingModeHistoryFragment extends WhirlpoolFragment implements View.OnClickListener {
    /**
     * Under this key the arguments carry the appliance id as an int, not the Appliance object.
     */
    public static final String ARG_APPLIANCE = "CookingModeHistoryFragment.Appliance";
    public static final String ARG_CYCLE_SAVE = "CookingModeHistoryFragment.MyCreationsSave";
    public static final String ARG_SELECTED_OVEN_CAVITY = "CookingModeHistoryFragment.SelectedOvenCavity";
    @InjectView(R.id.fragment_history_tab_listview)
    ListView mCreationsListView;
    @InjectView(R.id.send_button)
    protected Button mSendButton;

    /**
     * Held per instance. newInstance sets it, and onCreateView replaces it with the store's copy
     * looked up by mApplianceId.
     */
    private Appliance mAppliance;
    /**
     * Rows shown by CookingHistoryModeAdapter, which reads this field on every call. Event
     * handlers replace the whole list, and each entry's selected flag drives its radio button.
     */
    private List<HistoryMode> myHistoryCycles = new ArrayList<>();
    private String[] options = {"Send To Appliance", "Cancel"};
    public static HistoryModeResponse historyModeResponse;

    /**
     * Read from the arguments in onCreate. It keys every store lookup in getAppliance, filters
     * ApplianceUpdatedMessage and is passed to the edit activities.
     */
    protected int mApplianceId;

    @Inject
    protected MercuryStore mMercuryStore;

    /**
     * Capability entries for CTO_OVEN appliances, keyed by a cycle mode joined with a DDM
     * attribute. It stays null for other categories or when the lookup in onCreateView throws, and
     * a null map makes checkAttributeExist reject every CTO attribute.
     */
    private LinkedHashMap<String, CapabilityObject> mCapabilityDataHashMap;
    public static boolean isEditHistory = false;

    /**
     * Position of the selected history entry, -1 when nothing is selected.
     */
    private int mSelectedPosition = -1;
    /**
     * Set in onCreate. It selects the history request body, the display-name lookup, the filtering
     * and which command builder runs. It is null when the arguments could not be read.
     */
    private OvenDetailFragment.SelectedOvenCavity mSelectedOvenCavity;

    /**
     * Only the appliance id, the save and the cavity go into the arguments. The Appliance object
     * is kept in the instance field only, so after the fragment is recreated it is reloaded from
     * mMercuryStore by id.
     */
    public static CookingModeHistoryFragment newInstance(Appliance appliance, int applianceId, CycleSave save, int cavity) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putSerializable(ARG_CYCLE_SAVE, save);
        // Stored as the raw int. onCreate turns it back into a SelectedOvenCavity and uses 0 when
        // the key is absent.
        args.putInt(ARG_SELECTED_OVEN_CAVITY, cavity);
        CookingModeHistoryFragment fragment = new CookingModeHistoryFragment();
        fragment.mAppliance = appliance;
        fragment.setArguments(args);

        return fragment;
    }

    public static CookingModeHistoryFragment newInstance(Appliance appliance, int applianceId, int cavity) {
        // Same as the four-argument form, with no CycleSave in the arguments.
        return newInstance(appliance, applianceId, null, cavity);
    }


    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onOptionsItemSelected receives the fragment_cycle_selection_send item,
        // which opens the same dialog as the send button.
        setHasOptionsMenu(true);
        enableEditModePositiveAction(false);

        // When the fragment has no arguments the catch only logs. mApplianceId then stays 0 and
        // mSelectedOvenCavity stays null, so getAppliance looks up id 0.
        try {
            Bundle args = getArguments();
            mApplianceId = args.getInt(ARG_APPLIANCE);
            mSelectedOvenCavity = OvenDetailFragment.SelectedOvenCavity.getSelectedCavityFromValue(getArguments().getInt(ARG_SELECTED_OVEN_CAVITY, 0));
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_history_tab, container, false);
        // Fills mCreationsListView and mSendButton through the generated ViewInjector. It must run
        // before the listener registration and disableStartButton below touch mSendButton.
        ButterKnife.inject(this, view);

        try {
            // This refreshes the appliance from the store, so later reads of mAppliance and
            // getAppliance() refer to the same data.
            mAppliance = getAppliance();

            if (mAppliance != null) {
                // The request is asynchronous: rows appear only when
                // LoadApplianceRulesetResultsSuccessMessage arrives and a new adapter is set.
                callHistoryAPI();

            }
            if (mAppliance != null && mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
                try {
                    // Reads the upper-cavity capability data of the first capability entry. Any
                    // missing link in this chain throws and is logged, and mCapabilityDataHashMap
                    // stays null.
                    mCapabilityDataHashMap = mAppliance.getDdmResponse().getPersonality().getCapability().get(0).getOvenUpperCavity().getCapabilityData();
                } catch (Exception e) {
                    Timber.e(e, "Could not read the CTO capability data");
                }
            }

            // Registers this fragment as mSendButton's click listener through
            // InstrumentationCallbacks. onClick routes R.id.send_button to the confirm dialog.
            InstrumentationCallbacks.setOnClickListenerCalled(mSendButton, this);
            // The button starts disabled. Only the radio-button listener in the adapter can enable
            // it, so a send from the button follows a row selection.
            disableStartButton();
            AnalyticsHelper.trackScreen(getActivity(), "History View");
        } catch (Exception e) {
            e.getMessage();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Looks the appliance up in the store on each call, so callers always see the store's current
     * entry for mApplianceId. The result can be null, and most callers dereference it inside a try
     * block.
     */
    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    @Override
    public void onClick(View v) {

        // Only the send button is handled; other ids fall through with no effect.
        switch (v.getId()) {
            case R.id.send_button:
                showConfirmSendToApplianceDialog();
                break;
        }
    }

    /**
     * Returns false as soon as any key in any map contains Mwo_ModeSet and is not
     * Mwo_ModeSetConvectBake, compared ignoring case. Otherwise it returns true, including for an
     * empty list. Example: a map with key Mwo_ModeSetReheat gives false, and one whose only key is
     * Mwo_ModeSetConvectBake gives true.
     */
    private boolean isStartCycle(ArrayList<LinkedHashMap<String, Object>> setzoneTempCommandList) {
        boolean isStartCommand = true;
        for (LinkedHashMap<String, Object> map : setzoneTempCommandList) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (entry.getKey().toString().contains("Mwo_ModeSet") && !entry.getKey().toString().equalsIgnoreCase("Mwo_ModeSetConvectBake")) {
                    isStartCommand = false;
                    return isStartCommand;
                } else {
                    isStartCommand = true;
                }

            }
        }
        return isStartCommand;
    }

    /**
     * Convert temp according to degF or degC
     */
    private int getListItemDisplayTemperature(HistoryMode mhDto2) {
        // Stays 0 when the entry has no target temperature, the value is not positive, or anything
        // throws, such as a null appliance.
        int waveTemp = 0;
        try {
            if (mhDto2.getCycleSetTargetTemp() != null ) {
                waveTemp = mhDto2.getCycleSetTargetTemp();
                if (waveTemp > 0) {
                    TemperatureAppliance.TemperatureUnit tempUnit = TemperatureAppliance.TemperatureUnit.FAHRENHEIT;
                    String degUnit = getAppliance().getOvenDisplaySetTempUnits();
                    // Only a unit of DegreesF, compared ignoring case, keeps Fahrenheit. A null or
                    // any other unit converts for Celsius.
                    if (degUnit != null && degUnit.equalsIgnoreCase("DegreesF")) {
                        tempUnit = TemperatureAppliance.TemperatureUnit.FAHRENHEIT;
                        waveTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(tempUnit, waveTemp);
                    } else {
                        tempUnit = TemperatureAppliance.TemperatureUnit.CELSIUS;
                        waveTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(tempUnit, waveTemp);
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();

        }

        return waveTemp;
    }

    /**
     * Get a comprehensive name to display on the cycle list items
     */
    private String getListItemDisplayCycleName(HistoryMode mhDto2) {
        // Fallback result: the raw cycle name. It is also returned when no branch matches or a
        // lookup throws.
        String cycleTitleName = mhDto2.getCycleName();

        try {
            // This microwave test is true for a MICROWAVE appliance, or an OVEN Minerva combo
            // whose microwave cavity is selected. The same test recurs in the dialog, send, start,
            // icon and row-click code and must stay in step with it.
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE
                    || (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN && getAppliance().isMinervaCombo() && mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                if (mhDto2.getCycleName().equals(getString(R.string.manual))) {
                    // For manual entries the label comes from the CMS key Mwo_ plus the mode
                    // attribute plus .Label, with the attribute itself as the fallback. For
                    // attribute ModeSetReheat the key is Mwo_ModeSetReheat.Label. The mode_set
                    // string is then stripped from the result.
                    cycleTitleName = WCloudUtils.getCMSValueFromKey(getActivity(), mAppliance.getDateModelKey(), "Mwo_" + mhDto2.getCycleSetModeAttribute() + ".Label", mhDto2.getCycleSetModeAttribute());

                    cycleTitleName = WCloudUtils.getDisplayString(cycleTitleName);
                    cycleTitleName = cycleTitleName.replace(getString(R.string.mode_set), "");
                } else {

                    // Named entries use the data model's display text for the Mwo attribute,
                    // looked up with the cycle and sub-cycle.
                    cycleTitleName = mAppliance.getApplianceDataModel().getDisplayForAttributeEnum("Mwo", mhDto2.getModeSetCycle(), mhDto2.getModeSetSubCycle());
                }
            } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN && getAppliance().getApplianceDataModel() != null) {

                // The lookup needs both the mode attribute and the mode; otherwise the raw name
                // stays.
                if (mhDto2.getCycleSetModeAttribute() != null && mhDto2.getCycleSetMode() != null) {
                    // TOP reads the OvenUpperCavity display and BOTTOM the OvenLowerCavity one.
                    // Any other cavity keeps the raw name.
                    if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {

                        cycleTitleName = getAppliance().getApplianceDataModel().getDisplayForAttributeEnum("OvenUpperCavity", mhDto2.getCycleSetModeAttribute(), mhDto2.getCycleSetMode());
                    } else  if(mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM){

                        cycleTitleName = getAppliance().getApplianceDataModel().getDisplayForAttributeEnum("OvenLowerCavity", mhDto2.getCycleSetModeAttribute(), mhDto2.getCycleSetMode());
                    }
                }

             }
        } catch (Exception e) {
            e.getMessage();
        }

        return cycleTitleName;
    }


    /**
     * Chooses a format string by which of temperature, power and amount are non-empty, and passes
     * them in that order after cycleText. With a time, the format suffix is the count of non-empty
     * values plus 2 (text_2 to text_5) and the arguments end with hh, mm, ss. Without a time it is
     * the count plus 1 (notime_1 to notime_4). Example: a temperature, power 80%, no amount and
     * time 00:30:00 use text_4 with cycleText, the temperature, 80%, 00, 30, 00. All arguments
     * must be non-null.
     */
    private String getListItemDisplayText(String displayTemperature, String hpnperPower, String displayAmount, String cycleText, String hh, String mm, String ss) {
        String displayText = "";
        // The time is used only when all three parts are non-empty. The adapter passes either all
        // three or three empty strings.
        if (!hh.isEmpty() && !mm.isEmpty() && !ss.isEmpty()) {
            if (!displayTemperature.isEmpty() && hpnperPower.isEmpty()
                    && displayAmount.isEmpty()) {
                displayText = String.valueOf(String.format(
                        getResources().getString(
                                R.string.history_list_item_text_3),
                        cycleText, displayTemperature, hh, mm, ss));
            } else if (displayTemperature.isEmpty() && !hpnperPower.isEmpty()
                    && displayAmount.isEmpty()) {
                displayText = String.valueOf(String.format(
                        getResources().getString(
                                R.string.history_list_item_text_3),
                        cycleText, hpnperPower, hh, mm, ss));
            } else if (displayTemperature.isEmpty() && hpnperPower.isEmpty()
                    && !displayAmount.isEmpty()) {
                displayText = String.valueOf(String.format(
                        getResources().getString(
                                R.string.history_list_item_text_3),
                        cycleText, displayAmount, hh, mm, ss));
            } else if (!displayTemperature.isEmpty()
                    && !hpnperPower.isEmpty() && displayAmount.isEmpty()) {
                displayText = String.valueOf(String.format(
                        getResources().getString(
                                R.string.history_list_item_text_4),
                        cycleText, displayTemperature, hpnperPower, hh, mm,
                        ss));
            } else if (displayTemperature.isEmpty() && !hpnperPower.isEmpty()
                    && !displayAmount.isEmpty()) {
                displayText = String.valueOf(String.format(
                        getResources().getString(
                                R.string.history_list_item_text_4), cycleText,
                        hpnperPower, displayAmount, hh, mm, ss));
            } else if (!displayTemperature.isEmpty() && hpnperPower.isEmpty()
                    && !displayAmount.isEmpty()) {
                displayText = String.valueOf(String.format(
                        getResources().getString(
                                R.string.history_list_item_text_4), cycleText,
                        displayTemperature, displayAmount, hh, mm, ss));
            } else if (!displayTemperature.isEmpty() && !hpnperPower.isEmpty()
                    && !displayAmount.isEmpty()) {
                displayText = String.valueOf(String.format(
                        getResources().getString(
                                R.string.history_list_item_text_5),
                        cycleText, displayTemperature, hpnperPower,
                        displayAmount, hh, mm, ss));
            } else if (displayTemperature.isEmpty() && hpnperPower.isEmpty()
                    && displayAmount.isEmpty()) {
                displayText = String.valueOf(String.format(
                        getResources().getString(
                                R.string.history_list_item_text_2), cycleText,
                        hh, mm, ss));
            }

        } else {

            // The same eight combinations as above, without the time arguments. Each half covers
            // every empty/non-empty case, so the empty initial value is never returned.
            if (!displayTemperature.isEmpty() && hpnperPower.isEmpty()
                    && displayAmount.isEmpty()) {
                displayText = String
                        .valueOf(String
                                .format(getResources()
                                                .getString(
                                                        R.string.history_list_item_text_notime_2),
                                        cycleText, displayTemperature));
            } else if (displayTemperature.isEmpty()
                    && !hpnperPower.isEmpty() && displayAmount.isEmpty()) {
                displayText = String
                        .valueOf(String
                                .format(getResources()
                                                .getString(
                                                        R.string.history_list_item_text_notime_2),
                                        cycleText, hpnperPower));
            } else if (displayTemperature.isEmpty() && hpnperPower.isEmpty()
                    && !displayAmount.isEmpty()) {
                displayText = String
                        .valueOf(String
                                .format(getResources().getString(
                                                R.string.history_list_item_text_notime_2),
                                        cycleText, displayAmount));
            } else if (!displayTemperature.isEmpty()
                    && !hpnperPower.isEmpty() && displayAmount.isEmpty()) {
                displayText = String
                        .valueOf(String
                                .format(getResources()
                                                .getString(
                                                        R.string.history_list_item_text_notime_3),
                                        cycleText, displayTemperature,
                                        hpnperPower));
            } else if (displayTemperature.isEmpty() && !hpnperPower.isEmpty()
                    && !displayAmount.isEmpty()) {
                displayText = String
                        .valueOf(String
                                .format(getResources()
                                                .getString(
                                                        R.string.history_list_item_text_notime_3),
                                        cycleText, hpnperPower, displayAmount));
            } else if (!displayTemperature.isEmpty() && hpnperPower.isEmpty()
                    && !displayAmount.isEmpty()) {
                displayText = String
                        .valueOf(String
                                .format(getResources()
                                                .getString(
                                                        R.string.history_list_item_text_notime_3),
                                        cycleText, displayTemperature,
                                        displayAmount));
            } else if (!displayTemperature.isEmpty() && !hpnperPower.isEmpty()
                    && !displayAmount.isEmpty()) {
                displayText = String
                        .valueOf(String
                                .format(getResources()
                                                .getString(
                                                        R.string.history_list_item_text_notime_4),
                                        cycleText, displayTemperature,
                                        hpnperPower, displayAmount));
            } else if (displayTemperature.isEmpty() && hpnperPower.isEmpty()
                    && displayAmount.isEmpty()) {
                displayText = String.valueOf(String.format(
                        getResources().getString(
                                R.string.history_list_item_text_notime_1),
                        cycleText));
            }
        }

        return displayText;
    }

    /**
     * Two-level lookup: the appliance's amount-unit map for cycleName, then the string under
     * setKey. It returns an empty string when either level is missing, the value is empty, or a
     * cast or lookup throws.
     */
    private String getAmountUnitForCycle(String cycleName, String setKey) {
        String amount = "";
        try {
            HashMap amountMap = (HashMap) getAppliance().getAmountUnitsForCycles().get(cycleName);
            String newKey = "";
            if (amountMap != null) {
                newKey = (String) amountMap.get(setKey);
            }
            if (newKey != null && !newKey.isEmpty()) {
                amount = newKey;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return amount;
    }


    /**
     * Parses a yyyy-MM-dd string in the default time zone and returns month/day/year without zero
     * padding. Calendar.MONTH counts from 0. The +1 is integer addition that happens before any
     * string joining, so the third month prints as 3 and day 07 as 7. Null or unparsable input
     * returns an empty string.
     */
    public String getFormatedDate(String dateValue) {
        String formatedDateString = "";
        if (dateValue != null) {
            try {
                SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = utcFormat.parse(dateValue);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    formatedDateString = cal.get(Calendar.MONTH) + 1 + "/" + cal.get(Calendar.DAY_OF_MONTH) + "/" + cal.get(Calendar.YEAR);
                } catch (ParseException e) {
                    e.getMessage();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return formatedDateString;

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same action as the send button, reached from the options menu.
        if (item.getItemId() == R.id.fragment_cycle_selection_send) {
            showConfirmSendToApplianceDialog();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Show a confirm dialog to confirm their intentions before sending the cycle to the appliance
     */

    private void showConfirmSendToApplianceDialog() {
        try {

            // If the appliance's set-operations value is SetOnDisplay, compared ignoring case, it
            // only gets an explanatory dialog and nothing is sent.
            String historyOperation = getAppliance().getOvenSetOperations();
            if (historyOperation != null && historyOperation.equalsIgnoreCase("SetOnDisplay")) {
                String mRemoteStartErrorAlertTitle = getString(R.string.set_on_display_alert_title);
                String mRemoteStartErrorAlertMessage = getString(R.string.set_on_display_alert_description);
                new WHPMaterialDialogBuilder(getActivity())
                        .content(mRemoteStartErrorAlertMessage)
                        .neutralText(R.string.okay)
                        .title(mRemoteStartErrorAlertTitle)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onNeutral(MaterialDialog dialog) {
                                super.onNeutral(dialog);
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else {

                // The custom layout supplies the title, cancel, send, start and save-as-cycle
                // views looked up below.
                final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                        .customView(R.layout.dialog_mode_send_appliance, true)
                        .show();

                if (dialog != null) {
                    final TextView messageTitle = (TextView) dialog.findViewById(R.id.dialog_title);
                    TextView startNowButton = (TextView) dialog.findViewById(R.id.start_btn);
                    // For microwave-type targets, visibility depends on the selected entry; for
                    // other targets it depends on the remote-control flag and rulesets only.
                    if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE
                            || (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN && getAppliance().isMinervaCombo() && mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                        manageVisibilityByCategory(startNowButton, messageTitle, dialog);
                    } else {

                        updateRemoteControlView(startNowButton,messageTitle,dialog);

                    }
                    InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_btn), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    //Send To Appliance Click handling
                    InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.send_btn), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog is dismissed first. sendOvenOperations then builds the
                            // operation-3 command and shows its own progress dialog.
                            dialog.dismiss();
                            sendOvenOperations();

                        }
                    });
                    TextView mCreateRecipeForCook = (TextView) dialog.findViewById(R.id.save_as_cycle_btn);
                    // The save-as-cycle button is always hidden, and its listener only dismisses.
                    mCreateRecipeForCook.setVisibility(View.GONE);
                    InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.save_as_cycle_btn), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                        }
                    });
                    //Start Now Button Click Handling
                    InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.start_btn), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Start-now path: changeOvenOperations checks remote control and
                            // appliance state before sending an operation-2 command.
                            changeOvenOperations();

                        }
                    });
                }
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * With remote control on, the message is hidden and the ruleset's RemoteControlOn flags apply.
     * With it off, start is hidden, the remote-disabled text is shown (microwave wording for
     * MICROWAVE) and the RemoteControlOff flags apply. The ruleset calls run last, so their flags
     * override the start visibility set just before.
     */
    private void updateRemoteControlView(TextView startNowButton,TextView messageTitle,MaterialDialog dialog) {
        if (getAppliance().isMHCOvenRemoteControlEnabled()) {
            messageTitle.setVisibility(View.GONE);
            checkOnForRulesetValues(getAppliance(), dialog);
        } else {
            startNowButton.setVisibility(View.GONE);
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE){
                messageTitle.setText(R.string.cycle_send_to_other_appliance_remote_disble_message_microwave);
            }else{
                messageTitle.setText(R.string.cycle_send_to_other_appliance_remote_disble_message);
            }
            checkOffForRulesetValues(getAppliance(), dialog);
        }
    }
    private void manageVisibilityByCategory(TextView startNowButton,TextView messageTitle,MaterialDialog dialog) {

        // Requires a checked row: mSelectedPosition is -1 until the adapter's radio-button
        // listener sets it.
        HistoryMode historyMode = myHistoryCycles.get(mSelectedPosition);

        // If the entry's mode attribute cannot be run from the app, the dialog only shows the tip
        // text and no start button, and the ruleset flags are not consulted.
        if (getAppliance().isRunFromAppCycles(historyMode.getCycleSetModeAttribute())) {

            if (getAppliance().isMHCOvenRemoteControlEnabled()) {
                startNowButton.setVisibility(View.VISIBLE);
                messageTitle.setVisibility(View.GONE);
                checkOnForRulesetValues(getAppliance(), dialog);
            } else {
                startNowButton.setVisibility(View.GONE);
                messageTitle.setVisibility(View.VISIBLE);
                if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE){
                    messageTitle.setText(R.string.cycle_send_to_other_appliance_remote_disble_message_microwave);
                }else{
                    messageTitle.setText(R.string.cycle_send_to_other_appliance_remote_disble_message);
                }
                checkOffForRulesetValues(getAppliance(), dialog);
            }

        } else {
            messageTitle.setVisibility(View.VISIBLE);
            messageTitle.setText(R.string.cooking_mode_tip_cycle_send_to_appliance_remote_enable_message);
            startNowButton.setVisibility(View.GONE);
        }
    }


    /**
     * Uses ruleset index 1, so it needs at least two rulesets; index 0 holds the history request
     * bodies used by callHistoryAPI. When RemoteControlOff is absent, the dialog's buttons keep
     * their current visibility. Otherwise getSendtoAppliance shows or hides the send button, and
     * getStartNow does the same for the start button.
     */
    private void checkOffForRulesetValues(Appliance appliance, MaterialDialog dialog) {
        if (!(appliance.getDdmResponse().getPersonality().getRuleSet().isEmpty()) && appliance.getDdmResponse().getPersonality().getRuleSet().size() > 1 && appliance.getDdmResponse().getPersonality().getRuleSet().get(1).getRemoteControlOff() != null) {
            if (appliance.getDdmResponse().getPersonality().getRuleSet().get(1).getRemoteControlOff().getSendtoAppliance()) {
                dialog.findViewById(R.id.send_btn).setVisibility(View.VISIBLE);
            } else {
                dialog.findViewById(R.id.send_btn).setVisibility(View.GONE);
            }

            if (appliance.getDdmResponse().getPersonality().getRuleSet().get(1).getRemoteControlOff().getStartNow()) {
                dialog.findViewById(R.id.start_btn).setVisibility(View.VISIBLE);
            } else {
                dialog.findViewById(R.id.start_btn).setVisibility(View.GONE);
            }

        }
    }

    /**
     * Mirror of checkOffForRulesetValues that reads the RemoteControlOn entry of ruleset index 1.
     */
    private void checkOnForRulesetValues(Appliance appliance, MaterialDialog dialog) {

        if (!(appliance.getDdmResponse().getPersonality().getRuleSet().isEmpty()) && appliance.getDdmResponse().getPersonality().getRuleSet().size() > 1 && appliance.getDdmResponse().getPersonality().getRuleSet().get(1).getRemoteControlOn() != null) {
            if (appliance.getDdmResponse().getPersonality().getRuleSet().get(1).getRemoteControlOn().getSendtoAppliance()) {
                dialog.findViewById(R.id.send_btn).setVisibility(View.VISIBLE);
            } else {
                dialog.findViewById(R.id.send_btn).setVisibility(View.GONE);
            }

            if (appliance.getDdmResponse().getPersonality().getRuleSet().get(1).getRemoteControlOn().getStartNow()) {
                dialog.findViewById(R.id.start_btn).setVisibility(View.VISIBLE);
            } else {
                dialog.findViewById(R.id.start_btn).setVisibility(View.GONE);
            }

        }
    }


    /**
     * Returns Start when isRunFromAppCycles accepts the entry's mode-set cycle. It returns Create
     * otherwise, including when the lookup throws.
     */
    private String getFavoriteSendAction(HistoryMode favoritedCycleCreationDto) {
        String favoriteToSendAction;
        boolean cycleIsRunFromApp = false; // Whether the cycle should be run by the app.
        try {
            cycleIsRunFromApp = getAppliance().isRunFromAppCycles(favoritedCycleCreationDto.getModeSetCycle());
        } catch (Exception e) {
            e.getMessage();
        }

        favoriteToSendAction = "Create";
        if (cycleIsRunFromApp) {
            favoriteToSendAction = "Start";
        }

        return favoriteToSendAction;
    }

    /**
     * Send-to-appliance path. Only an online appliance gets the operation-3 command; otherwise an
     * alert explains why. The progress dialog is closed by the send success, appliance update or
     * failure event.
     */
    private void sendOvenOperations() {
        try {

            if (getAppliance() != null && getAppliance().isOnline()) {
                showProgressDialog(R.string.loading);
                if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE
                        || (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN && getAppliance().isMinervaCombo() && mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                    getMyMicrowaveCycleforSetOnDisplay();
                } else {
                    getOvenCycleforSetOnDisplay();
                }

                // The analytics event is logged after the builder call, whether or not the builder
                // returned early.
                if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                    AnalyticsHelper.logEvent("History", "Oven Appliance", "button_pressed", "Cycle_Send");
                } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                    AnalyticsHelper.logEvent("History", "Microwave Appliance", "button_pressed", "Cycle_Send");
                }
            } else {
                // Default text, replaced by the offline text when the appliance reports offline.
                String mRemoteStartErrorAlertMessage = getString(R.string.error_remote_start);
                if (!getAppliance().isOnline()) {
                    mRemoteStartErrorAlertMessage = getString(R.string.cycle_download_unavailable_offline_message);
                } else if (getAppliance().isRunning()) {
                    mRemoteStartErrorAlertMessage = getString(R.string.cycle_running_error);
                }

                new WHPMaterialDialogBuilder(getActivity())
                        .content(mRemoteStartErrorAlertMessage)
                        .neutralText(R.string.okay)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onNeutral(MaterialDialog dialog) {
                                super.onNeutral(dialog);
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Start-now command for microwave-type targets. The header names the appliance said and
     * setAttributes. Body keys are getKey() plus an underscore plus a suffix, so key K with
     * attribute ModeSetReheat gives K_ModeSetReheat, set to the enum key. Time, temperature, power
     * and amount are added only when positive, and OperationSetOperations is 2.
     */
    private void getMyMicrowaveCycle() {
        try {
            HistoryMode historyMode = myHistoryCycles.get(mSelectedPosition);

            ApplianceCommandRequest request = new ApplianceCommandRequest();
            // Header
            request.setHeaderAttribute("said", getAppliance().getSaid());
            request.setHeaderAttribute("command", "setAttributes");

            // Without both a mode attribute and an enum key, no command is built or sent.
            if (historyMode.getCycleSetModeAttribute() != null && historyMode.getEnumKey() != null) {

                request.setBodyAttribute(historyMode.getKey() + "_" + historyMode.getCycleSetModeAttribute(), historyMode.getEnumKey());

                if (historyMode.getTimeSetCookTimeSet() > 0) {
                    request.setBodyAttribute(historyMode.getKey() + "_TimeSetCookTimeSet", historyMode.getTimeSetCookTimeSet());
                }
                if (historyMode.getCycleSetTargetTemp() > 0) {
                    request.setBodyAttribute(historyMode.getKey() + "_CycleSetTargetTemp", historyMode.getCycleSetTargetTemp());
                }
                if (historyMode.getCycleSetCookPower() > 0) {
                    request.setBodyAttribute(historyMode.getKey() + "_CycleSetCookPower", historyMode.getCycleSetCookPower());
                }

                if (historyMode.getCycleSetAmount() > 0) {
                    request.setBodyAttribute(historyMode.getKey() + "_CycleSetAmount", historyMode.getCycleSetAmount());
                }

                request.setBodyAttribute(historyMode.getKey() + "_OperationSetOperations", 2);
                mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.START_MICROWAVE_CYCLE);


            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Identical to getMyMicrowaveCycle except that OperationSetOperations is 3; it backs the
     * send-to-appliance button.
     */
    private void getMyMicrowaveCycleforSetOnDisplay() {
        try {
            HistoryMode historyMode = myHistoryCycles.get(mSelectedPosition);

            ApplianceCommandRequest request = new ApplianceCommandRequest();
            // Header
            request.setHeaderAttribute("said", getAppliance().getSaid());
            request.setHeaderAttribute("command", "setAttributes");

            if (historyMode.getCycleSetModeAttribute() != null && historyMode.getEnumKey() != null) {

                request.setBodyAttribute(historyMode.getKey() + "_" + historyMode.getCycleSetModeAttribute(), historyMode.getEnumKey());

                if (historyMode.getTimeSetCookTimeSet() > 0) {
                    request.setBodyAttribute(historyMode.getKey() + "_TimeSetCookTimeSet", historyMode.getTimeSetCookTimeSet());
                }
                if (historyMode.getCycleSetTargetTemp() > 0) {
                    request.setBodyAttribute(historyMode.getKey() + "_CycleSetTargetTemp", historyMode.getCycleSetTargetTemp());
                }
                if (historyMode.getCycleSetCookPower() > 0) {
                    request.setBodyAttribute(historyMode.getKey() + "_CycleSetCookPower", historyMode.getCycleSetCookPower());
                }
                if (historyMode.getCycleSetAmount() > 0) {
                    request.setBodyAttribute(historyMode.getKey() + "_CycleSetAmount", historyMode.getCycleSetAmount());
                }
                request.setBodyAttribute(historyMode.getKey() + "_OperationSetOperations", 3);

                mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.START_MICROWAVE_CYCLE);


            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Start-now command for oven cavities, ending with OpSetOperations 2. Optional attributes are
     * checked with checkAttributeExist against the service key getCycleSetMode() plus
     * getCycleDdmAttr(). For non-CTO appliances every check passes.
     */
    private void getOvenCycle() {
        try {
            HistoryMode historyMode = myHistoryCycles.get(mSelectedPosition);

            ApplianceCommandRequest request = new ApplianceCommandRequest();
            // Header
            request.setHeaderAttribute("said", getAppliance().getSaid());
            request.setHeaderAttribute("command", "setAttributes");

            if (historyMode.getCycleSetModeAttribute() != null && historyMode.getEnumKey() != null) {
                // For CTO_OVEN the mode is sent under the raw getCycleSetMode() key, and other
                // ovens use getKey()_attribute. In both cases the value is getCycleSetModeValue().
                request.setBodyAttribute(mAppliance != null && mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN ? historyMode.getCycleSetMode() : historyMode.getKey() + "_" + historyMode.getCycleSetModeAttribute(), historyMode.getCycleSetModeValue());

                if (mAppliance != null && mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
                    // CTO-only attributes are skipped when null or the string 0, and each must
                    // also appear in the capability entry.
                    if (historyMode.getEndEvent() != null && !historyMode.getEndEvent().equals("0"))
                        if (checkAttributeExist(historyMode.getKey() + "_OpSetCookTimeCompleteAction", historyMode.getCycleSetMode() + historyMode.getCycleDdmAttr())) {
                            request.setBodyAttribute(historyMode.getKey() + "_OpSetCookTimeCompleteAction", historyMode.getEndEvent());
                        }
                    if (historyMode.getPanVal() != null && !historyMode.getPanVal().equals("0")) {
                        if (checkAttributeExist(historyMode.getKey() + "_CycleSetPan", historyMode.getCycleSetMode() + historyMode.getCycleDdmAttr()))
                            request.setBodyAttribute(historyMode.getKey() + "_CycleSetPan", historyMode.getPanVal());
                    }
                    if (historyMode.getCycleAmout() != null && !historyMode.getCycleAmout().equals("0"))
                        if (checkAttributeExist(historyMode.getKey() + "_CycleSetAmount", historyMode.getCycleSetMode() + historyMode.getCycleDdmAttr()))
                            request.setBodyAttribute(historyMode.getKey() + "_CycleSetAmount", historyMode.getCycleAmout());
                    if (historyMode.getDonenessVal() != null && !historyMode.getDonenessVal().equals("0"))
                        if (checkAttributeExist(historyMode.getKey() + "_CycleSetDoneness", historyMode.getCycleSetMode() + historyMode.getCycleDdmAttr()))
                            request.setBodyAttribute(historyMode.getKey() + "_CycleSetDoneness", historyMode.getDonenessVal());
                }
                // Temperature and time are sent only when positive and accepted by
                // checkAttributeExist.
                if (historyMode.getCycleSetTargetTemp() > 0) {
                    if (checkAttributeExist(historyMode.getKey() + "_CycleSetTargetTemp", historyMode.getCycleSetMode() + historyMode.getCycleDdmAttr()))
                        request.setBodyAttribute(historyMode.getKey() + "_CycleSetTargetTemp", historyMode.getCycleSetTargetTemp());
                }


                if (historyMode.getTimeSetCookTimeSet() > 0) {
                    if (checkAttributeExist(historyMode.getKey() + "_TimeSetCookTimeSet", historyMode.getCycleSetMode() + historyMode.getCycleDdmAttr()))
                        request.setBodyAttribute(historyMode.getKey() + "_TimeSetCookTimeSet", historyMode.getTimeSetCookTimeSet());
                }


                request.setBodyAttribute(historyMode.getKey() + "_OpSetOperations", 2);
                mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.START_OVEN_CYCLE);


            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * A non-CTO appliance, or a null mAppliance, accepts every attribute. For CTO_OVEN the service
     * key must be in mCapabilityDataHashMap, and the attribute must be in that entry's required,
     * optional or non-editable map. A null map rejects everything.
     */
    private boolean checkAttributeExist(String expectedAttributeName, String serviceKey) {
        if (mAppliance != null && mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN)
            return (
                    ((mCapabilityDataHashMap != null) && mCapabilityDataHashMap.containsKey(serviceKey)) &&
                            ((mCapabilityDataHashMap.get(serviceKey).getRequired() != null && mCapabilityDataHashMap.get(serviceKey).getRequired().containsKey(expectedAttributeName)) ||
                                    (mCapabilityDataHashMap.get(serviceKey).getOptional() != null && mCapabilityDataHashMap.get(serviceKey).getOptional().containsKey(expectedAttributeName)) ||
                                    (mCapabilityDataHashMap.get(serviceKey).getNonEditable() != null && mCapabilityDataHashMap.get(serviceKey).getNonEditable().containsKey(expectedAttributeName))));
        else {
            return true;
        }
    }

    /**
     * Send-to-appliance counterpart of getOvenCycle, ending with OpSetOperations 3. It requires
     * getKey() rather than getEnumKey(), and it always sends the mode under getKey()_attribute,
     * CTO included.
     */
    private void getOvenCycleforSetOnDisplay() {
        try {
            HistoryMode historyMode = myHistoryCycles.get(mSelectedPosition);

            ApplianceCommandRequest request = new ApplianceCommandRequest();
            // Header
            request.setHeaderAttribute("said", getAppliance().getSaid());
            request.setHeaderAttribute("command", "setAttributes");


            if (historyMode.getCycleSetModeAttribute() != null && historyMode.getKey() != null) {

                request.setBodyAttribute(historyMode.getKey() + "_" + historyMode.getCycleSetModeAttribute(), historyMode.getCycleSetModeValue());

                if (mAppliance != null && mAppliance.getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
                    if (historyMode.getEndEvent() != null && !historyMode.getEndEvent().equals("0"))
                        if (checkAttributeExist(historyMode.getKey() + "_OpSetCookTimeCompleteAction", historyMode.getCycleSetMode() + historyMode.getCycleDdmAttr())) {
                            request.setBodyAttribute(historyMode.getKey() + "_OpSetCookTimeCompleteAction", historyMode.getEndEvent());
                        }
                    if (historyMode.getPanVal() != null && !historyMode.getPanVal().equals("0")) {
                        if (checkAttributeExist(historyMode.getKey() + "_CycleSetPan", historyMode.getCycleSetMode() + historyMode.getCycleDdmAttr()))
                            request.setBodyAttribute(historyMode.getKey() + "_CycleSetPan", historyMode.getPanVal());
                    }
                    if (historyMode.getCycleAmout() != null && !historyMode.getCycleAmout().equals("0"))
                        if (checkAttributeExist(historyMode.getKey() + "_CycleSetAmount", historyMode.getCycleSetMode() + historyMode.getCycleDdmAttr()))
                            request.setBodyAttribute(historyMode.getKey() + "_CycleSetAmount", historyMode.getCycleAmout());
                    if (historyMode.getDonenessVal() != null && !historyMode.getDonenessVal().equals("0"))
                        if (checkAttributeExist(historyMode.getKey() + "_CycleSetDoneness", historyMode.getCycleSetMode() + historyMode.getCycleDdmAttr()))
                            request.setBodyAttribute(historyMode.getKey() + "_CycleSetDoneness", historyMode.getDonenessVal());
                }
                if (historyMode.getCycleSetTargetTemp() > 0) {
                    if (checkAttributeExist(historyMode.getKey() + "_CycleSetTargetTemp", historyMode.getCycleSetMode() + historyMode.getCycleDdmAttr()))
                        request.setBodyAttribute(historyMode.getKey() + "_CycleSetTargetTemp", historyMode.getCycleSetTargetTemp());
                }
                if (historyMode.getTimeSetCookTimeSet() > 0) {
                    if (checkAttributeExist(historyMode.getKey() + "_TimeSetCookTimeSet", historyMode.getCycleSetMode() + historyMode.getCycleDdmAttr()))
                        request.setBodyAttribute(historyMode.getKey() + "_TimeSetCookTimeSet", historyMode.getTimeSetCookTimeSet());
                }

                request.setBodyAttribute(historyMode.getKey() + "_OpSetOperations", 3);
                mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.START_OVEN_CYCLE);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void changeOvenOperations() {
        try {
            Appliance appliance = getAppliance();
            // The direct start in the else branch runs whenever the whole condition is false. The
            // alert or Minerva double path runs when the appliance is missing, remote control is
            // off or it is offline; a running oven leads there only while the appliance also
            // reports a running lower cavity and an idle oven.
            if (appliance == null || !appliance.isMHCOvenRemoteControlEnabled() || !appliance.isOnline() || ((appliance.isVSIRunning() && !appliance.getMHCModeStatusIdle())
                    && appliance.isApplianceRunningOvenLowerCavity() && appliance.isApplianceIdleOven())) {
                // Exception inside the blocked path: a Minerva double BIO5 model that is online,
                // has remote control enabled and reports neither an idle oven nor an idle mode
                // still starts through getCycleForMinDouble5. Every other appliance on this path
                // sees the alert.
                if (appliance != null && appliance.getDateModelKey().contains("DDM_COOKING_MINERVA_DOUBLE_BIO5") && appliance.isMHCOvenRemoteControlEnabled() && appliance.isOnline()
                        && (!appliance.isApplianceIdleOven() && !appliance.getMHCModeStatusIdle())) {
                    showProgressDialog(R.string.loading);
                    getCycleForMinDouble5(appliance);
                } else {
                    showAlertMessage(appliance);
                }
            } else {
                // The progress dialog is closed by the send success, appliance update or failure
                // event.
                showProgressDialog(R.string.loading);
                getCycleByType(appliance);
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }


    /**
     * The first matching reason wins: missing appliance or remote control off, then offline, then
     * running. If none applies, the generic remote-start error remains.
     */
    private void showAlertMessage(Appliance appliance) {
        String mRemoteStartErrorAlertMessage = getString(R.string.error_remote_start);
        if (appliance == null || !appliance.isMHCOvenRemoteControlEnabled()) {
            mRemoteStartErrorAlertMessage = getString(R.string.error_remote_start);
        } else if (!appliance.isOnline()) {
            mRemoteStartErrorAlertMessage = getString(R.string.cycle_download_unavailable_offline_message);
        } else if (appliance.isRunning()) {
            mRemoteStartErrorAlertMessage = getString(R.string.cycle_running_error);
        }

        new WHPMaterialDialogBuilder(getActivity())
                .content(mRemoteStartErrorAlertMessage)
                .neutralText(R.string.okay)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Same body as getCycleByType: it runs the operation-2 builder for the target, then logs a
     * Cycle_Start analytics event for OVEN or MICROWAVE categories.
     */
    private void getCycleForMinDouble5(Appliance appliance) {
        if (appliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE
                || (appliance.getCategory() == Appliance.ApplianceCategory.OVEN && getAppliance().isMinervaCombo() && mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
            getMyMicrowaveCycle();
        } else {
            getOvenCycle();
        }
        if (appliance.getCategory() == Appliance.ApplianceCategory.OVEN) {
            AnalyticsHelper.logEvent("History", "Oven Appliance", "button_pressed", "Cycle_Start");
        } else if (appliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
            AnalyticsHelper.logEvent("History", "Microwave Appliance", "button_pressed", "Cycle_Start");
        }

    }

    /**
     * Start-now dispatch used after changeOvenOperations' checks pass; appliance is non-null on
     * this path.
     */
    private void getCycleByType(Appliance appliance) {
        if (appliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE
                || (appliance.getCategory() == Appliance.ApplianceCategory.OVEN && getAppliance().isMinervaCombo() && mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
            getMyMicrowaveCycle();
        } else {
            getOvenCycle();
        }
        if (appliance.getCategory() == Appliance.ApplianceCategory.OVEN) {
            AnalyticsHelper.logEvent("History", "Oven Appliance", "button_pressed", "Cycle_Start");
        } else if (appliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
            AnalyticsHelper.logEvent("History", "Microwave Appliance", "button_pressed", "Cycle_Start");
        }
    }

    /**
     * Only messages for this appliance id count. Every tag except SET_DELAY_START closes the
     * screen through the hosting activity, which must be of the base activity type for the cast.
     */
    public void onEvent(ApplianceUpdatedMessage message) {
        if (mApplianceId == message.getApplianceId()) {
            dismissProgressDialog();
            if (message.getTag() != Appliance.ApplianceRequestTag.SET_DELAY_START) {
                // Go back.
                ((WhirlpoolActivity) getActivity()).navigateUp();
            }
        }
    }

    /**
     * Not filtered by appliance: any such message closes the progress dialog and the screen.
     */
    public void onEvent(DefaultLocationUpdatedMessageForCycles message) {
        dismissProgressDialog();
        // Go back
        ((WhirlpoolActivity) getActivity()).navigateUp();
    }


    /**
     * The list is rebuilt from the appliance. Selection flags are cleared before the
     * new adapter is created, so no row starts out checked.
     */
    public void onEvent(LoadApplianceRulesetResultsSuccessMessage message) {
        dismissProgressDialog();
        try {

            dismissProgressDialog();
            // Reads from mAppliance rather than a fresh store lookup. If mAppliance is null, the
            // catch leaves the list unchanged.
            myHistoryCycles = mAppliance.getHistoryCycles();
            reSetMyCreationsList();
            reloadMyCycles();
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Unlike the load handler, this takes the appliance from the store and keeps the selected
     * flags of the fetched entries.
     */
    public void onEvent(GetFavSuccessMessage message) {
        try {
            dismissProgressDialog();
            if (getAppliance() != null) {
                myHistoryCycles = getAppliance().getHistoryCycles();
            }
            reloadMyCycles();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Any send success, for any appliance, closes the progress dialog and leaves the screen.
     */
    public void onEvent(SendCommandSuccessMessage message) {
        dismissProgressDialog();
        // Go back.
        ((WhirlpoolActivity) getActivity()).navigateUp();
    }

    /**
     * The screen stays open with its selection, so the user can try again.
     */
    public void onEvent(FailureMessage message) {
        dismissProgressDialog();
    }

    /**
     * Filter the history entries for the appliance type and selected cavity.
     */
    private List<HistoryMode> getFilteredHistoryCycles(List<HistoryMode> mHistoryModesList) {

        // For MICROWAVE, a new list is returned without null names and without entries named like
        // the idle string. For other appliances the passed list itself is changed, and only when
        // the microwave cavity is selected: null-named entries are removed as the loop meets them.
        // The same object is then returned, also after an exception.
        try {
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN && getAppliance().isMinervaCombo()) {

                for (int i = 0; i < mHistoryModesList.size(); i++) {

                    if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE && mHistoryModesList.get(i).getCycleName() == null) {
                        mHistoryModesList.remove(i);
                    }

                }
            } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                List<HistoryMode> listHistoryModes = new ArrayList<HistoryMode>();
                for (int i = 0; i < mHistoryModesList.size(); i++) {

                    if (mHistoryModesList.get(i).getCycleName() != null && !mHistoryModesList.get(i).getCycleName().equals(getString(R.string.idle))) {
                        listHistoryModes.add(mHistoryModesList.get(i));
                    }
                }

                return listHistoryModes;
            } else {
                for (int i = 0; i < mHistoryModesList.size(); i++) {

                    if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE && mHistoryModesList.get(i).getCycleName() == null) {
                        mHistoryModesList.remove(i);
                    }

                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return mHistoryModesList;
    }


    /**
     * Switches the host to its my-creations tab. The host must be a SelectModesActivity or the
     * cast throws.
     */
    public void onEvent(CreateApplianceRulesetResultSuccessMessage message) {
        ((SelectModesActivity) getActivity()).setMyCreationsTab();
    }

    /**
     * Reload list
     */
    private void reloadMyCycles() {
        try {
            String mode_favorites_screen = getString(R.string.my_cycles);

            // Only a non-empty list gets a new adapter; an empty or null history keeps whatever
            // adapter the list already has.
            if (myHistoryCycles != null && myHistoryCycles.size() > 0) {
                // Update the cycles list.
                mCreationsListView.setAdapter(new CookingHistoryModeAdapter(getActivity()));
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Clears every entry's selected flag. The radio-button listener calls it before flagging one
     * row, so at most one row stays selected.
     */
    private void reSetMyCreationsList() {
        try {
            if (myHistoryCycles != null) {
                for (int i = 0; i < myHistoryCycles.size(); i++) {

                    myHistoryCycles.get(i).setSelected(false);

                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void disableStartButton(){
        // Enabled state and alpha change together, so a disabled button is drawn at half opacity.
        mSendButton.setEnabled(false);
        mSendButton.setAlpha(0.5f);
    }
    private void enableStartButton(){
        mSendButton.setEnabled(true);
        mSendButton.setAlpha(1.0f);
    }

    /**
     * List adapter that reads the fragment's myHistoryCycles and helper methods directly, so rows
     * reflect the current field and appliance. getItem returns null, and the code uses
     * myHistoryCycles.get(position) instead.
     */
    class CookingHistoryModeAdapter extends BaseAdapter {

        private Context context;

        public CookingHistoryModeAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return myHistoryCycles.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The row position also serves as its id.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            final ViewHolder viewHolder;

            // New rows get a ViewHolder stored as the view tag, and recycled rows reuse it. Every
            // bound value below must therefore be set on each call.
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = mInflater.inflate(R.layout.list_item_history, null);

                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                view = convertView;
            }

            viewHolder.mHistoryInfoIcon = (ImageButton) view.findViewById(R.id.list_item_history_info_button);


            HistoryMode historyMode = myHistoryCycles.get(position);
            String cycleName = getListItemDisplayCycleName(historyMode);

            // Display based on cycle name, temperature, Power percentage , cook, and amount cook.
            int temperature = getListItemDisplayTemperature(historyMode);
            String displayTemperature = "";
            // A zero result from WCloudUtils.getRoundOfFifth leaves the temperature text empty.
            if(WCloudUtils.getRoundOfFifth(temperature)!=0)
            {
                displayTemperature =  getResources().getString(R.string.degrees_format, WCloudUtils.getRoundOfFifth(temperature));
            }
            String hpnperPower = "";
            // Power is shown as its number plus a percent sign, so 80 becomes 80%. A value of zero
            // hides it.
            if(historyMode.getCycleSetCookPower()!=0){
                hpnperPower = historyMode.getCycleSetCookPower()+"%";
            }

            Integer cookTime = historyMode.getTimeSetCookTimeSet();//Seconds

            if (cookTime != null && cookTime > 0) {
                // Joda's millisecond Period fills only hours, minutes and seconds, so hours can
                // exceed 23. Example: 5400 seconds gives 01, 30, 00, and 90000 seconds gives 25,
                // 00, 00.
                Period period = new Period(cookTime * 1000);

                Integer numberOfMinutes = cookTime / 60;

                String hh = String.format("%02d", period.getHours());
                String mm = String.format("%02d", period.getMinutes());
                String ss = String.format("%02d", period.getSeconds());

                // The amount is always passed empty here, so only the temperature and power
                // variants of the formats are used.
                viewHolder.creationName.setText(getListItemDisplayText(displayTemperature, hpnperPower, "", cycleName, hh, mm, ss));
            } else {

                viewHolder.creationName.setText(getListItemDisplayText(displayTemperature, hpnperPower, "", cycleName, "", "", ""));
            }

            // The old listener is removed first, so setChecked on a recycled row does not fire it
            // with another row's position.
            viewHolder.selectOption.setOnCheckedChangeListener(null);
            viewHolder.selectOption.setChecked(myHistoryCycles.get(position).isSelected());
            viewHolder.selectOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Only checking acts. It records the position, clears the other flags, flags
                    // this row and redraws, so the other radio buttons show unchecked.
                    if (isChecked) {
                        try {
                            mSelectedPosition = position;
                            reSetMyCreationsList();
                            myHistoryCycles.get(position).setSelected(true);
                            notifyDataSetChanged();
                            // The button state changes only when mAppliance is online; otherwise
                            // it keeps its current state.
                            if(mAppliance.isOnline()) {

                                if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                                     if(getAppliance().isMinervaCombo() && mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE){
                                        // Combo microwave cavity: the button is enabled only with
                                        // no control lock, an oven cycle state other than Running,
                                        // no running microwave cycle names and an idle mode.
                                        if (!getAppliance().getControlLockStatusBoolean() && !"Running".equals(getAppliance().getMHCOvenCycleState()) && mAppliance.getMicrowaveRunningCycleDisplayName().size() == 0 && mAppliance.getMHCModeStatusIdle()) {
                                            enableStartButton();
                                        } else {
                                            disableStartButton();
                                        }

                                    } else if (!getAppliance().isMinervaDouble()) {
                                            // Single-cavity ovens: the button is enabled only with
                                            // no control lock and VSI not running.
                                            if (!getAppliance().getControlLockStatusBoolean() && !getAppliance().isVSIRunning()) {
                                                enableStartButton();
                                            } else {
                                                disableStartButton();
                                            }
                                        }
                                     else if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {
                                         // Double oven, bottom cavity: the button is enabled only
                                         // with no control lock and the lower cavity not running.
                                         if (!getAppliance().getControlLockStatusBoolean() && !getAppliance().isApplianceRunningOvenLowerCavity()) {
                                             enableStartButton();
                                         } else {
                                             disableStartButton();
                                         }
                                    } else if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
                                         // Double oven, top cavity: the same check as for
                                         // single-cavity ovens.
                                         if (!getAppliance().getControlLockStatusBoolean() && !getAppliance().isVSIRunning()) {
                                            enableStartButton();
                                        } else {
                                            disableStartButton();
                                        }
                                    }
                                }
                                else if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE){
                                    // MICROWAVE: the button is enabled only with no control lock,
                                    // not running and an idle mode. Other categories, such as
                                    // CTO_OVEN, leave the button unchanged.
                                    if (!getAppliance().getControlLockStatusBoolean() && !getAppliance().isRunning() && mAppliance.getMHCModeStatusIdle())  {
                                        enableStartButton();
                                    } else {
                                        disableStartButton();
                                    }
                                }

                            }

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }
            });
            InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.layoutRadioButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row's radio area forwards a click to the radio button, which
                    // checks it and runs the listener above. A radio button that is already
                    // checked stays checked.
                    viewHolder.selectOption.performClick();
                }
            });
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE
                    || (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN && getAppliance().isMinervaCombo() && mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                // Microwave-type rows look up the icon by the mode attribute, and OVEN rows by the
                // enum value the DDM gives for the mode and mode value. All other rows get the
                // default icon.
                viewHolder.creationCycleIcon.setImageDrawable(getCycleDrawableIcon(historyMode.getCycleSetModeAttribute()));
            }
            else
            {
                if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                    viewHolder.creationCycleIcon.setImageDrawable(getCycleDrawableIcon(getAppliance().getEnumValueFromDDM(historyMode.getCycleSetMode(),historyMode.getCycleSetModeValue())));
                } else {
                    viewHolder.creationCycleIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default));
                }
            }



            InstrumentationCallbacks.setOnClickListenerCalled(view, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {


                        if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE
                                || (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN && getAppliance().isMinervaCombo() && mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                            // Microwave-type rows open the microwave edit activity and all others
                            // the general one. The extra keys are prefixed with the name of the
                            // activity they are sent to.
                            Intent editCreationIntent = new Intent(getActivity(), EditHistoryMicrowaveCookingModeActivity.class);
                            if (position < myHistoryCycles.size()) {
                                // The entry is added only for a valid position, and it must be
                                // Serializable for the cast. The appliance is passed as its id.
                                editCreationIntent.putExtra("EditHistoryMicrowaveCookingModeActivity.MyId", (Serializable) myHistoryCycles.get(position));
                            }
                            editCreationIntent.putExtra("EditHistoryMicrowaveCookingModeActivity.Appliance", mApplianceId);
                            getActivity().startActivity(editCreationIntent);
                        } else {
                            Intent editCreationIntent = new Intent(getActivity(), EditHistoryCookingModeActivity.class);
                            if (position < myHistoryCycles.size()) {
                                editCreationIntent.putExtra("EditHistoryCookingModeActivity.MyId", (Serializable) myHistoryCycles.get(position));
                            }
                            editCreationIntent.putExtra("EditHistoryCookingModeActivity.Appliance", mApplianceId);
                            getActivity().startActivity(editCreationIntent);
                        }

                        // Edit History is logged only for OVEN and MICROWAVE categories, after the
                        // activity has been started.
                        if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                            AnalyticsHelper.logEvent("History", "Oven Appliance", "button_pressed", "Edit History");
                        } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                            AnalyticsHelper.logEvent("History", "Microwave Appliance", "button_pressed", "Edit History");
                        }

                    } catch (Exception e) {
                        e.getMessage();
                    }

                }
            });

            return view;
        }


        class ViewHolder {
            /**
             * ButterKnife fills these five views once per inflated row, from the holder's
             * constructor.
             */
            @InjectView(R.id.list_item_history_info_button)
            ImageButton mHistoryInfoIcon;
            @InjectView(R.id.list_item_history_name)
            TextView creationName;
            @InjectView(R.id.radioButton)
            RadioButton selectOption;
            @InjectView(R.id.list_item_history_icon)
            ImageView creationCycleIcon;
            @InjectView(R.id.layoutRadioButton)
            LinearLayout layoutRadioButton;

            public ImageButton getHistoryInfoIcon() {
                return mHistoryInfoIcon;
            }

            public ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }

        }
    }

    /**
     * Load Temp Data
     */
    public HistoryModeResponse loadMHCHistoryTempJSONFromAsset() {
        String json = null;
        try {
            // Reads the bundled asset update_mhc_history_response.json into a buffer sized by
            // available() with a single read, decodes it as UTF-8 and parses it with Gson. An
            // IOException, including a missing asset, returns null.
            InputStream is = getResources().getAssets().open("update_mhc_history_response.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        Gson gson = new Gson();

        HistoryModeResponse response = new HistoryModeResponse();
        response = gson.fromJson(json, HistoryModeResponse.class);
        return response;

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // When the menu becomes visible and no history has loaded, the request is repeated.
        // mAppliance may already be set by newInstance before onCreateView runs, so both null
        // checks are needed.
        if (menuVisible && (myHistoryCycles == null || myHistoryCycles.size() == 0)) {
            if (mMercuryStore != null && mAppliance != null) {
                callHistoryAPI();

            }
        }


    }

    private void callHistoryAPI() {


        // Requires ruleset index 0, which carries the history request bodies.
        if (mAppliance != null
                && mAppliance.getDdmResponse() != null
                && mAppliance.getDdmResponse().getPersonality() != null
                && mAppliance.getDdmResponse().getPersonality().getRuleSet() != null && mAppliance.getDdmResponse().getPersonality().getRuleSet().size() > 0
                && mAppliance.getDdmResponse().getPersonality().getRuleSet().get(0) != null) {
            long startTime = WCloudUtils.getDateBefore360days();
            HistoryRequestBody mHistoryRequestBody = null;

            // TOP uses the upper-cavity body on Minerva double or combo appliances and the generic
            // body otherwise. BOTTOM and MICROWAVE have their own bodies, and a null or other
            // cavity uses the generic one. Without a body nothing is requested and no progress
            // dialog appears.
            if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
                mHistoryRequestBody = ( (mAppliance.isMinervaDouble()
                        || mAppliance.isMinervaCombo())
                        ? mAppliance.getDdmResponse().getPersonality().getRuleSet().get(0).getCycleHistoryUpperCavity()
                        : mAppliance.getDdmResponse().getPersonality().getRuleSet().get(0).getmCycleHistory());
            } else if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {
                mHistoryRequestBody = mAppliance.getDdmResponse().getPersonality().getRuleSet().get(0).getCycleHistoryLowerCavity();
            }  else if (mSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
                mHistoryRequestBody = mAppliance.getDdmResponse().getPersonality().getRuleSet().get(0).getCycleHistoryMicrowave();
            }

            else {
                mHistoryRequestBody = mAppliance.getDdmResponse().getPersonality().getRuleSet().get(0).getmCycleHistory();
            }
            if(mHistoryRequestBody != null) {
                // The body is filled before sending: the appliance said, the getDateBefore360days
                // value as the start time, and its own end time passed back through the setter.
                mHistoryRequestBody.setmApplianceId(mAppliance.getSaid());
                mHistoryRequestBody.setmStartTime(String.valueOf(startTime));
                mHistoryRequestBody.setmEndTime(mHistoryRequestBody.getEndTime());
                if(getAppliance().getCategory() == Appliance.ApplianceCategory.CTO_OVEN){
                    // CTO_OVEN requests are limited to 20 rows.
                    mHistoryRequestBody.setmMaxRows("20");
                }
                mMercuryStore.loadApplianceHistoryRulesetResults("cycle_history", mApplianceId, mAppliance.getSaid(), mHistoryRequestBody, mSelectedOvenCavity);
                // Only the load success or failure events dismiss it.
                showProgressDialog(R.string.loading);
            }
        }
    }
    /**
     * A failed load only closes the progress dialog; the list keeps its rows.
     */
    public void onEvent(LoadApplianceRulesetResultsFailureMessage message) {
        dismissProgressDialog();
    }


    /**
     * Maps a mode or enum key to an icon by exact, case-sensitive match. Several keys have their
     * own drawables, such as CommonModeBroil to broil. Listed keys without their own drawable,
     * unknown keys and null all get mode_set_default.
     */
    private Drawable getCycleDrawableIcon(String enumkey){
      if(enumkey != null) {
          switch (enumkey) {
              case "ModeSetBoilAndSimmer":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_boil_and_simmer);
              case "ModeSetConvectBake":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_convect_bake);
              case "ModeSetConvectRoast":

                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_convect_roast);
              case "ModeSetKeepWarm":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_keep_warm);
              case "ModeSetDefrost":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_mhc_defrost);
              case "ModeSetKidsMenu":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_kids_menu);
              case "ModeSetMelt":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_melt);
              case "ModeSetReheat":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_reheat);
              case "ModeSetSteamCook":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_steam_cook);
              case "CommonModeIdle":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "CommonModeBake":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.bake);
              case "CommonModeBreadProof":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "CommonModeBakeRapid":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "CommonModeSabbathBake":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "CommonModeConvectBake":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "CommonModeBroil":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.broil);
              case "CommonModeConvectBroil":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.convectbroil);
              case "CommonModeConvectRoast":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_convect_roast);
              case "CommonModeKeepWarm":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_keep_warm);
              case "FrozenBakeFoodIdle":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "FrozenBakeFoodNuggets":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "FrozenBakeFoodLasagna":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "FrozenBakeFoodPizza":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.pizza);
              case "FrozenBakeFoodPie":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "EasyConvectFoodIdle":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "EasyConvectFoodChickenPieces":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "EasyConvectFoodChickenWhole":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "EasyConvectFoodMeatLoaf":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "EasyConvectFoodBeefOnlyTimer":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "EasyConvectFoodPorkOnlyTimer":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "EasyConvectFoodLambOnlyTimer":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "EasyConvectFoodFishFillet":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "EasyConvectFoodFishSticks":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "EasyConvectFoodBakedPotato":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "EasyConvectFoodOtherVeggies":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "EasyConvectFoodBiscuits":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "EasyConvectFoodCroissants":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "EasyConvectFoodCasserole":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "EasyConvectFoodCakes":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "EasyConvectFoodCookies":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "EasyConvectFoodFreshPie":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
              case "EasyConvectFoodSnacks":
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);

              default:
                  return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
          }
      }else{
          return ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default);
      }

    }


}
