/*
 * Shows and edits global governing states, such as on-demand sabbath mode, across the store's
 * appliances. onCreateView reads each appliance's DDM and CMS files for state names and texts. It
 * builds one GlobalGoverningStates per mode from the modeList resource, holding the appliances
 * whose ddm values name that mode, draws the rows through updateViews and asks the store for the
 * location's current states. The onEvent handlers apply the store's replies and redraw. Switch
 * listeners and OnApplianceConfigurationDataUpdate collect edited states in
 * mGlobalGoverningStateRequestList, which the save action turns into a GGSRequestBody, and every
 * update reply empties that list again.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.globalgovern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetGlobalGovernanceSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GolbalGovernanceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetVacationAssistFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateGlobalGovernanceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateGlobalGovernanceSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.data.webservice.request.body.GGSApplianceId;
import com.ralrivia.android.smartgrid.data.webservice.request.body.GGSRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.ggsOptions;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.GGSApplianceIdReaponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.GlobalGoverningStates;
import com.ralrivia.android.smartgrid.data.webservice.response.model.GoverningAppliance;
import com.ralrivia.android.smartgrid.data.webservice.response.model.StateName;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.listitem.GlobalGovListItem;
import com.ralrivia.android.smartgrid.view.listitem.GlobalGovSabbathModeListItem;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements GGSApplianceConfigurationInterface so that each row, handed this fragment as
 * mConfigInterface, can report an edited state through OnApplianceConfigurationDataUpdate.
 */
public class GlobalFunctionFragment extends WhirlpoolFragment implements
        GGSApplianceConfigurationInterface {

    /**
     * Filled by the generated ViewInjector when ButterKnife.inject runs in onCreateView. Every row
     * is added here, and rows are later found either by child index or by their tag, which is the
     * state name.
     */
    @InjectView(R.id.fragment_globalfunction_listcontainer)
    protected ViewGroup mListContainer;


    /**
     * All appliances from the store at view creation. For each one, its data model key picks the
     * DDM file, and that file's id picks the CMS file that supplies names and descriptions.
     */
    protected List<Appliance> mAppliancesList;
    int mApplianceId;

    /**
     * One entry per option name, in option order, built in onCreateView. It is the only source
     * updateViews draws from. The server success event and the switch listeners change its entries
     * in place rather than replacing them.
     */
    private List<GlobalGoverningStates> mGlobalGoverningStateList;
    /**
     * Pending edits for the save action. The listeners add the very objects held in
     * mGlobalGoverningStateList, so later edits to a displayed state also show up here. It is
     * emptied after an update succeeds or fails and after a fetch fails.
     */
    private List<GlobalGoverningStates> mGlobalGoverningStateRequestList;
    /**
     * Maps each appliance to the list of option names its getValueofDdm returns, or to null when
     * that list is null or empty. A state lists an appliance only when that appliance's list here
     * contains the state's name.
     */
    private HashMap<Appliance, List<String>> mListRulesetOptions = new HashMap<>();

    /**
     * Set to this fragment whenever a row is built, and passed to every row so the row can call
     * back OnApplianceConfigurationDataUpdate.
     */
    private GGSApplianceConfigurationInterface mConfigInterface;
    private WCloudGetDDMResponse ddmResponse;
    /**
     * mNumberList first gathers DDM state names and is then replaced by the modeList names.
     * nameListApplianceMode keeps those names that do not contain "Quite", and it becomes the
     * options array.
     */
    private List<String> mNumberList, nameListApplianceMode;
    private String[] mModeList;

    /**
     * Rebuilds every row from mGlobalGoverningStateList. Removing the old views first keeps a row
     * from appearing twice when a server reply triggers a redraw.
     */
    private void updateViews() {
        mListContainer.removeAllViews();
        getGlobalGoverningStates();
    }

    private Bundle args;
    /**
     * Filled together in onCreateView, so index i of stateNameVector is a CMS entry's Name and
     * index i of stateVector is that same entry's Description. getTitle and getStateDesc depend on
     * this pairing.
     */
    private Vector<String> stateVector, stateNameVector;

    /**
     * Option names with special rows. Each on-demand state gets a combined row whose second switch
     * drives the matching always-on state, and the always-on states get no row of their own.
     */
    public static final String ALWAYS_ON_SABBATH_MODE = "always_on_sabbath_mode";
    public static final String ON_DEMAND_SABBATH_MODE = "on_demand_sabbath_mode";
    public static final String ALWAYS_ON_KOSHER_CONSUMER_FRIENDLY_MODE = "always_on_kosher_consumer_friendly_mode";
    public static final String ON_DEMAND_KOSHER_CONSUMER_FRIENDLY_MODE = "on_demand_kosher_consumer_friendly_mode";
    public static final String SABBATH_CLICK = "sabbath_click";
    public static final String SCHEDULE = "Schedule";
    public static final String ON_CLICK = "onClick";
    public static final String GLOBAL_FUNCTIONS = "Global Functions";
    public static final String GLOBAL_GOVERNING_STATE = "GlobalGoverningState";
    private static final String APPLIANCE_ID = "applianceId";
    private static final String SUIT_MODE = " Mode";

    /**
     * Stores the appliance id in the fragment's arguments under APPLIANCE_ID, where onCreate reads
     * it back into mApplianceId.
     */
    public static GlobalFunctionFragment newInstance(int applianceId) {
        GlobalFunctionFragment f = new GlobalFunctionFragment();

        Bundle args = new Bundle();
        args.putInt(APPLIANCE_ID, applianceId);
        f.setArguments(args);

        return f;
    }

    // Collects the values of a keyed JSON object into an array
    public JSONArray JSONObjectToArraySlots(JSONObject jsonObject) throws JSONException {
        String slotVal;
        JSONArray jsonArray2Return = new JSONArray();
        // Walks the keys in the object's iteration order and keeps only their values, so
        // {"a":x,"b":y} gives [x,y], and an empty object gives an empty array. It serves where a
        // DDM or CMS section is a keyed object rather than an array.
        Iterator iter = jsonObject.keys();
        while (iter.hasNext()) {
            slotVal = iter.next().toString();
            jsonArray2Return.put(jsonObject.get(slotVal));
        }
        return jsonArray2Return;
    }

    /**
     * Returning true tells the base class that this fragment takes part in injection; onCreate
     * also calls InjectionUtils.injectClass on it directly.
     */
    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold APPLIANCE_ID, as newInstance sets it. The two vectors are
        // created here so they exist before onCreateView fills them.
        args = getArguments();
        stateVector = new Vector<>();
        stateNameVector = new Vector<>();
        mApplianceId = args.getInt(APPLIANCE_ID);

        InjectionUtils.injectClass(getActivity(), this);
    }

    /**
     * Suffix that getTitle appends to a state name when no CMS name contains it.
     */
    private final String MODE = " Mode";

    /**
     * Option names after filtering. One GlobalGoverningStates is built for each entry, in this
     * order, and that order is the order of the rows.
     */
    private String[] options;

    private List<Appliance> mAppliances;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_global_functions, container, false);

        // Binds mListContainer through the generated injector. This must run before updateViews
        // further down, which fills that container.
        ButterKnife.inject(this, v);

        mNumberList = new ArrayList<>();
        nameListApplianceMode = new ArrayList<>();
        // The modeList resource later replaces the DDM names in mNumberList, so this resource
        // decides which options exist.
        mModeList = getResources().getStringArray(R.array.modeList);
        mAppliancesList = mMercuryStore.getAppliances();
        // For each appliance the loop reads its DDM file, collects its governing state names, and
        // then reads the CMS file keyed by the DDM id for names and descriptions. Any exception
        // inside ends the work for that appliance only, and the loop moves on to the next one.
        for (Appliance appliance : mAppliancesList) {
            try {
                ddmResponse = WCloudUtils
                        .readDDMFile(getActivity(), appliance.getDateModelKey());
                // Each link is checked because a DDM may lack a personality, capabilities or
                // governing states. Only the first capability is ever read.
                if (ddmResponse.getPersonality() != null && ddmResponse.getPersonality()
                        .getCapability() != null
                        && ddmResponse.getPersonality().getCapability().size() > 0
                        && ddmResponse.getPersonality().getCapability().get(0)
                        .getGlobalGoverningStates() != null) {
                    JSONArray optionsArray = null;

                    // The states may be stored as a JSON array or as an object keyed by slot.
                    // Parsing as an array is tried first, and a failure falls back to the object's
                    // values.
                    try {
                        optionsArray = new JSONArray(ddmResponse.getPersonality().getCapability()
                                .get(0).getGlobalGoverningStates().toString());
                    } catch (Exception e) {
                        optionsArray = JSONObjectToArraySlots(new JSONObject(
                                ddmResponse.getPersonality().getCapability().get(0)
                                        .getGlobalGoverningStates().toString()));
                    }

                    for (int i = 0; i < optionsArray.length(); i++) {
                        // A non-object element gives null here, and the has call then throws; the
                        // outer catch turns that into skipping the rest of this appliance.
                        JSONObject mSlotObject = optionsArray.optJSONObject(i);
                        if (mSlotObject.has(GLOBAL_GOVERNING_STATE)) {
                            // Names are trimmed and added only when not already present, so a name
                            // repeated in the DDM is kept once.
                            String mode = mSlotObject.getString(GLOBAL_GOVERNING_STATE).trim();
                            if (!mNumberList.contains(mode)) {
                                mNumberList.add(mode);
                            }
                        }
                    }
                }

                // From here on mNumberList holds the names of the modeList resource.
                // It, not the DDM names gathered above, drives the CMS lookup and the options
                // shown.
                mNumberList = new ArrayList<>(Arrays.asList(mModeList));

                // The CMS file is chosen by the DDM's id, so this step needs the readDDMFile call
                // above to have succeeded for the same appliance.
                CMSModel cms = WCloudUtils.readCMSFile(getContext(), ddmResponse.getId());
                if (cms.getMobileLiterals() != null && cms.getMobileLiterals().getGoverningState()
                        != null) {

                    // The vectors are filled only while their size differs from the mode count, so
                    // once they hold exactly one entry per mode, later appliances add nothing.
                    // With modes [a,b] and CMS names matching each mode once, the first appliance
                    // brings the size to 2 and every later appliance skips this block.
                    if (stateVector.size() != mNumberList.size()) {
                        JSONArray governingStateArray = null;
                        try {
                            governingStateArray = new JSONArray(
                                    cms.getMobileLiterals().getGoverningState().toString());
                        } catch (Exception e) {
                            governingStateArray = JSONObjectToArraySlots(new JSONObject(
                                    cms.getMobileLiterals().getGoverningState().toString()));
                        }

                        // For each mode, every CMS entry whose Name contains that mode's text is
                        // kept, so one mode can add several pairs and one entry can match several
                        // modes. Name and Description are appended together to keep the vectors
                        // aligned. An entry without Name throws, which ends this appliance's pass.
                        for (int i = 0; i < mNumberList.size(); i++) {
                            for (int j = 0; j < governingStateArray.length(); j++) {
                                JSONObject stateValueJson = governingStateArray.optJSONObject(j);
                                if (stateValueJson.get("Name").toString()
                                        .contains(mNumberList.get(i))) {
                                    stateNameVector.add(stateValueJson.get("Name").toString());
                                    stateVector.add(stateValueJson.get("Description").toString());
                                }
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // Builds the shown options from mNumberList, dropping any name that contains "Quite" and
        // keeping the rest in their order.
        for (int list = 0; list < mNumberList.size(); list++) {
            if (!mNumberList.get(list).contains("Quite")) {
                nameListApplianceMode.add(mNumberList.get(list));
            }
        }

        String[] arrFromLists = new String[nameListApplianceMode.size()];
        nameListApplianceMode.toArray(arrFromLists);

        // Create the list of modes which are to be used
        mGlobalGoverningStateList = new ArrayList<GlobalGoverningStates>();
        mGlobalGoverningStateRequestList = new ArrayList<GlobalGoverningStates>();
        options = arrFromLists;
        // Read again from the store. The ruleset map and the per-state appliance lists below are
        // indexed by this list.
        mAppliances = mMercuryStore.getAppliances();

        // Maps each appliance to its own ddm value list. A missing or empty list maps to null, so
        // the lookup below can skip that appliance with a single null check.
        for (int i = 0; i < mAppliances.size(); i++) {
            if (mAppliances.get(i).getValueofDdm() != null && mAppliances.get(i).getValueofDdm()
                    .size() > 0) {
                mListRulesetOptions.put(mAppliances.get(i), mAppliances.get(i).getValueofDdm());
            } else {
                mListRulesetOptions.put(mAppliances.get(i), null);
            }

        }

        if (mListRulesetOptions == null && !mListRulesetOptions.isEmpty()) {
            enableEditModePositiveAction(false);
        } else {
            // Builds one state per option, disabled and without configuration. For option o,
            // appliance k joins when its ddm list contains o: with lists A=[o] and B=null, the
            // state gets only A, with A's SAID as its governing id. The k loop runs to the map's
            // size and indexes mAppliances, which lines up when each appliance is a distinct key.
            for (int i = 0; i < options.length; i++) {
                GlobalGoverningStates ggs = new GlobalGoverningStates(options[i], false, null);
                List<GoverningAppliance> mListGoverningAppliances = new ArrayList<GoverningAppliance>();
                for (int k = 0; k < mListRulesetOptions.size(); k++) {
                    GoverningAppliance mGoverningAppliance = new GoverningAppliance();
                    if (mListRulesetOptions.get(mAppliances.get(k)) != null && mListRulesetOptions
                            .get(mAppliances.get(k)).contains(options[i])) {
                        mGoverningAppliance.setAppliance(mAppliances.get(k));
                        mGoverningAppliance.setGoverningApplianceId(mAppliances.get(k).getSaid());

                        // Appliances of the always-on sabbath state start with a null
                        // configuration; under every other state they keep what a new
                        // GoverningAppliance holds.
                        if (ggs.getGoverningState().equals(ALWAYS_ON_SABBATH_MODE)) {
                            mGoverningAppliance.setGoverningApplianceConfiguration(null);
                        }

                        mListGoverningAppliances.add(mGoverningAppliance);
                    }
                }
                ggs.setmGoverningAppliances(mListGoverningAppliances);
                mGlobalGoverningStateList.add(ggs);
            }
        }
        // Draws rows from the fresh, disabled states first, then asks the store for the current
        // location's states. onEvent(GetGlobalGovernanceSuccessMessage) dismisses the dialog shown
        // here and redraws with the fetched values. Without a current location no fetch is made.
        updateViews();
        showProgressDialog(R.string.loading);
        if (mMercuryStore.getCurrentLocation() != null) {
            mMercuryStore.getGGSApplianceData(mMercuryStore.getCurrentLocation().getId());
        }

        mCancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };

        // Sends only the pending states, not every state. Each becomes a ggsOptions with its name,
        // its enable flag and appliance ids with null configuration. A disabled state lists all
        // its appliances and an enabled one only the checked ones: enabled with A checked and B
        // not, it sends [A]; disabled, it sends [A, B].
        mSaveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<GlobalGoverningStates> mListGGSOPtions = mGlobalGoverningStateRequestList;
                List<ggsOptions> mListGGSApplianceId = new ArrayList<>();
                ggsOptions mGgsOptions;
                for (int i = 0; i < mListGGSOPtions.size(); i++) {
                    List<GGSApplianceId> mListGGSAppliance = new ArrayList<>();
                    if (!mListGGSOPtions.get(i).getGoverningAppliances().isEmpty()) {
                        for (int j = 0;
                                j < mListGGSOPtions.get(i).getGoverningAppliances().size(); j++) {
                            GGSApplianceId mGgsApplianceId = new GGSApplianceId(
                                    mListGGSOPtions.get(i).getGoverningAppliances().get(j)
                                            .getGoverningApplianceId(), null);
                            if (!mListGGSOPtions.get(i).getStateEnable()) {
                                mListGGSAppliance.add(mGgsApplianceId);
                            } else if (mListGGSOPtions.get(i).getStateEnable() && mListGGSOPtions
                                    .get(i).getGoverningAppliances().get(j).isApplianceChecked()) {
                                mListGGSAppliance.add(mGgsApplianceId);
                            }
                        }
                    }
                    mGgsOptions = new ggsOptions(mListGGSOPtions.get(i).getGoverningState(),
                            mListGGSOPtions.get(i).getStateEnable(), mListGGSAppliance);
                    mListGGSApplianceId.add(mGgsOptions);
                }
                GGSRequestBody ggsRequestBody = new GGSRequestBody(mListGGSApplianceId);
                // After the request goes out, the dialog is shown and save is disabled until a
                // switch or a row callback turns it back on.
                mMercuryStore.setGGSApplianceData(mMercuryStore.getCurrentLocation().getId(),
                        ggsRequestBody);
                showProgressDialog(R.string.loading);
                enableEditModePositiveAction(false);
            }
        };

        AnalyticsHelper.trackScreen(getActivity(), GLOBAL_FUNCTIONS);

        // The edit-mode action bar carries the save button. It starts disabled and only a switch
        // listener or OnApplianceConfigurationDataUpdate enables it.
        setupActionBarEditMode(getResources().getString(R.string.ggs_welcome_scrren),
                R.string.save,
                mCancelOnClickListener,
                mSaveOnClickListener);
        enableEditModePositiveAction(false);
        return v;
    }

    /**
     * Applies the store's current states; only the first ggs entry of the reply is read. Each
     * returned state name is matched to a local state ignoring case, and the local state takes the
     * returned enable flag. Each returned appliance id that matches a governing appliance, also
     * ignoring case, is marked checked exactly when the state is enabled, takes the returned
     * status and loses its configuration. Local states missing from the reply keep their values,
     * and the rows are then rebuilt.
     */
    public void onEvent(GetGlobalGovernanceSuccessMessage message) {
        dismissProgressDialog();
        List<StateName> mStateName = message.getGlobalGoverningStates().getGgs().get(0)
                .getGgsStates();
        for (int i = 0; i < mStateName.size(); i++) {
            for (GlobalGoverningStates ggs : mGlobalGoverningStateList) {
                if (mStateName.get(i).getStateName().equalsIgnoreCase(ggs.getGoverningState())) {
                    ggs.setStateEnable(mStateName.get(i).isEnableState());
                    for (int j = 0; j < mStateName.get(i).getGgsApplianceList().size(); j++) {
                        for (GoverningAppliance mGoverningAppliance : ggs.getGoverningAppliances()) {
                            if (mStateName.get(i).getGgsApplianceList().get(j)
                                    .getGoverningApplianceId()
                                    .equalsIgnoreCase(
                                            mGoverningAppliance.getGoverningApplianceId())) {
                                mGoverningAppliance.setApplianceChecked(
                                        mStateName.get(i).isEnableState());
                                mGoverningAppliance.setGoverningApplianceStatus(
                                        mStateName.get(i).getGgsApplianceList().get(j)
                                                .getGoverningApplianceStatus());
                                mGoverningAppliance.setGoverningApplianceConfiguration(null);
                            }

                        }

                    }
                }

            }

        }
        updateViews();

    }

    /**
     * After a save succeeds, the pending edits are dropped, save is disabled and the states are
     * fetched again; the success event for that fetch redraws the rows.
     */
    public void onEvent(UpdateGlobalGovernanceSuccessMessage message) {
        mGlobalGoverningStateRequestList.clear();
        enableEditModePositiveAction(false);
        if (mMercuryStore.getCurrentLocation() != null) {
            mMercuryStore.getGGSApplianceData(mMercuryStore.getCurrentLocation().getId());
        }
        dismissProgressDialog();
    }

    /**
     * Adds one row per displayed state, in list order, and an empty list adds none. States other
     * than the four sabbath and kosher ones get a GlobalGovListItem. ON_DEMAND_SABBATH_MODE and
     * ON_DEMAND_KOSHER_CONSUMER_FRIENDLY_MODE each get a GlobalGovSabbathModeListItem that also
     * shows the matching always-on state, and the two always-on states get no row.
     */
    public void getGlobalGoverningStates() {


        if (!mGlobalGoverningStateList.isEmpty()) {
            for (int i = 0; i < mGlobalGoverningStateList.size(); i++) {
                if (!mGlobalGoverningStateList.get(i).getGoverningState().equals(ALWAYS_ON_SABBATH_MODE)
                        &&
                        !mGlobalGoverningStateList.get(i).getGoverningState()
                                .equals(ON_DEMAND_KOSHER_CONSUMER_FRIENDLY_MODE) &&
                        !mGlobalGoverningStateList.get(i).getGoverningState()
                                .equals(ALWAYS_ON_KOSHER_CONSUMER_FRIENDLY_MODE) &&
                        !mGlobalGoverningStateList.get(i).getGoverningState()
                                .equals(ON_DEMAND_SABBATH_MODE)) {
                    final GlobalGovListItem mGlobalGovListItem = new GlobalGovListItem(getActivity());
                    List<GGSApplianceIdReaponse> mListApphideId = new ArrayList<>();
                    // The title is the first CMS name containing the state name, or else the name
                    // plus " Mode". The description comes from the same aligned vectors.
                    String title = getTitle(mGlobalGoverningStateList.get(i).getGoverningState());
                    String stateDesc = getStateDesc(
                            mGlobalGoverningStateList.get(i).getGoverningState());
                    // getStateDesc returns null only for a null state name, so this is false for
                    // every named state. The listeners capture it and pass it to the expand and
                    // collapse calls.
                    final boolean isDescNull = stateDesc == null ? true : false;
                    mGlobalGovListItem.setText(title);
                    mGlobalGovListItem.setGGSOptionKey(
                            mGlobalGoverningStateList.get(i).getGoverningState().toString());
                    mGlobalGovListItem.setDescText(stateDesc);
                    mConfigInterface = this;
                    mGlobalGovListItem.setGlobalFunctionAppliance(mConfigInterface, "",
                            mGlobalGoverningStateList.get(i));
                    mGlobalGovListItem
                            .setSwitchChecked(mGlobalGoverningStateList.get(i).getStateEnable());
                    for (int listSize = 0;
                            listSize < mGlobalGoverningStateList.get(i).getGoverningAppliances()
                                    .size(); listSize++) {
                        GoverningAppliance ggs = mGlobalGoverningStateList.get(i)
                                .getGoverningAppliances().get(listSize);
                        if (!(ggs.getAppliance().isRemoteControlEnabled() && ggs.getAppliance()
                                .isOffline() && ggs.getAppliance().isRunning())) {
                            GGSApplianceIdReaponse mGgsApplianceIdReaponse =
                                    new GGSApplianceIdReaponse(
                                            mGlobalGoverningStateList.get(i).getGoverningAppliances()
                                                    .get(listSize).getGoverningApplianceId(),
                                            mGlobalGoverningStateList.get(i).getGoverningAppliances()
                                                    .get(listSize)
                                                    .getGoverningApplianceConfiguration());
                            mListApphideId.add(mGgsApplianceIdReaponse);
                        }


                    }
                    // A state with no governing appliance gets a switch that cannot be changed and
                    // has no listener, so this switch can never add it to the pending list.
                    final boolean IsGoverningAppliance = mGlobalGoverningStateList.get(i)
                            .getGoverningAppliances().isEmpty();
                    if (IsGoverningAppliance) {
                        mGlobalGovListItem.setSwitchEnabled(false);
                    } else {
                        mGlobalGovListItem.setSwitchEnabled(true);
                        // On a toggle, the listener finds the displayed state by the row's key,
                        // checks or unchecks all its appliances and re-binds the row, with
                        // ON_CLICK when on and "" when off. It sets the enable flag and records
                        // the state: a pending entry with the same name is updated, otherwise the
                        // displayed object itself is added. Save is then enabled, this row
                        // expanded and every other row collapsed.
                        mGlobalGovListItem.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton,
                                    boolean isSwitchCheked) {
                                for (int stateSize = 0; stateSize < mGlobalGoverningStateList.size();
                                        stateSize++) {
                                    if (mGlobalGovListItem.getGGSOptionKey()
                                            .equals(mGlobalGoverningStateList.get(stateSize)
                                                    .getGoverningState())) {
                                        if (isSwitchCheked) {
                                            for (GoverningAppliance mGal : mGlobalGoverningStateList
                                                    .get(stateSize).getGoverningAppliances()) {
                                                mGal.setApplianceChecked(true);
                                            }
                                            mGlobalGovListItem.setGlobalFunctionAppliance(
                                                    mConfigInterface, ON_CLICK,
                                                    mGlobalGoverningStateList.get(stateSize));
                                        } else {
                                            for (GoverningAppliance mGal : mGlobalGoverningStateList
                                                    .get(stateSize).getGoverningAppliances()) {
                                                mGal.setApplianceChecked(false);
                                            }
                                            mGlobalGovListItem.setGlobalFunctionAppliance(
                                                    mConfigInterface, "",
                                                    mGlobalGoverningStateList.get(stateSize));
                                        }
                                        mGlobalGoverningStateList.get(stateSize)
                                                .setStateEnable(isSwitchCheked);
                                        // contains uses GlobalGoverningStates equality, while the
                                        // update below matches by name. A pending entry that is
                                        // the same object is simply rewritten with its own values.
                                        if (mGlobalGoverningStateRequestList
                                                .contains(mGlobalGoverningStateList.get(stateSize))) {
                                            for (GlobalGoverningStates mGlobalGoverningStates : mGlobalGoverningStateRequestList) {
                                                if (mGlobalGoverningStates.getGoverningState()
                                                        .equals(mGlobalGoverningStateList
                                                                .get(stateSize)
                                                                .getGoverningState())) {
                                                    mGlobalGoverningStates.setStateEnable(
                                                            mGlobalGoverningStateList.get(stateSize)
                                                                    .getStateEnable());
                                                    mGlobalGoverningStates.setmGoverningAppliances(
                                                            mGlobalGoverningStateList.get(stateSize)
                                                                    .getGoverningAppliances());
                                                }
                                            }
                                        } else {
                                            mGlobalGoverningStateRequestList
                                                    .add(mGlobalGoverningStateList.get(stateSize));
                                        }
                                        break;
                                    }
                                }
                                if (mListRulesetOptions != null) {
                                    enableEditModePositiveAction(true);
                                } else {
                                    enableEditModePositiveAction(false);
                                }

                                mGlobalGovListItem
                                        .setLayoutVisiblity(IsGoverningAppliance, isDescNull);
                                if (mListContainer != null || mListContainer.getChildCount() != 0) {
                                    // Every other plain row collapses with this row's flags and
                                    // every sabbath-style row collapses, so only the toggled row
                                    // stays open.
                                    for (int viewSize = 0;
                                            viewSize < mListContainer.getChildCount(); viewSize++) {
                                        if (mListContainer.getChildAt(
                                                viewSize) instanceof GlobalGovListItem) {
                                            if (!mGlobalGovListItem.equals(
                                                    (GlobalGovListItem) mListContainer
                                                            .getChildAt(viewSize))) {
                                                ((GlobalGovListItem) mListContainer
                                                        .getChildAt(viewSize))
                                                        .setLayoutCollaps(IsGoverningAppliance,
                                                                isDescNull, true);
                                            }
                                        } else if (mListContainer
                                                .getChildAt(viewSize) instanceof GlobalGovSabbathModeListItem) {
                                            ((GlobalGovSabbathModeListItem) mListContainer
                                                    .getChildAt(viewSize))
                                                    .setLayoutCollaps(true);
                                        }
                                    }
                                }
                            }
                        });
                    }
                    // The tag is the state name. OnApplianceConfigurationDataUpdate finds the row
                    // through findViewWithTag to uncheck its switch.
                    mGlobalGovListItem.setTag(mGlobalGoverningStateList.get(i).getGoverningState());
                    // A final copy of i for the click listener, because an anonymous class can
                    // only capture final or effectively final locals.
                    final int stateIndex = i;
                    // Clicking a plain row expands it and collapses all the others, the same
                    // layout step that the switch listener ends with.
                    mGlobalGovListItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<GoverningAppliance> mListGov = mGlobalGoverningStateList.get(stateIndex).getGoverningAppliances();
                            mGlobalGovListItem
                                    .setLayoutVisiblity(IsGoverningAppliance, isDescNull);
                            if (mListContainer != null || mListContainer.getChildCount() != 0) {
                                for (int viewSize = 0; viewSize < mListContainer.getChildCount();
                                        viewSize++) {
                                    if (mListContainer
                                            .getChildAt(viewSize) instanceof GlobalGovListItem) {
                                        if (!mGlobalGovListItem.equals(
                                                (GlobalGovListItem) mListContainer
                                                        .getChildAt(viewSize))) {
                                            ((GlobalGovListItem) mListContainer
                                                    .getChildAt(viewSize)).setLayoutCollaps
                                                    (IsGoverningAppliance, isDescNull, true);
                                        }
                                    } else if (mListContainer
                                            .getChildAt(viewSize) instanceof GlobalGovSabbathModeListItem) {
                                        ((GlobalGovSabbathModeListItem) mListContainer
                                                .getChildAt(viewSize)).setLayoutCollaps(true);
                                    }
                                }
                            }
                        }
                    });
                    mListContainer.addView(mGlobalGovListItem);
                } else if (mGlobalGoverningStateList.get(i).getGoverningState()
                        .equals(ON_DEMAND_SABBATH_MODE)) {
                    // The on-demand sabbath row also shows the always-on sabbath state as its
                    // weekly schedule switch. The main switch drives ON_DEMAND_SABBATH_MODE and
                    // the schedule switch drives ALWAYS_ON_SABBATH_MODE, each looked up in the
                    // full list by name.
                    final GlobalGovSabbathModeListItem mGlobalGovSabbathModeListItem;
                    List<GGSApplianceIdReaponse> mListApphideId = new ArrayList<>();
                    mGlobalGovSabbathModeListItem = new GlobalGovSabbathModeListItem(getActivity());
                    mGlobalGovSabbathModeListItem.setClickable(true);
                    mConfigInterface = this;
                    String title = getTitle(mGlobalGoverningStateList.get(i).getGoverningState());
                    String stateDesc = getStateDesc(
                            mGlobalGoverningStateList.get(i).getGoverningState());
                    // The first appliance's own data model's title and description replace the
                    // texts' ones when it has a name for the state (see rulesetText).
                    String modelTitle = rulesetText(mGlobalGoverningStateList.get(i), false);
                    if (modelTitle != null) {
                        title = modelTitle;
                        stateDesc = rulesetText(mGlobalGoverningStateList.get(i), true);
                    }
                    // Both switches take their checked state from the matching states anywhere in
                    // the list, so the always-on flag is read even though that state has no row.
                    for (GlobalGoverningStates mGlobalGoverningStates : mGlobalGoverningStateList) {
                        if (mGlobalGoverningStates.getGoverningState()
                                .equals(ALWAYS_ON_SABBATH_MODE)) {
                            mGlobalGovSabbathModeListItem
                                    .setScheduleWeeklySwitchChecked(
                                            mGlobalGoverningStates.getStateEnable());
                        } else if (mGlobalGoverningStates.getGoverningState()
                                .equals(ON_DEMAND_SABBATH_MODE)) {
                            mGlobalGovSabbathModeListItem
                                    .setSwitchChecked(mGlobalGoverningStates.getStateEnable());
                        }
                    }
                    mGlobalGovSabbathModeListItem.setText(title);
                    mGlobalGovSabbathModeListItem.setDescText(stateDesc);
                    // getStateDesc never returns null for a named state, so a null here can only
                    // come from the data model's description when its title replaced the CMS one.
                    if (stateDesc != null) {
                        mGlobalGovSabbathModeListItem.isDescNull(false);
                    } else {
                        mGlobalGovSabbathModeListItem.isDescNull(true);
                    }
                    mGlobalGovSabbathModeListItem.setSabbathText();
                    mGlobalGovSabbathModeListItem
                            .setGGSOptionKey(
                                    mGlobalGoverningStateList.get(i).getGoverningState().toString());
                    // Each governing appliance gets the store's Appliance for its id, the
                    // appliance's SAID (as the rows are built and as the cloud keeps them).
                    for (int listSize = 0;
                            listSize < mGlobalGoverningStateList.get(i).getGoverningAppliances()
                                    .size(); listSize++) {
                        GoverningAppliance ggs = mGlobalGoverningStateList.get(i)
                                .getGoverningAppliances().get(listSize);
                        if (mGlobalGoverningStateList.get(i).getGoverningAppliances()
                                .get(listSize) != null) {
                            mGlobalGoverningStateList.get(i).getGoverningAppliances()
                                    .get(listSize).setAppliance(
                                    mMercuryStore.getApplianceBySaid(ggs.getGoverningApplianceId()));
                        }
                    }

                    // Binds the row to this state with empty labels, the same form the listeners
                    // use when a switch is turned off.
                    mGlobalGovSabbathModeListItem
                            .setGlobalFunctionAppliance(mGlobalGoverningStateList.get(i), "", "",
                                    mConfigInterface);
                    // The main switch is set again from this state after binding, so it matches
                    // ON_DEMAND_SABBATH_MODE's flag whatever the binding did.
                    mGlobalGovSabbathModeListItem
                            .setSwitchChecked(mGlobalGoverningStateList.get(i).getStateEnable());

                    for (int listSize =
                            0; listSize < mGlobalGoverningStateList.get(i).getGoverningAppliances()
                            .size(); listSize++) {
                        GoverningAppliance ggs = mGlobalGoverningStateList.get(i)
                                .getGoverningAppliances().get(listSize);
                        if (!(ggs.getAppliance().isRemoteControlEnabled() && ggs.getAppliance()
                                .isOffline() && ggs.getAppliance().isRunning())) {
                            GGSApplianceIdReaponse mGgsApplianceIdReaponse =
                                    new GGSApplianceIdReaponse(
                                            mGlobalGoverningStateList.get(i).getGoverningAppliances()
                                                    .get(listSize).getGoverningApplianceId(),
                                            mGlobalGoverningStateList.get(i).getGoverningAppliances()
                                                    .get(listSize)
                                                    .getGoverningApplianceConfiguration());
                            mListApphideId.add(mGgsApplianceIdReaponse);
                        }
                    }
                    // The picker receives the whole state list, not just this state, along with
                    // this fragment as the callback.
                    mGlobalGovSabbathModeListItem
                            .setSabbathModePickerClick(mGlobalGoverningStateList, mConfigInterface);
                    // Only the on-demand state's appliance list decides whether both switches are
                    // usable. With none, both are disabled and the no-compatible-appliance text is
                    // shown.
                    if (mGlobalGoverningStateList.get(i).getGoverningAppliances().isEmpty()) {
                        mGlobalGovSabbathModeListItem.setSwitchEnabled(false);
                        mGlobalGovSabbathModeListItem.setScheduleWeeklySwitchEnabled(false);
                        mGlobalGovSabbathModeListItem.setNoApplianceCompatibleText(View.VISIBLE);
                    } else {
                        mGlobalGovSabbathModeListItem.setSwitchEnabled(true);
                        mGlobalGovSabbathModeListItem.setScheduleWeeklySwitchEnabled(true);
                        mGlobalGovSabbathModeListItem.setNoApplianceCompatibleText(View.GONE);
                        // Unlike the plain row, turning this switch off leaves the appliances'
                        // checked flags as they are; only turning it on checks them all and
                        // re-binds with SABBATH_CLICK. The state is then recorded in the pending
                        // list as in the plain row, and save is enabled.
                        mGlobalGovSabbathModeListItem.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton,
                                    boolean isSwitchCheked) {
                                for (int stateSize = 0; stateSize < mGlobalGoverningStateList.size();
                                        stateSize++) {
                                    if (ON_DEMAND_SABBATH_MODE.equals(
                                            mGlobalGoverningStateList.get(stateSize)
                                                    .getGoverningState())) {
                                        if (isSwitchCheked) {
                                            for (GoverningAppliance mGal : mGlobalGoverningStateList
                                                    .get(stateSize).getGoverningAppliances()) {
                                                mGal.setApplianceChecked(true);
                                            }
                                            mGlobalGovSabbathModeListItem.setGlobalFunctionAppliance(
                                                    mGlobalGoverningStateList.get(stateSize), "",
                                                    SABBATH_CLICK, mConfigInterface);
                                        } else {
                                            mGlobalGovSabbathModeListItem.setGlobalFunctionAppliance(
                                                    mGlobalGoverningStateList.get(stateSize), "", "",
                                                    mConfigInterface);
                                        }
                                        mGlobalGoverningStateList.get(stateSize)
                                                .setStateEnable(isSwitchCheked);
                                        if (mGlobalGoverningStateRequestList
                                                .contains(mGlobalGoverningStateList.get(stateSize))) {
                                            for (GlobalGoverningStates mGlobalGoverningStates : mGlobalGoverningStateRequestList) {
                                                if (mGlobalGoverningStates.getGoverningState()
                                                        .equals(mGlobalGoverningStateList
                                                                .get(stateSize)
                                                                .getGoverningState())) {
                                                    mGlobalGoverningStates.setStateEnable(
                                                            mGlobalGoverningStateList.get(stateSize)
                                                                    .getStateEnable());
                                                    mGlobalGoverningStates.setmGoverningAppliances(
                                                            mGlobalGoverningStateList.get(stateSize)
                                                                    .getGoverningAppliances());
                                                }
                                            }
                                        } else {
                                            mGlobalGoverningStateRequestList
                                                    .add(mGlobalGoverningStateList.get(stateSize));
                                        }
                                        break;
                                    }
                                }
                                boolean enableFlag = false;
                                if (mListRulesetOptions != null) {
                                    enableFlag = true;
                                }
                                enableEditModePositiveAction(enableFlag);
                            }
                        });

                        // The schedule switch does the same for ALWAYS_ON_SABBATH_MODE, re-binding
                        // with the SCHEDULE label, so saving sends the always-on state even though
                        // it has no row.
                        mGlobalGovSabbathModeListItem
                                .setScheduleWeeklySwitchListener(
                                        new CompoundButton.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(
                                                    CompoundButton compoundButton,
                                                    boolean isSwitchCheked) {
                                                for (int stateSize = 0;
                                                        stateSize < mGlobalGoverningStateList
                                                                .size(); stateSize++) {
                                                    if (ALWAYS_ON_SABBATH_MODE.equals(
                                                            mGlobalGoverningStateList.get(stateSize)
                                                                    .getGoverningState())) {
                                                        if (isSwitchCheked) {
                                                            for (GoverningAppliance mGal : mGlobalGoverningStateList
                                                                    .get(stateSize)
                                                                    .getGoverningAppliances()) {
                                                                mGal.setApplianceChecked(true);
                                                            }
                                                            mGlobalGovSabbathModeListItem
                                                                    .setGlobalFunctionAppliance(
                                                                            mGlobalGoverningStateList
                                                                                    .get(stateSize),
                                                                            SCHEDULE,
                                                                            SABBATH_CLICK,
                                                                            mConfigInterface);
                                                        } else {
                                                            mGlobalGovSabbathModeListItem
                                                                    .setGlobalFunctionAppliance(
                                                                            mGlobalGoverningStateList
                                                                                    .get(stateSize),
                                                                            SCHEDULE, "",
                                                                            mConfigInterface);
                                                        }
                                                        mGlobalGoverningStateList.get(stateSize)
                                                                .setStateEnable(isSwitchCheked);
                                                        if (mGlobalGoverningStateRequestList
                                                                .contains(mGlobalGoverningStateList
                                                                        .get(stateSize))) {
                                                            for (GlobalGoverningStates mGlobalGoverningStates : mGlobalGoverningStateRequestList) {
                                                                if (mGlobalGoverningStates
                                                                        .getGoverningState()
                                                                        .equals(
                                                                                mGlobalGoverningStateList
                                                                                        .get(stateSize)
                                                                                        .getGoverningState())) {
                                                                    mGlobalGoverningStates
                                                                            .setStateEnable(
                                                                                    mGlobalGoverningStateList
                                                                                            .get(stateSize)
                                                                                            .getStateEnable());
                                                                    mGlobalGoverningStates
                                                                            .setmGoverningAppliances(
                                                                                    mGlobalGoverningStateList
                                                                                            .get(stateSize)
                                                                                            .getGoverningAppliances());
                                                                }
                                                            }
                                                        } else {
                                                            mGlobalGoverningStateRequestList
                                                                    .add(mGlobalGoverningStateList
                                                                            .get(stateSize));
                                                        }
                                                        break;
                                                    }
                                                }
                                                boolean enableFlag = false;
                                                if (mListRulesetOptions != null) {
                                                    enableFlag = true;
                                                }
                                                enableEditModePositiveAction(enableFlag);
                                            }
                                        });

                    }
                    // The key is ON_DEMAND_SABBATH_MODE in this branch, so a click always expands
                    // this row, collapses any other sabbath-style row and collapses plain rows
                    // with false flags.
                    mGlobalGovSabbathModeListItem.setListItemOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mGlobalGovSabbathModeListItem.getGGSOptionKey()
                                    .equals(ON_DEMAND_SABBATH_MODE)) {
                                mGlobalGovSabbathModeListItem.setLayoutVisiblity(true);
                                if (mListContainer != null || mListContainer.getChildCount() != 0) {
                                    for (int viewSize = 0; viewSize < mListContainer.getChildCount();
                                            viewSize++) {
                                        if (mListContainer.getChildAt(
                                                viewSize) instanceof GlobalGovSabbathModeListItem) {
                                            if (!mGlobalGovSabbathModeListItem.equals(
                                                    (GlobalGovSabbathModeListItem) mListContainer
                                                            .getChildAt(viewSize))) {
                                                ((GlobalGovSabbathModeListItem) mListContainer
                                                        .getChildAt(viewSize)).setLayoutCollaps(true);
                                            }
                                        } else if (mListContainer
                                                .getChildAt(viewSize) instanceof GlobalGovListItem) {
                                            ((GlobalGovListItem) mListContainer.getChildAt(viewSize))
                                                    .setLayoutCollaps(false, false, true);
                                        }
                                    }
                                }
                            } else {
                                mGlobalGovSabbathModeListItem.setLayoutVisiblity(false);
                            }
                        }
                    });
                    mListContainer.addView(mGlobalGovSabbathModeListItem);
                } else if (mGlobalGoverningStateList.get(i).getGoverningState()
                        .equals(ON_DEMAND_KOSHER_CONSUMER_FRIENDLY_MODE)) {
                    // The kosher row mirrors the sabbath row. Its main switch drives
                    // ON_DEMAND_KOSHER_CONSUMER_FRIENDLY_MODE, its schedule switch drives
                    // ALWAYS_ON_KOSHER_CONSUMER_FRIENDLY_MODE, and its picker is set through
                    // setKCFModePickerClick.
                    final GlobalGovSabbathModeListItem mGlobalGovSabbathModeListItem;
                    List<GGSApplianceIdReaponse> mListApphideId = new ArrayList<>();
                    mGlobalGovSabbathModeListItem = new GlobalGovSabbathModeListItem(getActivity());
                    mGlobalGovSabbathModeListItem.setClickable(true);
                    mConfigInterface = this;
                    String title = getTitle(mGlobalGoverningStateList.get(i).getGoverningState());
                    String stateDesc = getStateDesc(
                            mGlobalGoverningStateList.get(i).getGoverningState());
                    // As for the sabbath row: the first appliance's own data model's title and
                    // description replace the texts' ones when it has a name for the state.
                    String modelTitle = rulesetText(mGlobalGoverningStateList.get(i), false);
                    if (modelTitle != null) {
                        title = modelTitle;
                        stateDesc = rulesetText(mGlobalGoverningStateList.get(i), true);
                    }
                    for (GlobalGoverningStates mGlobalGoverningStates : mGlobalGoverningStateList) {
                        if (mGlobalGoverningStates.getGoverningState()
                                .equals(ALWAYS_ON_KOSHER_CONSUMER_FRIENDLY_MODE)) {
                            mGlobalGovSabbathModeListItem
                                    .setScheduleWeeklySwitchChecked(
                                            mGlobalGoverningStates.getStateEnable());
                        } else if (mGlobalGoverningStates.getGoverningState()
                                .equals(ON_DEMAND_KOSHER_CONSUMER_FRIENDLY_MODE)) {
                            mGlobalGovSabbathModeListItem
                                    .setSwitchChecked(mGlobalGoverningStates.getStateEnable());
                        }
                    }
                    mGlobalGovSabbathModeListItem.setText(title);
                    mGlobalGovSabbathModeListItem.setDescText(stateDesc);

                    // Same rule as the sabbath row's if and else, written as one call.
                    mGlobalGovSabbathModeListItem.isDescNull(stateDesc == null);


                    mGlobalGovSabbathModeListItem.setSabbathText();
                    mGlobalGovSabbathModeListItem
                            .setGGSOptionKey(
                                    mGlobalGoverningStateList.get(i).getGoverningState().toString());
                    // Each governing appliance gets the store's Appliance for its id, the
                    // appliance's SAID (as the rows are built and as the cloud keeps them).
                    for (int listSize = 0;
                            listSize < mGlobalGoverningStateList.get(i).getGoverningAppliances()
                                    .size(); listSize++) {
                        GoverningAppliance ggs = mGlobalGoverningStateList.get(i)
                                .getGoverningAppliances().get(listSize);
                        if (mGlobalGoverningStateList.get(i).getGoverningAppliances()
                                .get(listSize) != null) {
                            mGlobalGoverningStateList.get(i).getGoverningAppliances()
                                    .get(listSize).setAppliance(
                                    mMercuryStore.getApplianceBySaid(ggs.getGoverningApplianceId()));
                        }
                    }

                    mGlobalGovSabbathModeListItem
                            .setGlobalFunctionAppliance(mGlobalGoverningStateList.get(i), "", "",
                                    mConfigInterface);
                    mGlobalGovSabbathModeListItem
                            .setSwitchChecked(mGlobalGoverningStateList.get(i).getStateEnable());

                    for (int listSize =
                            0; listSize < mGlobalGoverningStateList.get(i).getGoverningAppliances()
                            .size(); listSize++) {
                        GoverningAppliance ggs = mGlobalGoverningStateList.get(i)
                                .getGoverningAppliances().get(listSize);
                        if (!(ggs.getAppliance().isRemoteControlEnabled() && ggs.getAppliance()
                                .isOffline() && ggs.getAppliance().isRunning())) {
                            GGSApplianceIdReaponse mGgsApplianceIdReaponse =
                                    new GGSApplianceIdReaponse(
                                            mGlobalGoverningStateList.get(i).getGoverningAppliances()
                                                    .get(listSize).getGoverningApplianceId(),
                                            mGlobalGoverningStateList.get(i).getGoverningAppliances()
                                                    .get(listSize)
                                                    .getGoverningApplianceConfiguration());
                            mListApphideId.add(mGgsApplianceIdReaponse);
                        }

                    }
                    mGlobalGovSabbathModeListItem
                            .setKCFModePickerClick(mGlobalGoverningStateList, mConfigInterface);
                    // Only the on-demand kosher state's appliances decide whether both switches
                    // are usable and whether the no-compatible text shows.
                    if (mGlobalGoverningStateList.get(i).getGoverningAppliances().isEmpty()) {
                        mGlobalGovSabbathModeListItem.setSwitchEnabled(false);
                        mGlobalGovSabbathModeListItem.setScheduleWeeklySwitchEnabled(false);
                        mGlobalGovSabbathModeListItem.setNoApplianceCompatibleText(View.VISIBLE);
                    } else {
                        mGlobalGovSabbathModeListItem.setSwitchEnabled(true);
                        mGlobalGovSabbathModeListItem.setScheduleWeeklySwitchEnabled(true);
                        mGlobalGovSabbathModeListItem.setNoApplianceCompatibleText(View.GONE);
                        // Same flow as the sabbath main switch, for the on-demand kosher state:
                        // turning it off leaves appliance checks unchanged.
                        mGlobalGovSabbathModeListItem.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton,
                                    boolean isSwitchCheked) {
                                for (int stateSize = 0; stateSize < mGlobalGoverningStateList.size();
                                        stateSize++) {
                                    if (ON_DEMAND_KOSHER_CONSUMER_FRIENDLY_MODE.equals(
                                            mGlobalGoverningStateList.get(stateSize)
                                                    .getGoverningState())) {
                                        if (isSwitchCheked) {
                                            for (GoverningAppliance mGal : mGlobalGoverningStateList
                                                    .get(stateSize).getGoverningAppliances()) {
                                                mGal.setApplianceChecked(true);
                                            }
                                            mGlobalGovSabbathModeListItem.setGlobalFunctionAppliance(
                                                    mGlobalGoverningStateList.get(stateSize), "",
                                                    SABBATH_CLICK, mConfigInterface);
                                        } else {
                                            mGlobalGovSabbathModeListItem.setGlobalFunctionAppliance(
                                                    mGlobalGoverningStateList.get(stateSize), "", "",
                                                    mConfigInterface);
                                        }
                                        mGlobalGoverningStateList.get(stateSize)
                                                .setStateEnable(isSwitchCheked);
                                        if (mGlobalGoverningStateRequestList
                                                .contains(mGlobalGoverningStateList.get(stateSize))) {
                                            for (GlobalGoverningStates mGlobalGoverningStates : mGlobalGoverningStateRequestList) {
                                                if (mGlobalGoverningStates.getGoverningState()
                                                        .equals(mGlobalGoverningStateList
                                                                .get(stateSize)
                                                                .getGoverningState())) {
                                                    mGlobalGoverningStates.setStateEnable(
                                                            mGlobalGoverningStateList.get(stateSize)
                                                                    .getStateEnable());
                                                    mGlobalGoverningStates.setmGoverningAppliances(
                                                            mGlobalGoverningStateList.get(stateSize)
                                                                    .getGoverningAppliances());
                                                }
                                            }
                                        } else {
                                            mGlobalGoverningStateRequestList
                                                    .add(mGlobalGoverningStateList.get(stateSize));
                                        }
                                        break;
                                    }
                                }
                                boolean enableFlag = false;
                                if (mListRulesetOptions != null) {
                                    enableFlag = true;
                                }
                                enableEditModePositiveAction(enableFlag);
                            }
                        });

                        // Same flow as the sabbath schedule switch, for the always-on kosher
                        // state, re-binding with SCHEDULE.
                        mGlobalGovSabbathModeListItem
                                .setScheduleWeeklySwitchListener(
                                        new CompoundButton.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(
                                                    CompoundButton compoundButton,
                                                    boolean isSwitchCheked) {
                                                for (int stateSize = 0;
                                                        stateSize < mGlobalGoverningStateList
                                                                .size(); stateSize++) {
                                                    if (ALWAYS_ON_KOSHER_CONSUMER_FRIENDLY_MODE
                                                            .equals(
                                                                    mGlobalGoverningStateList.get(
                                                                            stateSize)
                                                                            .getGoverningState())) {
                                                        if (isSwitchCheked) {
                                                            for (GoverningAppliance mGal : mGlobalGoverningStateList
                                                                    .get(stateSize)
                                                                    .getGoverningAppliances()) {
                                                                mGal.setApplianceChecked(true);
                                                            }
                                                            mGlobalGovSabbathModeListItem
                                                                    .setGlobalFunctionAppliance(
                                                                            mGlobalGoverningStateList
                                                                                    .get(stateSize),
                                                                            SCHEDULE,
                                                                            SABBATH_CLICK,
                                                                            mConfigInterface);
                                                        } else {
                                                            mGlobalGovSabbathModeListItem
                                                                    .setGlobalFunctionAppliance(
                                                                            mGlobalGoverningStateList
                                                                                    .get(stateSize),
                                                                            SCHEDULE, "",
                                                                            mConfigInterface);
                                                        }
                                                        mGlobalGoverningStateList.get(stateSize)
                                                                .setStateEnable(isSwitchCheked);
                                                        if (mGlobalGoverningStateRequestList
                                                                .contains(mGlobalGoverningStateList
                                                                        .get(stateSize))) {
                                                            for (GlobalGoverningStates mGlobalGoverningStates : mGlobalGoverningStateRequestList) {
                                                                if (mGlobalGoverningStates
                                                                        .getGoverningState()
                                                                        .equals(
                                                                                mGlobalGoverningStateList
                                                                                        .get(stateSize)
                                                                                        .getGoverningState())) {
                                                                    mGlobalGoverningStates
                                                                            .setStateEnable(
                                                                                    mGlobalGoverningStateList
                                                                                            .get(stateSize)
                                                                                            .getStateEnable());
                                                                    mGlobalGoverningStates
                                                                            .setmGoverningAppliances(
                                                                                    mGlobalGoverningStateList
                                                                                            .get(stateSize)
                                                                                            .getGoverningAppliances());
                                                                }
                                                            }
                                                        } else {
                                                            mGlobalGoverningStateRequestList
                                                                    .add(mGlobalGoverningStateList
                                                                            .get(stateSize));
                                                        }
                                                        break;
                                                    }
                                                }
                                                boolean enableFlag = false;
                                                if (mListRulesetOptions != null) {
                                                    enableFlag = true;
                                                }
                                                enableEditModePositiveAction(enableFlag);
                                            }
                                        });

                    }
                    // As in the sabbath row, the key always matches in this branch, so a click
                    // opens this row and collapses the rest.
                    mGlobalGovSabbathModeListItem.setListItemOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mGlobalGovSabbathModeListItem.getGGSOptionKey()
                                    .equals(ON_DEMAND_KOSHER_CONSUMER_FRIENDLY_MODE)) {
                                mGlobalGovSabbathModeListItem.setLayoutVisiblity(true);
                                for (int viewSize = 0; viewSize < mListContainer.getChildCount();
                                        viewSize++) {
                                    if (mListContainer.getChildAt(
                                            viewSize) instanceof GlobalGovSabbathModeListItem) {
                                        if (!mGlobalGovSabbathModeListItem.equals(
                                                (GlobalGovSabbathModeListItem) mListContainer
                                                        .getChildAt(viewSize))) {
                                            ((GlobalGovSabbathModeListItem) mListContainer
                                                    .getChildAt(viewSize)).setLayoutCollaps(true);
                                        }
                                    } else if (mListContainer
                                            .getChildAt(viewSize) instanceof GlobalGovListItem) {
                                        ((GlobalGovListItem) mListContainer.getChildAt(viewSize))
                                                .setLayoutCollaps(false, false, true);
                                    }
                                }
                            } else {
                                mGlobalGovSabbathModeListItem.setLayoutVisiblity(false);
                            }
                        }
                    });
                    mListContainer.addView(mGlobalGovSabbathModeListItem);
                }
            }
        }
    }

    /**
     * The name (or description) that the first governing appliance's own data model gives a state
     * among its ruleset translations, under the class simple name plus the PascalCase state key
     * ("on_demand_sabbath_mode" becomes "OnDemandSabbathMode"); null when the state has no
     * appliance, or the appliance no such data model (one of the cloud's data models, whose texts
     * give the names) or no name for it.
     */
    private String rulesetText(GlobalGoverningStates state, boolean description) {
        // The checks run in order, so each get(0) call is reached only when the list is non-empty
        // and the appliance and its model exist.
        if (state.getGoverningAppliances().isEmpty()
                || state.getGoverningAppliances().get(0).getAppliance() == null
                || state.getGoverningAppliances().get(0).getAppliance().getApplianceDataModel() == null) {
            return null;
        }
        ApplianceDataModel model = state.getGoverningAppliances().get(0).getAppliance()
                .getApplianceDataModel();
        String key = generateGGSOptionKey(state.getGoverningState());
        String ruleset = GlobalGoverningStates.class.getSimpleName();
        return description ? model.getDisplayForRulesetDescriptionAttribute(ruleset, key)
                : model.getDisplayForRulesetNameAttribute(ruleset, key);
    }

    // Turns a snake_case state name into a PascalCase ruleset key
    public String generateGGSOptionKey(String governingState) {
        StringBuffer mBufferKey = new StringBuffer();
        // Each underscore-separated part is trimmed and gets an upper-case first letter, with the
        // rest unchanged: "always_on_sabbath_mode" gives Always, On, Sabbath, Mode, joined as
        // "AlwaysOnSabbathMode". Every part must be non-empty after trimming; "" or "a__b" throws
        // ArrayIndexOutOfBoundsException at the first-letter access.
        String[] customKey = governingState.split("_");
        for (String mStr : customKey) {
            char[] stringArray = mStr.trim().toCharArray();
            stringArray[0] = Character.toUpperCase(stringArray[0]);
            mBufferKey.append(new String(stringArray));
        }
        return mBufferKey.toString();
    }

    /**
     * Returns the first trimmed CMS name that contains the state name, or else the state name plus
     * " Mode": with no matching name, "eco" gives "eco Mode". It loops to stateVector's size but
     * reads stateNameVector, which works because both vectors always grow together.
     */
    private String getTitle(String mStateName) {
        for (int i = 0; i < stateVector.size(); i++) {
            if (stateNameVector.get(i).contains(mStateName)) {
                return stateNameVector.get(i).trim();
            }
        }
        return mStateName + MODE;
    }

    /**
     * The description of the texts' entry whose name getTitle shows (the vectors are index-aligned),
     * else the first description that contains the state name. It falls back to the argument
     * itself, so it returns null only when given null.
     */
    public String getStateDesc(String mStatedesc) {
        // If stateNameVector[1] is the first name containing the argument, the result is
        // stateVector[1] trimmed, the description paired with the title getTitle would show.
        for (int i = 0; i < stateNameVector.size(); i++) {
            if (stateNameVector.get(i).contains(mStatedesc)) {
                return stateVector.get(i).trim();
            }
        }
        for (int i = 0; i < stateVector.size(); i++) {
            if (stateVector.get(i).contains(mStatedesc)) {
                return stateVector.get(i).trim();
            }
        }
        return mStatedesc;
    }

    /**
     * Only dismisses the progress dialog; the rows are left as they are.
     */
    public void onEvent(ApplianceUpdatedMessage message) {
        dismissProgressDialog();
    }

    private View.OnClickListener mCancelOnClickListener;
    private View.OnClickListener mSaveOnClickListener;

    /**
     * A failed fetch drops the pending edits and dismisses the dialog; the rows keep what they
     * already show.
     */
    public void onEvent(GolbalGovernanceFailureMessage message) {
        mGlobalGoverningStateRequestList.clear();
        dismissProgressDialog();
    }

    /**
     * A failed save drops the pending edits and fetches the states again, and the success event
     * for that fetch redraws the rows from the server's values.
     */
    public void onEvent(UpdateGlobalGovernanceFailureMessage message) {
        mGlobalGoverningStateRequestList.clear();
        if (mMercuryStore.getCurrentLocation() != null) {
            mMercuryStore.getGGSApplianceData(mMercuryStore.getCurrentLocation().getId());
        }

    }

    /**
     * Shows the long toast only when handleConnectivityOrAuthenticationFailure returns false for
     * this message.
     */
    public void onEvent(SetVacationAssistFailureMessage message) {
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            Toast.makeText(getActivity(), R.string.vacation_assist_failure_message,
                    Toast.LENGTH_LONG).show();
        }
        return;
    }


    /**
     * Called by the rows with an edited state. If a pending entry has the same name, every such
     * entry takes the state's flag and appliances, and the displayed state is updated as well.
     * Otherwise, or when nothing is pending, the state itself is appended. Save is enabled in
     * every case.
     */
    @Override
    public void OnApplianceConfigurationDataUpdate(GlobalGoverningStates state) {
        if (mGlobalGoverningStateRequestList != null && !mGlobalGoverningStateRequestList
                .isEmpty()) {
            boolean found = false;
            for (int i = 0; i < mGlobalGoverningStateRequestList.size(); i++) {
                if (mGlobalGoverningStateRequestList.get(i).getGoverningState()
                        .equals(state.getGoverningState())) {
                    found = true;
                    for (GlobalGoverningStates ggs : mGlobalGoverningStateRequestList) {
                        if (ggs.getGoverningState().equals(state.getGoverningState())) {
                            ggs.setStateEnable(state.getStateEnable());
                            ggs.setmGoverningAppliances(state.getGoverningAppliances());
                        }
                    }

                    // For the displayed state of that name, having all appliances unchecked turns
                    // it off whatever the row reported, and a plain row with that tag gets its
                    // switch unchecked; a sabbath-style row is left as it is. The check reads the
                    // displayed list before the reported one replaces it: with A and B both
                    // unchecked the state turns off, and with A checked it takes the reported
                    // flag.
                    for (int j = 0; j < mGlobalGoverningStateList.size(); j++) {
                        GlobalGoverningStates ggs = mGlobalGoverningStateList.get(j);
                        if (ggs.getGoverningState().equals(state.getGoverningState())) {
                            boolean allAppliancesInDisbaledStatus = isAllAppliancesDeselected(ggs);
                            if (allAppliancesInDisbaledStatus) {
                                ggs.setStateEnable(false);
                            } else {
                                ggs.setStateEnable(state.getStateEnable());
                            }
                            ggs.setmGoverningAppliances(state.getGoverningAppliances());
                            if (allAppliancesInDisbaledStatus) {
                                mGlobalGoverningStateList.get(j).setStateEnable(false);
                                View row = mListContainer.findViewWithTag(ggs.getGoverningState());
                                if (row instanceof GlobalGovListItem) {
                                    ((GlobalGovListItem) row).setSwitchChecked(false);
                                }

                            }
                        }
                    }
                }
            }
            // found is set when any pending entry matches, so the state is appended at most once
            // per call.
            if (!found) {
                mGlobalGoverningStateRequestList.add(state);
            }
        } else {
            mGlobalGoverningStateRequestList.add(state);
        }
        enableEditModePositiveAction(true);
    }

    /**
     * Returns true when no appliance is checked, which includes an empty list, since zero
     * appliances count as all deselected.
     */
    private boolean isAllAppliancesDeselected(GlobalGoverningStates ggs) {
        boolean areAllSelected = true;
        for (int m = 0; m < ggs.getGoverningAppliances().size(); m++) {
            if (ggs.getGoverningAppliances().get(m).isApplianceChecked()) {
                areAllSelected = false;
                break;
            }
        }
        return areAllSelected;
    }

    /**
     * Returning true opts this fragment into the base class's event registration; the onEvent
     * methods above are its handlers.
     */
    @Override
    public boolean registerForEvents() {
        return true;
    }
}
